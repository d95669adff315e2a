/*
 * Handles registration through two independent asynchronous POSTs. submitRegister sends the
 * caller's parameters to SUBMIT_DATA and returns a BaseBean. queryRegisterUser reads the
 * registered user from QUERY_REGISTER_USER as a UserBean. Both refresh the shared client field
 * first and relay the error or the parsed result unchanged to their callbacks.
 */
package api;

import network.ApiClient;
import network.ApiUrls;
import callback.ResultCallback;
import app.net.HttpCallback;
import app.presenter.contract.RegisterApi;
import com.renvelio.cash.mvp.base.BaseApplicton;
import com.renvelio.cash.mvp.bean.BaseBean;
import com.renvelio.cash.mvp.bean.UserBean;

import java.util.Map;

public class RegisterApiImpl implements RegisterApi {

    /**
     * Both methods reassign this from the application singleton, so its value after a call is the
     * client that call used.
     */
    public ApiClient myOkHttp;

    @Override
    public void submitRegister(Map<String, String> param, final ResultCallback<BaseBean> callback) {
        myOkHttp = BaseApplicton.getInstance().getMyOkHttp();
        // SUBMIT_DATA is also the target of MoheStatusApiImpl.submitMohe and
        // UserInfoApiImpl.submitUserBase, so the request differs from theirs only in the
        // parameters the caller supplies.
        myOkHttp.encodedPost().setUrl(ApiUrls.SUBMIT_DATA).setParams(param).setTag(this).enqueue(new HttpCallback<BaseBean>() {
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

    @Override
    public void queryRegisterUser(Map<String, String> param, final ResultCallback<UserBean> callback) {
        myOkHttp = BaseApplicton.getInstance().getMyOkHttp();
        // The reply is parsed into UserBean, the same type that the login and user queries return.
        myOkHttp.encodedPost().setUrl(ApiUrls.QUERY_REGISTER_USER).setParams(param).setTag(this).enqueue(new HttpCallback<UserBean>() {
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
