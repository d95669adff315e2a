/*
 * A ComponentFactory holding one fixed value; each get hands that value, with the given container,
 * to Component.provideInstance and returns the result.
 */
package app.di;

public final class InstanceProvider implements ComponentFactory {
    public final Object value;

    public InstanceProvider(final Object value) {

        this.value = value;
    }

    public static ComponentFactory of(final Object value) {

        return new InstanceProvider(value);
    }

    @Override
    public Object get(Container container) {
        return Component.provideInstance(value,container);
    }
}
