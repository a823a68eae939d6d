/*
 * Shows a dialog for the random one-to-one match filter, where the user picks sex, same-city or no
 * address filter, and a price range. init loads the saved filter from LiveSettingData, clamps its
 * prices to the configured screening bounds, and builds the two tag rows and the range bar from
 * those values. The tag and range listeners write into the sex, address, minPrice and maxPrice
 * fields. Nothing is stored until the OK button calls save() and then dismisses the dialog.
 */
package com.daldenor.voice.oto.dialog;

import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.ixnenor.common.dialog.BGDialogBase;
import com.http.okhttp.base.ConfigModel;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.daldenor.voice.R;
import com.daldenor.voice.manage.LiveSettingData;
import com.daldenor.voice.modle.LiveSettingModel;
import com.daldenor.voice.modle.OtoFilterModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class Random1v1FilterDialog extends BGDialogBase {
    private TagAdapter tabSexAdapter;
    private TagAdapter tabAddressAdapter;
    TagFlowLayout tabSex;
    TagFlowLayout tabAddress;
    RangeSeekBar priceRange;
    /**
     * Selected sex: 1 or 2 from the sex tags, or 0 when no sex tag is selected.
     */
    private int sex = 0;
    /**
     * Selected address: 0 for the no-filter tag, 1 for the same-city tag; clearing a tag also
     * leaves 0.
     */
    private int address = 0;
    /**
     * Price bounds are loaded from the saved filter, clamped in init, and then replaced by the
     * range listener with whole numbers.
     */
    private int minPrice;
    private int maxPrice;

    private LiveSettingModel liveSettingModel;
    private OtoFilterModel otoFilterModel;

    private Activity activity;

    public Random1v1FilterDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_random_filter);

        TextView priceMaxTv = (TextView) findViewById(R.id.money_max_tv);
        priceMaxTv.setText(getStringStr(R.string.pay_s) + "(" + ConfigModel.getInitData().getCurrency_name() + getStringStr(R.string.minute_unit));

        liveSettingModel = LiveSettingData.getInstance().getLiveSettingData();
        otoFilterModel = liveSettingModel.getOtoFilterModel();
        // A missing saved filter falls back to a new model, so save() has a model to write into.
        if (otoFilterModel == null) {
            otoFilterModel = new OtoFilterModel();
        }

        // These fields are read before initSexTag and initAddressTag run, because both preselect
        // tags from sex and address.
        sex = otoFilterModel.getRandom_sex();
        address = otoFilterModel.getRandom_address();
        minPrice = otoFilterModel.getRandom_minPrice();
        maxPrice = otoFilterModel.getRandom_maxPrice();
        tabSex = (TagFlowLayout) findViewById(R.id.tab_sex);
        tabAddress = (TagFlowLayout) findViewById(R.id.tab_address);
        priceRange = (RangeSeekBar) findViewById(R.id.price_range);
        padding(0, 0, 0, 0);
        setCanceledOnTouchOutside(true);


        initSexTag();
        initAddressTag();
        int initMinPrice = ConfigModel.getInitData().getScreening_minimum_price();
        int initMaxPrice = ConfigModel.getInitData().getScreening_maximum_price();
        // Saved prices are clamped to the configured bounds, and a max of 0 counts as unset and
        // takes the upper bound. With bounds 10 to 100, saved 0 and 0 become 10 and 100, and saved
        // 50 and 200 become 50 and 100.
        if (minPrice < initMinPrice) {
            minPrice = initMinPrice;
        }
        if (maxPrice > initMaxPrice) {
            maxPrice = initMaxPrice;
        } else if (maxPrice == 0) {
            maxPrice = initMaxPrice;
        }
        // The bar spans the configured bounds, and its thumbs start at the clamped pair.
        priceRange.setRange(initMinPrice, initMaxPrice);
        priceRange.setProgress(minPrice, maxPrice);
        priceRange.setIndicatorTextDecimalFormat("0");
        priceRange.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                // The cast truncates, so a thumb at 35.7 stores 35.
                minPrice = (int) min;
                maxPrice = (int) max;
                LogUtils.d("price min " + minPrice + "   max  " + maxPrice);
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }
        });

        // save() is only reached from this button, so dismissing the dialog by an outside touch
        // leaves the stored filter as it was.
        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
                dismiss();
            }
        });
    }

    /**
     * Copies the four selections into the filter model, attaches the model to the live settings,
     * and hands those settings to LiveSettingData.refreshUserConfig.
     */
    private void save() {
        otoFilterModel.setRandom_address(address);
        otoFilterModel.setRandom_sex(sex);
        otoFilterModel.setRandom_minPrice(minPrice);
        otoFilterModel.setRandom_maxPrice(maxPrice);

        liveSettingModel.setOtoFilterModel(otoFilterModel);
        LiveSettingData.refreshUserConfig(liveSettingModel);
    }


    private void initAddressTag() {
        // Each address tag's position equals its value (0 no filter, 1 same city), so
        // setSelectedList(address) below marks the matching tag.
        Integer[] dataValues = new Integer[2];
        dataValues[0] = 0;
        dataValues[1] = 1;
        tabAddressAdapter = new TagAdapter<Integer>(dataValues) {

            @Override
            public View getView(FlowLayout parent, int position, Integer o) {
                TextView tx = (TextView) LayoutInflater.from(activity).inflate(R.layout.view_filter_unselect_tag, tabAddress, false);
                tx.setText(dataValues[position] == 0 ? getStringStr(R.string.un_filter) : getStringStr(R.string.same_city));
                tx.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tx.setBackgroundResource(R.drawable.selector_fliter_tag);
                return tx;
            }
        };
        tabAddress.setAdapter(tabAddressAdapter);
        tabAddress.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The value is kept only if the tapped tag is in the selected list. Selecting same
                // city gives 1, and tapping it off gives 0.
                address = tabAddress.getSelectedList().contains(position) ? dataValues[position] : 0;
                return true;
            }
        });
        tabAddressAdapter.setSelectedList(address);
    }

    private void initSexTag() {
        // Values 1 and 2 sit at positions 0 and 1, so a stored sex maps to position sex - 1; for
        // example, sex 2 preselects the second tag.
        Integer[] dataValues = new Integer[2];
        dataValues[0] = 1;
        dataValues[1] = 2;
        tabSexAdapter = new TagAdapter<Integer>(dataValues) {

            @Override
            public View getView(FlowLayout parent, int position, Integer o) {
                TextView tx = (TextView) LayoutInflater.from(activity).inflate(R.layout.view_filter_unselect_tag, tabSex, false);
                tx.setText(dataValues[position] == 1 ? getStringStr(R.string.man) : getStringStr(R.string.woman));
                tx.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tx.setBackgroundResource(R.drawable.selector_fliter_tag);
                return tx;
            }
        };
        tabSex.setAdapter(tabSexAdapter);
        tabSex.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tapping a selected sex tag off stores 0, meaning no sex filter.
                sex = tabSex.getSelectedList().contains(position) ? dataValues[position] : 0;
                return true;
            }
        });
        // Sex 0 means no filter, so no sex tag is preselected.
        if (sex > 0) {
            tabSexAdapter.setSelectedList(sex - 1);
        }
    }

    private void requestList() {
    }

}
