package com.dorronor.shbbiz;

/**
 * Ids of the data-binding variables and observable properties. _all, is_onsale, itemData and
 * showType have the numbers ListLayoutGoodsLayoutBindingImpl is written against.
 */
public class BR {
    public static final int _all = 0;
    public static final int enable = 1;
    public static final int goodsInfo = 2;
    public static final int is_onsale = 6;
    public static final int item = 7;
    public static final int itemData = 8;
    public static final int showType = 11;
    public static final int singleSpec = 12;
    public static final int spec = 13;
}
