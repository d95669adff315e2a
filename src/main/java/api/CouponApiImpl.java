/*
 * Loads the coupons available to the user. It POSTs the caller's params to the coupon endpoint and
 * takes the raw result string with its business code. The result is either parsed into a
 * CouponBean list or reported as a failure code.
 */
package api;

import app.net.EncryptedResponseCallback;
import app.presenter.contract.CouponApi;
import app.util.JsonUtils;
import com.renvelio.cash.mvp.base.BaseApplicton;
import com.renvelio.cash.mvp.bean.CouponBean;
import network.ApiClient;
import network.ApiUrls;
import callback.ResultCallback;

import java.util.List;
import java.util.Map;

public class CouponApiImpl implements CouponApi {
    public ApiClient client;

    @Override
    public void queryAvailableCoupons(Map<String, String> params, final ResultCallback<List<CouponBean>> callback) {
        client = BaseApplicton.getInstance().getMyOkHttp();
        client.post().setUrl(ApiUrls.COUPONS).setParams(params).setTag(this).enqueue(new EncryptedResponseCallback() {
            @Override
            public void onError(int statusCode, String msg) {
                callback.onError(statusCode, msg);
            }

            @Override
            public void onResult(int code, String result) {
                // Code 10000 is the only success value. Any other code reaches onFailure with just
                // the code, so the caller gets neither a list nor a message.
                if (code == 10000) {
                    List<CouponBean> list = JsonUtils.parseList(result, CouponBean.class);
                    callback.onSuccess(code, list);
                } else {
                    callback.onFailure(code);
                }
            }
        });
    }
}
