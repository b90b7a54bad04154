/*
 * Stand-in for the TrustSign signing-board SDK (vendor SDK, not served by Maven): the signer's
 * ID document type.
 */
package cn.veltanix.sign.android.api.domain;

public enum SignCardType {
    TYPE_IDENTITY_CARD
}
