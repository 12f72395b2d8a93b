// Stand-in for the Alipay SDK's PayTask (a billing service): only the member this app calls.
// No Alipay client or payment service can be reached here, so every order comes back unpaid
// (status 4000, in the "key={value};" form that pay returns).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public synchronized String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={4000};memo={订单未支付};result={}";
    }
}
