// Shared helper of the upload stand-ins (com.qiniu.android, com.tencent.cos; not a library): sends a
// file's bytes to the backend stand-in with the served OkHttp and says where they can be fetched.
// Contract with the backend stand-in:
//   POST <server_url>/upload?key=<key>   body = the raw bytes (application/octet-stream)
//   -> HTTP 2xx, JSON {"code":1, "msg":..., "data":{"key":<key>, "url":<fetch url>}}
//   GET  <server_url>/upload/<key>       gives the bytes back
// The result's url is data.url when the answer has one, else <server_url>/upload/<key>.
package standin;

import android.content.Context;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class UploadClient {

    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");
    private static OkHttpClient client;

    private UploadClient() {
    }

    /** The outcome of one upload. */
    public static final class Result {
        public final boolean ok;
        /** The HTTP status, or -1 when no answer came. */
        public final int statusCode;
        public final String key;
        /** Where the stored bytes are fetched (null on failure). */
        public final String url;
        /** The answer's body (JSON on success). */
        public final String body;
        public final String error;

        Result(boolean ok, int statusCode, String key, String url, String body, String error) {
            this.ok = ok;
            this.statusCode = statusCode;
            this.key = key;
            this.url = url;
            this.body = body;
            this.error = error;
        }
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    /** Uploads the file under the key; blocks, so call it off the main thread. */
    public static Result upload(Context context, String key, File file) {
        String base = StandInSettings.serverUrl(context);
        if (base == null) {
            return new Result(false, -1, key, null, null, "server_url is not set");
        }
        if (file == null || !file.isFile()) {
            return new Result(false, -1, key, null, null, "no such file: " + file);
        }
        HttpUrl url = HttpUrl.parse(base + "/upload");
        if (url == null) {
            return new Result(false, -1, key, null, null, "bad server_url: " + base);
        }
        Request request = new Request.Builder()
                .url(url.newBuilder().addQueryParameter("key", key).build())
                .post(RequestBody.create(OCTET_STREAM, file))
                .build();
        try (Response response = client().newCall(request).execute()) {
            String body = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) {
                return new Result(false, response.code(), key, null, body, "HTTP " + response.code());
            }
            String fetchUrl = null;
            try {
                JSONObject json = new JSONObject(body);
                if (json.has("code") && json.optInt("code") != 1) {
                    return new Result(false, response.code(), key, null, body, json.optString("msg", "upload refused"));
                }
                JSONObject data = json.optJSONObject("data");
                if (data != null && !data.optString("url").isEmpty()) {
                    fetchUrl = data.optString("url");
                }
            } catch (Exception ignored) {
                // not JSON: the default URL applies
            }
            if (fetchUrl == null) {
                fetchUrl = base + "/upload/" + key;
            }
            return new Result(true, response.code(), key, fetchUrl, body, null);
        } catch (IOException e) {
            return new Result(false, -1, key, null, null, e.toString());
        }
    }
}
