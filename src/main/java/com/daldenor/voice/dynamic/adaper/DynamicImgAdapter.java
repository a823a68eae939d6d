/*
 * Shows a post's images as thumbnail cells and opens a full-screen MNImageBrowser when one is
 * tapped. The image list is read from the DynamicListModel once, at construction, and both the
 * cell count and the browser's URL list come from it. A tap passes the cell's position to
 * showImageView. That method builds the URL list and an optional overlay with a close button and
 * counter. It then starts the browser at the tapped image, passing the tapped ImageView to show.
 */
package com.daldenor.voice.dynamic.adaper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnenor.common.utils.GlideUtils;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.listeners.OnPageChangeListener;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;
import com.daldenor.voice.R;
import com.daldenor.voice.dynamic.bean.DynamicListModel;
import com.daldenor.voice.dynamic.bean.ImageListBean;
import com.daldenor.voice.manage.GlideImageEngine;

import java.util.ArrayList;
import java.util.List;

public class DynamicImgAdapter extends RecyclerView.Adapter{

    private Context context;
    private DynamicListModel dynamicListModel;
    /**
     * Read from the model in the constructor; getItemCount and showImageView both use it.
     */
    private final List<ImageListBean> images;
    /**
     * The browser style settings are public, so a caller can change them before a tap opens the
     * browser.
     */
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    private ImageEngine imageEngine = new GlideImageEngine();
    private int openAnim = R.anim.mn_browser_enter_anim;
    private int exitAnim = R.anim.mn_browser_exit_anim;
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.Screenorientation_Default;
    /**
     * While this is false, showImageView passes null as the custom shade view. The inflated close
     * button and counter then stay off screen, and the browser's own number indicator is used.
     */
    private boolean showCustomShadeView = false;
    private boolean showCustomProgressView = false;
    private boolean isFulScreenMode = false;

    private int imgWidth = 0;
    public DynamicImgAdapter(Context context, DynamicListModel dynamicListModel) {
        this.context = context;
        // Keeps the model so the click handler can pass it along with the position.
        this.dynamicListModel = dynamicListModel;
        this.images = dynamicListModel.getImg_list();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.item_dynamic_img, parent, false);
        return new RecommendViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final RecommendViewHolder recommendViewHolder = (RecommendViewHolder) holder;

        // Each cell loads its image URL with GlideUtils, and the click listener is replaced on
        // every bind.
        GlideUtils.loadImgToView(images.get(position).getImg(), recommendViewHolder.imageView);
        recommendViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position passed to this bind becomes the browser's starting page.
                showImageView(dynamicListModel, position, recommendViewHolder);
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    class RecommendViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;

        public RecommendViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.item_iv_img);
        }
    }

    /**
     * Rebuilds the URL list on every tap, in image order, so browser index i matches cell i.
     */
    private void showImageView(DynamicListModel dynamicListModel, int position, RecommendViewHolder recommendViewHolder) {

        ArrayList<String> thumbnailPicUrls = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            thumbnailPicUrls.add(images.get(i).getImg());
        }

        /*---------如果使用自定义视图，请使用这里-----------*/
        View view = LayoutInflater.from(context).inflate(R.layout.layout_custom_view, null);
        ImageView close = view.findViewById(R.id.iv_close);
        TextView tv_number_indicator = view.findViewById(R.id.tv_number_indicator);
        // The close button ends the browser through MNImageBrowser's static finishImageBrowser.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MNImageBrowser.finishImageBrowser();
            }
        });
        // The counter is 1-based: position + 1 is added as numbers before the string
        // concatenation, so tapping the third of five images (position 2) shows "3/5".
        tv_number_indicator.setText(position + 1 + "/" + thumbnailPicUrls.size());
        /*---------------------------------------*/

        //设置图片浏览器
        MNImageBrowser.with(context)
                //浏览器样式
                .setTransformType(transformType)
                //指示器样式
                .setIndicatorType(indicatorType)
                //指示器是否隐藏
                .setIndicatorHide(false)
                //自定义View，如果自定义View中有指示器控件了，就隐藏自定义指示器
                .setCustomShadeView(showCustomShadeView ? view : null)
                //显示第几张图片
                .setCurrentPosition(position)
                //设置加载引擎
                .setImageEngine(imageEngine)
                //设置图片的集合
                .setImageList(thumbnailPicUrls)
                //设置屏幕方向
                .setScreenOrientationType(screenOrientationType)
                //监听图片切换
                .setOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        // Keeps the overlay counter in step while paging, using the browser's
                        // current list size; for example, page 0 of 4 reads "1/4".
                        if (tv_number_indicator != null)
                            tv_number_indicator.setText(position + 1 + "/" + MNImageBrowser.getImageList().size());
                    }
                })
                //设置显示状态栏和导航栏
                .setFullScreenMode(isFulScreenMode)
                //进入和退出的动画
                .setActivityOpenAnime(openAnim)
                .setActivityExitAnime(exitAnim)
                .show(recommendViewHolder.imageView);
    }
}
