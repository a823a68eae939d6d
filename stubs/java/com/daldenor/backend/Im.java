// Stand-in for the app's server: what it tells the IM service. Here the IM service is the
// in-process IM stand-in (com.tencent.imsdk.v2.IMStandInServer, same JVM): the server gives every
// user its IM nickname and avatar (so conversation titles show names), and sends the room notices
// that the app's room screen waits for and never sends itself: a gift given in the room (type 1),
// the room's charm values reset (77) and a change of the room's dispatch order (122). They go to
// the room's IM group (VoiceBean.group_id) as custom messages, JSON as the app's CustomMsg beans
// read it. When the IM stand-in is not on the class path (the server run alone without it), the
// notices are dropped and logged. To the followers of a user who opens their room it sends the
// one-to-one notice that the user is live (222).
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

    /** Custom message type of the notice that a followed user went live (CustomMsgFansNotice). */
    static final int LIVE_NOTICE = 222;

    /**
     * The owner opened the room: each follower and subscriber gets a one-to-one notice (its
     * user_nickname and the room's voice_id), which the app shows with a way into the room.
     */
    static void liveNotice(Store st, Store.Room room, Store.User owner) {
        JSONObject msg = new JSONObject(true);
        msg.put("type", LIVE_NOTICE);
        msg.put("sender", Views.userModel(st, owner, false, room));
        msg.put("user_nickname", owner.nickname);
        msg.put("voice_id", Views.s(room.owner));
        byte[] data = msg.toJSONString().getBytes(StandardCharsets.UTF_8);
        for (Store.User u : st.users.values()) {
            if (u.deleted || u.id == owner.id
                    || !(u.follows.contains(owner.id) || u.subscribed.contains(owner.id))) {
                continue;
            }
            try {
                IMStandInServer.deliverC2C(String.valueOf(owner.id), String.valueOf(u.id), data);
            } catch (LinkageError e) {
                BackendServer.log("IM service not available: live notice to " + u.id + " dropped (" + e + ")");
                return;
            }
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
