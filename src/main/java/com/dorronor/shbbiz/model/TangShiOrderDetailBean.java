package com.dorronor.shbbiz.model;

import com.biz.httputils.mode.BasketInfo;

import java.util.HashMap;
import java.util.List;

/**
 * A dine-in order. pei_type "0" means unpaid; show_btn holds the keys cancel, pay and jie.
 */
public class TangShiOrderDetailBean {
    public String order_id;
    public String day_num;
    public String pei_type;
    public String online_pay;
    public String dateline;
    public String intro;
    public String amount;
    public String order_status_label;
    public HashMap<String, String> show_btn;
    public List<BasketInfo> products;
}
