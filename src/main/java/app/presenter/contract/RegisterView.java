/*
 * Hides loading, reports success, and hands out the username, password and confirm-password
 * TextInputLayout widgets.
 */
package app.presenter.contract;

import com.google.android.material.textfield.TextInputLayout;

import base.BaseView;

public interface RegisterView extends BaseView {

    public void hideLoading();

    public void success();

    public TextInputLayout getTextlayoutUsername();

    public TextInputLayout getTextlayoutPassword();

    public TextInputLayout getTextlayoutConfirmPassword();

}
