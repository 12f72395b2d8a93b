package com.biz.httputils.net;

/**
 * A reply whose error is not "0"; the message is the server's.
 */
public class ApiException extends RuntimeException {
    private final String error;

    public ApiException(String error, String message) {
        super(message);
        this.error = error;
    }

    public String getError() {
        return error;
    }
}
