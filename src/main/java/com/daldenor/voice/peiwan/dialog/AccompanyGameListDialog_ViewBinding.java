/*
 * ButterKnife binding for AccompanyGameListDialog: finds more_games_rv in the given view and
 * assigns it to moreGamesRv, and unbind clears that field. A second unbind throws
 * IllegalStateException because the first one nulls the target.
 */
package com.daldenor.voice.peiwan.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

public class AccompanyGameListDialog_ViewBinding implements Unbinder {
  private AccompanyGameListDialog target;

  public AccompanyGameListDialog_ViewBinding(AccompanyGameListDialog target) {
    // Looks views up in the dialog's decor view, so the content view must already be set, as init
    // does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public AccompanyGameListDialog_ViewBinding(AccompanyGameListDialog target, View source) {
    this.target = target;

    target.moreGamesRv = Utils.findRequiredViewAsType(source, R.id.more_games_rv, "field 'moreGamesRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AccompanyGameListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreGamesRv = null;
  }
}
