package com.dorleren.baseandroiddevlibrary.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorleren.baseandroiddevlibrary.R;
import com.dorleren.baseandroiddevlibrary.view.TitleBarHelper;

/**
 * Base fragment: a title bar (hidden until initTitleBar) above the layout from
 * setLayoutResouceId. The view is built once and kept for the fragment's lifetime, so a
 * ViewPager that destroys and recreates the view gets the same one back; initView and
 * initData(getArguments()) run when it is built. initOnceData runs once, the first time the
 * fragment becomes visible to the user, and onFragmentVisibleChange reports every change of
 * visibility (resumed, user-visible hint set, not hidden, parent fragment visible).
 */
public abstract class BaseTitleBarFragment extends Fragment {

    private View mRootView;
    private TitleBarHelper mTitleBar;
    private boolean mVisibleToUser;
    private boolean mOnceDataLoaded;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView != null) {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
            return mRootView;
        }
        mRootView = inflater.inflate(R.layout.base_title_bar_container, container, false);
        mTitleBar = new TitleBarHelper(mRootView);
        int layoutId = setLayoutResouceId();
        if (layoutId != 0) {
            inflater.inflate(layoutId, (ViewGroup) mRootView.findViewById(R.id.base_content), true);
        }
        initView(mRootView);
        initData(getArguments());
        return mRootView;
    }

    protected abstract int setLayoutResouceId();

    protected abstract void initView(View view);

    /**
     * @param bundle the fragment's arguments (getArguments()), possibly null
     */
    protected abstract void initData(Bundle bundle);

    /**
     * Runs once, the first time the fragment is visible, after initView.
     */
    protected abstract void initOnceData();

    /**
     * Called whenever the fragment becomes visible or invisible to the user.
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    public View findViewById(int id) {
        return mRootView == null ? null : mRootView.findViewById(id);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility();
    }

    private boolean isVisibleNow() {
        if (mRootView == null || !isResumed() || !getUserVisibleHint() || isHidden()) {
            return false;
        }
        Fragment parent = getParentFragment();
        return !(parent instanceof BaseTitleBarFragment) || ((BaseTitleBarFragment) parent).mVisibleToUser;
    }

    private void updateVisibility() {
        boolean visible = isVisibleNow();
        if (visible == mVisibleToUser) {
            return;
        }
        mVisibleToUser = visible;
        if (visible && !mOnceDataLoaded) {
            mOnceDataLoaded = true;
            initOnceData();
        }
        onFragmentVisibleChange(visible);
        // child pages (e.g. of a ViewPager inside this fragment) follow their parent
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof BaseTitleBarFragment) {
                    ((BaseTitleBarFragment) child).updateVisibility();
                }
            }
        }
    }

    /**
     * Shows (visible true) or hides the title bar, in the given style: TitleBarHelper.STYLE_DEFAULT
     * (0) above the content, STYLE_OVERLAY (2) laid over the top of the content.
     */
    protected void initTitleBar(int style, boolean visible) {
        mTitleBar.init(style, visible);
    }

    /**
     * Background alpha of the title bar, 0 to 255.
     */
    protected void setTitleBarAlpha(int alpha) {
        mTitleBar.setAlpha(alpha);
    }

    protected void setTitleBarText(String text) {
        mTitleBar.setText(text);
    }

    protected void setTitleBarLeftTitle(String text) {
        mTitleBar.setLeftTitle(text);
    }

    protected String getLeftText() {
        return mTitleBar.getLeftText();
    }

    protected void setTitleBarLeftOnClick(View.OnClickListener l) {
        mTitleBar.setLeftOnClick(l);
    }

    protected View setTitleBarLeft(int res, View.OnClickListener l) {
        return mTitleBar.setLeft(res, l);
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

    protected void setTitleRightGone() {
        mTitleBar.setRightGone();
    }

    protected View setTitleBarIvTitleScan(int res, View.OnClickListener l) {
        return mTitleBar.setScan(res, l);
    }

    protected void jumpActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }
}
