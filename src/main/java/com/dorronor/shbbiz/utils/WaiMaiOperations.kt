package com.dorronor.shbbiz.utils

import android.content.Context
import android.content.Intent
import com.dorronor.shbbiz.activity.EvaluationReplyActivity
import com.dorronor.shbbiz.activity.ReplyReminderActivity
import com.dorronor.shbbiz.activity.ScanOrderActivity
import com.dorronor.shbbiz.dialog.EditDialog
import com.dorronor.shbbiz.viewmodel.WaiMaiOrderViewModel

/**
 * Does what a WaiMaiBtnHelper key names for one takeout order: an operation of this view model
 * (cancel and the refund answers first ask for their text), or the screen that handles the key.
 * A finished operation reports through operationResult.
 */
fun WaiMaiOrderViewModel.operate(context: Context, key: String, orderId: String, commentId: String?) {
    when (key) {
        "jiedan" -> requestReceiveOrder(orderId, context)
        "makeProduct" -> requestApplyDelivery(orderId, context)
        "setpei" -> requestBeginDeliveryOrder(orderId, context)
        "delivered" -> requestDelivered(orderId, context)
        "cancel" -> askText(context, "取消原因") { requestCancelOrder(orderId, it, context) }
        "refuse" -> askText(context, "拒绝退款原因") { requestRefuseRefund(orderId, it, context) }
        "agree" -> askText(context, "退款说明") { requestRefund(orderId, it, context) }
        "replyCui" -> context.startActivity(Intent(context, ReplyReminderActivity::class.java).putExtra("order_id", orderId))
        "seeComment", "replyComment" -> context.startActivity(
            Intent(context, EvaluationReplyActivity::class.java)
                .putExtra("comment_id", commentId).putExtra("viewComment", key == "seeComment")
        )
        "setSpend" -> context.startActivity(Intent(context, ScanOrderActivity::class.java))
    }
}

private fun askText(context: Context, title: String, then: (String) -> Unit) = EditDialog(context).apply {
    setTitleText(title)
    setPositiveListener { _, text -> then(text as String) }
}.show()
