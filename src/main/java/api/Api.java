/*
 * Pairs a named API with the builder that creates its client and the key that identifies that
 * client; all three are fixed at construction.
 */
package api;

import android.content.Context;
import android.os.Looper;

import client.ClientSettings;

/**
 * Describes a client API: its name, the builder that makes its client and the key its client is
 * found by.
 */
public final class Api<O> {
    public final String name;
    public final ClientBuilder<?, O> clientBuilder;
    public final ClientKey<?> clientKey;

    /**
     * The shared type parameter C makes the builder and the key agree on one client type, which
     * the wildcard fields no longer show.
     */
    public <C extends Client> Api(String name, ClientBuilder<C, O> clientBuilder, ClientKey<C> clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }

    /**
     * The options an API is built with.
     */
    public interface Options {
    }

    /**
     * A client that a ClientBuilder makes.
     */
    public interface Client {
    }

    /**
     * Finds the client of one API; each key is its own instance and is told apart by identity.
     */
    public static final class ClientKey<C extends Client> {
    }

    /**
     * Makes the client of an API from its options, settings and callbacks.
     */
    public abstract static class ClientBuilder<T extends Client, O> {

        /**
         * Gets every input the client needs at creation, including both connection listeners.
         */
        public abstract T buildClient(Context context, Looper looper, ClientSettings clientSettings, O options, ConnectionCallbacks callbacks, ConnectionFailedListener onConnectionFailedListener);
    }
}
