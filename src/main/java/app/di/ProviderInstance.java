/*
 * A Provider bound to one runtime and one component that keeps no result of its own, so every get
 * asks ComponentRuntime.createInstance again.
 */
package app.di;

import com.google.firebase.inject.Provider;

/**
 * 每次创建都调用ComponentRuntime的代理类
 */
public final class ProviderInstance implements Provider {
    public final ComponentRuntime runtime;
    public final Component component;

    public ProviderInstance(final ComponentRuntime runtime, final Component component) {

        this.runtime = runtime;
        this.component = component;
    }

    public static Provider create(final ComponentRuntime runtime, final Component component) {

        return new ProviderInstance(runtime,component);
    }

    @Override
    public Object get() {

        // Delegates on each call rather than reusing an earlier result; any reuse depends on
        // createInstance itself.
        return ComponentRuntime.createInstance(runtime,component);
    }
}
