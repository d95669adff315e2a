/*
 * Checks the container's lookups through a ComponentRuntime built from four components, and the
 * default lookups of a BaseComponent whose providers are all null.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.firebase.inject.Provider;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/**
 * What a caller gets from the container: single values, values made anew per call, sets, and
 * nothing for a type no component serves.
 */
public class ContainerTest {

    @Test
    public void servesComponentsByType() {
        // The factory is handed the container, so this component is built from the String
        // component each time it is asked for.
        ComponentFactory<StringBuilder> greeting = c -> new StringBuilder(c.getInstance(String.class));
        Container container = new ComponentRuntime(
                new Component(String.class, InstanceProvider.of("hello")),
                new Component(StringBuilder.class, greeting),
                new Component(Integer.class, DelegateProvider.of(1)),
                new Component(Integer.class, DelegateProvider.of(2)));

        assertEquals("hello", container.getInstance(String.class));
        // Two Integer components are registered; getInstance answers with the first one, 1.
        assertEquals(Integer.valueOf(1), container.getInstance(Integer.class));

        StringBuilder first = container.getInstance(StringBuilder.class);
        StringBuilder second = container.getInstance(StringBuilder.class);
        assertEquals("hello", first.toString());
        // The factory runs on every call, so two requests give two distinct builders with the same
        // text.
        assertNotSame(first, second);

        Set<Integer> numbers = container.getInstances(Integer.class);
        assertEquals(new HashSet<>(Arrays.asList(1, 2)), numbers);
        // The set gathers both Integer values, and the caller cannot add to it.
        assertThrows(UnsupportedOperationException.class, () -> numbers.add(3));

        // A type that no component serves gives null from getInstance and an empty set, not null,
        // from getInstances.
        assertNull(container.getInstance(Long.class));
        assertTrue(container.getInstances(Long.class).isEmpty());
    }

    @Test
    public void baseComponentWithoutProviders() {
        BaseComponent empty = new BaseComponent() {
            @Override
            public <T> Provider<T> getProvider(Class<T> type) {
                return null;
            }

            @Override
            public <T> Provider<Set<T>> getSetProvider(Class<T> type) {
                return null;
            }
        };

        assertNull(empty.getInstance(String.class));
        // With no set provider, getInstance still answers null, but getInstances throws
        // NullPointerException.
        assertThrows(NullPointerException.class, () -> empty.getInstances(String.class));
    }
}
