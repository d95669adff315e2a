/*
 * Sends one request with an empty parameter map and routes its answer by code. 10000 fills the
 * view and moves it to state 5; any other code goes through onFailure for the code's message and
 * state 2. Transport errors pick state 2 or 3 from the device's network at the moment of the
 * error. Every branch returns when the view has been detached.
 */
package presenter;

import java.util.HashMap;

import api.ServiceApiImpl;
import app.presenter.contract.ServiceApi;
import app.presenter.contract.ServiceView;
import app.util.ErrorMessageHelper;
import app.util.ResourceUtils;
import callback.ResultCallback;
import com.renvelio.cash.mvp.bean.ServiceBean;
import r1.MvpPresenter;

/**
 * Presenter of the contact screen: loads the customer service's phone, email, website and social
 * accounts.
 */
public class ServicePresenter extends MvpPresenter<ServiceView> {

    public ServiceApi serviceApi = new ServiceApiImpl();

    /**
     * The details go to the view, then state 5; a failure gives state 2 (error), or 3 when the
     * device has no network.
     */
    public void loadServiceData() {
        // A new empty map: no phone or token is sent with this lookup.
        serviceApi.queryService(new HashMap<String, String>(), new ResultCallback<ServiceBean>() {
            @Override
            public void onSuccess(int code, ServiceBean service) {
                if (view == null) {
                    return;
                }
                if (code == 10000) {
                    view.success(service);
                    view.onError(5, null);
                } else {
                    // Reuses onFailure, so a refused answer and a failed call end the same way.
                    onFailure(code);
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
