/*
 * ImageView that, when it has a drawable, takes the full width offered and sets its height from
 * the drawable's aspect ratio, ignoring the height spec; without a drawable it measures as usual.
 */
package com.ralrotia.zxing.wedget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AdaptiveImageView extends ImageView {

    public AdaptiveImageView(Context context) {
        super(context);
    }

    public AdaptiveImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();

        if(d!=null){
            // 按图片宽高比计算高度，向上取整
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // E.g. a width of 1080 and a 500x333 drawable give 1080*333/500 = 719.28, rounded up
            // to 720.
            int height = (int) Math.ceil((float) width * (float) d.getIntrinsicHeight() / (float) d.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        }else{
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
