package com.dorronor.shbbiz.model;

import java.util.List;

/**
 * List reply not wrapped in data: {"error":"0","message":…,"items":[…]}.
 */
public class ItemsData<T> {
    public String error;
    public String message;
    public List<T> items;
}
