package com.renbevan.mapwrapper.model;

/**
 * One location fix from whichever map provider is in use.
 */
public interface WWLocationInfo {
    double getLatitude();

    double getLongitude();

    String getAddress();

    boolean isLocationSuccess();

    LocationError getErrorInfo();

    String getAdCode();
}
