/*
 * Declares the Retrofit endpoints of one backend that takes every request as a POST to api.php and
 * picks the action from the form field API. Form methods send their parameters as one pre-encoded
 * string in the field data and give API a default path, so callers usually pass only data. Each
 * call returns an RxJava Flowable built through a registered call adapter, and the request is sent
 * when it is subscribed. Response envelopes differ by method: most use BaseResponse, some
 * ItemsData or a bare type.
 */
package com.dorronor.shbbiz.net

import com.biz.httputils.mode.BaseItems
import com.biz.httputils.mode.BaseResponse
import com.biz.httputils.mode.Data
import com.biz.httputils.mode.Item
import com.biz.httputils.mode.WaiMaiOrderListBean
import com.dorronor.shbbiz.model.AddressInfoBean
import com.dorronor.shbbiz.model.CateInfoBean
import com.dorronor.shbbiz.model.GoodsInfoBean
import com.dorronor.shbbiz.model.GoodsManagerItemsBean
import com.dorronor.shbbiz.model.GoodsUnitAndTimeResponse
import com.dorronor.shbbiz.model.ItemsData
import com.dorronor.shbbiz.model.ProductIdBean
import com.dorronor.shbbiz.model.TangShiOrderDetailBean

import io.reactivex.Flowable

import okhttp3.RequestBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap

interface ApiService {

    /**
     * The default API value is what routes this call; passing another api sends the same data
     * string to a different server action while still decoding the reply as WaiMaiOrderListBean.
     */
    @POST("api.php")
    @FormUrlEncoded
    fun requestWaiMaiOrderList(
        @Field("data") data: String,
        @Field("API") api: String = "biz/waimai/order/items"
    ): Flowable<BaseResponse<WaiMaiOrderListBean>>

    /**
     * The dine-in, history and third-party list methods differ only in their default API path and
     * all decode into BaseItems of Item, so one list handler can serve each of them.
     */
    @POST("api.php")
    @FormUrlEncoded
    fun requestTangShiOrderList(
        @Field("data") data: String,
        @Field("API") api: String = "biz/dinein/order/items"
    ): Flowable<BaseResponse<BaseItems<Item>>>

    @POST("api.php")
    @FormUrlEncoded
    fun requestHistoryOrderList(
        @Field("data") data: String,
        @Field("API") api: String = "biz/order/items"
    ): Flowable<BaseResponse<BaseItems<Item>>>

    @POST("api.php")
    @FormUrlEncoded
    fun requestSanFangOrderList(
        @Field("data") data: String,
        @Field("API") api: String = "biz/other/order/items"
    ): Flowable<BaseResponse<BaseItems<Item>>>

    /**
     * Sends no data field; the API field alone keeps the form body non-empty, which Retrofit
     * requires of a FormUrlEncoded method. The reply is an ItemsData envelope, not BaseResponse.
     */
    @POST("api.php")
    @FormUrlEncoded
    fun requestMarks(
        @Field("API") api: String = "biz/other/order/intro"
    ): Flowable<ItemsData<String>>

    @POST("api.php")
    @FormUrlEncoded
    fun requestProductDetail(
        @Field("data") data: String,
        @Field("API") api: String = "biz/product/product/detail"
    ): Flowable<BaseResponse<GoodsInfoBean>>

    @POST("api.php")
    @FormUrlEncoded
    fun requestWaiMaiVerifyCode(
        @Field("data") data: String,
        @Field("API") api: String = "biz/quan/get"
    ): Flowable<BaseResponse<Data>>

    @POST("api.php")
    @FormUrlEncoded
    fun requestTangShiOrderDetail(
        @Field("data") data: String,
        @Field("API") api: String = "biz/dinein/order/detail"
    ): Flowable<BaseResponse<TangShiOrderDetailBean>>

    /**
     * API has no default here, so every caller must name the dine-in action itself; those actions
     * share this signature and a String payload.
     */
    @POST("api.php")
    @FormUrlEncoded
    fun requestTangShiOperation(
        @Field("data") data: String,
        @Field("API") api: String
    ): Flowable<BaseResponse<String>>

    /**
     * Same pattern as requestTangShiOperation for takeout actions: the caller supplies the API
     * path on each call.
     */
    @POST("api.php")
    @FormUrlEncoded
    fun requestWaiMaiOperation(
        @Field("data") data: String,
        @Field("API") api: String
    ): Flowable<BaseResponse<String>>

    /**
     * Decodes into ItemsData rather than BaseResponse, so callers read addresses from a different
     * envelope than the order lists.
     */
    @POST("api.php")
    @FormUrlEncoded
    fun requestAddressList(
        @Field("data") data: String,
        @Field("API") api: String = "biz/shop/addr/items"
    ): Flowable<ItemsData<AddressInfoBean>>

    @POST("api.php")
    @FormUrlEncoded
    fun requestGuqingGoods(
        @Field("data") data: String,
        @Field("API") api: String = "biz/waimai/product/product/reset"
    ): Flowable<BaseResponse<String>>

    @POST("api.php")
    @FormUrlEncoded
    fun requestCateEdit(
        @Field("data") data: String,
        @Field("API") api: String = "biz/product/cate/edit"
    ): Flowable<BaseResponse<Data>>

    @POST("api.php")
    @FormUrlEncoded
    fun requestCateDelete(
        @Field("data") data: String,
        @Field("API") api: String = "biz/product/cate/delete"
    ): Flowable<BaseResponse<String>>

    @POST("api.php")
    @FormUrlEncoded
    fun requestCateCreate(
        @Field("data") data: String,
        @Field("API") api: String = "biz/product/cate/create"
    ): Flowable<BaseResponse<Data>>

    @POST("api.php")
    @FormUrlEncoded
    fun requestCateItems(
        @Field("API") api: String = "biz/product/cate/items"
    ): Flowable<BaseResponse<BaseItems<CateInfoBean>>>

    @POST("api.php")
    @FormUrlEncoded
    fun requestCommentDetail(
        @Field("data") data: String,
        @Field("API") api: String = "biz/waimai/comment/detail"
    ): Flowable<BaseResponse<Data>>

    @POST("api.php")
    @FormUrlEncoded
    fun requestReplyComment(
        @Field("data") data: String,
        @Field("API") api: String = "biz/waimai/comment/reply"
    ): Flowable<BaseResponse<Data>>

    @POST("api.php")
    @FormUrlEncoded
    fun requestGoodsList(
        @Field("data") data: String,
        @Field("API") api: String = "biz/product/product/items"
    ): Flowable<BaseResponse<BaseItems<GoodsInfoBean>>>

    @POST("api.php")
    @FormUrlEncoded
    fun requestChangeGoodsStatus(
        @Field("data") data: String,
        @Field("API") api: String = "biz/product/product/batch_status"
    ): Flowable<BaseResponse<String>>

    @POST("api.php")
    @FormUrlEncoded
    fun requestGoodsManagerList(
        @Field("API") api: String = "biz/product/product/get_product_cate"
    ): Flowable<BaseResponse<BaseItems<GoodsManagerItemsBean>>>

    /**
     * The unit and time options arrive as GoodsUnitAndTimeResponse with no BaseResponse wrapper,
     * so callers handle that type directly.
     */
    @POST("api.php")
    @FormUrlEncoded
    fun requestGoodsUnitAndTime(
        @Field("API") api: String = "biz/common/get_unit_and_stetime"
    ): Flowable<GoodsUnitAndTimeResponse>

    /**
     * API is left to the caller so one method covers both creating and editing a product; either
     * way the reply carries a ProductIdBean.
     */
    @POST("api.php")
    @FormUrlEncoded
    fun requestCreateOrEditGoods(
        @Field("data") data: String,
        @Field("API") api: String
    ): Flowable<BaseResponse<ProductIdBean>>

    @POST("api.php")
    @FormUrlEncoded
    fun requestDeleteGoods(
        @Field("data") data: String,
        @Field("API") api: String = "biz/product/product/delete"
    ): Flowable<BaseResponse<String>>

    @POST("api.php")
    @FormUrlEncoded
    fun requestSortGoods(
        @Field("data") data: String,
        @Field("API") api: String = "biz/product/product/sort"
    ): Flowable<BaseResponse<String>>

    @POST("api.php")
    @FormUrlEncoded
    fun requestCateSort(
        @Field("data") data: String,
        @Field("API") api: String = "biz/product/cate/sort"
    ): Flowable<BaseResponse<String>>

    /**
     * Annotation order differs from the other methods, which has no effect on how Retrofit builds
     * the request.
     */
    @FormUrlEncoded
    @POST("api.php")
    fun requestSetGoodsStock(
        @Field("data") data: String,
        @Field("API") api: String = "biz/product/product/batch_stock"
    ): Flowable<BaseResponse<String>>

    /**
     * Unlike the form methods, no API field is added here: each map entry becomes one multipart
     * part named by its key, so every value the server reads must be in the map. The body is
     * decoded to a plain String, which needs a converter able to produce String.
     */
    @Multipart
    @POST("api.php")
    fun requestUploadPhoto(
        @PartMap body: Map<String, RequestBody>
    ): Flowable<String>
}
