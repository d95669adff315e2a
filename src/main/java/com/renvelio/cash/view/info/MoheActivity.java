/*
 * Account binding screen that waits on MohePresenter for its state. initView puts the StateLayout
 * into its loading state and requests the status, which comes back through success or onError.
 * Next checks that the trimmed account is not empty and submits it, and saveSuccess shows the
 * server's message and closes the screen. An error code goes straight to the StateLayout, whose
 * reload action repeats only the status request.
 */
package com.renvelio.cash.view.info;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renvelio.cash.mvp.base.BaseMvpActivity;
import com.renvelio.cash.mvp.bean.MoheStatusBean;
import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.StateLayout;
import com.renvelio.cash.view.wit.AppTitle;

import app.presenter.contract.MoheStatusView;
import presenter.MohePresenter;

/**
 * The account binding step of the application info: shows whether an account is bound and binds
 * the one the user types.
 */
public class MoheActivity extends BaseMvpActivity<MohePresenter> implements MoheStatusView {

    public StateLayout mStateLayout;
    public TextView mStatus;
    public EditText mAccount;

    @Override
    public int getLayoutId() {
        return R.layout.mohe;
    }

    @Override
    public MohePresenter createPresenter() {
        return new MohePresenter();
    }

    @Override
    public void initView() {
        AppTitle title = findViewById(R.id.title);
        title.setAppTitle(R.string.account_binding);
        title.setLeftImg(R.mipmap.back_white);
        mStateLayout = findViewById(R.id.state_layout);
        mStatus = findViewById(R.id.mohe_status);
        mAccount = findViewById(R.id.et_account);
        findViewById(R.id.llLeftGoBack).setOnClickListener(this);
        findViewById(R.id.next).setOnClickListener(this);
        // Reload repeats only the status request; a failed submit is not retried from here.
        mStateLayout.setOnReloadListener(() -> mPresenter.loadStatus());
        // The same state type that BankListFragment.loadData sets before it loads.
        mStateLayout.setStateType(1);
        mPresenter.loadStatus();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.llLeftGoBack) {
            finish();
        } else if (view.getId() == R.id.next) {
            // The input is trimmed, so text made only of spaces counts as empty and is never sent.
            String account = mAccount.getText().toString().trim();
            if (TextUtils.isEmpty(account)) {
                showToast(R.string.please_enter_account);
            } else {
                mPresenter.submitAccount(account);
            }
        }
    }

    @Override
    public void success(MoheStatusBean moheStatusBean) {
        // Only status 1 shows as bound; any other value shows as not bound.
        mStatus.setText(moheStatusBean.getStatus() == 1 ? R.string.mohe_bound : R.string.mohe_not_bound);
    }

    @Override
    public void saveSuccess(String message) {
        showToast(message);
        finish();
    }

    @Override
    public void onError(int what, String error) {
        hideLoading();
        // The error code passed in decides which StateLayout state is shown.
        mStateLayout.setStateType(what);
    }
}
