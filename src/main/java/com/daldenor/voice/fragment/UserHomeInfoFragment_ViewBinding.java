/*
 * Connects each of UserHomeInfoFragment's eight annotated views to the inflated layout by ID. The
 * constructor assigns them and unbind sets them back to null, so the fragment must not touch those
 * fields after unbinding. Utils.findRequiredViewAsType fails when an ID is missing or has the
 * wrong type, so the layout must contain all eight views.
 */
package com.daldenor.voice.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

public class UserHomeInfoFragment_ViewBinding implements Unbinder {
  private UserHomeInfoFragment target;


  public UserHomeInfoFragment_ViewBinding(UserHomeInfoFragment target, View source) {
    this.target = target;

    // Each lookup's message string names the field, so a missing or mistyped view is reported
    // under its field name.
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.llSign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tvConstellation'", TextView.class);
    target.llConstellation = Utils.findRequiredViewAsType(source, R.id.ll_constellation, "field 'llConstellation'", LinearLayout.class);
    target.rvAuth = Utils.findRequiredViewAsType(source, R.id.rv_auth, "field 'rvAuth'", RecyclerView.class);
    target.llFriendRequest = Utils.findRequiredViewAsType(source, R.id.ll_friend_request, "field 'llFriendRequest'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserHomeInfoFragment target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views be collected after the fragment's view is
    // destroyed.
    target.tvSign = null;
    target.llSign = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.tvConstellation = null;
    target.llConstellation = null;
    target.rvAuth = null;
    target.llFriendRequest = null;

  }
}
