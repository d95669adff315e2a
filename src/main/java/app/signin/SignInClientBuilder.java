package app.signin;

import android.content.Context;
import android.os.Looper;

import api.Api;
import api.ConnectionCallbacks;
import api.ConnectionFailedListener;

import client.ClientSettings;

import signinclient.SignInClientImpl;

/**
 * Builds the client for SignInApis.API. The untyped options object is cast to SignInOptions, so an
 * object of any other type throws ClassCastException, and null is replaced by
 * SignInOptions.DEFAULT. The remaining arguments go unchanged to SignInClientImpl along with a
 * fixed true flag.
 */
public final class SignInClientBuilder extends Api.ClientBuilder {

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object optionsObject, ConnectionCallbacks callbacks, ConnectionFailedListener onConnectionFailedListener) {
        SignInOptions options = (SignInOptions) optionsObject;
        if (options == null) {
            options = SignInOptions.DEFAULT;
        }
        return new SignInClientImpl(
                context,
                looper,
                true,
                clientSettings,
                options,
                callbacks,
                onConnectionFailedListener
        );
    }
}
