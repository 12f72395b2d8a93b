/*
 * Runs a payment started from a web page. goToPay posts the order code and amount to the payment
 * endpoint through the model. A returned signed order becomes an order string for the view's
 * doAlipay; a response without an order sends the view back to the saved rebackurl. PayResult
 * parses the payment client's raw result string into a success flag and a tip string resource, and
 * onFinish shows that tip and returns the view to rebackurl. The view reference is shared state:
 * detache clears it, and each callback checks it first, so late answers are dropped.
 */
package com.dorronor.shbbiz.interfaces.imp;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.StringRes;

import com.biz.httputils.listener.HttpRequestCallbackWithGenericity;
import com.biz.httputils.mode.BaseResponse;
import com.biz.httputils.mode.Data_WaiMai_PayOrder;
import com.dorronor.shbbiz.MyApplication;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.interfaces.WebPayContact;
import com.dorronor.shbbiz.model.Api;
import com.dorronor.shbbiz.model.WebPaymentJson;
import com.dorronor.shbbiz.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ImpWebPayPresenter implements WebPayContact.WebPayPresenter {
    private final HandlerThread payMentThread;
    private final Handler payMentHandler, mainHandler;
    private WebPayContact.WebPayModel webPayModel;
    private WebPayContact.WebPayView webPayView;
    private Context context;
    /**
     * Saved by goToPay so that the later asynchronous answer and onFinish can send the view back
     * to it; a second goToPay overwrites it.
     */
    private String rebackurl;

    public ImpWebPayPresenter(WebPayContact.WebPayView webPayView, Context context) {
        this.webPayView = webPayView;
        this.webPayModel = new ImpWebPayModel();
        //创建
        payMentThread = new HandlerThread("payThread");
        //启动
        payMentThread.start();
        //获取消息处理器
        mainHandler = new Handler(Looper.getMainLooper());
        // getLooper is called only after start(), because it waits for the thread's looper;
        // detache quits this thread, so anything posted to payMentHandler after that is not run.
        payMentHandler = new Handler(payMentThread.getLooper());
    }

    @Override
    public void goToPay(WebPaymentJson webPaymentJson, final Activity activity) {
        rebackurl = webPaymentJson.getRebackurl();
        try {
            doRequest(webPaymentJson, new HttpRequestCallbackWithGenericity<BaseResponse<Data_WaiMai_PayOrder>>() {
                @Override
                public void onSuccess(BaseResponse<Data_WaiMai_PayOrder> data) {
                    super.onSuccess(data);
                    // The view may already be detached when the answer arrives.
                    if (webPayView == null) {
                        return;
                    }
                    Data_WaiMai_PayOrder order = data.getData();
                    if (order != null) {
                        // The sign is quoted and the sign type appended last: signstr a=1&b=2 with
                        // sign XYZ gives a=1&b=2&sign="XYZ"&sign_type="RSA".
                        String orderInfo = order.signstr +
                                "&sign=\"" + order.sign + "\"&" + getSignType();
                        webPayView.doAlipay(orderInfo);
                    } else {
                        // A response without order data is not reported as an error; the view is
                        // simply returned to rebackurl.
                        webPayView.onReback(rebackurl);
                    }
                }

                @Override
                public void onFailure(int error, String msg) {
                    super.onFailure(error, msg);
                    if (webPayView != null) {
                        webPayView.onPayError(msg);
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            // Build errors reach the view through the same onPayError used for request failures.
            webPayView.onPayError(e.getMessage());
        }
    }

    @Override
    public void detache() {
        // Clearing the view makes pending callbacks return early; with the model cleared and the
        // thread quit, goToPay must not be called again on this presenter.
        this.webPayView = null;
        webPayModel = null;
        payMentThread.quit();
    }

    private void doRequest(WebPaymentJson webPaymentJson, HttpRequestCallbackWithGenericity<BaseResponse<Data_WaiMai_PayOrder>> genericity) throws JSONException {
        // The request body holds only the code and amount, serialized to a string before the model
        // sends it to the API_IMPRESS path.
        JSONObject paramDic = new JSONObject();
        paramDic.put("code", webPaymentJson.getCode());
        paramDic.put("amount", webPaymentJson.getAmount());
        webPayModel.requestPaymentSetting(Api.API_IMPRESS, paramDic.toString(), genericity);
    }

    @Override
    public void onFinish(PayResult result) {
        // The toast uses the application context rather than the view, so the tip still shows
        // after detache; only the navigation back is skipped then.
        ToastUtil.show(MyApplication.context, result.tipRes);
        if (webPayView != null) {
            webPayView.onReback(rebackurl);
        }
    }

    public String getSignType() {
        return "sign_type=\"RSA\"";
    }


    /**
     * Parses a semicolon-separated string such as resultStatus={9000};memo={x} into fields; null
     * or empty input returns early, leaving isSuccess false and tipRes 0.
     */
    public final static class PayResult {
        @StringRes
        public int tipRes;
        public boolean isSuccess;
        private String resultStatus;
        private String memo;

        public PayResult(String result) {
            if (TextUtils.isEmpty(result)) return;
            String[] resultParams = result.split(";");
            for (String resultParam : resultParams) {
                // These are separate ifs rather than else-if, so an entry starting with
                // resultStatus also passes the result test below.
                if (resultParam.startsWith("resultStatus")) {
                    resultStatus = gatValue(resultParam, "resultStatus");
                }
                if (resultParam.startsWith("result")) {
                    gatValue(resultParam, "result");
                }
                if (resultParam.startsWith("memo")) {
                    memo = gatValue(resultParam, "memo");
                }
            }
            isSuccess = TextUtils.equals(resultStatus, "9000");
            tipRes = getTipRes(resultStatus);
        }

        private String gatValue(String content, String key) {
            String prefix = key + "={";
            // The value is the text between the first key={ and the last } of the entry; memo={ok}
            // gives ok.
            return content.substring(content.indexOf(prefix) + prefix.length(), content.lastIndexOf("}"));
        }


        @StringRes
        private int getTipRes(String resultStatus) {
            // Two steps: the status string is mapped to an index 0 to 4, then the index to a
            // string resource; any other status keeps -1 and gets the generic error tip.
            int code = -1;
            /**
             * 返回码含义
             *
             9000 订单支付成功
             4000 订单支付失败
             6001 用户中途取消
             6002 网络连接出错
             6004 支付结果未知
             其他状态码,支付错误
             */
            switch (resultStatus) {
                case "9000":
                    code = 0;
                    break;

                case "6004":
                    code = 1;
                    break;
                case "6002":
                    code = 2;
                    break;
                case "4000":
                    code = 3;
                    break;
                case "6001":
                    code = 4;
                    break;

                default:
                    break;
            }
            switch (code) {
                case 0:
                    return R.string.支付成功;
                case 1:
                    return R.string.支付结果未知;
                case 2:
                    return R.string.网络连接出错;
                case 3:
                    return R.string.支付失败;
                case 4:
                    return R.string.支付取消;

                default:
                    return R.string.支付错误;
            }

        }
    }
}
