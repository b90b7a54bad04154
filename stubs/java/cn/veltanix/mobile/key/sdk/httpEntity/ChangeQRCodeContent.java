// Stand-in for the mobile-key vendor SDK (not served by Maven): the content of a key-change QR code.
package cn.veltanix.mobile.key.sdk.httpEntity;

public class ChangeQRCodeContent {
    public String eventId;
    public String keyId;
    public long generateTime;
    public String signValue;
}
