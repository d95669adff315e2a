/*
 * Reads and writes a person's data through two independent asynchronous POSTs. queryPersonData
 * fetches a PersonBean from QUERY_PERSON, and submitPersonData sends the caller's parameters to
 * SUBMIT_PERSON and gets back a BaseBean. Both methods refresh the shared client field first and
 * forward the results unchanged to their callbacks.
 */
package api;

import network.ApiClient;
import network.ApiUrls;
import callback.ResultCallback;
import app.net.HttpCallback;
import app.presenter.contract.PersonApi;
import com.renvelio.cash.mvp.base.BaseApplicton;
import com.renvelio.cash.mvp.bean.BaseBean;
import com.renvelio.cash.mvp.bean.PersonBean;

import java.util.Map;

public class PersonApiImpl implements PersonApi {

    /**
     * Both methods reassign this public field from the application singleton, so it holds the
     * client used by the latest call.
     */
    public ApiClient myOkHttp;

    @Override
    public void queryPersonData(Map<String, String> param, final ResultCallback<PersonBean> callback) {
        myOkHttp = BaseApplicton.getInstance().getMyOkHttp();
        // The request is tagged with this instance, so the query and the submit from one
        // PersonApiImpl carry the same tag.
        myOkHttp.encodedPost().setUrl(ApiUrls.QUERY_PERSON).setParams(param).setTag(this).enqueue(new HttpCallback<PersonBean>() {
            @Override
            public void onError(int errCode, String error_msg) {
                callback.onError(errCode, error_msg);
            }

            @Override
            public void onSuccess(int code, PersonBean personBean) {
                callback.onSuccess(code,personBean);
            }
        });
    }

    @Override
    public void submitPersonData(Map<String, String> param, final ResultCallback<BaseBean> callback) {
        myOkHttp = BaseApplicton.getInstance().getMyOkHttp();
        // Submission posts to SUBMIT_PERSON, not to the SUBMIT_DATA endpoint used by the other
        // submit methods. Its reply is read only as a BaseBean.
        myOkHttp.encodedPost().setUrl(ApiUrls.SUBMIT_PERSON).setParams(param).setTag(this).enqueue(new HttpCallback<BaseBean>() {
            @Override
            public void onError(int errCode, String error_msg) {
                callback.onError(errCode, error_msg);
            }

            @Override
            public void onSuccess(int code, BaseBean baseBean) {
                callback.onSuccess(code, baseBean);
            }
        });
    }
}
