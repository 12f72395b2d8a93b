/*
 * Shows one money log entry chosen on the previous screen. initData reads the "log_id" extra and
 * posts it to "biz/shop/money/log_detail", and requestData moves the multi-state view from loading
 * to either content or failure. On success it fills in the amount, an income or expense label, the
 * formatted time and the note. When the failure view is inflated, its button is wired to repeat
 * the same request with the same log_id.
 */
package com.dorronor.shbbiz.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Logs;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.utils.Utils;

import me.xdj.view.MultiStateView;
import me.xdj.view.SimpleMultiStateView;

import org.json.JSONException;
import org.json.JSONObject;

public class MoneyListDetailsActivity extends BaseActivity {
    @BindView(com.xiaodd.waimaibiz.R.id.title_name)
    TextView titleName;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_notes)
    TextView tvNotes;
    @BindView(R.id.multi_state_view)
    SimpleMultiStateView multiStateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_list_detail);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        titleName.setText(R.string.资金明细);
        // Declared final so that the first request and the retry listener below both send the same
        // id for the life of the screen.
        final String log_id = getIntent().getStringExtra("log_id");
        requestData("biz/shop/money/log_detail", log_id);
        multiStateView.setOnInflateListener(new MultiStateView.OnInflateListener() {
            @Override
            public void onInflate(int stateId, View view) {
                // error state: retry button reloads the detail
                if (stateId==MultiStateView.STATE_FAIL){
                    // The listener is attached on inflate rather than in advance because the
                    // failure view's button exists only once that state has been shown.
                    view.findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            requestData("biz/shop/money/log_detail", log_id);
                        }
                    });
                }
            }
        });
    }
    public void requestData(String url, String log_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("log_id", log_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String body = jsonObject.toString();

        // loading state
        multiStateView.setViewState(MultiStateView.STATE_LOADING);
        HttpRequestUtil.httpRequest(url, body, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse rsp) {
                // content state
                multiStateView.setViewState(MultiStateView.STATE_CONTENT);
                Logs log = rsp.data.log;
                tvAmount.setText(log.money);
                // The label depends only on the sign of the amount string: "12.50" reads as
                // income, while "0" and "-8.00" both read as expense.
                if (Double.parseDouble(log.money)>0){
                    tvType.setText(R.string.收入);
                }else{
                    tvType.setText(R.string.支出);
                }
                // The pattern stops at minutes, so the seconds of dateline are not shown.
                tvTime.setText(Utils.convertDate(log.dateline,"yyyy-MM-dd HH:mm"));
                tvNotes.setText(log.intro);

            }

            @Override
            public void onFailure(int code, String msg) {

                // error state
                multiStateView.setViewState(MultiStateView.STATE_FAIL);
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
