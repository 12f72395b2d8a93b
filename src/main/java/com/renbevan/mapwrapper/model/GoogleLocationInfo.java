/*
 * Adapts either a Places Place or an error code and id to WWLocationInfo, and success means only
 * that a place is held. Each constructor sets just one field, so a failed instance returns 0, an
 * empty address and the stored error.
 */
package com.renbevan.mapwrapper.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.location.places.Place;

public class GoogleLocationInfo implements WWLocationInfo{
    private Place place;
    private LocationError locationError;

    public GoogleLocationInfo(Place place) {
        this.place = place;
    }

    /**
     * Leaves place null, so isLocationSuccess is false for this instance.
     */
    public GoogleLocationInfo(int errorCode, @NonNull String errorId) {
        locationError = new LocationError(errorCode, errorId);
    }

    @Override
    public double getLatitude() {
        return isLocationSuccess() ? place.getLatLng().latitude : 0;
    }

    @Override
    public double getLongitude() {
        return  isLocationSuccess() ? place.getLatLng().longitude : 0;
    }

    @NonNull
    @Override
    public String getAddress() {
        return isLocationSuccess() ? place.getName().toString() : "";
    }

    @Override
    public boolean isLocationSuccess() {
        return place != null;
    }

    @Nullable
    @Override
    public LocationError getErrorInfo() {
        return isLocationSuccess() ? null : locationError;
    }

    @Nullable
    @Override
    public String getAdCode() {
        // This source never supplies an ad code, even when the place is present.
        return null;
    }
}
