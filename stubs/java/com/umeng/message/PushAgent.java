// Stand-in for Umeng push (com.umeng.message.PushAgent): a vendor push service. register() succeeds
// with a device token made once per install (kept in the app's preferences) and calls back on the
// main thread; the message and click handlers and the display settings are kept; aliases are kept by
// type and their calls answer success. A message handed to getMessageHandler().handleMessage() /
// getNotificationClickHandler().handleMessage() reaches the app's handlers.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * One shared instance keeps the application context from the first call, and every request is
 * handled locally with no network call, unlike the Umeng service, which registers the device and
 * its aliases with its servers.
 */
public class PushAgent {

    private static PushAgent instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private UmengMessageHandler messageHandler = new UmengMessageHandler();
    private UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler();
    private final Map<String, Set<String>> aliases = new HashMap<>();
    private String resourcePackageName;
    private int displayNotificationNumber;
    private boolean notificationOnForeground = true;
    private int muteDurationSeconds;
    private int[] noDisturbMode = new int[4];
    private boolean pushCheck;
    private String registrationId;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void register(final IUmengRegisterCallback callback) {
        final String token = deviceToken();
        main.post(new Runnable() {
            @Override
            public void run() {
                registrationId = token;
                if (callback != null) {
                    callback.onSuccess(token);
                }
            }
        });
    }

    private String deviceToken() {
        SharedPreferences sp = context.getSharedPreferences("umeng_push_stand_in", Context.MODE_PRIVATE);
        String token = sp.getString("device_token", null);
        if (token == null) {
            // Two UUIDs with dashes removed give 32 + 12 = 44 hex characters; the stored value is
            // reused by every later register call, so the token only changes after the app's data
            // is cleared.
            token = UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
            sp.edit().putString("device_token", token).apply();
        }
        return token;
    }

    public void setResourcePackageName(String packageName) {
        this.resourcePackageName = packageName;
    }

    /**
     * This setting, mute, no-disturb and push-check are only stored here and never affect any
     * notification, while the Umeng service applies them when it shows pushes.
     */
    public void setDisplayNotificationNumber(int number) {
        this.displayNotificationNumber = number;
    }

    public void setNotificationOnForeground(boolean show) {
        this.notificationOnForeground = show;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        this.messageHandler = handler;
    }

    public UmengMessageHandler getMessageHandler() {
        return messageHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        this.notificationClickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }

    public void setMuteDurationSeconds(int seconds) {
        this.muteDurationSeconds = seconds;
    }

    public void setNoDisturbMode(int startHour, int startMinute, int endHour, int endMinute) {
        this.noDisturbMode = new int[]{startHour, startMinute, endHour, endMinute};
    }

    public void setPushCheck(boolean check) {
        this.pushCheck = check;
    }

    /** Makes the alias the only one of its type. */
    public void setAlias(String alias, String type, UTrack.ICallBack callback) {
        synchronized (aliases) {
            Set<String> set = new LinkedHashSet<>();
            set.add(alias);
            aliases.put(type, set);
        }
        answer(callback, "alias set");
    }

    public void addAlias(String alias, String type, UTrack.ICallBack callback) {
        synchronized (aliases) {
            Set<String> set = aliases.get(type);
            if (set == null) {
                set = new LinkedHashSet<>();
                aliases.put(type, set);
            }
            set.add(alias);
        }
        answer(callback, "alias added");
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callback) {
        synchronized (aliases) {
            Set<String> set = aliases.get(type);
            if (set != null) {
                set.remove(alias);
            }
        }
        answer(callback, "alias deleted");
    }

    /** The aliases of a type. */
    public Set<String> getAliases(String type) {
        synchronized (aliases) {
            Set<String> set = aliases.get(type);
            return set == null ? new LinkedHashSet<String>() : new LinkedHashSet<>(set);
        }
    }

    /**
     * Each alias call answers success on the main thread, even for an alias it never had, whereas
     * the Umeng service can report a failure from its server.
     */
    private void answer(final UTrack.ICallBack callback, final String message) {
        if (callback == null) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onMessage(true, message);
            }
        });
    }
}
