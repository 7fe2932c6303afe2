/*
 * Fills the Mine tab's forms. The wallet and complaint tests start a test server and register the
 * member first, the cooperation test needs none, and tearDown stops the server after each test.
 * Screens.startedController keeps a controller for the list screen a Mine-tab tap starts. The test
 * can then pause and resume that screen after the form returns and read the reloaded list. The
 * complaint test also installs the Gallery provider, so a picture can be picked through MediaStore
 * and sent with the complaint.
 */
package com.garnevia.kailitour.strategies;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.TestServer;
import com.garnevia.kailitour.mine.CooperationActivity;
import com.garnevia.kailitour.mine.TousuActivity;
import com.garnevia.kailitour.mine.TousuListActivity;
import com.garnevia.kailitour.mine.wallet.CheckBankInfoActivity;
import com.garnevia.kailitour.mine.wallet.ChenkBankInfoActivity1;
import com.garnevia.kailitour.mine.wallet.MyBankCardActivity;
import com.garnevia.kailitour.mine.wallet.SupportingBankActivity;
import com.garnevia.kailitour.service.Gallery;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.nio.file.Files;

import server.KailiServer;
import server.MineForms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Mine tab's forms: 22 add a bank card and 23 file a tourism complaint (server mode), 24 apply
 * for cooperation (local only).
 */
@RunWith(RobolectricTestRunner.class)
public class MineFormsTest {

    /**
     * A member phone of this class's own, used to log in and to find the complaints the server
     * keeps under it.
     */
    private static final String PHONE = "13985550022";

    /**
     * Runs after every test, including cooperation, which starts no server.
     */
    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void walletBindsACardOfASupportedBankThenListsIt() throws Exception {
        TestServer.start();
        TestServer.logIn(PHONE, "阿妹");
        ActivityController<MyBankCardActivity> cards = Screens.startedController(
                clicked(Screens.main(3), R.id.ll_wallet), MyBankCardActivity.class);
        CheckBankInfoActivity check = Screens.click(cards.get(), R.id.ll_add_card, CheckBankInfoActivity.class);
        SupportingBankActivity banks = Screens.click(check, R.id.ll_card_list, SupportingBankActivity.class);
        RecyclerView bankList = (RecyclerView) banks.findViewById(R.id.recyclerView);
        TestServer.waitFor(() -> bankList.getAdapter().getItemCount() == 6);   // 5 credit-card banks and the footer
        banks.findViewById(R.id.ll_despoit).performClick();
        // Switching to the deposit-card tab reloads the list to 8 items, its first row 工商银行 as a
        // 储蓄卡.
        TestServer.waitFor(() -> bankList.getAdapter().getItemCount() == 8);
        assertEquals("工商银行", text(Screens.row(bankList, 0), R.id.tv_bank_name));
        assertEquals("储蓄卡", text(Screens.row(bankList, 0), R.id.tv_bank_type));

        check.findViewById(R.id.btn_next).performClick();
        // Without a card number, the next step is refused with a toast and no screen starts.
        assertTrue(ShadowToast.showedToast("请输入银行卡号！"));
        assertNull(shadowOf(check).getNextStartedActivity());
        type(check, R.id.et_card_num, "6217002710000684874");
        ChenkBankInfoActivity1 form = Screens.click(check, R.id.btn_next, ChenkBankInfoActivity1.class);
        // The number typed on the first form is carried into the second form's et_card_num.
        assertEquals("6217002710000684874", text(form.getWindow().getDecorView(), R.id.et_card_num));
        type(form, R.id.et_user_name, "杨秀英");
        type(form, R.id.et_id_number, "522601199001011234");
        type(form, R.id.et_user_phone, PHONE);
        form.findViewById(R.id.btn_next).performClick();
        // Binding waits on the server; success shows 绑定成功 and sends the member back to the card
        // list.
        TestServer.waitFor(() -> ShadowToast.showedToast("绑定成功"));
        Intent back = shadowOf(form).getNextStartedActivity();
        assertEquals(MyBankCardActivity.class.getName(), back.getComponent().getClassName());
        // Masking with FLAG_ACTIVITY_CLEAR_TOP checks that flag alone, whatever other flags the
        // intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);

        cards.pause().resume();   // back on my cards
        RecyclerView list = (RecyclerView) cards.get().findViewById(R.id.rl_card);
        // Two items after the bind: the new card and one more.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 2);
        View row = Screens.row(list, 0);
        assertEquals("建设银行", text(row, R.id.tv_card_name));
        assertEquals("储蓄卡", text(row, R.id.tv_card_type));
        // Only the last four digits of 6217002710000684874 are shown: 4874.
        assertEquals("**** **** **** 4874", text(row, R.id.tv_card_id));
    }

    @Test
    public void complaintWithAPictureIsFiledThenListed() throws Exception {
        KailiServer server = TestServer.start();
        // Registers Gallery under the "media" authority that MediaStore uses, so the insert below
        // lands in it.
        Gallery gallery = Robolectric.setupContentProvider(Gallery.class, "media");
        TestServer.logIn(PHONE, "阿妹");
        ActivityController<TousuListActivity> complaints = Screens.startedController(
                clicked(Screens.main(3), R.id.tv_complain), TousuListActivity.class);
        TousuActivity tousu = Screens.click(complaints.get(), R.id.tv_title_right, TousuActivity.class);
        tousu.findViewById(R.id.iv_tousu_2).performClick();
        // The picture tap starts an activity for result; its intent is needed to send the result
        // back.
        Intent album = shadowOf(tousu).getNextStartedActivityForResult().intent;
        Uri picture = tousu.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        // Writes six bytes into the file behind the new uri, so the upload has content to send.
        Files.write(gallery.file(picture).toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, (byte) 0xFF, (byte) 0xD9});
        // RESULT_OK with the uri as data plays the album handing back the chosen picture.
        shadowOf(tousu).receiveResult(album, Activity.RESULT_OK, new Intent().setData(picture));

        type(tousu, R.id.et_tousu_phone, "13908551234");
        type(tousu, R.id.et_tousu_people, "导游小吴");
        View submit = tousu.findViewById(R.id.btn_tousu_submit);
        submit.performClick();
        // With phone and person typed but no content, submit is refused.
        assertTrue(ShadowToast.showedToast("请输入投诉内容"));
        type(tousu, R.id.et_tousu_content, "景区门口揽客的车辆乱收费。");
        server.stop();                                           // the first try finds no server
        submit.performClick();
        TestServer.waitFor(() -> ShadowToast.showedToast("投诉提交失败，请稍后再试"));
        // Restarted on the port of kailitour.server, so the retry reaches it at the same base.
        server.start(URI.create(System.getProperty("kailitour.server")).getPort());
        submit.performClick();
        // A successful submit finishes the screen, which ends the wait.
        TestServer.waitFor(tousu::isFinishing);
        assertTrue(ShadowToast.showedToast("投诉提交成功"));
        MineForms.Complaint filed = server.mineForms.complaints.get(PHONE).get(0);
        assertEquals("导游小吴", filed.people);
        assertTrue(filed.imgs, filed.imgs.matches("http://127\\.0\\.0\\.1:\\d+/upload/\\d+\\.jpg"));

        complaints.pause().resume();   // back on my complaints
        RecyclerView list = (RecyclerView) complaints.get().findViewById(R.id.rv_tousu);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The new complaint is the first row of the reloaded list.
        assertEquals("景区门口揽客的车辆乱收费。", text(Screens.row(list, 0), R.id.tv_holder_tousu_content_1));
    }

    @Test
    public void cooperationChecksEachFieldThenLocksTheForm() {
        CooperationActivity form = Screens.click(Screens.main(3), R.id.rl_cooperation, CooperationActivity.class);
        View commit = form.findViewById(R.id.tv_commit);
        commit.performClick();
        assertTrue(ShadowToast.showedToast("用户名称不能为空"));
        type(form, R.id.et_name, "杨秀英");
        // A seven-digit phone is rejected; the eleven-digit one typed next passes.
        type(form, R.id.et_phone, "1390855");
        commit.performClick();
        assertTrue(ShadowToast.showedToast("请输入正确的电话号码"));
        type(form, R.id.et_phone, "13908551234");
        commit.performClick();
        assertTrue(ShadowToast.showedToast("店铺名称不能为空"));
        type(form, R.id.et_shop_name, "苗家银饰坊");
        commit.performClick();
        assertTrue(ShadowToast.showedToast("店铺地址不能为空"));
        type(form, R.id.et_shop_address, "凯里市大十字街12号");
        commit.performClick();
        assertTrue(ShadowToast.showedToast("资料提交成功，稍后会有专员联系您"));
        assertEquals(View.GONE, commit.getVisibility());
        assertEquals("苗家银饰坊", ((TextView) form.findViewById(R.id.tv_shop_name)).getText().toString());
        // The remark was never typed, so the locked form shows 无.
        assertEquals("无", ((TextView) form.findViewById(R.id.tv_remark)).getText().toString());
    }

    /**
     * Returns the same screen, so startedController can read what the tap started.
     */
    private static Activity clicked(Activity a, int id) {
        a.findViewById(id).performClick();
        return a;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }
}
