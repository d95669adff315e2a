/*
 * Binds CouponItemFragment's recycler view and state layout from its inflated view, failing at
 * once if either id is missing or has the wrong type. unbind nulls both fields, and a second call
 * throws.
 */
package com.renvelio.cash.view.coupon;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.StateLayout;

public class CouponItemFragment_ViewBinding implements Unbinder {
  public CouponItemFragment target;

  public CouponItemFragment_ViewBinding(CouponItemFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    CouponItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent, so the check above rejects any later call.
    this.target = null;

    target.mRecyclerView = null;
    target.mStateLayout = null;
  }
}
