package com.google.wzxing.decode;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.brisaria.libraryqr.R;
import com.google.wzxing.MultiFormatReader;
import com.google.wzxing.camera.CameraManager;
import com.google.wzxing.common.BitmapUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Map;

/**
 * Decodes preview frames on the decode thread: R.id.decode (obj = YUV frame, arg1/arg2 = size)
 * answers the capture handler with R.id.decode_succeeded (obj = Result, data "barcode_bitmap" =
 * the cropped grey frame) or R.id.decode_failed; R.id.quit stops the thread's looper.
 */
public final class DecodeHandler extends Handler {

    public interface OnGetDetectCallback {
        void onFinish();
    }

    public interface OnDecodeFormImageFileCallback {
        void onResult(Bitmap bm, String decodeResult);
    }

    private final Handler captureHandler;
    private final CameraManager cameraManager;
    private final MultiFormatReader multiFormatReader = new MultiFormatReader();
    private final Map<DecodeHintType, ?> hints;
    private boolean running = true;

    DecodeHandler(Looper looper, Handler captureHandler, CameraManager cameraManager, Map<DecodeHintType, ?> hints) {
        super(looper);
        this.captureHandler = captureHandler;
        this.cameraManager = cameraManager;
        this.hints = hints;
    }

    @Override
    public void handleMessage(Message message) {
        if (!running) {
            return;
        }
        if (message.what == R.id.decode) {
            decode((byte[]) message.obj, message.arg1, message.arg2);
        } else if (message.what == R.id.quit) {
            running = false;
            Looper.myLooper().quit();
        }
    }

    private void decode(byte[] data, int width, int height) {
        Result rawResult = null;
        PlanarYUVLuminanceSource source = null;
        Rect rect = cameraManager.getFramingRectInPreview();
        if (data != null && rect != null && data.length >= width * height) {
            // the frame is landscape and the framing rectangle portrait: the Y plane is turned 90
            // degrees clockwise, so width and height swap
            byte[] rotated = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    rotated[x * height + height - y - 1] = data[x + y * width];
                }
            }
            try {
                source = new PlanarYUVLuminanceSource(rotated, height, width, rect.left, rect.top,
                        rect.width(), rect.height(), false);
                rawResult = multiFormatReader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
            } catch (ReaderException re) {
                // continue
            } catch (IllegalArgumentException e) {
                // frame rectangle outside the frame
                source = null;
            }
        }
        if (rawResult != null) {
            Message message = Message.obtain(captureHandler, R.id.decode_succeeded, rawResult);
            Bundle bundle = new Bundle();
            bundle.putParcelable("barcode_bitmap", source.renderCroppedGreyscaleBitmap());
            message.setData(bundle);
            message.sendToTarget();
        } else {
            Message.obtain(captureHandler, R.id.decode_failed).sendToTarget();
        }
    }

    /**
     * Reads the QR code of the picture file on a worker thread; the callback (main thread) gets
     * the loaded picture and the code's text, or null text when there is none.
     */
    public static void decodeFormImageFileByJava(final Activity activity, final String path,
                                                 final OnDecodeFormImageFileCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = path == null ? null : BitmapUtils.getCompressedBitmap(path);
                Result result = new BitmapDecoder(activity).getRawResult(bitmap);
                final String text = result == null ? null : result.getText();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(bitmap, text);
                    }
                });
            }
        }).start();
    }
}
