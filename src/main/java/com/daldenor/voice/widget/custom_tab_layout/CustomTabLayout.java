package com.daldenor.voice.widget.custom_tab_layout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * The app's tab strip: material's TabLayout, whose tabs the callers restyle with their own custom
 * views (TabLayoutUtil). CustomTabLayout.Tab and CustomTabLayout.OnTabSelectedListener are
 * TabLayout's own nested types.
 */
public class CustomTabLayout extends TabLayout {

    public CustomTabLayout(Context context) {
        super(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
