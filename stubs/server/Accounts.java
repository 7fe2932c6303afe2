// Stand-in for the app's backend: accounts, SMS codes, profiles, third-party bindings and uploads, in memory.
package server;

import com.google.gson.JsonElement;

import java.io.IOException;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import static server.KailiServer.jk;
import static server.KailiServer.map;

public class Accounts {

    /** A member, keyed by phone (the app's "username"). */
    public static class User {
        public int id;
        public String username;
        public String password;
        public String nickName = "";
        public String gender = "";
        public String birthday = "";
        public String headUrl = "";
        public int point;
    }

    private final Map<String, User> users = new HashMap<>();
    /** Last SMS code sent to each mobile. */
    private final Map<String, String> codes = new HashMap<>();
    /** "qq:uid" / "wx:uid" -> phone. */
    private final Map<String, String> bindings = new HashMap<>();
    private final Map<Integer, KailiServer.Part> uploads = new HashMap<>();
    private final Random random = new Random();
    private int nextUserId = 1;
    private int nextUploadId = 1;

    Accounts(KailiServer s) {
        s.on("register/send-code.jhtml", this::sendCode);
        s.on("login/verifyMobile.jhtml", this::verifyMobile);
        s.on("register/add-vip.jhtml", this::register);
        s.on("login/loginDo.jhtml", this::login);
        s.on("login/findPassword.jhtml", this::findPassword);
        s.on("user/userinfo", this::userInfo);
        s.on("user/edit-userinfo", this::editUserInfo);
        s.on("login/isAuthorized.jhtml", this::isAuthorized);
        s.on("login/thirdLoginDo.jhtml", this::thirdLogin);
        s.on("login/thirdAuthorize.jhtml", this::thirdAuthorize);
        s.on("file/upload", this::upload);
        s.on("upload/", this::uploaded);
    }

    /** The member with this phone, or null. */
    public User user(String phone) {
        return users.get(phone);
    }

    /** The last code texted to mobile (what the user reads on the phone), or null. */
    public String sentCode(String mobile) {
        return codes.get(mobile);
    }

    Object sendCode(KailiServer.Req r) {
        String mobile = r.p("mobile");
        if (!mobile.matches("1\\d{10}")) {
            return jk(1, "手机号格式不正确", null);
        }
        return jk(0, "发送成功", map("mobile", mobile, "code", newCode(mobile)));
    }

    Object verifyMobile(KailiServer.Req r) {
        String mobile = r.p("mobile");
        if (!users.containsKey(mobile)) {
            return jk(1, "该手机号未注册", null);
        }
        return jk(0, "验证码已发送", map("mobile", mobile, "code", newCode(mobile)));
    }

    Object register(KailiServer.Req r) {
        String mobile = r.p("mobile");
        String pwd = r.p("pwd");
        if (!mobile.matches("1\\d{10}")) {
            return jk(1, "手机号格式不正确", null);
        }
        if (pwd.isEmpty()) {
            return jk(1, "密码不能为空", null);
        }
        if (!pwd.equals(r.p("pwdRepeat"))) {
            return jk(1, "两次输入密码不一致", null);
        }
        if (users.containsKey(mobile)) {
            return jk(1, "该手机号已注册", null);
        }
        if (r.p("code").isEmpty() || !r.p("code").equals(codes.get(mobile))) {
            return jk(1, "验证码错误", null);
        }
        codes.remove(mobile);
        User u = newUser(mobile);
        u.password = pwd;
        u.nickName = r.p("nickname");
        return jk(0, "注册成功", map("id", u.id, "username", u.username));
    }

    Object login(KailiServer.Req r) {
        User u = users.get(r.p("username"));
        if (u == null || u.password == null || !u.password.equals(r.p("password"))) {
            return jk(1, "用户名或密码错误", null);
        }
        return jk(0, "登陆成功", profile(u));
    }

    Object findPassword(KailiServer.Req r) {
        User u = users.get(r.p("username"));
        if (u == null) {
            return jk(1, "该手机号未注册", null);
        }
        if (r.p("password").isEmpty()) {
            return jk(1, "密码不能为空", null);
        }
        u.password = r.p("password");
        return jk(0, "密码修改成功", null);
    }

    Object userInfo(KailiServer.Req r) throws IOException {
        User u = users.get(r.p("username"));
        if (u == null) {
            return jk(1, "用户不存在", null);
        }
        JsonElement grade = null;
        for (JsonElement g : KailiServer.readData("grades").getAsJsonObject().getAsJsonArray("grades")) {
            if (u.point >= g.getAsJsonObject().get("minPoint").getAsInt()) {
                grade = g;
            }
        }
        return jk(0, "查询成功", map("userInfo", map(
                "username", u.username,
                "nickName", u.nickName,
                "point", u.point,
                "memberGrade", grade.getAsJsonObject().get("grade").getAsInt(),
                "memberGradeTitle", grade.getAsJsonObject().get("title").getAsString())));
    }

    /** Form (EditInfoActivity) and query (MyCenterActivity headUrl) forms; changes only the fields sent. */
    Object editUserInfo(KailiServer.Req r) {
        User u = users.get(r.p("username"));
        if (u == null) {
            return jk(1, "用户不存在", null);
        }
        if (r.has("nickName")) {
            u.nickName = r.p("nickName");
        }
        if (r.has("gender")) {
            u.gender = r.p("gender");
        }
        if (r.has("birthday")) {
            u.birthday = r.p("birthday");
        }
        if (r.has("headUrl")) {
            u.headUrl = r.p("headUrl");
        }
        return jk(0, "修改成功", null);
    }

    Object isAuthorized(KailiServer.Req r) {
        String uid = platformUid(r);
        if (uid.isEmpty()) {
            return jk(1, "参数错误", null);
        }
        boolean bound = bindings.containsKey(r.p("type") + ":" + uid);
        return jk(0, bound ? "已绑定" : "未绑定", map("isAuthorized", bound));
    }

    /** With phone (BindPhoneActivity): signs in or creates that member. Without: the bound member. */
    Object thirdLogin(KailiServer.Req r) {
        String key = r.p("type") + ":" + r.p("uid");
        if (r.p("uid").isEmpty()) {
            return jk(1, "参数错误", null);
        }
        String phone = r.p("phone");
        if (phone.isEmpty()) {
            phone = bindings.get(key);
            if (phone == null) {
                return jk(1, "该账号未绑定手机号", null);
            }
        } else if (!phone.matches("1\\d{10}")) {
            return jk(1, "手机号格式不正确", null);
        } else if (bindings.containsKey(key) && !phone.equals(bindings.get(key))) {
            return jk(1, "该账号已绑定其他手机号", null);
        }
        User u = users.get(phone);
        if (u == null) {
            u = newUser(phone);
        }
        return jk(0, "登陆成功", profile(u));
    }

    /** Binds the platform account to the member with this mobile; fills an empty nickname/head from it. */
    Object thirdAuthorize(KailiServer.Req r) {
        User u = users.get(r.p("mobile"));
        String uid = platformUid(r);
        if (u == null) {
            return jk(1, "用户不存在", null);
        }
        if (uid.isEmpty()) {
            return jk(1, "参数错误", null);
        }
        boolean qq = "qq".equals(r.p("type"));
        bindings.put(r.p("type") + ":" + uid, u.username);
        if (u.nickName.isEmpty()) {
            u.nickName = r.p(qq ? "qqNickname" : "wxNickname");
        }
        if (u.headUrl.isEmpty()) {
            u.headUrl = r.p(qq ? "qqHead" : "wxHead");
        }
        return jk(0, "绑定成功", null);
    }

    /** Keeps the "file" part and answers its URL on this server, in the jk envelope plus "successful". */
    Object upload(KailiServer.Req r) {
        KailiServer.Part file = r.files.get("file");
        if (file == null || file.bytes.length == 0) {
            Map<String, Object> out = jk(1, "请选择文件", null);
            out.put("successful", false);
            return out;
        }
        int id = nextUploadId++;
        uploads.put(id, file);
        String name = file.filename == null ? "" : file.filename;
        int dot = name.lastIndexOf('.');
        String url = r.origin + "/upload/" + id + (dot < 0 ? "" : name.substring(dot));
        Map<String, Object> out = jk(0, "上传成功", map("url", url));
        out.put("successful", true);   // UploadResponse reads "successful"
        return out;
    }

    /** GET /upload/<id>.<ext>: the stored bytes. */
    Object uploaded(KailiServer.Req r) {
        String name = r.path.substring(r.path.lastIndexOf('/') + 1);
        int dot = name.indexOf('.');
        KailiServer.Part file = null;
        try {
            file = uploads.get(Integer.parseInt(dot < 0 ? name : name.substring(0, dot)));
        } catch (NumberFormatException ignored) {
        }
        if (file == null) {
            return jk(1, "文件不存在", null);
        }
        String type = URLConnection.guessContentTypeFromName(name);
        return new KailiServer.Raw(type == null ? "application/octet-stream" : type, file.bytes);
    }

    private String newCode(String mobile) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(mobile, code);
        return code;
    }

    private User newUser(String phone) {
        User u = new User();
        u.id = nextUserId++;
        u.username = phone;
        users.put(phone, u);
        return u;
    }

    private static String platformUid(KailiServer.Req r) {
        return r.p("qq".equals(r.p("type")) ? "qq" : "weichat");
    }

    /** What LoginActivity/BindPhoneActivity store; "age" carries the saved birthday text, which EditInfoActivity reads there. */
    private static Map<String, Object> profile(User u) {
        return map("id", u.id, "username", u.username, "nickName", u.nickName, "gender", u.gender,
                "headUrl", u.headUrl, "age", u.birthday, "birthday", u.birthday);
    }
}
