/*
 * A plain getter/setter bean whose amounts and stock are all text. Any arithmetic must first parse
 * them, e.g. with Utils.parseDouble or Utils.parseInt, which give 0 for null or non-numeric text.
 */
package com.dorronor.shbbiz.model;

/**
 * One specification of a product, e.g. spec_name "大份" with its own price, packing fee and stock
 * (sale_sku now, max_sku when reset).
 */
public class SpecificationInfoBean {
    private String spec_id;
    private String spec_name;
    private String price;
    private String package_price;
    /**
     * Text like the others, so "12" must be parsed before it is compared with max_sku.
     */
    private String sale_sku;
    private String max_sku;

    public String getSpec_id() { return spec_id; }
    public void setSpec_id(String spec_id) { this.spec_id = spec_id; }
    public String getSpec_name() { return spec_name; }
    public void setSpec_name(String spec_name) { this.spec_name = spec_name; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public String getPackage_price() { return package_price; }
    public void setPackage_price(String package_price) { this.package_price = package_price; }
    public String getSale_sku() { return sale_sku; }
    public void setSale_sku(String sale_sku) { this.sale_sku = sale_sku; }
    public String getMax_sku() { return max_sku; }
    public void setMax_sku(String max_sku) { this.max_sku = max_sku; }
}
