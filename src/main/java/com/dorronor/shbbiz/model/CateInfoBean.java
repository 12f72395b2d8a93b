/*
 * A category reference: a cate_id and its title, both strings.
 */
package com.dorronor.shbbiz.model;

public class CateInfoBean {
    public String cate_id;
    public String title;
}
