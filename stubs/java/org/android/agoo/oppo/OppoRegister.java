// Stand-in for Umeng push's OPPO channel (org.android.agoo.oppo.OppoRegister): a vendor push channel that
// cannot be reached here. Registering only notes that the app asked for the channel.
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {

    private static boolean registered;

    public static void register(Context context, String appId, String appKey) {
        registered = true;
    }

    public static boolean isRegistered() {
        return registered;
    }
}
