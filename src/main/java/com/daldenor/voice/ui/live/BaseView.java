/*
 * A FrameLayout base whose every constructor inflates the layout id from setRes, adds it with
 * getLP's full-width, content-height params, binds ButterKnife fields against it and then calls
 * initView. Because init runs inside the super constructor, a subclass's own field initializers
 * have not yet run when setRes and initView execute.
 */
package com.daldenor.voice.ui.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

public abstract class BaseView extends FrameLayout {

    public BaseView(@NonNull Context context) {
        super(context);
        init();
    }

    public BaseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {
        // Inflated without a parent, so the XML root's layout params are dropped and getLP
        // supplies them instead.
        View view = LayoutInflater.from(getContext()).inflate(setRes(),null,false);
        addView(view,getLP());
        ButterKnife.bind(this, view);
        initView(view);
    }

    public abstract void initView(View view);

    public ViewGroup.LayoutParams getLP() {
        return new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
    }

    protected abstract int setRes();
}
