/*
 * Edits the one-to-one match filter: sex, city, age range, price range and body-shape tags.
 * initView loads the saved filter model from LiveSettingData, or a fresh one if none is saved, and
 * copies its values into fields. It then builds the tag layouts and range bars, whose listeners
 * rewrite those fields as the user changes them. The sex and address fields must be loaded before
 * the tag set-up methods run, because those methods preselect tags from them. Tapping ok writes
 * the fields back into the shared settings model and returns them as result extras. Tapping close
 * finishes without setting a result.
 */
package com.daldenor.voice.oto.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.bean.VisualizelTag;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.manage.LiveSettingData;
import com.daldenor.voice.modle.LiveSettingModel;
import com.daldenor.voice.modle.OtoFilterModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FilterActivity extends BaseActivity {

  /**
   * Keys for the extras that the ok button puts on the result intent.
   */
  public static final String SEX = "sex";
  public static final String ADDRESS = "address";
  public static final String MINAGE = "minAge";
  public static final String MAXAGE = "maxAge";
  public static final String MINPRICE = "minPrice";
  public static final String MAXPRICE = "maxPrice";
  public static final String VISUALIZEL = "visualizel";
  @BindView(R.id.price_range)
  RangeSeekBar priceRange;
  @BindView(R.id.tab_sex)
  TagFlowLayout tabSex;
  @BindView(R.id.tab_address)
  TagFlowLayout tabAddress;
  @BindView(R.id.age_range)
  RangeSeekBar ageRange;
  @BindView(R.id.tab_visualize)
  TagFlowLayout tabVisualize;  //形体标签

  /**
   * A sex value of 0 means no filter; 1 and 2 are the values of the two sex tags.
   */
  private int sex = 0;
  private int address = 0;
  private int minAge;
  private int maxAge;
  private TagAdapter tabSexAdapter;
  private TagAdapter tabAddressAdapter;
  private int minPrice;
  private int maxPrice;
  private LiveSettingModel liveSettingModel;
  private OtoFilterModel otoFilterModel;
  private List<VisualizelTag> visualize_table = new ArrayList<>();  //形体标签数据

  private TagAdapter tabVisualizeAdapter;
  /**
   * Comma-joined names of the selected body-shape tags. An empty string means no body-shape
   * filter.
   */
  private String visualizel = "";

  @Override
  protected int getLayoutRes() {
    return R.layout.activity_filter;
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void initSet() {

  }

  @Override
  protected Context getNowContext() {
    return this;
  }

  @Override
  protected void initView() {
    liveSettingModel = LiveSettingData.getInstance().getLiveSettingData();
    otoFilterModel = liveSettingModel.getOtoFilterModel();
    // Without a saved filter, the new model's values go through the same clamping below, so a max
    // price of 0 becomes the configured maximum.
    if (otoFilterModel == null) {
      otoFilterModel = new OtoFilterModel();
    }

    minPrice = otoFilterModel.getMinPrice();
    maxPrice = otoFilterModel.getMaxPrice();
    minAge = otoFilterModel.getMinAge();
    maxAge = otoFilterModel.getMaxAge();
    sex = otoFilterModel.getSex();
    address = otoFilterModel.getAddress();
    visualizel = otoFilterModel.getVisualizel();

    initSexTag();
    initAddressTag();
    initVisualizeTag();
    // The configured bounds limit both the saved price values and the bar's range.
    int minPriceInit = ConfigModel.getInitData().getScreening_minimum_price();
    int maxPriceInit = ConfigModel.getInitData().getScreening_maximum_price();

    // Saved prices are pulled inside the configured bounds, and a max of 0 counts as unset. For
    // example, with bounds 10 to 300, a saved 0 to 500 becomes 10 to 300, and a saved 20 to 0
    // becomes 20 to 300.
    if (minPrice < minPriceInit) {
      minPrice = minPriceInit;
    }

    if (maxPrice > maxPriceInit) {
      maxPrice = maxPriceInit;
    } else if (maxPrice == 0) {
      maxPrice = maxPriceInit;
    }
    // The range is set before the progress, so the thumbs are placed on the configured scale.
    priceRange.setRange(minPriceInit, maxPriceInit);
    priceRange.setProgress(minPrice, maxPrice);
    priceRange.setIndicatorTextDecimalFormat("0");
    priceRange.setOnRangeChangedListener(new OnRangeChangedListener() {
      @Override
      public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
        // The bar reports floats. Casting truncates them, and the "0" indicator format shows the
        // same whole numbers.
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

    // A max age of 0 counts as unset and anything above 100 is capped, so the age bar opens at its
    // full 0 to 100 span when nothing was saved.
    if (maxAge > 100 || maxAge == 0) {
      maxAge = 100;
    }
      ageRange.setRange(0, 100);
      ageRange.setProgress(minAge, maxAge);

    ageRange.setIndicatorTextDecimalFormat("0");
    ageRange.setOnRangeChangedListener(new OnRangeChangedListener() {
      @Override
      public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
        minAge = (int) min;
        maxAge = (int) max;
        LogUtils.d(" age  min " + minAge + "   max  " + maxAge);
      }

      @Override
      public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

      }

      @Override
      public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

      }
    });


  }

  private void initSexTag() {
    // The values 1 and 2 sit at positions 0 and 1, so a sex value maps to position sex - 1. For
    // example, a saved sex of 2 preselects position 1.
    Integer[] sexList = new Integer[]{1, 2};
    tabSexAdapter = new TagAdapter(sexList) {
      @Override
      public View getView(FlowLayout parent, int position, Object o) {
        TextView tv = (TextView) LayoutInflater.from(getNowContext()).inflate(R.layout.view_filter_unselect_tag, tabSex, false);
        tv.setText(sexList[position] == 1 ? getString(R.string.man_one) : getString(R.string.woman_one));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setBackgroundResource(R.drawable.selector_fliter_tag);
        return tv;
      }
    };

    tabSex.setAdapter(tabSexAdapter);
    tabSex.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
      @Override
      public boolean onTagClick(View view, int position, FlowLayout parent) {
        // The selection is read at the moment the listener runs. A tag that ends up selected sets
        // sex to its value, and a deselected tag resets sex to 0.
        sex = tabSex.getSelectedList().contains(position) ? sexList[position] : 0;
        return true;
      }
    });
    if (sex > 0) {
      tabSexAdapter.setSelectedList(sex - 1);
    }
  }

  private void initAddressTag() {
    // Each address value equals its position, so the saved address can be passed directly to
    // setSelectedList. Value 0 is labelled as no filter.
    Integer[] addressList = new Integer[]{0, 1};
    tabAddressAdapter = new TagAdapter(addressList) {
      @Override
      public View getView(FlowLayout parent, int position, Object o) {
        TextView tv = (TextView) LayoutInflater.from(getNowContext()).inflate(R.layout.view_filter_unselect_tag, tabAddress, false);
        tv.setText(addressList[position] == 0 ? getString(R.string.un_filter) : getString(R.string.same_city));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setBackgroundResource(R.drawable.selector_fliter_tag);
        return tv;
      }
    };
    tabAddress.setAdapter(tabAddressAdapter);
    tabAddress.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
      @Override
      public boolean onTagClick(View view, int position, FlowLayout parent) {
        // Deselecting either tag gives 0, the same value as picking the no-filter tag.
        address = tabAddress.getSelectedList().contains(position) ? addressList[position] : 0;
        return true;
      }
    });

    tabAddressAdapter.setSelectedList(address);
  }

  private void initVisualizeTag() {
    // A no-filter entry with id "-1" always sits at index 0, so the configured tags start at index
    // 1.
    VisualizelTag bean = new VisualizelTag();
    bean.setId("-1");
    bean.setVisualize_name(getString(R.string.un_filter));
    visualize_table.add(bean);

    visualize_table.addAll(ConfigModel.getInitData().getVisualize_table());

    List<Integer> integerList = new ArrayList<>();
    // Saved names are matched against tag names to rebuild the selected positions. For example,
    // the saved string "A,C" against [none, A, B, C] gives positions 1 and 3. Names with no match
    // are skipped, and if none match, position 0 is preselected further down.
    if (TextUtils.isEmpty(otoFilterModel.getVisualizel())) {
      integerList.add(0);
    } else {
      String[] split = otoFilterModel.getVisualizel().split(",");
      for (int i = 0; i < visualize_table.size(); i++) {
        for (String s : split) {
          if (s.equals(visualize_table.get(i).getVisualize_name())) {
            integerList.add(i);
          }
        }
      }
    }

    tabVisualizeAdapter = new TagAdapter<VisualizelTag>(visualize_table) {
      @Override
      public View getView(FlowLayout parent, int position, VisualizelTag visualizelTag) {
        TextView tv = (TextView) LayoutInflater.from(getNowContext()).inflate(R.layout.view_filter_unselect_tag, tabVisualize, false);
        tv.setText(visualize_table.get(position).getVisualize_name());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setBackgroundResource(R.drawable.selector_fliter_tag);
        return tv;
      }
    };

    tabVisualize.setAdapter(tabVisualizeAdapter);
    tabVisualize.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
      @Override
      public boolean onTagClick(View view, int position, FlowLayout parent) {
        // Choosing the no-filter tag clears both the visual selection and the name string.
        if (position == 0) {
          tabVisualizeAdapter.setSelectedList(0);
          visualizel = "";
        } else {
          // The first tag replaces the selection. Later tags add their name to the string, or remove
          // it if it is already there, without calling setSelectedList.
          if (TextUtils.isEmpty(visualizel)) {
            tabVisualizeAdapter.setSelectedList(position);
            visualizel = visualize_table.get(position).getVisualize_name();
          } else {
            String name = visualize_table.get(position).getVisualize_name();
            List<String> names = new ArrayList<>(Arrays.asList(visualizel.split(",")));
            // Tapping a tag toggles its name. For example, with "A,B", tapping B gives "A" and
            // tapping C gives "A,B,C".
            if (!names.remove(name)) {
              names.add(name);
            }
            visualizel = TextUtils.join(",", names);
          }
        }
        return true;
      }
    });

    if (integerList.size() > 0) {
      // The positions are copied into an int array because setSelectedList takes int varargs.
      int[] resultInt = new int[integerList.size()];
      for (int i = 0; i < integerList.size(); i++) {
        resultInt[i] = integerList.get(i);
      }
      tabVisualizeAdapter.setSelectedList(resultInt);
    } else {
      tabVisualizeAdapter.setSelectedList(0);
    }
  }


  /**
   * close finishes without calling setResult, so the caller receives a cancelled result and the
   * stored filter stays unchanged.
   */
  @OnClick({R.id.close, R.id.ok})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.close:
        finish();
        break;
      case R.id.ok:
        // The filter is saved before the result is built, so the stored settings and the returned
        // extras carry the same values.
        save();
        Intent intent = new Intent();
        intent.putExtra(SEX, sex);
        intent.putExtra(ADDRESS, address);
        intent.putExtra(MINAGE, minAge);
        intent.putExtra(MAXAGE, maxAge);
        intent.putExtra(MINPRICE, minPrice);
        intent.putExtra(MAXPRICE, maxPrice);
        intent.putExtra(VISUALIZEL, visualizel);
        setResult(RESULT_OK, intent);
        finish();
        break;
    }
  }

  /**
   * Copies every filter field into the model, attaches it to the shared live settings model and
   * passes that model to LiveSettingData.refreshUserConfig.
   */
  private void save() {
    otoFilterModel.setAddress(address);
    otoFilterModel.setSex(sex);
    otoFilterModel.setMinAge(minAge);
    otoFilterModel.setMaxAge(maxAge);
    otoFilterModel.setMinPrice(minPrice);
    otoFilterModel.setMaxPrice(maxPrice);
    otoFilterModel.setVisualizel(visualizel);
    liveSettingModel.setOtoFilterModel(otoFilterModel);
    LiveSettingData.refreshUserConfig(liveSettingModel);
  }

  @Override
  protected void initPlayerDisplayData() {

  }

  @Override
  protected void onUserLeaveChatRoom(String msg) {

  }
}
