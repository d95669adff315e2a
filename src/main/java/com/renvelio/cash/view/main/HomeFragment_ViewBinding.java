/*
 * ButterKnife binding for HomeFragment: the constructor assigns its three TextViews from the
 * inflated layout and routes clicks on the conditions text and the buy button to onClick, and
 * unbind reverses each step. The two clicked views are kept here so unbind can detach their
 * listeners.
 */
package com.renvelio.cash.view.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvelio.cash.pro.R;

public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment target;

  public View conditionsView;

  public View buyNowView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
    target.mDailyInterest = Utils.findRequiredViewAsType(source, R.id.daily_interest, "field 'mDailyInterest'", TextView.class);
    // The conditions view is both the mConditions field and a click source, so it is found once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.conditions, "field 'mConditions' and method 'onClick'");
    target.mConditions = Utils.castView(view, R.id.conditions, "field 'mConditions'", TextView.class);
    conditionsView = view;
    // DebouncingOnClickListener lets one click through and ignores others until its re-enable runs
    // on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_now, "method 'onClick'");
    buyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMoney = null;
    target.mDailyInterest = null;
    target.mConditions = null;

    conditionsView.setOnClickListener(null);
    conditionsView = null;
    buyNowView.setOnClickListener(null);
    buyNowView = null;
  }
}
