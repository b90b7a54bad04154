/*
 * Stand-in for the Baidu location SDK (vendor SDK, not served by Maven): locates with
 * android.location.LocationManager (last known fix first, then updates every scanSpan ms, or one
 * result when scanSpan < 1000), converts WGS84 to the requested coordinate type (gcj02, bd09ll)
 * and fills the address fields with Geocoder when it is present. Results reach the registered
 * listeners on the main thread; failures come as locType 62 (no provider / no fix in 10 s) or
 * 167 (no location permission).
 */
package com.baidu.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocationClient {

    private static final long FIX_TIMEOUT_MS = 10000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private LocationManager locationManager;
    private boolean started;
    /** Bumped by start/stop so that results of an earlier run are dropped. */
    private int generation;
    private long lastDelivered;
    private boolean gotFix;

    private final LocationListener updateListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            onFix(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            if (started && !gotFix) {
                deliver(failure(BDLocation.TypeCriteriaException));
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        generation++;
        gotFix = false;
        lastDelivered = 0;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (!hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                && !hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            postDeliver(failure(BDLocation.TypeServerError));
            return;
        }
        List<String> providers = providers();
        if (locationManager == null || providers.isEmpty()) {
            postDeliver(failure(BDLocation.TypeCriteriaException));
            return;
        }
        try {
            Location last = null;
            for (String provider : providers) {
                Location l = locationManager.getLastKnownLocation(provider);
                if (l != null && (last == null || l.getTime() > last.getTime())) {
                    last = l;
                }
            }
            long minTime = Math.max(option.scanSpan, 1000);
            for (String provider : providers) {
                locationManager.requestLocationUpdates(provider, minTime, 0, updateListener, Looper.getMainLooper());
            }
            if (last != null) {
                final Location first = last;
                final int gen = generation;
                handler.post(() -> {
                    if (gen == generation) {
                        onFix(first);
                    }
                });
            }
            handler.postDelayed(timeout, FIX_TIMEOUT_MS);
        } catch (SecurityException e) {
            postDeliver(failure(BDLocation.TypeServerError));
        }
    }

    public void stop() {
        if (!started) {
            return;
        }
        started = false;
        generation++;
        handler.removeCallbacks(timeout);
        if (locationManager != null) {
            locationManager.removeUpdates(updateListener);
        }
    }

    private boolean hasPermission(String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }

    /** Providers for the location mode that exist and are enabled. */
    private List<String> providers() {
        List<String> wanted = new ArrayList<>();
        switch (option.locationMode) {
            case Device_Sensors:
                wanted.add(LocationManager.GPS_PROVIDER);
                break;
            case Battery_Saving:
                wanted.add(LocationManager.NETWORK_PROVIDER);
                wanted.add(LocationManager.PASSIVE_PROVIDER);
                break;
            default:
                if (option.openGps) {
                    wanted.add(LocationManager.GPS_PROVIDER);
                }
                wanted.add(LocationManager.NETWORK_PROVIDER);
                wanted.add(LocationManager.PASSIVE_PROVIDER);
                break;
        }
        List<String> result = new ArrayList<>();
        if (locationManager == null) {
            return result;
        }
        List<String> all = locationManager.getAllProviders();
        for (String provider : wanted) {
            if (all != null && all.contains(provider) && locationManager.isProviderEnabled(provider)) {
                result.add(provider);
            }
        }
        return result;
    }

    private void onFix(Location location) {
        if (!started || location == null) {
            return;
        }
        long now = System.currentTimeMillis();
        if (gotFix && option.scanSpan >= 1000 && now - lastDelivered < option.scanSpan) {
            return;
        }
        gotFix = true;
        lastDelivered = now;
        handler.removeCallbacks(timeout);
        if (option.scanSpan < 1000 && locationManager != null) {
            // single result
            locationManager.removeUpdates(updateListener);
        }
        final BDLocation result = fromLocation(location);
        if (!option.isNeedAddress || !Geocoder.isPresent()) {
            deliver(result);
            return;
        }
        final int gen = generation;
        final double lat = location.getLatitude();
        final double lng = location.getLongitude();
        new Thread(() -> {
            try {
                List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(lat, lng, 1);
                if (addresses != null && !addresses.isEmpty()) {
                    fillAddress(result, addresses.get(0));
                }
            } catch (Exception ignored) {
                // no address: the position alone is delivered
            }
            handler.post(() -> {
                if (gen == generation) {
                    deliver(result);
                }
            });
        }).start();
    }

    private BDLocation fromLocation(Location location) {
        BDLocation result = new BDLocation();
        result.locType = LocationManager.GPS_PROVIDER.equals(location.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        double lat = location.getLatitude();
        double lng = location.getLongitude();
        boolean converted = !outOfChina(lat, lng) && option.coorType != null
                && !"wgs84".equalsIgnoreCase(option.coorType);
        double[] coords = converted ? convert(lat, lng, option.coorType) : new double[]{lat, lng};
        result.latitude = coords[0];
        result.longitude = coords[1];
        result.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                .format(new Date(location.getTime() > 0 ? location.getTime() : System.currentTimeMillis()));
        return result;
    }

    private void fillAddress(BDLocation result, Address address) {
        result.country = address.getCountryName();
        result.province = address.getAdminArea();
        result.city = address.getLocality() != null ? address.getLocality() : address.getSubAdminArea();
        result.district = address.getSubLocality();
        result.addrStr = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
    }

    private BDLocation failure(int locType) {
        BDLocation result = new BDLocation();
        result.locType = locType;
        result.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        return result;
    }

    private void postDeliver(final BDLocation location) {
        final int gen = generation;
        handler.post(() -> {
            if (gen == generation) {
                deliver(location);
            }
        });
    }

    private void deliver(BDLocation location) {
        for (BDLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }

    // --- WGS84 -> GCJ02 -> BD09 (the published conversion formulas) ---

    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    private static boolean outOfChina(double lat, double lng) {
        return lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    /** WGS84 {lat, lng} to gcj02, or to bd09ll when coorType says so. */
    private static double[] convert(double lat, double lng, String coorType) {
        double dLat = transformLat(lng - 105.0, lat - 35.0);
        double dLng = transformLng(lng - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        dLng = (dLng * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        double gcjLat = lat + dLat;
        double gcjLng = lng + dLng;
        if (!"bd09ll".equalsIgnoreCase(coorType)) {
            return new double[]{gcjLat, gcjLng};
        }
        double xPi = Math.PI * 3000.0 / 180.0;
        double z = Math.sqrt(gcjLng * gcjLng + gcjLat * gcjLat) + 0.00002 * Math.sin(gcjLat * xPi);
        double theta = Math.atan2(gcjLat, gcjLng) + 0.000003 * Math.cos(gcjLng * xPi);
        return new double[]{z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLng(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }
}
