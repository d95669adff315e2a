package app.binding;

import butterknife.Unbinder;

/**
 * Class initialization runs once, on the first init() call.
 */
public final class ButterKnifeInit {
    // Force static init of Unbinder.EMPTY
    static {
        Unbinder unused = Unbinder.EMPTY;
    }

    public static void init() {
        // Reference to trigger static initialization
    }
}
