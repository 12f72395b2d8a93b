/*
 * `order` holds the last loaded Data and stays null until the first response, so the price, call
 * and print buttons do nothing before then. request() runs in onResume and again whenever
 * operationResult reports success. show() rebuilds the product rows and the action buttons from
 * scratch on each response. Each button hands its config key, the order id and the comment id to
 * WaiMaiOrderViewModel.operate.
 */
package com.dorronor.shbbiz.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.biz.httputils.HttpRequestUtil
import com.biz.httputils.listener.HttpRequestCallback
import com.biz.httputils.mode.BizResponse
import com.biz.httputils.mode.Data
import com.common.bleutils.JHBleManager
import com.common.bleutils.print.WaimaiOrderPrint
import com.common.utils.TimeFormatUtil
import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.dialog.CallPhoneDialog
import com.dorronor.shbbiz.dialog.PriceDescDialog
import com.dorronor.shbbiz.utils.NumberFormatUtils
import com.dorronor.shbbiz.utils.WaiMaiBtnHelper
import com.dorronor.shbbiz.utils.getTangShiProductView
import com.dorronor.shbbiz.utils.obtainViewModel
import com.dorronor.shbbiz.utils.operate
import com.dorronor.shbbiz.viewmodel.WaiMaiOrderViewModel
import kotlinx.android.synthetic.main.activity_order_detail.*
import org.json.JSONObject

/**
 * Takeout order detail for the extra "order_id" ("biz/waimai/order/detail"), reloaded whenever the
 * screen shows and after an operation: its buttons as in the list, the price groups, calls to the
 * rider and the customer, and the receipt printed on the connected Bluetooth printer.
 */
class OrderDetailActivity : BaseActivity() {
    private lateinit var viewModel: WaiMaiOrderViewModel
    private var order: Data? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_detail)
        title_name.text = "订单详情"
        title_back.setOnClickListener { finish() }
        viewModel = obtainViewModel(WaiMaiOrderViewModel::class.java)
        // Only a successful operation reloads; false is ignored.
        viewModel.operationResult.observe(this, Observer { if (it) request() })
        tv_price_desc.setOnClickListener { order?.let { PriceDescDialog(this).setData(it.infos).show() } }
        tv_call.setOnClickListener {
            // The rider's number is passed first and the customer's second.
            order?.let { CallPhoneDialog(this).apply { setPhonenum(it.staff?.mobile, it.mobile) }.show() }
        }
        tv_print.setOnClickListener { order?.let { JHBleManager.getInstance().printReceipt(this, WaimaiOrderPrint(it)) } }
    }

    override fun onResume() {
        // Loading in onResume, not onCreate, also refreshes the order after returning from another
        // screen.
        super.onResume()
        request()
    }

    private fun request() {
        // If the id extra is missing, org.json drops the null key and the body becomes "{}".
        val json = JSONObject().put("order_id", intent.getStringExtra(EXTRA_ORDER_ID)).toString()
        HttpRequestUtil.httpRequest("biz/waimai/order/detail", json, object : HttpRequestCallback() {
            override fun onSuccess(response: BizResponse) = show(response.data)
        })
    }

    private fun show(data: Data) {
        order = data
        tv_status.text = data.order_status_label
        tv_order_id.text = getString(R.string.订单编号f, "#" + data.day_num)
        tv_time.text = getString(R.string.下单时间f, TimeFormatUtil.timestampFormat(data.dateline, "MM-dd HH:mm"))
        tv_pei_time.text = getString(R.string.送达时间f, data.pei_time_label)
        tv_contact.text = "${data.contact}  ${data.mobile}\n${data.addr}${data.house}"
        // The call button is hidden only when both the rider's and the customer's numbers are
        // empty.
        tv_call.visibility = if (data.staff?.mobile.isNullOrEmpty() && data.mobile.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Cleared first so a reload does not stack a second copy of the products.
        ll_products.removeAllViews()
        // Product groups are flattened into one list of rows.
        data.products?.flatMap { it.product }?.forEach { ll_products.addView(getTangShiProductView(layoutInflater, it, ll_products)) }
        tv_intro.text = getString(R.string.订单备注f, data.intro)
        tv_amount.text = NumberFormatUtils.getInstance().format(data.amount)
        ll_buttons.removeAllViews()
        val helper = WaiMaiBtnHelper()
        // The buttons come from show_btn, so only the operations the server allows for this order
        // are shown.
        helper.addToContainer(ll_buttons, helper.getButtonList(data.show_btn).map { config ->
            helper.buildButton(this, config).apply {
                setOnClickListener { viewModel.operate(this@OrderDetailActivity, config.key, data.order_id, data.comment_info?.comment_id) }
            }
        })
    }

    companion object {
        private const val EXTRA_ORDER_ID = "order_id"

        @JvmStatic
        fun buildIntent(context: Context, orderId: String?): Intent =
            Intent(context, OrderDetailActivity::class.java).putExtra(EXTRA_ORDER_ID, orderId)
    }
}
