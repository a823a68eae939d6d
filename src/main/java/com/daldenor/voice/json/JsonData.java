package com.daldenor.voice.json;

import com.ixnenor.common.base.JsonRequestBase;

/**
 * An answer whose data has the type given by the caller, e.g. parsed with
 * new TypeReference<JsonData<JsonRoomEarnings>>() {}.
 */
public class JsonData<T> extends JsonRequestBase {

    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
