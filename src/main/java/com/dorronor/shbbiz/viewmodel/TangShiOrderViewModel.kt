/*
 * Drives the dine-in order screens: it fetches paged order lists and single order details, and it
 * sends cancel, accept and confirm-payment actions, each outcome going to its own LiveData. The
 * three actions build the same order_id body and differ only in endpoint path, all passing through
 * doOperation, which reports to operationResult. List results carry the requested page number
 * alongside the items. refreshOrLoadMoreResult only signals that a list request finished, while
 * loadOrderDetailResult tells success from failure.
 */
package com.dorronor.shbbiz.viewmodel

import android.app.Application
import android.content.Context
import android.widget.Toast

import androidx.lifecycle.MutableLiveData

import com.biz.httputils.mode.BaseItems
import com.biz.httputils.mode.BaseResponse
import com.biz.httputils.mode.Item
import com.biz.httputils.net.ResponseCheck
import com.biz.httputils.net.RetrofitClient
import com.common.utils.DialogTransformer
import com.dorronor.shbbiz.model.PageData
import com.dorronor.shbbiz.model.TangShiOrderDetailBean
import com.dorronor.shbbiz.net.ApiService
import com.dorronor.shbbiz.net.ApiSubscriber
import com.dorronor.shbbiz.utils.register

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

class TangShiOrderViewModel(application: Application) : BaseViewModel(application) {

    private val apiService = RetrofitClient.getRetrofit().create(ApiService::class.java)
    /**
     * Each value holds one page's items with its page number; pages are not merged here.
     */
    var pageData = MutableLiveData<PageData<ArrayList<Item>>>()
    /**
     * Set true on both success and failure, so it marks completion, not success.
     */
    var refreshOrLoadMoreResult = MutableLiveData<Boolean>()

    var orderDetail = MutableLiveData<TangShiOrderDetailBean>()
    /**
     * True on success even when the detail body is null, false on failure.
     */
    var loadOrderDetailResult = MutableLiveData<Boolean>()

    /**
     * True only when the response carries error code "0"; false for a null response or a failed
     * request.
     */
    var operationResult = MutableLiveData<Boolean>()

    /**
     * 请求订单列表
     */
    fun requestOrderList(status: Int, page: Int, context: Context? = null) {
        // Example: status 2 and page 3 give {"status":2,"page":3}.
        val param = JSONObject().let {
            it.put("status", status)
            it.put("page", page)
            it.toString()
        }
        val disposable = apiService.requestTangShiOrderList(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(DialogTransformer(context, true))
            .map(ResponseCheck(false))
            .subscribeWith(object : ApiSubscriber<BaseItems<Item>>(true) {
                override fun onSuccess(t: BaseItems<Item>?) {
                    refreshOrLoadMoreResult.value = true
                    t?.run {
                        // page is the argument captured at call time, so a late response still
                        // reports the page it asked for.
                        pageData.value = PageData(page, t.items)
                    }
                }

                override fun onFailure(t: Throwable?) {
                    refreshOrLoadMoreResult.value = true
                    t?.printStackTrace()
                }
            })
        disposable.register(this)
    }

    /**
     * 请求订单详情
     */
    fun requestOrderDetail(orderId: String, context: Context? = null) {
        val param = JSONObject().let {
            it.put("order_id", orderId)
            it.toString()
        }
        val disposable = apiService.requestTangShiOrderDetail(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(DialogTransformer(context, true))
            .map(ResponseCheck(false))
            .subscribeWith(object : ApiSubscriber<TangShiOrderDetailBean>(true) {
                override fun onSuccess(t: TangShiOrderDetailBean?) {
                    loadOrderDetailResult.value = true
                    t?.run {
                        // A null body keeps the previously shown detail.
                        orderDetail.value = t
                    }
                }

                override fun onFailure(t: Throwable?) {
                    loadOrderDetailResult.value = false
                    t?.printStackTrace()
                }
            })
        disposable.register(this)
    }

    /**
     * 取消订单
     */
    fun requestCancel(orderId: String, context: Context? = null) {
        val param = JSONObject().let {
            it.put("order_id", orderId)
            it.toString()
        }
        val api = "biz/dinein/order/cancel"
        doOperation(param, api, context)
    }

    /**
     * 接单
     */
    fun requestReceive(orderId: String, context: Context? = null) {
        val param = JSONObject().let {
            it.put("order_id", orderId)
            it.toString()
        }
        val api = "biz/dinein/order/jiedan"
        doOperation(param, api, context)
    }

    /**
     * 确认付款
     */
    fun requestConfirmPay(orderId: String, context: Context? = null) {
        val param = JSONObject().let {
            it.put("order_id", orderId)
            it.toString()
        }
        val api = "biz/dinein/order/setpay"
        doOperation(param, api, context)
    }

    /**
     * Unlike the list and detail requests, no ResponseCheck map is applied, so the raw
     * BaseResponse reaches onSuccess and the error code is checked here.
     */
    private fun doOperation(param: String, api: String, context: Context?) {
        val disposable = apiService.requestTangShiOperation(param, api)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(DialogTransformer(context, true))
            .subscribeWith(object : ApiSubscriber<BaseResponse<String>>(true) {
                override fun onSuccess(t: BaseResponse<String>?) {
                    when (t) {
                        null -> {
                            operationResult.value = false
                        }
                        else -> {
                            // The server message is shown for success and error codes alike, using
                            // the application context rather than the passed one.
                            Toast.makeText(getApplication(), t.message, Toast.LENGTH_SHORT).show()
                            operationResult.value = "0" == t.error
                        }
                    }
                }

                override fun onFailure(t: Throwable?) {
                    // No toast is shown on failure; only the LiveData becomes false.
                    operationResult.value = false
                }
            })
        disposable.register(this)
    }
}
