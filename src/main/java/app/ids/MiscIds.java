/*
 * Holds two fixed integer identifiers as compile-time constants for other code.
 */
package app.ids;

public final class MiscIds {

    public final static int firstId = 2131296533;
    public final static int secondId = 2131296963;

}
