package com.biz.httputils.mode;

import java.io.Serializable;
import java.util.List;

/**
 * One ordered product. product_price is the unit price, product_prices the line total.
 */
public class ProductInfo implements Serializable {
    public String product_name;
    public List<Specification> specification;
    public String product_number;
    public String product_price;
    public String product_prices;

    public static class Specification implements Serializable {
        public String val;
    }
}
