/*
 * Drives three flows through Robolectric against the local test server: the avatar taken with the
 * camera, a travel note's photos from the picker, and uploads that fail. setUp starts the server,
 * logs in a fixed account and registers Gallery under the media authority, so the camera intent's
 * output URI resolves to a real cache file. Each test walks the UI with the helpers at the bottom,
 * then waits for the server's state or a toast. Uploaded URLs are matched against UPLOADED as a
 * regex, not compared literally.
 */
package com.garnevia.kailitour.service;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.garnevia.kailitour.MainActivity;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.TestServer;
import com.garnevia.kailitour.activitys.SubmitCommentActivity;
import com.garnevia.kailitour.mine.MineTravelActivity;
import com.garnevia.kailitour.mine.MyCenterActivity;
import com.garnevia.kailitour.mine.OrdersActivity;
import com.garnevia.kailitour.tourIn.TravelNoteReleaseActivity;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.NoDoubleClickUtils;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import server.Articles;
import server.KailiServer;
import server.Orders;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pick images (camera, album, the photo picker) and upload them (server mode, file/upload). */
@RunWith(RobolectricTestRunner.class)
public class ImagesTest {

    private static final String PHONE = "13985550072";
    /**
     * A regex with escaped dots that accepts any port and numeric file name. The note test joins
     * two copies with a comma to match a two-image list.
     */
    private static final String UPLOADED = "http://127\\.0\\.0\\.1:\\d+/upload/\\d+\\.jpg";

    private final Context app = RuntimeEnvironment.getApplication();
    private KailiServer server;
    private Gallery gallery;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // Registering Gallery under the media authority routes the app's insert into MediaStore to
        // it. That makes the camera's EXTRA_OUTPUT a URI that gallery.file can map back to a file.
        gallery = Robolectric.setupContentProvider(Gallery.class, "media");
        TestServer.logIn(PHONE, "苗岭游客");
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** The avatar from the camera: permissions asked first, then the photo taken is uploaded and saved. */
    @Test
    public void avatarTakenWithTheCameraIsUploadedToTheProfile() throws Exception {
        MyCenterActivity center = started(mineTab(R.id.ll_login), MyCenterActivity.class);
        center.findViewById(R.id.iv_head_img).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);   // 拍照
        // grantAsked drains every started-for-result intent queued so far. As a result, the next
        // one read below is the intent started after the grant.
        grantAsked(center, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Intent camera = shadowOf(center).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Plays the camera's part by writing a few bytes into the file behind EXTRA_OUTPUT before
        // the result arrives. The result below carries no data, so the upload can only come from
        // this file.
        Files.write(gallery.file(output).toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 7, (byte) 0xFF, (byte) 0xD9});
        shadowOf(center).receiveResult(camera, Activity.RESULT_OK, null);   // the camera wrote to EXTRA_OUTPUT

        // Waits for the success toast before checking state. The account's head URL must match
        // UPLOADED, and the stored headImg preference must equal that same URL.
        TestServer.waitFor(() -> ShadowToast.showedToast("头像上传成功"));
        assertTrue(server.accounts.user(PHONE).headUrl.matches(UPLOADED));
        assertEquals(server.accounts.user(PHONE).headUrl, SharedPreferenceUtil.getString(app, "headImg", ""));
    }

    /** A travel note's photos from the photo picker, trimmed in its preview, go up one request each. */
    @Test
    public void travelNotePhotosFromThePickerAreUploadedWithTheNote() throws Exception {
        MineTravelActivity mine = started(mineTab(R.id.rl_travel_nodes), MineTravelActivity.class);
        mine.findViewById(R.id.rl_title_right_icon).performClick();
        TravelNoteReleaseActivity release = started(mine, TravelNoteReleaseActivity.class);
        BGASortableNinePhotoLayout photos = (BGASortableNinePhotoLayout) release.findViewById(R.id.snpl_moment_add_photos);
        // The permissions are granted up front, so tapping the add cell goes straight to the
        // picker with no permission request in between.
        shadowOf(release).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Position 0 of the empty layout is the add cell. tapPhoto lays the list out first so that
        // a view holder exists.
        tapPhoto(photos, 0);   // the add button

        Intent picker = shadowOf(release).getNextStartedActivityForResult().intent;
        assertEquals(BGAPhotoPickerActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(9, picker.getIntExtra("EXTRA_MAX_CHOOSE_COUNT", 0));
        ArrayList<String> chosen = new ArrayList<>(Arrays.asList(photo("leigong"), photo("xijiang"), photo("zhaoxing")));
        // Returning three temp files from the picker fills the nine-photo layout in the order
        // given, which the next assertion checks.
        shadowOf(release).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("EXTRA_SELECTED_IMAGES", chosen));
        assertEquals(chosen, photos.getData());

        // Tapping a photo rather than the add cell opens the preview. Removing index 1 from chosen
        // plays the user unticking the second photo, so two of the three remain.
        tapPhoto(photos, 1);   // the second photo: the preview, where one is unticked
        Intent preview = shadowOf(release).getNextStartedActivityForResult().intent;
        assertEquals(BGAPhotoPickerPreviewActivity.class.getName(), preview.getComponent().getClassName());
        chosen.remove(1);
        shadowOf(release).receiveResult(preview, Activity.RESULT_OK, new Intent().putExtra("EXTRA_SELECTED_IMAGES", chosen));
        assertEquals(2, photos.getItemCount());

        type(release, R.id.et_title, "雷公山到肇兴");
        type(release, R.id.et_start_time, "2023-04-02");
        type(release, R.id.et_travel_days, "4");
        type(release, R.id.et_money_cost, "1200");
        type(release, R.id.et_travel_people, "3");
        NoDoubleClickUtils.initLastClickTime();
        release.findViewById(R.id.btn_release).performClick();
        TestServer.waitFor(release::isFinishing);
        // The newest article is the last in the server's list. Its yjImages must hold exactly two
        // uploaded URLs joined by a comma, one per remaining photo.
        Articles.Article note = server.articles.articles.get(server.articles.articles.size() - 1);
        assertEquals("雷公山到肇兴", note.title);
        assertTrue(note.yjImages, note.yjImages.matches(UPLOADED + "," + UPLOADED));
    }

    /**
     * An upload that fails: a review's second photo is refused (an empty file) and the form stays; the
     * avatar with the stand-in down is not saved.
     */
    @Test
    public void anUploadThatFailsIsReportedAndNothingIsSaved() throws Exception {
        // A 餐饮 order in 待评价 state for this account gives the orders list a row whose second button
        // opens the review screen.
        Orders.Order order = new Orders.Order();
        order.productCategory = "餐饮";
        order.orderStatus = "待评价";
        order.fields.put("title", "凯里酸汤鱼双人套餐");
        server.orders.add(order, PHONE);
        OrdersActivity orders = started(mineTab(R.id.tv_remark_order), OrdersActivity.class);
        RecyclerView list = (RecyclerView) orders.findViewById(R.id.recycler_order_list);
        // Waits for the list to fill from the server before the first row is used.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() > 1);
        list.getChildAt(0).findViewById(R.id.tv_order_detail_btn_2).performClick();   // 我要评价
        SubmitCommentActivity review = started(orders, SubmitCommentActivity.class);
        pickFromAlbum(review, R.id.iv_1, photo("suantangyu"));
        // Picking the first image reveals the second slot, which lets a second photo be chosen.
        assertEquals(View.VISIBLE, review.findViewById(R.id.iv_2).getVisibility());
        // A zero-byte temp file, which the server refuses. The review's upload therefore fails and
        // the screen must stay open.
        File empty = File.createTempFile("broken", ".jpg");
        pickFromAlbum(review, R.id.iv_2, empty.getPath());
        type(review, R.id.et, "酸汤鱼很地道");
        review.findViewById(R.id.tv_submit).performClick();
        TestServer.waitFor(() -> ShadowToast.showedToast("图片上传失败，请重新尝试"));
        assertFalse(review.isFinishing());

        MyCenterActivity center = started(mineTab(R.id.ll_login), MyCenterActivity.class);
        // Stopping the server after the screen is open makes the avatar upload fail on connection.
        // isImitationData is set false again so the app still takes the server path.
        TestServer.stop();
        Constants.isImitationData = false;   // still the server mode, with the server down
        pickFromAlbum(center, R.id.iv_head_img, photo("head"));
        TestServer.waitFor(() -> ShadowToast.showedToast("头像上传失败"));
        // headImg is still the empty default, so nothing was saved on failure.
        assertEquals("", SharedPreferenceUtil.getString(app, "headImg", ""));
    }

    // ---- steps ----

    /** The Mine tab's view id tapped. */
    private MainActivity mineTab(int id) {
        // Each call builds a fresh MainActivity. The main looper is idled after choosing the Mine
        // tab so the tab's views exist before id is looked up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_main_mine).performClick();
        shadowOf(getMainLooper()).idle();
        main.findViewById(id).performClick();
        return main;
    }

    /**
     * Idles the main looper so the pending start is recorded, and checks that the intent targets
     * type. It then builds that activity with the intent so the intent's extras reach it.
     */
    private static <T extends Activity> T started(Activity from, Class<T> type) {
        shadowOf(getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The permission request the screen made is for these; the user allows them. */
    private void grantAsked(Activity activity, String... permissions) {
        // The request is read first, before the loop below empties the queue of started-for-result
        // intents. That queue includes the permission screen, so later reads see only what the app
        // starts next.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
            // the system's permission dialog
        }
        // The request must list exactly these permissions, in this order.
        assertEquals(Arrays.asList(permissions), Arrays.asList(asked.requestedPermissions));
        shadowOf(activity).grantPermissions(permissions);
        // The callback is delivered directly. new int[n] is all zeros, and zero is
        // PackageManager.PERMISSION_GRANTED, so every permission reads as granted.
        activity.onRequestPermissionsResult(asked.requestCode, permissions, new int[permissions.length]);
    }

    /** Taps the image view, chooses 相册 and picks the file in the album. */
    private static void pickFromAlbum(Activity activity, int imageView, String path) {
        activity.findViewById(imageView).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent album = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(path))));
    }

    private static void tapPhoto(RecyclerView photos, int position) {
        // Measures at 1080 wide and at most 2000 high, then lays the list out, because a
        // RecyclerView binds view holders only during layout. Without this step,
        // findViewHolderForAdapterPosition would find no holder.
        photos.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        photos.layout(0, 0, 1080, photos.getMeasuredHeight());
        photos.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static String photo(String name) throws Exception {
        // Each call makes a distinct temp file with a few non-empty bytes, so it uploads where the
        // empty file in the failure test is refused.
        File file = File.createTempFile(name, ".jpg");
        Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, (byte) 0xFF, (byte) 0xD9});
        return file.getPath();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
