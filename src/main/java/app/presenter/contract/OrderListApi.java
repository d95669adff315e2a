/*
 * One lookup that passes the orders to its callback as a List<OrderListBean>.
 */
package app.presenter.contract;

import com.renvelio.cash.mvp.bean.OrderListBean;

import java.util.List;
import java.util.Map;

import callback.ResultCallback;

public interface OrderListApi {

    public void queryOrderList(Map<String, String> param, ResultCallback<List<OrderListBean>> callback);

}
