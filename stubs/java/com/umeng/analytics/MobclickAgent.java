// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent): keeps which account is signed in
// for the statistics; nothing is sent.
package com.umeng.analytics;

public class MobclickAgent {

    private static String profileId;

    public static void onProfileSignIn(String id) {
        profileId = id;
    }

    public static void onProfileSignOff() {
        profileId = null;
    }
}
