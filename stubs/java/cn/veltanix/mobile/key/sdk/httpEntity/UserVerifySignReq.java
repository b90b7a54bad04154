// Stand-in for the mobile-key vendor SDK (not served by Maven): the user-signature verification request.
package cn.veltanix.mobile.key.sdk.httpEntity;

public class UserVerifySignReq {
    public String keyId;
    public String eventId;
    public String signValue;
    public String sign;
    public String signImg;
}
