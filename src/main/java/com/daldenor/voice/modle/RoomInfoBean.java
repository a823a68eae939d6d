/*
 * Groups what a room-entry response carries: room data, the current user's role in it, the users
 * on mic and a share link. The fields are protected, so subclasses can read them directly instead
 * of through the getters.
 */
package com.daldenor.voice.modle;

import com.http.okhttp.base.UserModel;
import com.ixnenor.common.base.JsonRequestBase;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：进入语音房间时返回的房间信息（房间、当前用户在房间里的身份、麦上用户）
 */
public class RoomInfoBean extends JsonRequestBase {
    /**
     * 房间信息
     */
    protected VoiceBean voice;
    /**
     * 当前用户在房间中的信息（管理员、主持、禁言）
     */
    protected UserModel user;
    /**
     * 麦上的用户
     */
    protected List<MicWheatBean> even_wheat = new ArrayList<>();
    /**
     * 分享房间的链接
     */
    protected String share_voice;

    public VoiceBean getVoice() {
        return voice;
    }

    public void setVoice(VoiceBean voice) {
        this.voice = voice;
    }

    public UserModel getUser() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }

    /**
     * even_wheat starts as an empty list, so this never returns null unless setEven_wheat was
     * given null.
     */
    public List<MicWheatBean> getEven_wheat() {
        return even_wheat;
    }

    public void setEven_wheat(List<MicWheatBean> even_wheat) {
        this.even_wheat = even_wheat;
    }

    public String getShare_voice() {
        return share_voice;
    }

    public void setShare_voice(String share_voice) {
        this.share_voice = share_voice;
    }
}
