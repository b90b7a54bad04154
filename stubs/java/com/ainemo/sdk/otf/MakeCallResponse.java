/*
 * Stand-in for the ainemo (XYLink) video SDK (vendor SDK, not served by Maven): call callback.
 * The stand-in has no video service, so only onCallFail is ever called.
 */
package com.ainemo.sdk.otf;

public interface MakeCallResponse {
    void onCallSuccess();

    void onCallFail(int error, String msg);
}
