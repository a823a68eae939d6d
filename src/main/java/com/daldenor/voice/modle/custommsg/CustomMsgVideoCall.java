/*
 * A call invitation carried over IM. Its constructor sets the message type, and callInfo holds the
 * call's RequestCallVideoData.
 */
package com.daldenor.voice.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;
import com.ixnenor.common.bean.RequestCallVideoData;

/**
 * 说明：视频通话邀请消息（类型 95）；call_type 1 为视频通话（VideoLineCallView 发出），is_free 是否使用免费时长
 */
public class CustomMsgVideoCall extends CustomMsg {
    private RequestCallVideoData callInfo;
    /**
     * This is an int, so it reads 0 when unset or missing from the message, which differs from the
     * video value named in the class comment.
     */
    private int call_type;
    /**
     * This is kept as a string flag rather than a boolean, so a reader compares its text.
     */
    private String is_free;
    /**
     * This is null unless the sender sets it.
     */
    private String video_url;

    public RequestCallVideoData getCallInfo() {
        return callInfo;
    }

    public void setCallInfo(RequestCallVideoData callInfo) {
        this.callInfo = callInfo;
    }

    public int getCall_type() {
        return call_type;
    }

    public void setCall_type(int call_type) {
        this.call_type = call_type;
    }

    public String getIs_free() {
        return is_free;
    }

    public void setIs_free(String is_free) {
        this.is_free = is_free;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public CustomMsgVideoCall() {
        setType(95);
    }
}
