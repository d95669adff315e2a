/*
 * Posts the caller's params to the submit-request endpoint and passes the BaseBean reply, or the
 * status code and message on error, to the callback once the response arrives.
 */
package api;

import app.net.HttpCallback;
import app.presenter.contract.RequestApi;
import com.renvelio.cash.mvp.base.BaseApplicton;
import com.renvelio.cash.mvp.bean.BaseBean;
import network.ApiClient;
import network.ApiUrls;
import callback.ResultCallback;

import java.util.Map;

public class SubmitApiImpl implements RequestApi {
    /**
     * Public, and reassigned from the application singleton on each submitRequest call.
     */
    public ApiClient client;

    @Override
    public void submitRequest(Map<String, String> params, final ResultCallback<BaseBean> callback) {
        client = BaseApplicton.getInstance().getMyOkHttp();
        client.post().setUrl(ApiUrls.SUBMIT_REQUEST).setParams(params).setTag(this).enqueue(new HttpCallback<BaseBean>() {
            @Override
            public void onError(int statusCode, String msg) {
                callback.onError(statusCode, msg);
            }

            @Override
            public void onSuccess(int statusCode, BaseBean bean) {
                callback.onSuccess(statusCode, bean);
            }
        });
    }
}
