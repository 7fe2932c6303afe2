// Stand-in for the app's backend (the *.example hosts): a small in-memory server on the JDK's HttpServer.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Routes a request by the end of its path (any host and base path: "/jk/login/loginDo.jhtml" finds
 * "login/loginDo.jhtml") to a handler of one of the area modules. A module adds an endpoint with
 * {@code server.on("path", this::method)}. Tests run it in-process: {@code int port = new KailiServer().start(0)}.
 */
public class KailiServer {

    /** One endpoint. Returns the object sent back as JSON, or a {@link Raw} body. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A non-JSON answer (served files). */
    public static class Raw {
        final String type;
        final byte[] bytes;

        public Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** A multipart file part. */
    public static class Part {
        public String filename;
        public String type;
        public byte[] bytes;
    }

    /** The request: params merged from query string, form, multipart and JSON body. */
    public static class Req {
        public String method;
        public String path;
        /** "http://host:port" as the client addressed this server. */
        public String origin;
        public final Map<String, List<String>> params = new LinkedHashMap<>();
        public final Map<String, Part> files = new LinkedHashMap<>();
        public JsonElement json;

        /** First value of a param, or "" when absent. */
        public String p(String name) {
            List<String> v = params.get(name);
            return v == null || v.isEmpty() ? "" : v.get(0);
        }

        public boolean has(String name) {
            return params.containsKey(name);
        }

        public int i(String name, int def) {
            try {
                return Integer.parseInt(p(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        void add(String name, String value) {
            List<String> v = params.get(name);
            if (v == null) {
                params.put(name, v = new ArrayList<>());
            }
            v.add(value);
        }
    }

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer http;

    public final Accounts accounts;
    public final Orders orders;
    public final Updates updates;
    public final FoodEntertain foodEntertain;
    public final Lines lines;
    public final Tickets tickets;
    public final Weather weather;
    public final Articles articles;
    public final Hotels hotels;
    public final Cars cars;
    public final Shop shop;
    public final MapPoints mapPoints;
    public final Coupons coupons;
    public final Reviews reviews;
    public final MineForms mineForms;

    public KailiServer() {
        accounts = new Accounts(this);
        orders = new Orders(this);
        updates = new Updates(this);
        foodEntertain = new FoodEntertain(this);
        lines = new Lines(this);
        tickets = new Tickets(this);
        weather = new Weather(this);
        articles = new Articles(this);
        hotels = new Hotels(this);
        cars = new Cars(this);
        shop = new Shop(this);
        mapPoints = new MapPoints(this);
        coupons = new Coupons(this);
        reviews = new Reviews(this);
        mineForms = new MineForms(this);
    }

    /** Registers a handler for a path such as "login/loginDo.jhtml"; "upload/" takes every path under it. */
    public void on(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Starts on the loopback address; port 0 takes a free one. Returns the bound port. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = new KailiServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("KailiServer on http://127.0.0.1:" + port + "/");
    }

    // ---- envelopes ----

    /** The "/jk/" envelope: code, message, datas, responseTime. */
    public static Map<String, Object> jk(int code, String message, Object datas) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("datas", datas);
        m.put("responseTime", System.currentTimeMillis());
        return m;
    }

    /** The same backend with "data" in place of "datas". */
    public static Map<String, Object> data(int code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("data", data);
        return m;
    }

    /** The admin/api/backend hosts' envelope: code, msg, data. */
    public static Map<String, Object> admin(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    /** Builds a JSON object from name/value pairs. */
    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** Reads data/NAME.json from the kailitour.server.data directory (default stubs/server/data). */
    public static JsonElement readData(String name) throws IOException {
        String dir = System.getProperty("kailitour.server.data", "stubs/server/data");
        try (Reader r = Files.newBufferedReader(Paths.get(dir, name + ".json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r);
        }
    }

    // ---- dispatch ----

    private synchronized void serve(HttpExchange ex) throws IOException {
        Object out;
        int status = 200;
        try {
            Req req = parse(ex);
            Handler h = find(req.path);
            if (h == null) {
                status = 404;
                out = jk(404, "no such path: " + req.path, null);
            } else {
                out = h.handle(req);
            }
        } catch (Exception e) {
            status = 500;
            out = jk(500, String.valueOf(e), null);
        }
        Raw raw = out instanceof Raw ? (Raw) out
                : new Raw("application/json;charset=UTF-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(status, raw.bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(raw.bytes);
        }
    }

    /**
     * Longest registered tail of the path: "/jk/a/b.jhtml" tries "jk/a/b.jhtml", "a/b.jhtml", "b.jhtml";
     * at each step a route "dir/" also takes any tail starting with "dir/".
     */
    private Handler find(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        while (true) {
            Handler h = routes.get(p);
            int slash = p.indexOf('/');
            if (h == null && slash >= 0) {
                h = routes.get(p.substring(0, slash + 1));
            }
            if (h != null || slash < 0) {
                return h;
            }
            p = p.substring(slash + 1);
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.method = ex.getRequestMethod();
        req.path = ex.getRequestURI().getPath();
        req.origin = "http://" + ex.getRequestHeaders().getFirst("Host");
        parseForm(req, ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (body.length == 0 || type == null) {
            return req;
        }
        String lower = type.toLowerCase();
        if (lower.startsWith("application/x-www-form-urlencoded")) {
            parseForm(req, new String(body, StandardCharsets.UTF_8));
        } else if (lower.startsWith("multipart/")) {
            parseMultipart(req, body, type.substring(lower.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (lower.contains("json")) {
            req.json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (req.json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : req.json.getAsJsonObject().entrySet()) {
                    if (e.getValue().isJsonPrimitive()) {
                        req.add(e.getKey(), e.getValue().getAsString());
                    }
                }
            }
        }
        return req;
    }

    private static void parseForm(Req req, String s) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            req.add(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    /** Splits a multipart body; text parts become params, parts with a filename become files. */
    private static void parseMultipart(Req req, byte[] body, String boundary) {
        // ISO-8859-1 maps bytes to chars one to one, so string indexes are byte offsets.
        String s = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        int pos = s.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (s.startsWith("--", start)) {
                break;
            }
            int headEnd = s.indexOf("\r\n\r\n", start);
            int next = s.indexOf("\r\n" + delim, headEnd);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = s.substring(start, headEnd);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next);
            String name = attr(head, "name");
            String filename = attr(head, "filename");
            if (filename != null) {
                Part part = new Part();
                part.filename = new String(filename.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                part.type = header(head, "Content-Type");
                part.bytes = content;
                req.files.put(name, part);
            } else if (name != null) {
                req.add(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next + 2;
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf("; " + key + "=\"");
        if (i < 0) {
            return null;
        }
        int from = i + key.length() + 4;
        return head.substring(from, head.indexOf('"', from));
    }

    private static String header(String head, String name) {
        for (String line : head.split("\r\n")) {
            if (line.toLowerCase().startsWith(name.toLowerCase() + ":")) {
                return line.substring(name.length() + 1).trim();
            }
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
