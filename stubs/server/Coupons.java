// Stand-in for the app's backend: the coupon centre (catalogue in data/coupons.json), claiming, the
// member's coupons by status and the coupons usable for an order's amount. Claimed coupons are kept
// in Orders.coupons, where the order paths apply and use them up.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static server.KailiServer.jk;
import static server.KailiServer.map;

public class Coupons {

    /** Data file -> the order category its products are sold as. */
    private static final String[][] CATEGORIES = {{"tickets", "门票"}, {"hotels", "客房"}, {"lines", "线路"},
            {"guides", "导游"}, {"food", "餐饮"}, {"entertain", "娱乐"}, {"shop", "特产"}};

    private final KailiServer server;
    private int nextCode = 1;

    Coupons(KailiServer s) {
        server = s;
        s.on("coupon/couponList", this::centre);
        s.on("coupon/couponDetail", this::detail);
        s.on("coupon/getCoupon", this::claim);
        s.on("coupon/myCoupons.jhtml", this::mine);
        s.on("coupon/canUsed", this::canUsed);
    }

    private static List<JsonObject> catalogue() throws IOException {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : KailiServer.readData("coupons").getAsJsonObject().getAsJsonArray("coupons")) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) ? o.get(name).getAsString() : null;
    }

    private static List<String> strings(JsonObject o, String name) {
        if (!o.has(name)) {
            return null;
        }
        List<String> list = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray(name)) {
            list.add(e.getAsString());
        }
        return list;
    }

    /** The centre's coupons that can still be claimed, paged, with isReceive for the member. */
    Object centre(KailiServer.Req r) throws IOException {
        List<Object> found = new ArrayList<>();
        for (JsonObject c : catalogue()) {
            if (str(c, "validEndDate") == null || str(c, "validEndDate").compareTo(Orders.today()) >= 0) {
                found.add(map("couponId", c.get("couponId").getAsInt(), "couponName", str(c, "couponName"),
                        "type", str(c, "type"), "money", c.get("money").getAsDouble(),
                        "minimumAmount", c.get("minimumAmount").getAsDouble(), "useType", str(c, "useType"),
                        "isReceive", claimed(r.p("username"), c.get("couponId").getAsInt())));
            }
        }
        return jk(0, "查询成功", page(found, r, "coupons"));
    }

    /** One page of list: datas.{NAME, pageIndex, totalPages, total}. */
    private static Map<String, Object> page(List<?> list, KailiServer.Req r, String name) {
        int size = Math.max(1, r.i("pageSize", 10));
        int index = Math.max(1, r.i("pageIndex", 1));
        int from = Math.min(list.size(), (index - 1) * size);
        return map(name, list.subList(from, Math.min(list.size(), from + size)), "pageIndex", index,
                "totalPages", (list.size() + size - 1) / size, "total", String.valueOf(list.size()));
    }

    private boolean claimed(String username, int couponId) {
        for (Orders.Coupon c : server.orders.coupons) {
            if (c.username.equals(username) && c.couponId == couponId) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject find(int couponId) throws IOException {
        for (JsonObject c : catalogue()) {
            if (c.get("couponId").getAsInt() == couponId) {
                return c;
            }
        }
        return null;
    }

    /** datas.coupon: its kind, value, threshold and validity. */
    Object detail(KailiServer.Req r) throws IOException {
        JsonObject c = find(r.i("couponId", -1));
        if (c == null) {
            return jk(1, "优惠券不存在", null);
        }
        return jk(0, "查询成功", map("coupon", map("couponId", c.get("couponId").getAsInt(),
                "couponName", str(c, "couponName"), "type", str(c, "type"), "money", c.get("money").getAsDouble(),
                "minimumAmount", c.get("minimumAmount").getAsString(), "useType", str(c, "useType"),
                "validDay", c.has("validDay") ? c.get("validDay").getAsInt() : 0,
                "validStartDate", str(c, "validStartDate"), "validEndDate", str(c, "validEndDate"))));
    }

    /** A member claims a coupon once; it is valid validDay days from today, or its fixed dates. */
    Object claim(KailiServer.Req r) throws IOException {
        JsonObject c = find(r.i("couponId", -1));
        if (server.accounts.user(r.p("username")) == null) {
            return jk(1, "请先登录", null);
        }
        if (c == null || (str(c, "validEndDate") != null && str(c, "validEndDate").compareTo(Orders.today()) < 0)) {
            return jk(1, "优惠券不存在或已过期", null);
        }
        if (claimed(r.p("username"), c.get("couponId").getAsInt())) {
            return jk(1, "您已领取过该优惠券", null);
        }
        Orders.Coupon mine = new Orders.Coupon();
        mine.code = String.format("KL%02d%05d", c.get("couponId").getAsInt(), nextCode++);
        mine.username = r.p("username");
        mine.couponId = c.get("couponId").getAsInt();
        mine.couponName = str(c, "couponName");
        mine.type = str(c, "type");
        mine.money = c.get("money").getAsDouble();
        mine.minimumAmount = c.get("minimumAmount").getAsDouble();
        mine.useType = str(c, "useType");
        mine.pids = strings(c, "pids");
        mine.categories = strings(c, "categories");
        if (c.has("validDay")) {
            Calendar day = Calendar.getInstance();
            mine.validStartDate = Orders.today();
            day.add(Calendar.DAY_OF_MONTH, c.get("validDay").getAsInt());
            mine.validEndDate = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
        } else {
            mine.validStartDate = str(c, "validStartDate");
            mine.validEndDate = str(c, "validEndDate");
        }
        server.orders.coupons.add(mine);
        return jk(0, "领取成功", null);
    }

    /** The member's coupons of one type: unused, enused (used) or expired, newest first, paged. */
    Object mine(KailiServer.Req r) {
        List<Object> found = new ArrayList<>();
        for (int i = server.orders.coupons.size() - 1; i >= 0; i--) {
            Orders.Coupon c = server.orders.coupons.get(i);
            String type = c.used ? "enused" : c.expired() ? "expired" : "unused";
            if (c.username.equals(r.p("username")) && type.equals(r.p("type"))) {
                found.add(map("couponName", c.couponName, "type", c.type, "money", c.money,
                        "minimumAmount", c.minimumAmount, "useType", c.useType, "validStartDate", c.validStartDate,
                        "validEndDate", c.validEndDate, "isUsed", c.used));
            }
        }
        return jk(0, "查询成功", page(found, r, "coupons"));
    }

    /** The member's coupons that take money off amount for product pid, the biggest saving first. */
    Object canUsed(KailiServer.Req r) throws IOException {
        double amount;
        try {
            amount = Double.parseDouble(r.p("amount"));
        } catch (NumberFormatException e) {
            return jk(1, "金额不正确", null);
        }
        String category = category(r.p("pid"));
        List<Orders.Coupon> usable = new ArrayList<>();
        for (Orders.Coupon c : server.orders.coupons) {
            if (c.username.equals(r.p("username")) && !c.used && !c.expired() && amount >= c.minimumAmount
                    && (c.pids == null || c.pids.contains(r.p("pid")))
                    && (c.categories == null || c.categories.contains(category))) {
                usable.add(c);
            }
        }
        usable.sort(Comparator.comparingDouble(c -> server.orders.discount(r.p("username"), c.code, amount)));
        List<Object> found = new ArrayList<>();
        for (Orders.Coupon c : usable) {
            found.add(map("code", c.code, "couponName", c.couponName, "type", c.type, "money", c.money,
                    "minimumAmount", c.minimumAmount, "useType", c.useType));
        }
        return jk(0, "查询成功", page(found, r, "coupons"));
    }

    /** The order category of the catalogue product pid (a "pid" or "productId" in a data file), or "". */
    static String category(String pid) throws IOException {
        for (String[] file : CATEGORIES) {
            if (contains(KailiServer.readData(file[0]), pid)) {
                return file[1];
            }
        }
        return "";
    }

    private static boolean contains(JsonElement e, String pid) {
        if (e.isJsonArray()) {
            for (JsonElement item : (JsonArray) e) {
                if (contains(item, pid)) {
                    return true;
                }
            }
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (String key : new String[]{"pid", "productId"}) {
                if (o.has(key) && o.get(key).isJsonPrimitive() && o.get(key).getAsString().equals(pid)) {
                    return true;
                }
            }
            for (Map.Entry<String, JsonElement> entry : o.entrySet()) {
                if (contains(entry.getValue(), pid)) {
                    return true;
                }
            }
        }
        return false;
    }
}
