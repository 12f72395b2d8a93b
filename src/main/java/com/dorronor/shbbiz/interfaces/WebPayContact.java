package com.dorronor.shbbiz.interfaces;

import android.app.Activity;

import com.biz.httputils.listener.HttpRequestCallbackWithGenericity;
import com.biz.httputils.mode.BaseResponse;
import com.biz.httputils.mode.Data_WaiMai_PayOrder;
import com.dorronor.shbbiz.interfaces.imp.ImpWebPayPresenter;
import com.dorronor.shbbiz.model.WebPaymentJson;

/**
 * The parts of paying from a web page: the presenter, the model that asks for the signed order, and
 * the view that pays and returns.
 */
public interface WebPayContact {

    interface WebPayPresenter {
        void goToPay(WebPaymentJson webPaymentJson, Activity activity);

        void detache();

        void onFinish(ImpWebPayPresenter.PayResult result);
    }

    interface WebPayModel {
        void requestPaymentSetting(String api, String json, HttpRequestCallbackWithGenericity<BaseResponse<Data_WaiMai_PayOrder>> callback);
    }

    interface WebPayView {
        void doAlipay(String orderInfo);

        void onReback(String url);

        void onPayError(String msg);
    }
}
