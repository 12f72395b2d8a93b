package com.renbevan.mapwrapper.model;

/**
 * Why a location fix failed: the provider's error code and a readable message.
 */
public class LocationError {
    public final int code;
    public final String message;

    public LocationError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
