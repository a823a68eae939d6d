/*
 * Shows the image URLs passed in the intent full screen, one ViewPager page per image, with a
 * "page/total" label. start() packs the list and the start index into extras. initView finds the
 * pager and label. initData copies the list, builds a PagerAdapter that makes a fresh ImageView
 * for each page, and keeps the label in step through a page-change listener. Tapping any image or
 * the back button finishes the screen.
 */
package com.daldenor.voice.dynamic.adaper;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import com.ixnenor.common.utils.GlideUtils;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The images of a post, full screen, one page each, starting at the one tapped (extras IMG_LIST,
 * POSITION), with "n/total" and a back button.
 */
public class DynamicImagePreviewActivity extends BaseActivity {

    public static final String IMG_LIST = "IMG_LIST";
    public static final String POSITION = "POSITION";

    private ViewPager viewPager;
    private TextView tvIndicator;
    /**
     * A private copy of the intent's list. It stays empty when the extra is missing, so the
     * adapter then has zero pages.
     */
    private final List<String> images = new ArrayList<>();

    public static void start(Context context, ArrayList<String> images, int position) {
        Intent intent = new Intent(context, DynamicImagePreviewActivity.class);
        intent.putStringArrayListExtra(IMG_LIST, images);
        intent.putExtra(POSITION, position);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_dynamic_image_preview;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        viewPager = findViewById(R.id.view_pager);
        tvIndicator = findViewById(R.id.tv_indicator);
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {
        // A missing IMG_LIST gives null and is skipped, which leaves an empty pager and an empty
        // label.
        ArrayList<String> list = getIntent().getStringArrayListExtra(IMG_LIST);
        if (list != null) {
            images.addAll(list);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so identity is the
                // right test.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A new view for each page. destroyItem removes it again, so only the pages the
                // pager keeps alive hold views.
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                GlideUtils.loadImgToView(images.get(position), imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // The listener is added before setCurrentItem, so jumping to a non-zero start index
        // already updates the label.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        int position = getIntent().getIntExtra(POSITION, 0);
        // An index outside the list is ignored and the pager stays on page 0. For example, 7 with
        // 5 images opens the first image.
        if (position >= 0 && position < images.size()) {
            viewPager.setCurrentItem(position, false);
        }
        // Needed when the pager starts on page 0, because no page change fires there.
        showIndicator(viewPager.getCurrentItem());
    }

    private void showIndicator(int position) {
        // Positions are 0-based. Position 2 of 5 images shows "3/5". An empty list shows nothing.
        tvIndicator.setText(images.isEmpty() ? "" : (position + 1) + "/" + images.size());
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String userId) {

    }

    @OnClick(R.id.iv_back)
    @Override
    public void onClick(View v) {
        // The id check means only the back button finishes from here; any other view routed to
        // this listener does nothing.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
