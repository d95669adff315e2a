/*
 * Posts the caller's params to LOAN_INFO and hands the resulting LoanInfoBean, or the status code
 * and message on error, to the callback. It sends the same request as
 * LoanInfoApiImpl.queryLoanDetail under a different interface.
 */
package api;

import app.net.HttpCallback;
import app.presenter.contract.LoanInfoApi;
import com.renvelio.cash.mvp.base.BaseApplicton;
import com.renvelio.cash.mvp.bean.LoanInfoBean;
import network.ApiClient;
import network.ApiUrls;
import callback.ResultCallback;

import java.util.Map;

/**
 * 贷款信息
 */
public class LoanInfoQueryApiImpl implements LoanInfoApi {
    /**
     * Overwritten with the application's client whenever queryLoanInfo runs.
     */
    public ApiClient client;

    @Override
    public void queryLoanInfo(Map<String, String> params, final ResultCallback<LoanInfoBean> callback) {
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
