/*
 * Stand-in for the TrustSign signing-board SDK (vendor SDK, not served by Maven): the result of
 * the signing board, the picture the user drew.
 */
package cn.veltanix.sign.android.api.domain;

import android.graphics.Bitmap;

public class SignResult {

    private final Bitmap signPic;

    public SignResult(Bitmap signPic) {
        this.signPic = signPic;
    }

    /** The drawn signature (transparent background, sized to the signature area). */
    public Bitmap getSignPic() {
        return signPic;
    }
}
