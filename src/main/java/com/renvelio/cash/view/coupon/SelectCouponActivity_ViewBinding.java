/*
 * Binds SelectCouponActivity's title bar, state layout and recycler view by id, throwing at once
 * if any is missing or has the wrong type, and nulls them again on unbind. No click is bound here,
 * because the activity sets its own back listener in initView.
 */
package com.renvelio.cash.view.coupon;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.StateLayout;
import com.renvelio.cash.view.wit.AppTitle;

public class SelectCouponActivity_ViewBinding implements Unbinder {
  public SelectCouponActivity target;

  public SelectCouponActivity_ViewBinding(SelectCouponActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleBar'", AppTitle.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectCouponActivity target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mStateLayout = null;
    target.mRecyclerview = null;
  }
}
