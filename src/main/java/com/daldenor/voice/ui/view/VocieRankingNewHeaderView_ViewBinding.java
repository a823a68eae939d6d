/*
 * Binds the views of a three-entry ranking header to fields of a VocieRankingNewHeaderView, and
 * releases them again. Construction stores the target and looks up every field by resource ID in a
 * source view; unbind clears the stored target and then every field. Each entry (second, first,
 * third, in lookup order) gets the same eight views: a row layout, an icon, a title text, a
 * gift-count text, three UserInfoLabelView labels and a gift image. Each instance can be unbound
 * once; a second unbind throws.
 */
package com.daldenor.voice.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnenor.common.level.UserInfoLabelView;
import com.daldenor.voice.R;

public class VocieRankingNewHeaderView_ViewBinding implements Unbinder {
  /**
   * The bound target. Unbind sets it to null, which is how a second unbind is detected.
   */
  private VocieRankingNewHeaderView target;

  /**
   * Uses the target itself as the tree to search, so the target must already contain every listed
   * ID (for example after its layout is inflated).
   */
  public VocieRankingNewHeaderView_ViewBinding(VocieRankingNewHeaderView target) {
    this(target, target);
  }

  public VocieRankingNewHeaderView_ViewBinding(VocieRankingNewHeaderView target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the ID is absent from source or the view
    // is not of the given class. One missing view therefore stops construction, and fields
    // assigned before that call keep their values.
    target.userInfoSecondLl = Utils.findRequiredViewAsType(source, R.id.user_info_second_ll, "field 'userInfoSecondLl'", LinearLayout.class);
    target.iconSecond = Utils.findRequiredViewAsType(source, R.id.rk_icon_second, "field 'iconSecond'", ImageView.class);
    target.secondTitleTv = Utils.findRequiredViewAsType(source, R.id.second_user_title_tv, "field 'secondTitleTv'", TextView.class);
    target.giftNumSecondTv = Utils.findRequiredViewAsType(source, R.id.second_gift_num_tv, "field 'giftNumSecondTv'", TextView.class);
    target.sexSecondView = Utils.findRequiredViewAsType(source, R.id.second_sex_label_view, "field 'sexSecondView'", UserInfoLabelView.class);
    target.secondAccompanyLevelUlv = Utils.findRequiredViewAsType(source, R.id.second_accompany_level_label_view, "field 'secondAccompanyLevelUlv'", UserInfoLabelView.class);
    target.secondUserLevelUlv = Utils.findRequiredViewAsType(source, R.id.second_user_level_label_view, "field 'secondUserLevelUlv'", UserInfoLabelView.class);
    target.giftRightSecondIv = Utils.findRequiredViewAsType(source, R.id.second_gift_icon_iv, "field 'giftRightSecondIv'", ImageView.class);
    // The first-place views are looked up after the second-place ones. This order only decides
    // which missing ID is reported first.
    target.userInfoFirstLl = Utils.findRequiredViewAsType(source, R.id.user_info_first_ll, "field 'userInfoFirstLl'", LinearLayout.class);
    target.iconFirst = Utils.findRequiredViewAsType(source, R.id.rk_icon_first, "field 'iconFirst'", ImageView.class);
    target.firstTitleTv = Utils.findRequiredViewAsType(source, R.id.first_user_title_tv, "field 'firstTitleTv'", TextView.class);
    target.giftNumFirstTv = Utils.findRequiredViewAsType(source, R.id.first_gift_num_tv, "field 'giftNumFirstTv'", TextView.class);
    target.sexFirstView = Utils.findRequiredViewAsType(source, R.id.first_sex_label_view, "field 'sexFirstView'", UserInfoLabelView.class);
    target.firstAccompanyLevelUlv = Utils.findRequiredViewAsType(source, R.id.first_accompany_level_label_view, "field 'firstAccompanyLevelUlv'", UserInfoLabelView.class);
    target.firstUserLevelUlv = Utils.findRequiredViewAsType(source, R.id.first_user_level_label_view, "field 'firstUserLevelUlv'", UserInfoLabelView.class);
    target.giftRightFirstIv = Utils.findRequiredViewAsType(source, R.id.first_gift_icon_iv, "field 'giftRightFirstIv'", ImageView.class);
    // The third entry repeats the same eight lookups with third-prefixed IDs. The field names and
    // IDs must stay paired per position or views land in the wrong slot.
    target.userInfoThirdLl = Utils.findRequiredViewAsType(source, R.id.user_info_third_ll, "field 'userInfoThirdLl'", LinearLayout.class);
    target.iconThird = Utils.findRequiredViewAsType(source, R.id.rk_icon_third, "field 'iconThird'", ImageView.class);
    target.thirdTitleTv = Utils.findRequiredViewAsType(source, R.id.third_user_title_tv, "field 'thirdTitleTv'", TextView.class);
    target.giftNumThirdTv = Utils.findRequiredViewAsType(source, R.id.third_gift_num_tv, "field 'giftNumThirdTv'", TextView.class);
    target.sexThirdView = Utils.findRequiredViewAsType(source, R.id.third_sex_label_view, "field 'sexThirdView'", UserInfoLabelView.class);
    target.thirdAccompanyLevelUlv = Utils.findRequiredViewAsType(source, R.id.third_accompany_level_label_view, "field 'thirdAccompanyLevelUlv'", UserInfoLabelView.class);
    target.thirdUserLevelUlv = Utils.findRequiredViewAsType(source, R.id.third_user_level_label_view, "field 'thirdUserLevelUlv'", UserInfoLabelView.class);
    target.giftRightThirdIv = Utils.findRequiredViewAsType(source, R.id.third_gift_icon_iv, "field 'giftRightThirdIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local so the binding's own reference can be cleared before the
    // target's fields are.
    VocieRankingNewHeaderView target = this.target;
    // A repeated unbind finds null here and throws rather than clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, every view field read on the target returns null, so code touching these
    // views must run before unbind.
    target.userInfoSecondLl = null;
    target.iconSecond = null;
    target.secondTitleTv = null;
    target.giftNumSecondTv = null;
    target.sexSecondView = null;
    target.secondAccompanyLevelUlv = null;
    target.secondUserLevelUlv = null;
    target.giftRightSecondIv = null;
    target.userInfoFirstLl = null;
    target.iconFirst = null;
    target.firstTitleTv = null;
    target.giftNumFirstTv = null;
    target.sexFirstView = null;
    target.firstAccompanyLevelUlv = null;
    target.firstUserLevelUlv = null;
    target.giftRightFirstIv = null;
    target.userInfoThirdLl = null;
    target.iconThird = null;
    target.thirdTitleTv = null;
    target.giftNumThirdTv = null;
    target.sexThirdView = null;
    target.thirdAccompanyLevelUlv = null;
    target.thirdUserLevelUlv = null;
    target.giftRightThirdIv = null;
  }
}
