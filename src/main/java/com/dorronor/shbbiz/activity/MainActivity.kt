/*
 * On a fresh start all three fragments are added under fixed tags and only the first is shown.
 * After recreation the fragment manager has already restored them, so they are looked up by tag
 * and `current` is taken from the one that is visible. select() hides the current page and shows
 * the chosen one, and markTabs() updates the tab look after each change.
 */
package com.dorronor.shbbiz.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import com.common.activity.PrintSettingActivity
import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.fragment.OrderListFragment
import com.dorronor.shbbiz.fragment.OrderMangerFragment
import com.dorronor.shbbiz.fragment.ShopManagerFragment
import kotlinx.android.synthetic.main.activity_main.*

/**
 * The launcher: order management, the order list and the shop dashboard in one container,
 * switched by hide/show so each page gets onHiddenChanged. The options menu opens the settings
 * screens that no page links to.
 */
class MainActivity : BaseActivity() {
    private lateinit var pages: List<Fragment>
    private lateinit var tabs: List<View>
    private var current = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val fm = supportFragmentManager
        // Lookup by tag reuses fragments the system restored, so a recreated activity does not
        // stack duplicate pages.
        pages = listOf(
            fm.findFragmentByTag(TAGS[0]) ?: OrderMangerFragment(),
            fm.findFragmentByTag(TAGS[1]) ?: OrderListFragment(),
            fm.findFragmentByTag(TAGS[2]) ?: ShopManagerFragment()
        )
        if (savedInstanceState == null) {
            val transaction = fm.beginTransaction()
            pages.forEachIndexed { i, page ->
                transaction.add(R.id.fl_container, page, TAGS[i])
                if (i != 0) transaction.hide(page)
            }
            transaction.commit()
        } else {
            // Takes the first visible page; if every page is hidden, indexOfFirst gives -1 and
            // this falls back to 0.
            current = pages.indexOfFirst { !it.isHidden }.coerceAtLeast(0)
        }
        tabs = listOf(tv_tab_order, tv_tab_list, tv_tab_shop)
        tabs.forEachIndexed { i, tab -> tab.setOnClickListener { select(i) } }
        markTabs()
    }

    private fun select(index: Int) {
        // Tapping the current tab does nothing, so the page gets no hide/show pair.
        if (index == current) return
        supportFragmentManager.beginTransaction().hide(pages[current]).show(pages[index]).commit()
        current = index
        markTabs()
    }

    private fun markTabs() = tabs.forEachIndexed { i, tab ->
        tab.isSelected = i == current
        // The selected tab is drawn fully opaque and the others at half opacity.
        tab.alpha = if (i == current) 1f else 0.5f
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Each menu item's id is its index in MENU, which onOptionsItemSelected uses to find the
        // screen.
        MENU.forEachIndexed { i, entry -> menu.add(Menu.NONE, i, i, entry.first) }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Ids that are not indexes of MENU go to the default handling.
        val screen = MENU.getOrNull(item.itemId) ?: return super.onOptionsItemSelected(item)
        startActivity(Intent(this, screen.second))
        return true
    }

    private companion object {
        val TAGS = arrayOf("orderManager", "orderList", "shopManager")
        val MENU: List<Pair<Int, Class<out Activity>>> = listOf(
            R.string.打印机设置 to PrintSettingActivity::class.java,
            R.string.消息设置 to MessageSetActivity::class.java,
            R.string.资金明细 to MoneyDetailActivity::class.java,
            R.string.商品管理 to ProductManagerActivity::class.java
        )
    }
}
