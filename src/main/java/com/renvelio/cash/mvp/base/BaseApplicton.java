/*
 * Application subclass that stores itself in a static field on start and then runs setup: a city
 * database check, toast helper initialisation, user manager init, and Adjust attribution with
 * per-activity resume and pause reporting. One second after start, a Handler message triggers a
 * Google Play install referrer lookup. That lookup takes the channel from Adjust's attribution, or
 * failing that from the referrer's utm_source or pid parameter, and saves it with the install time
 * in shared preferences. The class also holds process-wide flags and lazily builds one shared
 * ApiClient over OkHttp.
 */
package com.renvelio.cash.mvp.base;

import app.util.IdrCityDatabase;
import app.util.SharedPrefsUtils;
import app.util.UserManager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import toast.ToastHelper;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import network.ApiClient;

public class BaseApplicton extends Application {

    /**
     * Set in onCreate, so getInstance returns null before the application has been created.
     */
    public static BaseApplicton mInstance; //定义一个公共全局的单例变量
    public ApiClient myOkHttp;//自已封装的网络请求 Client
    /**
     * These flags are read and written through the getters and setters below. They live only in
     * memory for the process.
     */
    public boolean megLiveStill;
    public boolean megOcr;
    public boolean faceAuthenticate = false;
    public int registerMethod = 0;

    public static BaseApplicton getInstance() {
        return mInstance; //返回该变量
    }

    public static void setInstance(BaseApplicton mInstance) {
        BaseApplicton.mInstance = mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setInstance(this);

        IdrCityDatabase.checkAndUpdate(this);
        initTracking();

        UserManager.init(this);

        initAdjust();

        // Waits 1000 ms; what=2 is the only code handleMessage acts on.
        handler.sendEmptyMessageDelayed(2,1000);
    }

    public final void initAdjust(){
        String appToken = "YOUR_ADJUST_APP_TOKEN";
        String environment = "production"; //Production(生产环境)、sandbox(沙箱)
        // Adjust.onCreate starts the SDK with this config, and the lifecycle callbacks registered
        // next supply the resume and pause calls.
        AdjustConfig adjustConfig = new AdjustConfig(this, appToken, environment);//新建一个配置
        Adjust.onCreate(adjustConfig);//把配置在全局application中初始化
        // Adjust 需要在每个 activity 的 onResume / onPause 时得到通知
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
    }

    public final void initTracking(){
        ToastHelper.Initializer.getInstance().init(this);
    }

    /**
     * A static nested class, so it holds no reference to the application. Only the pause and
     * resume events are forwarded to Adjust.
     */
    public static final class ActivityLifecycleTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Adjust.onPause();
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Adjust.onResume();
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }
    }

    public boolean isFaceAuthenticate() {
        return faceAuthenticate;
    }

    public void setFaceAuthenticate(boolean faceAuthenticate) {
        this.faceAuthenticate = faceAuthenticate;
    }

    public int getRegisterMethod() {
        return registerMethod;
    }

    public void setRegisterMethod(int registerMethod) {
        this.registerMethod = registerMethod;
    }

    //adjust统计代码如下
    public String getChannel(){
        // Returns Adjust's tracker name, or an empty string if reading it throws, including when
        // getAttribution gives null.
        String channel = "";
        try{
            channel = Adjust.getAttribution().trackerName;
        }catch (Exception ex){
            ex.printStackTrace();
        }

        return channel;
    }

    /**
     * A Handler built without a Looper binds to the creating thread, the main thread for an
     * Application.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2) {
                // 开始调用方法获取referrer
                // 参考 Google Play referrer API
                final InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(BaseApplicton.getInstance()).build();
                // 连接 Google Play
                referrerClient.startConnection(new InstallReferrerStateListener() {
                    @Override
                    public void onInstallReferrerSetupFinished(int responseCode) {
                        // Only an OK response reads the referrer; any other code goes straight to
                        // endConnection.
                        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                            ReferrerDetails response = null;
                            long appInstallTime = 0;
                            String source = "";
                            try {
                                // 获取referrer参数
                                response = referrerClient.getInstallReferrer();
                                String referrerUrl = response.getInstallReferrer();
                                // 真实安装时间
                               appInstallTime = response.getInstallBeginTimestampSeconds();
                                // utm_source wins over pid. For "utm_source=ads&pid=x" source
                                // becomes "ads", and if both are empty, source stays "".
                                Map<String,String> params = URLRequest(referrerUrl);
                                if(!TextUtils.isEmpty(params.get("utm_source"))){
                                    source =  params.get("utm_source");
                                }else{
                                    if(!TextUtils.isEmpty(params.get("pid"))){
                                        source = params.get("pid");
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Adjust's tracker name is kept unless it is empty or one of the
                            // generic labels checked here, in which case the referrer source
                            // replaces it.
                            String channel = getInstance().getChannel();
                            if(TextUtils.isEmpty(channel)||channel.equals("Organic") ||channel.equals("google-play")||channel.equals("(not set)")){
                                channel = source;
                            }
                            SharedPrefsUtils.put(getInstance(),"utm_source",channel);
                            // Stored as a string; it stays "0" if the referrer call threw before
                            // the timestamp was read.
                            SharedPrefsUtils.put(getInstance(),"appInstallTime",appInstallTime+"");

                        }
                        // One lookup per start, so the service binding is released here.
                        referrerClient.endConnection();
                    }

                    @Override
                    public void onInstallReferrerServiceDisconnected() {

                    }
                });

            }

        }
    };

    /**
     * Decodes the whole string as UTF-8 first, then splits it on & and splits each piece on =,
     * keeping only the first two parts. For example, "a=1&b&&c=x=y" gives a→1, b→"" and c→x, and
     * the empty piece between the two & characters is skipped. A duplicate key keeps its last
     * value. A null input or a decode failure returns an empty map.
     */
    public static Map<String, String> URLRequest(String URL) {
        Map<String, String> mapRequest = new HashMap<String, String>();

        if (URL == null) {
            return mapRequest;
        }

        try {
            String URL1 = URLDecoder.decode(URL,"UTF-8");
            String[] arrSplit = null;
            arrSplit = URL1.split("[&]");
            for (String strSplit : arrSplit) {
                String[] arrSplitEqual = null;
                arrSplitEqual = strSplit.split("[=]");

                //解析出键值
                if (arrSplitEqual.length > 1) {
                    //正确解析
                    mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);
                }else {
                    if (!arrSplitEqual[0].isEmpty()) {
                        //只有参数没有值，值记为空
                        mapRequest.put(arrSplitEqual[0], "");
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return mapRequest;
    }

    public ApiClient getMyOkHttp() {
        if (myOkHttp == null) {
            // 300000 ms is five minutes, used for both the connect and read timeouts.
            int LIVE_TIME = 300000;
                    OkHttpClient okHttpClient = new OkHttpClient.Builder()
                            .connectTimeout(LIVE_TIME, TimeUnit.MILLISECONDS)
                            .readTimeout(LIVE_TIME, TimeUnit.MILLISECONDS)
                            .build();
                    // Built only on the first call; later calls reuse the same client.
                    myOkHttp = new ApiClient(okHttpClient);
                }
        return myOkHttp;
    }

    public boolean isMegLiveStill() {
        return megLiveStill;
    }

    public void setMegLiveStill(boolean megLiveStill) {
        this.megLiveStill = megLiveStill;
    }

    public boolean isMegOcr() {
        return megOcr;
    }

    public void setMegOcr(boolean megOcr) {
        this.megOcr = megOcr;
    }
}
