// Stand-in for the app's server: /dynamic_api — posts ("dynamics"): publishing, the lists
// (newest, hottest, following, nearby, by sex, one user's), likes, comments and replies.
package com.daldenor.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class DynamicApi {

    private DynamicApi() {
    }

    static void register(Map<String, BackendServer.Handler> api) {
        api.put("/dynamic_api/pushDynamic", DynamicApi::publish);
        api.put("/dynamic_api/getDynamicList", DynamicApi::list);
        api.put("/dynamic_api/getMyDynamicList", DynamicApi::userList);
        api.put("/dynamic_api/getDynamicData", DynamicApi::detail);
        api.put("/dynamic_api/doRequestDynamicLike", DynamicApi::like);
        api.put("/dynamic_api/doRequestDelDynamic", DynamicApi::delete);
        api.put("/dynamic_api/doRequestGetDynamicCommonList", DynamicApi::comments);
        api.put("/dynamic_api/doRequestGetDynamicZanList", DynamicApi::likes);
        api.put("/dynamic_api/doRequestPublishCommon", DynamicApi::comment);
        api.put("/dynamic_api/doRequestReplyCommon", DynamicApi::reply);
        api.put("/dynamic_api/deleteDynamicCommon", DynamicApi::deleteComment);
        api.put("/dynamic_api/checkPushDetectionPermission", DynamicApi::mayPublish);
    }

    static Store.Post post(Req r) {
        Store.Post p = r.store.posts.get(r.integer("dynamic_id", 0));
        if (p == null) {
            throw Req.error("动态不存在或已删除");
        }
        return p;
    }

    /** msg_content, img0..N, city, lat, lng, at_uid (+ video_url, cover_url, is_audio) -> the stored post. */
    static Object publish(Req r) {
        Store.User me = r.me();
        Store.Post p = new Store.Post();
        p.content = r.str("msg_content", r.str("content"));
        p.imgs.addAll(r.list("img"));
        p.video = r.str("video_url");
        p.cover = r.str("cover_url");
        p.isAudio = r.integer("is_audio", 0);
        p.atUid = r.str("at_uid");
        p.city = r.str("city", me.city);
        if (p.content.isEmpty() && p.imgs.isEmpty() && p.video.isEmpty()) {
            throw Req.error("请输入动态内容");
        }
        p.id = r.store.newId();
        p.uid = me.id;
        r.store.posts.put(p.id, p);
        UserApi.taskDone(me, 2);
        JSONObject answer = Req.data(Views.post(r.store, p, me));
        answer.put("msg", "发布成功");
        return answer;
    }

    private static JSONObject listAnswer(List<JSONObject> rows) {
        return Req.data(Req.obj("is_look_info", "1", "friendship_level", "0", "list", rows));
    }

    /** type: news, heart (most liked), att (following), nearby (same city), she, he. */
    static Object list(Req r) {
        Store.User me = r.me();
        String type = r.str("type", "news");
        List<Store.Post> posts = new ArrayList<>();
        for (Store.Post p : r.store.posts.values()) {
            Store.User u = r.store.users.get(p.uid);
            if (u == null || u.deleted || me.blacks.contains(u.id) || !Store.visible(u, me, u.privacyDynamic)) {
                continue;
            }
            boolean in;
            switch (type) {
                case "att":
                    in = me.follows.contains(u.id);
                    break;
                case "nearby":
                    in = !me.city.isEmpty() && me.city.equals(p.city);
                    break;
                case "she":
                    in = u.sex == 2;
                    break;
                case "he":
                    in = u.sex == 1;
                    break;
                default:
                    in = true;
            }
            if (in) {
                posts.add(p);
            }
        }
        posts.sort(Comparator.comparingLong((Store.Post p) -> -p.time));
        if ("heart".equals(type)) {
            posts.sort(Comparator.comparingInt((Store.Post p) -> -(p.likes.size() + p.comments.size())));
        }
        List<JSONObject> rows = new ArrayList<>();
        for (Store.Post p : Req.page(posts, r.page())) {
            rows.add(Views.post(r.store, p, me));
        }
        return listAnswer(rows);
    }

    /** One user's posts (to_user_id; the caller's own when empty), newest first. */
    static Object userList(Req r) {
        Store.User me = r.me();
        int uid = r.integer("to_user_id", me.id);
        Store.User owner = r.store.users.get(uid);
        if (owner != null && !Store.visible(owner, me, owner.privacyDynamic)) {
            return Req.data(Req.obj("is_look_info", "0", "friendship_level", "0", "list", new JSONArray()));
        }
        List<Store.Post> posts = new ArrayList<>();
        for (Store.Post p : r.store.posts.values()) {
            if (p.uid == uid) {
                posts.add(p);
            }
        }
        posts.sort(Comparator.comparingLong((Store.Post p) -> -p.time));
        List<JSONObject> rows = new ArrayList<>();
        for (Store.Post p : Req.page(posts, r.page())) {
            rows.add(Views.post(r.store, p, me));
        }
        return listAnswer(rows);
    }

    /** JsonRequestRewardDynamic: the post with its author and the users who gave it gifts. */
    static Object detail(Req r) {
        Store.User me = r.me();
        Store.Post p = post(r);
        JSONObject o = Views.post(r.store, p, me);
        o.put("is_black", me.blacks.contains(p.uid) ? 1 : 0);
        JSONArray givers = new JSONArray();
        for (Integer id : p.gifts.keySet()) {
            Store.User u = r.store.users.get(id);
            if (u != null) {
                givers.add(Req.obj("avatar", u.avatar, "user_id", Views.s(u.id)));
            }
        }
        o.put("gift_user_list", givers);
        return Req.data(o);
    }

    /** A toggle; answers the post (DynamicLikeResultBean). */
    static Object like(Req r) {
        Store.User me = r.me();
        Store.Post p = post(r);
        String msg;
        if (p.likes.remove(me.id)) {
            msg = "已取消点赞";
        } else {
            p.likes.add(me.id);
            msg = "点赞成功";
        }
        JSONObject answer = Req.data(Views.post(r.store, p, me));
        answer.put("msg", msg);
        return answer;
    }

    static Object delete(Req r) {
        Store.User me = r.me();
        Store.Post p = post(r);
        if (p.uid != me.id) {
            throw Req.error("只能删除自己的动态");
        }
        r.store.posts.remove(p.id);
        for (int cid : p.comments) {
            Store.Comment c = r.store.comments.remove(cid);
            if (c != null) {
                for (int rid : c.replies) {
                    r.store.comments.remove(rid);
                }
            }
        }
        return Req.ok("删除成功");
    }

    private static JSONObject commentView(Req r, Store.Comment c) {
        Store.User u = r.store.users.get(c.uid);
        JSONObject o = new JSONObject(true);
        o.put("id", Views.s(c.id));
        o.put("uid", Views.s(c.uid));
        o.put("body", c.body);
        o.put("addtime", Store.date(c.time));
        o.put("userInfo", u == null ? new JSONObject() : Views.userModel(r.store, u, false, null));
        JSONArray replies = new JSONArray();
        for (int rid : c.replies) {
            Store.Comment reply = r.store.comments.get(rid);
            if (reply != null) {
                Store.User ru = r.store.users.get(reply.uid);
                replies.add(Req.obj("id", Views.s(reply.id), "body", reply.body, "addtime", Store.date(reply.time),
                        "userInfo", ru == null ? new JSONObject() : Views.userModel(r.store, ru, false, null)));
            }
        }
        o.put("reply_list", replies);
        return o;
    }

    /** JsonRequestDoGetDynamicCommonList: the top comments with their replies, newest first. */
    static Object comments(Req r) {
        r.me();
        Store.Post p = post(r);
        List<JSONObject> rows = new ArrayList<>();
        for (int i = p.comments.size() - 1; i >= 0; i--) {
            Store.Comment c = r.store.comments.get(p.comments.get(i));
            if (c != null) {
                rows.add(commentView(r, c));
            }
        }
        return Req.list(Req.page(rows, r.page()));
    }

    static Object likes(Req r) {
        r.me();
        Store.Post p = post(r);
        List<JSONObject> rows = new ArrayList<>();
        for (int id : p.likes) {
            Store.User u = r.store.users.get(id);
            if (u != null) {
                rows.add(Req.obj("uid", Views.s(u.id), "avatar", u.avatar, "user_nickname", u.nickname,
                        "addtime", Store.date(p.time)));
            }
        }
        return Req.data(Req.page(rows, r.page()));
    }

    static Object comment(Req r) {
        Store.User me = r.me();
        Store.Post p = post(r);
        Store.Comment c = new Store.Comment();
        c.body = r.need("content", "请输入评论内容");
        c.id = r.store.newId();
        c.uid = me.id;
        c.postId = p.id;
        r.store.comments.put(c.id, c);
        p.comments.add(c.id);
        return Req.ok("评论成功");
    }

    static Object reply(Req r) {
        Store.User me = r.me();
        Store.Post p = post(r);
        Store.Comment to = r.store.comments.get(r.integer("reply_id", 0));
        if (to == null || to.postId != p.id) {
            throw Req.error("评论不存在");
        }
        Store.Comment top = to.replyTo == 0 ? to : r.store.comments.get(to.replyTo);
        Store.Comment c = new Store.Comment();
        c.body = r.need("content", "请输入回复内容");
        c.id = r.store.newId();
        c.uid = me.id;
        c.postId = p.id;
        c.replyTo = top.id;
        r.store.comments.put(c.id, c);
        top.replies.add(c.id);
        return Req.ok("回复成功");
    }

    static Object deleteComment(Req r) {
        Store.User me = r.me();
        Store.Comment c = r.store.comments.get(r.integer("comment_id", 0));
        if (c == null) {
            throw Req.error("评论不存在");
        }
        Store.Post p = r.store.posts.get(c.postId);
        if (c.uid != me.id && (p == null || p.uid != me.id)) {
            throw Req.error("只能删除自己的评论");
        }
        r.store.comments.remove(c.id);
        if (c.replyTo == 0) {
            if (p != null) {
                p.comments.remove(Integer.valueOf(c.id));
            }
            for (int rid : c.replies) {
                r.store.comments.remove(rid);
            }
        } else {
            Store.Comment top = r.store.comments.get(c.replyTo);
            if (top != null) {
                top.replies.remove(Integer.valueOf(c.id));
            }
        }
        return Req.ok("删除成功");
    }

    /** Publishing needs a completed profile (and a bound phone when the config asks for it). */
    static Object mayPublish(Req r) {
        Store.User me = r.me();
        if (!me.perfect) {
            throw Req.error("请先完善资料");
        }
        if (r.store.config().getIntValue("is_binding_mobile") == 1 && me.mobile.isEmpty()) {
            throw Req.error("请先绑定手机号");
        }
        return Req.ok();
    }
}
