/*
 * Binds the registration activity's views to its fields and sends clicks from ten views to one
 * handler, target.onClick. The constructor does all lookups at once. Each field is found by id
 * under the source root, and a missing view or a view of the wrong type throws. unbind is the
 * matching teardown and can be called only once. It nulls every field on the target and detaches
 * each click listener. After that, this binding and the activity no longer reference each other's
 * views.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorleren.baseandroiddevlibrary.view.ClearEditText;
import com.dorleren.baseandroiddevlibrary.view.StateButton;
import com.fenbetor.gad.jlrsapp.R;

//就业登记
public class EmployRegUserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind; null afterwards is how unbind detects a second call.
     */
    private EmployRegUserInfoActivity target;

    /**
     * These ten fields exist only so unbind can find each clicked view again and remove its
     * listener. Nine of those views are never stored on the target itself.
     */
    private View view7f0900c9;
    private View view7f090306;
    private View view7f09034f;
    private View view7f090342;
    private View view7f0902e9;
    private View view7f0902e7;
    private View view7f0902de;
    private View view7f0902e0;
    private View view7f0902d1;
    private View view7f0900da;

    public EmployRegUserInfoActivity_ViewBinding(EmployRegUserInfoActivity target) {
        // With no explicit root, lookups search the whole window through the decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public EmployRegUserInfoActivity_ViewBinding(final EmployRegUserInfoActivity target, View source) {
        this.target = target;

        View view;
        // The string only names the field in the exception thrown when the id is absent or the
        // view is not a TextView.
        target.tvNameJygrxx = Utils.findRequiredViewAsType(source, R.id.tv_name_jygrxx, "field 'tvNameJygrxx'", TextView.class);
        target.tvSexJygrxx = Utils.findRequiredViewAsType(source, R.id.tv_sex_jygrxx, "field 'tvSexJygrxx'", TextView.class);
        target.tvBirthJygrxx = Utils.findRequiredViewAsType(source, R.id.tv_birth_jygrxx, "field 'tvBirthJygrxx'", TextView.class);
        target.tvPhoneJygrxx = Utils.findRequiredViewAsType(source, R.id.tv_phone_jygrxx, "field 'tvPhoneJygrxx'", TextView.class);
        target.tvIdcardJygrxx = Utils.findRequiredViewAsType(source, R.id.tv_idcard_jygrxx, "field 'tvIdcardJygrxx'", TextView.class);
        target.tvNationJygrxx = Utils.findRequiredViewAsType(source, R.id.tv_nation_jygrxx, "field 'tvNationJygrxx'", TextView.class);
        target.tvZzmmJygrxx = Utils.findRequiredViewAsType(source, R.id.tv_zzmm_jygrxx, "field 'tvZzmmJygrxx'", TextView.class);
        target.tvWhcdJygrxx = Utils.findRequiredViewAsType(source, R.id.tv_whcd_jygrxx, "field 'tvWhcdJygrxx'", TextView.class);
        target.tvHkxzJygrxx = Utils.findRequiredViewAsType(source, R.id.tv_hkxz_jygrxx, "field 'tvHkxzJygrxx'", TextView.class);
        target.tvHjszdJygrxx = Utils.findRequiredViewAsType(source, R.id.tv_hjszd_jygrxx, "field 'tvHjszdJygrxx'", TextView.class);
        target.tvCzdzqhJygrxx = Utils.findRequiredViewAsType(source, R.id.tv_czdzqh_jygrxx, "field 'tvCzdzqhJygrxx'", TextView.class);
        target.tvByrqJygrxx = Utils.findRequiredViewAsType(source, R.id.tv_byrq_jygrxx, "field 'tvByrqJygrxx'", TextView.class);
        // The five editable inputs are ClearEditText from the base library, bound the same way as
        // the labels above.
        target.etHjxxdzJygrxx = Utils.findRequiredViewAsType(source, R.id.et_hjxxdz_jygrxx, "field 'etHjxxdzJygrxx'", ClearEditText.class);
        target.etCzdzJygrxx = Utils.findRequiredViewAsType(source, R.id.et_czdz_jygrxx, "field 'etCzdzJygrxx'", ClearEditText.class);
        target.etZjdhJygrxx = Utils.findRequiredViewAsType(source, R.id.et_zjdh_jygrxx, "field 'etZjdhJygrxx'", ClearEditText.class);
        target.etByyxJygrxx = Utils.findRequiredViewAsType(source, R.id.et_byyx_jygrxx, "field 'etByyxJygrxx'", ClearEditText.class);
        target.etSxzyJygrxx = Utils.findRequiredViewAsType(source, R.id.et_sxzy_jygrxx, "field 'etSxzyJygrxx'", ClearEditText.class);
        target.llShowUniversity = Utils.findRequiredViewAsType(source, R.id.ll_show_university, "field 'llShowUniversity'", LinearLayout.class);
        // A single lookup serves both the field and the click. The view is cast into btnJygrxxTj
        // and also kept in view7f0900c9, so both hold the same instance.
        view = Utils.findRequiredView(source, R.id.btn_jygrxx_tj, "field 'btnJygrxxTj' and method 'onClick'");
        target.btnJygrxxTj = Utils.castView(view, R.id.btn_jygrxx_tj, "field 'btnJygrxxTj'", StateButton.class);
        view7f0900c9 = view;
        // The debouncing listener drops further clicks until the main thread has handled the first
        // one, so a fast double tap reaches doClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this constructor forwards to the same target.onClick with the
                // tapped view, so the activity must tell the ten views apart by id.
                target.onClick(p0);
            }
        });
        // Bound as a field only, with no click. Photo taps come from ll_employ_user_info_photo and
        // btn_photo_tj further down.
        target.ivEmployUserInfo = Utils.findRequiredViewAsType(source, R.id.iv_employ_user_info, "field 'ivEmployUserInfo'", ImageView.class);
        // From here on, each view is looked up only to attach a click; the description string
        // mentions just the method because no field receives it.
        view = Utils.findRequiredView(source, R.id.ll_nation_jygrxx, "method 'onClick'");
        view7f090306 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zzmm_jygrxx, "method 'onClick'");
        view7f09034f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_whcd_jygrxx, "method 'onClick'");
        view7f090342 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_hkxz_jygrxx, "method 'onClick'");
        view7f0902e9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_hjszd_jygrxx, "method 'onClick'");
        view7f0902e7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_czdzqh_jygrxx, "method 'onClick'");
        view7f0902de = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_employ_user_info_photo, "method 'onClick'");
        view7f0902e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_byrq_jygrxx, "method 'onClick'");
        view7f0902d1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_photo_tj, "method 'onClick'");
        view7f0900da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied into a local and the field is nulled first, so a second unbind hits
        // the null check and throws IllegalStateException instead of clearing twice.
        EmployRegUserInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields stops it from holding views after unbind; reading any of
        // them afterwards yields null.
        target.tvNameJygrxx = null;
        target.tvSexJygrxx = null;
        target.tvBirthJygrxx = null;
        target.tvPhoneJygrxx = null;
        target.tvIdcardJygrxx = null;
        target.tvNationJygrxx = null;
        target.tvZzmmJygrxx = null;
        target.tvWhcdJygrxx = null;
        target.tvHkxzJygrxx = null;
        target.tvHjszdJygrxx = null;
        target.tvCzdzqhJygrxx = null;
        target.tvByrqJygrxx = null;
        target.etHjxxdzJygrxx = null;
        target.etCzdzJygrxx = null;
        target.etZjdhJygrxx = null;
        target.etByyxJygrxx = null;
        target.etSxzyJygrxx = null;
        target.llShowUniversity = null;
        target.btnJygrxxTj = null;
        target.ivEmployUserInfo = null;

        // Each anonymous listener captures target. Removing the listener before dropping the
        // reference ensures no view keeps the activity reachable, and a late click does nothing.
        view7f0900c9.setOnClickListener(null);
        view7f0900c9 = null;
        view7f090306.setOnClickListener(null);
        view7f090306 = null;
        view7f09034f.setOnClickListener(null);
        view7f09034f = null;
        view7f090342.setOnClickListener(null);
        view7f090342 = null;
        view7f0902e9.setOnClickListener(null);
        view7f0902e9 = null;
        view7f0902e7.setOnClickListener(null);
        view7f0902e7 = null;
        view7f0902de.setOnClickListener(null);
        view7f0902de = null;
        view7f0902e0.setOnClickListener(null);
        view7f0902e0 = null;
        view7f0902d1.setOnClickListener(null);
        view7f0902d1 = null;
        view7f0900da.setOnClickListener(null);
        view7f0900da = null;
    }
}
