// Stand-in for the AMap location SDK's AMapLocation (com.amap.api.location): a Location with the AMap error
// code (0 = a fix) and the city of the fix.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private int errorCode;
    private String city = "";
    private String cityCode = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
