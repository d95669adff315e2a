/*
 * Groups integer constants in two forms: small named values (three MODE_ values numbered 0 to 2,
 * two STATE_ values numbered 0 and 1) and seven fixed arrays of integer identifiers. Every member
 * is public, static and final, so callers read them directly without creating an instance.
 */
package app.ids;

public final class StyleableIds {

    /**
     * The MODE_ values run consecutively from 0, and the STATE_ values run 0 and 1.
     */
    public final static int MODE_FIRST = 0;
    public final static int MODE_SECOND = 1;
    public final static int MODE_THIRD = 2;

    public final static int STATE_FIRST = 0;
    public final static int STATE_SECOND = 1;

    /**
     * The final modifier fixes only the array reference, so callers could still overwrite
     * individual elements.
     */
    public final static int[] attrsGroup = new int[]{16843173, 16843551, 2130968616};
    public final static int[] attrsRecycler = new int[]{2130968930, 2130968931, 2130968932, 2130968933, 2130968934, 2130968935};
    public final static int[] attrsSpinner = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968928, 2130968936, 2130968937,
            2130968938, 2130969444};
    public final static int[] attrsPopup = new int[]{16842755, 16842960, 16842961};
    public final static int[] attrsTab = new int[]{16842755, 16842961};
    public final static int[] attrsCompound = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051};
    public final static int[] attrsLabel = new int[]{16843173, 16844052};

}
