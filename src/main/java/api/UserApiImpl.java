/*
 * Fetches the user's info and checks the app version. Each method POSTs the caller's params to its
 * own endpoint and forwards the typed UserBean or CheckVersionBean, or the error code and message,
 * to the callback. Both reload the shared client field first and return nothing directly.
 */
package api;

import app.net.HttpCallback;
import app.presenter.contract.VersionApi;
import com.renvelio.cash.mvp.base.BaseApplicton;
import com.renvelio.cash.mvp.bean.CheckVersionBean;
import com.renvelio.cash.mvp.bean.UserBean;
import network.ApiClient;
import network.ApiUrls;
import callback.ResultCallback;

import java.util.Map;

public class UserApiImpl implements VersionApi {
    public ApiClient client;

    @Override
    public void queryUserInfo(Map<String, String> params, final ResultCallback<UserBean> callback) {
        client = BaseApplicton.getInstance().getMyOkHttp();
        // The UserBean is parsed by the HTTP layer and passed on without any check on its
        // contents.
        client.post().setUrl(ApiUrls.USER_INFO).setParams(params).setTag(this).enqueue(new HttpCallback<UserBean>() {
            @Override
            public void onError(int statusCode, String msg) {
                callback.onError(statusCode, msg);
            }

            @Override
            public void onSuccess(int statusCode, UserBean bean) {
                callback.onSuccess(statusCode, bean);
            }
        });
    }

    @Override
    public void checkVersion(Map<String, String> params, final ResultCallback<CheckVersionBean> callback) {
        client = BaseApplicton.getInstance().getMyOkHttp();
        // The version details are whatever the caller put in params; deciding whether an update is
        // needed is left to the code that reads CheckVersionBean.
        client.post().setUrl(ApiUrls.CHECK_VERSION).setParams(params).setTag(this).enqueue(new HttpCallback<CheckVersionBean>() {
            @Override
            public void onError(int statusCode, String msg) {
                callback.onError(statusCode, msg);
            }

            @Override
            public void onSuccess(int statusCode, CheckVersionBean bean) {
                callback.onSuccess(statusCode, bean);
            }
        });
    }
}
