/*
 * Gathers static Android helpers for saving bitmaps to files, naming upload files, reading device
 * and app details, walking the call stack and the activity list, copying assets, and converting
 * between dp, px and millimetres. Image saves take one of three routes: a background thread, an
 * AsyncTask, or a direct call on the caller's thread. All three report to callbacks; the
 * collect-picture callback is one static field, so the last listener set is the one every save
 * path calls. Several helpers read or write private framework fields by reflection and swallow
 * failures, so they quietly do nothing when a field is absent. getAllDPI caches display metrics in
 * BaseConfig, and the millimetre conversions depend on that cache.
 */
package com.brisaria.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.brisaria.librarycommonbase.R;
import com.melvavio.natives.ImageOperation;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class GlobalTools {
    /**
     * One listener shared by MySaveImageThread and saveImageInMainThread; set through
     * setOnSaveCollectPictrueCallback, and each call replaces the previous listener for the whole
     * process.
     */
    private static OnSaveCollectPictrueCallback onSaveCollectPictrueCallback;
    /**
     * Meant to track save threads still running; the handler in MySaveImageThread removes an entry
     * once the bitmap has been released.
     */
    private static ArrayList<MySaveImageThread> LIST_SAVE_PICTURE_THREAD = new ArrayList<MySaveImageThread>();

    public static Context APP_CONTEXT;
    private static final String TAG = "GlobalTools";

    /**
     * Saves one bitmap as a JPEG under /sdcard/qr_collect off the main thread, then hands the
     * bitmap back to its Handler's thread to be recycled.
     */
    private static class MySaveImageThread extends Thread {
        private Bitmap temBm;
        private long index;

        public MySaveImageThread(Bitmap temBm, long index) {
            this.temBm = temBm;
            this.index = index;
        }

        @Override
        public void run() {
            // A null bitmap skips the save and every callback, but still reaches the cleanup
            // message below.
            if (temBm != null) {
                if (onSaveCollectPictrueCallback != null) {
                    onSaveCollectPictrueCallback.onStartInThread();
                }
                String qr_collect = "qr_collect";
                File pathDir = new File("/sdcard/" + qr_collect);
                if (!pathDir.exists()) {
                    pathDir.mkdirs();
                }

                // The file name is made from the device model and the caller's index, e.g. index 3
                // gives "android_<MODEL>_3.jpg", so saving the same index twice overwrites the
                // earlier file.
                String name = "android_" + Build.MODEL + "_" + index + ".jpg";
                String path = "/sdcard/" + qr_collect + File.separator + name;
                boolean failed = false;
                try {
                    int width = temBm.getWidth();
                    int height = temBm.getHeight();
                    int[] px = new int[width * height];
                    File imageFile = new File(path);
                    // The file is deleted and recreated so that a stale file of the same name
                    // never survives a failed write.
                    if (imageFile.exists()) {
                        imageFile.delete();
                    }
                    imageFile.createNewFile();
                    // Quality 100 is passed to the native encoder; its return value is ignored
                    // here, so only an exception counts as failure.
                    ImageOperation.compressBitmap(temBm, width, height, 100, path, true);
                } catch (Exception e) {
                    // On failure the listener gets null name and path, and the finally block skips
                    // the success report, so each save produces exactly one onEndInThread call.
                    failed = true;
                    if (onSaveCollectPictrueCallback != null) {
                        onSaveCollectPictrueCallback.onEndInThread(null, null);
                    }
                } finally {
                    if (!failed) {
                        if (onSaveCollectPictrueCallback != null) {
                            onSaveCollectPictrueCallback.onEndInThread(name, path);
                        }
                    }
                }
            }
            // Recycling is posted rather than done here, so it runs on the Looper thread that
            // built this object, after the file work and the callbacks have finished.
            ThisHandler.sendEmptyMessage(0);
        }

        /**
         * Built in a field initializer, so this no-argument Handler binds to the Looper of the
         * thread that constructs the MySaveImageThread; that thread must have a Looper.
         */
        private Handler ThisHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (temBm != null && !temBm.isRecycled()) {
                    temBm.recycle();
                }
                temBm = null;
                LIST_SAVE_PICTURE_THREAD.remove(this);
            }
        };
    }

    /**
     * Listener for the collect-picture saves; in saveImageInMainThread these methods run on the
     * calling thread, which may be the main thread.
     */
    public interface OnSaveCollectPictrueCallback {
        /**
         * 在异步线程开始的时候调用,不在主线程
         */
        public void onStartInThread();

        /**
         * 在异步线程运行中的时候调用,不在主线程
         *
         * @param nowIndex 正在第几张图片
         * @param sumCount 总图片数量
         */
        public void onSavingInThread(int nowIndex, int sumCount);

        /**
         * 在异步线程运行结束的时候调用,不在主线程
         *
         * @param name 保存下来的图片名称
         * @param path 保存下来的图片路径
         */
        public void onEndInThread(String name, String path);
    }

    /**
     * Callback for saveImageAndEmbedWatermark: onEmbedWatermark runs on the worker thread and must
     * write the watermarked JPEG at its last path; onSendOntoOSS runs on the main thread with the
     * outcome.
     */
    public interface OnSaveImageCallback {
        public int onEmbedWatermark(String previewImageJPEGPath_not_wrk, String watermark, int iWatermark, String ImageWatermarkCoder, String previewImagePath_water);

        public void onSendOntoOSS(boolean ok, String previewImagePath_water);
    }

    /**
     * Copies the bitmap's pixels on the caller's thread, then in the background rebuilds the
     * bitmap, writes a plain JPEG and a text file, asks the callback to produce the watermarked
     * image, and deletes the intermediate files.
     */
    private static class SaveImageTask extends AsyncTask<Void, Void, Boolean> {

        private Context context;
        private Bitmap bitmap;
        private String phone;
        private String password;
        private String GUID;
        private String savedPreviewImageDir;
        private String watermark;
        private int size, outWidth, outHeight;
        private int[] pixels;
        private OnSaveImageCallback onSaveImageCallback;
        private String previewImagePath_water;

        public SaveImageTask(Context context, Bitmap bitmap, String savedPreviewImageDir, String GUID, String phone, String password, String watermark, OnSaveImageCallback onSaveImageCallback) {
            this.context = context;
            this.savedPreviewImageDir = savedPreviewImageDir;
            this.GUID = GUID;
            this.phone = phone;
            this.password = password;
            this.watermark = watermark;
            this.onSaveImageCallback = onSaveImageCallback;

            boolean isPhoneInvalid = true;
            if (phone != null) {
                phone = phone.trim();
                isPhoneInvalid = "".equals(phone);
            }
            // The target directory is created at construction time on the caller's thread, before
            // the task runs.
            File pathDir = new File(savedPreviewImageDir);
            if (!pathDir.exists()) {
                pathDir.mkdirs();
            }

            // Only a pixel copy is kept; the bitmap argument is not stored, so the background work
            // never touches the caller's bitmap and the caller may reuse or recycle it once the
            // constructor returns.
            outHeight = bitmap.getHeight();
            outWidth = bitmap.getWidth();
            size = outWidth * outHeight;
            pixels = new int[size];
            bitmap.getPixels(pixels, 0, outWidth, 0, 0, outWidth, outHeight);
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            boolean ok = false;
            try {
                // Index 0 is the plain JPEG name, 1 the watermarked JPEG name, 2 the text file
                // name; all three share one timestamp, so they stay paired.
                List<String> list = createImageAndThumbnailAndTxtNameForOSS(GUID, phone, "01", "01", "01", "01", "i");
                String name = list.get(0);
                String path = savedPreviewImageDir + File.separator + name;

                String previewImagePath_water_name = list.get(1);
                previewImagePath_water = savedPreviewImageDir + File.separator + previewImagePath_water_name;

                // The size check guards against a pixel array that no longer matches the recorded
                // width times height; if it fails, ok stays false and no file is written.
                if (pixels != null && pixels.length == size) {
                    // ARGB_8888 is used so the rebuilt bitmap keeps the alpha and full colour of
                    // the copied pixels.
                    bitmap = Bitmap.createBitmap(pixels, outWidth, outHeight, Bitmap.Config.ARGB_8888);

                    String md5_json_name = list.get(2);
                    String md5_json_path = savedPreviewImageDir + File.separator + md5_json_name;
                    String md5_txt_path = savedPreviewImageDir + File.separator + "MD5.txt";
                    File md5_json_file = new File(md5_json_path);
                    File md5_txt_file = new File(md5_txt_path);
                    File previewImagePath_not_wrk = new File(path);
                    // The trimmed watermark text is written to the .txt file before the JPEG
                    // exists; a null watermark throws here and the task ends with ok false.
                    FileOutputStream fosMD5 = new FileOutputStream(md5_json_file);
                    try {
                        fosMD5.write(watermark.trim().getBytes());
                        fosMD5.flush();
                    } finally {
                        fosMD5.close();
                    }

                    boolean compressOk = false;
                    // Quality 60 is used, and the native encoder's result must equal the string
                    // "1" to count as success.
                    compressOk = "1".equals(ImageOperation.compressBitmap(bitmap, outWidth, outHeight, 60, path, true));
                    if (compressOk) {
                        // The watermark length is passed alongside the text; the int the callback
                        // returns is only logged and never changes ok.
                        int n = onSaveImageCallback.onEmbedWatermark(path, watermark, watermark.length(), "9A6AD75A675E5EA5", previewImagePath_water);
                        Log.e("GlobalTools", "WeakWatermark2.addJpgWatermark n = " + n);
                        // After embedding, the text file, an MD5.txt in the same directory and the
                        // unwatermarked JPEG are deleted, so only the watermarked file at
                        // previewImagePath_water is left.
                        md5_json_file.delete();
                        md5_txt_file.delete();
                        previewImagePath_not_wrk.delete();
                        ok = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The rebuilt bitmap is recycled whether or not the save worked, so it never
                // outlives the task.
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                bitmap = null;
                Log.e("tag", "保存聚焦图片 end");
            }
            return ok;
        }

        @Override
        protected void onPostExecute(Boolean ok) {
            // Runs on the main thread; previewImagePath_water is null only when an exception came
            // before the names were built, so a caller must also check ok.
            if (onSaveImageCallback != null) {
                onSaveImageCallback.onSendOntoOSS(ok, previewImagePath_water);
            }
        }
    }

    /**
     * Tries the launch intents of two hard-coded packages first and opens the first one that
     * resolves; otherwise it opens this app's details page in system settings. Context must be an
     * Activity, because the slide transition is applied through a cast.
     */
    public static void getAppDetailSettingIntent(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent appStartIntent = packageManager
                .getLaunchIntentForPackage("com.iqoo.secure");
        if (null != appStartIntent) {
            context.startActivity(appStartIntent);
            ((Activity) context).overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            return;
        }

        appStartIntent = packageManager
                .getLaunchIntentForPackage("com.oppo.safe");
        if (null != appStartIntent) {
            context.startActivity(appStartIntent);
            ((Activity) context).overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            return;
        }

        //打开系统的应用详情设置页面
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // API 9 and up take the settings action with a package: URI; older systems get the legacy
        // InstalledAppDetails component with the package name as an extra.
        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        // NEW_TASK is added so the settings screen starts as its own task.
        context.startActivity(localIntent);
        ((Activity) context).overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    //使用线程栈追踪,记录调用过的方法和行号
    public static boolean testMethod() {
        // Records each distinct stack frame from this app's packages into the static LIST and
        // always returns true; the list only grows for the life of the process.
        boolean m = false;
        // Index 0 is the getStackTrace frame itself, but it is dropped anyway by the package
        // filter below.
        StackTraceElement[] thisMethodStack = Thread.currentThread().getStackTrace();
        int length = thisMethodStack.length;
        for (int i = 0; i < length; i++) {
            StackTraceElement ste_on_stack = thisMethodStack[i];
            String className = ste_on_stack.getClassName();
            String methodName = ste_on_stack.getMethodName();
            // Only frames whose class name contains CLASSNAME_CONTAIN are kept, and this method's
            // own frame is skipped by name.
            if (className.contains(CLASSNAME_CONTAIN)) {
                if (!methodName.contains("testMethod")) {
                    String info = ste_on_stack.getLineNumber() + "：" + ste_on_stack.getClassName() + "：" + ste_on_stack.getMethodName() + "\r\n";
                    info = info.trim();
                    int lineNumber = ste_on_stack.getLineNumber();
                    if (LIST.size() > 0) {
                        boolean includeSame = false;
                        for (MethodKV kv : LIST) {
                            String kv_info = kv.getInfo();
                            int kv_LineNumber = kv.getLineNumber();
                            kv_info = kv_info.trim();
                            // An entry counts as a duplicate only when both the text and the line
                            // number match, and then it is not added again.
                            if (info.equals(kv_info) && lineNumber == kv_LineNumber) {
                                includeSame = true;
                                break;
                            }
                        }
                        if (!includeSame) {
                            MethodKV kv = new MethodKV();
                            kv.setInfo(info);
                            kv.setLineNumber(lineNumber);
                            LIST.add(kv);
                        }
                    } else {
                        MethodKV kv = new MethodKV();
                        kv.setInfo(info);
                        kv.setLineNumber(lineNumber);
                        LIST.add(kv);
                    }
                }
            }
        }
        for (int i = 0; i < LIST.size(); i++) {

        }
        m = true;
        return m;
    }

    private static final String CLASSNAME_CONTAIN = "com.brisaria";
    /**
     * Privileged lookup of the thread's context class loader, falling back to the system class
     * loader when the thread has none.
     */
    private ClassLoader getContextClassLoader() throws SecurityException {
        return (ClassLoader) AccessController.doPrivileged(new PrivilegedAction() {

            public Object run() {
                ClassLoader mLoader = Thread.currentThread().getContextClassLoader();
                if (mLoader == null) {
                    mLoader = ClassLoader.getSystemClassLoader();
                }
                return mLoader;
            }
        });
    }
    /**
     * Holds the frames collected by testMethod; it is static and unsynchronized, so calls from
     * different threads share one list.
     */
    private static ArrayList<MethodKV> LIST = new ArrayList<MethodKV>();


    //本方法用于获取当前方法名称
    public static String getCurrentMethodName() {
        // Frame 0 is this method, so frame 1 is the caller whose name is returned.
        return new Throwable().getStackTrace()[1].getMethodName();
    }

    //本方法用于获取当前类的名称
    public static String getCurrentClassName() {
        // As in getCurrentMethodName, frame 1 is the caller, so this returns the caller's class.
        return new Throwable().getStackTrace()[1].getClassName();
    }

    //本方法用来获取调用本方法的类名和方法名
    public static String getNowClassAndMethodName() {
        StringBuilder sb = new StringBuilder();
        StackTraceElement[] elements = (new Throwable()).getStackTrace();
        int length = elements.length;
        // At most ten frames are read and frame 0 (this method) is skipped, so up to nine caller
        // frames are listed, one "ClassName = …,MethodName = …" line each, between dashed rules.
        length = length < 10 ? length : 10;

        sb.append("-----------------------------");
        sb.append("\n");
        for (int i = 1; i < length; i++) {
            StackTraceElement stackTraceElement = elements[i];
            String className = stackTraceElement.getClassName();
            sb.append("ClassName = ");
            sb.append(className);
            sb.append(",");

            String methodName = stackTraceElement.getMethodName();
            sb.append("MethodName = ");
            sb.append(methodName);
            sb.append("\n");
        }
        sb.append("-----------------------------");
        sb.append("\n");
        return sb.toString();
    }

    /**
     * Decodes a JPEG scaled toward the ImageView's size, re-encodes it through compressImage, and
     * rotates portrait results by 90 degrees so that the bitmap returned is landscape.
     */
    public static Bitmap builtBitmapFromPath(ImageView imageView, String imageJPEGFilePath) throws IOException {
        ImageSizeUtil.ImageSize size = ImageSizeUtil.getImageViewSize(imageView);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight, so the sample size can be chosen
        // before any pixels are allocated.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageJPEGFilePath, opts);
        opts.inJustDecodeBounds = false;
        // RGB_565 uses two bytes per pixel instead of four, halving memory for the decoded image.
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        // The sample size comes from ImageSizeUtil for the view's measured width and height, e.g.
        // a 4000-pixel-wide photo in a 1000-pixel-wide view is decoded smaller.
        opts.inSampleSize = ImageSizeUtil.caculateInSampleSize(opts, size.width, size.height);

        File imageFile = new File(imageJPEGFilePath);
        // createNewFile does nothing when the file already exists; the read and write flags are
        // then set on it before the real decode.
        imageFile.createNewFile();
        imageFile.setReadable(true);
        imageFile.setWritable(true);

        Bitmap bm = BitmapFactory.decodeFile(imageJPEGFilePath, opts);
        int width = bm.getWidth();
        int height = bm.getHeight();
        // compressImage decodes its result at sample size 1, so the result keeps the width and
        // height measured just above, which the rotation below relies on.
        bm = compressImage(bm, 50, opts);
        // Only portrait images are rotated, e.g. 600x800 becomes 800x600; square and landscape
        // images are returned as compressed.
        if (height > width) {
            Matrix matrix = new Matrix();
            matrix.setRotate(90);
            bm = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
        }
        return bm;
    }

    /**
     * Same sampled RGB_565 decode as builtBitmapFromPath, without re-compression or rotation; any
     * Throwable during the file steps or the decode leaves the result null.
     */
    public static Bitmap builtBitmapFromPath2(ImageView imageView, String imageJPEGFilePath) {
        ImageSizeUtil.ImageSize size = ImageSizeUtil.getImageViewSize(imageView);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageJPEGFilePath, opts);
        opts.inJustDecodeBounds = false;
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        opts.inSampleSize = ImageSizeUtil.caculateInSampleSize(opts, size.width, size.height);
        Bitmap bm = null;
        try {
            File imageFile = new File(imageJPEGFilePath);
            imageFile.createNewFile();
            imageFile.setReadable(true);
            imageFile.setWritable(true);

            bm = BitmapFactory.decodeFile(imageJPEGFilePath, opts);
        } catch (Throwable e) {

        }
        return bm;
    }

    /**
     * Encodes the bitmap as JPEG and, when the result is over about 200 KB, encodes it again at a
     * lower quality, then decodes those bytes back into a bitmap.
     */
    private static Bitmap compressImage(Bitmap image, int quality, BitmapFactory.Options opts) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        int length = baos.toByteArray().length;
        // length / 1024 is integer division, so the ratio is in whole kilobytes over 200; e.g.
        // 614400 bytes gives 600 / 200f = 3.0.
        float times = length / 1024 / 200f;
        if (times > 1) {
            baos.reset();
            // Quality is divided by the ratio; with quality 50 and times 3.0 it becomes
            // (int)(16.67 - 0.3) = 16.
            image.compress(Bitmap.CompressFormat.JPEG, (int) (quality / times - 0.3), baos);
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        // The picture was sampled when first decoded, so it is decoded again at its own size.
        opts.inSampleSize = 1;
        Bitmap imageResult = BitmapFactory.decodeStream(isBm, null, opts);
        return imageResult;
    }

    /**
     * Returns the first charset among GB2312, ISO-8859-1, UTF-8 and GBK whose encode-then-decode
     * round trip gives back the same string, or "" when none does. The order decides ties: plain
     * ASCII such as "abc" always reports GB2312.
     */
    public static String getEncoding(String str) {
        String encode = "";
        try {
            // A null string throws inside each try block; each exception is caught, so the method
            // then returns "".
            if (str.equals(new String(str.getBytes("GB2312"),
                    "GB2312"))) {
                encode = "GB2312";
                return encode;
            }
        } catch (Exception e) {
            MyLog.e("tag", e.getMessage());
        }
        try {
            if (str.equals(new String(str.getBytes("ISO-8859-1"),
                    "ISO-8859-1"))) {
                encode = "ISO-8859-1";
                return encode;
            }
        } catch (Exception e) {
        }
        try {
            if (str.equals(new String(str.getBytes("UTF-8"),
                    "UTF-8"))) {
                encode = "UTF-8";
                return encode;
            }
        } catch (Exception e) {
        }
        try {
            if (str.equals(new String(str.getBytes("GBK"),
                    "GBK"))) {
                encode = "GBK";
                return encode;
            }
        } catch (Exception e) {
        }
        return encode;
    }

    /**
     * 以行为单位读取文件，读取txt文档内容
     *
     * @param fileName 文件名
     */
    public static String readStringFromTxtFile(String fileName) {
        // Returns the file's lines joined with no separator between them, read as UTF-8; a missing
        // file or a read error yields whatever was read so far, possibly "".
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = null;
        try {
            File file = new File(fileName);
            if (!file.exists()) {
                return sb.toString();
            }
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "utf-8"));
            String tempString = null;
            while ((tempString = reader.readLine()) != null) {
                sb.append(tempString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return sb.toString();
    }

    //通过反射设置View的前景
    public static void setForeground(View view, Drawable foreGroundDrawable) {
        // Builds a new instance of View's private foreground-info class, puts the drawable in it
        // and marks its bounds as changed, then swaps it into the view. Any reflective failure is
        // swallowed, leaving the view unchanged.
        try {
            Field forInfo = View.class.getDeclaredField("mForegroundInfo");
            forInfo.setAccessible(true);
            Class<?> foregroundInfoClazz = forInfo.getType();
            Constructor<?> foregroundInfoClazzConstructor = foregroundInfoClazz.getDeclaredConstructor();
            foregroundInfoClazzConstructor.setAccessible(true);
            Object mForegroundInfo = foregroundInfoClazzConstructor.newInstance();
            Field dMF = foregroundInfoClazz.getDeclaredField("mDrawable");
            Field bMF = foregroundInfoClazz.getDeclaredField("mBoundsChanged");

            dMF.setAccessible(true);
            dMF.set(mForegroundInfo, foreGroundDrawable);
            bMF.setAccessible(true);
            bMF.set(mForegroundInfo, true);
            // The new info object replaces the old one whole, so any other foreground settings
            // held there go back to their defaults.
            forInfo.set(view, mForegroundInfo);
            view.requestLayout();
            view.invalidate();
        } catch (Exception e) {
        }
    }

    //通过反射设置View的背景
    public static void setBackground(View view, Drawable backGroundDrawable) {
        // Sets bounds, callback, state and visibility on the drawable by hand, then writes View's
        // private mBackground field directly instead of going through the public setter.
        try {
            backGroundDrawable.setBounds(0, 0, view.getWidth(), view.getHeight());
            backGroundDrawable.setCallback(view);
            if (backGroundDrawable.isStateful()) {
                backGroundDrawable.setState(view.getDrawableState());
            }
            backGroundDrawable.setVisible(true, false);
            // resetResolvedDrawables runs before the field is replaced; if this method or the
            // field is missing, the exception is swallowed after the drawable has already been
            // configured.
            Method m = View.class.getDeclaredMethod("resetResolvedDrawables");
            m.setAccessible(true);
            m.invoke(view);
            Field f = View.class.getDeclaredField("mBackground");
            f.setAccessible(true);
            f.set(view, backGroundDrawable);
            view.unscheduleDrawable(backGroundDrawable);
            view.requestLayout();
            view.invalidate();
        } catch (Exception e) {
        }
    }

    //delete File or folder
    public static void delete(File file) {
        // Depth-first removal: files are deleted directly, and directories are emptied recursively
        // before they are deleted themselves.
        if (!file.exists()) {
            return;
        }
        if (file.isFile()) {
            file.delete();
            return;
        }
        if (file.isDirectory()) {
            final File[] files = file.listFiles();
            // listFiles returns null for an unreadable directory; in that case, and when the
            // directory is empty, one delete attempt is made.
            if (null == files || files.length == 0) {
                file.delete();
                return;
            }
            for (int i = 0; i < files.length; i++) {
                delete(files[i]);
            }
            file.delete();
        }
    }

    //删除某个文件夹下的所有文件夹和文件
    public static void deletedDir(Context context, String path) {
        // Removes everything inside path but keeps path itself; subdirectories are emptied
        // recursively before their own delete call.
        File file = new File(path);
        File[] files = file.listFiles();
        if (null == files || files.length <= 0) {
            return;
        }
        for (File it : files) {
            if (it.isDirectory()) {
                deletedDir(context, it.getAbsolutePath());
            }
            it.delete();
        }
    }

    /**
     * Adding 0.5 before truncation rounds to the nearest pixel, e.g. 10 dp at density 2.75 gives
     * (int)(27.5 + 0.5) = 28.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Reverse of dip2px, rounding the same way, e.g. 28 px at density 2.75 gives (int)(10.18 +
     * 0.5) = 10.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Builds one comma-separated list of KEY=value pairs from the android.os.Build fields in a
     * fixed order, followed by a literal UNKNOWN entry and fixed labelled entries; the last entry
     * has no trailing comma.
     */
    public static String getDeviceInfos() {
        StringBuilder sb = new StringBuilder();
        sb.append("BOARD=");
        sb.append(Build.BOARD);
        sb.append(",");

        sb.append("BOOTLOADER=");
        sb.append(Build.BOOTLOADER);
        sb.append(",");

        sb.append("BRAND=");
        sb.append(Build.BRAND);
        sb.append(",");

        sb.append("CPU_ABI=");
        sb.append(Build.CPU_ABI);
        sb.append(",");

        sb.append("CPU_ABI2=");
        sb.append(Build.CPU_ABI2);
        sb.append(",");

        sb.append("DEVICE=");
        sb.append(Build.DEVICE);
        sb.append(",");

        sb.append("DISPLAY=");
        sb.append(Build.DISPLAY);
        sb.append(",");

        sb.append("FINGERPRINT=");
        sb.append(Build.FINGERPRINT);
        sb.append(",");

        sb.append("HARDWARE=");
        sb.append(Build.HARDWARE);
        sb.append(",");

        sb.append("HOST=");
        sb.append(Build.HOST);
        sb.append(",");

        sb.append("ID=");
        sb.append(Build.ID);
        sb.append(",");

        sb.append("MANUFACTURER=");
        sb.append(Build.MANUFACTURER);
        sb.append(",");

        sb.append("MODEL=");
        sb.append(Build.MODEL);
        sb.append(",");

        sb.append("PRODUCT=");
        sb.append(Build.PRODUCT);
        sb.append(",");

        sb.append("RADIO=");
        sb.append(Build.RADIO);
        sb.append(",");

        sb.append("SERIAL=");
        sb.append(Build.SERIAL);
        sb.append(",");

        sb.append("TAGS=");
        sb.append(Build.TAGS);
        sb.append(",");

        sb.append("TYPE=");
        sb.append(Build.TYPE);
        sb.append(",");

        sb.append("UNKNOWN=unknown");
        sb.append(",");

        sb.append("USER=");
        sb.append(Build.USER);
        sb.append(",");

        sb.append("sha256=9E:E9:E1:1C:E9:CA:A3:AA:43:92:E8:24:36:94:79:36:10:50:C5:48:2B:F3:70:2C:2C:EC:0C:E0:59:64:78:55");
        sb.append(",");

        sb.append("公司=示例单位");
        sb.append(",");

        sb.append("法人=示例法人");
        sb.append(",");

        sb.append("统一社会信用代码=000000000000000000");
        return sb.toString();
    }

    /**
     * Returns the fully qualified class name of the top activity of the most recent task; the
     * short name and package are read but not returned. An empty task list makes get(0) throw.
     */
    public static String getActivityClassNameInStack(Context context) {
        String shortClassName = "";
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
        ActivityManager.RunningTaskInfo runningTaskInfo = runningTaskInfos.get(0);
        ComponentName topActivity = runningTaskInfo.topActivity;
        shortClassName = topActivity.getShortClassName();//类名
        String className = topActivity.getClassName();//完整类名
        String packageName = topActivity.getPackageName();//包名
        return className;
    }

    /**
     * Follows private framework fields from the Application to its loaded APK, then to the
     * activity thread and its map of activity records, and collects each record's activity. Any
     * failure along the chain returns null rather than an empty list.
     */
    public static List<Activity> getActivitiesByApplication(Application application) {
        Log.e("stack", "topActivityClassName = " + getActivityClassNameInStack(application));
        List<Activity> list = new ArrayList<>();
        try {
            //根据Application获取 mLoadedApk
            Field mLoadedApk = Application.class.getDeclaredField("mLoadedApk");
            mLoadedApk.setAccessible(true);
            Object mLoadedApkObject = mLoadedApk.get(application);
            //根据mLoadedApk获取 mActivityThread
            Field mActivityThread = mLoadedApkObject.getClass().getDeclaredField("mActivityThread");
            mActivityThread.setAccessible(true);
            Object mActivityThreadObject = mActivityThread.get(mLoadedApkObject);
            //根据mActivityThread获取 mActivities集合
            Field mActivities = mActivityThreadObject.getClass().getDeclaredField("mActivities");
            mActivities.setAccessible(true);
            Object mActivitiesObject = mActivities.get(mActivityThreadObject);
            // The activities map is only read when the field really holds a Map; otherwise the
            // result is an empty list.
            if (mActivitiesObject instanceof Map ) {
                Map localmap = (Map) mActivitiesObject;
                //遍历集合获取Activity
                for (Object entry : localmap.entrySet()) {
                    Object o = ((Map.Entry) entry).getValue();
                    Field activityField = o.getClass().getDeclaredField("activity");
                    activityField.setAccessible(true);
                    // Each record's activity is read as-is, so a record whose activity field is
                    // null would make the getClass log below throw and send the method to the null
                    // return.
                    Activity activity = (Activity) activityField.get(o);
                    list.add(activity);
                    Log.e("stack", "tempActivityClassName = " + activity.getClass().getName());
                    Log.e("stack", "decorView = " + activity.getWindow().getDecorView());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            list = null;
        }
        return list;
    }

    /**
     * Fills the display metrics in BaseConfig once; while DEVICE_DPI is still positive, later
     * calls return without touching the context. The first call needs an Activity, because the
     * window manager is taken through a cast.
     */
    public static void getAllDPI(Context appCompatActivity) {
        if (BaseConfig.DEVICE_DPI <= 0) {
            DisplayMetrics metric = new DisplayMetrics();
            ((Activity) appCompatActivity).getWindowManager().getDefaultDisplay().getMetrics(metric);
            BaseConfig.DEVICE_DPI = metric.densityDpi;
            BaseConfig.XDPI = metric.xdpi;
            BaseConfig.YDPI = metric.ydpi;
            BaseConfig.DENSITY = metric.density;

            Log.e("qr_java", ">>>>>> metric.xdpi = " + metric.xdpi);
            Log.e("qr_java", ">>>>>> metric.xdpi = " + metric.ydpi);
        }
    }

    public static int convertPXtoMM(Context context, int px) {
        getAllDPI(context);
        float xdpi = BaseConfig.XDPI;
        int mm = px;
        return mm;
    }

    /**
     * Converts millimetres to pixels with the horizontal dpi cached by getAllDPI, truncating; e.g.
     * 10 mm at xdpi 320 gives (int)(10 / 25.4 * 320) = 125.
     */
    public static int converMMtoPX(Context context, int mm) {
        getAllDPI(context);
        float xdpi = BaseConfig.XDPI;
        int px = (int) (mm / 25.4 * xdpi);
        return px;
    }

    /**
     * Reports the outcome of MySaveTempImageTask on the main thread, together with the file name
     * passed in, the full path built from it and the caller's datas string unchanged.
     */
    public interface OnSaveTempImageCallback {
        public void onSaved(boolean ok, String ImageFilePath, String imageJPEGFilePath, String datas);
    }

    /**
     * Starts a MySaveTempImageTask at once on AsyncTask's default executor.
     */
    public static void buildTempImageFileFormBitmap(Bitmap bitmap, String filePathImage, String datas, OnSaveTempImageCallback onSaveTempImageCallback) {
        new MySaveTempImageTask(bitmap, filePathImage, datas, onSaveTempImageCallback).execute();
    }

    /**
     * Replaces the single static listener used by MySaveImageThread and saveImageInMainThread;
     * passing null turns those callbacks off.
     */
    public static void setOnSaveCollectPictrueCallback(OnSaveCollectPictrueCallback onSaveCollectPictrueCallback) {
        GlobalTools.onSaveCollectPictrueCallback = onSaveCollectPictrueCallback;
    }

    /**
     * Writes a bitmap as PNG to /sdcard/qr_test under the caller's file name in the background,
     * recycles the bitmap it holds, and reports through OnSaveTempImageCallback.
     */
    public static class MySaveTempImageTask extends AsyncTask<Void, Void, Boolean> {
        private Bitmap bm;
        private String imageJPEGFilePath;
        private String filename;
        private String datas;
        private OnSaveTempImageCallback onSaveTempImageCallback;

        public MySaveTempImageTask(Bitmap bm, String filePathImage, String datas, OnSaveTempImageCallback onSaveTempImageCallback) {
            this.filename = filePathImage;
            this.datas = datas;
            // Keeps the result of Bitmap.createBitmap(bm) instead of the argument; this task
            // recycles that bitmap after writing.
            this.bm = Bitmap.createBitmap(bm);
            this.onSaveTempImageCallback = onSaveTempImageCallback;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            boolean ok = false;
            if (bm != null) {
                String qr_test = "qr_test";
                File pathDir = new File("/sdcard/" + qr_test);
                if (!pathDir.exists()) {
                    pathDir.mkdirs();
                }
                // The caller's name is used as given, so it must carry its own extension; the full
                // path is kept for the callback.
                imageJPEGFilePath = "/sdcard/" + qr_test + File.separator + filename;
                try {
                    File imageFile = new File(imageJPEGFilePath);
                    if (imageFile.exists()) {
                        imageFile.delete();
                    }
                    imageFile.createNewFile();
                    FileOutputStream fos = new FileOutputStream(imageFile);
                    // ok is the result of compress; the stream is closed whether or not compress
                    // succeeded, but an exception first turns ok false.
                    ok = bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    if (ok) {
                        fos.flush();
                    }
                    fos.close();
                } catch (Exception e) {
                    ok = false;
                } finally {
                    if (bm != null && !bm.isRecycled()) {
                        bm.recycle();
                    }
                }
            }
            return ok;
        }

        @Override
        protected void onPostExecute(Boolean ok) {
            // Recycling here as well covers a null path through doInBackground; recycle is skipped
            // when the bitmap is already recycled.
            if (bm != null && !bm.isRecycled()) {
                bm.recycle();
            }
            bm = null;
            if (onSaveTempImageCallback != null) {
                // imageJPEGFilePath stays null when the bitmap was null, because the path is only
                // built inside that branch.
                onSaveTempImageCallback.onSaved(ok, filename, imageJPEGFilePath, datas);
            }
        }
    }

    /**
     * Synchronous save at quality 60 under dir; returns the file name, not the full path, or null
     * on failure.
     */
    public static String buildTempImageFileFormBitmapInMainThreadForWholePhonePic(Bitmap temBm, String dir, String filePathImage) {
        String result = saveImageInMainThread(temBm, dir, filePathImage, 60);
        return result;
    }

    /**
     * Synchronous save at quality 100 under dir; returns the file name or null.
     */
    public static String buildTempImageFileFormBitmapInMainThread(Bitmap temBm, String dir, String filePathImage) {
        String result = saveImageInMainThread(temBm, dir, filePathImage, 100);
        return result;
    }

    /**
     * The index is turned into its decimal text, e.g. 7 gives "android_<MODEL>_7.png".
     */
    public static String buildTempImageFileFormBitmapInMainThread(Bitmap temBm, String dir, long index) {
        String result = saveImageInMainThread(temBm, dir, index + "", 100);
        return result;
    }

    /**
     * Writes the bitmap as a PNG named from the device model and filePathImage, all on the calling
     * thread. It calls the shared listener's start and end methods around the write and returns
     * the file name, or null when the bitmap is null or the write throws.
     */
    public static String saveImageInMainThread(Bitmap temBm, String dir, String filePathImage, int quality) {
        String fileRName = null;
        String imageJPEGFilePath = null;
        Log.e("saveImageInMainThread", "saveImageInMainThread start temBm = " + temBm);
        // With a null bitmap neither listener method is called and null is returned.
        if (temBm != null) {
            Log.e("saveImageInMainThread", "saveImageInMainThread 1");
            if (onSaveCollectPictrueCallback != null) {
                onSaveCollectPictrueCallback.onStartInThread();
            }
            File pathDir = new File(dir);
            if (!pathDir.exists()) {
                pathDir.mkdirs();
            }
            // The name always ends in .png and is joined to dir with the platform separator.
            fileRName = "android_" + Build.MODEL + "_" + filePathImage + ".png";
            imageJPEGFilePath = dir + File.separator + fileRName;
            try {
                int width = temBm.getWidth();
                int height = temBm.getHeight();
                int[] px = new int[width * height];
                File imageFile = new File(imageJPEGFilePath);
                if (imageFile.exists()) {
                    imageFile.delete();
                }
                imageFile.createNewFile();

                FileOutputStream fos = new FileOutputStream(imageFile);
                temBm.compress(Bitmap.CompressFormat.PNG, quality, fos);
                fos.flush();
                fos.close();
                Log.e("saveImageInMainThread", "saveImageInMainThread 2");
            } catch (Exception e) {
                // Both values are cleared so that the finally block reports null name and path to
                // the listener and the method returns null.
                fileRName = imageJPEGFilePath = null;
                Log.e("saveImageInMainThread", "saveImageInMainThread e = " + e.getMessage());
            } finally {
                if (onSaveCollectPictrueCallback != null) {
                    onSaveCollectPictrueCallback.onEndInThread(fileRName, imageJPEGFilePath);
                }
                Log.e("saveImageInMainThread", "saveImageInMainThread 3");
            }
        }
        return fileRName;
    }

    /**
     * Reads the activity records kept by ActivityThread and returns the first one that is not
     * paused, or null when every record is paused or a listed reflective exception occurs. With
     * several resumed activities, the choice follows the map's iteration order.
     */
    public static Activity getTopActivity() {

        try {
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            // currentActivityThread is static, so it is invoked with a null receiver.
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map activities = (Map) activitiesField.get(activityThread);
            for (Object activityRecord : activities.values()) {
                Class activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                // Only records whose paused flag is false count as on top.
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    Activity activity = (Activity) activityField.get(activityRecord);
                    return activity;
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Saves the bitmap as JPEG at quality 60 to a fixed path and returns that path when the native
     * encoder answers "1", otherwise null. Each call overwrites the same file.
     */
    public static String buildTempImageFileFormBitmap(Bitmap bitmap) {
        boolean compressOk;
        String path = "/sdcard/Files/qr_temp.jpg";
        String result = null;
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] px = new int[width * height];
            File imageFile = new File(path);
            if (imageFile.exists()) {
                imageFile.delete();
            }
            // The parent directory is not created here, so when it is missing createNewFile throws
            // and the result stays null.
            imageFile.createNewFile();
            compressOk = "1".equals(ImageOperation.compressBitmap(bitmap, width, height, 60, path, true));
            result = compressOk ? path : null;
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Draws the bitmap at the top of a taller white canvas, writes seven lines of black
     * instruction text under it, saves the result as JPEG at quality 60 to a fixed path, and
     * returns that path or null.
     */
    public static String buildTempImageFileFormBitmapSuper(Bitmap bitmap, String... mAppName) {
        Log.e("GlobalTools", "buildTempImageFileFormBitmapSuper start");
        boolean compressOk;
        String path = "/sdcard/Files/qr_temp.jpg";
        try {
            Log.e("GlobalTools", "buildTempImageFileFormBitmapSuper 1");
            int width = bitmap.getWidth();
            // Height is the larger of 1.5 times the bitmap height and the height plus 210 pixels
            // for the text; e.g. 400 gives max(600, 610) = 610, and 1000 gives max(1500, 1210) =
            // 1500.
            int height = Math.max((int) (bitmap.getHeight() * 1.5), bitmap.getHeight() + 180 + 30);
            File imageFile = new File(path);
            if (imageFile.exists()) {
                imageFile.delete();
            }
            imageFile.createNewFile();

            Log.e("GlobalTools", "buildTempImageFileFormBitmapSuper 2");
            Bitmap mutableBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(mutableBitmap);
            Rect canvasRect = new Rect(0, 0, width, height);
            Rect bitmapRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            Paint paint = new Paint();
            paint.setColor(Color.WHITE);
            canvas.drawRect(canvasRect, paint);
            // Source and destination rectangles are the same, so the bitmap is drawn unscaled at
            // the top-left corner.
            canvas.drawBitmap(bitmap, bitmapRect, bitmapRect, paint);
            paint.setColor(Color.BLACK);
            paint.setTextSize(25);
            // Text baselines start at the bitmap's bottom edge and step 30 pixels down to +180,
            // each indented by a tenth of the width.
            canvas.drawText("二维码分享含水印文件流程：", width / 10, bitmap.getHeight(), paint);
            canvas.drawText("1.长按二维码，保存该二维码图片；", width / 10, bitmap.getHeight() + 30, paint);
            // mAppName must hold at least one value; with none, the array index throws, is caught,
            // and null is returned.
            canvas.drawText("2.打开“" + mAppName[0] + "APP”，登陆成功后，点击拍照", width / 10, bitmap.getHeight() + 60, paint);
            canvas.drawText("  页面上方【扫码按钮】，进入扫码页面；", width / 10, bitmap.getHeight() + 90, paint);
            canvas.drawText("3.点击扫码页面中的【图片按钮】，选择刚保存", width / 10, bitmap.getHeight() + 120, paint);
            canvas.drawText("  的二维码图片", width / 10, bitmap.getHeight() + 150, paint);
            canvas.drawText("4.可在相册中，查看所分享的含水印文件", width / 10, bitmap.getHeight() + 180, paint);
            Log.e("GlobalTools", "buildTempImageFileFormBitmapSuper 3");
            BitmapDrawable bitmapDrawable = new BitmapDrawable(mutableBitmap);
            bitmapDrawable.draw(canvas);
            Log.e("GlobalTools", "buildTempImageFileFormBitmapSuper "+canvas.getWidth() + ", "+canvas.getHeight());
            Bitmap resultBm = bitmapDrawable.getBitmap();
            Log.e("GlobalTools", "buildTempImageFileFormBitmapSuper 4");
            Log.e("GlobalTools", "buildTempImageFileFormBitmapSuper resultBm = " + resultBm);

            // The native encoder must return the string "1" for success; any other result sets
            // path to null.
            String result = ImageOperation.compressBitmap(resultBm, resultBm.getWidth(), resultBm.getHeight(), 60, path, true);
            compressOk = "1".equals(result);

            if (!compressOk) {
                path = null;
            }
            Log.e("GlobalTools", "buildTempImageFileFormBitmapSuper result = " + result);
            Log.e("GlobalTools", "buildTempImageFileFormBitmapSuper 5");
        } catch (Exception e) {
            // Any exception, including a null bitmap or a failed file creation, yields a null
            // path.
            compressOk = false;
            path = null;
            Log.e("GlobalTools", "buildTempImageFileFormBitmapSuper e = " + e.getMessage());
        }
        Log.e("GlobalTools", "buildTempImageFileFormBitmapSuper end");
        return path;
    }

    /**
     * True only when the context's own class name equals the top activity class of the most recent
     * task, so an Application context never matches; a null context gives false.
     */
    public static boolean isForeground(Context context) {
        if (context == null) {
            return false;
        }
        String className = context.getClass().getName();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
        for (ActivityManager.RunningTaskInfo runningTaskInfo : runningTaskInfos) {
            if (runningTaskInfo.topActivity.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    //把assets目录下的文件复制到指定目录,已存在的文件会被覆盖
    public static void copyAssets(Context context, String assetDir, String dir) {
        // Copies everything under assetDir into dir, recursing into entries treated as folders;
        // existing files are deleted first, so they are overwritten. An unreadable asset listing
        // returns without copying anything.
        String[] files;
        try {
            files = context.getResources().getAssets().list(assetDir);
        } catch (IOException e) {
            return;
        }
        File mWorkingPath = new File(dir);
        if (!mWorkingPath.exists()) {
            mWorkingPath.mkdirs();
        }
        for (int i = 0; i < files.length; i++) {
            try {
                String fileName = files[i];
                //没有后缀名的当作文件夹处理
                if (!fileName.contains(".")) {
                    // Folders are recognized only by having no dot in the name. Child paths are
                    // built as dir + name + "/", so dir is expected to end with a separator, e.g.
                    // dir "/data/x/" and folder "fonts" give "/data/x/fonts/".
                    if (assetDir.length() == 0) {
                        copyAssets(context, fileName, dir + fileName + "/");
                    } else {
                        copyAssets(context, assetDir + "/" + fileName, dir + fileName + "/");
                    }
                    continue;
                }
                // Each file is resolved against the directory created above; an I/O error on one
                // file is printed and the loop goes on with the next.
                File outFile = new File(mWorkingPath, fileName);
                if (outFile.exists()) {
                    outFile.delete();
                }
                InputStream in;
                // An empty assetDir means the asset root, where names are opened with no prefix.
                if (assetDir.length() != 0) {
                    in = context.getAssets().open(assetDir + "/" + fileName);
                } else {
                    in = context.getAssets().open(fileName);
                }
                OutputStream out = new FileOutputStream(outFile);
                // Copies in 1 KB chunks until read returns zero or less.
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
                in.close();
                out.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    //只复制名称包含指定字符串的文件,已存在的文件不会被覆盖
    public static void copyAssets(Context context, String assetDir, String dir, String nameContains) {
        // Copies only the entries whose names contain nameContains (trimmed) and leaves files
        // already on disk untouched; a null nameContains copies nothing.
        String[] files;
        try {
            files = context.getResources().getAssets().list(assetDir);
        } catch (IOException e) {
            return;
        }
        File mWorkingPath = new File(dir);
        if (!mWorkingPath.exists()) {
            mWorkingPath.mkdirs();
        }
        for (int i = 0; i < files.length; i++) {
            try {
                String fileName = files[i];
                if (nameContains != null && fileName.contains(nameContains.trim())) {
                    //没有后缀名的当作文件夹处理
                    if (!fileName.contains(".")) {
                        if (assetDir.length() == 0) {
                            // A matching folder is copied through the three-argument overload, so
                            // its entire contents are copied without the name filter and existing
                            // files inside it are overwritten.
                            copyAssets(context, fileName, dir + fileName + "/");
                        } else {
                            copyAssets(context, assetDir + "/" + fileName, dir + fileName + "/");
                        }
                    } else {
                        File outFile = new File(mWorkingPath, fileName);
                        // An existing file is skipped, so a first copy is never replaced by this
                        // overload.
                        if (!outFile.exists()) {
                            InputStream in;
                            if (assetDir.length() != 0) {
                                in = context.getAssets().open(assetDir + "/" + fileName);
                            } else {
                                in = context.getAssets().open(fileName);
                            }
                            OutputStream out = new FileOutputStream(outFile);
                            byte[] buf = new byte[1024];
                            int len;
                            while ((len = in.read(buf)) > 0) {
                                out.write(buf, 0, len);
                            }
                            in.close();
                            out.close();
                        }
                    }
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns three names built on one shared stem: the plain image (ending "_i.jpg"), the
     * watermarked image ("_iw.jpg") and the text file ("_i.txt"). The stem is
     * "hyf_<phone>_<time>_<GUID>_a_hyf_<scope>_<operation>_<objectType>_<productType>_<accessType>".
     */
    public static ArrayList<String> createImageAndThumbnailAndTxtNameForOSS(String GUID, String phone, String scope, String operation, String objectType, String productType, String accessType) {
        ArrayList<String> list = new ArrayList<>();
        // The timestamp has one-second resolution in the device's default locale, so two calls
        // with the same arguments in the same second produce identical names.
        String accessTime = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());

        StringBuilder sbImage = new StringBuilder();
        StringBuilder sbImageW = new StringBuilder();
        StringBuilder sbImageJson = new StringBuilder();
        sbImage.append("hyf");
        sbImage.append("_");
        sbImage.append(phone);
        sbImage.append("_");
        sbImage.append(accessTime);
        sbImage.append("_");
        sbImage.append(GUID);

        sbImage.append("_");
        sbImage.append("a");

        sbImage.append("_");
        sbImage.append("hyf");
        sbImage.append("_");
        sbImage.append(scope);
        sbImage.append("_");
        sbImage.append(operation);
        sbImage.append("_");
        sbImage.append(objectType);
        sbImage.append("_");
        sbImage.append(productType);

        sbImage.append("_");
        sbImage.append(accessType);
        sbImage.append("_");
        sbImage.append("i");
        sbImage.append(".jpg");


        sbImageW.append("hyf");
        sbImageW.append("_");
        sbImageW.append(phone);
        sbImageW.append("_");
        sbImageW.append(accessTime);
        sbImageW.append("_");
        sbImageW.append(GUID);

        sbImageW.append("_");
        sbImageW.append("a");

        sbImageW.append("_");
        sbImageW.append("hyf");
        sbImageW.append("_");
        sbImageW.append(scope);
        sbImageW.append("_");
        sbImageW.append(operation);
        sbImageW.append("_");
        sbImageW.append(objectType);
        sbImageW.append("_");
        sbImageW.append(productType);

        sbImageW.append("_");
        sbImageW.append(accessType);
        sbImageW.append("_");
        sbImageW.append("iw");
        sbImageW.append(".jpg");


        sbImageJson.append("hyf");
        sbImageJson.append("_");
        sbImageJson.append(phone);
        sbImageJson.append("_");
        sbImageJson.append(accessTime);
        sbImageJson.append("_");
        sbImageJson.append(GUID);

        sbImageJson.append("_");
        sbImageJson.append("a");

        sbImageJson.append("_");
        sbImageJson.append("hyf");
        sbImageJson.append("_");
        sbImageJson.append(scope);
        sbImageJson.append("_");
        sbImageJson.append(operation);
        sbImageJson.append("_");
        sbImageJson.append(objectType);
        sbImageJson.append("_");
        sbImageJson.append(productType);

        sbImageJson.append("_");
        sbImageJson.append(accessType);
        sbImageJson.append("_");
        sbImageJson.append("i");
        sbImageJson.append(".txt");
        // The order matters: SaveImageTask reads index 0 as the plain JPEG, 1 as the watermarked
        // JPEG and 2 as the text file.
        list.add(sbImage.toString());
        list.add(sbImageW.toString());
        list.add(sbImageJson.toString());
        return list;
    }


    /**
     * Builds one name on the same stem as createImageAndThumbnailAndTxtNameForOSS, ending
     * "_i.mp3"; null arguments appear as the text "null".
     */
    public static String createSoundNameForOSS(String GUID, String phone, String scope, String operation, String objectType, String productType, String accessType) {
        String accessTime = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());

        StringBuilder sb = new StringBuilder();
        sb.append("hyf");
        sb.append("_");
        sb.append(phone);
        sb.append("_");
        sb.append(accessTime);
        sb.append("_");
        sb.append(GUID);

        sb.append("_");
        sb.append("a");

        sb.append("_");
        sb.append("hyf");
        sb.append("_");
        sb.append(scope);
        sb.append("_");
        sb.append(operation);
        sb.append("_");
        sb.append(objectType);
        sb.append("_");
        sb.append(productType);

        sb.append("_");
        sb.append(accessType);
        sb.append("_");
        sb.append("i");
        sb.append(".mp3");
        return sb.toString();
    }

    /**
     * Same stem again, ending "_i.3gp", with the same one-second timestamp and collision
     * behaviour.
     */
    public static String createVideoNameForOSS(String GUID, String phone, String scope, String operation, String objectType, String productType, String accessType) {
        String accessTime = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());

        StringBuilder sb = new StringBuilder();
        sb.append("hyf");
        sb.append("_");
        sb.append(phone);
        sb.append("_");
        sb.append(accessTime);
        sb.append("_");
        sb.append(GUID);

        sb.append("_");
        sb.append("a");

        sb.append("_");
        sb.append("hyf");
        sb.append("_");
        sb.append(scope);
        sb.append("_");
        sb.append(operation);
        sb.append("_");
        sb.append(objectType);
        sb.append("_");
        sb.append(productType);

        sb.append("_");
        sb.append(accessType);
        sb.append("_");
        sb.append("i");
        sb.append(".3gp");
        return sb.toString();
    }

    /**
     * A solid-colour drawable whose colour is remembered in a static field shared by every
     * instance.
     */
    private static class DefaultImage extends ColorDrawable {
        /**
         * Starts at 0, which ColorDrawable draws as fully transparent, until the int constructor
         * is first called.
         */
        private static int color;

        /**
         * Takes the colour most recently passed to the int constructor anywhere in the process.
         */
        public DefaultImage() {
            this(color);
        }

        public DefaultImage(int color) {
            super(color);
            DefaultImage.color = color;
        }
    }

    /**
     * Builds the SaveImageTask on the caller's thread, which copies all the bitmap's pixels and
     * creates the directory, then starts it on AsyncTask's default executor. The returned task can
     * be used to cancel it or wait for it.
     */
    public static AsyncTask saveImageAndEmbedWatermark(Context context, Bitmap bitmap, String savedPreviewImageDir, String GUID, String phone, String password, String watermark, OnSaveImageCallback onSaveImageCallback) {
        return new SaveImageTask(context, bitmap, savedPreviewImageDir, GUID, phone, password, watermark, onSaveImageCallback).execute();
    }

    /**
     * 获取应用程序的versionCode
     *
     * @param context Context
     * @return versionCode
     */
    public static int getAppVersionCode(Context context) {
        // Returns 0 when the package manager cannot find this app's own package.
        int versionCode = 0;
        // 获取packagemanager的实例
        PackageManager packageManager = context.getPackageManager();
        // getPackageName()是当前应用的包名，0代表是获取版本信息
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = packInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获取应用程序的versionName
     *
     * @param context Context
     * @return versionName
     */
    public static String getAppVersionName(Context context) {
        // Returns null when the package is not found; versionName itself may also be null if the
        // manifest leaves it out.
        String versionName = null;
        // 获取packagemanager的实例
        PackageManager packageManager = context.getPackageManager();
        // getPackageName()是当前应用的包名，0代表是获取版本信息
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }


}
