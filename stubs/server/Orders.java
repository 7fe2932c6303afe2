// Stand-in for the app's backend: the orders that every area makes, the shared save-order path, the
// order list, details, cancel, delete, receipt and pay parameters, coupon discounts and the screens'
// banners, in memory.
package server;

import com.google.gson.JsonElement;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static server.KailiServer.data;
import static server.KailiServer.jk;
import static server.KailiServer.map;

public class Orders {

    /** Minutes an unpaid order is kept before it is closed. */
    public static final int AUTO_CANCEL_MINUTES = 30;

    /** One order; {@code fields} holds what the order list and detail show (title, supplierName ...). */
    public static class Order {
        public int id;
        public String sn;
        public String username;
        /** 门票, 客房, 特产, 线路, 导游, 租车, or the title 餐饮 / 娱乐 */
        public String productCategory;
        public double totalAmount;
        /** 待支付, 已支付, 交易关闭, 待发货, 待收货, 待评价, 已完成 ... */
        public String orderStatus = "待支付";
        public long createTime = System.currentTimeMillis();
        public final Map<String, Object> fields = new LinkedHashMap<>();

        public String payEndDate() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .format(new Date(createTime + AUTO_CANCEL_MINUTES * 60000L));
        }
    }

    /** Prices an order for one product from the request; returns null when the request can't be sold. */
    public interface Maker {
        Order make(KailiServer.Req r) throws Exception;
    }

    /**
     * A coupon a member holds: DISCOUNT (money is the percent paid), OFFWHENOVER, CASHCOUPON. A null
     * validEndDate ("yyyy-MM-dd") never expires; null pids/categories: no product limit.
     */
    public static class Coupon {
        public String code;
        public String username;
        public int couponId;
        public String couponName;
        public String type;
        public double money;
        public double minimumAmount;
        public String useType = "notLimit";
        public List<String> pids;
        public List<String> categories;
        public String validStartDate;
        public String validEndDate;
        public boolean used;

        public boolean expired() {
            return validEndDate != null && validEndDate.compareTo(today()) < 0;
        }
    }

    public final List<Order> orders = new ArrayList<>();
    public final List<Coupon> coupons = new ArrayList<>();
    /** pid -> the area that sells it through the shared save-order path. */
    private final Map<String, Maker> makers = new LinkedHashMap<>();
    private int nextId = 1;

    Orders(KailiServer s) {
        s.on("order/save-order.jhtml", this::saveOrder);
        s.on("order/orderList.jhtml", this::orderList);
        s.on("order/order-details.jhtml", this::details);
        s.on("specialty/order-details.jhtml", this::specialtyDetails);
        s.on("specialty/sureReceipt.jhtml", this::sureReceipt);
        s.on("order/cancel-order.jhtml", this::cancel);
        s.on("order/delete-order.jhtml", this::delete);
        s.on("order/appPayOrder.jhtml", this::payParams);
        s.on("order/appCartPayOrder.jhtml", this::payParams);
        s.on("ad/adList.jhtml", this::adList);
    }

    /** An area sells product pid through order/save-order.jhtml. */
    public void sells(String pid, Maker maker) {
        makers.put(pid, maker);
    }

    /** Keeps a new order for username and gives it its id and sn. */
    public synchronized Order add(Order o, String username) {
        o.id = nextId++;
        o.sn = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(o.createTime)) + o.id;
        o.username = username;
        orders.add(o);
        return o;
    }

    /** amount less the member's unused coupon code (none, or a threshold not met: amount unchanged). */
    public double discount(String username, String code, double amount) {
        Coupon c = usable(username, code, amount);
        if (c == null) {
            return amount;
        }
        double paid = "DISCOUNT".equals(c.type) ? amount * c.money / 100 : amount - c.money;
        return Math.max(0, Math.round(paid * 100) / 100.0);
    }

    /** The same for an order being made: the coupon that gave a discount is used up. */
    public double use(String username, String code, double amount) {
        double paid = discount(username, code, amount);
        Coupon c = usable(username, code, amount);
        if (c != null) {
            c.used = true;
        }
        return paid;
    }

    private Coupon usable(String username, String code, double amount) {
        for (Coupon c : coupons) {
            if (c.code.equals(code) && c.username.equals(username) && !c.used && !c.expired()
                    && amount >= c.minimumAmount) {
                return c;
            }
        }
        return null;
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** The answer of every order-making path: datas.order.{amount, sn, orderId, autoCancelTime}. */
    public static Map<String, Object> created(Order o) {
        return jk(0, "下单成功", map("order", map("amount", o.totalAmount, "sn", o.sn, "orderId", o.id,
                "autoCancelTime", AUTO_CANCEL_MINUTES)));
    }

    private Object saveOrder(KailiServer.Req r) throws Exception {
        Maker maker = makers.get(r.p("pid"));
        Order o = maker == null ? null : maker.make(r);
        if (o == null) {
            return jk(1, "商品不存在", null);
        }
        o.fields.putIfAbsent("pid", r.p("pid"));
        return created(add(o, r.p("username")));
    }

    /** The member's order by id or sn, with an unpaid order past its time closed; null if none. */
    public synchronized Order find(String username, String orderId, String sn) {
        for (Order o : orders) {
            if (o.username.equals(username) && (String.valueOf(o.id).equals(orderId) || o.sn.equals(sn))) {
                if (o.orderStatus.equals("待支付") && System.currentTimeMillis() > o.createTime + AUTO_CANCEL_MINUTES * 60000L) {
                    o.orderStatus = "交易关闭";
                }
                return o;
            }
        }
        return null;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** datas.orderInfo: what the order was made with, and its sn, status, total and times. */
    private Object details(KailiServer.Req r) {
        Order o = find(r.p("username"), r.p("orderId"), null);
        if (o == null) {
            return jk(1, "订单不存在", null);
        }
        Map<String, Object> info = new LinkedHashMap<>(o.fields);
        info.putAll(map("id", o.id, "sn", o.sn, "orderStatus", o.orderStatus, "totalAmount", o.totalAmount,
                "createDate", time(o.createTime)));
        info.putIfAbsent("productName", o.fields.get("title"));
        return jk(0, "查询成功", map("orderInfo", info));
    }

    /** A specialty order: datas.{orderInfo, expressInfo[], images}. */
    private Object specialtyDetails(KailiServer.Req r) {
        Order o = find(r.p("username"), r.p("orderId"), null);
        if (o == null || !o.productCategory.equals("特产")) {
            return jk(1, "订单不存在", null);
        }
        Map<String, Object> info = new LinkedHashMap<>(o.fields);
        info.putAll(map("sn", o.sn, "orderStatus", o.orderStatus, "totalAmount", o.totalAmount,
                "createDate", time(o.createTime)));
        List<Object> express = new ArrayList<>();
        if (o.orderStatus.equals("待收货") || o.orderStatus.equals("待评价") || o.orderStatus.equals("已完成")) {
            express.add(map("shipperName", "中国邮政"));
        }
        return jk(0, "查询成功", map("orderInfo", info, "expressInfo", express, "images", o.fields.get("productImage")));
    }

    /** Confirms receipt of a shipped order: 待收货 becomes 待评价. */
    private Object sureReceipt(KailiServer.Req r) {
        Order o = find(r.p("username"), r.p("orderId"), null);
        if (o == null || !o.orderStatus.equals("待收货")) {
            return jk(1, o == null ? "订单不存在" : "订单当前不能确认收货", null);
        }
        o.orderStatus = "待评价";
        return jk(0, "确认收货成功", null);
    }

    /** Cancels an unpaid order by sn: it becomes 交易关闭. */
    private Object cancel(KailiServer.Req r) {
        Order o = find(r.p("username"), null, r.p("sn"));
        if (o == null || !o.orderStatus.equals("待支付")) {
            return jk(1, o == null ? "订单不存在" : "订单当前不能取消", null);
        }
        o.orderStatus = "交易关闭";
        return jk(0, "取消成功", null);
    }

    /** Deletes a closed or finished order. */
    private synchronized Object delete(KailiServer.Req r) {
        Order o = find(r.p("username"), r.p("orderId"), null);
        if (o == null || !(o.orderStatus.equals("交易关闭") || o.orderStatus.equals("已完成"))) {
            return jk(1, o == null ? "订单不存在" : "订单当前不能删除", null);
        }
        orders.remove(o);
        return jk(0, "删除成功", null);
    }

    /**
     * The pay parameters of an unpaid order for the plugin chosen (the SDK then takes the payment);
     * code 200 for an order already paid.
     */
    private Object payParams(KailiServer.Req r) throws Exception {
        Order o = find(r.p("username"), null, r.p("sn"));
        if (o == null || o.orderStatus.equals("交易关闭")) {
            return jk(1, o == null ? "订单不存在" : "订单已关闭", null);
        }
        if (!o.orderStatus.equals("待支付")) {
            return jk(200, "订单已支付", null);
        }
        String amount = String.format(Locale.ROOT, "%.2f", o.totalAmount);
        String subject = String.valueOf(o.fields.getOrDefault("productName", o.productCategory));
        String stamp = String.valueOf(System.currentTimeMillis() / 1000);
        if (r.p("paymentPluginId").equals("alipayAppPlugin")) {
            String biz = KailiServer.GSON.toJson(map("out_trade_no", o.sn, "total_amount", amount, "subject", subject,
                    "product_code", "QUICK_MSECURITY_PAY"));
            String order = "app_id=YOUR_ALIPAY_APP_ID&biz_content=" + URLEncoder.encode(biz, "UTF-8")
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + stamp + "&version=1.0";
            return jk(0, "获取成功", map("payJson", map("parameterMap", map("parameterStrEncode", order))));
        }
        if (r.p("paymentPluginId").equals("wxpayAppPlugin")) {
            Map<String, Object> wx = map("appid", "YOUR_WX_APP_ID", "partnerid", "YOUR_WX_MCH_ID",
                    "prepayid", "wx" + o.sn, "package", "Sign=WXPay", "noncestr", md5(o.sn + stamp).substring(0, 16),
                    "timestamp", stamp);
            wx.put("sign", md5(wx.toString()).toUpperCase(Locale.ROOT));
            return jk(0, "获取成功", map("payJson", map("wxParams", wx)));
        }
        return jk(1, "不支持的支付方式", null);
    }

    private static String md5(String s) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** The member's orders of one orderType (all, unpaid, paid, evaluate), newest first, paged. */
    private Object orderList(KailiServer.Req r) {
        List<Object> found = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = find(r.p("username"), String.valueOf(orders.get(i).id), null);
            if (o != null && ofType(o.orderStatus, r.p("orderType"))) {
                Map<String, Object> item = new LinkedHashMap<>(o.fields);
                item.putAll(map("id", o.id, "sn", o.sn, "productCategory", o.productCategory,
                        "totalAmount", o.totalAmount, "orderStatus", o.orderStatus, "payEndDate", o.payEndDate()));
                item.putIfAbsent("title", o.productCategory);
                item.putIfAbsent("fullName", o.fields.get("productName"));
                if (item.get("price") instanceof Number) {   // the list's bean reads a whole number
                    item.put("price", Math.round(((Number) item.get("price")).doubleValue()));
                }
                found.add(item);
            }
        }
        int size = Math.max(1, r.i("pageSize", 10));
        int from = Math.min(found.size(), (Math.max(1, r.i("pageIndex", 1)) - 1) * size);
        return jk(0, "查询成功", map("orderInfo", found.subList(from, Math.min(found.size(), from + size)),
                "totalPages", (found.size() + size - 1) / size));
    }

    private static boolean ofType(String status, String orderType) {
        switch (orderType) {
            case "unpaid":
                return status.equals("待支付");
            case "paid":
                return status.equals("已支付") || status.equals("待发货") || status.equals("待收货") || status.equals("未消费");
            case "evaluate":
                return status.equals("待评价");
            default:
                return true;
        }
    }

    /** Banners by the screen's path key: data.list[].adArray[].imageUrl, from data/banners.json. */
    private Object adList(KailiServer.Req r) throws Exception {
        List<Object> ads = new ArrayList<>();
        JsonElement urls = KailiServer.readData("banners").getAsJsonObject().get(r.p("path"));
        if (urls != null) {
            for (JsonElement url : urls.getAsJsonArray()) {
                ads.add(map("imageUrl", r.origin + "/" + url.getAsString()));
            }
        }
        List<Object> list = new ArrayList<>();
        list.add(map("adArray", ads));
        return data(0, "查询成功", map("list", list));
    }
}
