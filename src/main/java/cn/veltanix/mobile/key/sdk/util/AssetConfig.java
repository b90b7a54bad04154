/*
 * Reads settings from Properties files in the app's assets through a lazily created singleton. The
 * object keeps no parsed state, so every getter opens and parses its file again on each call. The
 * String getters pass IOException on and return null for a missing key. The boolean getters catch
 * IOException and return true when the file can't be read. A missing or empty key gives false, and
 * only the exact value "1" gives true.
 */
package cn.veltanix.mobile.key.sdk.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class AssetConfig {

	/**
	 * Every getter except getSvnRevision reads this asset.
	 */
	private static final String configFileName = "mokeyConfigs";
	private static AssetConfig instance;
	/**
	 * Creates the shared instance on the first call and returns the same one after that.
	 */
	public static AssetConfig getInstance() {
		if (null == instance) {
			instance = new AssetConfig();
		}
		return instance;
	}

	public String getServerCert(Context context) throws IOException {
		// 打开assets的资源文件,这里返回的是个InputStream对象,这里的工具方法系统本身提供的
		AssetManager assetManager = context.getAssets();
		InputStream is = assetManager.open(configFileName);
		Properties properties = new Properties();
		try {
			// Loading sits in a try so the stream closes even when parsing fails; the exception
			// still reaches the caller.
			properties.load(is);
		} finally {
			is.close();
		}
		return properties.getProperty("serverCert");
	}
	public String getKeyBoardBg(Context context, int type) throws IOException {
		// 打开assets的资源文件,这里返回的是个InputStream对象,这里的工具方法系统本身提供的
		AssetManager assetManager = context.getAssets();
		InputStream is = assetManager.open(configFileName);
		Properties properties = new Properties();
		try {
			properties.load(is);
		} finally {
			is.close();
		}
		String key;
		// Types 0, 1 and 2 select the grey, blue and red keys; any other type, such as 5, falls
		// back to grey.
		switch (type) {
			case 0:
				key = "keyBoard_bg_grey";
				break;
			case 1:
				key = "keyBoard_bg_blue";
				break;
			case 2:
				key = "keyBoard_bg_red";
				break;
			default:
				key = "keyBoard_bg_grey";
		}
		return properties.getProperty(key);
	}
	public String getConfig(Context context, String name) throws IOException {
		// 打开assets的资源文件,这里返回的是个InputStream对象,这里的工具方法系统本身提供的
		AssetManager assetManager = context.getAssets();
		InputStream is = assetManager.open(configFileName);
		Properties properties = new Properties();
		try {
			properties.load(is);
		} finally {
			is.close();
		}
		return properties.getProperty(name);
	}
	public String getScanSecret(Context context) throws IOException {
		// 打开assets的资源文件,这里返回的是个InputStream对象,这里的工具方法系统本身提供的
		AssetManager assetManager = context.getAssets();
		InputStream is = assetManager.open(configFileName);
		Properties properties = new Properties();
		try {
			properties.load(is);
		} finally {
			is.close();
		}
		return properties.getProperty("scanSecret");
	}
	public String getButtonBg(Context context, int type) throws IOException {
		// 打开assets的资源文件,这里返回的是个InputStream对象,这里的工具方法系统本身提供的
		AssetManager assetManager = context.getAssets();
		InputStream is = assetManager.open(configFileName);
		Properties properties = new Properties();
		try {
			properties.load(is);
		} finally {
			is.close();
		}
		String key;
		// Uses the same type mapping as getKeyBoardBg, but for the button keys.
		switch (type) {
			case 0:
				key = "button_bg_grey";
				break;
			case 1:
				key = "button_bg_blue";
				break;
			case 2:
				key = "button_bg_red";
				break;
			default:
				key = "button_bg_grey";
		}
		return properties.getProperty(key);
	}
	/**
	 * Example: logPrint=1 gives true, logPrint=yes gives false, and an unreadable asset gives
	 * true.
	 */
	public boolean isLogPrint(Context context) {
		boolean isLog = true;
		String isLogPrint;
		try {
			// 打开assets的资源文件,这里返回的是个InputStream对象,这里的工具方法系统本身提供的
			AssetManager assetManager = context.getAssets();
			InputStream is = assetManager.open(configFileName);
			Properties properties = new Properties();
			try {
				properties.load(is);
			} finally {
				is.close();
			}
			isLogPrint = properties.getProperty("logPrint");
			if (ByteUtil.isEmpty(isLogPrint)) {
				isLog = false;
			} else {
				isLog = isLogPrint.equals("1");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return isLog;
	}

	public String getFingerStatus(Context context) throws IOException {
		// 打开assets的资源文件,这里返回的是个InputStream对象,这里的工具方法系统本身提供的
		AssetManager assetManager = context.getAssets();
		InputStream is = assetManager.open(configFileName);
		Properties properties = new Properties();
		try {
			properties.load(is);
		} finally {
			is.close();
		}
		return properties.getProperty("fingerStatus");
	}
	/**
	 * Applies the same rule as isLogPrint to the checkHttpsIP key.
	 */
	public boolean isCheckHttpsIp(Context context) {
		boolean isLog = true;
		String isCheckHttpsIP;
		try {
			// 打开assets的资源文件,这里返回的是个InputStream对象,这里的工具方法系统本身提供的
			AssetManager assetManager = context.getAssets();
			InputStream is = assetManager.open(configFileName);
			Properties properties = new Properties();
			try {
				properties.load(is);
			} finally {
				is.close();
			}
			isCheckHttpsIP = properties.getProperty("checkHttpsIP");
			if (ByteUtil.isEmpty(isCheckHttpsIP)) {
				isLog = false;
			} else {
				isLog = isCheckHttpsIP.equals("1");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return isLog;
	}
	/**
	 * Applies the same rule as isLogPrint to the checkHttpsCert key.
	 */
	public boolean isCheckHttpsCert(Context context) {
		boolean isLog = true;
		String isCheckHttpsCert;
		try {
			// 打开assets的资源文件,这里返回的是个InputStream对象,这里的工具方法系统本身提供的
			AssetManager assetManager = context.getAssets();
			InputStream is = assetManager.open(configFileName);
			Properties properties = new Properties();
			try {
				properties.load(is);
			} finally {
				is.close();
			}
			isCheckHttpsCert = properties.getProperty("checkHttpsCert");
			if (ByteUtil.isEmpty(isCheckHttpsCert)) {
				isLog = false;
			} else {
				isLog = isCheckHttpsCert.equals("1");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return isLog;
	}
	/**
	 * Reads a separate asset, version.properties, instead of the shared config file, and returns
	 * null when svn_revision is absent.
	 */
	public String getSvnRevision(Context context) throws IOException {
		// 打开assets的资源文件,这里返回的是个InputStream对象,这里的工具方法系统本身提供的
		AssetManager assetManager = context.getAssets();
		InputStream is = assetManager.open("version.properties");
		Properties properties = new Properties();
		try {
			properties.load(is);
		} finally {
			is.close();
		}
		return properties.getProperty("svn_revision");
	}
}
