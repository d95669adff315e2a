/*
 * Same shape as SmsApi: a list of VerifyCodeBean entries, and an SMS send that passes an SMSBean
 * to its callback.
 */
package app.presenter.contract;

import com.renvelio.cash.mvp.bean.SMSBean;
import com.renvelio.cash.mvp.bean.VerifyCodeBean;

import java.util.List;
import java.util.Map;

import callback.ResultCallback;

public interface VerifyCodeApi {

    public void queryVerifyCodes(Map<String, String> param, ResultCallback<List<VerifyCodeBean>> callback);

    public void sendSms(Map<String, String> param, ResultCallback<SMSBean> callback);

}
