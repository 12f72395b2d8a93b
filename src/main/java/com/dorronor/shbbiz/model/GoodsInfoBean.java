/*
 * Holds one product's server fields for data binding. Every field has a getter and every field but
 * sales has a setter. Only setIs_onsale raises a change notification, so a bound view follows
 * is_onsale and nothing else.
 */
package com.dorronor.shbbiz.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.dorronor.shbbiz.BR;

import java.util.ArrayList;

/**
 * A product, as a goods row and as the detail being edited. Amounts, stock and flags are strings;
 * is_onsale "1" means on sale and is observable, so a bound row follows it. sale_sku is the current
 * stock and max_sku the stock it is reset to; is_zhiman "1" marks a slow-made product that takes
 * zhiman_time. selected is client-side only.
 */
public class GoodsInfoBean extends BaseObservable {
    private String product_id;
    private String title;
    private String photo;
    private String price;
    private String package_price;
    private String sales;
    private String sale_sku;
    private String max_sku;
    private String orderby;
    private String unit;
    private String is_onsale;
    private String is_hot;
    private String is_must;
    private String is_tuijian;
    private String is_zhiman;
    private String zhiman_time;
    /**
     * Sub-category entries, each a cate_id with its title, as SubCateInfoBean defines them.
     */
    private ArrayList<SubCateInfoBean> cate_list;
    /**
     * Per-specification price, packing fee and stock; each entry keeps its own sale_sku and
     * max_sku beside the product-level ones.
     */
    private ArrayList<SpecificationInfoBean> specification;
    /**
     * Starts false for every parsed product, because it is no server field.
     */
    private boolean selected;

    public String getProduct_id() { return product_id; }
    public void setProduct_id(String product_id) { this.product_id = product_id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getPhoto() { return photo; }
    public void setPhoto(String photo) { this.photo = photo; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public String getPackage_price() { return package_price; }
    public void setPackage_price(String package_price) { this.package_price = package_price; }
    /**
     * No setter, so through this class the value can only be read as it arrived.
     */
    public String getSales() { return sales; }
    public String getSale_sku() { return sale_sku; }
    public void setSale_sku(String sale_sku) { this.sale_sku = sale_sku; }
    public String getMax_sku() { return max_sku; }
    public void setMax_sku(String max_sku) { this.max_sku = max_sku; }
    public String getOrderby() { return orderby; }
    public void setOrderby(String orderby) { this.orderby = orderby; }
    public String getUnit() { return unit; }
    public void setUnit(String unit) { this.unit = unit; }
    public String getIs_hot() { return is_hot; }
    public void setIs_hot(String is_hot) { this.is_hot = is_hot; }
    public String getIs_must() { return is_must; }
    public void setIs_must(String is_must) { this.is_must = is_must; }
    public String getIs_tuijian() { return is_tuijian; }
    public void setIs_tuijian(String is_tuijian) { this.is_tuijian = is_tuijian; }
    public String getIs_zhiman() { return is_zhiman; }
    public void setIs_zhiman(String is_zhiman) { this.is_zhiman = is_zhiman; }
    public String getZhiman_time() { return zhiman_time; }
    public void setZhiman_time(String zhiman_time) { this.zhiman_time = zhiman_time; }
    public ArrayList<SubCateInfoBean> getCate_list() { return cate_list; }
    public void setCate_list(ArrayList<SubCateInfoBean> cate_list) { this.cate_list = cate_list; }
    public ArrayList<SpecificationInfoBean> getSpecification() { return specification; }
    public void setSpecification(ArrayList<SpecificationInfoBean> specification) { this.specification = specification; }
    public boolean isSelected() { return selected; }
    /**
     * Raises no change notification, unlike setIs_onsale, so a bound view redraws only when its
     * row is bound again.
     */
    public void setSelected(boolean selected) { this.selected = selected; }

    @Bindable
    public String getIs_onsale() {
        return is_onsale;
    }

    public void setIs_onsale(String is_onsale) {
        this.is_onsale = is_onsale;
        // Notifying after the assignment means observers that re-read getIs_onsale get the new
        // value. The other setters skip this step.
        notifyPropertyChanged(BR.is_onsale);
    }
}
