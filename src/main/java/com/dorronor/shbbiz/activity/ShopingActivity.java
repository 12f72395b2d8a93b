/*
 * Logs a user in to open a shop, using the phone passed in and a typed password. The phone comes
 * from the launching intent's "mobile" extra and is both shown and reused for the request. Tapping
 * login trims the password, warns if it is empty, and otherwise posts mobile and passwd to
 * "biz/account/login". A successful reply saves the Data and its token with Hawk, copies the token
 * into Api.TOKEN, opens MainActivity, shows a toast and finishes. The back button just finishes.
 */
package com.dorronor.shbbiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Data;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.model.Api;
import com.dorronor.shbbiz.utils.ProgressDialogUtil;
import com.dorronor.shbbiz.utils.ToastUtil;
import com.dorronor.shbbiz.widget.ClearEditText;
import com.orhanobut.hawk.Hawk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开店登录
 */
public class ShopingActivity extends BaseActivity {

    /**
     * title_name and title_back come from com.xiaodd.waimaibiz.R. The other ids come from
     * com.dorronor.shbbiz.R.
     */
    @BindView(com.xiaodd.waimaibiz.R.id.title_name)
    TextView titleName;
    @BindView(R.id.tv_login_phone)
    TextView tvLoginPhone;
    @BindView(R.id.et_login_user_pwd)
    ClearEditText etLoginUserPwd;

    /**
     * This is null when the launching intent has no "mobile" extra. With org.json, putting a null
     * value removes the key, so the body then has no mobile entry.
     */
    private String usePhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        titleName.setText("我要开店");

        usePhone = getIntent().getStringExtra("mobile");
        // When the extra is missing or empty, the label keeps whatever text the layout gives it.
        if (!TextUtils.isEmpty(usePhone))
            tvLoginPhone.setText(usePhone);
    }

    private void requestLogin(String url, String mobile, String passwd) {
        JSONObject json = new JSONObject();
        try {
            json.put("mobile", mobile);
            json.put("passwd", passwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String body = json.toString();
        // The dialog is dismissed in both callbacks, so it never outlives the request.
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest(url, body,
                new HttpRequestCallback() {
                    @Override
                    public void onSuccess(BizResponse bizResponse) {
                        ProgressDialogUtil.dismiss();
                        Data data = bizResponse.data;
                        // The whole Data is persisted under "user" and its token under "token".
                        // Api.TOKEN holds the same token in memory for the running process.
                        Hawk.put("user", data);
                        Hawk.put("token", data.token);
                        Api.TOKEN = data.token;
                        Intent intent = new Intent(ShopingActivity.this, MainActivity.class);
                        startActivity(intent);
                        ToastUtil.show(ShopingActivity.this, getString(R.string.登录成功));
                        // Finishing after starting MainActivity keeps the login screen out of the
                        // back stack.
                        ShopingActivity.this.finish();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // A failed login only closes the dialog and shows no message, leaving the
                        // typed password in place.
                        ProgressDialogUtil.dismiss();
                    }
                });
    }

    @OnClick({com.xiaodd.waimaibiz.R.id.title_back, R.id.bt_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                // Trimming makes an all-space entry count as empty. For example, "  " becomes ""
                // and shows the please-enter-password toast instead of sending a request.
                String pwd = etLoginUserPwd.getText().toString().trim();
                if (TextUtils.isEmpty(pwd))
                    ToastUtil.show(this, R.string.请输入密码);
                else
                    requestLogin("biz/account/login", usePhone, pwd);
                break;
            case com.xiaodd.waimaibiz.R.id.title_back:
                finish();
                break;
        }
    }
}
