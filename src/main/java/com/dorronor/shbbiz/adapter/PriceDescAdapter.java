/*
 * Shows a list of price lines, each row holding a title and a price in one shared color. When a
 * holder is created, it remembers the title's color from the layout. A row whose colorStr is empty
 * therefore goes back to that color, even if the recycled row had a custom one. The list passed to
 * the constructor is kept as it is, not copied.
 */
package com.dorronor.shbbiz.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.biz.httputils.mode.PriceItemModel;
import com.dorronor.shbbiz.R;

import java.util.List;

/**
 * One price line per row: title on the left, price on the right, both in colorStr when it is set.
 */
public class PriceDescAdapter extends RecyclerView.Adapter<PriceDescAdapter.Holder> {
    private final Context context;
    private final List<PriceItemModel> data;

    public PriceDescAdapter(Context context, List<PriceItemModel> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_price_desc, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PriceItemModel item = data.get(position);
        holder.tvName.setText(item.getTitle());
        holder.tvValue.setText(item.getPrice());
        String color = item.getColorStr();
        // colorStr goes to Color.parseColor, for example "#FF5500"; text it cannot parse throws
        // IllegalArgumentException.
        ColorStateList colors = TextUtils.isEmpty(color) ? holder.defaultColors : ColorStateList.valueOf(Color.parseColor(color));
        holder.tvName.setTextColor(colors);
        holder.tvValue.setTextColor(colors);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvValue;
        final ColorStateList defaultColors;

        Holder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvValue = itemView.findViewById(R.id.tv_value);
            // Taken once at creation, before any bind changes the color.
            defaultColors = tvName.getTextColors();
        }
    }
}
