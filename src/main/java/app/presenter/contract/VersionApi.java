/*
 * Checks the app version, answered with a CheckVersionBean, and looks up user info as a UserBean,
 * both through callbacks.
 */
package app.presenter.contract;

import com.renvelio.cash.mvp.bean.CheckVersionBean;
import com.renvelio.cash.mvp.bean.UserBean;

import java.util.Map;

import callback.ResultCallback;

public interface VersionApi {

    public void checkVersion(Map<String, String> param, ResultCallback<CheckVersionBean> callback);

    public void queryUserInfo(Map<String, String> param, ResultCallback<UserBean> callback);

}
