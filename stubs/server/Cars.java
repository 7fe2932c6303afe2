// Stand-in for the app's backend: car rental (stores, cars, filters, details, reviews, car orders),
// the rental terms and the scenic shuttle-bus timetable, from data/cars.json and data/shuttles.json.
package server;

import com.google.gson.JsonElement;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static server.KailiServer.admin;
import static server.KailiServer.jk;
import static server.KailiServer.map;

public class Cars {

    static class Catalogue {
        List<Store> stores;
        List<Named> brands;
        List<Named> types;
        List<Car> cars;
        String remind;
        List<Comment> comments;
        Map<String, String> agreements;
    }

    static class Store {
        int id;
        String name;
        String address;
        String region;
    }

    static class Named {
        int id;
        String name;
    }

    static class Car {
        int id;
        String name;
        int brandId;
        int typeId;
        int storeId;
        String gearbox;
        int passengers;
        double displacement;
        double dayPrice;
        double marketPrice;
        double deposit;
    }

    static class Comment {
        int id;
        int carId;
        String name;
        double discussLevel;
        String content;
        String createDate;
    }

    static class Run {
        String fromLocal;
        String endLocal;
        String startTime;
        List<String> days;
    }

    static class Timetable {
        List<Run> runs;
    }

    private final KailiServer server;

    Cars(KailiServer s) {
        server = s;
        s.on("rentCar/getZcStoreList", this::storeList);
        s.on("rentCar/getZcCarList", this::carList);
        s.on("rentCar/getCarBrandAndSellPrice", this::brands);
        s.on("rentCar/getZcCarTypeAndSellPrice", this::types);
        s.on("rentCar/getZcCarProductDetail", this::detail);
        s.on("rentCar/getCommentList", this::comments);
        s.on("common/agreement", this::agreement);
        s.on("order/save-car-order", this::saveOrder);
        s.on("order/order-details", this::orderDetail);
        s.on("api/adirectTrain/list.jhtml", this::shuttles);
    }

    private static Catalogue catalogue() throws Exception {
        return KailiServer.GSON.fromJson(KailiServer.readData("cars"), Catalogue.class);
    }

    /** Stores of the region asked. */
    Object storeList(KailiServer.Req r) throws Exception {
        List<Object> list = new ArrayList<>();
        for (Store s : catalogue().stores) {
            if (s.region.equals(r.p("region"))) {
                list.add(map("id", s.id, "address", s.address, "region", s.region));
            }
        }
        return jk(0, "查询成功", list);
    }

    /**
     * Cars of a store (storeId), of a type (carType) or brand (carBrand), in a day-price band (grade 1:
     * under 150, 2: 150-300, 3: 300-500, 4: over 500) or of a type name (hot), paged by pageIndex from 1;
     * sumPrice is the day price times the rental days between startDate and endDate.
     */
    Object carList(KailiServer.Req r) throws Exception {
        Catalogue c = catalogue();
        int days = days(r.p("startDate"), r.p("endDate"));
        List<Car> found = new ArrayList<>();
        for (Car car : c.cars) {
            if (r.i("storeId", -1) > 0 && car.storeId != r.i("storeId", -1)
                    || r.has("carType") && car.typeId != r.i("carType", -1)
                    || r.has("carBrand") && car.brandId != r.i("carBrand", -1)
                    || !r.p("grade").isEmpty() && !inGrade(car.dayPrice, r.i("grade", 0))
                    || r.has("hot") && !named(c.types, car.typeId).equals(r.p("hot"))) {
                continue;
            }
            found.add(car);
        }
        int size = Math.max(1, r.i("pageSize", 10));
        int page = Math.max(1, r.i("pageIndex", 1));
        List<Object> list = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            Car car = found.get(i);
            list.add(map("id", car.id, "name", car.name, "carBrand", named(c.brands, car.brandId),
                    "gearbox", car.gearbox, "passengers", car.passengers, "displacement", car.displacement,
                    "minSellPrice", car.dayPrice, "sumPrice", car.dayPrice * days,
                    "store", store(c, car.storeId).name, "avgLevel", avgLevel(c, car.id), "logoOneToOne", ""));
        }
        int totalPage = (found.size() + size - 1) / size;
        return jk(0, "查询成功", map("totalPage", totalPage, "zcCarList", list));
    }

    private static boolean inGrade(double price, int grade) {
        switch (grade) {
            case 1:
                return price < 150;
            case 2:
                return price >= 150 && price < 300;
            case 3:
                return price >= 300 && price < 500;
            case 4:
                return price >= 500;
            default:
                return true;
        }
    }

    /** Brands that have cars. */
    Object brands(KailiServer.Req r) throws Exception {
        Catalogue c = catalogue();
        List<Object> list = new ArrayList<>();
        for (Named b : c.brands) {
            for (Car car : c.cars) {
                if (car.brandId == b.id) {
                    list.add(map("carBrandId", b.id, "carBrandName", b.name));
                    break;
                }
            }
        }
        return jk(0, "查询成功", list);
    }

    /** Types that have cars, each with its lowest day price. */
    Object types(KailiServer.Req r) throws Exception {
        Catalogue c = catalogue();
        List<Object> list = new ArrayList<>();
        for (Named t : c.types) {
            double min = -1;
            for (Car car : c.cars) {
                if (car.typeId == t.id && (min < 0 || car.dayPrice < min)) {
                    min = car.dayPrice;
                }
            }
            if (min >= 0) {
                list.add(map("carTypeId", t.id, "carTypeName", t.name, "sellPrice", min));
            }
        }
        return jk(0, "查询成功", list);
    }

    Object detail(KailiServer.Req r) throws Exception {
        Catalogue c = catalogue();
        Car car = car(c, r.i("id", -1));
        if (car == null) {
            return jk(1, "车辆不存在", null);
        }
        int days = days(r.p("startDate"), r.p("endDate"));
        return jk(0, "查询成功", map("name", car.name, "carBrand", named(c.brands, car.brandId),
                "carType", named(c.types, car.typeId), "gearbox", car.gearbox, "passengers", car.passengers,
                "displacement", car.displacement, "days", String.valueOf(days), "deposit", car.deposit,
                "sumPrice", car.dayPrice * days, "remind", c.remind, "imageUrls", new ArrayList<String>(),
                "logoOneToOne", ""));
    }

    /** Reviews of car id, newest first, paged when pageIndex is sent. */
    Object comments(KailiServer.Req r) throws Exception {
        List<Comment> found = new ArrayList<>();
        double sum = 0;
        for (Comment m : catalogue().comments) {
            if (m.carId == r.i("id", -1)) {
                found.add(0, m);
                sum += m.discussLevel;
            }
        }
        int size = r.i("pageSize", Math.max(1, found.size()));
        int page = Math.max(1, r.i("pageIndex", 1));
        List<Object> list = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            Comment m = found.get(i);
            list.add(map("id", String.valueOf(m.id), "name", m.name, "discussLevel", m.discussLevel,
                    "content", m.content, "createDate", m.createDate, "head", "", "images", new ArrayList<String>()));
        }
        String avg = found.isEmpty() ? "0.0" : String.format(Locale.ROOT, "%.1f", sum / found.size());
        return jk(0, "查询成功", map("commentList", list, "total", found.size(), "avgDiscussLevel", avg));
    }

    /** The rental terms (type 3), rental guide (4) and self-drive notes (5). */
    Object agreement(KailiServer.Req r) throws Exception {
        String content = catalogue().agreements.get(r.p("type"));
        if (content == null) {
            return jk(1, "没有该协议", null);
        }
        return jk(0, "查询成功", map("content", content));
    }

    /** A member's car order: the car's day price times the rental days from zcDateIn to zcDateOut. */
    Object saveOrder(KailiServer.Req r) throws Exception {
        if (server.accounts.user(r.p("username")) == null) {
            return jk(1, "请先登录", null);
        }
        Catalogue c = catalogue();
        Car car = car(c, r.i("pid", -1));
        if (car == null) {
            return jk(1, "车辆不存在", null);
        }
        Date in = parse(r.p("zcDateIn"));
        Date out = parse(r.p("zcDateOut"));
        if (in == null || out == null || !out.after(in)) {
            return jk(1, "还车时间须晚于取车时间", null);
        }
        if (r.p("contactName").isEmpty() || !r.p("contactMobile").matches("1[3-9]\\d{9}")
                || !r.p("contactIdcard").matches("\\d{17}[\\dXx]")) {
            return jk(1, "驾驶员信息不完整", null);
        }
        int days = days(r.p("zcDateIn"), r.p("zcDateOut"));
        Store store = store(c, car.storeId);
        Orders.Order o = new Orders.Order();
        o.productCategory = "租车";
        o.totalAmount = car.dayPrice * days;
        o.fields.put("title", car.name);
        o.fields.put("productId", car.id);
        o.fields.put("productImage", "");
        o.fields.put("supplierName", store.name);
        o.fields.put("price", car.dayPrice);
        o.fields.put("marketPrice", car.marketPrice);
        o.fields.put("quantity", days);
        o.fields.put("zcDateIn", r.p("zcDateIn"));
        o.fields.put("zcDateOut", r.p("zcDateOut"));
        o.fields.put("contactName", r.p("contactName"));
        o.fields.put("contactMobile", r.p("contactMobile"));
        o.fields.put("contactIdcard", r.p("contactIdcard"));
        o.fields.put("deposit", car.deposit);
        o.fields.put("storeName", store.name);
        o.fields.put("storeAddress", store.address);
        o.fields.put("carBrand", named(c.brands, car.brandId));
        o.fields.put("carType", named(c.types, car.typeId));
        o.fields.put("passengers", car.passengers);
        o.fields.put("displacement", car.displacement);
        return Orders.created(server.orders.add(o, r.p("username")));
    }

    /** The car order orderId of member username, shaped for CarOrderDetailBean. */
    public Object orderDetail(KailiServer.Req r) {
        for (Orders.Order o : server.orders.orders) {
            if (String.valueOf(o.id).equals(r.p("orderId")) && o.username.equals(r.p("username"))
                    && "租车".equals(o.productCategory)) {
                Map<String, Object> info = map("orderId", o.id, "sn", o.sn, "category", o.productCategory,
                        "orderStatus", o.orderStatus, "totalAmount", o.totalAmount, "discount", 0,
                        "createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(o.createTime)),
                        "productName", o.fields.get("title"), "thumbnail", o.fields.get("productImage"),
                        "days", o.fields.get("quantity"));
                info.putAll(o.fields);
                List<Object> passengers = new ArrayList<>();
                passengers.add(map("name", o.fields.get("contactName"), "mobile", o.fields.get("contactMobile")));
                info.put("passengerInfos", passengers);
                return jk(0, "查询成功", map("username", o.username, "orderInfo", info));
            }
        }
        return jk(1, "订单不存在", null);
    }

    /** The shuttle runs of the weekday asked (day=monday ... sunday), by departure time. */
    Object shuttles(KailiServer.Req r) throws Exception {
        Timetable t = KailiServer.GSON.fromJson(KailiServer.readData("shuttles"), Timetable.class);
        List<Run> runs = new ArrayList<>();
        for (Run run : t.runs) {
            if (run.days.contains(r.p("day"))) {
                runs.add(run);
            }
        }
        runs.sort((a, b) -> a.startTime.compareTo(b.startTime));
        List<Object> content = new ArrayList<>();
        for (Run run : runs) {
            content.add(map("startTime", run.startTime, "fromLocal", run.fromLocal, "endLocal", run.endLocal));
        }
        return admin(0, "查询成功", map("adirectTrains", map("content", content, "totalPage", 1)));
    }

    // ---- catalogue helpers ----

    private static Car car(Catalogue c, int id) {
        for (Car car : c.cars) {
            if (car.id == id) {
                return car;
            }
        }
        return null;
    }

    private static Store store(Catalogue c, int id) {
        for (Store s : c.stores) {
            if (s.id == id) {
                return s;
            }
        }
        return null;
    }

    private static String named(List<Named> names, int id) {
        for (Named n : names) {
            if (n.id == id) {
                return n.name;
            }
        }
        return "";
    }

    private static String avgLevel(Catalogue c, int carId) {
        double sum = 0;
        int n = 0;
        for (Comment m : c.comments) {
            if (m.carId == carId) {
                sum += m.discussLevel;
                n++;
            }
        }
        return n == 0 ? "0.0" : String.format(Locale.ROOT, "%.1f", sum / n);
    }

    private static Date parse(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Rental days: each started 24 hours counts as a day; at least one. */
    private static int days(String start, String end) {
        Date in = parse(start);
        Date out = parse(end);
        if (in == null || out == null || !out.after(in)) {
            return 1;
        }
        return (int) Math.max(1, (out.getTime() - in.getTime() + Lines.DAY - 1) / Lines.DAY);
    }
}
