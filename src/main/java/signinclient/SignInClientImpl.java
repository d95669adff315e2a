/*
 * Stores the constructor's values in final public fields and holds one mutable slot, callbacks.
 * attachCallbacks replaces whatever was attached, so only the last callbacks are kept. signOut
 * empties that slot and touches nothing else, so the context, looper, settings and listeners stay
 * as built and attachCallbacks can fill the slot again.
 */
package signinclient;

import android.content.Context;
import android.os.Looper;

import api.ConnectionCallbacks;
import api.ConnectionFailedListener;

import app.signin.SignInClient;
import app.signin.SignInOptions;

import client.ClientSettings;

/**
 * The sign-in client SignInClientBuilder makes: keeps what it is built with and the callbacks
 * attached to it until signOut.
 */
public final class SignInClientImpl implements SignInClient {
    public final Context context;
    public final Looper looper;
    public final boolean requiresSignIn;
    public final ClientSettings clientSettings;
    public final SignInOptions options;
    public final ConnectionCallbacks connectionCallbacks;
    public final ConnectionFailedListener connectionFailedListener;
    /**
     * The only field that changes after construction: null until attachCallbacks, and null again
     * after signOut.
     */
    public SignInCallbacks callbacks;

    public SignInClientImpl(Context context,
                            Looper looper,
                            boolean requiresSignIn,
                            ClientSettings clientSettings,
                            SignInOptions options,
                            ConnectionCallbacks connectionCallbacks,
                            ConnectionFailedListener connectionFailedListener) {
        this.context = context;
        this.looper = looper;
        this.requiresSignIn = requiresSignIn;
        this.clientSettings = clientSettings;
        this.options = options;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
    }

    /**
     * Drops the attached callbacks, so nothing is told about a sign-in any more.
     */
    @Override
    public void signOut() {
        callbacks = null;
    }

    @Override
    public void attachCallbacks(SignInCallbacks callback) {
        // A null argument has the same effect as signOut.
        this.callbacks = callback;
    }
}
