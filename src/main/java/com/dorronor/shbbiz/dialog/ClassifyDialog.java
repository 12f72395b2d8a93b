/*
 * Bottom dialog that shows ClassifyModel items in a four-column grid. The caller supplies the list
 * through setClassifyDatas before show. onCreate sizes the window, binds the views and builds a
 * ClassifyDialogListAdapter over that same list. Confirm notifies the listener and then dismisses,
 * while cancel only dismisses. getmData returns the list object that was handed to the adapter.
 */
package com.dorronor.shbbiz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.biz.httputils.mode.ClassifyModel;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.adapter.ClassifyDialogListAdapter;
import com.dorronor.shbbiz.utils.Utils;

import java.util.ArrayList;

public class ClassifyDialog extends Dialog {
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Passed to the adapter by reference, not copied, and it must be set before the first show
     * because onCreate reads it once.
     */
    private ArrayList<ClassifyModel> mData;
    private OnConfirmClickListener listener;
    public ClassifyDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_classify);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.BottomDialogAnimation;
        // The window is full width and half as tall as Utils.getScreenH reports; for example, 1920
        // gives 960.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, Utils.getScreenH(getContext()) / 2);
        getWindow().setAttributes(params);
        // Binding comes after the window setup but before rvList is used below.
        ButterKnife.bind(this);
        ClassifyDialogListAdapter adapter = new ClassifyDialogListAdapter(getContext(), mData);
        rvList.setAdapter(adapter);
        // A span count of 4 lays the items out four per row, so 10 models fill three rows of 4, 4
        // and 2.
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 4));
    }

    public ArrayList<ClassifyModel> getmData() {
        return mData;
    }

    public void setClassifyDatas(ArrayList<ClassifyModel> models) {
        this.mData=models;
    }

    @OnClick({R.id.tv_cancle, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_confirm:
                if (listener != null) {
                    // The listener receives only the confirm view, so a caller that needs the list
                    // reads it separately, for example through getmData.
                    listener.onConfirmClick(view);
                }
                dismiss();
                break;
        }
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(View view);
    }
}
