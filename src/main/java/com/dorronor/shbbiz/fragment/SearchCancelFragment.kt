package com.dorronor.shbbiz.fragment

/** Takeout orders canceled on the argument "date" (yyyy-MM-dd), as counted by OrderDateSearch. */
class SearchCancelFragment : OrderPageFragment() {
    override val status: Int? = 3
    override val orderType: String? = "waimai"
    override val date: String? get() = arguments?.getString("date")
}
