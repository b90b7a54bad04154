package com.fenbetor.gad.jlrsapp.view.silde;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * 滑动验证：拖到最右端松手即完成，未到最右端松手则回到起点
 */
public class SlideView extends AppCompatSeekBar {

    public interface OnSlideCompleteListener {
        void onSlideComplete(SlideView view);
    }

    private OnSlideCompleteListener onSlideCompleteListener;

    public SlideView(Context context) {
        this(context, null);
    }

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(100);
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (getProgress() < getMax()) {
                    setProgress(0);
                } else if (onSlideCompleteListener != null) {
                    onSlideCompleteListener.onSlideComplete(SlideView.this);
                }
            }
        });
    }

    public void setOnSlideCompleteListener(OnSlideCompleteListener listener) {
        this.onSlideCompleteListener = listener;
    }
}
