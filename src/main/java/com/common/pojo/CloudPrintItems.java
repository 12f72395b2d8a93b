/*
 * Holds the cloud printer list; no code here assigns items, so getItems can return null.
 */
package com.common.pojo;

import java.util.ArrayList;

public class CloudPrintItems {
    private ArrayList<CloudPrintBean> items;

    public ArrayList<CloudPrintBean> getItems() {
        return items;
    }
}
