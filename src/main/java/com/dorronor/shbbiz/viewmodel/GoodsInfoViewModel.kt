/*
 * Loads, saves and deletes a single product and uploads product photos, publishing each result
 * through LiveData. isTangShi must be set before requestGoodsDetail or requestCreateOrEditGoods
 * are called, because it chooses between the dinein and product endpoints; creation uses the
 * product endpoint whatever the flag says. The Retrofit requests run on the io scheduler, deliver
 * on the main thread, and pass their subscriptions to register with this view model. uploadPhoto
 * instead goes through HttpRequestUtil with a callback. Only the save and delete calls wrap their
 * request in DialogTransformer and show the server message.
 */
package com.dorronor.shbbiz.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData

import cn.finalteam.okhttpfinal.RequestParams

import com.biz.httputils.HttpRequestUtil
import com.biz.httputils.listener.HttpRequestCallback
import com.biz.httputils.mode.BaseResponse
import com.biz.httputils.mode.BizResponse
import com.biz.httputils.mode.Data
import com.biz.httputils.net.ResponseCheck
import com.biz.httputils.net.RetrofitClient
import com.common.utils.DialogTransformer
import com.dorronor.shbbiz.model.GoodsInfoBean
import com.dorronor.shbbiz.model.GoodsUnitAndTimeResponse
import com.dorronor.shbbiz.model.ProductIdBean
import com.dorronor.shbbiz.net.ApiService
import com.dorronor.shbbiz.net.ApiSubscriber
import com.dorronor.shbbiz.utils.register
import com.dorronor.shbbiz.utils.tipMessage

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File

import org.json.JSONArray
import org.json.JSONObject

class GoodsInfoViewModel(application: Application) : BaseViewModel(application) {
    /**
     * When false, which is the default, the detail and edit calls use the biz/product endpoints.
     */
    var isTangShi = false // 是否为堂食
    /**
     * Receives whatever requestGoodsDetail's onSuccess gets, so it can be set to null.
     */
    val goodsDetail = MutableLiveData<GoodsInfoBean>()
    val unitAndTime = MutableLiveData<GoodsUnitAndTimeResponse.ItemBean>()
    /**
     * Holds the data part of an upload reply; it is set only when the error code is "0".
     */
    val uploadResult = MutableLiveData<Data>()

    //创建或编辑结果
    val createOrEditResult = MutableLiveData<Boolean>()
    //删除结果
    val deleteResult = MutableLiveData<Boolean>()


    private val apiService: ApiService =
            RetrofitClient.getRetrofit().create(ApiService::class.java)

    // 请求商品详情
    fun requestGoodsDetail(productId: String) {
        // For example, when isTangShi is true the request goes to "biz/dinein/product/detail".
        val url = if (isTangShi) {
            "biz/dinein/product/detail"
        } else {
            "biz/product/product/detail"
        }
        val jsonObject = JSONObject()
        jsonObject.put("product_id", productId)
        val disposable: Disposable
        // Unlike the save and delete calls, no DialogTransformer is applied here.
        disposable = apiService.requestProductDetail(jsonObject.toString(), url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(ResponseCheck<GoodsInfoBean?>(false))
                .subscribeWith(object : ApiSubscriber<GoodsInfoBean?>(true) {
                    override fun onSuccess(t: GoodsInfoBean?) {
                        // A null result is posted as is, so observers must handle null.
                        goodsDetail.value = t
                    }

                    override fun onFailure(t: Throwable?) {
                    }
                })
        disposable.register(this)
    }


    //商品单位、加工时间列表
    fun requestUnit() {
        // Takes no context, and no ResponseCheck or dialog step is applied; the error code is
        // checked by hand below.
        val disposable = apiService.requestGoodsUnitAndTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Only replies with error "0" update unitAndTime; other replies are dropped
                    // without notice, and so is a failed request.
                    if ("0" == it.error) {
                        unitAndTime.value = it.items
                    }
                }, { it.printStackTrace() })
        disposable.register(this)
    }

    //上传照片
    @SuppressLint("CheckResult")
    fun uploadPhoto(context: Context?, path: String) {
        val file = File(path)

        val requestParams = RequestParams()
        // The file goes up as a multipart form part named "photo".
        requestParams.addFormDataPart("photo", file)

        HttpRequestUtil.requestFileData("biz/product/product/upload_product_img", requestParams, "", object : HttpRequestCallback() {
            override fun onSuccess(response: BizResponse?) {
                super.onSuccess(response)
                Log.e("TAG", "success")
                // With a null response the safe call yields null, which is not "0", so nothing is
                // posted.
                if ("0" == response?.error) {
                    uploadResult.value = response.data
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                Log.e("TAG", msg)
            }
        })
    }

    //编辑上传
    fun requestCreateOrEditGoods(context: Context?, data: String, isEdit: Boolean) {
        // For example, isEdit true with isTangShi false gives "biz/product/product/edit". When
        // isEdit is false, isTangShi is ignored.
        val url = when {
            isEdit -> if (isTangShi) "biz/dinein/product/edit" else "biz/product/product/edit"
            else -> "biz/product/product/create"
        }
        apiService.requestCreateOrEditGoods(data, url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(DialogTransformer(context, true))
                .subscribeWith(object : ApiSubscriber<BaseResponse<ProductIdBean>?>(true) {
                    override fun onSuccess(t: BaseResponse<ProductIdBean>?) {
                        t?.run {
                            // The server message is shown for any non-null reply, including
                            // rejected ones; createOrEditResult is set only when the error is "0".
                            tipMessage(this.message)
                            if ("0" == this.error) {
                                createOrEditResult.value = true
                            }
                        }
                    }

                    override fun onFailure(t: Throwable?) {
                    }
                }).register(this)
    }

    // 删除商品
    fun requestDeleteGoods(context: Context?, productId: String) {
        val jsonObject = JSONObject()
        val jsonArray = JSONArray()
        jsonArray.put(productId)
        // The body wraps the single id in an array, for example {"product_ids":["42"]}.
        jsonObject.put("product_ids", jsonArray)
        apiService.requestDeleteGoods(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(DialogTransformer(context, true))
                .subscribeWith(object : ApiSubscriber<BaseResponse<String?>?>(true) {
                    override fun onSuccess(t: BaseResponse<String?>?) {
                        t?.run {
                            // As with saving, the message is shown whatever the outcome, and
                            // deleteResult becomes true only when the error is "0".
                            tipMessage(this.message)
                            if ("0" == this.error) {
                                deleteResult.value = true
                            }
                        }
                    }

                    override fun onFailure(t: Throwable?) {
                    }
                }).register(this)
    }
}
