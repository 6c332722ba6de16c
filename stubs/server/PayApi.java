// Stand-in for the merchant backend: the cashier (orders, payment, coupons, activities) and stored-card recharge.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static server.Db.s;

class PayApi {

    /** Pay types: 15 cash and 50 card are paid at the counter; the others are WeChat or Alipay. */
    static final String COUNTER = "15|50";
    static final String ALIPAY = "51|54|58|66|67";

    static void register(Map<String, BackendServer.Handler> h) {
        h.put("payway", r -> Req.json(MemberApi.pickAll(r.db.where("payways", "sid", r.sid()), "pw_name", "pt_id", "pw_id", "pt_app_type")));
        h.put("getactivitylist", PayApi::activities);
        h.put("coupon", PayApi::coupons);
        h.put("cash", PayApi::coupons);
        h.put("youhao", PayApi::fuel);
        h.put("get.goods.item", PayApi::serviceItems);
        h.put("checkvip", PayApi::member);
        h.put("submit", r -> r.params.containsKey("scr_id") || r.params.containsKey("operator_type") ? recharge(r) : submitOrder(r));
        h.put("pay", PayApi::payByCode);
        h.put("orderispay", PayApi::orderState);
        h.put("cancel", PayApi::cancel);
        h.put("orderinfo", PayApi::orderInfo);
        h.put("get.print.data", PayApi::receipt);
        h.put("update.coupon.state", PayApi::scanCode);
        h.put("rule", r -> Req.json(MemberApi.pickAll(rules(r), "scr_id", "scr_name", "scr_explain")));
        h.put("give", r -> r.ok(Req.obj("give", Db.num(give(r.db.find("storedRules", "scr_id", r.p("scr_id")), money(r.p("money"))), true))));
        h.put("ruledetail", PayApi::ruleDetail);
        h.put("checkrechargepay", PayApi::rechargeState);
    }

    static double money(String v) {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonObject findMember(Req r, String num, String vipid) {
        for (JsonObject m : r.db.where("members", "sid", r.sid())) {
            if ((!num.isEmpty() && (num.equals(s(m, "mi_phone")) || num.equals(s(m, "mi_card"))))
                    || (!vipid.isEmpty() && !vipid.equals("0") && vipid.equals(s(m, "mi_id")))) {
                return m;
            }
        }
        return null;
    }

    static JsonElement member(Req r) {
        JsonObject m = findMember(r, r.p("num"), r.p("vipid"));
        JsonArray a = new JsonArray();
        if (m != null) {
            JsonObject o = Db.pick(m, "mi_id", "mi_name", "mi_userheader", "storedcardcount", "stored_card_money", "vmsale",
                    "intermoney", "order_inter_limit", "vmsalename", "mi_stored_card_pwd");
            o.addProperty("payMoney", "0");
            a.add(o);
        }
        return a;
    }

    static JsonElement activities(Req r) {
        return r.ok(MemberApi.pickAll(r.db.where("activities", "sid", r.sid()), "csoa_id", "csoa_money", "csoa_reduction_money",
                "csoa_activity_type", "csoa_activity_top", "csoa_use_cash", "csoa_use_membervip", "csoa_use_intermoney", "csoa_use_storedcard"));
    }

    /** What a coupon takes off an amount: type 1 is a discount (c_type_val in tenths), else a cash value. */
    static double deduction(JsonObject c, double money) {
        double v = Db.d(c, "c_type_val");
        return Math.min(money, s(c, "c_type").equals("1") ? money * (10 - v) / 10 : v);
    }

    /**
     * The member's unused coupons that fit the amount (money reaches c_money), the best first and
     * checked; paycash is the largest deduction among them.
     */
    static JsonElement coupons(Req r) {
        double money = money(r.p("money"));
        List<JsonObject> l = r.db.where("coupons", c -> s(c, "mi_id").equals(r.p("vipid")) && s(c, "cl_state").equals("0")
                && s(c, "sid").equals(r.sid()) && money >= Db.d(c, "c_money"));
        l.sort(Comparator.comparingDouble((JsonObject c) -> deduction(c, money)).reversed());
        JsonArray a = new JsonArray();
        for (JsonObject c : l) {
            JsonObject o = Db.pick(c, "cl_id", "c_name", "c_type", "c_type_val", "c_money", "c_only", "c_use_vip", "c_use_intermoney",
                    "c_use_storedcard", "c_use_activity_mj", "c_use_activity_mz");
            o.addProperty("paycash", Db.num(deduction(l.get(0), money), true));
            o.addProperty("checked", a.size() == 0 ? "1" : "0");
            a.add(o);
        }
        return a;
    }

    /** Fuel grades (youhao) and the nozzles of each (youqiang) of the store; a bare object. */
    static JsonElement fuel(Req r) {
        JsonObject o = new JsonObject();
        o.add("youhao", Req.json(MemberApi.pickAll(r.db.where("fuelGrades", "sid", r.sid()), "yh_id", "yh_name")));
        o.add("youqiang", Req.json(MemberApi.pickAll(r.db.where("fuelNozzles", "sid", r.sid()), "yh_id", "yq_id", "yq_name")));
        return o;
    }

    static JsonElement serviceItems(Req r) {
        List<String> ids = Req.list(r.p("siids", "giids"));
        return Req.json(MemberApi.pickAll(r.db.where("serviceItems", i -> ids.contains(s(i, "si_id"))),
                "si_id", "si_name", "si_money", "si_inter", "si_vip", "si_coupon", "si_storedcard"));
    }

    // ---- orders of the cashier: co_state 0 waiting for payment, 1 paid, -2 cancelled

    /**
     * Creates the order from the amounts sent (money: the amount entered, the order total; total: what is left to
     * pay after the deductions); the message of a success is the order number.
     */
    static JsonElement submitOrder(Req r) {
        double total = money(r.p("money")), pay = money(r.p("total")), stored = money(r.p("stored_card"));
        if (total <= 0) {
            return r.answer(0, "请输入收款金额", null);
        }
        if (pay > 0 && !r.given("pt")) {
            return r.answer(0, "请选择支付方式", null);
        }
        JsonObject m = r.given("vipid") ? findMember(r, "", r.p("vipid")) : null;
        if (stored > 0 && (m == null || Db.d(m, "stored_card_money") < stored)) {
            return r.answer(0, "储值卡余额不足", null);
        }
        String no = r.db.orderNo("SP");
        JsonObject o = r.db.add("orders", Req.obj("co_orderno", no, "sid", r.sid(),
                "vs_id", r.given("shopid") ? r.p("shopid") : r.sid(), "mi_id", m == null ? "0" : s(m, "mi_id"), "co_type", "scan",
                "co_total", Db.num(total, true), "co_paymoney", Db.num(pay, true), "co_cash", Db.num(money(r.p("cash")), true),
                "co_stored_card_total", Db.num(stored, true), "co_inter_money_total", Db.num(money(r.p("intermoney")), true),
                "co_activity_money_total", Db.num(money(r.p("activitymoney")), true), "co_vipdiscount", Db.num(money(r.p("vipdiscount")), true),
                "pt", r.p("pt"), "pw", r.p("pw"), "paytype", r.p("paytype"), "cash_ids", r.p("cashIds", "cashId"),
                "service_sinames", r.p("service_sinames"), "yh", r.p("yh"), "yq", r.p("yq"), "co_state", "0", "co_addtime", Db.now(), "co_online_state", "",
                "commentqrcode", r.server.picture("comment-" + no)));
        String qrcode = "";
        if (pay <= 0 || r.p("pt").matches(COUNTER)) {
            paid(r, o);
        } else if (r.p("paytype").equals("qrcode")) {
            qrcode = r.server.picture("pay-" + no);
        }
        return r.answer(1, no, Req.obj("qrcodeurl", qrcode, "co_orderno", no));
    }

    /** Marks the order paid and books it: the member's card, points and coupons, and today's report. */
    static void paid(Req r, JsonObject o) {
        o.addProperty("co_state", "1");
        o.addProperty("co_paytime", Db.now());
        JsonObject m = r.db.find("members", "mi_id", s(o, "mi_id"));
        if (m != null) {
            Db.inc(m, "stored_card_money", -Db.d(o, "co_stored_card_total"), true);
            Db.inc(m, "intermoney", -Db.d(o, "co_inter_money_total"), true);
        }
        int used = 0;
        for (String id : Req.list(s(o, "cash_ids"))) {
            JsonObject c = r.db.find("coupons", "cl_id", id);
            if (c != null && s(c, "cl_state").equals("0")) {
                c.addProperty("cl_state", "1");
                c.addProperty("cl_usetime", Db.now());
                used++;
            }
        }
        String pt = s(o, "pt");
        double pay = Db.d(o, "co_paymoney");
        String channel = pt.equals("15") ? "rsd_xianjin_pay" : pt.equals("50") ? "rsd_shuaka_pay" : pt.matches(ALIPAY) ? "rsd_alipay_pay" : "rsd_wexin_pay";
        ReportApi.book(r, s(o, "sid"), s(o, "vs_id"), "rsd_salemoney", Db.d(o, "co_total"), "rsd_salecount", 1, "rsd_goodscount", 1,
                "rsd_vip_salemoney", m == null ? 0 : Db.d(o, "co_total"), "rsd_discountmoney", Db.d(o, "co_vipdiscount"),
                channel, pay, "rsd_kaquan_pay", Db.d(o, "co_cash"), "rsd_chuzhika_pay", Db.d(o, "co_stored_card_total"),
                "rsd_intermoney_pay", Db.d(o, "co_inter_money_total"), "rsd_use_couponcount", used);
    }

    static JsonObject payer(Req r, JsonObject o) {
        JsonObject m = r.db.find("members", "mi_id", s(o, "mi_id"));
        return Req.obj("co_paymoney", s(o, "co_paymoney"), "co_orderno", s(o, "co_orderno"), "mi_id", m == null ? "0" : s(m, "mi_id"),
                "headerimg", s(m, "mi_userheader"), "nickname", s(m, "mi_name"));
    }

    /** Pays an order with the customer's payment code (16 to 24 digits). */
    static JsonElement payByCode(Req r) {
        JsonObject o = r.db.find("orders", "co_orderno", r.p("order"));
        if (o == null || !s(o, "co_state").equals("0")) {
            return r.answer(-2, o == null ? "订单不存在" : s(o, "co_state").equals("1") ? "订单已支付" : "订单已取消", null);
        }
        if (!r.p("code").matches("\\d{16,24}")) {
            return r.answer(-2, "付款码无效,请重新扫码", null);
        }
        o.addProperty("pt", r.given("pt") ? r.p("pt") : s(o, "pt"));
        o.addProperty("pw", r.given("pw") ? r.p("pw") : s(o, "pw"));
        paid(r, o);
        return r.answer(1, "支付成功", payer(r, o));
    }

    static JsonElement orderState(Req r) {
        JsonObject o = r.db.find("orders", "co_orderno", r.p("no"));
        if (o == null) {
            return r.answer(-2, "订单不存在", null);
        }
        switch (s(o, "co_state")) {
            case "1":
                return r.answer(1, "支付成功", payer(r, o));
            case "0":
                return r.answer(0, "等待用户支付", null);
            default:
                return r.answer(-2, "订单已取消", null);
        }
    }

    /** A bare JSON string: "true" when the waiting order was cancelled. */
    static JsonElement cancel(Req r) {
        JsonObject o = r.db.find("orders", "co_orderno", r.p("order"));
        boolean ok = o != null && s(o, "co_state").equals("0");
        if (ok) {
            o.addProperty("co_state", "-2");
            o.addProperty("co_cancelmsg", r.p("msgdata"));
        }
        return Req.json(ok ? "true" : "false");
    }

    static JsonElement orderInfo(Req r) {
        JsonArray a = new JsonArray();
        JsonObject o = r.db.find("orders", "co_orderno", r.p("no"));
        if (o != null) {
            a.add(Db.pick(o, "co_paymoney", "co_total", "co_stored_card_total", "co_cash", "co_inter_money_total",
                    "co_activity_money_total", "co_vipdiscount", "commentqrcode", "co_state", "yh", "yq"));
        }
        return a;
    }

    /** The receipt of an order, as the printer code reads it, Base64 of its JSON in the message. */
    static JsonElement receipt(Req r) {
        JsonObject o = r.db.find("orders", "co_orderno", r.p("no"));
        if (o == null) {
            return r.fail("订单不存在");
        }
        JsonObject st = r.storeOf(s(o, "sid"));
        JsonArray head = new JsonArray(), sums = new JsonArray();
        head.add(row("订单号", s(o, "co_orderno")));
        head.add(row("下单时间", s(o, "co_addtime")));
        if (!s(o, "service_sinames").isEmpty()) {
            head.add(row("服务项目", s(o, "service_sinames")));
        }
        sums.add(row("订单金额", s(o, "co_total")));
        sums.add(row("优惠券抵扣", s(o, "co_cash")));
        sums.add(row("储值卡支付", s(o, "co_stored_card_total")));
        JsonObject paid = row("实付金额", s(o, "co_paymoney"));
        paid.addProperty("style", "strong");
        sums.add(paid);
        JsonObject group = new JsonObject();
        group.add("订单信息", head);
        group.add("金额", sums);
        JsonObject p = Req.obj("storename", s(st, "store_name"), "title", "收款小票",
                "subtitle", s(o, "co_state").equals("1") ? "已支付" : "未支付", "end", "谢谢惠顾,欢迎再次光临");
        JsonArray groups = new JsonArray();
        groups.add(group);
        p.add("group", groups);
        return r.answer(1, Base64.getEncoder().encodeToString(p.toString().getBytes(StandardCharsets.UTF_8)), null);
    }

    /** A two-column receipt line: label and value. */
    static JsonObject row(String label, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("column", 2);
        o.addProperty(label, value);
        return o;
    }

    /**
     * A scanned code at the home screen: a member's coupon is used up (1); a table code answers 2
     * and the table; an online order's pick-up code answers 3 and "order"; an address answers 4.
     */
    static JsonElement scanCode(Req r) {
        String code = r.p("code");
        if (code.startsWith("http")) {
            return r.answer(4, code, null);
        }
        JsonObject desk = r.db.find("desks", "desk_code", code);
        if (desk != null) {
            return r.answer(2, s(desk, "desk_id"), null);
        }
        JsonObject order = r.db.find("orders", "co_verifycode", code);
        if (order != null) {
            return r.answer(3, "order", null);
        }
        JsonObject c = r.db.find("coupons", "cl_code", code);
        if (c == null || !s(c, "sid").equals(r.sid())) {
            return r.fail("无效的券码:" + code);
        }
        if (!s(c, "cl_state").equals("0")) {
            return r.fail("该券已于" + s(c, "cl_usetime") + "使用");
        }
        c.addProperty("cl_state", "1");
        c.addProperty("cl_usetime", Db.now());
        ReportApi.book(r, r.sid(), r.sid(), "rsd_use_couponcount", 1);
        JsonObject m = r.db.find("members", "mi_id", s(c, "mi_id"));
        return r.answer(1, "核销成功:" + s(c, "c_name") + (m == null ? "" : "(" + s(m, "mi_name") + ")"), null);
    }

    // ---- stored-card recharge: rules give an amount (c yuan or a percent, by tiers "min:give,...")

    static List<JsonObject> rules(Req r) {
        return r.db.where("storedRules", "sid", r.sid());
    }

    static double give(JsonObject rule, double money) {
        double give = 0;
        for (String tier : Req.list(s(rule, "scr_gives"))) {
            String[] t = tier.split(":");
            if (money >= Double.parseDouble(t[0])) {
                give = Double.parseDouble(t[1]);
            }
        }
        return s(rule, "scr_send_type").equals("1") ? money * give / 100 : give;
    }

    static JsonElement ruleDetail(Req r) {
        JsonObject rule = r.db.find("storedRules", "scr_id", r.p("id"));
        JsonArray a = new JsonArray();
        if (rule != null && !s(rule, "scrd_time_num").isEmpty() && money(r.p("money")) >= Db.d(rule, "scrd_min_money")) {
            a.add(Db.pick(rule, "scrd_time_recharge_money", "scr_send_type", "scrd_time_num", "scrd_time_day",
                    "scrd_time_day_money", "scrd_time_first", "scrd_time_limit"));
        }
        return a;
    }

    /**
     * A recharge of the member with that phone (created first when createmember is 1). Cash and
     * card are paid at once; other pay types give a QR code and wait. The answer's result holds
     * state (0 = refused, with the reason in "result"), result (the order number), qrcodeurl, pt.
     */
    static JsonElement recharge(Req r) {
        String phone = r.p("mobile"), pt = r.p("pt");
        double money = money(r.p("money"));
        JsonObject rule = r.db.find("storedRules", "scr_id", r.p("scr_id"));
        JsonObject m = findMember(r, phone, "");
        String refuse = money <= 0 ? "请输入充值金额" : rule == null ? "请选择充值活动" : !r.given("pt") ? "请选择支付方式"
                : m == null && !r.p("createmember").equals("1") ? "该手机号未绑定会员" : null;
        if (refuse != null) {
            return r.ok(Req.obj("state", "0", "result", refuse, "qrcodeurl", "", "pt", pt));
        }
        if (m == null) {
            m = r.db.add("members", Req.obj("mi_id", r.db.nextId("members", "mi_id"), "sid", r.sid(), "mi_name", "会员" + phone.substring(Math.max(0, phone.length() - 4)),
                    "mi_phone", phone, "mi_card", "", "mi_sex", "0", "mi_respectfully_name", "", "mi_birthday", "", "mi_userheader", "",
                    "tags", "", "storedcardcount", "0", "stored_card_money", "0.00", "intermoney", "0", "vmsale", "1",
                    "vmsalename", "普通会员", "order_inter_limit", "0", "mi_stored_card_pwd", "", "mi_addtime", Db.now(), "vs_id", r.sid()));
        }
        String no = r.db.orderNo("CZ");
        JsonObject log = r.db.add("storedLogs", Req.obj("scl_orderno", no, "sid", r.sid(), "mi_id", s(m, "mi_id"), "scr_id", s(rule, "scr_id"),
                "scl_recharge_money", Db.num(money, true), "scl_give_money", Db.num(give(rule, money), true), "scl_state", "0",
                "pt", pt, "pw", r.p("pw"), "scl_addtime", Db.now()));
        String qrcode = "";
        if (pt.matches(COUNTER)) {
            recharged(r, log);
        } else {
            qrcode = r.server.picture("recharge-" + no);
        }
        return r.ok(Req.obj("state", "1", "result", no, "qrcodeurl", qrcode, "pt", pt));
    }

    static void recharged(Req r, JsonObject log) {
        log.addProperty("scl_state", "1");
        JsonObject m = r.db.find("members", "mi_id", s(log, "mi_id"));
        Db.inc(m, "stored_card_money", Db.d(log, "scl_recharge_money") + Db.d(log, "scl_give_money"), true);
        Db.inc(m, "storedcardcount", 1, false);
        ReportApi.book(r, s(log, "sid"), s(log, "sid"), "rsd_storedcard_chongzhi_money", Db.d(log, "scl_recharge_money"),
                "rsd_storedcard_chongzhi_count", 1);
    }

    static JsonElement rechargeState(Req r) {
        JsonArray a = new JsonArray();
        JsonObject log = r.db.find("storedLogs", "scl_orderno", r.p("orderno"));
        if (log != null) {
            a.add(Db.pick(log, "scl_state", "scl_recharge_money", "scl_give_money"));
        }
        return a;
    }
}
