package com.biz.httputils.mode;

import java.util.ArrayList;

/**
 * List payload {"items":[…]}. A Java field, so Kotlin sees it as a platform type.
 */
public class BaseItems<T> {
    public ArrayList<T> items = new ArrayList<>();
}
