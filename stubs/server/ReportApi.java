// Stand-in for the merchant backend: reports, summed from the per-day report records of the stores and their staff.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static server.Db.s;

/**
 * A "report" record holds one day (rsd_date) of one staff member (vs_id) of one store (sid) for
 * one source (online / offline). Every report sums the records the call's filters let through:
 * the stores (store_ids, else the store of sid), the staff member (vs_id, unless it is a store's
 * own account), the source and the dates (sdate / edate, of which the first 10 characters count).
 */
class ReportApi {

    static final String[] NUMS = {"rsd_salemoney", "rsd_salecount", "rsd_goodscount", "rsd_vip_salemoney", "rsd_discountmoney",
            "rsd_yushou_money", "rsd_mubiao", "rsd_storedcard_chongzhi_money", "rsd_storedcard_chongzhi_count", "rsd_fanscount",
            "rsd_receive_couponcount", "rsd_use_couponcount", "rsd_storedcardcount", "rsd_wexin_pay", "rsd_alipay_pay",
            "rsd_xianjin_pay", "rsd_shuaka_pay", "rsd_kaquan_pay", "rsd_chuzhika_pay", "rsd_intermoney_pay", "rxd_visit_uv",
            "rxd_visit_uv_new", "rxd_visit_total", "rmd_visit_uv_new", "rmd_visit_total"};

    static void register(Map<String, BackendServer.Handler> h) {
        h.put("get.store.shop.report", r -> r.ok(r.p("groupbytype").isEmpty() ? days(r, x -> true) : scale(r)));
        h.put("get.store.shop.report.group.dg", ReportApi::byGuide);
        h.put("get.store.report", ReportApi::byStore);
        h.put("get.store.data", ReportApi::storeData);
        h.put("get.store.business.data", ReportApi::business);
    }

    static boolean isMoney(String key) {
        return key.contains("money") || key.endsWith("_pay");
    }

    static String day(String date) {
        return date.length() >= 10 ? date.substring(0, 10) : date;
    }

    /** The stores (their main vs_id) the call is about. */
    static List<String> sids(Req r) {
        List<String> ids = Req.list(r.p("store_ids"));
        List<String> out = new ArrayList<>();
        for (JsonObject st : r.stores()) {
            if (ids.isEmpty() ? s(st, "vs_id").equals(r.sid()) : ids.contains(s(st, "store_id"))) {
                out.add(s(st, "vs_id"));
            }
        }
        return out;
    }

    /** The staff member the call is about, or "" for the whole store. */
    static String guide(Req r) {
        String vs = r.p("vs_id");
        return r.given("vs_id") && r.db.find("stores", "vs_id", vs) == null ? vs : "";
    }

    /** Records of the call's stores, staff member and source; with dates, also within sdate..edate. */
    static Predicate<JsonObject> filter(Req r, boolean dates) {
        List<String> sids = sids(r);
        String vs = guide(r), source = r.p("source"), from = day(r.p("sdate")), to = day(r.p("edate"));
        return o -> sids.contains(s(o, "sid")) && (vs.isEmpty() || s(o, "vs_id").equals(vs))
                && (source.isEmpty() || s(o, "source").equals(source))
                && (!dates || ((from.isEmpty() || s(o, "rsd_date").compareTo(from) >= 0) && (to.isEmpty() || s(o, "rsd_date").compareTo(to) <= 0)));
    }

    static Predicate<JsonObject> between(LocalDate from, LocalDate to) {
        String f = from.format(Db.DAY), t = to.format(Db.DAY);
        return o -> s(o, "rsd_date").compareTo(f) >= 0 && s(o, "rsd_date").compareTo(t) <= 0;
    }

    static JsonObject sum(List<JsonObject> records) {
        double[] v = new double[NUMS.length];
        for (JsonObject o : records) {
            for (int i = 0; i < NUMS.length; i++) {
                v[i] += Db.d(o, NUMS[i]);
            }
        }
        JsonObject out = new JsonObject();
        for (int i = 0; i < NUMS.length; i++) {
            out.addProperty(NUMS[i], Db.num(v[i], isMoney(NUMS[i])));
        }
        return out;
    }

    /** The dates asked for: sdate..edate, not before the first record; else the dates of the records. */
    static List<String> dates(Req r, List<JsonObject> records) {
        String first = null, last = null;
        for (JsonObject o : records) {
            String d = s(o, "rsd_date");
            first = first == null || d.compareTo(first) < 0 ? d : first;
            last = last == null || d.compareTo(last) > 0 ? d : last;
        }
        List<String> out = new ArrayList<>();
        if (first == null) {
            return out;
        }
        String from = day(r.p("sdate")).compareTo(first) > 0 ? day(r.p("sdate")) : first;
        String to = day(r.p("edate")).isEmpty() ? last : day(r.p("edate"));
        for (LocalDate d = LocalDate.parse(from); !d.isAfter(LocalDate.parse(to)); d = d.plusDays(1)) {
            out.add(d.format(Db.DAY));
        }
        return out;
    }

    /**
     * One ShopStaticReportData a day of the range, newest first, for the records of the call that
     * also pass p, with running totals (rsd_total_*) since the first record.
     */
    static List<JsonObject> days(Req r, Predicate<JsonObject> p) {
        List<JsonObject> all = r.db.where("report", p.and(filter(r, false)));
        List<JsonObject> out = new ArrayList<>();
        for (String d : dates(r, all)) {
            JsonObject o = sum(only(all, x -> s(x, "rsd_date").equals(d)));
            JsonObject upTo = sum(only(all, x -> s(x, "rsd_date").compareTo(d) <= 0));
            o.addProperty("rsd_date", d);
            o.addProperty("rsd_total_salemoney", s(upTo, "rsd_salemoney"));
            o.addProperty("rsd_total_fanscount", s(upTo, "rsd_fanscount"));
            o.addProperty("rsd_total_storedcardcount", s(upTo, "rsd_storedcardcount"));
            o.addProperty("vs_user", "");
            out.add(0, o);
        }
        return out;
    }

    static List<JsonObject> only(List<JsonObject> l, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : l) {
            if (p.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    /** CharScaleData by hour of the day (time), day, week (from Monday) or month. */
    static List<JsonObject> scale(Req r) {
        List<JsonObject> l = r.db.where("report", filter(r, true));
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        String by = r.p("groupbytype");
        List<JsonObject> out = new ArrayList<>();
        if (by.equals("time")) {
            // no hour is kept in the records: the sum is spread over the opening hours by a fixed weight
            int[] w = {1, 2, 3, 4, 3, 2, 2, 3, 4, 5, 4, 3, 2, 1};
            JsonObject s = sum(l);
            for (int h = 0; h < w.length; h++) {
                out.add(Req.obj("rsd_date", (8 + h) + "点", "rsd_salemoney", Db.num(Db.d(s, "rsd_salemoney") * w[h] / 39, true),
                        "rsd_salecount", Db.num(Db.d(s, "rsd_salecount") * w[h] / 39, false)));
            }
            return out;
        }
        l.sort((a, b) -> s(a, "rsd_date").compareTo(s(b, "rsd_date")));
        for (JsonObject o : l) {
            LocalDate d = LocalDate.parse(s(o, "rsd_date"));
            LocalDate key = by.equals("week") ? d.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
                    : by.equals("month") ? d.withDayOfMonth(1) : d;
            groups.computeIfAbsent(key.format(Db.DAY), k -> new ArrayList<>()).add(o);
        }
        for (Map.Entry<String, List<JsonObject>> e : groups.entrySet()) {
            JsonObject s = sum(e.getValue());
            out.add(Req.obj("rsd_date", e.getKey(), "rsd_salemoney", s(s, "rsd_salemoney"), "rsd_salecount", s(s, "rsd_salecount")));
        }
        return out;
    }

    /** The staff of the call's stores (one, when vs_id names a staff member). */
    static List<JsonObject> guides(Req r) {
        List<String> sids = sids(r);
        String vs = guide(r);
        return r.db.where("guides", g -> sids.contains(s(g, "sid")) && (vs.isEmpty() || s(g, "vs_id").equals(vs)));
    }

    static JsonElement byGuide(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : guides(r)) {
            JsonObject o = sum(r.db.where("report", filter(r, true).and(x -> s(x, "vs_id").equals(s(g, "vs_id")))));
            o.addProperty("rsd_date", day(r.p("sdate")));
            o.addProperty("vs_id", s(g, "vs_id"));
            o.addProperty("vs_user", s(g, "vs_user"));
            out.add(o);
        }
        return r.ok(out);
    }

    static JsonElement byStore(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (String sid : sids(r)) {
            JsonObject o = sum(r.db.where("report", filter(r, true).and(x -> s(x, "sid").equals(sid))));
            o.addProperty("store_name", s(r.db.find("stores", "vs_id", sid), "store_name"));
            out.add(o);
        }
        return r.ok(out);
    }

    /**
     * The dashboard figures: today, yesterday (its payments by channel and visits) and all
     * records; members and coupons come from those tables.
     */
    static JsonElement storeData(Req r) {
        List<JsonObject> all = r.db.where("report", filter(r, false));
        LocalDate today = LocalDate.now();
        JsonObject t = sum(only(all, between(today, today)));
        JsonObject y = sum(only(all, between(today.minusDays(1), today.minusDays(1))));
        JsonObject total = sum(all);
        JsonObject o = new JsonObject();
        for (String k : new String[]{"rsd_wexin_pay", "rsd_alipay_pay", "rsd_xianjin_pay", "rsd_shuaka_pay", "rsd_kaquan_pay",
                "rsd_chuzhika_pay", "rsd_intermoney_pay", "rxd_visit_uv", "rxd_visit_uv_new", "rmd_visit_uv_new", "rsd_storedcardcount"}) {
            o.addProperty(k, s(y, k));
        }
        o.addProperty("rxd_visit_total", s(total, "rxd_visit_total"));
        o.addProperty("rmd_visit_total", s(total, "rmd_visit_total"));
        o.addProperty("rsd_total_storedcardcount", s(total, "rsd_storedcardcount"));
        o.addProperty("today_money", s(t, "rsd_salemoney"));
        o.addProperty("today_count", s(t, "rsd_salecount"));
        o.addProperty("yesterday_money", s(y, "rsd_salemoney"));
        o.addProperty("total_money", s(total, "rsd_salemoney"));
        o.addProperty("total_count", s(total, "rsd_salecount"));
        o.addProperty("today_chuzhi_money", s(t, "rsd_storedcard_chongzhi_money"));
        o.addProperty("today_chuzhi_count", s(t, "rsd_storedcard_chongzhi_count"));
        List<String> sids = sids(r);
        String vs = guide(r);
        List<JsonObject> members = r.db.where("members", m -> sids.contains(s(m, "sid")) && (vs.isEmpty() || s(m, "vs_id").equals(vs)));
        o.addProperty("total_usercount", String.valueOf(members.size()));
        o.addProperty("today_usercount", String.valueOf(members.stream().filter(m -> s(m, "mi_addtime").startsWith(Db.today())).count()));
        List<JsonObject> coupons = r.db.where("coupons", c -> sids.contains(s(c, "sid")));
        long used = coupons.stream().filter(c -> s(c, "cl_state").equals("1")).count();
        o.addProperty("total_receive_couponcount", Db.num(Db.d(total, "rsd_receive_couponcount") + coupons.size(), false));
        o.addProperty("total_use_couponcount", Db.num(Db.d(total, "rsd_use_couponcount") + used, false));
        o.addProperty("total_couponcount", Db.num(Db.d(total, "rsd_receive_couponcount") + coupons.size(), false));
        o.addProperty("xcx_qrcode", s(r.db.find("stores", "vs_id", sids.isEmpty() ? r.sid() : sids.get(0)), "xcx_qrcode"));
        return r.ok(Req.of(o));
    }

    /** Business analysis of the range; with groupby=guide one MemberAnalysisData per staff member. */
    static JsonElement business(Req r) {
        Predicate<JsonObject> base = filter(r, false);
        if (r.p("groupby").equals("guide")) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : guides(r)) {
                Predicate<JsonObject> p = base.and(x -> s(x, "vs_id").equals(s(g, "vs_id")));
                JsonObject o = analysis(r, p);
                o.addProperty("vs_id", s(g, "vs_id"));
                o.addProperty("vs_user", s(g, "vs_user"));
                o.addProperty("vs_name", s(r.db.find("stores", "vs_id", s(g, "sid")), "store_name"));
                o.addProperty("mi_userheader", s(g, "mi_userheader"));
                o.add("list", Req.json(days(r, p)));
                out.add(o);
            }
            return r.ok(out);
        }
        return r.ok(Req.of(analysis(r, base)));
    }

    /** The analysis figures of the range, compared with the range before it (huanbi) and a year before (tongbi). */
    static JsonObject analysis(Req r, Predicate<JsonObject> p) {
        LocalDate to = r.p("edate").isEmpty() ? LocalDate.now() : LocalDate.parse(day(r.p("edate")));
        LocalDate from = r.p("sdate").isEmpty() ? to : LocalDate.parse(day(r.p("sdate")));
        long len = ChronoUnit.DAYS.between(from, to) + 1;
        JsonObject s = sum(r.db.where("report", p.and(between(from, to))));
        double prev = Db.d(sum(r.db.where("report", p.and(between(from.minusDays(len), from.minusDays(1))))), "rsd_salemoney");
        double year = Db.d(sum(r.db.where("report", p.and(between(from.minusYears(1), to.minusYears(1))))), "rsd_salemoney");
        double money = Db.d(s, "rsd_salemoney"), orders = Db.d(s, "rsd_salecount"), goods = Db.d(s, "rsd_goodscount");
        double target = Db.d(s, "rsd_mubiao"), stored = Db.d(s, "rsd_chuzhika_pay");
        JsonObject o = new JsonObject();
        o.addProperty("salemoney", Db.num(money, true));
        o.addProperty("saledanshu", Db.num(orders, false));
        o.addProperty("salejianshu", Db.num(goods, false));
        o.addProperty("kedanjia", Db.num(ratio(money, orders, 1), true));
        o.addProperty("wudanjia", Db.num(ratio(money, goods, 1), true));
        o.addProperty("liandailv", Db.num(ratio(goods, orders, 1), true));
        o.addProperty("vipzhanbi", Db.num(ratio(Db.d(s, "rsd_vip_salemoney"), money, 100), true));
        o.addProperty("storedcardmoney", s(s, "rsd_storedcard_chongzhi_money"));
        o.addProperty("storedcardpaymoney", Db.num(stored, true));
        o.addProperty("storedcardzhanbi", Db.num(ratio(stored, money, 100), true));
        o.addProperty("yushoumoney", s(s, "rsd_yushou_money"));
        o.addProperty("salemubiao", Db.num(target, true));
        o.addProperty("saledachelv", Db.num(ratio(money, target, 100), true));
        o.addProperty("zhekoulv", Db.num(ratio(money, money + Db.d(s, "rsd_discountmoney"), 100), true));
        o.addProperty("huanbi", Db.num(ratio(money - prev, prev, 100), true));
        o.addProperty("tongbi", Db.num(ratio(money - year, year, 100), true));
        return o;
    }

    static double ratio(double a, double b, double scale) {
        return b == 0 ? 0 : a / b * scale;
    }

    /**
     * Adds amounts (key, value pairs) to today's offline record of a staff member, so that later
     * reports show a sale, a recharge or a used coupon.
     */
    static void book(Req r, String sid, String vsId, Object... amounts) {
        JsonObject rec = null;
        for (JsonObject o : r.db.where("report", "rsd_date", Db.today())) {
            if (s(o, "sid").equals(sid) && s(o, "vs_id").equals(vsId) && s(o, "source").equals("offline")) {
                rec = o;
            }
        }
        if (rec == null) {
            rec = r.db.add("report", Req.obj("sid", sid, "store_id", s(r.db.find("stores", "vs_id", sid), "store_id"),
                    "vs_id", vsId, "source", "offline", "rsd_date", Db.today()));
            for (String k : NUMS) {
                rec.addProperty(k, Db.num(0, isMoney(k)));
            }
        }
        for (int i = 0; i + 1 < amounts.length; i += 2) {
            String k = (String) amounts[i];
            Db.inc(rec, k, ((Number) amounts[i + 1]).doubleValue(), isMoney(k));
        }
    }
}
