/*
 * A fluent contract for a floating view: every method except getView returns FloatingView, so
 * calls chain. The methods set the icon, text, listener and layout params, attach or detach to an
 * Activity or FrameLayout, add or remove the view, and expose the EnFloatingView.
 */
package com.daldenor.voice.floatingview;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public interface IFloatingView {
    FloatingView icon(String iconUrl);

    FloatingView text(String userName,String userId);

    FloatingView listener(final MagnetViewListener listener);

    FloatingView layoutParams(ViewGroup.LayoutParams params);

    FloatingView attach(FrameLayout frameLayout);

    FloatingView attach(Activity activity);

    FloatingView detach(Activity activity);

    FloatingView detach(FrameLayout frameLayout);

    FloatingView add();

    FloatingView remove();

    EnFloatingView getView();

}
