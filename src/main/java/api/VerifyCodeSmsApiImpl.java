/*
 * Fetches the list of verification codes and sends an SMS by posting to VERIFY_CODE_LIST and
 * SEND_SMS, the same endpoints that VerifyCodeMessageApiImpl uses. queryVerifyCodes parses the
 * JSON string itself and calls onSuccess even when parsing fails or the code is not 10000. sendSms
 * relays a parsed SMSBean unchanged.
 */
package api;

import network.ApiClient;
import network.ApiUrls;
import callback.ResultCallback;
import app.net.EncryptedResponseCallback;
import app.net.HttpCallback;
import app.presenter.contract.VerifyCodeApi;
import app.util.JsonUtils;
import com.renvelio.cash.mvp.base.BaseApplicton;
import com.renvelio.cash.mvp.bean.SMSBean;
import com.renvelio.cash.mvp.bean.VerifyCodeBean;

import java.util.List;
import java.util.Map;

public class VerifyCodeSmsApiImpl implements VerifyCodeApi {

    /**
     * Overwritten by both methods from the application singleton, so it holds the client of the
     * latest call.
     */
    public ApiClient myOkHttp;

    @Override
    public void queryVerifyCodes(Map<String,String> params,final ResultCallback<List<VerifyCodeBean>> callback) {
        myOkHttp = BaseApplicton.getInstance().getMyOkHttp();
        // The response arrives through EncryptedResponseCallback as a code and a string, so the
        // list is built here.
        myOkHttp.encodedPost().setUrl(ApiUrls.VERIFY_CODE_LIST).setParams(params).setTag(this).enqueue(new EncryptedResponseCallback() {
            @Override
            public void onError(int errCode, String error_msg) {
                callback.onError(errCode, error_msg);
            }

            @Override
            public void onResult(int code, String json) {
                // Kept null until parsing succeeds, so a failed parse delivers null instead of a
                // partial list.
                List<VerifyCodeBean> verifyCodeBeans = null;
                // Any exception from parsing is printed and not rethrown, so the callback still
                // runs.
                try {
                    verifyCodeBeans = JsonUtils.parseList( json, VerifyCodeBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // No code check is made: a code other than 10000, or a parse failure, still
                // reaches onSuccess, possibly with a null list.
                callback.onSuccess(code,verifyCodeBeans);
            }
        });

    }

    @Override
    public void sendSms(Map<String, String> params, final ResultCallback<SMSBean> callback) {
        myOkHttp = BaseApplicton.getInstance().getMyOkHttp();
        // The request is sent through HttpCallback, which delivers an already parsed SMSBean
        // together with its code.
        myOkHttp.encodedPost().setUrl(ApiUrls.SEND_SMS).setParams(params).setTag(this).enqueue(new HttpCallback<SMSBean>() {
            @Override
            public void onError(int errCode, String error_msg) {
                callback.onError(errCode, error_msg);
            }

            @Override
            public void onSuccess(int code, SMSBean smsBean) {
                callback.onSuccess(code, smsBean);
            }
        });
    }
}
