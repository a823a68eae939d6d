/*
 * One lazily created shared instance holding a single flag, isCanShowDialog, which starts true and
 * that any caller may change.
 */
package com.daldenor.voice.modle;

public class GlobalMassage {

    private static GlobalMassage globalMassage;
    public boolean isCanShowDialog = true;


    public static GlobalMassage getInStance() {
        if (globalMassage == null) {
            globalMassage = new GlobalMassage();
        }
        return globalMassage;
    }
}
