package com.biz.httputils.mode;

import java.io.Serializable;

/**
 * A display window such as 08:30 to 21:00.
 */
public class SettingTimeModel implements Serializable {
    private String stime;
    private String ltime;

    public String getStime() {
        return stime;
    }

    public String getLtime() {
        return ltime;
    }
}
