/*
 * Formats a double with fixed decimals, rounding half up: 2.345 at scale 2 gives "2.35".
 */
package com.lf.tempcore.tempModule.tempUtils;

import java.math.BigDecimal;

public class TempFormatUtil {

    public static String doubleToString(double d, int scale) {
        return BigDecimal.valueOf(d).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
