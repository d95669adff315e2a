package presenter;

import base.BaseView;
import r1.MvpPresenter;

/**
 * Presenter of the account chooser of the password reset. The screen works from the accounts it
 * was given and asks its presenter for nothing.
 */
public class SelectUserResetPresenter extends MvpPresenter<BaseView> {
}
