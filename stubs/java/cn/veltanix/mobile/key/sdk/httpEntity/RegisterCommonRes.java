// Stand-in for the mobile-key vendor SDK (not served by Maven): the server's co-signing halves.
package cn.veltanix.mobile.key.sdk.httpEntity;

public class RegisterCommonRes {
    public String userSign21;
    public String userSign22;
    public String signValueR;
}
