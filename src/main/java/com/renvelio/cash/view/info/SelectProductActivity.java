/*
 * Shows loan products fetched by ProductPresenter and lets the user pick a loan period, an amount
 * and a purpose before opening ConfirmLoanActivity. initView asks the presenter for loan info.
 * onSuccess stores the product list, and initLoanPeriod selects a default product;
 * selectLoanProduct and updateLoanAmount then either set up the seek bar or fix the amount.
 * Seek-bar changes go to the presenter's calculateLoanMoney, while loanMoney changes only in
 * selectMoney. The purpose text comes from the loanPurpose callback and is required before
 * submitting; several steps also log analytics events.
 */
package com.renvelio.cash.view.info;

import app.util.CurrencyFormatter;
import app.util.NumberUtils;
import app.util.OptionMaps;
import app.util.ResourceUtils;
import app.util.UserManager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvelio.cash.mvp.base.BaseActivity;
import com.renvelio.cash.mvp.base.BaseMvpActivity;
import com.renvelio.cash.mvp.bean.LoanBean;
import com.renvelio.cash.mvp.bean.LoanInfoBean;
import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.StateLayout;
import com.renvelio.cash.view.wit.AppTitle;

import java.text.DecimalFormat;
import java.util.ArrayList;

import app.presenter.contract.LoanPurposeView;

import presenter.ProductPresenter;

import analytics.Analytics;

import toast.ToastHelper;

public class SelectProductActivity extends BaseMvpActivity<ProductPresenter> implements LoanPurposeView, SeekBar.OnSeekBarChangeListener, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.title)
    public AppTitle mTitleBar;
    @BindView(R.id.state_layout)
    public StateLayout mStateLayout;
    @BindView(R.id.loan_amount)
    public TextView mLoanAmount;
    @BindView(R.id.seekbar_layout)
    public LinearLayout mSeekBarLayout;
    @BindView(R.id.seekBar)
    public SeekBar mSeekBar;
    @BindView(R.id.min_amount)
    public TextView mMinAmount;
    @BindView(R.id.max_amount)
    public TextView mMaxAmount;
    @BindView(R.id.radio_group)
    public RadioGroup mRadioGroup;
    @BindView(R.id.loan_period)
    public TextView mLoanPeriod;
    @BindView(R.id.borrowing_purpose)
    public TextView mBorrowingPurpose;
    @BindView(R.id.interest)
    public TextView mInterest;

    /**
     * Chosen loan amount; it stays 0 until selectMoney runs.
     */
    public long loanMoney = 0;
    public LoanInfoBean loanInfo;
    public ArrayList<LoanBean> loanList;
    /**
     * Product the period, rate and amount widgets currently describe; null until the first
     * onSuccess.
     */
    public LoanBean selectedLoan;

    @Override
    public int getLayoutId() {
        return R.layout.select_product;
    }

    @Override
    public ProductPresenter createPresenter() {
        return new ProductPresenter();
    }

    /**
     * Static accessor used by the anonymous touch listener in initView.
     */
    public static long getLoanMoneyOf(SelectProductActivity selectProductActivity) {
        return selectProductActivity.loanMoney;
    }

    @Override
    public void initView() {
        Analytics.getInstance().logEvent("product_1", System.currentTimeMillis());

        mTitleBar.setAppTitle(R.string.app_name);
        mTitleBar.setLeftImg(R.mipmap.back_white);

        mStateLayout.setOnReloadListener(this::reloadData);
        // Shows state 1 while the first request runs. onError later replaces it with the reported
        // type, and the reload listener repeats the request.
        mStateLayout.setStateType(1);
        mPresenter.loadLoanInfo();

        // Returning false leaves the event to the SeekBar so dragging still works; this listener
        // only logs the amount when the finger lifts.
        mSeekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    Analytics.getInstance().logEvent("product_6", System.currentTimeMillis(), String.valueOf(SelectProductActivity.getLoanMoneyOf(SelectProductActivity.this)));
                }
                return false;
            }
        });
    }

    private void reloadData() {
        mPresenter.loadLoanInfo();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                exit();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSuccess(LoanInfoBean loanInfo) {
        this.loanInfo = loanInfo;
        // loanList must be set before initLoanPeriod, which indexes into it.
        loanList = loanInfo.getProduct().getLoan();
        initLoanPeriod();
    }

    /**
     * Progress counts up from the product's minimum, so the bar's range is max minus min. For
     * example, a minimum of 500000 and a maximum of 2000000 give a max of 1500000 and a starting
     * progress of 750000. DecimalFormat "0" prints a plain integer with no grouping so
     * Integer.valueOf can parse it.
     */
    public final void initSeekBar() {
        mSeekBar.setOnSeekBarChangeListener(this);
        DecimalFormat numberFormat = new DecimalFormat("0");
        String max = numberFormat.format(selectedLoan.getMaxMoney() - selectedLoan.getMinMoney());
        mSeekBar.setMax(Integer.valueOf(max));
        // Resetting to 0 first makes the half-way setProgress a real change, so onProgressChanged
        // fires even when the previous product left the bar at that same position.
        mSeekBar.setProgress(0);
        mSeekBar.setProgress(Integer.valueOf(max) / 2);
    }

    @SuppressLint("ResourceType")
    public final void initLoanPeriod() {
        if (loanList.size() > 1) {
            // The default product is selected explicitly, because setChecked below runs before the
            // listener is attached and fires no callback.
            selectLoanProduct(loanList.size() - 1);
            mRadioGroup.setVisibility(View.VISIBLE);
            mLoanPeriod.setVisibility(View.GONE);
            // Zero width with weight 1 makes the buttons share the row equally; each button is
            // 40dp high.
            RadioGroup.LayoutParams lp1 = new RadioGroup.LayoutParams(0, dip2px(this, 40),
                    1);
            for (int i = 0; i < loanList.size(); i++) {
                RadioButton rb = new RadioButton(this);
                rb.setBackgroundResource(R.drawable.radio_button_bg);
                rb.setButtonDrawable(null);
                rb.setGravity(Gravity.CENTER);
                rb.setText(loanList.get(i).getNumberLoanDays() + " hari");
                rb.setTextColor(ContextCompat.getColorStateList(this, R.drawable.radio_button_text));
                rb.setTextSize(18);
                // Button ids equal list indices, so the checkedId received in onCheckedChanged is
                // used directly as a loanList index; the ResourceType lint check is suppressed for
                // these plain-integer ids.
                rb.setId(i);
                lp1.setMargins(15, 0, 15, 0);
                rb.setChecked(loanList.size() - 1 == i);
                mRadioGroup.addView(rb, lp1);
            }
            mRadioGroup.setOnCheckedChangeListener(this);
        } else {
            selectLoanProduct(0);
            mRadioGroup.setVisibility(View.GONE);
            mLoanPeriod.setVisibility(View.VISIBLE);
            if (UserManager.getPhone().equals("800000000000") || UserManager.getPhone().equals("0800000000000")) {
                mLoanPeriod.setText("91 hari");
            } else {
                mLoanPeriod.setText(selectedLoan.getNumberLoanDays() + " hari");
            }
        }
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 15dp at density 1.5 gives 22.5 +
     * 0.5 = 23.
     */
    public int dip2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5F);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        selectLoanProduct(checkedId);
    }

    /**
     * The product's showRate is read through its string form, divided by 100 with NumberUtils, and
     * passed to roundDecimal with 2 before being shown with a percent sign; a showRate of 5
     * becomes 5 / 100.
     */
    public final void selectLoanProduct(int index) {
        selectedLoan = loanList.get(index);
        double showRate = NumberUtils.divide(Double.valueOf("" + selectedLoan.getShowRate()), 100d);
        mInterest.setText(ResourceUtils.getString(R.string.daily_interest) + ": " + NumberUtils.roundDecimal(showRate, 2) + "%");
        updateLoanAmount();
    }

    /**
     * Min and max are compared with equals, so equal values count as equal. A product whose two
     * values match hides the slider and fixes the amount at that value through selectMoney.
     */
    public final void updateLoanAmount() {
        if (!selectedLoan.getMinMoney().equals(selectedLoan.getMaxMoney())) {
            mMinAmount.setText(CurrencyFormatter.formatNumber(selectedLoan.getMinMoney()));
            mMaxAmount.setText(CurrencyFormatter.formatNumber(selectedLoan.getMaxMoney()));
            mSeekBarLayout.setVisibility(View.VISIBLE);
            initSeekBar();
        } else {
            selectMoney(selectedLoan.getMaxMoney());
            mSeekBarLayout.setVisibility(View.GONE);
        }
    }


    @Override
    @OnClick({R.id.llLeftGoBack, R.id.select_purpose, R.id.bt_loan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_purpose:
                mPresenter.selectLoanPurpose();
                break;
            case R.id.llLeftGoBack:
                exit();
                break;
            case R.id.bt_loan:
                // The purpose label holds display text. It must be non-empty, and OptionMaps maps
                // it back to its key for the bundle.
                String loanPurpose = mBorrowingPurpose.getText().toString();
                if (TextUtils.isEmpty(loanPurpose)) {
                    ToastHelper.with(this).setText(R.string.select_borrowing_purpose).show();
                    return;
                }
                // All values reach ConfirmLoanActivity as strings, and loanAmount is whatever
                // selectMoney last stored.
                Bundle bundle = new Bundle();
                bundle.putString("loanPeriod", selectedLoan.getLoanPeriod() + "");
                bundle.putString("loanAmount", loanMoney + "");
                bundle.putString("loanDays", selectedLoan.getNumberLoanDays() + "");
                bundle.putString("purpose", OptionMaps.findKeyByValue(OptionMaps.loanPurposeMap(), loanPurpose));
                BaseActivity.showActivity(this, ConfirmLoanActivity.class, bundle);
                Analytics.getInstance().logEvent("product_5", System.currentTimeMillis());
                break;
            default:
                break;
        }
    }

    @Override
    public void loanPurpose(String data) {
        mBorrowingPurpose.setText(data);
        Analytics.getInstance().logEvent("product_3", System.currentTimeMillis(), OptionMaps.findKeyByValue(OptionMaps.loanPurposeMap(), data));
    }

    @Override
    public void selectMoney(long money) {
        this.loanMoney = money;
        mLoanAmount.setText(CurrencyFormatter.formatRupiah(money));
    }

    @Override
    public void onError(int type, String info) {
        mStateLayout.setStateType(type);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        mPresenter.calculateLoanMoney(selectedLoan, progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Shared by the back key and the title's back area, so both log the same event before
     * finishing.
     */
    public final void exit() {
        Analytics.getInstance().logEvent("product_2", System.currentTimeMillis());
        this.finish();
    }

    public long getLoanMoney() {
        return this.loanMoney;
    }
}
