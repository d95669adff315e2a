/*
 * One login lookup that passes a UserBean to its callback.
 */
package app.presenter.contract;

import com.renvelio.cash.mvp.bean.UserBean;

import java.util.Map;

import callback.ResultCallback;

public interface UserLoginApi {

    public void queryUserLogin(Map<String, String> param, ResultCallback<UserBean> callback);

}
