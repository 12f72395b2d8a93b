package com.dorronor.shbbiz.activity

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.interfaces.WebPayContact
import com.dorronor.shbbiz.interfaces.imp.ImpWebPayPresenter
import com.dorronor.shbbiz.utils.tipMessage
import kotlinx.android.synthetic.main.activity_identify_web_view.*

/**
 * Loads the "url" extra in a WebView and hosts the web payment presenter; the page title becomes
 * the screen title.
 */
class IdentifyWebViewActivity : BaseActivity(), WebPayContact.WebPayView {

    private lateinit var presenter: ImpWebPayPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_identify_web_view)
        title_back.setOnClickListener { finish() }
        presenter = ImpWebPayPresenter(this, this)
        web_view.settings.javaScriptEnabled = true
        web_view.webViewClient = WebViewClient()
        web_view.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                title_name.text = title
            }
        }
        intent.getStringExtra("url")?.let { web_view.loadUrl(it) }
    }

    override fun doAlipay(orderInfo: String?) {
        throw UnsupportedOperationException("finished in issue: Shop: dashboard, settings and their pages ...")
    }

    override fun onReback(url: String?) {
        url?.let { web_view.loadUrl(it) }
    }

    override fun onPayError(msg: String?) {
        msg?.let { tipMessage(it) }
    }

    override fun onDestroy() {
        presenter.detache()
        super.onDestroy()
    }
}
