// Stand-in for Umeng push's vivo channel (org.android.agoo.vivo.VivoRegister): a vendor push channel that
// cannot be reached here. Registering only notes that the app asked for the channel.
package org.android.agoo.vivo;

import android.content.Context;

public class VivoRegister {

    private static boolean registered;

    public static void register(Context context) {
        registered = true;
    }

    public static boolean isRegistered() {
        return registered;
    }
}
