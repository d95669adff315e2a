/*
 * Registers an account by username and password, keeps the returned user as the session, and
 * checks the three fields as they are typed. The checks write straight into the view's
 * TextInputLayouts: an error text when the length rule fails, null to clear it, and nothing at all
 * for an empty field. register reports to the view only through hideLoading, success and the
 * message for the server's code.
 */
package u1;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import api.RegisterApiImpl;
import app.presenter.contract.RegisterApi;
import app.presenter.contract.RegisterView;
import app.util.ErrorMessageHelper;
import app.util.ResourceUtils;
import app.util.UserManager;
import callback.ResultCallback;
import com.renvelio.cash.mvp.bean.UserBean;
import com.renvelio.cash.pro.R;
import r1.MvpPresenter;

/**
 * Presenter of the username registration screen: marks the fields while they are typed, and
 * registers the account, which signs it in.
 */
public class UsernameRegisterPresenter extends MvpPresenter<RegisterView> {

    public RegisterApi registerApi = new RegisterApiImpl();

    public void register(String username, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        registerApi.queryRegisterUser(params, new ResultCallback<UserBean>() {
            @Override
            public void onSuccess(int code, UserBean user) {
                // Saved before the view check, so an account registered after the screen has gone
                // is still signed in.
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
                // Transport errors and refused codes end alike: loading hidden and the code's
                // message shown.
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

    /**
     * The same rule as the login screen: 6 to 20 characters. An empty field shows no error.
     */
    public void checkUsername(String username) {
        if (TextUtils.isEmpty(username)) {
            return;
        }
        // Both bounds are inclusive: "abcde" (5) and a 21-character name are marked, "abcdef" (6)
        // and a 20-character name are cleared.
        if (username.length() < 6 || username.length() > 20) {
            view.getTextlayoutUsername().setError(ResourceUtils.getString(R.string.error_username));
        } else {
            view.getTextlayoutUsername().setError(null);
        }
    }

    /**
     * At least 6 characters. An empty field shows no error.
     */
    public void checkPassword(String password) {
        // Returning here leaves the layout's error as it was, so emptying a field that was too
        // short keeps its error showing.
        if (TextUtils.isEmpty(password)) {
            return;
        }
        if (password.length() < 6) {
            view.getTextlayoutPassword().setError(ResourceUtils.getString(R.string.password_length_error));
        } else {
            view.getTextlayoutPassword().setError(null);
        }
    }

    /**
     * The same length rule as the password; the screen compares the two when Register is tapped.
     */
    public void checkConfirmPassword(String confirmPassword) {
        if (TextUtils.isEmpty(confirmPassword)) {
            return;
        }
        // The same 6-character bound as checkPassword: "12345" is marked, "123456" is cleared.
        if (confirmPassword.length() < 6) {
            view.getTextlayoutConfirmPassword().setError(ResourceUtils.getString(R.string.password_length_error));
        } else {
            view.getTextlayoutConfirmPassword().setError(null);
        }
    }
}
