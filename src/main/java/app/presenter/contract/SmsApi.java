/*
 * Reads a list of VerifyCodeBean entries and requests an SMS, whose SMSBean result reaches the
 * caller through the callback.
 */
package app.presenter.contract;

import com.renvelio.cash.mvp.bean.SMSBean;
import com.renvelio.cash.mvp.bean.VerifyCodeBean;

import java.util.List;
import java.util.Map;

import callback.ResultCallback;

public interface SmsApi {

    public void queryVerifyCodeList(Map<String, String> param, ResultCallback<List<VerifyCodeBean>> callback);

    public void requestSms(Map<String, String> param, ResultCallback<SMSBean> callback);

}
