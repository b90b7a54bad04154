/*
 * ImageView that clips its own rendering to a rounded rectangle. draw renders the normal ImageView
 * output into an offscreen bitmap, paints a rounded mask into a second bitmap and keeps only the
 * image pixels inside the mask. The radius is recomputed from the width before every draw, so a
 * value passed to setRoundness is replaced on the next redraw.
 */
package com.ralrotia.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundedCornerImageView extends ImageView {
    private float       roundness;
    /**
     * Static, so every instance shares the density written by the most recent constructor.
     */
    private static float density;
    
    public RoundedCornerImageView(Context context) {
        super(context);
        density = getContext().getResources().getDisplayMetrics().density;
    }
    
    public RoundedCornerImageView(Context context, AttributeSet attrs){
        super(context, attrs);
        density = getContext().getResources().getDisplayMetrics().density;
    }
    
    public RoundedCornerImageView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        density = getContext().getResources().getDisplayMetrics().density;
    }
    
    @Override
    public void draw(Canvas canvas) {
        // Resets the radius from the current width on every frame.
        init();
        drawRoundImage(canvas);
    }
    
    private void drawRoundImage(Canvas canvas) {
        int width = this.getWidth();
        int height = this.getHeight();
        // Two full-size ARGB bitmaps are allocated on every draw; width and height must be
        // non-zero, since Bitmap.createBitmap rejects zero sizes.
        Bitmap roundConcerImage = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Bitmap myImage = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas roundConcerImageCanvas = new Canvas(roundConcerImage);
        Canvas myCanvas = new Canvas(myImage);
        Paint mpaint = new Paint();
        mpaint.setAntiAlias(true);
        mpaint.setColor(Color.BLACK);
        // The ImageView paints into the offscreen bitmap instead of the real canvas.
        super.draw(myCanvas);
        roundConcerImageCanvas.drawARGB(0, 0, 0, 0);
        RectF roundRect = new RectF(0, 0, width, height);
        roundConcerImageCanvas.drawRoundRect(roundRect, roundness, roundness, mpaint);
        // SRC_IN keeps image pixels only where the black mask is opaque, so corners outside the
        // rounded shape end up transparent and the mask colour itself is discarded.
        mpaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        roundConcerImageCanvas.drawBitmap(myImage, 0, 0, mpaint);
        canvas.drawBitmap(roundConcerImage, 0, 0, new Paint());
    }
    
    public float getRoundness() {
        return roundness / density;
    }
    
    public void setRoundness(float roundness) {
        // Input is taken in dp and stored in px: with density 2, setRoundness(10) stores 20 and
        // getRoundness returns 10.
        this.roundness = roundness * density;
    }
    
    /*
     * 圆角半径按视图宽度设置
     */
    private void init() {
        // getWidth is already in pixels but still goes through the dp conversion: a width of 200
        // at density 2 gives a 400 px radius.
        setRoundness(getWidth());
    }
}
