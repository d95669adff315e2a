/*
 * Loading toggles, the status bean, errors with an int code, and a save success that carries a
 * message string.
 */
package app.presenter.contract;

import com.renvelio.cash.mvp.bean.MoheStatusBean;

import base.BaseView;

public interface MoheStatusView extends BaseView {

    public void showLoading();

    public void hideLoading();

    public void success(MoheStatusBean moheStatusBean);

    public void onError(int code, String message);

    public void saveSuccess(String message);

}
