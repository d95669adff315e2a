package app.di;

import com.google.firebase.inject.Provider;

/**
 * 每次创建都调用ComponentRuntime的代理类
 */
public final class ProviderInstance implements Provider {
    public final ComponentRuntime factory;
    public final Component scope;

    public ProviderInstance(final ComponentRuntime factory, final Component scope) {

        this.factory = factory;
        this.scope = scope;
    }

    public static Provider create(final ComponentRuntime factory, final Component scope) {

        return new ProviderInstance(factory,scope);
    }

    @Override
    public Object get() {

        // Nothing is cached here, so whether repeated calls return the same object rests on
        // createInstance.
        return ComponentRuntime.createInstance(factory,scope);
    }
}
