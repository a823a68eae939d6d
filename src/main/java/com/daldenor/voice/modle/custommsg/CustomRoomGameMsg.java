/*
 * A room game result message whose type is taken from LiveRoomEvent.GAME_MSG in its constructor.
 * gameType and gameValue are both strings, so receivers match gameType as text and read gameValue
 * as that game's result.
 */
package com.daldenor.voice.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;
import com.daldenor.voice.ui.live.service.LiveRoomEvent;

/**
 * 说明：房间游戏消息（类型 68）；gameType "1" 猜拳，"2" 骰子，gameValue 为结果
 */
public class CustomRoomGameMsg extends CustomMsg {
    private String gameType;
    private String gameValue;

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public String getGameValue() {
        return gameValue;
    }

    public void setGameValue(String gameValue) {
        this.gameValue = gameValue;
    }

    public CustomRoomGameMsg() {
        setType(LiveRoomEvent.GAME_MSG);
    }
}
