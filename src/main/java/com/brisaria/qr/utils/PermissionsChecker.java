/*
 * Lists the runtime permissions the app asks for, pairs each with a Chinese description in a
 * lookup map, and checks against the application context whether any of a given set is still
 * denied.
 */
package com.brisaria.qr.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.HashMap;

/**
 * 权限检测类
 *
 */
public class PermissionsChecker {

	/*********************** 鉴权、申请权限部分 *****************************/
	/**
	 * 静态信息部分
	 */
	public static final String[] PERMISSIONS = { android.Manifest.permission.CAMERA,
			android.Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.ACCESS_COARSE_LOCATION };
	public static final String[] DESCRI_PERMISSIONS = { "使用摄像头", "查找定位", "手机状态信息", "写入外部存储设备", "读取外部存储设备",
			"获取粗略定位信息" };
	public static final HashMap<String, String> MAP_FOR_PERMISSIONS_INFO = new HashMap<String, String>();

	static {
		// 静态信息的初始化
		for (int i = 0; i < PERMISSIONS.length; i++) {
			// The two arrays are paired by index, so they must keep the same length and order; a
			// shorter DESCRI_PERMISSIONS would throw here during class loading.
			MAP_FOR_PERMISSIONS_INFO.put(PERMISSIONS[i], DESCRI_PERMISSIONS[i]);
		}
	}

	private final Context mContext;

	public PermissionsChecker(Context context) {
		// Keeping the application context means the checker does not hold on to the activity that
		// created it.
		mContext = context.getApplicationContext();
	}

	// 判断权限集合
	public boolean lacksPermissions(String... permissions) {
		// Stops at the first denied permission, and an empty argument list returns false.
		for (String permission : permissions) {
			if (lacksPermission(permission)) {
				return true;
			}
		}
		return false;
	}

	// 判断是否缺少权限
	private boolean lacksPermission(String permission) {
		return ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_DENIED;
	}
}
