/*
 * Builds an AMapLocation with error code 12 and wraps it in GaoDeLocationInfo. The wrapper must
 * report failure, and getErrorInfo must carry code 12 together with the fixed message asserted.
 */
package com.renbevan.mapwrapper.model;

import com.amap.api.location.AMapLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class GaoDeLocationInfoTest {
    @Test
    public void aFailedFixReportsItsCodeWithAReadableText() {
        AMapLocation location = new AMapLocation("lbs");
        location.setErrorCode(12);
        WWLocationInfo info = new GaoDeLocationInfo(location);
        assertFalse(info.isLocationSuccess());
        LocationError error = info.getErrorInfo();
        assertEquals(12, error.code);
        assertEquals("请在设备的设置中开启app的定位权限", error.message);
    }
}
