/*
 * Same callbacks as SmsCodeView, except that success carries no account list.
 */
package app.presenter.contract;

import base.BaseView;

public interface SmsCountdownView extends BaseView {

    public void hideLoading();

    public void success(String phone, String verifyId, String code);

    public void onTick(long millis);

    public void onFinish();

    public void smsSuccess(String verifyId);

}
