package app.presenter.contract;

import base.BaseView;

public interface SmsCountdownView extends BaseView {

    public void hideLoading();

    public void success(String num1, String num2, String num3);

    /**
     * Takes a long millisecond count; onFinish is a separate signal that carries no value.
     */
    public void onTick(long millis);

    public void onFinish();

    public void smsSuccess(String message);

}
