package com.fenbetor.gad.jlrsapp;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.brisaria.libraryqr.R;
import com.brisaria.qr.utils.SettingConfig;
import com.brisaria.utils.BaseConfig;
import com.google.wzxing.camera.CameraManager;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import com.ralrotia.zxing.CaptureActivityForAntiFake;
import com.ralrotia.zxing.ScanCopyResultActivity;
import com.ralrotia.zxing.ShowPdfInWebviewActivityFinal;
import com.ralrotia.zxing.ShowTipInWebviewActivity;
import com.ralrotia.zxing.ShowWatermarkAty;
import com.ralrotia.zxing.TipInfosActivity;
import com.torvolio.qrutils.QRConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import stubserver.QrServer;

import static com.fenbetor.gad.jlrsapp.AppTesting.follow;
import static com.fenbetor.gad.jlrsapp.AppTesting.start;
import static com.fenbetor.gad.jlrsapp.AppTesting.texts;
import static com.fenbetor.gad.jlrsapp.AppTesting.waitFor;
import static com.fenbetor.gad.jlrsapp.AppTesting.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The anti-counterfeit scanner: a code picture made for the run, photographed by the camera. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AntiFakeTest.PhotoCamera.class)
public class AntiFakeTest {

    /** Robolectric's camera, whose photos are the picture the test puts in front of it. */
    @Implements(Camera.class)
    public static class PhotoCamera extends ShadowCamera {
        static byte[] photo;
        @RealObject
        private Camera camera;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                                   Camera.PictureCallback jpeg) {
            jpeg.onPictureTaken(photo, camera);
        }

        /** A phone camera also reports its lens' focal length and its zoom. */
        @Override
        @Implementation
        protected Camera.Parameters getParameters() {
            Camera.Parameters parameters = super.getParameters();
            parameters.set("focal-length", "4.2");
            parameters.set("zoom-supported", "true");
            parameters.set("max-zoom", "10");
            return parameters;
        }
    }

    /** Module size in the photo of a code held at a normal distance. */
    private static final int NEAR = 12;
    private QrServer qr;

    @Before
    public void setUp() throws Exception {
        AppTesting.server();
        qr = new QrServer(0).start();
        AppHelper.getInstance().setProperty("qr.server.url", qr.url());
        // what the Home tab sets before opening the scanner
        SettingConfig.IS_DO_PICTURE_COLLECT = false;
        SettingConfig.IS_EXTRACT_LUBANG = false;
        SettingConfig.IS_DO_FOR_EDAGE_DETECTED = true;
        QRConfig.QR_SCAN_TYPE = 4;
    }

    /**
     * An 800 x 600 camera photo of the QR code of text, size px per module, where the scan frame
     * takes its picture (around 349, 253 of the photo here); light
     * modules carry the bits of watermark (most significant first) as yellow, or none at all.
     */
    static byte[] photo(String text, Long watermark, int size) throws Exception {
        ByteMatrix m = Encoder.encode(text, ErrorCorrectionLevel.L).getMatrix();
        Bitmap bm = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        bm.eraseColor(Color.WHITE);
        int left = 349 - m.getWidth() * size / 2;
        int top = 253 - m.getHeight() * size / 2;
        int bit = 63;
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                int color = Color.WHITE;
                if (m.get(x, y) == 1) {
                    color = Color.BLACK;
                } else if (watermark != null && bit >= 0) {
                    color = ((watermark >>> bit) & 1) == 1 ? Color.rgb(255, 230, 0) : Color.WHITE;
                    bit--;
                }
                for (int dy = 0; dy < size; dy++) {
                    for (int dx = 0; dx < size; dx++) {
                        bm.setPixel(left + x * size + dx, top + y * size + dy, color);
                    }
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 95, out);
        return out.toByteArray();
    }

    /** Opens the scanner with its camera surface ready. */
    private CaptureActivityForAntiFake openScanner() {
        CaptureActivityForAntiFake scanner = start(CaptureActivityForAntiFake.class);
        SurfaceView surface = scanner.findViewById(R.id.capture_preview_view);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return scanner;
    }

    /** The camera focuses, which takes a photo that is decoded in the background. */
    private void focus(CaptureActivityForAntiFake scanner) {
        CameraManager cameraManager = scanner.getCameraManager();
        Camera camera = ReflectionHelpers.getField(cameraManager, "camera");
        shadowOf(camera).invokeAutoFocusCallback(true, camera);
    }

    @Test
    public void originalPrintIsRecognisedAndItsPdfAndWatermarkOpen() throws Exception {
        long lubang = 1234567890123456789L;
        qr.addDocument(String.valueOf(lubang), "Contract 42", "issued to Zhang San, 2024-05-01");
        PhotoCamera.photo = photo("https://verify.example/d/42", lubang, NEAR);

        CaptureActivityForAntiFake scanner = openScanner();
        focus(scanner);
        waitFor(() -> shadowOf(scanner).peekNextStartedActivity() != null);

        ScanCopyResultActivity result = follow(scanner, ScanCopyResultActivity.class);
        assertEquals(2, result.getIntent().getIntExtra("iResult", 0));
        assertEquals(String.valueOf(lubang), result.getIntent().getStringExtra("lubangWatermark"));
        assertTrue(texts(result).contains("二维码内容：https://verify.example/d/42"));
        assertEquals(View.VISIBLE, result.findViewById(R.id.ll_Source).getVisibility());

        result.findViewById(R.id.tv_LinkToDownloadPdfSrc).performClick();
        waitFor(() -> shadowOf(result).peekNextStartedActivity() != null);
        ShowPdfInWebviewActivityFinal pdf = follow(result, ShowPdfInWebviewActivityFinal.class);
        File file = new File(pdf.getIntent().getStringExtra("pdfFilepath"));
        assertTrue(file.getName().equals(lubang + ".pdf") && file.length() > 0);

        // a long press on the page (the WebView hands long presses to its listener)
        View page = pdf.findViewById(R.id.pdfView_Webview);
        shadowOf(page).getOnLongClickListener().onLongClick(page);
        waitFor(() -> shadowOf(pdf).peekNextStartedActivity() != null);
        ShowWatermarkAty watermark = follow(pdf, ShowWatermarkAty.class);
        assertTrue(texts(watermark).contains("issued to Zhang San, 2024-05-01"));

        // the volume keys keep their default, and back leaves the page (the pdf screen's pause
        // has recorded it as the last one)
        BaseConfig.CLASS_LAST_ACTIVITY = ShowPdfInWebviewActivityFinal.class;
        assertFalse(watermark.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        watermark.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        watermark.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(watermark.isFinishing());
    }

    @Test
    public void photoThatCannotBeReadDoesNotStopTheNextOne() throws Exception {
        long lubang = 1234567890123456789L;
        qr.addDocument(String.valueOf(lubang), "Contract 42", "issued to Zhang San, 2024-05-01");
        CaptureActivityForAntiFake scanner = openScanner();
        // a broken frame from the camera
        PhotoCamera.photo = new byte[]{1, 2, 3};
        focus(scanner);
        waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t instanceof CameraManager.MySavePictureThead3));

        PhotoCamera.photo = photo("https://verify.example/d/42", lubang, NEAR);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        focus(scanner);
        waitFor(() -> shadowOf(scanner).peekNextStartedActivity() != null);
        ScanCopyResultActivity result = follow(scanner, ScanCopyResultActivity.class);
        assertEquals(2, result.getIntent().getIntExtra("iResult", 0));
    }

    @Test
    public void copyWithoutWatermarkIsReportedAfterFivePhotos() throws Exception {
        PhotoCamera.photo = photo("https://verify.example/d/42", null, NEAR);
        CaptureActivityForAntiFake scanner = openScanner();
        for (int i = 0; i < 5; i++) {
            assertEquals(null, shadowOf(scanner).peekNextStartedActivity());
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
            focus(scanner);
            waitFor(() -> ReflectionHelpers.<java.util.List<?>>getField(scanner.getCameraManager(), "listTask").isEmpty());
        }
        waitFor(() -> shadowOf(scanner).peekNextStartedActivity() != null);
        ScanCopyResultActivity result = follow(scanner, ScanCopyResultActivity.class);
        assertEquals(4, result.getIntent().getIntExtra("iResult", 0));
        assertEquals(View.VISIBLE, result.findViewById(R.id.ll_Copy).getVisibility());
    }

    @Test
    public void codeTooFarAwayAsksToComeCloser() throws Exception {
        // 8 px a module: readable, but too small for the watermark check
        PhotoCamera.photo = photo("https://verify.example/d/42", 1234567890123456789L, 8);
        CaptureActivityForAntiFake scanner = openScanner();
        focus(scanner);
        waitFor(() -> texts(scanner).contains("二维码太小，请拉近距离"));
        assertNull(shadowOf(scanner).peekNextStartedActivity());
    }

    @Test
    public void tipsOpenFromTheScanner() {
        CaptureActivityForAntiFake scanner = openScanner();
        scanner.findViewById(R.id.iv_ShowOperationInfo).performClick();
        TipInfosActivity tips = follow(scanner, TipInfosActivity.class);
        tips.findViewById(R.id.ivTipsShowPictrue01).performClick();
        follow(tips, ShowTipInWebviewActivity.class);
    }

    /** A gallery: each picture's row gives its file path (the DATA column). */
    public static class Gallery extends ContentProvider {
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void pictureFromTheGalleryIsDecoded() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "code.jpg");
        Files.write(picture.toPath(), photo("https://verify.example/d/43", null, NEAR));
        Gallery.path = picture.getPath();
        Robolectric.setupContentProvider(Gallery.class, "gallery");

        CaptureActivityForAntiFake scanner = openScanner();
        scanner.findViewById(R.id.capture_scan_photo).performClick();
        Intent pick = shadowOf(scanner).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, pick.getAction());
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://gallery/images/1")));
        waitForToast("解析成功，结果为：https://verify.example/d/43");
    }

    @Test
    public void torchAndVolumeKeyZoom() {
        CaptureActivityForAntiFake scanner = openScanner();
        Camera camera = ReflectionHelpers.getField(scanner.getCameraManager(), "camera");
        scanner.findViewById(R.id.capture_flashlight).performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        int zoom = camera.getParameters().getZoom();
        scanner.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(zoom + 1, camera.getParameters().getZoom());
    }
}
