/*
 * Builds the byte list of an order receipt for a printer through BtPrintUtil. getPrintDataPrivate
 * fixes the order of the sections, and subclasses fill them in through the abstract hooks. Most
 * hooks return text, while addOrderDetailInfo writes its rows straight into the same buffer. The
 * buffer starts with BtPrintUtil.init and ends with BtPrintUtil.cutter, so the rows a subclass
 * adds land between the remark and the total. A hook marked nullable that returns null skips its
 * line.
 */
package com.common.bleutils.print;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import me.xdj.view.R;

public abstract class AbsPrintData {

    /**
     * Public entry point; each call builds and returns a new list through getPrintDataPrivate.
     */
    public List<Byte> getPrintData(Context context) {
        return getPrintDataPrivate(context);
    }

    private List<Byte> getPrintDataPrivate(Context context) {
        List<Byte> buffer = new ArrayList<>();
        /************ 初始化打印机  *****************/
        BtPrintUtil.init(buffer);
        /************ 分割线 *****************/
        BtPrintUtil.addSeparate(buffer, 2);
        /************ 标题 *****************/
        String title = context.getString(R.string.app_name);
        // The title joins the app name and this index with one space, so a name "A" and an index
        // "#12" give "A #12". An empty or null index still leaves the trailing space.
        String index = getOrderIndexOfAllDay(context);
        BtPrintUtil.addBoldContent(buffer, String.format("%s %s", title, TextUtils.isEmpty(index) ? "" : index), true);
        /************ 门店/类别 *****************/
        BtPrintUtil.addLineText(buffer, getShopName());
        BtPrintUtil.addLineText(buffer, getOrderType(context));
        /************ 预定单 *****************/
        if (isReservationOrder()) {
            // Only a reservation order gets this extra bold line, placed right after the shop and
            // order type lines.
            BtPrintUtil.addBoldContent(buffer, String.format("【%s】", context.getString(com.dorronor.shbbiz.R.string.预定单)), true);
        }
        /************ 支付分割线 *****************/
        BtPrintUtil.addDividerLineText(buffer, getPayTypeStr(context), false, true);
        /************ 订单编号 *****************/
        BtPrintUtil.addLineText(buffer, context.getString(com.dorronor.shbbiz.R.string.订单编号f, getOrderNumStr(context)));
        /************ 时间信息 *****************/
        BtPrintUtil.addLineText(buffer, context.getString(com.dorronor.shbbiz.R.string.下单时间f, getOrderTimeStr(context)));
        // Each nullable hook is called twice, once for the check and once for the text, so it must
        // return the same value both times. Null skips the line. The address, contact name and
        // phone checks below follow the same rule.
        if (getDeliveryTimeStr(context) != null) {
            BtPrintUtil.addLineText(buffer, context.getString(com.dorronor.shbbiz.R.string.送达时间f, getDeliveryTimeStr(context)));
        }
        /************ 备注 *****************/
        BtPrintUtil.addBoldContent(buffer, context.getString(com.dorronor.shbbiz.R.string.订单备注f, getOrderMarkStr(context)), true);
        /************ *****订单商品信息********************/
        addOrderDetailInfo(buffer, context);
        /************ 分割线 *****************/
        BtPrintUtil.addSeparate(buffer, 1);
        /************ 价格计算部分 *****************/
        BtPrintUtil.addCustomSplitLine(buffer, 16);
        // The total comes after the goods rows and the custom split line, and its value is
        // whatever getTotalPriceStr returns, not a sum of the rows.
        BtPrintUtil.addAlignBorderText(buffer, context.getString(com.dorronor.shbbiz.R.string.总计), getTotalPriceStr(context), true);
        /********* 地址信息 **********/
        if (getAddressStr(context) != null) {
            BtPrintUtil.addTitle(buffer, getAddressStr(context), true);
        }
        if (getContactName(context) != null) {
            BtPrintUtil.addBoldContent(buffer, getContactName(context), true);
        }
        if (getContactPhone(context) != null) {
            BtPrintUtil.addBoldContent(buffer, getContactPhone(context), true);
        }
        //结束
        BtPrintUtil.addSeparate(buffer, 2);
        BtPrintUtil.cutter(buffer);
        return buffer;
    }


    /**
     * An empty or null value leaves only the app name and a trailing space in the title.
     */
    @Nullable
    public abstract String getOrderIndexOfAllDay(Context context);

    public abstract boolean isReservationOrder();

    @NonNull
    public abstract String getShopName();

    @NonNull
    public abstract String getPayTypeStr(Context context);

    public abstract String getOrderType(Context context);

    @NonNull
    public abstract String getOrderNumStr(Context context);

    @NonNull
    public abstract String getOrderTimeStr(Context context);

    @Nullable
    public abstract String getDeliveryTimeStr(Context context);

    @NonNull
    public abstract String getOrderMarkStr(Context context);

    /**
     * Appends directly to the shared buffer; it runs after the bold remark line and before the
     * separator and total.
     */
    public abstract void addOrderDetailInfo(List<Byte> buffer, Context context);

    @NonNull
    public abstract String getTotalPriceStr(Context context);

    @Nullable
    public abstract String getAddressStr(Context context);

    @Nullable
    public abstract String getContactName(Context context);

    @Nullable
    public abstract String getContactPhone(Context context);
}
