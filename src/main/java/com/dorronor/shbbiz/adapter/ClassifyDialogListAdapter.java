package com.dorronor.shbbiz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.biz.httputils.mode.ClassifyModel;
import com.dorronor.shbbiz.R;

import java.util.ArrayList;

/**
 * Grid cells of category titles; a tap selects one cell and clears the previous one.
 */
public class ClassifyDialogListAdapter extends RecyclerView.Adapter<ClassifyDialogListAdapter.Holder> {
    private final Context context;
    private final ArrayList<ClassifyModel> datas;
    private int selectedPosition = RecyclerView.NO_POSITION;

    /**
     * The list is null when the dialog was given none; the grid is then empty.
     */
    public ClassifyDialogListAdapter(Context context, ArrayList<ClassifyModel> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * The tapped category, or null while none is tapped.
     */
    public ClassifyModel getSelectedItem() {
        return selectedPosition == RecyclerView.NO_POSITION ? null : datas.get(selectedPosition);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_classify_dialog_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TextView cell = (TextView) holder.itemView;
        cell.setText(datas.get(position).getTitle());
        cell.setSelected(position == selectedPosition);
        cell.setOnClickListener(v -> {
            selectedPosition = holder.getAdapterPosition();
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
