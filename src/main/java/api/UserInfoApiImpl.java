/*
 * Reads and submits a user's base information through two independent asynchronous POSTs.
 * submitUserBase sends the caller's parameters to SUBMIT_DATA and returns a BaseBean. queryUser
 * reads a UserBean from QUERY_USER. Both fetch the client from the application singleton into the
 * shared field and relay results unchanged to their callbacks.
 */
package api;

import network.ApiClient;
import network.ApiUrls;
import callback.ResultCallback;
import app.net.HttpCallback;
import app.presenter.contract.UserBaseApi;
import com.renvelio.cash.mvp.base.BaseApplicton;
import com.renvelio.cash.mvp.bean.BaseBean;
import com.renvelio.cash.mvp.bean.UserBean;

import java.util.Map;

public class UserInfoApiImpl implements UserBaseApi {

    /**
     * Reassigned at the start of both methods, so it holds the client from the most recent call.
     */
    public ApiClient myOkHttp;

    @Override
    public void submitUserBase(Map<String, String> param, final ResultCallback<BaseBean> callback) {
        myOkHttp = BaseApplicton.getInstance().getMyOkHttp();
        // This posts to the same SUBMIT_DATA endpoint as MoheStatusApiImpl.submitMohe and
        // RegisterApiImpl.submitRegister, so only the parameter map makes the request different.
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
    public void queryUser(Map<String, String> param, final ResultCallback<UserBean> callback) {
        myOkHttp = BaseApplicton.getInstance().getMyOkHttp();
        // The user record comes back parsed as a UserBean, the same type as the login and register
        // queries.
        myOkHttp.encodedPost().setUrl(ApiUrls.QUERY_USER).setParams(param).setTag(this).enqueue(new HttpCallback<UserBean>() {
            @Override
            public void onError(int errCode, String error_msg) {
                callback.onError(errCode, error_msg);
            }

            @Override
            public void onSuccess(int code, UserBean userBean) {
                callback.onSuccess(code,userBean);
            }
        });
    }
}
