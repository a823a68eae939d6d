// Stand-in for MultiLanguages (com.hjq.language.MultiLanguages): the language the app shows, which
// here is the locale the app runs in.
package com.hjq.language;

import android.content.res.Resources;

import java.util.Locale;

public class MultiLanguages {

    public static Locale getAppLanguage() {
        try {
            Locale locale = Resources.getSystem().getConfiguration().getLocales().get(0);
            if (locale != null) {
                return locale;
            }
        } catch (RuntimeException ignored) {
            // no system resources: fall back to the JVM's locale
        }
        return Locale.getDefault();
    }
}
