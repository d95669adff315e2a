/*
 * Queries the info-status endpoint with the caller's params over a POST. Once the request
 * completes, it returns the parsed InfoStatusBean, or the status code and message on error,
 * through the callback.
 */
package api;

import app.net.HttpCallback;
import app.presenter.contract.InfoStatusApi;
import com.renvelio.cash.mvp.base.BaseApplicton;
import com.renvelio.cash.mvp.bean.InfoStatusBean;
import network.ApiClient;
import network.ApiUrls;
import callback.ResultCallback;

import java.util.Map;

public class InfoStatusApiImpl implements InfoStatusApi {
    /**
     * Public, and replaced with the application's client on every call.
     */
    public ApiClient client;

    @Override
    public void queryInfoStatus(Map<String, String> params, final ResultCallback<InfoStatusBean> callback) {
        client = BaseApplicton.getInstance().getMyOkHttp();
        client.post().setUrl(ApiUrls.INFO_STATUS).setParams(params).setTag(this).enqueue(new HttpCallback<InfoStatusBean>() {
            @Override
            public void onError(int statusCode, String msg) {
                callback.onError(statusCode, msg);
            }

            @Override
            public void onSuccess(int statusCode, InfoStatusBean bean) {
                callback.onSuccess(statusCode, bean);
            }
        });
    }
}
