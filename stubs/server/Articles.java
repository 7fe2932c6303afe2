// Stand-in for the app's backend: articles (news of categories 194-198, travel notes of 199), their
// likes and views, recommended news and the notes members publish, in memory.
package server;

import com.google.gson.JsonElement;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.KailiServer.admin;
import static server.KailiServer.map;

public class Articles {

    /** The travel-note category; 194 to 198 are the news categories. */
    public static final String NOTES = "199";

    /** One article; {@code body} is the page its {@code content} URL serves. */
    public static class Article {
        public int id;
        public String articleCategoryId;
        public String title;
        public String author = "";
        public String authorImage = "";
        public String image = "";
        public String source = "";
        public String createDate;
        public int hits;
        public int browse;
        public List<String> tagss = new ArrayList<>();
        public String body = "";
        public String departureTime = "";
        public String numberOfTravelDays = "";
        public String perapitaCost = "";
        public String travelNumber = "";
        public String yjImages = "";
        /** Members (phones) who liked it. */
        final Set<String> likedBy = new HashSet<>();
    }

    public final List<Article> articles = new ArrayList<>();
    private final KailiServer server;
    private int nextId = 1;

    Articles(KailiServer s) {
        server = s;
        try {
            for (JsonElement e : KailiServer.readData("articles").getAsJsonObject().getAsJsonArray("articles")) {
                Article a = KailiServer.GSON.fromJson(e, Article.class);
                articles.add(a);
                nextId = Math.max(nextId, a.id + 1);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        s.on("api/article/list.jhtml", this::list);
        s.on("api/article/detail.jhtml", this::detail);
        s.on("api/article/hits.jhtml", this::hits);
        s.on("api/article/save.jhtml", this::save);
        s.on("api/home/recommendInfo.jhtml", this::recommendInfo);
        s.on("articlepage/", this::page);
    }

    public Article find(int id) {
        for (Article a : articles) {
            if (a.id == id) {
                return a;
            }
        }
        return null;
    }

    /** articleCategoryId, author: filters; OrderType dateDesc (default) or hitsDesc; page (1-based), pageSize. */
    Object list(KailiServer.Req r) {
        List<Article> found = new ArrayList<>();
        for (Article a : articles) {
            if ((!r.has("articleCategoryId") || a.articleCategoryId.equals(r.p("articleCategoryId")))
                    && (!r.has("author") || a.author.equals(r.p("author")))) {
                found.add(a);
            }
        }
        Collections.sort(found, "hitsDesc".equals(r.p("OrderType"))
                ? Comparator.comparingInt((Article a) -> -a.hits)
                : Comparator.comparing((Article a) -> a.createDate).reversed());
        int size = Math.max(1, r.i("pageSize", 10));
        int page = Math.max(1, r.i("page", 1));
        List<Object> content = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            content.add(json(found.get(i), r));
        }
        int totalPage = (found.size() + size - 1) / size;
        return admin(0, "查询成功", map("articles", map("content", content, "totalPage", totalPage)));
    }

    /**
     * articleId: the article, counting one more view. Its content is the page itself: both callers
     * (HotDetailActivity, TourGovDetailActivity) render it with WebView.loadData as text/html.
     */
    Object detail(KailiServer.Req r) {
        Article a = find(r.i("articleId", -1));
        if (a == null) {
            return admin(1, "文章不存在", null);
        }
        a.browse++;
        Map<String, Object> article = json(a, r);
        article.put("content", html(a));
        article.put("scoreCount", a.likedBy.size());
        article.put("departureTime", a.departureTime);
        article.put("numberOfTravelDays", a.numberOfTravelDays);
        article.put("perapitaCost", a.perapitaCost);
        article.put("travelNumber", a.travelNumber);
        article.put("yjImages", a.yjImages);
        return admin(0, "查询成功", map("article", article));
    }

    /** articleId, memberId (phone): one like per member. */
    Object hits(KailiServer.Req r) {
        Article a = find(r.i("articleId", -1));
        if (a == null) {
            return admin(1, "文章不存在", null);
        }
        if (server.accounts.user(r.p("memberId")) == null) {
            return admin(1, "请先登录", null);
        }
        if (!a.likedBy.add(r.p("memberId"))) {
            return admin(1, "您已经点过赞了", null);
        }
        a.hits++;
        return admin(0, "点赞成功", map("hits", a.hits));
    }

    /** A member's travel note: title, content, trip facts, author (phone), authorImage, yjImages. */
    Object save(KailiServer.Req r) {
        if (server.accounts.user(r.p("author")) == null) {
            return admin(1, "用户不存在", null);
        }
        if (r.p("title").trim().isEmpty()) {
            return admin(1, "游记标题不能为空", null);
        }
        Article a = new Article();
        a.id = nextId++;
        a.articleCategoryId = NOTES;
        a.title = r.p("title").trim();
        a.body = r.p("content");
        a.author = r.p("author");
        a.authorImage = r.p("authorImage");
        a.departureTime = r.p("departureTime");
        a.numberOfTravelDays = r.p("numberOfTravelDays");
        a.perapitaCost = r.p("perapitaCost");
        a.travelNumber = r.p("travelNumber");
        a.yjImages = r.p("yjImages");
        a.image = a.yjImages.isEmpty() ? "" : a.yjImages.split(",")[0];
        a.createDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        articles.add(a);
        return admin(0, "游记提交成功", map("id", a.id));
    }

    /** The five most liked news articles (categories 194 to 198), newest first among equals. */
    Object recommendInfo(KailiServer.Req r) {
        List<Article> news = new ArrayList<>();
        for (Article a : articles) {
            if (!NOTES.equals(a.articleCategoryId)) {
                news.add(a);
            }
        }
        Collections.sort(news, Comparator.comparing((Article a) -> a.createDate).reversed());
        Collections.sort(news, Comparator.comparingInt((Article a) -> -a.hits));
        List<Object> infoList = new ArrayList<>();
        for (Article a : news.subList(0, Math.min(5, news.size()))) {
            infoList.add(map("id", a.id, "title", a.title, "createDate", a.createDate, "source", a.source,
                    "image", a.image, "content", contentUrl(a, r)));
        }
        return admin(0, "查询成功", map("infoList", infoList));
    }

    /** GET /articlepage/<id>.html: the article's page, which its content URL in lists names. */
    Object page(KailiServer.Req r) {
        String name = r.path.substring(r.path.lastIndexOf('/') + 1).replace(".html", "");
        Article a = null;
        try {
            a = find(Integer.parseInt(name));
        } catch (NumberFormatException ignored) {
        }
        if (a == null) {
            return admin(1, "文章不存在", null);
        }
        return new KailiServer.Raw("text/html;charset=UTF-8", html(a).getBytes(StandardCharsets.UTF_8));
    }

    private static String html(Article a) {
        return "<html><head><meta charset=\"utf-8\"><title>" + a.title + "</title></head><body><h1>"
                + a.title + "</h1><p>" + a.body + "</p></body></html>";
    }

    private static String contentUrl(Article a, KailiServer.Req r) {
        return r.origin + "/articlepage/" + a.id + ".html";
    }

    private static Map<String, Object> json(Article a, KailiServer.Req r) {
        return map("id", a.id, "articleCategoryId", a.articleCategoryId, "title", a.title, "author", a.author,
                "authorImage", a.authorImage, "image", a.image, "source", a.source, "createDate", a.createDate,
                "hits", a.hits, "browse", a.browse, "tagss", a.tagss, "content", contentUrl(a, r));
    }
}
