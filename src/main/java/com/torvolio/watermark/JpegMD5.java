/*
 * Loads the native JpegMD5 library at class initialization and exposes its two int-returning
 * calls.
 */
package com.torvolio.watermark;

public class JpegMD5 {
	/*JPG文件镜像加载*/
	static {
        System.loadLibrary("JpegMD5");
    }
	
	public static native int GenerateJPGMD5File(String jpegfile, String md5file);
	public static native int VerifyJPGMD5File(String jpegfile, String md5file);
}
