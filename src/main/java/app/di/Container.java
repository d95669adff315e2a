/*
 * Declares lookup of single instances and instance sets by class, either resolved now or as
 * providers.
 */
package app.di;

import com.google.firebase.inject.Provider;

import java.util.Set;

public interface Container {
    <T> T getInstance(final Class<T> type);

    <T> Provider<T> getProvider(final Class<T> type);

    <T> Set<T> getInstances(final Class<T> type);

    <T> Provider<Set<T>> getSetProvider(final Class<T> type);
}
