/*
 * loadInfoStatus sends only the token and maps each of the three callback kinds to a state code on
 * the view, the same pattern the other info presenters use.
 */
package presenter;

import com.renvelio.cash.mvp.bean.InfoStatusBean;

import java.util.HashMap;
import java.util.Map;

import api.InfoStatusApiImpl;
import app.presenter.contract.InfoStatusApi;
import app.presenter.contract.InfoStatusView;
import app.util.ErrorMessageHelper;
import app.util.UserManager;
import callback.ResultCallback;
import r1.MvpPresenter;

/**
 * Presenter of the application hub: loads which of the four information steps are complete.
 */
public class InfoPresenter extends MvpPresenter<InfoStatusView> {

    public InfoStatusApi infoStatusApi = new InfoStatusApiImpl();

    /**
     * Hands the status to the view and hides the state layout; a refused answer shows the app's
     * message and the error state, a failed request the no-network state.
     */
    public void loadInfoStatus() {
        Map<String, String> params = new HashMap<>();
        params.put("token", UserManager.getToken());
        infoStatusApi.queryInfoStatus(params, new ResultCallback<InfoStatusBean>() {
            @Override
            public void onSuccess(int code, InfoStatusBean result) {
                // Each callback first checks view, since the answer can arrive after the screen is
                // gone.
                if (view == null) return;
                // Only 10000 counts as success, and the status is handed over before state 5 is
                // set.
                if (code == 10000) {
                    view.success(result);
                    view.onError(5, "");
                } else {
                    ErrorMessageHelper.showErrorMessage(code);
                    view.onError(2, "");
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (view == null) return;
                // Code 0 means the request never got an answer.
                view.onError(code == 0 ? 3 : 2, msg);
            }

            @Override
            public void onFailure(int code) {
                if (view == null) return;
                ErrorMessageHelper.showErrorMessage(code);
                // onFailure always shows the app's message for its code before state 2; onError
                // shows none and passes its own msg instead.
                view.onError(2, "");
            }
        });
    }
}
