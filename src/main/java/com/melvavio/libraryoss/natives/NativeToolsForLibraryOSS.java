/*
 * Java side of the native LibraryOSS library: loading the class loads the library, and most
 * members are native methods whose work happens there. Around them sits shared static state: a
 * lazily created list of classes, OSS client and credential slots, and completion callbacks for
 * object storage requests. The download and bucket-listing callbacks log and then hand their
 * results to native handlers, while the delete and upload callbacks only log. Two tables of
 * integer style constants, one for upload and one for download, hold identical values.
 */
package com.melvavio.libraryoss.natives;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.util.ArrayList;

public class NativeToolsForLibraryOSS {
    static {
        // Runs once at class initialization; if the library cannot be loaded, UnsatisfiedLinkError
        // is thrown there and the class cannot be used, since every native method below depends on
        // it.
        System.loadLibrary("LibraryOSS");
    }

    /**
     * Public, static and unsynchronized; null until the first add and again after
     * clearClassArrayList.
     */
    public static ArrayList<Class> classArrayList;

    /**
     * Creates the list on first use, appends without checking for duplicates and returns the
     * shared list itself, so a caller's changes to it are seen everywhere. Example: adding
     * String.class twice gives a list of two elements.
     */
    public static ArrayList<Class> addClassIntoClassArray(Class clazz) {
        if (null == classArrayList) {
            classArrayList = new ArrayList<>();
        }
        classArrayList.add(clazz);
        return classArrayList;
    }

    /**
     * Not assigned anywhere in this class, so both stay null unless set from outside it.
     */
    public static OSS gJobjOSS;
    public static OSSCredentialProvider gJobjCredentialProvider;

    /**
     * Empties the list before dropping it, so a reference obtained earlier from
     * addClassIntoClassArray then sees zero elements, while the next add starts a new list.
     */
    public static void clearClassArrayList() {
        if (null != classArrayList) {
            classArrayList.clear();
        }
        classArrayList = null;
    }

    public static native boolean hasOutofProbationPeriod();

    public static native void setOutofProbationPeriod(Context context, boolean outofProbationPeriod);

    /**
     * Returns a new zero-filled array of count bytes; a count of 0 gives an empty array and a
     * negative count throws NegativeArraySizeException.
     */
    public static byte[] getByteArray(int count) {
        byte[] bytes = new byte[count];
        return bytes;
    }

    public static native void releaseAllNativeRefs();

    public static native int writeStringIntoFile(String fileName, String contents);

    public static native int saveRegistDateIntoPrivateLocalFile(Context context, String fileName, String content);

    public static native boolean setRegistSuccess(Context context, String userPhone);

    public static native long checkProbationPeriod(String phone, String deviceID, Context context, OnChecProbationPeriodCallback onChecProbationPeriodCallback);

    public static native boolean refreshPayInfoAndWaitToUpate(Context context);

    /**
     * Passed into analysisPayFile; receives a String array.
     */
    public interface OnGetProductInfosCallback {
        void onTest(String[] test);
    }

    public static native String[] analysisPayFile(Context context, OnGetProductInfosCallback onGetProductInfosCallback);

    public static native boolean doesPayObjectExit(Context context);

    public static native void RebuildPayFileAndSendToService(Context context);

    /**
     * Passed into checkProbationPeriod; receives a boolean result.
     */
    public interface OnChecProbationPeriodCallback {
        void onResult(boolean result);
    }

    public static native boolean setPayInfoArrayElement(int index, String element);

    public static native boolean isNetworkAvailable(Context context);

    public static native String getPayInfoArrayElement(int index);

    public static native String getAccessKeyIdForOSS();

    public static native String getAccessKeySecretForOSS();

    public static native String getOtherInDoorEndpointForOSS();

    public static native String getOtherOutDoorEndpointForOSS();

    public static native String getWatermarkInDoorEndpointForOSS();

    public static native String getWatermarkOutDoorEndpointForOSS();

    public static native String getYellowWatermark1OutDoorEndpointForOSS();

    public static native String getYellowWatermark2OutDoorEndpointForOSS();

    public static native String getRegistDateFromPrivateLocalFile(Context context, String fileName);

    public static native String getRegistDateFromPublicLocalFile(Context context, String fileName);

    public static native int saveRegistDateIntoPublicLocalFile(Context context, String fileName, String content);

    public static native void setPhone(String phone);

    public static native byte[] Base64Encode(String rootWithoutJni, char[] alphabet, char paddingChar, int type);

    public static native byte[] Base64Decode(String imgFilePath, char[] alphabet, char paddingChar);

    public static native String Md5Encode(String strInfo, boolean type, boolean preserveBit);

    public static native boolean installListener(String fileName, String openFlags, int mode);

    public static native boolean uninstallListener(String fileName, String openFlags, int mode);

    public static native boolean deleteBucketObject(Context context, int style, String object, OSSCompletedCallback listener);

    public static native void listAllOtherBucketFiles(Context context, String sdCardPath);

    public static native int downLoadFileFormOSS(Context context, String origin, String dest, int type, OSSCompletedCallback<GetObjectRequest, GetObjectResult> listener);

    /**
     * The only synchronized method here, so concurrent calls lock on the class object and run one
     * at a time, unlike downLoadFileFormOSS.
     */
    public static synchronized native int upLoadFileOntoOSS(Context context, String srcFileAbsPath, String targetFileKey, int type, OSSCompletedCallback<PutObjectRequest, PutObjectResult> listener);

    /**
     * Each upload constant has a download twin with the same suffix and value, for example both SO
     * constants are 258; both OTHER constants are 0, and no two constants within one table share a
     * value.
     */
    public static final int UPLOAD_STYLE_UPLOAD_FILE_OTHER = 0;
    public static final int UPLOAD_STYLE_UPLOAD_FILE_SO = 258;//0x102
    public static final int UPLOAD_STYLE_UPLOAD_FILE_WATERMARK_PHOTO = 259;//0x103
    public static final int UPLOAD_STYLE_UPLOAD_FILE_NONT_WATERMARK_PHOTO = 260;//0x104
    public static final int UPLOAD_STYLE_UPLOAD_FILE_NORMAL_PHOTO = 261;//0x105
    public static final int UPLOAD_STYLE_UPLOAD_FILE_XML = 262;//0x106
    public static final int UPLOAD_STYLE_UPLOAD_FILE_PAY = 263;//0x107
    public static final int UPLOAD_STYLE_UPLOAD_FILE_DEX = 256;//0x100
    public static final int UPLOAD_STYLE_UPLOAD_FILE_DOWNDLOAD = 514;//0x202
    public static final int UPLOAD_STYLE_UPLOAD_FILE_REGIST = 513;//0x201
    public static final int UPLOAD_STYLE_UPLOAD_FILE_SOUND = 515;//0x203
    public static final int UPLOAD_STYLE_UPLOAD_FILE_VIDEO = 516;//0x204
    public static final int UPLOAD_STYLE_UPLOAD_FILE_YELLOW_WATERMARK_1 = 264;//0x108
    public static final int UPLOAD_STYLE_UPLOAD_FILE_YELLOW_WATERMARK_2 = 265;//0x109


    /**
     * Mirrors the upload table value for value.
     */
    public static final int DOWNLOAD_STYLE_DOWNLOAD_FILE_OTHER = 0;
    public static final int DOWNLOAD_STYLE_DOWNLOAD_FILE_SO = 258;//0x102
    public static final int DOWNLOAD_STYLE_DOWNLOAD_FILE_WATERMARK_PHOTO = 259;//0x103
    public static final int DOWNLOAD_STYLE_DOWNLOAD_FILE_NONT_WATERMARK_PHOTO = 260;//0x104
    public static final int DOWNLOAD_STYLE_DOWNLOAD_FILE_NORMAL_PHOTO = 261;//0x105
    public static final int DOWNLOAD_STYLE_DOWNLOAD_FILE_XML = 262;//0x106
    public static final int DOWNLOAD_STYLE_DOWNLOAD_FILE_PAY = 263;//0x107
    public static final int DOWNLOAD_STYLE_DOWNLOAD_FILE_DEX = 256;//0x100
    public static final int DOWNLOAD_STYLE_DOWNLOAD_FILE_DOWNDLOAD = 514;//0x202
    public static final int DOWNLOAD_STYLE_DOWNLOAD_FILE_REGIST = 513;//0x201
    public static final int DOWNLOAD_STYLE_DOWNLOAD_FILE_SOUND = 515;//0x203
    public static final int DOWNLOAD_STYLE_DOWNLOAD_FILE_VIDEO = 516;//0x204
    public static final int DOWNLOAD_STYLE_DOWNLOAD_FILE_YELLOW_WATERMARK_1 = 264;//0x108
    public static final int DOWNLOAD_STYLE_DOWNLOAD_FILE_YELLOW_WATERMARK_2 = 265;//0x109

    /**
     * @param request the SDK execute request include data request , down-load request , multipart request and upload request.
     * @param result  the base result of request after executed which needs to cast it to the result class corresponding to the request.
     */
    public static native void onDownloadSuccess(OSSRequest request, OSSResult result);

    /**
     * @param request          the SDK execute request include data request , down-load request , multipart request and upload request which is the same above.
     * @param clientException  the client exception of system include the OSS system.
     * @param serviceException the service exception of internet.
     */
    public static native void onDownloadFailure(OSSRequest request, ClientException clientException, ServiceException serviceException);

    /**
     * Called by listAllOtherBucketFilesOSSCompletedCallback with the external storage root path as
     * the third argument.
     */
    public static native void onListBucketFileKeySuccess(OSSRequest request, OSSResult result, String sdCardPathUsr);

    /**
     * @param request          the SDK execute request include data request , down-load request , multipart request and upload request which is the same above.
     * @param clientException  the client exception of system include the OSS system.
     * @param serviceException the service exception of internet.
     */
    public static native void onListBucketFileKeyFailure(OSSRequest request, ClientException clientException, ServiceException serviceException);

    /**
     * Only logs either outcome; nothing is passed to native code, unlike the download and listing
     * callbacks.
     */
    public static OSSCompletedCallback deleteObjectOSSCompletedCallback = new OSSCompletedCallback<OSSRequest, OSSResult>() {
        @Override
        public void onSuccess(OSSRequest request, OSSResult result) {
            // Logged at error level under the tag oss even on success, as in every callback here.
            Log.e("oss", "NativeToolsForLibraryOSS native deleteObject success");
        }

        @Override
        public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
            Log.e("oss", "NativeToolsForLibraryOSS native deleteObject fail");

        }
    };

    /**
     * Raw type, so onSuccess receives a plain OSSRequest and OSSResult; each outcome is logged and
     * then passed unchanged to the native download handlers.
     */
    public static OSSCompletedCallback downLoadOSSCompletedCallback = new OSSCompletedCallback() {
        @Override
        public void onSuccess(OSSRequest request, OSSResult result) {
            Log.e("oss", "NativeToolsForLibraryOSS native download success");
            String realPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
            onDownloadSuccess(request, result);
        }

        @Override
        public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
            Log.e("oss", "NativeToolsForLibraryOSS native download fail");
            onDownloadFailure(request, clientException, serviceException);
        }
    };

    /**
     * Each outcome is only logged; the failure exceptions are neither inspected nor passed on.
     */
    public static OSSCompletedCallback upLoadOSSCompletedCallback = new OSSCompletedCallback() {
        @Override
        public void onSuccess(OSSRequest request, OSSResult result) {
            Log.e("oss", "NativeToolsForLibraryOSS native upLoad success");
        }

        @Override
        public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
            Log.e("oss", "NativeToolsForLibraryOSS native upLoad fail");

        }
    };

    /**
     * On success, passes the absolute external storage directory, with no trailing separator, to
     * the native listing handler; on failure, it passes the exceptions.
     */
    public static OSSCompletedCallback listAllOtherBucketFilesOSSCompletedCallback = new OSSCompletedCallback<OSSRequest, OSSResult>() {
        @Override
        public void onSuccess(OSSRequest request, OSSResult result) {
            Log.e("oss", "NativeToolsForLibraryOSS native listBucketFileKey success");
            onListBucketFileKeySuccess(request, result, Environment.getExternalStorageDirectory().getAbsolutePath());
        }

        @Override
        public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
            Log.e("oss", "NativeToolsForLibraryOSS native listBucketFileKey fail");
            onListBucketFileKeyFailure(request, clientException, serviceException);
        }
    };

    /**
     * Unchecked cast: null passes through as null, an object that is not a callback throws
     * ClassCastException, and the type arguments are not checked at run time.
     */
    public static OSSCompletedCallback<?, ?> forceConvertToStyle(Object object) {
        OSSCompletedCallback<?, ?> ossCompletedCallback = (OSSCompletedCallback) object;
        return ossCompletedCallback;
    }
}
