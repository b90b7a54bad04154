/*
 * Shows a signature board and passes the collected signature image to the session's sign listener.
 * onCreate reads the "signBoard" extras bundle. Without the bundle it reports at once and
 * finishes. With it, onCreate may lock the screen to portrait, then setupSignBoard sizes the board
 * from the display and the bundle and opens a TrustSignAPI board. SignResultListener gets the
 * board's result or cancel. It reads the package-private signType field set during setup, then
 * closes this activity.
 */
package cn.veltanix.mobile.key.sdk.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import cn.veltanix.mobile.key.sdk.R;
import cn.veltanix.mobile.key.sdk.api.SignSessionHolder;
import cn.veltanix.sign.android.api.domain.SignCardType;
import cn.veltanix.sign.android.api.sign.SignRule;
import cn.veltanix.sign.android.api.sign.Signer;
import cn.veltanix.sign.android.api.sign.TrustSignAPI;
import cn.veltanix.sign.android.api.sign.UserSignConfig;

public class CollectionSignActivity extends Activity {

  private Context activity;
  int signType;
  private Bundle signBoardBundle;

  /**
   * Converts the display's Surface rotation constant into degrees, so ROTATION_90 gives 90. A null
   * activity, or a value outside the four constants, returns 0.
   */
  public static int getDisplayRotationDegrees(Activity activity) {
    int rotation = 0;
    if (activity == null) {
      return rotation;
    }
    Display display = activity.getWindowManager().getDefaultDisplay();
    switch (display.getRotation()) {
      case Surface.ROTATION_0:
        rotation = 0;
        break;
      case Surface.ROTATION_90:
        rotation = 90;
        break;
      case Surface.ROTATION_180:
        rotation = 180;
        break;
      case Surface.ROTATION_270:
        rotation = 270;
        break;
    }
    return rotation;
  }

  private void setActivityTitle() {
    setTitle("图片采集");
  }

  /**
   * Arranges the display's two sides to match the requested orientation, then defaults and clamps
   * the bundle's board size to them. Last, it configures a TrustSignAPI with fixed signer and area
   * values and shows the board.
   */
  private void setupSignBoard(int orientation) {
    WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
    Display display = wm.getDefaultDisplay();
    int displayHeight = display.getHeight();
    int displayWidth = display.getWidth();
    // Orientation 0 makes width the larger side; any other value makes height the larger side.
    // Example: a display 1080 wide and 1920 high with orientation 0 becomes width 1920 and height
    // 1080.
    if (orientation == 0) {
      if(displayHeight > displayWidth) {
        displayHeight = display.getWidth();
        displayWidth = display.getHeight();
      }
    }else{
      if(displayWidth > displayHeight) {
        displayHeight = display.getWidth();
        displayWidth = display.getHeight();
      }
    }
    // Stored in the field, not a local, so SignResultListener can report it with the image.
    signType = signBoardBundle.getInt("type", 0);

    // With no "signColor" key the pen is opaque black.
    int lineColor = signBoardBundle.getInt("signColor", 0xff000000);
    int signBoardHeight = signBoardBundle.getInt("signBoardHeight", displayHeight);
    int signBoardWidth = signBoardBundle.getInt("signBoardWidth", displayWidth);
    // A stored size of 0 falls back to the display size, just as a missing key does.
    if (signBoardHeight == 0) {
      signBoardHeight = displayHeight;
    }
    if (signBoardWidth == 0) {
      signBoardWidth = displayWidth;
    }

    // Boards larger than the display are clamped, so a signBoardWidth of 2500 on a display 1920
    // wide becomes 1920.
    if (displayHeight < signBoardHeight) {
      signBoardHeight =  displayHeight;
    }

    if (displayWidth < signBoardWidth) {
      signBoardWidth = displayWidth;
    }

    // Needs the activity field, which onCreate assigns before calling this method; calling it
    // earlier would pass null here.
    TrustSignAPI signAPI = new TrustSignAPI(activity);
    signAPI.setTServerCert("MIIDPTCCAiWgAwIBAgIBATANBgkqhkiG9w0BAQUFADBrMQswCQYDVQQGEwJjbjEQMA4GA1UECAwHYmVpamluZzEPMA0GA1UEBwwGYmVpaW5nMRAwDgYDVQQKDAdUcnVzdERvMRAwDgYDVQQLDAdUcnVzdERvMRUwEwYDVQQDDAxUcnVzdERPIFJPT1QwHhcNMTYwODEyMDIwNDMzWhcNMTcwODEyMDIwNDMzWjBgMQswCQYDVQQGEwJjbjEQMA4GA1UECAwHYmVpamluZzEQMA4GA1UECgwHVHJ1c3REbzEQMA4GA1UECwwHVHJ1c3REbzEbMBkGA1UEAwwSVHJ1c3REbyBEZXZpY2VDZXJ0MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCvY06/bBoUAf/wF1P//5x5C1dKP+PEHMw3ZH2I9TiSoM/8nU2TiG6zI9/CRQLczcQxej1qxcuZxtKf0DFO86xCg1KCp/weyqlPfKX2qiZETH6rEvEnweX+6ynEnDfAr+BJPRtzQU6GIDwmGnAImkkh0q8pirJP+Hv9sGRpvhcbUwIDAQABo3sweTAJBgNVHRMEAjAAMCwGCWCGSAGG+EIBDQQfFh1PcGVuU1NMIEdlbmVyYXRlZCBDZXJ0aWZpY2F0ZTAdBgNVHQ4EFgQUylrIxRKknfc9nsNBGrFdX6O8I/UwHwYDVR0jBBgwFoAUDZCX1OEhZOcCtXGFnoDToWkWnqwwDQYJKoZIhvcNAQEFBQADggEBAAEpb1CZh+OmFNx1lRLyXzed/9U1KSOd+SON4KVl0VEPDR1zoQYyXC93dfn1ApDqQMenh1vgwM46yOXyL7Hqe7zpKJfPJITOhdMS2AFRnbGEr7o6bcbm5HmbVOtvhf99kcfMUpGIcoumhcfah4UcHgG8DliLgxOkErnxBPmgDtNF9IrsfYR2hT5XkPIs7e4tCh6TpXV8/P4zjwTqCPe+QS+O1i/Q20F/ZI8MnY6ZZTcywuh2mtLxDAyjmYqgGuO4JmJQNIF02QJdWxyM2k6D9BfzAm9sNn9GUqmK7lETF/RhfunKfWVjQgahb3jDkgO8WPXnZPFVWxy01MPVCsIz0qg=");
    signAPI.setTBusiness("9999999999999999");
    SignRule.KWRule kwItem = new SignRule.KWRule("申请人", 10, 10, 1);
    Signer tSignerInfo = new Signer("name", "123456789", SignCardType.TYPE_IDENTITY_CARD);
    UserSignConfig tUserSign = new UserSignConfig(0, kwItem, tSignerInfo);
    tUserSign.setSignAreaHeight(320);
    tUserSign.setSignAreaWidth(400);
    tUserSign.setPenColor(lineColor);
    tUserSign.setSignBoardHeight(signBoardHeight);
    tUserSign.setSignBoardWidth(signBoardWidth);
    tUserSign.setSignBoardTitle("请签名");
    signAPI.addTUserSign(tUserSign);

    // The listener is attached before the board is shown so that both result and cancel reach this
    // activity.
    signAPI.setOnTrustSignResultListener(new SignResultListener(this));
    signAPI.showTSignBoard(0);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The bundle may carry type, signColor, signBoardHeight, signBoardWidth and orientation; each
    // has a default when absent.
    signBoardBundle = getIntent().getBundleExtra("signBoard");
    activity = this;
    // Without a bundle, the listener is told at once with a null image. signType is still 0 here
    // because setupSignBoard has not run.
    if (signBoardBundle == null) {
      SignSessionHolder.getInstance().getSignListener().onSignCollected(signType, null);
      Intent intent = new Intent();
      setResult(RESULT_OK, intent);
      finish();
    } else {
      // Only 1 locks the screen to portrait. Any other nonzero value still makes setupSignBoard
      // use portrait dimensions, but leaves the screen unlocked.
      int orientation = signBoardBundle.getInt("orientation", 0);
      if (1 == orientation) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      }
      setContentView(R.layout.trust_activity_sign);
      setupSignBoard(orientation);
      setActivityTitle();
    }
  }

}
