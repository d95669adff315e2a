/*
 * Splash screen shown at launch. onCreate passes the launch URI to Adjust, requests CHECK_VERSION
 * so a success can store the register method on the application, and records the first-open time
 * once. initView sends an Adjust event and schedules a message that opens MainActivity after 2000
 * ms; onDestroy cancels it. A second message type reads the Play install referrer and stores a
 * source name and click time in shared preferences.
 */
package com.renvelio.cash.view;

import app.util.DeviceInfo;
import app.util.ResourceUtils;
import app.util.SharedPrefsUtils;
import app.util.UserManager;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.renvelio.cash.MainActivity;
import com.renvelio.cash.mvp.base.BaseApplicton;
import com.renvelio.cash.mvp.base.BaseMvpActivity;
import com.renvelio.cash.mvp.bean.CheckVersionBean;
import com.renvelio.cash.pro.R;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import r1.MvpPresenter;

import network.ApiClient;
import network.ApiUrls;

import app.net.HttpCallback;

public class OpenAppActivity extends BaseMvpActivity {

    /**
     * Assigned in fetchCheckVersion from the application's shared client.
     */
    public ApiClient mMyOkhttp;


    /**
     * Created without an explicit Looper, so it runs on the main thread that creates the activity.
     * Message 1 leaves the splash and message 2 reads the install referrer.
     */
    public Handler messageHandler = new Handler() {


        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    showActivity(OpenAppActivity.this, MainActivity.class);
                    finish();
                    OpenAppActivity.this.overridePendingTransition(R.anim.splash_in, R.anim.splash_out);
                    break;
                case 2:
                    InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(OpenAppActivity.this).build();
                    referrerClient.startConnection(new InstallReferrerStateListener() {
                        @Override
                        public void onInstallReferrerSetupFinished(int responseCode) {
                            switch (responseCode) {
                                // Only an OK response is handled; any other code stores nothing.
                                case InstallReferrerClient.InstallReferrerResponse.OK:

                                    String referrerUrl = "";
                                    String utmSouce = "";
                                    long referrerClickTime = 0;
                                    try {
                                        // If reading the referrer throws, the source stays "" and
                                        // the click time stays 0, so "0" is stored.
                                        ReferrerDetails response = referrerClient.getInstallReferrer();
                                        referrerUrl = response.getInstallReferrer();
                                        referrerClickTime = response.getInstallBeginTimestampSeconds();
                                        // The source is utm_source if present, else pid, else "".
                                        // Example: "utm_source=abc&pid=xyz" gives "abc".
                                        Map<String, String> stringStringMap = URLRequest(referrerUrl);
                                        if (!TextUtils.isEmpty(stringStringMap.get("utm_source"))) {
                                            utmSouce = stringStringMap.get("utm_source");
                                        } else if (!TextUtils.isEmpty(stringStringMap.get("pid"))) {
                                            utmSouce = stringStringMap.get("pid");
                                        } else {
                                            utmSouce = "";
                                        }


                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    String channel = BaseApplicton.getInstance().getChannel();

                                    // A non-empty channel other than "Organic", "google-play" or
                                    // "(not set)" overrides the referrer's source.
                                    if (!TextUtils.isEmpty(channel) && !channel.equals("Organic") && !channel.equals("google-play") && !channel.equals("(not set)")) {
                                        utmSouce = channel;
                                    }

                                    SharedPrefsUtils.put(OpenAppActivity.this, "utm_source", utmSouce);
                                    SharedPrefsUtils.put(OpenAppActivity.this, "appInstallTime", referrerClickTime + "");
                                    break;
                            }
                        }

                        @Override
                        public void onInstallReferrerServiceDisconnected() {
                        }
                    });

                    break;
            }

        }
    };


    /**
     * Decodes the whole string once, then splits on "&" and "=". An encoded "&" or "=" inside a
     * value therefore acts as a separator. Example: "a=1&b&c=2=3&&" gives a to "1", b to "", and c
     * to "2"; text after a second "=" and empty segments are dropped. A repeated key keeps its
     * last value, and a null url gives an empty map.
     */
    public static Map<String, String> URLRequest(String url) {
        Map<String, String> mapRequest = new HashMap<String, String>();

        if (url == null)
            return mapRequest;

        String strUrlParam;
        try {
            strUrlParam = URLDecoder.decode(url, "UTF-8");
            //每个键值为一组
            String[] arrSplit = strUrlParam.split("[&]");
            for (String strSplit : arrSplit) {
                String[] arrSplitEqual = strSplit.split("[=]");
                //解析出键值
                if (arrSplitEqual.length > 1) {
                    //正确解析
                    mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);
                } else {
                    // A segment with no "=" is kept as a key with value "" unless it is empty.
                    if (!arrSplitEqual[0].isEmpty()) {
                        mapRequest.put(arrSplitEqual[0], "");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mapRequest;
    }

    @Override
    public int getLayoutId() {
        return R.layout.open_app;
    }

    @Override
    public MvpPresenter createPresenter() {
        return new MvpPresenter<>();
    }

    @Override
    public void initView() {
        // Fires after 2000 ms and leaves the splash; message 2 is not sent from here.
        messageHandler.sendEmptyMessageDelayed(1, 2000);
        trackRegistrationEvent();


    }

    public final void trackRegistrationEvent() {
        AdjustEvent adjustEvent = new AdjustEvent("ADJUST_EVENT_TOKEN");
        // The Adjust event carries the stored user id and the platform string as callback
        // parameters.
        adjustEvent.addCallbackParameter("user_id", UserManager.getUserId());
        adjustEvent.addCallbackParameter("platform", ResourceUtils.getString(R.string.real_platform));
        Adjust.trackEvent(adjustEvent);
    }


    @Override
    public void onError(int errorCode, String responseString) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = getIntent().getData();
        // onCreate and onNewIntent both pass the URI to Adjust, covering a fresh launch and a
        // relaunch into this instance.
        Adjust.appWillOpenUrl(data, getApplicationContext());
        fetchCheckVersion();
        // Only the first open writes "openTime" as milliseconds; later opens find it set and keep
        // it.
        String appInstallTime = (String) SharedPrefsUtils.get(OpenAppActivity.this, "openTime", "");
        if (TextUtils.isEmpty(appInstallTime)){
            SharedPrefsUtils.put(OpenAppActivity.this, "openTime", System.currentTimeMillis() + "");
        }
    }


    @Override
    public void onDestroy() {
        // A splash left within the 2000 ms opens no MainActivity afterwards.
        messageHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri data = intent.getData();
        Adjust.appWillOpenUrl(data, getApplicationContext());
    }


    public final void fetchCheckVersion() {
        mMyOkhttp = BaseApplicton.getInstance().getMyOkHttp();
        Map<String, String> params = new HashMap<>();
        params.put("phone", UserManager.getPhone());
        params.put("v", DeviceInfo.getAppVersionName());
        params.put("o", "1");
        // The request runs asynchronously, so the 2000 ms splash timer does not wait for it.
        mMyOkhttp.post().setUrl(ApiUrls.CHECK_VERSION)
                .setParams(params)
                .setTag(this)
                .enqueue(new HttpCallback<CheckVersionBean>() {
                    @Override
                    public void onSuccess(int statusCode, CheckVersionBean response) {

                        // Only status 10000 updates registerMethod; other statuses and failures
                        // keep the previous value, which LoginActivity.register reads.
                        if (statusCode == 10000) {

                            BaseApplicton.getInstance().setRegisterMethod(response.getRegisterMethod());
                    }

                    }


                    @Override
                    public void onFailure(int errorCode, String msg) {


                    }

                });
    }

}
