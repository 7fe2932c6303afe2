/*
 * Runs the travel-note publishing screen: a title, a body, a sortable photo grid and the current
 * address. onCreate inflates and injects the views, then init hooks the grid's callbacks to this
 * activity and shows a located address or a placeholder. Grid add, delete and tap callbacks open
 * the photo picker or preview. Their results come back through onActivityResult and are written
 * into the grid. The release button checks the text fields; the map row opens the current position
 * on a map. onRestart refreshes the address from a saved preference.
 */
package com.garnevia.kailitour.quanzi;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.baidu.mapapi.model.LatLng;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.map.ShowPointOnMap;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.LocationUtils;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;

public class TravelNotesPublishActivity extends BaseActivity implements BGASortableNinePhotoLayout.Delegate {
    /**
     * Request codes tag the permission request and the two picker launches, so onActivityResult
     * can tell which screen returned.
     */
    private static final int REQUEST_CODE_PERMISSION_PHOTO_PICKER = 1001;
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 101;
    private static final int REQUEST_CODE_PHOTO_PREVIEW = 102;

    @InjectView(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout mPhotosSnpl;
    @InjectView(R.id.et_title)
    EditText etTitle;
    @InjectView(R.id.et_content)
    EditText etContent;
    @InjectView(R.id.tv_adress)
    TextView tv_adress;


    public static void toMe(Context context) {
        Intent intent = new Intent(context, TravelNotesPublishActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_note_pub);
        ButterKnife.inject(this);
        setTitle("游记发布");
        init();
    }

    /**
     * Setting the delegate first routes the grid's add, delete and tap events to the callbacks
     * below. Any exception while reading the located address is caught, so addrStr stays null and
     * the placeholder "定位中" is shown instead.
     */
    private void init() {
        mPhotosSnpl.setDelegate(this);
        String addrStr = null;
        try {
            addrStr = LocationUtils.getInstance().getLatlng().getAddrStr();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (addrStr != null) {
            tv_adress.setText(addrStr);
        } else
            tv_adress.setText("定位中");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        String addrStr = SharedPreferenceUtil.getString(TravelNotesPublishActivity.this,"chooseLocation","定位中");
        tv_adress.setText(addrStr);
    }

    @OnClick({R.id.iv_title_left, R.id.btn_release, R.id.rl_tomap})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.btn_release:
                // Title is checked before content; the early returns keep the screen open and show
                // only the first failing message.
                String title = etTitle.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    ToastUtils.showToast(this, "游记标题不能为空");
                    return;
                }
                String content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast(this, "游记内容不能为空");
                    return;
                }

                // The success toast and finish happen only when Constants.isImitationData is true;
                // otherwise the click ends with no further action.
                if (Constants.isImitationData) {
                    ToastUtils.showToast(this, "游记发布成功，待审核~");
                    finish();
                }
                break;
            case R.id.rl_tomap:
                // Latitude and longitude both exactly 0.0 are taken as no fix yet, so the map is
                // not opened.
                if (LocationUtils.getInstance().getLat() == 0.0 && LocationUtils.getInstance().getLon() == 0.0) {
                    showToast("定位获取中");
                    return;
                }
                LatLng myPoint = new LatLng(LocationUtils.getInstance().getLat(), LocationUtils.getInstance().getLon());
                ShowPointOnMap.openMe(this, myPoint);
                break;
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        mPhotosSnpl.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The grid's current list is passed both as all images and as selected ones, starting at
        // the tapped position; the preview's result later replaces the grid's data.
        startActivityForResult(BGAPhotoPickerPreviewActivity.newIntent(this, mPhotosSnpl.getMaxItemCount(), models, models, position, false), REQUEST_CODE_PHOTO_PREVIEW);
    }

    private void choicePhotoWrapper() {
        // Below SDK 22 no runtime permission check is made and the picker opens directly.
        {
            String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
            // Both storage and camera must be granted; if either is missing, permission is
            // requested instead of opening the picker.
            if (Build.VERSION.SDK_INT < 22 || (ContextCompat.checkSelfPermission(this, perms[0]) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, perms[1]) == PackageManager.PERMISSION_GRANTED)) {
                File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "凯里");
                // The picker limit is the grid's remaining room, max minus current: with a maximum
                // of 9 and 3 photos already present, at most 6 more can be picked.
                startActivityForResult(BGAPhotoPickerActivity.newIntent(this, takePhotoDir, mPhotosSnpl.getMaxItemCount() - mPhotosSnpl.getItemCount(), null, false), REQUEST_CODE_CHOOSE_PHOTO);
            } else {
                // This click does not open the picker; the user has to tap add again once the
                // permissions are granted.
                ActivityCompat.requestPermissions(this, perms, REQUEST_CODE_PERMISSION_PHOTO_PICKER);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picked images are appended only when the result is RESULT_OK. The preview branch does
        // not check resultCode, and setData replaces the whole grid with the preview's selection.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            mPhotosSnpl.addMoreData(BGAPhotoPickerActivity.getSelectedImages(data));
        } else if (requestCode == REQUEST_CODE_PHOTO_PREVIEW) {
            mPhotosSnpl.setData(BGAPhotoPickerPreviewActivity.getSelectedImages(data));
        }
    }
}
