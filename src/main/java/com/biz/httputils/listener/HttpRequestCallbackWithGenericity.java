package com.biz.httputils.listener;

/**
 * Callback whose reply type is T, read from the subclass's type argument. onSuccess gets every
 * parsed reply, whatever its error; onFailure only failed requests. Called on the main thread.
 */
public abstract class HttpRequestCallbackWithGenericity<T> {
    public void onSuccess(T result) {
    }

    public void onFailure(int code, String msg) {
    }
}
