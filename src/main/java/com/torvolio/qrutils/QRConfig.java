/*
 * Integer codes 1 to 5 for scan and decode modes, plus two mutable global settings. QR_SCAN_TYPE
 * defaults to the literal 2, matching TYPE_NORMAL_QR_SCAN_FROM_picture by value only.
 */
package com.torvolio.qrutils;

public class QRConfig {

	/**
	 * 普通二维码、从相机预览抓图解码
	 */
	public static final int TYPE_NORMAL_QR_SCAN_FROM_preview = 1;
	/**
	 * 普通二维码、从图片数据中解码
	 */
	public static final int TYPE_NORMAL_QR_SCAN_FROM_picture = 2;
	/**
	 * 扫描、反伪冒合成二维码
	 */
	public static final int TYPE_ANTI_FAKE_QR_SCAN_FROM_preview = 3;
	/**
	 * 解码、反伪冒合成二维码
	 */
	public static final int TYPE_ANTI_FAKE_QR_SCAN_FROM_picture = 4;

	public static final int TYPE_LUBANG_QR_SCAN_AND_EXTRACT_WATERMARK2 = 5;


	/**
	 * 当前扫码类型 TYPE_NORMAL_QR_SCAN_FROM_picture
	 * */
	public static int QR_SCAN_TYPE = 2;


	/**
	 * Mutable global flag, false until some caller sets it.
	 */
	public static boolean IS_QR_DECODE_FOR_IMAGE = false;




}
