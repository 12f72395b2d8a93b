/*
 * Screen where the user enters a code and submits it for checking, with back, right-hand text and
 * confirm controls. Confirm reads the entered code and rejects it unless it is exactly 15
 * characters long. Otherwise the code is posted as JSON to "biz/quan/get" while a progress dialog
 * is shown. A response whose error is "0" returns its data to the caller under the "result" extra
 * with RESULT_OK and closes the screen; any other response shows its message. Back and the
 * right-hand text close the screen without setting a result.
 */
package com.dorronor.shbbiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Data;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.utils.ProgressDialogUtil;
import com.dorronor.shbbiz.widget.VerifyCodeView;

import org.json.JSONException;
import org.json.JSONObject;

public class VerificationCodeActivity extends BaseActivity {

    /**
     * Intent extra key under which the caller finds the response Data.
     */
    public static final String RESULT_PARAM_RESULT = "result";

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.vc_code)
    VerifyCodeView vcCode;
    @BindView(R.id.bt_confirm)
    Button btConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_code);
        // Binding must come after setContentView, because views are looked up in the inflated
        // layout, and before initView, which uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    protected void initView() {
        ibBack.setImageResource(R.mipmap.nav_btn_close_white);
        tvTitle.setText(R.string.券码核销);
        tvRightText.setTextColor(ContextCompat.getColor(this, R.color.color_00C1DE));
        tvRightText.setText(R.string.扫码);
    }

    private void verifyCode(String code) {
        JSONObject object = new JSONObject();
        // A JSONException here is only logged, and the request is still sent with whatever the
        // object holds.
        try {
            object.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = object.toString();

        // Both callbacks dismiss the dialog, so it closes however the request ends.
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest("biz/quan/get", json, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse resp) {
                ProgressDialogUtil.dismiss();

                // Only error "0" counts as success; putting the literal first means a null error
                // field goes to the toast branch instead of throwing.
                if ("0".equals(resp.error)) {
                    Data data = resp.data;
                    Intent intent = new Intent();
                    // Data is passed through putExtra, so the caller reads it back with the
                    // matching typed getter.
                    intent.putExtra(RESULT_PARAM_RESULT, data);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Toast.makeText(VerificationCodeActivity.this, resp.message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                // On failure the dialog closes and nothing else happens, so the user stays on this
                // screen and can press confirm again.
                ProgressDialogUtil.dismiss();

            }
        });
    }

    @OnClick({R.id.ib_back, R.id.tv_right_text, R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_right_text:
                finish();
                break;
            case R.id.bt_confirm:
                String vCode = vcCode.getResult();
                // For example, a 14-character entry shows the incomplete-input toast and sends
                // nothing; only a result of exactly 15 characters reaches verifyCode.
                if (TextUtils.isEmpty(vCode) || vCode.length() != 15) {
                    Toast.makeText(this, R.string.请填写完整, Toast.LENGTH_SHORT).show();
                } else {
                    verifyCode(vCode);
                }
                break;
            default:
                break;
        }
    }
}
