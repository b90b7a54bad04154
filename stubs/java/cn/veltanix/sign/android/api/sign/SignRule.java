/*
 * Stand-in for the TrustSign signing-board SDK (vendor SDK, not served by Maven): where a signature
 * goes in a document. The stand-in signs no document; the rule is only kept.
 */
package cn.veltanix.sign.android.api.sign;

public class SignRule {

    /** Place by keyword: the keyword, x/y offsets and page. */
    public static class KWRule {
        final String keyword;
        final int xOffset;
        final int yOffset;
        final int page;

        public KWRule(String keyword, int xOffset, int yOffset, int page) {
            this.keyword = keyword;
            this.xOffset = xOffset;
            this.yOffset = yOffset;
            this.page = page;
        }
    }
}
