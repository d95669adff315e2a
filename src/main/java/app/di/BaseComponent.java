/*
 * Gives Container implementations ready lookups built on their own provider methods: getInstance
 * returns null when no provider exists, while getInstances calls the set provider directly.
 */
package app.di;

import com.google.firebase.inject.Provider;

import java.util.Set;

public abstract class BaseComponent implements Container {

    @Override
    public <T> T getInstance(Class<T> type) {
        Provider<T> provider = getProvider(type);

        if (provider == null) return null;

        return provider.get();
    }

    @Override
    public <T> Set<T> getInstances(Class<T> type) {
        Provider<Set<T>> provider = getSetProvider(type);

        return provider.get();
    }
}
