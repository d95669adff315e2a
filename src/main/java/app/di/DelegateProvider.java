/*
 * A ComponentFactory holding one fixed value; each get hands that value, with the given container,
 * to Component.provideDelegate and returns the result.
 */
package app.di;

public final class DelegateProvider implements ComponentFactory {

    public final Object value;

    public DelegateProvider(final Object value) {

        this.value = value;
    }

    public static ComponentFactory of(final Object value) {

        return new DelegateProvider(value);
    }

    @Override
    public Object get(Container container) {

        return Component.provideDelegate(value,container);
    }
}
