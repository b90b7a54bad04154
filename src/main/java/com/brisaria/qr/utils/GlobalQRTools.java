/*
 * Static helpers for the QR feature: scanning a test image folder on external storage for the
 * highest numeric jpg name, loading the font asset from the app context's assets, and forwarding
 * the many SettingConfig fields to the native watermark builder. GlobalTools.APP_CONTEXT must be
 * set before the font or watermark helpers run, since both read assets or pass the context through
 * it.
 */
package com.brisaria.qr.utils;

import android.graphics.Typeface;

import com.brisaria.qr.fos.FileOperateUtil;
import com.brisaria.utils.GlobalTools;
import com.melvavio.natives.CommonBaseTools;

import java.io.File;

/**
 * 全局工具类——二维码使用部分
 */
public class GlobalQRTools {

	/**
	 * 微软雅黑字体对象
	 */
	private static Typeface MY_TYPEFACE;

	/********************* 二维码部分 *************************/
	/**
	 * 遍历测试地址上的二维码文件，并且找到其中最大的以数字命名的jpg文件，并且返回其以数字命名的最大值。
	 */
	public static int findMaxIndexForTestQRImage() {
		File dir = FileOperateUtil.newFileObject("/sdcard/qr_test");
		// A missing folder is created and 0 is returned, and an existing folder with no entries
		// also gives 0, but a folder whose files include no numeric jpg gives -1.
		if (!dir.exists()) {
			// 不存在该目录
			dir.mkdirs();// 就此创建目录
			return 0;
		} else {
			File[] files = dir.listFiles();
			if (files != null && files.length > 0) {
				int max = -1;
				for (int i = 0; i < files.length; i++) {
					File chFile = files[i];
					String chPath = chFile.getName();
					// Only names of one to nine digits plus .jpg pass, so parseInt cannot
					// overflow; for example 12.jpg and 7.jpg give 12, while a12.jpg or
					// 1234567890.jpg are skipped.
					if (chPath.endsWith(".jpg") && chPath.matches("[0-9]{1,9}" + ".jpg")) {
						// 以数字命名的jpg文件
						String sub = chPath.substring(0, chPath.length() - ".jpg".length());
						if (sub == null) {
							continue;
						} else {
							max = Integer.parseInt(sub.trim()) > max ? Integer.parseInt(sub.trim()) : max;
						}
					}
				}
				return max;
			} else {
				// 目录下没有文件时返回0
				return 0;
			}
		}
	}// end method "findMaxIndexForTestQRImage"

	/**
	 * 获取微软雅黑字体
	 */
	public static Typeface getMyTypeface() {
		// Builds a new Typeface on each call rather than returning the cached MY_TYPEFACE.
		return Typeface.createFromAsset(GlobalTools.APP_CONTEXT.getAssets(), "fonts/msyh.ttc");

	}// end method "getMyTypeface"

	/**
	 * 初始化变量 MY_TYPEFACE
	 */
	public static void initMyTypeface() {
		// Fills the cached field from the same asset path that getMyTypeface loads.
		MY_TYPEFACE = Typeface.createFromAsset(GlobalTools.APP_CONTEXT.getAssets(), "fonts/msyh.ttc");

	}// end method "initMyTypeface"

	/**
	 * 转交调用buildWatermarkInfos的方法。
	 */
	public static String buildWatermarkInfos() {
		// 这里使用了软件公用的setting类中的静态变量
		return CommonBaseTools.buildWatermarkInfos(GlobalTools.APP_CONTEXT, SettingConfig.HAS_LOGIN_NET,
				SettingConfig.HAS_GET_WATERMARK_INFOS, SettingConfig.PHONE_NUMBER, SettingConfig.FLAG_USER_HAS_NOT_LOGIN,
				SettingConfig.GUID, SettingConfig.LOCATION_TIME, SettingConfig.LOCATION_ADDRESS,
				SettingConfig.LOCATION_INFOS, SettingConfig.FLAG_CAN_NOT_GOT_ADDRESS_FROM_LOCATION,
				SettingConfig.WATER_MARK_INFOS, SettingConfig.BUILD_INFOS);

	}// end method "buildWatermarkInfos"

}
