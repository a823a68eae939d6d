// Stand-in for the app's server: the smaller areas — /auth_api (real-name, anchor, official and
// guild checks; the checks pass at once when the submission is complete), /audio_api (voice
// albums), /video_api (short videos), /call_api and /page_data_api (one-to-one calls: the
// caller pays the callee's price per minute), /dispatch_api (room dispatch orders) and
// /music_api (the room's music library).
package com.daldenor.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class MiscApi {

    private MiscApi() {
    }

    static void register(Map<String, BackendServer.Handler> api) {
        api.put("/auth_api/doRequestGetIsAuth", MiscApi::isAuth);
        api.put("/auth_api/sendAuthInfo", MiscApi::realName);
        api.put("/auth_api/sendAuthInfoNew", MiscApi::realName);
        api.put("/auth_api/toUploadRealNameData", MiscApi::realName);
        api.put("/auth_api/getCertificationState", MiscApi::certState);
        api.put("/auth_api/getRealNameCerInfo", MiscApi::realNameInfo);
        api.put("/auth_api/getAnchorCerData", MiscApi::anchorLabels);
        api.put("/auth_api/uploadAnchorCerData", MiscApi::anchorCert);
        api.put("/auth_api/getAnchorCerInfo", MiscApi::anchorInfo);
        api.put("/auth_api/getOfficialCertificationType", MiscApi::officialTypes);
        api.put("/auth_api/toUploadOfficialData", MiscApi::officialCert);
        api.put("/auth_api/getOfficialCertificationState", MiscApi::officialState);

        api.put("/audio_api/getUserAudioList", MiscApi::audios);
        api.put("/audio_api/add_my_voice_bank", MiscApi::addAudio);
        api.put("/audio_api/managerMyVoice", MiscApi::manageAudio);
        api.put("/audio_api/likeAudio", MiscApi::likeAudio);
        api.put("/audio_api/getAudioInfo", MiscApi::audioInfo);

        api.put("/video_api/getVideoList", MiscApi::videos);
        api.put("/video_api/getMyVideoPageList", MiscApi::userVideos);
        api.put("/video_api/doGetVideo", MiscApi::video);
        api.put("/video_api/doFollowVideo", MiscApi::likeVideo);
        api.put("/video_api/deleteMyVideo", MiscApi::deleteVideo);
        api.put("/video_api/doUploadShortVideo", MiscApi::uploadVideo);

        api.put("/call_api/requestVideoCall", MiscApi::call);
        api.put("/call_api/doReplyVideoCall", MiscApi::replyCall);
        api.put("/call_api/handUpVideoCall", MiscApi::hangUp);
        api.put("/call_api/cancelVideoCall", MiscApi::cancelCall);
        api.put("/call_api/doCheckIsNeedCharging", MiscApi::needCharging);
        api.put("/call_api/doVideoCallTimeCharging", MiscApi::chargeMinute);
        api.put("/call_api/requestCheckFindBossPermissions", MiscApi::bossPermission);
        api.put("/call_api/requestGetFindBoss", MiscApi::bosses);
        api.put("/call_api/doVideoEndEvaluate", MiscApi::evaluateCall);
        api.put("/page_data_api/nearby_user", r -> oneToOne(r, "nearby"));
        api.put("/page_data_api/get_1v1_all_list", r -> oneToOne(r, "all"));
        api.put("/page_data_api/get_news_user_list", r -> oneToOne(r, "new"));
        api.put("/page_data_api/recommend_user", r -> oneToOne(r, "recommend"));

        api.put("/dispatch_api/getDispatchOrderInfo", MiscApi::dispatchInfo);
        api.put("/dispatch_api/addDispatchOrder", MiscApi::addDispatch);
        api.put("/dispatch_api/relseDispatchData", MiscApi::releaseDispatch);
        api.put("/dispatch_api/getDispatchCenterList", MiscApi::dispatchCenter);
        api.put("/dispatch_api/getDispatchRoomHallList", MiscApi::dispatchRooms);
        api.put("/dispatch_api/getDispatchManagerList", MiscApi::dispatchManagers);

        api.put("/music_api/getMusicList", MiscApi::music);
        api.put("/music_api/searchMusic", MiscApi::music);
        api.put("/music_api/judge_music", MiscApi::judgeMusic);
    }

    // ------------------------------------------------------------------ auth_api

    /** "4" not submitted, "0" waiting, "1" passed. */
    static String state(int value, int none) {
        return value == none ? "4" : value == 1 ? "1" : "0";
    }

    static Object isAuth(Req r) {
        Store.User me = r.me();
        JSONObject o = Req.ok();
        o.put("is_auth", me.auth == 1 ? 1 : 0);
        return o;
    }

    /** name / real_name, id_card / id_number (+ photos): the real-name check. */
    static Object realName(Req r) {
        Store.User me = r.me();
        String name = r.str("name", r.str("real_name"));
        String id = r.str("id_card", r.str("id_number")).toUpperCase();
        if (name.isEmpty()) {
            throw Req.error("请输入真实姓名");
        }
        if (!id.matches("\\d{17}[\\dX]")) {
            throw Req.error("请输入正确的身份证号");
        }
        if (r.path.endsWith("toUploadRealNameData") && r.has("mobile")) {
            me.mobile = me.mobile.isEmpty() ? r.str("mobile") : me.mobile;
        }
        me.realName = name;
        me.idNumber = id;
        me.auth = 1;
        JSONObject answer = Req.data(certData(r.store, me));
        answer.put("msg", "认证成功");
        return answer;
    }

    static JSONObject certData(Store st, Store.User me) {
        boolean player = false;
        for (Store.Skill s : st.skills.values()) {
            player |= s.uid == me.id && s.status == 1;
        }
        return Req.obj("auth_status", state(me.auth, 0), "auth_skills", state(me.anchorAuth, 0),
                "auth_player", player ? "1" : "4", "auth_platform", state(me.officialAuth, -1));
    }

    static Object certState(Req r) {
        return Req.data(certData(r.store, r.me()));
    }

    static Object realNameInfo(Req r) {
        Store.User me = r.me();
        String id = me.idNumber.length() > 8
                ? me.idNumber.substring(0, 4) + "**********" + me.idNumber.substring(me.idNumber.length() - 4) : "";
        return Req.data(Req.obj("user_nickname", me.realName, "phone", me.mobile, "id_number", id,
                "status", state(me.auth, 0)));
    }

    static Object anchorLabels(Req r) {
        r.me();
        return Req.data(r.store.catalog("anchor_labels"));
    }

    static Object anchorCert(Req r) {
        Store.User me = r.me();
        if (me.auth != 1) {
            throw Req.error("请先完成实名认证");
        }
        if (r.store.catalog("anchor_labels").stream()
                .noneMatch(o -> ((JSONObject) o).getString("id").equals(r.str("type_id")))) {
            throw Req.error("请选择主播类型");
        }
        if (r.list("img").isEmpty() && !r.has("img")) {
            throw Req.error("请上传认证照片");
        }
        me.anchorAuth = 1;
        me.anchorType = r.str("type_id");
        me.isTalker = 1;
        me.anchorImgs.clear();
        me.anchorImgs.addAll(r.list("img"));
        if (r.has("img")) {
            me.anchorImgs.add(r.str("img"));
        }
        JSONObject answer = Req.data(certData(r.store, me));
        answer.put("msg", "认证成功");
        return answer;
    }

    static Object anchorInfo(Req r) {
        Store.User me = r.me();
        JSONArray imgs = new JSONArray();
        for (String img : me.anchorImgs) {
            imgs.add(Req.obj("img", img));
        }
        JSONObject data = UserApi.editView(me);
        data.put("status", me.anchorAuth == 1 ? 1 : 0);
        data.put("type_id", me.anchorType);
        data.put("img_list", imgs);
        return Req.data(data);
    }

    static Object officialTypes(Req r) {
        r.me();
        return Req.data(r.store.catalog("official_types"));
    }

    static Object officialCert(Req r) {
        Store.User me = r.me();
        // The app sends the chosen type's name (a listed one or the user's own), not its id.
        if (r.str("type_id").trim().isEmpty()) {
            throw Req.error("请选择认证类型");
        }
        if (!r.has("img")) {
            throw Req.error("请上传认证材料");
        }
        me.officialAuth = 1;
        me.officialType = r.str("type_id");
        JSONObject answer = Req.data(r.store.catalog("official_types"));
        answer.put("msg", "认证成功");
        return answer;
    }

    static Object officialState(Req r) {
        Store.User me = r.me();
        return Req.data(Req.obj("status", me.officialAuth == 1 ? 1 : me.officialAuth == 0 ? 0 : 4,
                "refuse_info", "", "type_name", me.officialType));
    }

    // ------------------------------------------------------------------ audio_api

    static Store.Audio audio(Req r) {
        Store.Audio a = r.store.audios.get(r.integer("audio_id", r.integer("album_id", 0)));
        if (a == null) {
            throw Req.error("声音不存在");
        }
        return a;
    }

    static Object audios(Req r) {
        Store.User me = r.me();
        int uid = r.integer("to_user_id", me.id);
        List<JSONObject> rows = new ArrayList<>();
        for (Store.Audio a : r.store.audios.values()) {
            if (a.uid == uid && (a.status == 1 || uid == me.id)) {
                rows.add(Req.obj("id", Views.s(a.id), "uid", Views.s(a.uid), "title", a.title, "img", a.img,
                        "label", a.label, "status", a.status, "addtime", a.time, "path", a.url,
                        "like_sum", Views.s(a.likes.size())));
            }
        }
        return Req.data(Req.page(rows, r.page()));
    }

    static Object addAudio(Req r) {
        Store.User me = r.me();
        Store.Audio a = new Store.Audio();
        a.url = r.need("file_url", "请先录制声音");
        a.title = r.need("title", "请输入标题");
        a.img = r.str("img");
        a.label = r.str("label");
        a.id = r.store.newId();
        a.uid = me.id;
        r.store.audios.put(a.id, a);
        return Req.ok("上传成功");
    }

    /** status 1 shown, 0 hidden, 2 deleted. */
    static Object manageAudio(Req r) {
        Store.User me = r.me();
        Store.Audio a = audio(r);
        if (a.uid != me.id) {
            throw Req.error("只能管理自己的声音");
        }
        int status = r.integer("status", 1);
        if (status == 2) {
            r.store.audios.remove(a.id);
            return Req.ok("已删除");
        }
        a.status = status == 1 ? 1 : 0;
        return Req.ok(a.status == 1 ? "已公开" : "已隐藏");
    }

    static Object likeAudio(Req r) {
        Store.User me = r.me();
        Store.Audio a = audio(r);
        if (a.likes.remove(me.id)) {
            return Req.ok("已取消喜欢");
        }
        a.likes.add(me.id);
        return Req.ok("已喜欢");
    }

    static Object audioInfo(Req r) {
        Store.User me = r.me();
        Store.Audio a = audio(r);
        Store.User u = r.store.users.get(a.uid);
        return Req.data(Req.obj("record", Req.obj("id", Views.s(a.id), "title", a.title, "img", a.img,
                        "url", a.url, "is_like", a.likes.contains(me.id) ? 1 : 0, "like_sum", Views.s(a.likes.size())),
                "user", Req.obj("id", Views.s(u.id), "avatar", u.avatar, "user_nickname", u.nickname,
                        "is_focus", me.follows.contains(u.id) ? 1 : 0)));
    }

    // ------------------------------------------------------------------ video_api

    static Store.Video video(Req r, Store.User me) {
        Store.Video v = r.store.videos.get(r.integer("video_id", 0));
        if (v == null) {
            throw Req.error("视频不存在或已删除");
        }
        return v;
    }

    static Object videos(Req r) {
        Store.User me = r.me();
        List<Store.Video> all = new ArrayList<>(r.store.videos.values());
        all.sort(Comparator.comparingLong((Store.Video v) -> -v.time));
        List<JSONObject> rows = new ArrayList<>();
        List<Store.Video> shown = new ArrayList<>();
        for (Store.Video v : all) {
            Store.User owner = r.store.users.get(v.uid);
            if (owner != null && !me.blacks.contains(v.uid) && Store.visible(owner, me, owner.privacyVideo)) {
                shown.add(v);
            }
        }
        for (Store.Video v : Req.page(shown, r.page())) {
            rows.add(Views.video(r.store, v, me));
        }
        return Req.data(rows);
    }

    static Object userVideos(Req r) {
        Store.User me = r.me();
        int uid = r.integer("to_user_id", me.id);
        Store.User owner = r.store.users.get(uid);
        if (owner != null && !Store.visible(owner, me, owner.privacyVideo)) {
            return Req.data(Req.obj("video_list", new JSONArray(), "friendship_level", "0", "is_look_info", "0"));
        }
        List<JSONObject> rows = new ArrayList<>();
        for (Store.Video v : r.store.videos.values()) {
            if (v.uid == uid) {
                rows.add(Views.video(r.store, v, me));
            }
        }
        return Req.data(Req.obj("video_list", Req.page(rows, r.page()), "friendship_level", "0",
                "is_look_info", "1"));
    }

    static Object video(Req r) {
        Store.User me = r.me();
        Store.Video v = video(r, me);
        v.viewers.add(me.id);
        JSONObject o = Views.video(r.store, v, me);
        o.put("follow_num", Views.s(v.likes.size()));
        o.put("is_follow", v.likes.contains(me.id) ? "1" : "0");
        return Req.data(o);
    }

    /** A like toggle; follow_num = the likes now. */
    static Object likeVideo(Req r) {
        Store.User me = r.me();
        Store.Video v = video(r, me);
        String msg;
        if (v.likes.remove(me.id)) {
            msg = "已取消点赞";
        } else {
            v.likes.add(me.id);
            msg = "点赞成功";
        }
        JSONObject o = Req.ok(msg);
        o.put("follow_num", v.likes.size());
        o.put("is_follow", v.likes.contains(me.id) ? 1 : 0);
        return o;
    }

    static Object deleteVideo(Req r) {
        Store.User me = r.me();
        Store.Video v = video(r, me);
        if (v.uid != me.id) {
            throw Req.error("只能删除自己的视频");
        }
        r.store.videos.remove(v.id);
        return Req.ok("删除成功");
    }

    static Object uploadVideo(Req r) {
        Store.User me = r.me();
        Store.Video v = new Store.Video();
        v.url = r.need("video_url", "请先上传视频");
        v.cover = r.str("cover_url");
        v.title = r.str("title");
        v.address = r.str("address");
        v.type = r.integer("type", 0);
        v.coin = r.longv("coin", 0);
        v.lat = r.dbl("lat", 0);
        v.lng = r.dbl("lng", 0);
        v.id = r.store.newId();
        v.uid = me.id;
        r.store.videos.put(v.id, v);
        JSONObject answer = Req.data(Views.video(r.store, v, me));
        answer.put("msg", "发布成功");
        return answer;
    }

    // ------------------------------------------------------------------ call_api

    static long price(Store.User callee, int type) {
        return Store.toInt(type == 1 ? callee.voicePrice : callee.videoPrice, 0);
    }

    static Store.Call activeCall(Store st, int uid) {
        for (Store.Call c : st.calls.values()) {
            if (c.status < 2 && (c.from == uid || c.to == uid)) {
                return c;
            }
        }
        return null;
    }

    /** to_user_id, call_type (1 voice, 2 video): a call is started (JsonRequestVideoCall). */
    static Object call(Req r) {
        Store.User me = r.me();
        Store.User to = r.user("to_user_id");
        if (to.id == me.id) {
            throw Req.error("不能呼叫自己");
        }
        if (to.blacks.contains(me.id)) {
            throw Req.error("对方已将你拉黑");
        }
        if (activeCall(r.store, to.id) != null) {
            throw Req.error("对方正在通话中");
        }
        int type = r.integer("call_type", 2);
        if (me.coin < price(to, type)) {
            throw new Req.ApiError(Req.NO_MONEY, "余额不足，请先充值");
        }
        Store.Call c = new Store.Call();
        c.channel = Views.s(r.store.newId());
        c.from = me.id;
        c.to = to.id;
        c.type = type;
        r.store.calls.put(Store.toInt(c.channel, 0), c);
        return Req.data(Req.obj("channel_id", c.channel, "anchor_id", Views.s(to.id),
                "to_user_base_info", Views.userModel(r.store, to, false, null)));
    }

    /** to_user_id (the other party), channel_id, type 1 = answer, 2 = refuse. */
    static Object replyCall(Req r) {
        Store.User me = r.me();
        Store.User other = r.user("to_user_id");
        Store.Call c = r.store.calls.get(r.integer("channel_id", 0));
        if (c == null || c.status == 2 || !(c.to == me.id && c.from == other.id || c.from == me.id && c.to == other.id)) {
            throw Req.error("通话已结束");
        }
        if (r.integer("type", 1) == 1) {
            c.status = 1;
            c.started = System.currentTimeMillis();
            return Req.ok("已接通");
        }
        c.status = 2;
        return Req.ok("已拒绝");
    }

    static Object hangUp(Req r) {
        Store.User me = r.me();
        Store.Call c = activeCall(r.store, me.id);
        if (c == null) {
            return Req.data(Req.obj("to_uid", ""));
        }
        if (c.status == 1) {
            billRest(r.store, c);
        }
        c.status = 2;
        return Req.data(Req.obj("to_uid", Views.s(c.from == me.id ? c.to : c.from), "charged", Views.s(c.charged)));
    }

    /**
     * An answered call ends: the server bills the minutes begun that were not paid yet (the app
     * sends per-minute charges only for calls it is told to bill itself, is_free 1), the caller
     * paying the callee's price, at most what the caller has.
     */
    static void billRest(Store st, Store.Call c) {
        Store.User payer = st.users.get(c.from);
        Store.User callee = st.users.get(c.to);
        long minutes = Math.max(1, (System.currentTimeMillis() - c.started + 59_999) / 60_000);
        long due = Math.min(Math.max(0, minutes * price(callee, c.type) - c.charged), payer.coin);
        payer.coin -= due;
        callee.earnings += due;
        c.charged += due;
    }

    static Object cancelCall(Req r) {
        Store.User me = r.me();
        Store.Call c = activeCall(r.store, me.id);
        if (c != null) {
            c.status = 2;
        }
        return Req.ok("已取消");
    }

    /** to_user_id, label: the caller's evaluation after a call with that user. */
    static Object evaluateCall(Req r) {
        Store.User me = r.me();
        Store.User u = r.user("to_user_id");
        boolean talked = false;
        for (Store.Call c : r.store.calls.values()) {
            talked |= (c.from == me.id && c.to == u.id) || (c.to == me.id && c.from == u.id);
        }
        if (!talked) {
            throw Req.error("你们还没有通话过");
        }
        r.store.callEvaluations.add(Req.obj("uid", me.id, "to_user_id", u.id, "label", r.str("label"),
                "time", Store.date(System.currentTimeMillis())));
        return Req.ok("评价成功");
    }

    /**
     * The price of the call between us (of its type; before it is placed, a video call to
     * to_user_id) and whether I pay it: the caller pays, as billRest and chargeMinute bill.
     */
    static Object needCharging(Req r) {
        Store.User me = r.me();
        Store.User to = r.user("to_user_id");
        Store.Call c = activeCall(r.store, me.id);
        boolean ours = c != null && (c.from == to.id || c.to == to.id);
        long p = ours ? price(r.store.users.get(c.to), c.type) : price(to, 2);
        JSONObject o = Req.ok();
        o.put("is_need_charging", p > 0 && (!ours || c.from == me.id) ? 1 : 0);
        o.put("is_free", p > 0 ? 0 : 1);
        o.put("charging_coin", Views.s(p));
        o.put("coin", Views.s(me.coin));
        return o;
    }

    /** One minute of the caller's active call: the caller pays, the callee earns. */
    static Object chargeMinute(Req r) {
        Store.User me = r.me();
        Store.Call c = activeCall(r.store, me.id);
        if (c == null || c.status != 1) {
            throw new Req.ApiError(10012, "通话已结束");
        }
        Store.User payer = r.store.users.get(c.from);
        Store.User callee = r.store.users.get(c.to);
        long p = price(callee, c.type);
        if (payer.coin < p) {
            c.status = 2;
            throw new Req.ApiError(Req.NO_MONEY, "余额不足，通话已结束");
        }
        payer.coin -= p;
        callee.earnings += p;
        c.charged += p;
        long minutes = p == 0 ? 999 : payer.coin / p;
        return Req.data(Req.obj("remaining_time", (int) Math.min(999, minutes), "coin", Views.s(payer.coin),
                "channel", c.channel, "charging_coin", Views.s(p)));
    }

    /** Coins the user spent on gifts. */
    static long spent(Store st, int uid) {
        long total = 0;
        for (Store.GiftLog g : st.giftLogs) {
            if (g.from == uid) {
                total += g.coin;
            }
        }
        return total;
    }

    /** is_boss: anchors (who may look for big spenders). */
    static Object bossPermission(Req r) {
        Store.User me = r.me();
        return Req.data(Req.obj("is_boss", me.anchorAuth == 1 || me.isTalker == 1 ? 1 : 0));
    }

    /** Users who spent most on gifts (UserModel list). */
    static Object bosses(Req r) {
        Store.User me = r.me();
        List<Store.User> all = new ArrayList<>();
        for (Store.User u : r.store.users.values()) {
            if (u.id != me.id && u.perfect && !u.deleted && spent(r.store, u.id) > 0) {
                all.add(u);
            }
        }
        all.sort((a, b) -> Long.compare(spent(r.store, b.id), spent(r.store, a.id)));
        JSONArray list = new JSONArray();
        for (Store.User u : Req.page(all, r.page())) {
            list.add(Views.userModel(r.store, u, false, null));
        }
        JSONObject o = Req.data(list);
        o.put("list", list);
        return o;
    }

    /** JsonGet1v1UserList: people to call, filtered by sex, age, price and place (address_type 1: my city). */
    static Object oneToOne(Req r, String kind) {
        Store.User me = r.me();
        int sex = r.integer("sex", 0);
        int ageMin = r.integer("age_small", 0);
        int ageMax = r.integer("age_big", 200);
        long coinMin = r.longv("charging_coin_small", 0);
        long coinMax = r.longv("charging_coin_big", Long.MAX_VALUE);
        String visual = r.str("visualize_name");
        boolean sameCity = "nearby".equals(kind) || r.integer("address_type", 0) == 1;
        List<Store.User> users = new ArrayList<>();
        for (Store.User u : r.store.users.values()) {
            long p = price(u, 2);
            if (u.id == me.id || !u.perfect || u.deleted || me.blacks.contains(u.id)
                    || (sex != 0 && u.sex != sex) || (u.age() != 0 && (u.age() < ageMin || u.age() > ageMax))
                    || p < coinMin || p > coinMax || (!visual.isEmpty() && !visual.equals(u.visualizeName))
                    || (sameCity && !u.city.equals(me.city))) {
                continue;
            }
            users.add(u);
        }
        if ("new".equals(kind)) {
            users.sort(Comparator.comparingLong((Store.User u) -> -u.regTime).thenComparingInt(u -> -u.id));
        } else if ("recommend".equals(kind)) {
            users.sort(Comparator.comparingInt((Store.User u) -> u.online ? 0 : 1));
        }
        JSONArray list = new JSONArray();
        for (Store.User u : Req.page(users, r.page())) {
            list.add(Req.obj("id", Views.s(u.id), "user_nickname", u.nickname, "avatar", u.avatar, "sex", u.sex,
                    "age", u.age(), "province", u.province, "city", u.city,
                    "distance", u.city.equals(me.city) ? "同城" : u.city, "level", u.level,
                    "income_level", u.incomeLevel, "is_vip", u.vip, "is_auth", u.auth == 1 ? 1 : 0,
                    "is_online", u.online ? 1 : 0, "is_voice_online", u.inRoom != 0 ? 1 : 0,
                    "signature", u.signature, "visualize_name", u.visualizeName, "audio_file", u.audioFile,
                    "audio_time", u.audioTime, "charging_coin", Views.s(price(u, 2))));
        }
        return Req.data(list);
    }

    // ------------------------------------------------------------------ dispatch_api

    static JSONObject dispatchView(Req r, JSONObject d) {
        JSONObject g = r.store.catalogItem("games", d.getIntValue("game_id"));
        JSONObject o = new JSONObject(true);
        o.putAll(d);
        o.put("game_name", g == null ? "" : g.getString("name"));
        o.put("duration_time", (int) ((System.currentTimeMillis() - d.getLongValue("time")) / 1000));
        return o;
    }

    static Object dispatchInfo(Req r) {
        r.me();
        Store.Room room = r.room();
        JSONObject d = r.store.dispatches.get(room.owner);
        // No running order: no data (the app shows its empty state / stops the room's timer).
        return d == null ? Req.ok() : Req.data(dispatchView(r, d));
    }

    static Object addDispatch(Req r) {
        Store.User me = r.me();
        Store.Room room = r.room();
        RoomApi.requireManager(room, me);
        JSONObject g = r.store.catalogItem("games", r.integer("game_id", 0));
        if (g == null) {
            throw Req.error("请选择游戏");
        }
        long min = r.longv("min_price", 0);
        long max = r.longv("max_price", 0);
        if (max < min) {
            throw Req.error("价格区间不正确");
        }
        r.store.dispatches.put(room.owner, Req.obj("voice_id", Views.s(room.owner), "game_id", Views.s(g.getIntValue("id")),
                "sex", r.str("sex", "0"), "min_price", Views.s(min), "max_price", Views.s(max),
                "remark", r.str("remark"), "status", "1", "time", System.currentTimeMillis()));
        // The room's dispatch timer starts on this notice (CustomDispatchMic.duration).
        Im.roomNotice(r.store, room, me, Im.ROOM_DISPATCH_CHANGE,
                Req.obj("duration", dispatchView(r, r.store.dispatches.get(room.owner))));
        return Req.ok("派单已发布");
    }

    static Object releaseDispatch(Req r) {
        Store.User me = r.me();
        Store.Room room = r.room();
        RoomApi.requireManager(room, me);
        JSONObject ended = r.store.dispatches.remove(room.owner);
        // The room's dispatch timer stops on this notice (a status other than "1").
        JSONObject duration = ended == null ? Req.obj("voice_id", Views.s(room.owner)) : dispatchView(r, ended);
        duration.put("status", "0");
        Im.roomNotice(r.store, room, me, Im.ROOM_DISPATCH_CHANGE, Req.obj("duration", duration));
        return Req.ok("派单已结束");
    }

    static Object dispatchCenter(Req r) {
        r.me();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject d : r.store.dispatches.values()) {
            Store.Room room = r.store.roomOf(d.getIntValue("voice_id"));
            JSONObject g = r.store.catalogItem("games", d.getIntValue("game_id"));
            rows.add(Req.obj("voice_id", d.getString("voice_id"), "img", room == null ? "" : room.avatar,
                    "name", g == null ? "" : g.getString("name"), "sex", d.getString("sex"),
                    "min_price", d.getString("min_price"), "max_price", d.getString("max_price"),
                    "remark", d.getString("remark"), "status", d.getString("status")));
        }
        return Req.list(Req.page(rows, r.page()));
    }

    static Object dispatchRooms(Req r) {
        r.me();
        List<JSONObject> rows = new ArrayList<>();
        for (Store.Room room : HomeApi.sortedRooms(r.store)) {
            if (room.roomType != 2) {
                continue; // only the dispatch rooms
            }
            Store.User owner = r.store.users.get(room.owner);
            JSONObject d = r.store.dispatches.get(room.owner);
            JSONObject g = d == null ? null : r.store.catalogItem("games", d.getIntValue("game_id"));
            rows.add(Req.obj("user_id", room.owner, "avatar", room.avatar, "title", room.title,
                    "user_nickname", owner == null ? "" : owner.nickname, "is_dispatch", d == null ? "0" : "1",
                    "dispatch_game", g == null ? "" : g.getString("name")));
        }
        return Req.data(Req.obj("list", Req.page(rows, r.page())));
    }

    /** MicManBean / WaitMicBean: the room's managers and who waits for a seat. */
    static Object dispatchManagers(Req r) {
        Store.User me = r.me();
        Store.Room room = r.room();
        JSONArray list = new JSONArray();
        for (int id : room.applies) {
            Store.User u = r.store.users.get(id);
            if (u != null) {
                list.add(RoomApi.micRow(r.store, room, u));
            }
        }
        JSONArray managers = new JSONArray();
        for (int id : room.admins) {
            Store.User u = r.store.users.get(id);
            if (u != null) {
                managers.add(Views.brief(u));
            }
        }
        JSONObject o = Req.list(list);
        o.put("wheat_list", managers);
        o.put("voice_status", room.seatOf(me.id) != null ? "2" : room.applies.contains(me.id) ? "1" : "0");
        return o;
    }

    // ------------------------------------------------------------------ music_api

    static Object music(Req r) {
        r.me();
        String keyword = r.str("keyword");
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : r.store.catalog("music")) {
            JSONObject m = (JSONObject) o;
            if (keyword.isEmpty() || m.getString("title").contains(keyword) || m.getString("user_name").contains(keyword)) {
                rows.add(m);
            }
        }
        return Req.list(Req.page(rows, r.page()));
    }

    /**
     * md5s: the MD5s of the songs the user downloaded (comma-separated). Answers the library's songs
     * not among them (the music still to get); code 0 when the user has them all.
     */
    static Object judgeMusic(Req r) {
        r.me();
        List<String> have = Arrays.asList(r.str("md5s").toLowerCase(Locale.ROOT).split(","));
        List<JSONObject> rest = new ArrayList<>();
        for (Object o : r.store.catalog("music")) {
            JSONObject m = (JSONObject) o;
            String url = m.getString("url"); // <server>/static/<name>, whose bytes Pictures makes
            if (!have.contains(md5(Pictures.png(url.substring(url.lastIndexOf('/') + 1))))) {
                rest.add(m);
            }
        }
        if (rest.isEmpty()) {
            throw Req.error("曲库的歌曲都已下载");
        }
        return Req.list(rest);
    }

    static String md5(byte[] bytes) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
