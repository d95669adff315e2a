/*
 * Wraps two independent asynchronous POSTs that share one client field. submitMohe sends the
 * caller's parameters to SUBMIT_DATA and returns a plain BaseBean. queryMoheStatus reads the
 * status from QUERY_MOHE_STATUS as a MoheStatusBean. Each forwards the error code and message, or
 * the code and parsed bean, straight to its own ResultCallback. Neither method waits for the
 * other.
 */
package api;

import network.ApiClient;
import network.ApiUrls;
import callback.ResultCallback;
import app.net.HttpCallback;
import app.presenter.contract.MoheStatusApi;
import com.renvelio.cash.mvp.base.BaseApplicton;
import com.renvelio.cash.mvp.bean.BaseBean;
import com.renvelio.cash.mvp.bean.MoheStatusBean;

import java.util.Map;

public class MoheStatusApiImpl implements MoheStatusApi {

    /**
     * Both methods overwrite this field at their start, so it holds whichever client was fetched
     * last.
     */
    public ApiClient myOkHttp;

    @Override
    public void submitMohe(Map<String, String> param, final ResultCallback<BaseBean> callback) {
        myOkHttp = BaseApplicton.getInstance().getMyOkHttp();
        // SUBMIT_DATA is the same endpoint that RegisterApiImpl.submitRegister and
        // UserInfoApiImpl.submitUserBase post to. Here the reply is read only as a BaseBean.
        myOkHttp.encodedPost().setUrl(ApiUrls.SUBMIT_DATA).setParams(param).setTag(this).enqueue(new HttpCallback<BaseBean>() {
            @Override
            public void onError(int errCode, String error_msg) {
                callback.onError(errCode,error_msg);
            }

            @Override
            public void onSuccess(int code, BaseBean baseBean) {
                callback.onSuccess(code,baseBean);
            }
        });
    }

    @Override
    public void queryMoheStatus(Map<String, String> param, final ResultCallback<MoheStatusBean> callback) {
        myOkHttp = BaseApplicton.getInstance().getMyOkHttp();
        myOkHttp.encodedPost().setUrl(ApiUrls.QUERY_MOHE_STATUS).setParams(param).setTag(this).enqueue(new HttpCallback<MoheStatusBean>() {
            @Override
            public void onError(int errCode, String error_msg) {
                callback.onError(errCode, error_msg);
            }

            @Override
            public void onSuccess(int code, MoheStatusBean moheStatusBean) {
                callback.onSuccess(code, moheStatusBean);
            }
        });
    }
}
