/*
 * Shares one atomic cancellation flag; any holder may set it, subclasses read it.
 */
package core;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class CancellableBase {
    public final AtomicBoolean cancelled = new AtomicBoolean();

    public final boolean isCancelled() {
        return cancelled.get();
    }
}
