package com.ixnenor.common.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.example.common.R;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Small view helpers shared by the screens.
 */
public class BGViewUtil {

    /**
     * 加载用户头像
     */
    public static void loadUserIcon(String url, ImageView view) {
        GlideUtils.loadAvatarImgToView(url, view);
    }

    /**
     * 加载图片
     */
    public static void loadImg(String url, ImageView view) {
        GlideUtils.loadImgToView(url, view);
    }

    /**
     * A "loading" tip dialog; the caller shows and dismisses it.
     */
    public static QMUITipDialog getLoadTip(Context context) {
        return new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(context.getResources().getString(R.string.loading))
                .create();
    }

    public static void setBackgroundDrawable(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    /**
     * Makes the status bar translucent and moves the view's content below it.
     */
    public static void initTransP(View view) {
        CommonUtils.initTransP(view);
    }

    public static int dp2px(float dp) {
        return ConvertUtils.dp2px(dp);
    }

    /**
     * Fades the view in (made visible first) or out (gone at the end).
     */
    public static void alpha(View view, boolean show) {
        view.animate().cancel();
        if (show) {
            if (view.getVisibility() != View.VISIBLE) {
                view.setAlpha(0f);
                view.setVisibility(View.VISIBLE);
            }
            view.animate().alpha(1f).setDuration(300).setListener(null).start();
        } else {
            if (view.getVisibility() != View.VISIBLE) return;
            view.animate().alpha(0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setVisibility(View.GONE);
                    view.setAlpha(1f);
                }
            }).start();
        }
    }

    /**
     * Shows the user's level as "Lv.N"; hidden when there is no level.
     */
    public static void setLevelView(Context context, TextView view, String level) {
        if (TextUtils.isEmpty(level)) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setText("Lv." + level);
    }

    /**
     * Sets the view's width and height (pixels or a LayoutParams constant).
     */
    public static void setWHSc(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        view.setLayoutParams(params);
    }
}
