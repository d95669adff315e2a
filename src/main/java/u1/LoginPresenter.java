/*
 * Signs a user in with a username and a password through the public userLoginApi field, and ends
 * the login screen through view.success. The session that login stores with UserManager.saveUser
 * is the same one loadData checks, which ends the screen at once when one already exists.
 */
package u1;

import java.util.HashMap;
import java.util.Map;

import api.CurrentUserApiImpl;
import app.presenter.contract.SuccessOnlyView;
import app.presenter.contract.UserLoginApi;
import app.util.ErrorMessageHelper;
import app.util.UserManager;
import callback.ResultCallback;
import com.renvelio.cash.mvp.bean.UserBean;
import r1.MvpPresenter;

/**
 * Presenter of the login screen: signs in with a username (or the registered phone) and a
 * password, and keeps the signed-in user.
 */
public class LoginPresenter extends MvpPresenter<SuccessOnlyView> {

    public UserLoginApi userLoginApi = new CurrentUserApiImpl();

    /**
     * A user who is already signed in has nothing to do here, so the screen ends as after a login.
     */
    public void loadData() {
        if (UserManager.isLoggedIn()) {
            view.success();
        }
    }

    /**
     * A wrong password or an unknown username shows the app's message for the server's code.
     */
    public void login(String username, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        userLoginApi.queryUserLogin(params, new ResultCallback<UserBean>() {
            @Override
            public void onSuccess(int code, UserBean user) {
                // The user is saved before the view check, so a login answered after the screen
                // has gone still leaves the app signed in.
                if (code == 10000) {
                    UserManager.saveUser(user);
                }
                if (view == null) {
                    return;
                }
                view.hideLoading();
                if (code == 10000) {
                    view.success();
                } else {
                    ErrorMessageHelper.showErrorMessage(code);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // A transport error is handled like a refused code: the loading state is hidden
                // and ErrorMessageHelper gets the code, while msg is not shown.
                onFailure(code);
            }

            @Override
            public void onFailure(int code) {
                if (view != null) {
                    view.hideLoading();
                    ErrorMessageHelper.showErrorMessage(code);
                }
            }
        });
    }
}
