/*
 * Stand-in for the ainemo (XYLink) video SDK (vendor SDK, not served by Maven): login callback.
 * The stand-in has no video service, so only onFailed is ever called.
 */
package com.ainemo.sdk.otf;

public interface ConnectNemoCallback {
    void onFailed(int errorCode);

    void onNetworkTopologyDetectionFinished(LoginResponseData loginResponseData);

    void onSuccess(LoginResponseData loginResponseData, boolean isDetectingNetworkTopology);
}
