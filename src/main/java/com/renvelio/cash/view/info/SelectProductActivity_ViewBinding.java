/*
 * Binds SelectProductActivity's eleven layout views to its fields and routes clicks on the back
 * area, the purpose selector and the loan button to its onClick. Views are looked up from the
 * source root at construction. The three clickable views are kept here only so unbind can detach
 * their listeners. unbind nulls the activity's fields and works once; a second call throws.
 */
package com.renvelio.cash.view.info;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.StateLayout;
import com.renvelio.cash.view.wit.AppTitle;

public class SelectProductActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  public SelectProductActivity target;

  public View goBackView;

  public View selectPurposeView;

  public View loanButtonView;

  /**
   * Each lookup throws if its id is absent from source or the view has the wrong type, naming the
   * quoted field or method in the error.
   */
  public SelectProductActivity_ViewBinding(final SelectProductActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleBar'", AppTitle.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    target.mLoanAmount = Utils.findRequiredViewAsType(source, R.id.loan_amount, "field 'mLoanAmount'", TextView.class);
    target.mSeekBarLayout = Utils.findRequiredViewAsType(source, R.id.seekbar_layout, "field 'mSeekBarLayout'", LinearLayout.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'mSeekBar'", SeekBar.class);
    target.mMinAmount = Utils.findRequiredViewAsType(source, R.id.min_amount, "field 'mMinAmount'", TextView.class);
    target.mMaxAmount = Utils.findRequiredViewAsType(source, R.id.max_amount, "field 'mMaxAmount'", TextView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mLoanPeriod = Utils.findRequiredViewAsType(source, R.id.loan_period, "field 'mLoanPeriod'", TextView.class);
    target.mBorrowingPurpose = Utils.findRequiredViewAsType(source, R.id.borrowing_purpose, "field 'mBorrowingPurpose'", TextView.class);
    target.mInterest = Utils.findRequiredViewAsType(source, R.id.interest, "field 'mInterest'", TextView.class);
    // These three views have no activity field; they are bound only for clicks, and each listener
    // passes the view so onClick can switch on its id.
    view = Utils.findRequiredView(source, R.id.llLeftGoBack, "method 'onClick'");
    goBackView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_purpose, "method 'onClick'");
    selectPurposeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_loan, "method 'onClick'");
    loanButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectProductActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released after unbinding.
    target.mTitleBar = null;
    target.mStateLayout = null;
    target.mLoanAmount = null;
    target.mSeekBarLayout = null;
    target.mSeekBar = null;
    target.mMinAmount = null;
    target.mMaxAmount = null;
    target.mRadioGroup = null;
    target.mLoanPeriod = null;
    target.mBorrowingPurpose = null;
    target.mInterest = null;

    // Listeners are removed because each anonymous listener captures the activity.
    goBackView.setOnClickListener(null);
    goBackView = null;
    selectPurposeView.setOnClickListener(null);
    selectPurposeView = null;
    loanButtonView.setOnClickListener(null);
    loanButtonView = null;
  }
}
