package com.biz.httputils;

import com.orhanobut.hawk.Hawk;

/**
 * The token of the http module: setting it saves it, so the next start sends it again.
 */
public class App {
    private static final App INSTANCE = new App();

    public static App getInstance() {
        return INSTANCE;
    }

    public void setTOKEN(String token) {
        Hawk.put("token", token);
    }
}
