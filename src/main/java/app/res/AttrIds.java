/*
 * Holds two integer mode flags and two fixed arrays of attribute resource ids as public constants.
 */
package app.res;

public final class AttrIds {
    public static final int MODE_FULL = 1;
    public static final int MODE_NONE = 0;

    public static final int[] themeAttrs = {
            2130968736, 2130968972, 2130968973
    };

    public static final int[] styleAttrs = {
            2130968694, 2130968769, 2130969246
    };
}
