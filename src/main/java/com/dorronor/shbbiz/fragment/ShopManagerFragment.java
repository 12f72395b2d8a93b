/*
 * Shows the shop's daily turnover and order count plus a grid of shortcut images. It loads shop
 * info from "biz/shop/shop/info" when the host activity is created, and again each time the
 * fragment is shown after being hidden. A successful response fills the two text views and toggles
 * the dine-in group. It also stores the dine-in intro link in memory and hands the business id and
 * two URLs to Api.appInfo. Taps on the shortcuts open either a native activity or a web view,
 * depending on the tapped id.
 */
package com.dorronor.shbbiz.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Data;
import com.common.bleutils.ValueStoreUtil;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.activity.BusinessHoursSettingActivity;
import com.dorronor.shbbiz.activity.EvalueManagerActivity;
import com.dorronor.shbbiz.activity.GoodsManagerActivity;
import com.dorronor.shbbiz.activity.HistoryOrderActivity;
import com.dorronor.shbbiz.activity.IdentifyWebViewActivity;
import com.dorronor.shbbiz.activity.ShopSettingActivity;
import com.dorronor.shbbiz.model.Api;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import org.json.JSONObject;

public class ShopManagerFragment extends BaseFragment {
    @BindView(R.id.tv_turnover)
    TextView tvTurnover;
    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.iv_waimai)
    ImageView ivWaimai;
    @BindView(R.id.iv_tangshi)
    ImageView ivTangshi;
    @BindView(R.id.iv_time)
    ImageView ivTime;
    @BindView(R.id.iv_activity)
    ImageView ivActivity;
    @BindView(R.id.iv_evaluation)
    ImageView ivEvaluation;
    @BindView(R.id.iv_delivery)
    ImageView ivDelivery;
    @BindView(R.id.iv_duizhang)
    ImageView ivDuizhang;
    @BindView(R.id.iv_history)
    ImageView ivHistory;
    @BindView(R.id.iv_shop_setting)
    ImageView ivShopSetting;
    @BindView(R.id.group_tang_shi)
    Group groupTangShi;
    /**
     * Last successful response; it stays null until the first success and is replaced on every
     * later one.
     */
    private com.biz.httputils.mode.Data data;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the returned root is attached to the container by the
        // fragment framework.
        View view = inflater.inflate(R.layout.fragment_new_shop_manager_layout,null);
        // Binding must come before any use of srlRefresh below, because all annotated fields are
        // null until this call.
        ButterKnife.bind(this,view);
        srlRefresh.setRefreshHeader(new ClassicsHeader(getContext()));
        srlRefresh.setEnableLoadMore(false);
        // With both gestures disabled, pulling does nothing; the listener is still registered with
        // the same request the lifecycle methods send.
        srlRefresh.setEnableRefresh(false);
        srlRefresh.setOnRefreshListener(refreshLayout -> request("biz/shop/shop/info"));
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Initial load; it runs after onCreateView, so the bound views exist when the callback
        // touches them.
        request("biz/shop/shop/info");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The null check skips the request when the view has not been bound yet; otherwise
        // becoming visible again reloads the figures.
        if(!hidden&&srlRefresh!=null){
            request("biz/shop/shop/info");
        }
    }

    /**
     * The api argument is the request path, and the body is always an empty JSON object, so the
     * string sent is "{}".
     */
    public void request(String api){
        JSONObject jsonObject = new JSONObject();
        HttpRequestUtil.httpRequest(api, jsonObject.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                // The response is stored first, and the lines below read it back through the data
                // field.
                ShopManagerFragment.this.data = response.data;
                srlRefresh.finishRefresh();
                tvOrderCount.setText(data.today_order);
                tvTurnover.setText(data.today_amount);
                // A plain string comparison: "1" shows the dine-in group, while "0", any other
                // text or null hides it with GONE, which also removes its space.
                boolean hasTangshi = "1".equals(data.have_dinein);
                groupTangShi.setVisibility(hasTangshi?View.VISIBLE:View.GONE);
                // Kept in memory under this key and overwritten on every successful load.
                ValueStoreUtil.getInstance().putValueInMemory("tangShiInstructionLink",data.dine_intro_link);
                Api.appInfo(data.bussiness_id, data.xy_url, data.ser_url);
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                // A failure only stops the refresh indicator; the views and the data field keep
                // whatever the last success set.
                srlRefresh.finishRefresh();
            }
        });
    }

    @OnClick({R.id.iv_delivery, R.id.iv_duizhang, R.id.iv_activity, R.id.iv_waimai, R.id.iv_tangshi, R.id.iv_time, R.id.iv_evaluation, R.id.iv_history, R.id.iv_shop_setting})
    public void onViewClicked(View view) {
        // The web-view intent is built for every click but started only when a case added a "url"
        // that appInfo has already set.
        // The other cases start their own activity, and this intent is dropped.
        Intent intent = new Intent(getContext(),IdentifyWebViewActivity.class);
        switch (view.getId()){
            case R.id.iv_activity:
                intent.putExtra("url", Api.ACTIVITYCENTER);
                break;
            case R.id.iv_delivery:
                intent.putExtra("url",Api.DISTRIBUTIONCOOPERATION);
                break;
            case R.id.iv_duizhang:
                intent.putExtra("url",Api.RECONCILIATION);
                break;
            case R.id.iv_evaluation:
                startActivity(new Intent(getContext(),EvalueManagerActivity.class));
                break;
            case R.id.iv_history:
                startActivity(new Intent(getContext(),HistoryOrderActivity.class));
                break;
            case R.id.iv_shop_setting:
                startActivity(new Intent(getContext(),ShopSettingActivity.class));
                break;
            case R.id.iv_tangshi:
                // The same goods screen serves both shortcuts; the boolean is true for iv_tangshi
                // and false for iv_waimai.
                startActivity(GoodsManagerActivity.buildIntent(getContext(),true));
                break;
            case R.id.iv_time:
                startActivity(new Intent(getContext(),BusinessHoursSettingActivity.class));
                break;
            case R.id.iv_waimai:
                startActivity(GoodsManagerActivity.buildIntent(getContext(),false));
                break;
        }
        // getStringExtra returns null both when no case added "url" and when the value put was
        // null. For example, tapping iv_history starts only HistoryOrderActivity and skips this
        // branch.
        if(intent.getStringExtra("url")!=null){
            startActivity(intent);
        }
    }
}
