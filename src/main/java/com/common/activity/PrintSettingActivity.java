/*
 * Printer settings screen that lists Bluetooth printers found by scanning and cloud printers
 * fetched from the server. It lets the user connect or disconnect one Bluetooth printer and set
 * copy counts or status for cloud printers. Scanning starts only when BluetoothStateReceiver
 * reports STATE_ON and location permissions are granted. The JHBluetoothConnectCallback methods
 * keep the saved MAC under "connectedBluetooth" in ValueStoreUtil and the static BluetoothBean MAC
 * in step, then refresh the list. Each cloud change posts to biz/printer/setstatus and then
 * reloads biz/printer/items, whatever the outcome. Listeners registered in initView are removed in
 * onDestroy.
 */
package com.common.activity;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.listener.HttpRequestCallbackWithGenericity;
import com.biz.httputils.mode.BaseResponse;
import com.biz.httputils.mode.BizResponse;
import com.common.adapter.PrintAdapter;
import com.common.bleutils.BluetoothStateReceiver;
import com.common.bleutils.JHBleManager;
import com.common.bleutils.JHBluetoothConnectCallback;
import com.common.bleutils.JHBlutoothScanCallback;
import com.common.bleutils.ValueStoreUtil;
import com.common.pojo.BluetoothBean;
import com.common.pojo.CloudPrintBean;
import com.common.pojo.CloudPrintItems;
import com.common.utils.DialogUtil;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.utils.ToastUtil;
import com.dorronor.shbbiz.utils.Utils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PrintSettingActivity extends AppCompatActivity
        implements BluetoothStateReceiver.BluetoothStateChangeListener, JHBluetoothConnectCallback {
    public static final String TAG = "PrintSettingActivity";
    //----------------------------butterknife bind view-------------------------------//
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_ble)
    RecyclerView rvBle;

    @BindView(R.id.rv_cloud)
    RecyclerView rvCloud;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    //----------------------------property-------------------------------//
    private Dialog loadingDialog;
    /**
     * The two adapters back separate lists: bleAdapter holds BluetoothBean rows and cloudAdapter
     * holds CloudPrintBean rows from the server.
     */
    private PrintAdapter bleAdapter;
    private PrintAdapter cloudAdapter;
    /**
     * Holds the permission subscriptions made in onBluetoothStateChange so onDestroy can cancel
     * them.
     */
    private CompositeDisposable compositeDisposable;
    private RxPermissions rxPermissions;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView, so this call has to stay
        // first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutRes());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and initView uses them at once.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 初始化控件
     */
    protected void initView() {
        tvTitle.setText(R.string.打印机设置);
        //实例化RxComposite 和RxPermission
        compositeDisposable = new CompositeDisposable();
        rxPermissions = new RxPermissions(this);

        //设置布局管理器
        rvBle.setLayoutManager(new LinearLayoutManager(this));
        bleAdapter = new PrintAdapter(this);
        bleAdapter.setDeviceType(true);
        rvBle.setAdapter(bleAdapter);
        //设置监听
        bleAdapter.setOnClickConnectListener((beforeInfo, info) -> PrintSettingActivity.this.connectBleDevice(beforeInfo, info));
        // The copy count is stored under one global key rather than per device, so it applies to
        // whichever Bluetooth printer is used.
        bleAdapter.setOnCountChangeListener((info, count) -> ValueStoreUtil.getInstance().putValue("printCount", String.valueOf(count)));
        //设置布局管理器
        rvCloud.setLayoutManager(new LinearLayoutManager(this));
        cloudAdapter = new PrintAdapter(this);
        rvCloud.setAdapter(cloudAdapter);
        // Both count changes and connect taps send the bean's plat_id, status and num as they
        // stand when the listener fires.
        cloudAdapter.setOnCountChangeListener((info, count) -> {
            if (info instanceof CloudPrintBean) {
                CloudPrintBean printBean = (CloudPrintBean) info;
                changeCloudPrint(String.valueOf(printBean.getPlat_id()), printBean.getStatus(), printBean.getNum());
            }

        });
        cloudAdapter.setOnClickConnectListener((beforeInfo, info) -> {
            if (info instanceof CloudPrintBean) {
                CloudPrintBean printBean = (CloudPrintBean) info;
                changeCloudPrint(String.valueOf(printBean.getPlat_id()), printBean.getStatus(), printBean.getNum());
            }
        });
        //请求云打印列表
        requestCloudPrint();

        //注册蓝牙状态监听
        BluetoothStateReceiver.registStateListener(this);

        // 注册监听连接打印机
        JHBleManager.getInstance().registerConnectCallBack(this);
        //蓝牙未开启则提示
        if (!JHBleManager.getInstance().isEnable()) {
            showTipDialog();
        }

        // Restores the last connected MAC saved by onConnectSuccess, so the list can show it as
        // connected after the screen reopens.
        String connectedmac = (String) ValueStoreUtil.getInstance().getValue("connectedBluetooth");

        if (connectedmac != null) {

            BluetoothBean.setConnectBlutoothMac(connectedmac);
        }
    }

    /**
     * 显示提示的dialog 蓝牙未打开请先打开蓝牙设备
     */
    private void showTipDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.温馨提示)
                .setMessage(R.string.蓝牙未打开请先打开蓝牙)
                .setPositiveButton(R.string.知道了, (dialog, which) -> dialog.dismiss()).create();
        // Button colours are set in the show listener because the dialog's buttons are only set up
        // once it is shown.
        alertDialog.setOnShowListener(dialog -> {
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.color_00A6F0));
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.color_00A6F0));
        });
        alertDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消订阅
        if (compositeDisposable != null) {
            if (!compositeDisposable.isDisposed()) {
                compositeDisposable.dispose();
            }
        }
        // Failures while dismissing or unregistering are only logged, so the remaining cleanup
        // steps still run.
        try {
            //关闭加载进度
            if (loadingDialog != null) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
            //取消注册和蓝牙管理器扫描
            BluetoothStateReceiver.unRegistStateListener(this);
            JHBleManager.getInstance().unRegisterConnectCallBack(this);
            JHBleManager.getInstance().cancleScan();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 连接指定蓝牙设备
     */
    private void connectBleDevice(PrintAdapter.PrintInfo beforeInfo, PrintAdapter.PrintInfo printInfo) {
        //当被点击的item不是蓝牙类型Item 直接返回不做处理
        if (!(printInfo instanceof BluetoothBean)) {
            return;
        }
        Log.e(TAG, "connectBleDevice: ");
        //断开已连接蓝牙
        JHBleManager.getInstance().disConnectAll();
        //删除原来的蓝牙连接地址
        ValueStoreUtil.getInstance().deleteValue("connectedBluetooth");
        // The saved copy count is removed on both paths and is written again below only when
        // connecting.
        ValueStoreUtil.getInstance().deleteValue("printCount");
        if (printInfo.isConnect()) {
            //已连接  走此处 说明此刻要断开链接 设置蓝牙连接为null
            BluetoothBean.setConnectBlutoothMac(null);
            return;

        }
        //未连接 走此处  说明现在要连接 先清空原先的蓝牙连接
        BluetoothBean.setConnectBlutoothMac(null);
        //保存打印份数
        ValueStoreUtil.getInstance().putValue("printCount", printInfo.getCount());

        // 执行连接的耗时操作，延迟0.5s执行
        new Handler().postDelayed(() -> {
            BluetoothBean bean = (BluetoothBean) printInfo;
            JHBleManager.getInstance().connectBlutooth(bean.getBluetoothDevice());
        }, 500);


    }

    //--------------------------网络请求----------------------------------------//

    /**
     * 请求云打印列表
     */
    private void requestCloudPrint() {
        // The list request sends an empty JSON object as its body.
        HttpRequestUtil.httpRequestWithGenericity("biz/printer/items", new JSONObject().toString(), new HttpRequestCallbackWithGenericity<BaseResponse<CloudPrintItems>>() {
            @Override
            public void onSuccess(BaseResponse<CloudPrintItems> result) {
                super.onSuccess(result);
                // An error value of "0" means success; any other value shows the server's message
                // and leaves the list unchanged.
                if ("0".equals(result.getError())) {
                    //成功 设置适配器
                    PrintSettingActivity.this.setCloudData(result.getData().getItems());
                } else {
                    ToastUtil.show(PrintSettingActivity.this, result.getMessage());
                }

            }

            @Override
            public void onFailure(int msgCode, String errorStr) {

            }
        });


    }

    /**
     * 设置适配器中的云打印数据
     *
     * @param itemsBeans
     */
    private void setCloudData(ArrayList<CloudPrintBean> itemsBeans) {
        // The whole list is replaced instead of merged, so rows missing from the new response
        // disappear.
        cloudAdapter.clearData();
        cloudAdapter.addData(itemsBeans);
        cloudAdapter.notifyDataSetChanged();
    }

    /**
     * 修改云打印的联网状态
     *
     * @param platId
     * @param status
     */
    private void changeCloudPrint(String platId, int status, int num) {

        //封装状态 打印机ID 打印份数
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("status", status);
            jsonObject.put("plat_id", platId);
            jsonObject.put("num", num);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Both outcomes reload the list, so the rows reflect the server's state rather than the
        // local edit.
        HttpRequestUtil.httpRequest("biz/printer/setstatus", jsonObject.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse result) {
                //不管修改成功与否  最后都请求一次列表保持数据更新
                PrintSettingActivity.this.requestCloudPrint();

            }

            @Override
            public void onFailure(int msgCode, String errorStr) {
                PrintSettingActivity.this.requestCloudPrint();
            }
        });


    }

    //---------------------点击事件-----------------------------------------------//

    @OnClick(R.id.ib_back)
    public void onViewClicked() {
        finish();
    }
    //------------------监听蓝牙状态的改变------------------------------------//

    /**
     * 一旦有蓝牙状态改变的时候就会调用
     *
     * @param state
     */
    @Override
    public void onBluetoothStateChange(int state) {
        //只有蓝牙状态为开启的时候才开始扫描
        if (state == BluetoothStateReceiver.STATE_ON) {
            // RxPermissions emits true only when both location permissions are granted; if either
            // is refused, no scan starts.
            Disposable disposable = rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION)
                    .subscribe(granted -> {
                        if (granted) {
                            //确保有权限之后再扫描
                            scanBle();
                        } else {
                            Toast.makeText(PrintSettingActivity.this,
                                    R.string.缺少权限, Toast.LENGTH_SHORT).show();
                        }
                    }, Throwable::printStackTrace);
            compositeDisposable.add(disposable);

        } else {
            //蓝牙关闭，清空适配器
            bleAdapter.clearData();
            bleAdapter.notifyDataSetChanged();
        }
    }
    //------------------------蓝牙操作-----------------------------//

    /**
     * 扫描蓝牙
     */
    private void scanBle() {
        JHBleManager.getInstance().scanBluetooth(new JHBlutoothScanCallback() {
            @Override
            public void onStartScan() {
            }

            @Override
            public void onFinishedScan(List<BluetoothDevice> found) {
                //检查是否有历史已经连接的蓝牙设备，有就加入适配器bluetoothDevices中
                BluetoothDevice savedDevice = (BluetoothDevice) Utils.buildInstance((String) ValueStoreUtil.getInstance().getValue("connectedBluetooth"));
                if (savedDevice == null) {
                    return;
                }

                // If the saved device already showed up in this scan, it is not added again, so it
                // appears in only one row.
                for (BluetoothDevice bluetoothDevice : found) {
                    if (bluetoothDevice.getAddress().equals(savedDevice.getAddress())) {
                        return;
                    }
                }

                bleAdapter.addItem(new BluetoothBean(savedDevice));
                bleAdapter.notifyDataSetChanged();

            }


            @Override
            public void onScaning(BluetoothDevice bluetoothDevice) {

                // Each device is added as it is reported, so rows appear while the scan is still
                // running.
                bleAdapter.addItem(new BluetoothBean(bluetoothDevice));
                bleAdapter.notifyDataSetChanged();
            }

        });
    }

    //------------------打印连接回调------------------//
    @Override
    public void onStartConnect() {
        // The loading dialog is created only when this callback runs on the main thread; otherwise
        // none is shown, and loadingDialog keeps any earlier value.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            //加载进度显示
            loadingDialog = DialogUtil.getLoadingDialog(this);
            loadingDialog.show();
        }

    }

    @Override
    public void onConnectSuccess(BluetoothDevice bluetoothDevice) {
        //设置当前连接的蓝牙地址
        ValueStoreUtil.getInstance().putValue("connectedBluetooth", bluetoothDevice.getAddress());
        BluetoothBean.setConnectBlutoothMac(bluetoothDevice.getAddress());

        bleAdapter.notifyDataSetChanged();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        Log.e(TAG, "onConnectSuccess: " + bluetoothDevice.getName() + "->" + bluetoothDevice.getAddress());
        //日志  打印日志  确保只有一个打印机连接
        List<BluetoothDevice> list = JHBleManager.getInstance().getConnectedBluetooths();
        // The loop only logs the devices currently connected, to check that just one printer stays
        // connected.
        if (list.isEmpty()) {
            return;
        }
        for (BluetoothDevice device : list) {
            Log.e(TAG, "onConnectSuccess: " + device.getName() + "->" + device.getAddress());
        }

    }

    @Override
    public void onConnectFailed(Exception e) {
        e.printStackTrace();
        Toast.makeText(this, R.string.连接失败, Toast.LENGTH_SHORT).show();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Refreshing lets rows drop any in-progress state after a failed connect.
        bleAdapter.notifyDataSetChanged();

    }

    @Override
    public void onDisconnected(BluetoothDevice bluetoothDevice) {
        //断开的设备是当前记录的连接设备时 将connectBlutoothMac设置为空 然后刷新适配器
        if (bluetoothDevice.getAddress().equals(BluetoothBean.getConnectBlutoothMac())) {
            BluetoothBean.setConnectBlutoothMac(null);
        }
        bleAdapter.notifyDataSetChanged();
        Toast.makeText(this, R.string.连接断开, Toast.LENGTH_SHORT).show();
        //日志  打印日志  确保只有一个打印机连接
        Log.e(TAG, "onDisconnected: " + bluetoothDevice.getName() + "->" + bluetoothDevice.getAddress());
        List<BluetoothDevice> list = JHBleManager.getInstance().getConnectedBluetooths();
        if (list.isEmpty()) {
            return;
        }
        for (BluetoothDevice device : list) {
            Log.e(TAG, "onDisconnected: " + device.getName() + "->" + device.getAddress());
        }

    }

    //--------------------------------------------布局加载------------------------------------------//

    protected int layoutRes() {
        return R.layout.activity_print_setting;
    }
}
