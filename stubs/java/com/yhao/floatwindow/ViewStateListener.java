// Stand-in for FloatWindow (com.yhao.floatwindow.ViewStateListener): told how the floating window
// moves, shows, hides and goes away.
package com.yhao.floatwindow;

public interface ViewStateListener {
    void onPositionUpdate(int x, int y);

    void onShow();

    void onHide();

    void onDismiss();

    void onMoveAnimStart();

    void onMoveAnimEnd();

    void onBackToDesktop();
}
