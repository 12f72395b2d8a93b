package com.dorronor.shbbiz.model;

import java.util.ArrayList;

/**
 * A category together with its goods, as listed by get_product_cate.
 */
public class GoodsManagerItemsBean {
    public String cate_id;
    public String title;
    public ArrayList<GoodsInfoBean> products = new ArrayList<>();
}
