/*
 * Lets the user create a product category or edit an existing one, with a name, a sort number and
 * a display rule of all day, hidden, or a custom start and end time picked from a 15-minute grid.
 * The static intent factories set a mode flag, and in modify mode they also attach a serialized
 * ClassifyModel, which onCreate reads after binding views to prefill the form. The chosen rule
 * lives only in which of the three option views is disabled: processTextViewState writes it and
 * getDisplaySetting reads it back. Saving validates the form, builds a JSON body and posts it to
 * the create or update endpoint. The screen closes with RESULT_OK when the response error is "0".
 */
package com.dorronor.shbbiz.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallbackWithGenericity;
import com.biz.httputils.mode.BaseResponse;
import com.biz.httputils.mode.ClassifyModel;
import com.biz.httputils.mode.SettingTimeModel;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.utils.ProgressDialogUtil;
import com.dorronor.shbbiz.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class AddOrModifyClassify extends AppCompatActivity {

    /**
     * Mode flags passed under INTENT_DATA_TYPE. Any other value, including the -1 default for a
     * missing extra, only shows an error toast.
     */
    public static final int ACTIVITY_DISPLAY_TYPE_ADD_NEW = 0x12;
    public static final int ACTIVITY_DISPLAY_TYPE_MODIFY = 0x13;
    /**
     * Display-rule codes sent to the server as show_type and parsed back from it: 0 is all day, 1
     * is custom times and -1 is hidden.
     */
    private static final int DISPLAY_SETTING_ALL_DAY = 0;
    private static final int DISPLAY_SETTING_CUSTOM_DISPLAY = 1;
    private static final int DISPLAY_SETTING_NO_DISPLAY = -1;
    private static final String INTENT_DATA_TYPE = "display_type";
    private static final String INTENT_DATA_DATA = "display_data";


    @BindView(com.xiaodd.waimaibiz.R.id.title_back)
    ImageView titleBack;
    @BindView(com.xiaodd.waimaibiz.R.id.title_name)
    TextView titleName;
    @BindView(com.xiaodd.waimaibiz.R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.et_classfy_name)
    EditText etClassfyName;
    @BindView(R.id.et_sort_num)
    EditText etSortNum;
    @BindView(R.id.tv_custom_display)
    TextView tvCustomDisplay;
    @BindView(R.id.tv_no_display)
    TextView tvNoDisplay;
    @BindView(R.id.tv_all_display)
    TextView tvAllDisplay;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.bt_save)
    Button bt_save;
    @BindView(R.id.textView17)
    TextView textView17;
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    /**
     * Mode read from the intent in processIntentData; the save click uses it to choose between
     * create and update.
     */
    private int displayType;
    /**
     * Built on first use and then reused; its options are the entries of timeStrings.
     */
    private OptionsPickerView<String> startTimePicker;
    /**
     * Lazily filled list of the 96 quarter-hour slots that both pickers use; positions in it are
     * used to compare times.
     */
    private ArrayList<String> timeStrings;
    /**
     * Id of the category being edited. It is set only in modify mode and sent as cate_id with the
     * update.
     */
    private String cate_id;

    /**
     * Intent for creating a category; no ClassifyModel is attached.
     */
    public static Intent getAddNewIntent(Context context) {
        Intent intent = new Intent(context, AddOrModifyClassify.class);
        intent.putExtra(INTENT_DATA_TYPE, ACTIVITY_DISPLAY_TYPE_ADD_NEW);
        return intent;
    }

    /**
     * The model is read back with getSerializableExtra, so it travels as a Serializable extra.
     */
    public static Intent getModifyIntent(Context context, ClassifyModel classifyModel) {
        Intent intent = new Intent(context, AddOrModifyClassify.class);
        intent.putExtra(INTENT_DATA_TYPE, ACTIVITY_DISPLAY_TYPE_MODIFY);
        intent.putExtra(INTENT_DATA_DATA, classifyModel);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_or_modify_classify);
        // Views must be bound before processIntentData, which writes into titleName and the form
        // fields.
        ButterKnife.bind(this);
        processIntentData();
    }

    private void processIntentData() {
        // A missing extra yields -1, which matches neither mode.
        displayType = getIntent().getIntExtra(INTENT_DATA_TYPE, -1);
        if (displayType == ACTIVITY_DISPLAY_TYPE_ADD_NEW) {//添加新分类
            titleName.setText(R.string.添加分类);
        } else if (displayType == ACTIVITY_DISPLAY_TYPE_MODIFY) {//修改分类
            titleName.setText(R.string.修改分类);
            ClassifyModel data = (ClassifyModel) getIntent().getSerializableExtra(INTENT_DATA_DATA);
            displayWithData(data);
            cate_id = data.getCate_id();
        } else {//错误数据
            Toast.makeText(this, R.string.程序出错啦, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fills in the name and sort number, then selects the display option by passing
     * processTextViewState a detached View that carries the option's id, the same path a real
     * click takes.
     */
    private void displayWithData(ClassifyModel data) {
        if (data == null) {
            Toast.makeText(this, R.string.程序出错啦, Toast.LENGTH_SHORT).show();
            return;
        }
        etClassfyName.setText(data.getTitle());
        etSortNum.setText(data.getOrderby());
        int type;
        // A show_type that is not an integer stops here with a toast, after the name and sort
        // number have already been filled in.
        try {
            type = Integer.parseInt(data.getShow_type());
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.程序出错啦, Toast.LENGTH_SHORT).show();
            return;
        }
        // The fake view is never added to the layout; only its id matters. Unknown codes such as 5
        // fall back to all day.
        View fake = new View(this);
        switch (type) {
            case DISPLAY_SETTING_NO_DISPLAY:
                fake.setId(R.id.tv_no_display);
                break;
            case DISPLAY_SETTING_ALL_DAY:
                fake.setId(R.id.tv_all_display);
                break;
            case DISPLAY_SETTING_CUSTOM_DISPLAY:
                fake.setId(R.id.tv_custom_display);
                break;
            default:
                fake.setId(R.id.tv_all_display);
                break;
        }
        processTextViewState(fake);
        // Only custom mode copies stime and ltime. These may be off the 15-minute grid, for
        // example 08:40, and the pickers handle that case below.
        if (type == DISPLAY_SETTING_CUSTOM_DISPLAY) {
            SettingTimeModel settime = data.getSettime();
            tvStartTime.setText(settime.getStime());
            tvEndTime.setText(settime.getLtime());
        }
    }

    @OnClick({com.xiaodd.waimaibiz.R.id.title_back, com.xiaodd.waimaibiz.R.id.right_tv, R.id.tv_custom_display, R.id.tv_end_time, R.id.tv_no_display, R.id.tv_start_time, R.id.tv_all_display, R.id.bt_save})
    public void onViewClicked(View view) {
        // Ids listed in @OnClick that have no case here, such as right_tv, fall out of the switch
        // with no effect.
        switch (view.getId()) {
            case com.xiaodd.waimaibiz.R.id.title_back:
                finish();
                break;
            case R.id.tv_custom_display:
            case R.id.tv_no_display:
            case R.id.tv_all_display:
                processTextViewState(view);
                break;
            case R.id.tv_start_time:
                OptionsPickerView pickerView = getStartTimePicker();
                // Preselects the current start time in the wheel. A start off the grid, such as
                // 08:40 from saved data, gives indexOf -1 and falls back to 00:00 at index 0.
                if (!TextUtils.isEmpty(tvStartTime.getText().toString())) {
                    int location = timeStrings.indexOf(tvStartTime.getText().toString());
                    if (location == -1) {
                        location = 0;
                    }
                    pickerView.setSelectOptions(location);
                } else {
                    pickerView.setSelectOptions(0);
                }
                pickerView.show();
                break;
            case R.id.tv_end_time:
                // The end list is derived from the start time, so a start must be chosen first.
                if (TextUtils.isEmpty(tvStartTime.getText().toString())) {
                    Toast.makeText(this, "请先选择开始时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                OptionsPickerView optionsPickerView = getEndTimePicker(tvStartTime.getText().toString());
                // null means no slot lies after the start, and a toast has already been shown.
                if (optionsPickerView != null) {
                    optionsPickerView.show();
                }
                break;
            case R.id.bt_save:
                // Add sends no cate_id, while modify sends the id kept from the intent; that
                // argument also picks the success and failure messages.
                if (displayType== ACTIVITY_DISPLAY_TYPE_ADD_NEW){
                    requestToCreate("biz/waimai/product/cate/create",null);
                }else {
                    requestToCreate("biz/waimai/product/cate/update",cate_id);
                }
                break;
        }
    }

    /**
     * Validation happens in getParams, and a null result means a toast was shown and nothing is
     * sent. The progress dialog opened here is dismissed in both callbacks.
     */
    private void requestToCreate(String link,@Nullable String cate_id) {
        String params = getParams(cate_id);
        if (params == null) return;
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequestWithGenericity(link, params, new HttpRequestCallbackWithGenericity<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse response) {
                ProgressDialogUtil.dismiss();
                // The server reports success with error "0"; any other value keeps the screen open
                // and shows a failure toast.
                if ("0".equals(response.getError())) {
                    String responseMessage = null;
                    // cate_id here is the parameter, which is null for create, so it chooses
                    // between the add and modify messages.
                    if (cate_id == null) {
                        responseMessage = getString(R.string.添加成功);
                    } else {
                        responseMessage = getString(R.string.修改成功);
                    }
                    ToastUtil.show(AddOrModifyClassify.this,responseMessage);
                    // RESULT_OK with an empty intent tells the starting activity that the save
                    // succeeded.
                    setResult(RESULT_OK,new Intent());
                    finish();
                }
                else {
                    String responseMessage;
                    if (cate_id==null){
                        responseMessage = getString(R.string.添加失败);
                    }else {
                        responseMessage = getString(R.string.修改失败);
                    }
                    Toast.makeText(AddOrModifyClassify.this, responseMessage, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int flag, String error) {
                ProgressDialogUtil.dismiss();
            }
        });
    }

    @Nullable
    private String getParams(@Nullable String cate_id) {
        if (TextUtils.isEmpty(etClassfyName.getText().toString())
                || TextUtils.isEmpty(etSortNum.getText().toString())
               ) {
            Toast.makeText(this, R.string.请将内容填写完整, Toast.LENGTH_SHORT).show();
            return null;
        }
        if (getDisplaySetting()==DISPLAY_SETTING_CUSTOM_DISPLAY&&(TextUtils.isEmpty(tvStartTime.getText().toString())||TextUtils.isEmpty(tvEndTime.getText().toString()))){
            Toast.makeText(this, R.string.请选择时间, Toast.LENGTH_SHORT).show();
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("title",etClassfyName.getText().toString());
            jsonObject.put("order_by",etSortNum.getText().toString());
            jsonObject.put("parent_id","0");
            jsonObject.put("show_type",getDisplaySetting()+"");
            if (getDisplaySetting()==DISPLAY_SETTING_CUSTOM_DISPLAY){
                jsonObject.put("stime",tvStartTime.getText().toString());
                jsonObject.put("ltime",tvEndTime.getText().toString());
            }
            // cate_id is added only for updates, so the same body serves both endpoints.
            if (cate_id!=null){
                jsonObject.put("cate_id",cate_id);
            }

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return jsonObject.toString();
    }
    /**
     * The selected option is the one that processTextViewState disabled. All day is checked first,
     * then hidden. When neither is disabled, including when no option was ever chosen and all
     * three are enabled, the result is custom (1).
     */
    private int getDisplaySetting() {
        if (tvAllDisplay.isEnabled()==false){//全天
            return DISPLAY_SETTING_ALL_DAY;
        }else if (tvNoDisplay.isEnabled()==false){//不显示
            return DISPLAY_SETTING_NO_DISPLAY;
        }else {//自定义时间
            return DISPLAY_SETTING_CUSTOM_DISPLAY;
        }
    }

    /**
     * Shows a cyclic hour-and-minute wheel that starts at the current time. It writes the choice
     * as HH:mm into textView and keeps the Date itself in the view's tag.
     */
    private void showPickTimeDialog(final TextView textView) {
        final TimePickerView pickerView = new TimePickerView(AddOrModifyClassify.this, TimePickerView.Type.HOURS_MINS);
        pickerView.setTime(new Date());
        pickerView.setCyclic(true);
        pickerView.setCancelable(true);
        pickerView.setOnTimeSelectListener(date -> {
            textView.setText(fomatDate(date));
            textView.setTag(date);
        });
        pickerView.show();
    }

    /**
     * timeStrings is filled before the cache check so the list exists even when the picker is
     * reused.
     */
    private OptionsPickerView<String> getStartTimePicker() {
        if (timeStrings == null) {
            timeStrings = getTimeStrings();
        }
        if (startTimePicker != null) {
            return startTimePicker;
        }
        startTimePicker = new OptionsPickerView<>(this);
        startTimePicker.setPicker(timeStrings);
        startTimePicker.setCyclic(false);
        startTimePicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3) {
                tvStartTime.setText(timeStrings.get(option1));
                String endTime = tvEndTime.getText().toString();
                // Clears the end time when it no longer falls after the new start by grid
                // position; start 10:00 (index 40) with end 09:45 (index 39) clears it. An end off
                // the grid has index -1, so any start clears it.
                if (!TextUtils.isEmpty(endTime) && option1 >= timeStrings.indexOf(endTime)) {
                    tvEndTime.setText("");
                }
            }
        });
        startTimePicker.setTitle("开始时间设置");
        return startTimePicker;
    }

    /**
     * Built fresh on each call because its options depend on the start time, unlike the cached
     * start picker. It returns null, after a toast, when no later slot exists.
     */
    private OptionsPickerView getEndTimePicker(String timeString) {
        if (timeStrings == null) {
            timeStrings = getTimeStrings();
        }
        ArrayList<String> temp = null;
        if (!TextUtils.isEmpty(timeString)) {
            // The last listed time not after the start, so a start off the 15-minute grid such
            // as "08:40" offers "08:45" on.
            int location = -1;
            // Plain string comparison orders the times correctly because every entry is
            // zero-padded HH:mm. A start of 08:00 stops at index 32, so the list begins at 08:15
            // (index 33).
            while (location + 1 < timeStrings.size() && timeStrings.get(location + 1).compareTo(timeString) <= 0) {
                location++;
            }
            if (location == timeStrings.size()) {
                Toast.makeText(this, "没有时间可以选择", Toast.LENGTH_SHORT).show();
                return null;
            }
            List<String> strings = timeStrings.subList(location + 1, timeStrings.size());
            temp = new ArrayList<>();
            temp.addAll(strings);
        }
        // A start of 23:45 or later leaves location at 95 and an empty sublist, so no picker is
        // built.
        if (temp == null || temp.isEmpty()) {
            Toast.makeText(this, "没有时间可以选择", Toast.LENGTH_SHORT).show();
            return null;
        }
        // temp is reassigned above, so the listener needs this effectively final copy. option1
        // indexes the trimmed list, not timeStrings.
        final ArrayList<String> finalTemp = temp;
        OptionsPickerView optionsPickerView = new OptionsPickerView(this);
        optionsPickerView.setPicker(temp);
        optionsPickerView.setCyclic(false);
        optionsPickerView.setTitle("结束时间设置");
        optionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3) {
                tvEndTime.setText(finalTemp.get(option1));
            }
        });

        return optionsPickerView;
    }

    private String fomatDate(Date date) {
        // A new formatter is made on each call; HH gives 24-hour time such as 14:05.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(date);
    }

    /**
     * Re-enables all three options and then disables the chosen one, which is how
     * getDisplaySetting reads the selection. The time row in constraintLayout is visible only for
     * custom. Any other id leaves all three enabled and the visibility unchanged.
     */
    private void processTextViewState(View view) {
        tvAllDisplay.setEnabled(true);
        tvCustomDisplay.setEnabled(true);
        tvNoDisplay.setEnabled(true);
        switch (view.getId()) {
            case R.id.tv_all_display:
                tvAllDisplay.setEnabled(false);
                constraintLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_no_display:
                tvNoDisplay.setEnabled(false);
                constraintLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_custom_display:
                tvCustomDisplay.setEnabled(false);
                constraintLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Builds 96 entries from 00:00 to 23:45 in 15-minute steps, where index = hour * 4 + minute /
     * 15, so 10:30 is at index 42.
     */
    private ArrayList<String> getTimeStrings() {
        ArrayList<String> strings = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            for (int j = 0; j < 60; j += 15) {
                strings.add(String.format("%02d:%02d", i, j));
            }
        }
        return strings;
    }

}
