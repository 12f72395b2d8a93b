package com.biz.httputils.mode;

import java.io.Serializable;

/**
 * The bank account the shop's money is paid out to.
 */
public class Bank implements Serializable {
    public String bank_name;
    public String account_name;
    public String account_number;
}
