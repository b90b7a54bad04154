// Stand-in for the mobile-key vendor SDK (not served by Maven): the certificate-update request.
package cn.veltanix.mobile.key.sdk.httpEntity;

public class UpdateReq {
    public String signValue;
    public String eventId;
    public String phonePubKey;
}
