/*
 * Shows completed and cancelled orders for one date, taken from the launching intent under "date".
 * onCreate binds the views, then initData builds two fragments that share the same date argument
 * bundle, puts them in a fragment adapter behind the view pager, and links the tab layout to the
 * pager. initData then posts the date to the order count endpoint, and on success the two tab
 * titles are rebuilt with the returned counts in parentheses and passed to the adapter. The titles
 * array is shared between initData and that callback, so its order must match the fragment list
 * order.
 */
package com.dorronor.shbbiz.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Data;
import com.google.android.material.tabs.TabLayout;
import com.dorronor.shbbiz.adapter.OrderListFragmentAdapter;
import com.dorronor.shbbiz.fragment.SearchCancelFragment;
import com.dorronor.shbbiz.fragment.SearchCompletedFragment;
import com.xiaodd.waimaibiz.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDateSearch extends BaseActivity {
    @BindView(R.id.tableLayout)
    TabLayout tableLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private List<Fragment> mFragmentList = new ArrayList<>();
    private OrderListFragmentAdapter mAdapter;
    CharSequence[] titles;
    @BindView(R.id.title_name)
    TextView titleName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dorronor.shbbiz.R.layout.activity_order_date);
        // bind must run before initData, which uses the bound titleName, viewPager and tableLayout
        // fields.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        String date = getIntent().getStringExtra("date");

        // Index 0 pairs with the completed fragment and index 1 with the cancelled fragment, and
        // request later overwrites these same two slots.
        titles = new CharSequence[]{
                getString(com.dorronor.shbbiz.R.string.已完成),
                getString(com.dorronor.shbbiz.R.string.已取消)
        };

        titleName.setText(date);
        Bundle bundle = new Bundle();
        bundle.putString("date",date);
        SearchCompletedFragment completedFragment = new SearchCompletedFragment();
        completedFragment.setArguments(bundle);

        SearchCancelFragment cancelFragment = new SearchCancelFragment();
        cancelFragment.setArguments(bundle);

        mFragmentList.add(completedFragment);
        mFragmentList.add(cancelFragment);

        mAdapter = new OrderListFragmentAdapter(getSupportFragmentManager(), titles, mFragmentList);

        viewPager.setAdapter(mAdapter);

        //与ViewPager加载联动
        tableLayout.setupWithViewPager(viewPager);
        // Fixed mode gives the two tabs equal shares of the width instead of letting the tab strip
        // scroll.
        tableLayout.setTabMode(TabLayout.MODE_FIXED);

        request("biz/waimai/order/total_count",date);

    }



    @OnClick(R.id.title_back)
    public void onClick(View v){
        switch (v.getId()){
            case R.id.title_back:
                finish();
                break;
        }
    }


    public void request(String url, String date) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("date", date);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequestUtil.httpRequest(url, jsonObject.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                Data data = bizResponse.data;
                // For example, a complete_count of 5 yields the first title string followed by
                // "(5)"; notifyDataSetChanged then makes the pager and its linked tabs show the
                // new titles.
                titles[0] = getString(com.dorronor.shbbiz.R.string.已完成) + "(" + data.complete_count + ")";
                titles[1] = getString(com.dorronor.shbbiz.R.string.已取消) + "(" + data.cancel_count + ")";
                mAdapter.setData(titles);
                mAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }
}
