package com.dorronor.shbbiz.fragment

/** Orders still in progress (status 0 of "biz/order/items"), page 0 of OrderListFragment. */
class ToOrderFragment : OrderPageFragment() {
    override val refreshKey: String? = "l0"
    override val status: Int? = 0
}
