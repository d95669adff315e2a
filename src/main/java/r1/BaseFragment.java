/*
 * Ties a presenter and EventBus to the fragment lifecycle. onCreate makes and attaches the
 * presenter. onCreateView inflates, binds, reads the arguments, runs initView and then registers.
 * onDestroyView unregisters and unbinds, and onDestroy detaches the presenter. The presenter so
 * lives from onCreate to onDestroy and may see several views come and go, while EventBus and the
 * bindings last only as long as one view. Loading and error reporting go to the host activity,
 * which must be a BaseActivity.
 */
package r1;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renvelio.cash.mvp.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import base.BaseView;

/**
 * Base of the app's fragments, the counterpart of BaseMvpActivity: owns a presenter of type P,
 * inflates getLayoutId(), binds the views with ButterKnife, reads the arguments, and is
 * registered with EventBus while its view exists. Taps bound with @OnClick arrive in onClick.
 */
public abstract class BaseFragment<P extends MvpPresenter> extends Fragment implements View.OnClickListener, BaseView {

    /**
     * Set in onCreate and null before it.
     */
    public P presenter;

    /**
     * Replaced each time a view is made, and used in onDestroyView to release that view's
     * bindings.
     */
    private Unbinder unbinder;

    public abstract int getLayoutId();

    /**
     * Runs once the views are bound and the arguments are read.
     */
    public abstract void initView(View view);

    public abstract P createPresenter();

    /**
     * Reads the arguments the fragment was given, before initView. null when it was given none;
     * fragments that take no arguments keep this default, which reads nothing.
     */
    public void parseArguments(Bundle arguments) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attached before the view is made, so initView can already use presenter.
        presenter = createPresenter();
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        parseArguments(getArguments());
        initView(view);
        // Registered last, so an event delivered at once (a sticky one) finds the views set up.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Events stop with the view, since the subscribers write to the bound views.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detached only after the view is gone, so presenter callbacks that check view stop
        // reaching this fragment from here on.
        presenter.detachView();
    }

    /**
     * EventBus refuses to register a class without a subscriber method; this one lets fragments
     * that listen for nothing register too. A plain String carries nothing a fragment acts on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {

    }

    /**
     * Shows the loading dialog of the host screen, which is a BaseActivity.
     */
    public void showLoading() {
        ((BaseActivity) getActivity()).showLoading();
    }

    /**
     * Like showLoading, this needs the fragment attached to a BaseActivity; otherwise the cast or
     * the call fails.
     */
    public void hideLoading() {
        ((BaseActivity) getActivity()).hideLoading();
    }

    /**
     * Ends a load the presenter reported as failed or finished; fragments with a state layout
     * override this to show the state.
     */
    @Override
    public void onError(int what, String error) {
        hideLoading();
    }
}
