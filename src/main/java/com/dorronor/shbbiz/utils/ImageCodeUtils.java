package com.dorronor.shbbiz.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.model.Api;

/**
 * Image-captcha popup shown when the server asks for an image code before sending an SMS. The image
 * comes from the server's /imgcode picture; the typed code goes to the listener.
 */
public class ImageCodeUtils {
    private final Activity activity;
    private final SandSmsCodeListener listener;

    public ImageCodeUtils(Activity activity, SandSmsCodeListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void ShowImageCodePoouWindow(View anchor) {
        View view = LayoutInflater.from(activity).inflate(R.layout.image_code_popup, null);
        final PopupWindow popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView ivCode = view.findViewById(R.id.iv_image_code);
        final EditText etCode = view.findViewById(R.id.et_image_code);
        // The time parameter keeps Glide from showing a cached, already used image.
        Glide.with(activity).load(Api.SCHEME + Api.BASE_URL_NOHTTP + "/imgcode?t=" + System.currentTimeMillis()).into(ivCode);
        view.findViewById(R.id.tv_image_code_confirm).setOnClickListener(v -> {
            popup.dismiss();
            listener.SendSmsCode(etCode.getText().toString().trim());
        });
        popup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    public interface SandSmsCodeListener {
        void SendSmsCode(String code);
    }
}
