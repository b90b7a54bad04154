package com.google.wzxing.decode;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.brisaria.libraryqr.R;
import com.brisaria.qr.utils.SettingConfig;
import com.google.wzxing.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.ralrotia.zxing.CaptureActivityForAntiFake;
import com.ralrotia.zxing.CaptureActivityForNormalQR;
import com.torvolio.qrutils.QRConfig;
import com.torvolio.watermark.MyBarcodeFormat;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

/**
 * The scan screens' message handler: starts the camera preview and, in the preview scan types
 * (QRConfig.QR_SCAN_TYPE other than the photo types 4 and 5), decodes preview frames on a decode
 * thread until a code is read, which goes to the screen's handleDecode. R.id.restart_preview
 * starts the next round.
 */
public final class CaptureActivityHandler extends Handler {

    public interface OnGetWatermark2BitmapCallback {
        void onGetBitmap();
    }

    /** The screen the handler works for. */
    private interface Screen {
        void handleDecode(Result rawResult, Bitmap barcode, float scaleFactor, boolean fromLiveScan, String text);

        void drawViewfinder();
    }

    private final Screen screen;
    private final CameraManager cameraManager;
    private final HandlerThread decodeThread;
    private final DecodeHandler decodeHandler;
    private OnGetWatermark2BitmapCallback onGetWatermark2BitmapCallback;
    private boolean decoding;

    public CaptureActivityHandler(final CaptureActivityForAntiFake activity, Collection<BarcodeFormat> decodeFormats,
                                  Map<DecodeHintType, ?> baseHints, String characterSet, CameraManager cameraManager,
                                  MyBarcodeFormat barcodeFormat) {
        this(new Screen() {
            @Override
            public void handleDecode(Result rawResult, Bitmap barcode, float scaleFactor, boolean fromLiveScan, String text) {
                activity.handleDecode(rawResult, barcode, scaleFactor, fromLiveScan, text);
            }

            @Override
            public void drawViewfinder() {
                activity.drawViewfinder();
            }
        }, decodeFormats, baseHints, characterSet, cameraManager);
    }

    public CaptureActivityHandler(final CaptureActivityForNormalQR activity, Collection<BarcodeFormat> decodeFormats,
                                  Map<DecodeHintType, ?> baseHints, String characterSet, CameraManager cameraManager,
                                  MyBarcodeFormat barcodeFormat) {
        this(new Screen() {
            @Override
            public void handleDecode(Result rawResult, Bitmap barcode, float scaleFactor, boolean fromLiveScan, String text) {
                activity.handleDecode(rawResult, barcode, scaleFactor, fromLiveScan, text);
            }

            @Override
            public void drawViewfinder() {
                activity.drawViewfinder();
            }
        }, decodeFormats, baseHints, characterSet, cameraManager);
    }

    private CaptureActivityHandler(Screen screen, Collection<BarcodeFormat> decodeFormats,
                                   Map<DecodeHintType, ?> baseHints, String characterSet, CameraManager cameraManager) {
        this.screen = screen;
        this.cameraManager = cameraManager;
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        if (baseHints != null) {
            hints.putAll(baseHints);
        }
        if (decodeFormats != null && !decodeFormats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new DecodeHandler(decodeThread.getLooper(), this, cameraManager, hints);
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    public void setOnGetWatermark2BitmapCallback(OnGetWatermark2BitmapCallback callback) {
        onGetWatermark2BitmapCallback = callback;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.restart_preview) {
            restartPreviewAndDecode();
        } else if (message.what == R.id.decode_succeeded) {
            decoding = false;
            Bundle bundle = message.getData();
            Bitmap barcode = bundle == null ? null : (Bitmap) bundle.getParcelable("barcode_bitmap");
            Result result = (Result) message.obj;
            screen.handleDecode(result, barcode, 1.0f, true, result == null ? null : result.getText());
            if (onGetWatermark2BitmapCallback != null && SettingConfig.BM_FOR_SECOND_EXTRACT != null) {
                onGetWatermark2BitmapCallback.onGetBitmap();
            }
        } else if (message.what == R.id.decode_failed) {
            decoding = false;
            requestFrame();
        }
    }

    private boolean previewScan() {
        return QRConfig.QR_SCAN_TYPE != 4 && QRConfig.QR_SCAN_TYPE != 5;
    }

    private void requestFrame() {
        if (previewScan() && !decoding) {
            decoding = true;
            cameraManager.requestPreviewFrame(decodeHandler, R.id.decode);
        }
    }

    private void restartPreviewAndDecode() {
        requestFrame();
        screen.drawViewfinder();
    }

    /** Stops the preview and the decode thread; pending messages are dropped. */
    public void quitSynchronously() {
        cameraManager.stopPreview();
        Message.obtain(decodeHandler, R.id.quit).sendToTarget();
        try {
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // continue
        }
        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.decode_failed);
        removeMessages(R.id.restart_preview);
    }
}
