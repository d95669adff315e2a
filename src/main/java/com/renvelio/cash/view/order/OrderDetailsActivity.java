/*
 * Shows one loan order's details. The order id arrives through the launch bundle. initView sets up
 * the title, the underlined agreement link and a trace list, then asks the presenter for the
 * order. The success callback fills the text fields, decides which deadline, interest and penalty
 * rows to show, and hands the process steps to the adapter. onError passes its type to the state
 * layout, whose reload listener repeats the same request. The agreement link opens a page whose
 * address is built from the order id and the user's token.
 */
package com.renvelio.cash.view.order;

import network.ApiUrls;
import presenter.OrderDetailsPresenter;
import app.presenter.contract.OrderDetailsView;
import app.util.CurrencyFormatter;
import app.util.DateUtils;
import app.util.ResourceUtils;
import app.util.UserManager;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvelio.cash.mvp.base.BaseActivity;
import com.renvelio.cash.mvp.base.BaseMvpActivity;
import com.renvelio.cash.mvp.bean.OrderDetailsBean;
import com.renvelio.cash.mvp.bean.ProcessListBean;
import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.ProtocolActivity;
import com.renvelio.cash.view.StateLayout;
import com.renvelio.cash.view.wit.AppTitle;

import java.util.ArrayList;
import java.util.List;

import ui.adapter.TraceAdapter;

public class OrderDetailsActivity extends BaseMvpActivity<OrderDetailsPresenter> implements OrderDetailsView {
    @BindView(R.id.title)
    public AppTitle mTitleBar;
    @BindView(R.id.state_layout)
    public StateLayout mStateLayout;
    @BindView(R.id.borrowing_number)
    public TextView mLoanNumber;
    @BindView(R.id.loan_amount)
    public TextView mLoanAmount;
    @BindView(R.id.loan_period)
    public TextView mLoanPeriod;
    @BindView(R.id.repayment_amount)
    public TextView mRepaymentAmount;
    @BindView(R.id.actual_earned_amount)
    public TextView mActualEarnedAmount;
    @BindView(R.id.repayment_deadline)
    public TextView mRepaymentDeadline;
    @BindView(R.id.interest)
    public TextView mInterest;
    @BindView(R.id.penalty)
    public TextView mPenalty;
    @BindView(R.id.interest_layout)
    public LinearLayout mInterestLayout;
    @BindView(R.id.penalty_layout)
    public LinearLayout mPenaltyLayout;
    @BindView(R.id.repayment_deadline_layout)
    public LinearLayout mRepaymentDeadlineLayout;
    @BindView(R.id.due_bank)
    public TextView mDueBank;
    @BindView(R.id.bank_card_number)
    public TextView mBankCardNumber;
    @BindView(R.id.loan_agreement)
    public TextView mLoanAgreement;
    @BindView(R.id.recyclerview)
    public RecyclerView mRecyclerview;

    /**
     * Set from the launch bundle. It stays null when no bundle is given and becomes an empty
     * string when the bundle lacks the key; either value is sent unchanged to every request and to
     * the agreement address.
     */
    public String orderId;
    public TraceAdapter processAdapter;
    /**
     * success replaces this list wholesale with the bean's list, so the initial empty list only
     * matters before the first response.
     */
    public List<ProcessListBean> processList = new ArrayList<>();
    public OrderDetailsBean orderDetails;

    @Override
    public void bundle(Bundle bundle) {
        if (bundle != null) {
            orderId = bundle.getString("orderId", "");
        }
    }

    @Override
    public OrderDetailsPresenter createPresenter() {
        return new OrderDetailsPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_details;
    }

    @Override
    public void initView() {
        mTitleBar.setAppTitle(R.string.loan_details);
        mTitleBar.setLeftImg(R.mipmap.back_white);
        // setFlags replaces every existing paint flag with the underline flag alone, so
        // anti-aliasing is switched back on right after to keep the text edges smooth.
        mLoanAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mLoanAgreement.getPaint().setAntiAlias(true);

        processAdapter = new TraceAdapter(this);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(processAdapter);

        // The reload listener and the first call issue the same request, so a retry after an error
        // repeats exactly the initial load.
        mStateLayout.setOnReloadListener(this::loadDetails);
        mStateLayout.setStateType(1);
        mPresenter.getOrderDetails(orderId);
    }

    private void loadDetails() {
        mPresenter.getOrderDetails(orderId);
    }

    @Override
    @OnClick({R.id.llLeftGoBack, R.id.loan_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llLeftGoBack:
                finish();
                break;
            case R.id.loan_agreement:
                Bundle bundle = new Bundle();
                // The query is appended by hand in a fixed order: token, platform, real platform,
                // then order id. For example, base?token=T&platform=P&real_platform=R&orderId=42.
                StringBuilder url = new StringBuilder(ApiUrls.LOAN_AGREEMENT_URL);
                url.append("?token=").append(UserManager.getToken());
                url.append("&platform=").append(ResourceUtils.getString(R.string.platform));
                url.append("&real_platform=").append(ResourceUtils.getString(R.string.real_platform));
                url.append("&orderId=").append(orderId);
                bundle.putString("url", url.toString());
                BaseActivity.showActivity(getContext(), ProtocolActivity.class, bundle);
                break;
        }
    }

    /**
     * type goes straight to the state layout; msg is not used here.
     */
    @Override
    public void onError(int type, String msg) {
        mStateLayout.setStateType(type);
    }

    @Override
    public void success(OrderDetailsBean orderDetailsBean) {
        // Keeps the whole bean and its process list, so the fields always hold the latest
        // response.
        orderDetails = orderDetailsBean;
        processList = orderDetailsBean.getProcessList();
        mLoanNumber.setText(orderDetailsBean.getLoanNumber());
        mLoanAmount.setText(CurrencyFormatter.formatRupiah(orderDetailsBean.getLoanAmount()));
        // The day count gets the suffix hari, so 14 is shown as 14 hari.
        mLoanPeriod.setText(orderDetailsBean.getNumberLoanDays() + " hari");
        mRepaymentAmount.setText(CurrencyFormatter.formatRupiah(orderDetailsBean.getRepaymentAmount()));
        mDueBank.setText(orderDetailsBean.getBankName());
        mBankCardNumber.setText(ResourceUtils.formatCardNumber(orderDetailsBean.getBankCardNumber()));
        mActualEarnedAmount.setText(CurrencyFormatter.formatRupiah(orderDetailsBean.getGetTheAmount()));
        // These order statuses show no repayment deadline
        switch (orderDetailsBean.getOrderStatus()) {
            case 1:
            case 2:
            case 3:
            case 8:
            case 9:
                // For statuses 1, 2, 3, 8 and 9 only the deadline row is hidden. The interest and
                // penalty rows are left as they were.
                mRepaymentDeadlineLayout.setVisibility(View.GONE);
                break;
            default:
                mRepaymentDeadlineLayout.setVisibility(View.VISIBLE);
                // The pattern gives a short month name, a day without a leading zero and a
                // four-digit year.
                mRepaymentDeadline.setText(DateUtils.formatDate(orderDetailsBean.getRepaymentDeadline(), "MMM d, yyyy"));
                // The interest and penalty rows are only ever made visible here, each when its
                // amount is above zero. Nothing in this method hides them, so a zero amount leaves
                // the row in whatever state it already had.
                if (orderDetailsBean.getInterest() > 0) {
                    mInterestLayout.setVisibility(View.VISIBLE);
                    mInterest.setText(CurrencyFormatter.formatRupiah(orderDetailsBean.getInterest()));
                }
                if (orderDetailsBean.getPenaltyAmount() > 0) {
                    mPenaltyLayout.setVisibility(View.VISIBLE);
                    mPenalty.setText(CurrencyFormatter.formatRupiah(orderDetailsBean.getPenaltyAmount()));
                }
        }
        // The adapter is refreshed last, with the list stored above, after all the text fields are
        // set.
        processAdapter.replaceItems(processList);
    }
}
