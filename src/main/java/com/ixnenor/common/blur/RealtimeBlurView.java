/*
 * Shows a blurred copy of whatever the window draws behind this view, under a tinted overlay. When
 * attached it hooks a pre-draw listener onto the window's decor view. Before each frame, capture()
 * redraws the decor view at one eighth scale into a reused bitmap, shifted so this view's area
 * lands at the bitmap's origin, then blurs that bitmap in place. onDraw stretches the bitmap over
 * the view and paints the overlay colour on top. While the decor view is being drawn into the
 * bitmap, isRendering makes this view skip its own drawing. Detaching removes the listener and
 * drops the bitmap.
 */
package com.ixnenor.common.blur;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Shows what lies behind it blurred (frosted glass) with a light overlay colour. Before each frame
 * it draws the window's content behind its bounds into a small bitmap, blurs that and draws it
 * stretched over itself.
 */
public class RealtimeBlurView extends View {
    /**
     * Scale between the view and the blur bitmap: a 400x240 view gets a 50x30 bitmap. That makes
     * the blur cheaper, and once the bitmap is stretched back the blur spreads eight times wider.
     */
    private static final float DOWNSAMPLE = 8f;
    /**
     * Half-width of the box in bitmap pixels, so each sample averages up to 7 (2*3+1) pixels along
     * each axis. At DOWNSAMPLE 8 that spans about 56 screen pixels.
     */
    private static final int BLUR_RADIUS = 3;

    /**
     * Painted over the blurred picture in every onDraw. Its alpha is below full, so the blur still
     * shows through.
     */
    private int overlayColor = Color.parseColor("#AAFFFFFF");
    private Bitmap blurBitmap;
    private Canvas blurCanvas;
    /**
     * Set only for the duration of decorView.draw in capture(); draw() checks it.
     */
    private boolean isRendering;
    /**
     * The root that is captured. It is null while detached, and onPreDraw then skips capturing.
     */
    private View decorView;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect src = new Rect();
    private final Rect dst = new Rect();

    /**
     * Called before each frame of the decor view's tree. It always returns true, so the frame is
     * never cancelled. A hidden or zero-size view skips the capture and keeps its previous bitmap.
     */
    private final ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            if (isShown() && getWidth() > 0 && getHeight() > 0 && decorView != null) {
                capture();
            }
            return true;
        }
    };

    public RealtimeBlurView(Context context) {
        super(context);
    }

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RealtimeBlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only a redraw is needed, because the overlay is applied in onDraw rather than baked into the
     * bitmap.
     */
    public void setOverlayColor(int overlayColor) {
        this.overlayColor = overlayColor;
        invalidate();
    }

    private void capture() {
        // The floor of 1 matters: a 5 px wide view gives 5/8 = 0.625, which casts to 0, and
        // Bitmap.createBitmap rejects a zero width.
        int w = Math.max(1, (int) (getWidth() / DOWNSAMPLE));
        int h = Math.max(1, (int) (getHeight() / DOWNSAMPLE));
        // The bitmap and its canvas are reused across frames and reallocated only when the
        // downsampled size changes.
        if (blurBitmap == null || blurBitmap.getWidth() != w || blurBitmap.getHeight() != h) {
            blurBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            blurCanvas = new Canvas(blurBitmap);
        }
        int[] decorLocation = new int[2];
        int[] location = new int[2];
        // Both positions are in screen coordinates; their difference is this view's offset inside
        // the decor view.
        decorView.getLocationOnScreen(decorLocation);
        getLocationOnScreen(location);
        // Clears the previous frame so that areas the decor view leaves transparent do not keep
        // old pixels.
        blurBitmap.eraseColor(Color.TRANSPARENT);
        // restoreToCount in finally undoes the scale and translate, so they do not pile up on the
        // reused canvas from frame to frame.
        int save = blurCanvas.save();
        isRendering = true;
        try {
            // The translate comes after the scale, so it is measured in full-size pixels. With the
            // decor at (0,0) and the view at (100,300), translate(-100,-300) puts the view's
            // top-left corner at bitmap (0,0).
            blurCanvas.scale(1f / DOWNSAMPLE, 1f / DOWNSAMPLE);
            blurCanvas.translate(decorLocation[0] - location[0], decorLocation[1] - location[1]);
            // This also draws this view as part of the tree; draw() sees isRendering and returns
            // early, so the view does not blur its own output.
            decorView.draw(blurCanvas);
        } catch (RuntimeException e) {
            // a view that can't be drawn into a software canvas: keep the last picture
        } finally {
            // Clearing the flag in finally means a failed draw cannot leave the view permanently
            // skipping its own drawing.
            isRendering = false;
            blurCanvas.restoreToCount(save);
        }
        // The blur runs on the CPU on every captured frame, even when the draw above threw.
        boxBlur(blurBitmap, BLUR_RADIUS);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Activity activity = findActivity(getContext());
        // When the context chain holds no Activity (for example an application context), the
        // view's root view is captured instead.
        decorView = activity != null ? activity.getWindow().getDecorView() : getRootView();
        decorView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (decorView != null) {
            decorView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        }
        // A null decorView stops onPreDraw from capturing, and dropping the bitmap and canvas lets
        // them be collected until the next attach.
        decorView = null;
        blurBitmap = null;
        blurCanvas = null;
        super.onDetachedFromWindow();
    }

    @Override
    public void draw(Canvas canvas) {
        // While the window is drawn into the blur bitmap, this view draws nothing of itself.
        if (isRendering) return;
        super.draw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before the first capture only the overlay colour is drawn.
        if (blurBitmap != null) {
            // src covers the whole small bitmap and dst the whole view. FILTER_BITMAP_FLAG on
            // paint smooths the eightfold stretch.
            src.set(0, 0, blurBitmap.getWidth(), blurBitmap.getHeight());
            dst.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(blurBitmap, src, dst, paint);
        }
        canvas.drawColor(overlayColor);
    }

    private static Activity findActivity(Context context) {
        // Unwraps nested ContextWrappers, such as a ContextThemeWrapper, until it finds an
        // Activity. It returns null once the chain reaches a context that is not a wrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Three passes of a horizontal and vertical box blur, in place.
     */
    private static void boxBlur(Bitmap bitmap, int radius) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Two buffers take turns: the horizontal pass writes into tmp and the vertical pass writes
        // back into pixels, so each loop ends with the result in pixels.
        int[] pixels = new int[w * h];
        int[] tmp = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // Three repeated box blurs approximate a Gaussian blur.
        for (int pass = 0; pass < 3; pass++) {
            blurPass(pixels, tmp, w, h, radius, true);
            blurPass(tmp, pixels, w, h, radius, false);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    private static void blurPass(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        // Swapping lines and len lets one loop serve both directions. A row reads in[line*w+k] and
        // a column reads in[k*w+line].
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges and n counts only the samples inside it, so
                // an edge pixel averages fewer values: at i=0 with r=3, k runs 0..3 and n=4.
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int c = horizontal ? in[line * w + k] : in[k * w + line];
                    // The unsigned shift keeps alpha in 0..255; the other channels are masked
                    // after a signed shift.
                    a += c >>> 24;
                    red += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                // Integer division truncates. Each average stays within 0..255, so the channels
                // cannot spill into each other when packed.
                int v = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
                if (horizontal) out[line * w + i] = v;
                else out[i * w + line] = v;
            }
        }
    }
}
