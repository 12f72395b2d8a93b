package com.dorronor.shbbiz.fragment

/** Completed orders (status 1), page 1 of OrderListFragment. */
class CompletedFragment : OrderPageFragment() {
    override val refreshKey: String? = "l1"
    override val status: Int? = 1
}
