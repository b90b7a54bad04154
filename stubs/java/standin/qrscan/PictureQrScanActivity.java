/*
 * Shared helper of the scanner stand-ins (Huawei scan kit, ESSC SDK): not a vendor API.
 * A small screen that takes a picture (MediaStore.ACTION_IMAGE_CAPTURE) or lets the user pick
 * one, decodes the QR code in it with ZXing core and hands the text to the subclass.
 */
package standin.qrscan;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.io.InputStream;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

public abstract class PictureQrScanActivity extends Activity {

    private static final int REQUEST_CAPTURE = 1;
    private static final int REQUEST_PICK = 2;
    /** Longest side a picture is decoded at; larger pictures are sub-sampled while loading. */
    private static final int MAX_SIDE = 2048;

    private Uri captureUri;
    private TextView tvHint;

    /** Called on the main thread with the text of the decoded QR code. */
    protected abstract void onQrDecoded(String text);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            captureUri = savedInstanceState.getParcelable("captureUri");
        }
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        tvHint = new TextView(this);
        tvHint.setGravity(Gravity.CENTER);
        tvHint.setText("请拍摄或选择含有二维码的图片");
        root.addView(tvHint);
        root.addView(button("拍照", v -> takePicture()));
        root.addView(button("从相册选择", v -> pickPicture()));
        root.addView(button("取消", v -> cancel()));
        setContentView(root);
    }

    private Button button(String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("captureUri", captureUri);
    }

    private void takePicture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureUri = null;
        try {
            // Full-size picture into a MediaStore entry that is deleted after decoding; without
            // one the camera app returns only a thumbnail.
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "qr_scan_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            captureUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            captureUri = null;
        }
        if (captureUri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        try {
            startActivityForResult(intent, REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            deleteCapture();
            Toast.makeText(this, "没有可用的相机应用", Toast.LENGTH_SHORT).show();
        }
    }

    private void pickPicture() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        try {
            startActivityForResult(intent, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可用的相册应用", Toast.LENGTH_SHORT).show();
        }
    }

    private void cancel() {
        deleteCapture();
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onBackPressed() {
        cancel();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != RESULT_OK) {
            if (requestCode == REQUEST_CAPTURE) {
                deleteCapture();
            }
            return;
        }
        final Uri uri;
        Bitmap thumbnail = null;
        if (requestCode == REQUEST_PICK) {
            uri = data != null ? data.getData() : null;
        } else {
            uri = captureUri;
            if (uri == null && data != null && data.getExtras() != null
                    && data.getExtras().get("data") instanceof Bitmap) {
                thumbnail = (Bitmap) data.getExtras().get("data");
            }
        }
        if (uri == null && thumbnail == null) {
            Toast.makeText(this, "未获取到图片", Toast.LENGTH_SHORT).show();
            return;
        }
        tvHint.setText("正在识别...");
        final Bitmap givenBitmap = thumbnail;
        final boolean fromCapture = requestCode == REQUEST_CAPTURE;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap bitmap = givenBitmap != null ? givenBitmap : loadBitmap(uri);
            final String text = bitmap == null ? null : decode(bitmap);
            main.post(() -> {
                if (fromCapture) {
                    deleteCapture();
                }
                if (isFinishing()) {
                    return;
                }
                if (text == null) {
                    tvHint.setText("请拍摄或选择含有二维码的图片");
                    Toast.makeText(this, "未识别到二维码，请重试", Toast.LENGTH_SHORT).show();
                } else {
                    onQrDecoded(text);
                }
            });
        }).start();
    }

    private void deleteCapture() {
        if (captureUri != null) {
            try {
                getContentResolver().delete(captureUri, null, null);
            } catch (Exception ignored) {
            }
            captureUri = null;
        }
    }

    private Bitmap loadBitmap(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            return null;
        }
    }

    /** Decodes a QR code in the bitmap, or returns null. */
    public static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        BinaryBitmap[] candidates = {
                new BinaryBitmap(new HybridBinarizer(source)),
                new BinaryBitmap(new GlobalHistogramBinarizer(source)),
                new BinaryBitmap(new HybridBinarizer(source.invert()))
        };
        for (BinaryBitmap candidate : candidates) {
            try {
                Result result = reader.decodeWithState(candidate);
                return result.getText();
            } catch (Exception ignored) {
                reader.reset();
            }
        }
        return null;
    }
}
