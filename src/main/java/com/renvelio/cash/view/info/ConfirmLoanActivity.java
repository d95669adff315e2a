/*
 * Confirms and submits a loan. bundle reads the loan's extras, initView binds the views, sets the
 * StateLayout to 1 and calls loadInfo, and the results arrive through showInfo, showAgreement or
 * onError. A CouponSelectedEvent stores the coupon id and loads again. Submitting ends in
 * saveSuccess, which returns to MainActivity, or in liveStill, which opens the face check; its
 * LivenessSuccessEvent then submits again.
 */
package com.renvelio.cash.view.info;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.renvelio.cash.MainActivity;
import com.renvelio.cash.mvp.base.BaseMvpActivity;
import com.renvelio.cash.mvp.bean.BankInfoBean;
import com.renvelio.cash.mvp.bean.CalculateAmountBean;
import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.ProtocolActivity;
import com.renvelio.cash.view.StateLayout;
import com.renvelio.cash.view.coupon.SelectCouponActivity;
import com.renvelio.cash.view.face.LiveTipsActivity;
import com.renvelio.cash.view.wit.AppTitle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.presenter.contract.LoanApplyView;
import app.util.CurrencyFormatter;
import app.util.DateUtils;
import app.util.ResourceUtils;
import event.CouponSelectedEvent;
import event.LivenessSuccessEvent;
import network.ApiUrls;
import p1.EventMessage;
import presenter.LoanApplyPresenter;

/**
 * Last step of a loan application: shows the loan chosen in SelectProductActivity with its
 * amounts, the bank card it is paid to and its agreement, takes an optional fee coupon, and
 * submits the application.
 */
public class ConfirmLoanActivity extends BaseMvpActivity<LoanApplyPresenter> implements LoanApplyView {

    public StateLayout mStateLayout;
    public TextView mLoanAmount;
    public TextView mLoanDays;
    public TextView mAmountReceived;
    public TextView mInterest;
    public TextView mRepaymentAmount;
    public TextView mRepaymentDeadline;
    public TextView mBankCard;
    public TextView mDiscounted;
    public TextView mAgreement;

    /**
     * From SelectProductActivity: the product's loanPeriod code, the amount, the product's days
     * and the purpose code.
     */
    public String loanPeriod;
    public String loanAmount;
    public String loanDays;
    public String purpose;
    /**
     * The chosen fee coupon, empty while none is chosen.
     */
    public String couponId = "";

    @Override
    public int getLayoutId() {
        return R.layout.confirm_loan;
    }

    @Override
    public LoanApplyPresenter createPresenter() {
        return new LoanApplyPresenter();
    }

    @Override
    public void bundle(Bundle extras) {
        // If extras is null, the four fields keep their null defaults.
        if (extras != null) {
            loanPeriod = extras.getString("loanPeriod");
            loanAmount = extras.getString("loanAmount");
            loanDays = extras.getString("loanDays");
            purpose = extras.getString("purpose");
        }
    }

    @Override
    public void initView() {
        AppTitle title = findViewById(R.id.title);
        title.setAppTitle(R.string.confirm_loan);
        title.setLeftImg(R.mipmap.back_white);
        mStateLayout = findViewById(R.id.state_layout);
        mLoanAmount = findViewById(R.id.loan_amount);
        mLoanDays = findViewById(R.id.loan_days);
        mAmountReceived = findViewById(R.id.amount_received);
        mInterest = findViewById(R.id.interest);
        mRepaymentAmount = findViewById(R.id.repayment_amount);
        mRepaymentDeadline = findViewById(R.id.repayment_deadline);
        mBankCard = findViewById(R.id.bank_card);
        mDiscounted = findViewById(R.id.discounted);
        mAgreement = findViewById(R.id.agreement);
        // One listener serves all four views, and onClick tells them apart by id, so a new
        // clickable view needs its id added here and a case added there.
        for (int id : new int[]{R.id.llLeftGoBack, R.id.coupon_ll, R.id.loan_agreement, R.id.submit}) {
            findViewById(id).setOnClickListener(this);
        }
        // A reload reuses the fields as they stand, including any couponId already chosen.
        mStateLayout.setOnReloadListener(() -> mPresenter.loadInfo());
        // Set before loadInfo, so the state set by a fast showInfo or onError is not overwritten
        // afterwards.
        mStateLayout.setStateType(1);
        mPresenter.loadInfo();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llLeftGoBack:
                finish();
                break;
            case R.id.coupon_ll:
                // The coupon list takes the loan's days as its loanPeriod, the days coupons are
                // valid for.
                Bundle coupon = new Bundle();
                coupon.putString("period", loanPeriod);
                coupon.putString("loanPeriod", loanDays);
                // couponType 2 and period go to SelectCouponActivity unchanged; the chosen coupon
                // comes back as a CouponSelectedEvent, not as an activity result.
                coupon.putInt("couponType", 2);
                showActivity(this, SelectCouponActivity.class, coupon);
                break;
            case R.id.loan_agreement:
                Bundle protocol = new Bundle();
                // The agreement address is ApiUrls.loanProtocol with the loan's period code and
                // the two platform strings from resources appended as query parameters.
                protocol.putString("url", ApiUrls.loanProtocol + "?loanPeriod=" + loanPeriod + "&platform="
                        + ResourceUtils.getString(R.string.platform) + "&real_platform=" + ResourceUtils.getString(R.string.real_platform));
                // The type string is passed exactly as written, so a receiver that matches it must
                // use the same spelling.
                protocol.putString("type", "confitmLoan");
                showActivity(this, ProtocolActivity.class, protocol);
                break;
            case R.id.submit:
                // Nothing is checked on this side before submitting; the results come back through
                // saveSuccess, liveStill or onError.
                mPresenter.submit();
                break;
            default:
                break;
        }
    }

    /**
     * The amounts are worked out again for the chosen coupon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CouponSelectedEvent event) {
        // The id replaces any coupon chosen before, so only the last choice is kept.
        couponId = event.getCouponId();
        mDiscounted.setText(R.string.coupon_chosen);
        mStateLayout.setStateType(1);
        mPresenter.loadInfo();
    }

    /**
     * The face check the application was sent to has passed, so the application is submitted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LivenessSuccessEvent event) {
        // Submit runs again with the same fields, so the application sent is the one that led to
        // the face check.
        mPresenter.submit();
    }

    @Override
    public void showInfo(BankInfoBean bankInfo, CalculateAmountBean amount) {
        // Every amount and the deadline come from CalculateAmountBean; only the days come from the
        // loanDays extra.
        mLoanAmount.setText(CurrencyFormatter.formatRupiah(amount.getLoanAmount()));
        mLoanDays.setText(loanDays + " hari");
        mAmountReceived.setText(CurrencyFormatter.formatRupiah(amount.getGetTheAmount()));
        mInterest.setText(CurrencyFormatter.formatRupiah(amount.getInterest()));
        mRepaymentAmount.setText(CurrencyFormatter.formatRupiah(amount.getRepaymentAmount()));
        // Formatted with the pattern MMM d, yyyy: an abbreviated month, the day without padding,
        // then the full year.
        mRepaymentDeadline.setText(DateUtils.formatDate(amount.getRepaymentDeadline(), "MMM d, yyyy"));
        // The bank name, a space, then the card number as ResourceUtils.formatCardNumber returns
        // it.
        mBankCard.setText(bankInfo.getBankName() + " " + ResourceUtils.formatCardNumber(bankInfo.getBankCardNumber()));
    }

    @Override
    public void showAgreement(String text) {
        mAgreement.setText(text);
    }

    @Override
    public String getLoanAmount() {
        return loanAmount;
    }

    @Override
    public String getLoanPeriod() {
        return loanPeriod;
    }

    @Override
    public String getCouponId() {
        return couponId;
    }

    @Override
    public String getPurpose() {
        return purpose;
    }

    @Override
    public String getLoanDays() {
        return loanDays;
    }

    @Override
    public void onError(int what, String error) {
        hideLoading();
        mStateLayout.setStateType(what);
    }

    /**
     * The new order is shown by the main screen, which loads the loan information again.
     */
    @Override
    public void saveSuccess() {
        // EventMessage 1 is posted before MainActivity starts, and finish then removes this screen
        // so Back does not return to it.
        EventBus.getDefault().post(new EventMessage(1));
        showActivity(this, MainActivity.class);
        finish();
    }

    @Override
    public void liveStill() {
        // This screen is not finished, so it is still there when the face check's
        // LivenessSuccessEvent arrives.
        showActivity(this, LiveTipsActivity.class);
    }
}
