/*
 * Shows the outcome of an anti-counterfeit QR scan, choosing between a source-result panel and a
 * copy-result panel from the integer iResult in the launching Intent. onCreate only binds views
 * and listeners through initViews. Every resume rereads the Intent extras, fills the result text,
 * picks the panel and posts a delayed handler message that applies the custom typeface to that
 * panel. Download links check connectivity, fetch a PDF named by the lubangWatermark extra and
 * hand its path to the PDF viewer activity, while the back row, back key and scan link all return
 * to the capture activity and finish this one. Several paths read or release the shared static
 * bitmap held in SettingConfig.
 */
package com.ralrotia.zxing;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brisaria.libraryqr.R;
import com.brisaria.qr.okhttp.tools.app.QRCodeTools;
import com.brisaria.qr.utils.BaseActivity;
import com.brisaria.qr.utils.GlobalQRTools;
import com.brisaria.qr.utils.SettingConfig;
import com.brisaria.utils.BaseConfig;
import com.brisaria.utils.GlobalTools;
import com.brisaria.utils.NetworkAvailable;
import com.melvavio.libraryoss.utils.OSSOperationUtils;
import com.melvavio.log.ALog;
import com.torvolio.watermark.DecodeEntry;
import com.torvolio.watermark.WeakWatermark2;

import java.io.File;
import java.lang.ref.SoftReference;

/**
 * 扫码结果有3种可能：源文件、拷文件、拷贝连拷文件
 */
public class ScanCopyResultActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "ScanCopyResultActivity";

    private static final String TEST_PDF_PATH = "/sdcard/final3.pdf";
    private static final String SAMPLE_FILE = "2.pdf";
    private static final String TEST_PDF_ID = "44115";

    /**
     * The initial value lasts only until the first onResume, which replaces it with the trimmed
     * lubangWatermark extra; downloadPdf sends whatever this holds as the name of the file to
     * fetch.
     */
    private String pdfFileSimplename = "12345678901234567890.pdf";
    private String pdfName = "2.pdf";
    private Integer pageNumber = 1;
    /**
     * Reset to false on every resume, and set to true only after a downloaded PDF is found
     * non-empty and handed to the viewer.
     */
    private boolean isShowPdf = false;
    /**
     * Result code read from the Intent, defaulting to 0. The values 3, 4 and -2 select the copy
     * panel and 2 selects the source panel; any other value changes neither panel's visibility.
     */
    private int iResult=0;
    /**
     * Never null after onResume: a missing extra becomes an empty string and is then trimmed, so
     * the result line shows the label with nothing after it rather than the text null.
     */
    private String decodeResult;
    private String lubangWatermark;

    private LinearLayout ll_SCR_Back;   //返回按钮
    //--扩展2个按钮：源文件替换拷文件，拷文件替换源文件
    private ScrollView ll_Source;
    private ScrollView ll_Copy;
    private Button btn_SaveErrorQR_CopyToSource;//保存二维码(拷文件 替换 源文件)
    private Button btn_SaveErrorQR_SourceToCopy;     //保存二维码(源文件 替换 拷文件)

    //2 源文件提示文字
    private TextView tv_Source_WMResult;  // 文字：二维码内容：(二维码内容)
    private TextView tv_Source_Tip1;  //   "二维码防伪扫描结果为真"
    private TextView tv_Source_Tip2;  //    "请仔细核对下面的水印PDF单号"
    private TextView tv_Source_Tip3;  //    水印PDF单号
    private TextView tv_Source_Tip4;  //    "如果市面上反馈该批次商品假，请拨打“12315”"
    private TextView tv_LinkToDownloadPdfSrc;    //  直接显示   点击 下载并显示PDF文件

    //4 拷文件提示文字
    private TextView tv_Copy_WMResult;  //拷贝文件二维码内容
    private TextView tv_Copy_Tip1;  //   "二维码防伪扫描结果为假"
    private TextView tv_Copy_Tip2;    //   "商品可能是盗版的,请注意核对"
    private TextView tv_Copy_Tip3;  //    "（左侧为窜货二维码, 右侧为源片QR信息）"
    private TextView tv_Copy_Tip4;  //    "该二维码中的唯一编码是"
    private TextView tv_Copy_Tip5;  //    唯一编码
    private TextView tv_Copy_Tip6;  //    "即使你扫描该二维码时打开了PDF"
    private TextView tv_Copy_Tip7;  //    "但你所查看到的信息也是来自备份的PDF"
    private TextView tv_Copy_Tip8;  //    "所以任何PDF的信息都有可能是假的"
    private TextView tv_Copy_Tip9;  //    "如果市面上反馈该批次商品假，请拨打“12315”"

    private TextView tv_LinkToMainAtyCopy;  //直接显示,点击 扫一扫二维码
    private TextView tv_LinkToDownloadPdfCopy;    //   直接显示,点击 下载并显示PDF文件

    /**
     * Only a soft reference is kept, so the upload task started by saveBitmapAndSenOntoOSS can
     * still be reclaimed by the garbage collector once nothing else holds it.
     */
    private SoftReference<AsyncTask> taskSoftReference;
    //显示扫码结果的时间差
    private static long createTime;
    private static long destroyTime;
    private PopupWindowForLongPressTips popShowTips;
    private PopupWindowForWatermarkInfo popShowWatermarkInfo;

    /**
     * Message codes for mainHandler. handleMessage has branches only for 3, 4 and 5; a message
     * with any other code is received and ignored.
     */
    private static final int MSG_SHOW_POP_FOR_LONGPRESS_TIPS = 1;
    private static final int MSG_DISMISS_POP_FOR_LONGPRESS_TIPS = 2;
    private static final int MSG_SET_SRC_TYPEFACE = 3;
    private static final int MSG_SET_COPY_TYPEFACE = 4;
    private static final int MSG_AUTO_BACK_TEST = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ALog.save(TAG +" onCreate start");
        Window window = getWindow();
        // requestWindowFeature has to run before setContentView, because Android throws once
        // content has been added, so the title removal comes before layout inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);        //屏幕保持常亮
        setContentView(R.layout.activity_scan_result);

        // Only view lookup and listeners happen here. Result text and panel choice wait for
        // onResume, which reads the Intent every time the activity returns to the foreground.
        initViews();
        createTime = System.currentTimeMillis();
        ALog.save(TAG +" onCreate end");
    }

    /**
     * Looks up every view in activity_scan_result and registers this activity as click listener
     * for the three links, both save buttons and the back row; onClick later dispatches on exactly
     * these view ids. It also underlines the links and starts with both save buttons hidden.
     */
    private void initViews() {
        ll_SCR_Back = findViewById(R.id.ll_SP_Back);

        //2 源片提示文字
        tv_Source_WMResult = findViewById(R.id.tv_Source_WMResult);

        tv_Source_Tip1 = findViewById(R.id.tv_Source_Tip1);
        tv_Source_Tip2 = findViewById(R.id.tv_Source_Tip2);
        tv_Source_Tip3 = findViewById(R.id.tv_Source_Tip3);
        tv_Source_Tip4 = findViewById(R.id.tv_Source_Tip4);

        //4 拷文件提示文字
        tv_Copy_WMResult = findViewById(R.id.tv_Copy_WMResult);

        tv_Copy_Tip1 = findViewById(R.id.tv_Copy_Tip1);
        tv_Copy_Tip2 = findViewById(R.id.tv_Copy_Tip2);
        tv_Copy_Tip3 = findViewById(R.id.tv_Copy_Tip3);
        tv_Copy_Tip4 = findViewById(R.id.tv_Copy_Tip4);
        tv_Copy_Tip5 = findViewById(R.id.tv_Copy_Tip5);
        tv_Copy_Tip6 = findViewById(R.id.tv_Copy_Tip6);
        tv_Copy_Tip7 = findViewById(R.id.tv_Copy_Tip7);
        tv_Copy_Tip8 = findViewById(R.id.tv_Copy_Tip8);
        tv_Copy_Tip9 = findViewById(R.id.tv_Copy_Tip9);

        //二选一
        tv_LinkToDownloadPdfSrc = findViewById(R.id.tv_LinkToDownloadPdfSrc);
        tv_LinkToMainAtyCopy = findViewById(R.id.tv_LinkToMainAtyCopy);
        tv_LinkToDownloadPdfCopy = findViewById(R.id.tv_LinkToDownloadPdfCopy);

        tv_LinkToDownloadPdfSrc.setOnClickListener(this);
        tv_LinkToMainAtyCopy.setOnClickListener(this);
        tv_LinkToDownloadPdfCopy.setOnClickListener(this);

        //新二维码和源二维码  切换布局
        ll_Source = findViewById(R.id.ll_Source);
        ll_Copy = findViewById(R.id.ll_Copy);

        //保存错误二维码
        btn_SaveErrorQR_CopyToSource = findViewById(R.id.btn_SaveErrorQR_CopyToSource);
        btn_SaveErrorQR_SourceToCopy = findViewById(R.id.btn_SaveErrorQR_SourceToCopy);
        btn_SaveErrorQR_CopyToSource.setOnClickListener(this);
        btn_SaveErrorQR_SourceToCopy.setOnClickListener(this);

        //源片  下划线显示
        tv_LinkToDownloadPdfSrc.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_LinkToDownloadPdfSrc.getPaint().setAntiAlias(true);


        //拷文件  下划线显示
        tv_LinkToMainAtyCopy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_LinkToMainAtyCopy.getPaint().setAntiAlias(true);

        tv_LinkToDownloadPdfCopy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_LinkToDownloadPdfCopy.getPaint().setAntiAlias(true);

        //查看的返回按钮
        ll_SCR_Back.setOnClickListener(this);

        // Both result lines start visible; which one the user actually sees depends on which
        // ScrollView onResume leaves visible.
        tv_Source_WMResult.setVisibility(View.VISIBLE);
        tv_Copy_WMResult.setVisibility(View.VISIBLE);

        //保存错误二维码按钮不显示
        btn_SaveErrorQR_CopyToSource.setVisibility(View.GONE);
        btn_SaveErrorQR_SourceToCopy.setVisibility(View.GONE);

    }

    /**
     * Applies the shared custom typeface from GlobalQRTools to every text view in the source
     * panel. It runs only from mainHandler on MSG_SET_SRC_TYPEFACE.
     */
    private void setSrcTextFonts(){
        //source
        Typeface myTypeface = GlobalQRTools.getMyTypeface();
        tv_LinkToDownloadPdfSrc.setTypeface(myTypeface);
        tv_Source_WMResult.setTypeface(myTypeface);

        tv_Source_Tip1.setTypeface(myTypeface);
        tv_Source_Tip2.setTypeface(myTypeface);
        tv_Source_Tip3.setTypeface(myTypeface);
        tv_Source_Tip4.setTypeface(myTypeface);
    }
    /**
     * Same as setSrcTextFonts but for the copy panel, including both of its links. It runs only
     * from mainHandler on MSG_SET_COPY_TYPEFACE.
     */
    private void setCopyTextFonts(){
        //copy
        Typeface myTypeface = GlobalQRTools.getMyTypeface();
        tv_LinkToMainAtyCopy.setTypeface(myTypeface);
        tv_LinkToDownloadPdfCopy.setTypeface(myTypeface);
        tv_Copy_WMResult.setTypeface(myTypeface);

        tv_Copy_Tip1.setTypeface(myTypeface);
        tv_Copy_Tip2.setTypeface(myTypeface);
        tv_Copy_Tip3.setTypeface(myTypeface);
        tv_Copy_Tip4.setTypeface(myTypeface);
        tv_Copy_Tip5.setTypeface(myTypeface);
        tv_Copy_Tip6.setTypeface(myTypeface);
        tv_Copy_Tip7.setTypeface(myTypeface);
        tv_Copy_Tip8.setTypeface(myTypeface);
        tv_Copy_Tip9.setTypeface(myTypeface);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyTime = System.currentTimeMillis();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ALog.save(TAG +" onResume start");

        // Reset first, so a resumed screen does not keep reporting a PDF shown during an earlier
        // visit.
        isShowPdf = false;

        Intent i = getIntent();
        // Extras are read on every resume, not once in onCreate, so the displayed text always
        // reflects the current Intent.
        iResult = i.getIntExtra("iResult", 0);
        decodeResult = i.getStringExtra("decodeResult");
        lubangWatermark = i.getStringExtra("lubangWatermark");
        if (decodeResult == null) {
            decodeResult = "";
        }
        decodeResult = decodeResult.trim();
        if (lubangWatermark == null) {
            lubangWatermark = "";
        }
        lubangWatermark = lubangWatermark.trim();
        // The download name is the trimmed watermark extra. An absent extra therefore leaves it
        // empty rather than keeping the field's initial value.
        pdfFileSimplename = lubangWatermark;
        ALog.save(TAG +" onResume iResult = "+iResult);
        ALog.save(TAG +" onResume decodeResult = "+decodeResult);
        ALog.save("qr_java", "pdfFileSimplename = " + pdfFileSimplename);

        // With IS_EXTRACT_LUBANG set, each panel is cut down to a short form. The source panel
        // keeps only Tip1 and its result line. The copy panel shows 认证失败 in Tip1, and all other
        // copy tips and both links are hidden. Both result lines show
        // DecodeEntry.getLubangSrcResult() instead of the decoded QR text, so only the back row or
        // back key leaves the screen.
        if(SettingConfig.IS_EXTRACT_LUBANG){
            tv_Source_Tip2.setVisibility(View.GONE);
            tv_Source_Tip3.setVisibility(View.GONE);
            tv_Source_Tip4.setVisibility(View.GONE);
            tv_LinkToDownloadPdfSrc.setVisibility(View.GONE);

            tv_Copy_Tip1.setText("认证失败");
            tv_Copy_Tip2.setVisibility(View.GONE);
            tv_Copy_Tip3.setVisibility(View.GONE);
            tv_Copy_Tip4.setVisibility(View.GONE);
            tv_Copy_Tip5.setVisibility(View.GONE);
            tv_Copy_Tip6.setVisibility(View.GONE);
            tv_Copy_Tip7.setVisibility(View.GONE);
            tv_Copy_Tip8.setVisibility(View.GONE);
            tv_Copy_Tip9.setVisibility(View.GONE);
            tv_LinkToMainAtyCopy.setVisibility(View.GONE);
            tv_LinkToDownloadPdfCopy.setVisibility(View.GONE);

            //显示卢邦水印的源片单号
            tv_Copy_WMResult.setText("水印信息："+ DecodeEntry.getLubangSrcResult());
            tv_Source_WMResult.setText("水印信息："+ DecodeEntry.getLubangSrcResult());
        } else {
            // Without that setting, both result lines show the same trimmed decodeResult after the
            // label.
            tv_Copy_WMResult.setText("二维码内容：" + decodeResult);
            tv_Source_WMResult.setText("二维码内容：" + decodeResult);
        }
        // Example: iResult 3 hides ll_Source, shows ll_Copy and schedules MSG_SET_COPY_TYPEFACE.
        // iResult 0, the value when the extra is missing, matches neither branch, so both
        // ScrollViews keep their layout visibility and no font message is sent.
        if (iResult == 4 || iResult == 3 || iResult == -2) {

            //显示复制文件的扫码结果
            ll_Source.setVisibility(View.GONE);
            ll_Copy.setVisibility(View.VISIBLE);
            // The font is applied 200 ms later through mainHandler instead of inline, so onResume
            // returns before the typeface is fetched and set. Each resume posts another such
            // message.
            mainHandler.sendEmptyMessageDelayed(MSG_SET_COPY_TYPEFACE, 200);

        } else if (iResult == 2) {

            //显示源片的扫码结果
            ll_Source.setVisibility(View.VISIBLE);
            ll_Copy.setVisibility(View.GONE);
            mainHandler.sendEmptyMessageDelayed(MSG_SET_SRC_TYPEFACE, 200);
        }
        ALog.save(TAG +" onResume end");
    }

    /**
     * Returns early unless the device has a network and the shared FINAL_BITMAP exists and is not
     * recycled. It then hands the bitmap, the /sdcard/qr_collect/oss folder and the SettingConfig
     * identity values to GlobalTools.saveImageAndEmbedWatermark, which calls back onEmbedWatermark
     * and later onSendOntoOSS.
     */
    private void saveBitmapAndSenOntoOSS() {

        //发送图片限制3： 手机可以正常上网
        BaseConfig.HAS_CONNECT_TO_NET = NetworkAvailable.isNetworkAvailable(ScanCopyResultActivity.this);
        if (BaseConfig.HAS_CONNECT_TO_NET == false) {
            return;
        }

        //发送图片限制4：FINAL_BITMAP不是空
        if (SettingConfig.FINAL_BITMAP == null || SettingConfig.FINAL_BITMAP.isRecycled()) {
            return;
        }

        //获取一级水印包图片
        AsyncTask task = GlobalTools.saveImageAndEmbedWatermark(ScanCopyResultActivity.this,
                SettingConfig.FINAL_BITMAP, "/sdcard/qr_collect/oss", SettingConfig.GUID, SettingConfig.PHONE_NUMBER,
                SettingConfig.WATERMARK_PASSWORD, SettingConfig.WATER_MARK_INFOS, new GlobalTools.OnSaveImageCallback() {
                    @Override
                    public int onEmbedWatermark(String srcPath, String destPath, int quality, String cryptoSize, String machineName) {
                        return WeakWatermark2.addJpgWatermark(srcPath, destPath, destPath.length(),
                                "CRYPTO_PASSWORD_PLACEHOLDER", machineName);
                    }

                    @Override
                    public void onSendOntoOSS(boolean isSuccess, String oldFilePath) {
                        //最后释放总位图
                        if (SettingConfig.FINAL_BITMAP != null && !SettingConfig.FINAL_BITMAP.isRecycled()) {
                            SettingConfig.FINAL_BITMAP.recycle();
                        }
                        SettingConfig.FINAL_BITMAP = null;
                        if (isSuccess) {
                            ALog.save("ActivityDynamicParse", "获取一级水印图片成功");
                            OSSOperationUtils.upLoadOldPhotoOntoOSS(ScanCopyResultActivity.this, oldFilePath, 265);

                        } else {
                            ALog.save("ActivityDynamicParse", "---获取一级水印图片失败!---");
                        }
                    }
                });
        //防止内存泄露
        taskSoftReference = new SoftReference<>(task);
    }

    /**
     * Without a network it shows a warning dialog that cannot be cancelled and whose only button
     * returns to the scanner. Otherwise it asks QRCodeTools to fetch the PDF named by
     * pdfFileSimplename and reacts in the callbacks. Both download links route here, so the source
     * and copy panels fetch the same file.
     */
    private void downloadPdf(){

        //下载PDF需要手机可以正常上网
        BaseConfig.HAS_CONNECT_TO_NET = NetworkAvailable.isNetworkAvailable(ScanCopyResultActivity.this);
        if (BaseConfig.HAS_CONNECT_TO_NET == false) {
            new AlertDialog.Builder(ScanCopyResultActivity.this,
                    android.R.style.Theme_Material_Light_Dialog).setCancelable(false)
                    .setTitle("警告")
                    .setMessage("手机未连接到任何网络")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            gotoActivityMain();
                        }
                    })
                    .show();
            return;
        }

        ALog.save("adsfasdfasdfasdfasdfsdf", "pdfFileSimplename = "+pdfFileSimplename);
        QRCodeTools.downloadPdfFromServer(ScanCopyResultActivity.this, null , pdfFileSimplename, new QRCodeTools.OnDownloadFileCallback() {
            @Override
            public void onSucess(String filePath) {
                // A reported success still needs a file that exists and is longer than zero bytes.
                // A missing or empty file is treated as a failure: a dialog appears and the user
                // stays on this screen.
                File file = new File(filePath);
                if(file.exists() && file.length() > 0){
                    ALog.save("adsfasdfasdfasdfasdfsdf", "downloadSingleFile onSucess filePath = " + filePath);
                    // gotoShowPDFInWebviewAty calls finish, but finish only schedules destruction,
                    // so the flag assignment after it still runs.
                    gotoShowPDFInWebviewAty(filePath);
                    isShowPdf = true;
                } else {
                    isShowPdf = false;
                    new AlertDialog.Builder(ScanCopyResultActivity.this,
                            android.R.style.Theme_Material_Light_Dialog).setCancelable(false)
                            .setTitle("提示信息")
                            .setMessage("PDF文件下载失败")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }

            }

            @Override
            public void onFail(String errorReason) {
                // The failure reason from QRCodeTools is shown as the dialog message as received.
                // Dismissing it leaves the user here, so the link can be tapped again.
                new AlertDialog.Builder(ScanCopyResultActivity.this,
                        android.R.style.Theme_Material_Light_Dialog).setCancelable(false)
                        .setTitle("提示信息")
                        .setMessage(errorReason)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * 跳到显示PDF文件的Activity
     */
    private void gotoShowPDFInWebviewAty(String pdfFilepath) {
        // Passes the downloaded path and Integer.MAX_VALUE as iResult to the viewer and slides it
        // in from the right. It then finishes this activity, so backing out of the viewer does not
        // return here.
        Intent i = new Intent(this, ShowPdfInWebviewActivityFinal.class);
        //携带数据跳转到另一个Activity
        i.putExtra("pdfFilepath", pdfFilepath);
        i.putExtra("iResult", Integer.MAX_VALUE);
        startActivity(i);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        finish();
    }

    /**
     * 屏蔽Home、音量和相机按键，返回键回到扫码界面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // HOME, volume and camera keys are consumed by returning true. Back starts the capture
        // activity and finishes this one, then breaks out so the event still reaches the
        // superclass handler.
        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:
                return true;
            case KeyEvent.KEYCODE_BACK:
                gotoActivityMain();
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_CAMERA:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 从扫码结果返回重新扫码
     */
    private void gotoActivityMain() {
        // Starts a fresh capture activity with the current time as the backtime extra and slides
        // it in from the left; finish removes this result screen, so backing out of the scanner
        // does not return here.
        Intent i1 = new Intent(this, CaptureActivityForAntiFake.class);
        i1.putExtra("backtime", System.currentTimeMillis());
        startActivity(i1);
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
        finish();
    }



    @Override
    public void onClick(View v) {
        // Dispatches on the view ids registered in initViews; the source and copy download links
        // both end in the same downloadPdf call.
        if (v.getId() == R.id.ll_SP_Back) {
            gotoActivityMain();
        } else if (v.getId() == R.id.tv_LinkToDownloadPdfSrc) {

            downloadPdf();

        } else if (v.getId() == R.id.tv_LinkToDownloadPdfCopy) {

            downloadPdf();

        } else if (v.getId() == R.id.tv_LinkToMainAtyCopy) {
            gotoActivityMain();
        } else if (v.getId() == R.id.btn_SaveErrorQR_CopyToSource) {

            // Passes FINAL_BITMAP, the copy_source folder and the current time to the GlobalTools
            // helper, then returns to scanning. The source_copy branch below does the same into
            // its own folder.
            String tempFilePath = "/sdcard/qr_collect/copy_source";
            GlobalTools.buildTempImageFileFormBitmapInMainThread(SettingConfig.FINAL_BITMAP, tempFilePath, System.currentTimeMillis());

            gotoActivityMain();
        } else if (v.getId() == R.id.btn_SaveErrorQR_SourceToCopy) {

            String tempFilePath = "/sdcard/qr_collect/source_copy";
            GlobalTools.buildTempImageFileFormBitmapInMainThread(SettingConfig.FINAL_BITMAP, tempFilePath, System.currentTimeMillis());

            gotoActivityMain();
        }
    }

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates the
     * activity, which is the main thread, so the font setters called from here may touch views
     * directly.
     */
    private Handler mainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A code matching none of these branches is dropped without any effect.
            if (msg.what == MSG_SET_SRC_TYPEFACE) {
                ALog.save(TAG, "MSG_SET_SRC_TYPEFACE 1");
                setSrcTextFonts();
                ALog.save(TAG, "MSG_SET_SRC_TYPEFACE 2");
            } else if (msg.what == MSG_SET_COPY_TYPEFACE) {
                ALog.save(TAG, "MSG_SET_COPY_TYPEFACE 1");
                setCopyTextFonts();
                ALog.save(TAG, "MSG_SET_COPY_TYPEFACE 2");
            } else if (msg.what == MSG_AUTO_BACK_TEST) {
                gotoActivityMain();
            }
        }
    };
}
