/*
 * Binds the fourteen views that AuditFragment styles in initView to the inflated layout, and
 * clears them in unbind. No click listeners are set, so unbind only nulls the fragment's fields.
 */
package com.renvelio.cash.view.main.ongoing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvelio.cash.pro.R;

public class AuditFragment_ViewBinding implements Unbinder {
  public AuditFragment target;

  /**
   * Every lookup is required. A layout that drops or retypes one of these ids fails here instead
   * of leaving a null field for initView.
   */
  public AuditFragment_ViewBinding(AuditFragment target, View source) {
    this.target = target;

    target.mIconWaiting = Utils.findRequiredViewAsType(source, R.id.icon_waiting, "field 'mIconWaiting'", ImageView.class);
    target.mWaiting = Utils.findRequiredViewAsType(source, R.id.waiting, "field 'mWaiting'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    // The line fields are plain View, so they are looked up without a type cast; the same holds
    // for line2 and line3.
    target.mLine1 = Utils.findRequiredView(source, R.id.line1, "field 'mLine1'");
    target.mIconSubmitAudit = Utils.findRequiredViewAsType(source, R.id.icon_submit_audit, "field 'mIconSubmitAudit'", ImageView.class);
    target.mSubmitAudit = Utils.findRequiredViewAsType(source, R.id.submit_audit, "field 'mSubmitAudit'", TextView.class);
    target.mLine2 = Utils.findRequiredView(source, R.id.line2, "field 'mLine2'");
    target.mIconReviewSuccess = Utils.findRequiredViewAsType(source, R.id.icon_review_success, "field 'mIconReviewSuccess'", ImageView.class);
    target.mReviewSuccess = Utils.findRequiredViewAsType(source, R.id.review_success, "field 'mReviewSuccess'", TextView.class);
    target.mLine3 = Utils.findRequiredView(source, R.id.line3, "field 'mLine3'");
    target.mIconBorrowingToAccount = Utils.findRequiredViewAsType(source, R.id.icon_borrowing_to_account, "field 'mIconBorrowingToAccount'", ImageView.class);
    target.mBorrowingToAccount = Utils.findRequiredViewAsType(source, R.id.borrowing_to_account, "field 'mBorrowingToAccount'", TextView.class);
    target.mBorrowingBalance = Utils.findRequiredViewAsType(source, R.id.borrowing_balance, "field 'mBorrowingBalance'", TextView.class);
    target.mLoanPeriod = Utils.findRequiredViewAsType(source, R.id.loan_period, "field 'mLoanPeriod'", TextView.class);
  }

  /**
   * A one-shot teardown: target is cleared first, so a second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    AuditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment no longer references the discarded layout's views, and touching
    // these fields would throw NullPointerException.
    target.mIconWaiting = null;
    target.mWaiting = null;
    target.mTime = null;
    target.mLine1 = null;
    target.mIconSubmitAudit = null;
    target.mSubmitAudit = null;
    target.mLine2 = null;
    target.mIconReviewSuccess = null;
    target.mReviewSuccess = null;
    target.mLine3 = null;
    target.mIconBorrowingToAccount = null;
    target.mBorrowingToAccount = null;
    target.mBorrowingBalance = null;
    target.mLoanPeriod = null;
  }
}
