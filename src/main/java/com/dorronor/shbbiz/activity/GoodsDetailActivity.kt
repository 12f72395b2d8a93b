/*
 * The screen keeps the product in two places. The `goods` bean holds what is picked through
 * dialogs or upload (category, unit, slow-made time, photo), while typed fields are read straight
 * from the bound views when saving. GoodsInfoViewModel does the network work, and its LiveData
 * return the loaded detail, the uploaded photo and the save and delete outcomes; both outcomes end
 * in done(). Prices and stock live either in the single block bound as singleSpec or in one
 * inflated row per specification kept in specRows, and singleSpec is null while any row exists.
 * save() packs all of it into one JSON string.
 */
package com.dorronor.shbbiz.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.biz.httputils.HttpRequestUtil
import com.biz.httputils.listener.HttpRequestCallbackWithGenericity
import com.biz.httputils.mode.BaseDataModel
import com.biz.httputils.mode.BaseResponse
import com.biz.httputils.mode.ClassifyModel
import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.adapter.ClassifyDialogListAdapter
import com.dorronor.shbbiz.databinding.ActivityGoodsDetailBinding
import com.dorronor.shbbiz.databinding.ItemSpecManagerLayoutBinding
import com.dorronor.shbbiz.dialog.ClassifyDialog
import com.dorronor.shbbiz.model.GoodsInfoBean
import com.dorronor.shbbiz.model.SpecificationInfoBean
import com.dorronor.shbbiz.model.SubCateInfoBean
import com.dorronor.shbbiz.utils.DatabindingAdapter
import com.dorronor.shbbiz.utils.obtainViewModel
import com.dorronor.shbbiz.utils.showAlterDialog
import com.dorronor.shbbiz.viewmodel.GoodsInfoViewModel
import kotlinx.android.synthetic.main.activity_goods_detail.*
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/**
 * Adds a product (no "product_id" extra) or edits one: photo, name, category, unit, sort, price and
 * stock or several specifications, the hot/must/recommended/slow-made flags; an edited product can
 * be deleted. Finishes with RESULT_OK after a save or a delete.
 */
class GoodsDetailActivity : BaseActivity() {

    private lateinit var binding: ActivityGoodsDetailBinding
    private lateinit var viewModel: GoodsInfoViewModel
    /**
     * Replaced by show() with the loaded detail, so values picked before the detail arrives are
     * lost; save() reads category, unit, photo and slow-made time from here.
     */
    private var goods = GoodsInfoBean()
    /**
     * Null means adding: it sets the title, hides the delete button and makes save() ask for a
     * create instead of an edit.
     */
    private var productId: String? = null
    /**
     * One binding per specification row currently inside llSpecContainer, in display order; save()
     * sends the rows in this order.
     */
    private val specRows = ArrayList<ItemSpecManagerLayoutBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGoodsDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        productId = intent.getStringExtra(EXTRA_PRODUCT_ID)
        viewModel = obtainViewModel(GoodsInfoViewModel::class.java)
        // Also decides the "channel" sent by save(): "dinein" when true, "waimai" otherwise.
        viewModel.isTangShi = intent.getBooleanExtra(EXTRA_IS_TANG_SHI, false)
        binding.enable = true

        title_name.text = if (productId == null) "添加商品" else "编辑商品"
        title_back.setOnClickListener { finish() }
        right_tv.setOnClickListener { save() }
        binding.tvDelete.visibility = if (productId == null) View.GONE else View.VISIBLE
        binding.tvDelete.setOnClickListener {
            // The delete button is GONE when productId is null, so this listener only runs for an
            // existing product.
            showAlterDialog(R.string.确定删除该商品) { viewModel.requestDeleteGoods(this, productId!!) }
        }
        binding.ivGoodsPic.setOnClickListener {
            // The picked image comes back in onActivityResult under REQUEST_PHOTO.
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PHOTO)
        }
        binding.tvCate.setOnClickListener { chooseCate() }
        binding.tvUnit.setOnClickListener {
            // choose() shows nothing while the unit list has not arrived or is empty, so the tap
            // does nothing then.
            choose(viewModel.unitAndTime.value?.unit) { goods.unit = it; binding.tvUnit.text = it }
        }
        binding.tvZhiManTime.setOnClickListener {
            choose(viewModel.unitAndTime.value?.settime) { goods.zhiman_time = it; binding.tvZhiManTime.text = it }
        }
        binding.tbZhiMan.setOnCheckedChangeListener { _, checked ->
            binding.groupZhiMan.visibility = if (checked) View.VISIBLE else View.GONE
        }
        // tvGuQing sets the current stock to 0; tvZhiMan on the next line copies the max stock
        // into the current stock.
        binding.tvGuQing.setOnClickListener { binding.etCurrentStock.setText("0") }
        binding.tvZhiMan.setOnClickListener { binding.etCurrentStock.text = binding.etMaxStock.text }
        binding.tvAddMultiple.setOnClickListener {
            addSpec(SpecificationInfoBean().apply {
                // Only the first row takes over the single block's price, package price and stock,
                // so switching to several specifications keeps what was typed; later rows start
                // empty.
                if (specRows.isEmpty()) {
                    price = binding.etPrice.text.toString()
                    package_price = binding.etPackagePrice.text.toString()
                    sale_sku = binding.etCurrentStock.text.toString()
                    max_sku = binding.etMaxStock.text.toString()
                }
            })
        }

        // A null detail is ignored and the form keeps what it shows.
        viewModel.goodsDetail.observe(this, Observer { it?.let { show(it) } })
        viewModel.uploadResult.observe(this, Observer {
            // Stored in goods so the next save() sends the uploaded photo rather than the old one.
            goods.photo = it.photo
            DatabindingAdapter.loadImage(binding.ivGoodsPic, it.photo)
        })
        viewModel.createOrEditResult.observe(this, Observer { done() })
        viewModel.deleteResult.observe(this, Observer { done() })
        // The unit and slow-made time lists load alongside the detail; until they arrive the two
        // pickers do nothing.
        viewModel.requestUnit()
        // A new product renders the empty GoodsInfoBean at once; an existing one stays blank until
        // goodsDetail delivers.
        if (productId == null) show(goods) else viewModel.requestGoodsDetail(productId!!)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode == REQUEST_PHOTO && resultCode == RESULT_OK && uri != null) {
            // The content URI is copied into one fixed file in cacheDir because the upload takes a
            // file path; each pick overwrites the previous copy.
            val file = File(cacheDir, "goods_photo.jpg")
            contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
            viewModel.uploadPhoto(this, file.path)
        }
    }

    private fun show(detail: GoodsInfoBean) {
        goods = detail
        binding.goodsInfo = detail
        // Old rows are removed from both the container and specRows before the detail's
        // specifications are added, so a reload does not duplicate rows.
        specRows.forEach { binding.llSpecContainer.removeView(it.root) }
        specRows.clear()
        detail.specification?.forEach { addSpec(it) }
        // With no specifications, the single block takes the product-level price and stock;
        // otherwise addSpec has already set singleSpec to null.
        if (specRows.isEmpty()) {
            binding.singleSpec = SpecificationInfoBean().apply {
                price = detail.price
                package_price = detail.package_price
                sale_sku = detail.sale_sku
                max_sku = detail.max_sku
            }
        }
        // Binds at once so the views hold the new values before the user edits them or save()
        // reads them.
        binding.executePendingBindings()
    }

    /** Several specifications replace the single price and stock block. */
    private fun addSpec(spec: SpecificationInfoBean) {
        // attachToRoot is true, so the row is appended to the container immediately.
        val row = ItemSpecManagerLayoutBinding.inflate(layoutInflater, binding.llSpecContainer, true)
        row.spec = spec
        row.enable = true
        row.executePendingBindings()
        row.tvDelete.setOnClickListener {
            binding.llSpecContainer.removeView(row.root)
            specRows.remove(row)
            // Removing the last row restores an empty single block; values typed in the rows are
            // not carried back.
            if (specRows.isEmpty()) binding.singleSpec = SpecificationInfoBean()
        }
        row.tvGuQing.setOnClickListener { row.etCurrentStock.setText("0") }
        row.tvZhiMan.setOnClickListener { row.etCurrentStock.text = row.etMaxStock.text }
        specRows.add(row)
        binding.singleSpec = null
    }

    private fun chooseCate() {
        // The full category list is fetched on every tap with an empty JSON body; null items give
        // the dialog an empty list.
        HttpRequestUtil.httpRequestWithGenericity("biz/waimai/product/cate/all", "{}",
                object : HttpRequestCallbackWithGenericity<BaseResponse<@JvmSuppressWildcards BaseDataModel<ClassifyModel>>>() {
                    override fun onSuccess(result: BaseResponse<BaseDataModel<ClassifyModel>>) {
                        val dialog = ClassifyDialog(this@GoodsDetailActivity)
                        dialog.setClassifyDatas(ArrayList(result.data?.items ?: emptyList()))
                        dialog.setOnConfirmClickListener {
                            // The choice is read from the dialog's list adapter. Confirming with
                            // nothing selected leaves the category unchanged, and a choice
                            // replaces cate_list with a single entry.
                            val list = dialog.findViewById<RecyclerView>(R.id.rv_list)
                            (list.adapter as ClassifyDialogListAdapter).selectedItem?.let { cate ->
                                goods.cate_list = arrayListOf(SubCateInfoBean().apply { cate_id = cate.cate_id; title = cate.title })
                                binding.tvCate.text = cate.title
                            }
                        }
                        dialog.show()
                    }
                })
    }

    private fun choose(values: List<String>?, picked: (String) -> Unit) {
        // A null or empty list shows no dialog and never calls picked.
        if (values.isNullOrEmpty()) return
        AlertDialog.Builder(this).setItems(values.toTypedArray()) { _, which -> picked(values[which]) }.show()
    }

    private fun save() {
        val json = JSONObject()
        // org.json drops a key whose value is null, so when adding, product_id is left out; null
        // cate_id, unit, photo or zhiman_time are left out the same way.
        json.put("product_id", productId)
        json.put("channel", if (viewModel.isTangShi) "dinein" else "waimai")
        json.put("title", binding.etName.text.toString().trim())
        json.put("cate_id", goods.cate_list?.firstOrNull()?.cate_id)
        json.put("unit", goods.unit)
        json.put("orderby", binding.etSort.text.toString())
        json.put("photo", goods.photo)
        json.put("is_hot", flag(binding.tbHot))
        json.put("is_must", flag(binding.tbMust))
        json.put("is_tuijian", flag(binding.tbRecommend))
        json.put("is_zhiman", flag(binding.tbZhiMan))
        json.put("zhiman_time", goods.zhiman_time)
        // The single-block fields are sent as typed text, without number parsing, whether or not
        // specification rows exist.
        json.put("price", binding.etPrice.text.toString())
        json.put("package_price", binding.etPackagePrice.text.toString())
        json.put("sale_sku", binding.etCurrentStock.text.toString())
        json.put("max_sku", binding.etMaxStock.text.toString())
        val specs = JSONArray()
        // spec_id comes from the bound bean, not from a view; rows added on this screen have none,
        // so the key is dropped for them.
        specRows.forEach { row ->
            specs.put(JSONObject().put("spec_id", row.spec?.spec_id)
                    .put("spec_name", row.etName.text.toString())
                    .put("price", row.etPrice.text.toString())
                    .put("package_price", row.etPackagePrice.text.toString())
                    .put("sale_sku", row.etCurrentStock.text.toString())
                    .put("max_sku", row.etMaxStock.text.toString()))
        }
        json.put("specification", specs)
        // The last argument tells the view model whether to edit the existing product or create a
        // new one.
        viewModel.requestCreateOrEditGoods(this, json.toString(), productId != null)
    }

    /**
     * Flags are sent as the strings "1" and "0", not as booleans.
     */
    private fun flag(button: CompoundButton) = if (button.isChecked) "1" else "0"

    /**
     * Shared by save and delete; GoodsManagerActivity reloads its list when it receives RESULT_OK.
     */
    private fun done() {
        setResult(RESULT_OK)
        finish()
    }

    companion object {
        private const val EXTRA_IS_TANG_SHI = "isTangShi"
        private const val EXTRA_PRODUCT_ID = "product_id"
        private const val REQUEST_PHOTO = 1

        @JvmStatic
        fun buildIntent(context: Context, isTangShi: Boolean, productId: String?): Intent {
            return Intent(context, GoodsDetailActivity::class.java)
                    .putExtra(EXTRA_IS_TANG_SHI, isTangShi).putExtra(EXTRA_PRODUCT_ID, productId)
        }
    }
}
