package com.biz.httputils.mode;

import java.io.Serializable;

/**
 * One money-log entry. money is signed (above 0 is income), dateline is unix seconds.
 */
public class Logs implements Serializable {
    public String money;
    public String dateline;
    public String intro;
}
