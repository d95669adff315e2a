/*
 * Hosts a ViewPager of two tabs whose loan page is rebuilt by showTabs whenever the loan mode
 * changes. Loan data arrives either from LoadingPresenter through onSuccess or from the event bus,
 * and both routes go through onEvent(LoanInfoBean), which picks the mode and forwards the data to
 * the tab fragments as a further bus event. Sign-in, sign-out and order events trigger either a
 * reload or a reset to the loading mode.
 */
package com.renvelio.cash;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renvelio.cash.mvp.base.BaseMvpActivity;
import com.renvelio.cash.mvp.bean.LoanInfoBean;
import com.renvelio.cash.pro.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.presenter.contract.LoanSubmitView;
import app.util.MainTabs;
import app.util.SharedPrefsUtils;
import event.RefreshMyOrderEvent;
import p1.EventMessage;
import p1.LoanDetailEvent;
import p1.LoanInfoEvent;
import p1.TokenEvent;
import u1.LoadingPresenter;
import ui.adapter.FragmentsPagerAdapter;

/**
 * The main screen: the loan tab (loading, home, or the ongoing order) and the user tab. The loan
 * tab follows the loan information, which is loaded again whenever the user signs in or out or
 * the loan tab is shown.
 */
public class MainActivity extends BaseMvpActivity<LoadingPresenter> implements LoanSubmitView {

    public ViewPager mViewPager;
    public TabLayout mTabLayout;
    /**
     * Replaced as a whole on every showTabs; its fragments list is what the next call removes.
     */
    public FragmentsPagerAdapter pagerAdapter;
    /**
     * What the loan tab shows, as MainTabs.createTabFragments takes it: 0 loading, 1 the ongoing
     * order, 2 home.
     */
    public int loanTabMode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public LoadingPresenter createPresenter() {
        return new LoadingPresenter();
    }

    @Override
    public void initView() {
        mViewPager = findViewById(R.id.view_pager);
        mTabLayout = findViewById(R.id.tab_layout);
        // Opens in mode 0, the loading tab, until loan information arrives.
        showTabs(0);
    }

    /**
     * The pager finds its pages by position, so the old pages are removed before the new ones
     * take their places.
     */
    public final void showTabs(int loanTabMode) {
        this.loanTabMode = loanTabMode;
        if (pagerAdapter != null) {
            // Detaching the adapter first stops the pager from reaching pages that are being
            // removed.
            mViewPager.setAdapter(null);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : pagerAdapter.fragments) {
                transaction.remove(fragment);
            }
            // Runs the removal at once, so the old fragments are gone before the new adapter adds
            // its own; the state-loss variant lets this run after the activity has saved its
            // state.
            transaction.commitNowAllowingStateLoss();
        }
        pagerAdapter = new FragmentsPagerAdapter(getSupportFragmentManager(), MainTabs.createTabFragments(loanTabMode));
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            // Set after setupWithViewPager, which creates the tabs from the adapter; getTabAt(i)
            // exists for every i below the count.
            mTabLayout.getTabAt(i).setCustomView(MainTabs.createTabView(this, i));
        }
    }

    /**
     * The loan information, from the loading tab or from a reload: an open order goes to the
     * ongoing tab, otherwise the products go to home.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoanInfoBean loanInfo) {
        // Example: a non-null loan progress while the tab shows home (2) gives mode 1, so the tabs
        // are rebuilt and a LoanDetailEvent follows; the same mode keeps the tabs and only posts
        // the event.
        int mode = loanInfo.getLoanProgress() != null ? 1 : 2;
        if (mode != loanTabMode) {
            showTabs(mode);
        }
        EventBus.getDefault().post(mode == 1 ? new LoanDetailEvent(loanInfo) : new LoanInfoEvent(loanInfo));
    }

    /**
     * 1 signed in (or an order changed on the server) and 6 the loan tab shown: the loan
     * information is loaded again. 4 signed out: the loan tab starts over from loading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        if (event.getType() == 4) {
            showTabs(0);
        } else if (event.getType() == 1 || event.getType() == 6) {
            // Other event types are ignored.
            mPresenter.loadLoanInfo();
        }
    }

    /**
     * A repaid order was closed on the server: the loan information is loaded again, so the loan
     * tab leaves the ongoing order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshMyOrderEvent event) {
        mPresenter.loadLoanInfo();
    }

    /**
     * The push service's token: nothing in the app hands it to the server, so it is only kept in
     * the preferences (pushToken).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TokenEvent event) {
        SharedPrefsUtils.put(this, "pushToken", event.getToken());
    }

    @Override
    public void onSuccess(LoanInfoBean info) {
        // The presenter's result takes the same path as a bus event.
        onEvent(info);
    }

    /**
     * A failed reload leaves the tabs as they are; the presenter has already told a refused
     * request (error null), a lost connection is told here.
     */
    @Override
    public void onError(int what, String error) {
        if (error != null) {
            // Example: what 3 shows the no-network text, any other code the general error text.
            showToast(what == 3 ? R.string.state_no_network : R.string.system_exception);
        }
    }
}
