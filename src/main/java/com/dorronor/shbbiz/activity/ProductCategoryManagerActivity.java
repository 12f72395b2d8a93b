/*
 * Shows the merchant's product categories and lets the user add, edit or batch-delete them. The
 * list is fetched from "biz/waimai/product/cate/all" into a ProductCategoryManagerAdapter. The
 * right title label toggles between a normal mode (add button shown) and a batch mode (row
 * checkboxes plus a bottom bar with select-all and delete), and the current mode is read back from
 * that label's text. Deletion sends the selected ids to "biz/waimai/product/cate/delete" and then
 * reloads. A RESULT_OK from the add/modify screen also triggers a reload.
 */
package com.dorronor.shbbiz.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallbackWithGenericity;
import com.biz.httputils.mode.BaseDataModel;
import com.biz.httputils.mode.BaseResponse;
import com.biz.httputils.mode.ClassifyModel;
import com.biz.httputils.mode.Item;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.adapter.ProductCategoryManagerAdapter;
import com.dorronor.shbbiz.dialog.ManageDialog;
import com.dorronor.shbbiz.dialog.TipDialog;
import com.dorronor.shbbiz.utils.ProgressDialogUtil;
import com.dorronor.shbbiz.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductCategoryManagerActivity extends BaseActivity {


    public static final String TAG = ProductCategoryManagerActivity.class.getSimpleName();
    /**
     * Both the add launch and the modify launch use this code, so onActivityResult reloads after
     * either one.
     */
    private static final int REQUEST_CODE_ADD_OR_MODITY_CLASSIFY = 291;

    /**
     * Checked in onActivityResult, where a reload also requires the "repair" extra.
     */
    public static int REQUEST_SUB_CATE_CODE = 180;

    @BindView(com.xiaodd.waimaibiz.R.id.title_back)
    ImageView titleBack;
    @BindView(com.xiaodd.waimaibiz.R.id.title_name)
    TextView titleName;
    @BindView(R.id.iv_select_bg)
    ImageView ivSelectBg;
    @BindView(R.id.ll_all_select)
    LinearLayout llAllSelect;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.lv_message)
    ListView lvMessage;
    @BindView(com.xiaodd.waimaibiz.R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.fm_add)
    FrameLayout fmAdd;
    private ProductCategoryManagerAdapter adapter;

    private List<Item> items = new ArrayList<>();
    private TipDialog tipDialog;
    private ManageDialog addProudctDialog;
    private boolean isEditorShow = true;
    boolean isAllselected = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_category_manager);
        // Binding must happen before initData, because initData dereferences the bound views
        // immediately.
        ButterKnife.bind(this);
        initData();
    }


    private void initData() {
        titleName.setText(R.string.商品分类管理);

        adapter = new ProductCategoryManagerAdapter(this);
        lvMessage.setAdapter(adapter);
        // Row edit callback; editClassify uses only the ClassifyModel and ignores the name and id
        // arguments.
        adapter.setChangeListener((name, cateId, cate) -> {
            editClassify(name, cateId, cate);
        });

        // Keeps the select-all checkbox image in step whenever the adapter reports a change in its
        // all-selected state.
        adapter.setOnSelectAllChangedListener(selectAll -> {
            changeSelectAllBtnState(selectAll);
        });
        // Flips the adapter's current state, e.g. when all rows are selected, selecedAll is true,
        // so every row is deselected and the image switches to checkbox_off_bg.
        llAllSelect.setOnClickListener(view -> {
            boolean selecedAll = adapter.isSelecedAll();
            adapter.allSelecteOrNot(!selecedAll);
            changeSelectAllBtnState(!selecedAll);
        });

        rightTv.setVisibility(View.VISIBLE);
        // Converts 8dp to pixels for the current density, e.g. a density of 2.0 gives 16px of
        // padding.
        rightTv.setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics()));
        rightTv.setTextColor(Color.parseColor("#14C0CC"));
        // Starting with the batch-management label puts the screen in normal mode, since
        // changViewsSteteOnRightClick branches on this exact text.
        changeRightTextVeiwState(getString(R.string.批量管理));
        requestData(true);
    }

    /**
     * The icon is picked from the text: the batch-management label gets btn_piliang, and any other
     * text gets btn_close_blue.
     */
    private void changeRightTextVeiwState(String text) {
        // The icon is a 14dp square, e.g. 42px on each side at density 3.0.
        int drawableSize = ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                getResources().getDisplayMetrics()));
        Rect dRect = new Rect(0, 0, drawableSize, drawableSize);
        Drawable drawable = getString(R.string.批量管理).equals(text) ?
                getResources().getDrawable(R.mipmap.btn_piliang) : getResources().getDrawable(R.mipmap.btn_close_blue);
        // setCompoundDrawables draws using the drawable's existing bounds, so without this call
        // the icon would have no size.
        drawable.setBounds(dRect);
        rightTv.setText(text);
        rightTv.setCompoundDrawables(drawable, null, null, null);

    }

    private void changeSelectAllBtnState(boolean selecteAll) {
        if (selecteAll) ivSelectBg.setImageResource(R.mipmap.checkbox_on_bg);
        else ivSelectBg.setImageResource(R.mipmap.checkbox_off_bg);
    }


    /**
     * 打开修改分类页面
     */
    private void editClassify(String cateName, int cateID, ClassifyModel cate) {
        // A row with no model has nothing to edit, so the method returns without opening anything.
        if (cate == null) return;
        startActivityForResult(AddOrModifyClassify.getModifyIntent(ProductCategoryManagerActivity.this
                , cate), REQUEST_CODE_ADD_OR_MODITY_CLASSIFY);
    }


    /**
     * 请求全部商品分类
     */
    public void requestData(boolean isShow) {
        // The request body is an empty JSON object, "{}".
        String json = new JSONObject().toString();
        // isShow only decides whether the progress dialog opens; both callbacks dismiss it either
        // way.
        if (isShow) ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequestWithGenericity("biz/waimai/product/cate/all",
                json, new HttpRequestCallbackWithGenericity<BaseResponse<BaseDataModel<ClassifyModel>>>() {
                    @Override
                    public void onSuccess(BaseResponse<BaseDataModel<ClassifyModel>> response) {
                        ProgressDialogUtil.dismiss();

                        super.onSuccess(response);
                        List<ClassifyModel> list = response.getData().getItems();
                        // A null or empty list returns early, leaving the adapter's current rows
                        // untouched.
                        if (list == null || list.size() == 0) return;

                        adapter.setDatas(list);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        Log.e(TAG, "onFailure: " + msg);
                        ProgressDialogUtil.dismiss();
                    }
                });
    }

    /**
     * One handler serves all four bound ids and dispatches on the id of the clicked view.
     */
    @OnClick({com.xiaodd.waimaibiz.R.id.title_back, R.id.tv_delete, com.xiaodd.waimaibiz.R.id.right_tv, R.id.fm_add})
    public void onClick(View view) {

        switch (view.getId()) {
            case com.xiaodd.waimaibiz.R.id.title_back:
                finish();
                break;
            case R.id.tv_delete:
                deleteSelectedItems();
                break;
            case com.xiaodd.waimaibiz.R.id.right_tv:
                changViewsSteteOnRightClick();
                break;
            case R.id.fm_add:
                // Opens the add screen with the shared request code, so a RESULT_OK return reloads
                // the list.
                startActivityForResult(AddOrModifyClassify.getAddNewIntent(ProductCategoryManagerActivity.this),
                        REQUEST_CODE_ADD_OR_MODITY_CLASSIFY);

                break;
        }
    }

    /**
     * 删除选中的商品分类
     */

    private void deleteSelectedItems() {
        List<ClassifyModel> classifyModels = adapter.getSelectedItem();
        // Empty selection shows a toast and sends no request.
        if (classifyModels.size() == 0) {
            Toast.makeText(ProductCategoryManagerActivity.this, R.string.你还没有选中, Toast.LENGTH_SHORT).show();
            return;
        }
        // Joins the selected ids with commas and no trailing separator, e.g. ids 3, 7 and 12
        // become "3,7,12".
        StringBuilder str = new StringBuilder("");
        for (int i = 0; i < classifyModels.size(); i++) {
            str.append(classifyModels.get(i).getCate_id());
            if (i != classifyModels.size() - 1) {
                str.append(",");
            }
        }
        requestdelete(str.toString(), classifyModels);
    }


    /**
     * 右上角按钮点击时候，更新UI
     */
    private void changViewsSteteOnRightClick() {

        // The label text is the only record of the mode; an empty label is treated as an error
        // state.
        String text = rightTv.getText().toString();
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(ProductCategoryManagerActivity.this, R.string.程序出错啦
                    , Toast.LENGTH_SHORT).show();
            return;
        }
        // Entering batch mode shows the bottom bar, hides the add button, switches the label to
        // the cancel text and turns on row checkboxes. The else branch undoes each of these.
        if (getString(R.string.批量管理).equals(text)) {
            llBottom.setVisibility(View.VISIBLE);
            fmAdd.setVisibility(View.GONE);
            changeRightTextVeiwState(getString(R.string.取消));
            adapter.setCheckboxStatus(true);
        } else {
            llBottom.setVisibility(View.GONE);
            fmAdd.setVisibility(View.VISIBLE);
            changeRightTextVeiwState(getString(R.string.批量管理));
            adapter.setCheckboxStatus(false);
        }
    }

    /**
     * 删除商品分类
     */
    public void requestdelete(String cateIds, List<ClassifyModel> classifyModels) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The whole comma-separated id string goes in as one value under cate_id.
            jsonObject.put("cate_id", cateIds);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = jsonObject.toString();
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequestWithGenericity("biz/waimai/product/cate/delete",
                json, new HttpRequestCallbackWithGenericity<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        ProgressDialogUtil.dismiss();
                        ToastUtil.show(ProductCategoryManagerActivity.this, getString(R.string.删除成功));
                        lvMessage.clearChoices();
                        // Toggles from the current label, so when the label is the cancel text
                        // (batch mode) this returns the screen to normal mode and hides the
                        // checkboxes.
                        changViewsSteteOnRightClick();
                        // The deleted rows are removed locally first, and then the full list is
                        // fetched again.
                        adapter.deleteSelectedItem(classifyModels);
                        requestData(true);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Failure only closes the dialog, so the mode and the selection stay as
                        // they were.
                        ProgressDialogUtil.dismiss();
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only on RESULT_OK with a non-null intent whose "repair" extra is true; if the
        // extra is missing, it counts as false.
        if (requestCode == REQUEST_SUB_CATE_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                if (data.getBooleanExtra("repair", false)) {
                    requestData(true);
                }
            }
        }
        // A canceled add or edit leaves the list as it is.
        if (requestCode == REQUEST_CODE_ADD_OR_MODITY_CLASSIFY && resultCode == RESULT_OK) {
            requestData(true);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
