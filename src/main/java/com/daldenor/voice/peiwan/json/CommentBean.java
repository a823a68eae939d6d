/*
 * Holds one review: its author (uid, nickname, avatar and frame), the text, the time it was added,
 * a star count and a list of tag strings. It is the element type of CommentsBean.data and the type
 * of the single review in SkillDetailUserInfoBean.DataBean.comment.
 */
package com.daldenor.voice.peiwan.json;

import java.util.List;

/**
 * 说明：对陪玩技能的一条评价；is_recommend 为星数
 */
public class CommentBean {
    /**
     * cid is an int while uid is a String, so the two ids are compared differently: == for cid,
     * equals for uid.
     */
    private int cid;
    private String uid;
    private String user_nickname;
    private String avatar;
    private String avatar_frame;
    private String content;
    private String addtime;
    /**
     * Reads 0 when never set.
     */
    private int is_recommend;
    /**
     * Null when never set, so callers that iterate the tags need a null check.
     */
    private List<String> label;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar_frame() {
        return avatar_frame;
    }

    public void setAvatar_frame(String avatar_frame) {
        this.avatar_frame = avatar_frame;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }

    public List<String> getLabel() {
        return label;
    }

    public void setLabel(List<String> label) {
        this.label = label;
    }
}
