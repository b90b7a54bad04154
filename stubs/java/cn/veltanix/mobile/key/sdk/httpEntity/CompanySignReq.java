// Stand-in for the mobile-key vendor SDK (not served by Maven): the company-sign request.
package cn.veltanix.mobile.key.sdk.httpEntity;

public class CompanySignReq {
    public String keyId;
    public String eventId;
    public String signValue;
    public String comKP;
}
