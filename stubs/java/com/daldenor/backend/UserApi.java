// Stand-in for the app's server: /user_api — the user's own data and profile edits, other users'
// pages, follow / fans / friends, blacklist, visitors, reports, tasks and sign-in, labels and the
// online heartbeat.
package com.daldenor.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class UserApi {

    private UserApi() {
    }

    static void register(Map<String, BackendServer.Handler> api) {
        api.put("/user_api/getUserDataByMe", UserApi::me);
        api.put("/user_api/getUserDataAtCompile", UserApi::editData);
        api.put("/user_api/saveUserDataAtCompile", UserApi::saveEdit);
        api.put("/user_api/saveUserDataLadel", UserApi::saveFields);
        api.put("/user_api/delectUserImage", UserApi::deleteImage);
        api.put("/user_api/getUserHomePageInfo", UserApi::homePage);
        api.put("/user_api/getUserHomePageDetailInfo", UserApi::homePage);
        api.put("/user_api/getUserData", UserApi::usersData);
        api.put("/user_api/getOccupationList", UserApi::occupations);
        api.put("/user_api/doLoveTheUser", UserApi::follow);
        api.put("/user_api/doRequestBlackUser", UserApi::black);
        api.put("/user_api/getAboutDataList", r -> relationList(r, 0));
        api.put("/user_api/getFansDataList", r -> relationList(r, 1));
        api.put("/user_api/getFriendsDataList", r -> relationList(r, 2));
        api.put("/user_api/getUserLookHistory", UserApi::visitors);
        api.put("/user_api/getWantKnowData", UserApi::wantKnow);
        api.put("/user_api/dontWantKnow", UserApi::dontWantKnow);
        api.put("/user_api/doGetReportList", UserApi::reportReasons);
        api.put("/user_api/doReportUser", UserApi::report);
        api.put("/user_api/toPushFeedBack", UserApi::feedback);
        api.put("/user_api/getUserIsVip", UserApi::isVip);
        api.put("/user_api/doSubscribe", UserApi::subscribe);
        api.put("/user_api/doPrivateChat", UserApi::privateChat);
        api.put("/user_api/editChatPrice", UserApi::chatPrice);
        api.put("/user_api/isAuth", UserApi::isAuth);
        api.put("/user_api/getTaskListData", UserApi::tasks);
        api.put("/user_api/getSignInData", UserApi::signInfo);
        api.put("/user_api/clickSignIn", UserApi::signIn);
        api.put("/user_api/requestGetLabelList", UserApi::labels);
        api.put("/user_api/requestSaveLikePlayTag", UserApi::saveLabels);
        api.put("/user_api/userOnlineHeartbeat", UserApi::heartbeat);
        api.put("/user_api/getPrivacySetting", UserApi::privacy);
        api.put("/user_api/savePrivacySetting", UserApi::savePrivacy);
        api.put("/user_api/searchUser", UserApi::searchUser);
    }

    /** {personal_data, small_video, dynamic: level index, level_list: [{name}]}. */
    static Object privacy(Req r) {
        Store.User me = r.me();
        JSONArray levels = new JSONArray();
        for (Object name : r.store.catalog("privacy_levels")) {
            levels.add(Req.obj("name", name.toString()));
        }
        return Req.data(Req.obj("personal_data", me.privacyData, "small_video", me.privacyVideo,
                "dynamic", me.privacyDynamic, "level_list", levels));
    }

    static Object savePrivacy(Req r) {
        Store.User me = r.me();
        int levels = r.store.catalog("privacy_levels").size();
        int data = r.integer("personal_data", me.privacyData);
        int video = r.integer("small_video", me.privacyVideo);
        int dynamic = r.integer("dynamic", me.privacyDynamic);
        for (int v : new int[]{data, video, dynamic}) {
            if (v < 0 || v >= levels) {
                throw Req.error("设置项不正确");
            }
        }
        me.privacyData = data;
        me.privacyVideo = video;
        me.privacyDynamic = dynamic;
        return Req.ok("设置成功");
    }

    /** DynamicSearchBean: users whose nickname contains keyword, or whose id it is. */
    static Object searchUser(Req r) {
        Store.User me = r.me();
        String keyword = r.str("keyword");
        List<JSONObject> rows = new ArrayList<>();
        if (!keyword.isEmpty()) {
            for (Store.User u : r.store.users.values()) {
                if (u.id != me.id && u.perfect && !u.deleted
                        && (u.nickname.contains(keyword) || Views.s(u.id).equals(keyword))) {
                    rows.add(Req.obj("id", u.id, "user_nickname", u.nickname, "avatar", u.avatar,
                            "sex", u.sex, "age", Views.s(u.age()), "is_vip", u.vip, "address", u.city,
                            "user_name_colors", "", "is_attention", me.follows.contains(u.id) ? 1 : 0));
                }
            }
        }
        return Req.data(Req.obj("list", Req.page(rows, r.page())));
    }

    /** JsonRequestUserCenterInfo: the user's own page. */
    static Object me(Req r) {
        return Req.data(Views.userCenter(r.store, r.me()));
    }

    /** UserData + EditBean: what the edit screen shows. */
    static JSONObject editView(Store.User u) {
        JSONObject o = new JSONObject(true);
        o.put("avatar", u.avatar);
        o.put("user_nickname", u.nickname);
        o.put("sex", u.sex);
        o.put("signature", u.signature);
        o.put("birthday", u.birthday);
        o.put("constellation", u.constellation);
        o.put("province", u.province);
        o.put("city", u.city);
        o.put("visualize_name", u.visualizeName);
        o.put("occupation", u.occupation);
        o.put("label", u.label);
        o.put("ladel", "");
        o.put("audio_file", u.audioFile);
        o.put("audio_time", u.audioTime);
        o.put("custom_video_charging_coin", u.videoPrice);
        JSONArray imgs = new JSONArray();
        for (Store.Img img : u.imgs) {
            imgs.add(Req.obj("id", Views.s(img.id), "img", img.img));
        }
        o.put("img", imgs);
        return o;
    }

    static Object editData(Req r) {
        return Req.data(editView(r.me()));
    }

    /** Applies the profile fields present in the request; avatar/nickname/sex only when given. */
    private static void apply(Req r, Store.User u) {
        if (r.has("user_nickname")) u.nickname = r.str("user_nickname");
        if (r.has("avatar")) u.avatar = r.str("avatar");
        if (r.integer("sex", 0) == 1 || r.integer("sex", 0) == 2) u.sex = r.integer("sex", 0);
        if (r.params.containsKey("signature")) u.signature = r.str("signature");
        if (r.params.containsKey("constellation")) u.constellation = r.str("constellation");
        if (r.params.containsKey("province")) u.province = r.str("province");
        if (r.params.containsKey("city")) u.city = r.str("city");
        if (r.params.containsKey("visualize_name")) u.visualizeName = r.str("visualize_name");
        if (r.has("birthday")) u.birthday = r.str("birthday");
        if (r.params.containsKey("label")) u.label = r.str("label");
        if (r.params.containsKey("occupation")) u.occupation = r.str("occupation");
        if (r.params.containsKey("audio_file")) {
            u.audioFile = r.str("audio_file");
            u.audioTime = (int) Math.round(r.dbl("audio_time", 0));
        }
        if (r.has("custom_video_charging_coin")) u.videoPrice = r.str("custom_video_charging_coin");
        for (String img : r.list("img")) {
            u.imgs.add(new Store.Img(r.store.newId(), img));
        }
    }

    static Object saveEdit(Req r) {
        Store.User u = r.me();
        apply(r, u);
        Im.profile(u);
        return Req.ok("保存成功");
    }

    static Object saveFields(Req r) {
        Store.User u = r.me();
        apply(r, u);
        Im.profile(u);
        JSONObject answer = Req.data(Views.userCenter(r.store, u));
        answer.put("msg", "保存成功");
        return answer;
    }

    static Object deleteImage(Req r) {
        Store.User u = r.me();
        int id = r.integer("id", 0);
        boolean removed = u.imgs.removeIf(img -> img.id == id);
        if (!removed) {
            throw Req.error("图片不存在");
        }
        return Req.data(editView(u));
    }

    /** JsonRequestTarget: another user's page; the visit is counted. */
    static Object homePage(Req r) {
        Store.User me = r.me();
        Store.User u = r.user("to_user_id");
        if (u.id != me.id) {
            u.visitors.remove(me.id);
            u.visitors.put(me.id, System.currentTimeMillis());
        }
        return Req.data(Views.target(r.store, u, me));
    }

    /** AccompanyUserDataBean: {id, is_talker} of the users named in ids. */
    static Object usersData(Req r) {
        r.me();
        JSONArray list = new JSONArray();
        for (int id : r.ids("ids")) {
            Store.User u = r.store.users.get(id);
            if (u != null) {
                list.add(Req.obj("id", Views.s(u.id), "is_talker", Views.s(u.isTalker),
                        "is_player", Views.s(u.isPlayer), "user_nickname", u.nickname, "avatar", u.avatar));
            }
        }
        return Req.list(list);
    }

    static Object occupations(Req r) {
        r.me();
        JSONArray list = new JSONArray();
        for (Object o : r.store.catalog("occupations")) {
            list.add(Req.obj("occupation_name", o.toString()));
        }
        return Req.data(list);
    }

    /** Follow / unfollow (a toggle): follow 1 = now following, 2 = not. */
    static Object follow(Req r) {
        Store.User me = r.me();
        Store.User u = r.user("to_user_id");
        if (u.id == me.id) {
            throw Req.error("不能关注自己");
        }
        JSONObject answer;
        if (me.follows.remove(u.id)) {
            answer = Req.ok("已取消关注");
            answer.put("follow", 2);
        } else {
            me.follows.add(u.id);
            answer = Req.ok("关注成功");
            answer.put("follow", 1);
        }
        answer.put("fans_count", u.fansCount(r.store));
        return answer;
    }

    /** Blacklist (a toggle). */
    static Object black(Req r) {
        Store.User me = r.me();
        Store.User u = r.user("to_user_id");
        if (me.blacks.remove(u.id)) {
            JSONObject answer = Req.ok("已移出黑名单");
            answer.put("is_black", 0);
            return answer;
        }
        me.blacks.add(u.id);
        me.follows.remove(u.id);
        JSONObject answer = Req.ok("已加入黑名单");
        answer.put("is_black", 1);
        return answer;
    }

    /** 0 following, 1 fans, 2 friends (both ways). */
    static Object relationList(Req r, int kind) {
        Store.User me = r.me();
        String keyword = r.str("keyword");
        List<JSONObject> rows = new ArrayList<>();
        for (Store.User u : r.store.users.values()) {
            if (u.id == me.id || u.deleted) {
                continue;
            }
            boolean iFollow = me.follows.contains(u.id);
            boolean followsMe = u.follows.contains(me.id);
            boolean in = kind == 0 ? iFollow : kind == 1 ? followsMe : iFollow && followsMe;
            if (in && (keyword.isEmpty() || u.nickname.contains(keyword) || Views.s(u.id).equals(keyword))) {
                rows.add(Views.aboutFans(r.store, u));
            }
        }
        return Req.data(Req.page(rows, r.page()));
    }

    static Object visitors(Req r) {
        Store.User me = r.me();
        List<JSONObject> rows = new ArrayList<>();
        List<Map.Entry<Integer, Long>> entries = new ArrayList<>(me.visitors.entrySet());
        for (int i = entries.size() - 1; i >= 0; i--) {
            Store.User u = r.store.users.get(entries.get(i).getKey());
            if (u == null) {
                continue;
            }
            JSONObject o = Views.brief(u);
            o.put("luck", 0);
            o.put("num", "1");
            o.put("addtime", Store.date(entries.get(i).getValue()));
            rows.add(o);
        }
        return Req.data(Req.page(rows, r.page()));
    }

    /** Users the caller may want to know: not followed, not dismissed, not blocked. */
    static Object wantKnow(Req r) {
        Store.User me = r.me();
        List<JSONObject> rows = new ArrayList<>();
        for (Store.User u : r.store.users.values()) {
            if (u.id == me.id || u.deleted || !u.perfect || me.follows.contains(u.id)
                    || me.notInterested.contains(u.id) || me.blacks.contains(u.id)) {
                continue;
            }
            JSONArray label = new JSONArray();
            for (String t : u.label.split(",")) {
                if (!t.trim().isEmpty()) label.add(t.trim());
            }
            rows.add(Req.obj("id", u.id, "user_nickname", u.nickname, "avatar", u.avatar, "sex", u.sex,
                    "age", u.age(), "label", label));
        }
        return Req.data(Req.page(rows, r.page()));
    }

    static Object dontWantKnow(Req r) {
        Store.User me = r.me();
        me.notInterested.add(r.user("to_user_id").id);
        return Req.ok();
    }

    static Object reportReasons(Req r) {
        r.me();
        return Req.list(r.store.catalog("report_reasons"));
    }

    static Object report(Req r) {
        Store.User me = r.me();
        Store.User u = r.user("to_user_id");
        if (r.store.catalogItem("report_reasons", r.integer("reason_id", 0)) == null) {
            throw Req.error("请选择举报原因");
        }
        r.store.reports.add(Req.obj("uid", me.id, "to_user_id", u.id, "reason_id", r.integer("reason_id", 0),
                "time", Store.date(System.currentTimeMillis())));
        return Req.ok("举报成功，我们会尽快处理");
    }

    static Object feedback(Req r) {
        Store.User me = r.me();
        String content = r.need("content", "请输入反馈内容");
        r.store.feedbacks.add(Req.obj("uid", me.id, "content", content, "tel", r.str("tel"), "img", r.str("img"),
                "time", Store.date(System.currentTimeMillis())));
        return Req.ok("感谢你的反馈");
    }

    static Object isVip(Req r) {
        Store.User me = r.me();
        return Req.data(Req.obj("is_vip", me.vip, "vip_end_time", me.vipEnd));
    }

    static Object subscribe(Req r) {
        Store.User me = r.me();
        Store.User u = r.user("to_user_id");
        if (me.subscribed.remove(u.id)) {
            return Req.ok("已取消订阅");
        }
        me.subscribed.add(u.id);
        return Req.ok("订阅成功，TA 开播时会通知你");
    }

    /** PrivateChatUserInfo: the other side of a chat. */
    static Object privateChat(Req r) {
        Store.User me = r.me();
        Store.User u = r.user("to_user_id");
        if (u.blacks.contains(me.id)) {
            throw Req.error("对方已将你拉黑");
        }
        JSONArray label = new JSONArray();
        for (String t : u.label.split(",")) {
            if (!t.trim().isEmpty()) label.add(t.trim());
        }
        JSONObject o = new JSONObject(true);
        o.put("id", Views.s(u.id));
        o.put("user_nickname", u.nickname);
        o.put("avatar", u.avatar);
        o.put("sex", u.sex);
        o.put("age", u.age());
        o.put("city", u.city);
        o.put("level", u.level);
        o.put("income_level", u.incomeLevel);
        o.put("is_vip", u.vip);
        o.put("is_attention", me.follows.contains(u.id) ? 1 : 0);
        o.put("is_player", Views.s(u.isPlayer));
        o.put("is_pay", 0);
        o.put("is_free", 1);
        o.put("friendship_level", "0");
        o.put("chat_bg", "");
        o.put("user_chat_bubble", "");
        o.put("touser_chat_bubble", "");
        o.put("label", label);
        return Req.data(o);
    }

    static Object chatPrice(Req r) {
        Store.User me = r.me();
        if (r.longv("voice_price", 0) < 0 || r.longv("video_price", 0) < 0) {
            throw Req.error("价格不能为负");
        }
        if (r.params.containsKey("voice_price")) me.voicePrice = Views.s(r.longv("voice_price", 0));
        if (r.params.containsKey("video_price")) me.videoPrice = Views.s(r.longv("video_price", 0));
        return Req.ok("设置成功");
    }

    static Object isAuth(Req r) {
        Store.User me = r.me();
        JSONObject o = Req.ok();
        o.put("is_auth", Views.s(me.auth));
        return o;
    }

    static void taskDone(Store.User u, int taskId) {
        u.tasksDone.add(taskId);
    }

    static Object tasks(Req r) {
        Store.User me = r.me();
        JSONArray list = new JSONArray();
        for (Object o : r.store.catalog("tasks")) {
            JSONObject t = (JSONObject) o;
            list.add(Req.obj("id", t.getIntValue("id"), "name", t.getString("name"), "coin", t.getString("coin"),
                    "is_out", me.tasksDone.contains(t.getIntValue("id")) ? 1 : 0));
        }
        return Req.data(list);
    }

    private static JSONObject signView(Req r, Store.User me) {
        JSONArray rewards = r.store.catalog("sign_rewards");
        String today = Store.day(System.currentTimeMillis());
        boolean signedToday = today.equals(me.lastSign);
        int days = currentStreak(me);
        JSONArray list = new JSONArray();
        for (int i = 0; i < rewards.size(); i++) {
            list.add(Req.obj("box_id", i + 1, "open", i < days, "coin", rewards.getIntValue(i)));
        }
        int next = Math.min(days, rewards.size() - 1);
        return Req.obj("date_count", days, "is_sign", signedToday ? 1 : 0,
                "number", Views.s(rewards.getIntValue(signedToday ? Math.max(0, days - 1) : next)), "sign_list", list);
    }

    /** Days signed in a row, counting today or yesterday as the last one. */
    private static int currentStreak(Store.User me) {
        long now = System.currentTimeMillis();
        String today = Store.day(now);
        String yesterday = Store.day(now - 86400000L);
        if (today.equals(me.lastSign) || yesterday.equals(me.lastSign)) {
            return me.signDays;
        }
        return 0;
    }

    static Object signInfo(Req r) {
        Store.User me = r.me();
        return Req.data(signView(r, me));
    }

    static Object signIn(Req r) {
        Store.User me = r.me();
        String today = Store.day(System.currentTimeMillis());
        if (today.equals(me.lastSign)) {
            throw Req.error("今天已经签到过了");
        }
        JSONArray rewards = r.store.catalog("sign_rewards");
        int days = currentStreak(me);
        if (days >= rewards.size()) {
            days = 0;
        }
        int reward = rewards.getIntValue(days);
        me.signDays = days + 1;
        me.lastSign = today;
        // The app shows the reward (task list, sign-in dialog) in the system currency: earnings.
        me.earnings += reward;
        taskDone(me, 1);
        JSONObject answer = Req.data(signView(r, me));
        answer.put("msg", "签到成功，获得" + reward + r.store.config().getString("system_currency_name"));
        return answer;
    }

    private static JSONArray labelList(Req r, String catalog, List<Integer> selected) {
        JSONArray list = new JSONArray();
        for (Object o : r.store.catalog(catalog)) {
            JSONObject l = (JSONObject) o;
            int id = l.getIntValue("id");
            list.add(Req.obj("id", Views.s(id), "name", l.getString("name"), "is_selected", selected.contains(id) ? 1 : 0,
                    "select", selected.contains(id)));
        }
        return list;
    }

    /** {play_game: [...], talker_label: [...]} with the caller's choices marked. */
    static Object labels(Req r) {
        Store.User me = r.me();
        return Req.data(Req.obj("play_game", labelList(r, "play_labels", me.playTags),
                "talker_label", labelList(r, "talk_labels", me.talkTags)));
    }

    static Object saveLabels(Req r) {
        Store.User me = r.me();
        List<Integer> play = validIds(r, r.ids("play_tag"), "play_labels");
        List<Integer> talk = validIds(r, r.ids("talk_tag"), "talk_labels");
        me.playTags.clear();
        me.playTags.addAll(play);
        me.talkTags.clear();
        me.talkTags.addAll(talk);
        JSONObject answer = Req.data(labelList(r, "play_labels", me.playTags));
        answer.put("msg", "提交成功");
        return answer;
    }

    static List<Integer> validIds(Req r, List<Integer> ids, String catalog) {
        List<Integer> out = new ArrayList<>();
        for (int id : ids) {
            if (r.store.catalogItem(catalog, id) == null) {
                throw Req.error("标签不存在");
            }
            if (!out.contains(id)) {
                out.add(id);
            }
        }
        return out;
    }

    /** JsonChangeIsOnline: the user is online; is_voice_online = sits on a seat now. */
    static Object heartbeat(Req r) {
        Store.User me = r.me();
        me.online = true;
        me.lastBeat = System.currentTimeMillis();
        Store.Room in = r.store.roomOf(me.inRoom);
        JSONObject o = Req.ok();
        o.put("is_voice_online", in != null && in.seatOf(me.id) != null ? 1 : 0);
        return o;
    }
}
