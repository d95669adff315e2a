/*
 * Binds OrderDetailsActivity's annotated fields to views under a given root, and routes clicks on
 * the back button and the agreement link to the activity's onClick through debouncing listeners.
 * The constructor performs every lookup at once, so construction fails on the first missing or
 * mistyped view. unbind reverses the binding by clearing the activity's view fields, detaching
 * both listeners and dropping the activity reference, and it may run only once.
 */
package com.renvelio.cash.view.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.StateLayout;
import com.renvelio.cash.view.wit.AppTitle;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * unbind clears this field, and a null value is how a second unbind call is detected.
     */
    public OrderDetailsActivity target;

    /**
     * Both views are kept so unbind can remove the listeners set on them.
     */
    public View loanAgreementView;
    public View goBackView;

    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the view is missing or has another type, and the quoted
        // string names the field in that error.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleBar'", AppTitle.class);
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
        target.mLoanNumber = Utils.findRequiredViewAsType(source, R.id.borrowing_number, "field 'mLoanNumber'", TextView.class);
        target.mLoanAmount = Utils.findRequiredViewAsType(source, R.id.loan_amount, "field 'mLoanAmount'", TextView.class);
        target.mLoanPeriod = Utils.findRequiredViewAsType(source, R.id.loan_period, "field 'mLoanPeriod'", TextView.class);
        target.mRepaymentAmount = Utils.findRequiredViewAsType(source, R.id.repayment_amount, "field 'mRepaymentAmount'", TextView.class);
        target.mActualEarnedAmount = Utils.findRequiredViewAsType(source, R.id.actual_earned_amount, "field 'mActualEarnedAmount'", TextView.class);
        target.mRepaymentDeadline = Utils.findRequiredViewAsType(source, R.id.repayment_deadline, "field 'mRepaymentDeadline'", TextView.class);
        target.mInterest = Utils.findRequiredViewAsType(source, R.id.interest, "field 'mInterest'", TextView.class);
        target.mPenalty = Utils.findRequiredViewAsType(source, R.id.penalty, "field 'mPenalty'", TextView.class);
        target.mInterestLayout = Utils.findRequiredViewAsType(source, R.id.interest_layout, "field 'mInterestLayout'", LinearLayout.class);
        target.mPenaltyLayout = Utils.findRequiredViewAsType(source, R.id.penalty_layout, "field 'mPenaltyLayout'", LinearLayout.class);
        target.mRepaymentDeadlineLayout = Utils.findRequiredViewAsType(source, R.id.repayment_deadline_layout, "field 'mRepaymentDeadlineLayout'", LinearLayout.class);
        target.mDueBank = Utils.findRequiredViewAsType(source, R.id.due_bank, "field 'mDueBank'", TextView.class);
        target.mBankCardNumber = Utils.findRequiredViewAsType(source, R.id.bank_card_number, "field 'mBankCardNumber'", TextView.class);
        // The view is looked up untyped first because it feeds both the field and the click
        // handler; castView then checks that it is a TextView.
        loanAgreementView = Utils.findRequiredView(source, R.id.loan_agreement, "field 'mLoanAgreement' and method 'onClick'");
        target.mLoanAgreement = Utils.castView(loanAgreementView, R.id.loan_agreement, "field 'mLoanAgreement'", TextView.class);
        // The debouncing listener ignores clicks that arrive in rapid succession, then forwards to
        // the activity's single onClick, which switches on the view id.
        loanAgreementView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);

        // The back button has no field, so it is looked up only to attach the listener.
        goBackView = Utils.findRequiredView(source, R.id.llLeftGoBack, "method 'onClick'");
        goBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        OrderDetailsActivity target = this.target;
        // Copying target into a local first lets the clearing below still reach the activity after
        // the field is nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view field drops the activity's references to the layout, so no view is
        // used after unbinding.
        target.mTitleBar = null;
        target.mStateLayout = null;
        target.mLoanNumber = null;
        target.mLoanAmount = null;
        target.mLoanPeriod = null;
        target.mRepaymentAmount = null;
        target.mActualEarnedAmount = null;
        target.mRepaymentDeadline = null;
        target.mInterest = null;
        target.mPenalty = null;
        target.mInterestLayout = null;
        target.mPenaltyLayout = null;
        target.mRepaymentDeadlineLayout = null;
        target.mDueBank = null;
        target.mBankCardNumber = null;
        target.mLoanAgreement = null;
        target.mRecyclerview = null;

        // The listeners capture the target, so they are detached here; otherwise they could still
        // call onClick.
        loanAgreementView.setOnClickListener(null);
        loanAgreementView = null;
        goBackView.setOnClickListener(null);
        goBackView = null;
    }
}
