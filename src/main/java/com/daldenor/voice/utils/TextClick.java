/*
 * Clickable span that opens the user page for the uid it was built with, from whichever activity
 * ActivityUtils reports as topmost, and paints its text a fixed blue.
 */
package com.daldenor.voice.utils;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.daldenor.voice.ui.common.Common;

public class TextClick extends ClickableSpan {

    private String uid;

    public TextClick(){}

    public TextClick(String uid){
        this.uid = uid;
    }

    @Override
    public void onClick(View widget) {
        Common.jumpUserPage(ActivityUtils.getTopActivity(),uid);
    }


    @Override
    public void updateDrawState(TextPaint ds) {
        // Only the color is set, because the base method is not called, so the link draws without
        // the default underline.
        ds.setColor(Color.parseColor("#4998F7"));    //设置颜色
    }


}
