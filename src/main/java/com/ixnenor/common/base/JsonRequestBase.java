package com.ixnenor.common.base;

import com.alibaba.fastjson.JSON;

/**
 * Common part of the server's answers: {"code": 1, "msg": "..."}; code 1 means success.
 * Subclasses add their own fields and usually a static getJsonObj(String).
 */
public class JsonRequestBase {
    private int code;
    private String msg;
    /**
     * Like count that the video-like answer carries next to code and msg.
     */
    private int follow_num;

    /**
     * Parses json into an object of cls with fastjson. A body that can't be parsed gives a new
     * instance of cls with code 0 and the exception text as msg, so callers only check the code.
     */
    public static <T> T getJsonObj(String json, Class<T> cls) {
        T obj;
        try {
            obj = JSON.parseObject(json, cls);
        } catch (Exception e) {
            obj = newFailed(cls, e.getMessage());
        }
        if (obj == null) {
            obj = newFailed(cls, "empty response");
        }
        return obj;
    }

    private static <T> T newFailed(Class<T> cls, String msg) {
        try {
            T obj = cls.newInstance();
            if (obj instanceof JsonRequestBase) {
                ((JsonRequestBase) obj).setCode(0);
                ((JsonRequestBase) obj).setMsg(msg);
            }
            return obj;
        } catch (Exception e) {
            return null;
        }
    }

    public boolean isOk() {
        return code == 1;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getFollow_num() {
        return follow_num;
    }

    public void setFollow_num(int follow_num) {
        this.follow_num = follow_num;
    }
}
