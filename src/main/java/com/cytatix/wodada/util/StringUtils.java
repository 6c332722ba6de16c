/*
 * Small string helpers: one returns a default for null or empty text, and one prints a float
 * without trailing zeros.
 */
package com.cytatix.wodada.util;

import java.math.BigDecimal;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * 为空（null或""）时返回默认值
     *
     * @param value 值
     * @param def   默认值
     */
    public static String isNull(String value, String def) {
        if (value == null || value.equals("")) {
            return def;
        }
        return value;
    }

    /**
     * 去掉小数末尾多余的0，如 12.50 → "12.5"，3.0 → "3"
     */
    public static String printNoMoreZero(float value) {
        // Float.toString gives the shortest decimal for the float, so 0.1f stays "0.1" instead of
        // its long binary value. toPlainString keeps 100f from printing as "1E+2" once its zeros
        // are stripped.
        return new BigDecimal(Float.toString(value)).stripTrailingZeros().toPlainString();
    }
}
