/*
 * Decimal arithmetic through BigDecimal: division truncated to a set number of places and returned
 * as a string, milliseconds to whole seconds, and division by 10000 to two places.
 */
package com.talrevia.voice.utils;

import java.math.BigDecimal;

public class MathUtil {

    private static MathUtil instance = null;

    public static MathUtil getInstance() {
        if (null == instance) {
            instance = new MathUtil();
        }
        return instance;
    }

    /**
     * double相除的结果保留scale位，多余的位直接舍去
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 保留小数的位数
     * @return 结果
     */
    public String div(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        // Double.toString keeps the short decimal form, so 0.1 stays 0.1 and not its binary
        // expansion. ROUND_DOWN truncates toward zero: div(10, 3, 2) gives 3.33 and div(-10, 3, 2)
        // gives -3.33; a zero divisor throws ArithmeticException.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_DOWN).toPlainString();
    }

    public int duration(int time) {
        BigDecimal b1 = new BigDecimal(time);
        BigDecimal b2 = new BigDecimal(1000);
        // The value is rounded to two places, then intValue drops the fraction: 2999 ms gives 3.00
        // and so 3, while 2994 ms gives 2.99 and so 2.
        BigDecimal result = b1.divide(b2, 2, BigDecimal.ROUND_HALF_UP);
        return result.intValue();
    }

    public double div(double value0) {
        BigDecimal b1 = new BigDecimal(Double.toString(value0));
        BigDecimal b2 = new BigDecimal(Double.toString(10000.00));
        // The quotient is rounded half up to two places, so 15050 gives 1.505 and then 1.51.
        BigDecimal result = b1.divide(b2, 2, BigDecimal.ROUND_HALF_UP);
        return result.doubleValue();
    }

    private void MathUtil() {

    }
}
