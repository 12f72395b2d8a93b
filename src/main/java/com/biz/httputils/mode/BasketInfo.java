package com.biz.httputils.mode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BasketInfo implements Serializable {
    private String basket_title;
    private List<ProductInfo> product;

    public String getBasket_title() {
        return basket_title;
    }

    public List<ProductInfo> getProduct() {
        return product == null ? new ArrayList<>() : product;
    }
}
