/*
 * Backs the takeaway order screens with network calls whose results are published through LiveData
 * fields. The list requests serialize their parameters as JSON, run on the IO scheduler, deliver
 * on the main thread and write to refreshOrLoadMoreResult and pageData. Code verification writes
 * to verifyCodeResult. The single-order actions all funnel through doOperation, which reports to
 * operationResult and shows a toast. Each subscription is passed to register with this view model.
 */
package com.dorronor.shbbiz.viewmodel

import android.app.Application
import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import com.biz.httputils.mode.BaseResponse
import com.biz.httputils.mode.Item
import com.biz.httputils.mode.WaiMaiOrderListBean
import com.biz.httputils.net.ResponseCheck
import com.biz.httputils.net.RetrofitClient
import com.common.utils.DialogTransformer
import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.model.PageData
import com.dorronor.shbbiz.net.ApiService
import com.dorronor.shbbiz.net.ApiSubscriber
import com.dorronor.shbbiz.utils.register
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class WaiMaiOrderViewModel(application: Application) : BaseViewModel(application) {

    /**
     * A single service proxy is built once per view model and shared by every request method
     * below.
     */
    private val apiService = RetrofitClient.getRetrofit().create(ApiService::class.java)

    //订单列表请求已结束（成功或失败都置为 true）
    var refreshOrLoadMoreResult = MutableLiveData<Boolean>()

    //获取订单列表的返回数据
    var pageData = MutableLiveData<PageData<ArrayList<Item>>>()

    //执行操作的结果  true 成功  false 失败
    var operationResult = MutableLiveData<Boolean>()

    //核销的结果
    var verifyCodeResult = MutableLiveData<com.biz.httputils.mode.Data>()

    /**
     * 获取订单列表
     */
    fun requestOrderList(status: Int, page: Int, context: Context? = null) {
        // Sends a body such as {"status":2,"page":3} for status 2 and page 3.
        val jsonObject = JSONObject()
        jsonObject.put("status", status)
        jsonObject.put("page", page)

        apiService.requestWaiMaiOrderList(jsonObject.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(DialogTransformer(context, true))
            .map(ResponseCheck(false))
            .subscribeWith(object : ApiSubscriber<WaiMaiOrderListBean>(true) {
                // The finished flag is set before pageData, so observers of
                // refreshOrLoadMoreResult fire even when the body is null and no page data is
                // emitted.
                override fun onSuccess(t: WaiMaiOrderListBean?) {
                    refreshOrLoadMoreResult.value = true
                    t?.let {
                        // Pairs the requested page number with the returned items, so a response
                        // for page 3 arrives as PageData(3, items) and observers can tell which
                        // page the items belong to.
                        pageData.value = PageData(page, it.items)
                        // The counts object is posted on the default EventBus only when it is
                        // present and non-empty. Subscribers elsewhere therefore see no event for
                        // an empty or missing count.
                        if (it.count_obj != null && it.count_obj.isNotEmpty()) {
                            EventBus.getDefault().post(it.count_obj)
                        }
                    }
                }

                // A failed request still ends the refresh or load-more state, but pageData keeps
                // its previous value.
                override fun onFailure(t: Throwable?) {
                    refreshOrLoadMoreResult.value = true
                }
            }).register(this@WaiMaiOrderViewModel)
    }

    /**
     * 获取预定的订单列表
     */
    fun requestBookOrderList(
        status: Int? = null,
        page: Int,
        date: String?,
        context: Context? = null
    ) {
        val jsonObject = JSONObject()
        // The status key is left out entirely when no status is given, rather than being sent with
        // a value.
        status?.let {
            jsonObject.put("status", it)
        }
        jsonObject.put("page", page)
        jsonObject.put("date", date)

        // Uses the same service method as the plain list but passes an explicit endpoint path. The
        // result feeds the same LiveData fields, so both lists must not be observed as separate
        // sources in one screen.
        apiService.requestWaiMaiOrderList(jsonObject.toString(), "biz/waimai/order/yuding")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(DialogTransformer(context, true))
            .map(ResponseCheck(false))
            .subscribeWith(object : ApiSubscriber<WaiMaiOrderListBean>(true) {
                // Unlike requestOrderList, this success path posts no count event.
                override fun onSuccess(t: WaiMaiOrderListBean?) {
                    refreshOrLoadMoreResult.value = true
                    t?.let {
                        pageData.value = PageData(page, it.items)
                    }
                }

                override fun onFailure(t: Throwable?) {
                    refreshOrLoadMoreResult.value = true
                }
            }).register(this@WaiMaiOrderViewModel)
    }

    /**
     * 订单核销
     */
    fun requestVerifyCode(code: String, context: Context?) {
        val jsonObject = JSONObject()
        jsonObject.put("code", code)
        apiService.requestWaiMaiVerifyCode(jsonObject.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(DialogTransformer(context, true))
            .map(ResponseCheck(false))
            .subscribeWith(object : ApiSubscriber<com.biz.httputils.mode.Data>(true) {
                // verifyCodeResult changes only when the server returns a non-null body. A null
                // body or a failure leaves observers without any update.
                override fun onSuccess(t: com.biz.httputils.mode.Data?) {
                    t?.let {
                        verifyCodeResult.value = it
                    }
                }

                // Failures are left to ApiSubscriber; this view model emits nothing for them.
                override fun onFailure(t: Throwable?) {

                }
            }).register(this@WaiMaiOrderViewModel)
    }

    /**
     * 取消订单
     */
    fun requestCancelOrder(orderId: String, reason: String, context: Context? = null) {
        val jsonObject = JSONObject()
        jsonObject.put("order_id", orderId)
        jsonObject.put("reason", reason)

        val param = jsonObject.toString()
        val path = "biz/waimai/order/cancel"
        // Each action method builds its JSON body and then delegates to doOperation with its
        // endpoint path and a success message resource.
        doOperation(param, path, context, R.string.弃单成功)
    }

    /**
     * 接收订单
     */
    fun requestReceiveOrder(orderId: String, context: Context? = null) {
        val jsonObject = JSONObject()
        jsonObject.put("order_id", orderId)

        val param = jsonObject.toString()
        val path = "biz/waimai/order/jiedan"
        doOperation(param, path, context, R.string.接单成功)
    }

    /**
     * 开始配送
     */
    fun requestBeginDeliveryOrder(orderId: String, context: Context? = null) {
        val jsonObject = JSONObject()
        jsonObject.put("order_id", orderId)

        val param = jsonObject.toString()
        val path = "biz/waimai/order/pei"
        doOperation(param, path, context, R.string.开始配送)
    }

    /**
     * 拒绝退款
     */
    fun requestRefuseRefund(orderId: String, reason: String, context: Context? = null) {
        val jsonObject = JSONObject()
        jsonObject.put("order_id", orderId)
        // Both refund endpoints carry the reason text under the key "reply", not "reason" as the
        // cancel endpoint does.
        jsonObject.put("reply", reason)

        val param = jsonObject.toString()
        val path = "biz/waimai/order/refund_refused"
        doOperation(param, path, context, R.string.拒绝成功)
    }

    /**
     * 退款
     */
    fun requestRefund(orderId: String, reason: String, context: Context? = null) {
        val jsonObject = JSONObject()
        jsonObject.put("order_id", orderId)
        jsonObject.put("reply", reason)

        val param = jsonObject.toString()
        val path = "biz/waimai/order/refund"
        doOperation(param, path, context, R.string.退款成功)
    }

    /**
     * 配送完成
     */
    fun requestDelivered(orderId: String, context: Context? = null) {
        val jsonObject = JSONObject()
        jsonObject.put("order_id", orderId)

        val param = jsonObject.toString()
        val path = "biz/waimai/order/delivered"
        doOperation(param, path, context, R.string.配送完成)
    }

    /**
     * 出餐
     */
    fun requestApplyDelivery(orderId: String, context: Context? = null) {
        val jsonObject = JSONObject()
        jsonObject.put("order_id", orderId)

        val param = jsonObject.toString()
        val path = "biz/waimai/order/apply_delivery"
        doOperation(param, path, context, R.string.出餐成功)
    }

    /**
     * Performs one order action and turns the outcome into operationResult plus a toast. Unlike
     * the list calls, no ResponseCheck mapping is applied, so the raw BaseResponse arrives here
     * and its error code is inspected directly.
     */
    private fun doOperation(
        param: String,
        path: String,
        context: Context?,
        @StringRes msgRes: Int
    ) {
        apiService.requestTangShiOperation(param, path)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(DialogTransformer(context, true))
            .subscribeWith(object : ApiSubscriber<BaseResponse<String>>(true) {

                override fun onSuccess(t: BaseResponse<String>?) {
                    if (t == null) {
                        operationResult.value = false
                    } else {
                        // The server signals success with the string "0" in error. Any other
                        // value, such as "1", sets false.
                        operationResult.value = "0" == t.error
                        if ("0" == t.error) {
                            // Toasts use the application context, so they work even when the
                            // caller passed a null context for the dialog.
                            Toast.makeText(
                                getApplication(),
                                msgRes,
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            // On a non-"0" error the server's own message is shown instead of the
                            // local resource string.
                            Toast.makeText(getApplication(), t.message, Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                }

                // Transport or parsing failures report false but show no toast from this method.
                override fun onFailure(t: Throwable?) {
                    operationResult.value = false
                }
            }).register(this@WaiMaiOrderViewModel)
    }

}
