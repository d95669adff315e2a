/*
 * Binds BankListFragment's state layout, repayment text views, recycler view, discount label and
 * close icon to the inflated layout. Clicks on close and coupon_ll are routed through
 * DebouncingOnClickListener to target.onClick. The close view is both a field and a click target,
 * so it is found once, cast to ImageView and kept. coupon_ll is only a click target and has no
 * field. unbind nulls the seven fields and detaches both listeners, and a second call throws.
 */
package com.renvelio.cash.view.main.ongoing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.StateLayout;

public class BankListFragment_ViewBinding implements Unbinder {
  public BankListFragment target;

  /**
   * The two click views are held here so that unbind can remove their listeners.
   */
  public View viewClose;

  public View viewCouponLl;

  public BankListFragment_ViewBinding(final BankListFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail when the id is absent or the view is of another class.
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    target.mRepaymentAmount = Utils.findRequiredViewAsType(source, R.id.repayment_amount, "field 'mRepaymentAmount'", TextView.class);
    target.mRepaymentTime = Utils.findRequiredViewAsType(source, R.id.repayment_time, "field 'mRepaymentTime'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mBorrowingNumber = Utils.findRequiredViewAsType(source, R.id.borrowing_number, "field 'mBorrowingNumber'", TextView.class);
    target.mDiscounted = Utils.findRequiredViewAsType(source, R.id.discounted, "field 'mDiscounted'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close, "field 'mClose' and method 'onClick'");
    // castView reuses the view found just above and checks it is an ImageView, naming mClose in
    // any failure message.
    target.mClose = Utils.castView(view, R.id.close, "field 'mClose'", ImageView.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // This view is looked up only for its click handler; the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.coupon_ll, "method 'onClick'");
    viewCouponLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BankListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateLayout = null;
    target.mRepaymentAmount = null;
    target.mRepaymentTime = null;
    target.mRecyclerview = null;
    target.mBorrowingNumber = null;
    target.mDiscounted = null;
    target.mClose = null;

    // Detaching both listeners keeps a late click from calling onClick on a fragment whose fields
    // are already null.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewCouponLl.setOnClickListener(null);
    viewCouponLl = null;
  }
}
