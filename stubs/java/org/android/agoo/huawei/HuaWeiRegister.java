// Stand-in for Umeng push's Huawei channel (org.android.agoo.huawei.HuaWeiRegister): a vendor push channel that
// cannot be reached here. Registering only notes that the app asked for the channel.
package org.android.agoo.huawei;

import android.app.Application;

public class HuaWeiRegister {

    private static boolean registered;

    public static void register(Application application) {
        registered = true;
    }

    public static boolean isRegistered() {
        return registered;
    }
}
