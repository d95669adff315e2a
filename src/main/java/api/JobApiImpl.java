/*
 * Reads and submits job data. queryJobData POSTs to the job-data endpoint and hands back a
 * JobBean, while submitJobData POSTs the form params to the submit endpoint and hands back a
 * BaseBean. Both run asynchronously, share the client field that each call reloads from the
 * application singleton, and pass errors on unchanged.
 */
package api;

import app.net.HttpCallback;
import app.presenter.contract.JobApi;
import com.renvelio.cash.mvp.base.BaseApplicton;
import com.renvelio.cash.mvp.bean.BaseBean;
import com.renvelio.cash.mvp.bean.JobBean;
import network.ApiClient;
import network.ApiUrls;
import callback.ResultCallback;

import java.util.Map;

public class JobApiImpl implements JobApi {
    public ApiClient client;

    @Override
    public void queryJobData(Map<String, String> params, final ResultCallback<JobBean> callback) {
        client = BaseApplicton.getInstance().getMyOkHttp();
        client.post().setUrl(ApiUrls.JOB_DATA).setParams(params).setTag(this).enqueue(new HttpCallback<JobBean>() {
            @Override
            public void onError(int statusCode, String msg) {
                callback.onError(statusCode, msg);
            }

            @Override
            public void onSuccess(int statusCode, JobBean bean) {
                callback.onSuccess(statusCode, bean);
            }
        });
    }

    @Override
    public void submitJobData(Map<String, String> params, final ResultCallback<BaseBean> callback) {
        client = BaseApplicton.getInstance().getMyOkHttp();
        // No fields are checked here; the params map is posted exactly as the caller built it.
        client.post().setUrl(ApiUrls.SUBMIT_JOB_DATA).setParams(params).setTag(this).enqueue(new HttpCallback<BaseBean>() {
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
