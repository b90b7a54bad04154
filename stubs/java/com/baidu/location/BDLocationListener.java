/*
 * Stand-in for the Baidu location SDK (vendor SDK, not served by Maven): receives the results of
 * LocationClient, on the main thread.
 */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
