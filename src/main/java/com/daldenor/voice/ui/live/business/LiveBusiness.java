package com.daldenor.voice.ui.live.business;

/**
 * @Description 聊天室房间业务类
 */
public class LiveBusiness {
}
