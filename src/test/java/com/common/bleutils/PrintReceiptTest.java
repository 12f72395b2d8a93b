/*
 * Checks that JHBleManager.printReceipt only shows a toast while no printer is connected. Once a
 * shadow device is connected, the receipt's bytes reach that device's socket once per copy set in
 * printCount. The expected stream is built from the same receipt's getPrintData, repeated. A
 * separate thread reads the socket's output sink until exactly that many bytes arrive. Only
 * Robolectric's runner is used here, plus ServerTest's static waitUntil; no server is started.
 */
package com.common.bleutils;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.biz.httputils.mode.Data;
import com.common.bleutils.print.AbsPrintData;
import com.common.bleutils.print.WaimaiOrderPrint;
import com.dorronor.shbbiz.R;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.List;
import java.util.UUID;

import static com.dorronor.shbbiz.ServerTest.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PrintReceiptTest {
    @Test
    public void receiptArrivesAtTheConnectedPrinterOncePerCopy() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AbsPrintData receipt = new WaimaiOrderPrint(new Gson().fromJson("{\"day_num\":\"7\",\"pei_time\":\"0\",\"dateline\":\"1700000000\","
                + "\"amount\":\"25\",\"products\":[{\"basket_title\":\"1号口袋\",\"product\":[{\"product_name\":\"宫保鸡丁\","
                + "\"product_number\":\"2\",\"product_price\":\"12.5\"}]}]}", Data.class));
        JHBleManager manager = JHBleManager.getInstance();
        manager.printReceipt(app, receipt);
        // This first call comes before any connect, so only the "connect a printer first" toast is
        // expected.
        assertEquals(app.getString(R.string.请先连接打印机), ShadowToast.getTextOfLatestToast());

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        manager.connectBlutooth(printer);
        // Connecting finishes asynchronously, so the test waits until the manager lists a
        // connected device.
        waitUntil(() -> !manager.getConnectedBluetooths().isEmpty());
        // The copy count is stored as a string and is read when printReceipt runs.
        ValueStoreUtil.getInstance().putValue("printCount", "2");
        List<Byte> one = receipt.getPrintData(app);
        // expected is the single receipt repeated back to back. For a 100-byte receipt it holds
        // 200 bytes, and index 150 takes one.get(50).
        byte[] expected = new byte[one.size() * 2];
        for (int i = 0; i < expected.length; i++) {
            expected[i] = one.get(i % one.size());
        }
        // The shadow device hands back the socket the manager writes to, so the UUID passed here
        // does not matter.
        InputStream sink = shadowOf(printer.createRfcommSocketToServiceRecord(UUID.randomUUID())).getOutputStreamSink();
        byte[][] received = new byte[1][];
        Thread printerSide = new Thread(() -> {
            try {
                // readNBytes blocks until the full count has arrived or the stream ends. A failure
                // leaves an empty array so the comparison fails.
                received[0] = sink.readNBytes(expected.length);
            } catch (Exception e) {
                received[0] = new byte[0];
            }
        });
        printerSide.start();
        manager.printReceipt(app, receipt);
        // The join waits at most ten seconds. If the reader is still blocked, received[0] stays
        // null and assertArrayEquals fails.
        printerSide.join(10_000);
        assertArrayEquals(expected, received[0]);
    }
}
