/*
 * A cloud printer row, shown through PrintAdapter.PrintInfo in the same way as BluetoothBean. No
 * code here assigns plat_id or title, so they only hold what the object is created with.
 */
package com.common.pojo;

import com.common.adapter.PrintAdapter;

/** A cloud printer of biz/printer/items: status 1 = on, num = copies per order. */
public class CloudPrintBean implements PrintAdapter.PrintInfo {
    private String plat_id;
    private String title;
    private int status;
    private int num;

    public String getPlat_id() {
        return plat_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    @Override
    public boolean isConnect() {
        // Any other status, including the default 0, reads as not connected.
        return status == 1;
    }

    @Override
    public int getCount() {
        // Changing num through setNum changes the copy count that the adapter reads.
        return num;
    }

    @Override
    public String getName() {
        return title;
    }
}
