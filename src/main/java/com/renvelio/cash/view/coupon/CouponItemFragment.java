/*
 * Shows one status's coupons in a list. parseArguments reads the status; initView builds the
 * adapter, sets the StateLayout to 1 and asks CouponPresenter for the coupons, and the answer
 * comes back through success or onError. success fills the adapter first, then sets state 4 for an
 * empty list or 5 otherwise. A reload from the StateLayout repeats the same request.
 */
package com.renvelio.cash.view.coupon;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renvelio.cash.mvp.bean.CouponBean;
import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.StateLayout;

import java.util.List;

import app.presenter.contract.CouponView;
import presenter.CouponPresenter;
import r1.BaseFragment;
import ui.adapter.CouponAdapter;

/**
 * One tab of CouponActivity: the user's coupons with the status given as argument "status"
 * (2 unused, 3 used, 4 expired).
 */
public class CouponItemFragment extends BaseFragment<CouponPresenter> implements CouponView {

    @BindView(R.id.recyclerview)
    public RecyclerView mRecyclerView;
    @BindView(R.id.state_layout)
    public StateLayout mStateLayout;

    public int status;
    public CouponAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.coupon_item;
    }

    @Override
    public CouponPresenter createPresenter() {
        return new CouponPresenter();
    }

    @Override
    public void parseArguments(Bundle arguments) {
        // Without arguments, status stays 0 and the request is made for 0.
        if (arguments != null) {
            status = arguments.getInt("status");
        }
    }

    @Override
    public void initView(View view) {
        adapter = new CouponAdapter(getContext());
        mRecyclerView.setAdapter(adapter);
        // The listener reads the status field when it runs, so a reload always asks for this tab's
        // status.
        mStateLayout.setOnReloadListener(() -> presenter.loadCoupons(status));
        mStateLayout.setStateType(1);
        presenter.loadCoupons(status);
    }

    @Override
    public void success(List<CouponBean> couponBeanList) {
        adapter.replaceItems(couponBeanList);
        onError(couponBeanList.isEmpty() ? 4 : 5, null);
    }

    @Override
    public void onError(int what, String error) {
        mStateLayout.setStateType(what);
    }
}
