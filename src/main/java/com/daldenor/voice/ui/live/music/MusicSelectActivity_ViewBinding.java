/*
 * Wires a MusicSelectActivity's views and click handlers from a root view, and unbind undoes that
 * wiring. The constructor looks up each required view by id and stores four of them in the
 * activity's fields. Clicks on ok, back and ll_int_music all go to the activity's single onClick,
 * so onClick must tell them apart by view id. The three clickable views are also kept here so that
 * unbind can clear their listeners.
 */
package com.daldenor.voice.ui.live.music;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;
import com.daldenor.voice.widget.SlideRecyclerView;

public class MusicSelectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MusicSelectActivity target;

  private View view7f0900ce;

  private View view7f090552;

  private View view7f090686;

  @UiThread
  public MusicSelectActivity_ViewBinding(MusicSelectActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MusicSelectActivity_ViewBinding(final MusicSelectActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
    target.ed_music = Utils.findRequiredViewAsType(source, R.id.ed_music, "field 'ed_music'", EditText.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", SlideRecyclerView.class);
    // The ok view both fills a field and gets a click handler, so it is looked up once here and
    // then cast to ImageView.
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", ImageView.class);
    view7f090686 = view;
    // DebouncingOnClickListener drops a click that comes too soon after another one, then forwards
    // the click to doClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0900ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_int_music, "method 'onClick'");
    view7f090552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MusicSelectActivity target = this.target;
    // A second unbind throws here instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bg = null;
    target.ed_music = null;
    target.recy = null;
    target.ok = null;

    view7f090686.setOnClickListener(null);
    view7f090686 = null;
    view7f0900ce.setOnClickListener(null);
    view7f0900ce = null;
    view7f090552.setOnClickListener(null);
    view7f090552 = null;

    super.unbind();
  }
}
