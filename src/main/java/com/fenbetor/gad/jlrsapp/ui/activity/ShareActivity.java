/*
 * Shares a bundled image through the system share chooser from a title-bar button. The button
 * checks storage write permission when PermissionUtils says a check is needed and requests it with
 * code 9 if it is missing. The permission callback calls share() once all permissions are granted.
 * share() writes the image to external storage on a worker thread. Then, on the UI thread, it
 * sends the file in an ACTION_SEND chooser, or shows a failure toast when the write returned an
 * empty path.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.dorleren.baseandroiddevlibrary.utils.ToastUtils;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.utils.PermissionUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareActivity extends BaseTitleBarActivity{
    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle saveInstanceState) {
        initTitleBar();
        setTitleBarLeftBack();
        setTitleBarText("分享");
        setTitleBarRight(R.mipmap.ic_menu_share, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PermissionUtils.isNeedCheckPermission()) {
                    if (!PermissionUtils.checkPermission(ShareActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 9);
                        // Stops here so share() runs only from onRequestPermissionsResult, after
                        // the user grants the request.
                        return;
                    }
                }
                share();
            }
        });
    }

    private void share(){
        // Decoding and writing the image happen off the UI thread; the toast and startActivity are
        // posted back with runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String path = saveBitmap();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // saveBitmap signals any write failure with an empty string, so nothing is
                        // shared in that case.
                        if (TextUtils.isEmpty(path)) {
                            ToastUtils.showShortToast("分享失败");
                            return;
                        }
                        Uri imageUri = Uri.fromFile(new File(path));
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        if (imageUri != null) {
                            shareIntent.setType("image/*");
                            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                        } else {
                            shareIntent.setType("text/plain");
                            shareIntent.putExtra(Intent.EXTRA_TEXT, "http://www.jlzhrs.gov.cn/jlzhrs/app/index.jsp");
                        }
                        startActivity(Intent.createChooser(shareIntent, "分享给你的朋友吧"));
                    }
                });
            }
        }).start();
    }

    private String saveBitmap() {
        // Always the same file name at the external storage root; an existing copy is deleted
        // first so each share rewrites it.
        File file = new File(Environment.getExternalStorageDirectory(), "ic_share_erweima.png");
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_app_ewm);
                // For PNG the platform ignores the quality value, so 90 has no effect on the
                // output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                out.flush();
            } finally {
                // Closes the stream even when decoding or compressing throws; an IOException from
                // close is caught below and also yields an empty path.
                out.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return file.getAbsolutePath();
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_share;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean isAllGranted = true;
        // Stops at the first denied permission, so only one toast is shown; an empty grantResults
        // array leaves isAllGranted true.
        for (int grant:grantResults) {
            if (grant != PackageManager.PERMISSION_GRANTED){
                isAllGranted = false;
                Toast.makeText(this, "存储权限被拒绝，请到设置中开启权限", Toast.LENGTH_SHORT).show();
                break;
            }
        }
        if (isAllGranted) {
            // requestCode is not checked, so any fully granted result starts a share.
            share();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
