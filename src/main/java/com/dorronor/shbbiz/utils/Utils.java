package com.dorronor.shbbiz.utils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import com.biz.httputils.mode.Data;
import com.common.utils.NumberParse;
import com.common.utils.TimeFormatUtil;
import com.dorronor.shbbiz.activity.RegisterActivity;
import com.dorronor.shbbiz.activity.ShopingActivity;
import com.orhanobut.hawk.Hawk;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utils {

    public static int getScreenH(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Null or non-numeric text gives 0. */
    public static int parseInt(String text) {
        return NumberParse.parseInt(text);
    }

    /** Null or non-numeric text gives 0. */
    public static double parseDouble(String text) {
        return NumberParse.parseDouble(text);
    }

    /** 11 digits starting with 1. */
    public static boolean isMobileNumber(String mobile) {
        return mobile != null && mobile.matches("1\\d{10}");
    }

    /**
     * Opens the login screen for the merchant saved at the last login (Hawk "user"), or the sign-up
     * screen when no merchant with a mobile is saved.
     */
    public static void goLogin(Context context) {
        Data user = Hawk.get("user");
        Intent intent;
        if (user != null && !TextUtils.isEmpty(user.mobile)) {
            intent = new Intent(context, ShopingActivity.class);
            intent.putExtra("mobile", user.mobile);
        } else {
            intent = new Intent(context, RegisterActivity.class);
        }
        // Several requests answered "need login" at once show one screen: a start finds the
        // screen that an earlier one started, even before it is shown, and hands it the intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Loads the image the way data-bound images are loaded: relative paths get the image host. */
    public static void setImg(Context context, ImageView imageView, String url) {
        DatabindingAdapter.loadImage(imageView, url);
    }

    /** timestamp in unix seconds, e.g. ("1714557600", "yyyy-MM-dd HH:mm"); "" when it is not a number. */
    public static String convertDate(String timestamp, String pattern) {
        return TimeFormatUtil.timestampFormat(timestamp, pattern);
    }

    /** "HH:mm", e.g. "08:30". */
    public static String getTime(Date date) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
    }

    /** The Bluetooth device with this address, or null when there is no address or no adapter. */
    public static Object buildInstance(String mac) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (mac == null || adapter == null) {
            return null;
        }
        return adapter.getRemoteDevice(mac);
    }
}
