/*
 * Binds the activity's video_chat_small FrameLayout from the view tree on construction and clears
 * it on unbind, on top of the base activity binding.
 */
package com.daldenor.voice.videoline.beautty;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;

public class CuckooSettingBeautyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CuckooSettingBeautyActivity target;

  public CuckooSettingBeautyActivity_ViewBinding(CuckooSettingBeautyActivity target) {
    // Without an explicit source view, the window's decor view is the root searched for the bound
    // views.
    this(target, target.getWindow().getDecorView());
  }

  public CuckooSettingBeautyActivity_ViewBinding(CuckooSettingBeautyActivity target, View source) {
    super(target, source);

    this.target = target;

    target.video_chat_small = Utils.findRequiredViewAsType(source, R.id.video_chat_small, "field 'video_chat_small'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CuckooSettingBeautyActivity target = this.target;
    // A second unbind call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video_chat_small = null;

    super.unbind();
  }
}
