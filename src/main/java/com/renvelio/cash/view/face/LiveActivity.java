/*
 * Shows the result of a face liveness check. It reads a liveness id and a license from the launch
 * extras and has LivePresenter run startLiveness with them. The presenter answers through
 * complete, which picks one of three result panels by type, or through onError, which passes the
 * code to the StateLayout. The result type is kept in a static field so that onClick can decide
 * what the retry button does.
 */
package com.renvelio.cash.view.face;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvelio.cash.mvp.base.BaseMvpActivity;
import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.StateLayout;
import com.renvelio.cash.view.wit.AppTitle;

import app.presenter.contract.CompleteView;

import org.greenrobot.eventbus.EventBus;

import event.LivenessSuccessEvent;

import analytics.Analytics;

import presenter.LivePresenter;

public class LiveActivity extends BaseMvpActivity<LivePresenter> implements CompleteView {
    @BindView(R.id.title)
    public AppTitle mTitleBar;
    @BindView(R.id.state_layout)
    public StateLayout mStateLayout;
    @BindView(R.id.live_fail_layout)
    public LinearLayout mLiveFailLayout;
    @BindView(R.id.livestil_img)
    public ImageView mLivestilImg;
    public String livenessId;
    public String license;

    /**
     * Static, so one value is shared by every LiveActivity instance and outlives this one. It
     * starts at 0, which matches no branch in onClick.
     */
    public static int livenessStatus;

    @BindView(R.id.live_success_layout)
    public LinearLayout mLiveSuccessLayout;
    @BindView(R.id.live_five_fail_layout)
    public LinearLayout mLiveFiveFailLayout;
    @BindView(R.id.retry)
    public Button mRetry;

    @Override
    public void bundle(Bundle extras) {

        if (extras != null) {
            // Missing keys leave these fields null, and null is passed to startLiveness as it is.
            livenessId = extras.getString("livenessId");
            license = extras.getString("license");
        }


    }

    @Override
    public LivePresenter createPresenter() {
        return new LivePresenter();
    }


    @Override
    public void initView() {
        mTitleBar.setAppTitle(R.string.face_live_certification_result);
        mTitleBar.setLeftImg(R.mipmap.back_white);
        // Reload repeats the same request with the same id and license.
        mStateLayout.setOnReloadListener(new StateLayout.ReloadListener() {
            @Override
            public void onReload() {
                mPresenter.startLiveness(livenessId, license);
            }
        });
        // State 1 is set before the first request; onError later replaces it with the error code.
        mStateLayout.setStateType(1);
        mPresenter.startLiveness(livenessId, license);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live;
    }

    @Override
    public void complete(int type) {
        livenessStatus = type;
        if (type == 1) {
            // For type 1 the success event is posted and finish is requested. The panel updates
            // below still run, because finish only schedules the close.
            Analytics.getInstance().logEvent("liveness_5", System.currentTimeMillis());
            EventBus.getDefault().post(new LivenessSuccessEvent());
            finish();
            mLivestilImg.setImageResource(R.mipmap.face_live_success);
            mLiveFailLayout.setVisibility(View.GONE);
            mLiveSuccessLayout.setVisibility(View.VISIBLE);
            mLiveFiveFailLayout.setVisibility(View.GONE);
            mRetry.setText(getResources().getString(R.string.next));
        } else if (type == 2) {
            mLivestilImg.setImageResource(R.mipmap.face_live_failure);
            mLiveFailLayout.setVisibility(View.VISIBLE);
            mLiveSuccessLayout.setVisibility(View.GONE);
            mLiveFiveFailLayout.setVisibility(View.GONE);
            mRetry.setText(getResources().getString(R.string.face_ktp_ocr_retry));
            Analytics.getInstance().logEvent("liveness_6", System.currentTimeMillis());
        } else if (type == 3) {
            mLivestilImg.setImageResource(R.mipmap.face_live_five_times);
            mLiveFailLayout.setVisibility(View.GONE);
            mLiveSuccessLayout.setVisibility(View.GONE);
            mLiveFiveFailLayout.setVisibility(View.VISIBLE);
            mRetry.setText(getResources().getString(R.string.face_back_to_home));
        }
    }

    @Override
    @OnClick({R.id.llLeftGoBack, R.id.retry})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.llLeftGoBack) {
            finish();
        } else if (id == R.id.retry) {

            // Retry depends on the last stored result: 1 posts the success event again, 2 opens
            // LiveTipsActivity and logs an event, and any other value only closes. Every case
            // finishes.
            if (livenessStatus == 1) {
                EventBus.getDefault().post(new LivenessSuccessEvent());
            } else if (livenessStatus == 2) {
                showActivity(LiveActivity.this, LiveTipsActivity.class);
                Analytics.getInstance().logEvent("liveness_4", System.currentTimeMillis());
            }
            finish();

        }
    }

    @Override
    public void onError(int code, String msg) {
        mStateLayout.setStateType(code);
    }
}
