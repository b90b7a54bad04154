package com.melvavio.qr;

import android.graphics.Bitmap;

public interface OnCreateQRCodeBitmapInterface {
    Bitmap onCreateQR(String message);
}
