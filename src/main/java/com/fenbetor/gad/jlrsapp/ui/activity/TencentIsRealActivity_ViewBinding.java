/*
 * Finds the five views of TencentIsRealActivity by ID and stores them in its annotated fields,
 * then clears them on unbind. The one-argument constructor searches the activity's decor view.
 * findRequiredViewAsType fails with the quoted field name if an ID is missing or a view has the
 * wrong type.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.gad.jlrsapp.R;

public class TencentIsRealActivity_ViewBinding implements Unbinder {
    private TencentIsRealActivity target;

    public TencentIsRealActivity_ViewBinding(TencentIsRealActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TencentIsRealActivity_ViewBinding(TencentIsRealActivity target, View source) {
        this.target = target;

        target.mReturnBtn = Utils.findRequiredViewAsType(source, R.id.btn_return, "field 'mReturnBtn'", Button.class);
        target.mVerfityTv = Utils.findRequiredViewAsType(source, R.id.tv_verfity_result, "field 'mVerfityTv'", TextView.class);
        target.misrightTv = Utils.findRequiredViewAsType(source, R.id.tv_isright_result, "field 'misrightTv'", TextView.class);
        target.mIConIv = Utils.findRequiredViewAsType(source, R.id.iv_tencent_right, "field 'mIConIv'", ImageView.class);
        target.mReverfityBtn = Utils.findRequiredViewAsType(source, R.id.btn_reverfity, "field 'mReverfityBtn'", Button.class);
    }

    @Override
    public void unbind() {
        TencentIsRealActivity target = this.target;
        // unbind may run only once: after the first call target is null, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mReturnBtn = null;
        target.mVerfityTv = null;
        target.misrightTv = null;
        target.mIConIv = null;
        target.mReverfityBtn = null;
    }
}
