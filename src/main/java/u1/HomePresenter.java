/*
 * Checks on the server whether the signed-in user may start a loan application, then routes the
 * home tab by the answer. applyLoan shows the loading state, sends the stored phone and token
 * through the BorrowingStatusApi field, and hides that state on every answer that still finds a
 * view. Each callback first checks that the view is still attached, because the answer arrives
 * later and the screen may be gone by then.
 */
package u1;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import api.BorrowingStatusApiImpl;
import app.presenter.contract.BorrowingStatusApi;
import app.presenter.contract.SuccessView;
import app.util.ErrorMessageHelper;
import app.util.ResourceUtils;
import app.util.UserManager;
import callback.ResultCallback;
import com.renvelio.cash.mvp.bean.BorrowingStatusBean;
import com.renvelio.cash.pro.R;
import p1.EventMessage;
import r1.MvpPresenter;
import toast.ToastHelper;

/**
 * Presenter of the home tab: before a loan application starts, asks the server whether the
 * signed-in user may apply.
 */
public class HomePresenter extends MvpPresenter<SuccessView> {

    /**
     * Public and set at construction, so a caller can put in another BorrowingStatusApi before
     * applyLoan runs.
     */
    public BorrowingStatusApi borrowingStatusApi = new BorrowingStatusApiImpl();

    /**
     * Status 1 (may apply) and 0 (information still incomplete) both go on to the information
     * steps, which ask for whatever is missing. Status 2 means an order is already open: the user
     * is told so, and the loan information is loaded again so the main screen shows that order.
     */
    public void applyLoan() {
        // Shown before the request, so every path below that still has a view must hide it; the
        // failure paths do so in onFailure.
        view.showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("phone", UserManager.getPhone());
        params.put("token", UserManager.getToken());
        borrowingStatusApi.queryBorrowingStatus(params, new ResultCallback<BorrowingStatusBean>() {
            @Override
            public void onSuccess(int code, BorrowingStatusBean status) {
                if (view == null) {
                    return;
                }
                // Any code other than 10000 goes to onFailure, which hides the loading state and
                // shows the app's message for that code, so the status is read only from a
                // successful answer.
                if (code != 10000) {
                    onFailure(code);
                    return;
                }
                view.hideLoading();
                if (status.getStatus() == 2) {
                    ToastHelper.with(view.getContext()).setText(R.string.loan_already_in_progress).show();
                    // The type-6 event reaches whatever is registered on the default bus; the
                    // presenter itself reloads nothing.
                    EventBus.getDefault().post(new EventMessage(6));
                } else {
                    view.success();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (view != null) {
                    view.hideLoading();
                    // A transport error reads as a system fault while the device is online and as
                    // a missing network otherwise.
                    ToastHelper.with(view.getContext()).setText(ResourceUtils.isNetworkConnected()
                            ? R.string.system_exception : R.string.state_no_network).show();
                }
            }

            @Override
            public void onFailure(int code) {
                if (view != null) {
                    view.hideLoading();
                    ErrorMessageHelper.showErrorMessage(code);
                }
            }
        });
    }
}
