// Stand-in for the merchant backend: accounts, login, passwords, store settings and state, menus, notices, voice calls.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static server.Db.s;

class AccountApi {

    static void register(Map<String, BackendServer.Handler> h) {
        h.put("store.check.login", AccountApi::login);
        h.put("open.register", r -> r.answer("1".equals(s(merchant(r), "openregister")) ? 1 : 0, "", null));
        h.put("get.wechat.user.info", AccountApi::wechatUser);
        h.put("login.out", AccountApi::logout);
        h.put("checkversion", AccountApi::version);
        h.put("send.sms.code", AccountApi::sendSmsCode);
        h.put("reset.password", AccountApi::resetPassword);
        h.put("update.password", AccountApi::updatePassword);
        h.put("get.member.info", AccountApi::userInfo);
        h.put("get.staff.menu.auth", AccountApi::menuAuth);
        h.put("submit.store.menu.auth", AccountApi::submitMenuAuth);
        h.put("load.app.notice", AccountApi::notices);
        h.put("get.store.config", r -> r.ok(Req.of(Db.pick(r.store(), "weishang_img", "weishang_href"))));
        h.put("get.store.info", r -> r.ok(storeListData(r.storeOf(r.p("vs_id")) != null ? r.storeOf(r.p("vs_id")) : r.store())));
        h.put("get.store.list", AccountApi::storeList);
        h.put("get.store.nodes", r -> r.ok(nodes(r, r.p("ss_fid"))));
        h.put("get.shop.store.state", AccountApi::storeState);
        h.put("submit.store.rz.pay", AccountApi::renewPay);
        h.put("get.industry.shopmall", r -> r.ok(Db.pick(r.store(), "kfsi_id", "wdcount", "yiyelmcoupon", "shopmid")));
        h.put("get.store.order.data", AccountApi::orderCounts);
        h.put("get.store.set", r -> r.ok(Db.pick(r.store(), "css_pay_auto_print", "sc_service_item")));
        h.put("submit.print.set", AccountApi::printSet);
        h.put("get.voice.call", AccountApi::voiceCall);
        h.put("update.voice.call", AccountApi::updateVoiceCall);
        h.put("getinfolist", r -> r.ok(r.paged(r.db.where("trips", "infotype", r.p("infotype")), 10)));
        h.put("getadvertising", r -> r.ok(r.db.where("adverts", "adtype", r.p("adtype"))));
    }

    static JsonObject merchant(Req r) {
        JsonObject m = r.db.find("merchants", "mid", r.mid());
        return m != null ? m : r.db.t("merchants").get(0);
    }

    // ---- login

    /**
     * The login records of the account: the accounts table (boss and shop logins) and, for a
     * staff member (guide) whose phone and password match, a "salesman" login.
     */
    static JsonElement login(Req r) {
        String user = r.p("username"), pwd = r.p("pwd");
        if (user.isEmpty() || pwd.isEmpty()) {
            return r.fail("请输入账号和密码");
        }
        List<JsonObject> out = new ArrayList<>();
        boolean known = false;
        for (JsonObject a : r.db.where("accounts", "username", user)) {
            known = true;
            if (s(a, "pwd").equals(pwd)) {
                out.add(loginData(r, a, s(a, "loginidentity"), s(a, "vs_id"), s(a, "mi_id")));
            }
        }
        for (JsonObject g : r.db.where("guides", "mi_phone", user)) {
            if (s(g, "isshopmanage").equals("0")) {
                known = true;
                if (s(g, "ssu_password").equals(pwd)) {
                    out.add(loginData(r, g, "salesman", s(g, "vs_id"), s(g, "mi_id")));
                }
            }
        }
        if (!known) {
            return r.fail("账号不存在");
        }
        return out.isEmpty() ? r.fail("密码错误,请重新输入") : r.ok("登录成功", out);
    }

    private static JsonObject loginData(Req r, JsonObject account, String identity, String vsId, String miId) {
        JsonObject st = r.storeOf(vsId);
        JsonObject person = person(r, miId);
        JsonObject guide = r.db.find("guides", "vs_id", vsId);
        JsonObject m = r.db.find("merchants", "mid", s(st, "mid"));
        String vsName = identity.equals("manage") ? s(m, "name")
                : r.db.find("stores", "vs_id", vsId) != null ? s(st, "store_name") : s(guide, "vs_user");
        JsonObject d = Req.obj("vs_name", vsName, "loginidentity", identity, "store_id", s(st, "store_id"),
                "mid", s(st, "mid"), "store_name", s(st, "store_name"), "mi_id", miId, "mi_name", s(person, "mi_name"),
                "vs_id", vsId, "logintoken", "lt-" + miId + "-" + vsId, "logindate", Db.now(),
                "mi_userheader", s(person, "mi_userheader"), "mi_phone", s(person, "mi_phone"),
                "store_address", s(st, "store_address"), "ismy", s(account, "ismy").isEmpty() ? "1" : s(account, "ismy"),
                "store_ssid", s(st, "ss_id"), "ss_id", s(account, "ss_id").isEmpty() ? s(st, "ss_id") : s(account, "ss_id"),
                "wddtoken", "wt-" + miId, "alivetoken", "at-" + miId, "validtoken", "vt-" + miId, "wxid", "wx-" + miId,
                "store_status", s(st, "store_status"));
        return d;
    }

    /** The person behind an account: a user (the boss) or a staff member (guide). */
    static JsonObject person(Req r, String miId) {
        JsonObject u = r.db.find("users", "mi_id", miId);
        if (u != null) {
            return u;
        }
        JsonObject g = r.db.find("guides", "mi_id", miId);
        return g == null ? null : Req.obj("mi_id", miId, "mi_name", s(g, "vs_user"), "mi_phone", s(g, "mi_phone"),
                "mi_userheader", s(g, "mi_userheader"), "mi_sex", s(g, "mi_sex"));
    }

    static JsonElement userInfo(Req r) {
        JsonObject p = person(r, r.p("mi_id"));
        if (p == null) {
            return r.fail("用户不存在");
        }
        if (!r.p("jpushtoken").isEmpty()) {
            p.addProperty("jpushtoken", r.p("jpushtoken"));
        }
        return r.ok(Db.pick(p, "mi_id", "mi_name", "mi_phone", "mi_userheader", "mi_respectfully_name", "mi_sex", "mi_birthday"));
    }

    static JsonElement logout(Req r) {
        JsonObject u = r.db.find("users", "mi_id", r.p("mi_id"));
        if (u != null) {
            u.addProperty("jpushtoken", "");
        }
        return r.ok("退出成功", null);
    }

    static JsonElement wechatUser(Req r) {
        JsonObject w = r.db.find("wechatUsers", "code", r.p("code"));
        return w == null ? r.fail("微信授权失败,请重试")
                : r.ok(Db.pick(w, "openid", "unionid", "nickname", "headimgurl", "agus_id"));
    }

    static JsonElement version(Req r) {
        JsonObject best = null;
        for (JsonObject v : r.db.where("versions", "apptype", r.p("apptype"))) {
            if (s(v, "platform").equals(r.p("platform")) && (best == null || Db.d(v, "versionCode") > Db.d(best, "versionCode"))) {
                best = v;
            }
        }
        if (best == null) {
            return r.fail("没有版本信息");
        }
        JsonObject a = Db.pick(best, "versionName", "updateContent", "h5url", "updateUrl");
        a.addProperty("versionCode", (int) Db.d(best, "versionCode"));
        return r.ok(a);
    }

    // ---- passwords (no SMS gateway here: the code is given in the answer's message)

    private static boolean hasAccount(Req r, String phone) {
        return !r.db.where("accounts", "username", phone).isEmpty() || !r.db.where("guides", "mi_phone", phone).isEmpty();
    }

    private static void setPassword(Req r, String phone, String pwd) {
        for (JsonObject a : r.db.where("accounts", "username", phone)) {
            a.addProperty("pwd", pwd);
        }
        for (JsonObject g : r.db.where("guides", "mi_phone", phone)) {
            g.addProperty("ssu_password", pwd);
        }
    }

    static JsonElement sendSmsCode(Req r) {
        String phone = r.p("phone");
        if (phone.length() != 11) {
            return r.fail("请输入正确的手机号");
        }
        if (!hasAccount(r, phone)) {
            return r.fail("该手机号未注册");
        }
        String code = String.format("%04d", new Random().nextInt(10000));
        r.db.t("smsCodes").removeIf(c -> s(c, "phone").equals(phone));
        r.db.add("smsCodes", Req.obj("phone", phone, "code", code, "addtime", Db.now()));
        return r.ok("验证码已发送(测试环境,验证码:" + code + ")", null);
    }

    static JsonElement resetPassword(Req r) {
        String phone = r.p("phone"), pwd = r.p("pwd");
        JsonObject c = r.db.find("smsCodes", "phone", phone);
        if (c == null || !s(c, "code").equals(r.p("smscode"))) {
            return r.fail("验证码错误");
        }
        if (pwd.length() < 6 || !pwd.equals(r.p("pwd1"))) {
            return r.fail(pwd.length() < 6 ? "密码至少6位" : "两次输入的密码不一致");
        }
        setPassword(r, phone, pwd);
        r.db.t("smsCodes").remove(c);
        return r.ok("密码重置成功,请用新密码登录", null);
    }

    static JsonElement updatePassword(Req r) {
        String phone = r.p("phone"), old = r.p("oldpwd"), pwd = r.p("newpwd");
        boolean match = false;
        for (JsonObject a : r.db.where("accounts", "username", phone)) {
            match |= s(a, "pwd").equals(old);
        }
        for (JsonObject g : r.db.where("guides", "mi_phone", phone)) {
            match |= s(g, "ssu_password").equals(old);
        }
        if (!match) {
            return r.fail("原密码错误");
        }
        if (pwd.length() < 6) {
            return r.fail("新密码至少6位");
        }
        setPassword(r, phone, pwd);
        return r.ok("密码修改成功,请重新登录", null);
    }

    // ---- menu permissions: a menu is on for the store's own account and the boss; for a staff
    // member its default, unless set by submit.store.menu.auth

    static JsonElement menuAuth(Req r) {
        String vsId = r.p("vs_id").isEmpty() ? r.p("sid") : r.p("vs_id");
        JsonObject guide = r.db.find("guides", "vs_id", vsId);
        boolean full = guide == null || s(guide, "isshopmanage").equals("1");
        String domain = s(merchant(r), "webviewDomain");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : r.db.t("menus")) {
            JsonObject set = null;
            for (JsonObject a : r.db.where("menuAuth", "vs_id", vsId)) {
                if (s(a, "msm_code").equals(s(m, "msm_code"))) {
                    set = a;
                }
            }
            JsonObject o = Db.pick(m, "msm_id", "msm_code", "msm_name", "msm_tip");
            o.addProperty("msma_state", set != null ? s(set, "msma_state") : full ? "1" : s(m, "msm_default"));
            o.addProperty("webviewDomain", domain);
            out.add(o);
        }
        return r.ok(out);
    }

    static JsonElement submitMenuAuth(Req r) {
        String vsId = r.p("vs_id"), code = r.p("msm_code");
        if (vsId.isEmpty() || code.isEmpty()) {
            return r.fail("缺少参数");
        }
        r.db.t("menuAuth").removeIf(a -> s(a, "vs_id").equals(vsId) && s(a, "msm_code").equals(code));
        r.db.add("menuAuth", Req.obj("vs_id", vsId, "msm_id", r.p("msm_id"), "msm_code", code, "msma_state", r.p("state")));
        return r.ok("保存成功", null);
    }

    static JsonElement notices(Req r) {
        List<JsonObject> l = r.db.where("notices", n -> s(n, "mid").equals(r.mid()) && (s(n, "sid").isEmpty() || s(n, "sid").equals(r.sid())));
        l.sort(Comparator.comparing((JsonObject n) -> s(n, "hl_addtime")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : l.subList(0, Math.min(l.size(), r.rows(10)))) {
            out.add(Db.pick(n, "hl_id", "hl_title"));
        }
        return r.ok(out);
    }

    // ---- stores

    static JsonObject storeListData(JsonObject st) {
        return Req.obj("store_ID", s(st, "store_id"), "store_Name", s(st, "store_name"));
    }

    static JsonElement storeList(Req r) {
        List<String> nodes = Req.list(r.p("ss_ids"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject st : r.stores()) {
            if (nodes.isEmpty() || nodes.contains(s(st, "ss_id"))) {
                out.add(storeListData(st));
            }
        }
        return r.ok(out);
    }

    /** The organisation nodes under a node, each with its own sub-nodes in "subjson". */
    static List<JsonObject> nodes(Req r, String parent) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : r.db.where("nodes", "ss_fid", parent.isEmpty() ? "0" : parent)) {
            if (s(n, "mid").equals(r.mid())) {
                JsonObject o = Db.pick(n, "ss_id", "ss_name");
                o.add("subjson", Req.json(nodes(r, s(n, "ss_id"))));
                out.add(o);
            }
        }
        return out;
    }

    /**
     * Certification and expiry of the store. A validtoken that belongs to no account means the
     * login is no longer valid ("loginout"). An expiring or expired store gets a renewal order.
     */
    static JsonElement storeState(Req r) {
        JsonObject st = r.store();
        JsonObject o = Db.pick(st, "storestatecode", "tipmsg", "url", "storestate", "voicecall");
        o.addProperty("storename", s(st, "store_name"));
        o.addProperty("store_main_vs_id", s(st, "vs_id"));
        o.addProperty("orderno", "");
        String token = r.p("validtoken");
        if (!token.isEmpty() && !validTokens(r).contains(token)) {
            o.addProperty("storestatecode", "loginout");
            o.addProperty("tipmsg", "您的登录已失效,请重新登录");
        } else if (s(st, "storestatecode").matches("kuaiguoqi|guoqi")) {
            String no = "RZ" + s(st, "store_id") + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
            if (r.db.find("payments", "orderno", no) == null) {
                r.db.add("payments", Req.obj("orderno", no, "type", "storerz", "sid", s(st, "vs_id"),
                        "money", s(st, "renewmoney"), "state", "0", "addtime", Db.now()));
            }
            o.addProperty("orderno", no);
        }
        return r.ok(o);
    }

    private static List<String> validTokens(Req r) {
        List<String> l = new ArrayList<>();
        for (JsonObject a : r.db.t("accounts")) {
            l.add("vt-" + s(a, "mi_id"));
        }
        for (JsonObject g : r.db.t("guides")) {
            l.add("vt-" + s(g, "mi_id"));
        }
        return l;
    }

    /** The parameters the app hands to WeChat to pay an order (WeChat itself is not here). */
    static JsonObject wechatPayParams(Req r, String orderno) {
        return Req.obj("appid", "WX_APP_ID_PLACEHOLDER", "partnerid", s(merchant(r), "wxpartnerid"),
                "prepayid", "wx" + orderno, "noncestr", Integer.toHexString(orderno.hashCode()),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", Integer.toHexString((orderno + "sign").hashCode()).toUpperCase());
    }

    static JsonElement renewPay(Req r) {
        JsonObject p = r.db.find("payments", "orderno", r.p("orderno"));
        if (p == null) {
            return r.fail("续费订单不存在");
        }
        if (s(p, "state").equals("1")) {
            return r.fail("该订单已支付");
        }
        return r.ok("请在微信中完成支付", wechatPayParams(r, s(p, "orderno")));
    }

    /** Online orders of the store waiting for delivery (dfh) and in after-sales (shz). */
    static JsonElement orderCounts(Req r) {
        int dfh = 0, shz = 0;
        for (JsonObject o : r.db.where("orders", "sid", r.sid())) {
            dfh += s(o, "co_online_state").equals("dfh") ? 1 : 0;
            shz += s(o, "co_online_state").equals("shz") ? 1 : 0;
        }
        JsonObject c = new JsonObject();
        c.addProperty("dfh_count", dfh);
        c.addProperty("shz_count", shz);
        return r.ok(c);
    }

    static JsonElement printSet(Req r) {
        if (r.store() == null || !r.p("css_pay_auto_print").matches("[01]")) {
            return r.fail("参数错误");
        }
        r.store().addProperty("css_pay_auto_print", r.p("css_pay_auto_print"));
        return r.ok("设置成功", null);
    }

    // ---- voice calls of visitors to the store: state 0 ringing, 1 talking, 2 refused, 3 ended,
    // 4 timed out, -1 cancelled by the caller

    private static JsonObject callData(JsonObject c) {
        return Db.pick(c, "lvc_id", "lvc_state", "mi_name", "mi_userheader", "pushurl", "playurl");
    }

    /** The tracked call (lvc_id), else the store's ringing call; a bare list. */
    static JsonElement voiceCall(Req r) {
        JsonArray a = new JsonArray();
        JsonObject c = r.given("lvc_id") ? r.db.find("voiceCalls", "lvc_id", r.p("lvc_id")) : null;
        if (c == null) {
            for (JsonObject x : r.db.where("voiceCalls", "sid", r.sid())) {
                if (s(x, "lvc_state").equals("0")) {
                    c = x;
                }
            }
        }
        if (c != null) {
            a.add(callData(c));
        }
        return a;
    }

    static JsonElement updateVoiceCall(Req r) {
        JsonObject c = r.db.find("voiceCalls", "lvc_id", r.given("lvc_id") ? r.p("lvc_id") : r.p("last_lvc_id"));
        if (c == null) {
            return r.fail("通话不存在");
        }
        String state = r.p("state");
        String now = s(c, "lvc_state");
        if (state.equals("1") && !now.equals("0")) {
            return r.fail(now.equals("1") ? "已在其他设备接听" : "通话已结束");
        }
        if (!state.matches("[1-4]")) {
            return r.fail("状态错误");
        }
        c.addProperty("lvc_state", state);
        if (state.equals("1")) {
            c.addProperty("pushurl", "rtmp://127.0.0.1/voice/" + s(c, "lvc_id") + "-store");
            c.addProperty("playurl", "rtmp://127.0.0.1/voice/" + s(c, "lvc_id") + "-visitor");
        }
        String[] text = {"", "已接听", "已拒接", "通话已结束", "通话超时"};
        return r.ok(text[Integer.parseInt(state)], Req.of(callData(c)));
    }
}
