// Stand-in for the mobile-key vendor SDK (not served by Maven): holds the session whose signature the signing
// board (CollectionSignActivity) collects, and hands the drawn picture to it.
package cn.veltanix.mobile.key.sdk.api;

import android.graphics.Bitmap;

public class SignSessionHolder {
    private static final SignSessionHolder INSTANCE = new SignSessionHolder();
    private KeySignSession session;

    public interface SignListener {
        void onSignCollected(int type, Bitmap signPic);
    }

    public static SignSessionHolder getInstance() {
        return INSTANCE;
    }

    void setSession(KeySignSession session) {
        this.session = session;
    }

    public SignListener getSignListener() {
        return session;
    }
}
