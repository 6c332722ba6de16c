// Stand-in for the merchant backend: one request (its form fields) and the ways to answer it.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * The form fields of one call, the data, and the answer builders. A wrapped answer is
 * {"code","message","result","data"} (data holds the same payload, for callers that read
 * getData()); success is code 1 on /api/ and 0 on /shop/, failure -1 with a Chinese message.
 */
class Req {

    static final Gson GSON = new Gson();

    final Map<String, String> params;
    final boolean shop;
    final Db db;
    final BackendServer server;

    Req(Map<String, String> params, boolean shop, Db db, BackendServer server) {
        this.params = params;
        this.shop = shop;
        this.db = db;
        this.server = server;
    }

    /** The field, or "" when it was not sent. */
    String p(String key) {
        String v = params.get(key);
        return v == null ? "" : v.trim();
    }

    /** The first of these fields that was sent. */
    String p(String... keys) {
        for (String k : keys) {
            if (!p(k).isEmpty()) {
                return p(k);
            }
        }
        return "";
    }

    /** A field that holds a real id: not empty and not "0". */
    boolean given(String key) {
        return !p(key).isEmpty() && !p(key).equals("0");
    }

    int page() {
        try {
            return Math.max(1, Integer.parseInt(p("page")));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    int rows(int dflt) {
        try {
            return Integer.parseInt(p("row", "rows", "size"));
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** One page of a list (page is 1-based). */
    <T> List<T> paged(List<T> all, int rows) {
        int from = Math.min(all.size(), (page() - 1) * rows);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + rows)));
    }

    // ---- the merchant, stores and guides the call is about

    String mid() {
        return p("mid");
    }

    /** The stores of the merchant. */
    List<JsonObject> stores() {
        return db.where("stores", "mid", mid());
    }

    /** The store of a vs_id: the store itself (its main vs_id) or the store of a guide. */
    JsonObject storeOf(String vsId) {
        JsonObject st = db.find("stores", "vs_id", vsId);
        if (st == null) {
            JsonObject g = db.find("guides", "vs_id", vsId);
            st = g == null ? null : db.find("stores", "vs_id", Db.s(g, "sid"));
        }
        return st;
    }

    /** The store of the call ("sid"), or the merchant's first store when sid names none. */
    JsonObject store() {
        JsonObject st = storeOf(p("sid"));
        if (st == null && !stores().isEmpty()) {
            st = stores().get(0);
        }
        return st;
    }

    /** The main vs_id of the call's store; records of a store carry it as "sid". */
    String sid() {
        return Db.s(store(), "vs_id");
    }

    static List<String> list(String csv) {
        List<String> out = new ArrayList<>();
        for (String s : csv.split(",")) {
            if (!s.trim().isEmpty()) {
                out.add(s.trim());
            }
        }
        return out;
    }

    // ---- answers

    int okCode() {
        return shop ? 0 : 1;
    }

    JsonObject answer(int code, String message, Object result) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        JsonElement r = json(result);
        o.add("result", r);
        o.add("data", r);
        return o;
    }

    JsonObject ok(Object result) {
        return answer(okCode(), "成功", result);
    }

    JsonObject ok(String message, Object result) {
        return answer(okCode(), message, result);
    }

    JsonObject fail(String message) {
        return answer(-1, message, null);
    }

    static JsonElement json(Object o) {
        if (o == null) {
            return JsonNull.INSTANCE;
        }
        if (o instanceof JsonElement) {
            return (JsonElement) o;
        }
        if (o instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) o) {
                a.add(json(x));
            }
            return a;
        }
        return GSON.toJsonTree(o);
    }

    static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.addProperty(kv[i], kv[i + 1]);
        }
        return o;
    }

    static List<JsonObject> of(JsonObject... os) {
        return new ArrayList<>(Arrays.asList(os));
    }
}
