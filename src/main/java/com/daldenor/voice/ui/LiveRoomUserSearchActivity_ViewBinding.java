/*
 * Wires the search activity's edit text, back image and list to their views by id, and routes
 * back-image clicks to onViewClicked. unbind clears those fields and the click listener. It throws
 * if called a second time because the target has already been set to null.
 */
package com.daldenor.voice.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;

public class LiveRoomUserSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LiveRoomUserSearchActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view after the activity's
   * backIv field has been cleared.
   */
  private View backIvView;

  public LiveRoomUserSearchActivity_ViewBinding(LiveRoomUserSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveRoomUserSearchActivity_ViewBinding(final LiveRoomUserSearchActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.liveroom_search_back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.liveroom_search_back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // The library's debouncing listener ignores further clicks until the main thread has handled
    // its next message. As a result, a quick double tap calls onViewClicked, and so finish, only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dynamicRv = Utils.findRequiredViewAsType(source, R.id.dynamic_rv, "field 'dynamicRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LiveRoomUserSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEt = null;
    target.backIv = null;
    target.dynamicRv = null;

    // Removing the listener drops its reference to the activity along with the view reference.
    backIvView.setOnClickListener(null);
    backIvView = null;

    super.unbind();
  }
}
