// Stand-in for the app's backend: scenic spots and their tickets (list, sight types, detail, order
// preparation, date prices) and the ticket orders sold through the shared save-order path.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static server.KailiServer.jk;
import static server.KailiServer.map;

public class Tickets {

    private final KailiServer server;

    Tickets(KailiServer s) {
        server = s;
        s.on("ticket/list.jhtml", this::list);
        s.on("ticket/sightInfo", this::sightInfo);
        s.on("ticket/ticketProductList.jhtml", this::detail);
        s.on("ticket/ticketOrder.jhtml", this::prepare);
        s.on("ticket/get-date-price.jhtml", this::datePrice);
        try {
            for (JsonElement c : catalogue().getAsJsonArray("companys")) {
                for (JsonElement t : c.getAsJsonObject().getAsJsonArray("types")) {
                    for (JsonElement p : t.getAsJsonObject().getAsJsonArray("products")) {
                        s.orders.sells(p.getAsJsonObject().get("pid").getAsString(), this::order);
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static JsonObject catalogue() throws IOException {
        return KailiServer.readData("tickets").getAsJsonObject();
    }

    /** Filter by sightTypeId and name, sort by salesSort/scoreSort/priceSort, page by pageIndex (0 and 1 are the first page). */
    Object list(KailiServer.Req r) throws IOException {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : catalogue().getAsJsonArray("companys")) {
            JsonObject c = e.getAsJsonObject();
            if (r.has("sightTypeId") && !c.get("sightTypeId").getAsString().equals(r.p("sightTypeId"))) {
                continue;
            }
            if (!r.p("name").isEmpty() && !c.get("name").getAsString().contains(r.p("name"))) {
                continue;
            }
            found.add(c);
        }
        sort(found, r.p("salesSort"), c -> c.get("sales").getAsDouble());
        sort(found, r.p("scoreSort"), c -> c.get("ticketScore").getAsDouble());
        sort(found, r.p("priceSort"), Tickets::minPrice);
        int size = Math.max(1, r.i("pageSize", 10));
        int page = Math.max(1, r.i("pageIndex", 1));
        List<Object> companys = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            JsonObject c = found.get(i);
            companys.add(map("companyId", c.get("companyId").getAsInt(), "name", c.get("name").getAsString(),
                    "price", minPrice(c), "sales", c.get("sales").getAsString(),
                    "sightLevel", c.get("sightLevel").getAsString(), "ticketScore", c.get("ticketScore").getAsDouble(),
                    "companyImgs", new ArrayList<>()));
        }
        return jk(0, "查询成功", map("companys", companys, "currPage", page, "total", found.size()));
    }

    private interface Key {
        double of(JsonObject c);
    }

    private static void sort(List<JsonObject> list, String order, Key key) {
        if ("asc".equals(order) || "desc".equals(order)) {
            Comparator<JsonObject> by = Comparator.comparingDouble(key::of);
            Collections.sort(list, "asc".equals(order) ? by : by.reversed());
        }
    }

    Object sightInfo(KailiServer.Req r) throws IOException {
        JsonObject c = catalogue();
        return jk(0, "查询成功", map("sightTypes", c.get("sightTypes"), "sightLevels", c.get("sightLevels")));
    }

    /** The spot, its ticket types with products, and up to four others, those of the same type first. */
    Object detail(KailiServer.Req r) throws IOException {
        JsonObject c = company(r.p("companyId"));
        if (c == null) {
            return jk(1, "景点不存在", null);
        }
        List<Object> types = new ArrayList<>();
        for (JsonElement t : c.getAsJsonArray("types")) {
            List<Object> products = new ArrayList<>();
            for (JsonElement e : t.getAsJsonObject().getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject();
                products.add(map("pid", p.get("pid").getAsInt(), "name", p.get("name").getAsString(),
                        "minSellPrice", p.get("price").getAsDouble(),
                        "enterSightDelayBook", p.get("enterSightDelayBook").getAsString(),
                        "remind", p.get("remind").getAsString()));
            }
            types.add(map("title", t.getAsJsonObject().get("title").getAsString(), "products", products));
        }
        List<JsonObject> others = new ArrayList<>();
        for (JsonElement e : catalogue().getAsJsonArray("companys")) {
            if (e.getAsJsonObject().get("companyId").getAsInt() != c.get("companyId").getAsInt()) {
                others.add(e.getAsJsonObject());
            }
        }
        final String type = c.get("sightTypeId").getAsString();
        others.sort(Comparator.comparing((JsonObject o) -> !o.get("sightTypeId").getAsString().equals(type))
                .thenComparing(Comparator.comparingDouble((JsonObject o) -> o.get("ticketScore").getAsDouble()).reversed()));
        List<Object> recommend = new ArrayList<>();
        for (JsonObject o : others.subList(0, Math.min(4, others.size()))) {
            recommend.add(map("companyId", o.get("companyId").getAsInt(), "name", o.get("name").getAsString(),
                    "price", minPrice(o), "score", o.get("ticketScore").getAsDouble(), "companyImgs", new ArrayList<>()));
        }
        Map<String, Object> company = map("companyId", c.get("companyId").getAsInt(), "name", c.get("name").getAsString(),
                "address", c.get("address").getAsString(), "phone", c.get("phone").getAsString(),
                "lat", c.get("lat").getAsString(), "lng", c.get("lng").getAsString(),
                "score", c.get("ticketScore").getAsString(), "totalEvaluate", c.get("totalEvaluate").getAsString(),
                "sightLevel", c.get("sightLevel").getAsString(), "businessTime", c.get("businessTime").getAsString(),
                "policy", c.get("policy").getAsString(), "description", c.get("description").getAsString(),
                "price", minPrice(c), "isEnshrine", false, "companyImgs", new ArrayList<>(), "companyTypes", types);
        return jk(0, "查询成功", map("company", company, "recommend", recommend));
    }

    /** What the order form needs to know of product pid of company companyId (which traveller details it asks). */
    Object prepare(KailiServer.Req r) throws IOException {
        JsonObject c = company(r.p("companyId"));
        JsonObject p = c == null ? null : product(c, r.p("pid"));
        if (p == null) {
            return jk(1, "门票不存在", null);
        }
        return jk(0, "查询成功", map("username", r.p("username"), "product", map(
                "pid", p.get("pid").getAsInt(), "companyId", c.get("companyId").getAsString(),
                "name", p.get("name").getAsString(), "sellPrice", p.get("price").getAsString(),
                "marketPrice", p.get("marketPrice").getAsDouble(),
                "needContactInfo", p.get("needContactInfo").getAsString(),
                "needPassengerInfo", p.get("needPassengerInfo").getAsString(),
                "enterSightDelayBook", p.get("enterSightDelayBook").getAsString(),
                "remind", p.get("remind").getAsString(), "minDate", day(new Date()))));
    }

    Object datePrice(KailiServer.Req r) throws IOException {
        JsonObject p = product(r.p("pid"));
        if (p == null) {
            return jk(1, "门票不存在", null);
        }
        Double price = priceOn(p, r.p("date"));
        if (price == null) {
            return jk(1, "请选择今天或以后的游玩日期", null);
        }
        return jk(0, "查询成功", map("prices", map("date", r.p("date"), "price", price)));
    }

    /** A ticket order: the date's price x quantity, less the member's coupon; null when it can't be sold. */
    Orders.Order order(KailiServer.Req r) throws IOException {
        JsonObject p = product(r.p("pid"));
        Double price = p == null ? null : priceOn(p, r.p("date"));
        int quantity = r.i("quantity", 0);
        if (price == null || quantity < 1 || r.p("contactName").isEmpty() || r.p("contactMobile").isEmpty()) {
            return null;
        }
        JsonObject c = companyOf(r.p("pid"));
        double amount = price * quantity;
        Orders.Order o = new Orders.Order();
        o.productCategory = "门票";
        o.totalAmount = server.orders.use(r.p("username"), r.p("code"), amount);
        o.fields.put("title", c.get("name").getAsString());
        o.fields.put("fullName", p.get("name").getAsString());
        o.fields.put("productName", p.get("name").getAsString());
        o.fields.put("supplierName", c.get("name").getAsString());
        o.fields.put("supplier", c.get("name").getAsString());
        o.fields.put("supplierPhone", c.get("phone").getAsString());
        o.fields.put("productImage", "");
        o.fields.put("pid", p.get("pid").getAsInt());
        o.fields.put("companyId", c.get("companyId").getAsInt());
        o.fields.put("price", price);
        o.fields.put("marketPrice", p.get("marketPrice").getAsString());
        o.fields.put("quantity", quantity);
        o.fields.put("date", r.p("date"));
        o.fields.put("discount", Math.round((amount - o.totalAmount) * 100) / 100.0);
        o.fields.put("contactName", r.p("contactName"));
        o.fields.put("contactMobile", r.p("contactMobile"));
        o.fields.put("contactIdcard", r.p("credentials_1"));
        List<Object> passengers = new ArrayList<>();
        for (int i = 1; r.has("name_" + i); i++) {
            passengers.add(map("name", r.p("name_" + i), "credentials", r.p("credentials_" + i),
                    "defined1", r.p("mobile_" + i)));
        }
        o.fields.put("passengerInfos", passengers);
        return o;
    }

    /** The product's price on a yyyy-MM-dd day from today on (weekends at weekendPrice); null for another day. */
    private static Double priceOn(JsonObject p, String date) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        f.setLenient(false);
        Calendar day = Calendar.getInstance();
        try {
            day.setTime(f.parse(date));
        } catch (ParseException e) {
            return null;
        }
        if (!date.matches("\\d{4}-\\d{2}-\\d{2}") || date.compareTo(day(new Date())) < 0) {
            return null;
        }
        int dow = day.get(Calendar.DAY_OF_WEEK);
        boolean weekend = dow == Calendar.SATURDAY || dow == Calendar.SUNDAY;
        return p.get(weekend ? "weekendPrice" : "price").getAsDouble();
    }

    private static String day(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd").format(d);
    }

    /** The lowest price of the spot's products: the "from" price of the lists. */
    private static double minPrice(JsonObject c) {
        double min = Double.MAX_VALUE;
        for (JsonElement t : c.getAsJsonArray("types")) {
            for (JsonElement p : t.getAsJsonObject().getAsJsonArray("products")) {
                min = Math.min(min, p.getAsJsonObject().get("price").getAsDouble());
            }
        }
        return min;
    }

    private static JsonObject company(String companyId) throws IOException {
        for (JsonElement e : catalogue().getAsJsonArray("companys")) {
            if (e.getAsJsonObject().get("companyId").getAsString().equals(companyId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject product(JsonObject c, String pid) {
        for (JsonElement t : c.getAsJsonArray("types")) {
            for (JsonElement p : t.getAsJsonObject().getAsJsonArray("products")) {
                if (p.getAsJsonObject().get("pid").getAsString().equals(pid)) {
                    return p.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject product(String pid) throws IOException {
        JsonObject c = companyOf(pid);
        return c == null ? null : product(c, pid);
    }

    private static JsonObject companyOf(String pid) throws IOException {
        for (JsonElement e : catalogue().getAsJsonArray("companys")) {
            if (product(e.getAsJsonObject(), pid) != null) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
