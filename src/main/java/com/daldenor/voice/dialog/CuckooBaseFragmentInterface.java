/*
 * Hooks that CuckooBaseDialogFragment calls while creating its view, plus a click handler.
 */
package com.daldenor.voice.dialog;

import android.view.View;

public interface CuckooBaseFragmentInterface {
    void init();

    void initView(View view);

    void initData();

    void onClick(View v);
}
