package com.http.okhttp.greendao;

import android.content.Context;
import android.content.SharedPreferences;

import com.daldenor.voice.CuckooApplication;

/**
 * The app's small key/value store for JSON records (login data, config, room, settings). The
 * records live in the SharedPreferences file {@value #PREFS_NAME}, so they outlive the process:
 * a second launch reads what the first one saved.
 */
public class JsonDataManage {
    static final String PREFS_NAME = "json_data";
    private static final String ID_PREFIX = "id:";
    private static final String NEXT_ID = "next_id";

    private static JsonDataManage instance;

    private SharedPreferences prefs;

    public static synchronized JsonDataManage getInstance() {
        if (instance == null) {
            instance = new JsonDataManage();
        }
        return instance;
    }

    private synchronized SharedPreferences prefs() {
        if (prefs == null) {
            Context context = CuckooApplication.getInstances();
            prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        return prefs;
    }

    /** The record stored under {@code key}, or null when there is none. */
    public synchronized JsonData getData(String key) {
        if (key == null || !prefs().contains(key)) {
            return null;
        }
        long id = prefs().getLong(ID_PREFIX + key, 0);
        return new JsonData(id, key, prefs().getString(key, null));
    }

    /** Stores the record under its key (an earlier record under that key is replaced). */
    public synchronized void saveData(JsonData data) {
        if (data == null || data.getKey() == null) {
            return;
        }
        long id = data.getId() != null ? data.getId() : prefs().getLong(NEXT_ID, 1);
        data.setId(id);
        prefs().edit()
                .putString(data.getKey(), data.getVal())
                .putLong(ID_PREFIX + data.getKey(), id)
                .putLong(NEXT_ID, Math.max(id + 1, prefs().getLong(NEXT_ID, 1)))
                .commit();
    }

    public synchronized void delete(String key) {
        if (key == null) {
            return;
        }
        prefs().edit().remove(key).remove(ID_PREFIX + key).commit();
    }
}
