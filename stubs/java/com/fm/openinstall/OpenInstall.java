// Stand-in for OpenInstall (com.fm.openinstall.OpenInstall): a vendor service. No install link is
// known here, so getInstall answers at once with empty install data; reportRegister is noted only.
package com.fm.openinstall;

import android.util.Log;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;

public class OpenInstall {

    private static final String TAG = "OpenInstall(stand-in)";
    private static int registrations;

    public static void getInstall(AppInstallAdapter adapter) {
        if (adapter != null) {
            adapter.onInstall(new AppData("", ""));
        }
    }

    public static void reportRegister() {
        registrations++;
        Log.i(TAG, "reportRegister #" + registrations);
    }
}
