/*
 * Stand-in for the ainemo (XYLink) video SDK (vendor SDK, not served by Maven): login callback.
 * onSuccess after a login with a display name and a user id, onFailed otherwise.
 */
package com.ainemo.sdk.otf;

public interface ConnectNemoCallback {
    void onFailed(int errorCode);

    void onNetworkTopologyDetectionFinished(LoginResponseData loginResponseData);

    void onSuccess(LoginResponseData loginResponseData, boolean isDetectingNetworkTopology);
}
