package com.dorronor.shbbiz.utils;

import java.util.Locale;

/**
 * Formats money as the yuan sign followed by two decimals, e.g. 12.5 gives "￥12.50".
 */
public class NumberFormatUtils {
    private static final NumberFormatUtils INSTANCE = new NumberFormatUtils();

    public static NumberFormatUtils getInstance() {
        return INSTANCE;
    }

    public String format(double value) {
        return String.format(Locale.US, "￥%.2f", value);
    }

    /**
     * The text is read with Utils.parseDouble, so null gives "￥0.00".
     */
    public String format(String value) {
        return format(Utils.parseDouble(value));
    }
}
