// Stand-in for FloatWindow (com.yhao.floatwindow.PermissionListener): told whether the overlay
// permission was had.
package com.yhao.floatwindow;

public interface PermissionListener {
    void onSuccess();

    void onFail();
}
