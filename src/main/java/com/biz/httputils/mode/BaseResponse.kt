package com.biz.httputils.mode

import com.google.gson.annotations.SerializedName

/**
 * Reply envelope {"error":"0","message":…,"data":T}. T is covariant so that a BaseResponse<String>
 * can be handed to code expecting BaseResponse<String?>; all parameters have defaults, which gives
 * Gson a no-argument constructor. message is never null (callers pass it on as a non-null String).
 */
open class BaseResponse<out T>(
    val error: String? = null,
    @field:SerializedName("message") private val msg: String? = null,
    val data: T? = null
) {
    val message: String
        get() = msg ?: ""
}
