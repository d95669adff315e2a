/*
 * Lets the user pick one coupon. It reads the period, loan period and coupon type from the launch
 * extras and asks SelectCouponPresenter for coupons. It keeps only the coupons whose availability
 * is 1, and when one is tapped it posts that coupon's id on the EventBus and closes. Results
 * arrive through success or onError, and both set the StateLayout's state; the reload control
 * repeats the same request.
 */
package com.renvelio.cash.view.coupon;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renvelio.cash.mvp.base.BaseMvpActivity;
import com.renvelio.cash.mvp.bean.CouponBean;
import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.StateLayout;
import com.renvelio.cash.view.wit.AppTitle;

import java.util.ArrayList;
import java.util.List;

import app.presenter.contract.CouponView;

import org.greenrobot.eventbus.EventBus;

import event.CouponSelectedEvent;

import ui.adapter.BaseRecyclerAdapter.ItemClickListener;
import ui.adapter.CouponAdapter;

import presenter.SelectCouponPresenter;

public class SelectCouponActivity extends BaseMvpActivity<SelectCouponPresenter> implements CouponView, ItemClickListener {

    @BindView(R.id.title)
    public AppTitle mTitleBar;
    @BindView(R.id.state_layout)
    public StateLayout mStateLayout;
    @BindView(R.id.recyclerview)
    public RecyclerView mRecyclerview;

    public int couponType;
    public String loanPeriod;
    public String period;
    public List<CouponBean> coupons = new ArrayList<>();
    public CouponAdapter adapter;
    public static int pageNum;

    @Override
    public SelectCouponPresenter createPresenter() {
        return new SelectCouponPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.select_coupon;
    }

    @Override
    public void bundle(Bundle extras) {
        if (extras != null) {
            period = extras.getString("period", "");
            loanPeriod = extras.getString("loanPeriod", "");
            // With no "couponType" extra the type defaults to 1, and missing strings default to
            // empty. If extras is null, all three fields keep their field defaults: 0 and null.
            couponType = extras.getInt("couponType", 1);
        }
    }

    @Override
    public void initView() {
        mTitleBar.setAppTitle(R.string.coupon);
        mTitleBar.setLeftImg(R.mipmap.back_white);
        mTitleBar.llLeftGoBack.setOnClickListener(v -> finish());
        adapter = new CouponAdapter(this);
        adapter.setItemClickListener(this::onItemClick);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerview.setAdapter(adapter);
        mStateLayout.setOnReloadListener(() -> loadCoupons());
        // State 1 is set before the request and stays until success or onError replaces it.
        mStateLayout.setStateType(1);
        // The arguments after the type are fixed values: 2, the static pageNum and 500.
        mPresenter.requestCoupons(couponType, 2, pageNum, 500, period, loanPeriod);

    }

    @Override
    public void onError(int code, String msg) {
        mStateLayout.setStateType(code);
    }

    @Override
    public void success(List<CouponBean> coupons) {
        // The list is cleared rather than appended to, so repeated loads through reload don't
        // duplicate entries. The adapter receives this filtered list, so a click position indexes
        // the same entry in coupons.
        this.coupons.clear();
        for (int i = 0; i < coupons.size(); i++) {
            if (coupons.get(i).getAvailability() == 1) {
                this.coupons.add(coupons.get(i));
            }
        }

        adapter.replaceItems(this.coupons);
        // State 5 is set when at least one coupon passed the filter, and 4 when none did. onError
        // ignores msg.
        onError(this.coupons.size() > 0 ? 5 : 4, null);
    }

    @Override
    public void onItemClick(int pos, long id) {
        // Only an available coupon is accepted; its id is posted before this screen finishes.
        if (coupons.get(pos).getAvailability() == 1) {
            EventBus.getDefault().post(new CouponSelectedEvent(coupons.get(pos).getCouponId()));
            finish();
        }
    }

    private void loadCoupons() {
        mPresenter.requestCoupons(couponType, 2, pageNum, 500, period, loanPeriod);
    }

}
