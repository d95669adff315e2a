/*
 * Holds the registered components and answers lookups by scanning them in registration order.
 * getProvider and getSetProvider wrap each match through ProviderInstance.create, and the static
 * helpers turn a component, or a set of providers, into values.
 */
package app.di;

import com.google.firebase.inject.Provider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The container itself: serves each registered component by its type, single or as a set.
 */
public final class ComponentRuntime extends BaseComponent {
    public final List<Component> components;

    public ComponentRuntime(final Component... components) {

        // Copied before wrapping, so later changes to the caller's array do not reach this list.
        this.components = Collections.unmodifiableList(new ArrayList<>(Arrays.asList(components)));
    }

    /**
     * The first component registered for the type, or null when there is none.
     */
    @Override
    public <T> Provider<T> getProvider(final Class<T> type) {
        for (Component component : components) {
            // Identity comparison of Class objects; with two entries for one type, the earlier one
            // always wins here.
            if (component.type == type) {
                return ProviderInstance.create(this, component);
            }
        }
        return null;
    }

    /**
     * Every component registered for the type; none gives the empty set.
     */
    @Override
    public <T> Provider<Set<T>> getSetProvider(final Class<T> type) {
        // A HashSet, so providers that compare equal are kept once.
        Set<Provider> providers = new HashSet<>();
        for (Component component : components) {
            if (component.type == type) {
                providers.add(ProviderInstance.create(this, component));
            }
        }
        if (providers.isEmpty()) {
            return EmptySetProvider.getInstance();
        }
        return SetInstance.create(providers);
    }

    /**
     * Runs the component's factory against this container, so each call makes the value anew.
     */
    public static Object createInstance(final ComponentRuntime runtime, final Component component) {
        return component.factory.get(runtime);
    }

    /**
     * Gets the value of each provider in the set, in a set that cannot be changed.
     */
    public static Set collectValues(final Set providers) {
        // Values are gathered into a HashSet too, so two providers giving equal values yield one
        // element.
        Set<Object> values = new HashSet<>();
        for (Object provider : providers) {
            values.add(((Provider) provider).get());
        }
        return Collections.unmodifiableSet(values);
    }
}
