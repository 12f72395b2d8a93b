/*
 * Holds the merchant's product list and runs batch operations on it: status change, reordering,
 * sell-out reset and stock setting. Each batch call builds a JSON body from product ids and posts
 * it. When the reply's error field is "0", the chain fetches the category product list again; any
 * other value ends the chain as an error. Results arrive on the main thread and are written to
 * goodsList, and showType is set after a batch call succeeds. isTangShi picks between the dine-in
 * endpoint paths and the other set, so it should be set before any request is made.
 */
package com.dorronor.shbbiz.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.biz.httputils.mode.BaseItems
import com.biz.httputils.net.ApiException
import com.biz.httputils.net.ResponseCheck
import com.biz.httputils.net.RetrofitClient
import com.common.utils.DialogTransformer
import com.dorronor.shbbiz.adapter.GoodsListAdapter
import com.dorronor.shbbiz.model.GoodsManagerItemsBean
import com.dorronor.shbbiz.net.ApiService
import com.dorronor.shbbiz.net.ApiSubscriber
import com.dorronor.shbbiz.utils.register

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.json.JSONArray
import org.json.JSONObject

class GoodsManagerViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Built once per view model from the shared Retrofit instance, and used by every request in
     * this class.
     */
    private val apiService = RetrofitClient.getRetrofit().create(ApiService::class.java)
    /**
     * Written by the initial load and by each batch operation's re-fetch, so observers see one
     * list whatever caused the refresh.
     */
    val goodsList = MutableLiveData<ArrayList<GoodsManagerItemsBean>>()
    /**
     * Read at request time, and again inside each flatMap when the batch reply arrives. Changing
     * it while a batch call is in flight changes which list is fetched afterwards.
     */
    var isTangShi = false
    /**
     * Set only after a batch operation and its re-fetch both succeed; the plain list load never
     * touches it.
     */
    val showType = MutableLiveData<Int>()

    @SuppressLint("CheckResult")
    fun requestGoodsList(context: Context?) {
        // The dine-in path is used when isTangShi is true, otherwise the general product path.
        val url = if (isTangShi) {
            "biz/dinein/product/get_product_cate"
        } else {
            "biz/product/product/get_product_cate"
        }
        // The network call runs on the io scheduler. Delivery is switched to the main thread
        // before the subscriber runs, because the LiveData value setter must be called on the main
        // thread.
        apiService.requestGoodsManagerList(url).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).compose(DialogTransformer(context, true))
            .map(ResponseCheck(false))
            .subscribeWith(object : ApiSubscriber<BaseItems<GoodsManagerItemsBean>>(true) {
                override fun onSuccess(t: BaseItems<GoodsManagerItemsBean>?) {
                    // A null result leaves the current goodsList value unchanged.
                    t?.apply {
                        goodsList.value = items
                    }
                }

                // On an error, goodsList keeps its previous value.
                override fun onFailure(t: Throwable?) {
                }

            }).register(this)
    }

    /**
     * 更换商品状态
     * @param status 商品状态
     * @param ids 商品id列表
     */
    @SuppressLint("CheckResult")
    fun requestChangeGoodsStatus(context: Context?, ids: List<String>, status: String) {
        // With no ids there is nothing to send, so no request is made and no LiveData changes.
        if (ids.isEmpty()) return
        val url = if (isTangShi) {
            "biz/dinein/product/batch_status"
        } else {
            "biz/product/product/batch_status"
        }

        // For ids ["12","15"] and status "1", the body is
        // {"product_ids":["12","15"],"status":"1"}.
        val jsonS = JSONObject()
        val jsonArray = JSONArray()
        ids.forEach { itemId ->
            jsonArray.put(itemId)
        }
        jsonS.put("product_ids", jsonArray)
        jsonS.put("status", status)
        // The flatMap turns the batch reply into a second request, so the list is re-fetched only
        // after the server accepts the change. Throwing ApiException inside the lambda makes
        // RxJava deliver it as an error, which skips the re-fetch and reaches onFailure.
        apiService.requestChangeGoodsStatus(jsonS.toString(), url)
                .subscribeOn(Schedulers.io())
                .flatMap { baseResponse ->
                    if (baseResponse.error == "0") {
                        val urlGoodsList = if (isTangShi) {
                            "biz/dinein/product/get_product_cate"
                        } else {
                            "biz/product/product/get_product_cate"
                        }
                        apiService.requestGoodsManagerList(urlGoodsList)
                    } else {
                        throw ApiException(baseResponse.error, baseResponse.message)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .compose(DialogTransformer(context, true))
                .map(ResponseCheck(false))
                .subscribeWith(object : ApiSubscriber<BaseItems<GoodsManagerItemsBean>>(true) {
                    override fun onSuccess(t: BaseItems<GoodsManagerItemsBean>?) {
                        t?.apply {
                            goodsList.value = items
                            // After a successful batch change, the view is switched to the sale
                            // show type together with the new list.
                            showType.value = GoodsListAdapter.SHOW_TYPE_SALE
                        }
                    }

                    override fun onFailure(t: Throwable?) {
                        // This is the only batch operation whose failure handler logs the error;
                        // the others leave it empty.
                        t?.printStackTrace()
                    }

                }).register(this)
    }

    /**
     * 商品排序
     * @param ids 商品id列表
     */
    fun requestSortGoods(context: Context?, ids: List<String>) {
        if (ids.isEmpty()) return
        val jsonS = JSONObject()
        val jsonArray = JSONArray()
        ids.forEach { itemId ->
            jsonArray.put(itemId)
        }
        jsonS.put("product_ids", jsonArray)

        // Sorting posts to a single endpoint with no dine-in variant; only the follow-up list
        // fetch depends on isTangShi.
        apiService.requestSortGoods(jsonS.toString())
                .subscribeOn(Schedulers.io())
                .flatMap { baseResponse ->
                    if (baseResponse.error == "0") {
                        val urlGoodsList = if (isTangShi) {
                            "biz/dinein/product/get_product_cate"
                        } else {
                            "biz/product/product/get_product_cate"
                        }
                        apiService.requestGoodsManagerList(urlGoodsList)
                    } else {
                        throw ApiException(baseResponse.error, baseResponse.message)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .compose(DialogTransformer(context, true))
                .map(ResponseCheck(false))
                .subscribeWith(object : ApiSubscriber<BaseItems<GoodsManagerItemsBean>>(true) {
                    override fun onSuccess(t: BaseItems<GoodsManagerItemsBean>?) {
                        t?.apply {
                            goodsList.value = items
                            showType.value = GoodsListAdapter.SHOW_TYPE_SALE
                        }
                    }

                    override fun onFailure(t: Throwable?) {
                    }

                }).register(this)
    }

    /**
     * 沽清商品
     * @param ids 商品id列表
     */
    fun requestGuqingGoods(context: Context?, ids: List<String>) {
        if (ids.isEmpty()) return
        // The non-dine-in reset path sits under a different prefix from the other calls, and this
        // body uses the key "ids" instead of "product_ids".
        val url = if (isTangShi) {
            "biz/dinein/product/batch_reset"
        } else {
            "biz/waimai/product/product/reset"
        }
        val jsonS = JSONObject()
        val jsonArray = JSONArray()
        ids.forEach { itemId ->
            jsonArray.put(itemId)
        }
        jsonS.put("ids", jsonArray)
        apiService.requestGuqingGoods(jsonS.toString(), url)
                .subscribeOn(Schedulers.io())
                .flatMap { baseResponse ->
                    if (baseResponse.error == "0") {
                        val urlGoodsList = if (isTangShi) {
                            "biz/dinein/product/get_product_cate"
                        } else {
                            "biz/product/product/get_product_cate"
                        }
                        apiService.requestGoodsManagerList(urlGoodsList)
                    } else {
                        throw ApiException(baseResponse.error, baseResponse.message)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .compose(DialogTransformer(context, true))
                .map(ResponseCheck(false))
                .subscribeWith(object : ApiSubscriber<BaseItems<GoodsManagerItemsBean>>(true) {
                    override fun onSuccess(t: BaseItems<GoodsManagerItemsBean>?) {
                        t?.apply {
                            goodsList.value = items
                            showType.value = GoodsListAdapter.SHOW_TYPE_SALE
                        }
                    }

                    override fun onFailure(t: Throwable?) {
                    }

                }).register(this)
    }

    /**
     * 设置商品库存
     * @param ids 商品id列表
     * @param stock 库存
     */
    fun requestSetGoodsStock(context: Context?, ids: List<String>, stock: Int) {
        if (ids.isEmpty()) return
        val url = if (isTangShi) {
            "biz/dinein/product/batch_stock"
        } else {
            "biz/product/product/batch_stock"
        }
        val jsonS = JSONObject()
        val jsonArray = JSONArray()
        ids.forEach { itemId ->
            jsonArray.put(itemId)
        }
        jsonS.put("product_ids", jsonArray)
        // The stock value is sent as a JSON number, for example {"product_ids":["7"],"stock":20}.
        jsonS.put("stock", stock)
        apiService.requestSetGoodsStock(jsonS.toString(), url).subscribeOn(Schedulers.io())
                .flatMap { baseResponse ->
                    if (baseResponse.error == "0") {
                        val urlGoodsList = if (isTangShi) {
                            "biz/dinein/product/get_product_cate"
                        } else {
                            "biz/product/product/get_product_cate"
                        }
                        apiService.requestGoodsManagerList(urlGoodsList)
                    } else {
                        throw ApiException(baseResponse.error, baseResponse.message)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .compose(DialogTransformer(context, true))
                .map(ResponseCheck(false))
                .subscribeWith(object : ApiSubscriber<BaseItems<GoodsManagerItemsBean>>(true) {
                    override fun onSuccess(t: BaseItems<GoodsManagerItemsBean>?) {
                        t?.apply {
                            goodsList.value = items
                            showType.value = GoodsListAdapter.SHOW_TYPE_SALE
                        }
                    }

                    override fun onFailure(t: Throwable?) {
                    }

                }).register(this)
    }
}
