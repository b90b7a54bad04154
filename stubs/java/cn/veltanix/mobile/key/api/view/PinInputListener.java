// Stand-in for the mobile-key vendor SDK (not served by Maven): told when a PinInputView is filled.
package cn.veltanix.mobile.key.api.view;

public interface PinInputListener {
    void onInputComplete();
}
