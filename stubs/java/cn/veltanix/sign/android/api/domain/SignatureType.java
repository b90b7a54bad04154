/*
 * Stand-in for the TrustSign signing-board SDK (vendor SDK, not served by Maven): the kind of
 * signature a result or cancel refers to (the stand-in only has hand-written signatures).
 */
package cn.veltanix.sign.android.api.domain;

public enum SignatureType {
    SIGN_TYPE_SIGN
}
