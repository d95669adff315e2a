/*
 * Fetches the list of verification codes and requests an SMS through two independent asynchronous
 * POSTs to VERIFY_CODE_LIST and SEND_SMS. The list call parses its JSON string itself. Unlike the
 * order and coupon lists, it calls onSuccess whatever the code and even when parsing fails. The
 * SMS call relays a parsed SMSBean unchanged.
 */
package api;

import network.ApiClient;
import network.ApiUrls;
import callback.ResultCallback;
import app.net.EncryptedResponseCallback;
import app.net.HttpCallback;
import app.presenter.contract.SmsApi;
import app.util.JsonUtils;
import com.renvelio.cash.mvp.base.BaseApplicton;
import com.renvelio.cash.mvp.bean.SMSBean;
import com.renvelio.cash.mvp.bean.VerifyCodeBean;

import java.util.List;
import java.util.Map;

public class VerifyCodeMessageApiImpl implements SmsApi {
    /**
     * Both methods reassign this from the application singleton, so it keeps only the latest
     * client.
     */
    public ApiClient myOkHttp;

    @Override
    public void queryVerifyCodeList(Map<String, String> param, final ResultCallback<List<VerifyCodeBean>> callback) {
        myOkHttp = BaseApplicton.getInstance().getMyOkHttp();
        // The list is taken as a raw code and string through EncryptedResponseCallback and parsed
        // below.
        myOkHttp.encodedPost().setUrl(ApiUrls.VERIFY_CODE_LIST).setParams(param).setTag(this).enqueue(new EncryptedResponseCallback() {
            @Override
            public void onError(int errCode, String error_msg) {
                callback.onError(errCode, error_msg);
            }

            @Override
            public void onResult(int code, String json) {
                // Starts as null so that a failed parse still leaves a value to hand on.
                List<VerifyCodeBean> verifyCodeBeans = null;
                // A parse exception is printed and swallowed, so the callback never sees it.
                try {
                    verifyCodeBeans = JsonUtils.parseList(json, VerifyCodeBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // onSuccess runs for every code, not only 10000, and may receive a null list when
                // parsing failed. Callers must check both the code and the list for null.
                callback.onSuccess(code, verifyCodeBeans);
            }
        });

    }

    @Override
    public void requestSms(Map<String, String> param, final ResultCallback<SMSBean> callback) {
        myOkHttp = BaseApplicton.getInstance().getMyOkHttp();
        // The SMS request returns an SMSBean, which is passed with its code straight to the
        // caller.
        myOkHttp.encodedPost().setUrl(ApiUrls.SEND_SMS).setParams(param).setTag(this).enqueue(new HttpCallback<SMSBean>() {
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
