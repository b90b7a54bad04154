package com.dorleren.baseandroiddevlibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorleren.baseandroiddevlibrary.R;
import com.dorleren.baseandroiddevlibrary.view.TitleBarHelper;

/**
 * Base activity: a title bar (hidden until initTitleBar) above the layout from
 * setLayoutResouceId. onCreate sets the content, then calls initView and initData.
 * A data-binding layout (root tag "layout/<name>_0") is bound through DataBindingUtil and its
 * binding is returned by getDataBinding.
 */
public abstract class BaseTitleBarActivity extends AppCompatActivity {

    private TitleBarHelper mTitleBar;
    private ViewDataBinding mDataBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_title_bar_container);
        mTitleBar = new TitleBarHelper(findViewById(R.id.base_title_root));
        ViewGroup content = findViewById(R.id.base_content);
        int layoutId = setLayoutResouceId();
        if (layoutId != 0) {
            View root = getLayoutInflater().inflate(layoutId, content, false);
            content.addView(root);
            // a data-binding layout's root carries the tag "layout/<name>_0"
            if (root.getTag() instanceof String && ((String) root.getTag()).startsWith("layout/")) {
                mDataBinding = DataBindingUtil.bind(root);
            }
        }
        initView(savedInstanceState);
        initData();
    }

    protected abstract int setLayoutResouceId();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData();

    /**
     * The binding of a data-binding layout, or null for a plain layout.
     */
    public ViewDataBinding getDataBinding() {
        return mDataBinding;
    }

    /**
     * Shows the title bar in the default style.
     */
    protected void initTitleBar() {
        initTitleBar(TitleBarHelper.STYLE_DEFAULT);
    }

    /**
     * Shows the title bar in the given style (TitleBarHelper.STYLE_DEFAULT or STYLE_OVERLAY).
     */
    protected void initTitleBar(int style) {
        mTitleBar.init(style, true);
    }

    protected void setTitleBarVisibility(boolean visible) {
        mTitleBar.setVisibility(visible);
    }

    protected void setTitleBarText(String text) {
        mTitleBar.setText(text);
    }

    /**
     * Back arrow on the left that finishes the activity.
     */
    protected void setTitleBarLeftBack() {
        mTitleBar.setLeft(R.drawable.base_ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected View setTitleBarLeft(int res, View.OnClickListener l) {
        return mTitleBar.setLeft(res, l);
    }

    protected void setTitleBarLeftOnClick(View.OnClickListener l) {
        mTitleBar.setLeftOnClick(l);
    }

    protected View setTitleBarRight(int res, View.OnClickListener l) {
        return mTitleBar.setRight(res, l);
    }

    protected View setTitleBarRight(String text, View.OnClickListener l) {
        return mTitleBar.setRight(text, l);
    }

    protected void setTitleBarRightTitle(String text) {
        mTitleBar.setRightTitle(text);
    }

    protected void jumpActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }
}
