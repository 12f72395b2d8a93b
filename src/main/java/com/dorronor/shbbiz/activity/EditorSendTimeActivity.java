/*
 * Lets the user set or change one time slot in a list passed in by the caller, then saves the
 * whole list to the server. initData reads the mode ("add" or "repair") and the list from the
 * intent. It also prepares one hours-and-minutes TimePickerView that both fields share, and the
 * show field tells the picker's listener which field a pick fills. The save button checks both
 * times, builds a comma-separated string from the edited list and posts it through requestUpdate.
 * On success, requestUpdate returns the server's list under the same "pei_times" key and closes
 * the screen.
 */
package com.dorronor.shbbiz.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.PeiTime;
import com.dorronor.shbbiz.utils.ProgressDialogUtil;
import com.dorronor.shbbiz.utils.ToastUtil;
import com.dorronor.shbbiz.utils.Utils;
import com.xiaodd.waimaibiz.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EditorSendTimeActivity extends BaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(com.dorronor.shbbiz.R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(com.dorronor.shbbiz.R.id.tv_end_time)
    TextView tvEndTime;
    /**
     * Set to "start" or "end" by the row that opened the picker. Until one is set, a pick changes
     * nothing.
     */
    private String show;
    private String start_time;
    private String end_time;
    /**
     * Holds the caller's list as read from the intent. Saving copies it into temps and does not
     * edit it.
     */
    private List<PeiTime> peiTimes = new ArrayList<>();
    private TimePickerView pvTime;
    String from;
    /**
     * Index of the slot being edited in "repair" mode, and -1 otherwise.
     */
    private int position = -1;
    /**
     * A scratch list that is rebuilt on every save.
     */
    private List<PeiTime> temps = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dorronor.shbbiz.R.layout.activity_editor_send_time);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        titleName.setText(com.dorronor.shbbiz.R.string.编辑配送时间);
        Intent intent = getIntent();
        from = intent.getStringExtra("type");
        peiTimes = (List<PeiTime>) intent.getSerializableExtra("pei_times");
        // In "repair" mode, position must be a valid index into the received list. That slot's
        // times preload both fields, so saving without changes keeps the same values.
        if ("repair".equals(from)) {
            position = intent.getIntExtra("position", -1);
            PeiTime p = peiTimes.get(position);
            if (p != null) {
                start_time = p.stime;
                end_time = p.ltime;
                tvStartTime.setText(p.stime);
                tvEndTime.setText(p.ltime);
            }
        }
        pvTime = new TimePickerView(this, TimePickerView.Type.HOURS_MINS);
        // The picker opens at the current time, not at the slot being edited.
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                if ("start".equals(show)) {
                    start_time = Utils.getTime(date);
                    tvStartTime.setText(start_time);
                } else if ("end".equals(show)) {
                    end_time = Utils.getTime(date);
                    tvEndTime.setText(end_time);
                }
            }
        });
    }

    @OnClick({R.id.title_back, com.dorronor.shbbiz.R.id.bt_keep, com.dorronor.shbbiz.R.id.ll_start_time, com.dorronor.shbbiz.R.id.ll_end_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case com.dorronor.shbbiz.R.id.bt_keep:
                // Both times must be non-empty. In "add" mode they stay empty until the user picks
                // them.
                if (TextUtils.isEmpty(start_time)) {
                    ToastUtil.show(this, getString(com.dorronor.shbbiz.R.string.开始时间不能为空));
                    return;
                }
                if (TextUtils.isEmpty(end_time)) {
                    ToastUtil.show(this, getString(com.dorronor.shbbiz.R.string.结束时间不能为空));
                    return;
                }
                // Cleared first so that saving again after a failed request does not append the
                // list a second time.
                temps.clear();
                PeiTime p = new PeiTime();
                p.stime = start_time;
                p.ltime = end_time;
                if ("add".equals(from)) {
                    temps.addAll(peiTimes);
                    // A new slot goes to the front of the list.
                    temps.add(0, p);
                } else if ("repair".equals(from)) {
                    temps.addAll(peiTimes);
                    // Removing and reinserting at the same index replaces the slot without moving
                    // the others.
                    temps.remove(position);
                    temps.add(position, p);
                }
                String str = "";
                // Each slot adds ",start-end" to str. For slots 08:00/11:00 and 14:00/20:00, str
                // becomes ",08:00-11:00,14:00-20:00", and substring(1) then drops the leading
                // comma.
                for (int i = 0; i < temps.size(); i++) {
                    PeiTime pt = temps.get(i);
                    str = str + "," + pt.stime + "-" + pt.ltime;
                }
                requestUpdate("biz/waimai/update/yytime", str.substring(1));
                break;
            case com.dorronor.shbbiz.R.id.ll_start_time:
                show = "start";
                pvTime.show();
                break;
            case com.dorronor.shbbiz.R.id.ll_end_time:
                show = "end";
                pvTime.show();
                break;
        }
    }

    //更新配送时间
    public void requestUpdate(String url, String str) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("yy_peitime", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String httpStr = jsonObject.toString();
        Log.e("yy_peitime", "str: " + httpStr);
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest(url, httpStr, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse result) {
                ProgressDialogUtil.dismiss();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                List<PeiTime> peiTimes = new ArrayList<>();
                // Falls back to an empty list so the caller always receives a non-null "pei_times"
                // extra.
                if (result.yy_peitime != null) {
                    peiTimes = result.yy_peitime;
                }
                bundle.putSerializable("pei_times", (Serializable) peiTimes);
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
                ToastUtil.show(EditorSendTimeActivity.this, com.dorronor.shbbiz.R.string.保存成功);
            }

            @Override
            public void onFailure(int code, String message) {
                // Only the dialog closes, and the screen keeps its times so the user can save
                // again.
                ProgressDialogUtil.dismiss();
            }

            @Override
            public void goLogin() {
                Utils.goLogin(EditorSendTimeActivity.this);
            }
        });
    }
}
