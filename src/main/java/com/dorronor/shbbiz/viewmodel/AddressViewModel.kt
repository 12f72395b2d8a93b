/*
 * Backs the address screens: it checks and submits address edits and creations, deletes an address
 * and loads one page of the address list, and reports results through LiveData. Edit and create
 * share one validation check and one parameter builder, and both report success on editResult;
 * delete reports on deleteResult. Those three use HttpRequestUtil callbacks and show a tip on a
 * server error or a failed request. The list call instead goes through the Retrofit ApiService
 * with RxJava, running on the io scheduler and delivering on the main thread. It posts an
 * AddressPageData for the requested page on every outcome, with null data when anything fails.
 */
package com.dorronor.shbbiz.viewmodel

import android.app.Application
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.biz.httputils.HttpRequestUtil
import com.biz.httputils.listener.HttpRequestCallback
import com.biz.httputils.mode.BizResponse
import com.biz.httputils.net.RetrofitClient
import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.model.AddressInfoBean
import com.dorronor.shbbiz.model.ItemsData
import com.dorronor.shbbiz.net.ApiService
import com.dorronor.shbbiz.utils.tipMessage

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

class AddressViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Only ever set to true; failures are shown as tips instead of posting false. deleteResult
     * follows the same rule.
     */
    val editResult = MutableLiveData<Boolean>()
    val deleteResult = MutableLiveData<Boolean>()

    /**
     * Pairs the requested page with its result so an observer knows which request the data
     * answers. The data is null when the request failed or the server reported an error.
     */
    data class AddressPageData(val page: Int, val data: List<AddressInfoBean>?)

    val addressPageData = MutableLiveData<AddressPageData>()

    private val apiService = RetrofitClient.getRetrofit()
        .create(ApiService::class.java)

    fun requestEditAddress(addressInfoBean: AddressInfoBean) {
        // isAddressInfoIncomplete returns true when a field is missing, so true here means abort.
        if (isAddressInfoIncomplete(addressInfoBean)) {
            tipMessage(R.string.请将信息补充完整)
            return
        }
        // Sends every field, including addr_id, to the edit endpoint.
        HttpRequestUtil.httpRequest(
            "biz/shop/addr/edit",
            buildAddressInfoParams(addressInfoBean).toString(),
            object : HttpRequestCallback() {
                override fun onSuccess(response: BizResponse?) {
                    super.onSuccess(response)
                    response?.let { theResponse ->
                        if ("0" == theResponse.error) {
                            editResult.value = true
                        } else {
                            tipMessage(theResponse.message)
                        }
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    tipMessage(R.string.请求出错)
                }
            }
        )
    }

    /**
     * Same flow as requestEditAddress but with a different endpoint. addr_id is still sent with
     * whatever the bean holds.
     */
    fun requestCreateAddress(addressInfoBean: AddressInfoBean) {
        if (isAddressInfoIncomplete(addressInfoBean)) {
            tipMessage(R.string.请将信息补充完整)
            return
        }
        HttpRequestUtil.httpRequest(
            "biz/shop/addr/create",
            buildAddressInfoParams(addressInfoBean).toString(),
            object : HttpRequestCallback() {
                override fun onSuccess(response: BizResponse?) {
                    super.onSuccess(response)
                    response?.let { theResponse ->
                        if ("0" == theResponse.error) {
                            editResult.value = true
                        } else {
                            tipMessage(theResponse.message)
                        }
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    tipMessage(R.string.请求出错)
                }
            }
        )
    }

    // Returns true when any required field is missing.
    private fun isAddressInfoIncomplete(addressInfoBean: AddressInfoBean): Boolean {
        // TextUtils.isEmpty is true for both null and "". addr_id is not checked, so creating an
        // address with an empty id passes.
        return TextUtils.isEmpty(addressInfoBean.mobile)
                || TextUtils.isEmpty(addressInfoBean.contact)
                || TextUtils.isEmpty(addressInfoBean.house)
                || TextUtils.isEmpty(addressInfoBean.addr)
                || TextUtils.isEmpty(addressInfoBean.lng)
                || TextUtils.isEmpty(addressInfoBean.lat)
    }

    /**
     * addressId is sent as given, with no local check.
     */
    fun requestDeleteAddress(addressId: String) {
        val params = JSONObject()
        params.put("addr_id", addressId)
        HttpRequestUtil.httpRequest(
            "biz/shop/addr/del",
            params.toString(),
            object : HttpRequestCallback() {
                override fun onSuccess(response: BizResponse?) {
                    super.onSuccess(response)
                    response?.let { theResponse ->
                        if ("0" == theResponse.error) {
                            deleteResult.value = true
                        } else {
                            tipMessage(theResponse.message)
                        }
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    tipMessage(R.string.请求出错)
                }
            })
    }

    fun requestAddressList(page: Int) {
        val params = JSONObject()
        params.put("page", page)
        val jsonRequest = params.toString()
        apiService.requestAddressList(jsonRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<ItemsData<AddressInfoBean>?> {
                override fun accept(data: ItemsData<AddressInfoBean>?) {
                    // A null response and a non-"0" error both fall through to the failure path
                    // below.
                    if (data != null && "0" == data.error) {
                        // The return ends accept here, so the failure posting below does not also
                        // run after a success.
                        return addressPageData.setValue(
                            AddressPageData(
                                page,
                                data.items
                            )
                        )
                    }
                    // A tip appears only if the server sent a message; a null response posts null
                    // data without one.
                    data?.message?.let { tipMessage(it) }
                    addressPageData.value = AddressPageData(page, null)
                }
            }, object : Consumer<Throwable> {
                override fun accept(e: Throwable) {
                    // Network and parsing errors show no tip; the observer only sees null data for
                    // the page.
                    e.printStackTrace()
                    addressPageData.value = AddressPageData(page, null)
                }
            })
    }

    /**
     * If a field value is null, org.json's put removes that key instead of storing null, so the
     * key is left out of the request.
     */
    private fun buildAddressInfoParams(addressInfoBean: AddressInfoBean): JSONObject {
        val params = JSONObject()
        params.put("addr_id", addressInfoBean.addr_id)
        params.put("mobile", addressInfoBean.mobile)
        params.put("contact", addressInfoBean.contact)
        params.put("house", addressInfoBean.house)
        params.put("addr", addressInfoBean.addr)
        params.put("lng", addressInfoBean.lng)
        params.put("lat", addressInfoBean.lat)
        return params
    }

}
