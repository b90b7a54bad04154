/*
 * Stand-in for the SenseTime SenseID silent-liveness SDK (vendor SDK, not served by Maven): only
 * the version string the start page shows. It names the stand-in, not a SenseTime release.
 */
package com.sensetime.senseid.sdk.liveness.silent;

public class SilentLivenessApi {

    public static String getSdkVersion() {
        return "stand-in 1.0";
    }
}
