/*
 * Loading screen that requests loan info through LoadingPresenter as soon as its view is set up,
 * and again whenever the StateLayout's reload fires. An error sets state 2; success sets state 5
 * and posts the LoanInfoBean itself on the default EventBus.
 */
package com.renvelio.cash.view.main;

import android.view.View;

import butterknife.BindView;

import com.renvelio.cash.mvp.bean.LoanInfoBean;
import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.StateLayout;

import org.greenrobot.eventbus.EventBus;

import r1.BaseFragment;

import app.presenter.contract.LoanSubmitView;

import u1.LoadingPresenter;

public class LoadingFragment extends BaseFragment<LoadingPresenter> implements LoanSubmitView {

    @BindView(R.id.state_layout)
    public StateLayout mStateLayout;

    @Override
    public int getLayoutId() {
        return R.layout.loading_fragment;
    }

    @Override
    public void initView(View view) {
        mStateLayout.setOnReloadListener(new StateLayout.ReloadListener() {
            @Override
            public void onReload() {
                presenter.loadLoanInfo();
            }
        });
        // State 1 is set before the request starts, so it stays until onError or onSuccess changes
        // it.
        mStateLayout.setStateType(1);
        presenter.loadLoanInfo();
    }

    @Override
    public LoadingPresenter createPresenter() {
        return new LoadingPresenter();
    }

    @Override
    public void onError(int code, String error) {
        mStateLayout.setStateType(2);
    }

    @Override
    public void onSuccess(LoanInfoBean loanInfo) {
        mStateLayout.setStateType(5);
        EventBus.getDefault().post(loanInfo);
    }
}
