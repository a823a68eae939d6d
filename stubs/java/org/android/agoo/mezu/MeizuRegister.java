// Stand-in for Umeng push's Meizu channel (org.android.agoo.mezu.MeizuRegister): a vendor push channel that
// cannot be reached here. Registering only notes that the app asked for the channel.
package org.android.agoo.mezu;

import android.content.Context;

public class MeizuRegister {

    private static boolean registered;

    public static void register(Context context, String appId, String appKey) {
        registered = true;
    }

    public static boolean isRegistered() {
        return registered;
    }
}
