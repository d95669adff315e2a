/*
 * Account tab with the user's phone or a not-logged-in label, a title placed below the status bar,
 * and rows leading to loans, coupons, settings, about, the privacy policy and a rating dialog.
 * Login state is read from UserManager at each click and on every resume; rows for the user's own
 * data open LoginActivity instead when nobody is logged in. The presenter is a plain MvpPresenter
 * that this class never calls.
 */
package com.renvelio.cash.view.main;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.LoginActivity;
import com.renvelio.cash.view.ProtocolActivity;
import com.renvelio.cash.view.coupon.CouponActivity;
import com.renvelio.cash.view.my.AboutActivity;
import com.renvelio.cash.view.my.CustomerServiceActivity;
import com.renvelio.cash.view.my.SettingsActivity;
import com.renvelio.cash.view.order.OrderListActivity;
import com.renvelio.cash.view.wit.AppTitle;

import dialog.ConfirmDialog;

import r1.ActivityNavigator;
import r1.BaseFragment;
import r1.MvpPresenter;

import network.ApiUrls;

import app.util.MarketNavigator;
import app.util.ResourceUtils;
import app.util.UserManager;

public class UserFragment extends BaseFragment {

    @BindView(R.id.toptop)
    public View toptop;
    @BindView(R.id.title)
    public AppTitle mTitleBar;

    @BindView(R.id.user_mobile)
    public TextView mUserMobile;

    @BindView(R.id.my_loan)
    public LinearLayout mMyLoan;

    @BindView(R.id.googleplay)
    public LinearLayout mGooglePlay;

    @BindView(R.id.settings)
    public LinearLayout mSettings;

    @BindView(R.id.privacy_policy)
    public LinearLayout mPrivacyPolicy;

    @BindView(R.id.about)
    public LinearLayout mAbout;

    @Override
    public int getLayoutId() {
        return R.layout.main_my;
    }

    @Override
    public void initView(View view) {
        // The spacer gets the status bar's height so the title starts under the status bar.
        LinearLayout.LayoutParams headLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtils.getStatusBarHeight(getActivity()));
        toptop.setLayoutParams(headLayoutParams);
        mTitleBar.setAppTitle(R.string.my);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public MvpPresenter createPresenter() {
        return new MvpPresenter();
    }

    /**
     * Receives every click bound in UserFragment_ViewBinding; user_layout and my_offer have no
     * fields here, only click handling.
     */
    @OnClick({R.id.my_loan, R.id.googleplay, R.id.settings, R.id.privacy_policy, R.id.about, R.id.user_layout, R.id.my_offer})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_loan:
                // The order list needs a login; otherwise the login screen opens, and this code
                // does not open the list afterwards.
                if (UserManager.isLoggedIn()) {
                    ActivityNavigator.navigate(getActivity(), OrderListActivity.class);
                } else {
                    ActivityNavigator.navigate(getActivity(), LoginActivity.class);
                }
                break;
            // Shows a dialog whose message fills the app name into the thanks_for_support format
            // string; cancel opens customer service and confirm opens the store through
            // MarketNavigator, each then dismissing the dialog.
            case R.id.googleplay:
                // 给我们赞赏
                ConfirmDialog dialog = new ConfirmDialog(getActivity());
                dialog.setTitle(R.string.tips);
                dialog.setMessage(String.format(ResourceUtils.getString(R.string.thanks_for_support), ResourceUtils.getString(R.string.app_name)));
                dialog.setCancelButton(R.string.make_complaints, new ConfirmDialog.CancelListener() {
                    @Override
                    public void onClick(ConfirmDialog dialog) {
                        // 投诉
                        ActivityNavigator.navigate(getContext(), CustomerServiceActivity.class);
                        dialog.dismiss();
                    }
                }).setConfirmButton(R.string.praise, new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onClick(ConfirmDialog dialog) {
                        // Googleplay 点赞
                        MarketNavigator.openMarket(getContext());
                        dialog.dismiss();
                    }
                }).show();
                break;
            case R.id.settings:
                if (UserManager.isLoggedIn()) {
                    ActivityNavigator.navigate(getActivity(), SettingsActivity.class);
                } else {
                    ActivityNavigator.navigate(getActivity(), LoginActivity.class);
                }
                break;
            // The privacy policy opens without a login check, passing ApiUrls.PRIVACY_POLICY under
            // the same "url" key the home tab gives ProtocolActivity.
            case R.id.privacy_policy:
                Bundle bundle = new Bundle();
                bundle.putString("url", ApiUrls.PRIVACY_POLICY);
                ActivityNavigator.navigateWithBundle(getContext(), ProtocolActivity.class, bundle);
                break;
            case R.id.about:
                ActivityNavigator.navigate(getActivity(), AboutActivity.class);
                break;
            // Tapping the user header matters only when logged out; a logged-in tap does nothing.
            case R.id.user_layout:
                if (!UserManager.isLoggedIn()) {
                    ActivityNavigator.navigate(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.my_offer:
                // Coupons, like loans and settings, need a login; otherwise LoginActivity opens.
                if (UserManager.isLoggedIn()) {
                    ActivityNavigator.navigate(getActivity(), CouponActivity.class);
                } else {
                    ActivityNavigator.navigate(getActivity(), LoginActivity.class);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume, so a login or logout made in another screen shows on return.
        if (UserManager.isLoggedIn()) {
            mUserMobile.setText(UserManager.getPhone());
        } else {
            mUserMobile.setText( ResourceUtils.getString(R.string.not_logged_in));
        }
    }
}
