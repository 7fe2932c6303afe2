/*
 * Formats a double for price display.
 */
package com.garnevia.kailitour.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class DoubleFormatTool {

    /**
     * 价格显示：最多两位小数，去掉末尾的0，如 2350.0 显示 2350，12.5 显示 12.5
     */
    public static String valueFormat(double value) {
        DecimalFormat format = new DecimalFormat("0.##");
        // HALF_UP rounds exact halves up: 0.125 shows as 0.13, where the default HALF_EVEN would
        // give 0.12.
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }
}
