package com.dorronor.shbbiz.net

import com.biz.httputils.HttpRequestUtil
import com.biz.httputils.net.ApiException
import com.dorronor.shbbiz.MyApplication
import com.dorronor.shbbiz.utils.ToastUtil
import com.dorronor.shbbiz.utils.Utils
import io.reactivex.subscribers.DisposableSubscriber

/**
 * Subscriber for ApiService streams. A server error (ApiException) that asks for a login opens the
 * login screen; with showError any other server error shows its message. onFailure is called in
 * every failure case.
 */
abstract class ApiSubscriber<T>(private val showError: Boolean) : DisposableSubscriber<T>() {

    abstract fun onSuccess(t: T?)

    abstract fun onFailure(t: Throwable?)

    override fun onNext(t: T) {
        onSuccess(t)
    }

    override fun onError(t: Throwable) {
        if (t is ApiException) {
            if (HttpRequestUtil.ERROR_NEED_LOGIN == t.error) {
                Utils.goLogin(MyApplication.context)
            } else if (showError && !t.message.isNullOrEmpty()) {
                ToastUtil.show(MyApplication.context, t.message)
            }
        }
        onFailure(t)
    }

    override fun onComplete() {
    }
}
