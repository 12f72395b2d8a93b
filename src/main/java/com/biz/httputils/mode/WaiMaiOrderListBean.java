package com.biz.httputils.mode;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One page of takeout orders plus the tab counters. count_obj is declared as a HashMap because it
 * is posted on EventBus, which matches subscribers by the object's class.
 */
public class WaiMaiOrderListBean {
    public ArrayList<Item> items = new ArrayList<>();
    public HashMap<String, String> count_obj;
}
