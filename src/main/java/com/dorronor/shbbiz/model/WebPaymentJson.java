package com.dorronor.shbbiz.model;

/**
 * Payment request from the web page: code and amount of the order, and the page to return to.
 */
public class WebPaymentJson {
    private String code;
    private String amount;
    private String rebackurl;

    public String getCode() {
        return code;
    }

    public String getAmount() {
        return amount;
    }

    public String getRebackurl() {
        return rebackurl;
    }
}
