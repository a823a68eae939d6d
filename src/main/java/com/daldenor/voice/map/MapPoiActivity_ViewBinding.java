/*
 * Binds MapPoiActivity's annotated fields to views under the given root and routes clicks from the
 * back area, cancel and confirm views to its onClick. The one-argument constructor uses the
 * activity's window decor view as that root. The three click views are kept in fields so unbind
 * can detach their listeners. unbind then clears the activity's view fields and the base bindings,
 * and a second call throws IllegalStateException.
 */
package com.daldenor.voice.map;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;

public class MapPoiActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MapPoiActivity target;

  private View view7f0905af;

  private View view7f09014a;

  private View view7f09018f;

  public MapPoiActivity_ViewBinding(MapPoiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapPoiActivity_ViewBinding(final MapPoiActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails with the quoted field name in the message if the id is missing or the view has another
    // type.
    target.searchPoiEt = Utils.findRequiredViewAsType(source, R.id.et_key_word, "field 'searchPoiEt'", EditText.class);
    target.nearLocationRv = Utils.findRequiredViewAsType(source, R.id.map_poi_rv, "field 'nearLocationRv'", RecyclerView.class);
    target.poiLl = Utils.findRequiredViewAsType(source, R.id.bottom_poi_ll, "field 'poiLl'", LinearLayout.class);
    target.editLl = Utils.findRequiredViewAsType(source, R.id.map_poi_edit_ll, "field 'editLl'", RelativeLayout.class);
    target.mapViewRl = Utils.findRequiredViewAsType(source, R.id.map_view_rl, "field 'mapViewRl'", RelativeLayout.class);
    View view;
    // The back view both fills the backRl field and receives a click listener.
    view = Utils.findRequiredView(source, R.id.map_poi_back_ll, "field 'backRl' and method 'onClick'");
    target.backRl = Utils.castView(view, R.id.map_poi_back_ll, "field 'backRl'", RelativeLayout.class);
    view7f0905af = view;
    // DebouncingOnClickListener drops a repeat click that arrives right after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onClick'");
    view7f09014a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cinfim_tv, "method 'onClick'");
    view7f09018f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MapPoiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchPoiEt = null;
    target.nearLocationRv = null;
    target.poiLl = null;
    target.editLl = null;
    target.mapViewRl = null;
    target.backRl = null;

    // Removing the listeners stops these views from calling into the activity after unbinding.
    view7f0905af.setOnClickListener(null);
    view7f0905af = null;
    view7f09014a.setOnClickListener(null);
    view7f09014a = null;
    view7f09018f.setOnClickListener(null);
    view7f09018f = null;

    super.unbind();
  }
}
