package com.dorleren.baseandroiddevlibrary.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.dorleren.baseandroiddevlibrary.R;

/**
 * EditText with a clear icon at its right end, shown while it holds text. Tapping the icon
 * empties the field and calls the ClearListener. A drawableRight set in the layout is used as the
 * icon instead of the library's.
 */
public class ClearEditText extends AppCompatEditText {

    public interface ClearListener {
        void clear();
    }

    private Drawable mClearDrawable;
    private ClearListener mClearListener;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        Drawable drawable = getCompoundDrawables()[2];
        if (drawable == null) {
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.base_ic_clear);
        }
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mClearDrawable = drawable;
        updateClearIcon();
    }

    public void setClearListener(ClearListener clearListener) {
        mClearListener = clearListener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // also called from the super constructor, before init
        if (mClearDrawable != null) {
            updateClearIcon();
        }
    }

    private void updateClearIcon() {
        Drawable[] drawables = getCompoundDrawables();
        Drawable right = length() > 0 ? mClearDrawable : null;
        if (drawables[2] != right) {
            setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int right = getWidth() - getPaddingRight();
            int left = right - mClearDrawable.getBounds().width();
            if (event.getX() >= left && event.getX() <= right) {
                setText("");
                if (mClearListener != null) {
                    mClearListener.clear();
                }
            }
        }
        return super.onTouchEvent(event);
    }
}
