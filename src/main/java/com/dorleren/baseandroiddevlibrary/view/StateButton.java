package com.dorleren.baseandroiddevlibrary.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.dorleren.baseandroiddevlibrary.R;

/**
 * Button whose background follows its state. With any of the attributes normalBackgroundColor,
 * pressedBackgroundColor, unableBackgroundColor (and stateRadius for the corners) it draws a
 * rounded background per state: pressed, disabled, normal. Without them it keeps the background
 * of its style or layout.
 */
public class StateButton extends AppCompatButton {

    public StateButton(Context context) {
        this(context, null);
    }

    public StateButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.buttonStyle);
    }

    public StateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StateButton);
        try {
            boolean hasNormal = a.hasValue(R.styleable.StateButton_normalBackgroundColor);
            boolean hasPressed = a.hasValue(R.styleable.StateButton_pressedBackgroundColor);
            boolean hasUnable = a.hasValue(R.styleable.StateButton_unableBackgroundColor);
            if (hasNormal || hasPressed || hasUnable) {
                int normal = a.getColor(R.styleable.StateButton_normalBackgroundColor, 0);
                int pressed = a.getColor(R.styleable.StateButton_pressedBackgroundColor, normal);
                int unable = a.getColor(R.styleable.StateButton_unableBackgroundColor, normal);
                float radius = a.getDimension(R.styleable.StateButton_stateRadius, 0);
                StateListDrawable background = new StateListDrawable();
                background.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, shape(pressed, radius));
                background.addState(new int[]{-android.R.attr.state_enabled}, shape(unable, radius));
                background.addState(new int[]{}, shape(normal, radius));
                setBackground(background);
            }
        } finally {
            a.recycle();
        }
    }

    private static GradientDrawable shape(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
