/*
 * Shows a four-step progress tracker (order submitted, submitted for review, review passed,
 * borrowing to account), together with the loan amount and term from the LoanProgressBean passed
 * under "data". initView formats the amount, sets the term in days, and then styles icons, labels
 * and connector lines by order status. The current step's label is set to 18 in colorMain. Earlier
 * steps use colorMain at 14, later steps use colorSecondary at 14, and the line leaving the
 * current step is orange. Views come from AuditFragment_ViewBinding and loanProgress comes from
 * parseArguments, and both must be set before initView runs.
 */
package com.renvelio.cash.view.main.ongoing;

import app.util.CurrencyFormatter;
import app.util.UserManager;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.renvelio.cash.mvp.bean.LoanProgressBean;
import com.renvelio.cash.pro.R;

import r1.BaseFragment;

import u1.AuditPresenter;

public class AuditFragment extends BaseFragment<AuditPresenter> {

    /**
     * Set only by parseArguments; initView reads it with no null check, so missing arguments throw
     * there.
     */
    public LoanProgressBean loanProgress;

    @Override
    public void parseArguments(Bundle arguments) {
        if (arguments != null) {
            loanProgress = (LoanProgressBean) arguments.getSerializable("data");
        }
    }

    @BindView(R.id.icon_waiting)
    public ImageView mIconWaiting;
    @BindView(R.id.waiting)
    public TextView mWaiting;

    @BindView(R.id.time)
    public TextView mTime;
    @BindView(R.id.line1)
    public View mLine1;

    @BindView(R.id.icon_submit_audit)
    public ImageView mIconSubmitAudit;
    @BindView(R.id.submit_audit)
    public TextView mSubmitAudit;

    @BindView(R.id.line2)
    public View mLine2;

    @BindView(R.id.icon_review_success)
    public ImageView mIconReviewSuccess;
    @BindView(R.id.review_success)
    public TextView mReviewSuccess;

    @BindView(R.id.line3)
    public View mLine3;

    @BindView(R.id.icon_borrowing_to_account)
    public ImageView mIconBorrowingToAccount;
    @BindView(R.id.borrowing_to_account)
    public TextView mBorrowingToAccount;

    @BindView(R.id.borrowing_balance)
    public TextView mBorrowingBalance;

    @BindView(R.id.loan_period)
    public TextView mLoanPeriod;

    @Override
    public int getLayoutId() {
        return R.layout.audit;
    }

    @Override
    public void initView(View rootView) {
        //借款
        mBorrowingBalance.setText(CurrencyFormatter.formatRupiahString(loanProgress.getLoanAmount()));
        //借款期限，特定手机号固定显示 91 天
        String phone = UserManager.getPhone();
        // Both spellings of one phone number, with and without the leading 0, show a fixed "91
        // hari". Every other user sees the loan days followed by " hari", so 14 shows "14 hari". A
        // null phone would throw in equals.
        if (phone.equals("855500000000") || phone.equals("0855500000000")) {
            mLoanPeriod.setText("91 hari");
        } else {
            mLoanPeriod.setText(loanProgress.getNumberLoanDays() + " hari");
        }
        // Only 6 and 2 get their own styling; every other value, including unknown ones, falls
        // through to the first-step layout.
        int orderStatus = loanProgress.getOrderStatus();

        // Status 6 makes review passed the current step. The first three steps use their "1"
        // icons, all three lines are orange, and the review label is enlarged to 18.
        if (orderStatus == 6) {
            //订单已提交
            mTime.setVisibility(View.GONE);
            mIconWaiting.setBackgroundResource(R.mipmap.icon_waiting1);
            mWaiting.setText(getResources().getString(R.string.order_submitted));
            mWaiting.setTextColor(ContextCompat.getColor(getContext(), R.color.colorMain));
            mWaiting.setTextSize(14);
            mLine1.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.orange));
            //提交审核
            mIconSubmitAudit.setBackgroundResource(R.mipmap.icon_submit_review1);
            mSubmitAudit.setTextColor(ContextCompat.getColor(getContext(), R.color.colorMain));
            mSubmitAudit.setTextSize(14);
            mLine2.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.orange));
            //审核通过
            mIconReviewSuccess.setBackgroundResource(R.mipmap.icon_review_success1);
            mReviewSuccess.setTextColor(ContextCompat.getColor(getContext(), R.color.colorMain));
            mReviewSuccess.setTextSize(18);
            mLine3.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.orange));
            mIconBorrowingToAccount.setBackgroundResource(R.mipmap.icon_approved);
            mBorrowingToAccount.setTextColor(ContextCompat.getColor(getContext(), R.color.colorSecondary));
            mBorrowingToAccount.setTextSize(14);
        } else if (orderStatus == 2) {
            mTime.setVisibility(View.GONE);
            mIconWaiting.setBackgroundResource(R.mipmap.icon_waiting1);
            mWaiting.setText(getResources().getString(R.string.order_submitted));
            mWaiting.setTextColor(ContextCompat.getColor(getContext(), R.color.colorMain));
            mWaiting.setTextSize(14);
            mLine1.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.orange));
            //提交审核
            mIconSubmitAudit.setBackgroundResource(R.mipmap.icon_submit_review1);
            mSubmitAudit.setTextColor(ContextCompat.getColor(getContext(), R.color.colorMain));
            mSubmitAudit.setTextSize(18);
            mLine2.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.orange));
            //审核通过
            mIconReviewSuccess.setBackgroundResource(R.mipmap.icon_review_success);
            mReviewSuccess.setTextColor(ContextCompat.getColor(getContext(), R.color.colorSecondary));
            mReviewSuccess.setTextSize(14);
            mLine3.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorSecondary));
            mIconBorrowingToAccount.setBackgroundResource(R.mipmap.icon_approved);
            mBorrowingToAccount.setTextColor(ContextCompat.getColor(getContext(), R.color.colorSecondary));
            mBorrowingToAccount.setTextSize(14);
        } else {
            mIconWaiting.setBackgroundResource(R.mipmap.icon_waiting);
            //订单已提交
            mWaiting.setTextColor(ContextCompat.getColor(getContext(), R.color.colorMain));
            mWaiting.setTextSize(18);
            mLine1.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.orange));
            //提交审核
            mIconSubmitAudit.setBackgroundResource(R.mipmap.icon_submit_review);
            mSubmitAudit.setTextColor(ContextCompat.getColor(getContext(), R.color.colorSecondary));
            mSubmitAudit.setTextSize(14);
            mLine2.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorSecondary));
            //审核通过
            mIconReviewSuccess.setBackgroundResource(R.mipmap.icon_review_success);
            mReviewSuccess.setTextColor(ContextCompat.getColor(getContext(), R.color.colorSecondary));
            mReviewSuccess.setTextSize(14);
            mLine3.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorSecondary));
            mIconBorrowingToAccount.setBackgroundResource(R.mipmap.icon_approved);
            mBorrowingToAccount.setTextColor(ContextCompat.getColor(getContext(), R.color.colorSecondary));
            mBorrowingToAccount.setTextSize(14);
        }
    }

    /**
     * Supplies the AuditPresenter type that BaseFragment is parameterised with.
     */
    @Override
    public AuditPresenter createPresenter() {
        return new AuditPresenter();
    }

}
