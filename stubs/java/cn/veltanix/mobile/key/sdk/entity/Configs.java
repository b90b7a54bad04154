// Stand-in for the mobile-key vendor SDK (not served by Maven): where the key server is (root path) and the
// certificate its HTTPS is pinned to (Base64 DER).
package cn.veltanix.mobile.key.sdk.entity;

public class Configs {
    private String rootPath;
    private String httpsCert;

    public String getRootPath() {
        return rootPath;
    }

    public void setRootPath(String rootPath) {
        this.rootPath = rootPath;
    }

    public String getHttpsCert() {
        return httpsCert;
    }

    public void setHttpsCert(String httpsCert) {
        this.httpsCert = httpsCert;
    }
}
