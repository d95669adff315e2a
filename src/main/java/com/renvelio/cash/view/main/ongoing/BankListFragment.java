/*
 * Repayment screen for one order, driven by the LoanProgressBean passed as "data". initView fills
 * the header from that bean and sets up the bank list. loadData then sends three requests, and
 * their answers come back through showRefundBank, showOverdueAmount and showCoupons. couponId is
 * the shared state: SelectCouponActivity sets it through CouponSelectedEvent, and both the amount
 * request and a tap on a bank read it. Tapping a bank sends the order id, the bank's code and
 * couponId to presenter.submitRequest.
 */
package com.renvelio.cash.view.main.ongoing;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvelio.cash.mvp.base.BaseActivity;
import com.renvelio.cash.mvp.bean.CouponBean;
import com.renvelio.cash.mvp.bean.LoanProgressBean;
import com.renvelio.cash.mvp.bean.OverdueAmountBean;
import com.renvelio.cash.mvp.bean.RefundBankBean;
import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.StateLayout;
import com.renvelio.cash.view.coupon.SelectCouponActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import app.presenter.contract.RefundView;
import app.util.CurrencyFormatter;
import app.util.DateUtils;
import app.util.ResourceUtils;
import event.CouponSelectedEvent;
import p1.OrderStatusEvent;
import presenter.RefundPresenter;
import r1.BaseFragment;
import ui.adapter.BankAdapter;

/**
 * Ongoing order in status 23: the user picks the bank to repay through, optionally with a
 * repayment coupon. Closing it goes back to the order's previous view.
 */
public class BankListFragment extends BaseFragment<RefundPresenter> implements RefundView {

    @BindView(R.id.state_layout)
    public StateLayout mStateLayout;
    @BindView(R.id.repayment_amount)
    public TextView mRepaymentAmount;
    @BindView(R.id.repayment_time)
    public TextView mRepaymentTime;
    @BindView(R.id.recyclerview)
    public RecyclerView mRecyclerview;
    @BindView(R.id.borrowing_number)
    public TextView mBorrowingNumber;
    @BindView(R.id.discounted)
    public TextView mDiscounted;
    @BindView(R.id.close)
    public ImageView mClose;

    public LoanProgressBean loanProgress;
    public BankAdapter adapter;
    /**
     * The chosen repayment coupon, empty while none is chosen.
     */
    public String couponId = "";

    @Override
    public int getLayoutId() {
        return R.layout.bank_list;
    }

    @Override
    public RefundPresenter createPresenter() {
        return new RefundPresenter();
    }

    @Override
    public void parseArguments(Bundle arguments) {
        if (arguments != null) {
            // With no arguments loanProgress stays null, and initView and loadData dereference it,
            // so this fragment needs "data" to work.
            loanProgress = (LoanProgressBean) arguments.getSerializable("data");
        }
    }

    @Override
    public void initView(View view) {
        // The order's own amount is shown at first, until showOverdueAmount replaces it with the
        // amount worked out for couponId.
        mRepaymentAmount.setText(CurrencyFormatter.formatRupiahString(loanProgress.getRepaymentAmount()));
        // The deadline is shown as a month abbreviation, the day without a leading zero, and a
        // four-digit year.
        mRepaymentTime.setText(String.format(ResourceUtils.getString(R.string.reimbursement_deadline),
                DateUtils.formatDate(loanProgress.getRepaymentDeadline(), "MMM d, yyyy")));
        mBorrowingNumber.setText(ResourceUtils.getString(R.string.borrowing_number) + ": " + loanProgress.getLoanNumber());
        adapter = new BankAdapter(getContext());
        // couponId is read when the bank is tapped, not when the listener is made, so a coupon
        // chosen later is still sent; an empty string means no coupon. The position indexes the
        // list that showRefundBank last put in.
        adapter.setItemClickListener((position, id) -> presenter.submitRequest(loanProgress.getOrderId(),
                adapter.getItems().get(position).getBankCode(), couponId));
        mRecyclerview.setAdapter(adapter);
        // Reload sends all three requests again.
        mStateLayout.setOnReloadListener(this::loadData);
        loadData();
    }

    public final void loadData() {
        // The loading state is set before the requests; onError replaces it with the state for its
        // error code.
        mStateLayout.setStateType(1);
        presenter.loadRefundBank(loanProgress.getOrderId());
        presenter.loadOverdueAmount(loanProgress.getOrderId(), couponId);
        presenter.loadCoupons(loanProgress.getOrderId());
    }

    @OnClick({R.id.close, R.id.coupon_ll})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                // Only an order with a virtual account (status 5) has a refund bank.
                int status = loanProgress.getRefundBank() != null ? 5 : 4;
                // The new status is written into the shared bean as well as posted, so code
                // reading loanProgress agrees with the event.
                loanProgress.setOrderStatus(status);
                EventBus.getDefault().post(new OrderStatusEvent(status));
                break;
            case R.id.coupon_ll:
                Bundle bundle = new Bundle();
                // The picker gets the loan length in days as a string and couponType 1; its choice
                // comes back as the CouponSelectedEvent handled below.
                bundle.putString("loanPeriod", String.valueOf(loanProgress.getNumberLoanDays()));
                bundle.putInt("couponType", 1);
                BaseActivity.showActivity(getContext(), SelectCouponActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * The amount owed is worked out again for the chosen coupon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CouponSelectedEvent event) {
        // Once couponId is not empty, showCoupons stops rewriting the coupon row, so the row keeps
        // saying a coupon is chosen.
        couponId = event.getCouponId();
        mDiscounted.setText(R.string.coupon_chosen);
        presenter.loadOverdueAmount(loanProgress.getOrderId(), couponId);
    }

    @Override
    public void showRefundBank(RefundBankBean refundBankBean) {
        // The adapter's list is replaced as a whole, and the click listener in initView indexes
        // this list.
        adapter.replaceItems(refundBankBean.getBankList());
    }

    @Override
    public void showOverdueAmount(OverdueAmountBean overdueAmountBean) {
        mRepaymentAmount.setText(CurrencyFormatter.formatRupiah(overdueAmountBean.getRepaymentAmount()));
    }

    /**
     * Until a coupon is chosen, the coupon row tells how many of them fit this order.
     */
    @Override
    public void showCoupons(List<CouponBean> couponBeanList) {
        // Only coupons with availability 1 are counted. For example, availabilities 1, 0, 1 give
        // usable = 2, which fills the coupons_available text.
        int usable = 0;
        for (CouponBean coupon : couponBeanList) {
            if (coupon.getAvailability() == 1) {
                usable++;
            }
        }
        if (couponId.isEmpty()) {
            mDiscounted.setText(usable > 0 ? getString(R.string.coupons_available, usable) : getString(R.string.no_coupon_available));
        }
    }

    @Override
    public void onError(int what, String error) {
        hideLoading();
        mStateLayout.setStateType(what);
    }
}
