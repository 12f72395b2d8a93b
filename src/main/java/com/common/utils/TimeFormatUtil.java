package com.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeFormatUtil {

    /** Formats a Unix timestamp in seconds, held as text; bad input gives "". */
    public static String timestampFormat(String timestamp, String pattern) {
        try {
            long seconds = Long.parseLong(timestamp.trim());
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000));
        } catch (Exception e) {
            return "";
        }
    }
}
