/*
 * Fetches the borrowing status by POSTing the caller's params to the borrowing-status endpoint,
 * then forwards either the parsed BorrowingStatusBean or the error code and message to the
 * caller's callback once the response arrives.
 */
package api;

import app.net.HttpCallback;
import app.presenter.contract.BorrowingStatusApi;
import com.renvelio.cash.mvp.base.BaseApplicton;
import com.renvelio.cash.mvp.bean.BorrowingStatusBean;
import network.ApiClient;
import network.ApiUrls;
import callback.ResultCallback;

import java.util.Map;

public class BorrowingStatusApiImpl implements BorrowingStatusApi {
    /**
     * Reassigned from the application singleton at the start of each request.
     */
    public ApiClient client;

    @Override
    public void queryBorrowingStatus(Map<String, String> params, final ResultCallback<BorrowingStatusBean> callback) {
        client = BaseApplicton.getInstance().getMyOkHttp();
        client.post().setUrl(ApiUrls.BORROWING_STATUS).setParams(params).setTag(this).enqueue(new HttpCallback<BorrowingStatusBean>() {
            @Override
            public void onError(int statusCode, String msg) {
                callback.onError(statusCode, msg);
            }

            @Override
            public void onSuccess(int statusCode, BorrowingStatusBean bean) {
                callback.onSuccess(statusCode, bean);
            }
        });
    }
}
