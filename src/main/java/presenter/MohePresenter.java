/*
 * Reads and sets the user's Mohe binding with two requests, both keyed by the signed-in user's
 * phone and token. loadStatus passes the status to the view and then sets state 5. submitAccount
 * adds the account to the same keys and, when done, hides loading and shows the saved message from
 * resources. Error handling for both is left to ViewCallback.
 */
package presenter;

import com.renvelio.cash.mvp.bean.BaseBean;
import com.renvelio.cash.mvp.bean.MoheStatusBean;
import com.renvelio.cash.pro.R;

import java.util.HashMap;
import java.util.Map;

import api.MoheStatusApiImpl;
import app.presenter.contract.MoheStatusApi;
import app.presenter.contract.MoheStatusView;
import app.util.ResourceUtils;
import app.util.UserManager;
import r1.MvpPresenter;

/**
 * Presenter of the account binding step: loads whether an account is bound and binds the one the
 * user gives.
 */
public class MohePresenter extends MvpPresenter<MoheStatusView> {

    public MoheStatusApi moheStatusApi = new MoheStatusApiImpl();

    /**
     * A new map on each call, so the account that submitAccount adds never reaches other requests.
     */
    private Map<String, String> userParams() {
        Map<String, String> params = new HashMap<>();
        params.put("phone", UserManager.getPhone());
        params.put("token", UserManager.getToken());
        return params;
    }

    /**
     * Shows the status, then state 5.
     */
    public void loadStatus() {
        moheStatusApi.queryMoheStatus(userParams(), new ViewCallback<MoheStatusBean>(this, true) {
            @Override
            void done(MoheStatusBean status) {
                view.success(status);
                view.onError(5, null);
            }
        });
    }

    public void submitAccount(String account) {
        view.showLoading();
        Map<String, String> params = userParams();
        // The account is sent as given, with no check for an empty value here.
        params.put("account", account);
        moheStatusApi.submitMohe(params, new ViewCallback<BaseBean>(this, false) {
            @Override
            void done(BaseBean result) {
                view.hideLoading();
                view.saveSuccess(ResourceUtils.getString(R.string.mohe_saved));
            }
        });
    }
}
