/*
 * A single abstract method, so a lambda can serve as the factory.
 */
package app.di;

/**
 * Makes the value of a component, looking up what it needs in the given container.
 */
public interface ComponentFactory<T> {

    T get(Container container);
}
