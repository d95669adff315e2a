/*
 * Reads the user as a UserBean and submits base user data; the submit reports only a BaseBean.
 */
package app.presenter.contract;

import com.renvelio.cash.mvp.bean.BaseBean;
import com.renvelio.cash.mvp.bean.UserBean;

import java.util.Map;

import callback.ResultCallback;

public interface UserBaseApi {

    public void queryUser(Map<String, String> param, ResultCallback<UserBean> callback);

    public void submitUserBase(Map<String, String> param, ResultCallback<BaseBean> callback);

}
