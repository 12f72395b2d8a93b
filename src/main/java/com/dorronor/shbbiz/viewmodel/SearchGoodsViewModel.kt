/*
 * Searches goods by title, publishes the first page of matches through searchGoodsList, and
 * changes the status of a batch of goods before reloading that same search. isTangShi picks
 * between the dine-in and the product endpoint families, and both requests use it.
 * requestChangeGoodsStatus reloads with preKeyWords, which only requestSearchGoodsList sets, so a
 * search is expected to run first; until then the reload searches with a null title. Each
 * subscription is passed to register together with this view model.
 */
package com.dorronor.shbbiz.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.biz.httputils.mode.BaseItems
import com.biz.httputils.mode.BaseResponse
import com.biz.httputils.net.ApiException
import com.biz.httputils.net.ResponseCheck
import com.biz.httputils.net.RetrofitClient
import com.common.utils.DialogTransformer
import com.dorronor.shbbiz.model.GoodsInfoBean
import com.dorronor.shbbiz.net.ApiService
import com.dorronor.shbbiz.net.ApiSubscriber
import com.dorronor.shbbiz.utils.register

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import org.json.JSONArray
import org.json.JSONObject

class SearchGoodsViewModel(application: Application) : BaseViewModel(application) {
    private val apiService = RetrofitClient.getRetrofit().create(ApiService::class.java)
    /**
     * Both requests ask only for page 1, and each success replaces the whole list rather than
     * appending to it.
     */
    val searchGoodsList = MutableLiveData<ArrayList<GoodsInfoBean>>()
    /**
     * Stays null until the first search and is read again by the reload after a status change.
     */
    private var preKeyWords: String? = null
    /**
     * Read when each request is built, including inside the flatMap, so changing it while a status
     * change is in flight alters which list the reload fetches.
     */
    var isTangShi: Boolean = false

    fun requestSearchGoodsList(context: Context?, keyWord: String) {
        val api =
            if (isTangShi) "biz/dinein/product/items" else "biz/product/product/items"
        // Saved before the request is sent, so even a failed search changes the keyword the later
        // reload uses.
        preKeyWords = keyWord
        val param = JSONObject().let {
            it.put("page", 1)
            it.put("title", keyWord)
            it.toString()
        }
        val disposable = apiService.requestGoodsList(param, api)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(DialogTransformer(context, true))
            .map(ResponseCheck(false))
            .subscribeWith(object : ApiSubscriber<BaseItems<GoodsInfoBean>>(true) {
                override fun onSuccess(t: BaseItems<GoodsInfoBean>?) {
                    t?.run {
                        // A null response leaves the previous list in place.
                        searchGoodsList.value = t.items
                    }
                }

                override fun onFailure(t: Throwable?) {

                }
            })
        disposable.register(this)
    }

    @SuppressLint("CheckResult")
    fun requestChangeGoodsStatus(context: Context?, ids: List<String>, status: String) {
        // An empty selection sends nothing and leaves the list unchanged.
        if (ids.isEmpty()) return
        val api = if (isTangShi) "biz/dinein/product/batch_status" else "biz/product/product/batch_status"
        val param = JSONObject().let {
            val arr = JSONArray()
            for (id in ids) {
                arr.put(id)
            }
            // Example: ids ["3","7"] with status "1" give {"product_ids":["3","7"],"status":"1"}.
            it.put("product_ids", arr)
            it.put("status", status)
            it.toString()
        }
        // After the status change succeeds, reload the list with the last search keyword
        val disposable = apiService.requestChangeGoodsStatus(param, api)
            .subscribeOn(Schedulers.io())
            .flatMap(object : Function<BaseResponse<String>, Flowable<BaseResponse<BaseItems<GoodsInfoBean>>>> {
                override fun apply(t: BaseResponse<String>): Flowable<BaseResponse<BaseItems<GoodsInfoBean>>> {
                    // Only error code "0" counts as success; any other code throws ApiException,
                    // which ends the chain before the reload, so the list is not refreshed.
                    if ("0" == t.error) {
                        val param = JSONObject().let {
                            it.put("page", 1)
                            it.put("title", preKeyWords)
                            it.toString()
                        }
                        val api = if (isTangShi) {
                            "biz/dinein/product/items"
                        } else {
                            "biz/product/product/items"
                        }
                        return apiService.requestGoodsList(param, api)
                    } else {
                        throw ApiException(t.error, t.message)
                    }
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .compose(DialogTransformer(context, true))
            .map(ResponseCheck(false))
            .subscribeWith(object : ApiSubscriber<BaseItems<GoodsInfoBean>?>(true) {
                override fun onSuccess(t: BaseItems<GoodsInfoBean>?) {
                    t?.run {
                        searchGoodsList.value = t.items
                    }
                }

                override fun onFailure(t: Throwable?) {

                }
            })
        disposable.register(this)
    }
}
