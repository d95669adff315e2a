/*
 * Binds WaitingRepaymentFragment's four TextView fields to their layout ids and sends clicks on
 * the loan contract and repayment views, through debounced listeners, to the fragment's onClick.
 * unbind clears those fields and listeners and marks the binding released, so a second call
 * throws.
 */
package com.renvelio.cash.view.main.ongoing;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvelio.cash.pro.R;

public class WaitingRepaymentFragment_ViewBinding implements Unbinder {
  public WaitingRepaymentFragment target;

  public View viewLoanContractView;

  public View repaymentView;

  public WaitingRepaymentFragment_ViewBinding(final WaitingRepaymentFragment target, View source) {
    this.target = target;

    View view;
    // These lookups throw if an id is missing or is not a TextView, so the layout must contain all
    // four.
    target.mRepaymentAmount = Utils.findRequiredViewAsType(source, R.id.repayment_amount, "field 'mRepaymentAmount'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", TextView.class);
    target.mRepaymentTime = Utils.findRequiredViewAsType(source, R.id.repayment_time, "field 'mRepaymentTime'", TextView.class);
    target.mBorrowingNumber = Utils.findRequiredViewAsType(source, R.id.borrowing_number, "field 'mBorrowingNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_loan_contract, "method 'onClick'");
    viewLoanContractView = view;
    // Clicks that arrive before the debounce resets are dropped, so one quick double tap on
    // repayment posts a single status event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.repayment, "method 'onClick'");
    repaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WaitingRepaymentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRepaymentAmount = null;
    target.mDescription = null;
    target.mRepaymentTime = null;
    target.mBorrowingNumber = null;

    // Detaching the listeners releases the reference to the fragment that each one captured.
    viewLoanContractView.setOnClickListener(null);
    viewLoanContractView = null;
    repaymentView.setOnClickListener(null);
    repaymentView = null;
  }
}
