/*
 * Shows one third-party order and redraws it from every server answer. Both the detail call and
 * the add-tip call go through request. request adds the order_id extra and, on success, shows any
 * message and redraws from the returned data, so the add-tip answer's data is drawn just like the
 * detail's. order stays null until the first answer, and the print, call and tip taps do nothing
 * before then.
 */
package com.dorronor.shbbiz.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.biz.httputils.HttpRequestUtil
import com.biz.httputils.listener.HttpRequestCallback
import com.biz.httputils.mode.BizResponse
import com.biz.httputils.mode.Data
import com.common.bleutils.JHBleManager
import com.common.bleutils.print.ThirdOrderPrint
import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.dialog.AddTipDialog
import com.dorronor.shbbiz.dialog.CallPhoneDialog
import com.dorronor.shbbiz.utils.NumberFormatUtils
import com.dorronor.shbbiz.utils.Utils
import com.dorronor.shbbiz.utils.getTangShiProductView
import com.dorronor.shbbiz.utils.tipMessage
import kotlinx.android.synthetic.main.activity_three_order_detail.*
import org.json.JSONObject

/** Third-party order detail for the extra "order_id": add a tip, call the rider or customer, print. */
class ThreeOrderDetailActivity : BaseActivity() {
    /**
     * The last order drawn by show; the print, call and tip listeners read it.
     */
    private var order: Data? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_three_order_detail)
        title_name.text = "三方订单详情"
        title_back.setOnClickListener { finish() }
        tv_print.setOnClickListener { order?.let { JHBleManager.getInstance().printReceipt(this, ThirdOrderPrint(it)) } }
        tv_call.setOnClickListener { order?.let { CallPhoneDialog(this).apply { setPhonenum(it.staff?.mobile, it.mobile) }.show() } }
        tv_add_tip.setOnClickListener { order?.let { addTip(it) } }
        request("biz/other/order/detail", JSONObject())
    }

    private fun addTip(order: Data) {
        AddTipDialog(this).apply {
            // The dialog shows the current delivery total, pei_amount plus tip; for example, "5"
            // and "2" are summed to 7.0 before formatting.
            setPriceStr(getString(R.string.配送费) + " " + money(order.pei_amount, order.tip))
            // The chosen tip is sent as "tip"; request adds order_id and redraws from the answer.
            setPositiveListener { _, tip -> request("biz/other/order/addtip", JSONObject().put("tip", tip)) }
        }.show()
    }

    private fun request(api: String, data: JSONObject) {
        data.put("order_id", intent.getStringExtra(EXTRA_ORDER_ID))
        HttpRequestUtil.httpRequest(api, data.toString(), object : HttpRequestCallback() {
            override fun onSuccess(response: BizResponse) {
                // A non-empty server message is shown as a tip before the redraw.
                if (!response.message.isNullOrEmpty()) tipMessage(response.message)
                show(response.data)
            }
        })
    }

    private fun show(d: Data) {
        order = d
        val receipt = ThirdOrderPrint(d)
        tv_order_id.text = getString(R.string.订单编号f, "#" + d.day_num)
        tv_status.text = d.order_status_label
        tv_info.text = listOf(getString(R.string.下单时间f, receipt.getOrderTimeStr(this)),
            getString(R.string.送达时间f, receipt.getDeliveryTimeStr(this)), getString(R.string.订单备注f, receipt.getOrderMarkStr(this)),
            receipt.getContactName(this) + " " + receipt.getContactPhone(this), receipt.getAddressStr(this),
            receipt.getPayTypeStr(this)).joinToString("\n")
        ll_products.removeAllViews()
        d.products?.flatMap { it.product }?.forEach { ll_products.addView(getTangShiProductView(layoutInflater, it, ll_products)) }
        tv_fees.text = listOf(getString(R.string.餐盒) + " " + money(d.package_price), getString(R.string.配送费) + " " + money(d.pei_amount),
            "小费 " + money(d.tip)).joinToString("\n")
        tv_amount.text = getString(R.string.总计) + " " + money(d.amount)
        // The add-tip button shows only when show_btn maps "addtip" to "1"; a null map hides it.
        tv_add_tip.visibility = if (d.show_btn?.get("addtip") == "1") View.VISIBLE else View.GONE
        // Call is hidden only when both the rider's and the customer's numbers are empty;
        // otherwise the dialog gets both numbers.
        tv_call.visibility = if (d.staff?.mobile.isNullOrEmpty() && d.mobile.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Each part is parsed with Utils.parseDouble and the sum is formatted, so money("5", "2")
     * formats 7.0.
     */
    private fun money(vararg parts: String?) = NumberFormatUtils.getInstance().format(parts.sumOf { Utils.parseDouble(it) })

    companion object {
        private const val EXTRA_ORDER_ID = "order_id"

        @JvmStatic
        fun buildIntent(orderId: String?, context: Context): Intent =
            Intent(context, ThreeOrderDetailActivity::class.java).putExtra(EXTRA_ORDER_ID, orderId)
    }
}
