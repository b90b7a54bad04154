package com.fenbetor.gad.jlrsapp.api;

import com.zhy.http.okhttp.callback.FileCallBack;

/**
 * 文件下载回调：响应内容保存为 dir 下的 fileName，进度与结果由调用方处理
 */
public abstract class DownFileCallBack extends FileCallBack {

    public DownFileCallBack(String dir, String fileName) {
        super(dir, fileName);
    }
}
