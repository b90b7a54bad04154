/*
 * Connects the app to a native QR and watermark scanning library and keeps the Java-side state
 * that goes with it. loadLibraries loads the native libraries, and the native methods declared
 * here then drive frame parsing. The static receiver methods (getPixelDatas, getEdageDetectInfos,
 * getCountYellowAndCountBlackValues and the others) store or forward the values they get to
 * listener fields when those are set. All state is static and shared by every caller, and init
 * resets the per-session part of it. The copy methods extract model files from assets into the
 * app's files directory and record their paths in SettingConfig. initCaffemodel then passes those
 * paths to the native initVagueModule. A ZXing-based QR bitmap builder and two mail senders for
 * collected test data complete the class.
 */
package com.torvolio.watermark;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.util.Log;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.brisaria.qr.utils.SettingConfig;
import com.brisaria.service.MySendEmailServer;
import com.brisaria.utils.BaseConfig;
import com.brisaria.utils.GlobalTools;
import com.melvavio.interfaces.GetRoteRBGPixelDatasCallback;
import com.melvavio.interfaces.GetRoteYUVDatasCallback;
import com.melvavio.interfaces.GetTestBGRImageDatasCallbackForQR;
import com.melvavio.interfaces.OnGetBitmapListener;
import com.melvavio.interfaces.OnGetEdageDetectInfosCallbackForQR;
import com.melvavio.interfaces.OnRePreviewCameraCallback;
import com.melvavio.javaxmail.SendEmailByJavaxMail;
import com.melvavio.log.ALog;
import com.melvavio.qr.OnCreateQRCodeBitmapInterface;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;

/**
 * All members are static, so every caller shares one set of fields and listeners. Listener fields
 * left null turn the matching forwarding method into a no-op.
 */
public class DecodeEntry {
    public static final long MAX_TIME = 50;

    private static final String TAG = "DecodeEntry";

    public static final int LIMIT_BRIGHTNESS = 100;
    private static final int DEFAULT_WIDTH = 720;
    private static final int DEFAULT_HEIGHT = 1280;

    public static double SD_FOR_OUTQR = 0.0;
    public static double brightness = 0;
    public static double brightnessFromNewMat = 0;
    private static int SEND_LOG_COUNT = 0;
    public static int NOW_ROTATION = 0;

    public static String DECODE_RESULT = null;

    /**
     * Keys under which the copy methods store file lengths in the "model" SharedPreferences. A
     * later run compares these stored values with the copied files to decide whether to copy
     * again.
     */
    public static final String MAIN_PROTOTXT_LEN = "main_prototxt_len";
    public static final String MAIN_CAFFEMODEL_LEN = "main_caffemodel_len";
    public static final String VAGUE_PROTOTXT_LEN = "vague_prototxt_len";
    public static final String VAGUE_CAFFEMODEL_LEN = "vague_caffemodel_len";
    public static final String TEST_WM_DPF_LEN = "test_wm_dpf_len";

    /**
     * Read only by loadLibraries: true loads OpencvBridge, false loads opencv_java3.
     */
    public static boolean LOAD_LIBRARY_FOR_YLZ_AAR = true;
    /**
     * Timing fields that init resets to 0. They are not read elsewhere in this class.
     */
    public static long START = 0;
    public static long END = 0;
    public static long DSE = 0;
    public static Bitmap BM;

    /**
     * Replaced with a fresh buffer by cleanString, which init calls.
     */
    public static StringBuffer SB_STRING = new StringBuffer();


    /**
     * Kept up by recordQRDecodeString and reset by init, which assigns a new list instead of
     * clearing the old one.
     */
    public static ArrayList<String> LIST_QR_DECODE_STRING = new ArrayList<String>();
    public static boolean isParseMutiQR = false;

    /**
     * Loads one of the two OpenCV variants chosen by LOAD_LIBRARY_FOR_YLZ_AAR, then qrscan. This
     * has to run before any native method below is called, or that call throws
     * UnsatisfiedLinkError.
     */
    public static void loadLibraries() {
        Log.e(TAG, "NOT_LOAD_LIBRARY_FOR_YLZ_AAR = " + (LOAD_LIBRARY_FOR_YLZ_AAR));
        if (!LOAD_LIBRARY_FOR_YLZ_AAR) {
            System.loadLibrary("opencv_java3");
        } else {
            System.loadLibrary("OpencvBridge");
        }
        System.loadLibrary("qrscan");
    }

    /**
     * Native entry points implemented in the loaded libraries. Arrays and bitmaps passed in must
     * match the width and height given alongside them.
     */
    public static native void unloadJNI();

    public static native void getPreviewFrame();

    public static native void setPictureAndViewRate(double rate);

    public static native void setEdageDetecTopAndBottom(double eTop, double eBottom);

    public static native int[] convertRGB565ToGray(byte[] mRGB565, int width, int height, int lightsThreshold);

    public static native int[] convertNV21ToGray(byte[] mYuv21Bytes, int width, int height);

    public static native int[] medianBlurByReturnInArray(Bitmap bitmap, int edageDetectTop);

    public static native boolean isContainWatermark();

    public static native int getResult();

    public static native int getYellowResult();

    public static native int getYellowBlockNumber();

    public static native String getLubangResult();

    public static native String getLubangSrcResult();

    public static native int getMaxSimples();

    public static native void reFouces();

    public static native int medianBlurByConvertRGBBitmap(Bitmap bitmap, int edageDetectTop);

    public static native int medianBlurByConvert565Bitmap(Bitmap bitmap, int edageDetectTop);

    public static native void initCountTestNumber();

    public static native int parsePictureFormJavaBitsAndPoints(int[] pixels, int width, int height, byte[] mYuv21Bytes, int edageDetectTop, float brightness, float[] tlXs, float[] tlYs, int type);

    public static native int parsePictureFormJavaBitsAndPointsAndoutQR(int[] pixels, int width, int height, byte[] mYuv21Bytes, int edageDetectTop, float brightness, float[] tlXs, float[] tlYs, int type, int[] outPixels, int widthOUT, int heightOUT);

    public static native int parsePictureFormJavaBitsAndPointsForLubangOnly(int[] pixels, int width, int height, byte[] mYuv21Bytes, int edageDetectTop, float brightness, float[] tlXs, float[] tlYs, int type);

    public static native int parsePictureFormJavaBitsAndPointsForEdageDetected(int[] pixels, int width, int height, byte[] mYuv21Bytes, int edageDetectTop, float brightness, float[] tlXs, float[] tlYs, int type);

    public static native int parseRGB565PictureFormJavaBitsAndPointsForEdageDetected(int[] pixels, int width, int height, byte[] mYuv21Bytes, int edageDetectTop, float brightness, float[] tlXs, float[] tlYs, int type);

    public static native int parsePictureByCPPQRSantos(int[] pixels, int width, int height, int dpi, int qrVersion);

    public static native void initMainCaffeModule(String mainPrototxtFilepath, String mainCaffemodelFilepath);

    public static native void initMainCaffeModule2(String mainPrototxtFilepath, String mainCaffemodelFilepath);

    public static native void initVagueModule(String vaguePrototxtFilepath, String vagueCaffemodelFilepath);

    public static native void setIsDoPictureCollect(boolean isDoPictureCollect);

    /**
     * init passes BaseConfig.XDPI and BaseConfig.YDPI here, so those values must be set before
     * init runs.
     */
    public static native void setDPI(float dpi, final float dpi2);

    public static native void setQRVersion(int version);

    public static native int getCountTestNumber();

    public static native void clearYellowAndBlackResult();

    public static native boolean getHasSuccessToParse();

    public static native boolean isParseQR();

    public static native double getBrightness(Bitmap bitmap);

    public static OnRePreviewCameraCallback ON_REPREVIEW_CAMERA_CALLBACK;

    /**
     * Does nothing unless ON_REPREVIEW_CAMERA_CALLBACK has been set.
     */
    public static void rePreviewCamera() {
        if (ON_REPREVIEW_CAMERA_CALLBACK != null) {
            ON_REPREVIEW_CAMERA_CALLBACK.rePreviewCamera();
        }
    }

    /**
     * Stores the rotation in NOW_ROTATION, which init resets to 0.
     */
    public static void setNowRotation(int rotate) {
        NOW_ROTATION = rotate;
    }

    public static int getNowRotation() {
        return NOW_ROTATION;
    }

    /**
     * Only logs the rate it receives and keeps nothing.
     */
    public static void getQRAreaRate(float rate) {
        Log.e(TAG, "getQRAreaRate, areaRate = " + rate);
    }

    public static void getLeftAndRightValue(float valueLeft, float valueRight) {
    }

    public interface OnGetLeftAndRightValueCallback {
        public void onGetValue(float valueLeft, float valueRight);
    }

    /**
     * The eight counts are stored in the static fields before the listener is notified. Code
     * without a listener can therefore still poll the latest values, and a listener that reads the
     * fields during onGetValues already sees the new numbers.
     */
    public static void getCountYellowAndCountBlackValues(int tY, int tB, int cY1, int cY2, int cY3, int cB1, int cB2, int cB3) {
        totalYellow = tY;
        totalBlack = tB;
        countYellow1 = cY1;
        countYellow2 = cY2;
        countYellow3 = cY3;
        countBlack1 = cB1;
        countBlack2 = cB2;
        countBlack3 = cB3;
        if (ON_GET_COUNT_YELLOW_AND_COUNT_BLACK_VALUES_CALLBACK != null) {
            ON_GET_COUNT_YELLOW_AND_COUNT_BLACK_VALUES_CALLBACK.onGetValues(tY, tB, cY1, cY2, cY3, cB1, cB2, cB3);
        }
    }

    /**
     * Hold the counts from the most recent getCountYellowAndCountBlackValues call. They stay 0
     * until that method first runs.
     */
    public static int totalYellow;
    public static int totalBlack;
    public static int countYellow1;
    public static int countYellow2;
    public static int countYellow3;
    public static int countBlack1;
    public static int countBlack2;
    public static int countBlack3;

    public interface OnGetCountYellowAndCountBlackValuesCallback {
        public void onGetValues(int totalYellow, int totalBlack, int countYellow1, int countYellow2, int countYellow3, int countBlack1, int countBlack2, int countBlack3);
    }

    public static OnGetCountYellowAndCountBlackValuesCallback ON_GET_COUNT_YELLOW_AND_COUNT_BLACK_VALUES_CALLBACK;

    public interface OnDetectCallback {
        public void onGetResult(int detectResult);

        public void onGetDetectPoints(Point[] points, int mAddtion);
    }

    public static OnDetectCallback ON_DETECT_CALLBACK;

    public interface OnShowTipsForFoucusCallback {
        public void showTips();
    }

    public static OnShowTipsForFoucusCallback ON_SHOW_TIPS_FOR_FOUCUS_CALLBACK;

    public static OnGetEdageDetectInfosCallbackForQR ON_GET_EDAGE_DETECT_FINOS_CALLBACK;

    /**
     * Forwards edge-detection measurements unchanged to ON_GET_EDAGE_DETECT_FINOS_CALLBACK.
     * getEdageDetectInfos2 does the same through infos2, and both do nothing when no listener is
     * set.
     */
    public static void getEdageDetectInfos(int avgValueOfBlack, int avgValueOfYellow, double tempTop, double sumLength1, double sumLength2) {
        if (ON_GET_EDAGE_DETECT_FINOS_CALLBACK != null) {
            ON_GET_EDAGE_DETECT_FINOS_CALLBACK.infos(avgValueOfBlack, avgValueOfYellow, tempTop, sumLength1, sumLength2);
        }
    }

    public static void getEdageDetectInfos2(int beBlack, int totalPixels, int avgGrayValus) {
        if (ON_GET_EDAGE_DETECT_FINOS_CALLBACK != null) {
            ON_GET_EDAGE_DETECT_FINOS_CALLBACK.infos2(beBlack, totalPixels, avgGrayValus);
        }
    }

    public static OnGetBitmapListener ON_GET_BITMAP_LISTENER;

    /**
     * Without a listener the previous BM is recycled before it is replaced; with one, the listener
     * keeps the bitmaps it gets and recycles them itself. A null matDatas throws at the length
     * log, before any bitmap work.
     */
    public static void getPixelDatas(int[] matDatas, int width, int height) {
        Log.e(TAG, "getMatDatas, roteDatas = " + matDatas);
        Log.e(TAG, "getMatDatas, roteDatas.length = " + (matDatas.length));
        Log.e(TAG, "getMatDatas, width = " + (width) + ", height = " + (height));
        if (ON_GET_BITMAP_LISTENER == null && BM != null && !BM.isRecycled()) {
            BM.recycle();
        }
        // Rounds (width + height) / 1400 to the nearest integer by adding 0.5 and truncating. For
        // 720x1280, 2000/1400 = 1.43, plus 0.5 gives 1.93, which becomes 1. For 1080x1920,
        // 3000/1400 = 2.14, plus 0.5 gives 2.64, which becomes 2.
        int scale = (int) ((width + height) * 1.0 / 1400 + 0.5);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = scale;
        Log.e(TAG, "getMatDatas, simpleSize = " + (options.inSampleSize));
        // Builds an RGB_565 bitmap from ARGB ints, so alpha is dropped. Bitmap.createBitmap throws
        // IllegalArgumentException when matDatas holds fewer than width * height values.
        BM = Bitmap.createBitmap(matDatas, width, height, Bitmap.Config.RGB_565);
        Log.e(TAG, "getMatDatas, ROTE_YUV_BM = " + (BM));
        // The listener receives the same object that stays in BM. That is why BM is not recycled
        // on the next call while a listener is set.
        if (ON_GET_BITMAP_LISTENER != null) {
            ON_GET_BITMAP_LISTENER.onGetBitmap(BM);
        }
    }

    public static GetRoteYUVDatasCallback GET_ROTE_YUV_DATAS_CALLBACK;

    /**
     * Passes the gray bytes, both size values and the parse flag unchanged to
     * GET_ROTE_YUV_DATAS_CALLBACK. getRoteRGBPixelData does the same for int pixels.
     */
    public static void getRoteYUVData(byte[] yuvGrayDatas, int imageHeight, int imageHeight2, boolean isParseSuccess) {
        if (GET_ROTE_YUV_DATAS_CALLBACK != null) {
            GET_ROTE_YUV_DATAS_CALLBACK.onGetDatas(yuvGrayDatas, imageHeight, imageHeight2, isParseSuccess);
        }
    }

    public static GetRoteRBGPixelDatasCallback GET_ROTE_RGB_PIXEL_DATAS_CALLBACK;

    public static void getRoteRGBPixelData(int[] rgbPixels, int imageHeight, int imageHeight2, boolean isParseSuccess) {
        if (GET_ROTE_RGB_PIXEL_DATAS_CALLBACK != null) {
            GET_ROTE_RGB_PIXEL_DATAS_CALLBACK.onGetDatas(rgbPixels, imageHeight, imageHeight2, isParseSuccess);
        }
    }


    //for test
    public static GetTestBGRImageDatasCallbackForQR GET_TEST_BGRIMAGE_DATA_CALLCACK;

    /**
     * This and the next four methods all forward test images to the single
     * GET_TEST_BGRIMAGE_DATA_CALLCACK listener, each through a different listener method. None of
     * them does anything when that field is null.
     */
    public static void getTestBGRImageDatas(int[] bgrPixels, int edageWidth, int imageHeight) {
        if (GET_TEST_BGRIMAGE_DATA_CALLCACK != null) {
            GET_TEST_BGRIMAGE_DATA_CALLCACK.onGetDatas(bgrPixels, edageWidth, imageHeight);
        }
    }

    //for test
    public static void getThreeTestBGRImageDatas(int[] bgrPixels, int[] grayPixels, int[] binaryPixels, int edageWidth, int imageHeight) {
        if (GET_TEST_BGRIMAGE_DATA_CALLCACK != null) {
            GET_TEST_BGRIMAGE_DATA_CALLCACK.onGetThreeDatas(bgrPixels, grayPixels, binaryPixels, edageWidth, imageHeight);
        }
    }

    //for test
    public static void getSixTestBGRImageDatas(int[] colorPixels, int[] colorPixels2, int[] colorPixels3, int[] rotatedGrayPixels, int[] rotatedGrayWithTmplePixels, int[] binaryPixels, int edageWidth, int imageHeight) {
        if (GET_TEST_BGRIMAGE_DATA_CALLCACK != null) {
            GET_TEST_BGRIMAGE_DATA_CALLCACK.onGetSixDatas(colorPixels, colorPixels2, colorPixels3, rotatedGrayPixels, rotatedGrayWithTmplePixels, binaryPixels, edageWidth, imageHeight);
        }
    }

    public static void getTestBGRImageDatas2(int[] bgrPixels, int edageWidth, int imageHeight) {
        if (GET_TEST_BGRIMAGE_DATA_CALLCACK != null) {
            GET_TEST_BGRIMAGE_DATA_CALLCACK.onGetDatas2(bgrPixels, edageWidth, imageHeight);
        }
    }

    public static void getTestBGRImageDatas3(int[] bgrPixels, int edageWidth, int imageHeight) {
        if (GET_TEST_BGRIMAGE_DATA_CALLCACK != null) {
            GET_TEST_BGRIMAGE_DATA_CALLCACK.onGetDatas3(bgrPixels, edageWidth, imageHeight);
        }
    }

    /**
     * Resets Java and native state for a new scanning session. It clears the text buffer, refocus
     * and test-count state on the native side, pushes the current picture-collect setting and DPI,
     * and zeroes the decode list, multi-QR flag, rotation and timers. SettingConfig and BaseConfig
     * are read at call time, so changes made to them after init do not reach the native side until
     * init is called again.
     */
    public static void init() {
        cleanString();
        reFouces();
        initCountTestNumber();
        setIsDoPictureCollect(SettingConfig.IS_DO_PICTURE_COLLECT);
        setDPI(BaseConfig.XDPI, BaseConfig.YDPI);
        LIST_QR_DECODE_STRING = new ArrayList<String>();
        isParseMutiQR = false;
        NOW_ROTATION = 0;
        START = 0;
        END = 0;
        DSE = 0;
    }

    public static void showTipsForFoucus() {
        if (ON_SHOW_TIPS_FOR_FOUCUS_CALLBACK != null) {
            ON_SHOW_TIPS_FOR_FOUCUS_CALLBACK.showTips();
        }
    }

    /**
     * Null results are ignored. Duplicates are still appended, so the list records every decode,
     * not only distinct ones. For example, "A" followed by " A " stores two entries and leaves the
     * flag false because trimming makes them equal. A later "B" differs from "A" and sets the
     * flag. Once the flag is true, the comparison loop is skipped for all further results.
     */
    public static void recordQRDecodeString(String result) {
        if (result == null)
            return;

        result = result.trim();
        Log.e(TAG, "recordQRDecodeString result = " + result);

        // a result that differs from an earlier one means more than one QR code was parsed
        if (!isParseMutiQR && LIST_QR_DECODE_STRING != null && LIST_QR_DECODE_STRING.size() > 0) {
            for (String r : LIST_QR_DECODE_STRING) {
                if (!r.trim().equals(result)) {
                    isParseMutiQR = true;
                    break;
                }
            }
        }
        LIST_QR_DECODE_STRING.add(result);
    }

    /**
     * Swaps in a new buffer rather than clearing the old one.
     */
    public static void cleanString() {
        SB_STRING = new StringBuffer();
    }

    /**
     * Mails the collected test-data file as an attachment to a fixed recipient list. The result
     * callback shows a toast only when the context is an Activity, because other contexts get no
     * toast. It then tells ON_FINISH_SEND_EMAIL_INTERFACE whether sending succeeded.
     */
    public static void sendStringToMail(final Context context) {
        ArrayList<String> address = new ArrayList<String>();
        ArrayList<String> attachs = new ArrayList<String>();

        address.add("tester1@mail.example");
        address.add("tester2@mail.example");

        String message = "See The Addtion Files";
        attachs.add("/sdcard/qrTestDatas.txt");

        Log.e(TAG, "message = " + message);

        SendEmailByJavaxMail.sendMail(context, address, "YF_QR_TEST", message, attachs, new SendEmailByJavaxMail.OnSendEmailCallback() {
            @Override
            public void doSomething(ArrayList<String> addressTo, String subject, String content, boolean isSuccess) {
                if (isSuccess) {
                    if (context instanceof Activity) {
                        Toast.makeText(context, "Success To Send Email", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (context instanceof Activity) {
                        Toast.makeText(context, "Fail To Send Email", Toast.LENGTH_SHORT).show();
                    }
                }
                Log.e(TAG, "isSuccess = " + isSuccess);
                if (ON_FINISH_SEND_EMAIL_INTERFACE != null)
                    ON_FINISH_SEND_EMAIL_INTERFACE.onFinish(isSuccess);
            }
        });
    }

    /**
     * Builds the same kind of mail as sendStringToMail but hands the result to the caller's
     * callback. The subject ends with the current minutes and seconds without zero padding, so 9
     * minutes and 5 seconds gives "9:5".
     */
    public static MySendEmailServer.OnSendEmailCallback ON_SEND_EMAIL_CALLBACK = new MySendEmailServer.OnSendEmailCallback() {
        @Override
        public void onSend(Context context, SendEmailByJavaxMail.OnSendEmailCallback callback) {
            ArrayList<String> address = new ArrayList<String>();
            ArrayList<String> attachs = new ArrayList<String>();

            address.add("tester1@mail.example");
            address.add("tester2@mail.example");

            Date date = new Date(System.currentTimeMillis());
            String message = "YF_QR_TEST " + date.getMinutes() + ":" + date.getSeconds();
            attachs.add("/sdcard/qrTestDatas.txt");

            SendEmailByJavaxMail.sendMail(context, address, message, "See The Enclosure ...", attachs, callback);
        }
    };

    /**
     * Prepares only the vague-classification model files. The main model files are copied by
     * copyFilesForQRAndVagueCaffeModel.
     */
    public static void prepareCaffeModule(Context context) {
        copyFilesForVagueCaffeModel(context);
    }

    /**
     * Extracts the two vague-model assets into the app's files directory unless valid copies are
     * already there. The SettingConfig paths are assigned first, so they are set even when the
     * copy is skipped. Any exception nulls all five model paths, and initCaffemodel treats a null
     * path as a signal to run this copy again.
     */
    public static void copyFilesForVagueCaffeModel(Context context) {
        GlobalTools.delete(new File("/sdcard/system.ai.caffe/"));
        GlobalTools.delete(new File("/sdcard/system.ai.caffe2/"));
        GlobalTools.delete(new File("/sdcard/system.ai.caffe3/"));
        GlobalTools.delete(new File("/sdcard/system.ai.qr5/"));
        GlobalTools.delete(new File("/sdcard/system.ai.qr2/"));
        GlobalTools.delete(new File("/sdcard/system.ai.qr3/"));

        String modelDir = new File(context.getFilesDir(), "system.ai.qr").getPath();
        SettingConfig.vagueCaffemodelFilepath = modelDir + File.separator + "vagueClass.caffemodel";
        SettingConfig.vaguePrototxtFilepath = modelDir + File.separator + "vagueClass.prototxt";

        InputStream vagueIs = null;
        InputStream vagueIs2 = null;
        FileOutputStream vaguePrototxtOs = null;
        FileOutputStream vagueCaffemodelOs = null;
        // Same preferences file as copyFilesForQRAndVagueCaffeModel, so both methods share the
        // stored vague-model lengths.
        SharedPreferences sharedPreferences = context.getSharedPreferences("model", Context.MODE_PRIVATE);
        try {
            File mainModuleDirFile = new File(modelDir);
            if (!mainModuleDirFile.exists())
                mainModuleDirFile.mkdirs();

            // isSuccess means "the existing copies can be reused". It turns false when a file is
            // missing, in which case an empty placeholder is created, or when a file has zero
            // length.
            boolean isSuccess = true;
            File vaguePrototxtFile = new File(SettingConfig.vaguePrototxtFilepath);
            File vagueCaffemodelFile = new File(SettingConfig.vagueCaffemodelFilepath);
            if (vaguePrototxtFile.exists() && vagueCaffemodelFile.exists()) {
                if (vaguePrototxtFile.length() <= 0 || vagueCaffemodelFile.length() <= 0) {
                    isSuccess = false;
                }
            } else {
                if (!vaguePrototxtFile.exists()) {
                    isSuccess = false;
                    vaguePrototxtFile.createNewFile();
                }
                if (!vagueCaffemodelFile.exists()) {
                    isSuccess = false;
                    vagueCaffemodelFile.createNewFile();
                }
            }

            // A stored length of -1 means no length has been recorded, which forces a copy on the
            // first run.
            long vagueCaffemodelLen = sharedPreferences.getLong(VAGUE_CAFFEMODEL_LEN, -1);
            long vaguePrototxtLen = sharedPreferences.getLong(VAGUE_PROTOTXT_LEN, -1);
            long vagueCaffemodelLen2 = vagueCaffemodelFile.length();
            long vaguePrototxtLen2 = vaguePrototxtFile.length();

            // This comparison only runs while isSuccess is still true. It fails when a recorded
            // length is missing or differs from the file on disk.
            if (isSuccess && (vagueCaffemodelLen == -1 || vaguePrototxtLen == -1 || vagueCaffemodelLen != vagueCaffemodelLen2 || vaguePrototxtLen != vaguePrototxtLen2)) {
                isSuccess = false;
            }

            // Both assets are opened in either case, because the size check and the copy both need
            // them. A missing asset throws here and falls into the catch block.
            vagueIs = context.getAssets().open("judgeVague" + "/" + "vagueClass.prototxt");
            vagueIs2 = context.getAssets().open("judgeVague" + "/" + "vagueClass.caffemodel");

            if (isSuccess) {
                // Uses available() on a freshly opened asset stream as the asset's size. Each
                // copied file must match its asset in length to be reused.
                int vaguePrototxtLen3 = vagueIs.available();
                int vagueCaffemodelLen3 = vagueIs2.available();

                if (vagueCaffemodelLen3 != vagueCaffemodelLen2 || vaguePrototxtLen3 != vaguePrototxtLen2) {
                    isSuccess = false;
                }
            }

            // Valid copies already exist, so the streams are closed and the method returns without
            // writing anything.
            if (isSuccess) {
                if (vagueIs != null) {
                    vagueIs.close();
                }
                if (vagueIs2 != null) {
                    vagueIs2.close();
                }
                return;
            }

            // copy from assets to file...
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putLong(VAGUE_CAFFEMODEL_LEN, vagueCaffemodelFile.length());
            editor.putLong(VAGUE_PROTOTXT_LEN, vaguePrototxtFile.length());
            editor.commit();

            vaguePrototxtFile.deleteOnExit();
            vagueCaffemodelFile.deleteOnExit();

            if (!vaguePrototxtFile.exists())
                vaguePrototxtFile.createNewFile();
            if (!vagueCaffemodelFile.exists())
                vagueCaffemodelFile.createNewFile();

            // Opening a FileOutputStream truncates an existing file, so a stale or partial copy is
            // replaced completely.
            vaguePrototxtOs = new FileOutputStream(vaguePrototxtFile);
            vagueCaffemodelOs = new FileOutputStream(vagueCaffemodelFile);

            // Copies in 1 KB chunks until read returns -1. The prototxt output is closed before
            // the caffemodel copy starts.
            byte[] datas = new byte[1024];
            int len;
            while ((len = vagueIs.read(datas)) != -1) {
                vaguePrototxtOs.write(datas, 0, len);
                vaguePrototxtOs.flush();
            }
            vaguePrototxtOs.close();

            while ((len = vagueIs2.read(datas)) != -1) {
                vagueCaffemodelOs.write(datas, 0, len);
                vagueCaffemodelOs.flush();
            }

            vagueCaffemodelOs.close();
        } catch (Exception e) {
            SettingConfig.mainPrototxtFilepath = null;
            SettingConfig.mainCaffemodelFilepath = null;
            SettingConfig.imageModelFilepath = null;
            SettingConfig.vaguePrototxtFilepath = null;
            SettingConfig.vagueCaffemodelFilepath = null;
            e.printStackTrace();
        } finally {
            closeQuietly(vaguePrototxtOs);
            closeQuietly(vagueCaffemodelOs);
            closeQuietly(vagueIs);
            closeQuietly(vagueIs2);
        }
    }

    /**
     * Closes c if it is not null, printing rather than rethrowing any IOException, so cleanup in a
     * finally block cannot replace an earlier exception.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Applies the same check-then-copy scheme to five files: the main network's prototxt and
     * caffemodel, the image water.bmp, and the vague network's two files. The image file is only
     * checked for existence and non-zero length; its length is never stored in preferences or
     * compared with its asset.
     */
    public static void copyFilesForQRAndVagueCaffeModel(Context context) {
        Log.e("DecodeEntry", "initQRAndVagueCaffeModel 1");
        GlobalTools.delete(new File("/sdcard/system.ai.caffe/"));
        GlobalTools.delete(new File("/sdcard/system.ai.caffe2/"));
        GlobalTools.delete(new File("/sdcard/system.ai.caffe3/"));
        GlobalTools.delete(new File("/sdcard/system.ai.qr5/"));
        GlobalTools.delete(new File("/sdcard/system.ai.qr2/"));
        GlobalTools.delete(new File("/sdcard/system.ai.qr3/"));

        String modelDir = new File(context.getFilesDir(), "system.ai.qr").getPath();
        SettingConfig.mainPrototxtFilepath = modelDir + File.separator + "lenet.prototxt";
        SettingConfig.mainCaffemodelFilepath = modelDir + File.separator + "lenet.caffemodel";
        SettingConfig.imageModelFilepath = modelDir + File.separator + "water.bmp";

        SettingConfig.vagueCaffemodelFilepath = modelDir + File.separator + "vagueClass.caffemodel";
        SettingConfig.vaguePrototxtFilepath = modelDir + File.separator + "vagueClass.prototxt";

        InputStream mainPrototxtIS = null;
        InputStream mainCaffemodelIS = null;
        InputStream imageIS = null;
        InputStream vaguePrototxtIS = null;
        InputStream vagueCaffemodelIS = null;
        FileOutputStream mainPrototxtOs = null;
        FileOutputStream mainCaffemodeOs = null;
        FileOutputStream imageOs = null;
        FileOutputStream vaguePrototxtOs = null;
        FileOutputStream vagueCaffemodelOs = null;

        SharedPreferences sharedPreferences = context.getSharedPreferences("model", Context.MODE_PRIVATE);
        try {
            File mainModuleDirFile = new File(modelDir);
            if (!mainModuleDirFile.exists())
                mainModuleDirFile.mkdirs();

            boolean isSuccess = true;
            File mainPrototxt = new File(SettingConfig.mainPrototxtFilepath);
            File mainCaffemodel = new File(SettingConfig.mainCaffemodelFilepath);
            File image = new File(SettingConfig.imageModelFilepath);
            File vaguePrototxt = new File(SettingConfig.vaguePrototxtFilepath);
            File vagueCaffemodel = new File(SettingConfig.vagueCaffemodelFilepath);
            // Reuse requires all five files to exist and be non-empty. Each missing file is
            // created empty, and isSuccess is set false.
            if (mainPrototxt.exists() && mainCaffemodel.exists() && image.exists() && vaguePrototxt.exists() && vagueCaffemodel.exists()) {
                if (mainPrototxt.length() <= 0 || mainCaffemodel.length() <= 0 || image.length() <= 0 || vaguePrototxt.length() <= 0 || vagueCaffemodel.length() <= 0) {
                    isSuccess = false;
                }
            } else {
                if (!mainPrototxt.exists()) {
                    isSuccess = false;
                    mainPrototxt.createNewFile();
                }
                if (!mainCaffemodel.exists()) {
                    isSuccess = false;
                    mainCaffemodel.createNewFile();
                }
                if (!image.exists()) {
                    isSuccess = false;
                    image.createNewFile();
                }
                if (!vaguePrototxt.exists()) {
                    isSuccess = false;
                    vaguePrototxt.createNewFile();
                }
                if (!vagueCaffemodel.exists()) {
                    isSuccess = false;
                    vagueCaffemodel.createNewFile();
                }
            }

            // Reads the four recorded lengths. Any value of -1, or any mismatch with the length on
            // disk, forces a copy.
            long mainCaffemodelLen = sharedPreferences.getLong(MAIN_CAFFEMODEL_LEN, -1);
            long mainPrototxtLen = sharedPreferences.getLong(MAIN_PROTOTXT_LEN, -1);
            long vagueCaffemodelLen = sharedPreferences.getLong(VAGUE_CAFFEMODEL_LEN, -1);
            long vaguePrototxtLen = sharedPreferences.getLong(VAGUE_PROTOTXT_LEN, -1);


            long mainCaffemodelLen2 = mainCaffemodel.length();
            long mainPrototxtLen2 = mainPrototxt.length();
            long vagueCaffemodelLen2 = vagueCaffemodel.length();
            long vaguePrototxtLen2 = vaguePrototxt.length();
            if (isSuccess && (mainCaffemodelLen == -1 || mainPrototxtLen == -1 || vagueCaffemodelLen == -1 || vaguePrototxtLen == -1 ||
                    mainCaffemodelLen != mainCaffemodelLen2 || mainPrototxtLen != mainPrototxtLen2 ||
                    vagueCaffemodelLen != vagueCaffemodelLen2 || vaguePrototxtLen != vaguePrototxtLen2)) {
                isSuccess = false;
            }

            // All five assets are opened before the decision, so one missing asset aborts the
            // whole method through the catch block.
            mainPrototxtIS = context.getAssets().open("android20180522" + "/" + "lenet.prototxt");
            mainCaffemodelIS = context.getAssets().open("android20180522" + "/" + "lenet.caffemodel");
            imageIS = context.getAssets().open("water.bmp");
            vaguePrototxtIS = context.getAssets().open("judgeVague" + "/" + "vagueClass.prototxt");
            vagueCaffemodelIS = context.getAssets().open("judgeVague" + "/" + "vagueClass.caffemodel");

            // Compares each asset's available() count with its copied file, excluding the image.
            // One mismatch is enough to copy everything again.
            if (isSuccess) {
                int lenet_Prototxt_Len2 = mainPrototxtIS.available();
                int lenet_Caffemodel_Len2 = mainCaffemodelIS.available();
                int image_Len2 = imageIS.available();
                int vague_Prototxt_Len2 = vaguePrototxtIS.available();
                int vague_Caffemodel_Len2 = vagueCaffemodelIS.available();

                if (lenet_Caffemodel_Len2 != mainCaffemodelLen2 || lenet_Prototxt_Len2 != mainPrototxtLen2 ||
                        vague_Caffemodel_Len2 != vagueCaffemodelLen2 || vague_Prototxt_Len2 != vaguePrototxtLen2) {
                    isSuccess = false;
                    Log.e("DecodeEntry", "len != len");
                }
            }

            // Everything matched, so the streams are closed and the existing files are reused.
            if (isSuccess) {
                if (mainPrototxtIS != null) {
                    mainPrototxtIS.close();
                }
                if (mainCaffemodelIS != null) {
                    mainCaffemodelIS.close();
                }
                if (imageIS != null) {
                    imageIS.close();
                }
                if (vaguePrototxtIS != null) {
                    vaguePrototxtIS.close();
                }
                if (vagueCaffemodelIS != null) {
                    vagueCaffemodelIS.close();
                }
                Log.e("DecodeEntry", "initQRAndVagueCaffeModel 3");
                return;
            }

            // copy from assets to file...
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putLong(MAIN_CAFFEMODEL_LEN, mainCaffemodel.length());
            editor.putLong(MAIN_PROTOTXT_LEN, mainPrototxt.length());
            editor.putLong(VAGUE_CAFFEMODEL_LEN, vagueCaffemodel.length());
            editor.putLong(VAGUE_PROTOTXT_LEN, vaguePrototxt.length());
            editor.commit();

            mainPrototxt.deleteOnExit();
            mainCaffemodel.deleteOnExit();
            vaguePrototxt.deleteOnExit();
            vagueCaffemodel.deleteOnExit();

            if (!mainPrototxt.exists())
                mainPrototxt.createNewFile();
            if (!mainCaffemodel.exists())
                mainCaffemodel.createNewFile();
            if (!image.exists())
                image.createNewFile();
            if (!vaguePrototxt.exists())
                vaguePrototxt.createNewFile();
            if (!vagueCaffemodel.exists())
                vagueCaffemodel.createNewFile();

            // All five outputs are opened and truncated before any copying starts. An exception
            // during one copy therefore leaves the later files empty, and the catch block nulls
            // their paths.
            mainPrototxtOs = new FileOutputStream(mainPrototxt);
            mainCaffemodeOs = new FileOutputStream(mainCaffemodel);
            imageOs = new FileOutputStream(image);
            vaguePrototxtOs = new FileOutputStream(vaguePrototxt);
            vagueCaffemodelOs = new FileOutputStream(vagueCaffemodel);

            // Copies the files in order: main prototxt, main caffemodel, image, vague prototxt,
            // vague caffemodel. Each output is closed as soon as its loop finishes.
            byte[] datas = new byte[1024];
            int len;
            while ((len = mainPrototxtIS.read(datas)) != -1) {
                mainPrototxtOs.write(datas, 0, len);
                mainPrototxtOs.flush();
            }
            mainPrototxtOs.close();

            while ((len = mainCaffemodelIS.read(datas)) != -1) {
                mainCaffemodeOs.write(datas, 0, len);
                mainCaffemodeOs.flush();
            }
            mainCaffemodeOs.close();

            while ((len = imageIS.read(datas)) != -1) {
                imageOs.write(datas, 0, len);
                imageOs.flush();
            }
            imageOs.close();

            while ((len = vaguePrototxtIS.read(datas)) != -1) {
                vaguePrototxtOs.write(datas, 0, len);
                vaguePrototxtOs.flush();
            }
            vaguePrototxtOs.close();

            while ((len = vagueCaffemodelIS.read(datas)) != -1) {
                vagueCaffemodelOs.write(datas, 0, len);
                vagueCaffemodelOs.flush();
            }

            vagueCaffemodelOs.close();
            Log.e("DecodeEntry", "initQRAndVagueCaffeModel 3");
        } catch (Exception e) {
            SettingConfig.mainPrototxtFilepath = null;
            SettingConfig.mainCaffemodelFilepath = null;
            SettingConfig.imageModelFilepath = null;
            SettingConfig.vaguePrototxtFilepath = null;
            SettingConfig.vagueCaffemodelFilepath = null;
            Log.e("DecodeEntry", "initQRAndVagueCaffeModel e = " + e.getMessage());
            e.printStackTrace();
        } finally {
            Log.e("DecodeEntry", "initQRAndVagueCaffeModel 5");
            closeQuietly(mainPrototxtOs);
            closeQuietly(mainCaffemodeOs);
            closeQuietly(imageOs);
            closeQuietly(vaguePrototxtOs);
            closeQuietly(vagueCaffemodelOs);
            closeQuietly(mainPrototxtIS);
            closeQuietly(mainCaffemodelIS);
            closeQuietly(imageIS);
            closeQuietly(vaguePrototxtIS);
            closeQuietly(vagueCaffemodelIS);
        }
    }

    /**
     * Copies the vague-model files when either path is null, whether because they were never
     * copied or because a copy failed. It then starts the native vague module once per process.
     * HAS_INIT_CAFFE_MODEL is set before the native call, so a second call skips initVagueModule
     * even if the first one failed inside native code.
     */
    public static void initCaffemodel(Context context) {
        Log.e("DecodeEntry", "initCaffemodel SettingConfig.vaguePrototxtFilepath = " + SettingConfig.vaguePrototxtFilepath);
        Log.e("DecodeEntry", "initCaffemodel SettingConfig.vagueCaffemodelFilepath = " + SettingConfig.vagueCaffemodelFilepath);
        if (SettingConfig.vaguePrototxtFilepath == null || SettingConfig.vagueCaffemodelFilepath == null) {
            copyFilesForVagueCaffeModel(context);
        }
        if (!SettingConfig.HAS_INIT_CAFFE_MODEL) {
            SettingConfig.HAS_INIT_CAFFE_MODEL = true;
            DecodeEntry.initVagueModule(SettingConfig.vaguePrototxtFilepath, SettingConfig.vagueCaffemodelFilepath);
        }
    }

    public interface OnGetNDKLogInterface {
        public void onGetLog(String str);
    }

    public static OnGetNDKLogInterface ON_GET_NDK_LOG_INTERFACE;

    /**
     * Saves the native log line through ALog.save. ON_GET_NDK_LOG_INTERFACE is not called here.
     */
    public static void getNDKLog(String str) {
        ALog.save(str);
    }

    public interface OnFinishSendEmailInterface {
        public void onFinish(boolean isSuccess);
    }


    public static OnFinishSendEmailInterface ON_FINISH_SEND_EMAIL_INTERFACE;

    /**
     * Encodes the message as a QR code with a UTF-8 character-set hint at a requested size of
     * 600x600. The real width and height are read back from the matrix instead of being assumed. A
     * WriterException is printed and null is returned instead of a bitmap.
     */
    public static OnCreateQRCodeBitmapInterface ON_CREATE_QRCODE = new OnCreateQRCodeBitmapInterface() {
        @Override
        public Bitmap onCreateQR(String message) {
            Bitmap bm = null;
            try {
                Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
                hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
                BitMatrix matrix = new MultiFormatWriter().encode(message, BarcodeFormat.QR_CODE, 600, 600, hints);

                int width = matrix.getWidth();
                int height = matrix.getHeight();
                // Row-major pixel buffer: module (x, y) goes to index y * width + x, so in a
                // 600-wide matrix (10, 2) lands at 1210. Set modules become opaque black and the
                // rest opaque white.
                int[] pixels = new int[width * height];
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        if (matrix.get(x, y)) {
                            pixels[y * width + x] = 0xff000000;
                        } else {
                            pixels[y * width + x] = 0xffffffff;
                        }
                    }
                }

                // ARGB_8888 keeps the fully opaque black and white values exactly. setPixels uses
                // stride width because the buffer has no padding between rows.
                bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bm.setPixels(pixels, 0, width, 0, 0, width, height);
            } catch (WriterException e) {
                e.printStackTrace();
            }
            return bm;
        }
    };

}
