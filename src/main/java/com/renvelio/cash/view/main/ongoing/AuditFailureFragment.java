/*
 * Shows why a loan audit failed and lets the user resubmit the order for review. parseArguments
 * reads the LoanProgressBean under "data" and an optional message under "msg". initView then picks
 * the reason text: a non-empty passed message wins, and otherwise a default string is chosen by
 * order status. Tapping the see button posts the user's phone and token plus the order id to the
 * audit-retry endpoint. A 10000 result is broadcast as EventMessage(1) on the default EventBus.
 * Both initView and the retry request read loanProgress, which stays null if no arguments were
 * passed.
 */
package com.renvelio.cash.view.main.ongoing;

import app.util.ErrorMessageHelper;
import app.util.UserManager;
import app.util.ResourceUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvelio.cash.mvp.base.BaseApplicton;
import com.renvelio.cash.mvp.bean.BaseBean;
import com.renvelio.cash.mvp.bean.LoanProgressBean;
import com.renvelio.cash.mvp.bean.UserBean;
import com.renvelio.cash.pro.R;

import java.util.HashMap;
import java.util.Map;

import r1.BaseFragment;
import r1.MvpPresenter;

import app.net.HttpCallback;

import network.ApiClient;
import network.ApiUrls;

import toast.ToastHelper;

import org.greenrobot.eventbus.EventBus;

import p1.EventMessage;

/**
 * 审核失败
 */
public class AuditFailureFragment extends BaseFragment {

    /**
     * Set only by parseArguments; initView and submitAuditRetry dereference it without a null
     * check.
     */
    public LoanProgressBean loanProgress;
    public String failureMessage;

    /**
     * Fills both fields from the arguments. With null arguments both stay null, and a null
     * failureMessage counts as empty for TextUtils.isEmpty, so initView falls back to a default
     * string.
     */
    @Override
    public void parseArguments(Bundle arguments) {
        if (arguments != null) {
            loanProgress = (LoanProgressBean) arguments.getSerializable("data");
            failureMessage = arguments.getString("msg", "");
        }
    }

    @BindView(R.id.failure_title)
    public TextView mFailureTitle;
    @BindView(R.id.reason_for_failure)
    public TextView mReasonForFailure;

    @Override
    public int getLayoutId() {
        return R.layout.audit_failure;
    }

    @Override
    public void initView(View rootView) {
        // Status 8 and every other status differ only in the fallback string.
        if (loanProgress.getOrderStatus() == 8) {
            if (TextUtils.isEmpty(failureMessage)) {
                mReasonForFailure.setText(ResourceUtils.getString(R.string.lending_failure_believes_content));
            } else {
                mReasonForFailure.setText(failureMessage);
            }
        } else {
            if (TextUtils.isEmpty(failureMessage)) {
                mReasonForFailure.setText(ResourceUtils.getString(R.string.the_information_is_not_approved));
            } else {
                mReasonForFailure.setText(failureMessage);
            }
        }
    }

    @OnClick({R.id.see})
    @Override
    public void onClick(View v) {
        // The see button is the only bound click target, so every bound click starts a retry.
        switch (v.getId()) {
            case R.id.see:
                submitAuditRetry();
                break;
        }
    }

    @Override
    public MvpPresenter createPresenter() {
        return new MvpPresenter<>();
    }

    /**
     * 提交当前订单的请求
     */
    public final void submitAuditRetry() {
        // Builds the form body at call time from the current user and the order. A null current
        // user would throw here, before the loading indicator is shown.
        Map<String, String> map = new HashMap<>();
        UserBean user = UserManager.getCurrentUser();
        map.put("phone", user.getMobile());
        map.put("token", user.getToken());
        map.put("orderId", loanProgress.getOrderId());
        ApiClient myOkHttp = BaseApplicton.getInstance().getMyOkHttp();
        // Both callbacks call hideLoading first, so each outcome clears the indicator before it
        // shows a toast or posts an event.
        showLoading();
        myOkHttp
                .encodedPost()
                .setUrl(ApiUrls.SUBMIT_AUDIT_RETRY)
                .setParams(map)
                .setTag(this)
                .enqueue(new HttpCallback<BaseBean>() {
                    @Override
                    public void onError(int code, String message) {
                        hideLoading();
                        // The error toast is chosen by checking connectivity when the callback
                        // runs, not by the code argument.
                        if (!ResourceUtils.isNetworkConnected()) {
                            ToastHelper.with(getContext()).setText(R.string.state_no_network).show();
                        } else {
                            ToastHelper.with(getContext()).setText(R.string.system_exception).show();
                        }
                    }

                    @Override
                    public void onSuccess(int code, BaseBean response) {
                        hideLoading();
                        // Only 10000 posts EventMessage(1). A -9001 code shows nothing, and any
                        // other code is shown by ErrorMessageHelper.
                        if (code == 10000) {
                            EventBus.getDefault().post(new EventMessage(1));
                        } else if (code != -9001) {
                            ErrorMessageHelper.showErrorMessage(code);
                        }
                    }
                });

    }
}
