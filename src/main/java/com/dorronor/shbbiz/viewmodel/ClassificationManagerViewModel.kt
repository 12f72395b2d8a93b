/*
 * Loads, reorders, deletes and creates or edits product categories through ApiService, and
 * publishes the outcomes as LiveData. Each request runs on the io scheduler and delivers on the
 * main thread. Each is wrapped by DialogTransformer with the given context, and its subscription
 * is passed to register together with this view model. Sorting chains a second fetch of the list,
 * so both requestCateList and requestCateSort refresh cateList. deleteResult and
 * createOrEditResult only ever receive true, and failures leave all three LiveData untouched.
 */
package com.dorronor.shbbiz.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.biz.httputils.mode.BaseItems
import com.biz.httputils.mode.BaseResponse
import com.biz.httputils.mode.Data
import com.biz.httputils.net.ApiException
import com.biz.httputils.net.ResponseCheck
import com.biz.httputils.net.RetrofitClient
import com.common.utils.DialogTransformer
import com.dorronor.shbbiz.model.CateInfoBean
import com.dorronor.shbbiz.net.ApiService
import com.dorronor.shbbiz.net.ApiSubscriber
import com.dorronor.shbbiz.utils.register
import com.dorronor.shbbiz.utils.tipMessage

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.json.JSONArray
import org.json.JSONObject

class ClassificationManagerViewModel(application: Application) : BaseViewModel(application) {
    // 分类列表
    val cateList = MutableLiveData<List<CateInfoBean>>()

    // 分类删除结果
    val deleteResult = MutableLiveData<Boolean>()

    // 分类创建修改结果
    val createOrEditResult = MutableLiveData<Boolean>()

    /**
     * Created once per view model from the shared Retrofit instance and reused by every request
     * method below.
     */
    private val apiService: ApiService =
            RetrofitClient.getRetrofit().create(ApiService::class.java)

    // 请求分类列表
    fun requestCateList(context: Context?) {
        apiService.requestCateItems()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(DialogTransformer(context, true))
                .map(ResponseCheck<BaseItems<CateInfoBean>>(true))
                .subscribeWith(object : ApiSubscriber<BaseItems<CateInfoBean>>(true) {
                    override fun onSuccess(t: BaseItems<CateInfoBean>?) {
                        // A null reply leaves cateList as it was; otherwise the reply's items
                        // replace the whole list.
                        t?.run {
                            cateList.value = this.items
                        }
                    }

                    override fun onFailure(t: Throwable?) {
                    }
                }).register(this)
    }

    // 请求分类排序，成功后重新拉取分类列表
    fun requestCateSort(context: Context?, cateIds: List<String>) {
        // An empty list returns before any request is made, so no dialog appears and cateList is
        // not refreshed.
        if (cateIds.isEmpty()) {
            return
        }
        // The list order is the order sent; for example, ids "7" and "3" produce the body
        // {"cate_ids":["7","3"]}.
        val jsonObject = JSONObject()
        val jsonArray = JSONArray()
        for (id in cateIds) {
            jsonArray.put(id)
        }
        jsonObject.put("cate_ids", jsonArray)
        apiService.requestCateSort(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .flatMap { t: BaseResponse<*> ->
                    if ("0" != t.error) {
                        // Throwing inside flatMap turns a rejected sort into an error for the
                        // stream, so the list refetch below never runs.
                        throw ApiException(t.error, t.message)
                    }
                    // On success the stream switches to a fresh list request, so cateList ends up
                    // showing the new server order.
                    apiService.requestCateItems()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .compose(DialogTransformer(context, true))
                .map(ResponseCheck<BaseItems<CateInfoBean>>(false))
                .subscribeWith(object : ApiSubscriber<BaseItems<CateInfoBean>>(true) {
                    override fun onSuccess(t: BaseItems<CateInfoBean>?) {
                        t?.run {
                            cateList.value = this.items
                        }
                    }

                    override fun onFailure(t: Throwable?) {

                    }
                }).register(this)
    }

    // 删除分类
    fun requestDeleteCate(context: Context?, cateId: String) {
        val jsonObject = JSONObject()
        // The body is {"cate_id": cateId}. This chain has no ResponseCheck step, so the error code
        // is checked in onSuccess instead.
        jsonObject.put("cate_id", cateId)
        apiService.requestCateDelete(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(DialogTransformer(context, true))
                .subscribeWith(object : ApiSubscriber<BaseResponse<String?>>(true) {
                    override fun onSuccess(t: BaseResponse<String?>?) {
                        t?.run {
                            // The server message is shown for any non-null reply, even when the
                            // delete was rejected.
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

    // 创建或编辑分类
    fun requestEditOrCreateCate(context: Context?, data: String, isEdit: Boolean) {
        (if (isEdit) {
            // isEdit picks the endpoint, and data is sent as the body unchanged in both cases.
            apiService.requestCateEdit(data)
        } else {
            apiService.requestCateCreate(data)
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(DialogTransformer(context, true))
                .map(ResponseCheck<Data>(false))
                .subscribeWith(object : ApiSubscriber<Data>(true) {
                    override fun onSuccess(t: Data?) {
                        // Set to true on every onSuccess, even when the Data passed in is null.
                        createOrEditResult.value = true
                    }

                    override fun onFailure(t: Throwable?) {}
                }).register(this)
    }
}
