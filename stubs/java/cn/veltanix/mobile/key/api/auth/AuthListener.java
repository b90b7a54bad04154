// Stand-in for the mobile-key vendor SDK (not served by Maven): the key engine's result callbacks
// (implemented by the SDK's AuthResultHandler).
package cn.veltanix.mobile.key.api.auth;

public interface AuthListener {
    void onAuthGenerateResult(int code);

    void onAuthDataResult(int code, byte[] content);

    void onAuthModifyResult(int code);

    void onAuthDecryptResult(int code, byte[] nonce);

    void onAuthStatusResult(int code);
}
