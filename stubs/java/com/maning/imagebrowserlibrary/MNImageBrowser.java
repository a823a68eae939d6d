// Stand-in for MNImageBrowser (com.maning.imagebrowserlibrary.MNImageBrowser): opens a full-screen
// browser (a dialog over the current activity) that pages through the image URLs it is given,
// starting at the current position; each page's image is loaded by the ImageEngine, swipes are
// reported to the OnPageChangeListener, a tap on an image or finishImageBrowser() closes it.
package com.maning.imagebrowserlibrary;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.maning.imagebrowserlibrary.listeners.OnPageChangeListener;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.ArrayList;
import java.util.List;

public class MNImageBrowser {

    private static Dialog sShowing;
    private static List<String> sImageList = new ArrayList<>();

    private final Context context;
    /**
     * Transition type, screen orientation and the open and exit animations are stored but never
     * used in this stub: no page transformer is set, the orientation is left as it is and no
     * animation runs. The library applies them to the browser activity it opens.
     */
    private ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    private ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    private ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.Screenorientation_Default;
    private boolean indicatorHide;
    private View customShadeView;
    private int currentPosition;
    private ImageEngine imageEngine;
    private final List<String> imageList = new ArrayList<>();
    private OnPageChangeListener onPageChangeListener;
    private boolean fullScreenMode;
    private int openAnim;
    private int exitAnim;

    private MNImageBrowser(Context context) {
        this.context = context;
    }

    public static MNImageBrowser with(Context context) {
        return new MNImageBrowser(context);
    }

    public MNImageBrowser setTransformType(ImageBrowserConfig.TransformType transformType) {
        this.transformType = transformType;
        return this;
    }

    public MNImageBrowser setIndicatorType(ImageBrowserConfig.IndicatorType indicatorType) {
        this.indicatorType = indicatorType;
        return this;
    }

    public MNImageBrowser setIndicatorHide(boolean indicatorHide) {
        this.indicatorHide = indicatorHide;
        return this;
    }

    /** A view laid over the images (the app's own close button and indicator); null for none. */
    public MNImageBrowser setCustomShadeView(View customShadeView) {
        this.customShadeView = customShadeView;
        return this;
    }

    public MNImageBrowser setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        return this;
    }

    public MNImageBrowser setImageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    public MNImageBrowser setImageList(ArrayList<String> imageList) {
        this.imageList.clear();
        if (imageList != null) {
            this.imageList.addAll(imageList);
        }
        return this;
    }

    public MNImageBrowser setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType screenOrientationType) {
        this.screenOrientationType = screenOrientationType;
        return this;
    }

    public MNImageBrowser setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
        return this;
    }

    public MNImageBrowser setFullScreenMode(boolean fullScreenMode) {
        this.fullScreenMode = fullScreenMode;
        return this;
    }

    public MNImageBrowser setActivityOpenAnime(int openAnim) {
        this.openAnim = openAnim;
        return this;
    }

    public MNImageBrowser setActivityExitAnime(int exitAnim) {
        this.exitAnim = exitAnim;
        return this;
    }

    /** The images of the browser that is open (or was opened last). */
    public static List<String> getImageList() {
        return sImageList;
    }

    /** Closes the browser that is open, if any. */
    public static void finishImageBrowser() {
        if (sShowing != null) {
            Dialog dialog = sShowing;
            sShowing = null;
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /** Opens the browser; the clicked view is where the user tapped. */
    public void show(View view) {
        if (imageList.isEmpty()) {
            return;
        }
        finishImageBrowser();
        sImageList = new ArrayList<>(imageList);

        // Here the browser is a full-screen Dialog over the caller's window. The library starts
        // its own activity instead, so in this stub the caller's activity is not paused while the
        // browser shows.
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);

        ViewPager pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        pager.setAdapter(new BrowserAdapter(dialog));
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        final TextView indicator;
        if (!indicatorHide && customShadeView == null && indicatorType == ImageBrowserConfig.IndicatorType.Indicator_Number) {
            indicator = new TextView(context);
            indicator.setTextColor(Color.WHITE);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            lp.bottomMargin = (int) (24 * context.getResources().getDisplayMetrics().density);
            root.addView(indicator, lp);
        } else {
            indicator = null;
        }
        if (customShadeView != null) {
            if (customShadeView.getParent() instanceof ViewGroup) {
                ((ViewGroup) customShadeView.getParent()).removeView(customShadeView);
            }
            root.addView(customShadeView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        final int count = imageList.size();
        int start = Math.max(0, Math.min(currentPosition, count - 1));
        pager.setCurrentItem(start, false);
        if (indicator != null) {
            indicator.setText((start + 1) + "/" + count);
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) {
                    indicator.setText((position + 1) + "/" + count);
                }
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageSelected(position);
                }
            }
        });

        dialog.setContentView(root);
        if (fullScreenMode && dialog.getWindow() != null) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (sShowing == dialog) {
                    sShowing = null;
                }
            }
        });
        sShowing = dialog;
        dialog.show();
    }

    private class BrowserAdapter extends PagerAdapter {
        private final Dialog dialog;

        BrowserAdapter(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public int getCount() {
            return imageList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            FrameLayout page = new FrameLayout(context);
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            page.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ProgressBar progress = new ProgressBar(context);
            page.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            if (imageEngine != null) {
                imageEngine.loadImage(context, imageList.get(position), imageView, progress);
            } else {
                progress.setVisibility(View.GONE);
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
