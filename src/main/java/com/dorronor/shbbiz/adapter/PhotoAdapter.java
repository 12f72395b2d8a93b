/*
 * Backs a grid of image URLs kept in the adapter's own list. setDatas swaps the whole list without
 * notifying, so the caller must call notifyDataSetChanged. Each cell is the inflated item_photo
 * view itself, cast to ImageView, and Utils.setImg loads the URL into it.
 */
package com.dorronor.shbbiz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of image URLs; each cell is one ImageView.
 */
public class PhotoAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<String> datas = new ArrayList<>();

    public PhotoAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the live list, so an edit made through it changes the grid's data directly.
     */
    public ArrayList<String> getDatas() {
        return datas;
    }

    public void setDatas(List<String> list) {
        datas.clear();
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
        // A reused cell is loaded again with the URL for its new position.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_photo, parent, false);
        }
        Utils.setImg(context, (ImageView) convertView, datas.get(position));
        return convertView;
    }
}
