/*
 * Renders the three receipt builders, WaimaiOrderPrint, TangShiOrderPrint and ThirdOrderPrint,
 * from orders parsed with Gson. It decodes their bytes as GBK and checks which labels, goods and
 * amounts appear and in what order. order() joins a fixed base order and GOODS with each test's
 * own fields, so a test only sets delivery type, payment and fees. Every print also checks that
 * the byte stream ends with the expected trailing command.
 */
package com.common.bleutils.print;

import android.content.Context;

import com.biz.httputils.mode.BasketInfo;
import com.biz.httputils.mode.Data;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.model.TangShiOrderDetailBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ReceiptTest {
    /**
     * One basket holding one product, 2 × 12.5 = 25.00, with a size specification.
     */
    private static final String GOODS = "\"products\":[{\"basket_title\":\"1号口袋\",\"product\":[{\"product_name\":\"宫保鸡丁\","
            + "\"specification\":[{\"val\":\"大份\"}],\"product_number\":\"2\",\"product_price\":\"12.5\"}]}]";
    private final Context context = RuntimeEnvironment.getApplication();
    private final Gson gson = new Gson();

    /**
     * Copies the List<Byte> into an array, checks its tail against lastBytes, then decodes the
     * whole array. Command bytes turn into stray characters, which contains() checks ignore.
     */
    private String print(AbsPrintData receipt, byte[] lastBytes) {
        List<Byte> bytes = receipt.getPrintData(context);
        byte[] raw = new byte[bytes.size()];
        for (int i = 0; i < raw.length; i++) {
            raw[i] = bytes.get(i);
        }
        assertArrayEquals(lastBytes, Arrays.copyOfRange(raw, raw.length - lastBytes.length, raw.length));
        // The Chinese labels match only if the receipt writes its text in GBK.
        return new String(raw, Charset.forName("GBK"));
    }

    /**
     * The four bytes are GS V 0x42 0x00, the ESC/POS cut command.
     */
    private String print(AbsPrintData receipt) {
        // The cut is the last command of every receipt.
        return print(receipt, new byte[]{0x1D, 0x56, 0x42, 0x00});
    }

    private Data order(String json) {
        // The test's own fields are appended after the base ones, within the same JSON object.
        return gson.fromJson("{\"day_num\":\"12\",\"dateline\":\"1700000000\",\"intro\":\"少辣\",\"amount\":\"30\","
                + "\"addr\":\"北京路1号\",\"house\":\"3楼\",\"contact\":\"张三\",\"mobile\":\"13800000000\"," + GOODS + "," + json + "}", Data.class);
    }

    /**
     * A reservation carries a nonzero pei_time and a label. Fees that are above zero print as
     * negative amounts, and a zero red packet prints nothing.
     */
    @Test
    public void takeoutReservationPrintsTitleReservationGoodsAndPositiveDiscounts() {
        String text = print(new WaimaiOrderPrint(order("\"pei_type\":\"1\",\"pei_time\":\"1700003600\",\"pei_time_label\":\"11-15 06:13\","
                + "\"online_pay\":\"1\",\"freight\":\"5\",\"first_youhui\":\"2\",\"hongbao\":\"0\",\"package_price\":\"1\"")));
        assertTrue(text.contains(context.getString(me.xdj.view.R.string.app_name) + " #12"));
        assertTrue(text.contains("外卖单"));
        assertTrue(text.contains("【" + context.getString(R.string.预定单) + "】"));
        assertTrue(text.contains(context.getString(R.string.在线支付)));
        // Quantity 2 at 12.5 prints as x2 and a line total of ￥25.00.
        assertTrue(text.contains("宫保鸡丁") && text.contains("x2") && text.contains("￥25.00"));
        assertTrue(text.contains(context.getString(R.string.首单优惠)) && text.contains("-2"));
        assertFalse(text.contains(context.getString(R.string.红包抵扣)));
        // The total comes from the amount field, and the address line is addr and house run
        // together.
        assertTrue(text.contains("￥30.00") && text.contains("北京路1号3楼") && text.contains("张三"));
    }

    @Test
    public void pickUpOrderHasNoReservationLine() {
        // pei_type 3 is pick-up and online_pay 0 is cash on delivery. pei_time 0 means no
        // reservation, and no first-order discount is sent.
        String text = print(new WaimaiOrderPrint(order("\"pei_type\":\"3\",\"pei_time\":\"0\",\"online_pay\":\"0\",\"freight\":\"0\"")));
        assertTrue(text.contains("自提单"));
        assertTrue(text.contains(context.getString(R.string.货到付款)));
        assertFalse(text.contains(context.getString(R.string.预定单)));
        assertFalse(text.contains(context.getString(R.string.首单优惠)));
        // With a single basket, the basket title is not printed.
        assertFalse(text.contains("1号口袋"));
    }

    /**
     * Once there is a second basket, each title prints ahead of its own goods, in list order.
     */
    @Test
    public void severalBasketsPrintEachBasketTitle() {
        Data data = order("\"pei_type\":\"3\",\"pei_time\":\"0\",\"freight\":\"0\"");
        data.products.add(gson.fromJson("{\"basket_title\":\"2号口袋\",\"product\":[{\"product_name\":\"米饭\",\"product_number\":\"1\","
                + "\"product_price\":\"2\"}]}", BasketInfo.class));
        String text = print(new WaimaiOrderPrint(data));
        int first = text.indexOf("1号口袋"), second = text.indexOf("2号口袋");
        assertTrue(first >= 0 && first < text.indexOf("宫保鸡丁") && text.indexOf("宫保鸡丁") < second && second < text.indexOf("米饭"));
    }

    @Test
    public void dineInPrintsTableOrderWithoutAddress() {
        // A dine-in order parsed into TangShiOrderDetailBean, with no address or delivery fee
        // fields.
        TangShiOrderDetailBean bean = gson.fromJson("{\"day_num\":\"7\",\"pei_type\":\"0\",\"online_pay\":\"1\","
                + "\"dateline\":\"1700000000\",\"intro\":\"\",\"amount\":\"25\"," + GOODS + "}", TangShiOrderDetailBean.class);
        String text = print(new TangShiOrderPrint(bean));
        assertTrue(text.contains(context.getString(me.xdj.view.R.string.app_name) + " #7"));
        assertTrue(text.contains("堂食单") && text.contains(context.getString(R.string.未支付)));
        assertTrue(text.contains("宫保鸡丁") && text.contains("￥25.00"));
        assertFalse(text.contains(context.getString(R.string.配送费)));
    }

    @Test
    public void thirdPartyAddsTipToDeliveryFee() {
        // The delivery fee line shows pei_amount plus tip, 5 + 1.5 = 6.50. The coupon of 3 prints
        // as -3.
        String text = print(new ThirdOrderPrint(order("\"shop_title\":\"小店\",\"pei_amount\":\"5\",\"tip\":\"1.5\",\"coupon\":\"3\"")));
        assertTrue(text.contains("三方单") && text.contains("小店"));
        assertTrue(text.contains(context.getString(R.string.配送费)) && text.contains("6.50"));
        assertTrue(text.contains(context.getString(R.string.优惠券)) && text.contains("-3"));
        assertFalse(text.contains(context.getString(R.string.预定单)));
    }

    @Test
    public void chineseNamedStringsAndTheLibraryRResolve() {
        // A format string resource with a Chinese name fills in its argument.
        assertEquals("订单编号：A1", context.getString(R.string.订单编号f, "A1"));
        // The library module's app_name must equal the app's own, since the receipt titles use the
        // library R.
        assertEquals(context.getString(R.string.app_name), context.getString(me.xdj.view.R.string.app_name));
    }
}
