package com.dorronor.shbbiz.model;

/**
 * EventBus message asking listeners to reload; the text says which list or screen.
 */
public class RefreshEvent {
    private final String mMsg;

    public RefreshEvent(String msg) {
        mMsg = msg;
    }

    public String getmMsg() {
        return mMsg;
    }
}
