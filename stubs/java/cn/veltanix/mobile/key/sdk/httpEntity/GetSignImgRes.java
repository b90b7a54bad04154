// Stand-in for the mobile-key vendor SDK (not served by Maven): the stored signature image (Base64 PNG) and its hash.
package cn.veltanix.mobile.key.sdk.httpEntity;

public class GetSignImgRes {
    public String signImg;
    public String signImgHash;
}
