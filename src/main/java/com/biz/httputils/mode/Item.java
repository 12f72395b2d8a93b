package com.biz.httputils.mode;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A list row shared by the money log (log_id, money, intro, dateline) and the order lists (the
 * order fields the lists show). from is "waimai", "own" or "dinein"; show_btn maps a button key to "1"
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
    public String pei_time;
    public String pei_time_label;
    public String amount;
    public String addr;
}
