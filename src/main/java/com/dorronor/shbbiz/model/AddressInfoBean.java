package com.dorronor.shbbiz.model;

/**
 * A pickup address for third-party orders. lng and lat are strings.
 */
public class AddressInfoBean {
    public String addr_id;
    public String mobile;
    public String contact;
    public String house;
    public String addr;
    public String lng;
    public String lat;
}
