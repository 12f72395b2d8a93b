/*
 * Reads an order code from the camera scanner or from a separate input screen and opens the
 * matching order's details. The ZXingView runs its camera between onStart and onStop and reports
 * each decoded code to onScanQRCodeSuccess, which vibrates and posts the code to the server. If
 * the reply carries a redirect_url, that page opens in a web view; otherwise the reply's Data
 * object goes to WaimaiResumeActivity. A code entered on VerificationCodeActivity comes back
 * through onActivityResult as a Data extra and goes straight to WaimaiResumeActivity. Each path
 * that opens the next screen also finishes this one.
 */
package com.dorronor.shbbiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Data;
import com.dorronor.shbbiz.utils.ProgressDialogUtil;
import com.xiaodd.waimaibiz.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 外卖核销
 */
public class ScanOrderActivity extends BaseActivity implements QRCodeView.Delegate {


    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(com.dorronor.shbbiz.R.id.zxingview)
    ZXingView zxingview;

    /**
     * Tags the VerificationCodeActivity launch so onActivityResult can recognise its result.
     */
    private static final int REQUEST_CODE_GET_INPUT_CODE = 0x12;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dorronor.shbbiz.R.layout.layout_scan_ticket);
        ButterKnife.bind(this);
        initData();
    }


    private void initData() {
        titleName.setText("扫一扫");
        // Registers this activity as the receiver of scan results and camera errors.
        zxingview.setDelegate(this);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The camera reopens on every start, so returning from another activity resumes scanning;
        // onStop releases it while the screen is hidden.
        zxingview.startCamera();
        zxingview.startSpot();
        zxingview.showScanRect();

    }

    @Override
    protected void onStop() {
        super.onStop();
        zxingview.stopCamera();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the scanner view's own resources once the activity is gone.
        zxingview.onDestroy();
    }


    @Override
    public void onScanQRCodeSuccess(String result) {
        // Spotting restarts only when the lookup for this code fails, so one code sends one
        // request.
        vibrate();
        requestCodeGet("biz/quan/get", result);
    }


    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
        // A 200 millisecond vibration signals that a code was read.
        vibrator.vibrate(200);
    }


    @OnClick({R.id.title_back, com.dorronor.shbbiz.R.id.tv_input})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case com.dorronor.shbbiz.R.id.tv_input:
                Intent intent = new Intent(this, VerificationCodeActivity.class);
                startActivityForResult(intent, REQUEST_CODE_GET_INPUT_CODE);
                break;

            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled input screen leaves the scanner running, as does a result for any other
        // request code.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_GET_INPUT_CODE) {
            Data result = (Data) data.getSerializableExtra("result");
            // A missing result extra also keeps the user on the scanner.
            if (result == null) {
                return;
            }
            Intent intent = new Intent(this, WaimaiResumeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", result);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        }
    }


    /**
     * Wraps the code as {"code": code}, shows a progress dialog and hands the request to
     * HttpRequestUtil; both callbacks dismiss the dialog.
     */
    public void requestCodeGet(final String url, final String code) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = jo.toString();
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest(url, json, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                Data data = response.data;
                //如果返回中有redirect_url字段，那么跳到url的h5
                if (!TextUtils.isEmpty(data.redirect_url)) {
                    Intent intent = new Intent(ScanOrderActivity.this, IdentifyWebViewActivity.class);
                    intent.putExtra("url", data.redirect_url);
                    // FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing
                    // IdentifyWebViewActivity in the task instead of stacking another copy on top.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    // Without a redirect_url, the whole Data object is passed on under the key
                    // "data", the same key onActivityResult uses for manually entered codes.
                    Intent intent = new Intent(ScanOrderActivity.this, WaimaiResumeActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", data);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                // On failure the scanner stays open and spots again.
                ProgressDialogUtil.dismiss();
                zxingview.startSpot();
            }


        });
    }

}
