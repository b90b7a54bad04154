/*
 * Stand-in for the ESSC (electronic social-security card) SDK (vendor SDK, not served by Maven).
 * init keeps the base URL of the card pages (Biap builds the page URLs from it); startSdk opens
 * ESSCMainActivity, which shows the page of the URL for the card the sign names. The results are
 * what the user does there (card issued, unbound, password checked, see ESSCMainActivity), and
 * leaving the pages with back/close reports {"actionType":"111"} (exit). closeSDK closes the pages.
 */
package hc.mhis.paic.com.essclibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import essclib.pingan.ai.request.biap.Biap;

import hc.mhis.paic.com.essclibrary.activity.ESSCMainActivity;
import hc.mhis.paic.com.essclibrary.listener.ESSCCallBack;

public class EsscSDK {

    private static final EsscSDK INSTANCE = new EsscSDK();

    private String titleColor = "#FFFFFF";
    private String textColor = "#333333";
    private ESSCCallBack callBack;

    public static void init(Application application, String baseUrl) {
        Biap.getInstance().init(baseUrl);
    }

    public static EsscSDK getInstance() {
        return INSTANCE;
    }

    /** Title bar background, e.g. "#1E88E5". */
    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    /** Title text colour. */
    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void startSdk(Activity activity, String url, ESSCCallBack callBack) {
        this.callBack = callBack;
        Intent intent = new Intent(activity, ESSCMainActivity.class);
        intent.putExtra(ESSCMainActivity.EXTRA_URL, url);
        activity.startActivity(intent);
    }

    public void closeSDK() {
        ESSCMainActivity.finishAll();
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getTextColor() {
        return textColor;
    }

    /** Hands a page result to the callback given to startSdk. */
    public void onResult(String json) {
        if (callBack != null) {
            callBack.onESSCResult(json);
        }
    }
}
