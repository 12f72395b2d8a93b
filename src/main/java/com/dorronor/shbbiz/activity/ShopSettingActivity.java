/*
 * Shows the shop settings screen and keeps its status labels in step with the server. After the
 * layout is set and views are bound, the activity registers on the default EventBus. Every
 * onResume posts to "biz/shop/info/info", and a successful reply stores data, verify and info,
 * then marks each section done or not done. Taps open the matching detail screens, passing verify
 * or info where needed. A RefreshEvent carrying "shop_set" triggers the same fetch, and
 * registration is dropped in onDestroy.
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
import com.biz.httputils.mode.Verify;
import com.dorronor.shbbiz.model.RefreshEvent;
import com.dorronor.shbbiz.utils.ProgressDialogUtil;
import com.xiaodd.waimaibiz.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 描述：店铺设置
 */
public class ShopSettingActivity extends BaseActivity {
    /**
     * Only title_name and title_back come from com.xiaodd.waimaibiz.R. Every other id comes from
     * com.dorronor.shbbiz.R, so both resource classes must define these ids.
     */
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(com.dorronor.shbbiz.R.id.tv_identity_status)
    TextView tvIdentityStatus;
    @BindView(com.dorronor.shbbiz.R.id.tv_business_status)
    TextView tvBusinessStatus;
    @BindView(com.dorronor.shbbiz.R.id.tv_catering_status)
    TextView tvCateringStatus;
    @BindView(com.dorronor.shbbiz.R.id.tv_bank_status)
    TextView tvBankStatus;
    @BindView(com.dorronor.shbbiz.R.id.tv_album)
    TextView tvAlbum;
    @BindView(com.dorronor.shbbiz.R.id.tv_push)
    TextView tvPush;
    /**
     * Holds the last successful response and stays null until the first fetch succeeds. The push
     * row checks it before use.
     */
    private Data data;
    /**
     * Sent as a Serializable extra to the identity, business and catering screens. It is null if a
     * row is tapped before the first reply arrives.
     */
    private Verify verify;
    /**
     * This is overwritten on every successful fetch. Because onActivityResult runs before
     * onResume, text returned by the bulletin screen is replaced again by the server value once
     * the fetch that follows succeeds.
     */
    private String info;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // it.
        setContentView(com.dorronor.shbbiz.R.layout.activity_shop_setting);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // Registered once per onCreate and paired with unregister in onDestroy, so events reach
        // only a live activity.
        EventBus.getDefault().register(this);
        titleName.setText(com.dorronor.shbbiz.R.string.店铺设置);

    }
    
    @OnClick({
            com.dorronor.shbbiz.R.id.ll_verify_identity, com.dorronor.shbbiz.R.id.ll_business_license,
            com.dorronor.shbbiz.R.id.ll_catering_license, com.dorronor.shbbiz.R.id.ll_bank_setting,
            com.dorronor.shbbiz.R.id.ll_album, com.dorronor.shbbiz.R.id.ll_bulletin, com.dorronor.shbbiz.R.id.tv_push,
            R.id.title_back})
    public void onClick(View view) {
        // A fresh Intent and Bundle are made per tap. Only the three verify cases put the bundle
        // into the intent.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        switch (view.getId()){
            case com.dorronor.shbbiz.R.id.ll_verify_identity://身份认证
                intent.setClass(this,IdentityVerifyActivity.class);
                bundle.putSerializable("verify",verify);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case com.dorronor.shbbiz.R.id.ll_business_license://营业执照
                intent.setClass(this,BusinessLicenseActivity.class);
                bundle.putSerializable("verify",verify);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case com.dorronor.shbbiz.R.id.ll_catering_license://餐饮服务
                intent.setClass(this,CateringLicenseActivity.class);
                bundle.putSerializable("verify",verify);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case com.dorronor.shbbiz.R.id.ll_bank_setting://银行卡设置
                intent.setClass(this,SetBankActivity.class);
                startActivity(intent);
                break;
            case com.dorronor.shbbiz.R.id.ll_album://实景相册
                intent.setClass(this,EviAlbumActivity.class);
                intent.putExtra("type","1");
                startActivity(intent);
                break;
            case com.dorronor.shbbiz.R.id.ll_bulletin://公告设置
                intent.setClass(this,BulletinManagerActivity.class);
                intent.putExtra("info",info);
                // Request code 101 is the only one onActivityResult handles.
                startActivityForResult(intent,101);
                break;
            case com.dorronor.shbbiz.R.id.tv_push://推送设置
                // The web page opens only after a reply with a non-empty url. Before that, or with
                // an empty url, the tap does nothing.
                if (data!=null&&!TextUtils.isEmpty(data.url)){
                    Intent it = new Intent(this,IdentifyWebViewActivity.class);
                    it.putExtra("url",data.url);
                    startActivity(it);
                }
                break;
            case R.id.title_back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, and also on first show since onResume follows
        // onCreate. Coming back from any detail screen refreshes the labels.
        requestData("biz/shop/info/info");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are read. For 101, the returned intent's "info" extra replaces
        // the bulletin text passed to the next launch.
        if (resultCode == RESULT_OK){
            switch (requestCode){
                case 101:
                    info = data.getStringExtra("info");
                    break;
            }
        }
    }

    public void requestData(String url) {
        // The request body is always an empty JSON object, "{}".
        String body = new JSONObject().toString();
        // The dialog is shown before the call, and both callbacks dismiss it.
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest(url, body,
                new HttpRequestCallback() {
                    @Override
                    public void onSuccess(BizResponse bizResponse) {
                        ProgressDialogUtil.dismiss();
                        data = bizResponse.data;
                        verify = data.verify;
                        info = data.info;
                        // "1".equals is null-safe. Only the exact string "1" shows the enabled
                        // label; null, "0" or anything else shows the disabled one.
                        tvPush.setText("1".equals(data.is_push)
                                ? com.dorronor.shbbiz.R.string.已开启 : com.dorronor.shbbiz.R.string.未开启);
                        // Each entry shows whether its material has been handed in.
                        Verify shown = verify != null ? verify : new Verify();
                        // With no verify in the reply, a fresh Verify stands in so the three photo
                        // checks run without a null dereference. Each photo counts as done only
                        // when its string is non-empty.
                        tvIdentityStatus.setText(status(!TextUtils.isEmpty(shown.id_photo)));
                        tvBusinessStatus.setText(status(!TextUtils.isEmpty(shown.yyzz_photo)));
                        tvCateringStatus.setText(status(!TextUtils.isEmpty(shown.cy_photo)));
                        // The bank counts as done whenever my_bank is present. For example, an
                        // album with an empty photo_list shows not done, and so does a null one.
                        tvBankStatus.setText(status(data.my_bank != null));
                        tvAlbum.setText(status(data.photo_list != null && !data.photo_list.isEmpty()));
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // On failure the labels and stored fields keep their previous values.
                        ProgressDialogUtil.dismiss();
                    }
                });
    }

    /**
     * Maps a boolean to the done or not-done string resource id that setText takes.
     */
    private int status(boolean done) {
        return done ? com.dorronor.shbbiz.R.string.已完善 : com.dorronor.shbbiz.R.string.未完善;
    }

    @Subscribe
    public void onEventMainThread(RefreshEvent event) {
        // Other RefreshEvent messages are ignored; only "shop_set" refetches.
        if (event.getmMsg().equals("shop_set")) {
            requestData("biz/shop/info/info");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
