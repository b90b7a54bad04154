/*
 * Turns the value entered in a PinInputView into a company key hash and stores it on the
 * CompanySignReq. It then submits the request through KeySignSession.confirmCompanyKp and
 * dismisses the popup.
 */
package cn.veltanix.mobile.key.sdk.api;

import android.widget.PopupWindow;

import cn.veltanix.mobile.key.api.view.PinInputListener;
import cn.veltanix.mobile.key.api.view.PinInputView;
import cn.veltanix.mobile.key.sdk.httpEntity.CompanySignReq;
import cn.veltanix.mobile.key.utils.CryptoUtil;

class ComKpSubmitListener implements PinInputListener {
  final KeySignSession apiSession;
  final PinInputView inputView;
  final CompanySignReq request;
  final PopupWindow popupWindow;

  ComKpSubmitListener(KeySignSession apiSession,PinInputView inputView, CompanySignReq request, PopupWindow popupWindow) {
    this.apiSession = apiSession;
    this.inputView = inputView;
    this.request = request;
    this.popupWindow = popupWindow;
  }

  @Override
  public void onInputComplete() {
    // The company key is derived from selected characters of the entered value
    String password = inputView.getTotalNum();
    // Six characters are picked by position, and the third index depends on newPassword's length
    // at that moment. Any value shorter than 10 characters throws StringIndexOutOfBoundsException.
    // Example: "0123456789" picks indices 0, 6, 9, 7, 9 and 9, giving "069799".
    String newPassword = String.valueOf(password.charAt(0));
    newPassword += String.valueOf(password.charAt(newPassword.length() + 5));
    newPassword += String.valueOf(password.charAt( (newPassword.length() + 1) * 3));
    newPassword += String.valueOf(password.charAt(password.length() / 2 + 2));
    newPassword += String.valueOf(password.charAt( (password.length() + 9) / 2));
    newPassword += String.valueOf(password.charAt(password.length() - 1));

    String finalComKp = CryptoUtil.hash(newPassword);
    request.comKP = finalComKp;

    // The request is submitted before the popup is dismissed, so an exception from
    // confirmCompanyKp leaves the popup open.
    apiSession.confirmCompanyKp(request);
    popupWindow.dismiss();
  }

}
