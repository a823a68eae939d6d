/*
 * Builds a drop-down filter panel: a vertical list of feature groups, followed by a footer holding
 * a four-column price-range grid and a location toggle. Price bounds and the location flag are
 * kept in fields, while feature choices are read back from the feature beans when confirm is
 * pressed. Confirm packs features, price bounds and, if the toggle is on, the current city into a
 * FilteBean; reset sends a FilteBean of empty strings. Every close path, including the bottom area
 * and outside touches, goes through dismiss, which calls onDissmissListener first, so
 * setSelectItemListener must be called before the window can close.
 */
package com.daldenor.voice.peiwan.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.daldenor.voice.R;
import com.daldenor.voice.peiwan.adaper.PublishInformationAdapter;
import com.daldenor.voice.peiwan.adaper.PublishOrderPriceAdapter;
import com.daldenor.voice.peiwan.json.FilteBean;
import com.daldenor.voice.peiwan.json.OrderCinfigBean;
import com.daldenor.voice.utils.BogoLocalUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 陪玩搜索项
 */
public class AccompanyFilterPopWindow extends PopupWindow implements View.OnClickListener {

    RecyclerView accompanyListFilterSoreRv;
    private Context context;
    private SelectItemListener selectItemListener;
    /**
     * These are new list objects holding the same beans, so selection flags set here also change
     * the caller's beans.
     */
    private List<OrderCinfigBean.FeaturesBean> featuresList;
    private List<OrderCinfigBean.ConsumptionBean> priceList;
    /**
     * Bounds of the chosen price range; they stay empty strings until a selected price bean is
     * found or a price is tapped.
     */
    private String max_price;
    private String min_price;
    /**
     * Decides whether the city goes into the result on confirm. It starts from the constructor
     * argument and flips on each tap of the location title.
     */
    private boolean isLocation;
    private PublishInformationAdapter classAdapter;
    private BogoLocalUtils mLocalUtils;
    private String gameId;

    public AccompanyFilterPopWindow(Context context, List<OrderCinfigBean.FeaturesBean> featuresList, List<OrderCinfigBean.ConsumptionBean> priceList, boolean isLocation) {
        super(context);
        this.featuresList = new ArrayList<>();
        this.priceList = new ArrayList<>();
        this.max_price = "";
        this.min_price = "";
        this.context = context;
        this.featuresList.addAll(featuresList);
        this.priceList.addAll(priceList);
        this.isLocation = isLocation;
        // Full width with content height. Focusable plus outside-touchable makes a tap outside
        // close the window through dismiss().
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        // Inflated with a null parent, so the root's XML layout params are ignored and the size
        // comes from the setters above.
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_accompany_filter_layout, null, false);
        setContentView(view);
        initView(view);
        initData();
        view.findViewById(R.id.popwin_supplier_list_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onClick(View view) {
        FilteBean filteBean;
        switch (view.getId()) {
            case R.id.filter_ralase_tv://重置
                // Reset sends all four fields empty and leaves the selection flags on the shared
                // beans untouched.
                filteBean = new FilteBean("", "", "", "");
                selectItemListener.onSelectItemListener(filteBean);
                dismiss();
                break;
            case R.id.filter_look_tv://确定
                String features_id = getSelectFeaturesData();
                String city = "";
                // The city is looked up under the key "city" of the location map only when the
                // toggle is on; otherwise an empty string is sent.
                if (isLocation) {
                    city = mLocalUtils.getLocation().get("city");
                }
                // The FilteBean constructor takes features, then max, then min, then city, so
                // max_price comes before min_price.
                filteBean = new FilteBean(features_id, max_price, min_price, city);
                selectItemListener.onSelectItemListener(filteBean);
                dismiss();
                break;
        }
    }

    /**
     * Location requests start as soon as the window is built. The change callback does nothing,
     * and confirm instead reads the city through mLocalUtils.getLocation().
     */
    private void initData() {
        mLocalUtils = new BogoLocalUtils();
        mLocalUtils.initAmap(context);
        mLocalUtils.setCallback(new BogoLocalUtils.BogoLocalUtilsCallback() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {

            }
        });
        mLocalUtils.startLocation(context, context.getString(R.string.recommend_video_premission));
    }

    private void initView(View contentView) {
        // The price grid and location toggle live in a footer of the feature list, so the whole
        // panel scrolls as one list.
        View footView = LayoutInflater.from(context).inflate(R.layout.dialog_accompany_filter_foot_layout, null, false);
        initFootView(footView);
        accompanyListFilterSoreRv = (RecyclerView) contentView.findViewById(R.id.publish_information_rv);
        accompanyListFilterSoreRv.setLayoutManager(new LinearLayoutManager(context));
        // getSelectFeaturesData reads this same featuresList, so confirm sees the beans in
        // whatever state this adapter leaves them.
        classAdapter = new PublishInformationAdapter(context, featuresList);
        classAdapter.addFooterView(footView);
        accompanyListFilterSoreRv.setAdapter(classAdapter);
        contentView.findViewById(R.id.filter_ralase_tv).setOnClickListener(this);
        contentView.findViewById(R.id.filter_look_tv).setOnClickListener(this);
    }

    private void initFootView(View footView) {
        RecyclerView priceRv = (RecyclerView) footView.findViewById(R.id.publish_information_foot_rv);
        priceRv.setLayoutManager(new GridLayoutManager(context, 4));
        PublishOrderPriceAdapter publishOrderPriceAdapter = new PublishOrderPriceAdapter(context, priceList);
        priceRv.setAdapter(publishOrderPriceAdapter);

        // Picks up a preselected price range. If several beans are flagged the last one wins, and
        // with none flagged the bounds stay empty.
        for (int i = 0; i < priceList.size(); i++) {
            if (priceList.get(i).isSelect()) {
                max_price = priceList.get(i).getMax_price();
                min_price = priceList.get(i).getMin_price();
            }
        }
        // A tap leaves exactly one price bean selected, copies its bounds into the fields and
        // redraws the grid. For example, tapping position 2 of four sets flag 2 and clears flags
        // 0, 1 and 3.
        publishOrderPriceAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < priceList.size(); i++) {
                if (i == position) {
                    max_price = priceList.get(i).getMax_price();
                    min_price = priceList.get(i).getMin_price();
                    priceList.get(i).setSelect(true);
                } else {
                    priceList.get(i).setSelect(false);
                }
            }
            publishOrderPriceAdapter.notifyDataSetChanged();
        });

        final TextView locationTitleTv = footView.findViewById(R.id.publish_information_location_title_tv);
        selectLocationTitle(locationTitleTv);

        // The tap only flips the flag and restyles the title; no location is fetched here.
        locationTitleTv.setOnClickListener(v -> {
            isLocation = !isLocation;
            selectLocationTitle(locationTitleTv);
        });
    }

    /**
     * Uses the same selected and unselected styling as the price chips, driven only by isLocation.
     */
    private void selectLocationTitle(TextView locationTitleTv) {
        if (isLocation) {
            locationTitleTv.setBackgroundResource(R.drawable.publish_gold_fifty_corners_bac);
            locationTitleTv.setTextColor(context.getResources().getColor(R.color.admin_app_color));
        } else {
            locationTitleTv.setBackgroundResource(R.drawable.publish_gray_fifty_corners_bac);
            locationTitleTv.setTextColor(Color.parseColor("#646464"));
        }
    }

    /**
     * Joins each feature group's select id with commas and no trailing comma. For example, groups
     * with ids "2", "5" and "7" give "2,5,7", and an empty list gives an empty string.
     */
    private String getSelectFeaturesData() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < featuresList.size(); i++) {
            if (i == featuresList.size() - 1) {
                sb.append(featuresList.get(i).getSelectId());
            } else {
                sb.append(featuresList.get(i).getSelectId());
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Every close route ends here, so the listener hears about the close before the window goes;
     * it must be set by then.
     */
    @Override
    public void dismiss() {
        selectItemListener.onDissmissListener();
        super.dismiss();
    }

    public void setSelectItemListener(SelectItemListener selectItemListener) {
        this.selectItemListener = selectItemListener;
    }

    /**
     * Positions whichever window is passed in, which need not be this one. On API 24 it computes
     * the y coordinate from the anchor's screen top plus its height plus yoff.
     */
    public void showAsDropDown(PopupWindow mPopupWindow, View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            // Android 7.0 places drop-downs wrongly, so position below the anchor explicitly
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            mPopupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xoff, location[1] + anchor.getHeight() + yoff);
        } else {
            mPopupWindow.showAsDropDown(anchor, xoff, yoff);
        }
    }

    /**
     * Results and close notices go through this callback. onDissmissListener fires on every
     * dismiss, including right after a confirm or reset result.
     */
    public interface SelectItemListener {
        void onSelectItemListener(FilteBean filteBean);

        void onDissmissListener();
    }
}
