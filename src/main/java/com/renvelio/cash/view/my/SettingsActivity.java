/*
 * Shows the settings screen with a back button and a log out row. Log out first asks for
 * confirmation in a dialog. Confirming logs the user out through UserManager, posts EventMessage 4
 * on the default EventBus, opens MainActivity and closes both the dialog and this screen. Cancel
 * only dismisses the dialog.
 */
package com.renvelio.cash.view.my;

import app.util.UserManager;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvelio.cash.MainActivity;
import com.renvelio.cash.mvp.base.BaseActivity;
import com.renvelio.cash.mvp.base.BaseMvpActivity;
import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.wit.AppTitle;

import org.greenrobot.eventbus.EventBus;

import dialog.ConfirmDialog;

import p1.EventMessage;

import r1.MvpPresenter;

public class SettingsActivity extends BaseMvpActivity {

    @BindView(R.id.title)
    public AppTitle mTitleBar;

    @Override
    public MvpPresenter createPresenter() {
        return new MvpPresenter<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.settings;
    }

    @Override
    public void initView() {
        mTitleBar.setAppTitle(R.string.settings);
        mTitleBar.setLeftImg(R.mipmap.back_white);
    }

    @OnClick({R.id.llLeftGoBack, R.id.out_app})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llLeftGoBack:
                finish();
                break;
            case R.id.out_app:
                // A new dialog is built on each tap and shown without the activity keeping a
                // reference to it.
                final ConfirmDialog dialog = new ConfirmDialog(this);
                dialog.setTitle(R.string.tips);
                dialog.setMessage(R.string.make_sure_to_log_out);
                dialog.setCancelButton(R.string.cancel, new ConfirmDialog.CancelListener() {
                    @Override
                    public void onClick(ConfirmDialog dialog) {
                        dialog.dismiss();
                    }
                }).setConfirmButton(R.string.confirm, new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onClick(ConfirmDialog dialog) {
                        // The steps run in this order: logout, then the event, then navigation.
                        // The dialog is dismissed before finish so that its window is not left
                        // attached to a finishing activity.
                        UserManager.logout();
                        EventBus.getDefault().post(new EventMessage(4));
                        BaseActivity.showActivity(SettingsActivity.this, MainActivity.class);
                        dialog.dismiss();
                        finish();
                    }
                }).show();
                break;
        }
    }

    @Override
    public void onError(int type, String msg) {

    }
}
