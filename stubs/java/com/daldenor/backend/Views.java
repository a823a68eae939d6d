// Stand-in for the app's server: how its state is shown in the answers, in the field names and
// types of the app's beans (UserModel, VoiceBean/MicWheatBean, VoiceListBean, UserCenterData,
// TargetUserData, DynamicListModel, ...).
package com.daldenor.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class Views {

    private Views() {
    }

    static String s(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    /** UserModel; the token only for the user's own login answer. */
    static JSONObject userModel(Store st, Store.User u, boolean withToken, Store.Room room) {
        JSONObject o = new JSONObject(true);
        o.put("id", s(u.id));
        o.put("user_id", s(u.id));
        if (withToken) {
            o.put("token", u.token);
            o.put("user_sign", u.userSign);
        }
        o.put("sex", u.sex);
        o.put("user_nickname", u.nickname);
        o.put("avatar", u.avatar);
        o.put("address", u.city);
        o.put("is_reg_perfect", u.perfect ? 1 : 0);
        o.put("is_open_do_not_disturb", "0");
        o.put("level", s(u.level));
        o.put("income_level", s(u.incomeLevel));
        o.put("user_auth_status", s(u.auth));
        o.put("mobile", withToken ? u.mobile : "");
        o.put("luck", 0);
        o.put("vip_end_time", u.vipEnd);
        o.put("birthday", u.birthday);
        o.put("focus", s(u.follows.size()));
        o.put("constellation", u.constellation);
        o.put("signature", u.signature);
        o.put("is_binding_mobile", u.mobile.isEmpty() ? 0 : 1);
        o.put("age", u.age());
        o.put("province", u.province);
        o.put("city", u.city);
        o.put("is_vip", u.vip);
        o.put("is_player", s(u.isPlayer));
        o.put("is_online", u.online ? 1 : 0);
        o.put("real_name", u.realName);
        JSONArray tags = new JSONArray();
        for (String t : u.label.split(",")) {
            if (!t.trim().isEmpty()) {
                tags.add(Req.obj("name", t.trim()));
            }
        }
        o.put("user_tag", tags);
        if (room != null) {
            Store.Seat seat = room.seatOf(u.id);
            o.put("is_admin", room.admins.contains(u.id) || room.owner == u.id ? "1" : "0");
            o.put("is_host", room.hosts.contains(u.id) || room.owner == u.id ? "1" : "0");
            // as the app reads them: is_ban_voice its microphone banned on its seat, is_kick_out
            // its chat messages banned
            o.put("is_ban_voice", seat != null && seat.banVoice == 1 ? "1" : "0");
            o.put("is_kick_out", room.banSpeak.contains(u.id) ? "1" : "0");
            o.put("is_voice_online", seat != null ? 1 : 0);
        } else {
            o.put("is_admin", "0");
            o.put("is_host", "0");
            o.put("is_ban_voice", "0");
            o.put("is_kick_out", "0");
            o.put("is_voice_online", 0);
        }
        return o;
    }

    /** A small user card (LiveRoomUserBean, UpMicBean, ... share these names). */
    static JSONObject brief(Store.User u) {
        JSONObject o = new JSONObject(true);
        o.put("id", s(u.id));
        o.put("user_id", s(u.id));
        o.put("user_nickname", u.nickname);
        o.put("avatar", u.avatar);
        o.put("sex", u.sex);
        o.put("age", s(u.age()));
        o.put("is_vip", u.vip);
        o.put("level", s(u.level));
        o.put("city", u.city);
        return o;
    }

    /** VoiceListBean.DataBean: one room in the hall's lists (id = voice_id = owner id). */
    static JSONObject roomItem(Store st, Store.Room r) {
        Store.User owner = st.users.get(r.owner);
        JSONObject type = st.catalogItem("hall_types", r.typeId);
        JSONObject o = new JSONObject(true);
        o.put("id", s(r.owner));
        o.put("user_id", s(r.owner));
        o.put("user_nickname", owner == null ? "" : owner.nickname);
        o.put("avatar", r.avatar.isEmpty() && owner != null ? owner.avatar : r.avatar);
        o.put("sex", owner == null ? 0 : owner.sex);
        o.put("age", owner == null ? "" : s(owner.age()));
        o.put("city", owner == null ? "" : owner.city);
        o.put("is_online", owner != null && owner.online ? 1 : 0);
        o.put("title", r.title);
        o.put("release_title", r.title);
        o.put("name", type == null ? "" : type.getString("name"));
        o.put("img", r.avatar);
        o.put("luck", 0);
        o.put("sum", s(r.online.size()));
        o.put("watch_number", s(r.online.size()));
        o.put("voice_psd", r.password.isEmpty() ? "" : "1");
        o.put("heat", s(r.heat));
        JSONArray label = new JSONArray();
        if (type != null) {
            label.add(type.getString("name"));
        }
        o.put("label", label);
        return o;
    }

    /** VoiceRoomDataBean (community lists). */
    static JSONObject roomData(Store st, Store.Room r) {
        Store.User owner = st.users.get(r.owner);
        JSONObject type = st.catalogItem("hall_types", r.typeId);
        JSONObject o = new JSONObject(true);
        o.put("id", r.id);
        o.put("voice_type", r.typeId);
        o.put("avatar", r.avatar);
        o.put("user_id", r.owner);
        o.put("type", r.roomType);
        o.put("voice_status", 1);
        o.put("is_vip", owner == null ? 0 : owner.vip);
        o.put("is_online", owner != null && owner.online ? 1 : 0);
        o.put("voice_psd", r.password.isEmpty() ? "" : "1");
        o.put("title", r.title);
        o.put("name", type == null ? "" : type.getString("name"));
        o.put("city", owner == null ? "" : owner.city);
        o.put("watch_number", r.online.size());
        o.put("user_nickname", owner == null ? "" : owner.nickname);
        return o;
    }

    /** MicWheatBean: who sits on a seat. */
    static JSONObject micWheat(Store st, Store.Room r, Store.Seat seat) {
        Store.User u = st.users.get(seat.userId);
        JSONObject o = new JSONObject(true);
        o.put("id", seat.location);
        o.put("voice_id", r.owner);
        o.put("user_id", s(seat.userId));
        o.put("status", 1);
        o.put("audio_status", seat.voiceStatus);
        o.put("location", seat.location);
        o.put("gift_earnings", s(seat.earnings));
        o.put("the_gift_earnings", s(seat.earnings));
        o.put("user_nickname", u == null ? "" : u.nickname);
        o.put("avatar", u == null ? "" : u.avatar);
        o.put("is_admin", r.admins.contains(seat.userId) ? "1" : "0");
        o.put("is_host", r.hosts.contains(seat.userId) ? "1" : "0");
        o.put("is_ban_voice", seat.banVoice);
        o.put("is_kick_out", r.banSpeak.contains(seat.userId) ? "1" : "0");
        o.put("headwear_url", "");
        o.put("headdress", "");
        o.put("is_black", "0");
        o.put("is_room", r.online.contains(seat.userId) ? 1 : 0);
        o.put("voice_status", seat.banVoice == 1 ? 0 : seat.voiceStatus);
        return o;
    }

    static JSONArray evenWheat(Store st, Store.Room r) {
        JSONArray a = new JSONArray();
        for (Store.Seat seat : r.seats) {
            if (seat.userId != 0) {
                a.add(micWheat(st, r, seat));
            }
        }
        return a;
    }

    /** The room's IM group (VoiceBean.group_id). */
    static String groupId(Store.Room r) {
        return "voice_" + r.owner;
    }

    /** VoiceBean: the room as the room screen reads it. */
    static JSONObject voice(Store st, Store.Room r, Store.User me) {
        Store.User owner = st.users.get(r.owner);
        JSONObject o = new JSONObject(true);
        // The room's voice id is its owner's user id, as in the hall's lists: the app sends
        // getVoice().getId() back as voice_id, and reports the room against it (ReportActivity).
        o.put("id", s(r.owner));
        o.put("group_id", groupId(r));
        o.put("user_id", s(r.owner));
        o.put("user_nickname", owner == null ? "" : owner.nickname);
        o.put("avatar", r.avatar);
        o.put("voice_avatar", r.avatar);
        o.put("title", r.title);
        o.put("heat", s(r.heat));
        o.put("room_type", s(r.roomType));
        o.put("is_collect", me != null && r.collectors.contains(me.id) ? "1" : "0");
        JSONObject type = st.catalogItem("hall_types", r.typeId);
        o.put("voice_label", type == null ? "" : type.getString("name"));
        o.put("type", r.typeId);
        o.put("online_count", r.online.size());
        o.put("online_number", r.online.size());
        o.put("is_focus", me != null && me.follows.contains(r.owner) ? 1 : 0);
        o.put("luck", s(r.owner)); // the room's number, shown in its header
        o.put("voice_bg", r.bgId);
        o.put("voice_type", r.themeId);
        // "1" = the room is locked (RoomSettingActivity then puts voice_psd back in its field).
        o.put("voice_status", r.isLocked() ? "1" : "0");
        o.put("voice_psd", r.password);
        JSONObject bg = st.catalogItem("backgrounds", r.bgId);
        o.put("voice_bg_image", bg == null ? "" : bg.getString("image"));
        o.put("announcement", r.announcement);
        JSONArray wheat = new JSONArray();
        for (Store.Seat seat : r.seats) {
            JSONObject w = new JSONObject(true);
            w.put("wheat_id", s(seat.location));
            w.put("type", seat.applyOnly ? "1" : "0");
            if (seat.userId != 0) {
                w.put("evenWheatBean", micWheat(st, r, seat));
            }
            wheat.add(w);
        }
        o.put("wheat_type", wheat);
        return o;
    }

    /** UserCenterData: the user's own page. */
    static JSONObject userCenter(Store st, Store.User u) {
        JSONObject o = new JSONObject(true);
        o.put("id", s(u.id));
        o.put("avatar", u.avatar);
        o.put("user_avatar_frame", "");
        o.put("user_nickname", u.nickname);
        o.put("user_name_colors", "");
        o.put("sex", u.sex);
        o.put("age", u.age());
        o.put("province", u.province);
        o.put("city", u.city);
        o.put("signature", u.signature);
        o.put("level", s(u.level));
        o.put("is_vip", u.vip);
        o.put("is_auth", u.auth == 1 ? 1 : 0);
        o.put("real_name", u.realName);
        o.put("is_voice_online", 0);
        o.put("is_player", s(u.isPlayer));
        o.put("is_talker", s(u.isTalker));
        o.put("player_level_name", "");
        o.put("player_level_img", "");
        o.put("talker_level_name", "");
        o.put("talker_level_img", "");
        o.put("order_level", "");
        o.put("noble_img", "");
        o.put("is_noble", "0");
        o.put("noble_name", "");
        o.put("noble_end_time", "");
        o.put("is_noble_renew", "0");
        o.put("focus_count", s(u.follows.size()));
        o.put("fans_count", s(u.fansCount(st)));
        o.put("visitors_count", s(u.visitors.size()));
        o.put("status", s(u.anchorAuth));
        o.put("custom_audio_call_coin", u.voicePrice);
        o.put("custom_video_call_coin", u.videoPrice);
        o.put("coin", s(u.coin));
        o.put("friend_coin", s(u.earnings));
        o.put("union_id", s(u.unionId));
        return o;
    }

    /** TargetUserData: another user's home page as the viewer sees it. */
    static JSONObject target(Store st, Store.User u, Store.User viewer) {
        JSONObject o = new JSONObject(true);
        o.put("id", s(u.id));
        o.put("uid", s(u.id));
        o.put("showId", s(u.id));
        o.put("is_black", viewer != null && viewer.blacks.contains(u.id) ? 1 : 0);
        o.put("sex", u.sex);
        o.put("avatar", u.avatar);
        o.put("signature", u.signature);
        o.put("user_nickname", u.nickname);
        o.put("platform_name", "");
        o.put("age", u.age());
        o.put("audio_file", u.audioFile);
        o.put("audio_time", u.audioTime);
        JSONArray imgs = new JSONArray();
        for (Store.Img img : u.imgs) {
            imgs.add(Req.obj("id", s(img.id), "img", img.img));
        }
        o.put("img_list", imgs);
        o.put("is_online", u.online ? 1 : 0);
        o.put("is_player", s(u.isPlayer));
        o.put("is_talker", s(u.isTalker));
        o.put("occupation", u.occupation);
        o.put("city", u.city);
        o.put("province", u.province);
        o.put("constellation", u.constellation);
        o.put("dress_svga", "");
        JSONArray label = new JSONArray();
        for (String t : u.label.split(",")) {
            if (!t.trim().isEmpty()) {
                label.add(t.trim());
            }
        }
        o.put("label", label);
        o.put("noble_img", "");
        o.put("order_level", "");
        o.put("talker_level_img", "");
        o.put("talker_level_name", "");
        o.put("player_level_img", "");
        o.put("player_level_name", "");
        o.put("user_medal", "");
        o.put("user_name_colors", "");
        o.put("visualize_name", u.visualizeName);
        o.put("attention", u.fansCount(st));
        o.put("friendship_level", "0");
        o.put("headwear_url", "");
        o.put("income_level", u.incomeLevel);
        o.put("level", u.level);
        o.put("is_attention", viewer != null && viewer.follows.contains(u.id) ? 1 : 0);
        o.put("is_auth", u.auth == 1 ? 1 : 0);
        o.put("is_look_info", Store.visible(u, viewer, u.privacyData) ? "1" : "0");
        o.put("is_platform_auth", u.officialAuth == 1 ? "1" : "0");
        o.put("is_vip", u.vip);
        o.put("is_voice", u.audioFile.isEmpty() ? 0 : 1);
        o.put("video_deduction", u.videoPrice);
        o.put("custom_audio_call_coin", u.voicePrice);
        Store.Room in = st.roomOf(u.inRoom);
        o.put("voice_id", in == null ? "" : s(in.owner));
        o.put("focus_count", s(u.follows.size()));
        o.put("fans_count", s(u.fansCount(st)));
        return o;
    }

    /** AboutAndFans: a row of the follow / fans / friends lists. */
    static JSONObject aboutFans(Store st, Store.User u) {
        JSONObject o = new JSONObject(true);
        o.put("id", s(u.id));
        o.put("luck", 0);
        o.put("showId", s(u.id));
        o.put("avatar", u.avatar);
        o.put("headwear_url", "");
        o.put("user_nickname", u.nickname);
        o.put("sex", u.sex);
        o.put("age", s(u.age()));
        o.put("level", s(u.level));
        o.put("is_vip", u.vip);
        o.put("focus", s(u.follows.size()));
        o.put("voice_id", u.inRoom == 0 ? "" : s(u.inRoom));
        o.put("signature", u.signature);
        return o;
    }

    /** DynamicListModel: a post as the viewer sees it. */
    static JSONObject post(Store st, Store.Post p, Store.User viewer) {
        Store.User u = st.users.get(p.uid);
        JSONObject o = new JSONObject(true);
        o.put("id", s(p.id));
        o.put("uid", s(p.uid));
        o.put("user_nickname", u == null ? "" : u.nickname);
        o.put("avatar", u == null ? "" : u.avatar);
        o.put("avatar_frame", "");
        o.put("sex", u == null ? 0 : u.sex);
        o.put("age", u == null ? "" : s(u.age()));
        o.put("city", p.city);
        o.put("msg_content", p.content);
        o.put("at_uid", p.atUid);
        o.put("at_user_nickname", atNames(st, p.atUid));
        o.put("publish_time", Store.date(p.time));
        o.put("comment_count", p.comments.size());
        o.put("like_count", s(p.likes.size()));
        o.put("is_like", viewer != null && p.likes.contains(viewer.id) ? "1" : "0");
        o.put("is_audio", s(p.isAudio));
        o.put("video_url", p.video);
        o.put("cover_url", p.cover);
        JSONArray imgs = new JSONArray();
        for (String img : p.imgs) {
            imgs.add(Req.obj("img", img));
        }
        o.put("img_list", imgs);
        o.put("player_level_img", "");
        o.put("player_level_name", "");
        o.put("talker_level_img", "");
        o.put("talker_level_name", "");
        o.put("is_talker", u == null ? "0" : s(u.isTalker));
        o.put("is_player", u == null ? "0" : s(u.isPlayer));
        o.put("noble_img", "");
        o.put("user_name_colors", "");
        return o;
    }

    static String atNames(Store st, String ids) {
        List<String> names = new ArrayList<>();
        for (String id : ids.split(",")) {
            Store.User u = st.users.get(Store.toInt(id, 0));
            if (u != null) {
                names.add(u.nickname);
            }
        }
        return String.join(",", names);
    }

    /** VideoModelBean. */
    static JSONObject video(Store st, Store.Video v, Store.User viewer) {
        Store.User u = st.users.get(v.uid);
        JSONObject o = new JSONObject(true);
        o.put("id", v.id);
        o.put("uid", v.uid);
        o.put("avatar", u == null ? "" : u.avatar);
        o.put("user_nickname", u == null ? "" : u.nickname);
        o.put("title", v.title);
        o.put("img", v.cover);
        o.put("cover_url", v.cover);
        o.put("video_url", v.url);
        o.put("follow_num", v.likes.size());
        o.put("is_follow", viewer != null && v.likes.contains(viewer.id) ? 1 : 0);
        o.put("is_attention", viewer != null && viewer.follows.contains(v.uid) ? 1 : 0);
        o.put("is_player", u == null ? "0" : s(u.isPlayer));
        o.put("is_talker", u == null ? "0" : s(u.isTalker));
        o.put("coin", s(v.coin));
        o.put("share", "0");
        return o;
    }

    /** GiftModel. */
    static JSONObject gift(JSONObject g, int count) {
        JSONObject o = new JSONObject(true);
        o.put("id", g.getString("id"));
        o.put("name", g.getString("name"));
        o.put("img", g.getString("img"));
        o.put("coin", g.getString("coin"));
        o.put("giftnum", s(count));
        o.put("svga", g.getString("svga") == null ? "" : g.getString("svga"));
        return o;
    }

    /** VocieRankModel / ranking rows. */
    static JSONObject rankRow(Store.User u, long total) {
        JSONObject o = new JSONObject(true);
        o.put("id", s(u.id));
        o.put("user_id", s(u.id));
        o.put("avatar", u.avatar);
        o.put("user_nickname", u.nickname);
        o.put("total_ticket", s(total));
        o.put("total_diamonds", s(total));
        o.put("gift_coin", s(total));
        o.put("total", s(total));
        o.put("sex", s(u.sex));
        o.put("age", s(u.age()));
        o.put("level", s(u.level));
        o.put("is_vip", u.vip);
        o.put("talker_level_name", "");
        o.put("talker_level_img", "");
        o.put("player_level_name", "");
        o.put("player_level_img", "");
        o.put("medal_icon", "");
        o.put("medal_name", "");
        o.put("medal_time", "");
        return o;
    }
}
