/*
 * Passes the route name, the JSON body and the typed callback straight to
 * HttpRequestUtil.httpRequestWithGenericity, adding no state or checks, so the web-pay presenter's
 * request depends only on what it supplies.
 */
package com.dorronor.shbbiz.interfaces.imp;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallbackWithGenericity;
import com.biz.httputils.mode.BaseResponse;
import com.biz.httputils.mode.Data_WaiMai_PayOrder;
import com.dorronor.shbbiz.interfaces.WebPayContact;

public class ImpWebPayModel implements WebPayContact.WebPayModel {

    @Override
    public void requestPaymentSetting(String api, String json, HttpRequestCallbackWithGenericity<BaseResponse<Data_WaiMai_PayOrder>> callback) {
        HttpRequestUtil.httpRequestWithGenericity(api, json, callback);
    }
}
