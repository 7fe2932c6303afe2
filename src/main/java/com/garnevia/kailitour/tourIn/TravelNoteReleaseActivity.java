/*
 * Lets a logged-in user write a travel note with title, content, start time, trip length,
 * per-person cost, party size and a sortable grid of photos, then submits it. Pressing release
 * runs onViewClicked, which validates the inputs and stores them in string fields. It then calls
 * uploadIma, which uploads any photos through UploadUtil and calls one of two commitData
 * overloads. Each overload builds a form map with initParams and sends it through
 * Api.commitTravelNote. The photo grid reports taps back through the Delegate callbacks, which
 * open the picker or the preview, and onActivityResult writes the returned selection back into the
 * grid. initParams reads the values onViewClicked stored, so validation must run before any
 * submit.
 */
package com.garnevia.kailitour.tourIn;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.SimpleResponse;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.mine.login.LoginActivity;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.NoDoubleClickUtils;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.SnackbarUtil;
import com.garnevia.kailitour.utils.ToastUtils;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.utils.UploadUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * Implementing the Delegate means the grid's add, delete and tap events arrive in the three
 * onClick*NinePhotoItem methods below.
 */
public class TravelNoteReleaseActivity extends BaseActivity implements BGASortableNinePhotoLayout.Delegate {
    @InjectView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @InjectView(R.id.rl_title_left_icon)
    RelativeLayout rlTitleLeftIcon;
    @InjectView(R.id.tv_title_middle_text)
    TextView tvTitleMiddleText;
    @InjectView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @InjectView(R.id.rl_title_right_icon)
    RelativeLayout rlTitleRightIcon;
    @InjectView(R.id.tv_title_right)
    TextView tvTitleRight;
    @InjectView(R.id.iv_add_note)
    TextView ivAddNote;
    @InjectView(R.id.rl_title)
    RelativeLayout rlTitle;
    @InjectView(R.id.et_title)
    EditText etTitle;
    @InjectView(R.id.et_content)
    EditText etContent;
    @InjectView(R.id.et_start_time)
    EditText etStartTime;
    @InjectView(R.id.et_travel_days)
    EditText etTravelDays;
    @InjectView(R.id.et_money_cost)
    EditText etMoneyCost;
    @InjectView(R.id.et_travel_people)
    EditText etTravelPeople;
    @InjectView(R.id.btn_release)
    Button btnRelease;
    @InjectView(R.id.divider)
    View divider;
    @InjectView(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout mPhotosSnpl;
    private Activity mContext;
    /**
     * These four fields are filled only during validation in onViewClicked and read later by
     * initParams. They hold the trimmed text as it was when release was pressed.
     */
    private String moneyCost;
    private String travelDays;
    private String tavelPeople;
    private String startTime;
    /**
     * Snapshot of the grid's paths taken just before upload. Its size is compared with the number
     * of uploaded results to detect partial failure.
     */
    private ArrayList<String> mImageList;
    /**
     * The permission request code is passed to requestPermissions. The other two codes pick the
     * branch in onActivityResult.
     */
    private static final int REQUEST_CODE_PERMISSION_PHOTO_PICKER = 1001;
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 101;
    private static final int REQUEST_CODE_PHOTO_PREVIEW = 102;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_release);
        // inject must follow setContentView so the IDs resolve in the inflated layout, and must
        // precede initView, which uses mPhotosSnpl.
        ButterKnife.inject(this);
        this.mContext = this;
        initView();
        initData();
    }

    private void initView() {
        setTitle("游记发布");
        mPhotosSnpl.setDelegate(this);
    }

    private void initData() {
    }

    /**
     * 控件的点击监听
     *
     * @param view 被点击的控件
     */
    @OnClick({R.id.iv_title_left, R.id.btn_release})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's ID; the cases match the IDs listed in @OnClick and
        // wired by the injector.
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.btn_release:
                //游记提交
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Each required field is trimmed and checked in turn, and the first empty one
                // shows its own toast and stops. etContent is not checked here and is read
                // directly by initParams.
                String title = etTitle.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    ToastUtils.showToast(mContext, "游记标题不能为空");
                    return;
                }
                startTime = etStartTime.getText().toString().trim();
                if (TextUtils.isEmpty(startTime)) {
                    ToastUtils.showToast(mContext, "出发时间不能为空");
                    return;
                }
                travelDays = etTravelDays.getText().toString().trim();
                if (TextUtils.isEmpty(travelDays)) {
                    ToastUtils.showToast(mContext, "行程天数不能为空");
                    return;
                }
                moneyCost = etMoneyCost.getText().toString().trim();
                if (TextUtils.isEmpty(moneyCost)) {
                    ToastUtils.showToast(mContext, "人均消费不能为空");
                    return;
                }
                tavelPeople = etTravelPeople.getText().toString().trim();
                if (TextUtils.isEmpty(tavelPeople)) {
                    ToastUtils.showToast(mContext, "出行人数不能为空");
                    return;
                }
                // The stored phone value serves as the login marker. When it is empty, the user is
                // sent to LoginActivity and nothing is submitted. The same value becomes the
                // note's author in initParams.
                String username = SharedPreferenceUtil.getString(mContext, "phone", "");
                if (TextUtils.isEmpty(username)) {
                    SnackbarUtil.show(btnRelease,"用户未登录,请先登录");
                    LoginActivity.show(mContext);
                    return;
                }
                //是否采用假数据
                if (Constants.isImitationData){
                    ToastUtils.showToast(mContext,"游记提交成功，待审核~");
                    finish();
                    return;
                }
                mImageList = mPhotosSnpl.getData();
                //先上传图片
                uploadIma();
                break;
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Tapping the grid's add cell goes through the permission check before opening the picker.
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Only the grid's own data changes. mImageList is refreshed from the grid at submit time.
        mPhotosSnpl.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The current models are passed as both the full list and the selected list, opening at
        // the tapped position. The edited selection comes back under REQUEST_CODE_PHOTO_PREVIEW.
        startActivityForResult(BGAPhotoPickerPreviewActivity.newIntent(this, mPhotosSnpl.getMaxItemCount(), models, models, position, false), REQUEST_CODE_PHOTO_PREVIEW);
    }

    /**
     * 选择图片，缺少权限时先申请权限
     */
    private void choicePhotoWrapper() {
        String[] perms = {WRITE_EXTERNAL_STORAGE, CAMERA};
        // Below API level LOLLIPOP_MR1 the picker opens without checking. Otherwise storage and
        // camera permissions must both be granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1
                || (ContextCompat.checkSelfPermission(this, perms[0]) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, perms[1]) == PackageManager.PERMISSION_GRANTED)) {
            // 拍照后照片的存放目录
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "凯里");

            // The picker may add only the free slots: a grid with a maximum of 9 holding 3 photos
            // allows 6 more.
            Intent photoPickerIntent = BGAPhotoPickerActivity.newIntent(this, takePhotoDir, mPhotosSnpl.getMaxItemCount() - mPhotosSnpl.getItemCount(), null, false);
            startActivityForResult(photoPickerIntent, REQUEST_CODE_CHOOSE_PHOTO);
        } else {
            // When either permission is missing, both are requested and the picker is not opened
            // on this tap.
            ActivityCompat.requestPermissions(this, perms, REQUEST_CODE_PERMISSION_PHOTO_PICKER);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 用户点击了从相册选择
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            //调用 BGAPhotoPickerActivity.getSelectedImages(data) 从 intent 中获取用户选择的图片集合
            mPhotosSnpl.addMoreData(BGAPhotoPickerActivity.getSelectedImages(data));
            // 用户点击了预览按钮
        } else if (requestCode == REQUEST_CODE_PHOTO_PREVIEW) {
            // The preview result replaces the whole grid rather than appending to it, and this
            // branch does not check resultCode.
            mPhotosSnpl.setData(BGAPhotoPickerPreviewActivity.getSelectedImages(data));
        }
    }


    private void uploadIma() {
        UIUtils.showProgressDialog(this, "游记提交中...");
        // An empty list skips the upload and submits without a yjImages entry. A null list falls
        // through to the upload branch.
        if (mImageList != null && mImageList.size() == 0) {
            //没有图片，则直接调用提交游记接口
            commitData();
        } else {
            UploadUtil.uploadImages(this, mImageList, new UploadUtil.Callback() {
                @Override
                public void onSuccess(List<String> list) {
                    int size_image = list.size();
                    // A shorter result means some uploads failed. For example, 3 chosen and 2
                    // returned shows a toast, closes the dialog and submits nothing.
                    if (size_image != mImageList.size()) {
                        Toast.makeText(mContext, "有图片上传失败，请重新尝试上传", Toast.LENGTH_SHORT).show();
                        UIUtils.closeProgressDialog();
                    } else {
                        // The returned list, not the local paths, is what initParams joins into
                        // yjImages.
                        commitData(list);
                        LogUtil.e("上传图片=" + list.toString());
                    }
                }

                @Override
                public void onFail() {
                    Toast.makeText(mContext, "图片上传失败，请重新尝试", Toast.LENGTH_SHORT).show();
                    UIUtils.closeProgressDialog();
                }
            });
        }
    }

    private void commitData(List<String> imag) {
        Api api = RxService.createApi(Api.class, "http://backend.example/");
        Observable<SimpleResponse> observable = api.commitTravelNote(initParams(imag));
        // The request runs on the io scheduler, and the callbacks are delivered on the main thread
        // so they can touch the dialog and finish the activity.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SimpleResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only close the dialog, so the activity stays open with its inputs
                        // and the user can press release again.
                        UIUtils.closeProgressDialog();
                    }

                    @Override
                    public void onNext(SimpleResponse simpleResponse) {
                        // Any emitted response counts as success; its contents are not inspected
                        // before finishing.
                        ToastUtils.showToast(mContext, "游记发布成功");
                        UIUtils.closeProgressDialog();
                        finish();
                    }
                });
    }

    /**
     * Same request as the overload above, but its parameters carry no image entry.
     */
    private void commitData() {
        Api api = RxService.createApi(Api.class, "http://backend.example/");
        Observable<SimpleResponse> observable = api.commitTravelNote(initParams());
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SimpleResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        UIUtils.closeProgressDialog();
                    }

                    @Override
                    public void onNext(SimpleResponse simpleResponse) {
                        ToastUtils.showToast(mContext, "游记发布成功");
                        UIUtils.closeProgressDialog();
                        finish();
                    }
                });
    }

    /**
     * Title and content are read fresh from the EditTexts, while the other four values come from
     * the fields set during validation. Author and author image come from shared preferences, with
     * an empty string as the default.
     */
    private HashMap<String, String> initParams(List<String> imageList) {
        HashMap<String, String> params = new HashMap<>();
        params.put("title", etTitle.getText().toString().trim());
        params.put("content", etContent.getText().toString().trim());
        params.put("departureTime", startTime);
        params.put("numberOfTravelDays", travelDays);
        params.put("perapitaCost", moneyCost);
        params.put("travelNumber", tavelPeople);
        String author = SharedPreferenceUtil.getString(mContext, "phone", "");
        params.put("author", author);
        String authorImage = SharedPreferenceUtil.getString(mContext, "headImg", "");
        params.put("authorImage", authorImage);
        // Joins the image entries with a comma after each: ["a","b"] becomes "a,b," before the
        // trailing comma is trimmed.
        StringBuilder sb = new StringBuilder();
        for (String str : imageList) {
            sb.append(str);
            sb.append(",");
        }
        // Removes only the final character, turning "a,b," into "a,b".
        sb.delete(sb.length()-1,sb.length());
        params.put("yjImages", sb.toString());
        return params;
    }
    /**
     * Uses the same keys as the overload above, minus yjImages, for notes submitted with no
     * photos.
     */
    private HashMap<String, String> initParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("title", etTitle.getText().toString().trim());
        params.put("content", etContent.getText().toString().trim());
        params.put("departureTime", startTime);
        params.put("numberOfTravelDays", travelDays);
        params.put("perapitaCost", moneyCost);
        params.put("travelNumber", tavelPeople);
        String author = SharedPreferenceUtil.getString(mContext, "phone", "");
        params.put("author", author);
        String authorImage = SharedPreferenceUtil.getString(mContext, "headImg", "");
        params.put("authorImage", authorImage);
        return params;
    }
}
