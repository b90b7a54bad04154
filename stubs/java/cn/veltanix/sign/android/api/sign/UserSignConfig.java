/*
 * Stand-in for the TrustSign signing-board SDK (vendor SDK, not served by Maven): one signature to
 * collect: board size and title, pen colour, and the size of the returned picture (sign area).
 */
package cn.veltanix.sign.android.api.sign;

public class UserSignConfig {
    final int index;
    final SignRule.KWRule rule;
    final Signer signer;
    int signAreaWidth;
    int signAreaHeight;
    int penColor = 0xff000000;
    int signBoardWidth;
    int signBoardHeight;
    String signBoardTitle;

    public UserSignConfig(int index, SignRule.KWRule rule, Signer signer) {
        this.index = index;
        this.rule = rule;
        this.signer = signer;
    }

    public void setSignAreaHeight(int signAreaHeight) {
        this.signAreaHeight = signAreaHeight;
    }

    public void setSignAreaWidth(int signAreaWidth) {
        this.signAreaWidth = signAreaWidth;
    }

    /** ARGB. */
    public void setPenColor(int penColor) {
        this.penColor = penColor;
    }

    public void setSignBoardHeight(int signBoardHeight) {
        this.signBoardHeight = signBoardHeight;
    }

    public void setSignBoardWidth(int signBoardWidth) {
        this.signBoardWidth = signBoardWidth;
    }

    public void setSignBoardTitle(String signBoardTitle) {
        this.signBoardTitle = signBoardTitle;
    }
}
