/*
 * Screen shown after a repayment. When the see view is clicked, it posts the current user's phone
 * and token and the order id to the repayment endpoint. parseArguments must set loanProgress from
 * the "data" argument before any click, because requestRepayment reads it without a null check. A
 * response code of 10000 records an Adjust event and broadcasts a RefreshMyOrderEvent. Other codes
 * show an error message, except -9001, which shows nothing.
 */
package com.renvelio.cash.view.main.ongoing;

import app.util.ErrorMessageHelper;
import app.util.UserManager;
import app.util.ResourceUtils;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.renvelio.cash.mvp.base.BaseApplicton;
import com.renvelio.cash.mvp.bean.BaseBean;
import com.renvelio.cash.mvp.bean.LoanProgressBean;
import com.renvelio.cash.mvp.bean.UserBean;
import com.renvelio.cash.pro.R;

import java.util.HashMap;
import java.util.Map;

import r1.BaseFragment;
import r1.MvpPresenter;

import network.ApiClient;
import network.ApiUrls;
import app.net.HttpCallback;
import toast.ToastHelper;
import event.RefreshMyOrderEvent;

import org.greenrobot.eventbus.EventBus;

public class SuccessfulRepaymentFragment extends BaseFragment {

    /**
     * Stays null when no arguments arrive, and requestRepayment then fails when it reads the order
     * id.
     */
    public LoanProgressBean loanProgress;

    /**
     * The HTTP callback calls this static entry, passing the fragment as
     * SuccessfulRepaymentFragment.this.
     */
    public static void handleRepaymentSuccess(SuccessfulRepaymentFragment fragment) {
        fragment.trackRepaymentEvent();
    }

    public final void trackRepaymentEvent() {
        // The user id and the platform string resource are attached as callback parameters on the
        // event.
        AdjustEvent event = new AdjustEvent("ADJUST_EVENT_TOKEN_REPAYMENT_SUCCESS");
        event.addCallbackParameter("user_id", UserManager.getUserId());
        event.addCallbackParameter("platform", ResourceUtils.getString(R.string.real_platform));
        Adjust.trackEvent(event);
    }

    @Override
    public MvpPresenter createPresenter() {
        return new MvpPresenter<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.successful_repayment;
    }

    @Override
    public void parseArguments(Bundle arguments) {
        if (arguments != null) {
            loanProgress = (LoanProgressBean) arguments.getSerializable("data");
        }
    }

    @Override
    public void initView(View view) {
    }

    @OnClick(R.id.see)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.see) {
            requestRepayment();
        }
    }

    public final void requestRepayment() {
        Map<String, String> map = new HashMap<>();
        UserBean user = UserManager.getCurrentUser();
        map.put("phone", user.getMobile());
        map.put("token", user.getToken());
        map.put("orderId", loanProgress.getOrderId());
        ApiClient myOkHttp = BaseApplicton.getInstance().getMyOkHttp();
        // The loader is shown before the request is queued and hidden first in both callbacks, so
        // it clears on success and failure alike.
        showLoading();
        myOkHttp.post().setUrl(ApiUrls.REPAYMENT).setParams(map).setTag(this).enqueue(new
                HttpCallback<BaseBean>() {
            @Override
            public void onFailure(int code, String msg) {
                hideLoading();
                // The message is chosen at callback time: the no-network text when the device is
                // offline, the generic system error otherwise.
                int msgId = !ResourceUtils.isNetworkConnected() ? R.string.state_no_network :
                R.string.system_exception;
                ToastHelper.with(getContext()).setText(msgId).show();
            }

            @Override
            public void onSuccess(int code, BaseBean bean) {
                hideLoading();
                // Only 10000 counts as success; -9001 is skipped, and every other code goes to
                // ErrorMessageHelper.
                if (code == 10000) {
                    handleRepaymentSuccess(SuccessfulRepaymentFragment.this);
                    EventBus.getDefault().post(new RefreshMyOrderEvent(1));
                } else if (code != -9001) {
                    ErrorMessageHelper.showErrorMessage(code);
                }
            }
        });
    }
}
