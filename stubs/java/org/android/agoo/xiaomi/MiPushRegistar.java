// Stand-in for Umeng push's Xiaomi channel (org.android.agoo.xiaomi.MiPushRegistar): a vendor push channel that
// cannot be reached here. Registering only notes that the app asked for the channel.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {

    private static boolean registered;

    public static void register(Context context, String appId, String appKey) {
        registered = true;
    }

    public static boolean isRegistered() {
        return registered;
    }
}
