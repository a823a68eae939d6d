/*
 * Holds only an int is_boss; it does not extend JsonRequestBase, so code and msg are not kept.
 */
package com.daldenor.voice.json;

public class JsonFindBossPermissions {

    /**
     * code : 1
     * msg : 成功
     * is_boss : 1
     */

    private int is_boss;

    public int getIs_boss() {
        return is_boss;
    }

    public void setIs_boss(int is_boss) {
        this.is_boss = is_boss;
    }
}
