package com.daldenor.voice.audiorecord.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The small voice clip pill of list rows and forms: CommonSoundItemView at a smaller size.
 */
public class SmallSoundItemView extends CommonSoundItemView {

    public SmallSoundItemView(Context context) {
        this(context, null);
    }

    public SmallSoundItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getIconDp() {
        return 14;
    }

    @Override
    protected int getTextSp() {
        return 11;
    }

    @Override
    protected int getPaddingDp() {
        return 8;
    }
}
