/*
 * Parses a successful response body with Gson into the type argument found on the subclass's
 * generic superclass. Callers therefore subclass it anonymously with a concrete type.
 */
package com.daldenor.voice.api;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A request callback that hands onSuccess the answer already parsed (Gson) into T, the type
 * argument of the anonymous subclass: new GsonCall<HintBean>() { ... }.
 */
public abstract class GsonCall<T> extends AbsCallback<T> {

    @Override
    public T convertSuccess(Response response) throws Exception {
        ResponseBody body = response.body();
        // A missing body gives an empty string, for which Gson returns null.
        String json = body == null ? "" : body.string();
        // The body has been read in full by this point, so closing the response loses no data.
        response.close();
        return new Gson().fromJson(json, resultType());
    }

    private Type resultType() {
        Type type = getClass().getGenericSuperclass();
        // Walks up the superclasses until it finds GsonCall's parameterised form and returns its
        // first type argument. A raw subclass never finds one: the chain ends in null and
        // Object.class is used instead.
        while (!(type instanceof ParameterizedType) || ((ParameterizedType) type).getRawType() != GsonCall.class) {
            if (type instanceof ParameterizedType) {
                type = ((Class<?>) ((ParameterizedType) type).getRawType()).getGenericSuperclass();
            } else if (type instanceof Class) {
                type = ((Class<?>) type).getGenericSuperclass();
            } else {
                return Object.class;
            }
        }
        return ((ParameterizedType) type).getActualTypeArguments()[0];
    }
}
