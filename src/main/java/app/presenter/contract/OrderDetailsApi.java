/*
 * One lookup that passes an OrderDetailsBean to its callback, given string parameters.
 */
package app.presenter.contract;

import com.renvelio.cash.mvp.bean.OrderDetailsBean;

import java.util.Map;

import callback.ResultCallback;

public interface OrderDetailsApi {

    public void queryOrderDetails(Map<String, String> param, ResultCallback<OrderDetailsBean> callback);

}
