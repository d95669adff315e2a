/*
 * A stateless provider whose get returns the immutable empty set from Collections; getInstance
 * returns the shared INSTANCE.
 */
package app.di;

import com.google.firebase.inject.Provider;

import java.util.Collections;

/**
 * 空set
 */
public final class EmptySetProvider implements Provider {

    @Override
    public Object get() {
        return Collections.emptySet();
    }

    public static final EmptySetProvider INSTANCE = new EmptySetProvider();

    public static Provider getInstance() {

        return INSTANCE;
    }
}
