package com.biz.httputils;

import com.orhanobut.hawk.Hawk;

/**
 * Holds the token of the http module. Setting it also saves it, so the next start sends it again.
 */
public class App {
    private static final App INSTANCE = new App();
    private String token;

    public static App getInstance() {
        return INSTANCE;
    }

    public String getTOKEN() {
        return token;
    }

    public void setTOKEN(String token) {
        this.token = token;
        Hawk.put("token", token);
    }
}
