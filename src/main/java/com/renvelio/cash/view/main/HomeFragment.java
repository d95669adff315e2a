/*
 * Home tab showing the largest loan amount and the lowest daily rate from the product's loans,
 * with buttons to apply or to open the loan agreement. A LoanInfoEvent stores loanInfo and calls
 * refreshLoanDisplay, which also picks bestLoan; onClick later reads bestLoan's period to build
 * the agreement URL. A logged-in apply goes through HomePresenter, whose success callback opens
 * InfoActivity.
 */
package com.renvelio.cash.view.main;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvelio.cash.mvp.bean.LoanBean;
import com.renvelio.cash.mvp.bean.LoanInfoBean;
import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.LoginActivity;
import com.renvelio.cash.view.ProtocolActivity;
import com.renvelio.cash.view.info.InfoActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import p1.EventMessage;
import p1.LoanInfoEvent;

import r1.ActivityNavigator;
import r1.BaseFragment;

import app.presenter.contract.SuccessView;

import u1.HomePresenter;

import network.ApiUrls;

import app.util.CurrencyFormatter;
import app.util.NumberUtils;
import app.util.ResourceUtils;
import app.util.UserManager;

public class HomeFragment extends BaseFragment<HomePresenter> implements SuccessView {

    /**
     * Lowest-rate loan from the last refresh; null until a refresh has run over a non-empty loan
     * list.
     */
    public LoanBean bestLoan;
    public LoanInfoBean loanInfo;

    @BindView(R.id.money)
    public TextView mMoney;

    @BindView(R.id.daily_interest)
    public TextView mDailyInterest;

    @BindView(R.id.conditions)
    public TextView mConditions;

    @Override
    public int getLayoutId() {
        return R.layout.main_home;
    }

    @Override
    public void initView(View view) {
        // Colors the text from character 33 to the end with the primary color; the string needs at
        // least 33 characters or setSpan throws.
        String conditions = ResourceUtils.getString(R.string.terms_and_conditions);
        SpannableStringBuilder ssb = new SpannableStringBuilder(conditions);
        ssb.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.colorPrimary)),33, conditions.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mConditions.setText(ssb);
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }


    /**
     * The amount is the largest maxMoney over all loans, independent of which loan has the lowest
     * rate. With rates 0.08, 0.05 and 0.05 the third loan becomes bestLoan, since the <= test lets
     * a later equal rate replace an earlier one.
     */
    public final void refreshLoanDisplay() {
        try {
            Long maxLoanMoney = 0L;
            // The lowest rate wins; the search starts above any rate, so the first loan is taken.
            float lowestRate = Float.MAX_VALUE;
            for (int i = 0; i < loanInfo.getProduct().getLoan().size(); i++) {
                LoanBean loan = loanInfo.getProduct().getLoan().get(i);
                if (loan.getMaxMoney() > maxLoanMoney) {
                    maxLoanMoney = loan.getMaxMoney();
                }
                if (loan.getShowRate() <= lowestRate) {
                    bestLoan = loan;
                    lowestRate = loan.getShowRate();
                }
            }
            mMoney.setText(CurrencyFormatter.formatRupiah(maxLoanMoney.longValue()));
            // Going through the float's string keeps 0.05f as 0.05, where a plain widening would
            // give 0.05000000074505806. The value is then divided by 100, e.g. 80 becomes 0.8.
            double dailyRate = NumberUtils.divide(Double.valueOf("" + lowestRate), 100.0);
            mDailyInterest.setText(NumberUtils.roundDecimal(dailyRate, 2) + "%/hari");
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    @OnClick({R.id.buy_now, R.id.conditions})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buy_now:
                if (UserManager.isLoggedIn()) {
                    presenter.applyLoan();
                } else {
                    ActivityNavigator.navigate(getContext(), LoginActivity.class);
                }
                break;
            case R.id.conditions:
                try {
                    Bundle bundle = new Bundle();
                    // The URL is ApiUrls.loanProtocol plus the best loan's period and both
                    // platform strings as query parameters. Before any LoanInfoEvent, bestLoan is
                    // null, so the catch below takes the exception and the click only prints it.
                    String param = "?loanPeriod=" + bestLoan.getLoanPeriod() + "&platform=" + ResourceUtils.getString(R.string.platform) + "&real_platform=" + ResourceUtils.getString(R.string.real_platform);
                    bundle.putString("url", ApiUrls.loanProtocol + param);
                    ActivityNavigator.navigateWithBundle(getContext(), ProtocolActivity.class, bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoanInfoEvent event) {
        loanInfo = event.getLoanInfo();
        refreshLoanDisplay();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Posts an EventMessage with code 6 each time the page becomes visible; becoming hidden
        // posts nothing.
        if (isVisibleToUser) {
            EventBus.getDefault().post(new EventMessage(6));
        }
    }

    @Override
    public void success() {
        ActivityNavigator.navigate(getContext(), InfoActivity.class);
    }
}
