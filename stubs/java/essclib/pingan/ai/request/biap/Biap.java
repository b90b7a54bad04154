/*
 * Stand-in for the ESSC (electronic social-security card) SDK (vendor SDK, not served by Maven):
 * the addresses of the SDK pages, built from the base URL given to EsscSDK.init:
 * config = <base>/portal/#, and each page = config + "/<page>" (see the getters). The e-card
 * server stand-in serves these pages.
 */
package essclib.pingan.ai.request.biap;

public class Biap {

    private static final Biap INSTANCE = new Biap();

    private String baseUrl = "";

    public static Biap getInstance() {
        return INSTANCE;
    }

    /** Called by EsscSDK.init. */
    public void init(String baseUrl) {
        String url = baseUrl == null ? "" : baseUrl.trim();
        while (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        this.baseUrl = url;
    }

    /** Root of the SDK pages; callers append "/<path>". */
    public String getConfig() {
        return baseUrl + "/portal/#";
    }

    public String getMainUrl() {
        return getConfig() + "/index";
    }

    public String getImpowerLogin() {
        return getConfig() + "/impowerLogin";
    }

    public String getWorkerValidate() {
        return getConfig() + "/workerValidate";
    }

    public String getPwdValidate() {
        return getConfig() + "/pwdValidate";
    }

    public String getSmsValidate() {
        return getConfig() + "/smsValidate";
    }

    public String getFaceValidate() {
        return getConfig() + "/faceValidate";
    }

    public String getQrCode() {
        return getConfig() + "/qrCode";
    }

    public String getPersonValidate() {
        return getConfig() + "/personValidate";
    }

    public String getScanCodeLogin() {
        return getConfig() + "/scanCodeLogin";
    }
}
