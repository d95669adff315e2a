/*
 * Queries the service endpoint with the caller's params over a POST. Once the response arrives, it
 * forwards the parsed ServiceBean, or the status code and message on error, to the callback.
 */
package api;

import app.net.HttpCallback;
import app.presenter.contract.ServiceApi;
import com.renvelio.cash.mvp.base.BaseApplicton;
import com.renvelio.cash.mvp.bean.ServiceBean;
import network.ApiClient;
import network.ApiUrls;
import callback.ResultCallback;

import java.util.Map;

public class ServiceApiImpl implements ServiceApi {
    /**
     * Refreshed from the application singleton at the start of queryService.
     */
    public ApiClient client;

    @Override
    public void queryService(Map<String, String> params, final ResultCallback<ServiceBean> callback) {
        client = BaseApplicton.getInstance().getMyOkHttp();
        client.post().setUrl(ApiUrls.SERVICE).setParams(params).setTag(this).enqueue(new HttpCallback<ServiceBean>() {
            @Override
            public void onError(int statusCode, String msg) {
                callback.onError(statusCode, msg);
            }

            @Override
            public void onSuccess(int statusCode, ServiceBean bean) {
                callback.onSuccess(statusCode, bean);
            }
        });
    }
}
