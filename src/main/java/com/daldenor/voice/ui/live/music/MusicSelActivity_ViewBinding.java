/*
 * Connects MusicSelActivity to its layout. The constructor looks up each required view by id,
 * stores it in the matching activity field, and wires the back button to the activity's onClick.
 * unbind reverses this by clearing the fields and the listener, and may be called only once.
 */
package com.daldenor.voice.ui.live.music;

import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;

public class MusicSelActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MusicSelActivity target;

  private View backView;

  public MusicSelActivity_ViewBinding(MusicSelActivity target) {
    // With no root given, views are looked up from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MusicSelActivity_ViewBinding(final MusicSelActivity target, View source) {
    super(target, source);

    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
    target.mViewMusicControl = Utils.findRequiredViewAsType(source, R.id.view_music_control, "field 'mViewMusicControl'", MusicControlView.class);
    target.tab1 = Utils.findRequiredViewAsType(source, R.id.tab1, "field 'tab1'", TabLayout.class);
    target.ed_music = Utils.findRequiredViewAsType(source, R.id.ed_music, "field 'ed_music'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // The debouncing listener ignores a further tap that arrives before the previous one has been
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MusicSelActivity target = this.target;
    // A second unbind fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.bg = null;
    target.mViewMusicControl = null;
    target.tab1 = null;
    target.ed_music = null;

    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
