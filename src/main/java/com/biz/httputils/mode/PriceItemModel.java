package com.biz.httputils.mode;

import java.io.Serializable;

/**
 * One price line, e.g. title "配送费" and price "5.00"; colorStr, when set, colours the line.
 */
public class PriceItemModel implements Serializable {
    private String title;
    private String price;
    private String colorStr;

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getColorStr() {
        return colorStr;
    }

    public void setColorStr(String colorStr) {
        this.colorStr = colorStr;
    }
}
