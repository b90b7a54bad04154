package com.fenbetor.gad.jlrsapp;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.brisaria.libraryqr.R;
import com.brisaria.qr.okhttp.tools.app.QRCodeTools;
import com.brisaria.qr.utils.PermissionsChecker;
import com.brisaria.qr.utils.SettingConfig;
import com.brisaria.service.MySendEmailServer;
import com.brisaria.utils.ActivityWebView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ralrotia.zxing.CaptureActivity;
import com.ralrotia.zxing.CaptureActivityForAntiFake;
import com.ralrotia.zxing.CaptureActivityForNormalQR;
import com.ralrotia.zxing.MainActivityForAntiFake;
import com.ralrotia.zxing.MainActivityForPictureCollect;
import com.ralrotia.zxing.MainActivityForQREdgeDetect;
import com.ralrotia.zxing.MainActivityForTestLubang;
import com.ralrotia.zxing.MainActivityForWholePhonePictureCollect;
import com.ralrotia.zxing.RebootAppService;
import com.ralrotia.zxing.ScanLuBangForGuoTaiActivity;
import com.torvolio.qrutils.QRConfig;
import com.torvolio.watermark.DecodeEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;

import okhttp3.OkHttpClient;
import stubserver.QrServer;

import static com.fenbetor.gad.jlrsapp.AppTesting.follow;
import static com.fenbetor.gad.jlrsapp.AppTesting.latestDialog;
import static com.fenbetor.gad.jlrsapp.AppTesting.next;
import static com.fenbetor.gad.jlrsapp.AppTesting.start;
import static com.fenbetor.gad.jlrsapp.AppTesting.texts;
import static com.fenbetor.gad.jlrsapp.AppTesting.toast;
import static com.fenbetor.gad.jlrsapp.AppTesting.waitFor;
import static com.fenbetor.gad.jlrsapp.AppTesting.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The anti-counterfeit scanner module's other screens (launchers, plain scanner, lubang result, web
 * page) and its services.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AntiFakeScreensTest {

    private QrServer qr;

    @Before
    public void setUp() throws Exception {
        AppTesting.server();
        qr = new QrServer(0).start();
        AppHelper.getInstance().setProperty("qr.server.url", qr.url());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionsChecker.PERMISSIONS);
    }

    /** Each launcher sets its mode and opens the anti-fake scanner after half a second. */
    @Test
    public void launchersOpenTheScannerInTheirMode() {
        Class<?>[] launchers = {MainActivityForAntiFake.class, MainActivityForPictureCollect.class,
                MainActivityForQREdgeDetect.class, MainActivityForTestLubang.class,
                MainActivityForWholePhonePictureCollect.class};
        for (Class<?> type : launchers) {
            Activity launcher = start(type.asSubclass(Activity.class));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            next(launcher, CaptureActivityForAntiFake.class);
            assertTrue(launcher.isFinishing());
        }
    }

    /** A permission refused before is asked for again along with those never asked. */
    @Test
    public void launcherAsksAgainForAPermissionRefusedBefore() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PermissionsChecker.PERMISSIONS);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        MainActivityForAntiFake launcher = start(MainActivityForAntiFake.class);
        String[] asked = shadowOf(launcher).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.CAMERA));
    }

    @Test
    public void baseScannerOpens() {
        CaptureActivity capture = start(CaptureActivity.class);
        assertFalse(capture.isFinishing());
    }

    /** The plain scanner reads a code from a preview frame (landscape, as the camera gives it). */
    @Test
    public void normalQrScannerReadsACodeInThePreview() throws Exception {
        CaptureActivityForNormalQR scanner = start(CaptureActivityForNormalQR.class);
        assertEquals(1, QRConfig.QR_SCAN_TYPE);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) scanner.findViewById(R.id.capture_preview_view)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        shadowOf(Looper.getMainLooper()).idle();
        Camera camera = ReflectionHelpers.getField(ReflectionHelpers.getField(scanner, "cameraManager"), "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // an NV21 frame: the code in the middle of its grey (Y) plane on white
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 255);
        BitMatrix code = new QRCodeWriter().encode("plain-qr-7", BarcodeFormat.QR_CODE, 200, 200);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                frame[(size.height / 2 - 100 + y) * size.width + size.width / 2 - 100 + x] = code.get(x, y) ? 0 : (byte) 255;
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
        waitFor(() -> String.valueOf(toast()).endsWith("编码为：plain-qr-7"));
    }

    /** On a screen narrower than the framing square, a frame that can't be cropped is answered as not read. */
    @Test
    @Config(qualifiers = "w200dp-h320dp")
    public void normalQrScannerGoesOnWhenTheFrameCantBeCropped() {
        CaptureActivityForNormalQR scanner = start(CaptureActivityForNormalQR.class);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) scanner.findViewById(R.id.capture_preview_view)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        shadowOf(Looper.getMainLooper()).idle();
        Object cameraManager = ReflectionHelpers.getField(scanner, "cameraManager");
        Camera camera = ReflectionHelpers.getField(cameraManager, "camera");
        Object preview = ReflectionHelpers.getField(cameraManager, "previewCallback");
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
        assertNull(ReflectionHelpers.getField(preview, "previewHandler"));
        // the failure's answer asks for the next frame
        waitFor(() -> ReflectionHelpers.getField(preview, "previewHandler") != null);
    }

    /** Paused and resumed while its surface lives on, the plain scanner opens the camera again. */
    @Test
    public void normalQrScannerOpensTheCameraAgainAfterAPause() {
        ActivityController<CaptureActivityForNormalQR> controller = Robolectric.buildActivity(CaptureActivityForNormalQR.class).setup();
        CaptureActivityForNormalQR scanner = controller.get();
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) scanner.findViewById(R.id.capture_preview_view)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, 0, 1080, 1920);
        }
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        Camera camera = ReflectionHelpers.getField(ReflectionHelpers.getField(scanner, "cameraManager"), "camera");
        assertNotNull(camera);
    }

    /** An original print scanned for the first time: the server counts one scan. */
    @Test
    public void lubangResultShowsTheServersScanCount() {
        SettingConfig.BM_FOR_SECOND_EXTRACT = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanLuBangForGuoTaiActivity.class)
                .putExtra("iResult", 2).putExtra("decodeResult", "https://verify.example/d/7")
                .putExtra("lubangWatermark", "777");
        ScanLuBangForGuoTaiActivity result = start(ScanLuBangForGuoTaiActivity.class, intent);
        waitFor(() -> result.findViewById(R.id.ll_Source).getVisibility() == View.VISIBLE);
        assertTrue(texts(result), texts(result).contains("1次"));
    }

    /** A copy whose mark the server counts for the first time shows that count. */
    @Test
    public void lubangResultOfACopyShowsTheServersScanCount() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanLuBangForGuoTaiActivity.class)
                .putExtra("iResult", 3).putExtra("lubangWatermark", "776");
        ScanLuBangForGuoTaiActivity result = start(ScanLuBangForGuoTaiActivity.class, intent);
        waitFor(() -> result.findViewById(R.id.ll_Copy).getVisibility() == View.VISIBLE);
        assertEquals("1", ((TextView) result.findViewById(R.id.tv_CopyScanTime)).getText().toString());
    }

    /** The scan can't be recorded (no QR server): the wait ends and says why. */
    @Test
    public void lubangResultEndsTheWaitWhenTheScanCantBeRecorded() {
        qr.stop();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanLuBangForGuoTaiActivity.class)
                .putExtra("iResult", 2).putExtra("lubangWatermark", "778");
        start(ScanLuBangForGuoTaiActivity.class, intent);
        Dialog progress = latestDialog();
        waitForToast("网络连接失败");
        assertFalse(progress.isShowing());
    }

    /** Left before the lookup answers (here without a record), the page shows no dialog. */
    @Test
    public void lubangResultLeftBeforeTheAnswerShowsNoDialog() throws Exception {
        SettingConfig.BM_FOR_SECOND_EXTRACT = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanLuBangForGuoTaiActivity.class)
                .putExtra("iResult", 2).putExtra("lubangWatermark", "779");
        ActivityController<ScanLuBangForGuoTaiActivity> page = Robolectric.buildActivity(ScanLuBangForGuoTaiActivity.class, intent).setup();
        // the scan is recorded; the lookup after it finds no server
        QrServer gone = new QrServer(0).start();
        AppHelper.getInstance().setProperty("qr.server.url", gone.url());
        gone.stop();
        Dialog progress = latestDialog();
        progress.cancel();
        page.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.pause().stop().destroy();
        OkHttpClient client = ReflectionHelpers.getStaticField(QRCodeTools.class, "CLIENT");
        waitFor(() -> client.dispatcher().runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
        assertSame(progress, latestDialog());
    }

    @Test
    public void webPageOpensAndGoesBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityWebView.class)
                .putExtra("url", "file:///android_asset/index.html")
                .putExtra("rebackActivityClass", MainActivityForAntiFake.class.getName());
        ActivityWebView page = start(ActivityWebView.class, intent);
        WebView web = page.findViewById(com.brisaria.librarycommonbase.R.id.webView);
        assertEquals("file:///android_asset/index.html", shadowOf(web).getLastLoadedUrl());
        page.onBackPressed();
        next(page, MainActivityForAntiFake.class);
    }

    /** The restart service opens the launcher in a new task. */
    @Test
    public void rebootServiceOpensTheLauncher() {
        RebootAppService service = Robolectric.buildService(RebootAppService.class).create().get();
        service.onStart(new Intent(), 1);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivityForAntiFake.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /** The test-data mail goes to the mail setting's server; none answers here, and the service stops. */
    @Test
    public void mailServiceStopsAfterAFailedSend() {
        MySendEmailServer.ON_SEND_EMAIL_CALLBACK = DecodeEntry.ON_SEND_EMAIL_CALLBACK;
        MySendEmailServer service = Robolectric.buildService(MySendEmailServer.class).create()
                .startCommand(0, 1).get();
        waitFor(() -> shadowOf(service).isStoppedBySelf());
    }

    /** A sticky restart after the process died brings no intent and no callback: the service stops. */
    @Test
    public void mailServiceStopsWhenRestartedWithoutIntent() {
        MySendEmailServer.ON_SEND_EMAIL_CALLBACK = null;
        MySendEmailServer service = Robolectric.buildService(MySendEmailServer.class).create().get();
        service.onStartCommand(null, 0, 1);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
