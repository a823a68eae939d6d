package com.daldenor.voice.event;

/**
 * Description:刷新Home页正在直播数据
 */
public class RefreshHomePageInfoEvent extends BaseEvent {//创建房间成功/ 切换直播类型 刷新首页数据
}
