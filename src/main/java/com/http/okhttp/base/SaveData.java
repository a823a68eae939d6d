package com.http.okhttp.base;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.http.okhttp.greendao.JsonData;
import com.http.okhttp.greendao.JsonDataManage;

/**
 * The login state and the logged-in user. The user (with its id and token) is kept in
 * JsonDataManage as JSON under {@value #USER_INFO}, so a second launch is still logged in until
 * clearData (logout) removes it.
 */
public class SaveData {
    public static final String USER_INFO = "USER_INFO";

    private static SaveData instance;

    /** The logged-in user's id ("" when nobody is logged in). */
    public String id = "";
    /** The logged-in user's token ("" when nobody is logged in). */
    public String token = "";

    private UserModel userInfo;
    private boolean isLogin = false;
    private String lat = "";
    private String lng = "";

    public static synchronized SaveData getInstance() {
        if (instance == null) {
            instance = new SaveData();
            instance.loadData();
        }
        return instance;
    }

    /** Reads the stored user of an earlier launch, if any. */
    private void loadData() {
        JsonData jsonData = JsonDataManage.getInstance().getData(USER_INFO);
        if (jsonData == null || jsonData.getVal() == null) {
            return;
        }
        UserModel user = JSON.parseObject(jsonData.getVal(), UserModel.class);
        if (user != null && !TextUtils.isEmpty(user.getId())) {
            setUser(user);
            isLogin = true;
        }
    }

    /** The user has logged in: keep and store the user, the session is open from now on. */
    public static void loginSuccess(UserModel userModel) {
        SaveData saveData = getInstance();
        saveData.saveData(userModel);
        saveData.isLogin = true;
    }

    /** Stores a changed copy of the logged-in user. */
    public static void refreshUserConfig(UserModel userModel) {
        getInstance().saveData(userModel);
    }

    /**
     * Keeps and stores the user. An id or token the model lacks is taken from the current session.
     */
    public synchronized void saveData(UserModel userModel) {
        if (userModel == null) {
            return;
        }
        if (TextUtils.isEmpty(userModel.getId()) && !TextUtils.isEmpty(id)) {
            userModel.setId(id);
        }
        if (TextUtils.isEmpty(userModel.getToken()) && !TextUtils.isEmpty(token)) {
            userModel.setToken(token);
        }
        setUser(userModel);
        store();
    }

    private void setUser(UserModel user) {
        userInfo = user;
        id = user.getId() == null ? "" : user.getId();
        token = user.getToken() == null ? "" : user.getToken();
    }

    private void store() {
        JsonDataManage.getInstance().delete(USER_INFO);
        JsonData jsonData = new JsonData();
        jsonData.setId(null);
        jsonData.setKey(USER_INFO);
        jsonData.setVal(JSON.toJSONString(userInfo));
        JsonDataManage.getInstance().saveData(jsonData);
    }

    /** Logout: forgets the user and removes it from the store. */
    public synchronized void clearData() {
        JsonDataManage.getInstance().delete(USER_INFO);
        userInfo = null;
        isLogin = false;
        id = "";
        token = "";
    }

    public boolean isIsLogin() {
        return isLogin && !TextUtils.isEmpty(id);
    }

    public String getId() {
        return id;
    }

    /** Sets the id for requests made before the login is complete (e.g. binding a phone). */
    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public String getToken() {
        return token;
    }

    /** Sets the token for requests made before the login is complete (e.g. binding a phone). */
    public void setToken(String token) {
        this.token = token == null ? "" : token;
    }

    /** The logged-in user, or null when nobody is logged in. */
    public UserModel getUserInfo() {
        return userInfo;
    }

    /** The IM login signature of the user. */
    public String getUserSig() {
        return userInfo == null ? "" : userInfo.getUser_sign();
    }

    /**
     * The user's location as last stored here. No caller stores one, so it stays "" and the
     * requests that send it carry an empty location.
     */
    public String getLat() {
        return lat;
    }

    /** See getLat. */
    public String getLng() {
        return lng;
    }

    public synchronized void updateLevel(String level) {
        if (userInfo == null) return;
        userInfo.setLevel(level);
        store();
    }

    public synchronized void updateNobleImg(String nobleImg) {
        if (userInfo == null) return;
        userInfo.setNoble_img(nobleImg);
        store();
    }

    public synchronized void updateBadgeImg(String badgeUrl) {
        if (userInfo == null) return;
        userInfo.setBadge_url(badgeUrl);
        store();
    }

    public synchronized void updateChatBubbleUrl(String chatBubbleUrl, String chatBubbleIosUrl) {
        if (userInfo == null) return;
        userInfo.setChat_bubble_url(chatBubbleUrl);
        userInfo.setChat_bubble_ios_url(chatBubbleIosUrl);
        store();
    }

    public synchronized void updateNicknameCardUrl(String nicknameCardUrl) {
        if (userInfo == null) return;
        userInfo.setNickname_card_url(nicknameCardUrl);
        store();
    }

    public synchronized void updateVip(int isVip) {
        if (userInfo == null) return;
        userInfo.setIs_vip(isVip);
        store();
    }
}
