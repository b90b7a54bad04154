/*
 * Static helpers for local files. They list a directory's files by name suffix and optional
 * keyword, newest first, and build timestamped file names. They also append to a fixed data file
 * and create, delete, copy and move files and folders recursively. A move copies first, checks the
 * result with isCopied (existence and byte length, recursively) and deletes the source only if
 * that check passes. Most mutating helpers catch exceptions and only print the stack trace, so
 * callers learn of a failure only by inspecting the filesystem afterwards.
 */
package com.brisaria.qr.fos;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FileOperateUtil {
	public static final String TAG = "FileOperateUtil";
	/**
	 * 图片
	 */
	public static final int TYPE_IMAGE = 1;
	/**
	 * 缩略图
	 */
	public static final int TYPE_THUMBNAIL = 2;
	/**
	 * 视频
	 */
	public static final int TYPE_VIDEO = 3;
	/**
	 * txt文本
	 */
	public static final int TYPE_TXT = 4;
	/**
	 * 音乐
	 */
	public static final int TYPE_SOUND = 5;
	/**
	 * 根目录
	 */
	public static final int ROOT = 0;
	/**
	 * Fixed absolute path shared by writeTestDatasIntoPublicFile and deletePublicTestDatasFile.
	 */
	public static final String FILE_PATH_FOR_TEST_DATAS_FILE = "/sdcard/qrTestDatas.txt";

	/**
	 * 获取文件列表
	 * 
	 * @param currentPath
	 *            当前所在目录
	 * @param extension
	 *            扩展名
	 * @param content
	 *            文件关键字
	 * @return List&lt;File&gt;
	 */
	public static List<File> listFiles(final String currentPath, final String extension, final String content) {
		// Goes through newFileObject, so the directory path also gets its readable and writable
		// flags set before listing.
		return listFiles(newFileObject(currentPath), extension, content);
	}

	/**
	 * 获取文件列表
	 * 
	 * @param currentPath
	 *            当前所在目录
	 * @param extension
	 *            扩展名
	 * @return List&lt;File&gt;
	 */
	public static List<File> listFiles(final String currentPath, final String extension) {
		// A null keyword disables name filtering, so only the extension decides.
		return listFiles(newFileObject(currentPath), extension, null);
	}

	/**
	 * 获取文件列表
	 * 
	 * @param currentFile
	 *            当前所在目录
	 * @param extension
	 *            扩展名
	 * @param content
	 *            文件关键字
	 * @return List&lt;File&gt;
	 */
	public static List<File> listFiles(final File currentFile, final String extension, final String content) {
		// Returns null rather than an empty list for a missing path or a non-directory, so callers
		// must check for null.
		if (currentFile == null || !currentFile.exists() || !currentFile.isDirectory()) {
			return null;
		}

		// Matching uses only the name, so directories whose names match are returned too; it is
		// case-sensitive, and a suffix without a dot also matches, e.g. "jpg" accepts both "a.jpg"
		// and "ajpg".
		File[] files = currentFile.listFiles(new FilenameFilter() {
			@Override
			public boolean accept(File dir, String filename) {
				// An empty keyword behaves like null; with keyword "abc" and extension ".txt",
				// "abc1.txt" passes and "x.txt" fails.
				if (content == null || content.equals("")) {
					return filename.endsWith(extension);
				} else {
					return filename.contains(content) && filename.endsWith(extension);
				}
			}
		});
		// File.listFiles can still return null on an I/O error after the directory checks passed.
		if (files == null) {
			return null;
		}
		// Copied into an ArrayList so the caller gets a resizable list.
		List<File> list = new ArrayList<>(Arrays.asList(files));
		/**
		 * 按修改时间降序排列，最新修改的文件在前面
		 */
		sortList(list, false);
		return list;
	}

	/**
	 * 将文件列表排序
	 * 
	 * @param fileList_
	 *            文件列表
	 * @param asc
	 *            true为升序，false为降序
	 */
	public static void sortList(List<File> fileList_, final boolean asc) {
		// Compares lastModified values; equal times return 0, and since Collections.sort is
		// stable, such files keep their listing order.
		Collections.sort(fileList_, new Comparator<File>() {
			@Override
			public int compare(File arg0, File arg1) {
				if (arg0.lastModified() > arg1.lastModified())  {
					// With asc false and times 200 and 100, the file at 200 returns -1 and sorts
					// first, giving newest-first order.
					return asc ? 1 : -1;
				} else if (arg0.lastModified() == arg1.lastModified()) {
					return 0;
				} else {
					return asc ? -1 : 1;
				}
			}
		});
	}

	/**
	 * 创建一个文件名
	 * 
	 * @param extName
	 *            扩展名
	 * @return 以当前时间格式作为文件名
	 */
	public static String createFileName(String extName) {
		// 设置系统时间样式
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
		Date date = new java.util.Date();
		// Produces a 14-digit stamp, so two calls within the same second return the same name.
		String currentTime = formatter.format(date);
		// Any dot counts: "jpg" becomes ".jpg", while "tar.gz" is appended unchanged with no
		// leading dot.
		if (!extName.contains(".")) {
			extName = "." + extName;
		}
		return currentTime + extName;
	}

	/**
	 * 获取图片的名称，不包括后缀名,不包括父路径
	 * <pre>
	 * 		getPartImageNameFromImagePath("/sdcard/20010101111111.jpg")
	 *      return "20010101111111"
	 * </pre>
	 * @param imagePath 图片绝对路径
	 * @return 图片名称不包括后缀名，不包括父路径
	 */
	private static String getPartImageNameFromImagePath(String imagePath){
		// A null path is returned as null.
		if(null != imagePath){
			File file = newFileObject(imagePath);
			imagePath = file.getName();
			// Requiring index > 0 keeps a leading-dot name such as ".nomedia" whole; for "a.b.jpg"
			// only the last extension is cut, giving "a.b".
			if(imagePath.indexOf(".") > 0){
				// 去掉后缀
				imagePath = imagePath.substring(0, imagePath.lastIndexOf("."));
			}
		}
		
		return imagePath;
	}

	/**
	 * 新建一个文件，并设置为可读写，否则可能创建文件失败
	 * 
	 * @param filePath
	 *            文件路径
	 * @return 一个文件对象
	 */
	public static File newFileObject(final String filePath) {
		// setReadable and setWritable return false when they fail, e.g. on a path that does not
		// exist yet; those results are ignored here.
		File file = new File(filePath);
		/**
		 * 设置文件为可读，否则可能会抛出异常
		 */
		file.setReadable(true);
		/**
		 * 设置文件为可写，否则可能会抛出异常
		 */
		file.setWritable(true);

		return file;
	}

	/**
	 * 创建一个可写的文件，写入指定路径文件
	 * 
	 * @param filePath
	 *            文件地址
	 * @return 可写文件
	 */
	public static File newWriteableFileObject(String filePath) {
		// Only the writable flag is requested; its boolean result is ignored.
		File file = new File(filePath);
		file.setWritable(true);
		return file;
	}

	/**
	 * 创建一个可读的文件
	 * 
	 * @param filePath
	 *            文件地址
	 * @return 可读文件
	 */
	public static File newReadableFileObject(String filePath) {
		// Only the readable flag is requested; its boolean result is ignored.
		File file = new File(filePath);
		file.setReadable(true);
		return file;
	}

	/**
	 * 写入测试数据到 SD 卡中
	 * 
	 * @param datas
	 *            待写入数据
	 */
	public static void writeTestDatasIntoPublicFile(String datas) {
		File file = newFileObject(FILE_PATH_FOR_TEST_DATAS_FILE);
		try {
			if (!file.exists()) {
				file.createNewFile();
			}
			// Opens in append mode with the default charset, so each call adds its data at the end
			// with no separator.
			try (BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true)))) {
				bw.write(datas);
				bw.flush();
			}
		} catch (Exception e) {
			// Failures are printed only, so the caller cannot tell whether anything was written.
			e.printStackTrace();
		}
	}

	/**
	 * 删除测试数据文件
	 */
	public static void deletePublicTestDatasFile() {
		File file = newFileObject(FILE_PATH_FOR_TEST_DATAS_FILE);
		if (file.exists()) {
			// The result of delete is ignored.
			file.delete();
		}
	}

	/**
	 * 新建目录
	 * 
	 * @param folderPath
	 *            文件夹路径及名称
	 */
	public static void newFolder(String folderPath) {
		try {
			// A null argument throws NullPointerException here, which the catch block prints.
			String filePath = folderPath.toString();
			File myFilePath = new File(filePath);
			if (!myFilePath.exists()) {
				// mkdir creates only the last level, so a missing parent makes it return false
				// without any message.
				myFilePath.mkdir();
			}
		} catch (Exception e) {
			System.out.println("新建目录操作出错");
			e.printStackTrace();
		}
	}

	/**
	 * 新建文件
	 * 
	 * @param filePathAndName
	 *            文本文件完整绝对路径及文件名
	 * @param fileContent
	 *            文本文件内容
	 */
	public static void newFile(String filePathAndName, String fileContent) {
		try {
			String filePath = filePathAndName.toString();
			File myFilePath = new File(filePath);
			if (!myFilePath.exists()) {
				myFilePath.createNewFile();
			}
			// FileWriter truncates any existing content, and println then appends a line separator
			// after fileContent.
			FileWriter resultFile = new FileWriter(myFilePath);
			PrintWriter myFile = new PrintWriter(resultFile);
			myFile.println(fileContent);
			resultFile.close();
		} catch (Exception e) {
			System.out.println("新建文件操作出错");
			e.printStackTrace();
		}
	}

	/**
	 * 删除文件
	 * 
	 * @param filePathAndName
	 *            文件路径及名称
	 */
	public static void delFile(String filePathAndName) {
		try {
			String filePath = filePathAndName.toString();
			File myDelFile = new File(filePath);
			// delete returns false for a non-empty directory or a missing path; that result is
			// ignored.
			myDelFile.delete();
		} catch (Exception e) {
			System.out.println("删除文件操作出错");
			e.printStackTrace();
		}
	}

	/**
	 * 删除文件夹
	 * 
	 * @param folderPath
	 *            文件夹路径及名称
	 */
	public static void delFolder(String folderPath) {
		try {
			// Must run first, because File.delete removes only empty directories.
			delAllFile(folderPath); // 删除完里面所有内容
			String filePath = folderPath.toString();
			File myFilePath = new File(filePath);
			myFilePath.delete(); // 删除空文件夹
		} catch (Exception e) {
			System.out.println("删除文件夹操作出错");
			e.printStackTrace();
		}
	}

	/**
	 * 删除文件夹中所有的文件
	 * 
	 * @param path
	 *            文件夹名称
	 */
	public static void delAllFile(String path) {
		File file = new File(path);
		if (!file.exists()) {
			// A missing path or a plain file is left untouched without any message.
			return;
		}
		if (!file.isDirectory()) {
			return;
		}
		String[] tempList = file.list();
		File temp = null;
		for (int i = 0; i < tempList.length; i++) {
			// Adds the separator only when it is missing, so "/a/" with "b" and "/a" with "b" both
			// give "/a/b".
			if (path.endsWith(File.separator)) {
				temp = new File(path + tempList[i]);
			} else {
				temp = new File(path + File.separator + tempList[i]);
			}
			if (temp.isFile()) {
				temp.delete();
			}
			// A subdirectory is emptied and then removed; delFolder empties it once more before it
			// deletes it.
			if (temp.isDirectory()) {
				delAllFile(path + "/" + tempList[i]);// 先删除文件夹里面的文件
				delFolder(path + "/" + tempList[i]);// 再删除空文件夹
			}
		}
	}

	/**
	 * 复制一个文件内容到另一个文件
	 * 
	 * @param sourceFilePath
	 *            原文件路径
	 * @param destinationFilePathAndName
	 *            目标文件路径
	 */
	public static void copyFile(String sourceFilePath, String destinationFilePathAndName) {
		try {
			File sourceFile = new File(sourceFilePath);
			// 如果文件存在，则读取写入
			if (sourceFile.exists()) {
				int byteread = 0;
				try (InputStream inStream = new FileInputStream(sourceFilePath);
						FileOutputStream fs = new FileOutputStream(destinationFilePathAndName)) {
					byte[] buffer = new byte[1024];
					// Writes only the bytes actually read, so a 2500-byte file is copied as 1024,
					// 1024 and 452 bytes.
					while ((byteread = inStream.read(buffer)) != -1) {
						fs.write(buffer, 0, byteread);
						fs.flush();
					}
				}
			}
		} catch (Exception e) {
			System.out.println("复制单个文件操作出错");
			e.printStackTrace();
		}
	}

	/**
	 * 复制整个整个文件夹的内容
	 * 
	 * @param oldPathName
	 *            原来老路径名
	 * @param newPathName
	 *            目标新路径
	 */
	public static void copyFolder(String oldPathName, String newPathName) {
		try {
			// mkdirs also creates any missing parent directories of the target.
			new File(newPathName).mkdirs(); // 如果文件夹不存在 则建立新文件夹
			File file = new File(oldPathName);
			// list returns null when the source is not a directory; the following length access
			// then throws, and the catch prints it.
			String[] files = file.list();
			File temp = null;
			for (int i = 0; i < files.length; i++) {
				if (oldPathName.endsWith(File.separator)) {
					temp = new File(oldPathName + files[i]);
				} else {
					temp = new File(oldPathName + File.separator + files[i]);
				}

				if (temp.isFile()) {
					// 将老文件的内容读取并写入
					try (FileInputStream inputStream = new FileInputStream(temp);
							FileOutputStream outputStream = new FileOutputStream(newPathName + "/" + temp.getName().toString())) {
						byte[] buf = new byte[5 * 1024];
						int length;
						while ((length = inputStream.read(buf)) != -1) {
							outputStream.write(buf, 0, length);
						}
						outputStream.flush();
					}
				}
				if (temp.isDirectory()) {// 如果是子文件夹
					// Recurses so that the subdirectory keeps its name under the target path.
					copyFolder(oldPathName + "/" + files[i], newPathName + "/" + files[i]);
				}
			}
		} catch (Exception e) {
			System.out.println("复制整个文件夹内容操作出错");
			e.printStackTrace();
		}

	}

	/**
	 * 移动文件到指定目录
	 * 
	 * @param oldPath
	 *            原路径
	 * @param newPath
	 *            新路径
	 */
	public static void moveFile(String oldPath, String newPath) {
		// newPath must name the destination file itself; if it names a directory, the copy fails,
		// isCopied returns false and the source is kept.
		copyFile(oldPath, newPath);
		if (isCopied(new File(oldPath), new File(newPath))) {
			delFile(oldPath);
		}
	}

	/**
	 * A source that does not exist returns false; a directory passes only if every source entry
	 * passes; extra entries in dst are ignored, and files are compared only by length.
	 */
	private static boolean isCopied(File src, File dst) {
		if (src.isDirectory()) {
			String[] names = src.list();
			if (names == null || !dst.isDirectory()) {
				return false;
			}
			for (String name : names) {
				if (!isCopied(new File(src, name), new File(dst, name))) {
					return false;
				}
			}
			return true;
		}
		return src.isFile() && dst.isFile() && dst.length() == src.length();
	}

	/**
	 * 移动文件夹到指定目录
	 * 
	 * @param oldPath
	 *            原路径
	 * @param newPath
	 *            新路径
	 */
	public static void moveFolder(String oldPath, String newPath) {
		copyFolder(oldPath, newPath);
		// If the copy is incomplete or its sizes differ, the source folder stays in place.
		if (isCopied(new File(oldPath), new File(newPath))) {
			delFolder(oldPath);
		}
	}

	/**
	 * 复制一个文件内容到另一个文件
	 *
	 * @param sourceFilePath
	 *            原文件路径
	 * @param destinationFilePathAndName
	 *            目标文件路径
	 */
	private static void copyFile2(String sourceFilePath, String destinationFilePathAndName) {
		// Copies in 10 KiB chunks and discards any exception without a message.
		try {
			File srcFile = new File(sourceFilePath);
			File targetFile = new File(destinationFilePathAndName);
			FileInputStream fis = new FileInputStream(srcFile);
			FileOutputStream fos = new FileOutputStream(targetFile);
			byte[] buf = new byte[1024 * 10];
			int length = 0;
			while ((length = fis.read(buf)) != -1) {
				fos.write(buf, 0, length);
			}
			// 释放资源
			fis.close();
			fos.close();
		} catch (Exception e) {
		}
	}

	public static void main(String[] args) {
		// Standalone entry point that runs delAllFile on a fixed path.
		FileOperateUtil.delAllFile("E:/1");
	}
}
