/*
 * Receives accounts with a phone, verify id and code, timer ticks in milliseconds, a finish
 * signal, and the verify id once an SMS is sent.
 */
package app.presenter.contract;

import com.renvelio.cash.mvp.bean.VerifyCodeBean;

import java.util.List;

import base.BaseView;

public interface SmsCodeView extends BaseView {

    public void hideLoading();

    public void success(List<VerifyCodeBean> accounts, String phone, String verifyId, String code);

    public void onTick(long millis);

    public void onFinish();

    public void smsSuccess(String verifyId);

}
