/*
 * Wires OccupationActivity's views. It assigns the back image, the title, the save text and the
 * list view to the activity's fields. The back image and the save text each get a debouncing
 * listener that calls onViewClicked, which tells them apart by id. unbind clears those fields and
 * listeners and rejects a second call.
 */
package com.daldenor.voice.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;

public class OccupationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OccupationActivity target;

  private View returnimView;

  private View preservationView;

  public OccupationActivity_ViewBinding(OccupationActivity target) {
    // The one-argument form searches the activity's decor view for every id.
    this(target, target.getWindow().getDecorView());
  }

  public OccupationActivity_ViewBinding(final OccupationActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The back image is found once and used both for its field and for the click listener; the
    // save text below follows the same pattern.
    view = Utils.findRequiredView(source, R.id.returnim, "field 'returnim' and method 'onViewClicked'");
    target.returnim = Utils.castView(view, R.id.returnim, "field 'returnim'", ImageView.class);
    returnimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titlename = Utils.findRequiredViewAsType(source, R.id.titlename, "field 'titlename'", TextView.class);
    view = Utils.findRequiredView(source, R.id.preservation, "field 'preservation' and method 'onViewClicked'");
    target.preservation = Utils.castView(view, R.id.preservation, "field 'preservation'", TextView.class);
    preservationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.occupationRv = Utils.findRequiredViewAsType(source, R.id.occupation_rv, "field 'occupationRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Kept in a local so the fields can still be cleared after this.target is set to null, which
    // also marks the binding as released.
    OccupationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnim = null;
    target.titlename = null;
    target.preservation = null;
    target.occupationRv = null;

    returnimView.setOnClickListener(null);
    returnimView = null;
    preservationView.setOnClickListener(null);
    preservationView = null;

    super.unbind();
  }
}
