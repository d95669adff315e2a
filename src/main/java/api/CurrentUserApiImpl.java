/*
 * Asks the server for the current user's login record by posting the caller's parameters to
 * QUERY_USER_LOGIN, then passes the parsed UserBean or the error code and message on to the
 * caller's ResultCallback. queryUserLogin returns as soon as the request is enqueued, and the
 * result arrives later through the callback.
 */
package api;

import network.ApiClient;
import network.ApiUrls;
import callback.ResultCallback;
import app.net.HttpCallback;
import app.presenter.contract.UserLoginApi;
import com.renvelio.cash.mvp.base.BaseApplicton;
import com.renvelio.cash.mvp.bean.UserBean;

import java.util.Map;

public class CurrentUserApiImpl implements UserLoginApi {

    public ApiClient myOkHttp;

    @Override
    public void queryUserLogin(Map<String, String> param, final ResultCallback<UserBean> callback) {
        // The client is fetched from the application singleton on every call, so this public field
        // holds only the most recently used client.
        myOkHttp = BaseApplicton.getInstance().getMyOkHttp();
        myOkHttp.encodedPost().setUrl(ApiUrls.QUERY_USER_LOGIN).setParams(param).setTag(this).enqueue(new HttpCallback<UserBean>() {
            @Override
            public void onError(int errCode, String error_msg) {
                callback.onError(errCode, error_msg);
            }

            @Override
            public void onSuccess(int code, UserBean userBean) {
                callback.onSuccess(code, userBean);
            }
        });
    }
}
