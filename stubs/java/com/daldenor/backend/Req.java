// Stand-in for the app's server: one API request (its form/query parameters and the caller's
// identity) and the helpers that build the {code, msg, data} answers.
package com.daldenor.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

final class Req {

    /** code 10001: the login is not valid (the app asks to log in again). */
    static final int NOT_LOGGED_IN = 10001;
    /** code 10002: not enough coins (the app opens the recharge screen). */
    static final int NO_MONEY = 10002;

    /** An answer with a code other than 1. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    final Store store;
    final String path;
    final Map<String, String> params;
    /** http://host:port as the client reached the server. */
    final String base;

    Req(Store store, String path, Map<String, String> params, String base) {
        this.store = store;
        this.path = path;
        this.params = params;
        this.base = base;
    }

    // ------------------------------------------------------------------ parameters

    boolean has(String name) {
        String v = params.get(name);
        return v != null && !v.isEmpty();
    }

    /** The parameter, "" when absent. */
    String str(String name) {
        String v = params.get(name);
        return v == null ? "" : v.trim();
    }

    String str(String name, String def) {
        return has(name) ? str(name) : def;
    }

    /** A required text parameter. */
    String need(String name, String msg) {
        if (!has(name)) {
            throw new ApiError(0, msg);
        }
        return str(name);
    }

    int integer(String name, int def) {
        return Store.toInt(params.get(name), def);
    }

    long longv(String name, long def) {
        String v = params.get(name);
        if (v == null) {
            return def;
        }
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(v.trim());
            } catch (NumberFormatException e2) {
                return def;
            }
        }
    }

    double dbl(String name, double def) {
        try {
            return Double.parseDouble(str(name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** page >= 1 (default 1). */
    int page() {
        return Math.max(1, integer("page", 1));
    }

    /** Values sent as name0, name1, ... */
    List<String> list(String name) {
        List<String> out = new ArrayList<>();
        for (int i = 0; params.containsKey(name + i); i++) {
            if (!str(name + i).isEmpty()) {
                out.add(str(name + i));
            }
        }
        return out;
    }

    /** Comma-separated ids ("3,7," -> [3, 7]). */
    List<Integer> ids(String name) {
        List<Integer> out = new ArrayList<>();
        for (String part : str(name).split(",")) {
            int id = Store.toInt(part, 0);
            if (id != 0) {
                out.add(id);
            }
        }
        return out;
    }

    // ------------------------------------------------------------------ identity

    /** The caller (uid + token must match a login), else code 10001. */
    Store.User me() {
        Store.User u = store.users.get(Store.toInt(params.get("uid"), 0));
        String token = str("token");
        if (u == null || u.token == null || !u.token.equals(token)) {
            throw new ApiError(NOT_LOGGED_IN, "登录已失效，请重新登录");
        }
        return u;
    }

    /** The user named by parameter name, else code 0 "用户不存在". */
    Store.User user(String name) {
        Store.User u = store.users.get(integer(name, 0));
        if (u == null) {
            throw new ApiError(0, "用户不存在");
        }
        return u;
    }

    /** The room named by voice_id (its owner's user id), else code 0. */
    Store.Room room() {
        Store.Room room = store.roomOf(integer("voice_id", 0));
        if (room == null) {
            throw new ApiError(0, "房间不存在");
        }
        return room;
    }

    /** An absolute URL for a path of this server. */
    String url(String path) {
        return path != null && path.startsWith("/") ? base + path : path;
    }

    // ------------------------------------------------------------------ answers

    static JSONObject ok() {
        JSONObject o = new JSONObject(true);
        o.put("code", 1);
        o.put("msg", "");
        return o;
    }

    static JSONObject ok(String msg) {
        JSONObject o = ok();
        o.put("msg", msg);
        return o;
    }

    /** {code: 1, msg: "", data: data} */
    static JSONObject data(Object data) {
        JSONObject o = ok();
        o.put("data", data);
        return o;
    }

    /** {code: 1, msg: "", list: list} */
    static JSONObject list(Object list) {
        JSONObject o = ok();
        o.put("list", list);
        return o;
    }

    static JSONObject fail(int code, String msg) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("msg", msg);
        return o;
    }

    static ApiError error(String msg) {
        return new ApiError(0, msg);
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    static JSONArray arr(Collection<?> items) {
        return new JSONArray(new ArrayList<>(items));
    }

    /** One page (size 20, page from 1) of a list. */
    static <T> List<T> page(List<T> all, int page) {
        return page(all, page, 20);
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
