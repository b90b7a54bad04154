package com.fenbetor.gad.jlrsapp.utils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * 百度定位结果监听：定位成功时把省、市、区交给 LocationUtils 的网页监听
 */
public class MyLocationListener implements BDLocationListener {

    private LocationLister mLocationLister;

    public MyLocationListener(LocationLister locationLister) {
        this.mLocationLister = locationLister;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location == null) {
            mLocationLister.failLocation("定位失败");
            return;
        }
        int locType = location.getLocType();
        if (locType == BDLocation.TypeGpsLocation || locType == BDLocation.TypeNetWorkLocation) {
            if (LocationUtils.mWebLocationListener != null) {
                LocationUtils.mWebLocationListener.onLocation(location.getProvince(), location.getCity(),
                        location.getDistrict());
            }
            mLocationLister.finisLocation(location.getAddrStr());
        } else if (locType == BDLocation.TypeServerError) {
            mLocationLister.failLocation("定位失败，请检查是否允许定位权限");
        } else {
            mLocationLister.failLocation("定位失败，请检查定位服务是否开启");
        }
    }

    public interface LocationLister {
        void finisLocation(String address);

        void failLocation(String msg);
    }
}
