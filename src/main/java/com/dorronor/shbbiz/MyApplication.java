/*
 * App startup: keeps the application Context in a static field, initialises Hawk, then restores
 * the saved token into Api.TOKEN.
 */
package com.dorronor.shbbiz;

import android.app.Application;
import android.content.Context;

import com.dorronor.shbbiz.model.Api;
import com.orhanobut.hawk.Hawk;

public class MyApplication extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // Hawk must be initialised before the Hawk.get on the next line.
        Hawk.init(this).build();
        Api.TOKEN = Hawk.get("token", "");
    }
}
