/*
 * Runs the camera scan screen for watermarked QR codes and turns decoder results into on-screen
 * tips, debug images and a switch to a result activity. Decoder and camera callbacks registered in
 * onResume and startCamera post their data as Messages to antiFakeHandler, which updates the views
 * on the main thread. State is shared through static fields of SettingConfig and DecodeEntry,
 * which both this activity and the decoder read and write. The call order matters: onCreate binds
 * views in inits, onResume registers callbacks before startCamera, initCamera runs once a surface
 * exists, and onPause quits the decode handler before it closes the camera.
 */
package com.ralrotia.zxing;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.Result;
import com.google.wzxing.camera.CameraConfigurationManager;
import com.google.wzxing.camera.CameraManager;
import com.google.wzxing.camera.OpenCameraInterface;
import com.google.zxing.client.result.ResultParser;
import com.google.wzxing.common.BitmapUtils;
import com.google.wzxing.decode.BitmapDecoder;
import com.google.wzxing.decode.CaptureActivityHandler;
import com.google.wzxing.view.ViewfinderView;
import com.google.wzxing.view.ViewfinderViewForAntiFake;
import com.brisaria.libraryqr.R;
import com.brisaria.qr.fos.FileOperateUtil;
import com.brisaria.qr.okhttp.tools.app.QRCodeTools;
import com.brisaria.qr.utils.GlobalQRTools;
import com.brisaria.qr.utils.SettingConfig;
import com.brisaria.service.MySendEmailServer;
import com.brisaria.utils.BaseConfig;
import com.brisaria.utils.GlobalTools;
import com.brisaria.utils.NetworkAvailable;
import com.melvavio.interfaces.GetTestBGRImageDatasCallbackForQR;
import com.melvavio.interfaces.OnExtractSeconWatermarkCallback;
import com.melvavio.interfaces.OnGetEdageDetectInfosCallbackForQR;
import com.melvavio.interfaces.OnGetTestRGBImageDatasForYellowWatermark;
import com.melvavio.interfaces.OnRePreviewCameraCallback;
import com.melvavio.log.ALog;
import com.melvavio.log.SendImageOntoServer;
import com.melvavio.log.SendLogOntoServer;
import com.torvolio.watermark.DecodeEntry;
import com.torvolio.watermark.MyBarcodeFormat;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Fields such as cameraManager, hasSurface, captureActivityHandler, inactivityTimer, beepManager,
 * ambientLightManager, sensorManager and photoPath are inherited from CaptureActivity. This class
 * assigns them in inits, startCamera and initCamera, so those methods must run before the handlers
 * that use them.
 */
public class CaptureActivityForAntiFake extends CaptureActivity implements
        SurfaceHolder.Callback, View.OnClickListener {

	private static final String TAG = "CaptureActivityForAntiFake";

	/**
	 * Static, so it outlives a single activity instance. startCamera reads it from the launching
	 * intent's "OnExtractSeconWatermarkCallback" extra only while it is still null, so the first
	 * intent that supplies it fixes it for later scans.
	 */
	private static OnExtractSeconWatermarkCallback EXTRACT_SECOND_WATERMARK_CALLBACK;

	/**
	 * Set from outside this class. handleDecode calls it only when a barcode bitmap is present,
	 * and passes a watermark callback that opens the result dialog.
	 */
	public static InfosInterface INFOS_INTERFACE;// 扫描结果回调

	/**
	 * A decode result held back until captureActivityHandler exists; decodeOrStoreSavedBitmap
	 * either keeps it here or forwards it and clears it.
	 */
	private Result savedResultToShow;

	private SurfaceView surfaceView;
	private ViewfinderViewForAntiFake viewfinderView;

	private IntentSource source;
	/**
	 * Message codes for antiFakeHandler's switch. Each must stay distinct from the others and from
	 * the literal codes 16 and 17, which report the outcome of decoding a gallery photo.
	 */
	private static final int MSG_SHOW_TIPS_FOR_PIX_CAUTION = 48;
	private static final int MSG_SHOW_TEST_VALUES_six = 49;
	private static final int MSG_CREATE_ARRAY_FOR_getDatas = 50;
	private static final int MSG_CREATE_ARRAY_FOR_getDatas2 = 51;
	private static final int MSG_CREATE_ARRAY_FOR_getThreeBitmaps = 52;
	private static final int MSG_CREATE_ARRAY_FOR_getSixBitmaps = 53;
	private static final int MSG_SHOW_BITS_BITMAP = 54;
	private static final int MSG_SAVE_WHOLE_PHONE_BITMAP = 55;
	private static final int MSG_SAVE_WHOLE_PHONE_BITMAP_FOR_MAT_IN = 56;
	private static final int MSG_GET_EDAGE_DETECT_INFOS = 57;
	private static final int MSG_GET_EDAGE_DETECT_INFOS2 = 64;
	private static final int MSG_GET_WATERMARK2_BITMAP = 65;
	private static final int MSG_CLOSE_CAUTION_GUIDE = 32;
	private static final int MSG_SHOW_CAUTION_GUIDE = 33;
	private static final int MSG_SHOW_CUT_AND_BITS_BITMAP = 18;
	private static final int MSG_SHOW_TEST_DATAS = 19;
	private static final int MSG_SHOW_TEST_TIME = 20;
	private static final int MSG_SHOW_LOAD_CAFFE_PROCESS = 21;
	private static final int MSG_RESET_TEXT_FOR_TIPS = 22;
	private static final int MSG_START_SAVE_COLLECT_PICTURE = 23;
	private static final int MSG_START_SAVING_COLLECT_PICTURE = 24;
	private static final int MSG_FINISH_SAVE_COLLECT_PICTURE = 25;
	private static final int MSG_GOTO_SHOW_LUBANG_RESULT_ACTIVITY = 81;
	private static final int MSG_SHOW_TEST_IMAGE1 = 66;
	private static final int MSG_SHOW_TEST_IMAGE2 = 67;

	private RoundedCornerImageView ivShowTimeColor;
	private ImageView iv_ShowWatermark2Bitmap;
	private ImageView iv_ShowOperationInfo;

	private SeekBar pbShowTimeProgress;
	private View ivViewConvert;
	private LinearLayout llShowTestImage0, llShowTestImage1, llShowTestImage2;
	private LinearLayout ll_ShowTestImageYellow, ll_ShowTestImageBlack;
	private LinearLayout ll_ScanStatus;
	private LinearLayout ll_TestBottomPanel;
	private Bitmap bmForTestImage, bmForTestImage2;
	private Button btnControl;
	private Button btn_DoPictureCollet;
	private ImageView iv_ShowTestStatus;
	private TextView tvShowTestDatas, tvShowTestDatas0;
	private TextView tv_ShowCautionTips1, tv_ShowCautionTips2, tv_ShowBrightness, tvShowEdageDetectInofs;
	private TextView tv_ShowWMResult, tv_ShowDecodeResult;
	private TextView tv_ScanStatus;
	private TextView tv_DDDStatus;
	private TextView tv_ShowPictureNumber;
	private TextView tvSetEmail;

	private ImageView ivShowTestImage0, ivShowTestImage1, ivShowTestImage2;
	private ImageView iv_ShowTestPoint1, iv_ShowTestPoint2, iv_ShowTestPoint3;
	private ImageView iv_ShowTestPoint4, iv_ShowTestPoint5, iv_ShowTestPoint6;

	private TextView tv_ShowTestText1, tv_ShowTestText2, tv_ShowTestText3;
	private TextView tv_ShowTestText4, tv_ShowTestText5, tv_ShowTestText6;

	private ScrollView svShoTestDtas;
	private FrameLayout fl_ShowCautionGuide;
	private TextView tv_ShowTestTitleYellow, tv_ShowTestTitleBlack;
	/**
	 * Field-held copies of pixel arrays received in Bundles; the bitmaps built in antiFakeHandler
	 * read from these copies.
	 */
	private int[] getDatas, getDatas2;
	private int[] getSixDatas1, getSixDatas2, getSixDatas3, getSixDatas4,
			getSixDatas5, getSixDatas6;

	/**
	 * Latest ambient light reading, written by ligntSensorListener on every sensor event.
	 */
	private float lightValue;

	/**
	 * Time of the first back press in the double-press exit check; 0 means no press is pending.
	 * onResume sets both startM and endM to 0.
	 */
	private long startM = 0;
	private long endM = System.currentTimeMillis();
	/**
	 * Polled by the MSG_SHOW_LOAD_CAFFE_PROCESS case, which re-posts itself while this is false.
	 */
	private boolean hasFinishLoadCaffeModel = false;

	/**
	 * Created anew in each onResume; MSG_SHOW_TEST_DATAS shows its toString and onPause copies
	 * that text into DecodeEntry.SB_STRING.
	 */
	private ArrayList<String> listTestDatas;
	/**
	 * Progress value pushed into pbShowTimeProgress by MSG_SHOW_TEST_TIME; reset to 0 in onResume
	 * and after a result dialog closes.
	 */
	private int nTime;
	/**
	 * Number of frames shown while collection is running. It is cleared when
	 * doPictureCollectForCaffe starts a new content group.
	 */
	private int nPicture = 0;
	/**
	 * Toggled by the collect button. While true, each frame bitmap built in the handler is saved
	 * through doPictureCollectForCaffe and counted in nPicture.
	 */
	private boolean isStartCollectPicture = false;

	/**
	 * Created during field initialisation, which runs on the main thread, so every case below
	 * touches views on that thread. Callbacks that may arrive elsewhere only fill a Message or
	 * Bundle and send it here.
	 */
	private Handler antiFakeHandler = new Handler() {

		public void handleMessage(Message msg) {
			Bundle bundle;
			String watermarkContent;
			int NN, iResult, pointsSize, yellowNumber;
			switch (msg.what) {

			// Sent by onSaveColletPitureCallback.onEndInThread after a collected picture is
			// written. The status icon switches back from the MSG_START_SAVE_COLLECT_PICTURE
			// state, then the file is sent on only when SettingConfig.IS_SEND_IMAGE_ONTO_SERVER is
			// set.
			case MSG_FINISH_SAVE_COLLECT_PICTURE:
				ALog.save(TAG, "MSG_FINISH_SAVE_COLLECT_PICTURE start");
				iv_ShowTestStatus.setImageResource(R.drawable.switch_click);
				bundle = msg.getData();
				String filename = bundle.getString("filename");
				String filepath = bundle.getString("filepath");
				if (SettingConfig.IS_SEND_IMAGE_ONTO_SERVER) {
					sendImageOntoServer(filename, filepath);
				}
				ALog.save(TAG, "MSG_FINISH_SAVE_COLLECT_PICTURE end");
				break;

			case MSG_RESET_TEXT_FOR_TIPS:
				resetTipText();
				break;
			// Posted with a 5000 ms delay by gotoShowLuBangForGuoTaiAty. The three Bundle values
			// are passed on unchanged as extras, and this activity finishes so back navigation
			// skips the scan screen.
			case MSG_GOTO_SHOW_LUBANG_RESULT_ACTIVITY:
				bundle = msg.getData();
				int iR = bundle.getInt("iResult");
				watermarkContent = bundle.getString("decodeResult");
				String lubangWatermark = bundle.getString("lubangWatermark");

				Intent intent = new Intent(CaptureActivityForAntiFake.this,
						ScanLuBangForGuoTaiActivity.class);
				intent.putExtra("iResult", iR);
				intent.putExtra("decodeResult", watermarkContent);
				intent.putExtra("lubangWatermark", lubangWatermark);
				CaptureActivityForAntiFake.this.startActivity(intent);
				CaptureActivityForAntiFake.this.overridePendingTransition(
						R.anim.in_from_right, R.anim.out_to_left);
				CaptureActivityForAntiFake.this.finish();
				break;
			// Shows whatever SettingConfig.BM_FOR_SECOND_EXTRACT holds when the message is
			// handled, not a bitmap carried in the message.
			case MSG_GET_WATERMARK2_BITMAP:
				iv_ShowWatermark2Bitmap
						.setImageBitmap(SettingConfig.BM_FOR_SECOND_EXTRACT);
				break;
			case MSG_CLOSE_CAUTION_GUIDE:
				fl_ShowCautionGuide.setVisibility(View.GONE);
				break;
			case MSG_SHOW_CAUTION_GUIDE:
				showCautionGuide();
				break;
			// infos2 writes SettingConfig.value0, value1 and newModuleSize3 before sending this
			// code, so the values read here are at least that fresh.
			case MSG_GET_EDAGE_DETECT_INFOS2:
				tvShowEdageDetectInofs.setVisibility(View.VISIBLE);
				int returnvalue0 = SettingConfig.value0;
				int returnvalue1 = SettingConfig.value1;
				int newModuleSize3 = SettingConfig.newModuleSize3;
				tvShowEdageDetectInofs.setText("returnvalue0：" + returnvalue0
						+ "\nreturnvalue1：" + returnvalue1 + "\nnewModuleSize3："
						+ newModuleSize3);
				break;
			// Same text layout as initEdageDetect1. DecimalFormat "#.##" keeps at most two
			// decimals and drops trailing zeros, so 0.850 prints as 0.85 and 2.0 as 2.
			case MSG_GET_EDAGE_DETECT_INFOS:
				DecimalFormat df = new DecimalFormat("#.##");
				String value0 = df.format(SettingConfig.value0);
				String value1 = df.format(SettingConfig.value1);
				String edage_top = df.format(SettingConfig.edageTop);
				String edage_bottom = df.format(SettingConfig.edageBottom);
				String rateWH = df.format(SettingConfig.rateWH);
				tvShowEdageDetectInofs.setText("宽度：" + value0 + "\n高度：" + value1
						+ "\n上限：" + edage_top + "\n下限：" + edage_bottom + "\n宽高比："
						+ rateWH + "\n");
				break;
			// Sent from onStartInThread when a collected picture starts saving;
			// MSG_FINISH_SAVE_COLLECT_PICTURE switches the icon back.
			case MSG_START_SAVE_COLLECT_PICTURE:
				iv_ShowTestStatus.setImageResource(R.drawable.switch_normal);
				break;
			// The eight counts come from onGetCountYellowAndCountBlackValuesCallback, which sends
			// them only in picture-collect mode. ty and tb head the yellow and black rows, cy1 to
			// cy3 and cb1 to cb3 fill the six text slots.
			case MSG_SHOW_TEST_VALUES_six: {
				bundle = msg.getData();
				LinearLayout blackLayout = ll_ShowTestImageBlack;
				blackLayout.setVisibility(View.VISIBLE);
				int ty = bundle.getInt("ty");
				int tb = bundle.getInt("tb");
				int cy1 = bundle.getInt("cy1");
				int cy2 = bundle.getInt("cy2");
				int cy3 = bundle.getInt("cy3");
				int cb1 = bundle.getInt("cb1");
				int cb2 = bundle.getInt("cb2");
				int cb3 = bundle.getInt("cb3");

				ALog.save(TAG, "JAVA: asdfasdfasdfasfasdfsdfsd y1 = " + cy1
						+ " y2 = " + cy2 + " y3 = " + cy3);

				tv_ShowTestTitleYellow.setText("Yellow: " + ty);
				tv_ShowTestTitleBlack.setText("Black: " + tb);

				tv_ShowTestText1.setText(cy1 + "");
				tv_ShowTestText2.setText(cy2 + "");
				tv_ShowTestText3.setText(cy3 + "");
				tv_ShowTestText4.setText(cb1 + "");
				tv_ShowTestText5.setText(cb2 + "");
				tv_ShowTestText6.setText(cb3 + "");
			}
				break;
			// NN is read but not shown; the text lists the yellow number, result code and points
			// size sent by onRebackBitmap.
			case MSG_SHOW_CUT_AND_BITS_BITMAP:
				NN = msg.getData().getInt("NN");
				iResult = msg.getData().getInt("iResult");
				pointsSize = msg.getData().getInt("pointsSize");
				yellowNumber = msg.getData().getInt("yellowNumber");
				tvShowTestDatas0.setText("src" + ", yN = " + yellowNumber
						+ ", iR = " + iResult + ", pS = " + pointsSize);
				break;
			case MSG_SHOW_TEST_IMAGE1:
				Log.e(TAG, "antiFakeHandler MSG_SHOW_TEST_IMAGE1");
				llShowTestImage0.setVisibility(View.VISIBLE);
				ivShowTestImage0.setVisibility(View.VISIBLE);
				ivShowTestImage0.setImageBitmap(bmForTestImage);
				break;
			case MSG_SHOW_TEST_IMAGE2:
				Log.e(TAG, "antiFakeHandler MSG_SHOW_TEST_IMAGE2");
				llShowTestImage2.setVisibility(View.VISIBLE);
				ivShowTestImage2.setVisibility(View.VISIBLE);
				ivShowTestImage2.setImageBitmap(bmForTestImage2);
				break;
			// The semi-transparent white background (alpha 50 of 255) keeps the text readable over
			// the preview, and the scroll view pages to the end so the newest entries stay
			// visible.
			case MSG_SHOW_TEST_DATAS:
				tvShowTestDatas.setBackgroundColor(Color.argb(50, 255, 255, 255));
				tvShowTestDatas.setText(listTestDatas.toString());
				svShoTestDtas.pageScroll(View.FOCUS_DOWN);
				break;
			case MSG_SHOW_TEST_TIME:
				pbShowTimeProgress.setProgress(nTime);
				break;

			// Self-repeating poll: while hasFinishLoadCaffeModel is false the case schedules
			// itself again 500 ms later, so one initial send keeps it running until the flag turns
			// true.
			case MSG_SHOW_LOAD_CAFFE_PROCESS:

				if (!hasFinishLoadCaffeModel) {
					antiFakeHandler.sendEmptyMessageDelayed(
							MSG_SHOW_LOAD_CAFFE_PROCESS, 500);
				}
				break;

			// Sent by onActivityResult when the chosen photo cannot be read or no code is found;
			// the toast says the picture could not be parsed.
			case 16:
				Toast.makeText(CaptureActivityForAntiFake.this, "解析图片失败",
						Toast.LENGTH_SHORT).show();
				break;
			// Sent by the photo decoding thread with the parsed text in msg.obj; the toast shows
			// that text after a success prefix.
			case 17:
				Toast.makeText(CaptureActivityForAntiFake.this,
						"解析成功，结果为：" + msg.obj, Toast.LENGTH_SHORT)
						.show();
				break;
			case MSG_SHOW_TIPS_FOR_PIX_CAUTION:
				showTipsForPixCaution();
				break;

			// Filled by getTestBGRIMageDatasCallback.onGetDatas2. The old FINAL_BITMAP2 is
			// recycled before the replacement is assigned, and the new bitmap is built from the
			// field copy getDatas2.
			case MSG_CREATE_ARRAY_FOR_getDatas2: {
				if (SettingConfig.FINAL_BITMAP2 != null
						&& !SettingConfig.FINAL_BITMAP2.isRecycled()) {
					SettingConfig.FINAL_BITMAP2.recycle();
				}
				Bundle datas = msg.getData();
				int[] rgbDatas2 = datas.getIntArray("rbgDatas2");
				int dataWith2 = datas.getInt("dataWith2");
				int dataHeight2 = datas.getInt("dataHeight2");

				// Creating the bitmap from getDatas2 means later reuse of the Bundle's array
				// cannot affect the pixels taken here.
				getDatas2 = new int[rgbDatas2.length];
				System.arraycopy(rgbDatas2, 0, getDatas2, 0, rgbDatas2.length);

				if (SettingConfig.FINAL_BITMAP2 != null
						&& !SettingConfig.FINAL_BITMAP2.isRecycled()) {
					SettingConfig.FINAL_BITMAP2.recycle();
				}
				// The stride equals the width, so rows are packed back to back; a 640 by 480 frame
				// needs an array of 307,200 ints.
				SettingConfig.FINAL_BITMAP2 = Bitmap.createBitmap(getDatas2, 0,
						dataWith2, dataWith2, dataHeight2,
						Config.RGB_565);

				llShowTestImage2.setVisibility(View.VISIBLE);

				ivShowTestImage2
						.setImageBitmap(SettingConfig.FINAL_BITMAP2);
			}
				break;

			// Builds SettingConfig.FINAL_BITMAP from the Bundle keys "rbgDatas", "dataWith" and
			// "dataHeight", saves it when collection is running and, in picture-collect mode,
			// shows it with a watermark summary.
			case MSG_CREATE_ARRAY_FOR_getDatas: {

				if (SettingConfig.FINAL_BITMAP != null
						&& !SettingConfig.FINAL_BITMAP.isRecycled()) {
					SettingConfig.FINAL_BITMAP.recycle();
				}

				Bundle datas = msg.getData();
				int[] rgbDatas = datas.getIntArray("rbgDatas");
				int dataWith = datas.getInt("dataWith");
				int dataHeight = datas.getInt("dataHeight");

				getDatas = new int[rgbDatas.length];
				System.arraycopy(rgbDatas, 0, getDatas, 0, rgbDatas.length);

				if (SettingConfig.FINAL_BITMAP != null
						&& !SettingConfig.FINAL_BITMAP.isRecycled()) {
					SettingConfig.FINAL_BITMAP.recycle();
				}

				// RGB_565 drops alpha and stores 2 bytes per pixel, so a 640 by 480 frame takes
				// 614,400 bytes instead of 1,228,800 with ARGB_8888.
				SettingConfig.FINAL_BITMAP = Bitmap.createBitmap(getDatas, 0,
						dataWith, dataWith, dataHeight, Config.RGB_565);
				// Saving happens before the display code and does not depend on
				// SettingConfig.IS_DO_PICTURE_COLLECT, only on the collect button state.
				if (isStartCollectPicture) {
					doPictureCollectForCaffe(SettingConfig.FINAL_BITMAP);
				}

				if (SettingConfig.IS_DO_PICTURE_COLLECT) {
					llShowTestImage1.setVisibility(View.VISIBLE);
					ivShowTestImage1.setVisibility(View.VISIBLE);
					if (!SettingConfig.FINAL_BITMAP.isRecycled()) {
						ivShowTestImage1
								.setImageBitmap(SettingConfig.FINAL_BITMAP);
					}

					if (isStartCollectPicture) {
						nPicture++;
						tv_ShowPictureNumber.setText(String.valueOf(nPicture));
					}

					StringBuilder sb = new StringBuilder();
					sb.append("包含黄色水印：");
					// getYellowResult() of 0 prints "否" (no), any other value "是" (yes); the
					// lubang lines are left empty after their labels when the getters return null.
					if (DecodeEntry.getYellowResult() == 0) {
						sb.append("否\n");
					} else {
						sb.append("是\n");
					}
					sb.append("原始鲁棒：");
					if (DecodeEntry.getLubangSrcResult() != null) {
						sb.append(DecodeEntry.getLubangSrcResult() + "\n");
					}
					sb.append("去掉最高位鲁棒：");
					if (DecodeEntry.getLubangResult() != null) {
						sb.append(DecodeEntry.getLubangResult() + "\n");
					}
					String watermark2 = sb.toString();
					tv_ShowWMResult.setText(watermark2);

					// A null result is replaced with "" in DecodeEntry itself, so the label shows
					// only its prefix instead of the text "null".
					if (DecodeEntry.DECODE_RESULT == null) {
						DecodeEntry.DECODE_RESULT = "";
					}
					tv_ShowDecodeResult.setText("二维码内容："
							+ DecodeEntry.DECODE_RESULT);
				}
			}
				break;

			// Reuses getSixDatas1 to getSixDatas3 for the three yellow point images; a later
			// six-image message overwrites these fields.
			case MSG_CREATE_ARRAY_FOR_getThreeBitmaps: {
				int[] rbgDatas1 = msg.getData().getIntArray("rbgDatas3_1");
				int[] rbgDatas2 = msg.getData().getIntArray("rbgDatas3_2");
				int[] rbgDatas3 = msg.getData().getIntArray("rbgDatas3_3");

				int dataWith3 = msg.getData().getInt("dataWith3");
				int dataHeight = msg.getData().getInt("dataHeight3");

				// Each array is copied before a bitmap is made from it; all three share the same
				// width and height values.
				getSixDatas1 = new int[rbgDatas1.length];
				getSixDatas2 = new int[rbgDatas2.length];
				getSixDatas3 = new int[rbgDatas3.length];

				System.arraycopy(rbgDatas1, 0, getSixDatas1, 0,
						rbgDatas1.length);
				System.arraycopy(rbgDatas2, 0, getSixDatas2, 0,
						rbgDatas2.length);
				System.arraycopy(rbgDatas3, 0, getSixDatas3, 0,
						rbgDatas3.length);

				Bitmap bm1 = Bitmap.createBitmap(getSixDatas1, 0, dataWith3,
						dataWith3, dataHeight, Config.RGB_565);
				Bitmap bm2 = Bitmap.createBitmap(getSixDatas2, 0, dataWith3,
						dataWith3, dataHeight, Config.RGB_565);
				Bitmap bm3 = Bitmap.createBitmap(getSixDatas3, 0, dataWith3,
						dataWith3, dataHeight, Config.RGB_565);

				// Only the yellow row is made visible here; the six-image case shows the black row
				// instead.
				LinearLayout yellowLayout = ll_ShowTestImageYellow;
				yellowLayout.setVisibility(View.VISIBLE);

				iv_ShowTestPoint1.setImageBitmap(bm1);
				iv_ShowTestPoint2.setImageBitmap(bm2);
				iv_ShowTestPoint3.setImageBitmap(bm3);
			}
				break;

			// Fills all six point image views, including the first three that the three-image case
			// also uses, so whichever message arrives last decides what those three show.
			case MSG_CREATE_ARRAY_FOR_getSixBitmaps: {
				int[] rbgDatas1 = msg.getData().getIntArray("rbgDatas6_1");
				int[] rbgDatas2 = msg.getData().getIntArray("rbgDatas6_2");
				int[] rbgDatas3 = msg.getData().getIntArray("rbgDatas6_3");
				int[] rbgDatas4 = msg.getData().getIntArray("rbgDatas6_4");
				int[] rbgDatas5 = msg.getData().getIntArray("rbgDatas6_5");
				int[] rbgDatas6 = msg.getData().getIntArray("rbgDatas6_6");
				int dataWith6 = msg.getData().getInt("dataWith6");
				int dataHeight6 = msg.getData().getInt("dataHeight6");

				getSixDatas1 = new int[rbgDatas1.length];
				getSixDatas2 = new int[rbgDatas2.length];
				getSixDatas3 = new int[rbgDatas3.length];
				getSixDatas4 = new int[rbgDatas4.length];
				getSixDatas5 = new int[rbgDatas5.length];
				getSixDatas6 = new int[rbgDatas6.length];

				System.arraycopy(rbgDatas1, 0, getSixDatas1, 0,
						rbgDatas1.length);
				System.arraycopy(rbgDatas2, 0, getSixDatas2, 0,
						rbgDatas2.length);
				System.arraycopy(rbgDatas3, 0, getSixDatas3, 0,
						rbgDatas3.length);
				System.arraycopy(rbgDatas4, 0, getSixDatas4, 0,
						rbgDatas4.length);
				System.arraycopy(rbgDatas5, 0, getSixDatas5, 0,
						rbgDatas5.length);
				System.arraycopy(rbgDatas6, 0, getSixDatas6, 0,
						rbgDatas6.length);

				Bitmap bm1 = Bitmap.createBitmap(getSixDatas1, 0, dataWith6,
						dataWith6, dataHeight6, Config.RGB_565);
				Bitmap bm2 = Bitmap.createBitmap(getSixDatas2, 0, dataWith6,
						dataWith6, dataHeight6, Config.RGB_565);
				Bitmap bm3 = Bitmap.createBitmap(getSixDatas3, 0, dataWith6,
						dataWith6, dataHeight6, Config.RGB_565);
				Bitmap bm4 = Bitmap.createBitmap(getSixDatas4, 0, dataWith6,
						dataWith6, dataHeight6, Config.RGB_565);
				Bitmap bm5 = Bitmap.createBitmap(getSixDatas5, 0, dataWith6,
						dataWith6, dataHeight6, Config.RGB_565);
				Bitmap bm6 = Bitmap.createBitmap(getSixDatas6, 0, dataWith6,
						dataWith6, dataHeight6, Config.RGB_565);

				LinearLayout blackLayout = ll_ShowTestImageBlack;
				blackLayout.setVisibility(View.VISIBLE);

				iv_ShowTestPoint1.setImageBitmap(bm1);
				iv_ShowTestPoint2.setImageBitmap(bm2);
				iv_ShowTestPoint3.setImageBitmap(bm3);
				iv_ShowTestPoint4.setImageBitmap(bm4);
				iv_ShowTestPoint5.setImageBitmap(bm5);
				iv_ShowTestPoint6.setImageBitmap(bm6);

			}
				break;

			// Sent by onGetDatas3 only when SettingConfig.IS_DO_FOR_EDAGE_DETECTED is set. It
			// replaces SettingConfig.WHOLE_PHONE_BITMAP, and unlike the
			// MSG_CREATE_ARRAY_FOR_getDatas case it shows the image and summary without checking
			// IS_DO_PICTURE_COLLECT.
			case MSG_SAVE_WHOLE_PHONE_BITMAP_FOR_MAT_IN: {
				Bundle datas = msg.getData();
				int width = datas.getInt("dataWith");
				int height = datas.getInt("dataHeight");

				int[] rgbDatas = datas.getIntArray("rbgDatas");
				getDatas = new int[rgbDatas.length];
				System.arraycopy(rgbDatas, 0, getDatas, 0, rgbDatas.length);
				if (SettingConfig.WHOLE_PHONE_BITMAP != null
						&& !SettingConfig.WHOLE_PHONE_BITMAP.isRecycled()) {
					SettingConfig.WHOLE_PHONE_BITMAP.recycle();
				}
				// The previous whole-phone bitmap is recycled just above, before this reference is
				// overwritten, so at most one such bitmap is held.
				SettingConfig.WHOLE_PHONE_BITMAP = Bitmap.createBitmap(
						getDatas, 0, width, width, height, Config.RGB_565);

				llShowTestImage1.setVisibility(View.VISIBLE);
				ivShowTestImage1.setVisibility(View.VISIBLE);

				if (SettingConfig.WHOLE_PHONE_BITMAP != null
						&& !SettingConfig.WHOLE_PHONE_BITMAP.isRecycled()) {
					ivShowTestImage1
							.setImageBitmap(SettingConfig.WHOLE_PHONE_BITMAP);
				}

				// Counting and saving both wait for the collect button; the bitmap check guards
				// against a recycled or missing image.
				if (isStartCollectPicture) {
					nPicture++;
					tv_ShowPictureNumber.setText(String.valueOf(nPicture));

					if (SettingConfig.WHOLE_PHONE_BITMAP != null
							&& !SettingConfig.WHOLE_PHONE_BITMAP.isRecycled()) {
						doPictureCollectForCaffe(SettingConfig.WHOLE_PHONE_BITMAP);
					}
				}

				// Builds three lines: yellow watermark yes or no, the source lubang result and the
				// lubang result without its top bit, each ending with a line break.
				StringBuilder sb = new StringBuilder();
				sb.append("包含黄色水印：");
				if (DecodeEntry.getYellowResult() == 0) {
					sb.append("否");
				} else {
					sb.append("是");
				}
				sb.append("\n");
				sb.append("原始鲁棒：");
				if (DecodeEntry.getLubangSrcResult() != null) {
					sb.append(DecodeEntry.getLubangSrcResult());
				}
				sb.append("\n");
				sb.append("去掉最高位鲁棒：");
				if (DecodeEntry.getLubangResult() != null) {
					sb.append(DecodeEntry.getLubangResult());
				}
				String watermark2 = sb.toString();
				tv_ShowWMResult.setText(watermark2);

				if (DecodeEntry.DECODE_RESULT == null) {
					DecodeEntry.DECODE_RESULT = "";
				}
				tv_ShowDecodeResult
						.setText("二维码内容：" + DecodeEntry.DECODE_RESULT);

				break;
			}
			// Unlike the other bitmap cases, this one saves WHOLE_PHONE_BITMAP whenever the bitmap
			// is live, without waiting for the collect button; the view updates still need
			// picture-collect mode.
			case MSG_SAVE_WHOLE_PHONE_BITMAP: {
				if (SettingConfig.WHOLE_PHONE_BITMAP != null
						&& !SettingConfig.WHOLE_PHONE_BITMAP.isRecycled()) {
					doPictureCollectForCaffe(SettingConfig.WHOLE_PHONE_BITMAP);
				}

				if (SettingConfig.IS_DO_PICTURE_COLLECT) {
					llShowTestImage1.setVisibility(View.VISIBLE);
					ivShowTestImage1.setVisibility(View.VISIBLE);
					if (SettingConfig.WHOLE_PHONE_BITMAP != null
							&& !SettingConfig.WHOLE_PHONE_BITMAP.isRecycled()) {
						ivShowTestImage1
								.setImageBitmap(SettingConfig.WHOLE_PHONE_BITMAP);
					}

					if (isStartCollectPicture) {
						nPicture++;
						tv_ShowPictureNumber.setText(String.valueOf(nPicture));
					}

					StringBuilder sb = new StringBuilder();
					sb.append("包含黄色水印：");
					if (DecodeEntry.getYellowResult() == 0) {
						sb.append("否");
					} else {
						sb.append("是");
					}
					// Appending "" adds nothing, so here the three parts of the summary run
					// together on one line.
					sb.append("");

					sb.append("原始鲁棒：");
					if (DecodeEntry.getLubangSrcResult() != null) {
						sb.append(DecodeEntry.getLubangSrcResult());
					}
					sb.append("");

					sb.append("去掉最高位鲁棒：");
					if (DecodeEntry.getLubangResult() != null) {
						sb.append(DecodeEntry.getLubangResult());
					}
					String watermark2 = sb.toString();
					tv_ShowWMResult.setText(watermark2);

					if (DecodeEntry.DECODE_RESULT == null) {
						DecodeEntry.DECODE_RESULT = "";
					}
					tv_ShowDecodeResult.setText("二维码内容："
							+ DecodeEntry.DECODE_RESULT);

				}
			}
				break;

			default:
				break;
			}
		}

	};

	/**
	 * Passes each native log line to SendLogOntoServer; registered with DecodeEntry in onResume.
	 */
	private DecodeEntry.OnGetNDKLogInterface onGetNDKLogInterface = new DecodeEntry.OnGetNDKLogInterface() {

		@Override
		public void onGetLog(String log) {
			SendLogOntoServer.sendLog(log);
		}
	};

	/**
	 * Receives watermark key and value pairs; handleDecode supplies an implementation that builds
	 * and shows the result dialog.
	 */
	public interface OnGetWatermarkCallback {
		void onGetWatermark(HashMap<String, String> hashMap);
	}

	/**
	 * oid is the decoded text or a fallback chosen in handleDecode, and isQrCode receives
	 * handleDecode's fromLiveScan flag.
	 */
	public interface InfosInterface {
		void onGetInfs(String oid, boolean isQrCode,
				OnGetWatermarkCallback onWatermarkCallback);
	}

	/**
	 * Only infos2 does work: it stores its three values in SettingConfig and then posts
	 * MSG_GET_EDAGE_DETECT_INFOS2, so the handler reads the values after they are written.
	 */
	private OnGetEdageDetectInfosCallbackForQR onGetEdageDetectInfosCallback = new OnGetEdageDetectInfosCallbackForQR() {

		@Override
		public void infos(int returnvalue0, int returnvalue1,
				double edage_top, double edage_bottom, double rateWH) {
		}

		@Override
		public void infos2(int returnvalue0, int returnvalue1,
				int newModuleSize3) {
			SettingConfig.value0 = returnvalue0;
			SettingConfig.value1 = returnvalue1;
			SettingConfig.newModuleSize3 = newModuleSize3;
			Message msg = Message.obtain();
			msg.what = MSG_GET_EDAGE_DETECT_INFOS2;
			antiFakeHandler.sendMessage(msg);
		}
	};

	/**
	 * Stopping before starting restarts the preview on the same camera; DecodeEntry calls this
	 * through ON_REPREVIEW_CAMERA_CALLBACK.
	 */
	private OnRePreviewCameraCallback onRePreviewCameraCallback = new OnRePreviewCameraCallback() {

		@Override
		public void rePreviewCamera() {
			cameraManager.stopPreview();
			cameraManager.startPreview();
		}
	};

	private OnGetTestRGBImageDatasForYellowWatermark onGetTestRGBImageDatas = new OnGetTestRGBImageDatasForYellowWatermark() {

		@Override
		public void onGetRGBDatas(int[] rbgDatas, int dataWith, int dataHeight) {

			// The previous test bitmap is recycled on the main thread after the new one is shown.
			// The new one is built on the callback's thread and shown through MSG_SHOW_TEST_IMAGE1.
			final Bitmap oldTestImage = bmForTestImage;
			bmForTestImage = Bitmap.createBitmap(rbgDatas, dataWith, dataHeight,
					Config.ARGB_8888);
			antiFakeHandler.sendEmptyMessage(MSG_SHOW_TEST_IMAGE1);
			recycleOnMainThread(oldTestImage);
			Log.e(TAG,
					"onGetRGBDatas width = " + bmForTestImage.getWidth()
							+ ", heigh = " + bmForTestImage.getHeight());
			Log.e(TAG,
					"onGetRGBDatas bmForTestImage = "
							+ String.valueOf(bmForTestImage));
		}

		// Same pattern as onGetRGBDatas, for the second test image and MSG_SHOW_TEST_IMAGE2.
		@Override
		public void onGetRGBDatas2(int[] rbgDatas, int dataWith, int dataHeight) {
			final Bitmap oldTestImage2 = bmForTestImage2;
			bmForTestImage2 = Bitmap.createBitmap(rbgDatas, dataWith,
					dataHeight,
					Config.ARGB_8888);
			antiFakeHandler.sendEmptyMessage(MSG_SHOW_TEST_IMAGE2);
			recycleOnMainThread(oldTestImage2);
			Log.e(TAG,
					"onGetRGBDatas2 width = " + bmForTestImage2.getWidth()
							+ ", heigh = " + bmForTestImage2.getHeight());
			Log.e(TAG,
					"onGetRGBDatas2 bmForTestImage2 = "
							+ String.valueOf(bmForTestImage2));
		}

		@Override
		public void onGetHaiNanPaipaikanRGBDatas(int[] region, int[] lubanghao,
				int Left, int Right, int Width, int Height) {

		}
	};

	/**
	 * The bitmap itself is already in SettingConfig.BM_FOR_SECOND_EXTRACT; this only asks the
	 * handler to show it.
	 */
	private CaptureActivityHandler.OnGetWatermark2BitmapCallback onGetWatermark2BitmapCallback = new CaptureActivityHandler.OnGetWatermark2BitmapCallback() {

		@Override
		public void onGetBitmap() {
			antiFakeHandler.sendEmptyMessage(MSG_GET_WATERMARK2_BITMAP);
		}
	};

	/**
	 * Flips collection on and off. While on, the button reads "停止" (stop) in red; while off, "开始"
	 * (start) in blue.
	 */
	private View.OnClickListener onDoPictureCollectWorkLinstener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (isStartCollectPicture) {
				btn_DoPictureCollet.setText("开始");
				btn_DoPictureCollet.setTextColor(Color.BLUE);
				isStartCollectPicture = false;
			} else {
				btn_DoPictureCollet.setText("停止");
				btn_DoPictureCollet.setTextColor(Color.RED);
				isStartCollectPicture = true;
			}
		}
	};

	/**
	 * Shows a toast saying the picture is unclear or not aimed at the QR code.
	 */
	private DecodeEntry.OnShowTipsForFoucusCallback onShowTipsForFoucusCallback = new DecodeEntry.OnShowTipsForFoucusCallback() {

		@Override
		public void showTips() {
			Toast.makeText(CaptureActivityForAntiFake.this, "图片不清晰或未对准二维码",
					Toast.LENGTH_SHORT).show();
		}
	};

	/**
	 * Only the first value of the light event is kept, in lightValue; accuracy changes are
	 * ignored.
	 */
	private SensorEventListener ligntSensorListener = new SensorEventListener() {

		@Override
		public void onSensorChanged(SensorEvent event) {
			lightValue = event.values[0];
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}
	};

	/**
	 * Set from DecodeEntry.getLubangResult() in downloadTestPdf and then used for the file name
	 * and dialog text.
	 */
	private String pdfFilename = null;
	/**
	 * Decoded content of the previous collected frame; doPictureCollectForCaffe compares it with
	 * nowQRContent to decide whether a new group starts.
	 */
	private String lastQRContent;
	private String nowQRContent;
	/**
	 * Frames of the current content group, in capture order; the entry with the largest sd is kept
	 * when the content changes.
	 */
	private ArrayList<OutQRProperty> listOutQRProperty = new ArrayList<OutQRProperty>();
	/**
	 * Collected frames are written to the test directory first; the best frame of each group is
	 * later moved into the sample directory.
	 */
	private String dirCollectPictureForTest = "/sdcard/qr_collect/test/";
	private String dirCollectPictureForSimple = "/sdcard/qr_collect/sample/";

	/**
	 * Clearing last_iResult to 0 means the next result code, even one equal to the code shown
	 * before, counts as new and shows its tip again.
	 */
	private void resetTipText() {
		ALog.save(TAG, "resetTipText 1");
		tv_ScanStatus.setText("请将二维码放入框内进行自动识别");
		tv_ScanStatus.setTextColor(Color.rgb(0, 0, 0));
		last_iResult = 0;
		ALog.save(TAG, "resetTipText 2");
	}

	/**
	 * The recycle is posted after the message that shows the new bitmap, and one handler runs its
	 * queue in order, so the view has switched images before the old bitmap is recycled. A null
	 * bitmap is ignored and a recycled one is left alone.
	 */
	private void recycleOnMainThread(final Bitmap bitmap) {
		if (bitmap == null) {
			return;
		}
		antiFakeHandler.post(new Runnable() {
			@Override
			public void run() {
				if (!bitmap.isRecycled()) {
					bitmap.recycle();
				}
			}
		});
	}

	/**
	 * requestWindowFeature must run before setContentView, and inits needs the inflated views, so
	 * the order here is fixed. The model is loaded first through DecodeEntry.initCaffemodel,
	 * before any view work.
	 */
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		DecodeEntry.initCaffemodel(this);

		Window window = getWindow();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		GlobalTools.getAllDPI(this);
		setContentView(R.layout.capture_for_anti_fake);

		// Starts false so startCamera waits for surfaceCreated rather than opening the camera on a
		// surface that does not exist yet.
		hasSurface = false;

		inits();
	}

	/**
	 * One saved frame: its path in the test directory, its decoded content and the
	 * DecodeEntry.SD_FOR_OUTQR value at save time, which doPictureCollectForCaffe compares to
	 * choose the best frame.
	 */
	public class OutQRProperty {
		public String testPicturePath;
		public String content;
		public double sd;
	}

	/**
	 * Forwards the eight counts to the handler only in picture-collect mode; otherwise they are
	 * dropped.
	 */
	DecodeEntry.OnGetCountYellowAndCountBlackValuesCallback onGetCountYellowAndCountBlackValuesCallback = new DecodeEntry.OnGetCountYellowAndCountBlackValuesCallback() {

		@Override
		public void onGetValues(int ty, int tb, int cy1, int cy2, int cy3,
				int cb1, int cb2, int cb3) {
			if (SettingConfig.IS_DO_PICTURE_COLLECT) {
				Message msg = Message.obtain();
				Bundle bundle = new Bundle();
				bundle.putInt("ty", ty);
				bundle.putInt("tb", tb);
				bundle.putInt("cy1", cy1);
				bundle.putInt("cy2", cy2);
				bundle.putInt("cy3", cy3);
				bundle.putInt("cb1", cb1);
				bundle.putInt("cb2", cb2);
				bundle.putInt("cb3", cb3);

				msg.setData(bundle);
				msg.what = MSG_SHOW_TEST_VALUES_six;
				antiFakeHandler.sendMessage(msg);
			}
		}
	};

	/**
	 * Each method either ignores its data or packs the arrays into a Bundle and posts one message
	 * code. onGetDatas2 always posts; onGetDatas3 needs the edge-detect flag; the three- and
	 * six-image methods need picture-collect mode.
	 */
	private GetTestBGRImageDatasCallbackForQR getTestBGRIMageDatasCallback = new GetTestBGRImageDatasCallbackForQR() {

		@Override
		public void onGetDatas(int[] rbgDatas, int dataWith, int dataHeight) {
		}

		@Override
		public void onGetDatas2(int[] rbgDatas2, int dataWith2, int dataHeight2) {
			Message msg = Message.obtain();
			Bundle bundle = new Bundle();
			bundle.putIntArray("rbgDatas2", rbgDatas2);
			bundle.putInt("dataWith2", dataWith2);
			bundle.putInt("dataHeight2", dataHeight2);

			msg.setData(bundle);
			msg.what = MSG_CREATE_ARRAY_FOR_getDatas2;
			antiFakeHandler.sendMessage(msg);
		}

		@Override
		public void onGetDatas3(int[] rbgDatas, int dataWith, int dataHeight) {

			if (SettingConfig.IS_DO_FOR_EDAGE_DETECTED) {
				ALog.save("getTestBGRIMageDatasCallback onGetDatas3");
				Message msg = Message.obtain();
				Bundle bundle = new Bundle();
				bundle.putIntArray("rbgDatas", rbgDatas);
				bundle.putInt("dataWith", dataWith);
				bundle.putInt("dataHeight", dataHeight);

				msg.setData(bundle);
				msg.what = MSG_SAVE_WHOLE_PHONE_BITMAP_FOR_MAT_IN;
				antiFakeHandler.sendMessage(msg);
			}
		}

		@Override
		public void onGetThreeDatas(int[] rbgDatas1, int[] rbgDatas2,
				int[] rbgDatas3, int dataWith3, int dataHeight) {
			if (SettingConfig.IS_DO_PICTURE_COLLECT) {
				Message msg = Message.obtain();
				Bundle bundle = new Bundle();
				bundle.putIntArray("rbgDatas3_1", rbgDatas1);
				bundle.putIntArray("rbgDatas3_2", rbgDatas2);
				bundle.putIntArray("rbgDatas3_3", rbgDatas3);
				bundle.putInt("dataWith3", dataWith3);
				bundle.putInt("dataHeight3", dataHeight);

				msg.setData(bundle);
				msg.what = MSG_CREATE_ARRAY_FOR_getThreeBitmaps;
				antiFakeHandler.sendMessage(msg);
			}
		}

		@Override
		public void onGetSixDatas(int[] rbgDatas1, int[] rbgDatas2,
				int[] rbgDatas3, int[] rbgDatas4, int[] rbgDatas5,
				int[] rbgDatas6, int dataWith6, int dataHeight6) {
			if (SettingConfig.IS_DO_PICTURE_COLLECT) {
				Message msg = Message.obtain();
				Bundle bundle = new Bundle();
				bundle.putIntArray("rbgDatas6_1", rbgDatas1);
				bundle.putIntArray("rbgDatas6_2", rbgDatas2);
				bundle.putIntArray("rbgDatas6_3", rbgDatas3);
				bundle.putIntArray("rbgDatas6_4", rbgDatas4);
				bundle.putIntArray("rbgDatas6_5", rbgDatas5);
				bundle.putIntArray("rbgDatas6_6", rbgDatas6);
				bundle.putInt("dataWith6", dataWith6);
				bundle.putInt("dataHeight6", dataHeight6);

				msg.setData(bundle);
				msg.what = MSG_CREATE_ARRAY_FOR_getSixBitmaps;
				antiFakeHandler.sendMessage(msg);
			}
		}
	};

	/**
	 * Registered in startCamera. The start and end events only post to the handler, so the status
	 * icon and upload step run on the main thread.
	 */
	private GlobalTools.OnSaveCollectPictrueCallback onSaveColletPitureCallback = new GlobalTools.OnSaveCollectPictrueCallback() {

		@Override
		public void onStartInThread() {
			antiFakeHandler.sendEmptyMessage(MSG_START_SAVE_COLLECT_PICTURE);
		}

		@Override
		public void onSavingInThread(int length, int width) {

		}

		@Override
		public void onEndInThread(String picName, String picPath) {
			ALog.save(TAG, "onSaveColletPitureCallback onEndInThread start");

			Message msg = Message.obtain();
			msg.what = MSG_FINISH_SAVE_COLLECT_PICTURE;
			Bundle bundle = new Bundle();
			bundle.putString("filename", picName);
			bundle.putString("filepath", picPath);

			msg.setData(bundle);
			antiFakeHandler.sendMessage(msg);
			ALog.save(TAG, "onSaveColletPitureCallback onEndInThread end");
		}
	};

	/**
	 * Shows a non-cancelable warning that the camera failed to open and asks to check the
	 * permission; its only button closes the activity.
	 */
	private OpenCameraInterface.OnOpenCameraErrorCallback onOpenCameraErrorCallback = new OpenCameraInterface.OnOpenCameraErrorCallback() {

		@Override
		public void onOpenError() {
			new AlertDialog.Builder(CaptureActivityForAntiFake.this,
					android.R.style.Theme_Material_Light_Dialog).setCancelable(false)
					.setTitle("警告").setMessage("相机打开异常，清检查权限是否授予，或者相机是否正常")
					.setPositiveButton("关闭应用", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							finish();
						}
					}).show();
		}
	};

	/**
	 * Result code from the previous decode callback; -1000 is written to force the next code to
	 * count as new.
	 */
	private int last_iResult = 0;
	/**
	 * Counts results of 4 in the non-lubang branch; five of them lead to the result page with 4.
	 */
	private int wmcounter = 0;
	/**
	 * How many times in a row the same tip code came back without showing its tip again.
	 */
	private int last_equal_counter = 0;
	/**
	 * Counts failed or empty results; reaching 5 opens a result page with code 4.
	 */
	private int count_zero = 0;
	/**
	 * onResut decides between a tip, a counter step and opening a result page, depending on the
	 * mode flags in SettingConfig.
	 */
	private CameraManager.OnDecodeCaffeWatermarkQRCallback onDecodeCaffeWatermarkQRCallback = new CameraManager.OnDecodeCaffeWatermarkQRCallback() {

		@Override
		public void onResut(int iResult) {
			ALog.save("onDecodeCaffeWatermarkQRCallback start");

			// After more than three silent repeats, last_iResult becomes -1000 so the repeated
			// code shows its tip again. Example: -11 six times in a row shows the tip on the first
			// call, counts 1 to 4 on the next four, and shows it again on the sixth.
			if (last_equal_counter > 3) {
				last_equal_counter = 0;
				last_iResult = -1000;
			}

			// -100 shows a long toast asking for more light, in every mode, before the
			// mode-specific handling below.
			if (iResult == -100) {
				Toast.makeText(CaptureActivityForAntiFake.this,
						"图片亮度不足，请在光线充足的地方检测", Toast.LENGTH_LONG).show();
			}

			// Collect mode only shows tips for -11 (QR code too small, move closer) and 0 (cannot
			// recognise the QR code) and never opens a result page.
			if (SettingConfig.IS_DO_PICTURE_COLLECT) {
				ALog.save("onDecodeCaffeWatermarkQRCallback 1");
				tv_ShowBrightness.setText("BR: " + DecodeEntry.brightness);
				if (iResult == -11) {
					if (last_iResult != iResult) {
						last_equal_counter = 0;
						showParseImageTips("二维码太小，请拉近距离");
					} else {
						last_equal_counter++;
					}
				} else if (iResult == 0) {
					count_zero++;
					if (last_iResult != iResult) {
						last_equal_counter = 0;
						showParseImageTips("无法识别二维码");
					} else {
						last_equal_counter++;
					}
				}
			} else {
				ALog.save("onDecodeCaffeWatermarkQRCallback 2");
				// In lubang mode the decision rests on the source lubang text, not on iResult:
				// five empty or "0" readings open the result page with 4, and any other reading
				// opens it with 2 at once.
				if (SettingConfig.IS_EXTRACT_LUBANG) {

					ALog.save("onDecodeCaffeWatermarkQRCallback 3");

					if (iResult == -11) {
						if (last_iResult != iResult) {
							last_equal_counter = 0;
							showParseImageTips("二维码太小，请拉近距离");
						} else {
							last_equal_counter++;
						}
						// The early return on -11 also skips the update of last_iResult at the end
						// of this branch.
						return;
					}
					String srcContent = DecodeEntry.getLubangSrcResult();
					String realContent = srcContent == null ? "" : srcContent
							.trim();

					// trim is applied first, so a reading of " 0 " also counts as empty.
					if ("0".equals(realContent) || "".equals(realContent)) {
						count_zero++;
						if (count_zero >= 5) {
							count_zero = 0;
							wmcounter = 0;
							// SettingConfig.SHOW_RESULT_PAGE chooses the result screen: 2 goes to
							// ScanCopyResultActivity, any other value to the delayed lubang result
							// path.
							if (SettingConfig.SHOW_RESULT_PAGE == 2) {
								gotoScanCopyResultAty(4);
							} else {
								gotoShowLuBangForGuoTaiAty(4);
							}
						}
					} else {
						count_zero = 0;
						wmcounter = 0;

						if (SettingConfig.SHOW_RESULT_PAGE == 2) {
							gotoScanCopyResultAty(2);
						} else {
							gotoShowLuBangForGuoTaiAty(2);
						}
					}
				} else {
					// Default mode: -11 shows a tip; 0, -3 and -5 add to count_zero; 2 opens the
					// result page at once; 4 adds to both counters. Other codes only reset
					// last_equal_counter.
					ALog.save("onDecodeCaffeWatermarkQRCallback 4");
					if (iResult == -11) {
						if (last_iResult != iResult) {
							last_equal_counter = 0;
							showParseImageTips("二维码太小，请拉近距离");
						} else {
							last_equal_counter++;
						}
					} else if (iResult == 0 || iResult == -3 || iResult == -5) {
						// count_zero is not cleared by a result of 2 or other codes, so failures
						// need not be consecutive. Example: 0, 0, 4, 4, 0 raises it to 1, 2, 3, 4
						// and 5, and the fifth call opens the result page with 4.
						count_zero++;
						if (count_zero >= 5) {
							count_zero = 0;
							wmcounter = 0;
							gotoScanCopyResultAty(4);
						}
					} else {
						last_equal_counter = 0;
						if (iResult == 2) {
							gotoScanCopyResultAty(2);
						}
						// A 4 counts toward both limits; five results of 4 reach wmcounter 5 and
						// open the page with 4, unless count_zero reaches 5 first through a mix
						// with failures.
						if (iResult == 4) {
							count_zero++;
							wmcounter++;
							if (wmcounter >= 5) {
								wmcounter = 0;
								count_zero = 0;
								gotoScanCopyResultAty(4);
							}
						}
					}
				}
				// Runs only in the non-collect modes; collect mode relies on resetTipText and the
				// -1000 reset for its repeat checks.
				last_iResult = iResult;
			}
		}

		// In picture-collect mode, copies the decoder's cut and bits bitmaps into SettingConfig,
		// recycling the previous copies first, then forwards four ints to
		// MSG_SHOW_CUT_AND_BITS_BITMAP. Outside that mode the message is ignored.
		@Override
		public void onRebackBitmap(Message message) {
			if (SettingConfig.IS_DO_PICTURE_COLLECT) {

				Bundle b = message.getData();
				Bitmap cutBitmap = b.getParcelable("decodeBm");
				Bitmap bitsBitmap = b.getParcelable("bitsBm");

				if (cutBitmap != null) {
					if (SettingConfig.CUT_BITMAP != null
							&& !SettingConfig.CUT_BITMAP.isRecycled()) {
						SettingConfig.CUT_BITMAP.recycle();
					}
					SettingConfig.CUT_BITMAP = Bitmap.createBitmap(cutBitmap);
				}

				if (bitsBitmap != null) {
					if (SettingConfig.BITS_BITMAP != null
							&& !SettingConfig.BITS_BITMAP.isRecycled()) {
						SettingConfig.BITS_BITMAP.recycle();
					}
					SettingConfig.BITS_BITMAP = Bitmap.createBitmap(bitsBitmap);
				}

				int NN = message.getData().getInt("NN");
				int iResult = message.getData().getInt("iResult");
				int pointsSize = message.getData().getInt("pointsSize");
				int yellowNumber = message.getData().getInt("yellowNumber");

				Message msg = Message.obtain();
				Bundle bundle = new Bundle();

				bundle.putInt("NN", NN);
				bundle.putInt("iResult", iResult);
				bundle.putInt("pointsSize", pointsSize);
				bundle.putInt("yellowNumber", yellowNumber);

				msg.setData(bundle);
				msg.what = MSG_SHOW_CUT_AND_BITS_BITMAP;
				antiFakeHandler.sendMessage(msg);
			}
		}

		// Shows a toast asking to hold the phone steady and keep the QR code inside the frame for
		// focus.
		@Override
		public void onNotGetQR() {
			Toast.makeText(CaptureActivityForAntiFake.this,
					"请将手机拿平稳，并将二维码置于方框内聚焦", Toast.LENGTH_SHORT).show();
		}

		// The passed bitmap is not used; the handler shows SettingConfig.BM_FOR_SECOND_EXTRACT
		// instead.
		@Override
		public void onExtractSecondWatermark(Bitmap watermark2Bitmap) {
			antiFakeHandler.sendEmptyMessage(MSG_GET_WATERMARK2_BITMAP);
		}

		@Override
		public void onGetCameraISO(String iso) {
		}

		// A null tip falls back to a default asking to adjust angle and position. The text turns
		// red and MSG_RESET_TEXT_FOR_TIPS restores the default prompt and last_iResult 4000 ms
		// later.
		private synchronized void showParseImageTips(String tips) {
			if (tips == null) {
				tips = "图像不清晰，请调整拍照角度、位置";
			}

			tv_ScanStatus.setText(tips);
			tv_ScanStatus.setTextColor(Color.rgb(255, 50, 50));
			antiFakeHandler.sendEmptyMessageDelayed(MSG_RESET_TEXT_FOR_TIPS,
					4000);
			ALog.save(TAG, "showParseImageTips");
		}
	};

	/**
	 * Loads the edge limits from the "qr" preferences, writes defaults when they are missing,
	 * passes them to DecodeEntry and makes the info text open an edit dialog on tap.
	 */
	private void initEdageDetect1() {
		final SharedPreferences sp = getSharedPreferences("qr", MODE_PRIVATE);
		SettingConfig.edageTop = sp.getFloat("edageTop", 0);
		SettingConfig.edageBottom = sp.getFloat("edageBottom", 0);

		SharedPreferences.Editor editor = sp.edit();
		// getFloat returns the default 0 for a missing key, and anything below 0.0001 counts as
		// unset: top becomes 0.9 and bottom 0.85, both in the preferences and in SettingConfig.
		if (SettingConfig.edageTop < 0.0001) {
			editor.putFloat("edageTop", 0.9f);
			SettingConfig.edageTop = 0.9;
		}
		if (SettingConfig.edageBottom < 0.0001) {
			editor.putFloat("edageBottom", 0.85f);
			SettingConfig.edageBottom = 0.85;
		}
		// commit writes synchronously, so the defaults are stored before the limits are passed on
		// below.
		editor.commit();
		final DecimalFormat df = new DecimalFormat("#.##");

		DecodeEntry.setEdageDetecTopAndBottom(SettingConfig.edageTop,
				SettingConfig.edageBottom);

		tvShowEdageDetectInofs.setVisibility(View.GONE);
		String value0 = df.format(SettingConfig.value0);
		String value1 = df.format(SettingConfig.value1);
		String edage_top = df.format(SettingConfig.edageTop);
		String edage_bottom = df.format(SettingConfig.edageBottom);
		String rateWH = df.format(SettingConfig.rateWH);
		tvShowEdageDetectInofs.setText("宽度：" + value0 + "\n高度：" + value1 + "\n上限："
				+ edage_top + "\n下限：" + edage_bottom + "\n宽高比：" + rateWH + "\n");

		// The dialog starts with the current limits; an empty field only shows a toast. Confirmed
		// values go to DecodeEntry and the preferences, while SettingConfig.edageTop and
		// edageBottom keep their old values until this method reads the preferences again.
		tvShowEdageDetectInofs.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				LayoutInflater ln = CaptureActivityForAntiFake.this
						.getLayoutInflater();
				LinearLayout linearLayout = (LinearLayout) ln.inflate(
						R.layout.layout_for_change_edage_detect_infos, null);
				final EditText setEdageTop = (EditText) linearLayout
						.findViewById(R.id.setEdageTop);
				final EditText setEdageBottom = (EditText) linearLayout
						.findViewById(R.id.setEdageBottom);

				setEdageTop.setText("" + df.format(SettingConfig.edageTop));
				setEdageBottom.setText(""
						+ df.format(SettingConfig.edageBottom));

				AlertDialog.Builder builder = new AlertDialog.Builder(
						CaptureActivityForAntiFake.this);
				builder.setCancelable(false);
				builder.setTitle("请设定高宽比的上限和下限");
				builder.setView(linearLayout);
				builder.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						});
				builder.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								String top = setEdageTop.getText().toString();
								String bottom = setEdageBottom.getText()
										.toString();
								if (top == null || bottom == null
										|| "".equals(top.trim())
										|| "".equals(bottom.trim())) {
									Toast.makeText(
											CaptureActivityForAntiFake.this,
											"输入数值为空或者为零或者非法", Toast.LENGTH_SHORT)
											.show();
								} else {
									double t = Double.parseDouble(top.trim());
									double b = Double.parseDouble(bottom
											.trim());
									DecodeEntry.setEdageDetecTopAndBottom(t, b);

									SharedPreferences.Editor editor = sp.edit();
									editor.putFloat("edageTop", (float) t);
									editor.putFloat("edageBottom", (float) b);
									editor.commit();
								}
							}
						});
				builder.show();
			}
		});
	}

	/**
	 * Edge-detect setup used by onResume: passes the stored limits to DecodeEntry and prepares the
	 * hidden text that MSG_GET_EDAGE_DETECT_INFOS2 later shows and refreshes.
	 */
	private void initEdageDetect2() {
		DecodeEntry.setEdageDetecTopAndBottom(SettingConfig.edageTop,
				SettingConfig.edageBottom);

		tvShowEdageDetectInofs.setVisibility(View.GONE);
		int returnvalue0 = SettingConfig.value0;
		int returnvalue1 = SettingConfig.value1;
		int newModuleSize3 = SettingConfig.newModuleSize3;
		tvShowEdageDetectInofs.setText("returnvalue0：" + returnvalue0
				+ "\nreturnvalue1：" + returnvalue1 + "\nnewModuleSize3："
				+ newModuleSize3);
	}

	/**
	 * Binds every view, records screen sizes in SettingConfig, creates the timer, beep and light
	 * helpers, wires click handlers and sets the lubang QR version in DecodeEntry.
	 */
	private void inits() {

		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();

		SettingConfig.SCREEN_WIDTH = width;
		SettingConfig.SCREEN_HEIGHT = height;

		DisplayMetrics dm = getResources().getDisplayMetrics();
		SettingConfig.PIX_WIDTH = dm.widthPixels;
		SettingConfig.PIX_HEIGHT = dm.heightPixels;

		int temp;
		// Normalises to portrait terms so SCREEN_WIDTH is the shorter side: a 1920 by 1080
		// landscape reading becomes width 1080 and height 1920. PIX_WIDTH and PIX_HEIGHT keep the
		// raw metrics.
		if (SettingConfig.SCREEN_WIDTH > SettingConfig.SCREEN_HEIGHT) {
			temp = SettingConfig.SCREEN_WIDTH;
			SettingConfig.SCREEN_WIDTH = SettingConfig.SCREEN_HEIGHT;
			SettingConfig.SCREEN_HEIGHT = temp;
		}

		tvShowTestDatas = (TextView) findViewById(R.id.tvShowTestDatas);
		svShoTestDtas = (ScrollView) findViewById(R.id.svShoTestDtas);

		tvShowTestDatas0 = (TextView) findViewById(R.id.tvShowTestDatas0);

		ivShowTestImage0 = (ImageView) findViewById(R.id.ivShowTestImage0);
		ivShowTestImage1 = (ImageView) findViewById(R.id.ivShowTestImage1);
		ivShowTestImage2 = (ImageView) findViewById(R.id.ivShowTestImage2);

		llShowTestImage0 = (LinearLayout) findViewById(R.id.llShowTestImage0);
		llShowTestImage1 = (LinearLayout) findViewById(R.id.llShowTestImage1);
		llShowTestImage2 = (LinearLayout) findViewById(R.id.llShowTestImage2);

		ll_ShowTestImageYellow = (LinearLayout) findViewById(R.id.ll_ShowTestImageYellow);
		ll_ShowTestImageBlack = (LinearLayout) findViewById(R.id.ll_ShowTestImageBlack);
		ivShowTimeColor = (RoundedCornerImageView) findViewById(R.id.iv_ShowTestImage);
		pbShowTimeProgress = (SeekBar) findViewById(R.id.pbShowTimeProgress);
		ivViewConvert = findViewById(R.id.ivViewConvert);

		btnControl = (Button) this.findViewById(R.id.btnControl);

		ll_TestBottomPanel = (LinearLayout) findViewById(R.id.ll_TestBottomPanel);
		btn_DoPictureCollet = (Button) findViewById(R.id.btn_DoPictureCollet);
		iv_ShowTestStatus = (ImageView) findViewById(R.id.iv_ShowTestStatus);
		tv_ShowPictureNumber = (TextView) findViewById(R.id.tv_ShowPictureNumber);
		ll_ScanStatus = (LinearLayout) findViewById(R.id.ll_ScanStatus);
		tv_ScanStatus = (TextView) findViewById(R.id.tv_ScanStatus);
		tv_DDDStatus = (TextView) findViewById(R.id.tv_DDDStatus);

		viewfinderView = (ViewfinderViewForAntiFake) findViewById(R.id.capture_viewfinder_view);
		surfaceView = (SurfaceView) findViewById(R.id.capture_preview_view);
		fl_ShowCautionGuide = (FrameLayout) findViewById(R.id.fl_ShowCautionGuide);

		tv_ShowCautionTips1 = (TextView) findViewById(R.id.tv_ShowCautionTips1);
		tv_ShowCautionTips2 = (TextView) findViewById(R.id.tv_ShowCautionTips2);
		tv_ShowBrightness = (TextView) findViewById(R.id.tv_ShowBrightness);

		tv_ShowWMResult = (TextView) findViewById(R.id.tv_ShowWMResult);
		tv_ShowDecodeResult = (TextView) findViewById(R.id.tv_ShowDecodeResult);
		tvShowEdageDetectInofs = (TextView) findViewById(R.id.tvShowEdageDetectInofs);

		iv_ShowTestPoint1 = (ImageView) findViewById(R.id.iv_ShowTestPoint1);
		iv_ShowTestPoint2 = (ImageView) findViewById(R.id.iv_ShowTestPoint2);
		iv_ShowTestPoint3 = (ImageView) findViewById(R.id.iv_ShowTestPoint3);
		iv_ShowTestPoint4 = (ImageView) findViewById(R.id.iv_ShowTestPoint4);
		iv_ShowTestPoint5 = (ImageView) findViewById(R.id.iv_ShowTestPoint5);
		iv_ShowTestPoint6 = (ImageView) findViewById(R.id.iv_ShowTestPoint6);

		tv_ShowTestTitleYellow = (TextView) findViewById(R.id.tv_ShowTestTitleYellow);
		tv_ShowTestTitleBlack = (TextView) findViewById(R.id.tv_ShowTestTitleBlack);

		tv_ShowTestText1 = (TextView) findViewById(R.id.tv_ShowTestText1);
		tv_ShowTestText2 = (TextView) findViewById(R.id.tv_ShowTestText2);
		tv_ShowTestText3 = (TextView) findViewById(R.id.tv_ShowTestText3);

		tv_ShowTestText4 = (TextView) findViewById(R.id.tv_ShowTestText4);
		tv_ShowTestText5 = (TextView) findViewById(R.id.tv_ShowTestText5);
		tv_ShowTestText6 = (TextView) findViewById(R.id.tv_ShowTestText6);

		iv_ShowWatermark2Bitmap = (ImageView) findViewById(R.id.iv_ShowWatermark2Bitmap);
		tvSetEmail = (TextView) findViewById(R.id.tvSetEmail);

		// These helpers are created here once, while startCamera and onPause start and stop them
		// on each resume and pause.
		inactivityTimer = new InactivityTimer(this);
		beepManager = new BeepManager(this);
		ambientLightManager = new AmbientLightManager(this);

		// The photo, flashlight and email views share this activity's onClick, which tells them
		// apart by view id.
		findViewById(R.id.capture_scan_photo).setOnClickListener(this);
		findViewById(R.id.capture_flashlight).setOnClickListener(this);
		tvSetEmail.setOnClickListener(this);

		fl_ShowCautionGuide.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				fl_ShowCautionGuide.setVisibility(View.GONE);
			}
		});

		iv_ShowOperationInfo = (ImageView) findViewById(R.id.iv_ShowOperationInfo);
		iv_ShowOperationInfo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showCautionInfos2();
			}
		});

		// Applies the current collect flag to the debug panels before the first frame arrives.
		setCollectPictureViews(SettingConfig.IS_DO_PICTURE_COLLECT);
		btn_DoPictureCollet.setOnClickListener(onDoPictureCollectWorkLinstener);

		// TEST
		viewfinderView
				.setOnDoLongPressCallback(new ViewfinderView.OnDoLongPressCallback() {

					@Override
					public void onDoLongPress(View view) {
						final EditText et = new EditText(
								CaptureActivityForAntiFake.this);
						AlertDialog.Builder builder = new AlertDialog.Builder(
								CaptureActivityForAntiFake.this,
								android.R.style.Theme_Material_Light_Dialog);
						builder.setCancelable(true);
						builder.setTitle("Test Command Inputer");
						builder.setView(et);
						builder.setPositiveButton("Operate",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										String content = et.getText()
												.toString();

										if (content.trim().equals("t")) {
											SettingConfig.IS_DO_PICTURE_COLLECT = true;
										} else {
											SettingConfig.IS_DO_PICTURE_COLLECT = false;
										}

										setCollectPictureViews(SettingConfig.IS_DO_PICTURE_COLLECT);
										DecodeEntry
												.setIsDoPictureCollect(SettingConfig.IS_DO_PICTURE_COLLECT);

										dialog.dismiss();
									}
								});
						builder.show();
					}
				});
		viewfinderView.setOnDoLongPressCallback(null);

		// Sets the QR version for DecodeEntry. Online, the server value is stored and applied; on
		// failure or offline, the stored value is applied, or 3 is stored and applied when nothing
		// is stored yet.
		BaseConfig.HAS_CONNECT_TO_NET = NetworkAvailable
				.isNetworkAvailable(this);

		if (BaseConfig.HAS_CONNECT_TO_NET) {
			QRCodeTools
					.getLubangVersionFromServer(
							this,
							new QRCodeTools.OnGetLubangVersionCallback() {

								@Override
								public void onSuccess(String lubangVersion) {
									ALog.save(TAG,
											"onSuccess lubangVersion = "
													+ lubangVersion);
									SharedPreferences sp1 = CaptureActivityForAntiFake.this
											.getSharedPreferences("settings",
													MODE_PRIVATE);
									SharedPreferences.Editor editor = sp1
											.edit();
									editor.putString("lubangVersion",
											lubangVersion);

									editor.commit();
									DecodeEntry
											.setQRVersion(Integer
													.parseInt(lubangVersion
															.trim()));

								}

								@Override
								public void onFail(String e) {
									ALog.save(TAG,
											"onFail lubangVersion e = " + e);

									SharedPreferences sp = CaptureActivityForAntiFake.this
											.getSharedPreferences("settings",
													MODE_PRIVATE);
									String lubangVersion = sp.getString(
											"lubangVersion", "");

									// "".endsWith(x) is true only when x is itself empty, so this
									// detects a missing stored version; a stored "5" skips to
									// parseInt and applies 5.
									if ("".endsWith(lubangVersion)) {
										SharedPreferences.Editor editor = sp
												.edit();
										editor.putString("lubangVersion", "3");
										editor.commit();
										DecodeEntry.setQRVersion(3);
										ALog.save(TAG,
												"onFail 1 lubangVersion = " + 3);
									} else {
										int version = Integer
												.parseInt(lubangVersion.trim());
										DecodeEntry.setQRVersion(version);
										ALog.save(TAG, "onFail 2 lubangVersion = "
												+ version);
									}
								}
							});
		} else {
			// Offline path, same rule as onFail: empty stored value means version 3 is written and
			// applied.
			SharedPreferences sp = CaptureActivityForAntiFake.this
					.getSharedPreferences("settings", MODE_PRIVATE);
			String lubangVersion = sp.getString("lubangVersion", "");

			if ("".endsWith(lubangVersion)) {
				SharedPreferences.Editor editor = sp.edit();
				editor.putString("lubangVersion", "3");
				editor.commit();
				DecodeEntry.setQRVersion(3);
				ALog.save(TAG, "NoNet 1 lubangVersion = " + 3);
			} else {
				int version = Integer.parseInt(lubangVersion.trim());
				DecodeEntry.setQRVersion(version);
				ALog.save(TAG, "NoNet 2 lubangVersion = " + version);
			}
		}
	}

	/**
	 * Shows the operation tips dialog; tapping its third, underlined line starts downloadTestPdf.
	 */
	private void showCautionInfos() {
		LayoutInflater ln = this.getLayoutInflater();
		LinearLayout ll = (LinearLayout) ln.inflate(
				R.layout.layout_for_operation_dialog, null);
		TextView tvOperationDialogTips1 = (TextView) ll
				.findViewById(R.id.tv_OperationDialogTips1);

		TextView tvOperationDialogTips2 = (TextView) ll
				.findViewById(R.id.tv_OperationDialogTips2);

		TextView tvOperationDialogTips3 = (TextView) ll
				.findViewById(R.id.tv_OperationDialogTips3);

		TextView tvOperationDialogTips4 = (TextView) ll
				.findViewById(R.id.tv_OperationDialogTips4);

		TextView tvOperationDialogTips5 = (TextView) ll
				.findViewById(R.id.tv_OperationDialogTips5);

		// setFlags replaces every paint flag, so anti-aliasing is switched back on after it.
		tvOperationDialogTips3.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		tvOperationDialogTips3.getPaint().setAntiAlias(true);

		new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog)
				.setCancelable(false).setTitle("提示信息")
				.setView(ll)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).create().show();

		// The listener can be attached after show because the views inside ll stay live while the
		// dialog is open.
		tvOperationDialogTips3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				downloadTestPdf();
			}
		});
	}

	/**
	 * Opens TipInfosActivity and finishes this activity, so the scan screen is rebuilt through
	 * onCreate when the user comes back.
	 */
	private void showCautionInfos2() {
		CaptureActivityForAntiFake.this.startActivity(new Intent(
				CaptureActivityForAntiFake.this, TipInfosActivity.class));
		CaptureActivityForAntiFake.this.overridePendingTransition(
				R.anim.in_from_right, R.anim.out_to_left);
		CaptureActivityForAntiFake.this.finish();
	}

	/**
	 * Visibility follows SettingConfig.IS_DO_PICTURE_COLLECT; the argument is not read, so callers
	 * must set the flag before calling.
	 */
	private void setCollectPictureViews(boolean isNeedShowCollectPictures) {

		if (SettingConfig.IS_DO_PICTURE_COLLECT) {
			ll_TestBottomPanel.setVisibility(View.VISIBLE);
			llShowTestImage0.setVisibility(View.VISIBLE);
			llShowTestImage1.setVisibility(View.VISIBLE);
			llShowTestImage2.setVisibility(View.VISIBLE);
			tv_ShowWMResult.setVisibility(View.VISIBLE);
			ll_ShowTestImageYellow.setVisibility(View.VISIBLE);
			ll_ShowTestImageBlack.setVisibility(View.VISIBLE);
		} else {
			ll_TestBottomPanel.setVisibility(View.GONE);
			llShowTestImage0.setVisibility(View.GONE);
			llShowTestImage1.setVisibility(View.GONE);
			llShowTestImage2.setVisibility(View.GONE);
			tv_ShowWMResult.setVisibility(View.GONE);
			ll_ShowTestImageYellow.setVisibility(View.GONE);
			ll_ShowTestImageBlack.setVisibility(View.GONE);
		}
	}

	/**
	 * Checks the network, takes the file name from the lubang result, then either offers an
	 * existing non-empty PDF at the storage root or downloads it, reporting each outcome in a
	 * dialog.
	 */
	private void downloadTestPdf() {
		BaseConfig.HAS_CONNECT_TO_NET = NetworkAvailable
				.isNetworkAvailable(this);
		if (BaseConfig.HAS_CONNECT_TO_NET) {

			pdfFilename = DecodeEntry.getLubangResult();
			ALog.save(TAG, "DecodeEntry.DECODE_RESULT = "
					+ DecodeEntry.DECODE_RESULT);
			ALog.save(TAG, "pdfFilename = " + pdfFilename);

			// A null, empty or "0" lubang result means decoding has not produced a name yet, so a
			// toast asks the user to wait.
			if (pdfFilename == null || "".equals(pdfFilename.trim())
					|| "0".equals(pdfFilename.trim())) {
				Toast.makeText(CaptureActivityForAntiFake.this,
						"系统还在解析二维码内容，请稍后......", Toast.LENGTH_LONG).show();
				return;
			}
			String rootPath = Environment.getExternalStorageDirectory()
					.getAbsolutePath() + File.separator;
			File testFile;

			// The ".pdf" suffix is added only when missing: "A12" becomes root + "A12.pdf", while
			// "A12.pdf" stays as it is.
			if (pdfFilename.endsWith(".pdf")) {
				testFile = new File(rootPath + pdfFilename);
			} else {
				testFile = new File(rootPath + pdfFilename + ".pdf");
			}

			// Both the suffixed path and the bare name must resolve inside the storage root; a
			// name such as "../x" fails the check and only a failure toast is shown.
			if (!isInsideDirectory(new File(rootPath), testFile)
					|| !isInsideDirectory(new File(rootPath), new File(rootPath
							+ pdfFilename))) {
				Toast.makeText(CaptureActivityForAntiFake.this,
						"PDF文件下载失败", Toast.LENGTH_LONG).show();
				return;
			}

			if (testFile.exists() && testFile.length() > 0) {
				// pdfFilename is given its suffix here so the dialog shows the real file name.
				if (!pdfFilename.endsWith(".pdf")) {
					pdfFilename = pdfFilename + ".pdf";
				}
				new AlertDialog.Builder(this,
						android.R.style.Theme_Material_Light_Dialog)
						.setCancelable(false)
						.setTitle("提示信息")
						.setMessage(
								"文件“" + pdfFilename
										+ "”已经保存到SD卡根目录下，请您点击“打开查看”来进行查看。")
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								})
						.setNegativeButton("打开查看",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										gotoShowPDFInWebviewAty(testFile
												.getAbsolutePath());
									}
								}).show();
			} else {
				// The callback receives the saved path; success is judged again by existence and
				// non-zero length, so an empty file gets the failure dialog.
				QRCodeTools.downloadPdfFromServer(
						CaptureActivityForAntiFake.this, rootPath,
						pdfFilename, new QRCodeTools.OnDownloadFileCallback() {

							@Override
							public void onSucess(final String path) {

								File testFile2 = new File(path);
								if (testFile2.exists()
										&& testFile2.length() > 0) {

									ALog.save(TAG,
											"downloadSingleFile onSucess filePath = "
													+ path);

									new AlertDialog.Builder(
											CaptureActivityForAntiFake.this,
											android.R.style.Theme_Material_Light_Dialog)
											.setCancelable(false)
											.setTitle("提示信息")
											.setMessage(
													"文件“"
															+ pdfFilename
															+ "”已经保存到SD卡根目录下，请您使用手机自带的文件管理器查看。")
											.setPositiveButton(
													"确定",
													new DialogInterface.OnClickListener() {

														@Override
														public void onClick(
																DialogInterface dialog,
																int which) {
															dialog.dismiss();
														}
													})
											.setNegativeButton(
													"打开查看",
													new DialogInterface.OnClickListener() {

														@Override
														public void onClick(
																DialogInterface dialog,
																int which) {
															gotoShowPDFInWebviewAty(path);
														}
													}).show();
								} else {
									new AlertDialog.Builder(
											CaptureActivityForAntiFake.this,
											android.R.style.Theme_Material_Light_Dialog)
											.setCancelable(false)
											.setTitle("提示信息")
											.setMessage("PDF文件下载失败")
											.setPositiveButton(
													"确定",
													new DialogInterface.OnClickListener() {

														@Override
														public void onClick(
																DialogInterface dialog,
																int which) {
															dialog.dismiss();
														}
													}).show();
								}
							}

							// Shows the error text from the download helper as the dialog message.
							@Override
							public void onFail(String e) {
								new AlertDialog.Builder(
										CaptureActivityForAntiFake.this,
										android.R.style.Theme_Material_Light_Dialog)
										.setCancelable(false)
										.setTitle("提示信息")
										.setMessage(e)
										.setPositiveButton(
												"确定",
												new DialogInterface.OnClickListener() {

													@Override
													public void onClick(
															DialogInterface dialog,
															int which) {
														dialog.dismiss();
													}
												}).show();
							}
						});
			}
		} else {
			// No network: only a warning dialog is shown and nothing is read or downloaded.
			new AlertDialog.Builder(this,
					android.R.style.Theme_Material_Light_Dialog).setCancelable(false)
					.setTitle("警告").setMessage("手机未连接到任何网络")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).show();
		}

	}

	/**
	 * Compares canonical paths, which resolve ".." and symbolic links. The trailing separator
	 * stops a sibling such as "/sdcard2/a" from matching base "/sdcard". An IOException counts as
	 * outside.
	 */
	private static boolean isInsideDirectory(File baseDir, File file) {
		try {
			String basePath = baseDir.getCanonicalPath();
			if (!basePath.endsWith(File.separator)) {
				basePath = basePath + File.separator;
			}
			return file.getCanonicalPath().startsWith(basePath);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Opens the PDF viewer activity without finishing this one, so back returns to the scan
	 * screen.
	 */
	private void gotoShowPDFInWebviewAty(String filepath) {
		Intent intent = new Intent(this, ShowPdfInWebviewActivityFinal.class);
		intent.putExtra("pdfFilepath", filepath);
		intent.putExtra("iResult", Integer.MAX_VALUE);
		startActivity(intent);
		overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
	}

	/**
	 * Starts the viewer by class name within this package, with the same extras as
	 * gotoShowPDFInWebviewAty.
	 */
	private void gotoShowNativePDFAty(String filepath) {
		Intent intent = new Intent();
		ComponentName comp = new ComponentName(this.getPackageName(),
				"com.shockwave.pdfiumtest.PdfActivity");
		intent.setComponent(comp);
		intent.putExtra("pdfFilepath", filepath);
		intent.putExtra("iResult", Integer.MAX_VALUE);
		startActivity(intent);
		overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
	}

	/**
	 * Groups saved frames by decoded content. While content stays the same, each frame is added to
	 * listOutQRProperty; when it changes, the earlier group's frame with the largest sd is moved
	 * to the sample directory and a new group starts with this frame.
	 */
	private void doPictureCollectForCaffe(final Bitmap bitmap) {
		// A null decode result counts as "", so frames with no content form one group.
		nowQRContent = DecodeEntry.DECODE_RESULT == null ? ""
				: DecodeEntry.DECODE_RESULT.trim();

		String fileName;
		// Edge-detect mode uses the whole-phone writer; both writers name the file from the
		// collect index and the content.
		if (SettingConfig.IS_DO_FOR_EDAGE_DETECTED) {
			fileName = GlobalTools.buildTempImageFileFormBitmapInMainThreadForWholePhonePic(
					bitmap, dirCollectPictureForTest,
					SettingConfig.IMAGE_NAME_FOR_COLLECT_INDEX + "_"
							+ nowQRContent);
		} else {
			fileName = GlobalTools.buildTempImageFileFormBitmapInMainThread(
					bitmap, dirCollectPictureForTest,
					SettingConfig.IMAGE_NAME_FOR_COLLECT_INDEX + "_"
							+ nowQRContent);
		}

		if (lastQRContent != null) {
			if (lastQRContent.equals(nowQRContent)) {
				addOutQRPropertyIntoList(fileName);
			} else {
				// 内容变化时，把上一组中 sd 最大的图片移到样本目录
				int size = listOutQRProperty.size();
				OutQRProperty item = null;
				int index = 0;
				double maxSD = 0;
				// Strict comparison with maxSD starting at 0 keeps the first largest entry.
				// Example: sd values 0.4, 1.2, 1.2 give index 1; if no sd is above 0, index 0 is
				// used.
				for (int i = 0; i < size; i++) {
					item = listOutQRProperty.get(i);
					if (maxSD < item.sd) {
						index = i;
						maxSD = item.sd;
					}
				}

				File dir = new File(dirCollectPictureForSimple);
				if (!dir.exists()) {
					dir.mkdirs();
				}

				// The moved file is named by the collect index alone, with no extension appended.
				String newPicPath = dirCollectPictureForSimple
						+ SettingConfig.IMAGE_NAME_FOR_COLLECT_INDEX;
				// The list is never empty here: each earlier call added at least one entry after
				// any clear.
				File simpleFile = new File(listOutQRProperty.get(index).testPicturePath);
				simpleFile.renameTo(new File(newPicPath));

				// nPicture restarts at 0 for the new group; the handler counts up again from the
				// next frame.
				listOutQRProperty.clear();
				nPicture = 0;
				addOutQRPropertyIntoList(fileName);
			}
		} else {
			addOutQRPropertyIntoList(fileName);
		}

		// Updated last, so the next call compares against this frame's content.
		lastQRContent = nowQRContent;
	}

	private void addOutQRPropertyIntoList(String fileName) {
		OutQRProperty outQRProperty = new OutQRProperty();
		outQRProperty.testPicturePath = dirCollectPictureForTest + fileName;
		outQRProperty.content = nowQRContent;
		outQRProperty.sd = DecodeEntry.SD_FOR_OUTQR;
		listOutQRProperty.add(outQRProperty);
	}

	/**
	 * Saves a frame named by the current time in milliseconds into the test directory.
	 */
	private void doPictureCollectForVaguePicture(final Bitmap bitmap) {
		long time = System.currentTimeMillis();
		GlobalTools.buildTempImageFileFormBitmapInMainThread(bitmap,
				dirCollectPictureForTest, time);
	}

	/**
	 * Creates a new CameraManager, wires its error, decode, focus and surface callbacks, then
	 * opens the camera at once if a surface exists or waits for surfaceCreated.
	 */
	private void startCamera() {
		cameraManager = new CameraManager(getApplication(), 2);

		cameraManager.setOnOpenCameraErrorCallback(onOpenCameraErrorCallback);
		cameraManager
				.setOnDecodeCaffeWatermarkQRCallback(onDecodeCaffeWatermarkQRCallback);
		cameraManager
				.setOnFocusErrorCallback(new CameraManager.OnFocusErrorCallback() {

					@Override
					public void onFocusError() {
						gotoScanCopyResultAty(4);
					}
				});

		GlobalTools.setOnSaveCollectPictrueCallback(onSaveColletPitureCallback);

		// Only the first non-null callback found in an intent is kept, because the static field is
		// not read again once set.
		if (EXTRACT_SECOND_WATERMARK_CALLBACK == null) {
			EXTRACT_SECOND_WATERMARK_CALLBACK = (OnExtractSeconWatermarkCallback) CaptureActivityForAntiFake.this
					.getIntent().getSerializableExtra("OnExtractSeconWatermarkCallback");
		}
		cameraManager
				.setOnExtractSeconWatermarkCallback(EXTRACT_SECOND_WATERMARK_CALLBACK);

		// Runs when the camera surface is ready. It sizes the preview views to the preview aspect
		// ratio, computes the scale rates, centres the framing square on screen and in the
		// picture, then schedules the resolution tip and first-run guide.
		cameraManager
				.getConfigManager()
				.setOnSurfaceCreateCallback(
						new CameraConfigurationManager.OnSurfaceCreateCallback() {

							@Override
							public void onSurfaceCreated(Camera camera) {
								viewfinderView.setCamera(
										CaptureActivityForAntiFake.this, camera);

								int previewW = SettingConfig.PREVIEW_WIDTH;
								int previewH = SettingConfig.PREVIEW_HEIGHT;
								int pictureW = SettingConfig.PICTURE_WIDTH;
								int pictureH = SettingConfig.PICTURE_HEIGHT;

								int viewW = viewfinderView.getWidth();
								int viewH = viewfinderView.getHeight();

								// Both rates use the unswapped picture width; SCREEN_WIDTH is
								// already the shorter screen side from inits.
								SettingConfig.RATE_FOR_PICTURE_AND_PREVIEW = pictureW * 1.0
										/ previewW;
								SettingConfig.RATE_FOR_PICTURE_AND_SCREEN = pictureW
										* 1.0 / SettingConfig.SCREEN_WIDTH;

								// Treat the preview as portrait: 1920 by 1080 becomes previewW
								// 1080 and previewH 1920.
								if (previewW > previewH) {
									int temp = previewH;
									previewH = previewW;
									previewW = temp;
								}
								// zoomWidth is the view width that keeps the preview ratio at full
								// view height; zoomHeight is the view height that keeps it at full
								// view width. For preview 1080 by 1920 and view 1080 by 2160:
								// zoomWidth 1215, zoomHeight 1920.
								int zoomWidth = (int) (viewH * previewW * 1.0
										/ previewH * 1.0);
								int zoomHeight = (int) (viewW * previewH * 1.0
										/ previewW * 1.0);

								// Framing square side before conversion: 35 in lubang mode, 20
								// otherwise, passed to GlobalTools.converMMtoPX below.
								if (SettingConfig.IS_EXTRACT_LUBANG) {
									SettingConfig.FRAMING_WIDTH = 35;
								} else {
									SettingConfig.FRAMING_WIDTH = 20;
								}

								// When full height would be at least as wide as the view, the
								// views keep the full width and shrink in height. In the 1080 by
								// 2160 example, zoomWidth 1215 picks this branch and diff is 2160
								// - 1920 = 240.
								if (zoomWidth >= viewW) {
									// 按宽来缩放
									int diff = viewH - zoomHeight;
									diff = Math.abs(diff);
									// No gravity or margin is set, so the resized views sit at the
									// top of the frame layout.
									FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
											viewW, zoomHeight);
									viewfinderView.setLayoutParams(params);
									surfaceView.setLayoutParams(params);
									ll_ScanStatus.setLayoutParams(params);

									viewfinderView.postInvalidate();
									surfaceView.postInvalidate();
									ll_ScanStatus.postInvalidate();
									// Example for the average below: pictureW 3000, pictureH 4000,
									// viewW 1080, zoomHeight 1920 give (2.78 + 2.08) / 2 = 2.43.
									SettingConfig.RATE_FOR_PREVIEW_AND_VIEW = previewW
											* 1.0 / viewW;
									// Averages the picture-to-view ratios of both axes. The
									// resized axis uses zoomHeight.
									SettingConfig.RATE_FOR_PICTURE_AND_VIEW = (pictureW
											* 1.0 / viewW + pictureH * 1.0
											/ zoomHeight) / 2.0;

									Rect framingRect = cameraManager
											.getFramingRectForAntiFake();
									// The returned rectangle is not used; the picture rectangle is
									// rebuilt below.
									cameraManager.getPictureRect();

									int frameWidth = GlobalTools
											.converMMtoPX(
													CaptureActivityForAntiFake.this,
													SettingConfig.FRAMING_WIDTH);
									// Converts the on-screen square to picture pixels: a 400 px
									// square at rate 2.43 becomes 972 px.
									int pictureFrameWidth = (int) (frameWidth * SettingConfig.RATE_FOR_PICTURE_AND_VIEW);
									int left = (viewW - frameWidth) / 2;
									int top = (viewH - frameWidth) / 2;
									// Centred on the full view height, then raised by diff/2 to
									// match the shorter preview area; with diff 240, a square at
									// top 880 moves to 760.
									framingRect.set(left, top - diff / 2,
											left + frameWidth, top + frameWidth
													- diff / 2);

									// Centred square in picture coordinates: with 3000 by 4000 and
									// side 972, left is 1014 and top is 1514.
									left = (pictureW - pictureFrameWidth) / 2;
									top = (pictureH - pictureFrameWidth) / 2;
									Rect pictureRect = new Rect();
									pictureRect.set(left, top, left
											+ pictureFrameWidth, top
											+ pictureFrameWidth);

									// The updated on-screen and picture rectangles go back to the
									// CameraManager.
									cameraManager.setFramingRect(framingRect);
									cameraManager.setPictureRect(pictureRect);
								} else {
									// 按高来缩放
									int diff = viewW - zoomWidth;
									diff = Math.abs(diff);
									FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
											zoomWidth, viewH);
									// Equal side margins of diff/2, 60 px in the example, centre
									// the narrowed views horizontally.
									params.setMargins(diff / 2, 0, diff / 2, 0);
									viewfinderView.setLayoutParams(params);
									surfaceView.setLayoutParams(params);
									ll_ScanStatus.setLayoutParams(params);

									viewfinderView.postInvalidate();
									surfaceView.postInvalidate();
									ll_ScanStatus.postInvalidate();
									SettingConfig.RATE_FOR_PREVIEW_AND_VIEW = previewW
											* 1.0 / viewW;
									// Same averaging as the width branch, with zoomWidth as the
									// resized axis.
									SettingConfig.RATE_FOR_PICTURE_AND_VIEW = (pictureW
											* 1.0 / zoomWidth + pictureH
											* 1.0 / viewH) / 2.0;

									Rect framingRect = cameraManager
											.getFramingRectForAntiFake();
									cameraManager.getPictureRect();
									int frameWidth = GlobalTools
											.converMMtoPX(
													CaptureActivityForAntiFake.this,
													SettingConfig.FRAMING_WIDTH);
									int pictureFrameWidth = (int) (frameWidth * SettingConfig.RATE_FOR_PICTURE_AND_VIEW);
									int left = (viewW - frameWidth) / 2;
									int top = (viewH - frameWidth) / 2;
									// The square is centred on the full view width, then moved
									// left by diff/2.
									framingRect.set(left - diff / 2, top,
											left + frameWidth - diff / 2,
											top + frameWidth);

									left = (pictureW - pictureFrameWidth) / 2;
									top = (pictureH - pictureFrameWidth) / 2;
									Rect pictureRect = new Rect();
									pictureRect.set(left, top, left
											+ pictureFrameWidth, top
											+ pictureFrameWidth);

									cameraManager.setFramingRect(framingRect);
									cameraManager.setPictureRect(pictureRect);
								}

								// DecodeEntry receives the picture-to-view rate so it can map
								// between view and picture coordinates.
								DecodeEntry
										.setPictureAndViewRate(SettingConfig.RATE_FOR_PICTURE_AND_VIEW);

								// The short delays let the layout changes above take effect before
								// the tips appear.
								antiFakeHandler.sendEmptyMessageDelayed(
										MSG_SHOW_TIPS_FOR_PIX_CAUTION, 200);

								// The guide is shown only while "firstShowCautionInfos" reads
								// true, its default; it is stored as false before the guide is
								// scheduled, so it appears once per install.
								SharedPreferences sp = CaptureActivityForAntiFake.this
										.getSharedPreferences("qr",
												MODE_PRIVATE);
								boolean isFirstShowCautionInfos = sp
										.getBoolean("firstShowCautionInfos",
												true);
								if (isFirstShowCautionInfos) {
									SharedPreferences.Editor editor = sp
											.edit();
									editor.remove("firstShowCautionInfos");

									editor.putBoolean(
											"firstShowCautionInfos", false);
									editor.commit();

									antiFakeHandler
											.sendEmptyMessageDelayed(
													MSG_SHOW_CAUTION_GUIDE,
													200);
								}
							}
						});

		// The viewfinder must hold the new CameraManager before the surface callback or initCamera
		// can draw with it.
		viewfinderView.setCameraManager(cameraManager);

		// Clearing the handler makes initCamera build a new CaptureActivityHandler for this
		// camera.
		captureActivityHandler = null;
		lastResult = null;

		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		if (hasSurface) {
			// The activity was paused but not stopped, so the surface still
			// exists. Therefore
			// surfaceCreated() won't be called, so init the camera here.
			initCamera(surfaceHolder);
		} else {
			// Install the callback and wait for surfaceCreated() to init the
			// camera.
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
			surfaceHolder.addCallback(this);
		}

		// The beep, light and inactivity helpers start here; onPause closes, stops and pauses them
		// in turn.
		beepManager.updatePrefs();
		ambientLightManager.start(cameraManager);

		inactivityTimer.onResume();
	}

	/**
	 * The product is computed as an int before widening to long. Below 12,000,000 pixels a warning
	 * text is set: 3264 by 2448 is 7,990,272 and shows it, while 4000 by 3000 is exactly
	 * 12,000,000 and does not.
	 */
	private void showTipsForPixCaution() {

		final long picPix = SettingConfig.PICTURE_WIDTH
				* SettingConfig.PICTURE_HEIGHT;
		if (picPix < 12000000) {
			tv_DDDStatus.setText(R.string.dddtips);
		}
	}

	/**
	 * Dialog form of showTipsForPixCaution with the same 12,000,000 pixel threshold.
	 */
	private void showTipsForPixCautionDialog() {
		final long picPix = SettingConfig.PICTURE_WIDTH
				* SettingConfig.PICTURE_HEIGHT;
		if (picPix < 12000000) {
			LayoutInflater ln = this.getLayoutInflater();
			LinearLayout ddLayout = (LinearLayout) ln.inflate(
					R.layout.layout_for_dd_dialog, null);
			TextView tvDDDialogTips = (TextView) ddLayout
					.findViewById(R.id.tv_DDDDialogTips);

			new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog)
					.setCancelable(false)
					.setTitle("警告")
					.setView(ddLayout)
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).show();
		}
	}

	/**
	 * The guide closes itself after 5000 ms; tapping it closes it earlier through the listener set
	 * in inits.
	 */
	private void showCautionGuide() {
		fl_ShowCautionGuide.setVisibility(View.VISIBLE);
		antiFakeHandler.sendEmptyMessageDelayed(MSG_CLOSE_CAUTION_GUIDE, 5000);
	}

	/**
	 * Synchronized so two near-simultaneous decode callbacks cannot both run it at once. The
	 * camera task is cleared before any navigation.
	 */
	private synchronized void gotoScanCopyResultAty(int iResult) {
		ALog.send();
		cameraManager.clearTask();
		// "backtime" is read from the intent that launched this activity; 0 means it is absent.
		long backTime = this.getIntent().getLongExtra("backtime", 0);
		long currentTime = System.currentTimeMillis();
		// Navigation is skipped within one second of backtime: backtime 10,000 and now 10,600
		// differ by 600, so no result page opens.
		if ((backTime == 0) || (currentTime - backTime > 1000)) {
			ALog.save(TAG, "gotoScanCopyResultAty 1");
			Intent intent = new Intent(this, ScanCopyResultActivity.class);
			intent.putExtra("iResult", iResult);
			intent.putExtra("decodeResult", DecodeEntry.DECODE_RESULT);
			intent.putExtra("lubangWatermark", DecodeEntry.getLubangResult());
			startActivity(intent);
			this.overridePendingTransition(R.anim.in_from_right,
					R.anim.out_to_left);
			this.finish();
			ALog.save(TAG, "gotoScanCopyResultAty 2");
		}
		// Runs whether or not navigation happened, so later readers of DecodeEntry.DECODE_RESULT
		// see the "cannot parse QR content" placeholder.
		DecodeEntry.DECODE_RESULT = "<无法解析二维码内容>";
	}

	/**
	 * Navigates only when the second watermark bitmap exists; otherwise nothing happens, even
	 * though the caller has already reset its counters.
	 */
	private synchronized void gotoShowLuBangForGuoTaiAty(int iResult) {
		if (SettingConfig.BM_FOR_SECOND_EXTRACT != null) {
			Message msg = Message.obtain();
			msg.what = MSG_GOTO_SHOW_LUBANG_RESULT_ACTIVITY;
			Bundle bundle = new Bundle();
			bundle.putInt("iResult", iResult);
			bundle.putString("decodeResult", DecodeEntry.DECODE_RESULT);
			bundle.putString("lubangWatermark", DecodeEntry.getLubangResult());
			msg.setData(bundle);
			// The five second delay gives MSG_GET_WATERMARK2_BITMAP time to show the extracted
			// image before the activity changes.
			antiFakeHandler.sendMessageDelayed(msg, 5000);
			// Detaching the decode callback stops further results from scheduling another
			// navigation during the delay.
			cameraManager.setOnDecodeCaffeWatermarkQRCallback(null);
		}
	}

	/**
	 * Goes through FileOperateUtil.newFileObject to build the File; delete's return value is
	 * ignored.
	 */
	private void deletedFile(String filepath) {
		FileOperateUtil.newFileObject(filepath).delete();
	}

	/**
	 * Resets the tip text and test counters, installs the decoder callbacks in DecodeEntry's
	 * static fields, registers the light sensor and starts the camera, which needs those callbacks
	 * in place.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		resetTipText();

		// Returning true consumes every touch, so touches on this view never reach views beneath
		// it.
		ivViewConvert.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});

		// The listener only switches the label between "pause" and "start", ignoring case and
		// surrounding spaces.
		btnControl.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Button temp = (Button) v;
				if (temp.getText().toString().trim()
						.equalsIgnoreCase("pause")) {
					temp.setText("start");
				} else {
					temp.setText("pause");
				}

			}
		});

		// Created fresh each resume; initCamera passes it to CaptureActivityHandler.
		barcodeFormat = new MyBarcodeFormat();
		barcodeFormat.add(2);
		barcodeFormat.add(1);

		listTestDatas = new ArrayList<String>();
		// The progress bar's range comes from DecodeEntry.getMaxSimples().
		pbShowTimeProgress.setMax(DecodeEntry.getMaxSimples());
		pbShowTimeProgress.setProgress(0);
		ivShowTimeColor.setBackgroundColor(Color.GREEN);

		// These static fields now point at this instance's callbacks, replacing any set by an
		// earlier instance.
		DecodeEntry.ON_SHOW_TIPS_FOR_FOUCUS_CALLBACK = onShowTipsForFoucusCallback;
		DecodeEntry.ON_REPREVIEW_CAMERA_CALLBACK = onRePreviewCameraCallback;

		DecodeEntry.ON_GET_COUNT_YELLOW_AND_COUNT_BLACK_VALUES_CALLBACK = onGetCountYellowAndCountBlackValuesCallback;
		DecodeEntry.GET_TEST_BGRIMAGE_DATA_CALLCACK = getTestBGRIMageDatasCallback;

		DecodeEntry.ON_GET_EDAGE_DETECT_FINOS_CALLBACK = onGetEdageDetectInfosCallback;
		DecodeEntry.ON_GET_NDK_LOG_INTERFACE = onGetNDKLogInterface;

		// SENSOR_DELAY_FASTEST delivers light readings as often as the device allows; onPause and
		// onDestroy unregister the listener.
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
		sensorManager.registerListener(ligntSensorListener, sensor,
				SensorManager.SENSOR_DELAY_FASTEST);

		testImageMaxIndex = GlobalQRTools.findMaxIndexForTestQRImage();
		hasGotoActivityMain = false;

		// Runs after the static callbacks are set, so the first frames already report through
		// them.
		startCamera();
		source = IntentSource.NONE;
		decodeFormats = null;
		characterSet = null;

		// Clearing the back-press times means a press made before the pause does not count toward
		// the double-press exit.
		startM = 0;
		endM = 0;
		nTime = 0;
		FileOperateUtil.deletePublicTestDatasFile();

		// DecodeEntry state is reset once per resume; the result dialog's button resets it again
		// after each handled code.
		DecodeEntry.init();

		MySendEmailServer.ON_SEND_EMAIL_CALLBACK = DecodeEntry.ON_SEND_EMAIL_CALLBACK;
		
		// Replaces the save callback startCamera just set, so in edge-detect mode a saved
		// picture's path is sent on and the status icon and handler messages are skipped.
		if (SettingConfig.IS_DO_FOR_EDAGE_DETECTED) {
			initEdageDetect2();
			GlobalTools
					.setOnSaveCollectPictrueCallback(new GlobalTools.OnSaveCollectPictrueCallback() {

						@Override
						public void onStartInThread() {

						}

						@Override
						public void onSavingInThread(int length, int width) {

						}

						@Override
						public void onEndInThread(String picName, String picPath) {
							if (picPath != null) {
								SendImageOntoServer.sendImage(picPath);
							}
						}
					});
		}
	}

	/**
	 * Reset to false in each onResume.
	 */
	private boolean hasGotoActivityMain = false;

	/**
	 * The decode handler must stop before closeDriver releases the camera. If no surface was
	 * created yet, the surface callback added in startCamera is removed so a late surfaceCreated
	 * cannot open the closed camera.
	 */
	@Override
	protected void onPause() {
		if (captureActivityHandler != null) {
			captureActivityHandler.quitSynchronously();
			captureActivityHandler = null;
		}
		inactivityTimer.onPause();
		ambientLightManager.stop();
		beepManager.close();
		if (sensorManager != null) {
			sensorManager.unregisterListener(ligntSensorListener);
		}
		cameraManager.closeDriver();
		if (!hasSurface) {
			SurfaceView surfaceView = (SurfaceView) findViewById(R.id.capture_preview_view);
			SurfaceHolder surfaceHolder = surfaceView.getHolder();
			surfaceHolder.removeCallback(this);
		}

		// Keeps the test data text in DecodeEntry before the activity may be destroyed.
		DecodeEntry.SB_STRING = new StringBuffer(listTestDatas.toString());

		super.onPause();
	}

	/**
	 * DecodeEntry.unloadJNI runs here, so a later DecodeEntry call needs onCreate to run again.
	 */
	@Override
	protected void onDestroy() {
		inactivityTimer.shutdown();
		DecodeEntry.unloadJNI();

		if (sensorManager != null) {
			sensorManager.unregisterListener(ligntSensorListener);
		}

		viewfinderView.releaseResources();
		super.onDestroy();
	}

	/**
	 * Camera, media-close and home keys are consumed; the volume keys zoom; back uses a
	 * double-press exit.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_MEDIA_CLOSE:
		case KeyEvent.KEYCODE_CAMERA:
			return true;

		case KeyEvent.KEYCODE_VOLUME_DOWN:
			cameraManager.zoomOut();
			return true;

		case KeyEvent.KEYCODE_VOLUME_UP:
			cameraManager.zoomIn();
			return true;
		case KeyEvent.KEYCODE_HOME:
			return true;
		case KeyEvent.KEYCODE_BACK:
			// With SHOW_RESULT_PAGE 1, every back press starts the main activity, before the
			// double-press check below.
			if (SettingConfig.SHOW_RESULT_PAGE == 1) {
				gotoMainAty();
			}

			// Example: presses at 0 ms and 700 ms finish the activity; presses at 0 ms and 1500 ms
			// only restart the window, so a third press is needed within 1000 ms of the second.
			endM = System.currentTimeMillis();
			if (0 == startM) {
				startM = endM;
				Toast.makeText(this, "再次按返回将即可退出", Toast.LENGTH_SHORT).show();
			} else {
				if (endM - startM < 1000) {
					startM = 0;
					endM = 0;
					finish();
					return true;
				} else {
					startM = endM;
					Toast.makeText(this, "再次按返回将即可退出", Toast.LENGTH_SHORT).show();
				}
			}
			// A press that does not finish restarts the preview right away and is consumed when
			// the source is NONE, which onResume sets.
			if (source == IntentSource.NONE) {
				restartPreviewAfterDelay(0L);
				return true;
			}
			return super.onKeyDown(keyCode, event);
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Starts the main activity by class name within this package; this activity is not finished
	 * here.
	 */
	private void gotoMainAty() {
		Intent main = new Intent();
		ComponentName cn = new ComponentName(CaptureActivityForAntiFake.this
				.getPackageName(), "com.brisaria.watermark.atys.ActivityMain");
		main.setComponent(cn);
		startActivity(main);
		CaptureActivityForAntiFake.this.overridePendingTransition(
				R.anim.in_from_left, R.anim.out_to_right);
	}

	/**
	 * Handles the gallery pick from onClick with request code 100: the image path is read from the
	 * media store, then decoded on a new thread while a progress dialog blocks input.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (resultCode == RESULT_OK) {
			if (requestCode == 100) {
				Cursor cursor = this.getContentResolver().query(
						intent.getData(), null, null, null, null);
				// A RuntimeException while reading the row sends code 16 and ends here; finally
				// still closes the cursor.
				try {
					if (cursor.moveToFirst()) {
						photoPath = cursor.getString(cursor
								.getColumnIndex(MediaStore.Images.Media.DATA));
					}
				} catch (RuntimeException e) {
					antiFakeHandler.sendEmptyMessage(16);
					return;
				} finally {
					cursor.close();
				}

				final ProgressDialog dialog = new ProgressDialog(
						CaptureActivityForAntiFake.this,
						android.R.style.Theme_Material_Light_Dialog);
				dialog.setMessage("正在扫描...");
				dialog.setCancelable(false);
				dialog.show();

				// Decoding runs off the main thread; the outcome goes back to antiFakeHandler as
				// code 17 with the parsed text or code 16.
				new Thread(new Runnable() {
					@Override
					public void run() {
						Result result = null;
						Bitmap scanBitmap = BitmapUtils
								.getCompressedBitmap(photoPath);
						BitmapDecoder decoder = new BitmapDecoder(
								CaptureActivityForAntiFake.this);
						result = decoder.getRawResult(scanBitmap);
						if (result != null) {
							Message m = antiFakeHandler.obtainMessage();
							m.what = 17;
							m.obj = ResultParser.parseResult(result).toString();
							antiFakeHandler.sendMessage(m);
						} else {
							Message m = antiFakeHandler.obtainMessage();
							m.what = 16;
							antiFakeHandler.sendMessage(m);
						}

						dialog.dismiss();
					}
				}).start();

			}
		}
	}

	/**
	 * hasSurface guards against opening the camera twice when the callback repeats; a null holder
	 * is logged here and initCamera then throws IllegalStateException.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (holder == null) {
			ALog.save(TAG,
					"*** WARNING *** surfaceCreated() gave us a null surface!");
		}
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	/**
	 * The next startCamera sees false and waits for surfaceCreated again.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;
	}

	/**
	 * 进行内容解析
	 * 
	 * @param rawResult
	 * @param barcode
	 * @param scaleFactor
	 * @param fromLiveScan
	 */
	public void handleDecode(Result rawResult, final Bitmap barcode,
			float scaleFactor, final boolean fromLiveScan,
			String decodeBitmapResult) {
		// Touches the inactivity timer, stores the result, draws the captured bitmap and beeps
		// before building the text to report.
		inactivityTimer.onActivity();
		lastResult = rawResult;

		viewfinderView.drawResultBitmap(barcode);

		beepManager.playBeepSoundAndVibrate();

		String oid;
		// Without a raw result, the decoder's bitmap text is used, or "解析失败" (parse failed) when
		// that is null too.
		if (rawResult == null) {
			if (decodeBitmapResult != null) {
				oid = decodeBitmapResult;
			} else {
				oid = "解析失败";
			}
			ALog.save("qr_java", "handleDecode, rawResult == null");
		} else {
			oid = ResultParser.parseResult(rawResult).toString();
			ALog.save("qr_java", "handleDecode, rawResult != null, rawResult = "
					+ oid);
		}

		// The watermark dialog is reachable only with both a barcode bitmap and an
		// INFOS_INTERFACE; otherwise only the log line and progress reset happen.
		if (barcode != null) {
			ALog.save("qr_java", "handleDecode, barcode != null");
			if (INFOS_INTERFACE != null) {
				INFOS_INTERFACE.onGetInfs(oid, fromLiveScan,
						new OnGetWatermarkCallback() {

							@Override
							public void onGetWatermark(
									HashMap<String, String> hashMap) {
								String content = "";

								// Four outcomes: watermark with several codes in view, watermark
								// with an empty result (asks to scan again), watermark with a
								// result, and no watermark, split by whether any QR was parsed.
								if (DecodeEntry.isContainWatermark()) {
									if (DecodeEntry.isParseMutiQR) {
										content = "警告：您对准了超过两个类型的二维码.\n" + "带水印二维码解析结果："
												+ decodeBitmapResult;
									} else {
										if (("".equals(decodeBitmapResult))) {
											content = "<识别有误，请重新识别>";
										} else {
											content = "带水印二维码解析结果："
													+ decodeBitmapResult;
										}
									}
								} else {
									if (DecodeEntry.isParseQR()) {
										content = "<此二维码不包含任何水印>";
									} else {
										content = "<未对准任何二维码进行解析>";
									}
								}

								new AlertDialog.Builder(
										CaptureActivityForAntiFake.this,
										android.R.style.Theme_Material_Light_Dialog)
										.setCancelable(false)
										.setTitle("提示")
										.setMessage(content)
										.setPositiveButton(
												"确定",
												new DialogInterface.OnClickListener() {
													@Override
													public void onClick(
															DialogInterface dialog,
															int which) {
														// Closing the dialog clears the result image,
														// restarts the preview at once and resets the
														// progress and DecodeEntry, so scanning starts over.
														dialog.dismiss();
														viewfinderView
																.drawResultBitmap(null);
														restartPreviewAfterDelay(0L);
														pbShowTimeProgress
																.setProgress(0);
														nTime = 0;
														DecodeEntry.init();
													}
												}).create().show();
							}
						});
			}
		} else {
			ALog.save("qr_java", "handleDecode, barcode == null");
		}

		// Runs right after the callback is handed off, so the progress is reset before any dialog
		// appears.
		pbShowTimeProgress.setProgress(0);
		ivShowTimeColor.setBackgroundColor(Color.GREEN);
	}

	/**
	 * Only queues restart_preview when the decode handler exists; the status view is reset either
	 * way.
	 */
	public void restartPreviewAfterDelay(long delayMS) {
		if (captureActivityHandler != null) {
			captureActivityHandler.sendEmptyMessageDelayed(R.id.restart_preview, delayMS);
		}
		resetStatusView();
	}

	public ViewfinderViewForAntiFake getViewfinderView() {
		return viewfinderView;
	}

	/**
	 * 状态
	 */
	private void resetStatusView() {
		// Showing the viewfinder and clearing lastResult returns the screen to scanning state.
		viewfinderView.setVisibility(View.VISIBLE);
		lastResult = null;
	}

	/**
	 * Delegates to the viewfinder, which redraws its frame.
	 */
	public void drawViewfinder() {
		viewfinderView.drawViewfinder();
	}

	/**
	 * init camera
	 * 
	 * @param surfaceHolder
	 *            holder for {@link SurfaceView}
	 */
	private void initCamera(SurfaceHolder surfaceHolder) {
		// A late surface callback may arrive while the camera is already open; that case only logs
		// and returns. Camera errors close the app through displayFrameworkBugMessageAndExit.
		if (surfaceHolder == null) {
			throw new IllegalStateException("No SurfaceHolder provided");
		}
		if (cameraManager.isOpen()) {
			Log.w(TAG,
					"initCamera() while already open -- late SurfaceView callback?");
			return;
		}
		try {
			cameraManager.openDriver(surfaceHolder);

			// The decode handler is created only once per camera start, since startCamera clears
			// it to null beforehand.
			if (captureActivityHandler == null) {
				captureActivityHandler = new CaptureActivityHandler(this, decodeFormats,
						decodeHints, characterSet, cameraManager, barcodeFormat);

				captureActivityHandler.setOnGetWatermark2BitmapCallback(onGetWatermark2BitmapCallback);
			}
			// Null arguments only flush a result held in savedResultToShow into the new handler.
			decodeOrStoreSavedBitmap(null, null);
		} catch (IOException ioe) {
			Log.w(TAG, ioe);
			displayFrameworkBugMessageAndExit();
		} catch (RuntimeException e) {
			Log.w(TAG, "Unexpected error initializing camera", e);
			displayFrameworkBugMessageAndExit();
		}
	}

	/**
	 * Before the handler exists, the result is stored (null clears it); afterwards a stored or new
	 * result is sent as decode_succeeded and the slot is emptied, so each result is delivered at
	 * most once.
	 */
	private void decodeOrStoreSavedBitmap(Bitmap bitmap, Result result) {
		if (captureActivityHandler == null) {
			savedResultToShow = result;
		} else {
			if (result != null) {
				savedResultToShow = result;
			}
			if (savedResultToShow != null) {
				Message message = Message.obtain(captureActivityHandler,
						R.id.decode_succeeded, savedResultToShow);
				captureActivityHandler.sendMessage(message);
			}
			savedResultToShow = null;
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Request code 100 ties this pick to onActivityResult.
		if (id == R.id.capture_scan_photo) {
			Intent innerIntent = new Intent(Intent.ACTION_GET_CONTENT);
			innerIntent.setType("image/*");
			Intent wrapperIntent = Intent.createChooser(innerIntent, "选择二维码图片");
			startActivityForResult(wrapperIntent, 100);
		} else if (id == R.id.capture_flashlight) {
			// isFlashlightOpen mirrors the torch state set here, so each tap switches the torch.
			if (isFlashlightOpen) {
				cameraManager.setTorch(false);
				isFlashlightOpen = false;
			} else {
				cameraManager.setTorch(true);
				isFlashlightOpen = true;
			}
		} else if (id == R.id.tvSetEmail) {
			// The stored default address is pre-selected for editing; an empty entry only shows a
			// toast, otherwise the trimmed text is committed to the "user" preferences.
			SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
			final String email = sp.getString("email", null);
			final SharedPreferences.Editor editor = sp.edit();
			final EditText etEmail = new EditText(CaptureActivityForAntiFake.this);
			etEmail.setSingleLine(true);
			if (email != null) {

				etEmail.setText(email);
				etEmail.setSelection(0, etEmail.length());
			}

			new AlertDialog.Builder(this,
					android.R.style.Theme_Material_Light_Dialog)
					.setTitle("请您设定默认邮箱").setView(etEmail)
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();

							if ("".equals(etEmail.getText().toString().trim()
									.trim())) {
								Toast.makeText(CaptureActivityForAntiFake.this,
										"邮箱不能为空", Toast.LENGTH_LONG).show();
							} else {
								editor.putString("email", etEmail.getText()
										.toString().trim());
								editor.commit();
								Toast.makeText(CaptureActivityForAntiFake.this,
										"默认邮箱设定成功", Toast.LENGTH_LONG).show();
							}
						}
					}).create().show();
		}
	}
}
