/*
 * Three HistoryOrderListFragment pages share one search bar, and search() pushes the current
 * filter into each page the fragment manager holds. The two day fields are filled by a date
 * dialog, and their text is passed on unchanged, so an empty field means no bound on that side.
 */
package com.dorronor.shbbiz.activity

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.adapter.OrderListFragmentAdapter
import com.dorronor.shbbiz.fragment.HistoryOrderListFragment
import kotlinx.android.synthetic.main.activity_history_order.*
import java.util.Calendar
import java.util.Locale

/**
 * History orders in three tabs (completed, refunded, canceled). Searching applies the order kind,
 * the day range (both days or none, "yyyy-MM-dd") and the order number to every tab and reloads.
 */
class HistoryOrderActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_history_order)
        title_name.text = "历史订单"
        title_back.setOnClickListener { finish() }
        sp_type.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, listOf("全部", "外卖", "堂食", "三方"))
        tv_start.setOnClickListener { pickDay(tv_start) }
        tv_end.setOnClickListener { pickDay(tv_end) }
        tv_search.setOnClickListener { search() }
        val titles = arrayOf<CharSequence>(getString(R.string.已完成), "已退款", getString(R.string.已取消))
        val pages = listOf<Fragment>(
            HistoryOrderListFragment.newInstance(HistoryOrderListFragment.ORDER_LIST_TYPE_COMPLETED),
            HistoryOrderListFragment.newInstance(HistoryOrderListFragment.ORDER_LIST_TYPE_REFUNDED),
            HistoryOrderListFragment.newInstance(HistoryOrderListFragment.ORDER_LIST_TYPE_CANCELED)
        )
        viewPager.adapter = OrderListFragmentAdapter(supportFragmentManager, titles, pages)
        // With three pages, a limit of 2 keeps every page alive, so search() finds all three in
        // supportFragmentManager.fragments.
        viewPager.offscreenPageLimit = 2
        tableLayout.setupWithViewPager(viewPager)
    }

    private fun search() {
        // The index follows the spinner entries: 0 ("全部") gives null for no filter, 1 gives
        // "waimai", 2 gives "dinein" and 3 gives "own".
        val type = arrayOf(null, "waimai", "dinein", "own")[sp_type.selectedItemPosition]
        for (page in supportFragmentManager.fragments.filterIsInstance<HistoryOrderListFragment>()) {
            page.setTime(tv_start.text.toString(), tv_end.text.toString())
            page.orderType = type
            page.searchContent = et_search.text.toString()
        }
    }

    private fun pickDay(view: TextView) {
        val c = Calendar.getInstance()
        // The dialog opens on today; its month is zero-based, so m = 11 is written as "12".
        DatePickerDialog(this, { _, y, m, d -> view.text = String.format(Locale.US, "%04d-%02d-%02d", y, m + 1, d) },
            c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).apply {
            // The neutral button empties the field, which removes that bound from the next search.
            setButton(DialogInterface.BUTTON_NEUTRAL, "清除") { _, _ -> view.text = "" }
        }.show()
    }
}
