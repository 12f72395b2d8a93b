/*
 * Backs a ListView of money log entries kept in the adapter's own list. setDatas replaces the
 * entries and appendDatas adds a page after them. Neither calls notifyDataSetChanged, so the
 * caller must do so after each change. getView reuses convertView and writes into it the intro,
 * the dateline formatted as yyyy-MM-dd HH:mm, and the money.
 */
package com.dorronor.shbbiz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.biz.httputils.mode.Item;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the money log: intro, time and amount of each entry.
 */
public class MoneyDetailsAdapter extends BaseAdapter {
    private final Context context;
    private final List<Item> datas = new ArrayList<>();

    public MoneyDetailsAdapter(Context context) {
        this.context = context;
    }

    public List<Item> getDatas() {
        // Returns the live list, so a change made through it also changes the rows.
        return datas;
    }

    public void setDatas(List<Item> list) {
        datas.clear();
        datas.addAll(list);
    }

    public void appendDatas(List<Item> list) {
        datas.addAll(list);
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
        // A recycled row is reused as it is; all three texts are overwritten below, so no old
        // values remain.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_money_detail, parent, false);
        }
        Item item = datas.get(position);
        ((TextView) convertView.findViewById(R.id.tv_intro)).setText(item.intro);
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(Utils.convertDate(item.dateline, "yyyy-MM-dd HH:mm"));
        ((TextView) convertView.findViewById(R.id.tv_money)).setText(item.money);
        return convertView;
    }
}
