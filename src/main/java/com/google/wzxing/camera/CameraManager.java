/*
 * Wraps an Android Camera for a QR and watermark scanner: it opens and configures the driver,
 * computes a centered square frame on screen with matching regions in preview frames and full
 * photos, and controls preview, zoom, torch and autofocus. In scan types 4 and 5 each autofocus
 * callback takes a JPEG, which one worker thread at a time crops, rotates, decodes with ZXing at
 * shrinking scales and passes with the module matrix and result points to native DecodeEntry
 * routines. Results return through savePictureHandler to the OnDecodeCaffeWatermarkQRCallback
 * listener. openDriver must precede framing and preview calls, and framing rects stay cached until
 * closeDriver or setManualFramingRect.
 */
package com.google.wzxing.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;
import android.widget.Toast;

import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.wzxing.decode.BitmapDecoder;
import com.google.wzxing.decode.DecodeHandler;
import com.google.wzxing.decode.PlanarYUVLuminanceSource;
import com.google.wzxing.qrcode.QRCodeReader;
import com.brisaria.qr.okhttp.tools.app.TestSendDataToServerTools;
import com.brisaria.qr.utils.SettingConfig;
import com.brisaria.utils.GlobalTools;
import com.melvavio.interfaces.GetRoteRBGPixelDatasCallback;
import com.melvavio.interfaces.GetRoteYUVDatasCallback;
import com.melvavio.interfaces.OnExtractSeconWatermarkCallback;
import com.melvavio.log.ALog;
import com.torvolio.qrutils.QRConfig;
import com.torvolio.watermark.DecodeEntry;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 摄像头管理器：
 * 封装解码逻辑，封装Camera类
 */
public final class CameraManager {

    private static final String TAG = CameraManager.class.getSimpleName();
    private final Context context;
    /**
     * Lower bound for the computed frame width in screen pixels; a 5/8 target below it, such as
     * 200 on a 320-pixel-wide screen, is raised to 240.
     */
    private static final int MIN_FRAME_WIDTH = 240;
    /**
     * Wider screens are capped here, so a 2160-pixel width gives 1200 rather than 1350.
     */
    private static final int MAX_FRAME_WIDTH = 1200; // = 5/8 * 1920
    /**
     * Fraction of the base frame width that getFramingRect1 and getFramingRect2 use as the frame
     * width at zoom 0; a base of 675 becomes 472.
     */
    private static final double BASE_RATE_FOR_FRAMING = 0.7d;
    private final CameraConfigurationManager configManager;
    /**
     * Null until openDriver succeeds and again after closeDriver; isOpen and most camera calls
     * test it.
     */
    private Camera camera;
    /**
     * Created by the first startPreview and kept across closeDriver, which only switches its
     * autofocus loop off.
     */
    private AutoFocusManager autoFocusManager;
    /**
     * Square scanning area in screen pixels, cached by the getFramingRect methods; closeDriver
     * clears it, and setFramingRect or setManualFramingRect replace it.
     */
    private Rect framingRect;
    /**
     * framingRect mapped into preview-frame coordinates, computed once by getFramingRectInPreview
     * and cleared by closeDriver or setManualFramingRect.
     */
    private Rect framingRectInPreview;
    /**
     * Set by the first openDriver so the configuration manager reads camera parameters only once;
     * setManualFramingRect defers its work until it is true.
     */
    private boolean initialized;
    private boolean previewing;
    /**
     * A manual frame size requested before initialization; openDriver applies it once and resets
     * both values to 0.
     */
    private int requestedFramingRectWidth;
    private int requestedFramingRectHeight;

    /**
     * Decode options shared by pictureCallback and savePhotoAfterTaken; each rebuilds it before
     * use.
     */
    private BitmapFactory.Options options;
    /**
     * Rotated, down-sampled photo made by savePhotoAfterTaken; setTempBitmap recycles the previous
     * one before replacing it.
     */
    private Bitmap tempBitmap;
    /**
     * One-shot preview callback that forwards a frame to whatever handler requestPreviewFrame last
     * set; stopPreview detaches that handler.
     */
    private final PreviewCallback previewCallback;

    /**
     * 调节FrameRect的比例 or 缩放倍数
     */
    private int cameraZoom;

    /**
     * Screen size cached by getFramingRect1, getFramingRect2 and getFramingRect3 for their later
     * computations.
     */
    private Point screenResolution;
    /**
     * Zoom-adjusted frame width last computed by getFramingRect1 or getFramingRect2, capped at the
     * screen width.
     */
    private int newFrameWidth;
    private OnDecodeCaffeWatermarkQRCallback onDecodeCaffeWatermarkQRCallback;
    /**
     * what code posted by savePictureInMainThead; clearTask removes any pending messages carrying
     * it.
     */
    private static final int MSG_FOR_DECODE = 2184;
    /**
     * what codes handled by savePictureHandler: 1 delivers the decode result bundle and frees the
     * single decode slot, 2 announces a second-extraction bitmap, 3 reports that no QR text was
     * read.
     */
    public static final int MSG_FOR_EXTRACT_LUBANG = 1;
    public static final int MSG_FOR_EXTRACT_SECOND_WM = 2;
    public static final int MSG_FOR_NOT_GET_QR = 3;
    /**
     * Frame width in screen pixels before any zoom: 5/8 of the screen width in getFramingRect1 and
     * getFramingRect2, a millimetre setting converted to pixels in getFramingRect3; the photo crop
     * is derived from it.
     */
    private int framingRectWidth;
    /**
     * BASE_RATE_FOR_FRAMING times framingRectWidth, the frame width at zoom 0.
     */
    private int minFramingWidth;
    /**
     * The camera's maximum zoom step, used as the divisor of rateForFramingZoom.
     */
    private int maxZoom;
    /**二维码聚焦框-缩放比*/
    private double rateForFramingZoom;
    /**
     * Square crop inside the full-resolution photo matching the on-screen frame, in unrotated
     * picture coordinates; the worker thread crops with it and rotates 90 degrees in the same
     * step.
     */
    private Rect pictureRect;
    /**
     * Output buffer for the second watermark extraction, allocated once with the first source
     * image's pixel count and reused afterwards.
     */
    private int[] resultRGBData;

    /**
     * Latest greyscale or RGB image delivered through the DecodeEntry callbacks; being static,
     * every CameraManager instance shares it.
     */
    public static Bitmap ROTE_YUV_BM;

    /** 扫描预览界面识别二维码 */
    public static final int ACTIVITY_TYPE_NORMAL_QR = 1;
    /** 连续对焦失败的次数 */
    private int nFocusError;
    /** 防伪二维码识别 */
    public static final int ACTIVITY_TYPE_ANTI_FAKE = 2;
    /**
     * Chooses which framing rect getFramingRectInPreview uses; any value other than the two
     * ACTIVITY_TYPE constants leaves the preview rect null.
     */
    private int activityType;

    /**
     * Registered with DecodeEntry in the constructor; turns a YUV frame into a greyscale bitmap
     * cropped to the preview framing rect and, when takePhoto is set, saves it under the current
     * test count and uploads it.
     */
    private GetRoteYUVDatasCallback getRoteYUVDatasCallback = new GetRoteYUVDatasCallback() {
        @Override
        public void onGetDatas(byte[] data, int width, int height, boolean takePhoto) {
            PlanarYUVLuminanceSource source = buildLuminanceSource(data, width, height);
            // The previous shared bitmap is recycled first so its pixel memory is released before
            // the reference is overwritten.
            if (ROTE_YUV_BM != null && !ROTE_YUV_BM.isRecycled()) {
                ROTE_YUV_BM.recycle();
            }
            ROTE_YUV_BM = source.renderCroppedGreyscaleBitmap();
            // Only a photo request saves and uploads; ordinary frames just refresh ROTE_YUV_BM.
            if (takePhoto) {
                String fileName = DecodeEntry.getCountTestNumber() + ".jpg";
                GlobalTools.buildTempImageFileFormBitmap(ROTE_YUV_BM, fileName, null,
                        new GlobalTools.OnSaveTempImageCallback() {
                    @Override
                    public void onSaved(boolean result, String path, String localPath, String appPath) {
                        // Runs once the temp file is written, sending both the path and the local
                        // path to the test upload helper.
                        TestSendDataToServerTools.sendTestImage(context, path, localPath);
                    }
                });
                Toast.makeText(context, "OM, I HAD GOT A BEAUTY!!!", Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Registered with DecodeEntry like the YUV callback, but builds an ARGB_4444 bitmap straight
     * from the pixel array and saves it with a _mean suffix when takePhoto is set.
     */
    private final GetRoteRBGPixelDatasCallback getRoteRGBPixelDatasCallback = new GetRoteRBGPixelDatasCallback() {
        @Override
        public void onGetDatas(int[] pixels, int width, int height, boolean takePhoto) {
            ROTE_YUV_BM = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_4444);
            if (takePhoto) {
                long countTestNumber = DecodeEntry.getCountTestNumber();
                // A test count of 0 falls back to the current time in milliseconds, so a zero
                // count does not keep producing the same file name.
                String fileName = (countTestNumber == 0L ? System.currentTimeMillis() : countTestNumber) + "_mean.jpg";
                GlobalTools.buildTempImageFileFormBitmap(ROTE_YUV_BM, fileName, null,
                        new GlobalTools.OnSaveTempImageCallback() {
                    @Override
                    public void onSaved(boolean result, String path, String localPath, String appPath) {
                    }
                });
            }
        }
    };

    /**
     * Handed to the decode handler; when its detection finishes, a full-resolution photo is taken
     * through takePhoto.
     */
    public DecodeHandler.OnGetDetectCallback onGetDetectCallback = new DecodeHandler.OnGetDetectCallback() {
        @Override
        public void onFinish() {
            takePhoto();
        }
    };

    public Bitmap getTempBitmap() {
        return tempBitmap;
    }

    /**
     * Recycles the old bitmap only while it is still live; passing the same bitmap again would
     * recycle the one being stored, so callers pass a new bitmap each time.
     */
    public void setTempBitmap(Bitmap tempBitmap) {
        if (this.tempBitmap != null && !this.tempBitmap.isRecycled()) {
            this.tempBitmap.recycle();
        }
        this.tempBitmap = tempBitmap;
    }

    public Rect getPictureRect() {
        return pictureRect;
    }

    public void setPictureRect(Rect pictureRect) {
        this.pictureRect = pictureRect;
    }

    public CameraConfigurationManager getConfigManager() {
        return configManager;
    }

    /**
     * Forwards to a static setter, so the callback applies to every open attempt made through
     * OpenCameraInterface, not only this manager's.
     */
    public void setOnOpenCameraErrorCallback(OpenCameraInterface.OnOpenCameraErrorCallback callback) {
        OpenCameraInterface.setOnOpenCameraErrorCallback(callback);
    }

    /**
     * Opens the camera driver and initializes the hardware parameters.
     *
     * @param holder
     *            The surface object which the camera will draw preview frames into.
     * @throws IOException
     *             Indicates the camera driver failed to open.
     */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        // Reuses an already open camera, so a repeated openDriver only rebinds the preview surface
        // and reapplies parameters.
        Camera theCamera = camera;
        if (theCamera == null) {
            theCamera = OpenCameraInterface.open();
            // OpenCameraInterface returns null when no camera could be opened; that becomes a bare
            // IOException for the caller.
            if (theCamera == null) {
                throw new IOException();
            }
            camera = theCamera;
        }
        // The preview surface must be attached before startPreview, otherwise no frames are drawn.
        theCamera.setPreviewDisplay(holder);

        // Screen and camera resolutions are read once per instance; closeDriver does not reset
        // initialized, so a reopened camera keeps the first values.
        if (!initialized) {
            initialized = true;
            configManager.initFromCameraParameters(theCamera);
            // A size requested through setManualFramingRect before initialization is applied now
            // that the screen resolution is known.
            if (requestedFramingRectWidth > 0 && requestedFramingRectHeight > 0) {
                setManualFramingRect(requestedFramingRectWidth, requestedFramingRectHeight);
                requestedFramingRectWidth = 0;
                requestedFramingRectHeight = 0;
            }
        }

        // Turns off the shutter sound so the automatic photos taken in the photo scan modes are
        // silent.
        theCamera.enableShutterSound(false);

        Camera.Parameters parameters = theCamera.getParameters();
        // Snapshot of the driver's own parameters, kept as a string so they can be restored if the
        // desired settings are rejected.
        String parametersFlattened = parameters == null ? null : parameters.flatten();
        try {
            // false asks for the full desired configuration; the catch retries with true, the
            // reduced set, after restoring the snapshot.
            configManager.setDesiredCameraParameters(theCamera, false);
        } catch (RuntimeException re) {
            ALog.save("asdfasdfasdfasdf", "re = " + re.getLocalizedMessage());
            re.printStackTrace();
            // Driver failed
            Log.w(TAG, "Camera rejected parameters. Setting only minimal safe-mode parameters");
            Log.i(TAG, "Resetting to saved camera params: " + parametersFlattened);
            // Reset:
            if (parametersFlattened != null) {
                // Reapplies the saved snapshot onto a fresh Parameters object, then tries the
                // reduced configuration on top of it; a failure of either step is only logged.
                parameters = theCamera.getParameters();
                parameters.unflatten(parametersFlattened);
                try {
                    theCamera.setParameters(parameters);
                    configManager.setDesiredCameraParameters(theCamera, true);
                } catch (RuntimeException re2) {
                    // Well, darn. Give up
                    Log.w(TAG, "Camera rejected even safe-mode parameters! No configuration");
                }
            }
        } finally {
            // 旋转角度取决于手机厂商
            String brand = Build.BRAND;
            // Runs whether or not configuration failed, so DecodeEntry always receives a rotation:
            // 90 degrees for one brand string, 0 for every other brand. savePhotoAfterTaken
            // rotates photos by this value.
            if ("samsung".equalsIgnoreCase(brand)) {
                ALog.save("rotation", "系统定制商：" + brand);
                DecodeEntry.setNowRotation(90);
            } else {
                DecodeEntry.setNowRotation(0);
            }
        }
    }

    /**
     * Anti-fake scans size the frame from a physical width in millimetres rather than from the
     * screen width.
     */
    public synchronized Rect getFramingRectForAntiFake() {
        return getFramingRect3();
    }

    /**
     * Caches a centered square whose side is 5/8 of the screen width, clamped to 240..1200.
     * Example: a 1080x1920 screen gives a side of 675, left (1080-675)/2 = 202, top (1920-675)/2 =
     * 622, so Rect(202, 622, 877, 1297). Returns null, caching nothing, before openDriver or
     * before the screen size is known.
     */
    public synchronized Rect getFramingRectForNormalQR() {

        if (framingRect == null) {
            if (camera == null) {
                return null;
            }
            Point screenResolution = configManager.getScreenResolution();
            if (screenResolution == null) {
                // Called early, before init even finished
                return null;
            }

            int width = findDesiredDimensionInRange(screenResolution.x, MIN_FRAME_WIDTH, MAX_FRAME_WIDTH);
            int leftOffset = (screenResolution.x - width) / 2;
            // The top offset also uses the width because the frame is square.
            int topOffset = (screenResolution.y - width) / 2;

            framingRect = new Rect(leftOffset, topOffset, leftOffset + width, topOffset + width);

            Log.d(TAG, "Calculated framing rect: " + framingRect);
        }
        return framingRect;
    }

    /**
     * getFramingRect1(){} 方法只是通过取景框的变化把图片画面缩小
     *
     * @return
     */
    private Rect getFramingRect1() {
        // One-time setup of the base width, the zoom-0 width and a per-step growth rate. Example:
        // screen width 1080 gives base 675, minimum (int)(675*0.7) = 472, and with maxZoom 30 the
        // rate is (1080-472)/30 = 20 by integer division, times 0.5 = 10.0.
        if (framingRect == null) {
            if (camera == null) {
                return null;
            }
            framingRect = new Rect();

            screenResolution = configManager.getScreenResolution();
            if (screenResolution == null) {
                // Called early, before init even finished
                return null;
            }

            // 竖屏
            framingRectWidth = findDesiredDimensionInRange(screenResolution.x, MIN_FRAME_WIDTH, MAX_FRAME_WIDTH);

            minFramingWidth = (int) (framingRectWidth * BASE_RATE_FOR_FRAMING);

            maxZoom = camera.getParameters().getMaxZoom();
            rateForFramingZoom = (screenResolution.x - minFramingWidth) / maxZoom * 0.5;

        }

        // Recomputed on every call so the frame follows cameraZoom from setRateForFramingRect;
        // with the rate above, zoom 10 gives 472 + 10*10 = 572, capped at the screen width.
        newFrameWidth = (int) (minFramingWidth + cameraZoom * rateForFramingZoom);
        if(newFrameWidth >= screenResolution.x){
           newFrameWidth = screenResolution.x;
        }

        int leftOffset = (screenResolution.x - newFrameWidth) / 2;
        int topOffset = (screenResolution.y - newFrameWidth) / 2;

        // Reuses the cached Rect object, so callers holding the returned reference see it change
        // on the next call.
        framingRect.set(leftOffset, topOffset, leftOffset + newFrameWidth, topOffset + newFrameWidth);

        int w = camera.getParameters().getPictureSize().width;
        int h = camera.getParameters().getPictureSize().height;

        // Picture pixels per screen pixel horizontally; the photo crop uses the unzoomed base
        // width, not newFrameWidth.
        double rawImagePercent = w * 1.0d / screenResolution.x;

        int pictureFramingWidth = (int) (framingRectWidth * rawImagePercent);
        pictureRect = new Rect();
        // Centers a square of pictureFramingWidth in the photo. Example: a 4000x3000 picture on a
        // 1080-wide screen gives 675*4000/1080 = 2500, so (750, 250, 3250, 2750).
        int pictureleftOffset = w / 2 - pictureFramingWidth / 2;
        int picturetopOffset = h / 2 - pictureFramingWidth / 2;
        pictureRect.set(pictureleftOffset, picturetopOffset, w / 2 + pictureFramingWidth / 2,
                h / 2 + pictureFramingWidth / 2);

        Log.d(TAG, "Calculated framing rect: " + framingRect);
        return framingRect;
    }

    /**
     * Same geometry as getFramingRect1, but all of it, including the zoom-dependent width, is
     * computed only on the first call and cached, so later cameraZoom changes have no effect until
     * framingRect is cleared.
     */
    private Rect getFramingRect2() {
        if (framingRect == null) {
            if (camera == null) {
                return null;
            }
            framingRect = new Rect();

            screenResolution = configManager.getScreenResolution();
            if (screenResolution == null) {
                // Called early, before init even finished
                return null;
            }

            // 竖屏
            framingRectWidth = findDesiredDimensionInRange(screenResolution.x, MIN_FRAME_WIDTH, MAX_FRAME_WIDTH);

            minFramingWidth = (int) (framingRectWidth * BASE_RATE_FOR_FRAMING);

            maxZoom = camera.getParameters().getMaxZoom();
            rateForFramingZoom = (screenResolution.x - minFramingWidth) / maxZoom * 0.5;

            newFrameWidth = (int) (minFramingWidth + cameraZoom * rateForFramingZoom);

            if(newFrameWidth >= screenResolution.x){
               newFrameWidth = screenResolution.x;
            }

            int leftOffset = (screenResolution.x - newFrameWidth) / 2;
            int topOffset = (screenResolution.y - newFrameWidth) / 2;

            framingRect.set(leftOffset, topOffset, leftOffset + newFrameWidth, topOffset + newFrameWidth);

            int w = camera.getParameters().getPictureSize().width;
            int h = camera.getParameters().getPictureSize().height;

            double rawImagePercent = w * 1.0d / screenResolution.x;

            int pictureFramingWidth = (int) (framingRectWidth * rawImagePercent);
            pictureRect = new Rect();
            int pictureleftOffset = w / 2 - pictureFramingWidth / 2;
            int picturetopOffset = h / 2 - pictureFramingWidth / 2;
            pictureRect.set(pictureleftOffset, picturetopOffset, w / 2 + pictureFramingWidth / 2,
                    h / 2 + pictureFramingWidth / 2);

            Log.d(TAG, "Calculated framing rect: " + framingRect);
        }
        return framingRect;
    }

    /**
     * 根据SettingConfig.FRAMING_WIDTH（毫米）计算取景框及照片中的对应区域
     *
     * @return
     */
    private Rect getFramingRect3() {
        // Unlike the first two variants, the Rect is created only after the screen resolution is
        // known, so a call made too early leaves framingRect null and the next call tries again.
        if (framingRect == null) {
            if (camera == null) {
                return null;
            }

            screenResolution = configManager.getScreenResolution();
            if (screenResolution == null) {
                // Called early, before init even finished
                return null;
            }
            framingRect = new Rect();

            float[] focusDistances = new float[3];
            camera.getParameters().getFocusDistances(focusDistances);
            String focusDistance = camera.getParameters().get("focal-length");
            Double.parseDouble(focusDistance.trim());

            int pictureWidth = camera.getParameters().getPictureSize().width;
            int pictureHeight = camera.getParameters().getPictureSize().height;

            int width = camera.getParameters().getPreviewSize().width;
            int height = camera.getParameters().getPreviewSize().height;

            ALog.save("qr_java", "--- MySavePictureThead --- screenResolution.x = " + screenResolution.x
                    + ", screenResolution.y = " + screenResolution.y);
            ALog.save("qr_java", "--- MySavePictureThead --- pictureWidth = " + pictureWidth
                    + ", pictureHeight = " + pictureHeight);
            ALog.save("qr_java", "--- MySavePictureThead --- previewWidth = " + width + ", previewHeight = " + height);

            // FRAMING_WIDTH is a physical width in millimetres, converted to screen pixels for
            // this display.
            framingRectWidth = GlobalTools.converMMtoPX(context, SettingConfig.FRAMING_WIDTH);

            // Scales the on-screen width into photo pixels by the width ratio, multiplying before
            // dividing so integer division truncates once. Example: 500 px on a 1080-wide screen
            // with a 4000-wide picture gives 500*4000/1080 = 1851.
            int pictureFramingWidth = framingRectWidth * pictureWidth / screenResolution.x;

            ALog.save("qr_java", "--- MySavePictureThead --- pictureFramingRectWidth = " + pictureFramingWidth);

            int width2 = framingRectWidth;
            int height2 = framingRectWidth;
            int leftOffset = (screenResolution.x - width2) / 2;
            int topOffset = (screenResolution.y - height2) / 2;
            framingRect.set(leftOffset, topOffset, leftOffset + width2, topOffset + height2);

            // Centered square in the picture. Continuing the example with a 3000-pixel height:
            // left (4000-1851)/2 = 1074, top (3000-1851)/2 = 574, right 5851/2 = 2925, bottom
            // 4851/2 = 2425.
            int pictureLeftOffset = (pictureWidth - pictureFramingWidth) / 2;
            int pictureTopOffset = (pictureHeight - pictureFramingWidth) / 2;
            int pictureRightOffset = (pictureWidth + pictureFramingWidth) / 2;
            int pictureBottomOffset = (pictureHeight + pictureFramingWidth) / 2;
            pictureRect = new Rect();
            pictureRect.set(pictureLeftOffset, pictureTopOffset, pictureRightOffset, pictureBottomOffset);

            Log.d(TAG, "Calculated framing rect: " + framingRect);

        }
        return framingRect;
    }

    /**
     * Returns 5/8 of the resolution clamped into [hardMin, hardMax]; 1080 gives 675, 320 gives 240
     * and 2160 gives 1200. Multiplying first means integer division truncates only once.
     */
    private static int findDesiredDimensionInRange(int resolution, int hardMin, int hardMax) {
        int dim = 5 * resolution / 8; // Target 5/8 of each dimension
        if (dim < hardMin) {
            return hardMin;
        }
        if (dim > hardMax) {
            return hardMax;
        }
        return dim;
    }

    /**
     * Like the framing rect but coordinates are in terms of the preview frame, not UI.
     *
     * 计算一次后缓存
     *
     * @return
     */
    public synchronized Rect getFramingRectInPreview() {
        // Computed once and cached; closeDriver and setManualFramingRect reset the cache, while
        // setFramingRect does not.
        if (framingRectInPreview == null) {

            Rect framingRect = null;

            if(ACTIVITY_TYPE_ANTI_FAKE == activityType){
                framingRect = getFramingRectForAntiFake();
            } else if(ACTIVITY_TYPE_NORMAL_QR == activityType){
                framingRect = getFramingRectForNormalQR();
            }

            if (framingRect == null) {
                return null;
            }
            // Works on a copy so the cached screen-space framingRect keeps its values.
            Rect trueFraming = new Rect(framingRect);

            Point cameraResolution = configManager.getCameraResolution();
            Point screenResolution = configManager.getScreenResolution();
            if (cameraResolution == null || screenResolution == null) {
                // Called early, before init even finished
                return null;
            }


            // Screen x is scaled by camera y and screen y by camera x, pairing a portrait screen
            // with a landscape camera frame. Example: camera 1280x720 and screen 1080x1920 turn
            // left 202 into 202*720/1080 = 134 and top 622 into 622*1280/1920 = 414.
            trueFraming.left = trueFraming.left * cameraResolution.y / screenResolution.x;
            trueFraming.right = trueFraming.right * cameraResolution.y / screenResolution.x;
            trueFraming.top = trueFraming.top * cameraResolution.x / screenResolution.y;
            trueFraming.bottom = trueFraming.bottom * cameraResolution.x / screenResolution.y;

            framingRectInPreview = trueFraming;
            Log.d(TAG, "Calculated framingRectInPreview rect: " + framingRectInPreview);
            Log.d(TAG, "cameraResolution: " + cameraResolution);
            Log.d(TAG, "screenResolution: " + screenResolution);
        }
        return framingRectInPreview;
    }

    /**
     * Allows third party apps to specify the scanning rectangle dimensions, rather than determine them automatically
     * based on screen resolution.
     *
     * @param width
     *            The width in pixels to scan.
     * @param height
     *            The height in pixels to scan.
     */
    public synchronized void setManualFramingRect(int width, int height) {
        // Clamps each side to the screen, centers the rectangle and drops the cached preview rect
        // so it is remapped. Example: 800x600 on a 1080x1920 screen gives Rect(140, 660, 940,
        // 1260).
        if (initialized) {
            Point screenResolution = configManager.getScreenResolution();
            if (width > screenResolution.x) {
                width = screenResolution.x;
            }
            if (height > screenResolution.y) {
                height = screenResolution.y;
            }
            int leftOffset = (screenResolution.x - width) / 2;
            int topOffset = (screenResolution.y - height) / 2;
            framingRect = new Rect(leftOffset, topOffset, leftOffset + width, topOffset + height);
            Log.d(TAG, "Calculated manual framing rect: " + framingRect);
            framingRectInPreview = null;
        } else {
            // Before openDriver the screen size is unknown, so the request is stored and
            // openDriver applies it.
            requestedFramingRectWidth = width;
            requestedFramingRectHeight = height;
        }
    }

    /**
     * 创建PlanarYUVLuminanceSource对象Factory方法
     *
     * @param data
     *            预览图片数据
     * @param width
     * @param height
     * @return
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        // Returns null until the framing rect and both resolutions are known; otherwise the source
        // covers only the preview framing rect of the frame.
        Rect rect = getFramingRectInPreview();
        if (rect == null) {
            return null;
        }
        // Go ahead and assume it's YUV rather than die.
        return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top,
                rect.width(), rect.height(), false);
    }

    /**
     * 把拍照线程的结果交给回调
     */
    @SuppressLint("HandlerLeak")
    private Handler savePictureHandler = new Handler() {
        // Runs on the thread whose Looper was current when this manager was built; worker threads
        // post here so listener calls happen on that thread.
        @Override
        public synchronized void handleMessage(Message msg) {

            // Code 1 carries the bundle built at the end of MySavePictureThead3.run; the listener
            // gets the whole message first, then the iResult code.
            if(msg.what == 1){
                if (null != onDecodeCaffeWatermarkQRCallback) {

                    Bundle data = msg.getData();
                    int iResult = data.getInt("iResult");
                    onDecodeCaffeWatermarkQRCallback.onRebackBitmap(msg);
                    onDecodeCaffeWatermarkQRCallback.onResut(iResult);

                    ALog.save("savePictureHandler null != onDecodeCaffeWatermarkQRCallback");

                }

                // Emptying listTask frees the single decode slot, so savePictureInChildThread
                // accepts the next photo; this happens even with no listener set.
                listTask.clear();

            } else if(msg.what == 2){
                if (null != onDecodeCaffeWatermarkQRCallback) {
                    // The bitmap is read from the static SettingConfig field when the message is
                    // handled, not when it was posted.
                    onDecodeCaffeWatermarkQRCallback.onExtractSecondWatermark(SettingConfig.BM_FOR_SECOND_EXTRACT);
                }
            } else if(msg.what == 3){
                if (null != onDecodeCaffeWatermarkQRCallback) {
                    onDecodeCaffeWatermarkQRCallback.onNotGetQR();
                }
            }
        }
    };

    /**
     * JPEG callback used by takePhoto: decodes the full photo as ARGB_8888 and saves it as a PNG
     * named by the current test count. BitmapFactory treats an inSampleSize of 0 as 1, so no
     * down-sampling happens.
     */
    private final Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            int w = configManager.pictureSize.width;
            int h = configManager.pictureSize.height;

            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            options.inSampleSize = 0;

            Bitmap bm = BitmapFactory.decodeByteArray(data, 0, data.length, options);

            w = bm.getWidth();
            h = bm.getHeight();
            int[] colors = new int[w * h];
            bm.getPixels(colors, 0, w, 0, 0, w, h);

            GlobalTools.buildTempImageFileFormBitmap(bm, DecodeEntry.getCountTestNumber() + ".png", null,
                    null);

        }
    };


    /**
     * Called as near as possible to the moment when a photo is captured from the sensor. This is a good opportunity to
     * play a shutter sound or give other feedback of camera operation. This may be some time after the photo was
     * triggered, but some time before the actual data is available.
     */
    private Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {

        @Override
        public void onShutter() {
        }

    };

    /**
     * Handles data for raw picture
     */
    private Camera.PictureCallback picRawCallback = new Camera.PictureCallback() {

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
        }

    };

    /**
     * Two-pass decode: first reads only the JPEG size, then decodes with a sample size chosen to
     * bring the image near 2,097,152 pixels, rotates it by DecodeEntry's rotation and stores it in
     * tempBitmap.
     */
    private void savePhotoAfterTaken(byte[] data, Camera camera){

        options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, BitmapFactory returns null and only fills outWidth and
        // outHeight.
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inSampleSize = 1;
        ALog.save("qr_java", "onPreviewFrame, data.length = " + data.length);
        Bitmap bitmap0 = BitmapFactory.decodeByteArray(data, 0, data.length, options);

        //此时返回的bitmap为null
        int originHeight = options.outHeight;
        int originWidth = options.outWidth;
        ALog.save("qr_java", "onPreviewFrame, before decodeByteArray: outHeight = " + originHeight + ", outWidth = " + originWidth);

        // A zero size means the bytes could not be read as an image; nothing is decoded and
        // tempBitmap is left as it was.
        if(originHeight > 0 && originWidth > 0) {

            // i is the pixel count in units of 1024, and sqrt(i/2048) the linear shrink factor.
            // Example: 4000x3000 gives i = 11718, 11718/2048 = 5.72, sqrt 2.39, so inSampleSize 2.
            // A 1920x1080 photo gives i = 2025 and sqrt 0.99 truncated to 0, which the check below
            // raises to 2; below 1024 units a 0 stays and BitmapFactory treats it as 1.
            int i = (int) (originHeight * originWidth / 1024.0);
            final float d = i * 1.0F / 2048.0F;
            final double sqrt = Math.sqrt(d);
            int SCALE_FOR_PICTURE = (int) sqrt;

            if(i >= 1024 && SCALE_FOR_PICTURE < 2){
                SCALE_FOR_PICTURE = 2;
            }

            options.inJustDecodeBounds = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            options.inSampleSize = SCALE_FOR_PICTURE;
            bitmap0 = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            ALog.save("qr_java", "onPreviewFrame, bitmap0 = " + bitmap0);

            // outWidth and outHeight now hold the sampled size, which is the region copied into
            // the rotated bitmap.
            originHeight = options.outHeight;
            originWidth = options.outWidth;
            ALog.save("qr_java", "onPreviewFrame, after decodeByteArray: outHeight = " + originHeight + ", outWidth = " + originWidth);

            Matrix matrix = new Matrix();
            int rotation = DecodeEntry.getNowRotation();
            matrix.preRotate(rotation);
            // createBitmap applies the rotation while copying, so a 90-degree rotation swaps width
            // and height.
            tempBitmap = Bitmap.createBitmap(bitmap0, 0, 0, originWidth, originHeight, matrix, false);

            bitmap0.recycle();

            ALog.save("qr_java","getDecodeResult, ROTE_YUV_BM = " + tempBitmap);
            ALog.save("qr_java","getDecodeResult, ROTE_YUV_BM.getWidth() = " + tempBitmap.getWidth() + ", ROTE_YUV_BM.getHeight() = " + tempBitmap.getHeight());
        }
    }

    /**
     * 拍照完成后重启预览，并在子线程中解析照片
     */
    private Camera.PictureCallback saveJpegCallback = new Camera.PictureCallback() {
        // takePicture stops the preview but leaves the previewing flag true, so stopPreview runs
        // first to clear it; otherwise startPreview would return without restarting.
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {

            ALog.send();

            stopPreview();
            startPreview();

            // Shared counter used as a numeric prefix for collected image names, raised by one per
            // photo.
            SettingConfig.IMAGE_NAME_FOR_COLLECT_INDEX++;

            ALog.save("收集图片名称编号数字前缀："+ SettingConfig.IMAGE_NAME_FOR_COLLECT_INDEX);

            ALog.save("--- onFocus --- saveJpegCallback");

            Camera.Parameters parameters = camera.getParameters();
            int zoom = parameters.getZoom();

            ALog.save("MySavePictureThead3 zoom = " + zoom);

            // The photo is processed only if no other decode is running; otherwise it is dropped.
            savePictureInChildThread(data);

        }
    };

    /**
     * Holds at most one running decode thread; its size is the busy flag that
     * savePictureInChildThread checks under this list's lock.
     */
    private ArrayList<Thread> listTask = new ArrayList<Thread>();

    /**
     * The thread constructor copies the JPEG bytes, so the worker keeps its own array after this
     * callback returns.
     */
    private synchronized void savePictureInChildThread(byte[] data) {

        synchronized (listTask) {

            // 同一时间只解析一张照片
            if(listTask.size() <= 0){
                // Native per-photo results are cleared before a new decode starts so values from
                // the previous photo are not mixed in.
                DecodeEntry.clearYellowAndBlackResult();

                final MySavePictureThead3 mySavePictureTask = new MySavePictureThead3(data);
                listTask.add(mySavePictureTask);
                mySavePictureTask.start();

                ALog.save("savePictureInChildThread");
            }
        }
    }

    /**
     * 把照片旋转90度并裁剪到pictureRect，再交给Native层解析
     *
     * @param data
     */
    private void savePictureInMainThead(byte[] data){
        final String filename = "w" + System.currentTimeMillis() + ".png";
        final String fileDir = "/sdcard/watermarkqr/";
        File fileDirFile = new File(fileDir);
        if(!fileDirFile.exists()){
            fileDirFile.mkdirs();
        }
        final String filepath = fileDir + filename;
        File localFile = new File(filepath);

        Bitmap dst = null;
        Bitmap dst2;
        try {
            // Decodes the full JPEG, then crops pictureRect and rotates it 90 degrees in one
            // createBitmap call; any failure, including a crop outside the photo or running out of
            // memory, is logged and abandons the photo.
            dst = BitmapFactory.decodeByteArray(data, 0, data.length);
            Matrix matrix1 = new Matrix();
            matrix1.setRotate(90);
            dst2 = Bitmap.createBitmap(dst, pictureRect.left, pictureRect.top,
                    pictureRect.width(), pictureRect.height(), matrix1, false);
        } catch (Throwable e){
            try {
                ALog.save("qr_native", "--- MySavePictureThead --- e = " + e.getMessage());
            } finally {
                if (dst != null && !dst.isRecycled()) {
                    dst.recycle();
                }
            }
            return;
        }

        if (dst != null && !dst.isRecycled()) {
            dst.recycle();
        }

        if (dst2 != null && !dst2.isRecycled()){

            int finalBmWidth = dst2.getWidth();
            int finalBmHeight = dst2.getHeight();

            int[] pixels2 = new int[finalBmWidth * finalBmHeight];
            dst2.getPixels(pixels2, 0, finalBmWidth, 0, 0, finalBmWidth, finalBmHeight);
            // Passes the ARGB pixels row by row with their count and size; the returned code goes
            // to the handler as iResult.
            int iResult = DecodeEntry.parsePictureByCPPQRSantos(pixels2, finalBmWidth * finalBmHeight, finalBmWidth, finalBmHeight, 3);
            ALog.save("qr_native", "--- MySavePictureTask --- iResult = " + iResult);
            ALog.save("qr_native", "--- MySavePictureTask --- DECODE_RESULT = " + DecodeEntry.DECODE_RESULT);

            Message msg = savePictureHandler.obtainMessage();
            Bundle data2 = new Bundle();
            data2.putInt("iResult", iResult);
            msg.setData(data2);

            msg.what = MSG_FOR_DECODE;
            savePictureHandler.sendMessage(msg);

            dst2.recycle();

        }
    }

    /**
     * 在子线程中解析拍摄的照片
     */
    public class MySavePictureThead3 extends Thread {

        private final String fileDir;
        private final String filename;
        private final String filepath;

        /**
         * Size argument given to DecodeEntry.medianBlurByConvertRGBBitmap before each decode
         * attempt.
         */
        private int juanjiNumber = 5;

        private Bitmap finalBm;
        private Bitmap decodeBm;
        /**
         * Current down-scale divisor for decoding, starting at 2 and growing by 2 on failure;
         * result points and module size are multiplied back by it.
         */
        private int NN = 2;
        private Bitmap bitsBm;

        /**
         * Stays 0 unless a native parse runs or the brightness rule sets -100.
         */
        private int iResult = 0;
        /**
         * Number of ZXing result points found, sent to the listener in the result bundle.
         */
        private int pointsSize = 0;
        private byte[] datas;

        private Bitmap secondExtractBm;

        /**
         * Copies the JPEG bytes so the thread owns its input after the camera callback returns.
         */
        public MySavePictureThead3(byte[] data) {
            byte[] dst = new byte[data.length];
            System.arraycopy(data, 0, dst, 0, data.length);
            datas = dst;
            filename = "w" + System.currentTimeMillis() + ".png";
            fileDir = "/sdcard/watermarkqr/";
            File fileDirFile = new File(fileDir);
            if (!fileDirFile.exists()) {
                fileDirFile.mkdirs();
            }
            filepath = fileDir + filename;

            ALog.save("qr_native", "MySavePictureThead3 1");
            ALog.save("MySavePictureThead3 1");


        }

        @Override
        public synchronized void run() {

            ALog.save("MySavePictureThead3 2");

            try {

                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = false;

                // simpleSize stays 1, so the divisions by it below leave the rectangle unchanged.
                int simpleSize = 1;

                options.inSampleSize = simpleSize;
                options.inPurgeable = true;
                Bitmap bmSrc = BitmapFactory.decodeByteArray(datas, 0, datas.length, options);
                ALog.save("qr_java", "MySavePictureThead3 simpleSize = " + simpleSize);
                ALog.save("qr_java", "MySavePictureThead3 bmSrc.getWidth() = " + bmSrc.getWidth() + ", bmSrc.getHeight() = " + bmSrc.getHeight());
                ALog.save("MySavePictureThead3 bmSrc = " + bmSrc);
                ALog.save("qr_java", "MySavePictureThead3 pictureRect = " + pictureRect);

                final Matrix matrix = new Matrix();
                matrix.setRotate(90);

                /**----------- save whole picture ---------*/
                if (SettingConfig.IS_DO_FOR_EDAGE_DETECTED || SettingConfig.IS_EXTRACT_LUBANG) {
                    ALog.save("qr_java", "MySavePictureThead3 SAVE_WHOLE_PHONE_PICTURE");
                    ALog.save("MySavePictureThead3 SAVE_WHOLE_PHONE_PICTURE");

                    int ledtMin = (int) (pictureRect.left / simpleSize * 0.65);
                    int topMin = (int) (pictureRect.top / simpleSize * 0.5);
                    int w = pictureRect.right / simpleSize - ledtMin;
                    int h = pictureRect.bottom / simpleSize - topMin;

                    ALog.save("qr_java", "MySavePictureThead3  cw = " + w + ", ch = " + h);
                    finalBm = Bitmap.createBitmap(bmSrc, ledtMin, topMin, w, h, matrix, false);

                    // Second extraction runs synchronously on this thread before the QR decode and
                    // posts its own message when it succeeds.
                    extractSecondWatermarkByImage(finalBm);
                } else {
                    ALog.save("qr_java", "MySavePictureThead3  3");

                    ALog.save("MySavePictureThead3 NOT SAVE_WHOLE_PHONE_PICTURE");

                    // Otherwise the crop is exactly pictureRect, rotated 90 degrees in the same
                    // call.
                    finalBm = Bitmap.createBitmap(bmSrc, pictureRect.left / simpleSize, pictureRect.top / simpleSize,
                            pictureRect.width() / simpleSize, pictureRect.height() / simpleSize, matrix, false);

                }
                ALog.save("qr_java", "MySavePictureThead3 finalBm.getWidth() = "
                        + finalBm.getWidth() + ", finalBm.getHeight() = " + finalBm.getHeight());

                // The full photo is freed as soon as the crop exists, so both large bitmaps are
                // not kept during decoding.
                if (bmSrc != null && !bmSrc.isRecycled()) {
                    bmSrc.recycle();
                    bmSrc = null;
                }

                if (finalBm != null && !finalBm.isRecycled()) {

                    ALog.save("qr_java", "100 --- DecodeEntry.brightness = " + DecodeEntry.brightness);
                    ALog.save("MySavePictureThead3 DecodeEntry.brightness = " + DecodeEntry.brightness);

                    int finalBmWidth = finalBm.getWidth();
                    int finalBmHeight = finalBm.getHeight();

                    // First attempt at half size; integer division drops remainders, so 2500x2500
                    // becomes 1250x1250.
                    decodeBm = Bitmap.createScaledBitmap(finalBm,
                            finalBmWidth / NN,
                            finalBmHeight / NN, false);
                    if (decodeBm == null) {
                        throw new NullPointerException("decodeBm can not to be null!");
                    }

                    DecodeEntry.medianBlurByConvertRGBBitmap(decodeBm, juanjiNumber);

                    BitmapDecoder decoder = new BitmapDecoder(context);
                    Result result2 = decoder.getRawResult(decodeBm);

                    ALog.save("MySavePictureThead3 NN = " + NN
                            + ", decode_w = " + decodeBm.getWidth() + ", decode_h = " + decodeBm.getHeight()
                            + ", result = " + result2);
                    ALog.save("qr_java", "--- MySavePictureThead3 --- NN = " + NN
                            + ", decode_w = " + decodeBm.getWidth() + ", decode_h = " + decodeBm.getHeight()
                            + ", result = " + result2);

                    String dat = null;

                    if(result2 != null){
                        dat = result2.getText();
                    }

                    // A null result, null text or blank text all count as failure and start the
                    // retry loop.
                    if (result2 == null || dat == null || "".equals(dat.trim())) {

                        // 识别失败时逐步加大缩小倍数重新识别
                        while (NN <= 10) {

                            // Each retry frees the previous scaled copy before making the next
                            // one.
                            if (decodeBm != null && !decodeBm.isRecycled()) {
                                decodeBm.recycle();
                            }

                            decodeBm = null;
                            // NN grows before each try while it is at most 10 on entry, so retries
                            // use 4, 6, 8, 10 and 12; a 1200-pixel crop is read at 300, 200, 150,
                            // 120 and 100 pixels.
                            NN = NN + 2;

                            decodeBm = Bitmap.createScaledBitmap(finalBm,
                                    finalBmWidth / NN,
                                    finalBmHeight / NN, false);
                            DecodeEntry.medianBlurByConvertRGBBitmap(decodeBm, juanjiNumber);

                            result2 = decoder.getRawResult(decodeBm);

                            if (result2 != null) {
                                dat = result2.getText();
                            }

                            ALog.save("MySavePictureThead3", "--- MySavePictureThead3 --- NN = " + NN
                                    + ", decode_w = " + decodeBm.getWidth() + ", decode_h = " + decodeBm.getHeight()
                                    + ", result = " + result2);

                            // Stops at the first non-null result; decodeBm is left at the last
                            // scale tried and is later sent to the listener.
                            if (result2 != null || dat != null) {
                                break;
                            }
                        }
                    }

                    ALog.save("MySavePictureThead3", "--- MySavePictureThead3 --- result = " + result2);

                    ALog.save("MySavePictureThead3 result = " + result2);

                    // Only decoded text leads to the native parse; otherwise code 3 is posted, and
                    // code 1 still follows at the end of run.
                    if (dat != null) {

                    // Reads the module matrix and result points kept by the first reader of the
                    // decoder's MultiFormatReader after the successful decode; the cast requires
                    // that reader to be a QRCodeReader.
                    QRCodeReader reader2 = (QRCodeReader) decoder.multiFormatReader.readers[0];

                    BitMatrix bits = reader2.bits;


                    int bitsHeight = bits.getHeight();
                    int bitsWidth = bits.getWidth();

                    byte[] pixels = new byte[bitsHeight * bitsWidth];

                    // Flattens the matrix row by row into 0/1 bytes; bits.get takes x first, so
                    // pixels[y * width + x] holds module (x, y).
                    for (int i = 0; i < bitsHeight; i++) {
                        for (int j = 0; j < bitsWidth; j++) {

                            if (bits.get(j, i)) {
                                pixels[i * bitsWidth + j] = 1;
                            } else {
                                pixels[i * bitsWidth + j] = 0;
                            }
                        }
                    }

                    // Module size was measured on the scaled copy, so multiplying by NN converts
                    // it to finalBm pixels; at NN 4 a 3.5-pixel module becomes 14.
                    float qrEdgeWidth = QRCodeReader.moduleSize * NN;

                    // Published through a static field of DecodeEntry for other code to read.
                    DecodeEntry.DECODE_RESULT = dat;

                    bits.getRowSize();

                    ResultPoint[] centerPoints = reader2.points;
                    int centerPointSize = centerPoints.length;
                    pointsSize = centerPointSize;

                    float[] pointsX = new float[centerPointSize];
                    float[] pointsY = new float[centerPointSize];

                    // Result points are scaled back the same way, so (100, 80) found at NN 4 lands
                    // at (400, 320) in finalBm.
                    for (int i = 0; i < centerPointSize; i++) {
                        float tempX = centerPoints[i].getX() * NN;
                        float tempY = centerPoints[i].getY() * NN;

                        pointsX[i] = tempX;
                        pointsY[i] = tempY;
                    }

                    ALog.save("qr_java", "--- MySavePictureThead3 --- pointsSize = " + pointsSize);

                    ALog.save("MySavePictureThead3 pointsSize = " + pointsSize);

                    int[] pixels2 = null;


                        ALog.save("qr_java", "--- MySavePictureThead3 --- SettingConfig.IS_SAVE_WHOLE_PHONE_PICTUR = false");

                    int finalBmWidth2 = finalBm.getWidth();
                    int finalBmHeight2 = finalBm.getHeight();

                    int allCount = finalBmWidth2 * finalBmHeight2;

                    pixels2 = new int[allCount];

                    finalBm.getPixels(pixels2, 0, finalBmWidth2, 0, 0, finalBmWidth2, finalBmHeight2);

                    // Bytes per pixel of finalBm, for example 4 for ARGB_8888.
                    int channel = finalBm.getByteCount() / allCount;

                    ALog.save("qr_java", "--- MySavePictureThead3 --- channel = " + channel);
                    ALog.save("MySavePictureThead3 channel = " + channel);


                        // The mode flags pick one native routine; edge detection wins when both
                        // flags are set.
                        if (SettingConfig.IS_DO_FOR_EDAGE_DETECTED) {
                            iResult = DecodeEntry.parsePictureFormJavaBitsAndPointsForEdageDetected(pixels2,
                                    finalBmWidth2, finalBmHeight2, pixels,
                                    bitsWidth, qrEdgeWidth,
                                    pointsX, pointsY,
                                    pointsSize);
                        } else if (SettingConfig.IS_EXTRACT_LUBANG) {
                            iResult = DecodeEntry.parsePictureFormJavaBitsAndPointsForLubangOnly(pixels2,
                                    finalBmWidth2, finalBmHeight2, pixels,
                                    bitsWidth, qrEdgeWidth,
                                    pointsX, pointsY,
                                    pointsSize);
                        } else {
                            iResult = DecodeEntry.parsePictureFormJavaBitsAndPoints(pixels2,
                                    finalBmWidth2, finalBmHeight2, pixels,
                                    bitsWidth, qrEdgeWidth,
                                    pointsX, pointsY,
                                    pointsSize);
                        }
                    } else {

                        Message msg = savePictureHandler.obtainMessage();
                        msg.what = MSG_FOR_NOT_GET_QR;
                        savePictureHandler.sendMessage(msg);
                    }

                    // Freed in both the parsed and the not-read cases, since its pixels are no
                    // longer needed.
                    finalBm.recycle();


                } else {

                    // Reached when the crop produced no live bitmap; the listener is told no QR
                    // was read.
                    Message msg = savePictureHandler.obtainMessage();
                    msg.what = MSG_FOR_NOT_GET_QR;
                    savePictureHandler.sendMessage(msg);

                }

                ALog.save("MySavePictureThead3 SettingConfig.IS_DO_FOR_EDAGE_DETECTED = "
                        + SettingConfig.IS_DO_FOR_EDAGE_DETECTED);
                // Plain mode only: a brightness below 100 reported by the native side overrides
                // any result with -100, even a successful parse.
                if (!SettingConfig.IS_DO_FOR_EDAGE_DETECTED && !SettingConfig.IS_EXTRACT_LUBANG) {
                    // 亮度过低时结果记为-100
                    if (DecodeEntry.brightnessFromNewMat < 100.0) {
                        iResult = -100;
                    }
                }

                ALog.save("qr_java", "--- MySavePictureThead3 --- iResult = " + iResult);
                ALog.save("MySavePictureThead3 iResult = " + iResult);

                // Posted on every normal path: code 1 delivers iResult, NN, pointsSize, the yellow
                // block count and the last scaled bitmap, and handling it frees the decode slot.
                Message msg = savePictureHandler.obtainMessage();
                Bundle data = new Bundle();
                data.putInt("iResult", iResult);
                data.putInt("NN", NN);
                data.putInt("pointsSize", pointsSize);
                data.putInt("yellowNumber", DecodeEntry.getYellowBlockNumber());
                data.putParcelable("decodeBm", decodeBm);
                data.putParcelable("bitsBm", bitsBm);
                msg.setData(data);

                msg.what = MSG_FOR_EXTRACT_LUBANG;

                savePictureHandler.sendMessage(msg);

                // Drops the references so the large photo data can be collected while the Thread
                // object lives on.
                this.finalBm = null;
                this.datas = null;
            }

            catch (Throwable ex) {
                ALog.save("MySavePictureThead3 e = " + ex.getMessage());

                // The slot must be freed here because no code-1 message will be posted; preview is
                // then restarted.
                synchronized (listTask) {
                    listTask.clear();
                }

                stopPreview();
                startPreview();
            }

        }

    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    /**
     * Closes the camera driver if still in use.
     */
    public synchronized void closeDriver() {
        // Releases the driver and forgets both framing rects, so the next open recomputes them or
        // uses a new manual request.
        if (camera != null) {
            camera.release();
            camera = null;
            // Make sure to clear these each time we close the camera, so that any scanning rect
            // requested by intent is forgotten.
            framingRect = null;
            framingRectInPreview = null;
        }
        // The AutoFocusManager object is kept; only its autofocus loop is switched off.
        if (autoFocusManager != null) {
            autoFocusManager.setStartAutoFocus(false);
        }
    }

    /**
     * Asks the camera hardware to begin drawing preview frames to the screen.
     */
    public synchronized void startPreview() {
        // Does nothing while already previewing, which is why picture handlers call stopPreview
        // first. The autofocus manager is created on the first start only and bound to the camera
        // open at that moment.
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
            if(autoFocusManager == null){
                autoFocusManager = new AutoFocusManager(context, camera);
                autoFocusManager.setOnAutoFoucsCallback(onAutoFoucsCallback);
                autoFocusManager.setStartAutoFocus(true);
            }

            // The hook fires on every real start, including the restart after each photo.
            if(null != onStartPreviewCallback){
                onStartPreviewCallback.onStartPreivew();
            }

        }
    }

    private OnFocusErrorCallback onFocusErrorCallback;

    /**
     * Notified once for every third failed photo capture in the autofocus callback.
     */
    public interface OnFocusErrorCallback{

        void onFocusError();

    }

    public void setOnFocusErrorCallback(OnFocusErrorCallback onFocusErrorCallback){
        this.onFocusErrorCallback = onFocusErrorCallback;
    }

    /**
     * In scan types 4 and 5 every focus callback, whatever its success flag, takes a JPEG; locking
     * SettingConfig.class serialises this with other code holding the same lock.
     */
    private AutoFocusManager.OnAutoFoucsCallback onAutoFoucsCallback = new AutoFocusManager.OnAutoFoucsCallback() {
        @Override
        public void onFocus(boolean success) {
            synchronized (SettingConfig.class) {

                ALog.save("qr_native", "--- onFocus --- 0");

                // 拍照识别模式
                if(4 == QRConfig.QR_SCAN_TYPE || 5 == QRConfig.QR_SCAN_TYPE){

                    try{
                        ALog.save("qr_native", "--- onFocus --- 1");
                        // Only the JPEG callback is passed; processing continues in
                        // saveJpegCallback.
                        camera.takePicture(null, null, saveJpegCallback);
                        ALog.save("qr_native", "--- onFocus --- 2");

                    } catch (Throwable e){

                        // A failed capture restarts preview and is counted; every third failure
                        // since the last report resets the count and notifies
                        // onFocusErrorCallback.
                        ALog.save("qr_native", "--- onFocus --- e = " + e.getMessage());
                        stopPreview();
                        startPreview();

                        nFocusError++;

                        if (nFocusError >= 3) {
                            nFocusError = 0;
                            if(onFocusErrorCallback != null){
                                onFocusErrorCallback.onFocusError();
                            }
                        }

                    }

                }
            }
        }
    };

    /**
     * Tells the camera to stop drawing preview frames.
     */
    public synchronized void stopPreview() {
        // Also detaches the handler set by requestPreviewFrame.
        if (camera != null && previewing) {
            camera.stopPreview();
            previewCallback.setHandler(null, 0);
            previewing = false;
        }
    }

    /**
     * 打开或关闭闪光灯
     */
    public synchronized void setTorch(boolean newSetting) {
        // Autofocus is paused around the torch change and resumed afterwards; nothing happens when
        // the torch is already in the requested state.
        boolean currentSetting = configManager.getTorchState(camera);
        if (newSetting != currentSetting && camera != null) {
            if (autoFocusManager != null) {
                autoFocusManager.stop();
            }
            configManager.setTorch(camera, newSetting);
            if (autoFocusManager != null) {
                autoFocusManager.start();
            }

        }
    }

    /**
     * A single preview frame will be returned to the handler supplied. The data will arrive as byte[] in the message.obj
     * field, with width and height encoded as message.arg1 and message.arg2, respectively.
     *
     * @param handler
     *            The handler to send the message to.
     * @param message
     *            The what field of the message to be sent.
     */
    public synchronized void requestPreviewFrame(Handler handler, int message) {
        // Ignored unless the camera is open and previewing; each call arms a single frame delivery
        // through the one-shot callback.
        if (camera != null && previewing) {
            PreviewCallback previewCallback2 = previewCallback;

            previewCallback2.setHandler(handler, message);
            camera.setOneShotPreviewCallback(previewCallback2);
        }
    }

    /**
     * Replaces the screen frame directly; the cached preview rect is kept, so
     * getFramingRectInPreview returns the old mapping until closeDriver or setManualFramingRect.
     */
    public void setFramingRect(Rect rect) {
        framingRect = rect;
    }

    /**
     * Stores the zoom value that getFramingRect1 turns into a frame width on its next call.
     */
    public void setRateForFramingRect(int rate) {
        cameraZoom = rate;
    }

    /**
     * Installs this instance's image callbacks into static DecodeEntry fields, so the most
     * recently constructed manager receives them.
     */
    public CameraManager(Context context, int activityType) {
        this.context = context;
        configManager = new CameraConfigurationManager(context);

        previewCallback = new PreviewCallback(configManager);

        this.activityType = activityType;

        /**给DecodeEntry设置环视图像的Callback*/
        DecodeEntry.GET_ROTE_YUV_DATAS_CALLBACK = getRoteYUVDatasCallback;
        DecodeEntry.GET_ROTE_RGB_PIXEL_DATAS_CALLBACK = getRoteRGBPixelDatasCallback;

        nFocusError = 0;

    }

    /**
     * 设置扫描/识别监听
     */
    public void setOnGetPreviewFrameCallback(PreviewCallback.OnGetPreviewFrameCallback callback) {
        previewCallback.setOnGetPreviewFrameCallback(callback);
    }

    /**
     * 回调接口：把识别结果回调到界面
     */
    public interface OnDecodeCaffeWatermarkQRCallback {

        /**
         * 回调识别是否成功
         *
         * @param result
         */
        void onResut(int result);

        /**
         * Receives the whole code-1 message, whose bundle holds iResult, NN, pointsSize,
         * yellowNumber and the decodeBm and bitsBm entries.
         */
        void onRebackBitmap(Message msg);

        /**
         * 拿到二次提取的图片结果回调方法
         *
         * @param secondExtractMapResult
         *          第二次提取的图像结果
         */
        void onExtractSecondWatermark(Bitmap secondExtractMapResult);

        /**
         * 通过该回调接口可以拿到相机的ISO参数
         * @param cameraISO
         */
        void onGetCameraISO(String cameraISO);

        /**没识别到二维码信息*/
        void onNotGetQR();
    }

    /**
     * Needs an open camera with preview running; the raw callback does nothing and pictureCallback
     * saves the JPEG.
     */
    public void takePhoto(){
        camera.takePicture(null, picRawCallback, pictureCallback);
    }

    public void setOnDecodeCaffeWatermarkQRCallback(OnDecodeCaffeWatermarkQRCallback onDecodeCaffeWatermarkQRCallback) {
        this.onDecodeCaffeWatermarkQRCallback = onDecodeCaffeWatermarkQRCallback;
    }

    /**
     * 读取相机支持的ISO值
     * @return
     */
    private String[] getCameraISO() {
        // Searches the flattened parameter string, key=value pairs separated by semicolons, for
        // the first known key listing ISO values and splits its value on commas. Example:
        // ...;iso-values=auto,100,200;... yields [auto, 100, 200]. Returns null when no known key
        // is present.
        Camera.Parameters parameters = camera.getParameters();
        String flatten = parameters.flatten();
        String ISOKey = null;
        String ISOSubKey = null;
        if (flatten.contains("iso-values"))
        {
            ISOKey = "iso";
            ISOSubKey = "iso-values";
        }
        else if (flatten.contains("iso-mode-values"))
        {
            ISOKey = "iso";
            ISOSubKey = "iso-mode-values";
        }
        else if (flatten.contains("iso-speed-values"))
        {
            ISOKey = "iso-speed";
            ISOSubKey = "iso-speed-values";
        }
        else if (flatten.contains("nv-picture-iso-values"))
        {
            ISOKey = "nv-picture-iso";
            ISOSubKey = "nv-picture-iso-values";
        }
        String[] splitCameraParameters = null;
        if (ISOKey != null)
        {
            // indexOf finds the first occurrence of the sub-key; the value runs from after the
            // next '=' to the next ';' or the end of the string.
            String iso = flatten.substring(flatten.indexOf(ISOSubKey));
            iso = iso.substring(iso.indexOf("=") + 1);
            if (iso.contains(";")) {
                iso = iso.substring(0, iso.indexOf(";"));
            }
            splitCameraParameters = iso.split(",");
        }
        return splitCameraParameters;
    }

    /**
     * Frees the decode slot, removes pending MSG_FOR_DECODE messages and stops preview; result
     * codes 1 to 3 already queued still arrive.
     */
    public void clearTask() {

        if(listTask != null){
            listTask.clear();
        }

        if(savePictureHandler != null){
            savePictureHandler.removeMessages(MSG_FOR_DECODE);
        }

        stopPreview();
    }

    /**
     * 对图像进行二次水印提取
     */
    private void extractSecondWatermarkByImage(Bitmap srcBitmap) {

        Log.e(TAG, "extractSecondWatermarkByImage start");

        // Runs on the decode worker: copies the crop's pixels and hands them to the registered
        // extraction callback, which writes into resultRGBData.
        int srcWidth = srcBitmap.getWidth();
        int srcHeight = srcBitmap.getHeight();
        int[] srcData = new int[srcWidth * srcHeight];
        srcBitmap.getPixels(srcData, 0, srcWidth, 0, 0, srcWidth, srcHeight);
        // The buffer keeps the size of the first image it was created for.
        if(resultRGBData == null){
            resultRGBData = new int[srcWidth * srcHeight * 1 * 1];
        }
        Log.e(TAG, "extractSecondWatermarkByImage 1");

        // With no callback registered nothing is extracted and no message is posted.
        if (onExtractSeconWatermarkCallback != null) {

            Log.e(TAG, "extractSecondWatermarkByImage 2");

            /**调用二次提取算子方法*/
            int[] result = onExtractSeconWatermarkCallback.secondExtractByImage(
                    259
                    ,srcWidth, srcHeight, 1, srcData, resultRGBData, false);
            Log.e(TAG, "extractSecondWatermarkByImage 4");

            // Any previous extraction bitmap is recycled before the result is checked, whatever
            // the outcome.
            if(SettingConfig.BM_FOR_SECOND_EXTRACT != null && !SettingConfig.BM_FOR_SECOND_EXTRACT.isRecycled()){
                SettingConfig.BM_FOR_SECOND_EXTRACT.recycle();
            }

            if (result != null && result.length > 0) {

                // result[0] is a status where 0 means success; result[1] and result[2] then give
                // the rows and columns of the image written into resultRGBData.
                int resultCode = result[0];
                Log.e(TAG, "extractSecondWatermarkByImage result = " + resultCode);

                if(resultCode == 0){
                    // 结果的行数和列数
                    int resultRow = result[1];
                    int resultCol = result[2];

                    if(SettingConfig.BM_FOR_SECOND_EXTRACT != null && !SettingConfig.BM_FOR_SECOND_EXTRACT.isRecycled()){
                        SettingConfig.BM_FOR_SECOND_EXTRACT.recycle();
                    }

                    // Built from the first rows*cols entries of resultRGBData; posting code 2
                    // makes the handler pass this static bitmap to the listener.
                    SettingConfig.BM_FOR_SECOND_EXTRACT = Bitmap.createBitmap(resultRGBData,
                            resultCol, resultRow,
                            Bitmap.Config.RGB_565);

                    final Message msg = savePictureHandler.obtainMessage();
                    msg.what = MSG_FOR_EXTRACT_SECOND_WM;
                    savePictureHandler.sendMessage(msg);

                    Log.e(TAG, "extractSecondWatermarkByImage SettingConfig.BM_FOR_SECOND_EXTRACT = " + SettingConfig.BM_FOR_SECOND_EXTRACT);
                }
            }
            Log.e(TAG, "extractSecondWatermarkByImage end");

        } else {
            Log.e(TAG, "extractSecondWatermarkByImage end");
        }
    }

    private OnExtractSeconWatermarkCallback onExtractSeconWatermarkCallback;

    public void setOnExtractSeconWatermarkCallback(OnExtractSeconWatermarkCallback callback){
        onExtractSeconWatermarkCallback = callback;
    }

    /**
     * Parses a test image file in a background thread.
     *
     * @param context
     *             android Context
     * @param filepath
     *             Image file absolute.
     */
    public void parseTestImageFileInChildThread(Context context, String filepath){
        // Runs MyParseImageFileThread; its results land only in DecodeEntry's static state and the
        // log.
        final MyParseImageFileThread imageFileThread = new MyParseImageFileThread(context, filepath);
        imageFileThread.start();
    }

    /**
     *
     * @param context
     *             android Context
     * @param filepath
     *             Image file absolute.
     */
    public void parseTestImageFileInMainThread(Context context, String filepath, String watermarkPath){

        Bitmap finalBm = null;
        Bitmap decodeBm = null;
        Bitmap watermarkBm = null;
        // Fixed divisor: ZXing reads a copy at one fifth of the size, and module size and points
        // are multiplied by 5 back into the full image.
        int NN = 5;
        try{

            BitmapFactory.Options options = new BitmapFactory.Options();
            finalBm = BitmapFactory.decodeFile(filepath, options);

            int finalBmWidth = finalBm.getWidth();
            int finalBmHeight = finalBm.getHeight();

            // Example: a 2000x1500 file is read at 400x300.
            decodeBm = Bitmap.createScaledBitmap(finalBm, finalBmWidth / NN, finalBmHeight / NN, false);

            if(watermarkPath != null){
                watermarkBm = BitmapFactory.decodeFile(watermarkPath, options);
            }

        } catch (Throwable e){

            // Only a failure while loading the watermark file leaves both bitmaps set; then the
            // plain native parse runs without a watermark and the method returns.
            if (finalBm == null || decodeBm == null){
                return;
            }

            if (!finalBm.isRecycled() && !decodeBm.isRecycled()) {

                ALog.save("qr_native", "MyParseImageFileThread >>>>>>>>>>>>>>>>>>> ");
                ALog.save("qr_native", "MyParseImageFileThread filepath = " + filepath);

                BitmapDecoder decoder = new BitmapDecoder(context);
                Result result2 = decoder.getRawResult(decodeBm);

                if (result2 != null) {
                    QRCodeReader reader2 = (QRCodeReader) decoder.multiFormatReader.readers[0];
                    BitMatrix bits = reader2.bits;
                    int bitsHeight = bits.getHeight();
                    int bitsWidth = bits.getWidth();
                    byte[] pixels = new byte[bitsHeight * bitsWidth];
                    for (int i = 0; i < bitsHeight; i++) {
                        for (int j = 0; j < bitsWidth; j++) {

                            if (bits.get(j, i)) {
                                pixels[i * bitsWidth + j] = 1;
                            } else {
                                pixels[i * bitsWidth + j] = 0;
                            }
                        }
                    }

                    int finalBmWidth = finalBm.getWidth();
                    int finalBmHeight = finalBm.getHeight();
                    float qrEdgeWidth = QRCodeReader.moduleSize * NN;

                    DecodeEntry.DECODE_RESULT = result2.getText();

                    ALog.save("qr_native", "MyParseImageFileThread result = " + DecodeEntry.DECODE_RESULT);

                    bits.getRowSize();

                    ResultPoint[] centerPoints = reader2.points;
                    int centerPointSize = centerPoints.length;

                    float[] pointsX = new float[centerPointSize];
                    float[] pointsY = new float[centerPointSize];

                    for (int i = 0; i < centerPointSize; i++) {

                        float tempX = centerPoints[i].getX() * NN;
                        float tempY = centerPoints[i].getY() * NN;

                        pointsX[i] = tempX;
                        pointsY[i] = tempY;
                    }

                    int[] pixels2;

                    pixels2 = new int[finalBmWidth * finalBmHeight];
                    finalBm.getPixels(pixels2, 0, finalBmWidth, 0, 0, finalBmWidth, finalBmHeight);

                    DecodeEntry.parsePictureFormJavaBitsAndPoints(pixels2,
                            finalBmWidth, finalBmHeight, pixels,
                            bitsWidth, qrEdgeWidth,
                            pointsX, pointsY,
                            centerPointSize);

                }

                ALog.save("qr_native", "MyParseImageFileThread yellowResult = " + DecodeEntry.getYellowResult());
                ALog.save("qr_native", "MyParseImageFileThread lubangResult = " + DecodeEntry.getLubangResult());

                ALog.save("qr_native", "MyParseImageFileThread >>>>>>>>>>>>>>>>>>> ");

                finalBm.recycle();
                decodeBm.recycle();

            }

            return;
        }

        if (finalBm == null || decodeBm == null){
            return;
        }

        if (!finalBm.isRecycled() && !decodeBm.isRecycled()) {

            ALog.save("qr_native", "MyParseImageFileThread >>>>>>>>>>>>>>>>>>> ");
            ALog.save("qr_native", "MyParseImageFileThread filepath = " + filepath);

            BitmapDecoder decoder = new BitmapDecoder(context);
            Result result2 = decoder.getRawResult(decodeBm);

            if (result2 != null) {
                QRCodeReader reader2 = (QRCodeReader) decoder.multiFormatReader.readers[0];
                BitMatrix bits = reader2.bits;
                int bitsHeight = bits.getHeight();
                int bitsWidth = bits.getWidth();
                byte[] pixels = new byte[bitsHeight * bitsWidth];
                for (int i = 0; i < bitsHeight; i++) {
                    for (int j = 0; j < bitsWidth; j++) {

                        if (bits.get(j, i)) {
                            pixels[i * bitsWidth + j] = 1;
                        } else {
                            pixels[i * bitsWidth + j] = 0;
                        }
                    }
                }

                int finalBmWidth = finalBm.getWidth();
                int finalBmHeight = finalBm.getHeight();
                float qrEdgeWidth = QRCodeReader.moduleSize * NN;

                DecodeEntry.DECODE_RESULT = result2.getText();

                ALog.save("qr_native", "MyParseImageFileThread result = " + DecodeEntry.DECODE_RESULT);

                bits.getRowSize();

                ResultPoint[] centerPoints = reader2.points;
                int centerPointSize = centerPoints.length;

                float[] pointsX = new float[centerPointSize];
                float[] pointsY = new float[centerPointSize];

                for (int i = 0; i < centerPointSize; i++) {

                    float tempX = centerPoints[i].getX() * NN;
                    float tempY = centerPoints[i].getY() * NN;

                    pointsX[i] = tempX;
                    pointsY[i] = tempY;
                }

                int[] pixels2;

                pixels2 = new int[finalBmWidth * finalBmHeight];
                finalBm.getPixels(pixels2, 0, finalBmWidth, 0, 0, finalBmWidth, finalBmHeight);

                // Without a watermark image the plain routine runs; with one, its pixels and size
                // go to the variant that also takes the watermark.
                if(watermarkBm == null){
                    DecodeEntry.parsePictureFormJavaBitsAndPoints(pixels2,
                            finalBmWidth, finalBmHeight, pixels,
                            bitsWidth, qrEdgeWidth,
                            pointsX, pointsY,
                            centerPointSize);
                } else {

                    int watermarkBmWidth = watermarkBm.getWidth();
                    int watermarkBmHeight = watermarkBm.getHeight();

                    int[] watermarkData = new int[watermarkBmWidth * watermarkBmHeight];
                    watermarkBm.getPixels(watermarkData, 0, watermarkBmWidth, 0, 0, watermarkBmWidth, watermarkBmHeight);

                    DecodeEntry.parsePictureFormJavaBitsAndPointsAndoutQR(pixels2,
                            finalBmWidth, finalBmHeight, pixels,
                            bitsWidth, qrEdgeWidth,
                            pointsX, pointsY,
                            centerPointSize,
                            watermarkData,
                            watermarkBmWidth, watermarkBmHeight);
                }

            }

            ALog.save("qr_native", "MyParseImageFileThread yellowResult = " + DecodeEntry.getYellowResult());
            ALog.save("qr_native", "MyParseImageFileThread lubangResult = " + DecodeEntry.getLubangResult());

            ALog.save("qr_native", "MyParseImageFileThread >>>>>>>>>>>>>>>>>>> ");

            // Both bitmaps are freed once the native parse has returned.
            finalBm.recycle();
            decodeBm.recycle();

        }
    }

    /** FOR 外部拓展 */
    private OnStartPreviewCallback onStartPreviewCallback;

    /**
     * Listener called from startPreview each time preview actually starts.
     */
    public interface OnStartPreviewCallback{
        void onStartPreivew();
    }

    public void setOnStartPreviewCallback(OnStartPreviewCallback callback){
        onStartPreviewCallback = callback;
    }

    /**线程*/
    public class MyParseImageFileThread extends Thread{

        private Context context;
        private String filepath;
        private Bitmap finalBm;
        private Bitmap decodeBm;
        private int iResult;
        /**
         * Same fixed one-fifth scale as parseTestImageFileInMainThread.
         */
        private final static int NN = 5;

        public MyParseImageFileThread(Context context, String filepath) {
            this.context = context;
            this.filepath = filepath;
        }

        @Override
        public synchronized void run() {

            // Same decode as parseTestImageFileInMainThread without a watermark, storing the
            // native code in iResult; the bitmaps are freed and the fields cleared at the end.
            try {

                BitmapFactory.Options options = new BitmapFactory.Options();
                finalBm = BitmapFactory.decodeFile(filepath, options);
                int finalBmWidth = finalBm.getWidth();
                int finalBmHeight = finalBm.getHeight();

                decodeBm = Bitmap.createScaledBitmap(finalBm, finalBmWidth / NN, finalBmHeight / NN, false);

            } catch (Throwable e){

                // decodeBm is assigned last in the try, so a throw leaves it null and this branch
                // returns.
                if (finalBm == null || decodeBm == null){
                    return;
                }

                if (!finalBm.isRecycled() && !decodeBm.isRecycled()) {

                    BitmapDecoder decoder = new BitmapDecoder(context);
                    Result result2 = decoder.getRawResult(decodeBm);

                    ALog.save("qr_native", "MyParseImageFileThread >>>>>>>>>>>>>>>>>>> ");
                    ALog.save("qr_native", "MyParseImageFileThread filepath = " + filepath);

                    if (result2 != null) {
                        QRCodeReader reader2 = (QRCodeReader) decoder.multiFormatReader.readers[0];
                        BitMatrix bits = reader2.bits;
                        int bitsHeight = bits.getHeight();
                        int bitsWidth = bits.getWidth();
                        byte[] pixels = new byte[bitsHeight * bitsWidth];
                        for (int i = 0; i < bitsHeight; i++) {
                            for (int j = 0; j < bitsWidth; j++) {

                                if (bits.get(j, i)) {
                                    pixels[i * bitsWidth + j] = 1;
                                } else {
                                    pixels[i * bitsWidth + j] = 0;
                                }
                            }
                        }

                        int finalBmWidth = finalBm.getWidth();
                        int finalBmHeight = finalBm.getHeight();
                        float qrEdgeWidth = QRCodeReader.moduleSize * NN;

                        DecodeEntry.DECODE_RESULT = result2.getText();

                        bits.getRowSize();

                        ResultPoint[] centerPoints = reader2.points;
                        int centerPointSize = centerPoints.length;

                        float[] pointsX = new float[centerPointSize];
                        float[] pointsY = new float[centerPointSize];

                        for (int i = 0; i < centerPointSize; i++) {

                            float tempX = centerPoints[i].getX() * NN;
                            float tempY = centerPoints[i].getY() * NN;

                            pointsX[i] = tempX;
                            pointsY[i] = tempY;
                        }

                        int[] pixels2;

                        pixels2 = new int[finalBmWidth * finalBmHeight];
                        finalBm.getPixels(pixels2, 0, finalBmWidth, 0, 0, finalBmWidth, finalBmHeight);

                        iResult = DecodeEntry.parsePictureFormJavaBitsAndPoints(pixels2,
                                finalBmWidth, finalBmHeight, pixels,
                                bitsWidth, qrEdgeWidth,
                                pointsX, pointsY,
                                centerPointSize);

                    }

                    ALog.save("qr_native", "MyParseImageFileThread >>>>>>>>>>>>>>>>>>> ");

                    finalBm.recycle();
                    decodeBm.recycle();

                }

                finalBm = null;
                decodeBm = null;

                return;
            }

            if (finalBm == null || decodeBm == null){
                return;
            }

            if (!finalBm.isRecycled() && !decodeBm.isRecycled()) {

                BitmapDecoder decoder = new BitmapDecoder(context);
                Result result2 = decoder.getRawResult(decodeBm);

                ALog.save("qr_native", "MyParseImageFileThread >>>>>>>>>>>>>>>>>>> ");
                ALog.save("qr_native", "MyParseImageFileThread filepath = " + filepath);

                if (result2 != null) {
                    QRCodeReader reader2 = (QRCodeReader) decoder.multiFormatReader.readers[0];
                    BitMatrix bits = reader2.bits;
                    int bitsHeight = bits.getHeight();
                    int bitsWidth = bits.getWidth();
                    byte[] pixels = new byte[bitsHeight * bitsWidth];
                    for (int i = 0; i < bitsHeight; i++) {
                        for (int j = 0; j < bitsWidth; j++) {

                            if (bits.get(j, i)) {
                                pixels[i * bitsWidth + j] = 1;
                            } else {
                                pixels[i * bitsWidth + j] = 0;
                            }
                        }
                    }

                    int finalBmWidth = finalBm.getWidth();
                    int finalBmHeight = finalBm.getHeight();
                    float qrEdgeWidth = QRCodeReader.moduleSize * NN;

                    DecodeEntry.DECODE_RESULT = result2.getText();

                    bits.getRowSize();

                    ResultPoint[] centerPoints = reader2.points;
                    int centerPointSize = centerPoints.length;

                    float[] pointsX = new float[centerPointSize];
                    float[] pointsY = new float[centerPointSize];

                    for (int i = 0; i < centerPointSize; i++) {

                        float tempX = centerPoints[i].getX() * NN;
                        float tempY = centerPoints[i].getY() * NN;

                        pointsX[i] = tempX;
                        pointsY[i] = tempY;
                    }

                    int[] pixels2;

                    pixels2 = new int[finalBmWidth * finalBmHeight];
                    finalBm.getPixels(pixels2, 0, finalBmWidth, 0, 0, finalBmWidth, finalBmHeight);

                    iResult = DecodeEntry.parsePictureFormJavaBitsAndPoints(pixels2,
                            finalBmWidth, finalBmHeight, pixels,
                            bitsWidth, qrEdgeWidth,
                            pointsX, pointsY,
                            centerPointSize);

                }

                ALog.save("qr_native", "MyParseImageFileThread >>>>>>>>>>>>>>>>>>> ");

                finalBm.recycle();
                decodeBm.recycle();

            }

            finalBm = null;
            decodeBm = null;

        }
    }

    /**
     * Steps zoom down by one; does nothing at 0 or when zoom is unsupported. getParameters returns
     * a copy, so the change takes effect only through setParameters.
     */
    public void zoomOut() {
        if (camera != null && camera.getParameters().isZoomSupported()) {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getZoom() <= 0) {
                return;
            }
            parameters.setZoom(parameters.getZoom() - 1);
            camera.setParameters(parameters);
        }
    }

    /**
     * Steps zoom up by one until getMaxZoom is reached.
     */
    public void zoomIn() {
        if (camera != null && camera.getParameters().isZoomSupported()) {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getZoom() >= parameters.getMaxZoom()) {
                return;
            }
            parameters.setZoom(parameters.getZoom() + 1);
            camera.setParameters(parameters);
        }
    }

    /**
     * Out-of-range values are ignored rather than clamped; 0 through getMaxZoom are accepted.
     */
    public void setCameraZoom(int zoom) {
        if (camera != null && camera.getParameters().isZoomSupported()
                && zoom <= camera.getParameters().getMaxZoom() && zoom >= 0) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setZoom(zoom);
            camera.setParameters(parameters);
        }
    }
}
