package app.res;

/**
 * Holds three fixed integer ids as public static constants.
 */
public final class ColorResIds {
    public static final int colorPrimaryId = 2131099726;
    public static final int colorAccentId = 2131099731;
    public static final int colorDividerId = 2131099736;
}
