/*
 * ButterKnife binding that assigns OngoingFragment's background layout, status-bar spacer, title
 * bar and child container, none with click handlers, and clears them all in unbind.
 */
package com.renvelio.cash.view.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.wit.AppTitle;

public class OngoingFragment_ViewBinding implements Unbinder {
  public OngoingFragment target;

  public OngoingFragment_ViewBinding(OngoingFragment target, View source) {
    this.target = target;

    target.mOngoingbg = Utils.findRequiredViewAsType(source, R.id.ongoing_bg, "field 'mOngoingbg'", RelativeLayout.class);
    // toptop is kept as a plain View, so no cast is needed.
    target.toptop = Utils.findRequiredView(source, R.id.toptop, "field 'toptop'");
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleBar'", AppTitle.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'mFrameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    OngoingFragment target = this.target;
    // Nulling target before clearing the fields makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOngoingbg = null;
    target.toptop = null;
    target.mTitleBar = null;
    target.mFrameLayout = null;
  }
}
