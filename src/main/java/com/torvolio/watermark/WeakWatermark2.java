package com.torvolio.watermark;

/**
 * All methods are native and run in the library loaded when the class is first used.
 */
public class WeakWatermark2 {
	/*弱数字水印算法库加载*/
	static {
        System.loadLibrary("WeakWatermark2");
    }
	
	/**
	 * 图片添加 常规水印算法("308")
	 * @param oriJpgPath 源文件路径
	 * @param saveJpgPath 保存路径
	 */
	public static native int addWeakWatermarkIntoMedia(String oriJpgPath,String saveJpgPath,String waterMarkStr,int pDocId);
	
	/**
	 * Returns the extracted text; flag and pDocId go straight to native code.
	 */
	public static native String extractWeakWatermarkFromMedia(String oriJpgPath,int flag,int pDocId);

	/**
	 * JPG 文件原始内容加水印，并且与 oriJpgPath 叠加到一起  
	 * ("308","108","109") 
	 * 为压缩保护过的图片类型，"JPEGSafe_Compress"之后的标识
	 * watermarkType : 1 11 12 代表图片添加字符串水印
	 */
	public static native int addJpgWatermark(String oriJpgPath,String dstJpgPath ,int watermarkType ,String strMarkedFile,String outputDir);
	

	/**
	 * 提取JPG 文件的叠加到一起部分  
	 * 返回值 ：<=0 代表失败，其他代表成功
	 */
	public static native int extractJpgWatermark(String dstJpgPath,String strMarkedFile,String outputDir);
	
	
	
 }
