package com.dorleren.baseandroiddevlibrary.view;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorleren.baseandroiddevlibrary.R;

/**
 * Drives the title bar of layout base_title_bar_container, shared by BaseTitleBarActivity and
 * BaseTitleBarFragment. The bar is hidden until init is called.
 */
public class TitleBarHelper {

    /** Bar in the theme colour above the page content. */
    public static final int STYLE_DEFAULT = 0;
    /** Bar laid over the top of the content; its background alpha is set with setAlpha. */
    public static final int STYLE_OVERLAY = 2;

    private final View mContent;
    private final View mTitleBar;
    private final View mLeft;
    private final ImageView mLeftIcon;
    private final TextView mLeftText;
    private final TextView mTitleText;
    private final ImageView mScanIcon;
    private final ImageView mRightIcon;
    private final TextView mRightText;

    /**
     * @param root the inflated base_title_bar_container
     */
    public TitleBarHelper(View root) {
        mContent = root.findViewById(R.id.base_content);
        mTitleBar = root.findViewById(R.id.base_title_bar);
        mLeft = root.findViewById(R.id.base_title_left);
        mLeftIcon = root.findViewById(R.id.base_title_left_icon);
        mLeftText = root.findViewById(R.id.base_title_left_text);
        mTitleText = root.findViewById(R.id.base_title_text);
        mScanIcon = root.findViewById(R.id.base_title_scan);
        mRightIcon = root.findViewById(R.id.base_title_right_icon);
        mRightText = root.findViewById(R.id.base_title_right_text);
    }

    public View getTitleBar() {
        return mTitleBar;
    }

    /**
     * Applies the style (STYLE_DEFAULT or STYLE_OVERLAY; other values act as STYLE_DEFAULT) and
     * shows or hides the bar.
     */
    public void init(int style, boolean visible) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mContent.getLayoutParams();
        if (style == STYLE_OVERLAY) {
            params.removeRule(RelativeLayout.BELOW);
        } else {
            params.addRule(RelativeLayout.BELOW, R.id.base_title_bar);
        }
        mContent.setLayoutParams(params);
        setVisibility(visible);
    }

    public void setVisibility(boolean visible) {
        mTitleBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Background alpha from 0 (transparent) to 255 (opaque); texts and icons keep theirs.
     */
    public void setAlpha(int alpha) {
        Drawable background = mTitleBar.getBackground();
        if (background != null) {
            // mutate so the colour shared with other bars inflated from the same resource keeps
            // its alpha
            background.mutate().setAlpha(Math.max(0, Math.min(255, alpha)));
        }
    }

    public void setText(String text) {
        mTitleText.setText(text);
    }

    public void setLeftTitle(String text) {
        mLeftText.setText(text);
        mLeftText.setVisibility(View.VISIBLE);
    }

    public String getLeftText() {
        return mLeftText.getText().toString();
    }

    /**
     * Shows res as the left icon; l handles clicks on the whole left area. Returns the icon view.
     */
    public ImageView setLeft(int res, View.OnClickListener l) {
        mLeftIcon.setImageResource(res);
        mLeftIcon.setVisibility(View.VISIBLE);
        mLeft.setOnClickListener(l);
        return mLeftIcon;
    }

    /**
     * Click listener of the left area. When the area shows neither icon nor text yet, the back
     * arrow is shown so there is something to tap.
     */
    public void setLeftOnClick(View.OnClickListener l) {
        if (mLeftIcon.getVisibility() != View.VISIBLE && mLeftText.getVisibility() != View.VISIBLE) {
            mLeftIcon.setImageResource(R.drawable.base_ic_back);
            mLeftIcon.setVisibility(View.VISIBLE);
        }
        mLeft.setOnClickListener(l);
    }

    /**
     * Right icon with its listener; hides the right text.
     */
    public ImageView setRight(int res, View.OnClickListener l) {
        mRightIcon.setImageResource(res);
        mRightIcon.setOnClickListener(l);
        mRightIcon.setVisibility(View.VISIBLE);
        mRightText.setVisibility(View.GONE);
        return mRightIcon;
    }

    /**
     * Right text with its listener; hides the right icon.
     */
    public TextView setRight(String text, View.OnClickListener l) {
        mRightText.setText(text);
        mRightText.setOnClickListener(l);
        mRightText.setVisibility(View.VISIBLE);
        mRightIcon.setVisibility(View.GONE);
        return mRightText;
    }

    /**
     * Changes the right text, keeping its listener.
     */
    public void setRightTitle(String text) {
        mRightText.setText(text);
        mRightText.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the right icon and the right text.
     */
    public void setRightGone() {
        mRightIcon.setVisibility(View.GONE);
        mRightText.setVisibility(View.GONE);
    }

    /**
     * The scan icon, placed left of the right icon.
     */
    public ImageView setScan(int res, View.OnClickListener l) {
        mScanIcon.setImageResource(res);
        mScanIcon.setOnClickListener(l);
        mScanIcon.setVisibility(View.VISIBLE);
        return mScanIcon;
    }
}
