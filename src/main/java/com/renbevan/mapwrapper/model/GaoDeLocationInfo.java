/*
 * Wraps an AMap location result behind the WWLocationInfo interface and treats an error code of 0
 * as success. On success, the coordinates, address and ad code come from the wrapped location. On
 * failure, they fall back to 0, an empty string or null, and getErrorInfo turns the code into a
 * Chinese hint.
 */
package com.renbevan.mapwrapper.model;

import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.location.AMapLocation;

public class GaoDeLocationInfo implements WWLocationInfo {
    private AMapLocation aMapLocation;
    /**
     * A static table shared by all instances and filled once in the static block below. For codes
     * not listed here, get returns null.
     */
    private static SparseArray<String> erroDescrption = new SparseArray<>();

    static {
        erroDescrption.append(2, "请重新尝试");
        erroDescrption.append(3, "请对所连接网络进行全面检查，请求可能被篡改");
        erroDescrption.append(4, "请检查设备网络是否通畅");
        erroDescrption.append(5, "您可以稍后再试，或检查网络链路是否存在异常");
        erroDescrption.append(9, "定位初始化时出现异常");
        erroDescrption.append(11, "请检查是否安装SIM卡");
        erroDescrption.append(12, "请在设备的设置中开启app的定位权限");
        erroDescrption.append(13, "定位失败，由于未获得WIFI列表和基站信息，且GPS当前不可用");
        erroDescrption.append(14, "GPS 定位失败，由于设备当前 GPS 状态差");
        erroDescrption.append(18, "定位失败，由于手机WIFI功能被关闭同时设置为飞行模式");
        erroDescrption.append(19, "定位失败，由于手机没插sim卡且WIFI功能被关闭");
    }

    public GaoDeLocationInfo(AMapLocation aMapLocation) {
        this.aMapLocation = aMapLocation;
    }

    @Override
    public double getLatitude() {
        return isLocationSuccess() ? aMapLocation.getLatitude() : 0;
    }

    @Override
    public double getLongitude() {
        return isLocationSuccess() ? aMapLocation.getLongitude() : 0;
    }

    @NonNull
    @Override
    public String getAddress() {
        // Prefers the AOI name and falls back to the full address when the AOI name is null or
        // empty.
        return isLocationSuccess() ?
                (TextUtils.isEmpty(aMapLocation.getAoiName()) ? aMapLocation.getAddress() : aMapLocation.getAoiName()) : "";
    }

    @Override
    public boolean isLocationSuccess() {
        return aMapLocation.getErrorCode() == 0;
    }

    @Override
    public LocationError getErrorInfo() {
        if (isLocationSuccess()) {
            return null;
        }
        // For example, code 12 yields the permission hint, while a code with no entry, such as 7,
        // gets null here and is reported with the generic fallback text.
        String errorDescription = erroDescrption.get(aMapLocation.getErrorCode());
        return new LocationError(aMapLocation.getErrorCode(), TextUtils.isEmpty(errorDescription) ? "定位失败" : errorDescription);
    }

    @Nullable
    @Override
    public String getAdCode() {
        return isLocationSuccess() ? aMapLocation.getAdCode() : null;
    }
}
