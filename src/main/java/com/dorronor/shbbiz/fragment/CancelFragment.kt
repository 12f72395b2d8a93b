package com.dorronor.shbbiz.fragment

/** Canceled orders (status 3), page 2 of OrderListFragment. */
class CancelFragment : OrderPageFragment() {
    override val refreshKey: String? = "l2"
    override val status: Int? = 3
}
