/*
 * Receives either the list of orders or an int error code and message.
 */
package app.presenter.contract;

import com.renvelio.cash.mvp.bean.OrderListBean;

import java.util.List;

import base.BaseView;

public interface OrderListView extends BaseView {

    public void success(List<OrderListBean> orderList);

    public void onError(int code, String message);

}
