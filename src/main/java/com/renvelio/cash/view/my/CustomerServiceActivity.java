/*
 * Shows the contact screen. On start it puts the state layout into state 1 and asks
 * ServicePresenter for contact data. The data comes back through success, which fills the six text
 * views, or through onError, which switches the state layout. Each contact row acts on the text it
 * currently shows: the phone row opens the dialer, the website row opens a browser, and the email
 * and social rows copy their text to the clipboard. The reload listener repeats the same load, so
 * a failed load can be tried again.
 */
package com.renvelio.cash.view.my;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvelio.cash.mvp.base.BaseMvpActivity;
import com.renvelio.cash.mvp.bean.ServiceBean;
import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.StateLayout;
import com.renvelio.cash.view.wit.AppTitle;

import app.presenter.contract.ServiceView;

import toast.ToastHelper;

import presenter.ServicePresenter;

public class CustomerServiceActivity extends BaseMvpActivity<ServicePresenter> implements ServiceView {

    @BindView(R.id.title)
    public AppTitle mTitleBar;
    @BindView(R.id.state_layout)
    public StateLayout mStateLayout;
    @BindView(R.id.telepon)
    public TextView mTelepon;
    @BindView(R.id.name_email)
    public TextView mEmail;
    @BindView(R.id.name_website)
    public TextView mWebsite;
    @BindView(R.id.name_facebook)
    public TextView mFacebook;
    @BindView(R.id.name_instagram)
    public TextView mInstagram;
    @BindView(R.id.name_twitter)
    public TextView mTwitter;

    @Override
    public ServicePresenter createPresenter() {
        return new ServicePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.customer_service;
    }

    @Override
    public void initView() {
        mTitleBar.setAppTitle(R.string.contact_us);
        mTitleBar.setLeftImg(R.mipmap.back_white);

        // A retry from the state layout goes through reload, which sends the same request as the
        // first load.
        mStateLayout.setOnReloadListener(this::reload);
        mStateLayout.setStateType(1);

        // Until success runs, the rows keep whatever text the layout gives them, and a click acts
        // on that text.
        mPresenter.loadServiceData();
    }

    private void reload() {
        mPresenter.loadServiceData();
    }

    @OnClick({R.id.llLeftGoBack, R.id.telepon_layout, R.id.email_layout, R.id.website_layout, R.id.facebook_layout, R.id.instagram_layout, R.id.twitter_layout})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llLeftGoBack:
                finish();
                break;
            case R.id.telepon_layout: {
                Intent intent = new Intent();
                // The number is used exactly as shown. ACTION_DIAL only opens the dialer with the
                // number filled in and does not place the call.
                Uri data = Uri.parse("tel:" + mTelepon.getText().toString());
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(data);
                startActivity(intent);
            }
            break;
            case R.id.email_layout: {
                copyToClipboard(mEmail.getText().toString());
            }
            break;
            case R.id.website_layout: {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // The http scheme is always added in front, so a bare host name that is shown
                // becomes an http address.
                Uri content_url = Uri.parse("http://" + mWebsite.getText().toString());
                intent.setData(content_url);
                startActivity(intent);
            }
            break;
            case R.id.facebook_layout: {
                copyToClipboard(mFacebook.getText().toString());
            }
            break;
            case R.id.instagram_layout: {
                copyToClipboard(mInstagram.getText().toString());
            }
            break;
            case R.id.twitter_layout: {
                copyToClipboard(mTwitter.getText().toString());
            }
            break;
        }
    }

    @Override
    public void success(ServiceBean serviceBean) {
        // Each getter's value replaces the row's text directly. These are the same views that the
        // click handlers read from.
        mTelepon.setText(serviceBean.getService_telepon());
        mEmail.setText(serviceBean.getService_email());
        mWebsite.setText(serviceBean.getService_website());
        mFacebook.setText(serviceBean.getService_facebook());
        mInstagram.setText(serviceBean.getService_instagram());
        mTwitter.setText(serviceBean.getService_twitter());
    }

    @Override
    public void onError(int type, String msg) {
        // The error type is passed to the state layout as its state code, and msg is not shown.
        mStateLayout.setStateType(type);
    }

    public final void copyToClipboard(String content) {
        // Null or empty text returns early, so nothing is copied and no success toast appears.
        if (TextUtils.isEmpty(content)) {
            return;
        }

        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is always the same fixed text, and only the content changes.
        ClipData clip = ClipData.newPlainText("Label", content);
        clipboard.setPrimaryClip(clip);


            ToastHelper.with(getContext())
                    .setText(R.string.copy_success)
                    .show();

    }
}
