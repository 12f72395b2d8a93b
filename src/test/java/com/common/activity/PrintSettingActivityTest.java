/*
 * Robolectric tests of the printer settings screen, run against the local backend that ServerTest
 * starts and logs into before each test. The Bluetooth tests enable the shadow adapter and grant
 * location permissions, then fake discovery by broadcasting ACTION_FOUND and click rows of the
 * rv_ble list. They read the connection back from the "connectedBluetooth" entry in ValueStoreUtil
 * and from JHBleManager. The cloud printer test clicks rows of rv_cloud and checks the result by
 * asking biz/printer/items through its own OkHttp call. Every wait goes through waitUntil, which
 * runs the main looper so asynchronous callbacks and list updates can land.
 */
package com.common.activity;

import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.mode.BaseResponse;
import com.common.bleutils.JHBleManager;
import com.common.bleutils.ValueStoreUtil;
import com.common.pojo.CloudPrintBean;
import com.common.pojo.CloudPrintItems;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.ServerTest;
import com.dorronor.shbbiz.model.Api;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Collections;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PrintSettingActivityTest extends ServerTest {
    /**
     * The discovery broadcasts and the permission grants both go through this application.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The adapter state and the permissions must be set before setup() runs the activity's
     * start-up. Without them the activity opens the tip dialog that bluetoothOffShowsTheTip
     * expects, not the device list.
     */
    private RecyclerView openWithBluetoothOn() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        return Robolectric.buildActivity(PrintSettingActivity.class).setup().get().findViewById(R.id.rv_ble);
    }

    /**
     * Fakes what the system sends during discovery: a named shadow device in EXTRA_DEVICE of an
     * ACTION_FOUND broadcast. The device is returned so tests can compare its address with what
     * the app stores.
     */
    private BluetoothDevice found(String address, String name) {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(address);
        shadowOf(device).setName(name);
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        return device;
    }

    private static String text(RecyclerView list, int row, int id) {
        // getChildAt indexes laid-out child views, so the row must be on screen and in that
        // position.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static String connected() {
        // Holds null until a connect has stored the device address.
        return (String) ValueStoreUtil.getInstance().getValue("connectedBluetooth");
    }

    /** The printer as biz/printer/items answers it now. */
    private static CloudPrintBean serverPrinter(String platId) {
        // Sends the same form the app sends, the API name and data plus HttpRequestUtil's client
        // fields, to Api.BASE_URL. ServerTest points that URL at the local server.
        FormBody.Builder form = new FormBody.Builder().add("API", "biz/printer/items").add("data", "{}");
        HttpRequestUtil.clientFields().forEach(form::add);
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(Api.BASE_URL).post(form.build()).build()).execute()) {
            BaseResponse<CloudPrintItems> reply = new Gson().fromJson(response.body().string(),
                    new TypeToken<BaseResponse<CloudPrintItems>>() { }.getType());
            // findFirst().get() throws when no printer has platId. Inside waitUntil that exception
            // ends the test at once rather than being retried.
            return reply.getData().getItems().stream().filter(p -> platId.equals(p.getPlat_id())).findFirst().get();
        } catch (IOException e) {
            // Turns a network failure into a test failure that keeps the cause.
            throw new AssertionError(e);
        }
    }

    /**
     * Discovery shown in the list: one broadcast device gives one row carrying its name and the
     * unconnected state.
     */
    @Test
    public void scanFindsAPrinterAndTheListShowsIt() {
        RecyclerView list = openWithBluetoothOn();
        found("00:11:22:33:44:01", "BT-58 打印机");
        // The receiver updates the adapter later, so the row count is polled.
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals("BT-58 打印机", text(list, 0, R.id.tv_print_name));
        assertEquals("未连接", text(list, 0, R.id.tv_print_state));
    }

    /**
     * Connecting to a second printer drops the first: the manager's list holds only the second,
     * and the first row turns back to unconnected.
     */
    @Test
    public void connectStoresTheAddressAndASecondConnectLeavesOnePrinterConnected() {
        RecyclerView list = openWithBluetoothOn();
        BluetoothDevice first = found("00:11:22:33:44:02", "A");
        BluetoothDevice second = found("00:11:22:33:44:03", "B");
        waitUntil(() -> list.getChildCount() == 2);
        // A click on a row starts the connect. Success shows up as that device's address stored
        // under connectedBluetooth.
        list.getChildAt(0).performClick();
        waitUntil(() -> first.getAddress().equals(connected()));
        // Robolectric gives every device one shared socket, closed by the disconnect; the second printer gets a fresh one.
        ShadowBluetoothDevice.reset();
        list.getChildAt(1).performClick();
        waitUntil(() -> second.getAddress().equals(connected()));
        // singletonList proves the earlier printer was removed from the manager, not merely
        // relabelled.
        assertEquals(Collections.singletonList(second), JHBleManager.getInstance().getConnectedBluetooths());
        assertEquals("未连接", text(list, 0, R.id.tv_print_state));
        assertEquals("已连接", text(list, 1, R.id.tv_print_state));
    }

    /**
     * The cloud list comes from the seeded server, so no Bluetooth setup is needed. The test
     * treats row 1 as the printer with plat_id 2.
     */
    @Test
    public void cloudPrinterSwitchedOnAndCopiesChangedOnTheServer() {
        RecyclerView list = Robolectric.buildActivity(PrintSettingActivity.class).setup().get().findViewById(R.id.rv_cloud);
        waitUntil(() -> list.getChildCount() == 2);
        assertEquals("未开启", text(list, 1, R.id.tv_print_state));
        // Clicking the row switches the printer on. The server is then polled until it reports
        // status 1.
        list.getChildAt(1).performClick();
        waitUntil(() -> serverPrinter("2").getStatus() == 1);
        // The plus button raises the copy count, and the server is polled until num reaches 3.
        list.getChildAt(1).findViewById(R.id.tv_print_plus).performClick();
        waitUntil(() -> serverPrinter("2").getNum() == 3);
        // The row texts only change after the server replies, so the count and the state are
        // checked in one polled condition.
        waitUntil(() -> "3".equals(text(list, 1, R.id.tv_print_count)) && "已开启".equals(text(list, 1, R.id.tv_print_state)));
    }

    /**
     * Bluetooth is left off, as the shadow adapter starts, so setup() must show the tip at once.
     */
    @Test
    public void bluetoothOffShowsTheTip() {
        Robolectric.buildActivity(PrintSettingActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // android.R.id.message is the framework's AlertDialog message view.
        assertEquals(app.getString(R.string.蓝牙未打开请先打开蓝牙), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
