/*
 * Stand-in for OkGo 2.x (com.lzy.net:okgo): the form parameters of a request. Holds only what is
 * called: new HttpParams(), put(key, value, isReplace...) and the read-out that BaseRequest uses.
 */
package com.lzy.okgo.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HttpParams {

    /** Parameter name to its values, in the order they were put. */
    public final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();

    public HttpParams() {
    }

    /**
     * Puts one value under {@code key}. With no flag or {@code isReplace[0] == true} the value
     * replaces earlier ones under that key; with {@code false} it is added beside them.
     */
    public void put(String key, String value, boolean... isReplace) {
        if (key == null) {
            return;
        }
        boolean replace = isReplace == null || isReplace.length == 0 || isReplace[0];
        List<String> values = urlParamsMap.get(key);
        if (values == null) {
            values = new ArrayList<>();
            urlParamsMap.put(key, values);
        }
        if (replace) {
            values.clear();
        }
        values.add(value == null ? "" : value);
    }

    /** Adds all parameters of {@code params}, replacing the values of keys both hold. */
    public void put(HttpParams params) {
        if (params == null) {
            return;
        }
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            urlParamsMap.put(e.getKey(), new ArrayList<>(e.getValue()));
        }
    }

    @Override
    public String toString() {
        return urlParamsMap.toString();
    }
}
