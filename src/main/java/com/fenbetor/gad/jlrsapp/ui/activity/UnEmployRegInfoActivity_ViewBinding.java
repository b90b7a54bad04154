/*
 * Wires UnEmployRegInfoActivity to its layout. Text views, two StateButtons, a LinearLayout and an
 * upload label are stored in the activity's fields. Ten row layouts and both buttons get click
 * listeners, and each listener forwards to the activity's single onClick. Each listener is a
 * DebouncingOnClickListener, so after one click is handled the rest are ignored until the next
 * frame. The view7f fields keep the twelve clickable views so that unbind can detach their
 * listeners before it nulls the activity's fields.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorleren.baseandroiddevlibrary.view.StateButton;
import com.fenbetor.gad.jlrsapp.R;

public class UnEmployRegInfoActivity_ViewBinding implements Unbinder {
    private UnEmployRegInfoActivity target;

    /**
     * These twelve references are held only so unbind can remove each listener. Ten of them are
     * row layouts that have no field in the activity.
     */
    private View view7f0900ef;
    private View view7f0900ee;
    private View view7f090332;
    private View view7f09032e;
    private View view7f090345;
    private View view7f090348;
    private View view7f0902dd;
    private View view7f09034d;
    private View view7f09034e;
    private View view7f090311;
    private View view7f090344;
    private View view7f090331;

    public UnEmployRegInfoActivity_ViewBinding(UnEmployRegInfoActivity target) {
        // Uses the activity's decor view as the root for every ID lookup.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because every anonymous listener below captures it to call onClick.
     */
    public UnEmployRegInfoActivity_ViewBinding(final UnEmployRegInfoActivity target, View source) {
        this.target = target;

        // Each lookup fails at once, naming the quoted field, if the ID is absent from the layout
        // or the view is not a TextView.
        target.tvSyyySydj = Utils.findRequiredViewAsType(source, R.id.tv_syyy_sydj, "field 'tvSyyySydj'", TextView.class);
        target.tvSylxSydj = Utils.findRequiredViewAsType(source, R.id.tv_sylx_sydj, "field 'tvSylxSydj'", TextView.class);
        target.tvYgzdwSydj = Utils.findRequiredViewAsType(source, R.id.tv_ygzdw_sydj, "field 'tvYgzdwSydj'", TextView.class);
        target.tvZcfcxqSydj = Utils.findRequiredViewAsType(source, R.id.tv_zcfcxq_sydj, "field 'tvZcfcxqSydj'", TextView.class);
        target.tvCyfwxqSydj = Utils.findRequiredViewAsType(source, R.id.tv_cyfwxq_sydj, "field 'tvCyfwxqSydj'", TextView.class);
        target.tvZyjsxqSydj = Utils.findRequiredViewAsType(source, R.id.tv_zyjsxq_sydj, "field 'tvZyjsxqSydj'", TextView.class);
        target.tvZypxSydj = Utils.findRequiredViewAsType(source, R.id.tv_zypx_sydj, "field 'tvZypxSydj'", TextView.class);
        target.tvPxyySydj = Utils.findRequiredViewAsType(source, R.id.tv_pxyy_sydj, "field 'tvPxyySydj'", TextView.class);
        target.tvWxqSydj = Utils.findRequiredViewAsType(source, R.id.tv_wxq_sydj, "field 'tvWxqSydj'", TextView.class);
        target.tvSyrqSydj = Utils.findRequiredViewAsType(source, R.id.tv_syrq_sydj, "field 'tvSyrqSydj'", TextView.class);
        target.tvSydjsjSydj = Utils.findRequiredViewAsType(source, R.id.tv_sydjsj_sydj, "field 'tvSydjsjSydj'", TextView.class);
        // findRequiredView and castView are separate calls because this view both fills a field
        // and gets a listener; the description names both uses, so a lookup error covers either.
        view7f0900ef = Utils.findRequiredView(source, R.id.btn_sydj_tj, "field 'btnSydjTj' and method 'onClick'");
        target.btnSydjTj = Utils.castView(view7f0900ef, R.id.btn_sydj_tj, "field 'btnSydjTj'", StateButton.class);
        // Butterknife's debouncing flag is shared by all such listeners, so two taps in the same
        // frame, even on different rows, trigger only one onClick.
        view7f0900ef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All twelve listeners call the same method, so the activity's onClick must tell
                // the sources apart by the ID of p0.
                target.onClick(p0);
            }
        });
        view7f0900ee = Utils.findRequiredView(source, R.id.btn_sydj_file_submit, "field 'btnSydjFileSubmit' and method 'onClick'");
        target.btnSydjFileSubmit = Utils.castView(view7f0900ee, R.id.btn_sydj_file_submit, "field 'btnSydjFileSubmit'", StateButton.class);
        view7f0900ee.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These two views get no listener and are only stored in fields.
        target.llShowPxyy = Utils.findRequiredViewAsType(source, R.id.ll_show_pxyy, "field 'llShowPxyy'", LinearLayout.class);
        target.tvUploadSuccess = Utils.findRequiredViewAsType(source, R.id.tv_upload_success, "field 'tvUploadSuccess'", TextView.class);
        // From here on each row is looked up only to attach a listener; the activity keeps no
        // field for it.
        view7f090332 = Utils.findRequiredView(source, R.id.ll_syyy_sydj, "method 'onClick'");
        view7f090332.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f09032e = Utils.findRequiredView(source, R.id.ll_sylx_sydj, "method 'onClick'");
        view7f09032e.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f090345 = Utils.findRequiredView(source, R.id.ll_ygzdw_sydj, "method 'onClick'");
        view7f090345.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f090348 = Utils.findRequiredView(source, R.id.ll_zcfcxq_sydj, "method 'onClick'");
        view7f090348.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f0902dd = Utils.findRequiredView(source, R.id.ll_cyfwxq_sydj, "method 'onClick'");
        view7f0902dd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f09034d = Utils.findRequiredView(source, R.id.ll_zyjsxq_sydj, "method 'onClick'");
        view7f09034d.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f09034e = Utils.findRequiredView(source, R.id.ll_zypx_sydj, "method 'onClick'");
        view7f09034e.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f090311 = Utils.findRequiredView(source, R.id.ll_pxyy_sydj, "method 'onClick'");
        view7f090311.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f090344 = Utils.findRequiredView(source, R.id.ll_wxq_sydj, "method 'onClick'");
        view7f090344.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f090331 = Utils.findRequiredView(source, R.id.ll_syrq_sydj, "method 'onClick'");
        view7f090331.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UnEmployRegInfoActivity target = this.target;
        // Guards against a second unbind, which would otherwise fail on the nulled view references
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind the activity's view fields are null, so activity code that runs later must
        // not use them.
        target.tvSyyySydj = null;
        target.tvSylxSydj = null;
        target.tvYgzdwSydj = null;
        target.tvZcfcxqSydj = null;
        target.tvCyfwxqSydj = null;
        target.tvZyjsxqSydj = null;
        target.tvZypxSydj = null;
        target.tvPxyySydj = null;
        target.tvWxqSydj = null;
        target.tvSyrqSydj = null;
        target.tvSydjsjSydj = null;
        target.btnSydjTj = null;
        target.btnSydjFileSubmit = null;
        target.llShowPxyy = null;
        target.tvUploadSuccess = null;

        // Removing each listener drops the anonymous object that holds target, so the views no
        // longer reference the activity.
        view7f0900ef.setOnClickListener(null);
        view7f0900ef = null;
        view7f0900ee.setOnClickListener(null);
        view7f0900ee = null;
        view7f090332.setOnClickListener(null);
        view7f090332 = null;
        view7f09032e.setOnClickListener(null);
        view7f09032e = null;
        view7f090345.setOnClickListener(null);
        view7f090345 = null;
        view7f090348.setOnClickListener(null);
        view7f090348 = null;
        view7f0902dd.setOnClickListener(null);
        view7f0902dd = null;
        view7f09034d.setOnClickListener(null);
        view7f09034d = null;
        view7f09034e.setOnClickListener(null);
        view7f09034e = null;
        view7f090311.setOnClickListener(null);
        view7f090311 = null;
        view7f090344.setOnClickListener(null);
        view7f090344 = null;
        view7f090331.setOnClickListener(null);
        view7f090331 = null;
    }
}
