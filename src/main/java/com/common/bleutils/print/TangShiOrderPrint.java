/*
 * Adapts a TangShiOrderDetailBean to the receipt hooks of AbsPrintData. Most hooks format fields
 * of the stored bean. Shop name, reservation, delivery time, address and contact are fixed, so
 * those lines print empty or are skipped. addOrderDetailInfo turns each product of each basket
 * into a three-column row, and no fee section follows.
 */
package com.common.bleutils.print;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.biz.httputils.mode.BasketInfo;
import com.biz.httputils.mode.ProductInfo;
import com.common.utils.NumberParse;
import com.common.utils.TimeFormatUtil;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.model.TangShiOrderDetailBean;
import com.dorronor.shbbiz.utils.CommonUtilsKt;
import com.dorronor.shbbiz.utils.NumberFormatUtils;

import java.util.List;

public class TangShiOrderPrint extends AbsPrintData {

    /**
     * The only state of this class; every hook reads it, and only the constructor assigns it.
     */
    private TangShiOrderDetailBean data;

    public TangShiOrderPrint(TangShiOrderDetailBean bean) {
        this.data = bean;
    }


    @Nullable
    @Override
    public String getOrderIndexOfAllDay(Context context) {
        // day_num is formatted as text, so a null field gives "#null" rather than an empty index.
        return String.format("#%s", data.day_num);
    }

    @Override
    public boolean isReservationOrder() {
        return false;
    }

    @NonNull
    @Override
    public String getShopName() {
        // Always empty, so the base class prints an empty shop line.
        return "";
    }

    @NonNull
    @Override
    public String getPayTypeStr(Context context) {
        // pei_type "0" takes precedence and selects 未支付 whatever online_pay holds. Otherwise
        // online_pay "0" selects 线下支付, and any other value, null included, selects 线上支付.
        return context.getString("0".equals(data.pei_type) ? R.string.未支付 : TextUtils.equals("0", data.online_pay) ? R.string.线下支付 : R.string.线上支付);
    }

    @Override
    public String getOrderType(Context context) {
        return "堂食单";
    }

    @NonNull
    @Override
    public String getOrderNumStr(Context context) {
        // The month and day of dateline, then "#" and day_num; a day_num "7" gives the two-digit
        // month-day followed by "#7".
        return String.format("%s#%s", TimeFormatUtil.timestampFormat(data.dateline, "MM-dd"), data.day_num);
    }

    @NonNull
    @Override
    public String getOrderTimeStr(Context context) {
        return TimeFormatUtil.timestampFormat(data.dateline, "MM-dd HH:mm");
    }

    @Nullable
    @Override
    public String getDeliveryTimeStr(Context context) {
        // Always null, so the base class skips the delivery time line.
        return null;
    }

    @NonNull
    @Override
    public String getOrderMarkStr(Context context) {
        // Passed into a format string by the base class, so a null intro prints as "null".
        return data.intro;
    }

    @Override
    public void addOrderDetailInfo(List<Byte> buffer, Context context) {
        List<BasketInfo> basketInfoList = data.products;
        if (basketInfoList != null) {
            // A basket title divider prints before each basket's goods only when there are several
            // baskets. A null list prints nothing, but each basket's product list must be non-null
            // for the loop.
            boolean isMulti = basketInfoList.size() > 1;
            for (int i = 0; i < basketInfoList.size(); i++) {
                BasketInfo basketInfo = basketInfoList.get(i);
                if (isMulti) {
                    BtPrintUtil.addDividerLineText(buffer, basketInfo.getBasket_title(), false, false);
                    BtPrintUtil.addSeparate(buffer, 1);
                }
                for (ProductInfo productInfo : basketInfo.getProduct()) {
                    // This local named data hides the bean field for the rest of the loop body.
                    MutipleColumn data = buildMultipleColumnGoodsData(productInfo);
                    BtPrintUtil.addThreeColumnsData(buffer, data, true);
                }
            }
        }
    }


    /**
     * The left cell is the spliced name with weight 2, the middle cell is "x" plus the quantity,
     * and the right cell is unit price times quantity. A price "2.5" and a number "3" give "x3"
     * and an amount of 7.5 before NumberFormatUtils formats it.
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
        // Prints the order's amount field, not a sum of the product rows.
        return NumberFormatUtils.getInstance().format(NumberParse.parseDouble(data.amount));
    }

    @Nullable
    @Override
    public String getAddressStr(Context context) {
        // Address, contact name and phone all return null, so none of the closing lines print for
        // this order type.
        return null;
    }

    @Nullable
    @Override
    public String getContactName(Context context) {
        return null;
    }

    @Nullable
    @Override
    public String getContactPhone(Context context) {
        return null;
    }
}
