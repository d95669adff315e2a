/*
 * Holds a lookup type and its factory, both fixed at construction; the two static methods return
 * the held value untouched and ignore the container.
 */
package app.di;

/**
 * One entry of the container: the type it is looked up by and the factory that makes its value.
 */
public final class Component {
    /**
     * Matched by identity in ComponentRuntime, so a subtype or supertype never finds this entry.
     */
    public final Class<?> type;
    public final ComponentFactory factory;

    public Component(final Class<?> type, final ComponentFactory factory) {

        this.type = type;
        this.factory = factory;
    }

    /**
     * Used by DelegateProvider: the held value is the component's value.
     */
    public static Object provideDelegate(final Object value, final Container container) {
        return value;
    }

    /**
     * Used by InstanceProvider: the held value is the component's value.
     */
    public static Object provideInstance(final Object value, final Container container) {
        return value;
    }
}
