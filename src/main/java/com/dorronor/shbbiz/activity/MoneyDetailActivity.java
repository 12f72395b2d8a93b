/*
 * Lists the shop's money log page by page from the "biz/shop/money/log" endpoint, shows the
 * balance returned with each page, and opens MoneyListDetailsActivity for a tapped entry. The
 * refresh listener and requestData share pageNum: pull-to-refresh resets it to 1, load-more
 * increments it, and a failed request rolls it back. Page 1 replaces the adapter's data, while
 * later pages are appended. initData ends by starting a refresh to fetch the first page.
 */
package com.dorronor.shbbiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Item;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.adapter.MoneyDetailsAdapter;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MoneyDetailActivity extends BaseActivity{
    @BindView(com.xiaodd.waimaibiz.R.id.title_name)
    TextView titleName;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.lv_message)
    ListView lvMessage;
    public MoneyDetailsAdapter adapter;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout refreshLayout;
    /**
     * Holds the page most recently requested. It starts at 1 and changes only in the refresh
     * listener and the failure rollback.
     */
    int pageNum = 1;
    private List<Item> datas= new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_detail);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        titleName.setText(R.string.资金明细);
        adapter = new MoneyDetailsAdapter(this);
        lvMessage.setAdapter(adapter);
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Indexes the adapter's list rather than datas, because datas is replaced by each
                // response and holds only the latest page.
                Item item = adapter.getDatas().get(position);
                Intent intent = new Intent(MoneyDetailActivity.this,MoneyListDetailsActivity.class);
                intent.putExtra("log_id",item.log_id);
                startActivity(intent);
            }
        });
        //设置刷新头部
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.mipmap.arrow);
        headerView.setTextColor(0xff745D5C);
        refreshLayout.setHeaderView(headerView);
        //底部样式
        LoadingView loadingView = new LoadingView(this);
        refreshLayout.setBottomView(loadingView);
        //刷新事件
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                pageNum = 1;
                requestData("biz/shop/money/log", pageNum);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                pageNum++;
                requestData("biz/shop/money/log", pageNum);
            }
        });
        // With auto load-more on, reaching the end of the list can call onLoadMore without a pull,
        // and that call is what advances pageNum.
        refreshLayout.setAutoLoadMore(true);
        refreshLayout.startRefresh();
    }
    public void requestData(String url, final int page) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequestUtil.httpRequest(url, jsonObject.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse rsp) {
                // Both finish calls run whatever started the request, because the callback cannot
                // tell whether it came from a refresh or a load-more.
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                datas=rsp.data.items;
                tvAmount.setText(rsp.data.money);

                // page is the value captured when the request was sent, not the current pageNum,
                // so a page-1 reply always replaces the list even if it arrives late.
                if (page == 1) {
                    adapter.setDatas(datas);
                    adapter.notifyDataSetChanged();
                }else{
                    adapter.appendDatas(datas);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                // The next load-more asks for the failed page again.
                if (page == pageNum) {
                    pageNum--;
                }
            }
        });
    }

    @OnClick(com.xiaodd.waimaibiz.R.id.title_back)
    public void onClick(View view) {
        if (view.getId() == com.xiaodd.waimaibiz.R.id.title_back) {
            finish();
        }
    }
}
