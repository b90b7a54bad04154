/*
 * Stand-in for the ainemo (XYLink) video SDK (vendor SDK, not served by Maven): call callback.
 * onCallSuccess when the meeting is joined, onCallFail with the reason otherwise.
 */
package com.ainemo.sdk.otf;

public interface MakeCallResponse {
    void onCallSuccess();

    void onCallFail(int error, String msg);
}
