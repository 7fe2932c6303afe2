// Stand-in for the app's backend: restaurants with their set meals (team/*) and entertainment venues with
// their menus (teamDisport/*), from data/food.json and data/entertain.json; both sell through the shared
// save-order path (set meals are pids 4000-4999, venue menus 5000-5999).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static server.KailiServer.jk;
import static server.KailiServer.map;

public class FoodEntertain {

    private final Orders orders;

    FoodEntertain(KailiServer s) {
        orders = s.orders;
        s.on("team/businessTypes.jhtml", this::foodTypeCodes);
        s.on("team/businessTypes", this::foodTypeIds);
        s.on("team/getBusinessOfTeams.jhtml", this::foodList);
        s.on("team/businessDetail.jhtml", this::foodDetail);
        s.on("teamDisport/types.jhtml", this::venueTypes);
        s.on("teamDisport/getRecommendTeam.jhtml", this::recommendVenues);
        s.on("teamDisport/getBusinessOfTeams.jhtml", this::venueList);
        s.on("teamDisport/businessDetail.jhtml", this::venueDetail);
        s.on("teamDisport/getRecommendBusinessDetail.jhtml", this::venueDetail);
        s.on("teamDisport/get-price", this::menuPrice);
        s.on("teamDisport/getMoney", this::menuMoney);
        try {
            for (JsonElement b : food().getAsJsonArray("businesses")) {
                for (JsonElement p : b.getAsJsonObject().getAsJsonArray("products")) {
                    s.orders.sells(p.getAsJsonObject().get("productId").getAsString(), this::foodOrder);
                }
            }
            for (JsonElement v : fun().getAsJsonArray("venues")) {
                for (JsonElement m : v.getAsJsonObject().getAsJsonArray("menus")) {
                    s.orders.sells(m.getAsJsonObject().get("productId").getAsString(), this::venueOrder);
                }
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    private static JsonObject food() throws java.io.IOException {
        return KailiServer.readData("food").getAsJsonObject();
    }

    private static JsonObject fun() throws java.io.IOException {
        return KailiServer.readData("entertain").getAsJsonObject();
    }

    // ---- food ----

    /** FoodTypeBean: datas.businessTypes[].{businessTypeCode, businessTypeTitle}; the code is the type id. */
    Object foodTypeCodes(KailiServer.Req r) throws Exception {
        List<Object> types = new ArrayList<>();
        for (JsonElement t : food().getAsJsonArray("types")) {
            types.add(map("businessTypeCode", t.getAsJsonObject().get("id").getAsString(),
                    "businessTypeTitle", t.getAsJsonObject().get("name").getAsString()));
        }
        return jk(0, "查询成功", map("businessTypes", types));
    }

    /** FoodTypeResponse: datas.businessTypes[].{foodId, foodName}. */
    Object foodTypeIds(KailiServer.Req r) throws Exception {
        List<Object> types = new ArrayList<>();
        for (JsonElement t : food().getAsJsonArray("types")) {
            types.add(map("foodId", t.getAsJsonObject().get("id").getAsInt(),
                    "foodName", t.getAsJsonObject().get("name").getAsString()));
        }
        return jk(0, "查询成功", map("businessTypes", types));
    }

    /**
     * Restaurants filtered by typeTag (type id), areaCode and a searchValue in the name, sorted by diatanceSort (from latitude/longitude),
     * scoreSort or saleSort (asc/desc), paged by pageIndex/pageSize (default 1/10).
     */
    Object foodList(KailiServer.Req r) throws Exception {
        JsonObject data = food();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("businesses")) {
            JsonObject b = e.getAsJsonObject();
            if (r.has("typeTag") && !b.get("typeId").getAsString().equals(r.p("typeTag"))) {
                continue;
            }
            if (r.has("areaCode") && !b.get("areaCode").getAsString().equals(r.p("areaCode"))) {
                continue;
            }
            if (!b.get("businessName").getAsString().contains(r.p("searchValue"))) {
                continue;
            }
            found.add(b);
        }
        sort(found, r, "diatanceSort", distanceFrom(r));
        sort(found, r, "scoreSort", Comparator.comparingDouble(b -> b.get("score").getAsDouble()));
        sort(found, r, "saleSort", Comparator.comparingInt(b -> b.get("sales").getAsInt()));
        int size = Math.max(1, r.i("pageSize", 10));
        List<Object> businesses = new ArrayList<>();
        for (JsonObject b : page(found, r.i("pageIndex", 1), size)) {
            businesses.add(map("businessId", b.get("businessId").getAsInt(),
                    "businessName", b.get("businessName").getAsString(),
                    "address", b.get("address").getAsString(),
                    "averageAmout", b.get("averageAmout").getAsDouble(),
                    "imageUrl", images(r, "food-" + b.get("businessId").getAsInt()),
                    "minPrice", minOf(b.getAsJsonArray("products"), "sellPrice"),
                    "score", b.get("score").getAsDouble(),
                    "typeTagTitle", typeName(data, b.get("typeId").getAsInt())));
        }
        return jk(0, "查询成功", map("businesses", businesses, "totalPage", (found.size() + size - 1) / size));
    }

    /** BusinessFoodBean: datas.{businessDetail, recommendList (the best-rated other restaurants, up to 4)}. */
    Object foodDetail(KailiServer.Req r) throws Exception {
        JsonObject data = food();
        JsonObject b = business(data, r.p("businessId"));
        if (b == null) {
            return jk(1, "商户不存在", null);
        }
        List<Object> products = new ArrayList<>();
        for (JsonElement e : b.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            products.add(map("productId", p.get("productId").getAsInt(),
                    "productName", p.get("productName").getAsString(),
                    "productImage", r.origin + "/images/food-" + p.get("productId").getAsInt() + ".jpg",
                    "sellPrice", p.get("sellPrice").getAsDouble(),
                    "marketPrice", p.get("marketPrice").getAsDouble(),
                    "refundRule", p.get("refundRule").getAsString(),
                    "productFeeInfo", p.get("productFeeInfo").getAsString()));
        }
        List<Object> infra = new ArrayList<>();
        for (JsonElement e : b.getAsJsonArray("infrastructures")) {
            infra.add(map("name", e.getAsString()));
        }
        int id = b.get("businessId").getAsInt();
        Map<String, Object> detail = map("businessName", b.get("businessName").getAsString(),
                "address", b.get("address").getAsString(),
                "bizHours", b.get("bizHours").getAsString(),
                "businessImages", images(r, "food-" + id),
                "businessScore", b.get("score").getAsString(),
                "infrastructures", infra,
                "latitude", b.get("latitude").getAsString(),
                "longitude", b.get("longitude").getAsString(),
                "phone", b.get("phone").getAsString(),
                "products", products);
        List<Object> recommend = new ArrayList<>();
        for (JsonObject o : bestRated(data, id, 4)) {
            recommend.add(map("businessId", o.get("businessId").getAsInt(),
                    "businessName", o.get("businessName").getAsString(),
                    "imageUrl", images(r, "food-" + o.get("businessId").getAsInt()),
                    "minPrice", String.valueOf(minOf(o.getAsJsonArray("products"), "sellPrice")),
                    "score", o.get("score").getAsString()));
        }
        return jk(0, "查询成功", map("businessDetail", detail, "recommendList", recommend));
    }

    /** A set meal: quantity portions at the catalogue price (memo: the diner count), less the coupon code. */
    Orders.Order foodOrder(KailiServer.Req r) throws Exception {
        int quantity = r.i("quantity", 0);
        for (JsonElement e : food().getAsJsonArray("businesses")) {
            JsonObject b = e.getAsJsonObject();
            for (JsonElement pe : b.getAsJsonArray("products")) {
                JsonObject p = pe.getAsJsonObject();
                if (!p.get("productId").getAsString().equals(r.p("pid")) || quantity < 1) {
                    continue;
                }
                double price = p.get("sellPrice").getAsDouble();
                Orders.Order o = new Orders.Order();
                o.productCategory = "餐饮";
                o.totalAmount = orders.use(r.p("username"), r.p("code"), price * quantity);
                fill(o, r, "餐饮", b.get("businessName").getAsString(), b.get("phone").getAsString(),
                        p.get("productName").getAsString(), "/images/food-" + p.get("productId").getAsInt() + ".jpg",
                        price, p.get("marketPrice").getAsDouble(), quantity);
                o.fields.put("explain", quantity + "份 · " + r.p("memo") + "人用餐");
                return o;
            }
        }
        return null;
    }

    // ---- entertainment ----

    /** DisportTypeResponse: datas.playList[].{playId, playName}. */
    Object venueTypes(KailiServer.Req r) throws Exception {
        return jk(0, "查询成功", map("playList", fun().getAsJsonArray("types")));
    }

    /** The recommended venues, those whose area or address contains areaName when it is sent. */
    Object recommendVenues(KailiServer.Req r) throws Exception {
        List<Object> businesses = new ArrayList<>();
        for (JsonElement e : fun().getAsJsonArray("venues")) {
            JsonObject v = e.getAsJsonObject();
            String area = r.p("areaName");
            if (v.get("recommend").getAsBoolean() && (area.isEmpty() || v.get("areaName").getAsString().contains(area)
                    || v.get("siteAddress").getAsString().contains(area))) {
                businesses.add(venueRow(r, v));
            }
        }
        return jk(0, "查询成功", map("businesses", businesses, "totalPage", 1));
    }

    /**
     * Venues of typeId within distance metres of latitude/longitude, sorted by priceSort (lowest menu price)
     * or scoreSort, paged by pageIndex/pageSize (default 1/10).
     */
    Object venueList(KailiServer.Req r) throws Exception {
        List<JsonObject> found = new ArrayList<>();
        Comparator<JsonObject> distance = distanceFrom(r);
        for (JsonElement e : fun().getAsJsonArray("venues")) {
            JsonObject v = e.getAsJsonObject();
            if (r.has("typeId") && !v.get("typeId").getAsString().equals(r.p("typeId"))) {
                continue;
            }
            if (r.has("distance") && r.has("latitude") && metres(r, v) > r.i("distance", Integer.MAX_VALUE)) {
                continue;
            }
            found.add(v);
        }
        sort(found, r, "priceSort", Comparator.comparingDouble(v -> minOf(v.getAsJsonArray("menus"), "menuPrice")));
        sort(found, r, "scoreSort", Comparator.comparingDouble(v -> v.get("siteScore").getAsDouble()));
        int size = Math.max(1, r.i("pageSize", 10));
        List<Object> businesses = new ArrayList<>();
        for (JsonObject v : page(found, r.i("pageIndex", 1), size)) {
            businesses.add(venueRow(r, v));
        }
        return jk(0, "查询成功", map("businesses", businesses, "totalPage", (found.size() + size - 1) / size));
    }

    /** DisportDetailResultBean: datas.businessDetail of siteId, recommending two other venues and two restaurants. */
    Object venueDetail(KailiServer.Req r) throws Exception {
        JsonObject v = venue(r.p("siteId"));
        if (v == null) {
            return jk(1, "商户不存在", null);
        }
        int id = v.get("siteId").getAsInt();
        List<Object> menus = new ArrayList<>();
        for (JsonElement e : v.getAsJsonArray("menus")) {
            JsonObject m = e.getAsJsonObject();
            menus.add(map("productId", m.get("productId").getAsInt(),
                    "menuName", m.get("menuName").getAsString(),
                    "menuDescribe", m.get("menuDescribe").getAsString(),
                    "describe", m.get("describe").getAsString(),
                    "menuPrice", m.get("menuPrice").getAsDouble(),
                    "menuOldPrice", m.get("menuOldPrice").getAsString(),
                    "phone", v.get("phone").getAsString(),
                    "productImage", r.origin + "/images/fun-" + m.get("productId").getAsInt() + ".jpg",
                    "refundRule", m.get("refundRule").getAsString()));
        }
        List<Object> infra = new ArrayList<>();
        for (JsonElement e : v.getAsJsonArray("infrastructures")) {
            infra.add(map("name", e.getAsString()));
        }
        List<Object> recommend = new ArrayList<>();
        for (JsonElement e : fun().getAsJsonArray("venues")) {
            JsonObject o = e.getAsJsonObject();
            if (recommend.size() < 2 && o.get("recommend").getAsBoolean() && o.get("siteId").getAsInt() != id) {
                recommend.add(map("businessId", o.get("siteId").getAsInt(), "name", o.get("siteName").getAsString(),
                        "image", images(r, "fun-" + o.get("siteId").getAsInt()),
                        "minPrice", minOf(o.getAsJsonArray("menus"), "menuPrice"),
                        "score", o.get("siteScore").getAsDouble(), "typeTag", "disport"));
            }
        }
        for (JsonObject o : bestRated(food(), 0, 2)) {
            recommend.add(map("businessId", o.get("businessId").getAsInt(), "name", o.get("businessName").getAsString(),
                    "image", images(r, "food-" + o.get("businessId").getAsInt()),
                    "minPrice", minOf(o.getAsJsonArray("products"), "sellPrice"),
                    "score", o.get("score").getAsDouble(), "typeTag", "food"));
        }
        return jk(0, "查询成功", map("businessDetail", map("businessId", id,
                "name", v.get("siteName").getAsString(),
                "address", v.get("siteAddress").getAsString(),
                "businessDiscussCount", v.get("discussCount").getAsString(),
                "businessImages", images(r, "fun-" + id),
                "description", v.get("description").getAsString(),
                "infrastructures", infra,
                "latitude", v.get("latitude").getAsString(),
                "longitude", v.get("longitude").getAsString(),
                "menuList", menus,
                "minPrice", minOf(v.getAsJsonArray("menus"), "menuPrice"),
                "phone", v.get("phone").getAsString(),
                "recommendList", recommend,
                "score", v.get("siteScore").getAsDouble(),
                "typeTag", "disport")));
    }

    /** PerPriceBean: datas.priceJson.price of menu pid on date (yyyy-MM-dd; Saturdays and Sundays cost more). */
    Object menuPrice(KailiServer.Req r) throws Exception {
        Double price = priceOn(r);
        if (price == null) {
            return jk(1, "该日期不可预订", null);
        }
        return jk(0, "查询成功", map("priceJson", map("price", price)));
    }

    /** LinesFillOderBean: money (a String) = the price on date x quantity. */
    Object menuMoney(KailiServer.Req r) throws Exception {
        Double price = priceOn(r);
        if (price == null || r.i("quantity", 0) < 1) {
            Map<String, Object> out = jk(1, "该日期不可预订", null);
            out.put("money", "");
            return out;
        }
        Map<String, Object> out = jk(0, "查询成功", null);
        out.put("money", String.valueOf(price * r.i("quantity", 0)));
        return out;
    }

    /** A venue menu: quantity at the price of date, less the coupon code. */
    Orders.Order venueOrder(KailiServer.Req r) throws Exception {
        Double price = priceOn(r);
        int quantity = r.i("quantity", 0);
        if (price == null || quantity < 1) {
            return null;
        }
        for (JsonElement e : fun().getAsJsonArray("venues")) {
            JsonObject v = e.getAsJsonObject();
            for (JsonElement me : v.getAsJsonArray("menus")) {
                JsonObject m = me.getAsJsonObject();
                if (m.get("productId").getAsString().equals(r.p("pid"))) {
                    Orders.Order o = new Orders.Order();
                    o.productCategory = "娱乐";
                    o.totalAmount = orders.use(r.p("username"), r.p("code"), price * quantity);
                    fill(o, r, "娱乐", v.get("siteName").getAsString(), v.get("phone").getAsString(),
                            m.get("menuName").getAsString(), "/images/fun-" + m.get("productId").getAsInt() + ".jpg",
                            price, m.get("menuOldPrice").getAsDouble(), quantity);
                    o.fields.put("explain", r.p("date") + " · " + quantity + "份");
                    return o;
                }
            }
        }
        return null;
    }

    // ---- helpers ----

    /** The fields the order list and order detail show. */
    private static void fill(Orders.Order o, KailiServer.Req r, String title, String supplier, String supplierPhone,
                             String product, String image, double price, double marketPrice, int quantity) {
        o.fields.put("title", title);
        o.fields.put("supplierName", supplier);
        o.fields.put("supplier", supplier);
        o.fields.put("supplierPhone", supplierPhone);
        o.fields.put("fullName", product);
        o.fields.put("productName", product);
        o.fields.put("productImage", r.origin + image);
        o.fields.put("thumbnail", r.origin + image);
        o.fields.put("price", price);
        o.fields.put("marketPrice", marketPrice);
        o.fields.put("quantity", quantity);
        o.fields.put("date", r.p("date"));
        o.fields.put("contactName", r.p("contactName"));
        o.fields.put("contactMobile", r.p("contactMobile"));
        o.fields.put("memo", r.p("memo"));
    }

    private Double priceOn(KailiServer.Req r) throws Exception {
        Calendar day = Calendar.getInstance();
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            f.setLenient(false);
            day.setTime(f.parse(r.p("date")));
        } catch (ParseException e) {
            return null;
        }
        for (JsonElement e : fun().getAsJsonArray("venues")) {
            for (JsonElement me : e.getAsJsonObject().getAsJsonArray("menus")) {
                JsonObject m = me.getAsJsonObject();
                if (m.get("productId").getAsString().equals(r.p("pid"))) {
                    int dow = day.get(Calendar.DAY_OF_WEEK);
                    boolean weekend = dow == Calendar.SATURDAY || dow == Calendar.SUNDAY;
                    return m.get(weekend ? "weekendPrice" : "menuPrice").getAsDouble();
                }
            }
        }
        return null;
    }

    private static Map<String, Object> venueRow(KailiServer.Req r, JsonObject v) {
        return map("siteId", v.get("siteId").getAsInt(),
                "siteName", v.get("siteName").getAsString(),
                "siteAddress", v.get("siteAddress").getAsString(),
                "sitePrice", minOf(v.getAsJsonArray("menus"), "menuPrice"),
                "siteScore", v.get("siteScore").getAsDouble(),
                "phone", v.get("phone").getAsString(),
                "siteImage", images(r, "fun-" + v.get("siteId").getAsInt()));
    }

    private static JsonObject business(JsonObject data, String id) {
        for (JsonElement e : data.getAsJsonArray("businesses")) {
            if (e.getAsJsonObject().get("businessId").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject venue(String id) throws java.io.IOException {
        for (JsonElement e : fun().getAsJsonArray("venues")) {
            if (e.getAsJsonObject().get("siteId").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Restaurants other than except, best score first, at most n. */
    private static List<JsonObject> bestRated(JsonObject data, int except, int n) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("businesses")) {
            if (e.getAsJsonObject().get("businessId").getAsInt() != except) {
                all.add(e.getAsJsonObject());
            }
        }
        all.sort(Comparator.comparingDouble((JsonObject b) -> b.get("score").getAsDouble()).reversed());
        return all.subList(0, Math.min(n, all.size()));
    }

    private static String typeName(JsonObject data, int typeId) {
        for (JsonElement t : data.getAsJsonArray("types")) {
            if (t.getAsJsonObject().get("id").getAsInt() == typeId) {
                return t.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    private static double minOf(com.google.gson.JsonArray items, String field) {
        double min = Double.MAX_VALUE;
        for (JsonElement e : items) {
            min = Math.min(min, e.getAsJsonObject().get(field).getAsDouble());
        }
        return items.size() == 0 ? 0 : min;
    }

    /** [{source}] pointing at this server's images/NAME.jpg. */
    private static List<Object> images(KailiServer.Req r, String name) {
        List<Object> list = new ArrayList<>();
        list.add(map("source", r.origin + "/images/" + name + ".jpg"));
        return list;
    }

    /** Sorts by the order named in param ("asc" or "desc"), when it is sent. */
    private static void sort(List<JsonObject> list, KailiServer.Req r, String param, Comparator<JsonObject> by) {
        if ("asc".equals(r.p(param))) {
            list.sort(by);
        } else if ("desc".equals(r.p(param))) {
            list.sort(by.reversed());
        }
    }

    private static Comparator<JsonObject> distanceFrom(KailiServer.Req r) {
        return Comparator.comparingDouble(b -> metres(r, b));
    }

    /** Great-circle distance in metres between the request's latitude/longitude and the item. */
    private static double metres(KailiServer.Req r, JsonObject item) {
        double lat1 = Math.toRadians(parse(r.p("latitude")));
        double lat2 = Math.toRadians(item.get("latitude").getAsDouble());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(item.get("longitude").getAsDouble() - parse(r.p("longitude")));
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static double parse(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static <T> List<T> page(List<T> list, int pageIndex, int size) {
        int from = Math.max(0, (pageIndex - 1) * size);
        return from >= list.size() ? new ArrayList<T>() : list.subList(from, Math.min(list.size(), from + size));
    }
}
