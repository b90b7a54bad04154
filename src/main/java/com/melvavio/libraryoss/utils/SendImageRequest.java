package com.melvavio.libraryoss.utils;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.melvavio.libraryoss.natives.NativeToolsForLibraryOSS;

import java.io.File;

public class SendImageRequest {

    // 跟OSS相关的信息
    private Context context;            // Context
    private String upLoadFilePath;      // 上传文件的路径
    private int style;                  // 上传文件的类型

    // 回调的接口
    public interface OnSendImageOntoOSSCallback {
        void onUploadImageSucess(String upLoadFilePath, int style);
        void onUploadImageFail(String upLoadFilePath, int style);
        void onUploadImageException(Exception e, String upLoadFilePath, int style);
    }

    // 回调接口的对象
    private OnSendImageOntoOSSCallback onSendImageOntoOSSCallback;
    public void setOnSendImageOntoOSSCallback(OnSendImageOntoOSSCallback onSendImageOntoOSSCallback) {
        this.onSendImageOntoOSSCallback = onSendImageOntoOSSCallback;
    }

    /**
     * 实例化
     * @param context
     * @param upLoadFilePath
     * @param style
     */
    public SendImageRequest(Context context, String upLoadFilePath, int style) {
        this.context = context;
        this.upLoadFilePath = upLoadFilePath;
        this.style = style;
    }

    /**
     * 实例化
     * @param context
     * @param upLoadFilePath
     * @param style
     * @param onSendImageOntoOSSCallback
     */
    public SendImageRequest(Context context, String upLoadFilePath, int style, OnSendImageOntoOSSCallback onSendImageOntoOSSCallback) {
        this.context = context;
        this.upLoadFilePath = upLoadFilePath;
        this.style = style;
        this.onSendImageOntoOSSCallback = onSendImageOntoOSSCallback;
    }

    /**
     * 上传文件到OSS，只在文件存在时上传
     */
    public synchronized void doSendWork() {
        if (upLoadFilePath != null) {
            File file = new File(upLoadFilePath);
            if (file.exists()) {
                try {
                    NativeToolsForLibraryOSS.upLoadFileOntoOSS(context.getApplicationContext(), file.getName(), upLoadFilePath, style, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                            if (onSendImageOntoOSSCallback != null) {
                                onSendImageOntoOSSCallback.onUploadImageSucess(upLoadFilePath, style);
                            }
                        }
                        @Override
                        public void onFailure(PutObjectRequest putObjectRequest, ClientException clientExcepion, ServiceException serviceException) {
                            if (onSendImageOntoOSSCallback != null) {
                                onSendImageOntoOSSCallback.onUploadImageFail(upLoadFilePath, style);
                            }
                        }
                    });
                } catch (Exception e) {
                    if (onSendImageOntoOSSCallback != null) {
                        onSendImageOntoOSSCallback.onUploadImageException(e, upLoadFilePath, style);
                    }
                }
            }
        }
    }

}
