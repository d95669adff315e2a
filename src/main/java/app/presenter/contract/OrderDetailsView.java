/*
 * Receives either the OrderDetailsBean or an int error code with its message.
 */
package app.presenter.contract;

import com.renvelio.cash.mvp.bean.OrderDetailsBean;

import base.BaseView;

public interface OrderDetailsView extends BaseView {

    public void success(OrderDetailsBean orderDetailsBean);

    public void onError(int code, String message);

}
