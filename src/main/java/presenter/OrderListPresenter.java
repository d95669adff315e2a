/*
 * Fetches one page of the signed-in user's orders, filtered by status, and shows it. Unlike the
 * details screen, onSuccess ignores the code: every answer shows the list and then sets 4 for an
 * empty list or 5 otherwise. Request errors set 2 or 3 by network state, and failures show the
 * code's message and set 2.
 */
package presenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.OrderListApiImpl;
import app.presenter.contract.OrderListApi;
import app.presenter.contract.OrderListView;
import app.util.ErrorMessageHelper;
import app.util.ResourceUtils;
import app.util.UserManager;
import callback.ResultCallback;
import com.renvelio.cash.mvp.bean.OrderListBean;
import r1.MvpPresenter;

/**
 * Presenter of the order list: loads one page of the signed-in user's loan orders.
 */
public class OrderListPresenter extends MvpPresenter<OrderListView> {

    public OrderListApi orderListApi = new OrderListApiImpl();

    /**
     * The list goes to the view, then state 5, or 4 when there are no orders; a failure gives
     * state 2 (error), or 3 when the device has no network.
     */
    public void getOrderList(int page, int size, int status) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", UserManager.getPhone());
        params.put("token", UserManager.getToken());
        // page, size and status go out as decimal strings, because the request takes a map of
        // strings.
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(size));
        params.put("status", String.valueOf(status));
        orderListApi.queryOrderList(params, new ResultCallback<List<OrderListBean>>() {
            @Override
            public void onSuccess(int code, List<OrderListBean> orders) {
                if (view != null) {
                    view.success(orders);
                    // Example: an empty page gives 4 and a page with one order gives 5. orders is
                    // used without a null check, so onSuccess relies on getting a list.
                    view.onError(orders.isEmpty() ? 4 : 5, null);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (view != null) {
                    view.onError(ResourceUtils.isNetworkConnected() ? 2 : 3, msg);
                }
            }

            @Override
            public void onFailure(int code) {
                if (view != null) {
                    ErrorMessageHelper.showErrorMessage(code);
                    view.onError(2, null);
                }
            }
        });
    }
}
