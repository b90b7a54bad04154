/*
 * Contract for putting either a decoded bitmap or a drawable resource into an ImageView.
 */
package com.brisaria.imageloader.displayer;

import android.graphics.Bitmap;
import android.widget.ImageView;

public interface BitmapDisplayer {

    void display(Bitmap bitmap, ImageView imageView);

    void display(int resId, ImageView imageView);
}
