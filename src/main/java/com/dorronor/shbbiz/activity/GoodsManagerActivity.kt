/*
 * The view model loads every category with its goods into goodsList. Each delivery refills the
 * category adapter and redraws the goods of the selected category. The single mode value is
 * showType: the title button toggles sale and batch, the sort button sets sort, and every change
 * reaches setMode, which clears selections and redraws. Batch actions collect the selected product
 * ids of the visible category and pass them to the view model. Edits, adds and category management
 * come back through onActivityResult, which reloads the whole list.
 */
package com.dorronor.shbbiz.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.listener.BaseListener
import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.adapter.CateListAdapter
import com.dorronor.shbbiz.adapter.GoodsListAdapter
import com.dorronor.shbbiz.dialog.SetStockDialog
import com.dorronor.shbbiz.model.GoodsManagerItemsBean
import com.dorronor.shbbiz.utils.ItemTouchCallBack
import com.dorronor.shbbiz.utils.obtainViewModel
import com.dorronor.shbbiz.utils.tipMessage
import com.dorronor.shbbiz.viewmodel.GoodsManagerViewModel
import kotlinx.android.synthetic.main.activity_goods_manager.*

/**
 * Goods management for dine-in (isTangShi) or takeout: the categories on the left, the chosen
 * category's goods on the right, in sale, batch or sort mode (GoodsManagerViewModel.showType).
 */
class GoodsManagerActivity : BaseActivity() {

    private lateinit var viewModel: GoodsManagerViewModel
    private lateinit var cateAdapter: CateListAdapter
    private val goodsAdapter = GoodsListAdapter()
    private var isTangShi = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_goods_manager)
        isTangShi = intent.getBooleanExtra(EXTRA_IS_TANG_SHI, false)
        viewModel = obtainViewModel(GoodsManagerViewModel::class.java)
        viewModel.isTangShi = isTangShi

        title_back.setOnClickListener { finish() }
        right_tv.setOnClickListener {
            // The toggle reads the adapter's current mode: sale goes to batch, while batch or sort
            // go back to sale, so this button acts as the cancel button in sort mode too.
            viewModel.showType.value = if (goodsAdapter.showType == GoodsListAdapter.SHOW_TYPE_SALE)
                GoodsListAdapter.SHOW_TYPE_BATCH else GoodsListAdapter.SHOW_TYPE_SALE
        }
        cateAdapter = CateListAdapter(this)
        cateAdapter.listener = object : BaseListener<GoodsManagerItemsBean>() {
            // showGoods redraws the right-hand list from the tapped category's products.
            override fun onItemClick(position: Int, item: GoodsManagerItemsBean) = showGoods(item)
        }
        rv_cate.layoutManager = LinearLayoutManager(this)
        rv_cate.adapter = cateAdapter

        rv_goods.layoutManager = LinearLayoutManager(this)
        rv_goods.adapter = goodsAdapter
        // tv_save_sort later sends goodsAdapter.items in their current order, which is the order
        // left after dragging.
        goodsAdapter.touchHelper = ItemTouchHelper(ItemTouchCallBack(goodsAdapter)).apply { attachToRecyclerView(rv_goods) }
        // Selection only toggles in batch mode; taps in other modes are ignored here.
        goodsAdapter.onItemClickListener = { position, item ->
            if (goodsAdapter.showType == GoodsListAdapter.SHOW_TYPE_BATCH) {
                item.isSelected = !item.isSelected
                goodsAdapter.notifyItemChanged(position)
            }
        }
        goodsAdapter.onItemActionClickListener = { _, item, action ->
            when (action) {
                GoodsListAdapter.ACTION_EDIT -> startActivityForResult(
                        GoodsDetailActivity.buildIntent(this, isTangShi, item.product_id), REQUEST_EDIT)
                // Single-item status change: "1" puts the item on sale and "0" takes it off.
                GoodsListAdapter.ACTION_ON_SALE -> viewModel.requestChangeGoodsStatus(this, listOf(item.product_id), "1")
                GoodsListAdapter.ACTION_OFF_SALE -> viewModel.requestChangeGoodsStatus(this, listOf(item.product_id), "0")
            }
        }

        tv_cate_manager.setOnClickListener {
            startActivityForResult(Intent(this, ProductCategoryManagerActivity::class.java), REQUEST_CATE)
        }
        tv_sort.setOnClickListener { viewModel.showType.value = GoodsListAdapter.SHOW_TYPE_SORT }
        tv_add.setOnClickListener { startActivityForResult(GoodsDetailActivity.buildIntent(this, isTangShi, null), REQUEST_EDIT) }
        // selectedIds() shows a tip and returns null when nothing is selected, so no request is
        // sent.
        tv_on_sale.setOnClickListener { selectedIds()?.let { viewModel.requestChangeGoodsStatus(this, it, "1") } }
        tv_off_sale.setOnClickListener { selectedIds()?.let { viewModel.requestChangeGoodsStatus(this, it, "0") } }
        tv_guqing.setOnClickListener { selectedIds()?.let { viewModel.requestGuqingGoods(this, it) } }
        tv_stock.setOnClickListener {
            selectedIds()?.let { ids ->
                SetStockDialog(this).apply { onConfirmListenr = { viewModel.requestSetGoodsStock(this@GoodsManagerActivity, ids, it) } }.show()
            }
        }
        // Only the visible category's goods are sent, in their displayed order.
        tv_save_sort.setOnClickListener { viewModel.requestSortGoods(this, goodsAdapter.items.map { it.product_id }) }

        viewModel.goodsList.observe(this, Observer {
            cateAdapter.data.clear()
            cateAdapter.data.addAll(it)
            cateAdapter.notifyDataSetChanged()
            // getSelectedItem() can be null, for example when no categories came back, and
            // showGoods then clears the goods list.
            showGoods(cateAdapter.getSelectedItem())
        })
        viewModel.showType.observe(this, Observer { setMode(it) })
        // Set after observe, so setMode runs once the activity is started and applies the initial
        // sale layout.
        viewModel.showType.value = GoodsListAdapter.SHOW_TYPE_SALE
        viewModel.requestGoodsList(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads when a child screen returns RESULT_OK, and always after the category manager,
        // whatever its result.
        if (resultCode == RESULT_OK || requestCode == REQUEST_CATE) {
            viewModel.requestGoodsList(this)
        }
    }

    /** Leaving a mode drops its selection and any unsaved order. */
    private fun setMode(showType: Int) {
        // Clears the selection in every category, not just the visible one, so batch actions never
        // pick up hidden items.
        cateAdapter.data.forEach { cate -> cate.products.forEach { it.isSelected = false } }
        goodsAdapter.showType = showType
        right_tv.setText(if (showType == GoodsListAdapter.SHOW_TYPE_SALE) R.string.批量管理 else R.string.取消)
        ll_sale.visibility = if (showType == GoodsListAdapter.SHOW_TYPE_SALE) View.VISIBLE else View.GONE
        ll_batch.visibility = if (showType == GoodsListAdapter.SHOW_TYPE_BATCH) View.VISIBLE else View.GONE
        ll_sort.visibility = if (showType == GoodsListAdapter.SHOW_TYPE_SORT) View.VISIBLE else View.GONE
        showGoods(cateAdapter.getSelectedItem())
    }

    private fun showGoods(cate: GoodsManagerItemsBean?) {
        goodsAdapter.clear()
        goodsAdapter.addData(cate?.products)
        goodsAdapter.notifyDataSetChanged()
    }

    private fun selectedIds(): List<String>? {
        // Only the goods of the visible category are checked.
        val ids = goodsAdapter.items.filter { it.isSelected }.map { it.product_id }
        if (ids.isEmpty()) {
            tipMessage(R.string.你还没有选中)
            return null
        }
        return ids
    }

    companion object {
        private const val EXTRA_IS_TANG_SHI = "isTangShi"
        private const val REQUEST_EDIT = 1
        private const val REQUEST_CATE = 2

        @JvmStatic
        fun buildIntent(context: Context, isTangShi: Boolean): Intent {
            return Intent(context, GoodsManagerActivity::class.java).putExtra(EXTRA_IS_TANG_SHI, isTangShi)
        }
    }
}
