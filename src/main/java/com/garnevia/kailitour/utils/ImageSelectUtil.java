/*
 * Lets an Activity get a local image file path from the camera or the gallery, optionally cropped
 * to a square, and hands the path to a Callback. getImageByCamera checks the camera and storage
 * permissions and then inserts an empty MediaStore row as the capture target, while
 * getImageFromAlbum launches a picker. The hosting Activity must forward its onActivityResult and
 * onRequestPermissionsResult calls here, where the request code picks the handler. Each handler
 * resolves the image to a file path through getAbsolutePathByUri. _handleImage then either
 * finishes with that path or launches a crop, whose output again goes to a fresh MediaStore row.
 * photoUri and isReduction carry state from launch to result, so only one selection should run at
 * a time.
 */
package com.garnevia.kailitour.utils;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import java.io.File;

/**
 * 获取图片
 */
public class ImageSelectUtil {
    private Activity mActivity;
    /**
     * Request codes given to startActivityForResult; onActivityResult matches them to choose a
     * handler, and results with any other code are ignored.
     */
    private final int TAKE_PHOTO = 10;
    private final int CROP_PHOTO = 20;
    private final int GET_PHOTO_FROM_ALBUM = 30;
    /**
     * MediaStore row that the camera or the crop activity writes into. It is set when either is
     * launched, read when its result arrives, and replaced by a file Uri after a capture.
     */
    private Uri photoUri;
    /**
     * Saved at launch because the decision is only needed when the result comes back.
     */
    private boolean isReduction;//是否需要裁剪
    private String m_crop_before_src_img_path;//裁剪的源路径。
    /**
     * Request code for the combined camera and storage permission request;
     * onRequestPermissionsResult reacts only to this code.
     */
    private static final int PERMISSION_CAMERA = 11;//相机权限

    private Callback mCallback;

    public interface Callback {
        void onFail();

        void onSuccess(String local_path);//成功回调
    }

    public ImageSelectUtil(Activity activity, Callback callback) {
        this.mActivity = activity;
        mCallback = callback;
    }

    /**
     * 不裁剪时直接回调图片路径。
     *
     * @param tmp_path 路径
     */
    private void finish(String tmp_path) {
        // A null or empty path counts as failure.
        if (TextUtils.isEmpty(tmp_path)) {
            mCallback.onFail();
        } else {
            mCallback.onSuccess(tmp_path);
        }
    }

    /**
     * 裁剪图片方法实现
     *
     * @param uri
     */
    private void zoomPhoto(Uri uri, int zoom) {
        // The crop activity writes its JPEG into a fresh MediaStore row and returns under
        // CROP_PHOTO, where handlePhotoByCrop reads that row back.
        Intent intent = new Intent("com.android.camera.action.CROP");
        //设置数据uri和类型为图片类型
        intent.setDataAndType(uri, "image/*");
        //显示View为可裁剪的
        intent.putExtra("crop", "true");
        //裁剪的宽高的比例为1:1
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        //输出图片的宽高均为800
        intent.putExtra("outputX", 800);
        intent.putExtra("outputY", 800);
        //return-data为false时不直接返回bitmap数据，裁剪结果写入下面的输出地址

        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        //新建一个图库插入地址，直接存入SD卡。用于存放裁剪后的图片
        ContentValues values = new ContentValues();
        // Overwrites photoUri, so the source image's Uri is no longer held once cropping starts.
        photoUri = mActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        //将剪切的图片保存到SD卡
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

        mActivity.startActivityForResult(intent, CROP_PHOTO);
    }

    /**
     * 这个是使用相机拍照的方法。
     *
     * @param isReduction
     */
    private void _getImageByCamera(boolean isReduction) {
        this.isReduction = isReduction;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //新建一个图库插入地址，直接存入SD卡。
        try {
            // The camera writes the full-size picture into the row named by EXTRA_OUTPUT, so the
            // result Intent need not carry the image; handlePhotoByCamera reads the row later.
            ContentValues values = new ContentValues();
            photoUri = mActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            mActivity.startActivityForResult(intent, TAKE_PHOTO);
        } catch (Exception e) {
            // If inserting the row or starting the camera fails, the stack trace is printed and no
            // callback fires.
            e.printStackTrace();
        }
    }

    /**
     * 从相册获取图片
     *
     * @param isReduction
     */
    public void getImageFromAlbum(boolean isReduction) {
        this.isReduction = isReduction;
        // The picker's result comes back under GET_PHOTO_FROM_ALBUM, with the chosen image's Uri
        // as the Intent data.
        String action = "android.intent.action.PICK";
        Intent intent = new Intent(action, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        mActivity.startActivityForResult(intent, GET_PHOTO_FROM_ALBUM);
    }

    /**
     * 获取返回的回调
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        内容。
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not read here; each handler decides from the returned Intent and the
        // MediaStore row.
        switch (requestCode) {
            case TAKE_PHOTO://拍摄获取图片
                handlePhotoByCamera(data);
                break;
            case CROP_PHOTO://裁剪获取图片
                handlePhotoByCrop(data);
                break;
            case GET_PHOTO_FROM_ALBUM://从相册获取图片
                // When the picker returns no Intent, this case ends without calling the callback.
                if (null != data) {
                    Uri selectedImage = data.getData();

                    // When the Intent carries no data Uri, the EXTRA_STREAM extra is tried
                    // instead.
                    if (selectedImage == null) {
                        if (data.getExtras() != null) {
                            selectedImage = data.getExtras().getParcelable(Intent.EXTRA_STREAM);
                        }
                    }
                    if (selectedImage == null) {
                        // Here a toast is shown and neither callback is called.
                        ToastUtils.showToast(mActivity, "图片路径为空");
                        return;
                    }
                    _handleImage(data, selectedImage);
                }
                break;
        }
    }

    /**
     * 裁剪时使用的处理方法
     *
     * @param data
     */
    private void handlePhotoByCrop(Intent data) {
        // A null result Intent is reported as failure. Otherwise the path comes from the photoUri
        // row, and if photoUri or its query is null, neither callback runs.
        if (null != data) {
            final ContentResolver cr = mActivity.getContentResolver();
            if (null != photoUri) {
                Cursor cursor = cr.query(photoUri, null, null, null, null);
                if (null != cursor) {
                    cursor.moveToFirst();
                    String crop_loacal_path = cursor.getString(1);
                    cursor.close();
                    mCallback.onSuccess(crop_loacal_path);
                }
            }
        } else {
            mCallback.onFail();
        }
    }

    /**
     * 拍摄后的处理流程
     *
     * @param data
     */
    private void handlePhotoByCamera(Intent data) {
        // Resolves the captured file's path first from the photoUri row, then from an EXTRA_STREAM
        // Uri in the result; data may be null here.
        String loacal_path = "";
        final ContentResolver cr = mActivity.getContentResolver();

        if (null != photoUri) {
            Cursor cursor = cr.query(photoUri, null, null, null, null);
            if (null != cursor) {
                cursor.moveToFirst();
                loacal_path = cursor.getString(1);
                cursor.close();
            }
        }
        // Fallback for when the MediaStore row gave no path, for example when photoUri was never
        // set.
        if (TextUtils.isEmpty(loacal_path)) {
            Bundle bundle = (null != data ? data.getExtras() : null);
            if (null != bundle) {
                Uri uri_img = (Uri) bundle.getParcelable(Intent.EXTRA_STREAM);
                if (null != uri_img) {
                    loacal_path = getAbsolutePathByUri(mActivity, uri_img);
                }
            }
        }
        // Only a file that exists and is non-empty is used; otherwise it is deleted and no
        // callback runs, and an empty path does nothing at all.
        if (!"".equals(loacal_path)) {
            File imageFile = new File(loacal_path);
            if (imageFile.exists() && imageFile.length() > 0) {
                // photoUri becomes a file Uri, so _handleImage resolves it through the
                // non-document branch, whose uri.getPath() fallback yields the file path when the
                // query returns none.
                photoUri = Uri.fromFile(imageFile);
                _handleImage(data, photoUri);
            } else {
                imageFile.delete();
            }
        }
    }

    /**
     * 处理图片，需要裁剪时先进入裁剪，否则直接回调。
     *
     * @param data
     * @param selectedImage
     */
    private void _handleImage(Intent data, Uri selectedImage) {
        // A null path fails at once. With cropping on, the source file goes to the crop activity
        // as a file Uri, and its result arrives under CROP_PHOTO.
        m_crop_before_src_img_path = getAbsolutePathByUri(mActivity, selectedImage);//真实路径。
        if (null != m_crop_before_src_img_path) {
            if (isReduction) {
                zoomPhoto(Uri.fromFile(new File(m_crop_before_src_img_path)), 80);
            } else {
                finish(m_crop_before_src_img_path);
            }
        } else {
            mCallback.onFail();
        }
    }

    /**
     * 获取图片路径通用方法，需要平台级别别太低。
     *
     * @param act
     * @param uri 不能为null。
     * @return 图片的绝对路径，可能为null。
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private String getAbsolutePathByUri(Activity act, Uri uri) {
        String path = "";
        if (checkSDKVersion() && DocumentsContract.isDocumentUri(act, uri)) {  //4.4及以上且为DocumentsProvider返回的uri时，按文档id在图库中查询
            // Document ids are taken as "type:id", and the part after the colon is matched against
            // image _IDs in external storage; for example, "image:42" gives the id "42".
            String wholeID = DocumentsContract.getDocumentId(uri);
            // An id without a "type:" prefix is no picture's id, so the path stays empty.
            String[] idParts = wholeID.split(":");
            if (idParts.length > 1) {
                String id = idParts[1];
                String[] column = {MediaStore.Images.Media.DATA};
                String sele = MediaStore.Images.Media._ID + "=?";
                Cursor cursor = act.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        column, sele, new String[]{id}, null);
                if (null != cursor) {
                    int columnIndex = cursor.getColumnIndex(column[0]);
                    // If no image has that id, path stays empty.
                    if (cursor.moveToFirst()) {
                        path = cursor.getString(columnIndex);
                    }
                    cursor.close();
                }
            }
        } else {
            // Non-document Uris, and all Uris below API 19, are queried directly for the DATA
            // column.
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = act.getContentResolver().query(uri, projection, null, null, null);
            if (null != cursor && cursor.getCount() > 0) {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                path = cursor.getString(column_index);
            }
            if (null != cursor) {
                cursor.close();
            }
            // not get response uri
            if (TextUtils.isEmpty(path)) {
                // For a file Uri this gives the file's own path.
                path = uri.getPath();
            }
        }
        return path;
    }

    /**
     * 判断是否大于等于版本4.4
     *
     * @return 是真  否则 假。
     */
    private boolean checkSDKVersion() {
        // 19 is Build.VERSION_CODES.KITKAT, the level where DocumentsContract became available.
        return (Build.VERSION.SDK_INT >= 19);
    }

    /**
     * 使用相机拍照
     *
     * @param isReduction
     */
    public void getImageByCamera(boolean isReduction) {
        int camera = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA);
        int write_external_storage = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // If either permission is missing, both are requested together, and isReduction is saved
        // so the capture can start after the grant.
        if (camera != PackageManager.PERMISSION_GRANTED || write_external_storage != PackageManager.PERMISSION_GRANTED) {
            this.isReduction = isReduction;
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_CAMERA);
        } else {
            _getImageByCamera(isReduction);
        }
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Both results must be granted, in the order requested; a denial ends silently without
        // calling the callback.
        if (requestCode == PERMISSION_CAMERA && grantResults.length > 1) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                _getImageByCamera(isReduction);
            }
        }
    }
}
