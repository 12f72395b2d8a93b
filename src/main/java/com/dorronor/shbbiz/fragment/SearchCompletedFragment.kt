package com.dorronor.shbbiz.fragment

/** Takeout orders completed on the argument "date" (yyyy-MM-dd), as counted by OrderDateSearch. */
class SearchCompletedFragment : OrderPageFragment() {
    override val status: Int? = 1
    override val orderType: String? = "waimai"
    override val date: String? get() = arguments?.getString("date")
}
