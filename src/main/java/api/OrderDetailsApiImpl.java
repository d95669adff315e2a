/*
 * Loads one order's details by posting the caller's parameters to QUERY_ORDER_DETAILS and relaying
 * the parsed OrderDetailsBean, or the error code and message, to the caller's ResultCallback. The
 * request is only enqueued here, and the result is delivered through the callback.
 */
package api;

import network.ApiClient;
import network.ApiUrls;
import callback.ResultCallback;
import app.net.HttpCallback;
import app.presenter.contract.OrderDetailsApi;
import com.renvelio.cash.mvp.base.BaseApplicton;
import com.renvelio.cash.mvp.bean.OrderDetailsBean;

import java.util.Map;

public class OrderDetailsApiImpl implements OrderDetailsApi {

    public ApiClient myOkHttp;

    @Override
    public void queryOrderDetails(Map<String, String> param, final ResultCallback<OrderDetailsBean> callback) {
        // The client is re-read from the application singleton on every call and stored in the
        // public field, overwriting any earlier value.
        myOkHttp = BaseApplicton.getInstance().getMyOkHttp();
        myOkHttp.encodedPost().setUrl(ApiUrls.QUERY_ORDER_DETAILS).setParams(param).setTag(this).enqueue(new HttpCallback<OrderDetailsBean>() {
            @Override
            public void onError(int errCode, String error_msg) {
                callback.onError(errCode, error_msg);
            }

            @Override
            public void onSuccess(int code, OrderDetailsBean orderDetailsBean) {
                callback.onSuccess(code, orderDetailsBean);
            }
        });
    }
}
