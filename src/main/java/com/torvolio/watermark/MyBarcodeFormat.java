/*
 * Keeps a bit mask of requested formats. add ORs a flag in, so add(QRCODE) then add(BARCODE) gives
 * 3, while set replaces the whole mask.
 */
package com.torvolio.watermark;

public class MyBarcodeFormat{
	/**
	 * 二维码 QRCODE
	 */
	public static final int QRCODE = 1; 
	/**
	 * 条形码 BARCODE
	 */
	public static final int BARCODE = 2; 
	
	private int requstCode = 0;
	
	public void add(int code){
		this.requstCode = this.requstCode | code;
	}
	public void set(int code){
		this.requstCode = code;
	}
	public int get(){
		return this.requstCode;
	}
}
