// Stand-in for country-picker-android (com.sahooz.library.countrypicker.Country): a country with its
// calling code. load() reads the list from the plain data file countries.json beside this class on
// the class path (stubs/resources); destroy() lets it go.
package com.sahooz.library.countrypicker;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Country {

    private static final List<Country> COUNTRIES = new ArrayList<>();

    /** The calling code, e.g. 86. */
    public int code;
    public String name;
    /** ISO 3166 code, e.g. "CN". */
    public String locale;

    public Country(int code, String name, String locale) {
        this.code = code;
        this.name = name;
        this.locale = locale;
    }

    public static void load(Context context) throws IOException, JSONException {
        InputStream in = Country.class.getResourceAsStream("countries.json");
        if (in == null) {
            throw new IOException("countries.json is not on the class path");
        }
        String text;
        try (InputStream is = in; ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = is.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            text = new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
        JSONArray array = new JSONArray(text);
        List<Country> loaded = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.getJSONObject(i);
            loaded.add(new Country(o.getInt("code"), o.getString("name"), o.optString("locale")));
        }
        synchronized (COUNTRIES) {
            COUNTRIES.clear();
            COUNTRIES.addAll(loaded);
        }
    }

    /** The loaded countries (empty before load or after destroy). */
    public static List<Country> getAll() {
        synchronized (COUNTRIES) {
            return Collections.unmodifiableList(new ArrayList<>(COUNTRIES));
        }
    }

    public static void destroy() {
        synchronized (COUNTRIES) {
            COUNTRIES.clear();
        }
    }

    @Override
    public String toString() {
        return name + " +" + code;
    }
}
