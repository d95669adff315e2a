/*
 * Hides the loading indicator and reports a completed password reset.
 */
package app.presenter.contract;

import base.BaseView;

public interface ForgetPasswordView extends BaseView {

    public void hideLoading();

    public void forgetPasswordSuccess();

}
