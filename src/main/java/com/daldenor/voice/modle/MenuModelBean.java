/*
 * Holds one menu entry: an int icon resource, a display name and a flag string. The constructor
 * sets all three and setters can change them. The flag is stored as given, with no checking.
 */
package com.daldenor.voice.modle;

public class MenuModelBean {
    private int menuIconRes;
    private String menuNameStr;
    private String flag;

    public MenuModelBean(int menuIconRes, String menuNameStr, String flag) {
        this.menuIconRes = menuIconRes;
        this.menuNameStr = menuNameStr;
        this.flag = flag;
    }

    public int getMenuIconRes() {
        return menuIconRes;
    }

    public void setMenuIconRes(int menuIconRes) {
        this.menuIconRes = menuIconRes;
    }

    public String getMenuNameStr() {
        return menuNameStr;
    }

    public void setMenuNameStr(String menuNameStr) {
        this.menuNameStr = menuNameStr;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
