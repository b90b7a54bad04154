/*
 * Records finger strokes as one smoothed black path and tracks the bounding box of every touch
 * point seen since the last clear. onTouchEvent extends both the path and the box. clear resets
 * both and tells the listener. getEffectiveBitmap renders the view through createViewBitmap and
 * crops the result to that box.
 */
package com.fenbetor.gad.jlrsapp.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * handwriting-signature view
 */

public class SignatureView extends View {
    Paint paint;
    Path path;
    private float clickX = 0f;
    private float clickY = 0f;
    private float startX = 0;
    private float startY = 0;
    private OnSignStartListener listener;

    /**
     * Min starts at Integer.MAX_VALUE and max at 0, so the first touch point sets both; clear
     * restores these starting values.
     */
    private float minX = Integer.MAX_VALUE;
    private float minY = Integer.MAX_VALUE;
    private float maxX = 0;
    private float maxY = 0;

    public SignatureView(Context context) {
        super(context);
        init();
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SignatureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // The box is widened before the action is checked, so UP and unhandled events count toward
        // the crop area as well.
        startX = event.getX();
        startY = event.getY();

        if(startX < minX){
            minX = startX;
        }
        if(startX > maxX){
            maxX = startX;
        }
        if(startY < minY){
            minY = startY;
        }
        if(startY > maxY){
            maxY = startY;
        }

        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                clickX = startX;
                clickY = startY;
                path.moveTo(clickX, clickY);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The previous point is the control point and the midpoint to the new point is the
                // end point, which smooths the line. For example, going from (10,10) to (20,30)
                // curves to (15,20). The final half-segment before lifting is never drawn.
                path.quadTo(clickX, clickY, (startX + clickX) / 2,
                        (startY + clickY) / 2);
                clickX = startX;
                clickY = startY;
                // Fires on every move event, not only on the first stroke.
                if (listener != null) {
                    listener.onSignStart();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public void init() {
        path = new Path();
        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setAntiAlias(true);
    }

    public void setListener(OnSignStartListener listener) {
        this.listener = listener;
    }

    public void clear() {
        path.reset();
        minX = Integer.MAX_VALUE;
        minY = Integer.MAX_VALUE;
        maxX = 0;
        maxY = 0;
        invalidate();

        if (listener != null) {
            listener.onSignClear();
        }
    }

    public Bitmap createViewBitmap(){
        // Bitmap.createBitmap throws if the view has not been laid out yet and getWidth or
        // getHeight is 0.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(),getHeight(),Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(canvas);
        return bitmap;
    }

    public Bitmap getEffectiveBitmap(){
        Bitmap sourceBitmap = createViewBitmap();

        // The span is capped to the bitmap size, then trimmed so the crop fits. For example, with
        // minX 50, maxX 250 and width 200, the span becomes 200 and then 150.
        float removedHeight = maxY - minY;
        if(removedHeight > sourceBitmap.getHeight()){
            removedHeight = sourceBitmap.getHeight();
        }
        float removedWidth = maxX -minX;
        if(removedWidth > sourceBitmap.getWidth()){
            removedWidth = sourceBitmap.getWidth();
        }

        // Touches that begin inside the view can be reported outside it, with negative coordinates
        // or past its right and bottom edges.
        if(minY < 0){
            // Writes the clamped value back into the field, so it stays clamped until clear.
            minY = 0;
        }
        if(minX < 0){
            minX = 0;
        }
        if(minY + removedHeight > sourceBitmap.getHeight()){
            removedHeight = sourceBitmap.getHeight() - minY;
        }
        if(minX + removedWidth > sourceBitmap.getWidth()){
            removedWidth = sourceBitmap.getWidth() - minX;
        }

        // With no touches, max minus min is hugely negative, and a single tap gives 0. Either way
        // the uncropped bitmap is returned.
        if((int)removedWidth <= 0 || (int)removedHeight <= 0){
            return sourceBitmap;
        }
        Bitmap effectiveBitmap = Bitmap.createBitmap(sourceBitmap,(int)minX,(int)minY,(int)removedWidth,(int)removedHeight);
        // The crop is a separate bitmap, so the full-size source is released here and the caller
        // owns only the returned one.
        sourceBitmap.recycle();
        return effectiveBitmap;
    }

    public interface OnSignStartListener {
        void onSignStart();

        void onSignClear();
    }
}
