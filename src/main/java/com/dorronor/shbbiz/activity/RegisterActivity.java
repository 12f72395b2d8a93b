/*
 * Screen where a merchant registers with a mobile number, an SMS code and a password, optionally
 * tied to a school picked from a server list. onCreate binds views, starts the school-list fetch
 * and wires the radio group that switches between rbXiaonei and rbXiaowai. Taps reach onClick,
 * which opens the picker, toggles the agreement box, requests an SMS code or validates and
 * submits. When the server asks for an image code, the handler shows a popup whose code is stored
 * and sent with every later SMS request. A successful registration stores the token, opens the
 * identify web page and closes this screen.
 */
package com.dorronor.shbbiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.biz.httputils.App;
import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.net.INetCallBack;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.model.Api;
import com.dorronor.shbbiz.model.SchoolMode;
import com.dorronor.shbbiz.utils.ImageCodeUtils;
import com.dorronor.shbbiz.utils.ProgressDialogUtil;
import com.dorronor.shbbiz.utils.TimeCount;
import com.dorronor.shbbiz.utils.ToastUtil;
import com.dorronor.shbbiz.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bound fields must stay non-private because the generated binder assigns them directly.
 */
public class RegisterActivity extends BaseActivity {
    @BindView(com.xiaodd.waimaibiz.R.id.title_name)
    TextView titleName;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_school)
    TextView etSchool;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.bt_obtain_code)
    Button btObtainCode;
    @BindView(R.id.iv_register)
    ImageView ivRegister;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.bt_commit)
    Button btCommit;

    @BindView(R.id.rg_school)
    RadioGroup rbSchool;
    @BindView(R.id.rb_xiaonei)
    RadioButton rbXiaonei;
    @BindView(R.id.rb_xiaowai)
    RadioButton rbXiaowai;
    /**
     * 所选的学校id 0
     * 所选的学校名字
     */
    private String defaultBusiId = "0";
    /**
     * Shown as the hint of etSchool; it is replaced by the picked school's name, which then also
     * becomes the field's text.
     */
    private String defaultBusiName = "请选择学校";
    private OptionsPickerView<String> scOptions;
    private final static String TAG = "jyw";
    /**
     * Null until a fetch succeeds and reset to null on failure; onClick uses null to decide
     * between fetching again and showing the picker.
     */
    private List<SchoolMode.Data> schoolDatas;
    private ArrayList<String> schoolNames;
    /**
     * Decides whether a school must be chosen before commit and whether business_id is sent as the
     * chosen id or as "0".
     */
    private boolean isXiaonei = true;
    /**
     * Set by tapping ll_register; while false, the commit button does nothing.
     */
    private boolean isChecked = false;
    private TimeCount time;
    @BindView(R.id.ll_school)
    LinearLayout llSchool;
    /**
     * Null until the image-code popup returns a code; once set, every later SMS request carries it
     * as img_code.
     */
    private String ImageCodes;
    /**
     * Created on the main thread, so the popup raised from the SMS callback's message with what 1
     * is shown on the UI thread.
     */
    private Handler mHandel = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                showImagePupwindows();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding has to come before initData, which writes titleName and hands btObtainCode to
        // TimeCount.
        ButterKnife.bind(this);
        initData();
        scOptions = new OptionsPickerView<>(RegisterActivity.this);
        scOptions.setCancelable(true);

        etSchool.setHint(defaultBusiName);

        // The check listener is registered only afterwards, so it does not fire for this default
        // and the color and flag are set by hand.
        rbXiaonei.setChecked(true);
        rbXiaonei.setTextColor(getResources().getColor(R.color.blu_theme));
        isXiaonei = true;//默认外卖校内
        rbSchool.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Any other checked id, including -1 when the check is cleared, leaves colors,
                // visibility and the flag unchanged.
                switch (checkedId) {
                    case R.id.rb_xiaonei:
                        rbXiaonei.setTextColor(getResources().getColor(R.color.blu_theme));
                        rbXiaowai.setTextColor(getResources().getColor(R.color.text_color_three));
                        llSchool.setVisibility(View.VISIBLE);
                        isXiaonei = true;
                        break;
                    case R.id.rb_xiaowai:
                        rbXiaowai.setTextColor(getResources().getColor(R.color.blu_theme));
                        rbXiaonei.setTextColor(getResources().getColor(R.color.text_color_three));
                        // Hiding the school row keeps defaultBusiId as it was, but request sends
                        // "0" while isXiaonei is false.
                        llSchool.setVisibility(View.GONE);
                        isXiaonei = false;
                        break;
                }
            }
        });

    }

    private void initData() {
        titleName.setText(R.string.外卖商家入驻);
        // One countdown object is made here and started only when the SMS request succeeds without
        // needing an image code.
        time = new TimeCount(60000, 1000, btObtainCode, this);
        requestSchool("biz/account/get_business");
    }


    /**
     * Issues a GET to BASE_URL with the api name as a query value; if parsing gives null, the
     * earlier list and picker stay as they were.
     */
    private void requestSchool(String api) {
        HttpRequestUtil.getNetManager().get(Api.BASE_URL + "?API=" + api, new INetCallBack() {
            @Override
            public void onSuccess(String respone) {
                Log.d(TAG, "onSuccess: json=" + respone);
                SchoolMode schoolMode = SchoolMode.parseJson(respone);
                if (schoolMode != null) {
                    schoolDatas = schoolMode.data;
                    schoolNames = new ArrayList<>();
                    // Names are added in the same order as schoolDatas, so the picker's first
                    // index maps straight to the matching entry.
                    for (SchoolMode.Data schoolData : schoolDatas) {
                        schoolNames.add(schoolData.business_name);
                    }
                    scOptions.setPicker(schoolNames);
                    scOptions.setCyclic(false);
                    // The listener is set again on every successful fetch; only option1 is read
                    // because the picker has a single column.
                    scOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int option1, int option2, int option3) {
                            Log.d(TAG, "onOptionsSelect: " + option1);
                            String busiName;
                            String busiId;
                            // An out-of-range index lands in the catch, which leaves the previous
                            // id and name in place.
                            try {
                                busiName = schoolDatas.get(option1).business_name;
                                busiId = schoolDatas.get(option1).business_id;
                                defaultBusiId = busiId;
                                defaultBusiName = busiName;
                                etSchool.setText(defaultBusiName);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(Throwable e) {
                e.printStackTrace();
                // Nulling both makes the next tap on etSchool retry the fetch instead of opening
                // an empty picker.
                schoolDatas = null;
                schoolNames = null;
            }
        });
    }

    @OnClick({com.xiaodd.waimaibiz.R.id.title_back, R.id.et_school, R.id.bt_commit, R.id.bt_obtain_code, R.id.ll_register, R.id.tv_protocol})
    public void onClick(View v) {
        switch (v.getId()) {
            case com.xiaodd.waimaibiz.R.id.title_back:
                finish();
                break;
            case R.id.et_school:
                // When the list is missing, a tap only starts the fetch, so the user must tap
                // again to see the picker.
                if (schoolDatas == null) {
                    requestSchool("biz/account/get_business");
                } else {
                    scOptions.show();
                }
                break;
            case R.id.bt_commit:
                // With the box unchecked, the tap is ignored without any message.
                if (isChecked) {
                    String mobile = etMobile.getText().toString().trim();
                    String verfyCode = etVerifyCode.getText().toString().trim();
                    String password = etPassword.getText().toString().trim();
                    // Checks run in order and stop at the first failure. With isXiaonei set and no
                    // school picked, the school toast appears even if every field is empty. A
                    // password of "12345" has length 5 and is rejected.
                    if (isXiaonei && defaultBusiId.equals("0")) {
                        ToastUtil.show(RegisterActivity.this, "请选择学校");
                        return;
                    }
                    if (TextUtils.isEmpty(mobile)) {
                        ToastUtil.show(RegisterActivity.this, getString(R.string.手机号为空));
                        return;
                    }
                    if (TextUtils.isEmpty(verfyCode)) {
                        ToastUtil.show(RegisterActivity.this, getString(R.string.验证码为空));
                        return;
                    }
                    if (TextUtils.isEmpty(password) || password.length() < 6) {
                        ToastUtil.show(RegisterActivity.this, getString(R.string.密码不小于6位));
                        return;
                    }
                    request("biz/account/setmobile", mobile, password, verfyCode);
                }

                break;
            case R.id.bt_obtain_code:
                sendVerifyCode();
                break;
            case R.id.tv_protocol:
                Intent intent = new Intent();
                intent.setClass(RegisterActivity.this, IdentifyWebViewActivity.class);
                intent.putExtra("url", "http://" + Api.BASE_URL_NOHTTP + "/page/protocol");
                startActivity(intent);
                break;
            case R.id.ll_register:
                // Flipping the flag also swaps the checkbox image and switches the commit button
                // between the gray and blue backgrounds.
                if (isChecked) {
                    isChecked = false;
                    ivRegister.setBackgroundResource(R.mipmap.checkbox_off_bg);
                    btCommit.setBackgroundResource(R.drawable.bg_common_gray);
                } else {
                    isChecked = true;
                    ivRegister.setBackgroundResource(R.mipmap.checkbox_on_bg);
                    btCommit.setBackgroundResource(R.drawable.bg_common_blu);
                }
                break;
        }
    }


    /**
     * Rejects an empty number first, then one that fails Utils.isMobileNumber, before any request
     * is sent.
     */
    public void sendVerifyCode() {
        String mobile = etMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.show(RegisterActivity.this, getString(R.string.手机号为空));
            return;
        }
        if (!Utils.isMobileNumber(mobile)) {
            ToastUtil.show(RegisterActivity.this, getString(R.string.手机号长度为11位));
            return;
        }
        sendSMS("magic/sendsms", mobile);
    }

    /**
     * A JSONException is only printed, and the request is still sent with whatever keys were put.
     */
    public void sendSMS(String url, String mobile) {

        JSONObject object = new JSONObject();
        try {
            object.put("mobile", mobile);
            if (ImageCodes != null) {
                object.put("img_code", ImageCodes);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequestUtil.httpRequest(url, object.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                // An error value of "0" is success here; sms_code "1" means the server wants an
                // image code, and any other value starts the countdown.
                if (bizResponse.error.equals("0")) {
                    if (bizResponse.data.sms_code.equals("1")) {
                        Message msg = Message.obtain();
                        msg.what = 1;
                        // Going through mHandel shows the popup from the handler's thread rather
                        // than from inside the callback.
                        mHandel.sendMessage(msg);
                    } else {
                        RegisterActivity.this.time.start();
                        ToastUtil.show(RegisterActivity.this, getString(R.string.请稍等));
                    }

                } else {
                    // A non-zero error shows the server's message, and the countdown is not
                    // started.
                    ToastUtil.show(RegisterActivity.this, bizResponse.message);
                }
            }

            @Override
            public void onFailure(int cdoe, String error) {
                ToastUtil.show(RegisterActivity.this, "网络异常！");
            }

            @Override
            public void goLogin() {
                Utils.goLogin(RegisterActivity.this);

            }
        });
    }

    /**
     * business_id is the picked school id only while isXiaonei is true; otherwise "0" is sent even
     * if a school was picked earlier.
     */
    public void request(String url, String mobile, String password, String sms) {
        JSONObject object = new JSONObject();
        try {
            object.put("mobile", mobile);
            object.put("passwd", password);
            object.put("sms", sms);
            object.put("business_id", isXiaonei ? defaultBusiId : "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // The dialog is dismissed in both onSuccess and onFailure; a failure shows only the
        // message HttpRequestUtil gives.
        ProgressDialogUtil.showProgressDialog(RegisterActivity.this);
        HttpRequestUtil.httpRequest(url, object.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                ProgressDialogUtil.dismiss();
                if (bizResponse.error.equals("0")) {
                    ToastUtil.show(RegisterActivity.this, getString(R.string.注册成功));
                    String token = bizResponse.data.token;
                    // The token is written to the static Api.TOKEN and to the App instance, then
                    // Api.appInfo records the returned business id and the two URLs before the
                    // identify page opens.
                    Api.TOKEN = token;
                    App.getInstance().setTOKEN(Api.TOKEN);
                    Api.appInfo(bizResponse.data.bussiness_id, bizResponse.data.xy_url, bizResponse.data.ser_url);
                    Intent intent = new Intent();
                    intent.setClass(RegisterActivity.this, IdentifyWebViewActivity.class);
                    intent.putExtra("url", Api.IDENTIFY);
                    RegisterActivity.this.startActivity(intent);
                    // Finishing means back from the identify page does not return to the
                    // registration form.
                    finish();
                } else {
                    ToastUtil.show(RegisterActivity.this, bizResponse.message);
                }
            }

            @Override
            public void onFailure(int cdoe, String error) {
                ProgressDialogUtil.dismiss();
            }

            @Override
            public void goLogin() {
                Utils.goLogin(RegisterActivity.this);
            }
        });

    }

    private void showImagePupwindows() {
        ImageCodeUtils utils = new ImageCodeUtils(this, new ImageCodeUtils.SandSmsCodeListener() {
            @Override
            public void SendSmsCode(String code) {
                // Storing the code makes this send include img_code, and later sends include it
                // too.
                ImageCodes = code;
                // Resends with the trimmed field text, without the checks in sendVerifyCode.
                sendSMS("magic/sendsms", etMobile.getText().toString().trim());
            }
        });
        // The popup is anchored to the view with id layout in the current content view.
        utils.ShowImageCodePoouWindow(findViewById(R.id.layout));
    }

}
