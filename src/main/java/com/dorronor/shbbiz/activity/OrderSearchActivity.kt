/*
 * Hosts one HistoryOrderListFragment under the tag "list" and, when the search button is tapped,
 * hands the search box text to that fragment's searchContent. The same tag is used to find the
 * fragment again after the activity is recreated.
 */
package com.dorronor.shbbiz.activity

import android.os.Bundle
import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.fragment.HistoryOrderListFragment
import kotlinx.android.synthetic.main.activity_order_search.*

/** Searches orders of every kind and state by the typed text (order number). */
class OrderSearchActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_search)
        title_name.text = "订单搜索"
        title_back.setOnClickListener { finish() }
        // After recreation the fragment manager restores the fragment, so adding it again here
        // would stack a second list under the same tag.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_container, HistoryOrderListFragment.newInstance(null), TAG_LIST).commit()
        }
        tv_search.setOnClickListener {
            (supportFragmentManager.findFragmentByTag(TAG_LIST) as HistoryOrderListFragment).searchContent =
                et_search.text.toString()
        }
    }

    private companion object {
        const val TAG_LIST = "list"
    }
}
