package com.biz.httputils.mode;

/**
 * A signed payment order: signstr is the order string, sign its signature.
 */
public class Data_WaiMai_PayOrder {
    public String signstr;
    public String sign;
}
