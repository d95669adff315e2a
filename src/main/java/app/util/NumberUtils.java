/*
 * Two stateless helpers; both convert through BigDecimal and back to double.
 */
package app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Decimal arithmetic for shown rates. Values go through their decimal text, so 0.008 stays 0.008
 * instead of the binary double nearest to it.
 */
public class NumberUtils {

    /**
     * dividend / divisor, kept to ten decimal places (half up).
     */
    public static double divide(double dividend, double divisor) {
        // Example: divide(1, 3) gives 0.3333333333. A divisor of 0 makes BigDecimal throw
        // ArithmeticException, and NaN or infinity makes the BigDecimal constructor throw
        // NumberFormatException.
        return new BigDecimal(Double.toString(dividend))
                .divide(new BigDecimal(Double.toString(divisor)), 10, RoundingMode.HALF_UP)
                .doubleValue();
    }

    /**
     * Rounds half up to the given number of decimal places, e.g. (0.805, 2) gives 0.81. The result
     * is a double, so trailing zeros do not show: (0.8, 2) gives 0.8.
     */
    public static double roundDecimal(double value, int scale) {
        // HALF_UP rounds away from zero, so (-0.805, 2) gives -0.81.
        return new BigDecimal(Double.toString(value)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
