/*
 * Bridges a native watermark library that loads at class initialization. The add method checks the
 * source JPEG and packs the given files into a temporary npk package beside it. It then embeds
 * that package under a key into a new JPEG and deletes the package. The extract method reverses
 * this into a result directory. Both methods are static synchronized, so only one runs at a time.
 */
package com.torvolio.watermark;

import android.util.Log;

import java.io.File;

public class WeakWatermark {
	/*弱数字水印算法库加载*/
	static {
        System.loadLibrary("WeakWatermark");
    }

    /**
     * Hold the last raw native results from SaveMarkToFile and UnPack, overwritten on each call.
     */
    public static int iSaveMarkReturn = 0;
    public static int iUnPackReturn = 0;

	public static native int GetLibraryVersion();
	public static native int CheckFileType(String FileName);
	public static native int CheckMarkedness(String FileName);
	public static native int SaveMarkToFile(String OriginFileName, String MarkFileName, String KeyMessage, String DstFileName);
	public static native int GetMarkFromFile(String MarkedFileName, String KeyMessage, String ResultFileName);
	
	/**
	 * Returns 0 on success. Otherwise it returns -6 for a null key, -5 when CheckFileType gives 1,
	 * -4 if already marked, -3 for a path without a directory, -2 for a pack count mismatch, and
	 * -1 for an embed failure.
	 */
	public static synchronized int addWatermarkToJpegFile(String strOriginJpegFile, String[] strMarkedFileList, String strMarkedKey, String strDstJpegFile){

		//自动在 原始文件所在路径下创建一个 npk 包
		
		if(strMarkedKey == null) return -6;
		
		int issJpg = CheckFileType(strOriginJpegFile);
		if(issJpg == 1) return -5;
		
		int isMarked = CheckMarkedness( strOriginJpegFile );
		if(isMarked==1)	return -4;//文件已加水印
		
		String strOriFilePath = strOriginJpegFile;
		String strDirPath = GetDirPath(strOriFilePath);
		if(strDirPath == null) return -3;
		
		// The package name is fixed, so calls on one directory share it, and the class-level lock
		// keeps them apart within this process.
		String strMarkedFile = strDirPath + "YFMARK_markfiles.npk";
		File file = new File( strMarkedFile );
		file.setReadable(true);
		file.setWritable(true);
		
		int iRet = Pack( strMarkedFileList, strMarkedFile  );
		if (iRet != strMarkedFileList.length)
		{
			file.delete();
			return -2; //文件打包失败
		}
		
		Log.e("qr_java", "strDstFile = " + strDstJpegFile);
		iSaveMarkReturn = SaveMarkToFile( strOriginJpegFile, strMarkedFile, strMarkedKey, strDstJpegFile );
		
		Log.e("qr_java", "iSaveMarkReturn = " + iSaveMarkReturn);
		file.delete();
		
		if( iSaveMarkReturn != 0 ) return -1;//加水印失败！
		
		File f = new File( strMarkedFile );
		return iSaveMarkReturn;
	}
	
	/**
	 * Keeps the path through its last '/', or through its last '\' only when there is no '/'. For
	 * example, "/sdcard/pic/a.jpg" gives "/sdcard/pic/", and "a.jpg" gives null.
	 */
	private static String GetDirPath(String strFilePath){
		String strDirPath = null;

		int pPos = strFilePath.lastIndexOf('/');
		int nPos = strFilePath.lastIndexOf('\\');
		if(pPos==-1){
			if(nPos==-1) {
				return strDirPath;//找不到路径
			}
			else {
				pPos = nPos;
			}
		}

		pPos++; //包括'/'
		strDirPath =  strFilePath.substring(0, pPos);
		return strDirPath;
	}
	
	public static native int Pack(String[] FiletoPack, String PackFile);
	public static native int UnPack(String PackFile, String StorePath);
	
	/**
	 * The result path is concatenated directly, so it must end with a separator. Returns the
	 * unpacked count, or -3 if not marked, -2 if extraction fails, or -1 if unpacking yields
	 * nothing. Only the success path deletes the npk file.
	 */
	public static synchronized int extractWatermarkFromJpegFile(String strMarkedJpegFile, String strMarkedKey, String strResultFilePath){
		int ret1 = CheckMarkedness(strMarkedJpegFile);
		if(ret1 != 1){
			return -3;
		}
		
		String strNpkPathFile =  strResultFilePath + "YFMARK_markfiles.npk";
		File file1 = new File( strNpkPathFile );
		file1.setReadable(true);
		file1.setWritable(true);
		
		// 提取水印
		int igetReturn = GetMarkFromFile(strMarkedJpegFile, strMarkedKey, strNpkPathFile);
		Log.e(TAG_STRING, "提取<--- igetReturn = " + igetReturn);
		if (igetReturn != 0){
			return -2;	//密钥不对
		}
		
		// 解包并提取数据
		iUnPackReturn = UnPack( strNpkPathFile, strResultFilePath );
		Log.e(TAG_STRING, "提取<--- iUnPackReturn = " + iUnPackReturn);
		if (iUnPackReturn <=0){
			return -1;
		}
		
		File file = new File(strNpkPathFile);
		if(file.exists()) file.delete();
		
		return iUnPackReturn;
	}
	
	
	private static final String TAG_STRING = "getWaterMarkInfos";
    
}
