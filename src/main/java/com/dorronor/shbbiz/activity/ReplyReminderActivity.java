/*
 * Lets the user answer a customer's reminder about an order, with the order id arriving as an
 * intent extra. Picking one of the two radio buttons highlights it and fills the reply box with a
 * preset text, which the user may still edit. Tapping bt_keep trims the text and refuses an empty
 * reply with a toast. Otherwise it posts the order id and reply as JSON and closes the screen once
 * the server reports success.
 */
package com.dorronor.shbbiz.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.utils.ProgressDialogUtil;
import com.dorronor.shbbiz.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ReplyReminderActivity extends BaseActivity {


    @BindView(com.xiaodd.waimaibiz.R.id.title_back)
    ImageView titleBack;
    @BindView(com.xiaodd.waimaibiz.R.id.title_name)
    TextView titleName;
    @BindView(R.id.rb_one)
    RadioButton rbOne;
    @BindView(R.id.rb_two)
    RadioButton rbTwo;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.bt_keep)
    Button btKeep;
    @BindView(R.id.et_reply_content)
    EditText etReplyContent;
    private String order_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_reminder);
        // The layout must be set before binding, because ButterKnife looks the views up in it.
        // initData must run after binding because it uses titleName and radioGroup.
        ButterKnife.bind(this);
        initData();
    }


    private void initData() {
        // getStringExtra returns null when the extra is missing, and JSONObject.put with a null
        // value then leaves order_id out of the request body.
        order_id = getIntent().getStringExtra("order_id");
        titleName.setText(R.string.回复催单);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case swaps the orange and white backgrounds and text colours between the
                // two buttons and replaces the whole reply text, discarding anything typed. Any
                // other id, such as -1 when the group is cleared, changes nothing.
                switch (checkedId) {
                    case R.id.rb_one:
                        rbOne.setBackgroundResource(R.drawable.bg_orange_simiangle);
                        rbOne.setTextColor(ContextCompat.getColor(ReplyReminderActivity.this, R.color.white));
                        rbTwo.setBackgroundResource(R.drawable.bg_white_simiangle);
                        rbTwo.setTextColor(ContextCompat.getColor(ReplyReminderActivity.this, R.color.text_color));
                        etReplyContent.setText(R.string.你的外卖已送出请留意电话);
                        break;
                    case R.id.rb_two:
                        rbTwo.setBackgroundResource(R.drawable.bg_orange_simiangle);
                        rbTwo.setTextColor(ContextCompat.getColor(ReplyReminderActivity.this, R.color.white));
                        rbOne.setBackgroundResource(R.drawable.bg_white_simiangle);
                        rbOne.setTextColor(ContextCompat.getColor(ReplyReminderActivity.this, R.color.text_color));
                        etReplyContent.setText(R.string.不好意思马上送到);
                        break;
                }
            }
        });
    }


    /**
     * 催单回复
     */
    public void request(final String url, final String orderId, final String reply) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("order_id", orderId);
            jo.put("reply", reply);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = jo.toString();
        // Both callbacks below dismiss this dialog.
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest(url, json, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {

                // The success path shows a toast and finishes, returning to the previous screen.
                ProgressDialogUtil.dismiss();
                ToastUtil.show(ReplyReminderActivity.this, getString(R.string.催单回复成功));
                finish();
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                // Only the dialog goes away, so the screen stays open with the typed reply and the
                // user can tap save again.
                ProgressDialogUtil.dismiss();
            }


        });
    }

    @OnClick({com.xiaodd.waimaibiz.R.id.title_back, R.id.bt_keep})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.xiaodd.waimaibiz.R.id.title_back:
                finish();
                break;
            case R.id.bt_keep:
                // Trimming makes a reply of only spaces count as empty; for example, "   " becomes
                // "" and only the toast is shown.
                String reply = etReplyContent.getText().toString().trim();
                if (TextUtils.isEmpty(reply)) {
                    ToastUtil.show(ReplyReminderActivity.this, getString(R.string.回复内容不能为空));
                } else {
                    // order_id is the value read in initData and may be null.
                    request("biz/waimai/order/cui_reply", order_id, reply);
                }
                break;
        }
    }
}
