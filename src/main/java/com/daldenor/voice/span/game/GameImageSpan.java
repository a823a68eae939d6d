package com.daldenor.voice.span.game;

import android.content.Context;

import com.blankj.utilcode.util.ConvertUtils;
import com.daldenor.voice.span.level.IImageSpanHelper;

/**
 * Fixes the game icon at 15dp wide, bottom-aligned, with 5dp on each side. ConvertUtils.dp2px
 * turns each dp value into pixels for the current screen density.
 */
public class GameImageSpan extends SDImageSpan {


    public GameImageSpan(Context context, int dynamicDrawableId) {
        super(context, dynamicDrawableId);
        this.setWidth(ConvertUtils.dp2px(15));
        this.setVerticalAlignType(IImageSpanHelper.VerticalAlignType.ALIGN_BOTTOM);
        setMarginRight(ConvertUtils.dp2px(5));
        setMarginLeft(ConvertUtils.dp2px(5));
    }
}
