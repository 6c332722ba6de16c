// Stand-in for the merchant backend: live rooms, their managers, comments, viewers and recommended goods.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static server.Db.s;

/**
 * A room (liro_state 0 created, 1 live, 2 ended) of a store. The live calls go to /shop/ (success
 * code 0), get.alive.qrcode to /api/ (success 1).
 */
class LiveApi {

    static final String[] ROOM = {"roomid", "name", "picture", "nick", "avatar", "fans", "goods", "orders", "ordermoney",
            "totalmembers", "rewardcount", "rewardmoney", "liro_play_ispay", "liro_play_paymoney", "liro_play_back_paymoney",
            "liro_play_free_timer", "liro_logo", "liro_task_push_id", "liro_class_id", "liro_fangxiang", "liro_state"};
    static final String[] GOODS = {"gi_id", "gi_name", "gi_price", "gi_img"};

    static void register(Map<String, BackendServer.Handler> h) {
        h.put("getlivingroom", r -> r.ok(rooms(r, r.db.where("rooms", o -> s(o, "sid").equals(r.sid()) && !s(o, "liro_state").equals("2")))));
        h.put("getliveroom", r -> r.ok(rooms(r, r.db.where("rooms", o -> s(o, "roomid").equals(r.p("roomid")) || s(o, "guid").equals(r.p("roomid"))))));
        h.put("applyroom", LiveApi::apply);
        h.put("updateroomset", LiveApi::roomSet);
        h.put("updatelivestate", LiveApi::state);
        h.put("updatelivevideoispush", r -> mark(r, r.p("liro_id"), "lrv_ispush", "1"));
        h.put("closealivechangejiwei", r -> mark(r, r.p("roomid"), "jiwei_closed", "1"));
        h.put("get.alive.qrcode", r -> room(r, r.p("roomid")) == null ? r.fail("直播间不存在")
                : r.ok(Req.obj("qrcode", r.server.picture("alive-" + r.p("roomid")))));
        h.put("getliveroommanagelist", LiveApi::managers);
        h.put("getmemberinfo", r -> r.ok(MemberApi.pickAll(r.db.where("members", m -> s(m, "mi_phone").equals(r.p("phone"))
                && s(m, "sid").equals(r.sid())), MemberApi.MEMBER)));
        h.put("setliveroommanage", LiveApi::setManager);
        h.put("getliveroompushlist", r -> r.ok(MemberApi.pickAll(r.db.where("pushTasks", "mid", r.mid()), "mnt_id", "mnt_name")));
        h.put("getliveroomclass", r -> r.ok(MemberApi.pickAll(r.db.where("roomClasses", "mid", r.mid()), "lrc_id", "lrc_name")));
        h.put("getroomcommentlist", LiveApi::comments);
        h.put("getroommemberlist", LiveApi::viewers);
        h.put("getroommemberloglist", LiveApi::entries);
        h.put("getgoodsclass", r -> r.ok(MemberApi.pickAll(r.db.where("goodsClasses", g -> s(g, "mid").equals(r.mid())
                && s(g, "gc_fid").equals(r.p("gc_fid").isEmpty() ? "0" : r.p("gc_fid"))), "gc_id", "gc_name")));
        h.put("getgoodslist", LiveApi::goods);
        h.put("getlivegoodslist", LiveApi::roomGoods);
        h.put("setlivegoods", LiveApi::addGoods);
        h.put("deletelivegoods", LiveApi::removeGoods);
    }

    static JsonObject room(Req r, String id) {
        return id.isEmpty() ? null : r.db.find("rooms", "roomid", id);
    }

    /** Room records as AliveRoomInfoData; a live room's duration runs until now. */
    static List<JsonObject> rooms(Req r, List<JsonObject> l) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : l) {
            JsonObject x = Db.pick(o, ROOM);
            long secs = (long) Db.d(o, "duration");
            if (s(o, "liro_state").equals("1")) {
                secs = Duration.between(LocalDateTime.parse(s(o, "starttime"), Db.TIME), LocalDateTime.now()).getSeconds();
            }
            x.addProperty("duration", String.valueOf(secs));
            x.addProperty("totalmembers", String.valueOf(Math.max((long) Db.d(o, "totalmembers"), r.db.where("roomViewers", "roomid", s(o, "roomid")).size())));
            x.addProperty("goods", String.valueOf(Math.max((long) Db.d(o, "goods"), r.db.where("roomGoods", "roomid", s(o, "roomid")).size())));
            out.add(x);
        }
        return out;
    }

    /** A new room of the store, if the merchant has live traffic left; the result is its number. */
    static JsonElement apply(Req r) {
        JsonObject m = AccountApi.merchant(r);
        if (Db.d(m, "alive_flow") <= 0) {
            return r.answer(-4007, "直播流量已用完,请先充值", null);
        }
        JsonObject host = AccountApi.person(r, s(r.db.find("guides", "vs_id", r.p("sid")), "mi_id"));
        String id = r.db.nextId("rooms", "roomid");
        r.db.add("rooms", Req.obj("roomid", id, "sid", r.sid(), "guid", r.p("guid"), "wxid", r.p("wxid"), "name", r.p("name"),
                "picture", r.p("picture"), "nick", host != null ? s(host, "mi_name") : s(r.store(), "store_name"),
                "avatar", s(host, "mi_userheader"), "fans", "0", "goods", "0", "orders", "0", "ordermoney", "0.00", "totalmembers", "0",
                "rewardcount", "0", "rewardmoney", "0.00", "liro_play_ispay", "0", "liro_play_paymoney", "0.00",
                "liro_play_back_paymoney", "0.00", "liro_play_free_timer", "0", "liro_logo", "", "liro_task_push_id", "0",
                "liro_class_id", "0", "liro_fangxiang", "su", "liro_state", "0", "duration", "0", "addtime", Db.now()));
        return r.ok("创建成功", Long.parseLong(id));
    }

    static JsonElement roomSet(Req r) {
        JsonObject o = room(r, r.p("roomid"));
        if (o == null) {
            return r.fail("直播间不存在");
        }
        if (r.p("title").isEmpty()) {
            return r.fail("请输入直播主题");
        }
        o.addProperty("name", r.p("title"));
        o.addProperty("picture", r.p("img"));
        for (String k : new String[]{"play_ispay", "play_paymoney", "play_back_paymoney", "play_free_timer", "logo", "task_push_id",
                "class_id", "fangxiang"}) {
            o.addProperty("liro_" + k, r.p(k));
        }
        o.addProperty("valid_code", r.p("valid_code"));
        o.addProperty("videosrc", r.p("videosrc"));
        return r.ok("保存成功", s(o, "roomid"));
    }

    /** type start: the room goes live; end: it ends, keeping how long it ran. */
    static JsonElement state(Req r) {
        JsonObject o = room(r, r.p("roomid"));
        if (o == null) {
            o = r.db.find("rooms", "guid", r.p("roomid"));
        }
        if (o == null) {
            return r.fail("直播间不存在");
        }
        if (r.p("type").equals("start") && !s(o, "liro_state").equals("2")) {
            if (!s(o, "liro_state").equals("1")) {
                o.addProperty("starttime", Db.now());
            }
            o.addProperty("liro_state", "1");
        } else if (r.p("type").equals("end")) {
            if (s(o, "liro_state").equals("1")) {
                o.addProperty("duration", String.valueOf(Duration.between(LocalDateTime.parse(s(o, "starttime"), Db.TIME), LocalDateTime.now()).getSeconds()));
            }
            o.addProperty("liro_state", "2");
            o.addProperty("endtime", Db.now());
        } else {
            return r.fail(s(o, "liro_state").equals("2") ? "直播已结束" : "状态错误");
        }
        return r.ok(s(o, "roomid"));
    }

    static JsonElement mark(Req r, String roomid, String key, String value) {
        JsonObject o = room(r, roomid);
        if (o == null) {
            return r.fail("直播间不存在");
        }
        o.addProperty(key, value);
        return r.ok(s(o, "roomid"));
    }

    // ---- managers: members of the store chosen for a room

    static JsonElement managers(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : r.db.where("roomManagers", "roomid", r.p("roomid"))) {
            JsonObject member = r.db.find("members", "mi_id", s(m, "mi_id"));
            if (member != null) {
                out.add(Db.pick(member, MemberApi.MEMBER));
            }
        }
        return r.ok(out);
    }

    /** Adds the member as a manager of the room, or removes it when it is one (isadd 1 / 0). */
    static JsonElement setManager(Req r) {
        if (room(r, r.p("roomid")) == null || r.db.find("members", "mi_id", r.p("miid")) == null) {
            return r.fail(room(r, r.p("roomid")) == null ? "直播间不存在" : "会员不存在");
        }
        boolean removed = r.db.t("roomManagers").removeIf(m -> s(m, "roomid").equals(r.p("roomid")) && s(m, "mi_id").equals(r.p("miid")));
        if (!removed) {
            r.db.add("roomManagers", Req.obj("roomid", r.p("roomid"), "mi_id", r.p("miid")));
        }
        JsonObject o = new JsonObject();
        o.addProperty("isadd", removed ? 0 : 1);
        return r.ok(removed ? "已取消管理员" : "已设为管理员", o);
    }

    // ---- what the push screen polls

    /** Comments after lastcommentid, oldest first; result2 tells the phone what to push. */
    static JsonElement comments(Req r) {
        JsonObject o = room(r, r.p("roomid"));
        if (o == null) {
            return r.fail("直播间不存在");
        }
        long last = (long) Db.d(Req.obj("n", r.p("lastcommentid")), "n");
        List<JsonObject> l = r.db.where("roomComments", c -> s(c, "roomid").equals(s(o, "roomid")) && Db.d(c, "id") > last);
        l.sort(Comparator.comparingDouble(c -> Db.d(c, "id")));
        JsonObject a = r.ok(MemberApi.pickAll(l.subList(0, Math.min(l.size(), r.rows(50))), "id", "nick", "content", "addtime"));
        String stream = "rtmp://127.0.0.1/live/" + (s(o, "guid").isEmpty() ? s(o, "roomid") : s(o, "guid"));
        a.add("result2", Req.obj("iscurrentjiwei", "1", "currentplaystreamguid", s(o, "guid"), "currentpushstreamguid", s(o, "guid"),
                "currentplaystreamurl", stream, "currentpushstreamurl", stream, "stoppush", "0", "lrv_id", s(o, "roomid"),
                "lrv_main", "1", "alivestate", s(o, "liro_state")));
        return a;
    }

    /** Viewers of the room; the message holds their number, onlineusercount those still in. */
    static JsonElement viewers(Req r) {
        List<JsonObject> l = r.db.where("roomViewers", "roomid", r.p("roomid"));
        long online = l.stream().filter(v -> s(v, "online").equals("1")).count();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : r.paged(l, r.rows(50))) {
            JsonObject x = Db.pick(v, "nick", "avatar");
            x.addProperty("onlineusercount", String.valueOf(online));
            out.add(x);
        }
        return r.ok(String.valueOf(l.size()), out);
    }

    /** Entries into the room after lastlogid, newest first. */
    static JsonElement entries(Req r) {
        long last = (long) Db.d(Req.obj("n", r.p("lastlogid")), "n");
        List<JsonObject> l = r.db.where("roomViewers", v -> s(v, "roomid").equals(r.p("roomid")) && Db.d(v, "id") > last);
        l.sort(Comparator.comparingDouble((JsonObject v) -> Db.d(v, "id")).reversed());
        return r.ok(MemberApi.pickAll(r.paged(l, r.rows(50)), "id", "nick", "addtime"));
    }

    // ---- goods of the merchant and those recommended in a room

    static JsonElement goods(Req r) {
        String cat = r.p("category"), key = r.p("key");
        List<JsonObject> l = r.db.where("goods", g -> s(g, "mid").equals(r.mid()) && (!r.given("category") || s(g, "gc_id").equals(cat))
                && (key.isEmpty() || s(g, "gi_name").contains(key)));
        return r.ok(MemberApi.pickAll(r.paged(l, r.rows(30)), GOODS));
    }

    static JsonElement roomGoods(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject rg : r.db.where("roomGoods", "roomid", r.p("roomid"))) {
            JsonObject g = r.db.find("goods", "gi_id", s(rg, "gi_id"));
            if (g != null && (r.p("key").isEmpty() || s(g, "gi_name").contains(r.p("key")))) {
                l.add(Db.pick(g, GOODS));
            }
        }
        return r.ok(r.paged(l, r.rows(200)));
    }

    static JsonElement addGoods(Req r) {
        if (room(r, r.p("roomid")) == null || r.db.find("goods", "gi_id", r.p("giid")) == null) {
            return r.fail(room(r, r.p("roomid")) == null ? "直播间不存在" : "商品不存在");
        }
        r.db.t("roomGoods").removeIf(g -> s(g, "roomid").equals(r.p("roomid")) && s(g, "gi_id").equals(r.p("giid")));
        r.db.add("roomGoods", Req.obj("roomid", r.p("roomid"), "gi_id", r.p("giid")));
        return r.ok("推荐成功", null);
    }

    static JsonElement removeGoods(Req r) {
        boolean removed = r.db.t("roomGoods").removeIf(g -> s(g, "roomid").equals(r.p("roomid")) && s(g, "gi_id").equals(r.p("giid")));
        return removed ? r.ok("已取消推荐", null) : r.fail("该商品未在直播中推荐");
    }
}
