/*
 * Stand-in for the SenseTime silent-liveness SDK's camera screen (vendor SDK, not served by Maven):
 * one picture from the system camera, no liveness detection; the face rectangle is taken as the
 * middle of the picture. It answers with the extras the app's liveness pages read.
 */
package com.sensetime.liveness.silent;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.sensetime.liveness.silent.util.SimpleImageStore;

import java.io.File;

/**
 * 静默活体检测：用系统相机拍一张正脸照片。照片保存为文件，缩略图放入 SimpleImageStore，
 * 人脸区域取画面中央。取消或拍照失败时返回错误码（0 取消，15 检测失败）
 */
public class SilentLivenessActivity extends Activity {
    public static final String RESULT_IMAGE_KEY = "result_image_key";
    public static final String RESULT_FACE_RECT = "result_face_rect";
    public static final String RESULT_IMAGE_PATH = "result_image_path";
    public static final String RESULT_ERROR_CODE = "extra_result_code";
    private static final int REQUEST_CAMERA = 1;
    private static final int ERROR_CANCELED = 0;
    private static final int ERROR_DETECT_FAIL = 15;

    private File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File dir = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(), "liveness");
        dir.mkdirs();
        photoFile = new File(dir, "face_" + System.currentTimeMillis() + ".jpg");
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            finishWithError(ERROR_CANCELED);
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(photoFile.getAbsolutePath());
        if (bitmap == null) {
            finishWithError(ERROR_DETECT_FAIL);
            return;
        }
        String key = photoFile.getName();
        SimpleImageStore.getInstance().put(key, bitmap);
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2;
        int left = (bitmap.getWidth() - size) / 2;
        int top = (bitmap.getHeight() - size) / 2;
        Intent result = new Intent();
        result.putExtra(RESULT_IMAGE_KEY, key);
        result.putExtra(RESULT_FACE_RECT, new Rect(left, top, left + size, top + size));
        result.putExtra(RESULT_IMAGE_PATH, photoFile.getAbsolutePath());
        setResult(RESULT_OK, result);
        finish();
    }

    private void finishWithError(int code) {
        photoFile.delete();
        setResult(RESULT_CANCELED, new Intent().putExtra(RESULT_ERROR_CODE, code));
        finish();
    }
}
