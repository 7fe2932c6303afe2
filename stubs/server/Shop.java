// Stand-in for the app's backend: the specialty shop (catalogue, freight, buy-now orders), each member's
// cart and shipping addresses, and the province/city lists; catalogue from data/shop.json and data/shopAreas.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import static server.KailiServer.jk;
import static server.KailiServer.map;

public class Shop {

    /** A shipping address; areaId is a city code of data/shopAreas.json. */
    public static class Address {
        public int id;
        public String consignee;
        public String phone;
        public String zipCode;
        public int areaId;
        public String areaName;
        public String address;
    }

    /** One cart line: a product's specification and its quantity. */
    public static class CartItem {
        public int itemId;
        public int pid;
        public String specification;
        public int quantity;
    }

    private final KailiServer server;
    /** username -> addresses; the first one is the default. */
    private final Map<String, List<Address>> addresses = new HashMap<>();
    private final Map<String, List<CartItem>> carts = new HashMap<>();
    private int nextAddressId = 1;
    private int nextItemId = 1;

    Shop(KailiServer s) {
        server = s;
        s.on("specialty/list.jhtml", this::list);
        s.on("specialty/view.jhtml", this::view);
        s.on("specialty/specialtyOrder.jhtml", this::prepare);
        s.on("specialty/get-freight.jhtml", this::freight);
        s.on("specialty/save-order.jhtml", this::saveOrder);
        s.on("cart/add.jhtml", this::cartAdd);
        s.on("cart/list.jhtml", this::cartList);
        s.on("cart/cartCount.jhtml", this::cartCount);
        s.on("cart/delete.jhtml", this::cartDelete);
        s.on("cart/order-info.jhtml", this::orderInfo);
        s.on("cart/cartCalculate.jhtml", this::cartCalculate);
        s.on("cart/save-order.jhtml", this::cartSaveOrder);
        s.on("area/provinceList.jhtml", this::provinces);
        s.on("area/cityList.jhtml", this::cities);
        s.on("user/receiver", this::receivers);
        s.on("user/add-receiver", this::addReceiver);
        s.on("user/edit-receiver", this::editReceiver);
    }

    // ---- catalogue ----

    /** Products of clazz (all when empty) whose name or selling point holds searchValue, sorted and paged. */
    Object list(KailiServer.Req r) throws IOException {
        String clazz = r.p("clazz");
        String keyword = r.p("searchValue").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : products()) {
            JsonObject p = e.getAsJsonObject();
            boolean inClass = clazz.isEmpty() || p.getAsJsonArray("clazz").contains(new JsonPrimitive(r.i("clazz", -1)));
            boolean matches = keyword.isEmpty() || p.get("name").getAsString().contains(keyword)
                    || p.get("sellingPoint").getAsString().contains(keyword);
            if (inClass && matches) {
                found.add(p);
            }
        }
        Comparator<JsonObject> order = null;
        if (r.has("priceSort")) {
            order = Comparator.comparingDouble(Shop::sellPrice);
            order = "desc".equals(r.p("priceSort")) ? order.reversed() : order;
        } else if (r.has("salesSort")) {
            order = Comparator.comparingInt(p -> p.get("sales").getAsInt());
            order = "desc".equals(r.p("salesSort")) ? order.reversed() : order;
        }
        if (order != null) {
            found.sort(order);
        }
        int size = Math.max(1, r.i("pageSize", 10));
        int from = (Math.max(1, r.i("pageIndex", 1)) - 1) * size;
        List<Object> page = new ArrayList<>();
        for (int i = from; i < Math.min(found.size(), from + size); i++) {
            JsonObject p = found.get(i);
            page.add(map("pid", p.get("pid").getAsInt(), "name", p.get("name").getAsString(), "productImage", "",
                    "sales", p.get("sales").getAsInt(), "score", p.get("score").getAsString(),
                    "sellPrice", sellPrice(p), "sellingPoint", p.get("sellingPoint").getAsString()));
        }
        return jk(0, "查询成功", map("product", page));
    }

    /** A product with its specifications and up to four best-selling products of its classes. */
    Object view(KailiServer.Req r) throws IOException {
        JsonObject p = product(r.i("pid", 0));
        if (p == null) {
            return jk(1, "商品不存在", null);
        }
        List<Object> images = new ArrayList<>();
        images.add(map("source", ""));
        List<JsonObject> related = new ArrayList<>();
        for (JsonElement e : products()) {
            JsonObject o = e.getAsJsonObject();
            if (o != p && shareClass(o, p)) {
                related.add(o);
            }
        }
        related.sort(Comparator.comparingInt((JsonObject o) -> o.get("sales").getAsInt()).reversed());
        List<Object> recommend = new ArrayList<>();
        for (JsonObject o : related.subList(0, Math.min(4, related.size()))) {
            recommend.add(map("pid", o.get("pid").getAsString(), "name", o.get("name").getAsString(),
                    "productImage", "", "score", o.get("score").getAsString(), "sellPrice", String.valueOf(sellPrice(o))));
        }
        JsonObject local = p.getAsJsonObject("freight").getAsJsonObject("local");
        return jk(0, "查询成功", map("pid", p.get("pid").getAsInt(), "productJson", map(
                "name", p.get("name").getAsString(),
                "price", sellPrice(p),
                "sales", p.get("sales").getAsString(),
                "memo", p.get("memo").getAsString(),
                "expressFee", local.get("price").getAsDouble(),
                "startAreaCity", p.get("startAreaCity").getAsString(),
                "areaCity", p.get("startAreaCity").getAsString(),
                "refundInfo", p.get("refundInfo").getAsString(),
                "productImages", images,
                "sku", p.get("sku")), "recommendList", recommend));
    }

    /** Buy-now form: the chosen specification and the member's default address (null when none). */
    Object prepare(KailiServer.Req r) throws IOException {
        JsonObject p = product(r.i("pid", 0));
        JsonObject sku = p == null ? null : sku(p, r.p("specification"));
        if (sku == null) {
            return jk(1, "商品不存在", null);
        }
        List<Address> list = addresses.get(r.p("username"));
        Object receiver = list == null || list.isEmpty() ? null : receiver(list.get(0));
        return jk(0, "查询成功", map("productJson", map("name", p.get("name").getAsString(),
                "title", sku.get("title").getAsString(), "price", sku.get("price").getAsDouble(),
                "minBuyNum", p.get("minBuyNum").getAsInt(), "maxBuyNum", sku.get("maxBuyNum").getAsInt(),
                "productImage", ""), "receiver", receiver));
    }

    /** The product's freight rule for the address's province: first piece, then per continueNum pieces. */
    Object freight(KailiServer.Req r) throws IOException {
        JsonObject p = product(r.i("pid", 0));
        if (p == null) {
            return jk(1, "商品不存在", null);
        }
        JsonObject rule = rule(p, r.i("areaId", 0));
        if (rule == null) {
            return jk(1, "请选择地址", null);
        }
        return jk(0, "查询成功", map("price", rule.get("price").getAsDouble(),
                "continuePrice", rule.get("continuePrice").getAsDouble(), "continueNum", rule.get("continueNum").getAsInt()));
    }

    /** Buy now: goods (less the coupon) plus freight to the address, kept in the shared order store. */
    Object saveOrder(KailiServer.Req r) throws IOException {
        String username = r.p("username");
        if (server.accounts.user(username) == null) {
            return jk(1, "请先登录", null);
        }
        JsonObject line = new JsonObject();
        line.addProperty("id", r.p("pid"));
        line.addProperty("specification", r.p("specification"));
        line.addProperty("quantity", r.p("quantity"));
        line.addProperty("areaId", r.p("areaId"));
        line.addProperty("contactName", r.p("contactName"));
        line.addProperty("contactPhone", r.p("contactMobile"));
        line.addProperty("contactAddress", r.p("contactPostal"));
        line.addProperty("memo", r.p("memo"));
        JsonArray lines = new JsonArray();
        lines.add(line);
        Object out = order(username, lines, r.p("code"));
        return out instanceof Orders.Order ? Orders.created((Orders.Order) out) : out;
    }

    // ---- cart ----

    /** Changes the quantity of a line by the quantity sent (negative lowers it; zero or less removes it). */
    Object cartAdd(KailiServer.Req r) throws IOException {
        String username = r.p("username");
        if (server.accounts.user(username) == null) {
            return jk(1, "请先登录", null);
        }
        JsonObject p = product(r.i("pid", 0));
        JsonObject sku = p == null ? null : sku(p, r.p("specification"));
        int delta = r.i("quantity", 0);
        if (sku == null || delta == 0) {
            return jk(1, "商品不存在", null);
        }
        List<CartItem> cart = cart(username);
        CartItem item = null;
        for (CartItem c : cart) {
            if (c.pid == p.get("pid").getAsInt() && c.specification.equals(sku.get("specification").getAsString())) {
                item = c;
            }
        }
        int quantity = (item == null ? 0 : item.quantity) + delta;
        int max = sku.get("maxBuyNum").getAsInt();
        if (quantity > max) {
            return jk(1, "最多只能买" + max + "个", null);
        }
        if (quantity <= 0) {
            cart.remove(item);
            return jk(0, "已移出购物车", null);
        }
        if (item == null) {
            item = new CartItem();
            item.itemId = nextItemId++;
            item.pid = p.get("pid").getAsInt();
            item.specification = sku.get("specification").getAsString();
            cart.add(item);
        }
        item.quantity = Math.max(quantity, p.get("minBuyNum").getAsInt());
        return jk(0, "加入购物车成功", map("itemId", item.itemId, "quantity", item.quantity));
    }

    Object cartList(KailiServer.Req r) throws IOException {
        String username = r.p("username");
        if (server.accounts.user(username) == null) {
            return jk(1, "请先登录", null);
        }
        List<CartItem> cart = cart(username);
        int size = Math.max(1, r.i("pageSize", 10));
        int from = (Math.max(1, r.i("pageIndex", 1)) - 1) * size;
        List<Object> page = new ArrayList<>();
        for (int i = from; i < Math.min(cart.size(), from + size); i++) {
            CartItem c = cart.get(i);
            JsonObject p = product(c.pid);
            JsonObject sku = sku(p, c.specification);
            page.add(map("itemId", c.itemId, "pid", c.pid, "PName", p.get("name").getAsString(),
                    "price", sku.get("price").getAsDouble(), "quantity", c.quantity, "title", sku.get("title").getAsString(),
                    "image", "", "specification", c.specification, "category", "特产",
                    "minBuyNum", p.get("minBuyNum").getAsInt(), "maxBuyNum", sku.get("maxBuyNum").getAsInt()));
        }
        return jk(0, "查询成功", map("specialtys", page));
    }

    /** Total of the lines sent in cartData: catalogue price x quantity. */
    Object cartCount(KailiServer.Req r) throws IOException {
        if (server.accounts.user(r.p("username")) == null) {
            return jk(1, "请先登录", null);
        }
        double amount = 0;
        for (JsonElement e : jsonArray(r.p("cartData"))) {
            JsonObject sku = lineSku(e.getAsJsonObject());
            if (sku == null) {
                return jk(1, "商品不存在", null);
            }
            amount += sku.get("price").getAsDouble() * number(e.getAsJsonObject(), "quantity");
        }
        return jk(0, "查询成功", map("amount", round(amount)));
    }

    Object cartDelete(KailiServer.Req r) {
        String username = r.p("username");
        if (server.accounts.user(username) == null) {
            return jk(1, "请先登录", null);
        }
        List<String> ids = r.params.get("itemIds");
        int removed = 0;
        for (Iterator<CartItem> it = cart(username).iterator(); it.hasNext(); ) {
            if (ids != null && ids.contains(String.valueOf(it.next().itemId))) {
                it.remove();
                removed++;
            }
        }
        return removed == 0 ? jk(1, "请选择要删除的商品", null) : jk(0, "删除成功", null);
    }

    /** The chosen lines (itemIds "3,7"), each with the member's default address. */
    Object orderInfo(KailiServer.Req r) throws IOException {
        String username = r.p("username");
        if (server.accounts.user(username) == null) {
            return jk(1, "请先登录", null);
        }
        List<Address> list = addresses.get(username);
        if (list == null || list.isEmpty()) {
            return jk(1, "请先添加收货地址", null);
        }
        List<Object> lines = new ArrayList<>();
        for (String id : r.p("itemIds").split(",")) {
            CartItem item = null;
            for (CartItem c : cart(username)) {
                if (id.trim().equals(String.valueOf(c.itemId))) {
                    item = c;
                }
            }
            if (item == null) {
                return jk(1, "购物车中没有该商品", null);
            }
            lines.add(map("itemId", item.itemId, "pid", item.pid, "quantity", item.quantity,
                    "specification", item.specification, "receiver", receiver(list.get(0))));
        }
        return jk(0, "查询成功", map("specialtys", lines));
    }

    /** Goods amount, freight of each line to its areaId, and their sum. */
    Object cartCalculate(KailiServer.Req r) throws IOException {
        if (server.accounts.user(r.p("username")) == null) {
            return jk(1, "请先登录", null);
        }
        double amount = 0;
        double deliverFee = 0;
        for (JsonElement e : jsonArray(r.p("cartData"))) {
            JsonObject line = e.getAsJsonObject();
            JsonObject sku = lineSku(line);
            if (sku == null) {
                return jk(1, "商品不存在", null);
            }
            int quantity = number(line, "quantity");
            JsonObject rule = rule(product(number(line, "id")), number(line, "areaId"));
            if (rule == null) {
                return jk(1, "请选择收货地址", null);
            }
            amount += sku.get("price").getAsDouble() * quantity;
            deliverFee += fee(rule, quantity);
        }
        return jk(0, "查询成功", map("amount", round(amount), "deliverFee", round(deliverFee),
                "totalAmount", round(amount + deliverFee)));
    }

    /** Checkout: one order for the lines of orderData; those lines leave the cart. */
    Object cartSaveOrder(KailiServer.Req r) throws IOException {
        String username = r.p("username");
        if (server.accounts.user(username) == null) {
            return jk(1, "请先登录", null);
        }
        JsonArray lines = jsonArray(r.p("orderData"));
        Object out = order(username, lines, r.p("code"));
        if (!(out instanceof Orders.Order)) {
            return out;
        }
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            String spec = lineSku(line).get("specification").getAsString();
            cart(username).removeIf(c -> c.pid == number(line, "id") && c.specification.equals(spec));
        }
        Orders.Order o = (Orders.Order) out;
        return jk(0, "下单成功", map("sn", o.sn, "id", o.id, "autoCancelTime", Orders.AUTO_CANCEL_MINUTES));
    }

    /**
     * Checks and prices lines {id, specification, quantity, areaId, contactName, contactPhone, contactAddress, memo}
     * and keeps the order; returns the order, or the error answer.
     */
    private Object order(String username, JsonArray lines, String couponCode) throws IOException {
        if (lines.size() == 0) {
            return jk(1, "请选择商品", null);
        }
        double goods = 0;
        double deliverFee = 0;
        StringBuilder explain = new StringBuilder();
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            JsonObject sku = lineSku(line);
            if (sku == null) {
                return jk(1, "商品不存在", null);
            }
            JsonObject p = product(number(line, "id"));
            int quantity = number(line, "quantity");
            if (quantity < p.get("minBuyNum").getAsInt()) {
                return jk(1, "最少购买" + p.get("minBuyNum").getAsInt() + "个", null);
            }
            if (quantity > sku.get("maxBuyNum").getAsInt()) {
                return jk(1, "最多只能买" + sku.get("maxBuyNum").getAsInt() + "个", null);
            }
            JsonObject rule = rule(p, number(line, "areaId"));
            if (rule == null) {
                return jk(1, "请选择收货地址", null);
            }
            if (text(line, "contactName").isEmpty()) {
                return jk(1, "收货人不能为空", null);
            }
            if (!text(line, "contactPhone").matches("1\\d{10}")) {
                return jk(1, "手机号格式不正确", null);
            }
            goods += sku.get("price").getAsDouble() * quantity;
            deliverFee += fee(rule, quantity);
            explain.append(explain.length() == 0 ? "" : "；").append(p.get("name").getAsString())
                    .append(" ").append(sku.get("title").getAsString()).append("×").append(quantity);
        }
        double paid = couponCode.isEmpty() ? goods : server.orders.use(username, couponCode, goods);
        JsonObject first = lines.get(0).getAsJsonObject();
        JsonObject p = product(number(first, "id"));
        Orders.Order o = new Orders.Order();
        o.productCategory = "特产";
        o.totalAmount = round(paid + deliverFee);
        o.fields.put("title", p.get("name").getAsString() + (lines.size() > 1 ? "等" + lines.size() + "件商品" : ""));
        o.fields.put("explain", explain.toString());
        o.fields.put("productImage", "");
        o.fields.put("supplierName", p.get("supplier").getAsString());
        o.fields.put("productName", p.get("name").getAsString());
        o.fields.put("quantity", first.get("quantity").getAsString());
        o.fields.put("price", lineSku(first).get("price").getAsDouble());
        o.fields.put("specific", lineSku(first).get("title").getAsString());
        o.fields.put("consignee", text(first, "contactName"));
        o.fields.put("mobile", text(first, "contactPhone"));
        o.fields.put("address", text(first, "contactAddress"));
        o.fields.put("deliverFee", String.valueOf(round(deliverFee)));
        o.fields.put("discount", round(goods - paid));
        o.fields.put("memo", text(first, "memo"));
        return server.orders.add(o, username);
    }

    // ---- areas and addresses ----

    Object provinces(KailiServer.Req r) throws IOException {
        List<Object> area = new ArrayList<>();
        for (JsonElement e : provinceList()) {
            area.add(map("code", e.getAsJsonObject().get("code").getAsInt(), "value", e.getAsJsonObject().get("value").getAsString()));
        }
        return jk(0, "查询成功", map("area", area));
    }

    Object cities(KailiServer.Req r) throws IOException {
        for (JsonElement e : provinceList()) {
            JsonObject province = e.getAsJsonObject();
            if (province.get("code").getAsInt() == r.i("provinceCode", -1)) {
                List<Object> area = new ArrayList<>();
                area.add(map("code", province.get("code").getAsInt(), "value", province.get("value").getAsString(),
                        "cities", province.get("cities")));
                return jk(0, "查询成功", map("area", area));
            }
        }
        return jk(1, "暂无数据", null);
    }

    Object receivers(KailiServer.Req r) {
        if (server.accounts.user(r.p("username")) == null) {
            return jk(1, "请先登录", null);
        }
        List<Object> list = new ArrayList<>();
        List<Address> kept = addresses.get(r.p("username"));
        for (Address a : kept == null ? new ArrayList<Address>() : kept) {
            list.add(receiver(a));
        }
        return jk(0, "查询成功", map("receiver", list));
    }

    Object addReceiver(KailiServer.Req r) throws IOException {
        String username = r.p("username");
        if (server.accounts.user(username) == null) {
            return jk(1, "请先登录", null);
        }
        Address a = new Address();
        Object error = fill(a, r);
        if (error != null) {
            return error;
        }
        a.id = nextAddressId++;
        List<Address> list = addresses.get(username);
        if (list == null) {
            addresses.put(username, list = new ArrayList<>());
        }
        list.add(a);
        return jk(0, "新增地址成功", map("id", a.id));
    }

    Object editReceiver(KailiServer.Req r) throws IOException {
        List<Address> list = addresses.get(r.p("username"));
        for (Address a : list == null ? new ArrayList<Address>() : list) {
            if (String.valueOf(a.id).equals(r.p("id"))) {
                Address edited = new Address();
                Object error = fill(edited, r);
                if (error != null) {
                    return error;
                }
                edited.id = a.id;
                list.set(list.indexOf(a), edited);
                return jk(0, "修改地址成功", map("id", a.id));
            }
        }
        return jk(1, "地址不存在", null);
    }

    /** Checks the form and fills a; areaName is the province and city of areaId. Returns the error answer or null. */
    private Object fill(Address a, KailiServer.Req r) throws IOException {
        if (r.p("consignee").trim().isEmpty()) {
            return jk(1, "收货人不能为空", null);
        }
        if (!r.p("phone").matches("1\\d{10}")) {
            return jk(1, "手机号格式不正确", null);
        }
        if (!r.p("zipCode").matches("\\d{6}")) {
            return jk(1, "邮编格式不正确", null);
        }
        String areaName = areaName(r.i("areaId", 0));
        if (areaName == null) {
            return jk(1, "请选择所在地区", null);
        }
        if (r.p("address").trim().isEmpty()) {
            return jk(1, "详细地址不能为空", null);
        }
        a.consignee = r.p("consignee").trim();
        a.phone = r.p("phone");
        a.zipCode = r.p("zipCode");
        a.areaId = r.i("areaId", 0);
        a.areaName = areaName;
        a.address = r.p("address").trim();
        return null;
    }

    // ---- helpers ----

    private static Map<String, Object> receiver(Address a) {
        return map("id", a.id, "consignee", a.consignee, "phone", a.phone, "areaId", a.areaId,
                "areaName", a.areaName, "address", a.address, "zipCode", a.zipCode);
    }

    private List<CartItem> cart(String username) {
        List<CartItem> cart = carts.get(username);
        if (cart == null) {
            carts.put(username, cart = new ArrayList<>());
        }
        return cart;
    }

    private static JsonArray products() throws IOException {
        return KailiServer.readData("shop").getAsJsonObject().getAsJsonArray("products");
    }

    private static JsonObject product(int pid) throws IOException {
        for (JsonElement e : products()) {
            if (e.getAsJsonObject().get("pid").getAsInt() == pid) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The specification of p; an empty one means its first. */
    private static JsonObject sku(JsonObject p, String specification) {
        for (JsonElement e : p.getAsJsonArray("sku")) {
            if (specification.isEmpty() || e.getAsJsonObject().get("specification").getAsString().equals(specification)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject lineSku(JsonObject line) throws IOException {
        JsonObject p = product(number(line, "id"));
        return p == null ? null : sku(p, text(line, "specification"));
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private static int number(JsonObject o, String name) {
        try {
            return Integer.parseInt(text(o, name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double sellPrice(JsonObject p) {
        double min = Double.MAX_VALUE;
        for (JsonElement e : p.getAsJsonArray("sku")) {
            min = Math.min(min, e.getAsJsonObject().get("price").getAsDouble());
        }
        return min;
    }

    private static boolean shareClass(JsonObject a, JsonObject b) {
        for (JsonElement c : a.getAsJsonArray("clazz")) {
            if (b.getAsJsonArray("clazz").contains(c)) {
                return true;
            }
        }
        return false;
    }

    private static JsonArray provinceList() throws IOException {
        return KailiServer.readData("shopAreas").getAsJsonObject().getAsJsonArray("provinces");
    }

    /** The province of city areaId, or null. */
    private static JsonObject province(int areaId) throws IOException {
        for (JsonElement e : provinceList()) {
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("cities")) {
                if (c.getAsJsonObject().get("code").getAsInt() == areaId) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static String areaName(int areaId) throws IOException {
        JsonObject province = province(areaId);
        if (province == null) {
            return null;
        }
        for (JsonElement c : province.getAsJsonArray("cities")) {
            if (c.getAsJsonObject().get("code").getAsInt() == areaId) {
                return province.get("value").getAsString() + c.getAsJsonObject().get("value").getAsString();
            }
        }
        return null;
    }

    /** p's freight rule to city areaId: "local" inside the shop's province, else "remote"; null for no such city. */
    private static JsonObject rule(JsonObject p, int areaId) throws IOException {
        JsonObject province = province(areaId);
        if (province == null) {
            return null;
        }
        int origin = KailiServer.readData("shop").getAsJsonObject().get("originProvince").getAsInt();
        return p.getAsJsonObject("freight").getAsJsonObject(province.get("code").getAsInt() == origin ? "local" : "remote");
    }

    /** First piece at price, then continuePrice for each full continueNum pieces after it. */
    private static double fee(JsonObject rule, int quantity) {
        int continueNum = rule.get("continueNum").getAsInt();
        double fee = rule.get("price").getAsDouble();
        return continueNum > 0 ? fee + (quantity - 1) / continueNum * rule.get("continuePrice").getAsDouble() : fee;
    }

    /** cartData/orderData: a JSON array the app URL-encodes once more before the request encodes it. */
    private static JsonArray jsonArray(String value) throws IOException {
        String s = value.trim();
        if (!s.startsWith("[")) {
            s = URLDecoder.decode(s, "UTF-8");
        }
        return s.isEmpty() ? new JsonArray() : JsonParser.parseString(s).getAsJsonArray();
    }

    private static double round(double money) {
        return Math.round(money * 100) / 100.0;
    }
}
