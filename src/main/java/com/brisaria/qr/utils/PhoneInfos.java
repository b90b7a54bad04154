/*
 * Builds a device identifier by hashing telephony, Build and Android ID values into an uppercase
 * MD5 hex string. It keeps one copy under the app's files dir and another under external storage,
 * and records it with the phone number in MAP_PHONE_INFOS and SettingConfig. getPhoneInfos must
 * run first because it fills the static path fields that getOnlySpecialGUID reads. A stored value
 * takes precedence over the fresh hash, so the identifier carries over between runs. Separately,
 * workForGUIDChangeInChildThread2 posts to a handler that shows a non-cancelable dialog, which
 * exits the process unless a callback has set JUMP_LIMITED.
 */
package com.brisaria.qr.utils;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brisaria.qr.fos.FileOperateUtil;
import com.brisaria.utils.MyLog;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.UUID;

/**
 * 本类用于提供鉴权及获取手机机身相关信息
 * 
 */
@SuppressLint("HandlerLeak")
public class PhoneInfos {

	// 全局属性
	public static HashMap<String, String> MAP_PHONE_INFOS = new HashMap<String, String>();

	// 涉及二维码部分
	private static final String GUID_FILE_DIR = "system.firstextract.guid";
	/**
	 * The file name is the directory name plus the .hyf suffix, so each copy sits inside a folder
	 * of the same base name.
	 */
	private static final String GUID_FILE_NAME = GUID_FILE_DIR + ".hyf";
	/**
	 * These four paths stay empty until getPhoneInfos fills them.
	 */
	private static String GUID_PRIVATE_FILE_DIR = "";
	private static String GUID_PUBLIC_FILE_DIR = "";
	private static String GUID_PRIVATE_FILE_PATH = "";
	private static String GUID_PUBLIC_FILE_PATH = "";

	// guid变更后的对话框弹框和行为处理部分
	private final static int MSG_INFOS_1 = 1;
	private final static int FLAG_PUBLIC_PATH = 0;
	private final static int FLAG_PRIVATE_PATH = 1;
	/**
	 * Set by workForGUIDChangeInChildThread2 and cleared by the handler after use, so the handler
	 * shows a dialog only for the most recently posted context.
	 */
	private static Context CONTEXT = null;
	/**
	 * Read when the dialog's confirm button is pressed; only true keeps the process alive, and
	 * only the callback installed by MyClickListener sets it.
	 */
	private static boolean JUMP_LIMITED = false;
	/**
	 * Created with the no-argument constructor, the handler is bound to the looper of the thread
	 * that first loads this class, so the dialog code runs on that thread.
	 */
	private static Handler PHONE_INFOS_HANDLER = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_INFOS_1:
				// With no context the message is dropped, but CONTEXT is still cleared below.
				if (CONTEXT != null) {
					// 构建提示对话框
					LinearLayout dialogView = new LinearLayout(CONTEXT);
					dialogView.setGravity(Gravity.CENTER);
					dialogView.setOrientation(LinearLayout.VERTICAL);// 竖直方向效果
					final TextView message = new TextView(CONTEXT);
					final EditText order = new EditText(CONTEXT);
					message.setText("您要登录的账号所在的手机，并非您第一次注册所使用的手机，系统将强制关闭此应用。如果有疑问，请拨打客户服务电话。");
					// The edit box starts hidden; tapping the message swaps the two views, and
					// creating its MyClickListener also installs the callback that controls
					// JUMP_LIMITED.
					order.setVisibility(View.GONE);
					message.setOnClickListener(new MyClickListener(CONTEXT, message, order));
					dialogView.addView(message);
					dialogView.addView(order);
					AlertDialog.Builder internalDlgBuilder = new AlertDialog.Builder(CONTEXT);
					internalDlgBuilder.setCancelable(false);
					internalDlgBuilder.setTitle("重要提示");
					internalDlgBuilder.setView(dialogView);
					internalDlgBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Exits when no callback is registered or when JUMP_LIMITED is false,
							// so dismiss is reached only after the callback has set it to true.
							if (ON_MESSAGE_CLICK_CALLBACK == null) {
								System.exit(0);
							} else {
								if (!JUMP_LIMITED) {
									System.exit(0);
								}
							}
							dialog.dismiss();
						}
					});
					internalDlgBuilder.show();
				}
				CONTEXT = null;
				System.gc();
			}
		}
	};

	/**
	 * GUID变化时的回调，doOrder传入"0"时JUMP_LIMITED为false，传入"1"时为true。
	 */
	public static OnMessageClickCallback ON_MESSAGE_CLICK_CALLBACK = null;

	/**
	 * 对外提供的接口
	 */
	public interface OnMessageClickCallback {
		String doOrder(String order);
	}

	private static class MyClickListener implements View.OnClickListener {

		private Context context = null;
		private TextView message = null;
		private EditText order = null;

		public MyClickListener(Context context, TextView message, EditText order) {
			super();
			this.context = context;
			this.message = message;
			this.order = order;
			// Field initializers run before this constructor body, so the callback assigned here
			// is already non-null, and each new listener replaces the global callback.
			PhoneInfos.ON_MESSAGE_CLICK_CALLBACK = onMessageClickCallback;
		}

		private OnMessageClickCallback onMessageClickCallback = new OnMessageClickCallback() {
			@Override
			public String doOrder(String order) {
				// Only "0" and "1" change JUMP_LIMITED; any other order leaves it as it is, and
				// the method always returns null.
				if ("0".equals(order)) {
					PhoneInfos.JUMP_LIMITED = false;
				} else if ("1".equals(order)) {
					PhoneInfos.JUMP_LIMITED = true;
				}
				return null;
			}
		};

		@Override
		public void onClick(View v) {
			// 隐藏提示文字，显示编辑框
			message.setVisibility(View.GONE);
			order.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * 获取本机相关信息，同时获取GUID信息。 调用该方法后，程序即可通过PhoneInfos对象来获取手机相关信息。【注意不要重复调用多次】
	 */
	public static synchronized void getPhoneInfos(Context context) {
		// The paths are built here rather than in the static fields because they need the
		// context's files dir and the external storage root.
		GUID_PRIVATE_FILE_DIR = context.getFilesDir().getAbsolutePath() + File.separator + GUID_FILE_DIR;
		GUID_PRIVATE_FILE_PATH = GUID_PRIVATE_FILE_DIR + File.separator + GUID_FILE_NAME;
		GUID_PUBLIC_FILE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
				+ GUID_FILE_DIR;
		GUID_PUBLIC_FILE_PATH = GUID_PUBLIC_FILE_DIR + File.separator + GUID_FILE_NAME;
		// Must run before makePhoneInfos or getOnlySpecialGUID, which read these paths.
		makePhoneInfos(context);
	}

	/**
	 * 生成guid并记录手机号等信息，同时返回guid数值，以便使用
	 * 
	 * @param context
	 * @return guid
	 */
	public static String makePhoneInfos(Context context) {
		String MD5 = "";
		MyLog.e("tag", "开始生成GUID，并准备在本地、服务器检测GUID");
		TelephonyManager tm = (TelephonyManager) context.getSystemService(context.TELEPHONY_SERVICE);
		String number = tm.getLine1Number();
		// Only null triggers the fallback to the phone saved in the user preferences; an empty
		// number from the SIM is kept.
		if (number == null) {
			number = context.getSharedPreferences("user", context.MODE_PRIVATE).getString("phone", "");
		}
		MD5 = getOnlySpecialGUID(context);
		// The IMEI key holds the hashed GUID, not a raw device ID.
		MAP_PHONE_INFOS.put("IMEI", MD5);
		MAP_PHONE_INFOS.put("phonenumber", number);
		MAP_PHONE_INFOS.put("IMSI", tm.getSubscriberId());
		// 手机号为空时重新赋值
		if (SettingConfig.PHONE_NUMBER == null || SettingConfig.PHONE_NUMBER.length() <= 0) {
			SettingConfig.PHONE_NUMBER = tm.getLine1Number();
		}
		SettingConfig.GUID = MD5;
		return MD5;
	}

	/***
	 * 本方法用于获取手机唯一的guid值，并写入私有及公共目录下的guid文件
	 * 
	 * @param context
	 * @return guid的值
	 */
	public static String getOnlySpecialGUID(Context context) {
		String result = "";
		try {
			// 获取当前的guid值
			String temp = makeGUIDMD5(context);
			result = temp;
			File publicGUIDDir = FileOperateUtil.newFileObject(GUID_PRIVATE_FILE_DIR);
			File privateGUIDFile = FileOperateUtil.newFileObject(GUID_PRIVATE_FILE_PATH);
			File publicGUIDDirDir = FileOperateUtil.newFileObject(GUID_PUBLIC_FILE_DIR);// 公共目录
			File publicGUIDFile = FileOperateUtil.newFileObject(GUID_PUBLIC_FILE_PATH);
			// Despite its name, publicGUIDDir points at the private directory; when it is absent,
			// for example on a fresh install, the value is read from the external copy instead.
			if (!publicGUIDDir.exists()) {
				// 私有目录不存在，从sd卡上的公共文件读取
				result = readGUIDFromFile(context, publicGUIDFile, result, FLAG_PUBLIC_PATH);
			} else {
				// A private directory without the file means the fresh hash is used, even if an
				// external copy exists.
				if (!privateGUIDFile.exists()) {
					// 有私有guid目录，但无私有guid文件
					result = temp;
				} else {
					result = readGUIDFromFile(context, privateGUIDFile, result, FLAG_PRIVATE_PATH);
				}
			}
			// 更新guid值
			result = "".equals(result.trim()) ? temp : result;
			// 重建公私目录以及相应的文件
			if (!publicGUIDDir.exists()) {
				publicGUIDDir.mkdirs();
			}
			// When a private file already exists, the external file is deleted here and recreated
			// below, so both copies end up holding result.
			if (!privateGUIDFile.exists()) {
				privateGUIDFile.createNewFile();
			} else {
				publicGUIDFile.delete();
				privateGUIDFile.createNewFile();
			}
			if (!publicGUIDDirDir.exists()) {
				publicGUIDDirDir.mkdirs();
			}
			if (!publicGUIDFile.exists()) {
				publicGUIDFile.createNewFile();
			} else {
				// 保证获取到的文件结果就一个数
				publicGUIDFile.delete();
				publicGUIDFile.createNewFile();
			}
			// 文件写入
			writeGUIDIntoFiles(result, privateGUIDFile);
			writeGUIDIntoFiles(result, publicGUIDFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 返回 guid文件里读取出来的guid字符串；
	 * 
	 * @param context
	 * @param readedFile
	 * @param oldGUID
	 *            文件内容为空时返回的guid
	 * @param orderNumber
	 *            0-公有目录 1-私有目录
	 * @return 返回 guid文件里读取出来或者本地计算出来的 guid字符串；
	 */
	private static String readGUIDFromFile(Context context, File readedFile, String oldGUID, int orderNumber) {
		BufferedReader in = null;
		String result = "";
		// Returns oldGUID unless at least one line is read; lines are joined without separators,
		// so a file with lines AB and CD yields ABCD.
		String back = oldGUID;
		if (readedFile.exists()) {
			// 读取文件内容，如果文件内没有能成功读取到GUID则仍旧使用当前guid的值
			try {
				in = new BufferedReader(new InputStreamReader(new FileInputStream(readedFile)));
				String line = "";
				while ((line = in.readLine()) != null) {
					result = result + line;
				}
				if ("".equals(result)) {
					if (orderNumber == 0) {
						MyLog.e("tag", "本地公共目录下无法检测到保存GUID的文件");
					} else {
						MyLog.e("tag", "本地私有目录下无法检测到保存GUID的文件");
					}
				} else {
					back = result;
				}
			} catch (Exception e) {
				e.printStackTrace();
				if ("".equals(result)) {
					if (orderNumber == 0) {
						MyLog.e("tag", "本地公共目录下无法检测到保存GUID的文件");
					} else {
						MyLog.e("tag", "本地私有目录下无法检测到保存GUID的文件");
					}
				} else {
					back = result;
				}
			} finally {
				if (orderNumber == 0) {
					MyLog.e("tag", "本地公共目录下检测到保存GUID的文件");
				} else {
					MyLog.e("tag", "本地私有目录下检测到保存GUID的文件");
				}
				if (in != null) {
					try {
						in.close();// 关闭文件流
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return back;
	}

	/**
	 * 将该字符串写入文件
	 * 
	 * @param result
	 * @param writeToFile
	 */
	private static void writeGUIDIntoFiles(String result, File writeToFile) {
		BufferedWriter out = null;
		try {
			// createNewFile leaves an existing file alone, and the FileOutputStream then truncates
			// it, so the file holds only result.
			writeToFile.createNewFile();
			out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(writeToFile)));
			out.write(result);// 文件写入
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 获得GUID--UUID
	 * 
	 * @param context
	 * @param tm
	 * @return
	 */
	@Deprecated
	private static String getMyUUID(Context context, TelephonyManager tm) {
		final String tmDevice, tmSerial, androidId;
		// The empty-string prefix turns a null value into the text null instead of throwing on
		// hashCode.
		tmDevice = "" + tm.getDeviceId();
		tmSerial = "" + tm.getSimSerialNumber();
		androidId = "" + android.provider.Settings.Secure.getString(context.getContentResolver(),
				android.provider.Settings.Secure.ANDROID_ID);
		// The Android ID hash forms the high 64 bits, and the device ID hash shifted left 32 bits,
		// ORed with the SIM serial hash, forms the low 64 bits.
		UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
		String uniqueId = deviceUuid.toString();
		return uniqueId;
	}

	/**
	 * MD5生成
	 * 
	 * @param context
	 * @return
	 */
	private static String makeGUIDMD5(Context context) {
		// GUID生成
		TelephonyManager tm = (TelephonyManager) context.getSystemService(context.TELEPHONY_SERVICE);
		String tmDevice, tmSerial;
		tmDevice = "" + tm.getDeviceId();
		tmSerial = "" + tm.getSimSerialNumber();
		// Concatenates five sources in a fixed order; changing the order or any source changes
		// every newly computed identifier, and a null source adds the text null.
		String IMEI = getDeviceID(context) + getSpecialDeviceID(context) + getAndroidID(context) + tmDevice + tmSerial
				+ "";
		String imeistring = null;
		MessageDigest messagedigest = null;
		try {
			messagedigest = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		byte[] abyte0 = null;
		abyte0 = IMEI.getBytes();
		messagedigest.update(abyte0, 0, IMEI.length());
		byte[] abyte1 = messagedigest.digest();
		imeistring = new String();
		for (int i = 0; i < abyte1.length; i++) {
			// Masks each byte to 0..255 and left-pads values below 16, so each byte gives exactly
			// two hex digits (0x0A becomes 0a), making a 32-character result before uppercasing.
			int j = 0x000000FF & abyte1[i];
			if (j <= 15) {
				imeistring += "0";
			}
			imeistring += Integer.toHexString(j);
		}
		return imeistring.toUpperCase();
	}

	/**
	 * 根据Build相关属性的长度生成的ID
	 * 
	 * @param context
	 * @return
	 */
	private static String getSpecialDeviceID(Context context) {
		// 特定BUILD获取
		return "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10
				+ Build.CPU_ABI.length() % 10 + Build.DEVICE.length() % 10 + Build.DISPLAY.length() % 10
				+ Build.HOST.length() % 10 + Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10
				+ Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10 + Build.TAGS.length() % 10
				+ Build.TYPE.length() % 10 + Build.USER.length() % 10;
	}

	/**
	 * 获取硬件设备ID
	 * 
	 * @param context
	 * @return
	 */
	private static String getDeviceID(Context context) {
		// 特殊ID
		TelephonyManager tm = (TelephonyManager) context.getSystemService(context.TELEPHONY_SERVICE);
		// A null here is appended by makeGUIDMD5 as the text null.
		String IemiDeviceid = tm.getDeviceId();
		return IemiDeviceid;
	}

	/**
	 * 获取 android.provider.Settings.Secure.ANDROID_ID
	 * 
	 * @param context
	 * @return
	 */
	private static String getAndroidID(Context context) {
		// android系统返回的id
		String m_androidID = android.provider.Settings.Secure.getString(context.getContentResolver(),
				android.provider.Settings.Secure.ANDROID_ID);
		String androidId = m_androidID;
		return androidId;
	}

	private static String getWLANMAC(Context context) {
		WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		return manager.getConnectionInfo().getMacAddress();
	}

	private static String getBTMAC(Context context) {
		return BluetoothAdapter.getDefaultAdapter().getAddress();
	}

	/**
	 * 通过Handler发送消息，构建GUID变更的提示框。
	 * 
	 * @param context
	 * @param errorMessage
	 */
	public static void workForGUIDChangeInChildThread2(Context context, String errorMessage) {
		// Can be called from any thread because the dialog is built on the handler's looper
		// thread; the context must be able to host an AlertDialog, and a second call before the
		// first is handled overwrites CONTEXT.
		Message msg = Message.obtain();
		msg.what = MSG_INFOS_1;
		CONTEXT = context;
		PHONE_INFOS_HANDLER.sendMessage(msg);
	}
}
