package app.resourceids;

/**
 * Holds one public compile-time int constant, idValue, for reference elsewhere.
 */
public final class ResourceIdsG {
  public static final int idValue = 0x7f110197;
}
