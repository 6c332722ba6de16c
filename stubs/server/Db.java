// Stand-in for the merchant backend: the in-memory data, tables of JSON records loaded from seed.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tables of records (JsonObject), keyed by table name. All values are kept as strings, as the app
 * reads them. The seed may hold date tokens, resolved against today when it is loaded:
 * {@code @D(n)} = yyyy-MM-dd of today+n days, {@code @T(n,HH:mm)} = that day at that time,
 * {@code @MD(n)} = MM-dd of today+n, {@code @M} = this month (MM), and {@code @IMG(name)} = the
 * address of a picture the server makes and serves. The "reportTemplates" are spread into one
 * "report" record per template and day for the last "reportDays" days.
 */
class Db {

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern TOKEN = Pattern.compile("@(D|MD)\\((-?\\d+)\\)|@T\\((-?\\d+),(\\d\\d:\\d\\d)\\)|@M\\b|@IMG\\(([\\w.-]+)\\)");

    final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Function<String, String> images;

    /** images: makes the picture of that name and gives its address. */
    Db(Path seed, Function<String, String> images) throws IOException {
        this.images = images;
        JsonObject root = JsonParser.parseString(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("tables").entrySet()) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement r : e.getValue().getAsJsonArray()) {
                rows.add(resolve(r).getAsJsonObject());
            }
            tables.put(e.getKey(), rows);
        }
        spreadReports(root.get("reportDays").getAsInt());
    }

    private JsonElement resolve(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                o.add(f.getKey(), resolve(f.getValue()));
            }
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                a.add(resolve(x));
            }
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = TOKEN.matcher(e.getAsString());
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                String v;
                if (m.group(1) != null) {
                    LocalDate d = LocalDate.now().plusDays(Integer.parseInt(m.group(2)));
                    v = m.group(1).equals("D") ? d.format(DAY) : d.format(DateTimeFormatter.ofPattern("MM-dd"));
                } else if (m.group(3) != null) {
                    v = LocalDate.now().plusDays(Integer.parseInt(m.group(3))).format(DAY) + " " + m.group(4) + ":00";
                } else if (m.group(5) != null) {
                    v = images.apply(m.group(5));
                } else {
                    v = LocalDate.now().format(DateTimeFormatter.ofPattern("MM"));
                }
                m.appendReplacement(sb, Matcher.quoteReplacement(v));
            }
            m.appendTail(sb);
            return new JsonPrimitive(sb.toString());
        }
        return e;
    }

    /**
     * One record per template and day, today included (today counts as a part day). The amounts
     * of a template vary from day to day by a fixed factor, so every range has its own sum.
     */
    private void spreadReports(int days) {
        List<JsonObject> report = t("report");
        List<JsonObject> templates = t("reportTemplates");
        for (int i = 0; i < templates.size(); i++) {
            for (int k = 0; k < days; k++) {
                double f = k == 0 ? 0.4 : 0.5 + ((k * 7 + i * 5) % 11) / 10.0;
                JsonObject r = new JsonObject();
                for (Map.Entry<String, JsonElement> e : templates.get(i).entrySet()) {
                    String v = e.getValue().getAsString();
                    boolean number = e.getKey().matches("r[sxm]d_.*") && !e.getKey().equals("rsd_mubiao");
                    r.addProperty(e.getKey(), number ? num(Double.parseDouble(v) * f, v.contains(".")) : v);
                }
                r.addProperty("rsd_date", LocalDate.now().minusDays(k).format(DAY));
                report.add(r);
            }
        }
    }

    // ---- table helpers

    List<JsonObject> t(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    List<JsonObject> where(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : t(table)) {
            if (p.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    List<JsonObject> where(String table, String key, String value) {
        return where(table, o -> value != null && value.equals(s(o, key)));
    }

    JsonObject find(String table, String key, String value) {
        List<JsonObject> l = where(table, key, value);
        return l.isEmpty() ? null : l.get(0);
    }

    /** The next free number for the id field of a table, as a string. */
    String nextId(String table, String key) {
        long max = 0;
        for (JsonObject o : t(table)) {
            try {
                max = Math.max(max, Long.parseLong(s(o, key)));
            } catch (NumberFormatException ignored) {
            }
        }
        return String.valueOf(max + 1);
    }

    private int serial;

    /** A new order number: prefix, the time and a serial number. */
    String orderNo(String prefix) {
        return prefix + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%03d", ++serial);
    }

    JsonObject add(String table, JsonObject record) {
        t(table).add(record);
        return record;
    }

    // ---- value helpers

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String key) {
        try {
            return Double.parseDouble(s(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Adds an amount to a numeric string field. */
    static void inc(JsonObject o, String key, double by, boolean money) {
        o.addProperty(key, num(d(o, key) + by, money));
    }

    static String num(double v, boolean money) {
        return money ? String.format("%.2f", v) : String.valueOf(Math.round(v));
    }

    /** A copy of the record with only the given keys (missing ones as ""). */
    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) {
            r.addProperty(k, s(o, k));
        }
        return r;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String today() {
        return LocalDate.now().format(DAY);
    }
}
