/*
 * Fetches loan information by POSTing the caller's params to LOAN_INFO, the same endpoint that
 * LoanInfoQueryApiImpl and DeviceApiImpl.queryLoanSummary call. It passes the LoanInfoBean or the
 * error straight to the callback.
 */
package api;

import app.net.HttpCallback;
import app.presenter.contract.LoanQueryApi;
import com.renvelio.cash.mvp.base.BaseApplicton;
import com.renvelio.cash.mvp.bean.LoanInfoBean;
import network.ApiClient;
import network.ApiUrls;
import callback.ResultCallback;

import java.util.Map;

/**
 * 贷款信息
 */
public class LoanInfoApiImpl implements LoanQueryApi {
    /**
     * Reloaded from the application singleton by each call.
     */
    public ApiClient client;

    @Override
    public void queryLoanDetail(Map<String, String> params, final ResultCallback<LoanInfoBean> callback) {
        client = BaseApplicton.getInstance().getMyOkHttp();
        client.post().setUrl(ApiUrls.LOAN_INFO).setParams(params).setTag(this).enqueue(new HttpCallback<LoanInfoBean>() {
            @Override
            public void onError(int statusCode, String msg) {
                callback.onError(statusCode, msg);
            }

            @Override
            public void onSuccess(int statusCode, LoanInfoBean bean) {
                callback.onSuccess(statusCode, bean);
            }
        });
    }
}
