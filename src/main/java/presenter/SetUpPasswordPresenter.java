/*
 * Sends the phone, the new password, the checked code and the chosen account's name, ktp and
 * userId to userBaseApi.queryUser. On code 10000 the returned user is saved through UserManager
 * before the view is checked, so the sign-in holds even when the screen has gone. The view then
 * only hides its loading and either hears forgetPasswordSuccess or sees the code's message.
 * onError falls through to onFailure, which shows the message for the code.
 */
package presenter;

import java.util.HashMap;
import java.util.Map;

import api.UserInfoApiImpl;
import app.presenter.contract.ForgetPasswordView;
import app.presenter.contract.UserBaseApi;
import app.util.ErrorMessageHelper;
import app.util.UserManager;
import callback.ResultCallback;
import com.renvelio.cash.mvp.bean.UserBean;
import r1.MvpPresenter;

/**
 * Presenter of the password reset screen: sets a new password on the chosen account of the phone,
 * with the checked SMS code, which signs that account in.
 */
public class SetUpPasswordPresenter extends MvpPresenter<ForgetPasswordView> {

    public UserBaseApi userBaseApi = new UserInfoApiImpl();

    /**
     * verifyId and code are the ones the retrieve step checked; ktp is empty unless the account
     * asks for it.
     */
    public void forgetPassword(String phone, String password, String verifyId, String code,
                               String accountName, String ktp, String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", password);
        params.put("verifyId", verifyId);
        params.put("code", code);
        // The account's name travels under the key username; with ktpNumber and userId it picks
        // which account of the phone is changed.
        params.put("username", accountName);
        // ktp goes in as given, so an empty string is sent rather than left out.
        params.put("ktpNumber", ktp);
        params.put("userId", userId);
        userBaseApi.queryUser(params, new ResultCallback<UserBean>() {
            @Override
            public void onSuccess(int resultCode, UserBean user) {
                if (resultCode == 10000) {
                    UserManager.saveUser(user);
                }
                if (view == null) {
                    return;
                }
                view.hideLoading();
                if (resultCode == 10000) {
                    view.forgetPasswordSuccess();
                } else {
                    ErrorMessageHelper.showErrorMessage(resultCode);
                }
            }

            @Override
            public void onError(int resultCode, String msg) {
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
