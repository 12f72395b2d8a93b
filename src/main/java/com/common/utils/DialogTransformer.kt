package com.common.utils

import android.content.Context
import com.dorronor.shbbiz.utils.ProgressDialogUtil
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import org.reactivestreams.Publisher

/**
 * Shows the loading dialog while the stream is subscribed, when a context is given and show is
 * true; it closes when the stream ends or is cancelled. Apply it after observeOn(main thread).
 */
class DialogTransformer<T>(private val context: Context?, private val show: Boolean) : FlowableTransformer<T, T> {

    override fun apply(upstream: Flowable<T>): Publisher<T> {
        if (context == null || !show) {
            return upstream
        }
        return upstream
            .doOnSubscribe { ProgressDialogUtil.showProgressDialog(context) }
            .doFinally { ProgressDialogUtil.dismiss() }
    }
}
