/*
 * Each test starts a fresh server through TestServer, builds MainActivity, selects the fourth tab
 * and keeps that tab's MineFragment view in mine, where ids are looked up when the main activity
 * is named. Screens are reached by clicking a view and building the activity from the intent
 * Robolectric recorded (open, then build). Results are awaited with TestServer.waitFor and checked
 * either on the server's account records or in the app's "cache" preferences. register and logInAs
 * set up accounts directly over HTTP, so a test can start past the sign-up screens; tearDown
 * returns the app to bundled-data mode.
 */
package com.garnevia.kailitour.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.garnevia.kailitour.MainActivity;
import com.garnevia.kailitour.MineFragment;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.TestServer;
import com.garnevia.kailitour.activitys.MineMessageActivity;
import com.garnevia.kailitour.activitys.MinePointActivity;
import com.garnevia.kailitour.activitys.WebViewActivity;
import com.garnevia.kailitour.mine.AboutAppActivity;
import com.garnevia.kailitour.mine.EditInfoActivity;
import com.garnevia.kailitour.mine.MyCenterActivity;
import com.garnevia.kailitour.mine.SystemSettingsActivity;
import com.garnevia.kailitour.mine.login.BindPhoneActivity;
import com.garnevia.kailitour.mine.login.ForgetPwdActivity1;
import com.garnevia.kailitour.mine.login.ForgetPwdActivity2;
import com.garnevia.kailitour.mine.login.ForgetPwdActivity3;
import com.garnevia.kailitour.mine.login.LoginActivity;
import com.garnevia.kailitour.mine.login.RegisterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.KailiServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account from the Mine tab, in server mode against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private static final String PHONE = "13885551234";

    private KailiServer server;
    private ActivityController<MainActivity> main;
    /**
     * Root view of the MineFragment, set in setUp; open and text search in it whenever the main
     * activity is named.
     */
    private View mine;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        RadioGroup tabs = (RadioGroup) main.get().findViewById(R.id.rg_main);
        // The tab's fragment only exists once the click's fragment transaction has run, which is
        // why the looper is idled before the search.
        tabs.getChildAt(3).performClick();
        shadowOf(getMainLooper()).idle();
        // Of the fragments listed, only a MineFragment replaces mine; every other fragment leaves
        // it as it was.
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            mine = f instanceof MineFragment ? f.getView() : mine;
        }
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** An account registered before logs in; the Mine tab then shows its nickname. */
    @Test
    public void logIn() throws Exception {
        register(PHONE, "kaili88", "苗岭游客");
        // Written straight into the server's record, so only the login answer can carry it into
        // the app.
        server.accounts.user(PHONE).birthday = "1995-06-18";   // saved on the profile screen before
        LoginActivity login = open(main.get(), R.id.ll_login, LoginActivity.class);
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_pwd, "kaili88");
        login.findViewById(R.id.tv_login).performClick();
        TestServer.waitFor(login::isFinishing);
        assertEquals(PHONE, pref("phone"));
        // The birthday comes back under the preference key "age".
        assertEquals("1995-06-18", pref("age"));   // what EditInfoActivity shows as the birthday
        // Pausing and resuming re-runs the resume path; the nickname check on tv_nick follows it.
        main.pause().resume();
        assertEquals("苗岭游客", text(main.get(), R.id.tv_nick));
    }

    /** The first QQ login binds a phone with an SMS code; the next one logs straight in. */
    @Test
    public void logInWithQqBindsPhoneOnFirstUse() throws Exception {
        LoginActivity login = open(main.get(), R.id.ll_login, LoginActivity.class);
        // With no account bound yet, iv_qq leads to BindPhoneActivity rather than logging in.
        BindPhoneActivity bind = open(login, R.id.iv_qq, BindPhoneActivity.class);
        type(bind, R.id.et_input_phone, PHONE);
        // btn_next comes before tv_code, so the code request is made only after the phone has been
        // entered.
        bind.findViewById(R.id.btn_next).performClick();
        bind.findViewById(R.id.tv_code).performClick();
        TestServer.waitFor(() -> ShadowToast.showedToast("发送验证码成功，请注意查看"));
        type(bind, R.id.et_code, server.accounts.sentCode(PHONE));
        bind.findViewById(R.id.btn_complte).performClick();
        // Waits until the server has created the account with the nickname the binding gives it,
        // since the answer arrives on another thread.
        TestServer.waitFor(() -> server.accounts.user(PHONE) != null && "QQ用户".equals(server.accounts.user(PHONE).nickName));
        assertTrue(bind.isFinishing());
        assertEquals(PHONE, pref("phone"));

        // put() also resumes main, so ll_login opens the login screen again instead of the member
        // centre.
        put("isLogin", false);
        login = open(main.get(), R.id.ll_login, LoginActivity.class);
        login.findViewById(R.id.iv_qq).performClick();
        // This time no binding screen is opened; the test only waits for isLogin to turn true.
        TestServer.waitFor(() -> Boolean.TRUE.equals(prefs().getAll().get("isLogin")));
        assertTrue(login.isFinishing());
        assertEquals("QQ用户", pref("username"));
    }

    /** Register with the SMS code; the stand-in keeps the account and its nickname. */
    @Test
    public void register() throws Exception {
        LoginActivity login = open(main.get(), R.id.ll_login, LoginActivity.class);
        RegisterActivity reg = open(login, R.id.tv_register, RegisterActivity.class);
        type(reg, R.id.et_phone, PHONE);
        reg.findViewById(R.id.tv_code).performClick();
        // The code is read from the server only after it has recorded one for the phone.
        TestServer.waitFor(() -> server.accounts.sentCode(PHONE) != null);
        type(reg, R.id.et_code, server.accounts.sentCode(PHONE));
        type(reg, R.id.et_pwd, "kaili88");
        type(reg, R.id.et_confirm_pwd, "kaili88");
        type(reg, R.id.et_nick, "苗岭游客");
        ((CheckBox) reg.findViewById(R.id.cb_agree)).setChecked(true);
        reg.findViewById(R.id.tv_register).performClick();
        TestServer.waitFor(reg::isFinishing);
        assertEquals("kaili88", server.accounts.user(PHONE).password);
        assertEquals("苗岭游客", server.accounts.user(PHONE).nickName);
    }

    /** Phone and SMS code, then a new password, then the last step goes back to login. */
    @Test
    public void recoverPassword() throws Exception {
        register(PHONE, "kaili88", "苗岭游客");
        LoginActivity login = open(main.get(), R.id.ll_login, LoginActivity.class);
        ForgetPwdActivity1 step1 = open(login, R.id.tv_forget_pwd, ForgetPwdActivity1.class);
        type(step1, R.id.et_register_number, PHONE);
        step1.findViewById(R.id.tv_get_captcha).performClick();
        TestServer.waitFor(() -> ShadowToast.showedToast("验证码已发送"));
        type(step1, R.id.et_pass_code, server.accounts.sentCode(PHONE));
        ForgetPwdActivity2 step2 = open(step1, R.id.tv_next1, ForgetPwdActivity2.class);
        type(step2, R.id.et_pwd, "xijiang66");
        type(step2, R.id.et_confirm_pwd, "xijiang66");
        step2.findViewById(R.id.tv_confirm).performClick();
        TestServer.waitFor(step2::isFinishing);
        assertEquals("xijiang66", server.accounts.user(PHONE).password);
        // build, not open: finishing step2 already queued the intent for step3 on step2's shadow.
        ForgetPwdActivity3 step3 = build(step2, ForgetPwdActivity3.class);
        step3.findViewById(R.id.tv_confirm).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(step3).getNextStartedActivity().getComponent().getClassName());
    }

    /** Avatar (an album image uploaded), nickname, gender and birthday, then log out. */
    @Test
    public void editProfileAndLogOut() throws Exception {
        logInAs(PHONE);
        // With isLogin set, the same ll_login opens MyCenterActivity instead of the login screen.
        MyCenterActivity center = open(main.get(), R.id.ll_login, MyCenterActivity.class);
        EditInfoActivity edit = open(center, R.id.rl_alter_info, EditInfoActivity.class);
        type(edit, R.id.et_name, "雷山阿妹");
        ((RadioGroup) edit.findViewById(R.id.group)).check(R.id.radio_female);
        type(edit, R.id.et_birthday, "1995-06-18");
        edit.findViewById(R.id.tv_save).performClick();
        TestServer.waitFor(edit::isFinishing);
        assertEquals("雷山阿妹", server.accounts.user(PHONE).nickName);
        // The gender is kept as the text the app sends for radio_female.
        assertEquals("女", server.accounts.user(PHONE).gender);
        assertEquals("1995-06-18", server.accounts.user(PHONE).birthday);

        center.findViewById(R.id.iv_head_img).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // The picker was started for a result, which receiveResult answers with the file's URI.
        Intent pick = shadowOf(center).getNextStartedActivityForResult().intent;
        File image = File.createTempFile("head", ".jpg");
        Files.write(image.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        shadowOf(center).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // The first wait sees the upload stored on the server; the second sees the app save that
        // same URL under headImg.
        TestServer.waitFor(() -> !server.accounts.user(PHONE).headUrl.isEmpty());
        TestServer.waitFor(() -> server.accounts.user(PHONE).headUrl.equals(pref("headImg")));

        // tv_exit finishes the member centre at once; after a resume, tv_nick shows the logged-out
        // text.
        center.findViewById(R.id.tv_exit).performClick();
        assertTrue(center.isFinishing());
        main.pause().resume();
        assertEquals("登录/注册", text(main.get(), R.id.tv_nick));
    }

    /** The member's points and grade, on the Mine tab's badge and the points screen. */
    @Test
    public void pointsAndGrade() throws Exception {
        logInAs(PHONE);
        // Waits for the grade given at 0 points before changing them, so the later wait can only
        // be met by a new request.
        TestServer.waitFor(() -> "普通会员".equals(pref("level"))); // the grade asked for on logging in, before the points
        // Changed on the server only; the resume makes the app ask again, and the grade follows
        // the new points.
        server.accounts.user(PHONE).point = 5200;
        main.pause().resume();
        TestServer.waitFor(() -> "白银会员".equals(pref("level")));
        assertEquals("白银会员", text(open(main.get(), R.id.ll_login, MyCenterActivity.class), R.id.tv_level));
        MinePointActivity points = open(main.get(), R.id.ll_cooperation, MinePointActivity.class);
        TestServer.waitFor(() -> "5200".equals(text(points, R.id.tv_score)));
        ImageView level = (ImageView) points.findViewById(R.id.iv_level);
        // The grade shows through the drawable's resource, icon_level_3.
        assertEquals(R.mipmap.icon_level_3, shadowOf(level.getDrawable()).getCreatedFromResId());
    }

    /** Settings (clear cache, about), messages and the online service page. */
    @Test
    public void settingsMessagesAndService() throws Exception {
        SystemSettingsActivity settings = open(main.get(), R.id.iv_setting, SystemSettingsActivity.class);
        settings.findViewById(R.id.rl_clear_cache).performClick();
        // The cache text is set directly by the click, so no wait is needed.
        assertEquals("无缓存", text(settings, R.id.tv_cache));
        AboutAppActivity about = open(settings, R.id.rl_go2_about, AboutAppActivity.class);
        assertTrue(text(about, R.id.tv_content).startsWith(about.getString(R.string.app_name)));

        // The message and service checks below run only after a login.
        logInAs(PHONE);
        MineMessageActivity messages = open(main.get(), R.id.iv_hint_msg, MineMessageActivity.class);
        assertEquals("暂无消息", text(messages, R.id.tv_content));
        WebViewActivity service = open(main.get(), R.id.iv_server, WebViewActivity.class);
        assertEquals("客服", text(service, R.id.tv_title_middle_text));
        // Robolectric's WebView records the last loaded URL, which is matched by substring only.
        assertTrue(shadowOf((android.webkit.WebView) service.findViewById(R.id.web)).getLastLoadedUrl().contains("CustomerService"));
    }

    /** Login: malformed phone, empty password and wrong password are refused with their messages. */
    @Test
    public void loginRefusesBadInput() throws Exception {
        register(PHONE, "kaili88", "苗岭游客");
        LoginActivity login = open(main.get(), R.id.ll_login, LoginActivity.class);
        // Each row holds a phone, a password and the toast expected: a 7-digit phone, an empty
        // password, then a wrong one.
        String[][] cases = {{"1388555", "kaili88", "请输入正确的电话号码"}, {PHONE, "", "请输入密码"},
                {PHONE, "kaili99", "用户名或密码错误"}};
        for (String[] c : cases) {
            // Clearing earlier toasts stops an older one from meeting the wait.
            ShadowToast.reset();
            type(login, R.id.et_phone, c[0]);
            type(login, R.id.et_pwd, c[1]);
            login.findViewById(R.id.tv_login).performClick();
            TestServer.waitFor(() -> ShadowToast.showedToast(c[2]));
        }
        // None of the three attempts may close the login screen.
        assertFalse(login.isFinishing());
    }

    /** A wrong SMS code: refused by register (server), password recovery and phone binding (app). */
    @Test
    public void wrongSmsCodeIsRefused() throws Exception {
        LoginActivity login = open(main.get(), R.id.ll_login, LoginActivity.class);
        RegisterActivity reg = open(login, R.id.tv_register, RegisterActivity.class);
        type(reg, R.id.et_phone, PHONE);
        reg.findViewById(R.id.tv_code).performClick();
        TestServer.waitFor(() -> server.accounts.sentCode(PHONE) != null);
        type(reg, R.id.et_code, "000000");
        type(reg, R.id.et_pwd, "kaili88");
        type(reg, R.id.et_confirm_pwd, "kaili88");
        ((CheckBox) reg.findViewById(R.id.cb_agree)).setChecked(true);
        ShadowToast.reset();
        reg.findViewById(R.id.tv_register).performClick();
        // The code goes to the server, which refuses it, so the toast is awaited.
        TestServer.waitFor(() -> ShadowToast.showedToast("验证码错误"));

        // The recovery step needs an account that exists on the server.
        register(PHONE, "kaili88", "苗岭游客");
        ForgetPwdActivity1 step1 = open(login, R.id.tv_forget_pwd, ForgetPwdActivity1.class);
        type(step1, R.id.et_register_number, PHONE);
        step1.findViewById(R.id.tv_get_captcha).performClick();
        TestServer.waitFor(() -> ShadowToast.showedToast("验证码已发送"));
        type(step1, R.id.et_pass_code, "000000");
        step1.findViewById(R.id.tv_next1).performClick();
        // This check happens in the app, so the toast is read straight after the click without
        // waiting.
        assertEquals("手机号或验证码出错", ShadowToast.getTextOfLatestToast());

        BindPhoneActivity bind = open(login, R.id.iv_wechat, BindPhoneActivity.class);
        type(bind, R.id.et_input_phone, PHONE);
        bind.findViewById(R.id.btn_next).performClick();
        ShadowToast.reset(); // the register screen's code toast has the same text
        bind.findViewById(R.id.tv_code).performClick();
        TestServer.waitFor(() -> ShadowToast.showedToast("发送验证码成功，请注意查看"));
        type(bind, R.id.et_code, "000000");
        bind.findViewById(R.id.btn_complte).performClick();
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        assertFalse(bind.isFinishing());
    }

    // ---- helpers ----

    /** Clicks view id on from (the Mine tab when from is the main activity) and builds the screen it starts. */
    private <T extends Activity> T open(Activity from, int id, Class<T> type) throws Exception {
        // On the main activity the id is looked up only inside the Mine tab's view.
        View view = from == main.get() ? mine.findViewById(id) : from.findViewById(id);
        view.performClick();
        // Waits for the click to start something, since some clicks start screens only after a
        // server answer.
        TestServer.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return build(from, type);
    }

    private static <T extends Activity> T build(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // A screen of another class fails here, before it is built with setup().
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private String text(Activity activity, int id) {
        // For the main activity the text is read inside the Mine tab; for other screens it is read
        // from the whole window.
        View root = activity == main.get() ? mine : activity.getWindow().getDecorView();
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private android.content.SharedPreferences prefs() {
        return main.get().getSharedPreferences("cache", Context.MODE_PRIVATE);
    }

    private String pref(String key) {
        return prefs().getString(key, "");
    }

    private void put(String key, boolean value) {
        prefs().edit().putBoolean(key, value).commit();
        // Resuming main after the write makes it pick up the new value.
        main.pause().resume();
    }

    /** A member registered on the stand-in beforehand (send-code, then add-vip with that code). */
    private void register(String phone, String pwd, String nick) throws Exception {
        post("register/send-code.jhtml", "mobile=" + phone);
        // Only the nickname is URL-encoded; the phone, password and code are sent as they are.
        post("register/add-vip.jhtml", "mobile=" + phone + "&pwd=" + pwd + "&pwdRepeat=" + pwd
                + "&code=" + server.accounts.sentCode(phone) + "&nickname=" + java.net.URLEncoder.encode(nick, "UTF-8"));
    }

    /** Registered, and logged in as LoginActivity leaves it (the profile preferences). */
    private void logInAs(String phone) throws Exception {
        register(phone, "kaili88", "苗岭游客");
        // Writes the same keys the login screen writes on success, so no login screen is needed.
        prefs().edit().putString("phone", phone).putString("username", "苗岭游客").commit();
        put("isLogin", true);
    }

    private static void post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("kailitour.server") + "/jk/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }
}
