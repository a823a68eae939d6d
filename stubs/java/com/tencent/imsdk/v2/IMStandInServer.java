// Stand-in for the Tencent IM service behind the SDK (not an SDK class): the in-memory server
// that the com.tencent.imsdk.v2 stand-in talks to. It keeps, for every user, the profile, the
// one-to-one conversations (messages, unread count), the blacklist and the friends, and for every
// group its members and recent messages. Each message a logged-in client of this JVM sends is
// stored for the sender and the receiver and handed at once to the receiver's logged-in clients
// (their message and conversation listeners, on the main thread).
//
// The hook to the backend stand-in / other processes (kept small on purpose):
//  - setRelay(Relay): the relay is told of every message sent by a client of this JVM, so it can
//    hand it on to a user served elsewhere;
//  - deliverC2C / deliverGroup: a message from outside (the backend stand-in, another process,
//    a test playing the other user) reaches the user or the group as if sent by fromUserID;
//  - setProfile: the backend can give users their IM nickname/avatar;
//  - reset: forget everything (tests).
// Groups are the app's live rooms: their messages reach the members' listeners and the group's
// history but make no conversation. The service checks no user signatures: there is no Tencent
// server to check them against.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class IMStandInServer {

    /** Error codes answered by the stand-in. */
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_NOT_GROUP_MEMBER = 10007;
    static final int ERR_IN_BLACKLIST = 20007;

    /** Told of every message that a client of this JVM sent (as the sender sees it). */
    public interface Relay {
        void onSent(V2TIMMessage message);
    }

    static final class User {
        final String id;
        String nickName = "";
        String faceUrl = "";
        final LinkedHashMap<String, Conv> convs = new LinkedHashMap<>();
        final Set<String> blacklist = new LinkedHashSet<>();
        final Set<String> friends = new LinkedHashSet<>();

        User(String id) {
            this.id = id;
        }
    }

    static final class Conv {
        final String peer;
        final List<V2TIMMessage> msgs = new ArrayList<>();
        int unread;
        long order;

        Conv(String peer) {
            this.peer = peer;
        }
    }

    static final class Group {
        final Set<String> members = new LinkedHashSet<>();
        final List<V2TIMMessage> history = new ArrayList<>();
    }

    private static final int GROUP_HISTORY_MAX = 200;
    private static final Object LOCK = new Object();
    private static final Map<String, User> users = new HashMap<>();
    private static final Map<String, Group> groups = new HashMap<>();
    private static final List<V2TIMManager> clients = new CopyOnWriteArrayList<>();
    private static volatile Relay relay;
    private static long seq;

    private IMStandInServer() {
    }

    // ---------------------------------------------------------------- public hook

    public static void setRelay(Relay r) {
        relay = r;
    }

    /** A one-to-one custom message from outside this JVM's clients. */
    public static void deliverC2C(String fromUserID, String toUserID, byte[] customData) {
        deliverC2C(fromUserID, toUserID, new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM,
                new V2TIMCustomElem(customData, null, null)));
    }

    /**
     * A one-to-one message (made with a message manager's create methods) from outside this
     * JVM's clients. Answers 0 or the error code a client's send would get.
     */
    public static int deliverC2C(String fromUserID, String toUserID, V2TIMMessage message) {
        return sendC2C(null, fromUserID, message, toUserID);
    }

    /** A group custom message from outside this JVM's clients; the sender need not be a member. */
    public static void deliverGroup(String fromUserID, String groupID, byte[] customData) {
        sendGroup(null, fromUserID, new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM,
                new V2TIMCustomElem(customData, null, null)), groupID);
    }

    public static void setProfile(String userID, String nickName, String faceUrl) {
        synchronized (LOCK) {
            User u = user(userID);
            if (nickName != null) u.nickName = nickName;
            if (faceUrl != null) u.faceUrl = faceUrl;
        }
    }

    public static void reset() {
        synchronized (LOCK) {
            users.clear();
            groups.clear();
            seq = 0;
        }
        relay = null;
    }

    // ---------------------------------------------------------------- clients

    static void post(Runnable r) {
        Looper main = Looper.getMainLooper();
        if (main == null) {
            r.run();
        } else {
            new Handler(main).post(r);
        }
    }

    static void online(V2TIMManager client) {
        if (!clients.contains(client)) clients.add(client);
        synchronized (LOCK) {
            user(client.loginUser);
        }
    }

    static void offline(V2TIMManager client) {
        clients.remove(client);
    }

    private static List<V2TIMManager> clientsOf(String userID, V2TIMManager except) {
        List<V2TIMManager> list = new ArrayList<>();
        for (V2TIMManager c : clients) {
            if (c != except && userID != null && userID.equals(c.loginUser)) list.add(c);
        }
        return list;
    }

    private static User user(String id) {
        User u = users.get(id);
        if (u == null) {
            u = new User(id);
            users.put(id, u);
        }
        return u;
    }

    private static void stamp(V2TIMMessage msg, String from) {
        User s = user(from);
        seq++;
        msg.msgID = "standin-" + seq;
        msg.sender = from;
        msg.nickName = s.nickName;
        msg.faceUrl = s.faceUrl;
        msg.timestamp = System.currentTimeMillis() / 1000;
        msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        msg.self = true;
        msg.read = true;
    }

    // ---------------------------------------------------------------- sending

    /**
     * Stores a one-to-one message for both users and hands it to the receiver's clients.
     * {@code msg} becomes the sender's copy. Answers 0 or an error code.
     */
    static int sendC2C(V2TIMManager from, String fromUserID, V2TIMMessage msg, String toUserID) {
        if (fromUserID == null || fromUserID.isEmpty()) return ERR_NOT_LOGGED_IN;
        if (toUserID == null || toUserID.isEmpty() || msg == null) return ERR_INVALID_PARAMETERS;
        final V2TIMMessage inbox;
        final List<V2TIMConversation> senderConv;
        final List<V2TIMConversation> receiverConv;
        final boolean receiverNew;
        final boolean senderNew;
        final long senderUnread;
        final long receiverUnread;
        synchronized (LOCK) {
            User receiver = user(toUserID);
            if (receiver.blacklist.contains(fromUserID)) {
                msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                return ERR_IN_BLACKLIST;
            }
            User sender = user(fromUserID);
            stamp(msg, fromUserID);
            msg.groupID = null;
            msg.userID = toUserID;
            senderNew = !sender.convs.containsKey(toUserID);
            Conv sc = conv(sender, toUserID);
            sc.msgs.add(msg);
            senderConv = Collections.singletonList(snapshot(sender, sc));
            senderUnread = totalUnread(sender);
            if (toUserID.equals(fromUserID)) {
                inbox = null;
                receiverConv = null;
                receiverNew = false;
                receiverUnread = 0;
            } else {
                receiverNew = !receiver.convs.containsKey(fromUserID);
                inbox = msg.copyFor(toUserID, fromUserID);
                Conv rc = conv(receiver, fromUserID);
                rc.msgs.add(inbox);
                rc.unread++;
                receiverConv = Collections.singletonList(snapshot(receiver, rc));
                receiverUnread = totalUnread(receiver);
            }
        }
        for (final V2TIMManager c : clientsOf(fromUserID, null)) {
            post(() -> c.dispatchConversations(senderNew ? senderConv : null, senderNew ? null : senderConv, senderUnread));
        }
        if (inbox != null) {
            for (final V2TIMManager c : clientsOf(toUserID, null)) {
                post(() -> {
                    c.dispatchMessage(inbox);
                    c.dispatchConversations(receiverNew ? receiverConv : null,
                            receiverNew ? null : receiverConv, receiverUnread);
                });
            }
        }
        Relay r = relay;
        if (from != null && r != null) r.onSent(msg);
        return 0;
    }

    /** Stores a group message and hands it to the other members' clients. */
    static int sendGroup(V2TIMManager from, String fromUserID, V2TIMMessage msg, String groupID) {
        if (fromUserID == null || fromUserID.isEmpty()) return ERR_NOT_LOGGED_IN;
        if (groupID == null || groupID.isEmpty() || msg == null) return ERR_INVALID_PARAMETERS;
        final List<String> members;
        synchronized (LOCK) {
            Group g = groups.get(groupID);
            if (from != null && (g == null || !g.members.contains(fromUserID))) {
                msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                return ERR_NOT_GROUP_MEMBER;
            }
            if (g == null) g = group(groupID);
            stamp(msg, fromUserID);
            msg.groupID = groupID;
            msg.userID = null;
            g.history.add(msg);
            if (g.history.size() > GROUP_HISTORY_MAX) g.history.remove(0);
            members = new ArrayList<>(g.members);
        }
        for (String member : members) {
            for (final V2TIMManager c : clientsOf(member, from)) {
                final V2TIMMessage copy = msg.copyFor(member, null);
                post(() -> c.dispatchMessage(copy));
            }
        }
        Relay r = relay;
        if (from != null && r != null) r.onSent(msg);
        return 0;
    }

    // ---------------------------------------------------------------- groups

    private static Group group(String groupID) {
        Group g = groups.get(groupID);
        if (g == null) {
            g = new Group();
            groups.put(groupID, g);
        }
        return g;
    }

    static int join(V2TIMManager client, String groupID) {
        if (client.loginUser == null) return ERR_NOT_LOGGED_IN;
        if (groupID == null || groupID.isEmpty()) return ERR_INVALID_PARAMETERS;
        final List<String> others;
        final V2TIMGroupMemberInfo info;
        synchronized (LOCK) {
            Group g = group(groupID);
            if (!g.members.add(client.loginUser)) return 0;
            others = new ArrayList<>(g.members);
            User u = user(client.loginUser);
            info = new V2TIMGroupMemberInfo(u.id, u.nickName, u.faceUrl);
        }
        for (String member : others) {
            if (member.equals(client.loginUser)) continue;
            for (final V2TIMManager c : clientsOf(member, client)) {
                post(() -> c.dispatchMemberEnter(groupID, info));
            }
        }
        return 0;
    }

    static int quit(V2TIMManager client, String groupID) {
        if (client.loginUser == null) return ERR_NOT_LOGGED_IN;
        if (groupID == null || groupID.isEmpty()) return ERR_INVALID_PARAMETERS;
        final List<String> others;
        final V2TIMGroupMemberInfo info;
        synchronized (LOCK) {
            Group g = groups.get(groupID);
            if (g == null || !g.members.remove(client.loginUser)) return ERR_NOT_GROUP_MEMBER;
            others = new ArrayList<>(g.members);
            User u = user(client.loginUser);
            info = new V2TIMGroupMemberInfo(u.id, u.nickName, u.faceUrl);
        }
        for (String member : others) {
            for (final V2TIMManager c : clientsOf(member, client)) {
                post(() -> c.dispatchMemberLeave(groupID, info));
            }
        }
        return 0;
    }

    static List<V2TIMMessage> groupHistory(String userID, String groupID, int count, V2TIMMessage last) {
        synchronized (LOCK) {
            Group g = groups.get(groupID);
            List<V2TIMMessage> out = new ArrayList<>();
            if (g == null) return out;
            for (V2TIMMessage m : page(g.history, count, last)) out.add(m.copyFor(userID, null));
            return out;
        }
    }

    // ---------------------------------------------------------------- conversations

    private static Conv conv(User u, String peer) {
        Conv c = u.convs.get(peer);
        if (c == null) {
            c = new Conv(peer);
            u.convs.put(peer, c);
        }
        c.order = ++seq;
        return c;
    }

    private static long totalUnread(User u) {
        long n = 0;
        for (Conv c : u.convs.values()) n += c.unread;
        return n;
    }

    private static V2TIMConversation snapshot(User owner, Conv c) {
        User peer = user(c.peer);
        V2TIMConversation v = new V2TIMConversation();
        v.conversationID = "c2c_" + c.peer;
        v.type = V2TIMConversation.V2TIM_C2C;
        v.userID = c.peer;
        v.showName = peer.nickName == null || peer.nickName.isEmpty() ? c.peer : peer.nickName;
        v.faceUrl = peer.faceUrl;
        v.unreadCount = c.unread;
        v.lastMessage = c.msgs.isEmpty() ? null : c.msgs.get(c.msgs.size() - 1);
        return v;
    }

    /** The user's conversations, the latest first. */
    static List<V2TIMConversation> conversations(String userID) {
        synchronized (LOCK) {
            User u = user(userID);
            List<Conv> list = new ArrayList<>(u.convs.values());
            list.sort((a, b) -> Long.compare(b.order, a.order));
            List<V2TIMConversation> out = new ArrayList<>();
            for (Conv c : list) out.add(snapshot(u, c));
            return out;
        }
    }

    static long totalUnread(String userID) {
        synchronized (LOCK) {
            return totalUnread(user(userID));
        }
    }

    static void markRead(String userID, String peer) {
        final List<V2TIMConversation> changed;
        final long total;
        synchronized (LOCK) {
            User u = user(userID);
            Conv c = u.convs.get(peer);
            if (c == null) return;
            for (V2TIMMessage m : c.msgs) m.read = true;
            if (c.unread == 0) return;
            c.unread = 0;
            changed = Collections.singletonList(snapshot(u, c));
            total = totalUnread(u);
        }
        for (final V2TIMManager c : clientsOf(userID, null)) {
            post(() -> c.dispatchConversations(null, changed, total));
        }
    }

    static boolean deleteConversation(String userID, String conversationID) {
        if (conversationID == null || !conversationID.startsWith("c2c_")) return false;
        final long total;
        synchronized (LOCK) {
            User u = user(userID);
            if (u.convs.remove(conversationID.substring(4)) == null) return false;
            total = totalUnread(u);
        }
        for (final V2TIMManager c : clientsOf(userID, null)) {
            post(() -> c.dispatchConversations(null, null, total));
        }
        return true;
    }

    static List<V2TIMMessage> history(String userID, String peer, int count, V2TIMMessage last) {
        synchronized (LOCK) {
            Conv c = user(userID).convs.get(peer);
            return c == null ? new ArrayList<>() : page(c.msgs, count, last);
        }
    }

    /** Up to count messages older than last (all when last is null), the newest first. */
    private static List<V2TIMMessage> page(List<V2TIMMessage> msgs, int count, V2TIMMessage last) {
        int end = msgs.size();
        if (last != null) {
            end = 0;
            for (int i = msgs.size() - 1; i >= 0; i--) {
                if (msgs.get(i).msgID.equals(last.msgID)) {
                    end = i;
                    break;
                }
            }
        }
        List<V2TIMMessage> out = new ArrayList<>();
        for (int i = end - 1; i >= 0 && out.size() < count; i--) out.add(msgs.get(i));
        return out;
    }

    static void deleteMessages(String userID, List<V2TIMMessage> messages) {
        synchronized (LOCK) {
            User u = user(userID);
            for (V2TIMMessage m : messages) {
                Conv c = m.userID == null ? null : u.convs.get(m.userID);
                if (c == null) continue;
                for (int i = c.msgs.size() - 1; i >= 0; i--) {
                    if (c.msgs.get(i).msgID.equals(m.msgID)) c.msgs.remove(i);
                }
            }
        }
    }

    // ---------------------------------------------------------------- profiles, friends

    static V2TIMUserFullInfo profile(String userID) {
        synchronized (LOCK) {
            User u = user(userID);
            return new V2TIMUserFullInfo(u.id, u.nickName, u.faceUrl);
        }
    }

    static void setSelf(String userID, V2TIMUserFullInfo info) {
        setProfile(userID, info.getNickName(), info.getFaceUrl());
    }

    static void blacklist(String userID, List<String> others, boolean add) {
        synchronized (LOCK) {
            User u = user(userID);
            if (add) u.blacklist.addAll(others);
            else u.blacklist.removeAll(others);
        }
    }

    static void befriend(String userID, String other) {
        synchronized (LOCK) {
            user(userID).friends.add(other);
            user(other).friends.add(userID);
        }
    }
}
