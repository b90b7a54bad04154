/*
 * Holds the app's shared constants and process-wide mutable state as public static fields of one
 * class that has no methods. Final fields fix names for files, database tables and columns,
 * request codes, directories and connection strings. Non-final fields carry values such as sizes,
 * ratios, bitmaps, preview buffers and status flags that any class in the process can read and
 * overwrite. No field is volatile or synchronized, so a reader sees whatever was last written, and
 * unassigned numeric, boolean and reference fields start at 0, false and null.
 */
package com.brisaria.qr.utils;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class SettingConfig {
    public static final String TABLE_NAME_VALIDATE_BASE = "validate_base";
    public static final String TABLE_NAME_THIS_APP = "validate2";
    public static final String CRC_FILE_PATH = "crc2";
    public static final String CRC_FILE_NAME = "crc2.sys";
    public static final String GUID_FILE_PATH = "guid2";
    public static final String GUID_FILE_NAME = "guid2.guid";
    /**
     * Not final despite its constant-style name, so it works as a runtime flag that starts false
     * and can be flipped from anywhere.
     */
    public static boolean HAH_REGIST_GUID_ONTO_SERVICE = false;
    public static final String KEY_FOR_SP_EMAIL = "email";
    /**
     * The three request codes are distinct (1, 2, 3), so a result handler can tell an image
     * import, a camera scan and an image-file scan apart by comparing against them.
     */
    public static final int CODE_FOR_REQUEST_importImageFromPublic = 1;
    public static final int CODE_FOR_REQUEST_qr_scan_from_camera = 2;
    public static final int CODE_FOR_REQUEST_qr_scan_from_image = 3;

    public static final boolean IS_DOWNLOAD_PDF_FROM_FTP = false;

    /**
     * SHOW_RESULT_PAGE picks one of these two values; it is mutable and defaults to
     * SHOW_RESULT_PAGE_Jilin, which is 2.
     */
    public static final int SHOW_RESULT_PAGE_xijiu = 1;
    public static final int SHOW_RESULT_PAGE_Jilin = 2;
    public static int SHOW_RESULT_PAGE = SHOW_RESULT_PAGE_Jilin;
    public static String testWMPdfFilePath;

    /**
     * These model paths have no initial value and stay null until assigned.
     */
    public static String imageModelFilepath;
    public static String mainPrototxtFilepath;
    public static String mainCaffemodelFilepath;
    public static String mainPrototxtFilepath2;
    public static String mainCaffemodelFilepath2;
    public static String vaguePrototxtFilepath;
    public static String vagueCaffemodelFilepath;
    /**
     * Six older directory roots are kept alongside rootCaffeDir, all absolute paths under /sdcard/
     * ending in a slash, so a file name can be appended directly.
     */
    public static final String oldRootCaffeDir = "/sdcard/system.ai.caffe/";
    public static final String oldRootCaffeDir2 = "/sdcard/system.ai.caffe2/";
    public static final String oldRootCaffeDir3 = "/sdcard/system.ai.caffe3/";
    public static final String oldRootCaffeDir4 = "/sdcard/system.ai.qr5/";
    public static final String oldRootCaffeDir5 = "/sdcard/system.ai.qr2/";
    public static final String oldRootCaffeDir6 = "/sdcard/system.ai.qr3/";
    public static final String rootCaffeDir = "/sdcard/system.ai.qr/";
    public static final boolean TEST_USE = true;
    public static final boolean IS_CAN_EXTRACT = true;
    public static final boolean IS_FORCE_TO_REFRESH_CAFFE_MODEL_ON_START = true;
    public static final boolean IS_LOAD_CAFFE_MODUEL_FOR_all = false;

    /**
     * The product is computed in int arithmetic and then widened to long: 1000 * 60 * 200 =
     * 12,000,000, well under the int limit, so no overflow occurs.
     */
    public static final long MIN_DDD = 1000 * 60 * 200;
    public static final int QR_MIN_WIDTH = 15;
    public static boolean IS_DO_PICTURE_COLLECT;//是否需要搜集图片，调试使用
    public static boolean IS_DO_PRELOAD;//是否执行预测，可以取消预测，只做图片收集
    public static boolean IS_EXTRACT_LUBANG;
    public static boolean IS_SEND_IMAGE_ONTO_SERVER;
    public static boolean IS_DO_FOR_EDAGE_DETECTED;//对四个点的修正
    /**
     * Mutable defaults of 0.9 and 0.85 that code can tune at runtime.
     */
    public static double edageTop = 0.9;
    public static double edageBottom = 0.85;
    public static final String APP_CHCEK_PP = "APP_CHECK_PLACEHOLDER";
    /**
     * These four ratios are not initialised and read as 0.0 until assigned.
     */
    public static double RATE_FOR_PICTURE_AND_PREVIEW;
    public static double RATE_FOR_PICTURE_AND_SCREEN;
    public static double RATE_FOR_PREVIEW_AND_VIEW;
    public static double RATE_FOR_PICTURE_AND_VIEW;
    public static final String BASE_FILE_DIR = "/sdcard/qr_collect/";
    public static final boolean IS_TEST = false;
    public static final String KEY_PJ_NAME = "djlkg";
    public static final String KEY_PASS_NAME = "adgwd";
    public static final String DB_NETWORK_RECEVER_ACTION = "MySQL_BoradCaseReceiver";
    public static final String NAME_SHAREPREFERENCE = "adcgw";
    public static final String KEY_FOR_SP_GLOBAL = "qr";
    public static final String DB_USERNAME = "db_user";
    public static final String DB_ASSWORD = "DB_PASSWORD_PLACEHOLDER";
    /**
     * The query parameters ask the MySQL JDBC driver to exchange text as Unicode in UTF-8.
     */
    public static final String URL_MYSQL = "jdbc:mysql://203.0.113.10:3306/validateservice?useUnicode=true&characterEncoding=UTF-8";
    public static final String URL_WEB = "http://www.vendor.example/";
    public static final String URL_WEIXIN = "";
    public static double rateWH;
    public static boolean IS_FIRST_INSTALL = true;
    public static boolean HAS_INVIDATE = false;
    public static final String KEY_USEABLE = "dgfhradg";
    /**
     * Column names as they must be spelled in SQL; keeping them as constants makes every query
     * that uses them agree on the spelling.
     */
    public static final String TABLE_COLUMN_GUID = "GUID";
    public static final String TABLE_COLUMN_CRC = "CRC";
    public static final String TABLE_COLUMN_USEABLE = "useable";
    public static final String TABLE_COLUMN_EMAIL1 = "email1";
    public static final String TABLE_COLUMN_EMAIL2 = "email2";
    public static final String TABLE_COLUMN_N = "n";
    public static final String TABLE_COLUMN_NAME = "name";
    public static final String TABLE_COLUMN_IS_SHOW = "is_show";
    public static final String TABLE_COLUMN_QQ = "qq";
    public static final String TABLE_COLUMN_PASSWORD = "password";
    public static final String TABLE_COLUMN_DATETIME = "datetime";
    public static final String TABLE_COLUMN_SIGNTRUE = "Signtrue";
    public static final String TABLE_COLUMN_REMARK = "remark";
    public static final String TABLE_COLUMN_PAKEGENAME = "packagename";
    public static final String TABLE_COLUMN_PHONE = "phone";
    public static String THIS_PAKEAGE_NAME = "com.example.watermark360";
    /**
     * GUID, CRC and SIGNTRUE start as an empty string, 0 and an empty string, and hold values
     * filled in at runtime for the whole process.
     */
    public static String GUID = "";
    public static long CRC = 0;
    public static String SIGNTRUE = "";
    public static int IMAGE_NAME_FOR_COLLECT_INDEX = 0;
    public static String LOCATION_ADDRESS = "";
    public static String LOCATION_DESCRIBE = "";
    public static String LOCATION_TIME = "";
    public static String LOCATION_INFOS = "";
    public static String WATERMARK_PASSWORD = "WATERMARK_PASSWORD_PLACEHOLDER";
    public static String WATER_MARK_INFOS = "";
    public static boolean HAS_GET_WATERMARK_INFOS = false;
    public static final int LONG_PRESS_DURATION = 1000;
    public static final long AUTO_FOCUS_INTERVAL_MS = 2000L;
    /**
     * Static references keep these rectangles, bitmaps and byte buffers reachable for the life of
     * the process until they are set to null or replaced.
     */
    public static Rect SRC;
    public static Rect DST;
    public static Bitmap FINAL_BITMAP;
    public static Bitmap FINAL_BITMAP2;
    public static byte[] PREVIEW_BUFFER;
    public static byte[] PREVIEW_BUFFER2;
    public static int PREVIEW_SIZE_COUNT;
    public static int FRAMING_WIDTH = 35;
    /**
     * Both widths default to 0 until assigned.
     */
    public static int PIX_WIDTH, PIX_HEIGHT;
    public static Bitmap CUT_BITMAP;
    public static Bitmap BITS_BITMAP, WHOLE_PHONE_BITMAP, BM_FOR_SECOND_EXTRACT;
    public static int newModuleSize3 = 0;
    public static long CURRENT_TIME_START = 0;
    public static long CURRENT_TIME_END = 0;
    /**
     * These start as the text "[NULL]" rather than null, so they can be concatenated or compared
     * with equals without a null check.
     */
    public static String PHONE_NUMBER = "[NULL]";
    public static String BUILD_INFOS = "[NULL]";
    public static int value0;
    public static int value1;
    public static String FLAG_CAN_NOT_GOT_ADDRESS_FROM_LOCATION = "[NULL]";
    public static String FLAG_USER_HAS_NOT_LOGIN = "[NULL]";
    public static int PICTURE_WIDTH;
    public static int PICTURE_HEIGHT;
    /**
     * Stays null until an array is allocated and assigned.
     */
    public static int ARRAY_INT[];
    public static int PREVIEW_WIDTH;
    public static int PREVIEW_HEIGHT;
    public static int PREVIEW_SIZE_INT;
    public static int PREVIEW_SIZE_BYTE;
    public static int SCREEN_WIDTH;
    public static int SCREEN_HEIGHT;

    /**
     * Status flags that start false for each new process.
     */
    public static boolean HAS_INIT_CAFFE_MODEL = false;
    public static boolean HAS_LOGIN_NET = false;
    public static boolean HAS_CONNECT_TO_MYSQL = false;
}
