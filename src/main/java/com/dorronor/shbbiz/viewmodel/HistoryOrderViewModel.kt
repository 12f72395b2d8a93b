/*
 * Loads pages of historical orders through a filtered JSON query and hands each page to observers
 * together with its page number. refreshOrLoadMoreResult is set to true whether the request
 * succeeds or fails. This lets a refresh or load-more indicator stop in both cases, while pageData
 * changes only on success.
 */
package com.dorronor.shbbiz.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.biz.httputils.mode.BaseItems
import com.biz.httputils.mode.Item
import com.biz.httputils.net.ResponseCheck
import com.biz.httputils.net.RetrofitClient
import com.common.utils.DialogTransformer
import com.dorronor.shbbiz.model.PageData
import com.dorronor.shbbiz.net.ApiService
import com.dorronor.shbbiz.net.ApiSubscriber
import com.dorronor.shbbiz.utils.register

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.json.JSONArray
import org.json.JSONObject

class HistoryOrderViewModel(application: Application) : BaseViewModel(application) {
    private val apiService = RetrofitClient.getRetrofit().create(ApiService::class.java)
    /**
     * Each value pairs the requested page number with that page's items, so the observer can
     * decide whether to replace or append.
     */
    var pageData = MutableLiveData<PageData<ArrayList<Item>>>()
    /**
     * Signals that a request finished, not that it succeeded.
     */
    var refreshOrLoadMoreResult = MutableLiveData<Boolean>()
    /**
     * 获取订单列表
     * @param orderType 订单类型
     * @param search 搜索关键字
     * @param status 订单状态，不传入的话不加入请求参数
     */
    fun requestOrderList(page: Int, status: Int?, orderType: String?, startTime: String?, endTime: String?, search: String?, context: Context? = null) {
        // page=2, status=3, orderType null and endTime empty gives {"page":2,"status":3}, with no
        // "from" or "dateline" keys.
        val requestParams = JSONObject()
        requestParams.apply {
            this.put("page", page)
            if (status != null) {
                this.put("status", status)
            }
            if (orderType != null) {
                this.put("from", orderType)
            }

            // 起止时间都有值时才按时间段查询
            if (!startTime.isNullOrEmpty() && !endTime.isNullOrEmpty()) {
                val dateJsonArray = JSONArray()
                dateJsonArray.put(startTime)
                dateJsonArray.put(endTime)

                this.put("dateline", dateJsonArray)
            }

            // Only null is skipped, so an empty search string is still sent.
            if (search != null) {
                this.put("search", search)
            }

        }

        apiService.requestHistoryOrderList(requestParams.toString()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(DialogTransformer(context, true))
                .map(ResponseCheck(false))
                .subscribeWith(object : ApiSubscriber<BaseItems<Item>>(true) {
                    override fun onSuccess(t: BaseItems<Item>?) {
                        // Set before pageData, so completion observers run first.
                        refreshOrLoadMoreResult.value = true
                        t?.apply {
                            pageData.value = PageData(page, items)
                        }
                    }

                    override fun onFailure(t: Throwable?) {
                        // Failure sets the same flag as success, so a loading indicator ends
                        // either way.
                        refreshOrLoadMoreResult.value = true
                    }

                }).register(this)
    }
}
