/*
 * Stand-in for the TrustSign signing-board SDK (vendor SDK, not served by Maven): who signs
 * (name, ID number, ID type). Kept with the signature configuration.
 */
package cn.veltanix.sign.android.api.sign;

import cn.veltanix.sign.android.api.domain.SignCardType;

public class Signer {
    final String name;
    final String cardNo;
    final SignCardType cardType;

    public Signer(String name, String cardNo, SignCardType cardType) {
        this.name = name;
        this.cardNo = cardNo;
        this.cardType = cardType;
    }
}
