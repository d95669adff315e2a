/*
 * Connects a RepaymentFragment to its inflated layout. The constructor finds each required view,
 * stores it in a fragment field, and attaches debounced click listeners to four views that all
 * call the fragment's single onClick. unbind undoes this: it clears the fields, detaches the
 * listeners, and can succeed only once per binding.
 */
package com.renvelio.cash.view.main.ongoing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvelio.cash.pro.R;

public class RepaymentFragment_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind clears it; null means the binding has already been
   * released.
   */
  public RepaymentFragment target;

  /**
   * The four views that get listeners are kept here so unbind can remove each listener without
   * going through the fragment.
   */
  public View repaymentAssistanceView;

  public View copyView;

  public View doubtView;

  public View reselectBankView;

  public RepaymentFragment_ViewBinding(final RepaymentFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has the wrong type, and the quoted
    // text names the field in that error.
    target.mRepaymentAmount = Utils.findRequiredViewAsType(source, R.id.repayment_amount, "field 'mRepaymentAmount'", TextView.class);
    target.mRepaymentTime = Utils.findRequiredViewAsType(source, R.id.repayment_time, "field 'mRepaymentTime'", TextView.class);
    target.mBankLogo = Utils.findRequiredViewAsType(source, R.id.bank_logo, "field 'mBankLogo'", ImageView.class);
    target.mBankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'mBankName'", TextView.class);
    target.mBankNumber = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'mBankNumber'", TextView.class);
    target.mValidUntil = Utils.findRequiredViewAsType(source, R.id.va_valid_until, "field 'mValidUntil'", TextView.class);
    // The doubt and assistance views are both fields and click sources, so each is found once as a
    // plain View and then cast for the field.
    view = Utils.findRequiredView(source, R.id.doubt, "field 'mDoubt' and method 'onClick'");
    target.mDoubt = Utils.castView(view, R.id.doubt, "field 'mDoubt'", TextView.class);
    doubtView = view;
    // The debouncing listener drops clicks that arrive before it resets, so a quick double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.repayment_assistance, "field 'mRepaymentAssistance' and method 'onClick'");
    target.mRepaymentAssistance = Utils.castView(view, R.id.repayment_assistance, "field 'mRepaymentAssistance'", TextView.class);
    repaymentAssistanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBorrowingNumber = Utils.findRequiredViewAsType(source, R.id.borrowing_number, "field 'mBorrowingNumber'", TextView.class);
    // The copy and reselect_bank views are click sources only, and the fragment keeps no field for
    // them.
    view = Utils.findRequiredView(source, R.id.copy, "method 'onClick'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reselect_bank, "method 'onClick'");
    reselectBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RepaymentFragment target = this.target;
    // Checking before nulling target makes a second unbind fail here rather than on the
    // already-cleared listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRepaymentAmount = null;
    target.mRepaymentTime = null;
    target.mBankLogo = null;
    target.mBankName = null;
    target.mBankNumber = null;
    target.mValidUntil = null;
    target.mDoubt = null;
    target.mRepaymentAssistance = null;
    target.mBorrowingNumber = null;

    // Removing each listener lets go of the anonymous class that holds target.
    doubtView.setOnClickListener(null);
    doubtView = null;
    repaymentAssistanceView.setOnClickListener(null);
    repaymentAssistanceView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    reselectBankView.setOnClickListener(null);
    reselectBankView = null;
  }
}
