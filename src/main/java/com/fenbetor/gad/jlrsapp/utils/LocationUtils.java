/*
 * Runs a Baidu location request from an Activity after checking the coarse location permission,
 * keeping all state in static fields shared by every caller. startLocation stores the activity and
 * listener, then checkPermission either starts locating, asks for the permission with request code
 * 123, or does nothing. beginLocation builds the SDK callback once, replaces any previous
 * LocationClient, applies options and starts it. The callback hides the progress dialog and stops
 * the client on the first success or failure.
 */
package com.fenbetor.gad.jlrsapp.utils;

import android.Manifest;
import android.app.Activity;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.dorleren.baseandroiddevlibrary.utils.DialogUtils;

public class LocationUtils {
    /**
     * Set to false when a runtime check fails; where no check is needed, locating starts only
     * while it is true, and nothing in this class sets it back.
     */
    static boolean isGranted
            = true; //定位权限是否可用, 默认可用

    private static Activity mActivity;

    public static LocationClient mLocationClient = null;
    public static OnWebLocationListener mWebLocationListener;

    private static BDLocationListener myListener;

    public static void startLocation(Activity activity, final OnWebLocationListener locationListener) {
        mWebLocationListener = locationListener;
        mActivity = activity;
        // Must follow the assignments above, since checkPermission reads mActivity.
        checkPermission();
    }
    public static void checkPermission() {
        if (PermissionUtils.isNeedCheckPermission()) {
            if (PermissionUtils.checkPermission(mActivity ,
                    Manifest.permission.ACCESS_COARSE_LOCATION)) {
                beginLocation();
            } else {
                isGranted = false;
                // Nothing starts on this path; checkPermission is public, so it can be rerun with
                // the stored activity.
                PermissionUtils.requestPermission(mActivity , new String[]{Manifest.permission
                        .ACCESS_COARSE_LOCATION} , 123);
            }
        } else {
            if (isGranted) {
                beginLocation();
            }
        }
    }

    private static void beginLocation() {

        /*
         * 开启百度定位
         */
        if (myListener == null) {
            DialogUtils.showProgressDialog(mActivity , "数据加载中...");
            myListener = new MyLocationListener(new MyLocationListener.LocationLister() {
                @Override
                public void finisLocation(String address) {
                    DialogUtils.DismissProgressDialog();
                    // Stops whichever client mLocationClient refers to when the callback runs,
                    // ending the 1000 ms repeating updates after the first result.
                    mLocationClient.stop();
                }

                @Override
                public void failLocation(String msg) {
                    DialogUtils.DismissProgressDialog();
                    mLocationClient.stop();
                }
            });
        }
        // The client must exist before initLocation sets options on it, and start comes after
        // both.
        onCreateBaidu();
        initLocation();
        mLocationClient.start();
    }

    private static void onCreateBaidu() {
        // Unregistering and stopping the old client keeps repeated calls from leaving two clients
        // delivering to the same listener.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }
        //声明LocationClient类
        mLocationClient = new LocationClient(mActivity.getApplicationContext());
        //注册监听函数
        mLocationClient.registerLocationListener(myListener);
    }

    private static void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
        //可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        option.setCoorType("bd09ll");
        //可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setScanSpan(1000);
        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效
        option.setIsNeedAddress(true);
        //可选，设置是否需要地址信息
        option.setOpenGps(true);
        //可选，设置是否使用gps，默认false
        //使用高精度和仅用设备两种定位模式的，参数必须设置为true
        option.setLocationNotify(true);
        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        option.setIsNeedLocationDescribe(true);
        //可选，设置是否需要位置描述信息
        option.setIsNeedLocationPoiList(true);
        //可选，设置是否收集Poi信息，默认不收集
        option.setIgnoreKillProcess(false);
        //可选，定位SDK内部是一个SERVICE，并放到了独立进程。
        //设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        option.SetIgnoreCacheException(false);
        //可选，设置是否收集Crash信息，默认收集，即参数为false
        option.setEnableSimulateGps(false);
        //可选，设置是否需要过滤GPS仿真结果，默认需要，即参数为false
        mLocationClient.setLocOption(option);
    }

    public interface OnWebLocationListener {

        void onLocation(String province,String city ,String district);
    }
}
