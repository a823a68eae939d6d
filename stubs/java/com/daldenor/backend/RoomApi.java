// Stand-in for the app's server: /voice_api and /mic_api — voice rooms (a room is its owner's:
// voice_id = the owner's user id): entering and leaving, settings, who is inside, managers,
// bans and kicks, seats (wheat_id = the seat's location 1..9; seat 1 is the owner's), applying
// for a seat, muting, the room's charm and earnings.
package com.daldenor.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class RoomApi {

    /** code 20003: the caller has no room yet (the app opens room creation). */
    static final int NO_ROOM = 20003;

    private RoomApi() {
    }

    static void register(Map<String, BackendServer.Handler> api) {
        api.put("/voice_api/getLiveRoomInfo", RoomApi::roomInfo);
        api.put("/voice_api/checkVoiceIsPwd", RoomApi::checkPassword);
        api.put("/voice_api/quitRoom", RoomApi::quit);
        api.put("/voice_api/collectRoom", RoomApi::collect);
        api.put("/voice_api/followUser", RoomApi::followOwner);
        api.put("/voice_api/creatLiveSetting", RoomApi::create);
        api.put("/voice_api/updateVoiceSetting", RoomApi::updateSetting);
        api.put("/voice_api/setRoomDetail", RoomApi::setDetail);
        api.put("/voice_api/updateAnnouncement", RoomApi::announcement);
        api.put("/voice_api/getThemeData", RoomApi::themes);
        api.put("/voice_api/getBackGroundList", RoomApi::backgrounds);
        api.put("/voice_api/getLiveUsers", RoomApi::users);
        api.put("/voice_api/getLiveUserList", RoomApi::userList);
        api.put("/voice_api/getDynamicUserist", RoomApi::searchUsers);
        api.put("/voice_api/getVoiceUserInfo", RoomApi::userInfo);
        api.put("/voice_api/getVoiceThree", RoomApi::topThree);
        api.put("/voice_api/kickOutUser", RoomApi::kick);
        api.put("/voice_api/setAdmin", r -> setRole(r, true));
        api.put("/voice_api/setHost", r -> setRole(r, false));
        api.put("/voice_api/getAdminList", r -> roleList(r, true));
        api.put("/voice_api/getHostList", r -> roleList(r, false));
        api.put("/voice_api/cantSpeak", RoomApi::banSpeak);
        api.put("/voice_api/get_banned_list", RoomApi::bannedList);
        api.put("/voice_api/getBanSpeechList", RoomApi::bannedList);
        api.put("/voice_api/isBanVoice", RoomApi::isBanned);
        api.put("/voice_api/getInRoomFloatInfo", RoomApi::floatInfo);
        api.put("/voice_api/getLiveHeatInfo", RoomApi::heat);
        api.put("/voice_api/getRoomEarnings", RoomApi::earnings);
        api.put("/voice_api/getRoomEndData", RoomApi::endData);
        api.put("/voice_api/doRequestVoiceReset", RoomApi::resetSeat);
        api.put("/voice_api/doRequestVoiceResetCharm", RoomApi::resetCharm);
        api.put("/voice_api/doRequestGetVoiceResetCharmStatus", RoomApi::charmStatus);
        api.put("/voice_api/randomEmoj", RoomApi::randomEmoji);
        api.put("/voice_api/getAgoraToken", RoomApi::rtcToken);
        api.put("/voice_api/setShareInfo", RoomApi::share);
        api.put("/voice_api/getGameList", RoomApi::games);

        api.put("/mic_api/upMic", RoomApi::upMic);
        api.put("/mic_api/leaveMic", RoomApi::leaveMic);
        api.put("/mic_api/toLeaveMic", RoomApi::toLeaveMic);
        api.put("/mic_api/cancelApply", RoomApi::cancelApply);
        api.put("/mic_api/agreeMic", RoomApi::agreeMic);
        api.put("/mic_api/voice_up", RoomApi::placeOnSeat);
        api.put("/mic_api/getUpList", RoomApi::upList);
        api.put("/mic_api/getUpMicApplyList", RoomApi::applyList);
        api.put("/mic_api/getWaitMicList", RoomApi::waitList);
        api.put("/mic_api/setMicMute", RoomApi::muteSeat);
        api.put("/mic_api/micMangerCloseMic", RoomApi::muteSeat);
        api.put("/mic_api/setWheatStatus", RoomApi::seatStatus);
        api.put("/mic_api/requestUpdateMicStatus", RoomApi::micStatus);
    }

    // ------------------------------------------------------------------ shared

    static boolean isManager(Store.Room room, Store.User u) {
        return room.owner == u.id || room.admins.contains(u.id) || room.hosts.contains(u.id);
    }

    static void requireManager(Store.Room room, Store.User u) {
        if (!isManager(room, u)) {
            throw Req.error("你没有权限进行此操作");
        }
    }

    static void requireOwner(Store.Room room, Store.User u) {
        if (room.owner != u.id) {
            throw Req.error("只有房主可以进行此操作");
        }
    }

    /** The user goes into the room (out of any other); the owner takes seat 1. */
    static void enter(Store st, Store.Room room, Store.User u) {
        if (u.inRoom != 0 && u.inRoom != room.owner) {
            Store.Room old = st.roomOf(u.inRoom);
            if (old != null) {
                leave(st, old, u);
            }
        }
        room.online.add(u.id);
        room.everJoined.add(u.id);
        u.inRoom = room.owner;
        if (room.owner == u.id && room.seatOf(u.id) == null && room.seats[0].userId == 0) {
            sit(room.seats[0], u.id);
        }
    }

    /** The user leaves the room: off any seat, out of the queue. */
    static void leave(Store st, Store.Room room, Store.User u) {
        room.online.remove(u.id);
        room.applies.remove(Integer.valueOf(u.id));
        Store.Seat seat = room.seatOf(u.id);
        if (seat != null) {
            stand(seat);
        }
        if (u.inRoom == room.owner) {
            u.inRoom = 0;
        }
    }

    static void sit(Store.Seat seat, int userId) {
        seat.userId = userId;
        seat.since = System.currentTimeMillis();
        seat.voiceStatus = 0; // the app takes a seat with its microphone off
        seat.banVoice = 0;
    }

    static void stand(Store.Seat seat) {
        seat.userId = 0;
        seat.banVoice = 0;
        seat.voiceStatus = 1;
        seat.earnings = 0;
    }

    /** Puts the user on the seat named wheat_id (or the first free one when empty). */
    static Store.Seat seat(Store.Room room, Store.User u, String wheatId) {
        if (!room.online.contains(u.id)) {
            throw Req.error("用户不在房间内");
        }
        Store.Seat target;
        if (wheatId == null || wheatId.isEmpty()) {
            target = null;
            for (int i = 1; i < room.seats.length; i++) {
                if (room.seats[i].userId == 0) {
                    target = room.seats[i];
                    break;
                }
            }
            if (target == null) {
                throw Req.error("麦位已满");
            }
        } else {
            target = room.seat(wheatId);
            if (target == null) {
                throw Req.error("麦位不存在");
            }
        }
        if (target.location == 1 && u.id != room.owner) {
            throw Req.error("该麦位为房主专属");
        }
        if (target.userId != 0 && target.userId != u.id) {
            throw Req.error("该麦位已有人");
        }
        Store.Seat old = room.seatOf(u.id);
        if (old != null && old != target) {
            stand(old);
        }
        room.applies.remove(Integer.valueOf(u.id));
        if (target.userId != u.id) {
            sit(target, u.id);
        }
        return target;
    }

    private static JSONObject seatAnswer(Store.Seat seat, String msg) {
        JSONObject o = Req.ok(msg);
        o.put("gift_earnings", Views.s(seat.earnings));
        o.put("data", Req.obj("headdress", "", "gift_earnings", Views.s(seat.earnings), "location", seat.location,
                "wheat_id", Views.s(seat.location)));
        return o;
    }

    // ------------------------------------------------------------------ voice_api

    /**
     * LiveRoomInfoBean. type 0 = entering (the caller goes in), 1 = reading it again. The caller's
     * own room that does not exist yet answers 20003.
     */
    static Object roomInfo(Req r) {
        Store.User me = r.me();
        int voiceId = r.integer("voice_id", 0);
        Store.Room room = r.store.roomOf(voiceId);
        if (room == null) {
            if (voiceId == me.id) {
                return Req.fail(NO_ROOM, "你还没有创建房间");
            }
            throw Req.error("房间不存在");
        }
        if (room.kicked.contains(me.id)) {
            throw Req.error("你已被踢出该房间");
        }
        Store.User owner = r.store.users.get(room.owner);
        if (owner != null && owner.blacks.contains(me.id)) {
            throw Req.error("你已被房主拉黑");
        }
        if (r.integer("type", 1) == 0) {
            boolean opening = room.owner == me.id && !room.online.contains(me.id);
            enter(r.store, room, me);
            if (opening) {
                Im.liveNotice(r.store, room, me);
            }
        }
        JSONObject o = Req.ok();
        o.put("voice", Views.voice(r.store, room, me));
        o.put("user", Views.userModel(r.store, me, false, room));
        o.put("even_wheat", Views.evenWheat(r.store, room));
        o.put("share_voice", r.base + "/h5/invited_share_url?voice_id=" + room.owner);
        return o;
    }

    /** IsRoomPasswordBean: type 1 = the room has a password (voice_psd). */
    static Object checkPassword(Req r) {
        Store.User me = r.me();
        Store.Room room = r.room();
        if (room.kicked.contains(me.id)) {
            throw Req.error("你已被踢出该房间");
        }
        JSONObject o = Req.ok();
        boolean ask = room.isLocked() && room.owner != me.id && !room.admins.contains(me.id);
        o.put("type", ask ? 1 : 0);
        o.put("voice_psd", ask ? room.password : "");
        return o;
    }

    static Object quit(Req r) {
        Store.User me = r.me();
        leave(r.store, r.room(), me);
        return Req.ok("已退出房间");
    }

    /** JsonIsVip: data.is_collect after the toggle. */
    static Object collect(Req r) {
        Store.User me = r.me();
        Store.Room room = r.room();
        boolean now = !room.collectors.remove(me.id);
        if (now) {
            room.collectors.add(me.id);
        }
        JSONObject o = Req.data(Req.obj("is_collect", now ? "1" : "0", "is_vip", me.vip));
        o.put("msg", now ? "收藏成功" : "已取消收藏");
        return o;
    }

    /** FollowBean: follow 1 = now following the owner, 0 = not. */
    static Object followOwner(Req r) {
        Store.User me = r.me();
        Store.Room room = r.room();
        if (room.owner == me.id) {
            throw Req.error("不能关注自己");
        }
        boolean now = !me.follows.remove(room.owner);
        if (now) {
            me.follows.add(room.owner);
        }
        JSONObject o = Req.ok(now ? "关注成功" : "已取消关注");
        o.put("follow", now ? 1 : 0);
        return o;
    }

    private static void applySettings(Req r, Store.Room room) {
        if (r.has("title")) room.title = r.str("title");
        if (r.params.containsKey("announcement")) room.announcement = r.str("announcement");
        if (r.has("avatar")) room.avatar = r.str("avatar");
        if (r.has("theme_id")) {
            int theme = r.integer("theme_id", 0);
            if (r.store.catalogItem("themes", theme) == null) {
                throw Req.error("房间类型不存在");
            }
            room.themeId = theme;
            room.typeId = theme;
        }
        if (r.has("bg_id")) {
            int bg = r.integer("bg_id", 0);
            if (r.store.catalogItem("backgrounds", bg) == null) {
                throw Req.error("背景不存在");
            }
            room.bgId = bg;
        }
    }

    static Object create(Req r) {
        Store.User me = r.me();
        if (r.store.roomOf(me.id) != null) {
            throw Req.error("你已经创建过房间了");
        }
        if (me.auth != 1) {
            throw Req.error("请先完成实名认证");
        }
        String title = r.need("title", "请输入房间名称");
        Store.Room room = new Store.Room();
        room.id = r.store.newId();
        room.owner = me.id;
        room.title = title;
        room.avatar = me.avatar;
        room.themeId = 1;
        room.typeId = 1;
        room.bgId = 1;
        applySettings(r, room);
        r.store.rooms.put(me.id, room);
        return Req.ok("创建成功");
    }

    static Object updateSetting(Req r) {
        Store.User me = r.me();
        Store.Room room = r.room();
        requireManager(room, me);
        applySettings(r, room);
        if (r.params.containsKey("is_lock")) {
            if (r.integer("is_lock", 0) == 1) {
                String pwd = r.need("password", "请输入房间密码");
                room.password = pwd;
            } else {
                room.password = "";
            }
        }
        return Req.ok("设置成功");
    }

    static Object setDetail(Req r) {
        Store.User me = r.me();
        Store.Room room = r.room();
        requireManager(room, me);
        applySettings(r, room);
        return Req.ok("修改成功");
    }

    static Object announcement(Req r) {
        Store.User me = r.me();
        Store.Room room = r.room();
        requireManager(room, me);
        room.announcement = r.str("announcement");
        return Req.ok("公告已更新");
    }

    static Object themes(Req r) {
        r.me();
        JSONArray list = new JSONArray();
        for (Object o : r.store.catalog("themes")) {
            JSONObject t = (JSONObject) o;
            list.add(Req.obj("id", t.getIntValue("id"), "name", t.getString("name")));
        }
        return Req.data(list);
    }

    static Object backgrounds(Req r) {
        r.me();
        Store.Room room = r.store.roomOf(r.integer("voice_id", 0));
        JSONArray list = new JSONArray();
        for (Object o : r.store.catalog("backgrounds")) {
            JSONObject b = (JSONObject) o;
            list.add(Req.obj("id", b.getString("id"), "image", b.getString("image"),
                    "select", room != null && room.bgId == b.getIntValue("id")));
        }
        JSONObject answer = Req.ok();
        answer.put("voice_bg_list", list);
        return answer;
    }

    private static JSONObject roomUser(Store st, Store.Room room, Store.User u) {
        JSONObject o = Views.brief(u);
        o.put("is_admin", room.admins.contains(u.id) ? "1" : "0");
        o.put("is_host", room.hosts.contains(u.id) ? "1" : "0");
        o.put("is_on_mic", room.seatOf(u.id) != null ? 1 : 0);
        o.put("uid", Views.s(u.id));
        o.put("ticket", Views.s(room.spent.getOrDefault(u.id, 0L)));
        return o;
    }

    /** RoomUsersBean: who is in the room. */
    static Object users(Req r) {
        r.me();
        Store.Room room = r.room();
        JSONArray list = new JSONArray();
        for (int id : room.online) {
            Store.User u = r.store.users.get(id);
            if (u != null) {
                list.add(roomUser(r.store, room, u));
            }
        }
        JSONObject o = Req.ok();
        o.put("userlist", list);
        o.put("list", list);
        return o;
    }

    /** JsonRequest: data = {data: [{uid, avatar, user_nickname, ticket}]}, biggest spenders first. */
    static Object userList(Req r) {
        r.me();
        Store.Room room = r.room();
        List<Store.User> people = new ArrayList<>();
        for (int id : room.online) {
            Store.User u = r.store.users.get(id);
            if (u != null) {
                people.add(u);
            }
        }
        people.sort((a, b) -> Long.compare(room.spent.getOrDefault(b.id, 0L), room.spent.getOrDefault(a.id, 0L)));
        List<JSONObject> rows = new ArrayList<>();
        for (Store.User u : people) {
            rows.add(roomUser(r.store, room, u));
        }
        return Req.data(Req.obj("data", Req.page(rows, r.page())));
    }

    /** RoomUsersBean / SearchVoiceRoomListBean: people in the room matching keyword. */
    static Object searchUsers(Req r) {
        r.me();
        Store.Room room = r.room();
        String keyword = r.str("keyword");
        JSONArray list = new JSONArray();
        for (int id : room.online) {
            Store.User u = r.store.users.get(id);
            if (u != null && (keyword.isEmpty() || u.nickname.contains(keyword) || Views.s(u.id).equals(keyword))) {
                list.add(roomUser(r.store, room, u));
            }
        }
        JSONObject o = Req.ok();
        o.put("userlist", list);
        o.put("list", list);
        return o;
    }

    /** UserInfoBean: list = the user's card in this room. */
    static Object userInfo(Req r) {
        Store.User me = r.me();
        Store.Room room = r.room();
        Store.User u = r.user("to_user_id");
        JSONObject o = new JSONObject(true);
        o.put("id", Views.s(u.id));
        o.put("showId", Views.s(u.id));
        o.put("user_nickname", u.nickname);
        o.put("avatar", u.avatar);
        o.put("headwear_url", "");
        o.put("sex", u.sex);
        o.put("age", u.age());
        o.put("is_vip", u.vip);
        o.put("level", Views.s(u.level));
        o.put("income_level", Views.s(u.incomeLevel));
        o.put("city", u.city);
        o.put("signature", u.signature);
        o.put("constellation", u.constellation);
        o.put("focus", me.follows.contains(u.id) ? 1 : 0);
        o.put("attention_fans", Views.s(u.fansCount(r.store)));
        o.put("is_admin", room.admins.contains(u.id) ? "1" : "0");
        o.put("is_host", room.hosts.contains(u.id) ? "1" : "0");
        o.put("is_kick_out", room.banSpeak.contains(u.id) ? "1" : "0"); // chat banned
        o.put("is_admin_own", room.admins.contains(me.id) || room.owner == me.id ? 1 : 0);
        o.put("is_host_own", room.hosts.contains(me.id) || room.owner == me.id ? 1 : 0);
        o.put("is_black", me.blacks.contains(u.id) ? 1 : 0);
        JSONArray imgs = new JSONArray();
        for (Store.Img img : u.imgs) {
            imgs.add(Req.obj("img", img.img));
        }
        o.put("user_img", imgs);
        o.put("is_ban_speak", room.banSpeak.contains(u.id) ? 1 : 0);
        Store.Seat seat = room.seatOf(u.id);
        o.put("wheat_id", seat == null ? "" : Views.s(seat.location));
        JSONObject answer = Req.ok();
        answer.put("list", o);
        return answer;
    }

    /** JsonRoomUserRankThree: the three biggest spenders of the room. */
    static Object topThree(Req r) {
        r.me();
        Store.Room room = r.room();
        List<Map.Entry<Integer, Long>> entries = new ArrayList<>(room.spent.entrySet());
        entries.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        JSONArray list = new JSONArray();
        for (Map.Entry<Integer, Long> e : entries) {
            Store.User u = r.store.users.get(e.getKey());
            if (u != null && list.size() < 3) {
                list.add(Req.obj("avatar", u.avatar, "user_id", Views.s(u.id), "coin", Views.s(e.getValue())));
            }
        }
        return Req.data(Req.obj("list", list));
    }

    static Object kick(Req r) {
        Store.User me = r.me();
        Store.Room room = r.room();
        requireManager(room, me);
        Store.User u = r.user("to_user_id");
        if (u.id == room.owner || (room.admins.contains(u.id) && room.owner != me.id)) {
            throw Req.error("不能踢出房主或管理员");
        }
        leave(r.store, room, u);
        room.kicked.add(u.id);
        return Req.ok("已将" + u.nickname + "踢出房间");
    }

    static Object setRole(Req r, boolean admin) {
        Store.User me = r.me();
        Store.Room room = r.room();
        requireOwner(room, me);
        Store.User u = r.user("to_user_id");
        if (u.id == room.owner) {
            throw Req.error("房主无需设置");
        }
        boolean on = r.integer(admin ? "is_admin" : "is_host", 0) == 1;
        java.util.Set<Integer> set = admin ? room.admins : room.hosts;
        if (on) {
            set.add(u.id);
        } else {
            set.remove(u.id);
        }
        String role = admin ? "管理员" : "主持";
        return Req.ok(on ? "已设为" + role : "已取消" + role);
    }

    static Object roleList(Req r, boolean admin) {
        r.me();
        Store.Room room = r.room();
        JSONArray list = new JSONArray();
        for (int id : admin ? room.admins : room.hosts) {
            Store.User u = r.store.users.get(id);
            if (u != null) {
                list.add(Views.brief(u));
            }
        }
        return Req.list(list);
    }

    static Object banSpeak(Req r) {
        Store.User me = r.me();
        Store.Room room = r.room();
        requireManager(room, me);
        Store.User u = r.user("to_user_id");
        if (u.id == room.owner) {
            throw Req.error("不能禁言房主");
        }
        boolean on = r.integer("is_ban_speak", 0) == 1;
        if (on) {
            room.banSpeak.add(u.id);
        } else {
            room.banSpeak.remove(u.id);
        }
        return Req.ok(on ? "已禁言" : "已解除禁言");
    }

    static Object bannedList(Req r) {
        r.me();
        Store.Room room = r.room();
        JSONArray list = new JSONArray();
        for (int id : room.banSpeak) {
            Store.User u = r.store.users.get(id);
            if (u != null) {
                list.add(Req.obj("id", Views.s(u.id), "user_nickname", u.nickname, "avatar", u.avatar, "is_vip", u.vip));
            }
        }
        return Req.data(list);
    }

    /** IsBanVoiceBean: whether the caller's microphone is banned on its seat. */
    static Object isBanned(Req r) {
        Store.User me = r.me();
        Store.Room room = r.room();
        Store.Seat seat = room.seatOf(me.id);
        return Req.data(Req.obj("is_ban_voice", seat != null && seat.banVoice == 1 ? "1" : "0"));
    }

    /** RoomVoiceFloatWindowParamModel: the room the caller is still in (live_in 1), if any. */
    static Object floatInfo(Req r) {
        Store.User me = r.me();
        Store.Room room = r.store.roomOf(me.inRoom);
        JSONObject o = new JSONObject(true);
        if (room == null || !room.online.contains(me.id)) {
            o.put("live_in", 0);
            return Req.data(o);
        }
        o.put("live_in", 1);
        o.put("luck", Views.s(room.owner));
        o.put("voice_id", Views.s(room.owner));
        o.put("voice_uid", Views.s(room.owner));
        o.put("voicePwd", room.password);
        o.put("roomId", Views.s(room.owner));
        o.put("voiceImg", room.avatar);
        o.put("title", room.title);
        o.put("userId", Views.s(room.owner));
        return Req.data(o);
    }

    static Object heat(Req r) {
        r.me();
        Store.Room room = r.room();
        return Req.data(Req.obj("online_count", Views.s(room.online.size()), "heat", Views.s(room.heat)));
    }

    /** JsonData<JsonRoomEarnings>: the gifts' total in the room, all time and today. */
    static Object earnings(Req r) {
        Store.User me = r.me();
        Store.Room room = r.room();
        requireManager(room, me);
        long total = 0;
        long today = 0;
        String day = Store.day(System.currentTimeMillis());
        for (Store.GiftLog g : r.store.giftLogs) {
            if (g.roomOwner == room.owner) {
                total += g.coin;
                if (day.equals(Store.day(g.time))) {
                    today += g.coin;
                }
            }
        }
        return Req.data(Req.obj("id", Views.s(room.owner), "title", room.title, "avatar", room.avatar,
                "coinNumber", Views.s(total), "dayCoin", Views.s(today)));
    }

    /** JsonEndRoomInfo: people who came, the gifts the user received here and the gifts everyone received here. */
    static Object endData(Req r) {
        Store.User me = r.me();
        Store.Room room = r.room();
        long total = 0;
        long mine = 0;
        for (Store.GiftLog g : r.store.giftLogs) {
            if (g.roomOwner == room.owner) {
                total += g.coin;
                mine += g.to == me.id ? g.coin : 0;
            }
        }
        return Req.data(Req.obj("online_count", Views.s(room.everJoined.size()), "single_sum", Views.s(mine),
                "more_sum", Views.s(total)));
    }

    static Object resetSeat(Req r) {
        Store.User me = r.me();
        Store.Room room = r.room();
        requireManager(room, me);
        Store.Seat seat = room.seatOf(r.integer("to_user_id", 0));
        if (seat == null) {
            throw Req.error("该用户不在麦上");
        }
        seat.earnings = 0;
        seat.since = System.currentTimeMillis(); // the seat's givers start again (RankApi.roomGivers)
        return Req.ok("已清空");
    }

    /** The room's charm display on or off (the app offers the opposite of charmStatus); the seats start from 0. */
    static Object resetCharm(Req r) {
        Store.User me = r.me();
        Store.Room room = r.room();
        requireManager(room, me);
        room.charmOn = !room.charmOn;
        for (Store.Seat seat : room.seats) {
            seat.earnings = 0;
            seat.since = System.currentTimeMillis();
        }
        // Everyone in the room clears the seats' charm on this notice.
        Im.roomNotice(r.store, room, me, Im.ROOM_CHARM_RESET, new JSONObject());
        return Req.ok(room.charmOn ? "已开启魅力值" : "已关闭魅力值");
    }

    static Object charmStatus(Req r) {
        r.me();
        Store.Room room = r.room();
        return Req.data(Req.obj("charm_status", room.charmOn ? 1 : 0));
    }

    /** RandomEmojModel: one of the emoji's faces, drawn at random (dice, rock-paper-scissors). */
    static Object randomEmoji(Req r) {
        r.me();
        JSONObject e = r.store.catalogItem("emojis", r.integer("emoji_id", 0));
        if (e == null) {
            throw Req.error("表情不存在");
        }
        JSONArray results = e.getJSONArray("results");
        String url = results == null || results.isEmpty() ? e.getString("img")
                : results.getString(r.store.random.nextInt(results.size()));
        return Req.data(Req.obj("url", url));
    }

    /** JsonAgoraToken: a token for the RTC channel (the RTC stand-in checks none). */
    static Object rtcToken(Req r) {
        Store.User me = r.me();
        JSONObject o = Req.ok();
        o.put("token", "rtc-" + me.id + "-" + r.str("channel_id") + "-" + r.store.newToken().substring(0, 8));
        return o;
    }

    static Object share(Req r) {
        Store.User me = r.me();
        r.store.shares.add(Req.obj("uid", me.id, "type", r.str("type"), "time", Store.date(System.currentTimeMillis())));
        return Req.ok("分享成功");
    }

    static Object games(Req r) {
        r.me();
        return Req.data(r.store.catalog("room_games"));
    }

    // ------------------------------------------------------------------ mic_api

    /** Managers take the seat; anyone else applies for it (the managers agree). */
    static Object upMic(Req r) {
        Store.User me = r.me();
        Store.Room room = r.room();
        if (!room.online.contains(me.id)) {
            throw Req.error("你不在该房间内");
        }
        if (isManager(room, me)) {
            Store.Seat seat = seat(room, me, r.str("wheat_id"));
            return seatAnswer(seat, "上麦成功");
        }
        if (room.seatOf(me.id) != null) {
            throw Req.error("你已经在麦上了");
        }
        Store.Seat wanted = room.seat(r.str("wheat_id"));
        if (wanted != null && !wanted.applyOnly && wanted.location != 1 && room.roomType != 2) {
            // a seat anyone may take (a dispatch room queues everyone): the user sits down at once
            return seatAnswer(seat(room, me, r.str("wheat_id")), "上麦成功");
        }
        if (!room.applies.contains(me.id)) {
            room.applies.add(me.id);
        }
        if (wanted != null && wanted.location != 1) {
            room.appliedSeats.put(me.id, wanted.location);
        }
        JSONObject o = Req.ok("申请已提交，等待房主同意");
        o.put("gift_earnings", "0");
        return o;
    }

    /** to_user_id leaves the seat (the user itself, or a manager takes them down). */
    static Object leaveMic(Req r) {
        Store.User me = r.me();
        Store.Room room = r.room();
        int who = r.integer("to_user_id", me.id);
        if (who != me.id) {
            requireManager(room, me);
        }
        Store.Seat seat = room.seatOf(who);
        if (seat == null) {
            throw Req.error("该用户不在麦上");
        }
        stand(seat);
        return seatAnswer(seat, "已下麦");
    }

    static Object toLeaveMic(Req r) {
        Store.User me = r.me();
        Store.Room room = r.room();
        Store.Seat seat = room.seatOf(me.id);
        if (seat != null) {
            stand(seat);
            return seatAnswer(seat, "已下麦");
        }
        return Req.ok("已下麦");
    }

    static Object cancelApply(Req r) {
        Store.User me = r.me();
        Store.Room room = r.room();
        if (!room.applies.remove(Integer.valueOf(me.id))) {
            throw Req.error("你没有申请上麦");
        }
        return Req.ok("已取消申请");
    }

    /** A manager answers an application: is_up 1 seats the user, 0 refuses. */
    static Object agreeMic(Req r) {
        Store.User me = r.me();
        Store.Room room = r.room();
        requireManager(room, me);
        Store.User u = r.user("to_user_id");
        boolean up = r.integer("is_up", 0) == 1;
        boolean applied = room.applies.remove(Integer.valueOf(u.id));
        if (!up) {
            if (!applied) {
                Store.Seat seat = room.seatOf(u.id);
                if (seat != null) {
                    stand(seat);
                    return seatAnswer(seat, "已下麦");
                }
            }
            return Req.ok("已拒绝");
        }
        Store.Seat seat = seat(room, u, r.str("wheat_id"));
        return seatAnswer(seat, "已同意上麦");
    }

    /** A manager puts a user in the room on a seat. */
    static Object placeOnSeat(Req r) {
        Store.User me = r.me();
        Store.Room room = r.room();
        requireManager(room, me);
        Store.User u = r.user("to_user_id");
        Store.Seat seat = seat(room, u, r.str("wheat_id"));
        return seatAnswer(seat, "已抱上麦");
    }

    static JSONObject micRow(Store st, Store.Room room, Store.User u) {
        Store.Seat seat = room.seatOf(u.id);
        JSONObject o = Views.brief(u);
        Integer asked = room.appliedSeats.get(u.id);
        o.put("location", seat != null ? Views.s(seat.location) : asked == null ? "" : Views.s(asked));
        o.put("status", seat == null ? "0" : "1");
        o.put("is_ban_voice", seat == null ? "0" : Views.s(seat.banVoice));
        return o;
    }

    /** UpMicBean: people in the room who are not on a seat. */
    static Object upList(Req r) {
        r.me();
        Store.Room room = r.room();
        JSONArray list = new JSONArray();
        for (int id : room.online) {
            Store.User u = r.store.users.get(id);
            if (u != null && room.seatOf(id) == null) {
                list.add(Views.brief(u));
            }
        }
        return Req.list(list);
    }

    /**
     * MicManBean: the applications (status 0, with the seat asked for) followed by who sits
     * (status 1) in list, as the mic manager shows them; who sits again in wheat_list.
     */
    static Object applyList(Req r) {
        r.me();
        Store.Room room = r.room();
        JSONArray list = new JSONArray();
        for (int id : room.applies) {
            Store.User u = r.store.users.get(id);
            if (u != null) {
                list.add(micRow(r.store, room, u));
            }
        }
        JSONArray seated = new JSONArray();
        for (Store.Seat seat : room.seats) {
            Store.User u = r.store.users.get(seat.userId);
            if (u != null) {
                seated.add(micRow(r.store, room, u));
            }
        }
        list.addAll(seated);
        JSONObject o = Req.list(list);
        o.put("wheat_list", seated);
        return o;
    }

    /** WaitMicBean: the queue and whether the caller is in it (voice_status 1). */
    static Object waitList(Req r) {
        Store.User me = r.me();
        Store.Room room = r.room();
        JSONArray list = new JSONArray();
        for (int id : room.applies) {
            Store.User u = r.store.users.get(id);
            if (u != null) {
                list.add(Views.brief(u));
            }
        }
        JSONObject o = Req.list(list);
        o.put("voice_status", room.applies.contains(me.id) ? "1" : "0");
        return o;
    }

    static Object muteSeat(Req r) {
        Store.User me = r.me();
        Store.Room room = r.room();
        requireManager(room, me);
        Store.Seat seat = room.seatOf(r.integer("to_user_id", 0));
        if (seat == null) {
            throw Req.error("该用户不在麦上");
        }
        seat.banVoice = r.integer("is_ban_voice", 0) == 1 ? 1 : 0;
        return Req.ok(seat.banVoice == 1 ? "已闭麦" : "已开麦");
    }

    /** Opens (status 1) or closes (0) a seat; a closed seat's user stands up. */
    /** A manager sets a seat's mode: status 1 sitting down needs an application, 0 it does not. */
    static Object seatStatus(Req r) {
        Store.User me = r.me();
        Store.Room room = r.room();
        requireManager(room, me);
        Store.Seat seat = room.seat(r.str("wheat_id"));
        if (seat == null) {
            throw Req.error("麦位不存在");
        }
        seat.applyOnly = r.integer("status", 0) == 1;
        return Req.ok(seat.applyOnly ? "已设为申请上麦" : "已设为自由上麦");
    }

    /**
     * Turns to_user_id's microphone on its seat on or off (the app sends the seat's location as
     * status; managers may switch others'); answers data.audio_status, 1 on, 0 off.
     */
    static Object micStatus(Req r) {
        Store.User me = r.me();
        Store.Room room = r.room();
        int who = r.integer("to_user_id", me.id);
        if (who != me.id) {
            requireManager(room, me);
        }
        Store.Seat seat = room.seatOf(who);
        if (seat == null) {
            throw Req.error("该用户不在麦上");
        }
        if (who == me.id && seat.banVoice == 1 && seat.voiceStatus == 0) {
            throw Req.error("你已被禁麦");
        }
        seat.voiceStatus = seat.voiceStatus == 1 ? 0 : 1;
        return Req.data(Req.obj("user_id", Views.s(who), "audio_status", seat.voiceStatus,
                "is_ban_voice", seat.banVoice));
    }
}
