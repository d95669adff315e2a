/*
 * Loads the loan products and any open order for the first main tab, sending the stored phone and
 * token through the public loanInfoApi field. The view gets the bean on a 10000 answer and an
 * error state otherwise. Every callback returns quietly once the view has detached.
 */
package u1;

import java.util.HashMap;
import java.util.Map;

import api.LoanInfoQueryApiImpl;
import app.presenter.contract.LoanInfoApi;
import app.presenter.contract.LoanSubmitView;
import app.util.ErrorMessageHelper;
import app.util.ResourceUtils;
import app.util.UserManager;
import callback.ResultCallback;
import com.renvelio.cash.mvp.bean.LoanInfoBean;
import r1.MvpPresenter;

/**
 * Presenter of the first main tab while it waits: loads the loan products and the user's open
 * order, if any (the token is sent when somebody is signed in).
 */
public class LoadingPresenter extends MvpPresenter<LoanSubmitView> {

    public LoanInfoApi loanInfoApi = new LoanInfoQueryApiImpl();

    /**
     * On failure the view gets state 2 (error), or 3 when the device has no network.
     */
    public void loadLoanInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("phone", UserManager.getPhone());
        params.put("token", UserManager.getToken());
        loanInfoApi.queryLoanInfo(params, new ResultCallback<LoanInfoBean>() {
            @Override
            public void onSuccess(int code, LoanInfoBean loanInfo) {
                if (view == null) {
                    return;
                }
                if (code == 10000) {
                    view.onSuccess(loanInfo);
                } else {
                    // A non-10000 answer takes the same path as a refused request: the code's
                    // message, then state 2 with a null message.
                    onFailure(code);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (view != null) {
                    // A transport error shows no toast; only the state tells online (2) from
                    // offline (3).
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
