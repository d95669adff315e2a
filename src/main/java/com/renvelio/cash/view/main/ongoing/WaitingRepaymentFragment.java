/*
 * Screen for an order awaiting repayment. Once the binding has filled the view fields, initView
 * writes the formatted amount, deadline and loan number from the LoanProgressBean in the "data"
 * argument, then reports an Adjust event at most once per order. The repayment view sets the order
 * status to 23 and posts an OrderStatusEvent with value 4 over EventBus. The contract view opens
 * OrderDetailsActivity for the order. parseArguments must set loanProgress before initView or any
 * click, because both read it without a null check.
 */
package com.renvelio.cash.view.main.ongoing;

import app.util.DateUtils;
import app.util.SharedPrefsUtils;
import app.util.UserManager;
import app.util.ResourceUtils;
import app.util.CurrencyFormatter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.renvelio.cash.mvp.bean.LoanProgressBean;
import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.order.OrderDetailsActivity;

import p1.OrderStatusEvent;

import r1.ActivityNavigator;
import r1.BaseFragment;
import r1.MvpPresenter;

import org.greenrobot.eventbus.EventBus;

public class WaitingRepaymentFragment extends BaseFragment {

    @BindView(R.id.repayment_amount)
    public TextView mRepaymentAmount;
    @BindView(R.id.description)
    public TextView mDescription;
    @BindView(R.id.repayment_time)
    public TextView mRepaymentTime;
    @BindView(R.id.borrowing_number)
    public TextView mBorrowingNumber;

    public LoanProgressBean loanProgress;

    @Override
    public MvpPresenter createPresenter() {
        return new MvpPresenter<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.waiting_repayment;
    }

    @Override
    public void parseArguments(Bundle arguments) {
        if (arguments != null) {
            loanProgress = (LoanProgressBean) arguments.getSerializable("data");
        }
    }

    @Override
    public void initView(View view) {
        mRepaymentAmount.setText(CurrencyFormatter.formatRupiahString(loanProgress.getRepaymentAmount
                ()));
        // The deadline uses the pattern MMM d, yyyy: abbreviated month, day with no leading zero,
        // and four-digit year.
        mRepaymentTime.setText(getResources().getString(R.string.repayment_time) + "：" +
                DateUtils.formatDate(loanProgress.getRepaymentDeadline(), "MMM d, yyyy"));
        mBorrowingNumber.setText(ResourceUtils.getString(R.string.borrowing_number) + ": " +
                loanProgress.getLoanNumber());
        // Runs on every initView, so recreating the view calls it again. The stored id limits the
        // event to one per order.
        trackOrderOnce();
    }

    // Tracks the event only once per order, remembering the last tracked order id
    public final void trackOrderOnce() {
        // Reads the last tracked order id, falling back to a default when none is stored; a match
        // with the current order means it was already reported.
        String orderId = (String) SharedPrefsUtils.get(getContext(), "OrderId", "");
        if (orderId.equals(loanProgress.getOrderId())) {
            return;
        }
        AdjustEvent event = new AdjustEvent("ADJUST_EVENT_TOKEN_WAITING_REPAYMENT");
        event.addCallbackParameter("user_id", UserManager.getUserId());
        event.addCallbackParameter("platform", ResourceUtils.getString(R.string.real_platform));
        Adjust.trackEvent(event);
        // Only the latest id is kept, so showing orders A, then B, then A again reports A twice.
        SharedPrefsUtils.put(getContext(), "OrderId", loanProgress.getOrderId());
    }

    @OnClick({R.id.repayment, R.id.view_loan_contract})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.repayment:
                // Updates the status on the bean this fragment holds before the event goes out.
                loanProgress.setOrderStatus(23);
                EventBus.getDefault().post(new OrderStatusEvent(4));
                break;
            case R.id.view_loan_contract:
                Bundle bundle = new Bundle();
                // The details screen receives only the order id, under the key orderId.
                bundle.putString("orderId", loanProgress.getOrderId());
                ActivityNavigator.navigateWithBundle(getContext(), OrderDetailsActivity.class, bundle);
                break;
        }
    }
}
