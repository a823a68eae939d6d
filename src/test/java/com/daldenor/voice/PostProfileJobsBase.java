package com.daldenor.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.daldenor.backend.BackendServer;
import com.daldenor.backend.Store;
import com.daldenor.voice.json.JsonRequestUserBase;
import com.daldenor.voice.ui.MainActivity;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.base.UserModel;
import com.lzy.okgo.callback.StringCallback;

import org.junit.After;
import org.junit.Before;
import org.robolectric.annotation.Config;

import okhttp3.Call;
import okhttp3.Response;

/**
 * What the post and profile job tests (PostJobsTest, ProfileJobsTest) share: a logged-in start,
 * the backend's state, finding rows and texts on screen, results of screens opened for a result,
 * and the media a user picks. A phone screen of 360 x 800 dp.
 */
@Config(qualifiers = "w360dp-h800dp")
abstract class PostProfileJobsBase {

    /** 小鹿 (1001) in the seed. */
    static final String ME = "13800000001";

    final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.startBackend();
        AppDriver.freshInstall();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    static Store store() {
        return BackendServer.store();
    }

    static Store.User user(String nickname) {
        for (Store.User u : store().users.values()) {
            if (nickname.equals(u.nickname)) {
                return u;
            }
        }
        throw new AssertionError("no user " + nickname);
    }

    static Store.Post post(String content) {
        for (Store.Post p : store().posts.values()) {
            if (p.content.equals(content)) {
                return p;
            }
        }
        return null;
    }

    /**
     * A returning user who agreed to the rules and logged in with a code earlier (the server's
     * login answer kept as the app keeps it): the launcher opens the main screen.
     */
    MainActivity loggedIn(String phone) {
        SPUtils.getInstance().put("isShowRuleDialog", false);
        // location was allowed on an earlier run
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        UserModel[] user = new UserModel[1];
        Api.sendCode(phone, "86", new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Api.doMobileLogin(phone, BackendServer.lastSmsCode(phone), "86", "", "", "", new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        user[0] = JsonRequestUserBase.getJsonObj(s).getData();
                    }
                });
            }
        });
        app.until("the login answer", () -> user[0] != null);
        SaveData.loginSuccess(user[0]);
        app.launch();
        return app.until(MainActivity.class);
    }

    /**
     * A returning user (the rules agreed on an earlier run) logs in through the login screen with
     * the code the server sends: the way that also leaves the login screen's local settings.
     */
    MainActivity loggedInThroughTheLoginScreen(String phone) {
        SPUtils.getInstance().put("isShowRuleDialog", false);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        app.launch();
        com.daldenor.voice.ui.BogoVoiceLoginActivity login = app.until(com.daldenor.voice.ui.BogoVoiceLoginActivity.class);
        AppDriver.tap(login, R.id.rules_check_box);
        AppDriver.tap(login, R.id.code_login_tv);
        com.daldenor.voice.ui.BogoVoiceCodeLoginActivity codeLogin = app.until(com.daldenor.voice.ui.BogoVoiceCodeLoginActivity.class);
        AppDriver.type(codeLogin, R.id.et_mobile, phone);
        AppDriver.tap(codeLogin, R.id.btn_submit);
        com.daldenor.voice.ui.BogoVoiceLoginSendCodeActivity codeScreen = app.until(com.daldenor.voice.ui.BogoVoiceLoginSendCodeActivity.class);
        app.until("the code", () -> BackendServer.lastSmsCode(phone) != null);
        AppDriver.type(codeScreen, R.id.et_code, BackendServer.lastSmsCode(phone));
        AppDriver.tap(codeScreen, R.id.btn_login);
        return app.until(MainActivity.class);
    }

    /** Taps a tab of the main screen's bottom bar (home, hall, messages, mine). */
    void mainTab(MainActivity main, int index) {
        ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(index).performClick();
        app.run(300);
    }

    private static boolean onScreen(View v) {
        return v.isShown() && v.getGlobalVisibleRect(new Rect());
    }

    /** The row on screen (a child of a list) showing this text. */
    static View row(View root, String text) {
        View found = find(root, text);
        if (found == null) {
            throw new AssertionError("no row shows " + text + "; on screen: " + AppDriver.texts(root));
        }
        return found;
    }

    private static View find(View v, String text) {
        if (!onScreen(v)) {
            return null;
        }
        if (v instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) v;
            for (int i = 0; i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                if (onScreen(child) && AppDriver.texts(child).contains(text)) {
                    return child;
                }
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View r = find(g.getChildAt(i), text);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /** Whether a text shown under root (not one being typed in a field) contains this. */
    static boolean shows(View root, String text) {
        if (!root.isShown() || root.getParent() instanceof ViewPager && !root.getGlobalVisibleRect(new Rect())) {
            return false; // hidden, or a page beside the one shown
        }
        if (root instanceof TextView && !(root instanceof android.widget.EditText)
                && String.valueOf(((TextView) root).getText()).contains(text)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A user's tap on the text shown under root (a menu row, a button label). */
    static void tapText(View root, String text) {
        View v = findText(root, text);
        if (v == null) {
            throw new AssertionError("no " + text + " on screen: " + AppDriver.texts(root));
        }
        v.performClick();
    }

    private static View findText(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = findText(((ViewGroup) v).getChildAt(i), text);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /** The user types into the field and presses the keyboard's send key. */
    static void send(android.app.Activity screen, int field, String text) {
        android.widget.EditText input = screen.findViewById(field);
        input.setText(text);
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
    }

    /** Waits until the screen on top is not this one any more, and gives the one now in front. */
    android.app.Activity closed(android.app.Activity screen) {
        app.until(screen.getClass().getSimpleName() + " closed", () -> app.top() != screen);
        return app.top();
    }

    /**
     * A screen opened for a result closed: the one below gets its result, as the system hands it
     * over, and is in front again.
     */
    android.app.Activity returnFrom(android.app.Activity child) {
        android.app.Activity parent = closed(child);
        org.robolectric.shadows.ShadowActivity shadow = shadowOf(child);
        shadowOf(parent).receiveResult(child.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        app.step();
        return parent;
    }

    /**
     * In PictureSelector's gallery, which the screen opened for a result, the user picks these
     * files: the gallery closes with its answer (the selection list extra the app reads).
     */
    void pickMedia(String mime, java.io.File... files) {
        android.app.Activity gallery = app.until(com.luck.picture.lib.PictureSelectorActivity.class);
        java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia> picked = new java.util.ArrayList<>();
        for (java.io.File f : files) {
            com.luck.picture.lib.entity.LocalMedia m = new com.luck.picture.lib.entity.LocalMedia();
            m.setPath(f.getAbsolutePath());
            m.setRealPath(f.getAbsolutePath());
            m.setMimeType(mime);
            m.setSize(f.length());
            picked.add(m);
        }
        gallery.setResult(android.app.Activity.RESULT_OK, new android.content.Intent()
                .putParcelableArrayListExtra(com.luck.picture.lib.config.PictureConfig.EXTRA_RESULT_SELECTION, picked));
        gallery.finish();
        returnFrom(gallery);
    }

    /** A small picture in the app's cache, as a camera or gallery leaves one. */
    static java.io.File picture(String name) throws java.io.IOException {
        java.io.File f = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), name);
        android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }


    /**
     * A recorded clip on the device, this long: what the media framework reads of it (its size,
     * length and middle frame) is given to Robolectric's media stand-ins.
     */
    static java.io.File clip(String name, int millis) throws java.io.IOException {
        java.io.File f = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), name);
        java.nio.file.Files.write(f.toPath(), new byte[2048]);
        String path = f.getAbsolutePath();
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(path, android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "48");
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(path, android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "64");
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(path, android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(millis));
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(path, millis * 1000L / 2,
                android.graphics.Bitmap.createBitmap(48, 64, android.graphics.Bitmap.Config.ARGB_8888));
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(path),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(millis, 0));
        return f;
    }
}
