/*
 * Shows one dine-in order and lets the merchant act on it through a TangShiOrderViewModel.
 * onCreate wires two observers before the first requestOrderDetail. orderDetail redraws the
 * screen, and a true operationResult reloads the detail, so each accept, pay or cancel request
 * ends in a fresh redraw. The buttons come from the order's show_btn through TangShiBtnHelper, and
 * each tap is routed to operate by its key.
 */
package com.dorronor.shbbiz.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.common.bleutils.JHBleManager
import com.common.bleutils.print.TangShiOrderPrint
import com.common.utils.TimeFormatUtil
import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.model.TangShiOrderDetailBean
import com.dorronor.shbbiz.utils.NumberFormatUtils
import com.dorronor.shbbiz.utils.TangShiBtnHelper
import com.dorronor.shbbiz.utils.getTangShiProductView
import com.dorronor.shbbiz.utils.obtainViewModel
import com.dorronor.shbbiz.viewmodel.TangShiOrderViewModel
import kotlinx.android.synthetic.main.activity_tang_shi_order_detail.*

/** Dine-in order detail for the extra "order_id": accept, confirm payment, cancel, print. */
class TangShiOrderDetailActivity : BaseActivity() {
    private lateinit var viewModel: TangShiOrderViewModel
    private val btnHelper = TangShiBtnHelper()
    // The extra is read on every use, and the !! throws if it is missing, so callers must give
    // buildIntent a non-null id.
    private val orderId: String get() = intent.getStringExtra(EXTRA_ORDER_ID)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tang_shi_order_detail)
        title_name.text = "堂食订单详情"
        title_back.setOnClickListener { finish() }
        viewModel = obtainViewModel(TangShiOrderViewModel::class.java)
        viewModel.orderDetail.observe(this, Observer { show(it) })
        // Only a successful operation (true) triggers the reload; false leaves the shown order as
        // it is.
        viewModel.operationResult.observe(this, Observer { if (it) viewModel.requestOrderDetail(orderId, this) })
        // Does nothing until the first detail arrives, because orderDetail.value is null before
        // then.
        tv_print.setOnClickListener { viewModel.orderDetail.value?.let { JHBleManager.getInstance().printReceipt(this, TangShiOrderPrint(it)) } }
        viewModel.requestOrderDetail(orderId, this)
    }

    private fun show(order: TangShiOrderDetailBean) {
        tv_order_id.text = getString(R.string.订单编号f, "#" + order.day_num)
        tv_status.text = order.order_status_label
        tv_info.text = listOf(getString(R.string.下单时间f, TimeFormatUtil.timestampFormat(order.dateline, "MM-dd HH:mm")),
            getString(R.string.订单备注f, order.intro), TangShiOrderPrint(order).getPayTypeStr(this)).joinToString("\n")
        // show runs again on every reload, so rows and buttons are cleared first; without this,
        // each refresh would append a second copy.
        ll_products.removeAllViews()
        // Products come in groups; flatMap puts every group's items in one column, and a null list
        // leaves it empty.
        order.products?.flatMap { it.product }?.forEach { ll_products.addView(getTangShiProductView(layoutInflater, it, ll_products)) }
        tv_amount.text = getString(R.string.总计) + " " + NumberFormatUtils.getInstance().format(order.amount)
        ll_buttons.removeAllViews()
        btnHelper.addToContainer(ll_buttons, btnHelper.getButtonList(order.show_btn).map { config ->
            btnHelper.buildButton(this, config).apply { setOnClickListener { operate(config.key) } }
        })
    }

    private fun operate(key: String) {
        // Only cancel asks for confirmation first; an unknown key does nothing.
        when (key) {
            "jie" -> viewModel.requestReceive(orderId, this)
            "pay" -> viewModel.requestConfirmPay(orderId, this)
            "cancel" -> AlertDialog.Builder(this).setMessage("确定取消该订单吗？")
                .setPositiveButton(R.string.确定) { _, _ -> viewModel.requestCancel(orderId, this) }
                .setNegativeButton(R.string.取消, null).show()
        }
    }

    companion object {
        private const val EXTRA_ORDER_ID = "order_id"

        @JvmStatic
        fun buildIntent(context: Context, orderId: String?): Intent =
            Intent(context, TangShiOrderDetailActivity::class.java).putExtra(EXTRA_ORDER_ID, orderId)
    }
}
