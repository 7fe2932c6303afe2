// Stand-in for the app's backend: hotels and inns (list with label filters, labels, detail, booking
// information, price, FAQ) from data/hotels.json and data/commonProblems.json; rooms sold through the
// shared save-order path.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static server.KailiServer.admin;
import static server.KailiServer.jk;
import static server.KailiServer.map;

public class Hotels {

    private static final long DAY = 24 * 60 * 60 * 1000L;

    private final KailiServer server;
    private final JsonArray labels;
    private final List<JsonObject> hotels = new ArrayList<>();

    Hotels(KailiServer s) {
        server = s;
        JsonObject data;
        try {
            data = KailiServer.readData("hotels").getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        labels = data.getAsJsonArray("labels");
        for (JsonElement h : data.getAsJsonArray("hotels")) {
            hotels.add(h.getAsJsonObject());
            for (JsonElement room : h.getAsJsonObject().getAsJsonArray("roomTypes")) {
                for (JsonElement p : room.getAsJsonObject().getAsJsonArray("products")) {
                    s.orders.sells(p.getAsJsonObject().get("pid").getAsString(), this::makeOrder);
                }
            }
        }
        s.on("hotel/getHotelList.jhtml", this::list);
        s.on("hotel/hotelLabel.jhtml", r -> jk(0, "查询成功", labels));
        s.on("hotel/hotelDetail.jhtml", this::detail);
        s.on("hotel/hotelOrder.jhtml", this::bookingInfo);
        s.on("hotel/getMoney", this::money);
        s.on("api/commonProblem/list.jhtml", this::commonProblems);
    }

    /** Filters by type, keyword and each label tag sent (values comma-joined), sorts, then pages. */
    Object list(KailiServer.Req r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject h : hotels) {
            if (matches(h, r)) {
                found.add(h);
            }
        }
        String sort = r.p("sort");
        if (sort.startsWith("价格")) {
            found.sort(Comparator.comparingDouble(Hotels::minPrice));
            if (sort.contains("从高到低")) {
                Collections.reverse(found);
            }
        } else if (sort.startsWith("评分")) {
            found.sort(Comparator.comparingDouble((JsonObject h) -> h.get("score").getAsDouble()).reversed());
        }
        int size = Math.max(1, r.i("pageSize", 10));
        int page = Math.max(1, r.i("pageIndex", 1));
        List<Object> rows = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            JsonObject h = found.get(i);
            rows.add(map("id", h.get("id").getAsInt(), "imaUrl", first(r, h.getAsJsonArray("images")),
                    "minPrice", plain(minPrice(h)), "name", str(h, "name"), "score", str(h, "score"),
                    "totalEvaluate", str(h, "totalEvaluate"), "type", str(h, "type")));
        }
        int totalPage = (found.size() + size - 1) / size;
        return jk(0, "查询成功", map("hotels", rows, "currPage", page, "totalPage", totalPage));
    }

    private boolean matches(JsonObject h, KailiServer.Req r) {
        if (!r.p("type").isEmpty() && !r.p("type").equals(str(h, "type"))) {
            return false;
        }
        String key = r.p("searchValue");
        if (!key.isEmpty() && !(str(h, "name") + str(h, "address") + str(h, "brand") + str(h, "trade")
                + str(h, "canton")).contains(key)) {
            return false;
        }
        for (String tag : new String[]{"brand", "trade", "canton", "level"}) {
            if (!r.p(tag).isEmpty() && !Arrays.asList(r.p(tag).split(",")).contains(str(h, tag))) {
                return false;
            }
        }
        if (!r.p("price").isEmpty() && !inAnyRange(minPrice(h), r.p("price"))) {
            return false;
        }
        if (!r.p("distance").isEmpty()) {
            double km = distanceKm(h, r);
            boolean near = false;
            for (String d : r.p("distance").split(",")) {
                near |= km <= number(d, Double.NaN);
            }
            return near;
        }
        return true;
    }

    /** Labels like "150元以下", "150-300元", "600元以上". */
    private static boolean inAnyRange(double price, String values) {
        for (String v : values.split(",")) {
            Matcher m = Pattern.compile("(\\d+)(?:-(\\d+))?").matcher(v);
            if (!m.find()) {
                continue;
            }
            double low = Double.parseDouble(m.group(1));
            double high = m.group(2) != null ? Double.parseDouble(m.group(2)) : low;
            if (v.contains("以下")) {
                low = 0;
            } else if (v.contains("以上")) {
                high = Double.MAX_VALUE;
            }
            if (price >= low && price <= high) {
                return true;
            }
        }
        return false;
    }

    private static double distanceKm(JsonObject h, KailiServer.Req r) {
        double lat1 = Math.toRadians(number(r.p("latitude"), Double.NaN));
        double lat2 = Math.toRadians(h.get("latitude").getAsDouble());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(h.get("longitude").getAsDouble() - number(r.p("longitude"), Double.NaN));
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(a));
    }

    Object detail(KailiServer.Req r) {
        JsonObject h = hotel(r.i("companyId", -1));
        if (h == null) {
            return jk(1, "酒店不存在", null);
        }
        List<Object> roomTypes = new ArrayList<>();
        for (JsonElement e : h.getAsJsonArray("roomTypes")) {
            JsonObject room = e.getAsJsonObject();
            List<Object> products = new ArrayList<>();
            for (JsonElement p : room.getAsJsonArray("products")) {
                JsonObject product = p.getAsJsonObject();
                products.add(map("pid", product.get("pid").getAsInt(), "name", str(product, "name"),
                        "breakfast", str(product, "breakfast"), "refundRule", str(product, "refundRule"),
                        "sellPrice", str(product, "sellPrice"), "image", first(r, room.getAsJsonArray("images"))));
            }
            roomTypes.add(map("title", str(room, "title"), "window", str(room, "window"), "bedType", str(room, "bedType"),
                    "roomTypeImages", sources(r, room.getAsJsonArray("images")), "products", products));
        }
        List<Object> services = new ArrayList<>();
        for (JsonElement s : h.getAsJsonArray("services")) {
            services.add(map("name", s.getAsString()));
        }
        Map<String, Object> hotelDetail = map("companyId", h.get("id").getAsInt(), "name", str(h, "name"),
                "address", str(h, "address"), "phone", str(h, "phone"), "description", str(h, "description"),
                "hotelLevel", str(h, "level"), "latitude", str(h, "latitude"), "longitude", str(h, "longitude"),
                "price", minPrice(h), "totalEvaluate", str(h, "totalEvaluate"),
                "companyImgs", sources(r, h.getAsJsonArray("images")), "specialServices", services,
                "roomTypes", roomTypes);
        // Up to four others of the same type, nearest first.
        List<JsonObject> others = new ArrayList<>();
        for (JsonObject o : hotels) {
            if (o != h && str(o, "type").equals(str(h, "type"))) {
                others.add(o);
            }
        }
        others.sort(Comparator.comparingDouble(o -> Math.hypot(o.get("latitude").getAsDouble() - h.get("latitude").getAsDouble(),
                o.get("longitude").getAsDouble() - h.get("longitude").getAsDouble())));
        List<Object> recommend = new ArrayList<>();
        for (JsonObject o : others.subList(0, Math.min(4, others.size()))) {
            recommend.add(map("companyId", o.get("id").getAsInt(), "companyName", str(o, "name"),
                    "imageUrl", sources(r, o.getAsJsonArray("images")), "minPrice", minPrice(o),
                    "score", o.get("score").getAsDouble()));
        }
        return jk(0, "查询成功", map("hotelDetail", hotelDetail, "recommendList", recommend));
    }

    /** The order screen's booking information: the product, one price per night, the one-room amount. */
    Object bookingInfo(KailiServer.Req r) throws ParseException {
        JsonObject[] found = product(r.p("pid"));
        int nights = nights(r.p("startDate"), r.p("endDate"));
        if (found == null || (r.has("companyId") && r.i("companyId", -1) != found[0].get("id").getAsInt())) {
            return jk(1, "商品不存在", null);
        }
        if (nights < 1) {
            return jk(1, "离店日期须晚于入住日期", null);
        }
        JsonObject product = found[1];
        double price = product.get("sellPrice").getAsDouble();
        List<Object> prices = new ArrayList<>();
        long start = day(r.p("startDate"));
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        for (int i = 0; i < nights; i++) {
            prices.add(map("date", f.format(start + i * DAY), "price", plain(price)));
        }
        return jk(0, "查询成功", map("product", map("pid", str(product, "pid"), "name", str(product, "name"),
                "refundRule", str(product, "refundRule")), "prices", prices, "amount", price * nights));
    }

    /** price x rooms x nights, less the member's coupon when a code is sent. */
    Object money(KailiServer.Req r) throws ParseException {
        JsonObject[] found = product(r.p("pid"));
        int nights = nights(r.p("startDate"), r.p("endDate"));
        int quantity = r.i("quantity", 0);
        if (found == null) {
            return map("code", 1, "message", "商品不存在");
        }
        if (nights < 1 || quantity < 1) {
            return map("code", 1, "message", nights < 1 ? "离店日期须晚于入住日期" : "请选择房间数");
        }
        double amount = found[1].get("sellPrice").getAsDouble() * nights * quantity;
        amount = server.orders.discount(r.p("username"), r.p("code"), amount);
        return map("code", 0, "message", "计算成功", "money", plain(amount));
    }

    /** One room order from the shared save-order path: date, edate, quantity, guests, [code]. */
    Orders.Order makeOrder(KailiServer.Req r) throws ParseException {
        JsonObject[] found = product(r.p("pid"));
        int nights = nights(r.p("date"), r.p("edate"));
        int quantity = r.i("quantity", 0);
        if (found == null || nights < 1 || quantity < 1 || r.p("contactName").isEmpty()) {
            return null;
        }
        JsonObject h = found[0];
        JsonObject product = found[1];
        double price = product.get("sellPrice").getAsDouble();
        double amount = price * nights * quantity;
        String image = first(r, h.getAsJsonArray("images"));
        Orders.Order o = new Orders.Order();
        o.productCategory = "客房";
        o.totalAmount = server.orders.use(r.p("username"), r.p("code"), amount);
        List<Object> guests = new ArrayList<>();
        for (int i = 1; r.has("name_" + i); i++) {
            guests.add(map("name", r.p("name_" + i)));
        }
        o.fields.putAll(map("title", "客房", "supplierName", str(h, "name"), "fullName", str(product, "name"),
                "productName", str(product, "name"), "productImage", image, "thumbnail", image,
                "price", price, "marketPrice", plain(price), "quantity", String.valueOf(quantity),
                "date", r.p("date"), "edate", r.p("edate"), "discount", amount - o.totalAmount,
                "contactName", r.p("contactName"), "contactMobile", r.p("contactMobile"),
                "supplier", str(h, "name"), "supplierPhone", str(h, "phone"), "passengerInfos", guests));
        return o;
    }

    /** Admin-host envelope: data.commonProblems.content[] of the problemType sent. */
    Object commonProblems(KailiServer.Req r) throws IOException {
        JsonElement list = KailiServer.readData("commonProblems").getAsJsonObject().get(r.p("problemType"));
        return admin(0, "查询成功", map("commonProblems", map("content", list == null ? new JsonArray() : list)));
    }

    // ---- catalogue helpers ----

    private JsonObject hotel(int id) {
        for (JsonObject h : hotels) {
            if (h.get("id").getAsInt() == id) {
                return h;
            }
        }
        return null;
    }

    /** {hotel, product} for a pid, or null. */
    private JsonObject[] product(String pid) {
        for (JsonObject h : hotels) {
            for (JsonElement room : h.getAsJsonArray("roomTypes")) {
                for (JsonElement p : room.getAsJsonObject().getAsJsonArray("products")) {
                    if (p.getAsJsonObject().get("pid").getAsString().equals(pid)) {
                        return new JsonObject[]{h, p.getAsJsonObject()};
                    }
                }
            }
        }
        return null;
    }

    private static double minPrice(JsonObject h) {
        double min = Double.MAX_VALUE;
        for (JsonElement room : h.getAsJsonArray("roomTypes")) {
            for (JsonElement p : room.getAsJsonObject().getAsJsonArray("products")) {
                min = Math.min(min, p.getAsJsonObject().get("sellPrice").getAsDouble());
            }
        }
        return min;
    }

    /** Nights between two yyyy-MM-dd dates; 0 when either is missing. */
    private static int nights(String start, String end) throws ParseException {
        if (start.isEmpty() || end.isEmpty()) {
            return 0;
        }
        return (int) Math.round((day(end) - day(start)) / (double) DAY);
    }

    private static long day(String date) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime();
    }

    /** The first image's URL on this server, or "". */
    private static String first(KailiServer.Req r, JsonArray images) {
        return images.size() == 0 ? "" : r.origin + "/" + images.get(0).getAsString();
    }

    /** [{source}] for each image path. */
    private static List<Object> sources(KailiServer.Req r, JsonArray images) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : images) {
            list.add(map("source", r.origin + "/" + e.getAsString()));
        }
        return list;
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String plain(double d) {
        return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
    }

    private static double number(String s, double def) {
        Matcher m = Pattern.compile("-?\\d+(\\.\\d+)?(E-?\\d+)?").matcher(s);
        return m.find() ? Double.parseDouble(m.group()) : def;
    }
}
