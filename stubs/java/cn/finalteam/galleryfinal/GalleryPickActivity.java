// Stand-in for the GalleryFinal library (not served by Maven): a transparent activity that opens
// the system camera (MediaStore.ACTION_IMAGE_CAPTURE, writing to a cache file) or picker
// (ACTION_PICK, else ACTION_GET_CONTENT; the picked image is copied to a cache file named after
// its Uri, so the same image gives the same path), then reports through GalleryFinal and closes.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import cn.finalteam.galleryfinal.model.PhotoInfo;

public class GalleryPickActivity extends Activity {

    static final String ACTION_CAMERA = "cn.finalteam.galleryfinal.CAMERA";
    static final String ACTION_GALLERY = "cn.finalteam.galleryfinal.GALLERY";

    private static final int REQUEST_CAMERA = 1001;
    private static final int REQUEST_GALLERY = 1002;
    private static final String STATE_PHOTO = "photo";

    private final Handler handler = new Handler(Looper.getMainLooper());
    /** The camera's output file. */
    private File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString(STATE_PHOTO);
            photoFile = path == null ? null : new File(path);
            return;
        }
        try {
            if (ACTION_CAMERA.equals(getIntent().getAction())) {
                openCamera();
            } else {
                openGallery();
            }
        } catch (Exception e) {
            fail(e.getMessage() == null ? e.toString() : e.getMessage());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString(STATE_PHOTO, photoFile.getAbsolutePath());
        }
    }

    private void openCamera() throws IOException {
        File dir = photoDir();
        photoFile = new File(dir, "IMG" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + ".jpg");
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".galleryfinal.fileprovider", photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    private void openGallery() {
        Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pick.setType("image/*");
        try {
            startActivityForResult(pick, REQUEST_GALLERY);
        } catch (ActivityNotFoundException e) {
            Intent get = new Intent(Intent.ACTION_GET_CONTENT);
            get.setType("image/*");
            get.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(get, REQUEST_GALLERY);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA) {
            if (resultCode == RESULT_OK && photoFile != null && photoFile.length() > 0) {
                succeed(photoFile.getAbsolutePath());
            } else {
                if (photoFile != null) {
                    photoFile.delete();
                }
                fail("拍照失败");
            }
        } else if (requestCode == REQUEST_GALLERY) {
            final Uri uri = data == null ? null : data.getData();
            if (resultCode != RESULT_OK || uri == null) {
                fail("没有选择图片");
                return;
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        final String path = copyToFile(uri);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                succeed(path);
                            }
                        });
                    } catch (final Exception e) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                fail("图片读取失败");
                            }
                        });
                    }
                }
            }).start();
        }
    }

    private File photoDir() throws IOException {
        File dir = new File(getCacheDir(), "galleryfinal");
        if (!dir.exists() && !dir.mkdirs() && !dir.isDirectory()) {
            throw new IOException("cannot create " + dir);
        }
        return dir;
    }

    private String copyToFile(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme()) && uri.getPath() != null && new File(uri.getPath()).canRead()) {
            return uri.getPath();
        }
        String name = null;
        Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst() && !cursor.isNull(0)) {
                    name = cursor.getString(0);
                }
            } finally {
                cursor.close();
            }
        }
        String suffix = name != null && name.lastIndexOf('.') > 0 ? name.substring(name.lastIndexOf('.')) : ".jpg";
        File file = new File(photoDir(), "PICK" + Integer.toHexString(uri.toString().hashCode()) + suffix);
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        } finally {
            in.close();
            out.close();
        }
        return file.getAbsolutePath();
    }

    private void succeed(String path) {
        finish();
        List<PhotoInfo> list = new ArrayList<>();
        list.add(new PhotoInfo(path));
        GalleryFinal.deliverSuccess(list);
    }

    private void fail(String message) {
        finish();
        GalleryFinal.deliverFailure(message);
    }
}
