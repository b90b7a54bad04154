// Stand-in for the mobile-key vendor SDK (not served by Maven): the company-sign reply.
package cn.veltanix.mobile.key.sdk.httpEntity;

public class CompanySignRes {
    public String accToken;
    public String stampResult;
}
