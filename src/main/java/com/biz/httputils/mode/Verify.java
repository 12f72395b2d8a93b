package com.biz.httputils.mode;

import java.io.Serializable;

/**
 * The shop's verification data: identity, business licence and catering licence photos.
 */
public class Verify implements Serializable {
    public String realname;
    public String id_number;
    public String id_photo;
    public String yyzz_photo;
    public String cy_photo;
}
