/*
 * Runs a barcode scanner screen that either decodes frames from the live camera or decodes an
 * image picked from the gallery, then either returns the text to the calling activity or shows it
 * and offers to email it. onCreate stores screen sizes and launch flags in shared static config
 * fields. onResume builds a CameraManager and, once a surface exists, initCamera opens the camera
 * and creates the CaptureActivityHandler. handleDecode is the public entry for a decoded result.
 * Gallery picks go through onActivityResult, DecodeHandler and MyHandler. onPause must stop the
 * handler and close the camera, so every resume rebuilds both.
 */
package com.ralrotia.zxing;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.Result;
import com.google.wzxing.camera.CameraManager;
import com.google.zxing.client.result.ResultParser;
import com.google.wzxing.decode.CaptureActivityHandler;
import com.google.wzxing.decode.DecodeHandler;
import com.google.wzxing.view.ViewfinderViewForNormalQR;
import com.brisaria.libraryqr.R;
import com.brisaria.qr.utils.SettingConfig;
import com.brisaria.utils.BaseConfig;
import com.brisaria.utils.NetworkAvailable;
import com.brisaria.utils.UriOperation;
import com.melvavio.interfaces.OnGetBitmapListener;
import com.melvavio.javaxmail.SendEmailByJavaxMail;
import com.torvolio.qrutils.QRConfig;
import com.torvolio.watermark.DecodeEntry;
import com.torvolio.watermark.MyBarcodeFormat;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public final class CaptureActivityForNormalQR extends CaptureActivity implements SurfaceHolder.Callback, View.OnClickListener {

	/**
	 * Static hook for watermark lookup. When it is set and handleDecode has a barcode bitmap, it
	 * receives the decoded text and builds the email dialog through its callback. When it is null,
	 * the watermark and email step is skipped.
	 */
	public static InfosInterface INFOS_INTERFACE;

	/**
	 * Message code for bitmaps posted by onGetBitmapListener; 500 keeps it apart from codes 16 and
	 * 17, which carry gallery decode outcomes.
	 */
	private static final int MAS_SHOW_TEST_IMAGE = 500;

	private ViewfinderViewForNormalQR viewfinderView;

	/**
	 * Constructed with the activity during instantiation, so its messages are handled on the
	 * thread that created the activity. Decode callbacks post here instead of touching views or
	 * finishing directly.
	 */
	private Handler mHandler = new MyHandler(this);

	/**
	 * Result waiting for captureActivityHandler to exist; decodeOrStoreSavedBitmap forwards it and
	 * then clears it.
	 */
	private Result savedResultToShow;
	/**
	 * Reset to NONE on every resume; the back key checks it to choose between restarting the
	 * preview and leaving.
	 */
	private IntentSource source;
	/**
	 * Latest bitmap from the decode listener or a gallery decode; MyHandler recycles the previous
	 * one when a new test image replaces it.
	 */
	private Bitmap testBitmap;
	/**
	 * Taken from the launch intent; -1 when the extra is absent.
	 */
	private int requestCode = -1;
	private ImageView ivTestImage;



	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.capture_for_nomal_qr);

		Display display = getWindowManager().getDefaultDisplay();
		// Sizes go into static fields so other classes can read them without a reference to this
		// activity.
		SettingConfig.SCREEN_WIDTH = display.getWidth();
		SettingConfig.SCREEN_HEIGHT = display.getHeight();
		DisplayMetrics dm = getResources().getDisplayMetrics();
		SettingConfig.PIX_WIDTH = dm.widthPixels;
		SettingConfig.PIX_HEIGHT = dm.heightPixels;

		// Swaps so that SCREEN_WIDTH is always the shorter side; a landscape 1920x1080 report
		// becomes width 1080, height 1920. PIX_WIDTH and PIX_HEIGHT keep the values as reported.
		if (SettingConfig.SCREEN_WIDTH > SettingConfig.SCREEN_HEIGHT) {
			int width = SettingConfig.SCREEN_WIDTH;
			SettingConfig.SCREEN_WIDTH = SettingConfig.SCREEN_HEIGHT;
			SettingConfig.SCREEN_HEIGHT = width;
		}

		// Cleared so the first surfaceCreated callback is the one that opens the camera.
		hasSurface = false;
		inactivityTimer = new InactivityTimer(this);
		beepManager = new BeepManager(this);
		ambientLightManager = new AmbientLightManager(this);

		findViewById(R.id.capture_scan_photo).setOnClickListener(this);
		findViewById(R.id.capture_flashlight).setOnClickListener(this);
		tvSetEmail = (TextView) findViewById(R.id.tvSetEmail);
		tvSetEmail.setOnClickListener(this);
		ivTestImage = (ImageView) findViewById(R.id.ivTestImage);

		// The entries added here are handed to CaptureActivityHandler in initCamera.
		barcodeFormat = new MyBarcodeFormat();
		barcodeFormat.add(2);
		barcodeFormat.add(1);

		Intent intent = getIntent();
		// Stored in a static flag read by handleDecode and the back key; when true, both return a
		// result to the caller instead of showing it here.
		QRConfig.IS_QR_DECODE_FOR_IMAGE = intent.getBooleanExtra("isDecoteForImage", false);
		requestCode = intent.getIntExtra("requestCode", -1);

		// Registered statically; onDestroy clears it only if it still points at this instance's
		// listener, so a newer instance's registration survives.
		DecodeEntry.ON_GET_BITMAP_LISTENER = onGetBitmapListener;
		QRConfig.QR_SCAN_TYPE = 1;
	}

	@Override
	protected void onResume() {
		super.onResume();

		// A new manager on every resume, because onPause closes the camera driver.
		cameraManager = new CameraManager(getApplication(), 1);
		viewfinderView = (ViewfinderViewForNormalQR) findViewById(R.id.capture_viewfinder_view);
		viewfinderView.setCameraManager(cameraManager);
		// Cleared so that initCamera builds a fresh handler and no earlier result lingers.
		captureActivityHandler = null;
		lastResult = null;

		SurfaceHolder surfaceHolder = ((SurfaceView) findViewById(R.id.capture_preview_view)).getHolder();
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

		beepManager.updatePrefs();
		ambientLightManager.start(cameraManager);

		inactivityTimer.onResume();

		// Scan settings are reset on each resume, so initCamera creates the handler with null
		// formats and character set.
		source = IntentSource.NONE;
		decodeFormats = null;
		characterSet = null;
	}

	@Override
	protected void onPause() {
		// The decode handler is stopped and dropped before the camera driver closes. The next
		// initCamera then sees null and builds a new one.
		if (captureActivityHandler != null) {
			captureActivityHandler.quitSynchronously();
			captureActivityHandler = null;
		}
		inactivityTimer.onPause();
		ambientLightManager.stop();
		beepManager.close();
		cameraManager.closeDriver();
		// If no surface was ever created, the callback is still registered and is removed here.
		// Otherwise surfaceDestroyed will later clear hasSurface.
		if (!hasSurface) {
			SurfaceView surfaceView = (SurfaceView) findViewById(R.id.capture_preview_view);
			SurfaceHolder surfaceHolder = surfaceView.getHolder();
			surfaceHolder.removeCallback(this);
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		if (DecodeEntry.ON_GET_BITMAP_LISTENER == onGetBitmapListener) {
			DecodeEntry.ON_GET_BITMAP_LISTENER = null;
		}
		inactivityTimer.shutdown();
		super.onDestroy();
	}


	/**
	 * Focus and camera keys are consumed, and the volume keys zoom the preview. Back in image mode
	 * returns the literal string "null" as the result. In live mode with source NONE, back
	 * restarts the preview and consumes the key.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_FOCUS:
			case KeyEvent.KEYCODE_CAMERA:
				// Handle these events so they don't launch the Camera app
				return true;
			case KeyEvent.KEYCODE_VOLUME_UP:
				cameraManager.zoomIn();
				return true;
			case KeyEvent.KEYCODE_VOLUME_DOWN:
				cameraManager.zoomOut();
				return true;
			case KeyEvent.KEYCODE_BACK:
				if (QRConfig.IS_QR_DECODE_FOR_IMAGE) {
					Intent intent = new Intent();
					intent.setComponent(new ComponentName(getPackageName(), BaseConfig.CLASS_LAST_ACTIVITY.getName()));
					intent.putExtra("decodeBitmapResult", "null");
					setResult(RESULT_OK, intent);
					finish();
					overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
				} else {
					if (source == IntentSource.NONE) {
						restartPreviewAfterDelay(0);
						return true;
					} else {
						Intent intent = new Intent();
						intent.setComponent(new ComponentName(getPackageName(), BaseConfig.CLASS_LAST_ACTIVITY.getName()));
						startActivity(intent);
						overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
						finish();
					}
				}
				// Branches that break here fall through to the default key handling after
				// finishing or starting the activity.
				break;
			default:
				break;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		Log.e("adsfasdfasdfasdfafd", "onActivityResult requestCode = " + requestCode);
		Log.e("adsfasdfasdfasdfafd", "onActivityResult resultCode = " + resultCode);
		if (resultCode == RESULT_OK) {
			Log.e("adsfasdfasdfasdfafd", "onActivityResult 1");
			if (requestCode == 3) {// 扫描图片
				Log.e("adsfasdfasdfasdfafd", "onActivityResult 2");
				photoPath = UriOperation.getPathFromIntent(this, intent);
				Log.e("adsfasdfasdfasdfafd", "onActivityResult photoPath = " + photoPath);
				DecodeHandler.decodeFormImageFileByJava(this, photoPath, new DecodeHandler.OnDecodeFormImageFileCallback() {

					@Override
					public void onResult(Bitmap bm, String decodeResult) {
						Log.e("adsfasdfasdfasdfafd", "onActivityResult decodeResult = " + decodeResult);
						Log.e("adsfasdfasdfasdfafd", "onActivityResult bm = " + bm);
						// A null, empty or whitespace-only result counts as no text and goes out
						// as message 16 with only the bitmap.
						if (decodeResult == null || "".equals(decodeResult.trim())) {
							Message message = mHandler.obtainMessage();
							message.what = 16;
							message.obj = bm;
							mHandler.sendMessage(message);
						} else {
							Message message = mHandler.obtainMessage();
							message.what = 17;
							Bundle bundle = new Bundle();
							message.obj = bm;
							bundle.putString("decodeBitmapResult", decodeResult);
							message.setData(bundle);
							mHandler.sendMessage(message);
						}
					}
				});
			}
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// A null holder is only logged here; if hasSurface is false, initCamera then throws
		// IllegalStateException.
		if (holder == null) {
			Log.e(TAG, "*** WARNING *** surfaceCreated() gave us a null surface!");
		}
		// The flag keeps a repeated callback from opening the camera twice.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Cleared so that the next onResume waits for surfaceCreated instead of opening the camera
		// on a dead surface.
		hasSurface = false;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

	}

	/**
	 * In image mode it returns decodeBitmapResult to the caller and finishes. Otherwise it records
	 * the result, draws the barcode, beeps and shows the text with a watermark notice. If a bitmap
	 * and INFOS_INTERFACE are both present, it starts the watermark and email flow.
	 */
	public void handleDecode(final Result rawResult, final Bitmap barcode, float scaleFactor, final boolean hasWatermark, String decodeBitmapResult) {

		Log.e("qr_java", "handleDecode, decodeBitmapResult = " + decodeBitmapResult);

		if (QRConfig.IS_QR_DECODE_FOR_IMAGE) {
			Intent intent = new Intent();
			intent.setComponent(new ComponentName(getPackageName(), BaseConfig.CLASS_LAST_ACTIVITY.getName()));
			intent.putExtra("decodeBitmapResult", decodeBitmapResult);
			setResult(RESULT_OK, intent);
			overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
			finish();
		} else {
			inactivityTimer.onActivity();

			lastResult = rawResult;

			// 把图片画到扫描框
			viewfinderView.drawResultBitmap(barcode);

			// 扫描成功之后的振动与声音提示
			beepManager.playBeepSoundAndVibrate();

			String strResult;
			// With no rawResult, the shown text falls back to decodeBitmapResult when that is
			// non-null, and otherwise to a fixed failure message.
			if (rawResult == null) {
				strResult = "解析失败";
				if (decodeBitmapResult != null) {
					strResult = decodeBitmapResult;
				}
				Log.e("opencv", "handleDecode, rawResult == null");
			} else {
				strResult = ResultParser.parseResult(rawResult).toString();
				Log.e("opencv", "handleDecode, rawResult != null, rawResult = " + strResult);
			}

			if (hasWatermark) {
				Toast.makeText(this, "此图包含水印信息" + ", 编码为：" + strResult, Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(this, "此图包不含水印信息!" + ", 编码为：" + strResult, Toast.LENGTH_LONG).show();
			}

			if (barcode != null) {
				Log.e("opencv", "handleDecode, barcode != null");
				if (INFOS_INTERFACE != null) {
					INFOS_INTERFACE.onGetInfs(strResult, hasWatermark, new OnGetWatermarkCallback() {

						@Override
						public void onGetWatermark(final HashMap<String, String> infos) {
							String previewImagePath = null;
							// The callback map is read for three keys: "watermarkinfo" for the
							// image annotation, and "tempTxtFilePath" and "mailInfo" for the
							// email.
							previewImagePath = addWatermarkInfoJPEG(barcode, infos.get("watermarkinfo"));
							final String previewImagePath_water = previewImagePath;
							AlertDialog.Builder builder = new AlertDialog.Builder(CaptureActivityForNormalQR.this, android.R.style.Theme_Material_Light_Dialog);
							// Not cancelable, so the user must choose to send or to cancel.
							builder.setCancelable(false);
							builder.setTitle("提示");
							builder.setMessage("是否将识别图片和水印信息发送到预先设定邮箱?");
							builder.setPositiveButton("发送", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int arg1) {
									dialog.dismiss();
									sendEmail(previewImagePath_water, infos.get("tempTxtFilePath"), infos.get("mailInfo"));
								}
							});

							builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							});

							builder.create().show();
						}
					});
				}
			} else {
				Log.e("opencv", "handleDecode, barcode == null");
			}
		}
	}

	/**
	 * Sends only when a network is available. The address comes from the "user" preferences. When
	 * it is missing or blank, the user is prompted; a non-blank entry is saved and then used for
	 * sending, while a blank one shows a toast and sends nothing.
	 */
	private void sendEmail(final String tempImageFilePath, final String tempTxtFilePath, final String mailInfo) {
		if (NetworkAvailable.isNetworkAvailable(CaptureActivityForNormalQR.this)) {
			final SharedPreferences sp = CaptureActivityForNormalQR.this.getSharedPreferences("user", 0);
			String email = sp.getString("email", null);
			SharedPreferences.Editor editor = sp.edit();
			if (email == null || "".equals(email.trim())) {
				final EditText etEmail = new EditText(CaptureActivityForNormalQR.this);
				etEmail.setSingleLine(true);
				AlertDialog.Builder builder = new AlertDialog.Builder(CaptureActivityForNormalQR.this, android.R.style.Theme_Material_Light_Dialog);
				builder.setTitle("请您设定默认邮箱");
				builder.setView(etEmail);
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						SharedPreferences.Editor editor = sp.edit();
						String email = etEmail.getText().toString().trim();
						if ("".equals(email.trim())) {
							Toast.makeText(CaptureActivityForNormalQR.this, "邮箱不能为空", Toast.LENGTH_LONG).show();
						} else {
							editor.putString("email", etEmail.getText().toString().trim());
							// commit writes synchronously, so the address is stored before sendNow
							// starts.
							editor.commit();
							Toast.makeText(CaptureActivityForNormalQR.this, "默认邮箱设定成功", Toast.LENGTH_LONG).show();
							sendNow(tempImageFilePath, tempTxtFilePath, mailInfo, email);
						}
					}
				});
				builder.create().show();
			} else {
				sendNow(tempImageFilePath, tempTxtFilePath, mailInfo, email);
			}
		} else {
			Toast.makeText(CaptureActivityForNormalQR.this, "无网络连接", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Mails one recipient. The image path is attached only when non-null, and the text file path
	 * is always added. The callback reports success or failure with a toast.
	 */
	private void sendNow(final String tempImageFilePath, final String tempTxtFilePath, final String mailInfo, final String email) {
		final ArrayList<String> toMail = new ArrayList<String>();
		toMail.add(email);

		ArrayList<String> attachments = new ArrayList<String>();
		if (tempImageFilePath != null) {
			attachments.add(tempImageFilePath);
		}
		attachments.add(tempTxtFilePath);

		Log.e(TAG, "email = " + email);
		Log.e(TAG, "tempTxtFilePath = " + tempTxtFilePath);
		Log.e(TAG, "tempImageFilePath = " + tempImageFilePath);
		SendEmailByJavaxMail.sendMail(CaptureActivityForNormalQR.this, toMail, "示例公司——动态一级水印检测图片收集", mailInfo, attachments, new SendEmailByJavaxMail.OnSendEmailCallback() {

			@Override
			public void doSomething(ArrayList<String> list, String from, String subject, boolean resultSuccess) {
				if (resultSuccess) {
					// Recipients are captured before the list is cleared
					String sentTo = String.valueOf(toMail);
					if (toMail.size() > 0) {
						toMail.remove(0);
					}
					Toast.makeText(CaptureActivityForNormalQR.this, "图片和定位信息已经发送到此邮箱下：\r\n" + sentTo + "\r\n请注意查收。",
							Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(CaptureActivityForNormalQR.this, "邮件发送失败", Toast.LENGTH_LONG).show();
				}
			}
		});
	}

	/**
	 * The restart message is posted only if a handler exists, but the status view is reset either
	 * way.
	 */
	public void restartPreviewAfterDelay(long delayMS) {
		if (captureActivityHandler != null) {
			captureActivityHandler.sendEmptyMessageDelayed(R.id.restart_preview, delayMS);
		}
		resetStatusView();
	}

	public ViewfinderViewForNormalQR getViewfinderView() {
		return viewfinderView;
	}

	/**
	 * Shows the viewfinder again and forgets the last result so the next scan is treated as new.
	 */
	private void resetStatusView() {
		viewfinderView.setVisibility(View.VISIBLE);
		lastResult = null;
	}

	public void drawViewfinder() {
		viewfinderView.drawViewfinder();
	}

	/**
	 * Requires a non-null holder and returns early if the camera is already open, which covers a
	 * late surface callback. It opens the driver, creates the handler once, then flushes any saved
	 * result. An IOException or RuntimeException ends in displayFrameworkBugMessageAndExit.
	 */
	private void initCamera(SurfaceHolder surfaceHolder) {
		if (surfaceHolder == null) {
			throw new IllegalStateException("No SurfaceHolder provided");
		}
		if (cameraManager.isOpen()) {
			Log.w(TAG, "initCamera() while already open -- late SurfaceView callback?");
			return;
		}
		try {
			cameraManager.openDriver(surfaceHolder);

			// Creating the handler starts the preview, which can also throw a
			// RuntimeException.
			if (captureActivityHandler == null) {
				captureActivityHandler = new CaptureActivityHandler(this, decodeFormats, decodeHints, characterSet, cameraManager, barcodeFormat);
			}

			// Passing nulls sends only a result stored before the handler existed.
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
	 * Without a handler, the argument replaces the saved result, so null clears it. With a
	 * handler, a non-null argument replaces the saved result, which is then sent as
	 * decode_succeeded and cleared. For example, a result stored before the camera opened is
	 * delivered on the initCamera call that passes nulls.
	 */
	private void decodeOrStoreSavedBitmap(Bitmap bitmap, Result result) {
		// Bitmap is not used
		if (captureActivityHandler == null) {
			savedResultToShow = result;
		} else {
			if (result != null) {
				savedResultToShow = result;
			}
			if (savedResultToShow != null) {
				Message message = Message.obtain(captureActivityHandler, R.id.decode_succeeded, savedResultToShow);
				captureActivityHandler.sendMessage(message);
			}
			savedResultToShow = null;
		}
	}

	@Override
	public void onClick(View view) {
		Intent intent = null;
		int id = view.getId();
		if (id == R.id.capture_scan_photo) {
			// 打开手机中的相册
			intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");

			Intent wrapperIntent = Intent.createChooser(intent, "选择二维码图片");
			// Request code 3 is matched in onActivityResult to decode the chosen image.
			startActivityForResult(wrapperIntent, 3);
			overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
		} else if (id == R.id.capture_flashlight) {// 切换闪光灯
			// Torch state is tracked in isFlashlightOpen rather than read back from the camera, so
			// each press sets the opposite of the last recorded state.
			if (isFlashlightOpen) {
				cameraManager.setTorch(false);
				isFlashlightOpen = !isFlashlightOpen;
			} else {
				cameraManager.setTorch(true);
				isFlashlightOpen = !isFlashlightOpen;
			}
		} else if (id == R.id.tvSetEmail) {
			final SharedPreferences sp = CaptureActivityForNormalQR.this.getSharedPreferences("user", 0);
			String email = sp.getString("email", null);
			SharedPreferences.Editor editor = sp.edit();
			final EditText etEmail = new EditText(CaptureActivityForNormalQR.this);
			etEmail.setSingleLine(true);
			// An existing address is pre-filled and fully selected, so typing replaces it.
			if (email != null) {
				etEmail.setText(email);
				etEmail.setSelection(0, etEmail.length());
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(CaptureActivityForNormalQR.this, android.R.style.Theme_Material_Light_Dialog);
			builder.setTitle("请您设定默认邮箱");
			builder.setView(etEmail);
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int arg1) {
					dialog.dismiss();
					SharedPreferences.Editor editor = sp.edit();
					String email = etEmail.getText().toString().trim();
					// Blank input is rejected with a toast, and the stored address stays
					// unchanged.
					if ("".equals(email.trim())) {
						Toast.makeText(CaptureActivityForNormalQR.this, "邮箱不能为空", Toast.LENGTH_LONG).show();
					} else {
						editor.putString("email", etEmail.getText().toString().trim());
						editor.commit();
						Toast.makeText(CaptureActivityForNormalQR.this, "默认邮箱设定成功", Toast.LENGTH_LONG).show();
					}
				}
			});
			builder.create().show();
		}
	}

	/**
	 * Posts each bitmap through mHandler, so the ImageView is updated on the handler's thread.
	 */
	private OnGetBitmapListener onGetBitmapListener = new OnGetBitmapListener() {

		@Override
		public void onGetBitmap(Bitmap bm) {
			mHandler.obtainMessage(MAS_SHOW_TEST_IMAGE, bm).sendToTarget();
		}
	};

	private class MyHandler extends Handler {

		private WeakReference<Activity> activityReference;

		public MyHandler(Activity activity) {
			activityReference = new WeakReference<Activity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				// Returns the decoded text to the caller through setResult and finishes; the
				// result intent names a fixed target class by string.
				case 17:
					String decodeBitmapResult = msg.getData().getString("decodeBitmapResult");
					testBitmap = (Bitmap) msg.obj;
					Intent intent = new Intent();
					intent.setComponent(new ComponentName(getPackageName(), "com.brisaria.forensics.atys.CameraAty"));
					intent.putExtra("decodeBitmapResult", decodeBitmapResult);
					setResult(RESULT_OK, intent);
					overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
					finish();
					break;
				// No text was decoded, so an empty string is returned, unlike the literal "null"
				// the back key sends.
				case 16:
					testBitmap = (Bitmap) msg.obj;
					intent = new Intent();
					intent.setComponent(new ComponentName(getPackageName(), "com.brisaria.forensics.atys.CameraAty"));
					intent.putExtra("decodeBitmapResult", "");
					setResult(RESULT_OK, intent);
					overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
					finish();
					break;
				case MAS_SHOW_TEST_IMAGE:
					Bitmap oldBitmap = testBitmap;
					testBitmap = (Bitmap) msg.obj;
					ivTestImage.setImageBitmap(testBitmap);
					// The previous bitmap is recycled once replaced in the view, so only the newest is held.
					if (oldBitmap != null && oldBitmap != testBitmap && !oldBitmap.isRecycled()) {
						oldBitmap.recycle();
					}
					break;
				default:
					break;
			}
			super.handleMessage(msg);
		}
	}
	/**
	 * Implementers receive the decoded text and watermark flag, and answer through the listener
	 * with a map that is read by key.
	 */
	public interface InfosInterface {

		void onGetInfs(String qrCode, boolean hasWatermark, OnGetWatermarkCallback listener);
	}

	public interface OnGetWatermarkCallback {

		void onGetWatermark(HashMap<String, String> map);
	}

	/**
	 * Assigned in onCreate; clicks open the default email dialog.
	 */
	private TextView tvSetEmail;

}
