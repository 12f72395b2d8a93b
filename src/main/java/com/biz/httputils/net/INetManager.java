/*
 * Abstracts issuing a GET request whose result comes back later through an INetCallBack.
 */
package com.biz.httputils.net;

public interface INetManager {
    void get(String url,INetCallBack callBack);
}
