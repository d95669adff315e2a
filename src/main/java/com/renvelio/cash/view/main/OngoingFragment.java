/*
 * Tab for a loan in progress: it swaps a child fragment inside framelayout according to the order
 * status in the latest loan info and retitles the screen to match. Loan info arrives through
 * LoanDetailEvent, which stores it and calls showStatusFragment; an OrderStatusEvent with status
 * 4, 5 or 23 re-runs showStatusFragment on that stored info. currentFragment holds the child shown
 * last so the next call can remove it, and the LoanProgressBean is handed to the new child under
 * the "data" argument key.
 */
package com.renvelio.cash.view.main;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.renvelio.cash.mvp.bean.LoanInfoBean;
import com.renvelio.cash.mvp.bean.LoanProgressBean;
import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.main.ongoing.AuditFailureFragment;
import com.renvelio.cash.view.main.ongoing.AuditFragment;
import com.renvelio.cash.view.main.ongoing.BankListFragment;
import com.renvelio.cash.view.main.ongoing.RepaymentFragment;
import com.renvelio.cash.view.main.ongoing.SuccessfulRepaymentFragment;
import com.renvelio.cash.view.main.ongoing.WaitingRepaymentFragment;
import com.renvelio.cash.view.wit.AppTitle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import p1.EventMessage;
import p1.LoanDetailEvent;
import p1.OrderStatusEvent;

import r1.BaseFragment;
import r1.MvpPresenter;

import app.util.ResourceUtils;

public class OngoingFragment extends BaseFragment {
    @BindView(R.id.ongoing_bg)
    public RelativeLayout mOngoingbg;
    @BindView(R.id.title)
    public AppTitle mTitleBar;
    @BindView(R.id.framelayout)
    public FrameLayout mFrameLayout;
    @BindView(R.id.toptop)
    public View toptop;

    /**
     * Set only by a LoanDetailEvent; showStatusFragment reads it on every call, including calls
     * triggered by OrderStatusEvent.
     */
    public LoanInfoBean loanInfo;
    public Fragment currentFragment;
    public LoanProgressBean loanProgress;

    @Override
    public int getLayoutId() {
        return R.layout.main_ongoing;
    }

    @Override
    public void initView(View view) {
        // Gives the toptop spacer full width and the status bar's height, using LinearLayout
        // params for its parent.
        LinearLayout.LayoutParams headLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtils.getStatusBarHeight(getActivity()));
        toptop.setLayoutParams(headLayoutParams);
        mTitleBar.setAppTitle(R.string.app_name);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public MvpPresenter createPresenter() {
        // A plain MvpPresenter; nothing in this class calls the presenter.
        return new MvpPresenter();
    }

    /**
     * Picks the child by order status: 1, 2 and 6 show AuditFragment, 3 and 8
     * AuditFailureFragment, 4 WaitingRepaymentFragment, 5 RepaymentFragment, 7
     * SuccessfulRepaymentFragment and 23 BankListFragment. Every listed case sets the same
     * background and a white title; only 1 and 2 use their own title strings, the rest use the app
     * name.
     */
    public final void showStatusFragment() {
        loanProgress = loanInfo.getLoanProgress();
        int orderStatus = loanProgress.getOrderStatus();
        // The old child is removed in its own committed transaction before the new one replaces
        // the container's content.
        if (currentFragment != null) {
            getChildFragmentManager().beginTransaction()
                    .remove(currentFragment)
                    .commit();
        }

        Bundle mBundle = new Bundle();
        switch (orderStatus) {
            case 1:
                mOngoingbg.setBackgroundResource(R.drawable.waiting_bg2);
                mTitleBar.setAppTitle(R.string.pending_application);
                mTitleBar.setAppTitleTextColor(ResourceUtils.getColor(R.color.white));
                currentFragment = new AuditFragment();
                break;
            case 2:
                mOngoingbg.setBackgroundResource(R.drawable.waiting_bg2);
                mTitleBar.setAppTitle(R.string.loan_audit);
                mTitleBar.setAppTitleTextColor(ResourceUtils.getColor(R.color.white));
                currentFragment = new AuditFragment();
                break;
            case 3:
            case 8:
                mOngoingbg.setBackgroundResource(R.drawable.waiting_bg2);
                mTitleBar.setAppTitle(R.string.app_name);
                mTitleBar.setAppTitleTextColor(ResourceUtils.getColor(R.color.white));
                currentFragment = new AuditFailureFragment();
                break;
            case 4:
                mOngoingbg.setBackgroundResource(R.drawable.waiting_bg2);
                mTitleBar.setAppTitle(R.string.app_name);
                mTitleBar.setAppTitleTextColor(ResourceUtils.getColor(R.color.white));
                currentFragment = new WaitingRepaymentFragment();
                break;
            case 5:
                mOngoingbg.setBackgroundResource(R.drawable.waiting_bg2);
                mTitleBar.setAppTitle(R.string.app_name);
                mTitleBar.setAppTitleTextColor(ResourceUtils.getColor(R.color.white));
                currentFragment = new RepaymentFragment();
                break;
            case 6:
                mOngoingbg.setBackgroundResource(R.drawable.waiting_bg2);
                mTitleBar.setAppTitle(R.string.app_name);
                mTitleBar.setAppTitleTextColor(ResourceUtils.getColor(R.color.white));
                currentFragment = new AuditFragment();
                break;
            case 7:
                mOngoingbg.setBackgroundResource(R.drawable.waiting_bg2);
                mTitleBar.setAppTitle(R.string.app_name);
                mTitleBar.setAppTitleTextColor(ResourceUtils.getColor(R.color.white));
                currentFragment = new SuccessfulRepaymentFragment();
                break;
            case 23:
                mOngoingbg.setBackgroundResource(R.drawable.waiting_bg2);
                mTitleBar.setAppTitle(R.string.app_name);
                mTitleBar.setAppTitleTextColor(ResourceUtils.getColor(R.color.white));
                currentFragment = new BankListFragment();
                break;
            // An unlisted status keeps whatever currentFragment already holds; with none yet,
            // nothing is shown.
            default:
                if (currentFragment == null) {
                    return;
                }
                break;
        }
        // The whole LoanProgressBean goes to the child as a Serializable under "data", so the
        // child reads the same progress this method switched on.
        mBundle.putSerializable("data", loanProgress);
        currentFragment.setArguments(mBundle);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.framelayout, currentFragment)
                .commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoanDetailEvent event) {
        loanInfo = event.getLoanInfo();
        showStatusFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderStatusEvent event) {
        // The event's status only filters; the child chosen still depends on the order status
        // inside the stored loanInfo, not on the event.
        if (event.getStatus() == 4 || event.getStatus() == 23 || event.getStatus() == 5) {
            showStatusFragment();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Posts an EventMessage with code 6 each time this tab becomes visible, as the home tab
        // does.
        if (isVisibleToUser) {
            EventBus.getDefault().post(new EventMessage(6));
        }
    }
}
