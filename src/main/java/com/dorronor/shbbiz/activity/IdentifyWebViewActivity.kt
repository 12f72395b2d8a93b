/*
 * Page JavaScript calls the bridge on a WebView background thread, so the payment request is moved
 * to the UI thread before it reaches ImpWebPayPresenter. The presenter calls back through
 * doAlipay, onReback and onPayError. Because Alipay's PayTask blocks, it runs on a new thread, and
 * its result returns to the presenter on the UI thread. The presenter is detached in onDestroy.
 */
package com.dorronor.shbbiz.activity

import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alipay.sdk.app.PayTask
import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.interfaces.WebPayContact
import com.dorronor.shbbiz.interfaces.imp.ImpWebPayPresenter
import com.dorronor.shbbiz.model.WebPaymentJson
import com.dorronor.shbbiz.utils.tipMessage
import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_identify_web_view.*

/**
 * Loads the "url" extra in a WebView; the page title becomes the screen title. A page asks for a
 * payment through window.android.pay(json) with the code, amount and rebackurl of a
 * WebPaymentJson; the web payment presenter gets the signed order, which goes to Alipay.
 */
class IdentifyWebViewActivity : BaseActivity(), WebPayContact.WebPayView {

    private lateinit var presenter: ImpWebPayPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_identify_web_view)
        title_back.setOnClickListener { finish() }
        presenter = ImpWebPayPresenter(this, this)
        web_view.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        web_view.webViewClient = WebViewClient()
        web_view.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                title_name.text = title
            }
        }
        // Exposed under the name "android", so pages reach it as window.android.
        web_view.addJavascriptInterface(PayBridge(), "android")
        intent.getStringExtra("url")?.let { web_view.loadUrl(it) }
    }

    inner class PayBridge {
        @JavascriptInterface
        fun pay(json: String) {
            val payment = Gson().fromJson(json, WebPaymentJson::class.java)
            runOnUiThread { presenter.goToPay(payment, this@IdentifyWebViewActivity) }
        }
    }

    override fun doAlipay(orderInfo: String?) {
        Thread {
            // PayTask.pay blocks until the payment finishes, so it must stay off the main thread;
            // true shows Alipay's loading indicator.
            val result = PayTask(this).pay(orderInfo, true)
            runOnUiThread { presenter.onFinish(ImpWebPayPresenter.PayResult(result)) }
        }.start()
    }

    override fun onReback(url: String?) {
        url?.let { web_view.loadUrl(it) }
    }

    override fun onPayError(msg: String?) {
        msg?.let { tipMessage(it) }
    }

    override fun onDestroy() {
        // Detaching before super.onDestroy stops the presenter from calling into the destroyed
        // screen.
        presenter.detache()
        super.onDestroy()
    }
}
