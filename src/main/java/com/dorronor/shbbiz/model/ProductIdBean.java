/*
 * Carries one product_id string and no other field.
 */
package com.dorronor.shbbiz.model;

public class ProductIdBean {
    public String product_id;
}
