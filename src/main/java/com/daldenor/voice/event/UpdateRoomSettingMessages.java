package com.daldenor.voice.event;

/*
* 1.回到主页
* 2.LiveRoomActivity 更新房间设置
*/
public class UpdateRoomSettingMessages {
}
