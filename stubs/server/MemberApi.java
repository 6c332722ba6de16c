// Stand-in for the merchant backend: members, member and guide tags, staff, SMS account, templates and sending.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.MonthDay;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static server.Db.s;

class MemberApi {

    static void register(Map<String, BackendServer.Handler> h) {
        h.put("get.store.member", MemberApi::members);
        h.put("get.shop.tag.data", MemberApi::shopTags);
        h.put("get.member.tag.group", MemberApi::tagGroups);
        h.put("get.member.group.tag", r -> r.ok(tags(r, r.p("groupid"), r.p("mta_display"))));
        h.put("submit.member.group.tag", MemberApi::saveTagGroup);
        h.put("del.member.group", MemberApi::deleteTagGroup);
        h.put("get.guide.tag.group", r -> r.ok(pickAll(r.db.t("guideTagGroups"), "level", "name")));
        h.put("get.guide.group.tag", MemberApi::guideTags);
        h.put("submit.guide.group.tag", MemberApi::saveGuideTags);
        h.put("guide", MemberApi::guides);
        h.put("get.store.staff.info", MemberApi::staff);
        h.put("submit.store.staff.info", MemberApi::saveStaff);
        h.put("remove.store.staff.info", MemberApi::removeStaff);
        h.put("get.sms.info", r -> r.ok(Db.pick(AccountApi.merchant(r), "ms_key", "ms_sms_count", "dj_sms_count")));
        h.put("get.sms.package", r -> r.ok(pickAll(r.db.t("smsPackages"), "dsp_id", "dsp_money", "dsp_smscount", "dsp_tip")));
        h.put("get.sms.recharge.log", MemberApi::smsRechargeLog);
        h.put("submit.sms.recharge", MemberApi::smsRecharge);
        h.put("check.wechat.pay", MemberApi::checkWechatPay);
        h.put("get.sms.template.class", MemberApi::templateClasses);
        h.put("get.sms.template.list", MemberApi::templates);
        h.put("get.sms.send.log", MemberApi::smsLog);
        h.put("submit.sms.content", MemberApi::sendSms);
        h.put("update.sms.send.state", MemberApi::cancelSms);
    }

    static List<JsonObject> pickAll(List<JsonObject> l, String... keys) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : l) {
            out.add(Db.pick(o, keys));
        }
        return out;
    }

    // ---- members

    static final String[] MEMBER = {"mi_id", "mi_name", "mi_phone", "mi_userheader", "mi_respectfully_name", "mi_sex", "mi_birthday"};

    /**
     * Members of the store filtered by birthday (today / month / all), search key (name or
     * phone) and tags (any of them); paged by page/row, or all with type=total. The message holds
     * the number of matches.
     */
    static JsonElement members(Req r) {
        String md = LocalDate.now().format(DateTimeFormatter.ofPattern("MM-dd"));
        String key = r.p("key");
        List<String> tags = Req.list(r.p("tags"));
        List<JsonObject> all = r.db.where("members", m -> {
            String b = s(m, "mi_birthday");
            boolean birthday = r.p("birthday").equals("today") ? b.endsWith(md)
                    : !r.p("birthday").equals("month") || (b.length() >= 7 && b.substring(5, 7).equals(md.substring(0, 2)));
            boolean tagged = tags.isEmpty();
            for (String t : Req.list(s(m, "tags"))) {
                tagged |= tags.contains(t);
            }
            return s(m, "sid").equals(r.sid()) && birthday && tagged
                    && (key.isEmpty() || s(m, "mi_name").contains(key) || s(m, "mi_phone").contains(key));
        });
        List<JsonObject> rows = r.p("type").equals("total") ? all : r.paged(all, r.rows(20));
        return r.ok(String.valueOf(all.size()), pickAll(rows, MEMBER));
    }

    // ---- member tags: groups of the system (mtg_mid "0") or of the merchant

    static boolean ownGroup(Req r, JsonObject g) {
        return s(g, "mtg_mid").equals("0") || s(g, "mtg_mid").equals(r.mid());
    }

    static JsonElement tagGroups(Req r) {
        List<JsonObject> l = r.db.where("tagGroups", g -> ownGroup(r, g));
        l.sort(Comparator.comparingDouble(g -> Db.d(g, "mtg_sort")));
        return r.ok(pickAll(l, "mtg_id", "mtg_mid", "mtg_name", "mtg_sort"));
    }

    /** Tags of a group (display 1 or 2, or both when not given), with the number of members holding each. */
    static List<JsonObject> tags(Req r, String group, String display) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : r.db.where("tags", "mtg_id", group)) {
            if (display.isEmpty() || s(t, "mta_display").equals(display)) {
                int people = 0;
                for (JsonObject m : r.db.where("members", "sid", r.sid())) {
                    people += Req.list(s(m, "tags")).contains(s(t, "mta_id")) ? 1 : 0;
                }
                JsonObject o = Db.pick(t, "mta_id", "mta_name");
                o.addProperty("mta_people", String.valueOf(people));
                out.add(o);
            }
        }
        return out;
    }

    static JsonElement shopTags(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : r.db.where("tagGroups", g -> ownGroup(r, g))) {
            JsonObject o = Db.pick(g, "mtg_id", "mtg_name");
            o.add("tagData", Req.json(tags(r, s(g, "mtg_id"), "")));
            out.add(o);
        }
        return r.ok(out);
    }

    /** Creates (mtg_id "0") or renames a group of the merchant, then adds, renames or deletes its tags. */
    static JsonElement saveTagGroup(Req r) {
        if (r.p("mtg_name").isEmpty()) {
            return r.fail("请输入分组名称");
        }
        JsonObject g = r.given("mtg_id") ? r.db.find("tagGroups", "mtg_id", r.p("mtg_id")) : null;
        if (r.given("mtg_id") && (g == null || !s(g, "mtg_mid").equals(r.mid()))) {
            return r.fail(g == null ? "分组不存在" : "系统分组不能修改");
        }
        if (g == null) {
            g = r.db.add("tagGroups", Req.obj("mtg_id", r.db.nextId("tagGroups", "mtg_id"), "mtg_mid", r.mid()));
        }
        g.addProperty("mtg_name", r.p("mtg_name"));
        g.addProperty("mtg_sort", r.p("mtg_sort"));
        String display = r.p("mta_display").isEmpty() ? "2" : r.p("mta_display");
        for (JsonElement e : JsonParser.parseString(r.p("mta_json").isEmpty() ? "[]" : r.p("mta_json")).getAsJsonArray()) {
            JsonObject x = e.getAsJsonObject();
            String id = s(x, "mta_id");
            JsonObject t = r.db.find("tags", "mta_id", id);
            if (s(x, "type").equals("del")) {
                r.db.t("tags").remove(t);
                for (JsonObject m : r.db.t("members")) {
                    List<String> l = Req.list(s(m, "tags"));
                    l.remove(id);
                    m.addProperty("tags", String.join(",", l));
                }
            } else if (t == null) {
                r.db.add("tags", Req.obj("mta_id", r.db.nextId("tags", "mta_id"), "mtg_id", s(g, "mtg_id"),
                        "mta_name", s(x, "mta_name"), "mta_display", display));
            } else {
                t.addProperty("mta_name", s(x, "mta_name"));
            }
        }
        return r.ok("保存成功", null);
    }

    static JsonElement deleteTagGroup(Req r) {
        JsonObject g = r.db.find("tagGroups", "mtg_id", r.p("mtg_id"));
        if (g == null || !s(g, "mtg_mid").equals(r.mid())) {
            return r.fail(g == null ? "分组不存在" : "系统分组不能删除");
        }
        r.db.t("tagGroups").remove(g);
        r.db.t("tags").removeIf(t -> s(t, "mtg_id").equals(s(g, "mtg_id")));
        return r.ok("删除成功", null);
    }

    // ---- guide evaluation tags: system ones (vgt_mid "0") and the merchant's; type=edit lists the merchant's only

    static JsonElement guideTags(Req r) {
        boolean edit = r.p("type").equals("edit");
        List<JsonObject> l = r.db.where("guideTags", t -> s(t, "vgt_level").equals(r.p("level"))
                && (s(t, "vgt_mid").equals(r.mid()) || (!edit && s(t, "vgt_mid").equals("0"))));
        return r.ok(pickAll(l, "vgt_id", "vgt_name", "vgt_mid", "vgt_score"));
    }

    static JsonElement saveGuideTags(Req r) {
        String level = r.p("level");
        JsonObject group = r.db.find("guideTagGroups", "level", level);
        if (group == null) {
            return r.fail("标签分组不存在");
        }
        if (r.given("name")) {
            group.addProperty("name", r.p("name"));
        }
        String score = level.equals("1") ? "1" : level.equals("3") ? "-1" : "0";
        for (JsonElement e : JsonParser.parseString(r.p("json").isEmpty() ? "[]" : r.p("json")).getAsJsonArray()) {
            JsonObject x = e.getAsJsonObject();
            JsonObject t = r.db.find("guideTags", "vgt_id", s(x, "vgt_id"));
            if (t != null && !s(t, "vgt_mid").equals(r.mid())) {
                continue;
            }
            if (s(x, "type").equals("del")) {
                r.db.t("guideTags").remove(t);
            } else if (t == null) {
                r.db.add("guideTags", Req.obj("vgt_id", r.db.nextId("guideTags", "vgt_id"), "vgt_level", level,
                        "vgt_name", s(x, "vgt_name"), "vgt_mid", r.mid(), "vgt_score", score));
            } else {
                t.addProperty("vgt_name", s(x, "vgt_name"));
            }
        }
        return r.ok("保存成功", null);
    }

    // ---- staff (guides) of the store; the store's own account is its manager (isshopmanage 1)

    static JsonElement guides(Req r) {
        return Req.json(pickAll(r.db.where("guides", "sid", r.sid()), "vs_id", "ssu_id", "vs_user", "mi_phone", "isshopmanage"));
    }

    static JsonElement staff(Req r) {
        JsonObject g = r.db.find("guides", "ssu_id", r.p("ssuid"));
        return g == null ? r.fail("员工不存在")
                : r.ok(Req.of(Req.obj("ssu_name", s(g, "vs_user"), "ssu_phone", s(g, "mi_phone"), "ssu_password", s(g, "ssu_password"))));
    }

    /** Adds (ssuid "0") or changes a staff member; the callers read code 0 as failure. */
    static JsonElement saveStaff(Req r) {
        String phone = r.p("tel", "username");
        if (r.p("user").isEmpty() || phone.length() < 11 || r.p("pwd").length() < 6) {
            return r.answer(0, "请填写姓名、手机号和至少6位的密码", null);
        }
        JsonObject g = r.given("ssuid") ? r.db.find("guides", "ssu_id", r.p("ssuid")) : null;
        if (r.given("ssuid") && g == null) {
            return r.answer(0, "员工不存在", null);
        }
        for (JsonObject o : r.db.where("guides", "mi_phone", phone)) {
            if (o != g) {
                return r.answer(0, "该手机号已是员工", null);
            }
        }
        if (g == null) {
            JsonObject st = r.db.find("stores", "store_id", r.p("store_id"));
            st = st != null ? st : r.store();
            g = r.db.add("guides", Req.obj("vs_id", r.db.nextId("guides", "vs_id"), "ssu_id", r.db.nextId("guides", "ssu_id"),
                    "sid", s(st, "vs_id"), "store_id", s(st, "store_id"), "mi_id", r.db.nextId("guides", "mi_id"),
                    "isshopmanage", "0", "mi_userheader", "", "mi_sex", ""));
        }
        g.addProperty("vs_user", r.p("user"));
        g.addProperty("mi_phone", phone);
        g.addProperty("ssu_password", r.p("pwd"));
        return r.answer(1, "保存成功", Req.obj("ssu_id", s(g, "ssu_id"), "vs_id", s(g, "vs_id")));
    }

    static JsonElement removeStaff(Req r) {
        JsonObject g = r.db.find("guides", "ssu_id", r.p("ssuid"));
        if (g == null || s(g, "isshopmanage").equals("1")) {
            return r.answer(0, g == null ? "员工不存在" : "店长不能离职", null);
        }
        r.db.t("guides").remove(g);
        return r.answer(1, "已办理离职", null);
    }

    // ---- SMS account of the merchant: ms_sms_count left, dj_sms_count held for pending sends

    static JsonElement smsRechargeLog(Req r) {
        List<JsonObject> l = r.db.where("smsRechargeLogs", "mid", r.mid());
        l.sort(Comparator.comparing((JsonObject o) -> s(o, "surl_addtime")).reversed());
        return r.ok(pickAll(l, "surl_pay_money", "surl_count", "surl_addtime"));
    }

    /** An unpaid recharge order; the answer carries the WeChat payment parameters, the message the order number. */
    static JsonElement smsRecharge(Req r) {
        JsonObject p = r.db.find("smsPackages", "dsp_id", r.p("dsp_id"));
        if (p == null) {
            return r.fail("短信套餐不存在");
        }
        String no = r.db.orderNo("SMS");
        r.db.add("payments", Req.obj("orderno", no, "type", "sms", "mid", r.mid(),
                "money", s(p, "dsp_money"), "count", s(p, "dsp_smscount"), "state", "0", "addtime", Db.now()));
        return r.answer(1, no, AccountApi.wechatPayParams(r, no));
    }

    /**
     * The app calls this after WeChat reports the payment done. There is no WeChat here to ask,
     * so the report is taken as it is: the order is marked paid and its SMS are added.
     */
    static JsonElement checkWechatPay(Req r) {
        JsonObject p = r.db.find("payments", "orderno", r.p("orderno"));
        if (p == null) {
            return r.fail("订单不存在");
        }
        if (s(p, "state").equals("0")) {
            p.addProperty("state", "1");
            if (s(p, "type").equals("sms")) {
                Db.inc(AccountApi.merchant(r), "ms_sms_count", Db.d(p, "count"), false);
                r.db.add("smsRechargeLogs", Req.obj("mid", r.mid(), "surl_pay_money", s(p, "money"),
                        "surl_count", s(p, "count"), "surl_addtime", Db.now()));
            }
        }
        return r.answer(1, "支付成功", null);
    }

    // ---- SMS templates: classes (pid 0 top level, pid 1 holidays with their day) and texts

    static JsonElement templateClasses(Req r) {
        String pid = r.p("pid").isEmpty() ? "0" : r.p("pid");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : r.db.where("smsTemplateClasses", "dasc_pid", pid)) {
            JsonObject o = Db.pick(c, "dasc_id", "dasc_name");
            o.addProperty("subCount", String.valueOf(r.db.where("smsTemplateClasses", "dasc_pid", s(c, "dasc_id")).size()));
            o.addProperty("dasc_date", "");
            o.addProperty("daytimer", "");
            if (!s(c, "dasc_md").isEmpty()) {
                LocalDate today = LocalDate.now();
                LocalDate next = MonthDay.parse("--" + s(c, "dasc_md")).atYear(today.getYear());
                next = next.isBefore(today) ? next.plusYears(1) : next;
                o.addProperty("dasc_date", next.format(Db.DAY));
                o.addProperty("daytimer", String.valueOf(ChronoUnit.DAYS.between(today, next)));
            }
            out.add(o);
        }
        if (pid.equals("1")) {
            out.sort(Comparator.comparingInt(o -> Integer.parseInt(s(o, "daytimer"))));
        }
        return r.ok(out);
    }

    static JsonElement templates(Req r) {
        List<JsonObject> l = r.db.where("smsTemplates", "dasc_id", r.p("classid"));
        return r.ok(pickAll(l.subList(0, Math.min(l.size(), r.rows(100))), "dast_id", "dast_con"));
    }

    // ---- SMS and push sends: state 0 waiting (can still be withdrawn), 4 done; sendtype 2 SMS
    // by the platform, 3 SMS sent from the phone, 0 push

    static final String[] LOG = {"dwns_id", "dwns_addtime", "dwns_push_num", "dwns_user_num", "dwns_sendtype", "dwns_send_con",
            "dwns_title", "dwns_coupon_names", "dwns_sms_content", "dwns_state"};

    /** sendstate 0 = sent today (the "今日" tab), 4 = done, anything else = all; newest first, 10 a page. */
    static JsonElement smsLog(Req r) {
        String sendtype = r.p("sendtype"), state = r.p("sendstate"), sdate = r.p("sdate"), edate = r.p("edate");
        List<JsonObject> l = r.db.where("smsLogs", o -> s(o, "mid").equals(r.mid())
                && (sendtype.equals("0") ? s(o, "dwns_sendtype").equals("0") : !s(o, "dwns_sendtype").equals("0"))
                && (!state.equals("0") || s(o, "dwns_addtime").startsWith(LocalDate.now().format(Db.DAY)))
                && (!state.equals("4") || s(o, "dwns_state").equals(state))
                && (r.p("pushtype").isEmpty() || s(o, "pushtype").equals(r.p("pushtype")))
                && (!r.given("mnt_id") || s(o, "mnt_id").equals(r.p("mnt_id")))
                && (sdate.isEmpty() || s(o, "dwns_addtime").compareTo(sdate.substring(0, Math.min(10, sdate.length()))) >= 0)
                && (edate.isEmpty() || s(o, "dwns_addtime").substring(0, 10).compareTo(edate.substring(0, Math.min(10, edate.length()))) <= 0));
        l.sort(Comparator.comparing((JsonObject o) -> s(o, "dwns_addtime")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : r.paged(l, 10)) {
            JsonObject x = Db.pick(o, LOG);
            long min = Duration.between(LocalDateTime.parse(s(o, "dwns_addtime"), Db.TIME), LocalDateTime.now()).toMinutes();
            x.addProperty("addminute", String.valueOf(min));
            out.add(x);
        }
        return r.ok(out);
    }

    /** Records a send to the members (mi_ids); a platform send holds its count of SMS until it goes out. */
    static JsonElement sendSms(Req r) {
        List<String> ids = Req.list(r.p("mi_ids"));
        String text = r.p("smsmcontent");
        if (ids.isEmpty() || text.isEmpty()) {
            return r.answer(0, "请选择会员并填写短信内容", null);
        }
        int num = Math.max(ids.size(), (int) Db.d(Req.obj("n", r.p("sendnum")), "n"));
        JsonObject m = AccountApi.merchant(r);
        boolean platform = !r.p("sendtype").equals("3");
        if (platform && Db.d(m, "ms_sms_count") - Db.d(m, "dj_sms_count") < num) {
            return r.answer(0, "短信余额不足,请前往充值", null);
        }
        if (platform) {
            Db.inc(m, "dj_sms_count", num, false);
        }
        JsonObject log = r.db.add("smsLogs", Req.obj("dwns_id", r.db.nextId("smsLogs", "dwns_id"), "mid", r.mid(), "sid", r.sid(),
                "dwns_addtime", Db.now(), "dwns_push_num", String.valueOf(num), "dwns_user_num", String.valueOf(ids.size()),
                "dwns_sendtype", platform ? "2" : "3", "dwns_send_con", text, "dwns_title", "", "dwns_coupon_names", "",
                "dwns_sms_content", text, "dwns_state", platform ? "0" : "4", "mi_ids", String.join(",", ids),
                "pushtype", "sms", "mnt_id", "", "smstempid", r.p("smstempid")));
        return r.answer(1, "提交成功", Req.obj("dwns_id", s(log, "dwns_id")));
    }

    /** Withdraws a waiting send and frees the SMS it held. */
    static JsonElement cancelSms(Req r) {
        JsonObject log = r.db.find("smsLogs", "dwns_id", r.p("dwns_id"));
        if (log == null || !s(log, "dwns_state").equals("0")) {
            return r.fail(log == null ? "记录不存在" : "该记录已发送,不能删除");
        }
        r.db.t("smsLogs").remove(log);
        if (s(log, "dwns_sendtype").equals("2")) {
            Db.inc(AccountApi.merchant(r), "dj_sms_count", -Db.d(log, "dwns_push_num"), false);
        }
        return r.ok("删除成功", null);
    }
}
