/*
 * Sets and clears the recommendRv field of a ChatRoomRecommendView, following the ButterKnife
 * binder pattern. Constructing it looks up the RecyclerView by id, and unbind nulls the field and
 * drops the target, so a second unbind throws.
 */
package com.daldenor.voice.widget;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

public class ChatRoomRecommendView_ViewBinding implements Unbinder {
  private ChatRoomRecommendView target;

  @UiThread
  public ChatRoomRecommendView_ViewBinding(ChatRoomRecommendView target) {
    // The view itself serves as the source for the id lookup.
    this(target, target);
  }

  @UiThread
  public ChatRoomRecommendView_ViewBinding(ChatRoomRecommendView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView, and
    // the message names the field.
    target.recommendRv = Utils.findRequiredViewAsType(source, R.id.recommend_view_rv, "field 'recommendRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChatRoomRecommendView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommendRv = null;
  }
}
