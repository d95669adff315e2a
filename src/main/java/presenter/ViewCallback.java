/*
 * Each presenter subclasses it inline, passing itself and whether the call is a load, and writes
 * only done. onSuccess, onError and onFailure read presenter.view each time, so a view detached
 * while the request ran ends every path silently. An answer with a code other than 10000 is passed
 * to onFailure, so a refused answer and a failed call share one path.
 */
package presenter;

import app.util.ErrorMessageHelper;
import app.util.ResourceUtils;
import base.BaseView;
import callback.ResultCallback;
import com.renvelio.cash.pro.R;
import r1.MvpPresenter;
import toast.ToastHelper;

/**
 * Callback of the presenters of the loan confirmation, KTP entry, account binding, repayment bank
 * and coupon list: hands an answer with code 10000 on while the presenter's view is attached. A
 * failed load becomes the view's state (2 error, 3 no network); a failed submit is told in a toast
 * and ends with state 5, which closes the loading dialog.
 */
abstract class ViewCallback<T> implements ResultCallback<T> {

    private final MvpPresenter<? extends BaseView> presenter;
    /**
     * Chooses between the two error endings and is fixed for the request.
     */
    private final boolean load;

    /**
     * load: the call fetches what the screen shows, rather than submitting what the user entered.
     */
    ViewCallback(MvpPresenter<? extends BaseView> presenter, boolean load) {
        this.presenter = presenter;
        this.load = load;
    }

    abstract void done(T result);

    @Override
    public void onSuccess(int code, T result) {
        if (presenter.view == null) {
            return;
        }
        if (code == 10000) {
            done(result);
        } else {
            onFailure(code);
        }
    }

    @Override
    public void onError(int code, String msg) {
        if (presenter.view == null) {
            return;
        }
        // Read at error time, so the state reflects the network when the call failed, not when it
        // started.
        boolean connected = ResourceUtils.isNetworkConnected();
        if (load) {
            presenter.view.onError(connected ? 2 : 3, msg);
        } else {
            ToastHelper.with(presenter.view.getContext())
                    .setText(connected ? R.string.system_exception : R.string.state_no_network).show();
            presenter.view.onError(5, msg);
        }
    }

    @Override
    public void onFailure(int code) {
        if (presenter.view == null) {
            return;
        }
        ErrorMessageHelper.showErrorMessage(code);
        // Loads end in state 2 whatever the code; submits end in 5, after the code's message.
        presenter.view.onError(load ? 2 : 5, null);
    }
}
