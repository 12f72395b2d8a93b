/*
 * Shows price breakdown groups in a full-screen dialog. Each inner list given to setData becomes
 * its own RecyclerView, stacked in a vertical container, with a thin grey divider between
 * neighbouring groups. setData must run before the dialog is first created, because onCreate reads
 * the collected groups once to build the views. The close icon dismisses the dialog.
 */
package com.dorronor.shbbiz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.biz.httputils.mode.PriceItemModel;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.adapter.PriceDescAdapter;

import java.util.ArrayList;
import java.util.List;

public class PriceDescDialog extends Dialog {
    @BindView(R.id.ll_container_vertical)
    LinearLayout llContainerVertical;
    private Unbinder unbinder;
    /**
     * Groups accumulate across setData calls, and onCreate turns each group into one list.
     */
    private List<List<PriceItemModel>> data;

    private Context context;
    private int dividerHeight;
    private int margin;

    public PriceDescDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        data = new ArrayList<>(10);
        // These convert 1dp and 16dp to whole pixels. At density 3.0 they give 3px and 48px. The
        // int cast truncates, so 1dp at density 1.5 becomes 1px.
        dividerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getContext().getResources().getDisplayMetrics());
        margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getContext().getResources().getDisplayMetrics());
    }

    public PriceDescDialog setData(List<List<PriceItemModel>> data) {
        // Null or empty input is ignored. Otherwise the groups are appended after any added
        // earlier rather than replacing them.
        if (data != null && data.size() > 0) {
            this.data.addAll(data);
        }
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_price_desc_layout);
        // Binding must follow setContentView so llContainerVertical can be found in the inflated
        // layout.
        unbinder = ButterKnife.bind(this, this);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < data.size(); i++) {
            RecyclerView rv = new RecyclerView(getContext());
            rv.setLayoutParams(getLayoutParamsForRv());
            llContainerVertical.addView(rv);
            // Dividers go only between groups. Three groups give list, divider, list, divider,
            // list. One group gives no divider, and empty data adds no views at all.
            if (i < data.size() - 1) {
                llContainerVertical.addView(getDividerView());
            }
            // Every item in the final group gets a fixed colour string before its adapter is
            // built. These items are the caller's own objects, because addAll copies references
            // only.
            if (i == data.size() - 1) {
                List<PriceItemModel> lastGroup = data.get(data.size() - 1);
                for (PriceItemModel item :
                        lastGroup) {
                    item.setColorStr("#F15533");
                }
            }
            LinearLayoutManager llmg = new LinearLayoutManager(context);
            PriceDescAdapter adapter = new PriceDescAdapter(context, data.get(i));
            rv.setLayoutManager(llmg);
            rv.setAdapter(adapter);
        }

    }

    @NonNull
    private View getDividerView() {
        View v = new View(getContext());
        v.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_F6F6F6));
        v.setLayoutParams(getLayoutParamsForDivider());
        return v;
    }

    @NonNull
    private LinearLayout.LayoutParams getLayoutParamsForRv() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @NonNull
    private LinearLayout.LayoutParams getLayoutParamsForDivider() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dividerHeight);
        // The same margin sits above and below each divider, spacing it from the lists on both
        // sides.
        lp.topMargin = lp.bottomMargin = margin;
        return lp;
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        dismiss();
    }
}
