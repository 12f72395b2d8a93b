package com.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.pojo.BluetoothBean;
import com.common.pojo.CloudPrintBean;
import com.dorronor.shbbiz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Printer rows: name, state (tapping the row connects or disconnects) and the copy count with
 * minus and plus. A cloud printer's status and num are changed here before the listeners run.
 */
public class PrintAdapter extends RecyclerView.Adapter<PrintAdapter.Holder> {
    private final Context context;
    private final List<PrintInfo> data = new ArrayList<>();
    private boolean bluetooth;
    private OnClickConnectListener onClickConnectListener;
    private OnCountChangeListener onCountChangeListener;

    public PrintAdapter(Context context) {
        this.context = context;
    }

    public void setDeviceType(boolean bluetooth) {
        this.bluetooth = bluetooth;
    }

    public void setOnClickConnectListener(OnClickConnectListener listener) {
        onClickConnectListener = listener;
    }

    public void setOnCountChangeListener(OnCountChangeListener listener) {
        onCountChangeListener = listener;
    }

    public void clearData() {
        data.clear();
    }

    public void addData(List<? extends PrintInfo> list) {
        data.addAll(list);
    }

    public void addItem(PrintInfo info) {
        data.add(info);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_print_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PrintInfo info = data.get(position);
        holder.name.setText(info.getName());
        if (bluetooth) {
            holder.state.setText(info.isConnect() ? "已连接" : "未连接");
        } else {
            holder.state.setText(info.isConnect() ? "已开启" : "未开启");
        }
        holder.count.setText(String.valueOf(info.getCount()));
        holder.itemView.setOnClickListener(v -> clickConnect(info));
        holder.minus.setOnClickListener(v -> changeCount(info, info.getCount() - 1));
        holder.plus.setOnClickListener(v -> changeCount(info, info.getCount() + 1));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private void clickConnect(PrintInfo info) {
        PrintInfo before = null;
        for (PrintInfo item : data) {
            if (item.isConnect()) {
                before = item;
                break;
            }
        }
        if (info instanceof CloudPrintBean) {
            ((CloudPrintBean) info).setStatus(info.isConnect() ? 0 : 1);
        }
        if (onClickConnectListener != null) {
            onClickConnectListener.onClickConnect(before, info);
        }
        notifyDataSetChanged();
    }

    private void changeCount(PrintInfo info, int count) {
        if (count < 1) {
            return;
        }
        if (info instanceof CloudPrintBean) {
            ((CloudPrintBean) info).setNum(count);
        } else if (info instanceof BluetoothBean) {
            ((BluetoothBean) info).setCount(count);
        }
        if (onCountChangeListener != null) {
            onCountChangeListener.onCountChange(info, count);
        }
        notifyDataSetChanged();
    }

    public interface PrintInfo {
        boolean isConnect();

        int getCount();

        String getName();
    }

    public interface OnClickConnectListener {
        void onClickConnect(PrintInfo beforeInfo, PrintInfo info);
    }

    public interface OnCountChangeListener {
        void onCountChange(PrintInfo info, int count);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView state;
        final TextView count;
        final View minus;
        final View plus;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_print_name);
            state = itemView.findViewById(R.id.tv_print_state);
            count = itemView.findViewById(R.id.tv_print_count);
            minus = itemView.findViewById(R.id.tv_print_minus);
            plus = itemView.findViewById(R.id.tv_print_plus);
        }
    }
}
