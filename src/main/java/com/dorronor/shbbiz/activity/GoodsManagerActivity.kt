package com.dorronor.shbbiz.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.adapter.CateListAdapter
import com.dorronor.shbbiz.utils.obtainViewModel
import com.dorronor.shbbiz.viewmodel.GoodsManagerViewModel
import kotlinx.android.synthetic.main.activity_goods_manager.*

/**
 * Goods management for dine-in (isTangShi) or takeout: the goods categories of that channel.
 */
class GoodsManagerActivity : BaseActivity() {

    private lateinit var viewModel: GoodsManagerViewModel
    private lateinit var cateAdapter: CateListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_goods_manager)
        title_back.setOnClickListener { finish() }
        right_tv.setOnClickListener {
            throw UnsupportedOperationException("finished in issue: Goods and categories: ...")
        }
        cateAdapter = CateListAdapter(this)
        rv_cate.layoutManager = LinearLayoutManager(this)
        rv_cate.adapter = cateAdapter

        viewModel = obtainViewModel(GoodsManagerViewModel::class.java)
        viewModel.isTangShi = intent.getBooleanExtra(EXTRA_IS_TANG_SHI, false)
        viewModel.goodsList.observe(this, Observer {
            cateAdapter.data.clear()
            cateAdapter.data.addAll(it)
            cateAdapter.notifyDataSetChanged()
        })
        viewModel.requestGoodsList(this)
    }

    companion object {
        private const val EXTRA_IS_TANG_SHI = "isTangShi"

        @JvmStatic
        fun buildIntent(context: Context, isTangShi: Boolean): Intent {
            return Intent(context, GoodsManagerActivity::class.java).putExtra(EXTRA_IS_TANG_SHI, isTangShi)
        }
    }
}
