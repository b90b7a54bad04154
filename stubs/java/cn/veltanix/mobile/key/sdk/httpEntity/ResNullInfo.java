// Stand-in for the mobile-key vendor SDK (not served by Maven): a reply without data.
package cn.veltanix.mobile.key.sdk.httpEntity;

public class ResNullInfo {
}
