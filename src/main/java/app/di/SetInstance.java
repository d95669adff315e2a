/*
 * A Provider wrapping a set of elements; each get passes that set to
 * ComponentRuntime.collectValues and returns its result, keeping nothing between calls.
 */
package app.di;

import com.google.firebase.inject.Provider;

import java.util.Set;

public final class SetInstance implements Provider {
    public final Set elements;

    public SetInstance(final Set elements) {

        this.elements = elements;
    }

    public static Provider create(final Set elements) {

        return new SetInstance(elements);
    }

    @Override
    public Object get() {
        return ComponentRuntime.collectValues(elements);
    }
}
