/*
 * Holds two public compile-time int constants for reference elsewhere.
 */
package app.resourceids;

public final class ResourceIdsC {
  public static final int idFirst = 0x7f0c001e;

  public static final int idSecond = 0x7f0c007f;
}
