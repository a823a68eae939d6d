// Shared helper of the stand-ins in stubs/ (not a library): their settings. A value is the system
// property of its name, else the entry in standin.properties on the class path (stubs/resources).
// serverUrl() is the app's server base URL, read as the app reads it: the system property
// "server_url", else the app's string resource "server_url".
package standin;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public final class StandInSettings {

    private static Properties file;

    private StandInSettings() {
    }

    private static synchronized Properties file() {
        if (file == null) {
            file = new Properties();
            InputStream in = StandInSettings.class.getResourceAsStream("/standin.properties");
            if (in != null) {
                try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    file.load(reader);
                } catch (IOException ignored) {
                    // no file values
                }
            }
        }
        return file;
    }

    public static String get(String key, String def) {
        String value = System.getProperty(key);
        if (value == null || value.trim().isEmpty()) {
            value = file().getProperty(key);
        }
        return value == null || value.trim().isEmpty() ? def : value.trim();
    }

    public static double getDouble(String key, double def) {
        try {
            return Double.parseDouble(get(key, String.valueOf(def)));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The app server's base URL without a trailing slash, or null when none is set. */
    public static String serverUrl(Context context) {
        String url = System.getProperty("server_url");
        if ((url == null || url.trim().isEmpty()) && context != null) {
            int id = context.getResources().getIdentifier("server_url", "string", context.getPackageName());
            if (id != 0) {
                url = context.getString(id);
            }
        }
        if (url == null || url.trim().isEmpty()) {
            return null;
        }
        url = url.trim();
        while (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        return url;
    }

    /** The running application, for stand-ins whose callers give them no Context (or null). */
    public static Context application() {
        try {
            Class<?> thread = Class.forName("android.app.ActivityThread");
            Object app = thread.getMethod("currentApplication").invoke(null);
            return app instanceof Context ? (Context) app : null;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
