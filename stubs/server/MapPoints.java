// Stand-in for the app's backend: the tourist map's points (sellers and sites by category, keyword
// search) from data/mapPoints.json, and the spots' audio commentary.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.KailiServer.map;

public class MapPoints {

    private final List<JsonObject> points = new ArrayList<>();

    MapPoints(KailiServer s) {
        try {
            for (JsonElement p : KailiServer.readData("mapPoints").getAsJsonArray()) {
                points.add(p.getAsJsonObject());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        s.on("api/map/listAll.jhtml", this::listAll);
        s.on("api/map/search.jhtml", this::search);
        s.on("mapAudio/", this::audio);
    }

    /** The points of the categories sent comma-joined in name (all when none is sent). */
    Object listAll(KailiServer.Req r) {
        Set<String> categories = new LinkedHashSet<>();
        for (String c : r.p("name").split(",")) {
            if (!c.trim().isEmpty()) {
                categories.add(c.trim());
            }
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : points) {
            if (categories.isEmpty() || categories.contains(p.get("category").getAsString())) {
                found.add(p);
            }
        }
        return answer(found, r.origin);
    }

    /** The points whose name or address contains the keyword sent as name. */
    Object search(KailiServer.Req r) {
        String keyword = r.p("name").trim();
        if (keyword.isEmpty()) {
            return answer("error", "请输入关键字", new ArrayList<>(), r.origin);
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : points) {
            if (p.get("name").getAsString().contains(keyword) || p.get("address").getAsString().contains(keyword)) {
                found.add(p);
            }
        }
        return answer(found, r.origin);
    }

    private Object answer(List<JsonObject> found, String origin) {
        return answer("success", "共" + found.size() + "个结果", found, origin);
    }

    /**
     * The map envelope: sites go to placeResult, specialty sellers (type 5) to goodsResult, other
     * sellers to result.
     */
    private Object answer(String type, String content, List<JsonObject> found, String origin) {
        List<Object> result = new ArrayList<>();
        List<Object> placeResult = new ArrayList<>();
        List<Object> goodsResult = new ArrayList<>();
        for (JsonObject p : found) {
            if (p.has("siteType")) {
                placeResult.add(map("name", p.get("name").getAsString(), "address", p.get("address").getAsString(),
                        "latitude", p.get("latitude").getAsString(), "longitude", p.get("longitude").getAsString(),
                        "type", p.get("siteType").getAsString()));
                continue;
            }
            String id = p.get("id").getAsString();
            int sellerType = p.get("type").getAsInt();
            Map<String, Object> seller = map("id", id, "caption", p.get("name").getAsString(),
                    "address", p.get("address").getAsString(), "latitude", p.get("latitude").getAsString(),
                    "longitude", p.get("longitude").getAsString(), "reviewScore", p.get("reviewScore").getAsString(),
                    "sellerImg", "", "type", sellerType, "audioStatus", 0,
                    "spotCommentary", p.get("audio").getAsBoolean() ? origin + "/mapAudio/" + id + ".wav" : "");
            (sellerType == 5 ? goodsResult : result).add(seller);
        }
        return map("message", map("type", type, "content", content), "result", result,
                "placeResult", placeResult, "goodsResult", goodsResult);
    }

    /** A spot's commentary: one second of silence as 8 kHz 8-bit mono WAV, for spots with audio. */
    Object audio(KailiServer.Req r) {
        String file = r.path.substring(r.path.lastIndexOf('/') + 1);
        String id = file.endsWith(".wav") ? file.substring(0, file.length() - 4) : "";
        for (JsonObject p : points) {
            if (p.get("id").getAsString().equals(id) && p.has("audio") && p.get("audio").getAsBoolean()) {
                int samples = 8000;
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                out.write("RIFF".getBytes(), 0, 4);
                le(out, 36 + samples, 4);
                out.write("WAVEfmt ".getBytes(), 0, 8);
                le(out, 16, 4);
                le(out, 1, 2);
                le(out, 1, 2);
                le(out, 8000, 4);
                le(out, 8000, 4);
                le(out, 1, 2);
                le(out, 8, 2);
                out.write("data".getBytes(), 0, 4);
                le(out, samples, 4);
                byte[] silence = new byte[samples];
                Arrays.fill(silence, (byte) 0x80);
                out.write(silence, 0, samples);
                return new KailiServer.Raw("audio/wav", out.toByteArray());
            }
        }
        return KailiServer.jk(404, "no audio: " + file, null);
    }

    private static void le(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write(value >> (8 * i) & 0xff);
        }
    }
}
