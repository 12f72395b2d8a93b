/*
 * Menu screen for product management: it sets the title, then on each click either closes itself
 * or opens the product list screen or the category screen. Clicks reach onClick through the
 * generated binder.
 */
package com.dorronor.shbbiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xiaodd.waimaibiz.R;

public class ProductManagerActivity extends BaseActivity {


    @BindView(R.id.title_name)
    TextView titleName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dorronor.shbbiz.R.layout.activity_product_manager);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        titleName.setText(com.dorronor.shbbiz.R.string.商品管理);
    }

    @OnClick({R.id.title_back, com.dorronor.shbbiz.R.id.ll_product_manager, com.dorronor.shbbiz.R.id.ll_product_category_manager})
    public void onClick(View view) {
        // A fresh Intent per click, filled in only by the two navigation branches; the back branch
        // just finishes.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case com.dorronor.shbbiz.R.id.ll_product_manager:

                // Opens with startActivity, not for a result, so this screen does nothing when the
                // opened screen returns.
                intent.setClass(this, OutDeliverProductManagerActivity.class);
                startActivity(intent);

                break;
            case com.dorronor.shbbiz.R.id.ll_product_category_manager:

                intent.setClass(this, ProductCategoryManagerActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
