/*
 * Bottom-anchored dialog that offers to dial a rider, a customer or both. The caller passes the
 * numbers through setPhonenum before show. onCreate binds the views, pins the window to the bottom
 * at full width and shows a button only for each non-empty number. A button click dismisses the
 * dialog and opens the system dialer with that number filled in, without placing the call.
 */
package com.dorronor.shbbiz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorronor.shbbiz.R;

public class CallPhoneDialog extends Dialog {
    @BindView(R.id.bt_rider)
    Button btRider;
    @BindView(R.id.bt_call_customer)
    Button btCallCustomer;
    @BindView(R.id.bt_cancle)
    Button btCancle;
    @BindView(R.id.v_divider)
    View vDivider;

    /**
     * Either number may be null or empty, but setPhonenum rejects the case where both are.
     */
    private String riderPhoneNum;
    private String customerPhoenNum;


    public CallPhoneDialog(@NonNull Context context) {
        // Uses R.style.DialogTheme unless a caller picks a theme through the other constructor.
        this(context, R.style.DialogTheme);
    }

    public void setPhonenum(@Nullable String riderPhoneNum, @Nullable String customerPhoneNum) {
        this.riderPhoneNum = riderPhoneNum;
        this.customerPhoenNum = customerPhoneNum;
        // The check runs after both fields are assigned, so a rejected call still leaves them
        // overwritten. TextUtils.isEmpty treats null and "" alike, so (null, "") throws.
        if (TextUtils.isEmpty(riderPhoneNum) && TextUtils.isEmpty(customerPhoenNum)) {
            throw new IllegalArgumentException("至少有一个参数不为null");
        }
    }

    public CallPhoneDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layout_call_phone);
        ButterKnife.bind(this);
        // The window attributes are edited after setContentView and then written back with
        // setAttributes; the animation style applies as the window appears and leaves.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.windowAnimations = R.style.BottomDialogAnimation;
        getWindow().setAttributes(params);
        if (TextUtils.isEmpty(riderPhoneNum)) {
            btRider.setVisibility(View.GONE);
        } else {
            btRider.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(customerPhoenNum)) {
            btCallCustomer.setVisibility(View.GONE);
        } else {
            btCallCustomer.setVisibility(View.VISIBLE);
        }
        // The XOR is true when exactly one number is empty. For example, rider "123" with customer
        // null gives false ^ true = true, so only one button shows and the divider is hidden. With
        // both numbers present it gives false ^ false, and the divider shows between the two
        // buttons.
        if (TextUtils.isEmpty(riderPhoneNum) ^ TextUtils.isEmpty(customerPhoenNum)) {
            vDivider.setVisibility(View.GONE);
        } else {
            vDivider.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.bt_rider, R.id.bt_call_customer, R.id.bt_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_rider:
                // The dialog closes before the dialer activity starts.
                dismiss();
                callPhone(riderPhoneNum);
                break;
            case R.id.bt_call_customer:
                dismiss();
                callPhone(customerPhoenNum);
                break;
            case R.id.bt_cancle:
                dismiss();
                break;
        }
    }

    private void callPhone(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        Intent intentPhone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        // NEW_TASK lets startActivity succeed even when the dialog's context is not an Activity.
        intentPhone.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intentPhone);
    }

}
