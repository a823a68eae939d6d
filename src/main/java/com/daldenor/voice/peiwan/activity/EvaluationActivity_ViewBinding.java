/*
 * Looks up, by id in the given root, the eight views EvaluationActivity uses and stores them in
 * its fields, then clears those fields on unbind. No click listeners are attached here, because
 * the activity wires its top-bar buttons itself. The one-argument constructor uses the window's
 * decor view as the root.
 */
package com.daldenor.voice.peiwan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;
import com.daldenor.voice.widget.flower.EvaluationView;
import com.qmuiteam.qmui.widget.QMUITopBar;

/** @noinspection ALL*/
public class EvaluationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EvaluationActivity target;

  public EvaluationActivity_ViewBinding(EvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationActivity_ViewBinding(EvaluationActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws with the quoted description when the id is missing from the layout or the
    // view has another type, so after construction the activity holds no null views.
    target.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.qmui_top_bar, "field 'qmuiTopBar'", QMUITopBar.class);
    target.starNumEv = Utils.findRequiredViewAsType(source, R.id.evaluation_commit_star_num, "field 'starNumEv'", EvaluationView.class);
    target.gameNameTv = Utils.findRequiredViewAsType(source, R.id.item_my_order_game_name_tv, "field 'gameNameTv'", TextView.class);
    target.orderStateTv = Utils.findRequiredViewAsType(source, R.id.item_my_order_state_tv, "field 'orderStateTv'", TextView.class);
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.item_my_order_game_num_tv, "field 'orderNumTv'", TextView.class);
    target.gameTimeTv = Utils.findRequiredViewAsType(source, R.id.item_my_order_game_time_tv, "field 'gameTimeTv'", TextView.class);
    target.gemeImgIv = Utils.findRequiredViewAsType(source, R.id.item_my_order_game_img_iv, "field 'gemeImgIv'", ImageView.class);
    target.messageEt = Utils.findRequiredViewAsType(source, R.id.evaluation_commit_message_tv, "field 'messageEt'", EditText.class);
  }

  @Override
  public void unbind() {
    EvaluationActivity target = this.target;
    // Guards against a second unbind, since the next line sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qmuiTopBar = null;
    target.starNumEv = null;
    target.gameNameTv = null;
    target.orderStateTv = null;
    target.orderNumTv = null;
    target.gameTimeTv = null;
    target.gemeImgIv = null;
    target.messageEt = null;

    // The base binding's fields are cleared last, after this subclass's own fields.
    super.unbind();
  }
}
