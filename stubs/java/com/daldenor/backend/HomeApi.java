// Stand-in for the app's server: /home_api — the hall's categories, room lists, banners, the
// community page, people lists and room search.
package com.daldenor.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class HomeApi {

    private HomeApi() {
    }

    static void register(Map<String, BackendServer.Handler> api) {
        api.put("/home_api/getHallTypes", HomeApi::hallTypes);
        api.put("/home_api/getFollowVoiceList", HomeApi::followRooms);
        api.put("/home_api/getVoiceList", HomeApi::rooms);
        api.put("/home_api/getMakeFriendVoiceList",
                r -> Req.data(Req.page(roomRows(r, room -> room.roomType == 2), r.page())));
        api.put("/home_api/getVoiceThreeList", r -> Req.data(Req.page(roomRows(r, room -> true), r.page(), 3)));
        api.put("/home_api/getMeetHallTypes", HomeApi::meetTypes);
        api.put("/home_api/getMeetUserList", HomeApi::meetUsers);
        api.put("/home_api/getRecommendData", HomeApi::recommend);
        api.put("/home_api/getMeetRecommendData", HomeApi::recommend);
        api.put("/home_api/getVoiceMeetData", HomeApi::voiceMeet);
        api.put("/home_api/getHomeBannerData", HomeApi::banners);
        api.put("/home_api/getMeetRollImage", HomeApi::rollImages);
        api.put("/home_api/getCommunityData", HomeApi::community);
        api.put("/home_api/doRequestSearchRoom", HomeApi::searchRoom);
    }

    static Object hallTypes(Req r) {
        r.me();
        JSONArray list = new JSONArray();
        for (Object o : r.store.catalog("hall_types")) {
            JSONObject t = (JSONObject) o;
            list.add(Req.obj("id", t.getString("id"), "name", t.getString("name")));
        }
        return Req.data(list);
    }

    /** Rooms, hottest first (heat, then people inside). */
    static List<Store.Room> sortedRooms(Store st) {
        List<Store.Room> all = new ArrayList<>(st.rooms.values());
        all.sort(Comparator.comparingLong((Store.Room x) -> -x.heat).thenComparingInt(x -> -x.online.size()));
        return all;
    }

    /** VoiceListBean: the rooms of a category (type_id; empty = all), hottest first. */
    static Object rooms(Req r) {
        int typeId = r.integer("type_id", 0);
        return Req.data(Req.page(roomRows(r, room -> typeId == 0 || room.typeId == typeId), r.page()));
    }

    /**
     * The rooms shown to the caller (not those whose owner blocked the caller), hottest first: the
     * hall's categories; its make-friends page (the rooms of type 2, as the community's meet list);
     * its block of the three recommended rooms.
     */
    static List<JSONObject> roomRows(Req r, Predicate<Store.Room> which) {
        Store.User me = r.me();
        List<JSONObject> rows = new ArrayList<>();
        for (Store.Room room : sortedRooms(r.store)) {
            Store.User owner = r.store.users.get(room.owner);
            if (which.test(room) && (owner == null || !owner.blacks.contains(me.id))) {
                rows.add(Views.roomItem(r.store, room));
            }
        }
        return rows;
    }

    /** VoiceListBean: rooms the caller collected or whose owners the caller follows. */
    static Object followRooms(Req r) {
        Store.User me = r.me();
        int typeId = r.integer("type_id", 0);
        List<JSONObject> rows = new ArrayList<>();
        for (Store.Room room : sortedRooms(r.store)) {
            if ((me.follows.contains(room.owner) || room.collectors.contains(me.id))
                    && (typeId == 0 || room.typeId == typeId)) {
                rows.add(Views.roomItem(r.store, room));
            }
        }
        return Req.data(Req.page(rows, r.page()));
    }

    static Object meetTypes(Req r) {
        r.me();
        return Req.data(r.store.catalog("meet_types"));
    }

    private static JSONObject userItem(Store st, Store.User u) {
        JSONObject o = Views.brief(u);
        o.put("user_name_colors", "");
        o.put("is_online", u.online ? 1 : 0);
        o.put("title", u.signature);
        o.put("name", u.nickname);
        o.put("img", u.avatar);
        o.put("luck", 0);
        Store.Room in = st.roomOf(u.inRoom);
        o.put("sum", in == null ? "0" : Views.s(in.online.size()));
        o.put("watch_number", o.getString("sum"));
        JSONArray label = new JSONArray();
        for (String t : u.label.split(",")) {
            if (!t.trim().isEmpty()) label.add(t.trim());
        }
        o.put("label", label);
        o.put("is_talker", Views.s(u.isTalker));
        o.put("is_player", Views.s(u.isPlayer));
        // the meet lists show these level labels (no level pictures here, as in the other views)
        o.put("talker_level_name", "");
        o.put("talker_level_img", "");
        o.put("player_level_name", "");
        o.put("player_level_img", "");
        return o;
    }

    /** People: type 1 (and the app's "heart" tab) all, 2 and "nearby" the caller's city, 3 newest accounts first. */
    static Object meetUsers(Req r) {
        Store.User me = r.me();
        int type = "nearby".equals(r.str("type_id")) ? 2 : r.integer("type_id", 1);
        List<Store.User> users = new ArrayList<>();
        for (Store.User u : r.store.users.values()) {
            if (u.id != me.id && u.perfect && !u.deleted && !me.blacks.contains(u.id)
                    && (type != 2 || u.city.equals(me.city))) {
                users.add(u);
            }
        }
        if (type == 3) {
            users.sort(Comparator.comparingLong((Store.User u) -> -u.regTime).thenComparingInt(u -> -u.id));
        }
        List<JSONObject> rows = new ArrayList<>();
        for (Store.User u : users) {
            rows.add(userItem(r.store, u));
        }
        return Req.data(Req.page(rows, r.page()));
    }

    /** RecommendData: accompany players with a passed skill. */
    static Object recommend(Req r) {
        r.me();
        List<JSONObject> rows = new ArrayList<>();
        for (Store.Skill s : r.store.skills.values()) {
            Store.User u = r.store.users.get(s.uid);
            if (s.status != 1 || u == null) {
                continue;
            }
            rows.add(Req.obj("id", Views.s(u.id), "skill_id", Views.s(s.id), "user_nickname", u.nickname,
                    "avatar", u.avatar, "user_name_colors", "", "city", u.city, "game_name", s.name,
                    "price", s.price, "order_type", s.orderType, "label_name", s.name, "label_img", s.img));
        }
        return Req.data(Req.page(rows, r.page()));
    }

    /** JsonVoiceMeetModel: people with a voice introduction. */
    static Object voiceMeet(Req r) {
        Store.User me = r.me();
        List<JSONObject> rows = new ArrayList<>();
        for (Store.User u : r.store.users.values()) {
            if (u.id == me.id || !u.perfect || u.deleted) {
                continue;
            }
            JSONArray label = new JSONArray();
            for (String t : u.label.split(",")) {
                if (!t.trim().isEmpty()) label.add(t.trim());
            }
            rows.add(Req.obj("id", u.id, "avatar", u.avatar, "user_nickname", u.nickname, "user_name_colors", "",
                    "sex", u.sex, "age", Views.s(u.age()), "audio_file", u.audioFile, "audio_time", u.audioTime,
                    "label", label));
        }
        return Req.data(Req.page(rows, r.page()));
    }

    /** AccompanyBannerData: the banners of a place (type). */
    static Object banners(Req r) {
        r.me();
        String type = r.str("type");
        JSONArray list = new JSONArray();
        for (Object o : r.store.catalog("banners")) {
            JSONObject b = (JSONObject) o;
            if (type.isEmpty() || type.equals(b.getString("type"))) {
                list.add(Req.obj("id", b.getString("id"), "title", b.getString("title"), "image", b.getString("image"),
                        "url", b.getString("url")));
            }
        }
        return Req.data(list);
    }

    /** JsonRequestsImage: the same banners as {image, title, url}. */
    static Object rollImages(Req r) {
        return banners(r);
    }

    /** CommunityDataBean: videos, people rooms and voice rooms. */
    static Object community(Req r) {
        Store.User me = r.me();
        JSONArray videos = new JSONArray();
        for (Store.Video v : r.store.videos.values()) {
            videos.add(Views.video(r.store, v, me));
        }
        JSONArray voice = new JSONArray();
        JSONArray meet = new JSONArray();
        for (Store.Room room : sortedRooms(r.store)) {
            (room.roomType == 2 ? meet : voice).add(Views.roomData(r.store, room));
        }
        return Req.data(Req.obj("video_list", videos, "meet_list", meet, "voice_list", voice));
    }

    /** SearchVoiceRoomListBean: rooms whose title, owner name or owner id matches. */
    static Object searchRoom(Req r) {
        r.me();
        String keyword = r.str("keyword");
        JSONArray list = new JSONArray();
        if (keyword.isEmpty()) {
            return Req.list(list);
        }
        for (Store.Room room : sortedRooms(r.store)) {
            Store.User owner = r.store.users.get(room.owner);
            if (room.title.contains(keyword) || Views.s(room.owner).equals(keyword)
                    || (owner != null && owner.nickname.contains(keyword))) {
                list.add(Req.obj("user_id", Views.s(room.owner), "title", room.title, "avatar", room.avatar,
                        "luck", room.owner, "sum", Views.s(room.online.size()), "user_nickname",
                        owner == null ? "" : owner.nickname));
            }
        }
        return Req.list(list);
    }
}
