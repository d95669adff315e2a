/*
 * Receives either the ServiceBean or an int error code with its message.
 */
package app.presenter.contract;

import com.renvelio.cash.mvp.bean.ServiceBean;

import base.BaseView;

public interface ServiceView extends BaseView {

    public void success(ServiceBean serviceBean);

    public void onError(int code, String message);

}
