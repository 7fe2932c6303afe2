// Stand-in for the app's backend: travel lines, custom tours and tour guides, catalogue from
// data/lines.json and data/guides.json, custom tours in memory, orders in the shared Orders store.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.KailiServer.admin;
import static server.KailiServer.data;
import static server.KailiServer.jk;
import static server.KailiServer.map;

/**
 * Registers every line, custom-tour and guide route with the server when constructed, and hands
 * each catalogue line's pid to the orders store together with makeLineOrder. Every catalogue
 * request reads the data again, then filters, optionally sorts and pages it. A line is priced as
 * the day price (weekendRise added on Saturday and Sunday) times adults, plus childPrice times
 * children. A guide is priced as the price times the inclusive day count times quantity. Both
 * totals then pass through the orders store's coupon calls. Custom tours live only in this
 * object's list, with ids from a counter, and can be cancelled only while still in their first
 * status.
 */
public class Lines {

    /** The line type of the custom-tour cases, listed only when asked for. */
    static final String CASES = "案例分享";
    static final long DAY = 24 * 60 * 60 * 1000L;

    private final KailiServer server;
    /** Custom tour requests, oldest first. */
    private final List<Map<String, Object>> customTours = new ArrayList<>();
    private int nextTourId = 1;

    Lines(KailiServer s) {
        server = s;
        s.on("line/homePage", this::homePage);
        s.on("line/lineType", this::lineType);
        s.on("line/list", this::list);
        s.on("line/productDetail", this::productDetail);
        s.on("line/lineOrder", this::lineOrder);
        s.on("line/getMoney", this::lineMoney);
        s.on("api/customtour/save.jhtml", this::saveTour);
        s.on("api/customtour/list.jhtml", this::tourList);
        s.on("api/customtour/detail.jhtml", this::tourDetail);
        s.on("api/customtour/cancel.jhtml", this::cancelTour);
        s.on("teamGuide/getProducts", this::guides);
        // Api's "teamGuide/getSearchProducts " ends in a space, which the HTTP client trims from the URL
        s.on("teamGuide/getSearchProducts", this::guides);
        s.on("teamGuide/view", this::guide);
        s.on("teamGuide/getMoney", this::guideMoney);
        s.on("teamGuide/save-order", this::saveGuideOrder);
        try {
            for (JsonObject line : lines()) {
                s.orders.sells(line.get("pid").getAsString(), this::makeLineOrder);
            }
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    // ---- lines ----

    static List<JsonObject> lines() throws IOException {
        return objects(KailiServer.readData("lines").getAsJsonObject().get("lines"));
    }

    static JsonObject line(String pid) throws IOException {
        return byPid(lines(), pid);
    }

    /** The adult price on date (yyyy-MM-dd): price, plus weekendRise on Saturdays and Sundays. */
    static double dayPrice(JsonObject line, Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int dow = c.get(Calendar.DAY_OF_WEEK);
        boolean weekend = dow == Calendar.SATURDAY || dow == Calendar.SUNDAY;
        return line.get("price").getAsDouble() + (weekend ? line.get("weekendRise").getAsDouble() : 0);
    }

    static Map<String, Object> product(JsonObject line, String origin) {
        return map("productId", line.get("pid").getAsInt(),
                "productName", line.get("productName").getAsString(),
                "minSellPrice", money(line.get("price").getAsDouble()),
                "score", line.get("score").getAsDouble(),
                "sales", line.get("sales").getAsInt(),
                "daysAndNights", line.get("daysAndNights").getAsString(),
                "feature", line.get("feature").getAsString(),
                "productImages", images(line, origin));
    }

    /** Hot lines, best selling first; searchValue (search screen) filters by name. */
    Object homePage(KailiServer.Req r) throws IOException {
        List<JsonObject> hot = new ArrayList<>();
        for (JsonObject line : lines()) {
            if (line.get("hot").getAsBoolean() && line.get("productName").getAsString().contains(r.p("searchValue"))) {
                hot.add(line);
            }
        }
        hot.sort(Comparator.comparingInt((JsonObject l) -> l.get("sales").getAsInt()).reversed());
        List<Object> out = new ArrayList<>();
        for (JsonObject line : hot) {
            out.add(product(line, r.origin));
        }
        return data(0, "查询成功", map("hotProductList", out));
    }

    /** The bookable line types, in catalogue order. */
    Object lineType(KailiServer.Req r) throws IOException {
        List<String> types = new ArrayList<>();
        for (JsonObject line : lines()) {
            String type = line.get("lineType").getAsString();
            if (!CASES.equals(type) && !types.contains(type)) {
                types.add(type);
            }
        }
        List<Object> out = new ArrayList<>();
        for (String type : types) {
            out.add(map("lineType", type));
        }
        return data(0, "查询成功", out);
    }

    /** Filtered by lineType (none: every bookable line), sorted by priceSort or createDateSort, paged. */
    Object list(KailiServer.Req r) throws IOException {
        String type = r.p("lineType");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject line : lines()) {
            String t = line.get("lineType").getAsString();
            if (type.isEmpty() ? !CASES.equals(t) : type.equals(t)) {
                found.add(line);
            }
        }
        Comparator<JsonObject> order = null;
        if (r.has("priceSort")) {
            order = Comparator.comparingDouble((JsonObject l) -> l.get("price").getAsDouble());
            if ("desc".equals(r.p("priceSort"))) {
                order = order.reversed();
            }
        } else if (r.has("createDateSort")) {
            order = Comparator.comparing((JsonObject l) -> l.get("createDate").getAsString());
            if ("desc".equals(r.p("createDateSort"))) {
                order = order.reversed();
            }
        }
        if (order != null) {
            found.sort(order);
        }
        int size = Math.max(1, r.i("pageSize", 10));
        int page = Math.max(1, r.i("pageIndex", 1));
        List<Object> out = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            out.add(product(found.get(i), r.origin));
        }
        int totalPage = (found.size() + size - 1) / size;
        return data(0, "查询成功", map("products", out, "currPage", page, "totalPage", totalPage));
    }

    /** The line with its prices for the next 7 days, and other lines of its type. */
    Object productDetail(KailiServer.Req r) throws IOException {
        JsonObject line = line(r.p("pid"));
        if (line == null) {
            return data(1, "产品不存在", null);
        }
        List<Object> dayPrices = new ArrayList<>();
        long today = today();
        for (int i = 0; i < 7; i++) {
            Date d = new Date(today + i * DAY);
            dayPrices.add(map("date", new SimpleDateFormat("MM-dd").format(d), "sellPrice", money(dayPrice(line, d))));
        }
        List<Object> travel = new ArrayList<>();
        for (JsonElement day : line.getAsJsonArray("days")) {
            List<Object> activities = new ArrayList<>();
            for (JsonElement a : day.getAsJsonArray()) {
                activities.add(map("activityContent", a.getAsString()));
            }
            travel.add(map("activities", activities));
        }
        Map<String, Object> product = map("pid", line.get("pid").getAsInt(),
                "productName", line.get("productName").getAsString(),
                "lineType", line.get("lineType").getAsString(),
                "lineCity", line.get("lineCity").getAsString(),
                "phone", line.get("phone").getAsString(),
                "price", line.get("price").getAsDouble(),
                "feature", line.get("feature").getAsString(),
                "remind", line.get("remind").getAsString(),
                "productImages", images(line, r.origin),
                "dayPrices", dayPrices,
                "lineTravel", travel,
                "feeInclude", KailiServer.GSON.fromJson(line.get("feeInclude"), List.class),
                "feeExclude", KailiServer.GSON.fromJson(line.get("feeExclude"), List.class));
        List<Object> recommend = new ArrayList<>();
        for (JsonObject other : lines()) {
            if (other.get("lineType").equals(line.get("lineType"))
                    && other.get("pid").getAsInt() != line.get("pid").getAsInt()) {
                Map<String, Object> p = product(other, r.origin);
                recommend.add(map("productId", p.get("productId"), "productName", p.get("productName"),
                        "minSellPrice", p.get("minSellPrice"), "score", p.get("score"),
                        "productImage", r.origin + "/" + other.getAsJsonArray("images").get(0).getAsString()));
            }
        }
        return data(0, "查询成功", map("product", product, "recommendList", recommend));
    }

    /** What the order form needs to know about travellers. */
    Object lineOrder(KailiServer.Req r) throws IOException {
        JsonObject line = line(r.p("pid"));
        if (line == null) {
            return data(1, "产品不存在", null);
        }
        return data(0, "查询成功", map("product", map(
                "passengerInfoPerNum", line.get("passengerInfoPerNum").getAsInt(),
                "needPassengerInfo", line.get("needPassengerInfo").getAsString())));
    }

    /** Adults x the day price + children x the child price, less the member's coupon when one is sent. */
    Object lineMoney(KailiServer.Req r) throws IOException {
        JsonObject line = line(r.p("pid"));
        Date date = date(r.p("date"));
        int adults = r.i("quantity", -1);
        int children = r.i("child", 0);
        if (line == null) {
            return map("code", 1, "message", "产品不存在");
        }
        if (date == null || date.getTime() < today()) {
            return map("code", 1, "message", "请选择正确的出行日期");
        }
        if (adults < 0 || children < 0) {
            return map("code", 1, "message", "人数不正确");
        }
        double total = server.orders.discount(r.p("username"), r.p("code"), lineTotal(line, date, adults, children));
        return map("code", 0, "message", "查询成功", "money", money(total));
    }

    static double lineTotal(JsonObject line, Date date, int adults, int children) {
        return dayPrice(line, date) * adults + line.get("childPrice").getAsDouble() * children;
    }

    /** A line order from the shared save-order path: priced from the catalogue, travellers kept. */
    Orders.Order makeLineOrder(KailiServer.Req r) throws IOException {
        JsonObject line = line(r.p("pid"));
        Date date = date(r.p("date"));
        int adults = r.i("quantity", 0);
        int children = r.i("child", 0);
        if (line == null || date == null || date.getTime() < today() || adults < 1 || children < 0
                || r.p("contactName").isEmpty() || !r.p("contactMobile").matches("1\\d{10}")
                || server.accounts.user(r.p("username")) == null) {
            return null;
        }
        List<Object> passengers = new ArrayList<>();
        for (String key : r.params.keySet()) {
            if (key.startsWith("name_")) {
                String n = key.substring(5);
                passengers.add(map("name", r.p(key), "credentialsType", r.p("credentialsType_" + n),
                        "credentials", r.p("credentials_" + n), "gender", r.p("define1_" + n)));
            }
        }
        double total = lineTotal(line, date, adults, children);
        Orders.Order o = new Orders.Order();
        o.productCategory = "线路";
        o.totalAmount = server.orders.use(r.p("username"), r.p("code"), total);
        o.fields.put("productName", line.get("productName").getAsString());
        o.fields.put("supplierName", line.get("lineCity").getAsString() + "出发");
        o.fields.put("supplierPhone", line.get("phone").getAsString());
        o.fields.put("productImage", r.origin + "/" + line.getAsJsonArray("images").get(0).getAsString());
        o.fields.put("price", dayPrice(line, date));
        o.fields.put("quantity", adults);
        o.fields.put("child", children);
        o.fields.put("discount", Math.round((total - o.totalAmount) * 100) / 100.0);
        o.fields.put("date", r.p("date"));
        o.fields.put("contactName", r.p("contactName"));
        o.fields.put("contactMobile", r.p("contactMobile"));
        o.fields.put("contactIdcard", r.p("contactIdcard"));
        o.fields.put("passengerInfos", passengers);
        return o;
    }

    // ---- custom tours ----

    /** A request for a private (personalCustomtour) or team (groupCustomtour) tour, waiting for designers. */
    Object saveTour(KailiServer.Req r) {
        String type = r.p("type");
        if (!"personalCustomtour".equals(type) && !"groupCustomtour".equals(type)) {
            return admin(1, "定制类型不正确", null);
        }
        if (r.p("realname").isEmpty() || !r.p("phone").matches("1\\d{10}")) {
            return admin(1, "请填写联系人和手机号", null);
        }
        if (r.p("cstPhone").isEmpty()) {
            return admin(1, "请先登录", null);
        }
        int id = nextTourId++;
        Map<String, Object> tour = new LinkedHashMap<>();
        tour.put("id", id);
        tour.put("orderNumber", "DZ" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", id));
        tour.put("createDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        tour.put("type", "personalCustomtour".equals(type) ? "个人定制" : "团体定制");
        tour.put("status", "待定制");
        for (String key : new String[]{"areaName", "fromCity", "startDate", "endDate", "dayNum", "adultNum",
                "childNum", "csNums", "remark", "realname", "phone", "wx", "email", "needs", "memberId", "cstName", "cstPhone"}) {
            tour.put(key, r.p(key));
        }
        tour.put("budget", r.i("budget", 0));
        customTours.add(tour);
        return admin(0, "提交成功", map("id", id));
    }

    /** The tours of the member cstPhone, newest first, paged by page/pageSize. */
    Object tourList(KailiServer.Req r) {
        List<Object> mine = new ArrayList<>();
        for (Map<String, Object> tour : customTours) {
            if (!r.p("cstPhone").isEmpty() && r.p("cstPhone").equals(tour.get("cstPhone"))) {
                mine.add(map("id", tour.get("id"), "orderNumber", tour.get("orderNumber"),
                        "createDate", tour.get("createDate"), "areaName", tour.get("areaName"),
                        "fromCity", tour.get("fromCity"), "dayNum", tour.get("dayNum"), "status", tour.get("status")));
            }
        }
        Collections.reverse(mine);
        int size = Math.max(1, r.i("pageSize", 10));
        int page = Math.max(1, r.i("page", 1));
        List<Object> content = mine.subList(Math.min(mine.size(), (page - 1) * size), Math.min(mine.size(), page * size));
        return admin(0, "查询成功", map("customtours",
                map("content", content, "totalPage", (mine.size() + size - 1) / size)));
    }

    Object tourDetail(KailiServer.Req r) {
        Map<String, Object> tour = tour(r.i("customtourId", 0));
        return tour == null ? admin(1, "定制单不存在", null) : admin(0, "查询成功", map("customer", tour));
    }

    /** Only a tour still waiting (待定制) can be cancelled. */
    Object cancelTour(KailiServer.Req r) {
        Map<String, Object> tour = tour(r.i("customtourId", 0));
        if (tour == null) {
            return admin(1, "定制单不存在", null);
        }
        if (!"待定制".equals(tour.get("status"))) {
            return admin(1, "该定制单不能取消", null);
        }
        tour.put("status", "已取消");
        return admin(0, "取消成功", null);
    }

    private Map<String, Object> tour(int id) {
        for (Map<String, Object> tour : customTours) {
            if (tour.get("id").equals(id)) {
                return tour;
            }
        }
        return null;
    }

    // ---- guides ----

    static List<JsonObject> guideList() throws IOException {
        return objects(KailiServer.readData("guides").getAsJsonObject().get("guides"));
    }

    /** Guides of typeId whose name or description has name, filtered by sexSort (male/female), sorted by salesSort or priceSort, paged. */
    Object guides(KailiServer.Req r) throws IOException {
        List<JsonObject> found = new ArrayList<>();
        String sex = r.p("sexSort");
        for (JsonObject g : guideList()) {
            if ((r.p("typeId").isEmpty() || r.p("typeId").equals(g.get("typeId").getAsString()))
                    && (g.get("name").getAsString().contains(r.p("name")) || g.get("describe").getAsString().contains(r.p("name")))
                    && (!"male".equals(sex) && !"female".equals(sex) || sex.equals(g.get("sex").getAsString()))) {
                found.add(g);
            }
        }
        if (r.has("salesSort")) {
            Comparator<JsonObject> order = Comparator.comparingInt((JsonObject g) -> g.get("serverCount").getAsInt());
            found.sort("asc".equals(r.p("salesSort")) ? order : order.reversed());
        } else if (r.has("priceSort")) {
            Comparator<JsonObject> order = Comparator.comparingDouble((JsonObject g) -> g.get("price").getAsDouble());
            found.sort("desc".equals(r.p("priceSort")) ? order.reversed() : order);
        }
        int size = Math.max(1, r.i("pageSize", 10));
        int page = Math.max(1, r.i("pageIndex", 1));
        List<Object> out = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            JsonObject g = found.get(i);
            out.add(map("pid", g.get("pid").getAsInt(), "name", g.get("name").getAsString(),
                    "describe", g.get("describe").getAsString(), "image", r.origin + "/" + g.get("image").getAsString(),
                    "price", money(g.get("price").getAsDouble()), "score", g.get("score").getAsString(),
                    "evaluateNum", g.get("evaluateNum").getAsString(), "serverCount", g.get("serverCount").getAsString()));
        }
        return jk(0, "查询成功", map("products", out, "totalPage", (found.size() + size - 1) / size));
    }

    /** One guide, and the other guides of the same type as recommendations. */
    Object guide(KailiServer.Req r) throws IOException {
        JsonObject g = byPid(guideList(), r.p("pid"));
        if (g == null) {
            return jk(1, "导游不存在", null);
        }
        Map<String, Object> json = new LinkedHashMap<>();
        for (String key : new String[]{"name", "describe", "company", "cardNum", "phone", "address", "serviceText",
                "detail", "priceDescribe", "refundInfo", "memo", "limitMobile", "limitIdcard", "enterSightLimitType", "validity"}) {
            json.put(key, g.get(key).getAsString());
        }
        json.put("price", g.get("price").getAsDouble());
        json.put("score", g.get("score").getAsDouble());
        json.put("evaluateNum", g.get("evaluateNum").getAsInt());
        json.put("serverCount", g.get("serverCount").getAsInt());
        json.put("headImage", r.origin + "/" + g.get("image").getAsString());
        List<Object> images = new ArrayList<>();
        for (JsonElement image : g.getAsJsonArray("images")) {
            images.add(map("source", r.origin + "/" + image.getAsString()));
        }
        json.put("images", images);
        List<Object> hot = new ArrayList<>();
        for (JsonObject other : guideList()) {
            if (other.get("typeId").equals(g.get("typeId")) && other.get("pid").getAsInt() != g.get("pid").getAsInt()) {
                hot.add(map("pid", other.get("pid").getAsString(), "name", other.get("name").getAsString(),
                        "price", money(other.get("price").getAsDouble()),
                        "image", r.origin + "/" + other.get("image").getAsString()));
            }
        }
        return jk(0, "查询成功", map("pid", g.get("pid").getAsInt(), "productJson", json, "hotRecommed", hot));
    }

    /** The guide's day price x the days from date to edate, both included, x quantity; null when the request can't be priced. */
    static Double guideTotal(JsonObject g, KailiServer.Req r) {
        Date from = date(r.p("date"));
        Date to = date(r.p("edate"));
        int quantity = r.i("quantity", 1);
        if (g == null || from == null || to == null || from.getTime() < today() || to.before(from) || quantity < 1) {
            return null;
        }
        long days = Math.round((to.getTime() - from.getTime()) / (double) DAY) + 1;
        return g.get("price").getAsDouble() * days * quantity;
    }

    Object guideMoney(KailiServer.Req r) throws IOException {
        Double total = guideTotal(byPid(guideList(), r.p("pid")), r);
        if (total == null) {
            return map("code", 1, "message", "请选择正确的日期");
        }
        return map("code", 0, "message", "查询成功", "money", total);
    }

    /** A guide order: priced like getMoney less the coupon, kept in the shared order store. */
    Object saveGuideOrder(KailiServer.Req r) throws IOException {
        JsonObject g = byPid(guideList(), r.p("pid"));
        Double total = guideTotal(g, r);
        if (total == null) {
            return jk(1, "请选择正确的日期", null);
        }
        if (server.accounts.user(r.p("username")) == null) {
            return jk(1, "请先登录", null);
        }
        if (r.p("contactName").isEmpty() || r.p("contactMobile").isEmpty() || r.p("credentials_1").isEmpty()) {
            return jk(1, "请填写联系人信息", null);
        }
        Orders.Order o = new Orders.Order();
        o.productCategory = "导游";
        o.totalAmount = server.orders.use(r.p("username"), r.p("code"), total);
        o.fields.put("productName", g.get("name").getAsString());
        o.fields.put("supplierName", g.get("company").getAsString());
        o.fields.put("supplierPhone", g.get("phone").getAsString());
        o.fields.put("productImage", r.origin + "/" + g.get("image").getAsString());
        o.fields.put("price", g.get("price").getAsDouble());
        o.fields.put("quantity", r.i("quantity", 1));
        o.fields.put("discount", Math.round((total - o.totalAmount) * 100) / 100.0);
        o.fields.put("date", r.p("date"));
        o.fields.put("edate", r.p("edate"));
        o.fields.put("contactName", r.p("contactName"));
        o.fields.put("contactMobile", r.p("contactMobile"));
        o.fields.put("contactIdcard", r.p("credentials_1"));
        o.fields.put("memo", r.p("memo"));
        return Orders.created(server.orders.add(o, r.p("username")));
    }

    // ---- helpers ----

    static List<JsonObject> objects(JsonElement array) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array.getAsJsonArray()) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    static JsonObject byPid(List<JsonObject> items, String pid) {
        for (JsonObject item : items) {
            if (item.get("pid").getAsString().equals(pid.trim())) {
                return item;
            }
        }
        return null;
    }

    static List<Object> images(JsonObject item, String origin) {
        List<Object> out = new ArrayList<>();
        for (JsonElement image : item.getAsJsonArray("images")) {
            out.add(map("source", origin + "/" + image.getAsString()));
        }
        return out;
    }

    /** yyyy-MM-dd at midnight, or null. */
    static Date date(String s) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        f.setLenient(false);
        try {
            return f.parse(s);
        } catch (ParseException e) {
            return null;
        }
    }

    static long today() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** 580.0 -> "580", 12.5 -> "12.5". */
    static String money(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(Math.round(d * 100) / 100.0);
    }
}
