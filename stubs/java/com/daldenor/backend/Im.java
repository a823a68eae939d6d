// Stand-in for the app's server: what it tells the IM service. Here the IM service is the
// in-process IM stand-in (com.tencent.imsdk.v2.IMStandInServer, same JVM): the server gives every
// user its IM nickname and avatar (so conversation titles show names), and sends the room notices
// that the app's room screen waits for and never sends itself: a gift given in the room (type 1),
// the room's charm values reset (77) and a change of the room's dispatch order (122). They go to
// the room's IM group (VoiceBean.group_id) as custom messages, JSON as the app's CustomMsg beans
// read it. When the IM stand-in is not on the class path (the server run alone without it), the
// notices are dropped and logged.
package com.daldenor.backend;

import com.alibaba.fastjson.JSONObject;
import com.tencent.imsdk.v2.IMStandInServer;

import java.nio.charset.StandardCharsets;

final class Im {

    /** Custom message types of the app's room (LiveRoomEvent). */
    static final int ROOM_GIFT = 1;
    static final int ROOM_CHARM_RESET = 77;
    static final int ROOM_DISPATCH_CHANGE = 122;

    private Im() {
    }

    /** The user's IM profile: nickname and avatar as the server holds them. */
    static void profile(Store.User u) {
        try {
            IMStandInServer.setProfile(String.valueOf(u.id), u.nickname, u.avatar);
        } catch (LinkageError e) {
            BackendServer.log("IM service not available: profile of " + u.id + " not set (" + e + ")");
        }
    }

    /** Every account's IM profile (at start, and again at each login). */
    static void profiles(Store st) {
        for (Store.User u : st.users.values()) {
            if (!u.deleted) {
                profile(u);
            }
        }
    }

    /** A custom message from user from to the room's group; payload gets its type and sender. */
    static void roomNotice(Store st, Store.Room room, Store.User from, int type, JSONObject payload) {
        JSONObject msg = new JSONObject(true);
        msg.put("type", type);
        msg.put("sender", Views.userModel(st, from, false, room));
        msg.putAll(payload);
        try {
            IMStandInServer.deliverGroup(String.valueOf(from.id), Views.groupId(room),
                    msg.toJSONString().getBytes(StandardCharsets.UTF_8));
        } catch (LinkageError e) {
            BackendServer.log("IM service not available: room notice " + type + " to "
                    + Views.groupId(room) + " dropped (" + e + ")");
        }
    }

    /** CustomSendGiftMsg: from gave count of gift g (worth value) to u in the room. */
    static void roomGift(Store st, Store.Room room, Store.User from, Store.User u, JSONObject g, int count,
                         long value) {
        String svga = g.getString("svga") == null ? "" : g.getString("svga");
        Store.Seat seat = room.seatOf(u.id);
        JSONObject o = new JSONObject(true);
        o.put("text", g.getString("img"));
        o.put("icon", g.getString("img"));
        o.put("svga", svga);
        o.put("gift_name", g.getString("name"));
        o.put("gift_num", Views.s(count));
        o.put("num", count);
        o.put("prop_id", g.getIntValue("id"));
        o.put("to_user_id", Views.s(u.id));
        o.put("to_user_name", u.nickname);
        o.put("to_user", Views.userModel(st, u, false, room));
        o.put("total_ticket", Views.s(value));
        o.put("gift_earnings", seat == null ? "0" : Views.s(seat.earnings));
        o.put("room_divide_info", 0);
        roomNotice(st, room, from, ROOM_GIFT, o);
    }
}
