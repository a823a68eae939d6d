// Stand-in for the app's server: /config_api — the app's configuration (ConfigModel), the
// version check, the upload settings the upload stand-ins read, and the room emoji list.
package com.daldenor.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

final class ConfigApi {

    private ConfigApi() {
    }

    static void register(Map<String, BackendServer.Handler> api) {
        api.put("/config_api/getConfigData", ConfigApi::config);
        api.put("/config_api/checkAppVer", ConfigApi::checkAppVer);
        api.put("/config_api/getTencentConfig", ConfigApi::tencentConfig);
        api.put("/config_api/doRequestGetOSSInfo", ConfigApi::ossInfo);
        api.put("/config_api/getEmoj", ConfigApi::emoji);
    }

    /** ConfigModel: the seed's config plus the H5 addresses of this server. */
    static Object config(Req r) {
        String closed = r.store.maintenance;
        if (closed != null) {
            return Req.fail(0, closed);
        }
        JSONObject data = new JSONObject(true);
        for (Map.Entry<String, Object> e : r.store.config().entrySet()) {
            data.put(e.getKey(), e.getValue());
        }
        data.remove("withdraw_ratio");
        data.remove("withdraw_min");
        data.remove("gift_earnings_percent");
        JSONObject h5 = new JSONObject(true);
        for (Object name : r.store.catalog("app_h5")) {
            h5.put(name.toString(), r.base + "/h5/" + name);
        }
        data.put("app_h5", h5);
        return Req.data(data);
    }

    /** AppUpdateJson: the newest version the server offers. */
    static Object checkAppVer(Req r) {
        r.me();
        JSONObject v = r.store.seed.getJSONObject("app_version");
        JSONObject data = new JSONObject(true);
        data.putAll(v);
        data.put("is_force_upgrade", v.getString("android_is_force_upgrade"));
        return Req.data(data);
    }

    /**
     * TencentUploadConfigBean: short-lived upload credentials. The COS stand-in sends the bytes to
     * this server (POST /upload?key=...), which keeps them under the key.
     */
    static Object tencentConfig(Req r) {
        // No login asked: a new account's profile screen uploads its avatar before the login is
        // stored (PerfectRegisterInfoNewActivity builds its uploader with no uid/token yet).
        long now = System.currentTimeMillis() / 1000;
        JSONObject o = Req.ok();
        o.put("region", "local");
        o.put("bucket", "app");
        o.put("tmpSecretId", "tmp-" + r.store.newToken().substring(0, 16));
        o.put("tmpSecretKey", r.store.newToken());
        o.put("sessionToken", r.store.newToken());
        o.put("startTime", String.valueOf(now));
        o.put("expiredTime", String.valueOf(now + 1800));
        o.put("upload_url", r.base + "/upload");
        return o;
    }

    /** JsonDoRequestGetOssInfo: the Qiniu stand-in's upload token and where the files are served. */
    static Object ossInfo(Req r) {
        r.me();
        JSONObject o = Req.ok();
        o.put("token", r.store.newToken());
        o.put("domain", r.base + "/upload/");
        o.put("bucket", "app");
        return o;
    }

    /** EmojBean: list of {id, name, img}. */
    static Object emoji(Req r) {
        r.me();
        JSONArray list = new JSONArray();
        for (Object o : r.store.catalog("emojis")) {
            JSONObject e = (JSONObject) o;
            list.add(Req.obj("id", e.getIntValue("id"), "name", e.getString("name"), "img", e.getString("img")));
        }
        return Req.list(list);
    }
}
