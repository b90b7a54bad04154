/*
 * Connects ElectronMoneyFragment's view fields to views found by id in the given root, and fails
 * with the quoted field description when a view is missing or has the wrong type. The two
 * clickable views forward clicks to target.onClick through debouncing listeners. unbind nulls the
 * fields, removes those listeners and may run only once.
 */
package com.fenbetor.gad.jlrsapp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorleren.baseandroiddevlibrary.view.StateButton;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.utils.ScrollWebView;

public class ElectronMoneyFragment_ViewBinding implements Unbinder {
    private ElectronMoneyFragment target;

    /**
     * The two clickable views are kept so that unbind can detach their listeners.
     */
    private View view2131297025;
    private View view2131296435;

    public ElectronMoneyFragment_ViewBinding(final ElectronMoneyFragment target, View source) {
        this.target = target;

        View view;
        target.mWebview = Utils.findRequiredViewAsType(source, R.id.tencentWebView, "field 'mWebview'", ScrollWebView.class);
        target.mRvWeb = Utils.findRequiredViewAsType(source, R.id.rv_web, "field 'mRvWeb'", RelativeLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mTvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'mTvErrorMsg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_loding_error, "field 'mLlLodingError' and method 'onClick'");
        target.mLlLodingError = Utils.castView(view, R.id.ll_loding_error, "field 'mLlLodingError'", LinearLayout.class);
        view2131297025 = view;
        // A debouncing listener ignores further clicks until the main thread re-enables clicks, so
        // a double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.llEnterConfirm = Utils.findRequiredViewAsType(source, R.id.ll_enter_confirm, "field 'llEnterConfirm'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_enter_ele_confirm, "field 'btnEnterEleConfirm' and method 'onClick'");
        target.btnEnterEleConfirm = Utils.castView(view, R.id.btn_enter_ele_confirm, "field 'btnEnterEleConfirm'", StateButton.class);
        view2131296435 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ElectronMoneyFragment target = this.target;
        // A second unbind throws because target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebview = null;
        target.mRvWeb = null;
        target.mProgressBar = null;
        target.mTvErrorMsg = null;
        target.mLlLodingError = null;

        target.llEnterConfirm = null;
        target.btnEnterEleConfirm = null;

        // Detaching the listeners drops the views' references back to the fragment.
        view2131297025.setOnClickListener(null);
        view2131297025 = null;
        view2131296435.setOnClickListener(null);
        view2131296435 = null;
    }
}
