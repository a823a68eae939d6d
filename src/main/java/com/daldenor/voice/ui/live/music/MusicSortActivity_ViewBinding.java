/*
 * Binds the sort screen's drag list and back button from a root view and sends back clicks to
 * onViewClicked. unbind clears both fields and the back listener.
 */
package com.daldenor.voice.ui.live.music;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;
import com.daldenor.voice.live.view.MusicDragListView;

public class MusicSortActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MusicSortActivity target;

  private View view7f0900ce;

  @UiThread
  public MusicSortActivity_ViewBinding(MusicSortActivity target) {
    // Searches from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MusicSortActivity_ViewBinding(final MusicSortActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mListView'", MusicDragListView.class);
    // Looked up once because the back view both fills a field and gets the click handler.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f0900ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MusicSortActivity target = this.target;
    // Unbinding twice throws instead of failing on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.back = null;

    view7f0900ce.setOnClickListener(null);
    view7f0900ce = null;

    super.unbind();
  }
}
