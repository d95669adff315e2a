/*
 * Receives the InfoStatusBean on success, or an int code and message on error.
 */
package app.presenter.contract;

import com.renvelio.cash.mvp.bean.InfoStatusBean;

import base.BaseView;

public interface InfoStatusView extends BaseView {

    public void onError(int code, String message);

    public void success(InfoStatusBean infoStatusBean);

}
