package com.biz.httputils.listener;

import com.biz.httputils.mode.BizResponse;
import com.dorronor.shbbiz.MyApplication;
import com.dorronor.shbbiz.utils.Utils;

/**
 * Callback of HttpRequestUtil, always called on the main thread: onSuccess for error "0",
 * goLogin when the server asks for a login, onFailure for any other error or a failed request.
 */
public abstract class HttpRequestCallback {
    public void onSuccess(BizResponse response) {
    }

    public void onFailure(int code, String message) {
    }

    public void goLogin() {
        Utils.goLogin(MyApplication.context);
    }
}
