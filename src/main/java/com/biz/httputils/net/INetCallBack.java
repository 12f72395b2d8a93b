/*
 * Receives the outcome of one request: the response body as text on success, or the Throwable that
 * stopped it.
 */
package com.biz.httputils.net;

public interface INetCallBack  {
    void onSuccess(String response);

    void onFailure(Throwable e);
}
