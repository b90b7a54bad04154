/*
 * Stand-in for the Baidu location SDK (vendor SDK, not served by Maven): one location result,
 * built by LocationClient from android.location (address fields from Geocoder when available).
 */
package com.baidu.location;

public class BDLocation {

    /** GPS fix. */
    public static final int TypeGpsLocation = 61;
    /** No usable provider or no fix in time. */
    public static final int TypeCriteriaException = 62;
    /** Network-based fix. */
    public static final int TypeNetWorkLocation = 161;
    /** No location permission. */
    public static final int TypeServerError = 167;

    int locType;
    double latitude = Double.MIN_VALUE;
    double longitude = Double.MIN_VALUE;
    String time;
    String addrStr;
    String country;
    String province;
    String city;
    String district;

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** "yyyy-MM-dd HH:mm:ss". */
    public String getTime() {
        return time;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
