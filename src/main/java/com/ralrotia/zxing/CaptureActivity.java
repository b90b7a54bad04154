/*
 * Prepares a camera-scanning screen: on creation it loads the decoding libraries and model, fixes
 * the window, and routes the back key to reopen the activity recorded by GlobalActivityTask. Scan
 * state lives in protected fields, and this class itself assigns none of them.
 * addWatermarkInfoJPEG turns a bitmap into a watermarked JPEG on /sdcard, and sendImageOntoServer
 * uploads a file through QRCodeTools. Camera failures end in a dialog that closes the activity.
 */
package com.ralrotia.zxing;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.google.wzxing.camera.CameraManager;
import com.google.wzxing.decode.CaptureActivityHandler;
import com.google.wzxing.decode.FinishListener;
import com.brisaria.libraryqr.R;
import com.brisaria.qr.okhttp.tools.app.QRCodeTools;
import com.brisaria.qr.utils.BaseActivity;
import com.brisaria.qr.utils.PhoneInfos;
import com.brisaria.qr.utils.SettingConfig;
import com.brisaria.utils.GlobalActivityTask;
import com.brisaria.utils.GlobalTools;
import com.melvavio.natives.ImageOperation;
import com.torvolio.watermark.DecodeEntry;
import com.torvolio.watermark.MyBarcodeFormat;
import com.torvolio.watermark.WeakWatermark2;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collection;
import java.util.Map;

/**
 * Base activity for camera scanning: holds the scanning state and prepares
 * the decoding libraries and the window.
 */
public class CaptureActivity extends BaseActivity {

	protected static final String TAG = CaptureActivity.class.getSimpleName();

	protected CameraManager cameraManager;
	protected CaptureActivityHandler captureActivityHandler;
	protected InactivityTimer inactivityTimer;
	protected BeepManager beepManager;
	protected AmbientLightManager ambientLightManager;
	protected MyBarcodeFormat barcodeFormat;
	protected SensorManager sensorManager;

	protected boolean hasSurface;
	protected String characterSet;
	protected Collection<BarcodeFormat> decodeFormats;
	protected Map<DecodeHintType, ?> decodeHints;
	protected boolean isFlashlightOpen;
	protected Result savedResultToShow;
	protected Result lastResult;
	protected IntentSource source;
	protected String photoPath;

	protected static final int REQUEST_CODE = 100;
	protected static final int PARSE_BARCODE_SUC = 17;
	protected static final int PARSE_BARCODE_FAIL = 16;

	public int testImageMaxIndex = 0;

	/* 发送图片到服务器 */
	protected void sendImageOntoServer(String ewm, String filepath) {
		Log.e(TAG, "sendImageOntoServer");

		// The file path is passed before the code text. Both callbacks only log, so the caller
		// never learns the upload outcome.
		QRCodeTools.sendNowImageOntoServer(this, filepath, ewm, //
				new QRCodeTools.OnSendImageOntoServerCallback() {
					@Override
					public void onSucess(Bundle data) {
						Log.e("okhttp_send", "--- success ---");
					}

					@Override
					public void onFail(Bundle data) {
						Log.e("okhttp_send", "--- false ---");
					}
				});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The application context is stored only if nothing has set it yet, so the first activity
		// to get here fills the global.
		if (GlobalTools.APP_CONTEXT == null) {
			GlobalTools.APP_CONTEXT = this.getApplicationContext();
		}
		// Native libraries are loaded before the model is prepared and then initialised. The three
		// calls run again on every onCreate.
		DecodeEntry.loadLibraries();
		PhoneInfos.getPhoneInfos(this);
		DecodeEntry.prepareCaffeModule(this);
		DecodeEntry.initCaffemodel(this);

		Window window = this.getWindow();
		// Android requires requestWindowFeature before any content is set, so a subclass must call
		// super.onCreate before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉标题
		window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		GlobalTools.getAllDPI(this);

		// Only the back key does anything; the other key callbacks are empty.
		onKeyDownCallBack = keyPressCallBack;
	}

	/**
	 * A fresh instance of the second activity's class is started rather than the existing one
	 * resumed. The slide animation is applied, then this activity finishes.
	 */
	private void gotoLastActivity() {
		GlobalActivityTask.getSecondActivity().getClass();

		Intent intent = new Intent();
		intent.setClass(this, (GlobalActivityTask.getSecondActivity()
				.getClass()));
		this.startActivity(intent);
		this.overridePendingTransition(R.anim.in_from_left,
				R.anim.out_to_right);
		this.finish();
	}

	private com.brisaria.utils.BaseActivity.OnKeyDownCallBack keyPressCallBack = new com.brisaria.utils.BaseActivity.OnKeyDownCallBack() {
		@Override
		public void onKeyDown_Back(int keyCode, KeyEvent event) {
			gotoLastActivity();
		}

		@Override
		public void onKeyDown_Top(int keyCode, KeyEvent event) {
		}

		@Override
		public void onKeyDown_Menu(int keyCode, KeyEvent event) {
		}

		@Override
		public void onKeyDown_Home(int keyCode, KeyEvent event) {
		}

		@Override
		public void onKeyDown_Button(int keyCode, KeyEvent event) {
		}
	};

	/**
	 * 给图片添加水印信息,并保存到磁盘中。
	 * 
	 * @param bitmap
	 * @param infos
	 * @return path of the watermarked JPEG
	 */
	protected String addWatermarkInfoJPEG(Bitmap bitmap, String infos) {
		String srcJPEGPathname = null;
		String dscJPEGPathname = null;
		String watermarkTXTPath = null;
		String md5Pathname = null;

		// The base name ties the temporary files together: for a base qrN the code writes qrN.txt
		// and qrN.jpg, and the watermarked output goes to qrNw.jpg.
		String filebasename = "qr" + System.currentTimeMillis();
		try {
			srcJPEGPathname = "/sdcard" + File.separator + filebasename + ".jpg";
			dscJPEGPathname = "/sdcard" + File.separator + filebasename + "w.jpg";

			watermarkTXTPath = "/sdcard" + File.separator + filebasename + ".txt";

			// MD5.txt has a fixed name that every call shares, and it is deleted after a
			// successful watermark.
			md5Pathname = "/sdcard" + File.separator + "MD5.txt";
			File watermarkTXTfile = new File(watermarkTXTPath);
			File md5File = new File(md5Pathname);
			File srcJPEGfile = new File(srcJPEGPathname);

			// The trimmed info text goes to the .txt file in the platform default charset.
			FileOutputStream fos = new FileOutputStream(watermarkTXTfile);
			Log.e("tag", infos);
			fos.write(infos.trim().getBytes());
			fos.flush();
			fos.close();

			int defImgWidth = bitmap.getWidth();
			int defImgHeight = bitmap.getHeight();
			// The bitmap is written at its own width and height with quality 60. Only a returned
			// "1" counts as success.
			String result = ImageOperation.compressBitmap(bitmap,
					defImgWidth, defImgHeight, 60, srcJPEGPathname, true);

			if ("1".equals(result)) {
				// The embedded text is SettingConfig.WATER_MARK_INFOS with its length, not the
				// infos argument. The count n is only logged.
				int n = WeakWatermark2.addJpgWatermark(srcJPEGPathname,
						SettingConfig.WATER_MARK_INFOS,
						SettingConfig.WATER_MARK_INFOS.length(),
						"WATERMARK_KEY_PLACEHOLDER", dscJPEGPathname); // 加水印操作
				Log.e(TAG, "WeakWatermark2.addJpgWatermark n = " + n);

				// The intermediate files are removed only when compression returned "1"; otherwise
				// the .txt and .jpg stay on disk.
				watermarkTXTfile.delete();
				md5File.delete();
				srcJPEGfile.delete();
			}
		} catch (Exception e) {
			Log.e(TAG, "addWatermarkInfoJPEG failed", e);
			return null;
		}
		// This path is returned whether or not the watermarked file was written; after an
		// exception null is returned instead.
		return dscJPEGPathname;
	}

	/**
	 * Shows the camera error dialog; the activity finishes when it is
	 * confirmed or cancelled.
	 */
	protected void displayFrameworkBugMessageAndExit() {
		// camera error
		AlertDialog.Builder builder = new AlertDialog.Builder(this,
				android.R.style.Theme_Material_Light_Dialog);
		builder.setMessage(getString(R.string.msg_camera_framework_bug));
		builder.setPositiveButton(R.string.button_ok, new FinishListener(this));
		builder.setOnCancelListener(new FinishListener(this));
		builder.show();
	}

	/**
	 * This class never assigns captureActivityHandler or cameraManager, so both getters return
	 * null unless other code sets the fields.
	 */
	public Handler getCaptureActivityHandler() {
		return captureActivityHandler;
	}

	public CameraManager getCameraManager() {
		return cameraManager;
	}

}
