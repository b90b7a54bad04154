// Stand-in for the mobile-key vendor SDK (not served by Maven): the user-signature verification reply.
package cn.veltanix.mobile.key.sdk.httpEntity;

public class UserVerifySignRes {
    public String accToken;
    public String stampResult;
}
