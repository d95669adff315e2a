/*
 * Builder for INTERNAL_API whose buildClient throws NoSuchMethodError on every call; that is an
 * Error, not an Exception, so catch blocks for Exception do not stop it.
 */
package app.signin;

import android.content.Context;
import android.os.Looper;

import api.Api;
import api.ConnectionCallbacks;
import api.ConnectionFailedListener;

import client.ClientSettings;

// Building this client is not supported.
public final class UnsupportedClientBuilder extends Api.ClientBuilder {

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object not_used, ConnectionCallbacks callbacks, ConnectionFailedListener onConnectionFailedListener) {
        throw new NoSuchMethodError();
    }
}
