package com.biz.httputils.mode;

import java.util.List;

/**
 * Untyped reply of HttpRequestUtil. yy_peitime sits beside data at the top level.
 */
public class BizResponse {
    public String error;
    public String message;
    public Data data;
    public List<PeiTime> yy_peitime;
}
