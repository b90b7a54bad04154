/*
 * Checks a cloud object store for a newer build of the running app, offers it to the user,
 * downloads it with a progress dialog and opens the system installer. It also reads a base URL,
 * hands photo uploads to a service or queues them when offline, and uploads small marker files on
 * first install. Object-store calls are asynchronous, and their callbacks post message codes to
 * one static Handler, which shows every dialog and toast. State is shared through static fields:
 * mContext is the context passed most recently to any entry method, PATH_FOR_NEWEST_APK is set by
 * the version check, and MAX_PROCESS and PROCESS are written by the download and read by the
 * progress loop. downloadNewestAPKFormOSS needs OSSObj and PATH_FOR_NEWEST_APK, and only
 * checkNewestAPKFromOSS sets that path.
 */
package com.melvavio.libraryoss.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.brisaria.utils.BaseConfig;
import com.brisaria.utils.NetworkAvailable;
import com.brisaria.utils.VersionUtils;
import com.melvavio.libraryoss.natives.NativeToolsForLibraryOSS;
import com.melvavio.libraryoss.server.SendImageToOSSServer;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * All members are static, so every caller in the process shares one client, one context, one
 * progress dialog and one check callback.
 */
public class OSSOperationUtils {

	/**
	 * Set to true only when the download marker upload succeeds. It is set to false when that
	 * upload fails or when the install check finds no network.
	 */
	public static boolean HAS_JUDAGE_DOWNLOAD = false;

	/**
	 * initOSS creates this only when it is null, but every checkNewestAPKFromOSS call replaces it
	 * with a client on another endpoint with 8 s timeouts. The download uses whichever client was
	 * set last.
	 */
	public static OSS OSSObj;
	/**
	 * Assigned only by initOSS, and only on the call that creates OSSObj.
	 */
	public static OSSCredentialProvider CredentialProviderObj;

	/**
	 * Starts at Long.MAX_VALUE so the progress loop's PROCESS < MAX_PROCESS test holds until the
	 * download replaces it with the object's content length. It is cast to int for the dialog,
	 * which keeps only the low 32 bits of lengths above Integer.MAX_VALUE.
	 */
	private static long MAX_PROCESS = Long.MAX_VALUE;
	/**
	 * Running count of bytes written. The download callback thread writes it, and the handler
	 * reads it once per second.
	 */
	private static long PROCESS = 0;

	/**
	 * Created on MSG_SHOW_DOWNLOADING_PROCESS and cancelled and nulled on MSG_FINISH_DOWNLOAD_APK
	 * or MSG_FAIL_TO_DOWNLOAD_APK.
	 */
	private static ProgressDialog PD = null;
	private static String APKNAME = null;

	/**
	 * Every dialog and toast in the handler uses this, so it must still be a usable context when a
	 * message is handled. releaseResource sets it to null.
	 */
	private static Context mContext;
	/**
	 * Set by the version check to the app name under the external storage "Files" directory. It is
	 * then used both as the download target and as the file handed to the installer.
	 */
	private static String PATH_FOR_NEWEST_APK = null;


	/*** 这部分是从oss下载apk的一些标记 ***/
	//请求下载最新版本
	private static final int MSG_REQUEST_TO_DOWNLOAD_NEWEST_APK = 1;
	//当前版本以及超过最新版本
	private static final int MSG_NOTE_THIS_VERSION_IS_THE_NEWEST = 2;
	//服务器上版本信息下载失败
	private static final int MSG_FAIL_TO_DOWNLOAD_VERSION_FILE = 3;
	//下载最新版本
	private static final int MSG_SHOW_DOWNLOADING_PROCESS = 4;
	//下载进度增加
	private static final int MSG_INCREAMENT_FOR_DOWNLOAD_PROCESS = 5;
	//结束下载
	private static final int MSG_FINISH_DOWNLOAD_APK = 6;
    //检查版本完毕回调
    private static final int MSG_CHECK_NEWAPK_CALLBACK = 7;
	//下载失败
	private static final int MSG_FAIL_TO_DOWNLOAD_APK = 8;

	/**
	 * Created with the no-argument constructor, so it handles messages on the looper of the thread
	 * that initialises this class. OSS callbacks post here to get UI work off their own threads.
	 */
	private static Handler OSS_HANDLER = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			Bundle bundle = msg.getData();
            // The bundle is filled by the version check. Confirming starts the download.
            // Cancelling reports false through the check callback, which in this path has already
            // received true, so the callback sees true and then false.
            if(msg.what == MSG_REQUEST_TO_DOWNLOAD_NEWEST_APK){
				final String apkName = bundle.getString("apkName");
				final int versionCode = bundle.getInt("versionCode");
				final String versionName = bundle.getString("versionName");
				final int nowVersionCode = bundle.getInt("nowVersionCode");
				final String nowVersionName = bundle.getString("nowVersionName");
				String note = bundle.getString("note");

				String message = "当前版本为：" + nowVersionName + "，是否更新到最新版本：" + versionName;
				// A note of only spaces trims to empty and keeps the default version text.
				if(note != null && !("".equals(note.trim()))){
					message = note;
				}

				new AlertDialog.Builder(mContext, android.R.style.Theme_Material_Light_Dialog)
                        .setTitle("版本更新提示")
                        .setCancelable(false)
                        .setMessage(message)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                downloadNewestAPKFormOSS(mContext,apkName);
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
						HAD_NEWEST_APK_ON_SERVER = false;
						Message msg = Message.obtain();
						msg.what = MSG_CHECK_NEWAPK_CALLBACK;
						OSS_HANDLER.sendMessage(msg);
                        dialogInterface.dismiss();
                    }
                }).create().show();
			}else if(msg.what == MSG_NOTE_THIS_VERSION_IS_THE_NEWEST){
				new AlertDialog.Builder(mContext, android.R.style.Theme_Material_Light_Dialog)
                        .setCancelable(false)
                        .setTitle("版本提示")
                        .setMessage("当前软件已经是最新版本")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }).create().show();
			}else if(msg.what == MSG_FAIL_TO_DOWNLOAD_VERSION_FILE){
				Toast.makeText(mContext, "获取最新版本信息失败", Toast.LENGTH_SHORT).show();
			}else if(msg.what == MSG_SHOW_DOWNLOADING_PROCESS){
				// The maximum comes from MAX_PROCESS, which the download sets before posting this
				// message. The first progress tick is posted straight away.
				PD = new ProgressDialog(mContext, android.R.style.Theme_Material_Light_Dialog);
				PD.setTitle("正在更新软件，请稍后......");
				PD.setCancelable(false);
				PD.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
				PD.setMax((int) MAX_PROCESS);
				PD.show();
				Message msg2 = Message.obtain();
				msg2.what = MSG_INCREAMENT_FOR_DOWNLOAD_PROCESS;
				sendMessage(msg2);
			}else if(msg.what == MSG_INCREAMENT_FOR_DOWNLOAD_PROCESS){
				// The tick reposts itself every 1000 ms while bytes remain. Example: with a
				// 3,000,000-byte object and 1,200,000 bytes written, the bar shows 1,200,000 and
				// another tick is queued. Once PROCESS reaches MAX_PROCESS the loop stops without
				// redrawing, and the finish message closes the dialog.
				if(PROCESS < MAX_PROCESS){
					PD.setProgress((int) PROCESS);
					Message msg2 = Message.obtain();
					msg2.what = MSG_INCREAMENT_FOR_DOWNLOAD_PROCESS;
					sendMessageDelayed(msg2, 1000);
				}
			}else if(msg.what == MSG_FINISH_DOWNLOAD_APK){
				// The progress dialog is closed before the install prompt so the two never
				// overlap.
				PD.cancel();
				PD = null;
				new AlertDialog.Builder(mContext, android.R.style.Theme_Material_Light_Dialog)
                        .setTitle("版本更新提示")
                        .setMessage("最新版本下载完毕，是否立即安装？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                Uri data;
                                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                                    data = FileProvider.getUriForFile(mContext, "com.brisaria.wjj", new File(PATH_FOR_NEWEST_APK));
                                }else{
                                    data = Uri.fromFile(new File(PATH_FOR_NEWEST_APK));
                                }
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                intent.setDataAndType(data, "application/vnd.android.package-archive");
                                mContext.startActivity(intent);
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }).create().show();
			}else if(msg.what == MSG_FAIL_TO_DOWNLOAD_APK){
				// Pending ticks are removed first, because a tick handled after PD is nulled would
				// call setProgress on null.
				removeMessages(MSG_INCREAMENT_FOR_DOWNLOAD_PROCESS);
				PD.cancel();
				PD = null;
				Toast.makeText(mContext, "最新版本下载失败", Toast.LENGTH_SHORT).show();
			}else if(msg.what == MSG_CHECK_NEWAPK_CALLBACK){
                Log.e("OSSOperationUtils","MSG_CHECK_NEWAPK_CALLBACK 1");
				// The callback is null after releaseResource or when noteToUpdate was given none.
				// In that case the result is only logged.
				if(ON_CHECK_NEWAPK_CALLBACK != null){
                    Log.e("OSSOperationUtils","MSG_CHECK_NEWAPK_CALLBACK 2");
					ON_CHECK_NEWAPK_CALLBACK.onCheckResult(HAD_NEWEST_APK_ON_SERVER);
                }
            }
		}
	};

	/**
	 * Only the context and the check callback are dropped; OSSObj, the APK path and the progress
	 * counters keep their values.
	 */
	public static void releaseResource(){
		mContext = null;
		ON_CHECK_NEWAPK_CALLBACK = null;
	}

	/**
	 * Builds the shared client once, with keys from the native helper, 15 s connection and socket
	 * timeouts, at most 5 concurrent requests and 2 retries. The application context is passed so
	 * the client does not hold the caller's context.
	 */
	public static void initOSS(Context context){
		if(OSSObj == null){
			OSSLog.enableLog();
			CredentialProviderObj = new OSSPlainTextAKSKCredentialProvider(
					NativeToolsForLibraryOSS.getAccessKeyIdForOSS(),
					NativeToolsForLibraryOSS.getAccessKeySecretForOSS());
			ClientConfiguration conf = new ClientConfiguration();
			conf.setConnectionTimeout(15 * 1000); // 连接超时
			conf.setSocketTimeout(15 * 1000); // socket超时
			conf.setMaxConcurrentRequest(5); // 最大并发请求数
			conf.setMaxErrorRetry(2); // 失败后最大重试次数
			OSSObj = new OSSClient(context.getApplicationContext(), NativeToolsForLibraryOSS.getWatermarkOutDoorEndpointForOSS(), CredentialProviderObj, conf);
		}
	}

	/**
	 * Asynchronously fetches the object named apkName from the "newapks" bucket and returns before
	 * it arrives. On success it streams the body to PATH_FOR_NEWEST_APK while the handler draws
	 * progress. A request failure is only logged, so no progress dialog or toast appears for it.
	 */
	public static void downloadNewestAPKFormOSS(Context context, String apkName){
		mContext = context;
		Log.e("OSSOperationUtils","downloadNewestAPKFormOSS start");
		GetObjectRequest getObj = new GetObjectRequest("newapks",apkName);
		Log.e("OSSOperationUtils","downloadNewestAPKFormOSS objectKey = " + apkName);

		Log.e("OSSOperationUtils","downloadNewestAPKFormOSS 1");
		OSSObj.asyncGetObject(getObj, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
			@Override
			public void onSuccess(GetObjectRequest getObjectRequest, GetObjectResult getObjectResult) {
				Log.e("OSSOperationUtils","downloadNewestAPKFormOSS 2");
				InputStream inputStream = getObjectResult.getObjectContent();
				byte[] b = new byte[1024];
				int len;
				long process = 0;
				// MAX_PROCESS is set before the show message is posted so that the dialog's
				// maximum is the real length.
				MAX_PROCESS = getObjectResult.getContentLength();
				Message msg = Message.obtain();
				msg.what = MSG_SHOW_DOWNLOADING_PROCESS;
				OSS_HANDLER.sendMessage(msg);
				FileOutputStream fos = null;

				Log.e("OSSOperationUtils","downloadNewestAPKFormOSS 3");
				try {
					fos = new FileOutputStream(new File(PATH_FOR_NEWEST_APK));
					// Reads in 1024-byte chunks until read returns -1. Each chunk is flushed and
					// added to PROCESS so the next one-second tick sees the new total.
					while ((len = inputStream.read(b)) != -1) {
						fos.write(b,0,len);
						fos.flush();
						process += len;
						PROCESS = process;
					}

					Log.e("OSSOperationUtils","downloadNewestAPKFormOSS 4");
					Message msg2 = Message.obtain();
					msg2.what = MSG_FINISH_DOWNLOAD_APK;
					OSS_HANDLER.sendMessage(msg2);

				} catch (IOException e) {
					// A read or write error posts the failure message, which stops the ticks,
					// closes the dialog and shows a toast.
					Log.e("OSSOperationUtils","downloadNewestAPKFormOSS e = " + e.getMessage());
					Message msg3 = Message.obtain();
					msg3.what = MSG_FAIL_TO_DOWNLOAD_APK;
					OSS_HANDLER.sendMessage(msg3);
				}finally {
					// The output file is closed on both the success and the error path; an error
					// while closing is only printed.
					if(fos != null){
						try {
							fos.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}

			@Override
			public void onFailure(GetObjectRequest getObjectRequest, ClientException e, ServiceException e1) {
				Log.e("OSSOperationUtils","downloadNewestAPKFormOSS 6 e = " + e.getMessage());
			}
		});
		Log.e("OSSOperationUtils","downloadNewestAPKFormOSS end");
	}

	/**
	 * Receives true only when the server's version code is greater than the installed one; every
	 * other outcome reports false.
	 */
	public interface OnCheckNewAPKCallback{
	    void onCheckResult(boolean hadNewestAPK);
    }
    /**
     * Set by noteToUpdate and read by the handler when MSG_CHECK_NEWAPK_CALLBACK arrives.
     */
    private static OnCheckNewAPKCallback ON_CHECK_NEWAPK_CALLBACK = null;
	/**
	 * Written just before each MSG_CHECK_NEWAPK_CALLBACK is posted, so the handler reports the
	 * value from the latest post.
	 */
	private static boolean HAD_NEWEST_APK_ON_SERVER = false;

	/**
	 * Runs the remote check only while BaseConfig.HAS_CHECK_NEWEST_VERSION is false, then sets
	 * that flag right after the asynchronous request starts, whatever its outcome. Later calls
	 * skip the network and report false at once. notToUpdate is passed on as forceToCheck.
	 */
	public static void noteToUpdate(Context context, boolean notToUpdate, OnCheckNewAPKCallback onCheckNewAPKCallback){
		mContext = context;
		VersionUtils.checkAPKVersion(context);

		ON_CHECK_NEWAPK_CALLBACK = onCheckNewAPKCallback;
		if(!BaseConfig.HAS_CHECK_NEWEST_VERSION){
			Log.e("OSSOperationUtils","noteToUpdate");
			checkNewestAPKFromOSS(mContext, notToUpdate);
			BaseConfig.HAS_CHECK_NEWEST_VERSION = true;
		}else{
            HAD_NEWEST_APK_ON_SERVER = false;
			Message msg = Message.obtain();
			msg.what = MSG_CHECK_NEWAPK_CALLBACK;
			OSS_HANDLER.sendMessage(msg);
		}

	}

	/**
	 * Reads a version file named after the package and compares its version code with the
	 * installed one. The file is comma-separated, and each field keeps only the text between its
	 * first and second "=". For example, "a=app.apk,b=12,c=1.2,d=Fix" gives name "app.apk", code
	 * 12, version name "1.2" and note "Fix". Key names are ignored; only field positions count.
	 */
	public static void checkNewestAPKFromOSS(Context context, final boolean forceToCheck) {
		Log.e("OSSOperationUtils","checkNewestAPKFromOSS start");
		mContext = context;

	    try{
            // With no network, false is reported through the handler and no client is built.
            BaseConfig.HAS_CONNECT_TO_NET = NetworkAvailable.isNetworkAvailable(mContext);
            if(!BaseConfig.HAS_CONNECT_TO_NET){
                HAD_NEWEST_APK_ON_SERVER = false;
                Message msg = Message.obtain();
                msg.what = MSG_CHECK_NEWAPK_CALLBACK;
                OSS_HANDLER.sendMessage(msg);
                return;
            }

            Log.e("OSSOperationUtils","checkNewestAPKFromOSS 1");
            OSSLog.enableLog();

            OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(
                    NativeToolsForLibraryOSS.getAccessKeyIdForOSS(),
                    NativeToolsForLibraryOSS.getAccessKeySecretForOSS());
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(8 * 1000); // 连接超时
            conf.setSocketTimeout(8 * 1000); // socket超时
            conf.setMaxConcurrentRequest(5); // 最大并发请求数
            conf.setMaxErrorRetry(2); // 失败后最大重试次数
            // Rebuilt on every call with 8 s timeouts on a fixed regional endpoint, replacing any
            // client from initOSS.
            OSSObj = new OSSClient(mContext.getApplicationContext(), "https://oss-cn-shanghai.aliyuncs.com", credentialProvider, conf);

            Log.e("OSSOperationUtils","checkNewestAPKFromOSS 2");
            // The version object's key is the package name, so each app reads its own file from
            // the shared bucket.
            String objectKey = mContext.getPackageName();
            GetObjectRequest get = new GetObjectRequest("newapks", objectKey);
            Log.e("OSSOperationUtils","checkNewestAPKFromOSS 3");
            Log.e("OSSOperationUtils","checkNewestAPKFromOSS objectKey = " + objectKey);
            OSSObj.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
                @Override
                public void onSuccess(GetObjectRequest getObjectRequest, GetObjectResult getObjectResult) {
                    Log.e("OSSOperationUtils", "checkNewestAPKFromOSS 4");
                    try{
                        BufferedReader br = null;
                        InputStream inputStream = getObjectResult.getObjectContent();
                        br = new BufferedReader(new InputStreamReader(inputStream));
                        StringBuilder sb = new StringBuilder();
                        String line;
                        // readLine drops line endings, and "\n" is added back. After the final
                        // trim, a newline survives only inside the text, where it becomes part of
                        // whichever comma field contains it.
                        while ((line = br.readLine()) != null) {
                            sb.append(line);
                            sb.append("\n");
                        }

                        Log.e("OSSOperationUtils", "checkNewestAPKFromOSS 5");
                        String result = sb.toString().trim();
                        // An empty file, or one with fewer than three fields, posts nothing, so in
                        // that case the check callback is not called.
                        if(!"".equals(result)){
                            Log.e("OSSOperationUtils", "checkNewestAPKFromOSS 6 result = " + result);
                            String tempResult[] =  result.split(",");
                            if(tempResult.length >= 3){
                                String apkName = tempResult[0].split("=")[1];
                                // A field without "=" throws ArrayIndexOutOfBoundsException, and a
                                // non-numeric code throws NumberFormatException. Both are caught
                                // below and reported as false.
                                int versionCode = Integer.parseInt(tempResult[1].split("=")[1].trim());
                                String versionName = tempResult[2].split("=")[1];

                                String apkPath = Environment.getExternalStorageDirectory() + "/Files/" + apkName;
                                String apkDirPath = new File(Environment.getExternalStorageDirectory(), "Files").getCanonicalPath();
                                // Comparing canonical paths rejects names such as "../x.apk" that
                                // resolve outside the Files directory. The IOException is caught
                                // below and reported as false.
                                if(!new File(apkPath).getCanonicalPath().startsWith(apkDirPath + File.separator)){
                                    throw new IOException("Invalid apk name: " + apkName);
                                }

                                APKNAME = apkName;
                                PATH_FOR_NEWEST_APK = apkPath;

                                String note = "";
                                // The optional fourth field becomes the update prompt text in
                                // place of the default message.
                                if(tempResult.length >= 4){
                                    note = tempResult[3].split("=")[1];
                                }

                                // Any earlier download at this path is removed before comparing
                                // versions, so the file is deleted even when no update follows.
                                File oldFile = new File(PATH_FOR_NEWEST_APK);
                                if(oldFile.exists()){
                                    oldFile.delete();
                                }
                                Log.e("OSSOperationUtils", "checkNewestAPKFromOSS versionCode = " + versionCode);
                                Log.e("OSSOperationUtils", "checkNewestAPKFromOSS versionName = " + versionName);

                                Log.e("OSSOperationUtils", "checkNewestAPKFromOSS 7");
                                int nowVersionCode = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
                                String nowVersionName = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
                                Log.e("OSSOperationUtils", "checkNewestAPKFromOSS nowVersionCode = " + nowVersionCode);
                                Log.e("OSSOperationUtils", "checkNewestAPKFromOSS nowVersionName = " + nowVersionName);
                                // The callback message is posted before the dialog request, and
                                // the handler processes them in that order. The caller therefore
                                // learns of the update before the prompt appears.
                                if(versionCode > nowVersionCode){
                                    HAD_NEWEST_APK_ON_SERVER = true;
                                    Message msg2 = Message.obtain();
                                    msg2.what = MSG_CHECK_NEWAPK_CALLBACK;
                                    OSS_HANDLER.sendMessage(msg2);

                                    Message msg = Message.obtain();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("apkName", apkName);
                                    bundle.putInt("versionCode", versionCode);
                                    bundle.putString("versionName", versionName);
                                    bundle.putInt("nowVersionCode", nowVersionCode);
                                    bundle.putString("nowVersionName", nowVersionName);
                                    bundle.putString("note", note);
                                    msg.setData(bundle);
                                    msg.what = MSG_REQUEST_TO_DOWNLOAD_NEWEST_APK;
                                    OSS_HANDLER.sendMessage(msg);
                                    Log.e("OSSOperationUtils", "checkNewestAPKFromOSS 8");
                                }else{
                                    Log.e("OSSOperationUtils", "checkNewestAPKFromOSS 9");
                                    // With forceToCheck, the "already newest" dialog is shown and
                                    // the check callback is not called. Without it, only the
                                    // callback reports false.
                                    if(forceToCheck){
                                        Message msg = Message.obtain();
                                        msg.what = MSG_NOTE_THIS_VERSION_IS_THE_NEWEST;
                                        OSS_HANDLER.sendMessage(msg);
                                    }else{
                                        HAD_NEWEST_APK_ON_SERVER = false;
                                        Message msg3 = Message.obtain();
                                        msg3.what = MSG_CHECK_NEWAPK_CALLBACK;
                                        OSS_HANDLER.sendMessage(msg3);
                                    }
                                }
                            }
                        }
                    } catch (Exception ex) {
                        // Any parsing, path or package lookup error ends in a false report, so the
                        // caller is still answered.
                        Log.e("OSSOperationUtils", "checkNewestAPKFromOSS 10 e = " + ex.getMessage());
                        HAD_NEWEST_APK_ON_SERVER = false;
                        Message msg2 = Message.obtain();
                        msg2.what = MSG_CHECK_NEWAPK_CALLBACK;
                        OSS_HANDLER.sendMessage(msg2);
                    }
                }

                @Override
                public void onFailure(GetObjectRequest getObjectRequest, ClientException e, ServiceException e1) {
                    // The callback is answered with false first, and then a toast says the version
                    // information could not be fetched.
                    HAD_NEWEST_APK_ON_SERVER = false;
                    Message msg2 = Message.obtain();
                    msg2.what = MSG_CHECK_NEWAPK_CALLBACK;
                    OSS_HANDLER.sendMessage(msg2);

                    Message msg = Message.obtain();
                    msg.what = MSG_FAIL_TO_DOWNLOAD_VERSION_FILE;
                    OSS_HANDLER.sendMessage(msg);
                    Log.e("OSSOperationUtils", "checkNewestAPKFromOSS onFailure e = " + e.getMessage());
                }
            });
        }catch (Throwable e){
            // Errors thrown while building the client or starting the request are only logged, and
            // the check callback is not called.
            Log.e("OSSOperationUtils", "checkNewestAPKFromOSS Throwable e = " + e.getMessage());
        }
		Log.e("OSSOperationUtils","checkNewestAPKFromOSS end");
	}

	public interface OnDoGetBaseUrlWorkCallback{
		void onFinishWork(String baseUrl);
	}

	/**
	 * Returns the first line of a fixed object, trimmed, or null when offline, on request failure,
	 * on a read error or when the object is empty. It uses its own client and does not touch
	 * OSSObj. The callback runs on the client's callback thread, not through OSS_HANDLER.
	 */
	public static void getBaseUrl(Context context, final OnDoGetBaseUrlWorkCallback onDoGetBaseUrlWorkCallback){
		mContext = context;
		BaseConfig.HAS_CONNECT_TO_NET = NetworkAvailable.isNetworkAvailable(mContext);
		if(!BaseConfig.HAS_CONNECT_TO_NET){
			if(onDoGetBaseUrlWorkCallback != null){
				onDoGetBaseUrlWorkCallback.onFinishWork(null);
			}
			return;
		}

		OSSLog.enableLog();
		OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(
				NativeToolsForLibraryOSS.getAccessKeyIdForOSS(),
				NativeToolsForLibraryOSS.getAccessKeySecretForOSS());
		ClientConfiguration conf = new ClientConfiguration();
		conf.setConnectionTimeout(15 * 1000); // 连接超时
		conf.setSocketTimeout(15 * 1000); // socket超时
		conf.setMaxConcurrentRequest(5); // 最大并发请求数
		conf.setMaxErrorRetry(2); // 失败后最大重试次数
		OSS baseUrlOSS = new OSSClient(mContext.getApplicationContext(), "https://oss-cn-hangzhou.aliyuncs.com", credentialProvider, conf);

		GetObjectRequest getObj = new GetObjectRequest("forensics-baseurl", "forensics_baseurl");
		baseUrlOSS.asyncGetObject(getObj, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
			@Override
			public void onSuccess(GetObjectRequest getObjectRequest, GetObjectResult getObjectResult) {
				BufferedReader br = null;
				InputStream inputStream = getObjectResult.getObjectContent();
				String baseUrl = null;
				try {
					br = new BufferedReader(new InputStreamReader(inputStream));
					// Only the first line is read; any further lines in the object are ignored.
					baseUrl = br.readLine();
					if(baseUrl != null){
						baseUrl = baseUrl.trim();
					}
				} catch (IOException e) {
				}finally {
					// The callback runs in finally, so a read error still answers it, with the
					// null baseUrl.
					if(onDoGetBaseUrlWorkCallback != null){
						onDoGetBaseUrlWorkCallback.onFinishWork(baseUrl);
					}

					if(br != null){
						try {
							br.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}

			@Override
			public void onFailure(GetObjectRequest getObjectRequest, ClientException e, ServiceException e1) {
				if(onDoGetBaseUrlWorkCallback != null){
					onDoGetBaseUrlWorkCallback.onFinishWork(null);
				}
			}
		});
	}

	/**
	 * Synchronised on the class. When online, it starts SendImageToOSSServer with the path and
	 * upload_style, and a null path starts the service with no extras. When offline, the path is
	 * stored as a key in a private preference file. The parameter hides the field, so the field is
	 * assigned through the class name.
	 */
	public static synchronized void upLoadOldPhotoOntoOSS(Context mContext, String photoPath, int needDeleteFile){
		OSSOperationUtils.mContext = mContext;
		BaseConfig.HAS_CONNECT_TO_NET = NetworkAvailable.isNetworkAvailable(mContext.getApplicationContext());
		Log.e("OSSOperationUtils","upLoadOldPhotoOntoOSS: imagePath = " + photoPath);
		if(BaseConfig.HAS_CONNECT_TO_NET){
			Intent intent = new Intent(mContext,SendImageToOSSServer.class);
			if(photoPath != null){
				intent.putExtra("imagePath", photoPath);
				intent.putExtra("upload_style", needDeleteFile);
			}
			mContext.startService(intent);
			Log.e("OSSOperationUtils","upLoadOldPhotoOntoOSS: startSendImageServer");
		}else{
			if(photoPath != null){
				// commit writes synchronously, so the queued path is saved before this method
				// returns.
				SharedPreferences.Editor edit = mContext.getSharedPreferences("old_watermark_image_files_for_oss", Context.MODE_PRIVATE).edit();
				edit.putInt(photoPath, 259);
				edit.commit();
			}
		}
	}

	/**
	 * Returns -1 without network, 0 when neither marker directory exists, 2 when only the external
	 * one exists, and 1 when the internal one exists. For example, on a first run both are
	 * missing, so it returns 0, creates both and uploads the download marker. The next run finds
	 * the internal directory and returns 1.
	 */
	public static int judageIsFirstInstallOrReInstall(Context middleContext, String packageName, String simCode){
		boolean isNetWorkAvailable = NetworkAvailable.isNetworkAvailable(middleContext);
		int result = -1;
		if(isNetWorkAvailable){
			result = 1;
			File externalDir = Environment.getExternalStorageDirectory();
			File internalDir = middleContext.getFilesDir();
			String internalDirPath = internalDir.getAbsolutePath() + File.separator + "installForensicsCamera";
			String externalDirPath = externalDir.getAbsolutePath() + File.separator + "system.forensics.camera";
			File internalFile = new File(internalDirPath);
			File externalFile = new File(externalDirPath);
			internalFile.setReadable(true);
			internalFile.setWritable(true);
			externalFile.setReadable(true);
			externalFile.setWritable(true);
			// The internal marker is created on every path where it was missing, so the 0 and 2
			// results each occur only once while the app's files directory survives.
			if(!internalFile.exists()){
				if(externalFile.exists()){
					result = 2;
				}else{
					result = 0;
					externalFile.mkdirs();
				}
				internalFile.mkdirs();
			}else{
				if(!externalFile.exists()){
					externalFile.mkdirs();
				}
			}

			if(result == 0){
				buildDownloadFileAndSendOntoOSS(middleContext, packageName, simCode);
			}
		}else{
			HAS_JUDAGE_DOWNLOAD = false;
		}
		return result;
	}

	/**
	 * Writes fileContent to a file in external storage root and uploads it with upload code 513.
	 * The file is deleted after the upload succeeds or fails. For example, package "com.x", code
	 * "460" and millis 123 give "regist_com.x_460_123.txt". Returns true once the file is written
	 * and closed, whatever the upload outcome. Null content leaves an empty file, skips the upload
	 * and still returns true.
	 */
	public static boolean buildRegistFileAndSendOntoOSS(Context context, String packageName, String simCode, final String fileContent){
        boolean hasBulildFile = false;
        try{
            StringBuilder strBuilder = new StringBuilder();
            strBuilder.append("regist").append("_")
                    .append(packageName).append("_")
                    .append(simCode).append("_")
                    .append(System.currentTimeMillis()).append(".txt");

            String registFileName = strBuilder.toString();
            String registFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + registFileName;

            final File registFile = new File(registFilePath);
            // Deleting first and recreating means an existing file of that name is replaced rather
            // than appended to.
            if(registFile.exists()){
                registFile.delete();
            }

            registFile.createNewFile();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(registFile)));
            if(fileContent != null){
                writer.write(fileContent);
                // Flushing before the upload puts the content on disk before the uploader reads
                // the file; the writer itself is closed only afterwards.
                writer.flush();

                NativeToolsForLibraryOSS.upLoadFileOntoOSS(context.getApplicationContext(), registFileName, registFilePath,
                        513,
                        new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                            @Override
                            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                Log.e("OSSOperationUtils", "############ 第一次注册 send success ###########");
                                if(registFile != null){
                                    registFile.delete();
                                }
                            }

                            @Override
                            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                                Log.e("OSSOperationUtils", "############ 第一次注册 send fail ###########");
                                if(registFile != null){
                                    registFile.delete();
                                }
                            }
                        });
            }
            writer.close();
            hasBulildFile = true;
        }catch (IOException e){

        }
        return hasBulildFile;
    }

	/**
	 * Same flow as buildRegistFileAndSendOntoOSS, but the SIM code is the content, the name has no
	 * SIM part (for example "download_com.x_123.txt") and the upload code is 514. The upload
	 * result is recorded in HAS_JUDAGE_DOWNLOAD. A null simCode leaves an empty file, skips the
	 * upload and still returns true.
	 */
	public static boolean buildDownloadFileAndSendOntoOSS(Context context, String packageName, String simCode){
		boolean hasBulildFile = false;
		try{
			StringBuilder strBuilder = new StringBuilder();
			strBuilder.append("download").append("_")
					.append(packageName).append("_")
					.append(System.currentTimeMillis()).append(".txt");
			String registFileName = strBuilder.toString();
			String registFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + registFileName;

			final File registFile = new File(registFilePath);
			if(registFile.exists()){
				registFile.delete();
			}

			registFile.createNewFile();
			BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(registFile)));
			if(simCode != null){
				writer.write(simCode);
				writer.flush();

				// The given context is passed as is here, whereas the registration upload passes
				// the application context.
				NativeToolsForLibraryOSS.upLoadFileOntoOSS(context, registFileName, registFilePath,
						514,
						new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
							@Override
							public void onSuccess(PutObjectRequest request, PutObjectResult result) {
								HAS_JUDAGE_DOWNLOAD = true;
								Log.e("OSSOperationUtils", "############ 第一次下载 send success ###########");
								if(registFile != null){
									registFile.delete();
								}
							}

							@Override
							public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
								HAS_JUDAGE_DOWNLOAD = false;
								Log.e("OSSOperationUtils", "############ 第一次下载 send fail ###########");
								if(registFile != null){
									registFile.delete();
								}
							}
						});
			}
			writer.close();
			hasBulildFile = true;
		}catch (IOException e){

		}
		return hasBulildFile;
	}

}
