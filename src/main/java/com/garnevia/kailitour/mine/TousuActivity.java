/*
 * Collects a complaint with a phone, a person, a text and up to four pictures, and sends it to the
 * server. Each of four image slots is filled from the album through ImageSelectUtil, and its uri
 * is stored at the same index in uris, with Uri.EMPTY marking an empty slot. On submit the form is
 * checked and uris is copied into the queue uris2. The Handler and next() then take turns: the
 * handler skips empty entries and starts one upload, and that upload's callback calls next(),
 * until the queue is empty and the private submit() posts all fields with the uploaded urls.
 */
package com.garnevia.kailitour.mine;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.SimpleResponse;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.ImageSelectUtil;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.StringUtil;
import com.garnevia.kailitour.utils.SystemUtil;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.utils.UploadUtil;
import com.garnevia.kailitour.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 投诉
 */
public class TousuActivity extends BaseActivity {

    @InjectView(R.id.iv_tousu_1)
    ImageView imageView_1;
    @InjectView(R.id.iv_tousu_2)
    ImageView imageView_2;
    @InjectView(R.id.iv_tousu_3)
    ImageView imageView_3;
    @InjectView(R.id.iv_tousu_4)
    ImageView imageView_4;
    /**
     * Slots in index order 0 to 3; add, delete and the pick callback all use the same index into
     * this array and into uris.
     */
    ImageView[] imageViews;
    @InjectView(R.id.et_tousu_phone)
    EditText phoneView;
    @InjectView(R.id.et_tousu_people)
    EditText peopleView;
    @InjectView(R.id.et_tousu_content)
    EditText contentView;
    public static void toMe(Context context){
        Intent intent = new Intent(context,TousuActivity.class);
        context.startActivity(intent);
    }
    /**
     * Width of the first slot, measured when the window gains focus; it stays 0 until then.
     */
    int size = 0;
    /**
     * A one-element list with the uri of the latest album result; the slot's onSuccess callback
     * reads its first element.
     */
    List<Uri> mSelected;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tousu);
        ButterKnife.inject(this);
        // Built after inject so that the array holds the bound views rather than nulls.
        imageViews = new ImageView[]{imageView_1,imageView_2,imageView_3,imageView_4};
        setTitle("旅游投诉");
        findViewById(R.id.iv_add_note).setVisibility(View.GONE);
        // uris needs four entries before any slot is picked, because the pick callback and delete
        // call uris.set(index), which throws for an index past the list's size; uris2 is rebuilt
        // from uris on each submit.
        for(int i = 0;i<4;i++){
            uris.add(Uri.EMPTY);
            uris2.add(Uri.EMPTY);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Sizes are read on focus because the measured width is 0 before layout. Every slot gets a
        // height equal to the first slot's width, so the slots are square; for example, a width of
        // 240 gives 240 by 240.
        if(hasFocus){
            int width = imageView_1.getMeasuredWidth();
            Log.d("wisely","-----width:" + width);
            size = width;
            ViewGroup.LayoutParams layoutParams = imageView_1.getLayoutParams();
            layoutParams.height = width;
            ViewGroup.LayoutParams layoutParams1 = imageView_2.getLayoutParams();
            layoutParams1.height = width;
            ViewGroup.LayoutParams layoutParams2 = imageView_3.getLayoutParams();
            layoutParams2.height = width;
            ViewGroup.LayoutParams layoutParams3 = imageView_4.getLayoutParams();
            layoutParams3.height = width;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The album's answer: the picture's uri, which the upload queue keeps; util finds its path.
        if (data != null) {
            mSelected = Collections.singletonList(data.getData());
        }
        util.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Slot views open the album for their index and delete views empty it; the view id chooses a
     * slot index from 0 to 3.
     */
    @OnClick({R.id.iv_tousu_1,R.id.iv_tousu_2,R.id.iv_tousu_3,R.id.iv_tousu_4,
    R.id.iv_tousu_del_1,R.id.iv_tousu_del_2,R.id.iv_tousu_del_3,R.id.iv_tousu_del_4})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tousu_1:
                add(0);
                break;
            case R.id.iv_tousu_2:
                add(1);
                break;
            case R.id.iv_tousu_3:
                add(2);
                break;
            case R.id.iv_tousu_4:
                add(3);
                break;
            case R.id.iv_tousu_del_1:
                delete(0);
                break;
            case R.id.iv_tousu_del_2:
                delete(1);
                break;
            case R.id.iv_tousu_del_3:
                delete(2);
                break;
            case R.id.iv_tousu_del_4:
                delete(3);
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order: phone present, phone valid per StringUtil.isMobile, then content
     * present, and only the first failure is shown; the person field is not checked. If all pass,
     * the progress dialog opens, urls left from an earlier attempt are dropped, and the queue is
     * rebuilt from the current slots before the handler starts on it.
     */
    public void submit(View view) {
        String phone = phoneView.getText().toString().trim();
        String people = peopleView.getText().toString().trim();
        String content = contentView.getText().toString().trim();
        if(TextUtils.isEmpty(phone)){
            Toast.makeText(this,"手机号不能为空",Toast.LENGTH_SHORT).show();
        }else if(!StringUtil.isMobile(phone)){
            Toast.makeText(this,"输入的不是手机号，请核实",Toast.LENGTH_SHORT).show();
        }else if(TextUtils.isEmpty(content)){
            Toast.makeText(this,"请输入投诉内容",Toast.LENGTH_SHORT).show();
        }else{
            UIUtils.showProgressDialog(this,"正在提交投诉内容");
            urlList.clear();
            uris2.clear();
            uris2.addAll(uris);
            handler.sendEmptyMessage(0);
        }
    }

    // Takes the next selected image off the queue; submits once the queue is exhausted
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Empty entries are dropped in this loop without waiting, and if the last entry
            // removed is empty, submit runs here. A real uri starts one upload and ends the loop,
            // and next() resumes later. Example: with [EMPTY, A, EMPTY, B], the loop removes EMPTY
            // and uploads A; next() posts again, so the loop removes EMPTY and uploads B; then
            // next() finds the queue empty and submits.
            while(uris2.size()>0){
                Uri uri = uris2.remove(0);
                // Compared by reference: placeholders are the Uri.EMPTY instance itself, and a
                // picked uri is a different object.
                if(uri != Uri.EMPTY){
                    uploadImage(uri);
                    break;
                }else{
                    if(uris2.size()==0){
                        submit();
                    }
                }
            }
        }
    };

    private void uploadImage(Uri uri) {
        ContentResolver contentResolver = getContentResolver();
        // The content uri is resolved to a file path through the media DATA column; a null cursor
        // or a cursor with no row skips this picture and moves on.
        Cursor cursor = contentResolver.query(uri, null, null, null, null);
        if(cursor != null && cursor.moveToFirst()){
            // getColumnIndexOrThrow throws if the provider has no such column.
            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            cursor.close();
            File file = new File(path);
            // Uploaded or not, the next slot follows.
            UploadUtil.uploadImages(this, Collections.singletonList(file.getPath()), new UploadUtil.Callback() {
                @Override
                public void onSuccess(List<String> urls) {
                    urlList.addAll(urls);
                    next();
                }

                @Override
                public void onFail() {
                    next();
                }
            });
        }else{
            if (cursor != null) {
                cursor.close();
            }
            next();
        }
    }

    /**
     * An empty queue goes straight to submit; otherwise a message makes the handler take the next
     * entry.
     */
    private void next() {
        if(uris2.size()==0){
            submit();
        }else{
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * Urls returned by successful uploads, in upload order; cleared on each tapped submit and
     * joined into the imgs parameter.
     */
    List<String> urlList = new ArrayList<>();
    /**
     * Guards against a second submit, since submit() is reachable from both the handler and
     * uploadImage. It is reset when the request fails, so a later tap can try again.
     */
    private boolean isSubmiting = false;
    private void submit() {
        if(isSubmiting){
            return;
        }
        isSubmiting = true;
        // The fields are read again here, as they are when the request is sent.
        String phone = phoneView.getText().toString().trim();
        String people = peopleView.getText().toString().trim();
        String content = contentView.getText().toString().trim();
        String imgs = concactUrls(urlList);
        // The user is the phone saved in preferences, an empty string when none is stored; sign is
        // computed from the account and that username.
        String username = SharedPreferenceUtil.getString(this, "phone", "");
        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account, username));
        params.put("username", username);
        params.put("phone", phone);
        params.put("people", people);
        params.put("content", content);
        params.put("imgs", imgs);
        // The request runs on the io scheduler and its callbacks on the main thread, so the toasts
        // and finish() run on the UI thread.
        RxService.createApi(Api.class).saveTousu(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SimpleResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        isSubmiting = false;
                        UIUtils.closeProgressDialog();
                        Toast.makeText(TousuActivity.this,"投诉提交失败，请稍后再试",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(SimpleResponse response) {
                        // Any response that arrives closes the form and shows the server's
                        // message; isSubmiting stays true because the activity is finishing.
                        UIUtils.closeProgressDialog();
                        Toast.makeText(TousuActivity.this,response.getMessage(),Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
    }

    /**
     * Joins urls with commas and no trailing comma: [a, b, c] gives "a,b,c", one url gives itself,
     * and an empty list gives an empty string, so a complaint without pictures sends imgs as
     * empty.
     */
    private String concactUrls(List<String> urlList) {
        StringBuilder builder = new StringBuilder();

        for(int i = 0;i<urlList.size();i++){
            String s = urlList.get(i);
            if(i == urlList.size()-1){
                builder.append(s);
            }else{
                builder.append(s).append(",");
            }
        }
        return builder.toString();
    }

    String phoneNumber = "0000-0000000";
    /**
     * Takes a View so that it can serve as a click handler; it passes phoneNumber to
     * SystemUtil.phoneTo.
     */
    public void phone(View view) {
        SystemUtil.phoneTo(this,phoneNumber);
    }

    private void add(int index){
        checkView(imageViews[index],index);
    }
    /**
     * A filled slot carries its own id as the tag stored under that id; the pick callback sets
     * this tag and delete clears it. If the tag matches, a tap does nothing; otherwise the album
     * opens for this index.
     */
    private void checkView(ImageView view, int index) {
        Object tag = view.getTag(view.getId());
        if(tag != null && view.getId() == (int)tag){
            Log.d("wisely","-----已经有图片了--" + index);
        }else{
            addPicByMatisse(index);
        }
    }

    ImageSelectUtil util;
    /**
     * A new ImageSelectUtil is made for each pick and kept in util, because onActivityResult
     * forwards the album result to the util created last; onFail leaves the slot as it was.
     */
    private void addPicByMatisse(final int index) {
        util = new ImageSelectUtil(this, new ImageSelectUtil.Callback() {
            @Override
            public void onFail() {
            }

            @Override
            public void onSuccess(String local_path) {
                uris.set(index, mSelected.get(0));
                UIUtils.showImage(TousuActivity.this, "file://" + local_path, imageViews[index]);
                imageViews[index].setTag(imageViews[index].getId(), imageViews[index].getId());
            }
        });
        util.getImageFromAlbum(false);
    }

    /**
     * Slot uris by index, with Uri.EMPTY for an empty slot; uris2 is the working queue, copied
     * from uris on each submit and consumed from the front.
     */
    List<Uri> uris = new ArrayList<>();
    List<Uri> uris2 = new ArrayList<>();
    /**
     * Restores the add icon and clears the filled tag, so checkView treats the slot as empty
     * again, and puts the placeholder back in its queue slot. uris2 is left unchanged.
     */
    private void delete(int index){
        Log.d("wisely","------删除-----" + index);
        imageViews[index].setImageResource(R.mipmap.icon_tousu_add);
        imageViews[index].setTag(imageViews[index].getId(),null);
        uris.set(index, Uri.EMPTY);
    }
}
