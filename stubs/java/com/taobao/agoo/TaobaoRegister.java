// Stand-in for Umeng push's agoo layer (com.taobao.agoo.TaobaoRegister): keeps which ACCS config tag
// push registration uses.
package com.taobao.agoo;

import android.content.Context;

public class TaobaoRegister {

    private static String accsConfigTag = "default";

    public static void setAccsConfigTag(Context context, String tag) {
        accsConfigTag = tag;
    }
}
