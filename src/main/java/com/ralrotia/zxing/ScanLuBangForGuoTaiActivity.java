/*
 * Shows the outcome of a scanned code that carries a robust watermark, by asking a server how
 * often that watermark has been seen and showing either an original panel or a copy panel.
 * onResume reads the scan extras, fills the result labels, checks the network, and then calls
 * QRCodeTools.updateMarkInfos. Only if that succeeds does doLubangAPIRequest fetch a MarkInfo. The
 * fetch hands its result to mainHandler, which calls showScanResultFormServer on the UI thread or
 * shows a warning. State is shared through the static SettingConfig and BaseConfig fields. Each
 * exit path goes through gotoActivityMain back to the capture screen.
 */
package com.ralrotia.zxing;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.brisaria.libraryqr.R;
import com.brisaria.qr.okhttp.tools.MarkInfo;
import com.brisaria.qr.okhttp.tools.app.QRCodeTools;
import com.brisaria.qr.utils.BaseActivity;
import com.brisaria.qr.utils.SettingConfig;
import com.brisaria.utils.BaseConfig;
import com.brisaria.utils.GlobalTools;
import com.brisaria.utils.NetworkAvailable;
import com.melvavio.libraryoss.utils.OSSOperationUtils;
import com.torvolio.watermark.WeakWatermark2;

import java.lang.ref.SoftReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Listens to its own back layout and save buttons; which button was pressed is decided by view id
 * in onClick.
 */
public class ScanLuBangForGuoTaiActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "ScanLuBangForGuoTaiActivity";

    private static final String TEST_PDF_ID = "88888888";
    private static final String KEY_FOR_SCAN_SP = "LUBANG_XIJIU";
    private static final String SAMPLE_FILE = "2.pdf";
    private static final String TEST_PDF_PATH = "/sdcard/" + SAMPLE_FILE;

    private static final int MSG_SHOW_POP_FOR_LONGPRESS_TIPS = 1;
    private static final int MSG_DISMISS_POP_FOR_LONGPRESS_TIPS = 2;
    private static final int MSG_SET_SRC_TYPEFACE = 3;
    private static final int MSG_SET_COPY_TYPEFACE = 4;
    private static final int MSG_AUTO_BACK_TEST = 5;
    private static final int MSG_GET_MARK_INFO = 6;

    private LinearLayout ll_SCR_Back;        //扫描结果返回按钮

    private SoftReference<AsyncTask> taskSoftReference;    //保存当前任务的引用（未使用）

    /**
     * The initial value is replaced in each onResume by the trimmed watermark string.
     */
    private String pdfFileSimplename = "12345678901234567890" +".pdf";  //解码二维码返回的内容
    private String pdfName = SAMPLE_FILE;       //PDF文件解析后的名字
    private Integer pageNumber = 1;             //默认显示第一页
    private boolean isShowPdf = false;          //是否显示出PDF文件

    /**
     * These are static, so they belong to the class rather than one instance and keep their values
     * while the process lives; onCreate sets createTime and onDestroy sets destroyTime.
     */
    private static long createTime = 0;            //进入页面的时间
    private static long destroyTime = 0;           //退出页面的时间

    private ImageView iv_SecondWatermarkBm;    //二次检验水印角标的显示

    private TextView tv_Source_WMResult;   //水印内容显示
    private TextView tv_Copy_WMResult;

    private TextView tv_Source_Tip1;       //是否是国泰提示1的显示

    private Button btn_SaveErrorQR_SourceToCopy;   //保存原件盗版图到二维码盗版图文件夹
    private Button btn_SaveErrorQR_CopyToSource;   //保存二维码盗版图到原件盗版图文件夹

    private TextView tv_ShowProvince;          //扫描省份的显示

    private PopupWindowForLongPressTips popShowTips;    //长按引导弹出提示框的显示

    private TextView tv_ShowScanInfos;      //扫描提示信息的显示
    private TextView tv_ShowScanTime;      //扫描时间的显示
    private TextView tv_ShowScanLocation;  //扫描地理位置的显示

    private TextView tv_CopyScanTime;      //扫描盗版图次数的显示
    private TextView tv_ScanCount;         //扫描次数的显示

    private ScrollView ll_Source;
    private ScrollView ll_Copy;

    private PopupWindowForWatermarkInfo popShowWatermarkInfo;     //水印数据的显示

    //接收从二维码扫描过来的参数
    private int iResult = 0;    //0--原版 1--从配置文件获取一级水印信息比对错误 2--二次抽取信息比对正确 3--二次水印读取信息比对错误 4--二次水印角标读取错误

    private String decodeResult;        //二维码解码的结果
    private String lubangWatermark;     //鲁棒水印提取的结果

    private String add1 = "";
    private String add2 = "";
    private int scanCount = 0;

    private ProgressDialog pd;

    private MarkInfo markInfo;

    /**
     * The handler is built during activity construction on the main thread, so its messages run
     * there; only MSG_AUTO_BACK_TEST and MSG_GET_MARK_INFO are acted on, and other codes are
     * ignored.
     */
    private Handler mainHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == MSG_AUTO_BACK_TEST){
                ScanLuBangForGuoTaiActivity.this.gotoActivityMain();
            } else if (msg.what == MSG_GET_MARK_INFO) {
                // 获取标记信息回调
                if (markInfo != null) {
                    // Reading these assumes markInfo.data is present; times must later parse as an
                    // integer.
                    String times = markInfo.data.times;
                    String address = markInfo.data.address;
                    String check_date = markInfo.data.checkDate;
                    showScanResultFormServer(times, address, check_date);
                } else if (!isFinishing()) {
                    AlertDialog.Builder builder=new AlertDialog.Builder(ScanLuBangForGuoTaiActivity.this, android.R.style.Theme_Material_Light_Dialog);
                    builder.setTitle("警告");
                    builder.setMessage("此二维码包含合法的鲁棒水印，但是无法再数据库中检索到");
                    builder.setCancelable(false);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ScanLuBangForGuoTaiActivity.this.gotoActivityMain();
                        }
                    });
                    builder.show();
                }

                if (pd != null || pd.isShowing()) pd.dismiss();
            }
        }
    };
    //=====================================================================================================
    // override method section
    //=====================================================================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Window win = getWindow();
        // Window features must be requested before setContentView, so this line has to stay ahead
        // of it.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Keeps the screen on only while this activity's window is visible.
        win.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//持久亮度
        setContentView(R.layout.activity_scan_lubang_for_guotai);
        initViews();
        createTime = System.currentTimeMillis();    //记录Activity的创建时间
        Log.e(TAG, "ScanCopyResultActivity onCreate");
    }

    /**
     *   初始化所有的View
     */
    private void initViews(){
        // The back control uses id ll_SP_Back, which is the id onClick compares against.
        ll_SCR_Back = (LinearLayout) findViewById(R.id.ll_SP_Back);

        tv_Source_WMResult = (TextView) findViewById(R.id.tv_Source_WMResult);
        tv_Source_Tip1 = (TextView) findViewById(R.id.tv_Source_Tip1);
        tv_ShowProvince = (TextView) findViewById(R.id.tv_ShowProvince);

        tv_Copy_WMResult = (TextView) findViewById(R.id.tv_Copy_WMResult);
        tv_ScanCount = (TextView) findViewById(R.id.tv_ScanCount);

        tv_ShowScanInfos = (TextView) findViewById(R.id.tv_ShowScanInfos);
        tv_ShowScanTime = (TextView) findViewById(R.id.tv_ShowScanTime);
        tv_ShowScanLocation = (TextView) findViewById(R.id.tv_ShowScanLocation);
        tv_CopyScanTime = (TextView) findViewById(R.id.tv_CopyScanTime);

        ll_Source = (ScrollView) findViewById(R.id.ll_Source);
        ll_Copy = (ScrollView) findViewById(R.id.ll_Copy);
        iv_SecondWatermarkBm = (ImageView) findViewById(R.id.iv_SecondWatermarkBm);
        btn_SaveErrorQR_CopyToSource = (Button) findViewById(R.id.btn_SaveErrorQR_CopyToSource);
        btn_SaveErrorQR_SourceToCopy = (Button) findViewById(R.id.btn_SaveErrorQR_SourceToCopy);
        btn_SaveErrorQR_CopyToSource.setOnClickListener(this);
        btn_SaveErrorQR_SourceToCopy.setOnClickListener(this);

        ll_SCR_Back.setOnClickListener(this);

        // The raw result labels and both save buttons start hidden.
        tv_Source_WMResult.setVisibility(View.GONE);
        tv_Copy_WMResult.setVisibility(View.GONE);
        btn_SaveErrorQR_CopyToSource.setVisibility(View.GONE);
        btn_SaveErrorQR_SourceToCopy.setVisibility(View.GONE);
        // The same BaseConfig.LOCATION_ADDRESS is sent to the server in onResume and shown again
        // in the original panel.
        tv_ShowProvince.setText(BaseConfig.LOCATION_ADDRESS);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyTime = System.currentTimeMillis();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume re-reads the extras below, so returning to this screen repeats the whole
        // server query.
        isShowPdf = false;

        //获取扫描结果处理信息：
        Intent intent = getIntent();
        iResult = intent.getIntExtra("iResult", 0);
        decodeResult = intent.getStringExtra("decodeResult");
        lubangWatermark = intent.getStringExtra("lubangWatermark");

        //处理引用静态变量被回收的情况
        if(SettingConfig.BM_FOR_SECOND_EXTRACT == null){
            iResult = 4;
        }

        //处理字符串为空的情况
        if(decodeResult == null) decodeResult = "";
        decodeResult = decodeResult.trim();

        if(lubangWatermark == null) lubangWatermark = "";
        lubangWatermark = lubangWatermark.trim();
        pdfFileSimplename = lubangWatermark;

        Log.e(TAG, "onResume iResult = " + iResult);
        Log.e(TAG, "onResume decodeResult = " + decodeResult);
        Log.e(TAG, "onResume lubangWatermark = " + lubangWatermark);
        Log.e(TAG, "onResume pdfFileSimplename = " + pdfFileSimplename);

        //将水印设置到对应位置
        if(SettingConfig.IS_EXTRACT_LUBANG){
            tv_Copy_WMResult.setText("水印信息：" + lubangWatermark);
            tv_Source_WMResult.setText("水印信息：" + lubangWatermark);
        }else {
            tv_Copy_WMResult.setText("二维码内容：" + decodeResult);
            tv_Source_WMResult.setText("二维码内容：" + decodeResult);
        }

        //0--原版 1--从配置文件获取一级水印信息比对错误 2--二次抽取信息比对正确 3--二次水印读取信息比对错误 4--二次水印角标读取错误
        if(iResult == 4 || iResult == 3 || iResult == -2){
            ll_Source.setVisibility(View.GONE);
            ll_Copy.setVisibility(View.VISIBLE);
        } else if(iResult == 2){
            ll_Source.setVisibility(View.VISIBLE);
            ll_Copy.setVisibility(View.GONE);
            // iResult can only be 2 here if the bitmap was non-null, because a null bitmap forced
            // 4 above, so the isRecycled call cannot hit null.
            iv_SecondWatermarkBm.setImageBitmap(SettingConfig.BM_FOR_SECOND_EXTRACT);
            Log.e("adsfasdfasdfasdfafd", "onResume SettingConfig.BM_FOR_SECOND_EXTRACT = " + SettingConfig.BM_FOR_SECOND_EXTRACT.isRecycled());
        }

        //检测网络能否连接, 否则提示连接网络获取数据
        BaseConfig.HAS_CONNECT_TO_NET = NetworkAvailable.isNetworkAvailable(this);
        // Both panels are hidden whatever was chosen above, so the panel the user finally sees is
        // decided by showScanResultFormServer.
        ll_Source.setVisibility(View.GONE);
        ll_Copy.setVisibility(View.GONE);
        if(BaseConfig.HAS_CONNECT_TO_NET) {//电话已经联网
            // 正在查询，请稍后
            pd = new ProgressDialog(this, android.R.style.Theme_Material_Light_Dialog);
            pd.setMessage("正在查询，请稍后......");
            pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            pd.show();
            // The lookup is done in two steps: first the scan is reported with the watermark and
            // location, and only its onSuccess starts the fetch. onFail closes the spinner and
            // toasts the message, and the screen stays up with both panels hidden.
            QRCodeTools.updateMarkInfos(ScanLuBangForGuoTaiActivity.this, lubangWatermark, BaseConfig.LOCATION_ADDRESS, new QRCodeTools.OnUpdateLubangCallback() {
                @Override
                public void onSuccess(String content) {
                    doLubangAPIRequest();
                }

                @Override
                public void onFail(String content) {
                    pd.dismiss();
                    Toast.makeText(ScanLuBangForGuoTaiActivity.this, content, Toast.LENGTH_SHORT).show();
                }
            });
        }else{
            ll_Source.setVisibility(View.GONE);
            ll_Copy.setVisibility(View.GONE);
            // When offline, the dialog cannot be cancelled, so its OK button, which returns to the
            // capture screen, is the only way out.
            AlertDialog.Builder builder=new AlertDialog.Builder(ScanLuBangForGuoTaiActivity.this, android.R.style.Theme_Material_Light_Dialog);
            builder.setTitle("警告");
            builder.setMessage("您手机未连接任何网络，无法提供查询数据！");
            builder.setCancelable(false);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    ScanLuBangForGuoTaiActivity.this.gotoActivityMain();
                }
            });
            builder.show();
        }
    }

    /**
     * The callback stores the result in a field and posts a message instead of touching views, so
     * the UI work runs on mainHandler's thread; a null result leads to the warning dialog there.
     */
    private void doLubangAPIRequest() {
        QRCodeTools.getMarkInfos(ScanLuBangForGuoTaiActivity.this, lubangWatermark, new QRCodeTools.OnGetMarkInfoCallback() {
            @Override
            public void getInfos(MarkInfo markInfo) {
                ScanLuBangForGuoTaiActivity.this.markInfo = markInfo;
                mainHandler.sendEmptyMessage(MSG_GET_MARK_INFO);
            }
        });
    }

    /**
     *   读取本地保存的查询记录，并显示扫描次数、扫描时间和扫描位置
     */
    private void showScanResult(){
        SharedPreferences sp = getSharedPreferences(KEY_FOR_SCAN_SP, MODE_PRIVATE);
        add1 = sp.getString("1", "");
        add2 = sp.getString("2", "<无查询记录>");
        scanCount = sp.getInt("scanCount", 0);
        scanCount++;

        Log.e(TAG, "showScanResult scanCount = " + scanCount);
        if(scanCount > 0){
            ll_Source.setVisibility(View.GONE);
            ll_Copy.setVisibility(View.VISIBLE);
            tv_CopyScanTime.setText("" + scanCount);
        }else {
            if(iResult != 2) {
                ll_Source.setVisibility(View.GONE);
                ll_Copy.setVisibility(View.VISIBLE);
                tv_CopyScanTime.setText(scanCount + "2");
            }else {
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String str_time;
                try {
                    Date date = df.parse(BaseConfig.LOCATION_TIME);
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
                    str_time = cal.get(Calendar.YEAR) + "年" + (cal.get(Calendar.MONTH) + 1) + "月" + cal.get(Calendar.DAY_OF_MONTH) + "日";
                } catch (ParseException e) {
                    str_time = BaseConfig.LOCATION_TIME;
                }

                tv_ShowScanTime.setText(str_time);
                tv_ShowScanLocation.setText(BaseConfig.LOCATION_ADDRESS);
                tv_ScanCount.setText(scanCount + "次");
            }
        }
    }

    /**
     *   显示从服务器获取的查询数据，并保存扫描次数
     */
    private void showScanResultFormServer(String times, String address, String checkDate){

        SharedPreferences sp = getSharedPreferences(KEY_FOR_SCAN_SP, MODE_PRIVATE);
        add1 = sp.getString("1", "");
        add2 = sp.getString("2", "<无查询记录>");
        String s = times.trim();
        // times is trimmed, then parsed; text that is not a number makes parseInt throw
        // NumberFormatException, which this method does not catch.
        int serverCount = Integer.parseInt(s);

        Log.e(TAG, "showScanResultFormServer times = " + serverCount);
        // A count above 1 always means the copy panel. A count of 1 or less shows the original
        // panel only when iResult is 2. For example, "1" with iResult 2 shows the original panel
        // with "1次", "1" with iResult 0 shows the copy panel with 1, and "3" shows the copy panel
        // with 3.
        if(serverCount > 1){
            ll_Source.setVisibility(View.GONE);
            ll_Copy.setVisibility(View.VISIBLE);
            tv_CopyScanTime.setText("" + serverCount);
        }else {
            if(iResult != 2) {
                ll_Source.setVisibility(View.GONE);
                ll_Copy.setVisibility(View.VISIBLE);
                tv_CopyScanTime.setText("" + serverCount);
            }else {

                ll_Source.setVisibility(View.VISIBLE);
                ll_Copy.setVisibility(View.GONE);
                // A time in yyyy-MM-dd HH:mm:ss form is reduced to year年month月day日, with 1 added
                // to MONTH because Calendar months start at 0; text that fails to parse is shown
                // unchanged.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String str_time;
                try {
                    Date date = df.parse(BaseConfig.LOCATION_TIME);
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
                    str_time = cal.get(Calendar.YEAR) + "年" + (cal.get(Calendar.MONTH) + 1) + "月" + cal.get(Calendar.DAY_OF_MONTH) + "日";
                } catch (ParseException e) {
                    str_time = BaseConfig.LOCATION_TIME;
                }

                tv_ShowScanTime.setText(str_time);
                tv_ShowScanLocation.setText(BaseConfig.LOCATION_ADDRESS);
                // The original panel shows the trimmed server text s, while the copy panel shows
                // the parsed number.
                tv_ScanCount.setText(s + "次");
            }
        }

        // add1 and add2 are written back exactly as read, and scanCount is overwritten with the
        // server's count rather than incremented; commit writes synchronously on the calling
        // thread.
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("1", add1);
        editor.putString("2", add2);
        editor.putInt("scanCount", serverCount);
        editor.commit();
    }

    /**
     * 保存嵌入水印的图片并上传到OSS
     */
    private void saveBitmapAndSenOntoOSS(){
        // Runs only with the network flag set and a live shared bitmap. The task saves the bitmap
        // under the oss folder, embeds a watermark through the callback, and reports the saved
        // path to onSendOntoOSS.
        if(BaseConfig.HAS_CONNECT_TO_NET && SettingConfig.FINAL_BITMAP != null && !SettingConfig.FINAL_BITMAP.isRecycled()){
            AsyncTask task = GlobalTools.saveImageAndEmbedWatermark(this, SettingConfig.FINAL_BITMAP, "/sdcard/qr_collect/oss",
                    SettingConfig.GUID,
                    SettingConfig.PHONE_NUMBER,
                    SettingConfig.WATERMARK_PASSWORD,
                    SettingConfig.WATER_MARK_INFOS,
                    new GlobalTools.OnSaveImageCallback() {
                        @Override
                        public int onEmbedWatermark(String srcFilePath, String desFilePath, int errCount, String GUID, String PHONE_NUMBER) {
                            // The embed uses the destination path's length, a fixed key string and
                            // the phone number; GUID and errCount are not used.
                            return WeakWatermark2.addJpgWatermark(srcFilePath, desFilePath, desFilePath.length(), "<WATERMARK_KEY>", PHONE_NUMBER);
                        }

                        @Override
                        public void onSendOntoOSS(boolean isOK, String savePath) {
                            // The shared bitmap is recycled and then nulled whatever the outcome,
                            // so later readers see null instead of a recycled bitmap; the upload
                            // happens only when isOK is true.
                            if (SettingConfig.FINAL_BITMAP != null && !SettingConfig.FINAL_BITMAP.isRecycled()) {
                                SettingConfig.FINAL_BITMAP.recycle();
                            }

                            SettingConfig.FINAL_BITMAP = null;
                            if(isOK){
                                Log.e("ActivityDynamicParse", "获取一级水印图片成功");
                                OSSOperationUtils.upLoadOldPhotoOntoOSS(ScanLuBangForGuoTaiActivity.this, savePath, 265);
                            }
                            else{
                                Log.e("ActivityDynamicParse", "---获取一级水印图片失败!---");
                            }
                        }
                    });
            // A SoftReference does not keep the task strongly reachable, so the collector may
            // clear it under memory pressure.
            taskSoftReference = new SoftReference<AsyncTask>(task);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys, HOME and key code 27 return true, so the default handling never runs for
        // them. BACK navigates away and then breaks out, which still passes the event to super.
        switch (keyCode){
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                return true;
            case KeyEvent.KEYCODE_HOME:
                return true;
            case KeyEvent.KEYCODE_BACK:
                gotoActivityMain();
                break;
            case 27:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     *   返回到主扫描页面
     */
    private void gotoActivityMain(){
        // The backtime extra carries the moment of leaving, and finish removes this screen from
        // the back stack so returning lands on a fresh capture screen.
        Intent intent = new Intent(this, CaptureActivityForAntiFake.class);
        intent.putExtra("backtime", System.currentTimeMillis());
        startActivity(intent);
        // The transition override is placed right after startActivity so it applies to this
        // switch.
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
        finish();
    }


    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.ll_SP_Back){
            gotoActivityMain();
        }else if(view.getId() == R.id.btn_SaveErrorQR_CopyToSource){
            // The shared bitmap is written on the main thread to a folder named for the direction
            // of the mislabel, and the file is stamped with the current millis before returning to
            // scanning.
            GlobalTools.buildTempImageFileFormBitmapInMainThread(SettingConfig.FINAL_BITMAP, "/sdcard/qr_collect/copy_source", System.currentTimeMillis());
            gotoActivityMain();
        }else if(view.getId() == R.id.btn_SaveErrorQR_SourceToCopy){
            GlobalTools.buildTempImageFileFormBitmapInMainThread(SettingConfig.FINAL_BITMAP, "/sdcard/qr_collect/source_copy", System.currentTimeMillis());
            gotoActivityMain();
        }
    }
}
