/*
 * Holds app-wide static settings and state: fixed constants for dialog themes, log flags, payment
 * method identifiers and media file naming, plus mutable fields that other code writes and reads.
 * CLASS_LAST_ACTIVITY is set by BaseActivity.onPause and tested in its onKeyDown. ActivityWebView
 * reads the WebView cache path and the progress dialog theme. The mutable fields need no setup
 * call; each starts at its declared value or the Java default.
 */
package com.brisaria.utils;

import android.app.Activity;
import android.os.Environment;

public class BaseConfig {

    // Bugly 应用ID
    public static final String BUGLY_ID = "YOUR_BUGLY_APP_ID";

    // Activity 最后页面
    public static Class<? extends Activity> CLASS_LAST_ACTIVITY;

    // 是否已经检测到最新版本
    public static boolean HAS_CHECK_NEWEST_VERSION = false;
    // 是否正在连接后台
    public static boolean HAS_CONNECT_TO_NET = false;

    // ---------------appcation设置------
    public static final String APP_WEBVIEW_CACHE_PATH = Environment.getDownloadCacheDirectory().getAbsolutePath();// webview网页缓存

    // ---------------dialog设置------
    public static final int THEME_ID_FOR_ALERT_DIALOG = android.R.style.Theme_Material_Light_Dialog;
    /**
     * Both dialog themes point to the same platform Material light dialog style.
     */
    public static final int THEME_ID_FOR_PROCESS_DIALOG = android.R.style.Theme_Material_Light_Dialog;

    // Log文件传输通道
    public static final String FLAG_OSS_OS = "a";

    public static final String FLAG_OSS_SELF = "hyf";
    public static final String FLAG_OSS_PARTNER = "hyf";

    public static final String FLAG_1 = "01";
    public static final String FLAG_2 = "01";
    public static final String FLAG_3 = "01";
    public static final String FLAG_4 = "01";
    // Log追溯
    public static boolean isTraceability = false;
    public static boolean IS_CAN_SEND_LOG_ONTO_SERVER = false;


    // 未登录时使用的手机号
    public static final String NO_LOGIN_PHONE = "13000000000";
    // 长按时间
    public static final int LONG_PRESS_DURATION = 1000;// ms 一秒
    // 支付方式 第三放支付平台指定
    public static final String PAYMETHOD_ALIPAY_APP = "ALIPAY_APP";
    public static final String PAYMETHOD_WECHAT_APP = "WECHAT_APP";

    // 照片水印 密码
    public static final String WATERMARK_PASSWORD = "YOUR_WATERMARK_PASSWORD";
    /**
     * Unlike the location strings below, this starts as null.
     */
    public static String WATER_MARK_INFOS;

    // Email 地址
    public static final String KEY_FOR_SP_EMAIL = "email";

    // 位置信息
    public static String LOCATION_INFOS = "";
    /**
     * The location fields start empty rather than null, so reading them before any update yields
     * an empty string.
     */
    public static String LOCATION_ADDRESS = "";
    public static String LOCATION_TIME = "";

    // 文件属性类型
    public static final int PROPERTY_IMAGE = 0;
    public static final int PROPERTY_SOUND = 1;
    public static final int PROPERTY_VIDEO = 2;

    // 文件添加信息
    public static final String PERFIX_IMAGE = "image";
    public static final String PERFIX_SOUND = "sound";
    public static final String PERFIX_VIDEO = "video";
    public static final String SUFFIX_IMAGE = ".jpg";
    /**
     * This suffix also ends with the plain image suffix, so a check against SUFFIX_IMAGE alone
     * matches watermarked file names too.
     */
    public static final String SUFFIX_IMAGE_WATER = "w.jpg";// 加水印图片的后缀
    public static final String SUFFIX_SOUND = ".mp3";
    public static final String SUFFIX_VIDEO = ".3gp";
    public static final String FILENAME_CONTAIN_IMAGE = "_i_";
    public static final String FILENAME_CONTAIN_SOUND = "_s_";
    public static final String FILENAME_CONTAIN_VIDEO = "_v_";
    public static final String CONTAIN_ALL = "a";// 文件后缀的所属类别
    public static final String CONTAIN_IMAGE = "i";
    public static final String CONTAIN_SOUND = "s";
    public static final String CONTAIN_VIDEO = "v";
    public static final String CONTAIN_UNKNOWN = "uk";

    // txt 文件后缀
    public static final String SUFFIX_TXT = ".txt";


    // ------------屏幕密度---------------
    public static int DEVICE_DPI;// 设备密度-精确
    /**
     * The screen metrics start at 0 and stay at 0 until some code assigns them.
     */
    public static float DENSITY;// 设备密度-精确
    public static float YDPI;// 垂直尺寸
    public static float XDPI;// 水平尺寸

}
