// Stand-in for com.adjust.sdk.AdjustConfig of the Adjust SDK (com.adjust.sdk:adjust-android), which
// no registry here serves.
package com.adjust.sdk;

import android.content.Context;

/**
 * The app's settings for the attribution service: its app token and the environment
 * ("production" or "sandbox").
 */
public class AdjustConfig {

    private final Context context;
    private final String appToken;
    private final String environment;

    /**
     * Token and environment are kept as given, without the checks the real class runs on them.
     */
    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context;
        this.appToken = appToken;
        this.environment = environment;
    }

    public Context getContext() {
        return context;
    }

    public String getAppToken() {
        return appToken;
    }

    public String getEnvironment() {
        return environment;
    }
}
