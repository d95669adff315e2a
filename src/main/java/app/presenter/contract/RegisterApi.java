/*
 * Looks up a user as a UserBean and submits a registration; the submit reports only a BaseBean.
 */
package app.presenter.contract;

import com.renvelio.cash.mvp.bean.BaseBean;
import com.renvelio.cash.mvp.bean.UserBean;

import java.util.Map;

import callback.ResultCallback;

public interface RegisterApi {

    public void queryRegisterUser(Map<String, String> param, ResultCallback<UserBean> callback);

    public void submitRegister(Map<String, String> param, ResultCallback<BaseBean> callback);

}
