/*
 * Backs a list of categories with two modes chosen by setCheckboxStatus. The selection is a
 * separate list of the selected objects, matched with contains and remove. It is cleared whenever
 * the rows are replaced or the mode changes. After a toggle, a setDatas or a mode change, the
 * select-all listener hears whether every row is selected. getSelectedItem rebuilds the selection
 * in row order, and deleteSelectedItem drops the given categories from both lists.
 */
package com.dorronor.shbbiz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.biz.httputils.mode.ClassifyModel;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Category rows. In normal mode a tap reports the category for editing; in checkbox mode a tap
 * toggles its selection and the select-all listener hears whether every row is now selected.
 */
public class ProductCategoryManagerAdapter extends BaseAdapter {
    private final Context context;
    private final List<ClassifyModel> datas = new ArrayList<>();
    private final List<ClassifyModel> selected = new ArrayList<>();
    private boolean showCheckbox;
    private ChangeListener changeListener;
    private OnSelectAllChangedListener selectAllListener;

    public ProductCategoryManagerAdapter(Context context) {
        this.context = context;
    }

    public void setChangeListener(ChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setOnSelectAllChangedListener(OnSelectAllChangedListener selectAllListener) {
        this.selectAllListener = selectAllListener;
    }

    public boolean isSelecedAll() {
        // An empty list never counts as all selected, so select-all stays off when there are no
        // rows; 3 rows with 3 selected gives true.
        return !datas.isEmpty() && selected.size() == datas.size();
    }

    public void allSelecteOrNot(boolean selectAll) {
        // Selecting all copies every row into the selection; unlike a tap, this does not call the
        // select-all listener.
        selected.clear();
        if (selectAll) {
            selected.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the rows; the selection refers to the old rows, so it is cleared.
     */
    public void setDatas(List<ClassifyModel> list) {
        datas.clear();
        datas.addAll(list);
        selected.clear();
        // Tells the listener at once, and it always hears false here because the selection has
        // just been emptied.
        notifySelectAll();
    }

    /**
     * The selected rows in display order; empty when nothing is selected.
     */
    public List<ClassifyModel> getSelectedItem() {
        List<ClassifyModel> result = new ArrayList<>();
        // Walks datas rather than selected, so the result follows row order and not tap order.
        for (ClassifyModel cate : datas) {
            if (selected.contains(cate)) {
                result.add(cate);
            }
        }
        return result;
    }

    /**
     * Entering or leaving checkbox mode starts from an empty selection.
     */
    public void setCheckboxStatus(boolean show) {
        showCheckbox = show;
        selected.clear();
        notifyDataSetChanged();
        notifySelectAll();
    }

    public void deleteSelectedItem(List<ClassifyModel> list) {
        datas.removeAll(list);
        // Removed rows also leave the selection, so isSelecedAll keeps comparing counts of rows
        // that still exist.
        selected.removeAll(list);
        notifyDataSetChanged();
    }

    private void notifySelectAll() {
        if (selectAllListener != null) {
            selectAllListener.onSelectAllChanged(isSelecedAll());
        }
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_product_category_manager, parent, false);
        }
        ClassifyModel cate = datas.get(position);
        ImageView ivCheck = convertView.findViewById(R.id.iv_check);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(cate.getTitle());
        ivCheck.setVisibility(showCheckbox ? View.VISIBLE : View.GONE);
        ivCheck.setSelected(selected.contains(cate));
        convertView.setOnClickListener(v -> {
            if (showCheckbox) {
                // remove returns false when the row was not selected, so this one step either
                // drops the row or adds it, which makes the tap a toggle.
                if (!selected.remove(cate)) {
                    selected.add(cate);
                }
                notifyDataSetChanged();
                notifySelectAll();
            } else if (changeListener != null) {
                // cate_id is parsed with Utils.parseInt before it is passed to the listener
                // together with the title and the model.
                changeListener.onChange(cate.getTitle(), Utils.parseInt(cate.getCate_id()), cate);
            }
        });
        return convertView;
    }

    public interface ChangeListener {
        void onChange(String name, int cateId, ClassifyModel cate);
    }

    public interface OnSelectAllChangedListener {
        void onSelectAllChanged(boolean selectAll);
    }
}
