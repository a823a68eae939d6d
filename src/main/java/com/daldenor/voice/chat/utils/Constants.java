/*
 * String values for auto-login, account, password, logout, user info, avatar URL and current chat
 * room entries; the class holds only these fixed values.
 */
package com.daldenor.voice.chat.utils;

public class Constants {
    public final static String AUTO_LOGIN = "auto_login"; //自动登录
    public final static String ACCOUNT = "account";  // 账号
    public final static String PWD = "password"; // 密码
    public final static String LOGOUT = "logout"; // 退出
    public final static String USERINFO = "userInfo"; //用户个人信息
    public final static String ICON_URL = "icon_url"; //用户头像

    public final static String ROOM = "room"; //当前在线聊天室
    public final static String CHAT_INFO = "chatInfo";//当前在线聊天室

}
