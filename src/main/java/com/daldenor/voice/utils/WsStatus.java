package com.daldenor.voice.utils;

/**
 *
 * 判断是否连接成功的枚举类
 *
 */

public enum  WsStatus {

    /**
     * Connection states; exactly one holds at any time.
     */
    CONNECT_SUCCESS,//连接成功

    CONNECT_FAIL, //连接失败

    CONNECTING; //连接中
}
