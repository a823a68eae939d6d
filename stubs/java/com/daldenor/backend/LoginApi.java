// Stand-in for the app's server: /login_api — the SMS code, code login, third-party login,
// completing a new account's profile, and the account's phone (binding, deleting the account).
package com.daldenor.backend;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

final class LoginApi {

    private LoginApi() {
    }

    /** The wait after a deletion is asked for, in which a login with the account's phone cancels it. */
    static final long DELETE_WAIT = 7 * 24 * 60 * 60 * 1000L;

    static void register(Map<String, BackendServer.Handler> api) {
        api.put("/login_api/sendCode", LoginApi::sendCode);
        api.put("/login_api/doMobileLogin", LoginApi::codeLogin);
        api.put("/login_api/bindMobile", LoginApi::bindMobile);
        api.put("/login_api/doPlatAuthLogin", LoginApi::platLogin);
        api.put("/login_api/doRequestPerfectInfo", LoginApi::perfectInfo);
        api.put("/login_api/sendCodeByLogout", LoginApi::sendCodeByLogout);
        api.put("/login_api/deleteAccount", LoginApi::deleteAccount);
        api.put("/login_api/isBingingMobile", LoginApi::isBindingMobile);
    }

    private static String phone(Req r) {
        String mobile = r.str("mobile");
        if (!mobile.matches("\\d{5,15}")) {
            throw Req.error("请输入正确的手机号");
        }
        return mobile;
    }

    /** The SMS stand-in: a random code per phone, written to the server's log and kept. */
    static String sms(Req r, String mobile) {
        String code = r.store.newSmsCode(mobile);
        BackendServer.log("SMS code for " + mobile + ": " + code);
        return code;
    }

    private static void checkCode(Req r, String mobile) {
        String code = r.str("code");
        String sent = r.store.smsCodes.get(mobile);
        if (code.isEmpty()) {
            throw Req.error("请输入验证码");
        }
        if (sent == null || !sent.equals(code)) {
            throw Req.error("验证码错误");
        }
        r.store.smsCodes.remove(mobile);
    }

    /** mobile, area_code -> a code is sent. */
    static Object sendCode(Req r) {
        String mobile = phone(r);
        sms(r, mobile);
        return Req.ok("验证码已发送");
    }

    /** mobile, code (+ area_code, invite_code, agent, device_id) -> the user, logged in. */
    static Object codeLogin(Req r) {
        String mobile = phone(r);
        checkCode(r, mobile);
        Store.User u = unlessGone(r.store.userByMobile(mobile));
        if (u == null) {
            u = r.store.newUser();
            u.mobile = mobile;
            u.areaCode = r.str("area_code", "86").replace("+", "");
            u.nickname = "";
        }
        u.deleted = false; // within the wait a login with the phone cancels the deletion
        return login(r, u);
    }

    /** open_id, access_token, way (+ invite_code, agent, device_id) -> the user, logged in. */
    static Object platLogin(Req r) {
        String openId = r.need("open_id", "授权失败，请重试");
        if (!r.has("access_token")) {
            throw Req.error("授权失败，请重试");
        }
        String way = r.str("way", "0");
        Store.User u = unlessGone(r.store.userByPlatform(way, openId));
        if (u == null) {
            u = r.store.newUser();
            u.platforms.put(way, openId);
        }
        return login(r, u);
    }

    /** An account whose deletion wait is over is gone: its phone and sign-ins are free again. */
    private static Store.User unlessGone(Store.User u) {
        if (u != null && u.deleted && System.currentTimeMillis() - u.deletedAt >= DELETE_WAIT) {
            u.mobile = "";
            u.platforms.clear();
            return null;
        }
        return u;
    }

    private static Object login(Req r, Store.User u) {
        if (u.deleted) {
            throw Req.error("账号已注销");
        }
        u.token = r.store.newToken();
        u.online = true;
        u.lastBeat = System.currentTimeMillis();
        Im.profiles(r.store);
        JSONObject answer = Req.data(Views.userModel(r.store, u, true, null));
        answer.put("msg", u.perfect ? "登录成功" : "请完善资料");
        return answer;
    }

    /** uid, token, user_nickname, sex, avatar, birthday -> the completed profile. */
    static Object perfectInfo(Req r) {
        Store.User u = r.me();
        String nickname = r.need("user_nickname", "请输入昵称");
        int sex = r.integer("sex", 0);
        if (sex != 1 && sex != 2) {
            throw Req.error("请选择性别");
        }
        String avatar = r.need("avatar", "请上传头像");
        for (Store.User other : r.store.users.values()) {
            if (other != u && nickname.equals(other.nickname)) {
                throw Req.error("昵称已被使用");
            }
        }
        u.nickname = nickname;
        u.sex = sex;
        u.avatar = avatar;
        if (r.has("birthday")) {
            u.birthday = r.str("birthday");
        }
        u.perfect = true;
        Im.profile(u);
        return Req.data(Views.userModel(r.store, u, true, null));
    }

    /** mobile, code (+ area_code), uid, token -> the phone is bound to the account. */
    static Object bindMobile(Req r) {
        Store.User u = r.me();
        String mobile = phone(r);
        checkCode(r, mobile);
        Store.User other = r.store.userByMobile(mobile);
        if (other != null && other != u) {
            throw Req.error("该手机号已绑定其他账号");
        }
        u.mobile = mobile;
        u.areaCode = r.str("area_code", u.areaCode).replace("+", "");
        JSONObject answer = Req.data(Views.userModel(r.store, u, true, null));
        answer.put("msg", "绑定成功");
        return answer;
    }

    /** mobile (the account's own) -> a code for deleting the account. */
    static Object sendCodeByLogout(Req r) {
        Store.User u = r.me();
        String mobile = phone(r);
        if (!mobile.equals(u.mobile)) {
            throw Req.error("手机号与账号绑定的不一致");
        }
        sms(r, mobile);
        return Req.ok("验证码已发送");
    }

    static Object deleteAccount(Req r) {
        Store.User u = r.me();
        String mobile = phone(r);
        if (!mobile.equals(u.mobile)) {
            throw Req.error("手机号与账号绑定的不一致");
        }
        checkCode(r, mobile);
        u.deleted = true;
        u.deletedAt = System.currentTimeMillis();
        u.token = null;
        u.online = false;
        Store.Room in = r.store.roomOf(u.inRoom);
        if (in != null) {
            RoomApi.leave(r.store, in, u);
        }
        return Req.ok("账号已注销");
    }

    /** is_auth as the account security screen reads it: 1 passed, 0 under review, 4 not submitted. */
    static Object isBindingMobile(Req r) {
        Store.User u = r.me();
        return Req.data(Req.obj("is_binding_mobile", u.mobile.isEmpty() ? 0 : 1, "mobile", u.mobile,
                "is_auth", Store.toInt(MiscApi.state(u.auth, 0), 4), "user_name", u.realName, "id_number", u.idNumber));
    }
}
