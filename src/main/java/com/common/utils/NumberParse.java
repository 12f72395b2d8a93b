package com.common.utils;

/**
 * Number parsing for the String amounts and counts of the models: null or non-numeric text gives 0.
 */
public class NumberParse {

    public static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static double parseDouble(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
