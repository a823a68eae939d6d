/*
 * Holds one comment on a post together with its author and the replies under it. Both the comment
 * and each ReplyListBean reuse UserModel for the author.
 */
package com.daldenor.voice.modle;

import com.http.okhttp.base.UserModel;

import java.util.List;

/**
 * 说明：动态的一条评论及其回复
 */
public class DynamicCommonListModel {
    private String id;
    private String uid;
    private String body;
    private String addtime;
    /**
     * Stays null when never set, so reading author fields needs a null check first.
     */
    private UserModel userInfo;
    /**
     * Null until set, so a missing reply section (null) and an empty one (empty list) look
     * different here and callers handle both.
     */
    private List<ReplyListBean> reply_list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public UserModel getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserModel userInfo) {
        this.userInfo = userInfo;
    }

    public List<ReplyListBean> getReply_list() {
        return reply_list;
    }

    public void setReply_list(List<ReplyListBean> reply_list) {
        this.reply_list = reply_list;
    }

    /**
     * A reply carries no id or time of its own, so replies can only be shown in the order the list
     * holds them.
     */
    public static class ReplyListBean {
        private String body;
        private UserModel userInfo;

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public UserModel getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserModel userInfo) {
            this.userInfo = userInfo;
        }
    }
}
