// Stand-in for the app's backend: reviews (lists by product, company or team with the score and
// picture filters, a member's review of an order, likes and reports; earlier reviews in
// data/reviews.json) and the members' favourites (enshrine), in memory.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static server.KailiServer.jk;
import static server.KailiServer.map;

public class Reviews {

    /** One review; productId, companyId and teamId name what it is about ("" for none). */
    public static class Review {
        public int id;
        public String username = "";
        public String nickName;
        public String orderId = "";
        public String productId = "";
        public String companyId = "";
        public String teamId = "";
        public double score;
        public String content;
        public final List<String> images = new ArrayList<>();
        public String replyContent = "";
        public long publicDate;
        public int commendNum;
        public final Set<String> likes = new HashSet<>();
        public final List<String> reports = new ArrayList<>();
    }

    /** A member's favourite. */
    public static class Favourite {
        public int enshrineId;
        public String username;
        public Map<String, Object> item;
    }

    /** Favourite param -> data file, list, id key, type, name key, score key. */
    private static final String[][] KINDS = {
            {"productId", "lines", "lines", "pid", "线路", "productName", "score"},
            {"productId", "guides", "guides", "pid", "导游", "name", "score"},
            {"productId", "shop", "products", "pid", "特产", "name", "score"},
            {"companyId", "tickets", "companys", "companyId", "景区", "name", "ticketScore"},
            {"companyId", "hotels", "hotels", "id", "酒店", "name", "score"},
            {"businessId", "food", "businesses", "businessId", "餐饮", "businessName", "score"},
            {"businessId", "entertain", "venues", "siteId", "娱乐", "siteName", "siteScore"}};

    public final List<Review> reviews = new ArrayList<>();
    public final List<Favourite> favourites = new ArrayList<>();
    private final KailiServer server;
    private int nextId = 1;

    Reviews(KailiServer s) {
        server = s;
        s.on("discuss/discussList.jhtml", r -> list(r, "discusses"));
        s.on("discuss/companyDiscussList.jhtml", r -> list(r, "company"));
        s.on("discuss/teamDiscussList.jhtml", r -> list(r, "team"));
        s.on("discuss/addDiscuss", this::add);
        s.on("discuss/addCommend.jhtml", this::like);
        s.on("discuss/cancelCommend.jhtml", this::unlike);
        s.on("discuss/addInform.jhtml", this::report);
        s.on("enshrine/add", this::enshrine);
        s.on("enshrine/list", this::enshrines);
        s.on("enshrine/delete", this::unenshrine);
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            for (JsonElement e : KailiServer.readData("reviews").getAsJsonObject().getAsJsonArray("reviews")) {
                JsonObject o = e.getAsJsonObject();
                Review v = new Review();
                v.id = nextId++;
                v.nickName = o.get("nickName").getAsString();
                v.productId = o.has("productId") ? o.get("productId").getAsString() : "";
                v.companyId = o.has("companyId") ? o.get("companyId").getAsString() : "";
                v.teamId = o.has("teamId") ? o.get("teamId").getAsString() : "";
                v.score = o.get("score").getAsDouble();
                v.content = o.get("content").getAsString();
                if (o.has("images")) {
                    for (JsonElement i : o.getAsJsonArray("images")) {
                        v.images.add(i.getAsString());
                    }
                }
                v.replyContent = o.has("replyContent") ? o.get("replyContent").getAsString() : "";
                v.publicDate = f.parse(o.get("publicDate").getAsString()).getTime();
                v.commendNum = o.get("commendNum").getAsInt();
                reviews.add(v);
            }
        } catch (IOException | ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The reviews of the productId, companyId, teamId or orderId sent, newest first; score picks one
     * score, isImage=true those with pictures. avgScore and total are over all of them. shape:
     * discusses (discussList), company or team (their reviews[] forms).
     */
    private Object list(KailiServer.Req r, String shape) {
        List<Review> all = new ArrayList<>();
        List<Review> shown = new ArrayList<>();
        double sum = 0;
        for (int i = reviews.size() - 1; i >= 0; i--) {
            Review v = reviews.get(i);
            if (r.has("productId") && !v.productId.equals(r.p("productId")) || r.has("companyId") && !v.companyId.equals(r.p("companyId"))
                    || r.has("teamId") && !v.teamId.equals(r.p("teamId")) || r.has("orderId") && !v.orderId.equals(r.p("orderId"))) {
                continue;
            }
            all.add(v);
            sum += v.score;
            if ((!r.has("score") || Double.parseDouble(r.p("score")) == v.score)
                    && (!r.p("isImage").equals("true") || !v.images.isEmpty())) {
                shown.add(v);
            }
        }
        int size = Math.max(1, r.i("pageSize", 10));
        int page = Math.max(1, r.i("pageIndex", 1));
        List<Object> items = new ArrayList<>();
        for (Review v : shown.subList(Math.min(shown.size(), (page - 1) * size), Math.min(shown.size(), page * size))) {
            List<Object> images = new ArrayList<>();
            for (String image : v.images) {
                images.add(map("source", image.startsWith("http") ? image : r.origin + "/" + image));
            }
            boolean liked = v.likes.contains(r.p("username"));
            String nick = v.nickName;
            if (shape.equals("discusses")) {
                items.add(map("discussId", String.valueOf(v.id), "nickName", nick, "headUrl", "", "score", v.score,
                        "publicDate", v.publicDate, "content", v.content, "imageUrls", images, "replyContent", v.replyContent,
                        "commendNum", v.commendNum + v.likes.size(), "isCommend", liked, "isEnshrine", false));
            } else {
                items.add(map("discussId", String.valueOf(v.id), "tourName", nick, "tourIcon", "", "score", v.score,
                        "reviewTime", v.publicDate, "tourContent", v.content, "reviewImgs", images,
                        "replyContent", v.replyContent, "commendNum", v.commendNum + v.likes.size(), "isCommend", liked));
            }
        }
        double avg = all.isEmpty() ? 5 : Math.round(sum / all.size() * 10) / 10.0;
        if (shape.equals("discusses")) {
            return jk(0, "查询成功", map("discusses", items, "avgScore", avg, "total", String.valueOf(all.size())));
        }
        String avgText = String.format(Locale.ROOT, "%.1f", avg);
        return jk(0, "查询成功", shape.equals("company")
                ? map("reviews", items, "avgScore", avgText, "total", all.size(), "currPage", page)
                : map("reviews", items, "avgScore", avgText, "total", String.valueOf(all.size())));
    }

    /** A member's review of an order awaiting one (待评价): Score, content, imageUrls; the order is then 已完成. */
    private Object add(KailiServer.Req r) {
        Orders.Order o = server.orders.find(r.p("username"), r.p("orderId"), null);
        double score;
        try {
            score = Double.parseDouble(r.p("Score"));
        } catch (NumberFormatException e) {
            score = 0;
        }
        String message = o == null ? "订单不存在" : !o.orderStatus.equals("待评价") ? "该订单当前不能评价"
                : r.p("content").trim().isEmpty() ? "评价内容不能为空" : score < 1 || score > 5 ? "评分不正确" : null;
        if (message != null) {
            return map("successful", false, "message", message);
        }
        Review v = new Review();
        v.id = nextId++;
        v.username = o.username;
        Accounts.User user = server.accounts.user(o.username);
        v.nickName = user != null && !user.nickName.isEmpty() ? user.nickName
                : o.username.replaceAll("(\\d{3})\\d{4}(\\d*)", "$1****$2");
        v.orderId = String.valueOf(o.id);
        v.productId = String.valueOf(o.fields.getOrDefault("pid", o.fields.getOrDefault("productId", "")));
        v.companyId = String.valueOf(o.fields.getOrDefault("companyId", ""));
        v.teamId = String.valueOf(o.fields.getOrDefault("teamId", ""));
        v.score = score;
        v.content = r.p("content").trim();
        if (r.params.containsKey("imageUrls")) {
            v.images.addAll(r.params.get("imageUrls"));
        }
        v.publicDate = System.currentTimeMillis();
        reviews.add(v);
        o.orderStatus = "已完成";
        return map("successful", true, "message", "评价成功");
    }

    private Review review(String discussId) {
        for (Review v : reviews) {
            if (String.valueOf(v.id).equals(discussId)) {
                return v;
            }
        }
        return null;
    }

    /** Likes: the messages are the ones the app acts on (点赞成功, 取消成功). */
    private Object like(KailiServer.Req r) {
        Review v = review(r.p("discussId"));
        if (v == null || server.accounts.user(r.p("username")) == null) {
            return jk(1, v == null ? "评论不存在" : "请先登录", null);
        }
        return v.likes.add(r.p("username")) ? jk(0, "点赞成功", null) : jk(1, "已点赞,无需再次点赞", null);
    }

    private Object unlike(KailiServer.Req r) {
        Review v = review(r.p("discussId"));
        if (v == null) {
            return jk(1, "评论不存在", null);
        }
        return v.likes.remove(r.p("username")) ? jk(0, "取消成功", null) : jk(1, "已取消点赞,无需再次取消", null);
    }

    /** A member reports a review with a reason. */
    private Object report(KailiServer.Req r) {
        Review v = review(r.p("discussId"));
        if (v == null || server.accounts.user(r.p("username")) == null || r.p("content").trim().isEmpty()) {
            return jk(1, v == null ? "评论不存在" : r.p("content").trim().isEmpty() ? "举报内容不能为空" : "请先登录", null);
        }
        v.reports.add(r.p("username") + ":" + r.p("content").trim());
        return jk(0, "举报成功，我们会尽快核实处理", null);
    }

    // ---- favourites ----

    /** Adds the productId, companyId or businessId sent to the member's favourites, described from the catalogue. */
    private synchronized Object enshrine(KailiServer.Req r) throws IOException {
        if (server.accounts.user(r.p("username")) == null) {
            return jk(1, "请先登录", null);
        }
        Map<String, Object> item = null;
        for (int k = 0; k < KINDS.length && item == null; k++) {
            if (r.has(KINDS[k][0])) {
                item = describe(KINDS[k], r.p(KINDS[k][0]), r.origin);
            }
        }
        if (item == null) {
            return jk(1, "收藏的内容不存在", null);
        }
        for (Favourite f : favourites) {
            if (f.username.equals(r.p("username")) && f.item.equals(item)) {
                return jk(1, "已收藏", null);
            }
        }
        Favourite f = new Favourite();
        f.enshrineId = nextId++;
        f.username = r.p("username");
        f.item = item;
        favourites.add(f);
        return jk(0, "收藏成功", null);
    }

    /** datas.enshrines: the member's favourites, newest first. */
    private Object enshrines(KailiServer.Req r) {
        List<Object> list = new ArrayList<>();
        for (int i = favourites.size() - 1; i >= 0; i--) {
            Favourite f = favourites.get(i);
            if (f.username.equals(r.p("username"))) {
                Map<String, Object> item = map("enshrineId", f.enshrineId);
                item.putAll(f.item);
                list.add(item);
            }
        }
        return jk(0, "查询成功", map("enshrines", list));
    }

    private synchronized Object unenshrine(KailiServer.Req r) {
        boolean removed = favourites.removeIf(f -> f.username.equals(r.p("username"))
                && String.valueOf(f.enshrineId).equals(r.p("enshrineId")));
        return removed ? jk(0, "删除成功", null) : jk(1, "收藏不存在", null);
    }

    /** The catalogue entry id of a kind as a favourite's fields (name, image, type, score, minSellPrice), or null. */
    private static Map<String, Object> describe(String[] kind, String id, String origin) throws IOException {
        for (JsonElement e : KailiServer.readData(kind[1]).getAsJsonObject().getAsJsonArray(kind[2])) {
            JsonObject o = e.getAsJsonObject();
            if (!o.get(kind[3]).getAsString().equals(id)) {
                continue;
            }
            String image = o.has("images") ? o.getAsJsonArray("images").get(0).getAsString()
                    : o.has("image") ? o.get("image").getAsString() : "";
            Map<String, Object> item = map("name", o.get(kind[5]).getAsString(),
                    "image", image.isEmpty() ? "" : origin + "/" + image, "type", kind[4],
                    "score", o.get(kind[6]).getAsDouble(), "minSellPrice", 0.0);
            double min = minPrice(o);
            item.put("minSellPrice", min == Double.MAX_VALUE ? 0 : min);
            item.put(kind[0], kind[0].equals("productId") ? (Object) Integer.valueOf(id) : id);
            return item;
        }
        return null;
    }

    /** The lowest price, sellPrice, menuPrice or averageAmout anywhere in a catalogue entry (MAX_VALUE if none). */
    private static double minPrice(JsonElement e) {
        double min = Double.MAX_VALUE;
        if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                min = Math.min(min, minPrice(item));
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                if (entry.getKey().matches("price|sellPrice|menuPrice|averageAmout")) {
                    min = Math.min(min, entry.getValue().getAsDouble());
                } else if (!entry.getValue().isJsonPrimitive()) {
                    min = Math.min(min, minPrice(entry.getValue()));
                }
            }
        }
        return min;
    }
}
