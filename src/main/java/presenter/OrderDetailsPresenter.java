/*
 * Fetches one order by id for the signed-in user and maps the answer to view states. A 10000
 * answer shows the details and sets state 5. Any other answer code is routed to onFailure, which
 * shows the code's message and sets 2. A request error sets 2 or 3 depending on the device's
 * network state, not on its code.
 */
package presenter;

import java.util.HashMap;
import java.util.Map;

import api.OrderDetailsApiImpl;
import app.presenter.contract.OrderDetailsApi;
import app.presenter.contract.OrderDetailsView;
import app.util.ErrorMessageHelper;
import app.util.ResourceUtils;
import app.util.UserManager;
import callback.ResultCallback;
import com.renvelio.cash.mvp.bean.OrderDetailsBean;
import r1.MvpPresenter;

/**
 * Presenter of the order details screen: loads one order of the signed-in user by its id.
 */
public class OrderDetailsPresenter extends MvpPresenter<OrderDetailsView> {

    public OrderDetailsApi orderDetailsApi = new OrderDetailsApiImpl();

    /**
     * The details go to the view, then state 5; a failure gives state 2 (error), or 3 when the
     * device has no network.
     */
    public void getOrderDetails(String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", UserManager.getPhone());
        params.put("token", UserManager.getToken());
        params.put("orderId", orderId);
        orderDetailsApi.queryOrderDetails(params, new ResultCallback<OrderDetailsBean>() {
            @Override
            public void onSuccess(int code, OrderDetailsBean details) {
                if (view == null) {
                    return;
                }
                if (code == 10000) {
                    view.success(details);
                    view.onError(5, null);
                } else {
                    // Routing to onFailure gives refused codes and failures one shared path. The
                    // view was already checked above, and onFailure checks it again.
                    onFailure(code);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (view != null) {
                    // Example: an error while the device is offline gives 3, and the same error
                    // while it is connected gives 2.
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
