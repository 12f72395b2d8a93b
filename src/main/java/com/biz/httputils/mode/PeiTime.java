package com.biz.httputils.mode;

import java.io.Serializable;

/**
 * One reservation delivery slot, e.g. stime "08:00", ltime "11:00".
 */
public class PeiTime implements Serializable {
    public String stime;
    public String ltime;
}
