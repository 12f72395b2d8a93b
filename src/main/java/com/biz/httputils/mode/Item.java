package com.biz.httputils.mode;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * A list row shared by the money log (log_id, money, intro, dateline) and the order lists (the
 * order fields of Data). from is "waimai", "own" or "dinein"; show_btn maps a button key to "1"
 * when the button shows.
 */
public class Item implements Serializable {
    public String log_id;
    public String money;
    public String intro;
    public String dateline;

    public String order_id;
    public String from;
    public Comment comment_info;
    public HashMap<String, String> show_btn;
    public String order_status_label;
    public String day_num;
    public String shop_title;
    public String pei_type;
    public String pei_time;
    public String pei_time_label;
    public String online_pay;
    public String amount;
    public String freight;
    public String package_price;
    public String first_youhui;
    public String order_youhui;
    public String hongbao;
    public String coupon;
    public String pei_amount;
    public String tip;
    public String contact;
    public String mobile;
    public String addr;
    public String house;
    public List<BasketInfo> products;
}
