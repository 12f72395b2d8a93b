package com.biz.httputils.mode;

import java.util.List;

public class BaseDataModel<T> {
    private List<T> items;

    public List<T> getItems() {
        return items;
    }
}
