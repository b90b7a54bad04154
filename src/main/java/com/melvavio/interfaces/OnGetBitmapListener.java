package com.melvavio.interfaces;

import android.graphics.Bitmap;

public interface OnGetBitmapListener {
    void onGetBitmap(Bitmap bitmap);
}
