package com.fenbetor.gad.jlrsapp;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.fenbetor.gad.jlrsapp.model.User;
import com.fenbetor.gad.jlrsapp.ui.activity.AuthorizedLoginActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.ScanQrCodeActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.SignBookActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.WebViewActivity;
import com.fenbetor.gad.jlrsapp.view.SignatureView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.huawei.hms.hmsscankit.ScanKitActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import stubserver.ScanService;

import static com.fenbetor.gad.jlrsapp.AppTesting.follow;
import static com.fenbetor.gad.jlrsapp.AppTesting.next;
import static com.fenbetor.gad.jlrsapp.AppTesting.start;
import static com.fenbetor.gad.jlrsapp.AppTesting.waitFor;
import static com.fenbetor.gad.jlrsapp.AppTesting.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scanning service QR codes (pictures made here, read by the scan kit's stand-in) and where each leads. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest {
    private ScanService scan;
    private User user;

    @Before
    public void setUp() throws Exception {
        user = AppTesting.logIn();
        scan = ScanService.of(AppTesting.server());
    }

    /** The code's payload as the service QR codes carry it: AES under the MD5 of the key, in Base64. */
    private static String payload(String json) throws Exception {
        byte[] key = MessageDigest.getInstance("MD5").digest("YOUR_QRCODE_KEY".getBytes("utf-8"));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(json.getBytes("utf-8")));
    }

    /** Opens the scanner and picks a picture of a QR code with the text. */
    private ScanQrCodeActivity scan(String text) throws Exception {
        ScanQrCodeActivity scanner = start(ScanQrCodeActivity.class);
        pickQrPicture(scanner, text);
        return scanner;
    }

    private void pickQrPicture(Activity scanner, String text) throws Exception {
        Intent request = next(scanner, ScanKitActivity.class);
        ScanKitActivity kit = start(ScanKitActivity.class, request);
        ViewGroup content = kit.findViewById(android.R.id.content);
        Button fromAlbum = (Button) ((LinearLayout) content.getChildAt(0)).getChildAt(2);
        assertEquals("从相册选择", fromAlbum.getText().toString());
        fromAlbum.performClick();
        Intent pick = shadowOf(kit).getNextStartedActivity();
        File picture = new File(kit.getCacheDir(), "qr.png");
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xffffff);
            }
        }
        ImageIO.write(image, "png", picture);
        shadowOf(kit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitFor(kit::isFinishing);
        AppTesting.returnResult(kit, scanner, request);
    }

    @Test
    public void authorisedLoginConfirmsTheWaitingLoginOnce() throws Exception {
        String qrcode = scan.requestLogin(user.getAac002());
        String code = payload(new JSONObject().put("scan_type", "03").put("aac002", user.getAac002())
                .put("qrcode", qrcode).toString());
        AuthorizedLoginActivity login = follow(scan(code), AuthorizedLoginActivity.class);
        login.findViewById(R.id.btn_auth_login).performClick();
        waitForToast("授权登录成功");
        assertEquals(user.getLoginname(), scan.loginConfirmedBy(qrcode));

        AuthorizedLoginActivity again = follow(scan(code), AuthorizedLoginActivity.class);
        again.findViewById(R.id.btn_auth_login).performClick();
        waitForToast("二维码已失效，请刷新后重新扫码");
    }

    @Test
    public void signDocumentDrawsAndUploadsTheSignature() throws Exception {
        String wsId = scan.addDocument(user.getAac002());
        String code = payload(new JSONObject().put("scan_type", "04").put("userName", user.getAae004())
                .put("idCrad", user.getAac002()).put("wsId", wsId).toString());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SignBookActivity sign = follow(scan(code), SignBookActivity.class);
        View signButton = sign.findViewById(R.id.btn_sign);
        waitFor(() -> signButton.getVisibility() == View.VISIBLE);
        assertTrue(shadowOf((WebView) sign.findViewById(R.id.webView)).getLastLoadedUrl().endsWith(wsId + ".pdf"));

        signButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SignatureView board = sign.findViewById(R.id.sign_view);
        long t = SystemClock.uptimeMillis();
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 90, 70, 0));
        // the stroke ends past the pad's right and bottom edges
        float right = board.getWidth() + 40, bottom = board.getHeight() + 40;
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, right, bottom, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, right, bottom, 0));
        assertNull(scan.signature(wsId));
        sign.findViewById(R.id.btn_save).performClick();
        waitForToast("签名上传成功");
        byte[] signature = scan.signature(wsId);
        assertEquals('P', signature[1]);
        assertEquals(View.GONE, sign.findViewById(R.id.fl_sign_view).getVisibility());
    }

    @Test
    public void webPageCodesOpenTheirPages() throws Exception {
        String upload = new JSONObject().put("scan_type", "01").put("scan_url", "http://up.example/a?b=1").toString();
        String runUrl = next(scan(payload(upload)), WebViewActivity.class).getStringExtra("runUrl");
        assertTrue(runUrl, runUrl.endsWith("&upload_url=http%3A%2F%2Fup.example%2Fa%3Fb%3D1&page=smupload/smupload"));

        String done = payload(new JSONObject().put("scan_type", "05").toString());
        runUrl = next(scan(done), WebViewActivity.class).getStringExtra("runUrl");
        assertTrue(runUrl, runUrl.endsWith("&page=ycsbjjd/ycsbjjd"));

        ScanQrCodeActivity scanner = scan(payload(new JSONObject().put("scan_type", "06").put("hotpathnum", "YW0001").toString()));
        waitFor(() -> shadowOf(scanner).peekNextStartedActivity() != null);
        runUrl = next(scanner, WebViewActivity.class).getStringExtra("runUrl");
        assertTrue(runUrl, runUrl.endsWith("&page=sbjf/sbjfcx"));
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void unreadableCodeSaysSoAndScansAgain() throws Exception {
        ScanQrCodeActivity scanner = scan("https://not-a-service-code.example/");
        waitForToast("无效二维码");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        pickQrPicture(scanner, payload(new JSONObject().put("scan_type", "05").toString()));
        next(scanner, WebViewActivity.class);
    }
}
