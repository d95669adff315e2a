/*
 * Shows an About screen with a title bar, a back icon, the app's version name and a contact entry
 * that opens the customer service screen. It uses a plain MvpPresenter because it loads no data,
 * and it ignores errors.
 */
package com.renvelio.cash.view.my;

import app.util.DeviceInfo;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvelio.cash.mvp.base.BaseActivity;
import com.renvelio.cash.mvp.base.BaseMvpActivity;
import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.wit.AppTitle;

import r1.MvpPresenter;

public class AboutActivity extends BaseMvpActivity {

    @BindView(R.id.title)
    public AppTitle mTitleBar;
    @BindView(R.id.app_version)
    public TextView mAppVersion;

    @Override
    public MvpPresenter createPresenter() {
        return new MvpPresenter<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.about;
    }

    @Override
    public void initView() {
        mTitleBar.setAppTitle(R.string.about_app);
        mTitleBar.setLeftImg(R.mipmap.back_white);
        // The version name gets a "v" in front, so a version name of 1.2.0 is shown as v1.2.0.
        mAppVersion.setText("v" + DeviceInfo.getAppVersionName());
    }

    /**
     * Both bound views send their clicks here, and the view id picks the action. Any other id does
     * nothing.
     */
    @OnClick({R.id.llLeftGoBack, R.id.contact_us})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llLeftGoBack:
                finish();
                break;
            case R.id.contact_us:
                BaseActivity.showActivity(this, CustomerServiceActivity.class);
                break;
        }
    }

    @Override
    public void onError(int type, String msg) {

    }
}
