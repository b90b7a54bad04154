// Stand-in for the mobile-key vendor SDK (not served by Maven): the content behind a scanned QR code; the server
// signs getSignData() (expDate, type, eventId and showContent joined by '|').
package cn.veltanix.mobile.key.sdk.httpEntity;

public class QRCodeContentRes {
    public String expDate;
    public int type;
    public String sign;
    public String showContent;
    public String eventId;

    public String getSignData() {
        return expDate + "|" + type + "|" + eventId + "|" + showContent;
    }
}
