/*
 * Runs the screen where a user writes a review of one item: a text box that rejects emoji, a
 * rating bar, a grid of selected images, and a send button. The item id and name arrive as Intent
 * extras, and selected images live in the static lists of Bimp, which onCreate resets and
 * GridAdapter reads. Sending checks login and rating, clears the isCan flag, then Up runs
 * UpLoadWenZi, which queues a Volley POST. Its outcome returns as a message to myhandle, which
 * closes the progress dialog and either finishes the screen or sets isCan back so the user can
 * send again.
 */
package com.garnevia.kailitour.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.SendResult;
import com.garnevia.kailitour.bean.UploadImageResult;
import com.garnevia.kailitour.data.net.RequestManager;
import com.garnevia.kailitour.utils.Bimp;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Lint warnings are silenced because anonymous Handler subclasses hold a reference to this
 * activity.
 */
@SuppressLint({ "HandlerLeak", "ShowToast" })
public class CommentActivity extends BaseActivity implements View.OnClickListener {
	private LinearLayout ll_popup;
	private PopupWindow pop = null;
	private Activity mActivity;
	private GridAdapter adapter;
	private GridView gv_randoms;
	private Button btn_send;
	private EditText et_detail;
	private RelativeLayout chooseAddr;
	private TextView addrText;
	private SendResult sendResult;
	private TextView tv_name;
	// Set by getPhotopath to the full path of the file it names.
	String imagepath;
	// Phone number read from preferences at send time and posted as openId; empty means the user
	// is not logged in.
	private String user;
	// Codes handled by myhandle: SUCCEED and FAIL each advance UpdateIndex, and FINISH joins
	// imagePaths and submits the review.
	public final static int MSG_MESSAGE_SUCCEED = 100;
	public final static int MSG_MESSAGE_FAIL = 101;
	public final static int MSG_MESSAGE_FINISH = 102;
	private UploadImageResult uploadImageResult;
	private RatingBar ratingbar_comment;
	private BDLocation loca;

	// Exposes the handler that receives the request outcome codes.
	public Handler getMyhandle() {
		return myhandle;
	}

	public void setMyhandle(Handler myhandle) {
		this.myhandle = myhandle;
	}

	// Private codes: GETSUCESS reports RESULT_OK to the caller, and NETERROR re-enables sending
	// and closes the dialog.
	private final int GETSUCESS = 10;
	private final int GETFAIL = 11;
	private final int NETERROR = 12;
	// Turns the right title text into a white cancel label whose click finishes the screen through
	// onClick, and hides the add-note icon.
	private void setTitle() {
		setTitle("添加评论");
		findViewById(R.id.tv_title_right).setVisibility(View.VISIBLE);
		((TextView) findViewById(R.id.tv_title_right)).setText("取消");
		((TextView) findViewById(R.id.tv_title_right)).setTextColor(Color.WHITE);
		findViewById(R.id.tv_title_right).setOnClickListener(this);

		findViewById(R.id.iv_add_note).setVisibility(View.GONE);

	}
	// Outcome of the review POST: SUCCESS when the reply contains the awaiting-review phrase, FAIL
	// on a Volley error, FAIL0 for any other reply.
	public final static int GOT_wenzi_SUCCESS = 105;
	public final static int GOT_wenzi_FAIL = 106;
	public final static int GOT_wenzi_FAIL0 = 107;
	private String name;
	private int mDetailId;
	private LocationClient mLocationClient;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment);
		mActivity = this;
		setTitle();
		// Falls back to -1 when the extra is missing, in which case goodsId is posted as "-1".
		mDetailId=getIntent().getIntExtra("id", -1);
		name=getIntent().getStringExtra("name");
		// The shared selection lists are replaced before initView because the grid adapter reads
		// their size as soon as it is built.
		Bimp.HBture = true;
		Bimp.tempSelectBitmapHB = new ArrayList<>();
		Bimp.tempSelectBitmapInfo = new ArrayList<>();
		initView();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Redraws the grid when the user returns from the album or gallery screens, which work on
		// the same Bimp lists.
		adapter.notifyDataSetChanged();
	}
	private void initView() {
		et_detail = (EditText) findViewById(R.id.et_detail);
		InputFilter filter = new InputFilter() {
			// Matches the surrogate-pair ranges used by most emoji plus the symbol block U+2600 to
			// U+27FF.
			Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				Matcher emojiMatcher = emoji.matcher(source);
				// One match anywhere in the inserted text rejects the whole insertion, so a pasted
				// sentence containing one emoji is dropped entirely.
				if (emojiMatcher.find()) {
					return "";
				}
				return source;
			}
		};
		// setFilters replaces any filters set in the layout, such as a length limit.
		et_detail.setFilters(new InputFilter[] { filter });

		btn_send = (Button) findViewById(R.id.btn_send);
		btn_send.setOnClickListener(this);
		chooseAddr = (RelativeLayout) findViewById(R.id.chooseAddr);
		chooseAddr.setOnClickListener(this);
		addrText = (TextView) findViewById(R.id.addrText);
		gv_randoms = (GridView) findViewById(R.id.gv_randoms);
		gv_randoms.setSelector(new ColorDrawable(Color.TRANSPARENT));
		adapter = new GridAdapter(this);
		adapter.update();
		tv_name=(TextView)findViewById(R.id.tv_name);
		tv_name.setText(name);
		ratingbar_comment=(RatingBar)findViewById(R.id.ratingbar_comment);
		// ratings starts at 0, so the bar starts empty, and onClick refuses to send until the user
		// changes it.
		ratingbar_comment.setRating(ratings);
		ratingbar_comment.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
			
			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
				ratings = rating;
			}
		});
		
		gv_randoms.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(et_detail.getWindowToken(), 0);
				// The cell just past the last selected image is the add cell, so tapping it opens
				// AlbumActivity with request code 10.
				if (position == Bimp.tempSelectBitmapHB.size()) {
					Intent photoIntent = new Intent(mActivity, AlbumActivity.class);
					photoIntent.putExtra("type", "other");
					photoIntent.putExtra("requestCode", 10);
					startActivityForResult(photoIntent, 10);

				} else {
					String path = Bimp.tempSelectBitmapHB.get(position).imagePath;
					if(path.contains(".mp4")&&path.contains(".3gp")){
						Intent intent = new Intent(CommentActivity.this,VedioPlayActivity.class);
						intent.putExtra("path", path);
						startActivity(intent);
					}else{
						// The gallery receives the tapped index as "ID".
						Intent intent = new Intent(CommentActivity.this, GalleryActivity.class);
						intent.putExtra("position", "1");
						intent.putExtra("ID", position);
						startActivity(intent);
					}
					
				}
			}
		});
	}
	// Nothing is read from the result; the grid picks up the shared Bimp lists again in onResume.
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		
	}

	// Scales the decoded file to x by y in portrait or y by x in landscape, without keeping the
	// aspect ratio. For example, with x=480 and y=800, a 1000x2000 image becomes 480x800 and a
	// 2000x1000 image becomes 800x480.
	private Bitmap getBitmapFromUrl(String url, double x, double y) {

		/**
		 * BitmapFactory.Options options 解析bitmap参数类
		 */
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// 解析bitmap
		Bitmap bitmap = BitmapFactory.decodeFile(url);
		options.inJustDecodeBounds = false;

		// 缩放图片
		int weith = bitmap.getWidth();
		int height = bitmap.getHeight();
		float scaleW;
		float scaleH;
		Matrix matrix = new Matrix();
		if (weith <= height) {
			scaleW = (float) (x / weith);
			scaleH = (float) (y / height);
		} else {
			scaleW = (float) (y / weith);
			scaleH = (float) (x / height);

		}
		matrix.postScale(scaleW, scaleH);
		// createBitmap with a matrix returns a new bitmap, which is why the source can be recycled
		// right after.
		Bitmap newbmp = Bitmap.createBitmap(bitmap, 0, 0, weith, height, matrix, true);
		bitmap.recycle();
		return newbmp;
	}

	// Builds a file name from the given time, such as 1234 giving
	// ".../JDZSpecialMAPP/images/1234random.jpg", creating the folders first, and stores the full
	// path in imagepath.
	private String getPhotopath(long time) {
		String path = Environment.getExternalStorageDirectory() + "/JDZSpecialMAPP/images/";
		File file = new File(path);
		file.mkdirs();// 创建文件夹
		imagepath = time + "random.jpg";
		String fileName = path + imagepath;
		imagepath = fileName;
		return fileName;
	}
	// Guards against double sends: cleared when a send starts and set again on empty text or on
	// failure replies.
	private boolean isCan=true;
	@SuppressLint("ShowToast") public void onClick(View v) {
		switch (v.getId()) {

		case R.id.btn_send: {
			if (isCan) {
				user = SharedPreferenceUtil.getString(getBaseContext(), "phone", "");
				if (null == user || "".equals(user)) {
					Toast.makeText(mActivity, "请先登录", 0).show();
				} else {
					// A zero rating means the bar was never touched; break leaves isCan true so
					// the user can rate and retry.
					if(ratings==0){
						Toast.makeText(mActivity, "请先评分", 0).show();
						break;
					}
					// Cleared before any asynchronous work so repeated taps do nothing until
					// myhandle restores it.
					isCan=false;
					showProgressDialog("上传评论中");
					boolean flag = (Bimp.tempSelectBitmapHB != null) & (Bimp.tempSelectBitmapHB.size() > 0);
					if (flag) {
						// Emptied so URLs from an earlier attempt are not joined into this review.
						imagePaths.clear();
						Log.d("Test", "tempSelectBitmapHB=" + Bimp.tempSelectBitmapHB.size());
						for (int i = 0; i < Bimp.tempSelectBitmapHB.size(); i++) {															
							final String path = Bimp.tempSelectBitmapHB.get(i).imagePath;													
								new Thread(new Runnable() {
									@Override
									public void run() {										
										Log.d("Test", "path="+path);								
									}									
								}).start();
							
						}
					} else {
						// A text-only review needs non-blank text; it is posted with an empty
						// allUrl.
						String contentent = et_detail.getText().toString().trim();
						if (TextUtils.isEmpty(contentent)) {
							isCan=true;
							Toast.makeText(mActivity, "发送内容不能为空!", 0).show();
							closeProgressDialog();
							return;
						} else {
							Up("");
						}
					}
				}
			}
			break;
		}

		case R.id.tv_title_right:
			finish();
			break;
		default:
			break;
		}

	}
	
	// Starts the upload from a new thread; Volley performs the request and delivers its callbacks
	// to the main thread.
	public void Up(final String urls){
		 new Thread(){
			public void run() {
				 super.run();
				 UpLoadWenZi(urls);
			};
		 }.start();
		 
	}
	
	// Posts the review form. Volley calls getParams when it builds the body, so the text is read
	// from et_detail then, not when Up was called.
	protected void UpLoadWenZi( final String urls) {
		String url = "https://shop.example:8000/app/api/review/saveGoodsReview.jhtml";
		StringRequest jsonObjectRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {
				Log.d("Test", "response="+response);
				// Success is judged by a substring of the raw reply, without parsing it.
				if(response.contains("等待审核")){
					Message msg = new Message();
					msg.obj = response;
					msg.what = GOT_wenzi_SUCCESS;
					myhandle.sendMessage(msg);
				}else{
					Message msg = new Message();					
					msg.what = GOT_wenzi_FAIL0;
					myhandle.sendMessage(msg);
				}			
				
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Log.d("Test", "Tag=" + this.getClass().getSimpleName() + "error=" + error.toString());
				Message msg = new Message();
				msg.what = GOT_wenzi_FAIL;
				myhandle.sendMessage(msg);
			}
		}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> parmas = new HashMap<String, String>();
				
				parmas.put("openId", user);
				parmas.put("goodsId", ""+mDetailId);
				parmas.put("hfRating", ""+ratings);
				String ss = et_detail.getText().toString();				
				parmas.put("content", ss);
				// Comma-joined image URLs, or an empty string for a text-only review.
				parmas.put("allUrl", urls);	
				Log.d("Test", "Tag="+this.getClass().getSimpleName()+",parmas="+parmas);
				return parmas;
			}
		};
		// 5000 ms timeout with one retry; a backoff multiplier of 1.0 raises the retry's timeout
		// to 10000 ms.
		jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
		RequestManager.getRequestQueue().add(jsonObjectRequest);
	}

	// Sets up the Baidu client for high-accuracy fixes with GPS and addresses, in bd09ll
	// coordinates. mLocationClient must be assigned before this runs.
	private void intiLocation() {
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		// 设置定位模式为高精度
		option.setCoorType("bd09ll");
		// 设置返回经纬度坐标类型
		int span = 0;
		option.setScanSpan(span);
		// 设置发起定位请求的间隔，单位ms
		option.setIsNeedAddress(true);
		// 设置需要地址信息
		option.setOpenGps(true);
		// 设置使用gps
		option.setLocationNotify(true);
		option.setIgnoreKillProcess(false);
		mLocationClient.setLocOption(option);
		mLocationClient.start();
	}

	// Synchronized because UpdateIndex can be read and written from more than one thread.
	public synchronized void ModifyIndex(int index) {
		UpdateIndex = index;
	}

	public synchronized int getModifyIndex() {
		return UpdateIndex;
	}

	// Rebuilt from imagePaths on FINISH before it is submitted.
	private String images = "";
	private ArrayList<String> imagePaths = new ArrayList<String>();
	private float ratings=0.0f;

	// Shows one cell per selected image from Bimp.tempSelectBitmapHB, plus a trailing add cell
	// while fewer than four are selected.
	public class GridAdapter extends BaseAdapter {
		private LayoutInflater inflater;
		/**
		 * -1 means no cell is selected.
		 */
		private int selectedPosition = -1;
		private boolean shape;

		public boolean isShape() {
			return shape;
		}

		public void setShape(boolean shape) {
			this.shape = shape;
		}

		public GridAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		public void update() {
			
			loading();
		}

		@Override
		public int getCount() {
			// With 0 images this gives 1 cell (add only), with 3 images 4 cells, and with 4 images
			// 4 cells and no add cell.
			return Bimp.tempSelectBitmapHB.size() != 4 ? Bimp.tempSelectBitmapHB.size() + 1 : 4;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		public void setSelectedPosition(int position) {
			selectedPosition = position;
		}

		public int getSelectedPosition() {
			return selectedPosition;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			if (position == Bimp.tempSelectBitmapHB.size()) {
				if (position == 4) {
					holder.image.setVisibility(View.GONE);
				}
			} else {
				// Selected image cells show the bitmap at the same index in the shared list.
				holder.image.setImageBitmap(Bimp.tempSelectBitmapHB.get(position).getBitmap());
			}
			return convertView;
		}

		public class ViewHolder {
			public ImageView image;
		}

		/**
		 * Redraws the grid on message 1, which loading posts.
		 */
		Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					adapter.notifyDataSetChanged();
					break;
				}
				super.handleMessage(msg);
			}
		};

		/**
		 * Raises Bimp.max by one until it equals the selection size, posting a refresh each step.
		 * For example, max 0 and size 2 give two increments and three refresh messages.
		 */
		public void loading() {
			new Thread(new Runnable() {
				public void run() {
					while (true) {
						if (Bimp.max == Bimp.tempSelectBitmapHB.size()) {
							Message message = new Message();
							message.what = 1;
							handler.sendMessage(message);
							break;
						} else {
							Bimp.max += 1;
							Message message = new Message();
							message.what = 1;
							handler.sendMessage(message);
						}
					}
				}
			}).start();
		}
	}
	// Upload progress counter, starting at 1, that myhandle advances by one per image result.
	private int UpdateIndex = 1;
	
	public static Bitmap bimap;
	
	@SuppressLint("HandlerLeak")
	private Handler myhandle = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_MESSAGE_SUCCEED:
				final int index1 = getModifyIndex();
				Log.d("Test", "index1="+index1);
				ModifyIndex(index1 + 1);
				break;
			// A failed upload advances the counter just like a success.
			case MSG_MESSAGE_FAIL:
				final int index = getModifyIndex();
				Log.d("Test", "index="+index);
				ModifyIndex(index + 1);	
				break;
			case MSG_MESSAGE_FINISH:
				images = "";
				// Joins with commas and no trailing comma: ["a","b","c"] gives "a,b,c", one item
				// gives "a", and none gives "".
				for(int i=0;i<imagePaths.size();i++){
					 String strImage = imagePaths.get(i);
					 if(i!=imagePaths.size()-1){
						  images = images+strImage+",";
					 }else{
						 images = images+strImage;
					 }
				}
				Up(images);
				break;
			// isCan stays false here because the screen is closing.
			case GOT_wenzi_SUCCESS:
				et_detail.setText("");
				closeProgressDialog();
				finish();
				break;
			// Both failure codes clear the typed text and re-enable sending.
			case GOT_wenzi_FAIL:
				isCan = true;
				et_detail.setText("");
				closeProgressDialog();
				break;
			case GOT_wenzi_FAIL0:
				isCan = true;
				et_detail.setText("");
				closeProgressDialog();				
				break;
			// Only reports RESULT_OK to the caller; the screen stays open.
			case GETSUCESS:
				mActivity.setResult(RESULT_OK);
				
				break;
			case GETFAIL:
				
				break;
			case NETERROR:
				isCan=true;
				closeProgressDialog();
				break;
			

			}
		};
	};
	
}
