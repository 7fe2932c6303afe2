// Stand-in for the app's backend: the orders that every area makes, the shared save-order path,
// coupon discounts and the screens' banners, in memory.
package server;

import com.google.gson.JsonElement;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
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

    /** A coupon a member holds: DISCOUNT (money is the percent paid), OFFWHENOVER, CASHCOUPON. */
    public static class Coupon {
        public String code;
        public String username;
        public String couponName;
        public String type;
        public double money;
        public double minimumAmount;
        public boolean used;
    }

    public final List<Order> orders = new ArrayList<>();
    public final List<Coupon> coupons = new ArrayList<>();
    /** pid -> the area that sells it through the shared save-order path. */
    private final Map<String, Maker> makers = new LinkedHashMap<>();
    private int nextId = 1;

    Orders(KailiServer s) {
        s.on("order/save-order.jhtml", this::saveOrder);
        s.on("order/orderList.jhtml", this::orderList);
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
        for (Coupon c : coupons) {
            if (c.code.equals(code) && c.username.equals(username) && !c.used && amount >= c.minimumAmount) {
                double paid = "DISCOUNT".equals(c.type) ? amount * c.money / 100 : amount - c.money;
                return Math.max(0, Math.round(paid * 100) / 100.0);
            }
        }
        return amount;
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
        return created(add(o, r.p("username")));
    }

    /** The member's orders of one orderType (all, unpaid, paid, evaluate), newest first, paged. */
    private Object orderList(KailiServer.Req r) {
        List<Object> found = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.username.equals(r.p("username")) && ofType(o.orderStatus, r.p("orderType"))) {
                Map<String, Object> item = new LinkedHashMap<>(o.fields);
                item.putAll(map("id", o.id, "sn", o.sn, "productCategory", o.productCategory,
                        "totalAmount", o.totalAmount, "orderStatus", o.orderStatus, "payEndDate", o.payEndDate()));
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
