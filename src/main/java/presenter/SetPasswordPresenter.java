/*
 * Sends the phone, password and checked code to registerApi. On code 10000 it stores the returned
 * user through UserManager before anything else. The save comes ahead of the view check, so the
 * account is kept even if the screen has closed while the request ran. Only the loading, the
 * success call and the error messages depend on the view. Errors and failures both end in the
 * message ErrorMessageHelper has for the code.
 */
package presenter;

import java.util.HashMap;
import java.util.Map;

import api.RegisterApiImpl;
import app.presenter.contract.RegisterApi;
import app.presenter.contract.SettingView;
import app.util.ErrorMessageHelper;
import app.util.UserManager;
import callback.ResultCallback;
import com.renvelio.cash.mvp.bean.UserBean;
import r1.MvpPresenter;

/**
 * Presenter of the password step of phone registration: registers the phone with the checked SMS
 * code and the chosen password, which signs the new account in.
 */
public class SetPasswordPresenter extends MvpPresenter<SettingView> {

    public RegisterApi registerApi = new RegisterApiImpl();

    /**
     * verifyId and code are the ones the previous step checked.
     */
    public void register(String phone, String password, String verifyId, String code) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", password);
        params.put("verifyId", verifyId);
        params.put("code", code);
        registerApi.queryRegisterUser(params, new ResultCallback<UserBean>() {
            @Override
            public void onSuccess(int resultCode, UserBean user) {
                if (resultCode == 10000) {
                    // Saved whether or not the view is still attached; every later step needs the
                    // view.
                    UserManager.saveUser(user);
                }
                if (view == null) {
                    return;
                }
                view.hideLoading();
                if (resultCode == 10000) {
                    view.settingSuccess();
                } else {
                    ErrorMessageHelper.showErrorMessage(resultCode);
                }
            }

            @Override
            public void onError(int resultCode, String msg) {
                // The message text is dropped; the user sees the text ErrorMessageHelper has for
                // the code.
                onFailure(resultCode);
            }

            @Override
            public void onFailure(int resultCode) {
                if (view != null) {
                    view.hideLoading();
                    ErrorMessageHelper.showErrorMessage(resultCode);
                }
            }
        });
    }
}
