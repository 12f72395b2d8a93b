/*
 * Adapts a Data order to the receipt hooks of AbsPrintData, filling the shop, delivery time,
 * address and contact lines from it. addOrderDetailInfo writes each basket's products as
 * three-column rows, then an other-fees section. That section holds the package price, a delivery
 * fee summed from pei_amount and tip, and each discount that parses above zero. The total printed
 * afterwards is the amount field, not a sum of these rows.
 */
package com.common.bleutils.print;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.biz.httputils.mode.BasketInfo;
import com.biz.httputils.mode.Data;
import com.biz.httputils.mode.ProductInfo;
import com.common.utils.NumberParse;
import com.common.utils.TimeFormatUtil;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.utils.CommonUtilsKt;
import com.dorronor.shbbiz.utils.NumberFormatUtils;
import com.dorronor.shbbiz.utils.Utils;

import java.text.NumberFormat;
import java.util.List;

public class ThirdOrderPrint extends AbsPrintData {

    /**
     * Set once by the constructor and read by every hook.
     */
    private final Data mData;

    public ThirdOrderPrint(@NonNull Data data) {
        this.mData = data;
    }

    @Nullable
    @Override
    public String getOrderIndexOfAllDay(Context context) {
        // A null day_num gives "#null", so the title always carries an index.
        return String.format("#%s", mData.day_num);
    }

    @Override
    public boolean isReservationOrder() {
        return false;
    }

    @NonNull
    @Override
    public String getShopName() {
        // A null or empty shop_title becomes "", so the shop line still prints, empty.
        return TextUtils.isEmpty(mData.shop_title) ? "" : mData.shop_title;
    }

    @NonNull
    @Override
    public String getPayTypeStr(Context context) {
        // Only online_pay "1" selects 在线支付; any other value, null included, selects 货到付款.
        return context.getString(TextUtils.equals("1", mData.online_pay) ? R.string.在线支付 : R.string.货到付款);
    }

    @Override
    public String getOrderType(Context context) {
        return "三方单";
    }

    @NonNull
    @Override
    public String getOrderNumStr(Context context) {
        return String.format("%s#%s", TimeFormatUtil.timestampFormat(mData.dateline, "MM-dd"), mData.day_num);
    }

    @NonNull
    @Override
    public String getOrderTimeStr(Context context) {
        return TimeFormatUtil.timestampFormat(mData.dateline, "MM-dd HH:mm");
    }

    @NonNull
    @Override
    public String getDeliveryTimeStr(Context context) {
        // Returned as is; despite the NonNull mark, a null pei_time_label makes the base class
        // skip the line.
        return mData.pei_time_label;
    }

    @NonNull
    @Override
    public String getOrderMarkStr(Context context) {
        // A null intro prints as "null" in the bold remark line.
        return mData.intro;
    }

    @Override
    public void addOrderDetailInfo(List<Byte> buffer, Context context) {
        List<BasketInfo> basketInfoList = mData.products;
        if (basketInfoList != null) {
            // A basket title divider prints before each basket's goods only when there are several
            // baskets. Each basket's product list must be non-null.
            boolean isMulti = basketInfoList.size() > 1;
            for (int i = 0; i < basketInfoList.size(); i++) {
                BasketInfo basketInfo = basketInfoList.get(i);
                if (isMulti) {
                    BtPrintUtil.addDividerLineText(buffer, basketInfo.getBasket_title(), false, false);
                    BtPrintUtil.addSeparate(buffer, 1);
                }
                for (ProductInfo productInfo : basketInfo.getProduct()) {
                    MutipleColumn data = buildMultipleColumnGoodsData(productInfo);
                    BtPrintUtil.addThreeColumnsData(buffer, data, true);
                }
            }
        }
        // The fee divider prints even when no fee line follows it, and also when the basket list
        // is null.
        BtPrintUtil.addDividerLineText(buffer, context.getString(R.string.其他费用), false, false);
        //餐盒
        if (!TextUtils.isEmpty(mData.package_price)) {
            // The package price prints as the raw field text, without number formatting.
            BtPrintUtil.addAlignBorderText(buffer, context.getString(R.string.餐盒), mData.package_price, false);
        }
        //配送费 + 小费
        double deliveryTotalPrice = Utils.parseDouble(mData.pei_amount) + Utils.parseDouble(mData.tip);
        // This is the default-locale NumberFormat, so the decimal and grouping marks follow the
        // device locale; in an English locale 1234.5 prints as "1,234.50".
        NumberFormat format = NumberFormat.getInstance();
        format.setMaximumFractionDigits(2);
        format.setMinimumFractionDigits(2);
        String deliveryPriceStr = format.format(deliveryTotalPrice);
        BtPrintUtil.addAlignBorderText(buffer, context.getString(R.string.配送费), deliveryPriceStr, false);
        //首单
        String firstOrderDiscount = mData.first_youhui;
        // Each discount prints only when its parsed value is above zero, and then as "-" before
        // the raw field text, so "5" prints "-5" and "0" prints nothing.
        if (NumberParse.parseDouble(firstOrderDiscount) > 0) {
            BtPrintUtil.addAlignBorderText(buffer, context.getString(R.string.首单优惠), String.format("-%s", firstOrderDiscount), false);
        }
        //满减
        String fullReduce = mData.order_youhui;
        if (NumberParse.parseDouble(fullReduce) > 0) {
            BtPrintUtil.addAlignBorderText(buffer, context.getString(R.string.满减优惠), String.format("-%s", fullReduce), false);
        }
        //红包
        String redPacket = mData.hongbao;
        if (NumberParse.parseDouble(redPacket) > 0) {
            BtPrintUtil.addAlignBorderText(buffer, context.getString(R.string.红包抵扣), String.format("-%s", redPacket), false);
        }
        //优惠券
        String coupon = mData.coupon;
        if (NumberParse.parseDouble(coupon) > 0) {
            BtPrintUtil.addAlignBorderText(buffer, context.getString(R.string.优惠券), String.format("-%s", coupon), false);
        }
    }

    /**
     * The same row build as the other order prints: weights 2, 1 and 1. A quantity "2" and a price
     * "4" give "x2" and an amount of 8.0 for NumberFormatUtils.
     */
    private MutipleColumn buildMultipleColumnGoodsData(ProductInfo productInfo) {
        String leftColumnData = CommonUtilsKt.getSpliceName(productInfo);
        int quantity = NumberParse.parseInt(productInfo.product_number);
        String middleColumnData = String.format("x%d", quantity);
        double rawPrice = NumberParse.parseDouble(productInfo.product_price);
        double amount = rawPrice * quantity;

        MutipleColumn.ColumnData leftColumn = new MutipleColumn.ColumnData(2, leftColumnData);
        MutipleColumn.ColumnData middleColumn = new MutipleColumn.ColumnData(1, middleColumnData);
        MutipleColumn.ColumnData rightColumn = new MutipleColumn.ColumnData(1, NumberFormatUtils.getInstance().format(amount));
        return new MutipleColumn(leftColumn, middleColumn, rightColumn);
    }

    @NonNull
    @Override
    public String getTotalPriceStr(Context context) {
        // Formats the parsed amount field; the product rows and fees above play no part in it.
        return NumberFormatUtils.getInstance().format(NumberParse.parseDouble(mData.amount));
    }

    @NonNull
    @Override
    public String getAddressStr(Context context) {
        // addr and house are joined with no separator. An empty or null house leaves addr alone,
        // and a null addr with a house gives "null" followed by the house.
        return TextUtils.isEmpty(mData.house) ? mData.addr : mData.addr + mData.house;
    }

    @NonNull
    @Override
    public String getContactName(Context context) {
        // Returned as is; a null contact or mobile makes the base class skip that line.
        return mData.contact;
    }

    @NonNull
    @Override
    public String getContactPhone(Context context) {
        return mData.mobile;
    }
}
