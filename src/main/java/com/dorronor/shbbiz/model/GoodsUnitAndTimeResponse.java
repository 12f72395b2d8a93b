package com.dorronor.shbbiz.model;

import java.util.ArrayList;

/**
 * Reply of get_unit_and_stetime, not wrapped in data: {"error":"0","items":{"unit":[…],"settime":[…]}}.
 */
public class GoodsUnitAndTimeResponse {
    public String error;
    public ItemBean items;

    /**
     * The units a product can be sold by, and the choices of making time for slow-made goods.
     */
    public static class ItemBean {
        public ArrayList<String> unit;
        public ArrayList<String> settime;
    }
}
