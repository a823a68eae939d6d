package com.daldenor.voice.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ixnenor.common.newgift.newanim.GiftNewContentView;

/**
 * The gift banners over private chats, posts, videos and profiles: the same queued, combo-counting
 * banners as the room's GiftNewContentView (addGift; shown between startHandel and stopHandel).
 */
public class GiftAnimationContentView extends GiftNewContentView {

    public GiftAnimationContentView(Context context) {
        super(context);
    }

    public GiftAnimationContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
