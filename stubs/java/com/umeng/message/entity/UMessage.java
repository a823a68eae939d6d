// Stand-in for Umeng push (com.umeng.message.entity.UMessage): one push message. It is read from a
// JSON object: "display_type" ("notification" or "custom"), "extra" (string map) and the message
// fields "title", "text", "after_open" ("go_app", "go_activity", "go_url", "go_custom"), "activity",
// "url", "custom" — either inside a "body" object or at the top level. getRaw() gives that JSON back.
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UMessage {

    public static final String DISPLAY_TYPE_NOTIFICATION = "notification";
    public static final String DISPLAY_TYPE_CUSTOM = "custom";
    public static final String NOTIFICATION_GO_APP = "go_app";
    public static final String NOTIFICATION_GO_ACTIVITY = "go_activity";
    public static final String NOTIFICATION_GO_URL = "go_url";
    public static final String NOTIFICATION_GO_CUSTOM = "go_custom";

    public String msg_id;
    public String display_type;
    public String title;
    public String text;
    public String after_open;
    public String activity;
    public String url;
    public String custom;
    public Map<String, String> extra = new HashMap<>();

    private final JSONObject raw;

    public UMessage(JSONObject json) throws JSONException {
        if (json == null) {
            throw new JSONException("no message");
        }
        raw = json;
        msg_id = json.optString("msg_id", "");
        display_type = json.optString("display_type", DISPLAY_TYPE_NOTIFICATION);
        JSONObject body = json.optJSONObject("body");
        if (body == null) {
            body = json;
        }
        title = body.optString("title", "");
        text = body.optString("text", "");
        after_open = body.optString("after_open", NOTIFICATION_GO_APP);
        activity = body.optString("activity", "");
        url = body.optString("url", "");
        Object c = body.opt("custom");
        custom = c == null ? "" : c.toString();
        JSONObject ex = json.optJSONObject("extra");
        if (ex != null) {
            Iterator<String> keys = ex.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                extra.put(key, ex.optString(key));
            }
        }
    }

    public JSONObject getRaw() {
        return raw;
    }
}
