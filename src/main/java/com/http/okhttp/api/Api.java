package com.http.okhttp.api;

import com.http.okhttp.base.AppConfig;
import com.http.okhttp.base.SaveData;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

/**
 * The app server's API. Every method posts a form to its own path under
 * {@code AppConfig.getApiUrl()} ({@code <server_url>/api}), named {@code /<area>_api/<methodName>},
 * with exactly the parameters its caller hands it (form names in each method's comment), plus the
 * login identity {@code uid}/{@code token} from SaveData where the caller does not pass them. A few
 * methods post to a path their caller chooses ({@code url}, e.g. "/ranking_api/room_ranking_lists").
 * The answer (JSON: code, msg, data) goes to the callback on the main thread. Each request is
 * tagged with its method name (or the tag the caller passes), so OkGo.getInstance().cancelTag(name)
 * cancels it.
 */
public class Api {

    /** Posts {@code params} to {@code <api url><path>}, tagged {@code tag}. */
    private static void post(String path, Object tag, HttpParams params, AbsCallback<?> callback) {
        OkGo.post(AppConfig.getApiUrl() + path)
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /** Adds the login identity (uid and token of the logged-in user). */
    private static HttpParams withLogin(HttpParams params) {
        return withUid(withToken(params));
    }

    private static HttpParams withUid(HttpParams params) {
        params.put("uid", SaveData.getInstance().getId(), new boolean[0]);
        return params;
    }

    private static HttpParams withToken(HttpParams params) {
        params.put("token", SaveData.getInstance().getToken(), new boolean[0]);
        return params;
    }

    /** Puts the values of a list as key0, key1, ... (nothing for a null list). */
    private static void putList(HttpParams params, String key, List<String> values) {
        if (values == null) {
            return;
        }
        for (int i = 0; i < values.size(); i++) {
            params.put(key + i, values.get(i), new boolean[0]);
        }
    }

    /**
     * App configuration; answer data = ConfigModel (incl. splash_url, request_interval_is_online, chat_bubble[].icon, app_h5{...}). POST /config_api/getConfigData: no parameters.
     */
    public static void getConfigData(StringCallback callback) {
        HttpParams params = new HttpParams();
        post("/config_api/getConfigData", "getConfigData", params, callback);
    }

    /**
     * Online heartbeat of the logged-in user; answer = JsonChangeIsOnline. POST /user_api/userOnlineHeartbeat: uid and token of the logged-in user (SaveData).
     */
    public static void userOnlineHeartbeat(StringCallback callback) {
        HttpParams params = new HttpParams();
        withLogin(params);
        post("/user_api/userOnlineHeartbeat", "userOnlineHeartbeat", params, callback);
    }

    /**
     * Latest app version. POST /config_api/checkAppVer: uid and token of the logged-in user (SaveData).
     */
    public static void checkAppVer(StringCallback callback) {
        HttpParams params = new HttpParams();
        withLogin(params);
        post("/config_api/checkAppVer", "checkAppVer", params, callback);
    }

    /**
     * File-upload (COS) credentials. POST /config_api/getTencentConfig: uid and token of the logged-in user (SaveData).
     */
    public static void getTencentConfig(StringCallback callback) {
        HttpParams params = new HttpParams();
        withLogin(params);
        post("/config_api/getTencentConfig", "getTencentConfig", params, callback);
    }

    /**
     * Upload (OSS) settings. POST /config_api/doRequestGetOSSInfo: uid, token.
     */
    public static void doRequestGetOSSInfo(String uid, String token, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("uid", uid, new boolean[0]);
        params.put("token", token, new boolean[0]);
        post("/config_api/doRequestGetOSSInfo", "doRequestGetOSSInfo", params, callback);
    }

    /**
     * Room emoji list. POST /config_api/getEmoj: uid and token of the logged-in user (SaveData).
     */
    public static void getEmoj(AbsCallback<?> callback) {
        HttpParams params = new HttpParams();
        withLogin(params);
        post("/config_api/getEmoj", "getEmoj", params, callback);
    }

    /**
     * Recharge rules and pay ways. POST /wallet_api/getPayListRules: uid and token of the logged-in user (SaveData).
     */
    public static void getPayListRules(StringCallback callback) {
        HttpParams params = new HttpParams();
        withLogin(params);
        post("/wallet_api/getPayListRules", "getPayListRules", params, callback);
    }

    /**
     * Third-party sign-in; no login identity yet. POST /login_api/doPlatAuthLogin: open_id, access_token, way, invite_code, agent, device_id.
     */
    public static void doPlatAuthLogin(String openId, String accessToken, String way, String inviteCode, String agent, String deviceId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("open_id", openId, new boolean[0]);
        params.put("access_token", accessToken, new boolean[0]);
        params.put("way", way, new boolean[0]);
        params.put("invite_code", inviteCode, new boolean[0]);
        params.put("agent", agent, new boolean[0]);
        params.put("device_id", deviceId, new boolean[0]);
        post("/login_api/doPlatAuthLogin", "doPlatAuthLogin", params, callback);
    }

    /**
     * Complete the profile of a new account. POST /login_api/doRequestPerfectInfo: uid, token, user_nickname, sex, avatar, birthday.
     */
    public static void doRequestPerfectInfo(String uid, String token, String userNickname, int sex, String avatar, String birthday, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("uid", uid, new boolean[0]);
        params.put("token", token, new boolean[0]);
        params.put("user_nickname", userNickname, new boolean[0]);
        params.put("sex", String.valueOf(sex), new boolean[0]);
        params.put("avatar", avatar, new boolean[0]);
        params.put("birthday", birthday, new boolean[0]);
        post("/login_api/doRequestPerfectInfo", "doRequestPerfectInfo", params, callback);
    }

    /**
     * SMS code for deleting the account. POST /login_api/sendCodeByLogout: mobile, uid and token of the logged-in user (SaveData).
     */
    public static void sendCodeByLogout(String mobile, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("mobile", mobile, new boolean[0]);
        withLogin(params);
        post("/login_api/sendCodeByLogout", "sendCodeByLogout", params, callback);
    }

    /**
     * Delete the account (with the SMS code). POST /login_api/deleteAccount: mobile, code, uid and token of the logged-in user (SaveData).
     */
    public static void deleteAccount(String mobile, String code, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("mobile", mobile, new boolean[0]);
        params.put("code", code, new boolean[0]);
        withLogin(params);
        post("/login_api/deleteAccount", "deleteAccount", params, callback);
    }

    /**
     * Whether the user has bound a phone. POST /login_api/isBingingMobile: uid and token of the logged-in user (SaveData).
     */
    public static void isBingingMobile(StringCallback callback) {
        HttpParams params = new HttpParams();
        withLogin(params);
        post("/login_api/isBingingMobile", "isBingingMobile", params, callback);
    }

    /**
     * Own user centre data. POST /user_api/getUserDataByMe: uid, token.
     */
    public static void getUserDataByMe(String uid, String token, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("uid", uid, new boolean[0]);
        params.put("token", token, new boolean[0]);
        post("/user_api/getUserDataByMe", "getUserDataByMe", params, callback);
    }

    /**
     * Own editable profile. POST /user_api/getUserDataAtCompile: uid, token.
     */
    public static void getUserDataAtCompile(String uid, String token, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("uid", uid, new boolean[0]);
        params.put("token", token, new boolean[0]);
        post("/user_api/getUserDataAtCompile", "getUserDataAtCompile", params, callback);
    }

    /**
     * Save the whole profile; img: album URLs as img0, img1, ... (none for a null list); a null text is sent as "". POST /user_api/saveUserDataAtCompile: uid, token, user_nickname, avatar, sex, img0, img1, ..., signature, constellation, province, city, visualize_name, birthday, audio_file, audio_time, custom_video_charging_coin.
     */
    public static void saveUserDataAtCompile(String uid, String token, String userNickname, String avatar, int sex, List<String> img, String signature, String constellation, String province, String city, String visualizeName, String birthday, String audioFile, String audioTime, String customVideoChargingCoin, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("uid", uid, new boolean[0]);
        params.put("token", token, new boolean[0]);
        params.put("user_nickname", userNickname, new boolean[0]);
        params.put("avatar", avatar, new boolean[0]);
        params.put("sex", String.valueOf(sex), new boolean[0]);
        putList(params, "img", img);
        params.put("signature", signature, new boolean[0]);
        params.put("constellation", constellation, new boolean[0]);
        params.put("province", province, new boolean[0]);
        params.put("city", city, new boolean[0]);
        params.put("visualize_name", visualizeName, new boolean[0]);
        params.put("birthday", birthday, new boolean[0]);
        params.put("audio_file", audioFile, new boolean[0]);
        params.put("audio_time", audioTime, new boolean[0]);
        params.put("custom_video_charging_coin", customVideoChargingCoin, new boolean[0]);
        post("/user_api/saveUserDataAtCompile", "saveUserDataAtCompile", params, callback);
    }

    /**
     * Save the profile fields the caller put in the params (uid, token and e.g. signature, label, occupation, avatar, img0.., user_nickname, sex, birthday, constellation, city). POST /user_api/saveUserDataLadel: the caller's params.
     */
    public static void saveUserDataLadel(HttpParams httpParams, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put(httpParams);
        post("/user_api/saveUserDataLadel", "saveUserDataLadel", params, callback);
    }

    /**
     * Delete one album image. POST /user_api/delectUserImage: uid, token, id.
     */
    public static void delectUserImage(String uid, String token, String imgId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("uid", uid, new boolean[0]);
        params.put("token", token, new boolean[0]);
        params.put("id", imgId, new boolean[0]);
        post("/user_api/delectUserImage", "delectUserImage", params, callback);
    }

    /**
     * Another user's home page. POST /user_api/getUserHomePageInfo: to_user_id, uid, token.
     */
    public static void getUserHomePageInfo(String toUserId, String uid, String token, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("to_user_id", toUserId, new boolean[0]);
        params.put("uid", uid, new boolean[0]);
        params.put("token", token, new boolean[0]);
        post("/user_api/getUserHomePageInfo", "getUserHomePageInfo", params, callback);
    }

    /**
     * Another user's profile details. POST /user_api/getUserHomePageDetailInfo: to_user_id, uid, token.
     */
    public static void getUserHomePageDetailInfo(String toUserId, String uid, String token, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("to_user_id", toUserId, new boolean[0]);
        params.put("uid", uid, new boolean[0]);
        params.put("token", token, new boolean[0]);
        post("/user_api/getUserHomePageDetailInfo", "getUserHomePageDetailInfo", params, callback);
    }

    /**
     * Several users by id (comma-separated). POST /user_api/getUserData: ids, uid and token of the logged-in user (SaveData).
     */
    public static void getUserData(String ids, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("ids", ids, new boolean[0]);
        withLogin(params);
        post("/user_api/getUserData", "getUserData", params, callback);
    }

    /**
     * Occupations to pick from. POST /user_api/getOccupationList: uid, token.
     */
    public static void getOccupationList(String uid, String token, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("uid", uid, new boolean[0]);
        params.put("token", token, new boolean[0]);
        post("/user_api/getOccupationList", "getOccupationList", params, callback);
    }

    /**
     * Follow / unfollow (toggle) a user. POST /user_api/doLoveTheUser: to_user_id, uid, token.
     */
    public static void doLoveTheUser(String toUserId, String uid, String token, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("to_user_id", toUserId, new boolean[0]);
        params.put("uid", uid, new boolean[0]);
        params.put("token", token, new boolean[0]);
        post("/user_api/doLoveTheUser", "doLoveTheUser", params, callback);
    }

    /**
     * Block / unblock (toggle) a user. POST /user_api/doRequestBlackUser: to_user_id, uid and token of the logged-in user (SaveData).
     */
    public static void doRequestBlackUser(String toUserId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("to_user_id", toUserId, new boolean[0]);
        withLogin(params);
        post("/user_api/doRequestBlackUser", "doRequestBlackUser", params, callback);
    }

    /**
     * Users I follow. POST /user_api/getAboutDataList: uid, token, page, keyword.
     */
    public static void getAboutDataList(String uid, String token, int page, String keyword, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("uid", uid, new boolean[0]);
        params.put("token", token, new boolean[0]);
        params.put("page", String.valueOf(page), new boolean[0]);
        params.put("keyword", keyword, new boolean[0]);
        post("/user_api/getAboutDataList", "getAboutDataList", params, callback);
    }

    /**
     * My fans. POST /user_api/getFansDataList: uid, token, page, keyword.
     */
    public static void getFansDataList(String uid, String token, int page, String keyword, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("uid", uid, new boolean[0]);
        params.put("token", token, new boolean[0]);
        params.put("page", String.valueOf(page), new boolean[0]);
        params.put("keyword", keyword, new boolean[0]);
        post("/user_api/getFansDataList", "getFansDataList", params, callback);
    }

    /**
     * My friends (mutual follows). POST /user_api/getFriendsDataList: uid, token, page, keyword.
     */
    public static void getFriendsDataList(String uid, String token, int page, String keyword, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("uid", uid, new boolean[0]);
        params.put("token", token, new boolean[0]);
        params.put("page", String.valueOf(page), new boolean[0]);
        params.put("keyword", keyword, new boolean[0]);
        post("/user_api/getFriendsDataList", "getFriendsDataList", params, callback);
    }

    /**
     * Users who visited me. POST /user_api/getUserLookHistory: page, uid and token of the logged-in user (SaveData).
     */
    public static void getUserLookHistory(int page, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("page", String.valueOf(page), new boolean[0]);
        withLogin(params);
        post("/user_api/getUserLookHistory", "getUserLookHistory", params, callback);
    }

    /**
     * "want to know" user cards. POST /user_api/getWantKnowData: page, uid and token of the logged-in user (SaveData).
     */
    public static void getWantKnowData(int page, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("page", String.valueOf(page), new boolean[0]);
        withLogin(params);
        post("/user_api/getWantKnowData", "getWantKnowData", params, callback);
    }

    /**
     * Skip a "want to know" user. POST /user_api/dontWantKnow: to_user_id, uid and token of the logged-in user (SaveData).
     */
    public static void dontWantKnow(String toUserId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("to_user_id", toUserId, new boolean[0]);
        withLogin(params);
        post("/user_api/dontWantKnow", "dontWantKnow", params, callback);
    }

    /**
     * Report reasons. POST /user_api/doGetReportList: uid and token of the logged-in user (SaveData).
     */
    public static void doGetReportList(StringCallback callback) {
        HttpParams params = new HttpParams();
        withLogin(params);
        post("/user_api/doGetReportList", "doGetReportList", params, callback);
    }

    /**
     * Report a user. POST /user_api/doReportUser: reason_id, to_user_id, uid and token of the logged-in user (SaveData).
     */
    public static void doReportUser(String reasonId, String toUserId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("reason_id", reasonId, new boolean[0]);
        params.put("to_user_id", toUserId, new boolean[0]);
        withLogin(params);
        post("/user_api/doReportUser", "doReportUser", params, callback);
    }

    /**
     * Send feedback. POST /user_api/toPushFeedBack: content, tel, img, uid and token of the logged-in user (SaveData).
     */
    public static void toPushFeedBack(String content, String tel, String img, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("content", content, new boolean[0]);
        params.put("tel", tel, new boolean[0]);
        params.put("img", img, new boolean[0]);
        withLogin(params);
        post("/user_api/toPushFeedBack", "toPushFeedBack", params, callback);
    }

    /**
     * Own VIP state. POST /user_api/getUserIsVip: uid and token of the logged-in user (SaveData).
     */
    public static void getUserIsVip(StringCallback callback) {
        HttpParams params = new HttpParams();
        withLogin(params);
        post("/user_api/getUserIsVip", "getUserIsVip", params, callback);
    }

    /**
     * Reserve a video call with a user. POST /user_api/doSubscribe: uid, token, to_user_id.
     */
    public static void doSubscribe(String uid, String token, String toUserId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("uid", uid, new boolean[0]);
        params.put("token", token, new boolean[0]);
        params.put("to_user_id", toUserId, new boolean[0]);
        post("/user_api/doSubscribe", "doSubscribe", params, callback);
    }

    /**
     * Check / pay for a private chat with a user. POST /user_api/doPrivateChat: to_user_id, uid and token of the logged-in user (SaveData).
     */
    public static void doPrivateChat(String toUserId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("to_user_id", toUserId, new boolean[0]);
        withLogin(params);
        post("/user_api/doPrivateChat", "doPrivateChat", params, callback);
    }

    /**
     * Set own call prices. POST /user_api/editChatPrice: voice_price, video_price, uid and token of the logged-in user (SaveData).
     */
    public static void editChatPrice(String voicePrice, String videoPrice, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("voice_price", voicePrice, new boolean[0]);
        params.put("video_price", videoPrice, new boolean[0]);
        withLogin(params);
        post("/user_api/editChatPrice", "editChatPrice", params, callback);
    }

    /**
     * Own real-name auth state. POST /user_api/isAuth: uid and token of the logged-in user (SaveData).
     */
    public static void isAuth(StringCallback callback) {
        HttpParams params = new HttpParams();
        withLogin(params);
        post("/user_api/isAuth", "isAuth", params, callback);
    }

    /**
     * My tasks. POST /user_api/getTaskListData: uid and token of the logged-in user (SaveData).
     */
    public static void getTaskListData(StringCallback callback) {
        HttpParams params = new HttpParams();
        withLogin(params);
        post("/user_api/getTaskListData", "getTaskListData", params, callback);
    }

    /**
     * Daily sign-in state. POST /user_api/getSignInData: uid and token of the logged-in user (SaveData).
     */
    public static void getSignInData(StringCallback callback) {
        HttpParams params = new HttpParams();
        withLogin(params);
        post("/user_api/getSignInData", "getSignInData", params, callback);
    }

    /**
     * Sign in for today. POST /user_api/clickSignIn: uid and token of the logged-in user (SaveData).
     */
    public static void clickSignIn(StringCallback callback) {
        HttpParams params = new HttpParams();
        withLogin(params);
        post("/user_api/clickSignIn", "clickSignIn", params, callback);
    }

    /**
     * Play / talk labels to pick from. POST /user_api/requestGetLabelList: uid and token of the logged-in user (SaveData).
     */
    public static void requestGetLabelList(StringCallback callback) {
        HttpParams params = new HttpParams();
        withLogin(params);
        post("/user_api/requestGetLabelList", "requestGetLabelList", params, callback);
    }

    /**
     * Save the labels the user likes. POST /user_api/requestSaveLikePlayTag: play_tag, talk_tag, uid and token of the logged-in user (SaveData).
     */
    public static void requestSaveLikePlayTag(String playTags, String talkTags, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("play_tag", playTags, new boolean[0]);
        params.put("talk_tag", talkTags, new boolean[0]);
        withLogin(params);
        post("/user_api/requestSaveLikePlayTag", "requestSaveLikePlayTag", params, callback);
    }

    /**
     * A user's voice recordings. POST /audio_api/getUserAudioList: to_user_id, page, uid and token of the logged-in user (SaveData).
     */
    public static void getUserAudioList(String toUserId, int page, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("to_user_id", toUserId, new boolean[0]);
        params.put("page", String.valueOf(page), new boolean[0]);
        withLogin(params);
        post("/audio_api/getUserAudioList", "getUserAudioList", params, callback);
    }

    /**
     * Add a recording to my voice bank. POST /audio_api/add_my_voice_bank: file_url, title, img, label, uid and token of the logged-in user (SaveData).
     */
    public static void add_my_voice_bank(String fileUrl, String title, String img, String label, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("file_url", fileUrl, new boolean[0]);
        params.put("title", title, new boolean[0]);
        params.put("img", img, new boolean[0]);
        params.put("label", label, new boolean[0]);
        withLogin(params);
        post("/audio_api/add_my_voice_bank", "add_my_voice_bank", params, callback);
    }

    /**
     * Change a recording's state. POST /audio_api/managerMyVoice: album_id, status, uid and token of the logged-in user (SaveData).
     */
    public static void managerMyVoice(String albumId, int status, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("album_id", albumId, new boolean[0]);
        params.put("status", String.valueOf(status), new boolean[0]);
        withLogin(params);
        post("/audio_api/managerMyVoice", "managerMyVoice", params, callback);
    }

    /**
     * Like a recording. POST /audio_api/likeAudio: audio_id, uid and token of the logged-in user (SaveData).
     */
    public static void likeAudio(String audioId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("audio_id", audioId, new boolean[0]);
        withLogin(params);
        post("/audio_api/likeAudio", "likeAudio", params, callback);
    }

    /**
     * One recording. POST /audio_api/getAudioInfo: audio_id, uid and token of the logged-in user (SaveData).
     */
    public static void getAudioInfo(String audioId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("audio_id", audioId, new boolean[0]);
        withLogin(params);
        post("/audio_api/getAudioInfo", "getAudioInfo", params, callback);
    }

    /**
     * Own auth state. POST /auth_api/doRequestGetIsAuth: uid, token.
     */
    public static void doRequestGetIsAuth(String uid, String token, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("uid", uid, new boolean[0]);
        params.put("token", token, new boolean[0]);
        post("/auth_api/doRequestGetIsAuth", "doRequestGetIsAuth", params, callback);
    }

    /**
     * Real-name auth with ID card photos. POST /auth_api/sendAuthInfo: name, id_card, id_card_img1, id_card_img2, uid and token of the logged-in user (SaveData).
     */
    public static void sendAuthInfo(String name, String idCard, String idCardImg1, String idCardImg2, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("name", name, new boolean[0]);
        params.put("id_card", idCard, new boolean[0]);
        params.put("id_card_img1", idCardImg1, new boolean[0]);
        params.put("id_card_img2", idCardImg2, new boolean[0]);
        withLogin(params);
        post("/auth_api/sendAuthInfo", "sendAuthInfo", params, callback);
    }

    /**
     * Real-name auth (name and ID number). POST /auth_api/sendAuthInfoNew: name, id_card, uid and token of the logged-in user (SaveData).
     */
    public static void sendAuthInfoNew(String name, String idCard, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("name", name, new boolean[0]);
        params.put("id_card", idCard, new boolean[0]);
        withLogin(params);
        post("/auth_api/sendAuthInfoNew", "sendAuthInfoNew", params, callback);
    }

    /**
     * Real-name certification state. POST /auth_api/getCertificationState: uid and token of the logged-in user (SaveData).
     */
    public static void getCertificationState(StringCallback callback) {
        HttpParams params = new HttpParams();
        withLogin(params);
        post("/auth_api/getCertificationState", "getCertificationState", params, callback);
    }

    /**
     * Submit real-name certification. POST /auth_api/toUploadRealNameData: real_name, mobile, id_number, img1, img2, uid and token of the logged-in user (SaveData).
     */
    public static void toUploadRealNameData(String realName, String mobile, String idNumber, String img1, String img2, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("real_name", realName, new boolean[0]);
        params.put("mobile", mobile, new boolean[0]);
        params.put("id_number", idNumber, new boolean[0]);
        params.put("img1", img1, new boolean[0]);
        params.put("img2", img2, new boolean[0]);
        withLogin(params);
        post("/auth_api/toUploadRealNameData", "toUploadRealNameData", params, callback);
    }

    /**
     * Submitted real-name certification. POST /auth_api/getRealNameCerInfo: uid and token of the logged-in user (SaveData).
     */
    public static void getRealNameCerInfo(StringCallback callback) {
        HttpParams params = new HttpParams();
        withLogin(params);
        post("/auth_api/getRealNameCerInfo", "getRealNameCerInfo", params, callback);
    }

    /**
     * Anchor certification types. POST /auth_api/getAnchorCerData: uid and token of the logged-in user (SaveData).
     */
    public static void getAnchorCerData(StringCallback callback) {
        HttpParams params = new HttpParams();
        withLogin(params);
        post("/auth_api/getAnchorCerData", "getAnchorCerData", params, callback);
    }

    /**
     * Submit anchor certification. POST /auth_api/uploadAnchorCerData: type_id, img, uid and token of the logged-in user (SaveData).
     */
    public static void uploadAnchorCerData(String typeId, String img, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("type_id", typeId, new boolean[0]);
        params.put("img", img, new boolean[0]);
        withLogin(params);
        post("/auth_api/uploadAnchorCerData", "uploadAnchorCerData", params, callback);
    }

    /**
     * Submitted anchor certification. POST /auth_api/getAnchorCerInfo: uid and token of the logged-in user (SaveData).
     */
    public static void getAnchorCerInfo(StringCallback callback) {
        HttpParams params = new HttpParams();
        withLogin(params);
        post("/auth_api/getAnchorCerInfo", "getAnchorCerInfo", params, callback);
    }

    /**
     * Official certification types. POST /auth_api/getOfficialCertificationType: uid and token of the logged-in user (SaveData).
     */
    public static void getOfficialCertificationType(StringCallback callback) {
        HttpParams params = new HttpParams();
        withLogin(params);
        post("/auth_api/getOfficialCertificationType", "getOfficialCertificationType", params, callback);
    }

    /**
     * Submit official certification. POST /auth_api/toUploadOfficialData: type_id, img, uid and token of the logged-in user (SaveData).
     */
    public static void toUploadOfficialData(String typeId, String img, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("type_id", typeId, new boolean[0]);
        params.put("img", img, new boolean[0]);
        withLogin(params);
        post("/auth_api/toUploadOfficialData", "toUploadOfficialData", params, callback);
    }

    /**
     * Official certification state. POST /auth_api/getOfficialCertificationState: uid and token of the logged-in user (SaveData).
     */
    public static void getOfficialCertificationState(StringCallback callback) {
        HttpParams params = new HttpParams();
        withLogin(params);
        post("/auth_api/getOfficialCertificationState", "getOfficialCertificationState", params, callback);
    }

    /**
     * Own guild (union) data. POST /auth_api/getAnchorUnionData: uid and token of the logged-in user (SaveData).
     */
    public static void getAnchorUnionData(StringCallback callback) {
        HttpParams params = new HttpParams();
        withLogin(params);
        post("/auth_api/getAnchorUnionData", "getAnchorUnionData", params, callback);
    }

    /**
     * Join a guild. POST /auth_api/doRequestSubmitUnionId: union_id, uid and token of the logged-in user (SaveData).
     */
    public static void doRequestSubmitUnionId(String unionId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("union_id", unionId, new boolean[0]);
        withLogin(params);
        post("/auth_api/doRequestSubmitUnionId", "doRequestSubmitUnionId", params, callback);
    }

    /**
     * Room info; type 0 = entering the room, 1 = refresh. POST /voice_api/getLiveRoomInfo: voice_id, type, uid and token of the logged-in user (SaveData).
     */
    public static void getLiveRoomInfo(String voiceId, int type, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("voice_id", voiceId, new boolean[0]);
        params.put("type", String.valueOf(type), new boolean[0]);
        withLogin(params);
        post("/voice_api/getLiveRoomInfo", "getLiveRoomInfo", params, callback);
    }

    /**
     * Whether the room has a password. POST /voice_api/checkVoiceIsPwd: voice_id, uid and token of the logged-in user (SaveData).
     */
    public static void checkVoiceIsPwd(String voiceId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("voice_id", voiceId, new boolean[0]);
        withLogin(params);
        post("/voice_api/checkVoiceIsPwd", "checkVoiceIsPwd", params, callback);
    }

    /**
     * Leave a room. POST /voice_api/quitRoom: voice_id, uid and token of the logged-in user (SaveData).
     */
    public static void quitRoom(String voiceId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("voice_id", voiceId, new boolean[0]);
        withLogin(params);
        post("/voice_api/quitRoom", "quitRoom", params, callback);
    }

    /**
     * Collect (favourite) a room. POST /voice_api/collectRoom: voice_id, uid and token of the logged-in user (SaveData).
     */
    public static void collectRoom(String voiceId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("voice_id", voiceId, new boolean[0]);
        withLogin(params);
        post("/voice_api/collectRoom", "collectRoom", params, callback);
    }

    /**
     * Follow the room owner. POST /voice_api/followUser: voice_id, uid and token of the logged-in user (SaveData).
     */
    public static void followUser(String voiceId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("voice_id", voiceId, new boolean[0]);
        withLogin(params);
        post("/voice_api/followUser", "followUser", params, callback);
    }

    /**
     * Create own room. POST /voice_api/creatLiveSetting: title, announcement, avatar, theme_id, bg_id, uid and token of the logged-in user (SaveData).
     */
    public static void creatLiveSetting(String title, String announcement, String avatar, int themeId, String bgId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("title", title, new boolean[0]);
        params.put("announcement", announcement, new boolean[0]);
        params.put("avatar", avatar, new boolean[0]);
        params.put("theme_id", String.valueOf(themeId), new boolean[0]);
        params.put("bg_id", bgId, new boolean[0]);
        withLogin(params);
        post("/voice_api/creatLiveSetting", "creatLiveSetting", params, callback);
    }

    /**
     * Change room settings. POST /voice_api/updateVoiceSetting: voice_id, title, announcement, avatar, theme_id, bg_id, is_lock, password, uid and token of the logged-in user (SaveData).
     */
    public static void updateVoiceSetting(String voiceId, String title, String announcement, String avatar, int themeId, String bgId, int isLock, String password, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("voice_id", voiceId, new boolean[0]);
        params.put("title", title, new boolean[0]);
        params.put("announcement", announcement, new boolean[0]);
        params.put("avatar", avatar, new boolean[0]);
        params.put("theme_id", String.valueOf(themeId), new boolean[0]);
        params.put("bg_id", bgId, new boolean[0]);
        params.put("is_lock", String.valueOf(isLock), new boolean[0]);
        params.put("password", password, new boolean[0]);
        withLogin(params);
        post("/voice_api/updateVoiceSetting", "updateVoiceSetting", params, callback);
    }

    /**
     * Change room cover, title and background. POST /voice_api/setRoomDetail: voice_id, avatar, title, bg_id, uid and token of the logged-in user (SaveData).
     */
    public static void setRoomDetail(String voiceId, String avatar, String title, String bgId, AbsCallback<?> callback) {
        HttpParams params = new HttpParams();
        params.put("voice_id", voiceId, new boolean[0]);
        params.put("avatar", avatar, new boolean[0]);
        params.put("title", title, new boolean[0]);
        params.put("bg_id", bgId, new boolean[0]);
        withLogin(params);
        post("/voice_api/setRoomDetail", "setRoomDetail", params, callback);
    }

    /**
     * Change the room announcement. POST /voice_api/updateAnnouncement: voice_id, announcement, uid and token of the logged-in user (SaveData).
     */
    public static void updateAnnouncement(String voiceId, String announcement, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("voice_id", voiceId, new boolean[0]);
        params.put("announcement", announcement, new boolean[0]);
        withLogin(params);
        post("/voice_api/updateAnnouncement", "updateAnnouncement", params, callback);
    }

    /**
     * Room themes. POST /voice_api/getThemeData: uid and token of the logged-in user (SaveData).
     */
    public static void getThemeData(StringCallback callback) {
        HttpParams params = new HttpParams();
        withLogin(params);
        post("/voice_api/getThemeData", "getThemeData", params, callback);
    }

    /**
     * Room backgrounds. POST /voice_api/getBackGroundList: voice_id, uid and token of the logged-in user (SaveData).
     */
    public static void getBackGroundList(String voiceId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("voice_id", voiceId, new boolean[0]);
        withLogin(params);
        post("/voice_api/getBackGroundList", "getBackGroundList", params, callback);
    }

    /**
     * Users in the room; tag = the caller (cancelled with OkGo.cancelTag(caller)). POST /voice_api/getLiveUsers: voice_id, uid and token of the logged-in user (SaveData).
     */
    public static void getLiveUsers(String voiceId, Object tag, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("voice_id", voiceId, new boolean[0]);
        withLogin(params);
        post("/voice_api/getLiveUsers", tag, params, callback);
    }

    /**
     * Users in the room, paged. POST /voice_api/getLiveUserList: voice_id, page, uid and token of the logged-in user (SaveData).
     */
    public static void getLiveUserList(String voiceId, int page, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("voice_id", voiceId, new boolean[0]);
        params.put("page", String.valueOf(page), new boolean[0]);
        withLogin(params);
        post("/voice_api/getLiveUserList", "getLiveUserList", params, callback);
    }

    /**
     * Search users in the room. POST /voice_api/getDynamicUserist: voice_id, keyword, uid and token of the logged-in user (SaveData).
     */
    public static void getDynamicUserist(String voiceId, String keyword, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("voice_id", voiceId, new boolean[0]);
        params.put("keyword", keyword, new boolean[0]);
        withLogin(params);
        post("/voice_api/getDynamicUserist", "getDynamicUserist", params, callback);
    }

    /**
     * A user's card in the room; tag = the caller. POST /voice_api/getVoiceUserInfo: voice_id, to_user_id, uid and token of the logged-in user (SaveData).
     */
    public static void getVoiceUserInfo(String voiceId, String toUserId, Object tag, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("voice_id", voiceId, new boolean[0]);
        params.put("to_user_id", toUserId, new boolean[0]);
        withLogin(params);
        post("/voice_api/getVoiceUserInfo", tag, params, callback);
    }

    /**
     * Top three contributors of the room. POST /voice_api/getVoiceThree: voice_id, uid and token of the logged-in user (SaveData).
     */
    public static void getVoiceThree(String voiceId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("voice_id", voiceId, new boolean[0]);
        withLogin(params);
        post("/voice_api/getVoiceThree", "getVoiceThree", params, callback);
    }

    /**
     * Kick a user out of the room. POST /voice_api/kickOutUser: voice_id, to_user_id, uid and token of the logged-in user (SaveData).
     */
    public static void kickOutUser(String voiceId, String toUserId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("voice_id", voiceId, new boolean[0]);
        params.put("to_user_id", toUserId, new boolean[0]);
        withLogin(params);
        post("/voice_api/kickOutUser", "kickOutUser", params, callback);
    }

    /**
     * Make / unmake a room admin. POST /voice_api/setAdmin: is_admin (1 when isAdmin, else 0), voice_id, to_user_id, uid and token of the logged-in user (SaveData).
     */
    public static void setAdmin(boolean isAdmin, String voiceId, String toUserId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("is_admin", isAdmin ? "1" : "0", new boolean[0]);
        params.put("voice_id", voiceId, new boolean[0]);
        params.put("to_user_id", toUserId, new boolean[0]);
        withLogin(params);
        post("/voice_api/setAdmin", "setAdmin", params, callback);
    }

    /**
     * Make / unmake a room host. POST /voice_api/setHost: is_host (1 when isHost, else 0), voice_id, to_user_id, uid and token of the logged-in user (SaveData).
     */
    public static void setHost(boolean isHost, String voiceId, String toUserId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("is_host", isHost ? "1" : "0", new boolean[0]);
        params.put("voice_id", voiceId, new boolean[0]);
        params.put("to_user_id", toUserId, new boolean[0]);
        withLogin(params);
        post("/voice_api/setHost", "setHost", params, callback);
    }

    /**
     * Room admins. POST /voice_api/getAdminList: voice_id, uid and token of the logged-in user (SaveData).
     */
    public static void getAdminList(String voiceId, AbsCallback<?> callback) {
        HttpParams params = new HttpParams();
        params.put("voice_id", voiceId, new boolean[0]);
        withLogin(params);
        post("/voice_api/getAdminList", "getAdminList", params, callback);
    }

    /**
     * Room hosts. POST /voice_api/getHostList: voice_id, uid and token of the logged-in user (SaveData).
     */
    public static void getHostList(String voiceId, AbsCallback<?> callback) {
        HttpParams params = new HttpParams();
        params.put("voice_id", voiceId, new boolean[0]);
        withLogin(params);
        post("/voice_api/getHostList", "getHostList", params, callback);
    }

    /**
     * Ban / allow a user's chat messages (true = lift the ban). POST /voice_api/cantSpeak: is_ban_speak (0 when canSpeak, else 1), voice_id, to_user_id, uid and token of the logged-in user (SaveData).
     */
    public static void cantSpeak(boolean canSpeak, String voiceId, String toUserId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("is_ban_speak", canSpeak ? "0" : "1", new boolean[0]);
        params.put("voice_id", voiceId, new boolean[0]);
        params.put("to_user_id", toUserId, new boolean[0]);
        withLogin(params);
        post("/voice_api/cantSpeak", "cantSpeak", params, callback);
    }

    /**
     * Users banned from chatting. POST /voice_api/get_banned_list: voice_id, uid and token of the logged-in user (SaveData).
     */
    public static void get_banned_list(String voiceId, AbsCallback<?> callback) {
        HttpParams params = new HttpParams();
        params.put("voice_id", voiceId, new boolean[0]);
        withLogin(params);
        post("/voice_api/get_banned_list", "get_banned_list", params, callback);
    }

    /**
     * Users whose mic is banned. POST /voice_api/getBanSpeechList: voice_id, uid and token of the logged-in user (SaveData).
     */
    public static void getBanSpeechList(String voiceId, AbsCallback<?> callback) {
        HttpParams params = new HttpParams();
        params.put("voice_id", voiceId, new boolean[0]);
        withLogin(params);
        post("/voice_api/getBanSpeechList", "getBanSpeechList", params, callback);
    }

    /**
     * Whether my mic is banned in the room. POST /voice_api/isBanVoice: voice_id, uid and token of the logged-in user (SaveData).
     */
    public static void isBanVoice(String voiceId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("voice_id", voiceId, new boolean[0]);
        withLogin(params);
        post("/voice_api/isBanVoice", "isBanVoice", params, callback);
    }

    /**
     * The room I am in (for the float window). POST /voice_api/getInRoomFloatInfo: uid and token of the logged-in user (SaveData).
     */
    public static void getInRoomFloatInfo(StringCallback callback) {
        HttpParams params = new HttpParams();
        withLogin(params);
        post("/voice_api/getInRoomFloatInfo", "getInRoomFloatInfo", params, callback);
    }

    /**
     * Room heat (heartbeat). POST /voice_api/getLiveHeatInfo: voice_id, uid and token of the logged-in user (SaveData).
     */
    public static void getLiveHeatInfo(String voiceId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("voice_id", voiceId, new boolean[0]);
        withLogin(params);
        post("/voice_api/getLiveHeatInfo", "getLiveHeatInfo", params, callback);
    }

    /**
     * Room earnings. POST /voice_api/getRoomEarnings: voice_id, uid and token of the logged-in user (SaveData).
     */
    public static void getRoomEarnings(String voiceId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("voice_id", voiceId, new boolean[0]);
        withLogin(params);
        post("/voice_api/getRoomEarnings", "getRoomEarnings", params, callback);
    }

    /**
     * Statistics of the room that ended. POST /voice_api/getRoomEndData: voice_id, uid and token of the logged-in user (SaveData).
     */
    public static void getRoomEndData(String voiceId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("voice_id", voiceId, new boolean[0]);
        withLogin(params);
        post("/voice_api/getRoomEndData", "getRoomEndData", params, callback);
    }

    /**
     * Reset a user's charm in the room. POST /voice_api/doRequestVoiceReset: voice_id, to_user_id, uid and token of the logged-in user (SaveData).
     */
    public static void doRequestVoiceReset(String voiceId, String toUserId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("voice_id", voiceId, new boolean[0]);
        params.put("to_user_id", toUserId, new boolean[0]);
        withLogin(params);
        post("/voice_api/doRequestVoiceReset", "doRequestVoiceReset", params, callback);
    }

    /**
     * Reset all charm values of the room. POST /voice_api/doRequestVoiceResetCharm: voice_id, uid and token of the logged-in user (SaveData).
     */
    public static void doRequestVoiceResetCharm(String voiceId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("voice_id", voiceId, new boolean[0]);
        withLogin(params);
        post("/voice_api/doRequestVoiceResetCharm", "doRequestVoiceResetCharm", params, callback);
    }

    /**
     * Whether charm may be reset. POST /voice_api/doRequestGetVoiceResetCharmStatus: voice_id, uid and token of the logged-in user (SaveData).
     */
    public static void doRequestGetVoiceResetCharmStatus(String voiceId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("voice_id", voiceId, new boolean[0]);
        withLogin(params);
        post("/voice_api/doRequestGetVoiceResetCharmStatus", "doRequestGetVoiceResetCharmStatus", params, callback);
    }

    /**
     * Play a random-result emoji. POST /voice_api/randomEmoj: emoji_id, uid and token of the logged-in user (SaveData).
     */
    public static void randomEmoj(String emojiId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("emoji_id", emojiId, new boolean[0]);
        withLogin(params);
        post("/voice_api/randomEmoj", "randomEmoj", params, callback);
    }

    /**
     * Voice channel token. POST /voice_api/getAgoraToken: channel_id, uid and token of the logged-in user (SaveData).
     */
    public static void getAgoraToken(String channelId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("channel_id", channelId, new boolean[0]);
        withLogin(params);
        post("/voice_api/getAgoraToken", "getAgoraToken", params, callback);
    }

    /**
     * Record a share. POST /voice_api/setShareInfo: type, uid and token of the logged-in user (SaveData).
     */
    public static void setShareInfo(String type, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("type", type, new boolean[0]);
        withLogin(params);
        post("/voice_api/setShareInfo", "setShareInfo", params, callback);
    }

    /**
     * Room games. POST /voice_api/getGameList: uid and token of the logged-in user (SaveData).
     */
    public static void getGameList(StringCallback callback) {
        HttpParams params = new HttpParams();
        withLogin(params);
        post("/voice_api/getGameList", "getGameList", params, callback);
    }

    /**
     * Apply for / take a seat. POST /mic_api/upMic: voice_id, wheat_id, uid and token of the logged-in user (SaveData).
     */
    public static void upMic(String voiceId, String wheatId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("voice_id", voiceId, new boolean[0]);
        params.put("wheat_id", wheatId, new boolean[0]);
        withLogin(params);
        post("/mic_api/upMic", "upMic", params, callback);
    }

    /**
     * Leave a seat (own or put someone down). POST /mic_api/leaveMic: voice_id, wheat_id, to_user_id, uid and token of the logged-in user (SaveData).
     */
    public static void leaveMic(String voiceId, String wheatId, String toUserId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("voice_id", voiceId, new boolean[0]);
        params.put("wheat_id", wheatId, new boolean[0]);
        params.put("to_user_id", toUserId, new boolean[0]);
        withLogin(params);
        post("/mic_api/leaveMic", "leaveMic", params, callback);
    }

    /**
     * Leave my seat. POST /mic_api/toLeaveMic: voice_id, uid and token of the logged-in user (SaveData).
     */
    public static void toLeaveMic(String voiceId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("voice_id", voiceId, new boolean[0]);
        withLogin(params);
        post("/mic_api/toLeaveMic", "toLeaveMic", params, callback);
    }

    /**
     * Cancel my seat application. POST /mic_api/cancelApply: voice_id, uid and token of the logged-in user (SaveData).
     */
    public static void cancelApply(String voiceId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("voice_id", voiceId, new boolean[0]);
        withLogin(params);
        post("/mic_api/cancelApply", "cancelApply", params, callback);
    }

    /**
     * Accept (is_up 1) / refuse or put down (0) a seat application. POST /mic_api/agreeMic: voice_id, wheat_id, to_user_id, is_up (1 when isUp, else 0), uid and token of the logged-in user (SaveData).
     */
    public static void agreeMic(String voiceId, String wheatId, String toUserId, boolean isUp, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("voice_id", voiceId, new boolean[0]);
        params.put("wheat_id", wheatId, new boolean[0]);
        params.put("to_user_id", toUserId, new boolean[0]);
        params.put("is_up", isUp ? "1" : "0", new boolean[0]);
        withLogin(params);
        post("/mic_api/agreeMic", "agreeMic", params, callback);
    }

    /**
     * Put a user on a seat. POST /mic_api/voice_up: voice_id, wheat_id, to_user_id, uid and token of the logged-in user (SaveData).
     */
    public static void voice_up(String voiceId, String wheatId, String toUserId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("voice_id", voiceId, new boolean[0]);
        params.put("wheat_id", wheatId, new boolean[0]);
        params.put("to_user_id", toUserId, new boolean[0]);
        withLogin(params);
        post("/mic_api/voice_up", "voice_up", params, callback);
    }

    /**
     * Users that can be put on a seat. POST /mic_api/getUpList: voice_id, uid and token of the logged-in user (SaveData).
     */
    public static void getUpList(String voiceId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("voice_id", voiceId, new boolean[0]);
        withLogin(params);
        post("/mic_api/getUpList", "getUpList", params, callback);
    }

    /**
     * Seat applications. POST /mic_api/getUpMicApplyList: voice_id, uid and token of the logged-in user (SaveData).
     */
    public static void getUpMicApplyList(String voiceId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("voice_id", voiceId, new boolean[0]);
        withLogin(params);
        post("/mic_api/getUpMicApplyList", "getUpMicApplyList", params, callback);
    }

    /**
     * Users waiting for a seat. POST /mic_api/getWaitMicList: voice_id, uid and token of the logged-in user (SaveData).
     */
    public static void getWaitMicList(String voiceId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("voice_id", voiceId, new boolean[0]);
        withLogin(params);
        post("/mic_api/getWaitMicList", "getWaitMicList", params, callback);
    }

    /**
     * Mute / unmute a user's mic (true = unmute). POST /mic_api/setMicMute: is_ban_voice (0 when unmute, else 1), voice_id, to_user_id, uid and token of the logged-in user (SaveData).
     */
    public static void setMicMute(boolean unmute, String voiceId, String toUserId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("is_ban_voice", unmute ? "0" : "1", new boolean[0]);
        params.put("voice_id", voiceId, new boolean[0]);
        params.put("to_user_id", toUserId, new boolean[0]);
        withLogin(params);
        post("/mic_api/setMicMute", "setMicMute", params, callback);
    }

    /**
     * Mic manager: open (true) / close a user's mic. POST /mic_api/micMangerCloseMic: is_ban_voice (0 when open, else 1), voice_id, to_user_id, uid and token of the logged-in user (SaveData).
     */
    public static void micMangerCloseMic(boolean open, String voiceId, String toUserId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("is_ban_voice", open ? "0" : "1", new boolean[0]);
        params.put("voice_id", voiceId, new boolean[0]);
        params.put("to_user_id", toUserId, new boolean[0]);
        withLogin(params);
        post("/mic_api/micMangerCloseMic", "micMangerCloseMic", params, callback);
    }

    /**
     * Lock / unlock a seat. POST /mic_api/setWheatStatus: voice_id, wheat_id, status, uid and token of the logged-in user (SaveData).
     */
    public static void setWheatStatus(String voiceId, String wheatId, String status, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("voice_id", voiceId, new boolean[0]);
        params.put("wheat_id", wheatId, new boolean[0]);
        params.put("status", status, new boolean[0]);
        withLogin(params);
        post("/mic_api/setWheatStatus", "setWheatStatus", params, callback);
    }

    /**
     * Change a seat's audio state. POST /mic_api/requestUpdateMicStatus: voice_id, to_user_id, status, uid and token of the logged-in user (SaveData).
     */
    public static void requestUpdateMicStatus(String voiceId, String toUserId, int status, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("voice_id", voiceId, new boolean[0]);
        params.put("to_user_id", toUserId, new boolean[0]);
        params.put("status", String.valueOf(status), new boolean[0]);
        withLogin(params);
        post("/mic_api/requestUpdateMicStatus", "requestUpdateMicStatus", params, callback);
    }

    /**
     * Hall (room category) tabs. POST /home_api/getHallTypes: uid and token of the logged-in user (SaveData).
     */
    public static void getHallTypes(StringCallback callback) {
        HttpParams params = new HttpParams();
        withLogin(params);
        post("/home_api/getHallTypes", "getHallTypes", params, callback);
    }

    /**
     * Rooms of users I follow. POST /home_api/getFollowVoiceList: page, uid and token of the logged-in user (SaveData).
     */
    public static void getFollowVoiceList(int page, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("page", String.valueOf(page), new boolean[0]);
        withLogin(params);
        post("/home_api/getFollowVoiceList", "getFollowVoiceList", params, callback);
    }

    /**
     * Rooms of one hall type (followed tab); same path as above. POST /home_api/getFollowVoiceList: type_id, page, uid and token of the logged-in user (SaveData).
     */
    public static void getFollowVoiceList(String typeId, int page, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("type_id", typeId, new boolean[0]);
        params.put("page", String.valueOf(page), new boolean[0]);
        withLogin(params);
        post("/home_api/getFollowVoiceList", "getFollowVoiceList", params, callback);
    }

    /**
     * Rooms of one hall type. POST /home_api/getVoiceList: type_id, page, uid and token of the logged-in user (SaveData).
     */
    public static void getVoiceList(String typeId, int page, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("type_id", typeId, new boolean[0]);
        params.put("page", String.valueOf(page), new boolean[0]);
        withLogin(params);
        post("/home_api/getVoiceList", "getVoiceList", params, callback);
    }

    /**
     * Make-friends rooms. POST /home_api/getMakeFriendVoiceList: page, uid and token of the logged-in user (SaveData).
     */
    public static void getMakeFriendVoiceList(int page, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("page", String.valueOf(page), new boolean[0]);
        withLogin(params);
        post("/home_api/getMakeFriendVoiceList", "getMakeFriendVoiceList", params, callback);
    }

    /**
     * Recommended rooms. POST /home_api/getVoiceThreeList: page, uid and token of the logged-in user (SaveData).
     */
    public static void getVoiceThreeList(int page, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("page", String.valueOf(page), new boolean[0]);
        withLogin(params);
        post("/home_api/getVoiceThreeList", "getVoiceThreeList", params, callback);
    }

    /**
     * Hall types of the meet page. POST /home_api/getMeetHallTypes: type, uid and token of the logged-in user (SaveData).
     */
    public static void getMeetHallTypes(int type, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("type", String.valueOf(type), new boolean[0]);
        withLogin(params);
        post("/home_api/getMeetHallTypes", "getMeetHallTypes", params, callback);
    }

    /**
     * Rooms / users of a meet hall type near a location. POST /home_api/getMeetUserList: page, type_id, lat, lng, uid and token of the logged-in user (SaveData).
     */
    public static void getMeetUserList(int page, String typeId, Double lat, Double lng, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("page", String.valueOf(page), new boolean[0]);
        params.put("type_id", typeId, new boolean[0]);
        params.put("lat", String.valueOf(lat), new boolean[0]);
        params.put("lng", String.valueOf(lng), new boolean[0]);
        withLogin(params);
        post("/home_api/getMeetUserList", "getMeetUserList", params, callback);
    }

    /**
     * Recommended rooms. POST /home_api/getRecommendData: page, uid and token of the logged-in user (SaveData).
     */
    public static void getRecommendData(int page, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("page", String.valueOf(page), new boolean[0]);
        withLogin(params);
        post("/home_api/getRecommendData", "getRecommendData", params, callback);
    }

    /**
     * Recommended meet rooms. POST /home_api/getMeetRecommendData: page, uid and token of the logged-in user (SaveData).
     */
    public static void getMeetRecommendData(int page, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("page", String.valueOf(page), new boolean[0]);
        withLogin(params);
        post("/home_api/getMeetRecommendData", "getMeetRecommendData", params, callback);
    }

    /**
     * Voice meet cards. POST /home_api/getVoiceMeetData: page, uid and token of the logged-in user (SaveData).
     */
    public static void getVoiceMeetData(int page, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("page", String.valueOf(page), new boolean[0]);
        withLogin(params);
        post("/home_api/getVoiceMeetData", "getVoiceMeetData", params, callback);
    }

    /**
     * Banners of one place. POST /home_api/getHomeBannerData: type, uid and token of the logged-in user (SaveData).
     */
    public static void getHomeBannerData(String type, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("type", type, new boolean[0]);
        withLogin(params);
        post("/home_api/getHomeBannerData", "getHomeBannerData", params, callback);
    }

    /**
     * Rolling images of one place. POST /home_api/getMeetRollImage: uid, token, type.
     */
    public static void getMeetRollImage(String uid, String token, String type, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("uid", uid, new boolean[0]);
        params.put("token", token, new boolean[0]);
        params.put("type", type, new boolean[0]);
        post("/home_api/getMeetRollImage", "getMeetRollImage", params, callback);
    }

    /**
     * Community page. POST /home_api/getCommunityData: uid and token of the logged-in user (SaveData).
     */
    public static void getCommunityData(StringCallback callback) {
        HttpParams params = new HttpParams();
        withLogin(params);
        post("/home_api/getCommunityData", "getCommunityData", params, callback);
    }

    /**
     * Search rooms. POST /home_api/doRequestSearchRoom: keyword, uid and token of the logged-in user (SaveData).
     */
    public static void doRequestSearchRoom(String keyword, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("keyword", keyword, new boolean[0]);
        withLogin(params);
        post("/home_api/doRequestSearchRoom", "doRequestSearchRoom", params, callback);
    }

    /**
     * App rankings; path given by the caller. POST the path in url: uid, token, page, type.
     */
    public static void getRankListData(String url, String uid, String token, int page, String type, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("uid", uid, new boolean[0]);
        params.put("token", token, new boolean[0]);
        params.put("page", String.valueOf(page), new boolean[0]);
        params.put("type", type, new boolean[0]);
        post(url, "getRankListData", params, callback);
    }

    /**
     * Room contribution ranking. POST /ranking_api/getLiveRankList: voice_id, user_id, page, uid and token of the logged-in user (SaveData).
     */
    public static void getLiveRankList(String voiceId, String userId, int page, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("voice_id", voiceId, new boolean[0]);
        params.put("user_id", userId, new boolean[0]);
        params.put("page", String.valueOf(page), new boolean[0]);
        withLogin(params);
        post("/ranking_api/getLiveRankList", "getLiveRankList", params, callback);
    }

    /**
     * A user's fans ranking by period. POST /ranking_api/getLiveFansRankList: to_user_id, type, page, uid and token of the logged-in user (SaveData).
     */
    public static void getLiveFansRankList(String toUserId, int type, int page, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("to_user_id", toUserId, new boolean[0]);
        params.put("type", String.valueOf(type), new boolean[0]);
        params.put("page", String.valueOf(page), new boolean[0]);
        withLogin(params);
        post("/ranking_api/getLiveFansRankList", "getLiveFansRankList", params, callback);
    }

    /**
     * A user's fans ranking. POST /ranking_api/getFansRankList: to_user_id, page, uid and token of the logged-in user (SaveData).
     */
    public static void getFansRankList(String toUserId, int page, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("to_user_id", toUserId, new boolean[0]);
        params.put("page", String.valueOf(page), new boolean[0]);
        withLogin(params);
        post("/ranking_api/getFansRankList", "getFansRankList", params, callback);
    }

    /**
     * Room rankings. POST /ranking_api/getLiveAllRankList: type, page, uid and token of the logged-in user (SaveData).
     */
    public static void getLiveAllRankList(String type, int page, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("type", type, new boolean[0]);
        params.put("page", String.valueOf(page), new boolean[0]);
        withLogin(params);
        post("/ranking_api/getLiveAllRankList", "getLiveAllRankList", params, callback);
    }

    /**
     * Room consumption ranking. POST /ranking_api/getConsumptionListData: uid, token, voice_id, type, page.
     */
    public static void getConsumptionListData(String uid, String token, String voiceId, String type, int page, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("uid", uid, new boolean[0]);
        params.put("token", token, new boolean[0]);
        params.put("voice_id", voiceId, new boolean[0]);
        params.put("type", type, new boolean[0]);
        params.put("page", String.valueOf(page), new boolean[0]);
        post("/ranking_api/getConsumptionListData", "getConsumptionListData", params, callback);
    }

    /**
     * Who spent on a user in the room. POST /ranking_api/getUserConsumptionListData: uid, token, voice_id, to_user_id.
     */
    public static void getUserConsumptionListData(String uid, String token, String voiceId, String toUserId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("uid", uid, new boolean[0]);
        params.put("token", token, new boolean[0]);
        params.put("voice_id", voiceId, new boolean[0]);
        params.put("to_user_id", toUserId, new boolean[0]);
        post("/ranking_api/getUserConsumptionListData", "getUserConsumptionListData", params, callback);
    }

    /**
     * Reward ranking. POST /ranking_api/getRewardRankData: zone_id, page, uid and token of the logged-in user (SaveData).
     */
    public static void getRewardRankData(String zoneId, int page, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("zone_id", zoneId, new boolean[0]);
        params.put("page", String.valueOf(page), new boolean[0]);
        withLogin(params);
        post("/ranking_api/getRewardRankData", "getRewardRankData", params, callback);
    }

    /**
     * Ranking rules text. POST /ranking_api/requestGetRankDesc: uid and token of the logged-in user (SaveData).
     */
    public static void requestGetRankDesc(StringCallback callback) {
        HttpParams params = new HttpParams();
        withLogin(params);
        post("/ranking_api/requestGetRankDesc", "requestGetRankDesc", params, callback);
    }

    /**
     * Send a gift in a room to one user or several (to_user_id comma-separated). POST /gift_api/sendGift: voice_id, type, gift_id, to_user_id, count, uid and token of the logged-in user (SaveData).
     */
    public static void sendGift(String voiceId, String type, String giftId, String toUserId, String count, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("voice_id", voiceId, new boolean[0]);
        params.put("type", type, new boolean[0]);
        params.put("gift_id", giftId, new boolean[0]);
        params.put("to_user_id", toUserId, new boolean[0]);
        params.put("count", count, new boolean[0]);
        withLogin(params);
        post("/gift_api/sendGift", "sendGift", params, callback);
    }

    /**
     * Send a gift from the bag in a room. POST /gift_api/sendBagGift: voice_id, gift_id, to_user_id, count, uid and token of the logged-in user (SaveData).
     */
    public static void sendBagGift(String voiceId, String giftId, String toUserId, String count, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("voice_id", voiceId, new boolean[0]);
        params.put("gift_id", giftId, new boolean[0]);
        params.put("to_user_id", toUserId, new boolean[0]);
        params.put("count", count, new boolean[0]);
        withLogin(params);
        post("/gift_api/sendBagGift", "sendBagGift", params, callback);
    }

    /**
     * Give a gift outside rooms (type 1 dynamic, 2 video, or a channel); path given by the caller. POST the path in url: to_user_id, type, id, count, gift_id, uid and token of the logged-in user (SaveData).
     */
    public static void toReSendGift(String url, String toUserId, String type, String id, String count, String giftId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("to_user_id", toUserId, new boolean[0]);
        params.put("type", type, new boolean[0]);
        params.put("id", id, new boolean[0]);
        params.put("count", count, new boolean[0]);
        params.put("gift_id", giftId, new boolean[0]);
        withLogin(params);
        post(url, "toReSendGift", params, callback);
    }

    /**
     * Gift panel (gifts, bag, balance). POST /gift_api/doRequestGetWealthPageInfo: uid and token of the logged-in user (SaveData).
     */
    public static void doRequestGetWealthPageInfo(StringCallback callback) {
        HttpParams params = new HttpParams();
        withLogin(params);
        post("/gift_api/doRequestGetWealthPageInfo", "doRequestGetWealthPageInfo", params, callback);
    }

    /**
     * Users who can receive gifts in the room. POST /gift_api/doGetGiftEarningsUser: voice_id, uid and token of the logged-in user (SaveData).
     */
    public static void doGetGiftEarningsUser(String voiceId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("voice_id", voiceId, new boolean[0]);
        withLogin(params);
        post("/gift_api/doGetGiftEarningsUser", "doGetGiftEarningsUser", params, callback);
    }

    /**
     * Gifts a user received in the room. POST /gift_api/getIncomeGiftList: voice_id, user_id, uid and token of the logged-in user (SaveData).
     */
    public static void getIncomeGiftList(String voiceId, String userId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("voice_id", voiceId, new boolean[0]);
        params.put("user_id", userId, new boolean[0]);
        withLogin(params);
        post("/gift_api/getIncomeGiftList", "getIncomeGiftList", params, callback);
    }

    /**
     * Open a treasure box. POST /box_api/buyBoxGift: voice_id, box_id, price_id, uid and token of the logged-in user (SaveData).
     */
    public static void buyBoxGift(String voiceId, int boxId, Integer priceId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("voice_id", voiceId, new boolean[0]);
        params.put("box_id", String.valueOf(boxId), new boolean[0]);
        params.put("price_id", String.valueOf(priceId), new boolean[0]);
        withLogin(params);
        post("/box_api/buyBoxGift", "buyBoxGift", params, callback);
    }

    /**
     * Record a box win. POST /box_api/addGiftHistory: gift, uid and token of the logged-in user (SaveData).
     */
    public static void addGiftHistory(String gift, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("gift", gift, new boolean[0]);
        withLogin(params);
        post("/box_api/addGiftHistory", "addGiftHistory", params, callback);
    }

    /**
     * Treasure boxes. POST /box_api/getBoxListInfo: uid and token of the logged-in user (SaveData).
     */
    public static void getBoxListInfo(StringCallback callback) {
        HttpParams params = new HttpParams();
        withLogin(params);
        post("/box_api/getBoxListInfo", "getBoxListInfo", params, callback);
    }

    /**
     * Prices of a box. POST /box_api/getBoxPriceListInfo: box_id, uid and token of the logged-in user (SaveData).
     */
    public static void getBoxPriceListInfo(String boxId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("box_id", boxId, new boolean[0]);
        withLogin(params);
        post("/box_api/getBoxPriceListInfo", "getBoxPriceListInfo", params, callback);
    }

    /**
     * Prize pool of a box (answer data = list of id, name, img, coin). POST /box_api/getBoxGiftPool: box_id, uid and token of the logged-in user (SaveData).
     */
    public static void getBoxGiftPool(String boxId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("box_id", boxId, new boolean[0]);
        withLogin(params);
        post("/box_api/getBoxGiftPool", "getBoxGiftPool", params, callback);
    }

    /**
     * Box ranking (answer data = list of user_id, user_nickname, avatar, coin). POST /box_api/getBoxRankList: uid and token of the logged-in user (SaveData).
     */
    public static void getBoxRankList(StringCallback callback) {
        HttpParams params = new HttpParams();
        withLogin(params);
        post("/box_api/getBoxRankList", "getBoxRankList", params, callback);
    }

    /**
     * The user's box wins (answer data = list of id, name, img, coin, count, addtime). POST /box_api/getBoxWinHistory: uid and token of the logged-in user (SaveData).
     */
    public static void getBoxWinHistory(StringCallback callback) {
        HttpParams params = new HttpParams();
        withLogin(params);
        post("/box_api/getBoxWinHistory", "getBoxWinHistory", params, callback);
    }

    /**
     * Toggle the box auto-pay setting. POST /box_api/setGameSett: type, uid and token of the logged-in user (SaveData).
     */
    public static void setGameSett(String type, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("type", type, new boolean[0]);
        withLogin(params);
        post("/box_api/setGameSett", "setGameSett", params, callback);
    }

    /**
     * Posts of one tab. POST /dynamic_api/getDynamicList: uid, token, page, type, lat, lng.
     */
    public static void getDynamicList(String uid, String token, int page, String type, String lat, String lng, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("uid", uid, new boolean[0]);
        params.put("token", token, new boolean[0]);
        params.put("page", String.valueOf(page), new boolean[0]);
        params.put("type", type, new boolean[0]);
        params.put("lat", lat, new boolean[0]);
        params.put("lng", lng, new boolean[0]);
        post("/dynamic_api/getDynamicList", "getDynamicList", params, callback);
    }

    /**
     * One user's posts. POST /dynamic_api/getMyDynamicList: uid, token, page, to_user_id.
     */
    public static void getMyDynamicList(String uid, String token, int page, String toUserId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("uid", uid, new boolean[0]);
        params.put("token", token, new boolean[0]);
        params.put("page", String.valueOf(page), new boolean[0]);
        params.put("to_user_id", toUserId, new boolean[0]);
        post("/dynamic_api/getMyDynamicList", "getMyDynamicList", params, callback);
    }

    /**
     * One post. POST /dynamic_api/getDynamicData: dynamic_id, uid and token of the logged-in user (SaveData).
     */
    public static void getDynamicData(String dynamicId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("dynamic_id", dynamicId, new boolean[0]);
        withLogin(params);
        post("/dynamic_api/getDynamicData", "getDynamicData", params, callback);
    }

    /**
     * Like / unlike a post. POST /dynamic_api/doRequestDynamicLike: uid, token, dynamic_id.
     */
    public static void doRequestDynamicLike(String uid, String token, String dynamicId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("uid", uid, new boolean[0]);
        params.put("token", token, new boolean[0]);
        params.put("dynamic_id", dynamicId, new boolean[0]);
        post("/dynamic_api/doRequestDynamicLike", "doRequestDynamicLike", params, callback);
    }

    /**
     * Delete own post. POST /dynamic_api/doRequestDelDynamic: uid, token, dynamic_id.
     */
    public static void doRequestDelDynamic(String uid, String token, String dynamicId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("uid", uid, new boolean[0]);
        params.put("token", token, new boolean[0]);
        params.put("dynamic_id", dynamicId, new boolean[0]);
        post("/dynamic_api/doRequestDelDynamic", "doRequestDelDynamic", params, callback);
    }

    /**
     * Comments of a post. POST /dynamic_api/doRequestGetDynamicCommonList: dynamic_id, uid, token, page.
     */
    public static void doRequestGetDynamicCommonList(String dynamicId, String uid, String token, int page, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("dynamic_id", dynamicId, new boolean[0]);
        params.put("uid", uid, new boolean[0]);
        params.put("token", token, new boolean[0]);
        params.put("page", String.valueOf(page), new boolean[0]);
        post("/dynamic_api/doRequestGetDynamicCommonList", "doRequestGetDynamicCommonList", params, callback);
    }

    /**
     * Likes of a post. POST /dynamic_api/doRequestGetDynamicZanList: dynamic_id, uid, token, page.
     */
    public static void doRequestGetDynamicZanList(String dynamicId, String uid, String token, int page, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("dynamic_id", dynamicId, new boolean[0]);
        params.put("uid", uid, new boolean[0]);
        params.put("token", token, new boolean[0]);
        params.put("page", String.valueOf(page), new boolean[0]);
        post("/dynamic_api/doRequestGetDynamicZanList", "doRequestGetDynamicZanList", params, callback);
    }

    /**
     * Comment on a post. POST /dynamic_api/doRequestPublishCommon: uid, token, content, dynamic_id.
     */
    public static void doRequestPublishCommon(String uid, String token, String content, String dynamicId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("uid", uid, new boolean[0]);
        params.put("token", token, new boolean[0]);
        params.put("content", content, new boolean[0]);
        params.put("dynamic_id", dynamicId, new boolean[0]);
        post("/dynamic_api/doRequestPublishCommon", "doRequestPublishCommon", params, callback);
    }

    /**
     * Reply to a comment. POST /dynamic_api/doRequestReplyCommon: content, dynamic_id, reply_id, uid and token of the logged-in user (SaveData).
     */
    public static void doRequestReplyCommon(String content, String dynamicId, String replyId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("content", content, new boolean[0]);
        params.put("dynamic_id", dynamicId, new boolean[0]);
        params.put("reply_id", replyId, new boolean[0]);
        withLogin(params);
        post("/dynamic_api/doRequestReplyCommon", "doRequestReplyCommon", params, callback);
    }

    /**
     * Delete a comment. POST /dynamic_api/deleteDynamicCommon: comment_id, uid and token of the logged-in user (SaveData).
     */
    public static void deleteDynamicCommon(String commentId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("comment_id", commentId, new boolean[0]);
        withLogin(params);
        post("/dynamic_api/deleteDynamicCommon", "deleteDynamicCommon", params, callback);
    }

    /**
     * Whether the user may publish. POST /dynamic_api/checkPushDetectionPermission: type, uid and token of the logged-in user (SaveData).
     */
    public static void checkPushDetectionPermission(int type, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("type", String.valueOf(type), new boolean[0]);
        withLogin(params);
        post("/dynamic_api/checkPushDetectionPermission", "checkPushDetectionPermission", params, callback);
    }

    /**
     * Short videos. POST /video_api/getVideoList: uid, token, page.
     */
    public static void getVideoList(String uid, String token, int page, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("uid", uid, new boolean[0]);
        params.put("token", token, new boolean[0]);
        params.put("page", String.valueOf(page), new boolean[0]);
        post("/video_api/getVideoList", "getVideoList", params, callback);
    }

    /**
     * One user's short videos. POST /video_api/getMyVideoPageList: uid, token, to_user_id, page.
     */
    public static void getMyVideoPageList(String uid, String token, String toUserId, int page, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("uid", uid, new boolean[0]);
        params.put("token", token, new boolean[0]);
        params.put("to_user_id", toUserId, new boolean[0]);
        params.put("page", String.valueOf(page), new boolean[0]);
        post("/video_api/getMyVideoPageList", "getMyVideoPageList", params, callback);
    }

    /**
     * One short video. POST /video_api/doGetVideo: uid, token, video_id.
     */
    public static void doGetVideo(String uid, String token, String videoId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("uid", uid, new boolean[0]);
        params.put("token", token, new boolean[0]);
        params.put("video_id", videoId, new boolean[0]);
        post("/video_api/doGetVideo", "doGetVideo", params, callback);
    }

    /**
     * Like / unlike a short video. POST /video_api/doFollowVideo: uid, token, video_id.
     */
    public static void doFollowVideo(String uid, String token, String videoId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("uid", uid, new boolean[0]);
        params.put("token", token, new boolean[0]);
        params.put("video_id", videoId, new boolean[0]);
        post("/video_api/doFollowVideo", "doFollowVideo", params, callback);
    }

    /**
     * Delete own short video. POST /video_api/deleteMyVideo: video_id, uid and token of the logged-in user (SaveData).
     */
    public static void deleteMyVideo(String videoId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("video_id", videoId, new boolean[0]);
        withLogin(params);
        post("/video_api/deleteMyVideo", "deleteMyVideo", params, callback);
    }

    /**
     * Publish a short video. POST /video_api/doUploadShortVideo: uid, token, type, coin, title, address, video_url, cover_url, lat, lng.
     */
    public static void doUploadShortVideo(String uid, String token, int type, String coin, String title, String address, String videoUrl, String coverUrl, String lat, String lng, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("uid", uid, new boolean[0]);
        params.put("token", token, new boolean[0]);
        params.put("type", String.valueOf(type), new boolean[0]);
        params.put("coin", coin, new boolean[0]);
        params.put("title", title, new boolean[0]);
        params.put("address", address, new boolean[0]);
        params.put("video_url", videoUrl, new boolean[0]);
        params.put("cover_url", coverUrl, new boolean[0]);
        params.put("lat", lat, new boolean[0]);
        params.put("lng", lng, new boolean[0]);
        post("/video_api/doUploadShortVideo", "doUploadShortVideo", params, callback);
    }

    /**
     * Start a 1v1 call. POST /call_api/requestVideoCall: to_user_id, call_type, call_status, uid and token of the logged-in user (SaveData).
     */
    public static void requestVideoCall(String toUserId, String callType, String callStatus, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("to_user_id", toUserId, new boolean[0]);
        params.put("call_type", callType, new boolean[0]);
        params.put("call_status", callStatus, new boolean[0]);
        withLogin(params);
        post("/call_api/requestVideoCall", "requestVideoCall", params, callback);
    }

    /**
     * Answer a 1v1 call (type 1 accept, 2 reject). POST /call_api/doReplyVideoCall: uid, token, to_user_id, channel_id, type.
     */
    public static void doReplyVideoCall(String uid, String token, String toUserId, String channelId, String type, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("uid", uid, new boolean[0]);
        params.put("token", token, new boolean[0]);
        params.put("to_user_id", toUserId, new boolean[0]);
        params.put("channel_id", channelId, new boolean[0]);
        params.put("type", type, new boolean[0]);
        post("/call_api/doReplyVideoCall", "doReplyVideoCall", params, callback);
    }

    /**
     * Hang up the current 1v1 call. POST /call_api/handUpVideoCall: uid and token of the logged-in user (SaveData).
     */
    public static void handUpVideoCall(StringCallback callback) {
        HttpParams params = new HttpParams();
        withLogin(params);
        post("/call_api/handUpVideoCall", "handUpVideoCall", params, callback);
    }

    /**
     * Cancel the 1v1 call I started. POST /call_api/cancelVideoCall: uid and token of the logged-in user (SaveData).
     */
    public static void cancelVideoCall(StringCallback callback) {
        HttpParams params = new HttpParams();
        withLogin(params);
        post("/call_api/cancelVideoCall", "cancelVideoCall", params, callback);
    }

    /**
     * Whether a call between us is charged. POST /call_api/doCheckIsNeedCharging: uid, to_user_id, token of the logged-in user (SaveData).
     */
    public static void doCheckIsNeedCharging(String uid, String toUserId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("uid", uid, new boolean[0]);
        params.put("to_user_id", toUserId, new boolean[0]);
        withToken(params);
        post("/call_api/doCheckIsNeedCharging", "doCheckIsNeedCharging", params, callback);
    }

    /**
     * Charge one more minute of the current call. POST /call_api/doVideoCallTimeCharging: uid and token of the logged-in user (SaveData).
     */
    public static void doVideoCallTimeCharging(StringCallback callback) {
        HttpParams params = new HttpParams();
        withLogin(params);
        post("/call_api/doVideoCallTimeCharging", "doVideoCallTimeCharging", params, callback);
    }

    /**
     * 1v1 user lists; path given by the caller. POST the path in url: page, sex, age_small, age_big, address_type, charging_coin_small, charging_coin_big, visualize_name, uid and token of the logged-in user (SaveData).
     */
    public static void doRequest1v1UserList(String url, int page, int sex, int ageSmall, int ageBig, int addressType, int chargingCoinSmall, int chargingCoinBig, String visualizeName, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("page", String.valueOf(page), new boolean[0]);
        params.put("sex", String.valueOf(sex), new boolean[0]);
        params.put("age_small", String.valueOf(ageSmall), new boolean[0]);
        params.put("age_big", String.valueOf(ageBig), new boolean[0]);
        params.put("address_type", String.valueOf(addressType), new boolean[0]);
        params.put("charging_coin_small", String.valueOf(chargingCoinSmall), new boolean[0]);
        params.put("charging_coin_big", String.valueOf(chargingCoinBig), new boolean[0]);
        params.put("visualize_name", visualizeName, new boolean[0]);
        withLogin(params);
        post(url, "doRequest1v1UserList", params, callback);
    }

    /**
     * Whether I may use "find boss". POST /call_api/requestCheckFindBossPermissions: uid and token of the logged-in user (SaveData).
     */
    public static void requestCheckFindBossPermissions(StringCallback callback) {
        HttpParams params = new HttpParams();
        withLogin(params);
        post("/call_api/requestCheckFindBossPermissions", "requestCheckFindBossPermissions", params, callback);
    }

    /**
     * "find boss" users. POST /call_api/requestGetFindBoss: page, uid and token of the logged-in user (SaveData).
     */
    public static void requestGetFindBoss(int page, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("page", String.valueOf(page), new boolean[0]);
        withLogin(params);
        post("/call_api/requestGetFindBoss", "requestGetFindBoss", params, callback);
    }

    /**
     * Game classes; path given by the caller. POST the path in url: uid, token of the logged-in user (SaveData).
     */
    public static void getClassData(String url, String uid, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("uid", uid, new boolean[0]);
        withToken(params);
        post(url, "getClassData", params, callback);
    }

    /**
     * Accompany players of a game; path given by the caller. POST the path in url: id, page, sort, sex, features, consumption, uid and token of the logged-in user (SaveData).
     */
    public static void getAccompanyHomeData(String url, String id, int page, String sort, String sex, String features, String consumption, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("id", id, new boolean[0]);
        params.put("page", String.valueOf(page), new boolean[0]);
        params.put("sort", sort, new boolean[0]);
        params.put("sex", sex, new boolean[0]);
        params.put("features", features, new boolean[0]);
        params.put("consumption", consumption, new boolean[0]);
        withLogin(params);
        post(url, "getAccompanyHomeData", params, callback);
    }

    /**
     * Accompany players filtered. POST /playwith_api/getAccompanyHomeData: page, sex, game_id, city, min_price, max_price, type, other, uid and token of the logged-in user (SaveData).
     */
    public static void getAccompanyHomeData(String page, String sex, String gameId, String city, String minPrice, String maxPrice, String type, String other, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("page", page, new boolean[0]);
        params.put("sex", sex, new boolean[0]);
        params.put("game_id", gameId, new boolean[0]);
        params.put("city", city, new boolean[0]);
        params.put("min_price", minPrice, new boolean[0]);
        params.put("max_price", maxPrice, new boolean[0]);
        params.put("type", type, new boolean[0]);
        params.put("other", other, new boolean[0]);
        withLogin(params);
        post("/playwith_api/getAccompanyHomeData", "getAccompanyHomeData", params, callback);
    }

    /**
     * Game list. POST /playwith_api/getGameListData: type, uid and token of the logged-in user (SaveData).
     */
    public static void getGameListData(int type, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("type", String.valueOf(type), new boolean[0]);
        withLogin(params);
        post("/playwith_api/getGameListData", "getGameListData", params, callback);
    }

    /**
     * Games I may certify for. POST /playwith_api/getAuthGame: uid and token of the logged-in user (SaveData).
     */
    public static void getAuthGame(StringCallback callback) {
        HttpParams params = new HttpParams();
        withLogin(params);
        post("/playwith_api/getAuthGame", "getAuthGame", params, callback);
    }

    /**
     * My certification state for a game. POST /playwith_api/getAuthState: uid, game_id, token of the logged-in user (SaveData).
     */
    public static void getAuthState(String uid, String gameId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("uid", uid, new boolean[0]);
        params.put("game_id", gameId, new boolean[0]);
        withToken(params);
        post("/playwith_api/getAuthState", "getAuthState", params, callback);
    }

    /**
     * A game's certification form. POST /playwith_api/getGameInfoData: game_id, uid and token of the logged-in user (SaveData).
     */
    public static void getGameInfoData(String gameId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("game_id", gameId, new boolean[0]);
        withLogin(params);
        post("/playwith_api/getGameInfoData", "getGameInfoData", params, callback);
    }

    /**
     * Submit a skill certification. POST /playwith_api/pushCertificationInfo: uid, token, game_id, skill_name, skill_img.
     */
    public static void pushCertificationInfo(String uid, String token, String gameId, String skillName, String skillImg, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("uid", uid, new boolean[0]);
        params.put("token", token, new boolean[0]);
        params.put("game_id", gameId, new boolean[0]);
        params.put("skill_name", skillName, new boolean[0]);
        params.put("skill_img", skillImg, new boolean[0]);
        post("/playwith_api/pushCertificationInfo", "pushCertificationInfo", params, callback);
    }

    /**
     * Withdraw a skill certification. POST /playwith_api/cancleGameAuth: game_id, uid and token of the logged-in user (SaveData).
     */
    public static void cancleGameAuth(String gameId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("game_id", gameId, new boolean[0]);
        withLogin(params);
        post("/playwith_api/cancleGameAuth", "cancleGameAuth", params, callback);
    }

    /**
     * Order options of a game. POST /playwith_api/getOrderConfigData: uid, token, game_id.
     */
    public static void getOrderConfigData(String uid, String token, String gameId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("uid", uid, new boolean[0]);
        params.put("token", token, new boolean[0]);
        params.put("game_id", gameId, new boolean[0]);
        post("/playwith_api/getOrderConfigData", "getOrderConfigData", params, callback);
    }

    /**
     * Publish my accompany skill. POST /playwith_api/uploadPublishInformationData: uid, token, game_id, order_type, price, day, start_time, end_time, sign, audio_file, features, audio_time.
     */
    public static void uploadPublishInformationData(String uid, String token, int gameId, String orderType, String price, String day, String startTime, String endTime, String sign, String audioFile, String features, String audioTime, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("uid", uid, new boolean[0]);
        params.put("token", token, new boolean[0]);
        params.put("game_id", String.valueOf(gameId), new boolean[0]);
        params.put("order_type", orderType, new boolean[0]);
        params.put("price", price, new boolean[0]);
        params.put("day", day, new boolean[0]);
        params.put("start_time", startTime, new boolean[0]);
        params.put("end_time", endTime, new boolean[0]);
        params.put("sign", sign, new boolean[0]);
        params.put("audio_file", audioFile, new boolean[0]);
        params.put("features", features, new boolean[0]);
        params.put("audio_time", audioTime, new boolean[0]);
        post("/playwith_api/uploadPublishInformationData", "uploadPublishInformationData", params, callback);
    }

    /**
     * Filter options of a game. POST /playwith_api/getFliterData: uid, token, game_id.
     */
    public static void getFliterData(String uid, String token, String gameId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("uid", uid, new boolean[0]);
        params.put("token", token, new boolean[0]);
        params.put("game_id", gameId, new boolean[0]);
        post("/playwith_api/getFliterData", "getFliterData", params, callback);
    }

    /**
     * Filter list of a game. POST /playwith_api/getGameSearchData: game_id, uid and token of the logged-in user (SaveData).
     */
    public static void getGameSearchData(String gameId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("game_id", gameId, new boolean[0]);
        withLogin(params);
        post("/playwith_api/getGameSearchData", "getGameSearchData", params, callback);
    }

    /**
     * A user's skills. POST /playwith_api/getSkillListData: to_user_id, uid and token of the logged-in user (SaveData).
     */
    public static void getSkillListData(String toUserId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("to_user_id", toUserId, new boolean[0]);
        withLogin(params);
        post("/playwith_api/getSkillListData", "getSkillListData", params, callback);
    }

    /**
     * One skill with its player. POST /playwith_api/getUserInfoData: type, uid, skill_id, token of the logged-in user (SaveData).
     */
    public static void getUserInfoData(int type, String uid, String skillId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("type", String.valueOf(type), new boolean[0]);
        params.put("uid", uid, new boolean[0]);
        params.put("skill_id", skillId, new boolean[0]);
        withToken(params);
        post("/playwith_api/getUserInfoData", "getUserInfoData", params, callback);
    }

    /**
     * Comment labels of a skill. POST /playwith_api/getCommentSignList: skill_id, uid and token of the logged-in user (SaveData).
     */
    public static void getCommentSignList(String skillId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("skill_id", skillId, new boolean[0]);
        withLogin(params);
        post("/playwith_api/getCommentSignList", "getCommentSignList", params, callback);
    }

    /**
     * Comments of a skill. POST /playwith_api/getCommentsList: uid, page, skill_id, key, token of the logged-in user (SaveData).
     */
    public static void getCommentsList(String uid, int page, String skillId, String key, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("uid", uid, new boolean[0]);
        params.put("page", String.valueOf(page), new boolean[0]);
        params.put("skill_id", skillId, new boolean[0]);
        params.put("key", key, new boolean[0]);
        withToken(params);
        post("/playwith_api/getCommentsList", "getCommentsList", params, callback);
    }

    /**
     * Delete a comment. POST /playwith_api/deleteEvaluate: comment_id, uid and token of the logged-in user (SaveData).
     */
    public static void deleteEvaluate(String commentId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("comment_id", commentId, new boolean[0]);
        withLogin(params);
        post("/playwith_api/deleteEvaluate", "deleteEvaluate", params, callback);
    }

    /**
     * Order form of a skill. POST /playwith_api/getOrderData: uid, skill_id, token of the logged-in user (SaveData).
     */
    public static void getOrderData(String uid, String skillId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("uid", uid, new boolean[0]);
        params.put("skill_id", skillId, new boolean[0]);
        withToken(params);
        post("/playwith_api/getOrderData", "getOrderData", params, callback);
    }

    /**
     * Place an order. POST /playwith_api/submitOrder: to_user_id, skill_id, time, num, message, uid and token of the logged-in user (SaveData).
     */
    public static void submitOrder(String toUserId, String skillId, String time, String num, String message, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("to_user_id", toUserId, new boolean[0]);
        params.put("skill_id", skillId, new boolean[0]);
        params.put("time", time, new boolean[0]);
        params.put("num", num, new boolean[0]);
        params.put("message", message, new boolean[0]);
        withLogin(params);
        post("/playwith_api/submitOrder", "submitOrder", params, callback);
    }

    /**
     * My orders. POST /playwith_api/getOrderList: uid, token.
     */
    public static void getOrderList(String uid, String token, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("uid", uid, new boolean[0]);
        params.put("token", token, new boolean[0]);
        post("/playwith_api/getOrderList", "getOrderList", params, callback);
    }

    /**
     * One order. POST /playwith_api/getOrderDetailsList: uid, token, order_id.
     */
    public static void getOrderDetailsList(String uid, String token, String orderId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("uid", uid, new boolean[0]);
        params.put("token", token, new boolean[0]);
        params.put("order_id", orderId, new boolean[0]);
        post("/playwith_api/getOrderDetailsList", "getOrderDetailsList", params, callback);
    }

    /**
     * Confirm an order. POST /playwith_api/getConfirmOrder: order_id, uid and token of the logged-in user (SaveData).
     */
    public static void getConfirmOrder(String orderId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("order_id", orderId, new boolean[0]);
        withLogin(params);
        post("/playwith_api/getConfirmOrder", "getConfirmOrder", params, callback);
    }

    /**
     * Evaluation labels. POST /playwith_api/getLabelOrderList: uid, token.
     */
    public static void getLabelOrderList(String uid, String token, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("uid", uid, new boolean[0]);
        params.put("token", token, new boolean[0]);
        post("/playwith_api/getLabelOrderList", "getLabelOrderList", params, callback);
    }

    /**
     * Evaluate an order. POST /playwith_api/getToEvaluate: uid, token, order_id, star, content, label_ids.
     */
    public static void getToEvaluate(String uid, String token, String orderId, String star, String content, String labelIds, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("uid", uid, new boolean[0]);
        params.put("token", token, new boolean[0]);
        params.put("order_id", orderId, new boolean[0]);
        params.put("star", star, new boolean[0]);
        params.put("content", content, new boolean[0]);
        params.put("label_ids", labelIds, new boolean[0]);
        post("/playwith_api/getToEvaluate", "getToEvaluate", params, callback);
    }

    /**
     * Evaluation of an order. POST /playwith_api/getSeeEvaluate: uid, token, order_id.
     */
    public static void getSeeEvaluate(String uid, String token, String orderId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("uid", uid, new boolean[0]);
        params.put("token", token, new boolean[0]);
        params.put("order_id", orderId, new boolean[0]);
        post("/playwith_api/getSeeEvaluate", "getSeeEvaluate", params, callback);
    }

    /**
     * All evaluations. POST /playwith_api/getWholeEvaluate: uid, token, order_id, page.
     */
    public static void getWholeEvaluate(String uid, String token, String orderId, String page, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("uid", uid, new boolean[0]);
        params.put("token", token, new boolean[0]);
        params.put("order_id", orderId, new boolean[0]);
        params.put("page", page, new boolean[0]);
        post("/playwith_api/getWholeEvaluate", "getWholeEvaluate", params, callback);
    }

    /**
     * Evaluate an order (short form). POST /playwith_api/setEvaluationData: uid, order_id, star, content, token of the logged-in user (SaveData).
     */
    public static void setEvaluationData(String uid, String orderId, int star, String content, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("uid", uid, new boolean[0]);
        params.put("order_id", orderId, new boolean[0]);
        params.put("star", String.valueOf(star), new boolean[0]);
        params.put("content", content, new boolean[0]);
        withToken(params);
        post("/playwith_api/setEvaluationData", "setEvaluationData", params, callback);
    }

    /**
     * Play labels. POST /playwith_api/requestGetPlayLabelList: uid and token of the logged-in user (SaveData).
     */
    public static void requestGetPlayLabelList(StringCallback callback) {
        HttpParams params = new HttpParams();
        withLogin(params);
        post("/playwith_api/requestGetPlayLabelList", "requestGetPlayLabelList", params, callback);
    }

    /**
     * Save my play labels. POST /playwith_api/requestSavePlayUserPlayTag: tags, uid and token of the logged-in user (SaveData).
     */
    public static void requestSavePlayUserPlayTag(String tags, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("tags", tags, new boolean[0]);
        withLogin(params);
        post("/playwith_api/requestSavePlayUserPlayTag", "requestSavePlayUserPlayTag", params, callback);
    }

    /**
     * My wallet. POST /wallet_api/getWallertData: uid and token of the logged-in user (SaveData).
     */
    public static void getWallertData(StringCallback callback) {
        HttpParams params = new HttpParams();
        withLogin(params);
        post("/wallet_api/getWallertData", "getWallertData", params, callback);
    }

    /**
     * Wallet history; path given by the caller. POST the path in url: page, uid and token of the logged-in user (SaveData).
     */
    public static void getHistoryData(int page, String url, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("page", String.valueOf(page), new boolean[0]);
        withLogin(params);
        post(url, "getHistoryData", params, callback);
    }

    /**
     * Income records. POST /wallet_api/getIncomeData: page, type, uid and token of the logged-in user (SaveData).
     */
    public static void getIncomeData(int page, String type, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("page", String.valueOf(page), new boolean[0]);
        params.put("type", type, new boolean[0]);
        withLogin(params);
        post("/wallet_api/getIncomeData", "getIncomeData", params, callback);
    }

    /**
     * Income record types. POST /wallet_api/getIncomeTypeData: uid and token of the logged-in user (SaveData).
     */
    public static void getIncomeTypeData(StringCallback callback) {
        HttpParams params = new HttpParams();
        withLogin(params);
        post("/wallet_api/getIncomeTypeData", "getIncomeTypeData", params, callback);
    }

    /**
     * Withdrawal page. POST /wallet_api/getWithDrawInfo: uid and token of the logged-in user (SaveData).
     */
    public static void getWithDrawInfo(StringCallback callback) {
        HttpParams params = new HttpParams();
        withLogin(params);
        post("/wallet_api/getWithDrawInfo", "getWithDrawInfo", params, callback);
    }

    /**
     * Withdraw income. POST /wallet_api/toWithDraw: money, uid and token of the logged-in user (SaveData).
     */
    public static void toWithDraw(String money, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("money", money, new boolean[0]);
        withLogin(params);
        post("/wallet_api/toWithDraw", "toWithDraw", params, callback);
    }

    /**
     * Create a recharge order (answers unpaid). POST /wallet_api/doRequestCharge: uid, token, id, pay_type.
     */
    public static void doRequestCharge(String uid, String token, String id, String payType, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("uid", uid, new boolean[0]);
        params.put("token", token, new boolean[0]);
        params.put("id", id, new boolean[0]);
        params.put("pay_type", payType, new boolean[0]);
        post("/wallet_api/doRequestCharge", "doRequestCharge", params, callback);
    }

    /**
     * Pay an order. POST /wallet_api/selectToPay: uid, token, id, pay_type.
     */
    public static void selectToPay(String uid, String token, String id, String payType, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("uid", uid, new boolean[0]);
        params.put("token", token, new boolean[0]);
        params.put("id", id, new boolean[0]);
        params.put("pay_type", payType, new boolean[0]);
        post("/wallet_api/selectToPay", "selectToPay", params, callback);
    }

    /**
     * The room's dispatch demand. POST /dispatch_api/getDispatchOrderInfo: voice_id, uid and token of the logged-in user (SaveData).
     */
    public static void getDispatchOrderInfo(String voiceId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("voice_id", voiceId, new boolean[0]);
        withLogin(params);
        post("/dispatch_api/getDispatchOrderInfo", "getDispatchOrderInfo", params, callback);
    }

    /**
     * Publish a dispatch demand. POST /dispatch_api/addDispatchOrder: voice_id, game_id, sex, min_price, max_price, remark, uid and token of the logged-in user (SaveData).
     */
    public static void addDispatchOrder(String voiceId, String gameId, String sex, String minPrice, String maxPrice, String remark, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("voice_id", voiceId, new boolean[0]);
        params.put("game_id", gameId, new boolean[0]);
        params.put("sex", sex, new boolean[0]);
        params.put("min_price", minPrice, new boolean[0]);
        params.put("max_price", maxPrice, new boolean[0]);
        params.put("remark", remark, new boolean[0]);
        withLogin(params);
        post("/dispatch_api/addDispatchOrder", "addDispatchOrder", params, callback);
    }

    /**
     * Withdraw the dispatch demand. POST /dispatch_api/relseDispatchData: voice_id, uid and token of the logged-in user (SaveData).
     */
    public static void relseDispatchData(String voiceId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("voice_id", voiceId, new boolean[0]);
        withLogin(params);
        post("/dispatch_api/relseDispatchData", "relseDispatchData", params, callback);
    }

    /**
     * Dispatch centre list. POST /dispatch_api/getDispatchCenterList: page, uid and token of the logged-in user (SaveData).
     */
    public static void getDispatchCenterList(int page, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("page", String.valueOf(page), new boolean[0]);
        withLogin(params);
        post("/dispatch_api/getDispatchCenterList", "getDispatchCenterList", params, callback);
    }

    /**
     * Dispatch rooms. POST /dispatch_api/getDispatchRoomHallList: page, uid and token of the logged-in user (SaveData).
     */
    public static void getDispatchRoomHallList(int page, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("page", String.valueOf(page), new boolean[0]);
        withLogin(params);
        post("/dispatch_api/getDispatchRoomHallList", "getDispatchRoomHallList", params, callback);
    }

    /**
     * Dispatch seat applications. POST /dispatch_api/getDispatchManagerList: voice_id, uid and token of the logged-in user (SaveData).
     */
    public static void getDispatchManagerList(String voiceId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("voice_id", voiceId, new boolean[0]);
        withLogin(params);
        post("/dispatch_api/getDispatchManagerList", "getDispatchManagerList", params, callback);
    }

    /**
     * Music to download. POST /music_api/getMusicList: page, uid and token of the logged-in user (SaveData).
     */
    public static void getMusicList(int page, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("page", String.valueOf(page), new boolean[0]);
        withLogin(params);
        post("/music_api/getMusicList", "getMusicList", params, callback);
    }

    /**
     * Search music. POST /music_api/searchMusic: keyword, uid and token of the logged-in user (SaveData).
     */
    public static void searchMusic(String keyword, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("keyword", keyword, new boolean[0]);
        withLogin(params);
        post("/music_api/searchMusic", "searchMusic", params, callback);
    }

    /**
     * Check local music files by md5. POST /music_api/judge_music: md5s, uid and token of the logged-in user (SaveData).
     */
    public static void judge_music(String md5s, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("md5s", md5s, new boolean[0]);
        withLogin(params);
        post("/music_api/judge_music", "judge_music", params, callback);
    }

    // ---- account, privacy, search, posts, wallet, guild, order centre, calls ----

    /**
     * SMS code for logging in or binding a phone; no login identity needed. POST /login_api/sendCode: mobile, area_code.
     */
    public static void sendCode(String mobile, String areaCode, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("mobile", mobile, new boolean[0]);
        params.put("area_code", areaCode, new boolean[0]);
        post("/login_api/sendCode", "sendCode", params, callback);
    }

    /**
     * Log in with a phone and the SMS code sent to it (a new phone makes a new account); no login identity yet. POST /login_api/doMobileLogin: mobile, code, area_code, invite_code, agent, device_id.
     */
    public static void doMobileLogin(String mobile, String code, String areaCode, String inviteCode, String agent, String deviceId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("mobile", mobile, new boolean[0]);
        params.put("code", code, new boolean[0]);
        params.put("area_code", areaCode, new boolean[0]);
        params.put("invite_code", inviteCode, new boolean[0]);
        params.put("agent", agent, new boolean[0]);
        params.put("device_id", deviceId, new boolean[0]);
        post("/login_api/doMobileLogin", "doMobileLogin", params, callback);
    }

    /**
     * Bind (or change) the user's phone with the SMS code sent to it; answer data = the user. POST /login_api/bindMobile: mobile, code, area_code, uid and token of the logged-in user (SaveData).
     */
    public static void bindMobile(String mobile, String code, String areaCode, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("mobile", mobile, new boolean[0]);
        params.put("code", code, new boolean[0]);
        params.put("area_code", areaCode, new boolean[0]);
        withLogin(params);
        post("/login_api/bindMobile", "bindMobile", params, callback);
    }

    /**
     * Who may see my profile data, small videos and posts (a friend level each) and the levels to choose from. POST /user_api/getPrivacySetting: uid and token of the logged-in user (SaveData).
     */
    public static void getPrivacySetting(StringCallback callback) {
        HttpParams params = new HttpParams();
        withLogin(params);
        post("/user_api/getPrivacySetting", "getPrivacySetting", params, callback);
    }

    /**
     * Save who may see my profile data, small videos and posts. POST /user_api/savePrivacySetting: personal_data, small_video, dynamic, uid and token of the logged-in user (SaveData).
     */
    public static void savePrivacySetting(String personalData, String smallVideo, String dynamic, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("personal_data", personalData, new boolean[0]);
        params.put("small_video", smallVideo, new boolean[0]);
        params.put("dynamic", dynamic, new boolean[0]);
        withLogin(params);
        post("/user_api/savePrivacySetting", "savePrivacySetting", params, callback);
    }

    /**
     * Search users by nickname or id. POST /user_api/searchUser: keyword, page, uid and token of the logged-in user (SaveData).
     */
    public static void searchUser(String keyword, int page, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("keyword", keyword, new boolean[0]);
        params.put("page", String.valueOf(page), new boolean[0]);
        withLogin(params);
        post("/user_api/searchUser", "searchUser", params, callback);
    }

    /**
     * Publish a post (text, images, place, a mentioned user). POST /dynamic_api/pushDynamic: msg_content, img0..imgN, city, lat, lng, at_uid, uid and token of the logged-in user (SaveData).
     */
    public static void pushDynamic(String msgContent, List<String> imgs, String city, String lat, String lng, String atUid, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("msg_content", msgContent, new boolean[0]);
        putList(params, "img", imgs);
        params.put("city", city, new boolean[0]);
        params.put("lat", lat, new boolean[0]);
        params.put("lng", lng, new boolean[0]);
        params.put("at_uid", atUid, new boolean[0]);
        withLogin(params);
        post("/dynamic_api/pushDynamic", "pushDynamic", params, callback);
    }

    /**
     * Recharge rules and the user's balance. POST /wallet_api/getRechargeRules: uid and token of the logged-in user (SaveData).
     */
    public static void getRechargeRules(StringCallback callback) {
        HttpParams params = new HttpParams();
        withLogin(params);
        post("/wallet_api/getRechargeRules", "getRechargeRules", params, callback);
    }

    /**
     * Bind the withdrawal (Alipay) account. POST /wallet_api/bindWithDrawAccount: name, pay, uid and token of the logged-in user (SaveData).
     */
    public static void bindWithDrawAccount(String name, String pay, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("name", name, new boolean[0]);
        params.put("pay", pay, new boolean[0]);
        withLogin(params);
        post("/wallet_api/bindWithDrawAccount", "bindWithDrawAccount", params, callback);
    }

    /**
     * Guilds to join. POST /guild_api/getGuildList: page, uid and token of the logged-in user (SaveData).
     */
    public static void getGuildList(int page, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("page", String.valueOf(page), new boolean[0]);
        withLogin(params);
        post("/guild_api/getGuildList", "getGuildList", params, callback);
    }

    /**
     * The guild I lead (name, logo, introduction, members, income today and in all). POST /guild_api/getGuildInfo: uid and token of the logged-in user (SaveData).
     */
    public static void getGuildInfo(StringCallback callback) {
        HttpParams params = new HttpParams();
        withLogin(params);
        post("/guild_api/getGuildInfo", "getGuildInfo", params, callback);
    }

    /**
     * Members of a guild. POST /guild_api/getGuildUserList: guild_id, page, uid and token of the logged-in user (SaveData).
     */
    public static void getGuildUserList(String guildId, int page, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("guild_id", guildId, new boolean[0]);
        params.put("page", String.valueOf(page), new boolean[0]);
        withLogin(params);
        post("/guild_api/getGuildUserList", "getGuildUserList", params, callback);
    }

    /**
     * Requests to join a guild. POST /guild_api/getGuildApplyList: guild_id, page, uid and token of the logged-in user (SaveData).
     */
    public static void getGuildApplyList(String guildId, int page, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("guild_id", guildId, new boolean[0]);
        params.put("page", String.valueOf(page), new boolean[0]);
        withLogin(params);
        post("/guild_api/getGuildApplyList", "getGuildApplyList", params, callback);
    }

    /**
     * Agree to (type 1) or refuse (type 2) a request to join the guild. POST /guild_api/doGuildApply: guild_id, to_user_id, type, uid and token of the logged-in user (SaveData).
     */
    public static void doGuildApply(String guildId, String toUserId, int type, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("guild_id", guildId, new boolean[0]);
        params.put("to_user_id", toUserId, new boolean[0]);
        params.put("type", String.valueOf(type), new boolean[0]);
        withLogin(params);
        post("/guild_api/doGuildApply", "doGuildApply", params, callback);
    }

    /**
     * Set a member's share of the income (percent). POST /guild_api/changeGuildUserRatio: to_user_id, ratio, uid and token of the logged-in user (SaveData).
     */
    public static void changeGuildUserRatio(String toUserId, String ratio, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("to_user_id", toUserId, new boolean[0]);
        params.put("ratio", ratio, new boolean[0]);
        withLogin(params);
        post("/guild_api/changeGuildUserRatio", "changeGuildUserRatio", params, callback);
    }

    /**
     * Income records of the guild's members. POST /guild_api/getGuildIncomeLog: page, uid and token of the logged-in user (SaveData).
     */
    public static void getGuildIncomeLog(int page, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("page", String.valueOf(page), new boolean[0]);
        withLogin(params);
        post("/guild_api/getGuildIncomeLog", "getGuildIncomeLog", params, callback);
    }

    /**
     * Orders placed with me as the player (in progress and finished). POST /playwith_api/getReceivingOrderList: uid and token of the logged-in user (SaveData).
     */
    public static void getReceivingOrderList(StringCallback callback) {
        HttpParams params = new HttpParams();
        withLogin(params);
        post("/playwith_api/getReceivingOrderList", "getReceivingOrderList", params, callback);
    }

    /**
     * One order placed with me as the player. POST /playwith_api/getReceivingOrderDetails: order_id, uid and token of the logged-in user (SaveData).
     */
    public static void getReceivingOrderDetails(String orderId, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("order_id", orderId, new boolean[0]);
        withLogin(params);
        post("/playwith_api/getReceivingOrderDetails", "getReceivingOrderDetails", params, callback);
    }

    /**
     * The player acts on an order: accept, refuse, serve, complete, agree_refund, refuse_refund. POST /playwith_api/operateReceivingOrder: order_id, action, uid and token of the logged-in user (SaveData).
     */
    public static void operateReceivingOrder(String orderId, String action, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("order_id", orderId, new boolean[0]);
        params.put("action", action, new boolean[0]);
        withLogin(params);
        post("/playwith_api/operateReceivingOrder", "operateReceivingOrder", params, callback);
    }

    /**
     * The buyer asks for a refund of an order. POST /playwith_api/applyRefund: order_id, refund_info, uid and token of the logged-in user (SaveData).
     */
    public static void applyRefund(String orderId, String refundInfo, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("order_id", orderId, new boolean[0]);
        params.put("refund_info", refundInfo, new boolean[0]);
        withLogin(params);
        post("/playwith_api/applyRefund", "applyRefund", params, callback);
    }

    /**
     * The buyer cancels an order. POST /playwith_api/cancelOrder: order_id, reason, uid and token of the logged-in user (SaveData).
     */
    public static void cancelOrder(String orderId, String reason, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("order_id", orderId, new boolean[0]);
        params.put("reason", reason, new boolean[0]);
        withLogin(params);
        post("/playwith_api/cancelOrder", "cancelOrder", params, callback);
    }

    /**
     * Give the other side of an ended video call impression labels. POST /call_api/doVideoEndEvaluate: to_user_id, label, uid and token of the logged-in user (SaveData).
     */
    public static void doVideoEndEvaluate(String toUserId, String label, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("to_user_id", toUserId, new boolean[0]);
        params.put("label", label, new boolean[0]);
        withLogin(params);
        post("/call_api/doVideoEndEvaluate", "doVideoEndEvaluate", params, callback);
    }
}
