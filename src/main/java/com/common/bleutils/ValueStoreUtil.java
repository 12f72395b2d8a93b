package com.common.bleutils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorronor.shbbiz.MyApplication;

import java.util.HashMap;
import java.util.Map;

/** Values kept as Strings in SharedPreferences, plus values kept only while the process lives. */
public class ValueStoreUtil {
    private static ValueStoreUtil instance;
    private static final Map<String, String> memory = new HashMap<>();

    private static SharedPreferences prefs() {
        return MyApplication.context.getSharedPreferences("value_store", Context.MODE_PRIVATE);
    }

    public static synchronized ValueStoreUtil getInstance() {
        if (instance == null) {
            instance = new ValueStoreUtil();
        }
        return instance;
    }

    public void putValue(String key, Object value) {
        prefs().edit().putString(key, String.valueOf(value)).apply();
    }

    /** The stored String, or null when the key is absent. */
    public Object getValue(String key) {
        return prefs().getString(key, null);
    }

    public void deleteValue(String key) {
        prefs().edit().remove(key).apply();
    }

    public void putValueInMemory(String key, String value) {
        memory.put(key, value);
    }
}
