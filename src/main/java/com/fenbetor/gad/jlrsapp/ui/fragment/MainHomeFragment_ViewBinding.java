/*
 * Wires MainHomeFragment's views to its layout in the ButterKnife binding style, and later undoes
 * that wiring. The constructor looks up each view under source, stores nine of them in the
 * fragment's fields, and attaches a debounced click listener to seventeen views, each of which
 * forwards to the fragment's single onClick(View). Each clickable view is also kept in a view7f...
 * field so that unbind can detach its listener. Construct once, then call unbind at most once: a
 * second call throws because target is already null.
 */
package com.fenbetor.gad.jlrsapp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.fenbetor.gad.jlrsapp.R;

public class MainHomeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment that receives the bound fields and click callbacks; unbind sets it to null,
     * which is how a repeated unbind is detected.
     */
    private MainHomeFragment target;

    /**
     * Clickable views are held here only so unbind can clear their listeners; eleven of them have
     * no field on the fragment at all.
     */
    private View view7f0900ec;
    private View view7f090327;
    private View view7f0900b1;
    private View view7f0900f0;
    private View view7f0900cb;
    private View view7f090329;
    private View view7f0900dd;
    private View view7f0900cf;
    private View view7f0902d4;
    private View view7f0902cb;
    private View view7f090303;
    private View view7f0902f9;
    private View view7f09030f;
    private View view7f090341;
    private View view7f090302;
    private View view7f0900c0;
    private View view7f09025d;

    /**
     * Binding is eager, so every lookup runs here and a layout missing any of these ids fails
     * during construction, not on first click; source must contain all of them.
     */
    public MainHomeFragment_ViewBinding(final MainHomeFragment target, View source) {
        this.target = target;

        View view;
        // If the id is absent or the view has another type, the lookup throws with this
        // description in the message, so layout ids and field types must stay in step.
        target.mBGABanner = Utils.findRequiredViewAsType(source, R.id.bga_banner, "field 'mBGABanner'", BGABanner.class);
        target.mIconRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_icon_fragment, "field 'mIconRecyclerView'", RecyclerView.class);
        // The description names both the field and the method because this view serves both; it is
        // used only in the failure message.
        view = Utils.findRequiredView(source, R.id.btn_social_insurance, "field 'btnSocialInsurance' and method 'onClick'");
        target.btnSocialInsurance = Utils.castView(view, R.id.btn_social_insurance, "field 'btnSocialInsurance'", LinearLayout.class);
        // Kept so unbind can still reach the view after the fragment's own btnSocialInsurance
        // field has been nulled.
        view7f0900ec = view;
        // DebouncingOnClickListener drops extra clicks that arrive while one is still being
        // handled, so a quick double tap calls onClick once; since every view shares onClick, the
        // fragment must tell them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_show_sbk, "field 'btnSbk' and method 'onClick'");
        target.btnSbk = Utils.castView(view, R.id.ll_show_sbk, "field 'btnSbk'", LinearLayout.class);
        view7f090327 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_employment, "field 'btnEmployment' and method 'onClick'");
        target.btnEmployment = Utils.castView(view, R.id.btn_employment, "field 'btnEmployment'", LinearLayout.class);
        view7f0900b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_talent, "field 'btnTalent' and method 'onClick'");
        target.btnTalent = Utils.castView(view, R.id.btn_talent, "field 'btnTalent'", LinearLayout.class);
        view7f0900f0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_labor, "field 'btnLabor' and method 'onClick'");
        target.btnLabor = Utils.castView(view, R.id.btn_labor, "field 'btnLabor'", LinearLayout.class);
        view7f0900cb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_show_ybzh, "field 'llShowYbzh' and method 'onClick'");
        target.llShowYbzh = Utils.castView(view, R.id.ll_show_ybzh, "field 'llShowYbzh'", LinearLayout.class);
        view7f090329 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvYbzh has no click handler, so it gets no view7f... field and unbind only clears the
        // fragment's reference.
        target.tvYbzh = Utils.findRequiredViewAsType(source, R.id.tv_ybzh, "field 'tvYbzh'", TextView.class);
        // From here on the views are click targets only: the fragment has no field for them, and
        // the anonymous listener that captures target is their only link to it.
        view = Utils.findRequiredView(source, R.id.btn_reservation, "method 'onClick'");
        view7f0900dd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_main_map, "method 'onClick'");
        view7f0900cf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_cha_main, "method 'onClick'");
        view7f0902d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ban_main, "method 'onClick'");
        view7f0902cb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_main_jxk, "method 'onClick'");
        view7f090303 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_kan_main, "method 'onClick'");
        view7f0902f9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ping_main, "method 'onClick'");
        view7f09030f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wen_main, "method 'onClick'");
        view7f090341 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_main_fwsy, "method 'onClick'");
        view7f090302 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_hmd, "method 'onClick'");
        view7f0900c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_old_man, "method 'onClick'");
        view7f09025d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * After this runs, the fragment's bound fields are null and any access to them throws
     * NullPointerException.
     */
    @Override
    public void unbind() {
        MainHomeFragment target = this.target;
        // Makes unbind one-shot; the local copy is needed because this.target is nulled before the
        // fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the nine fields assigned in the constructor are cleared, because the click-only
        // views have nothing on the fragment to clear.
        target.mBGABanner = null;
        target.mIconRecyclerView = null;
        target.btnSocialInsurance = null;
        target.btnSbk = null;
        target.btnEmployment = null;
        target.btnTalent = null;
        target.btnLabor = null;
        target.llShowYbzh = null;
        target.tvYbzh = null;

        // Each listener is removed before its reference is dropped, so the views no longer hold
        // the listener and, through it, the fragment.
        view7f0900ec.setOnClickListener(null);
        view7f0900ec = null;
        view7f090327.setOnClickListener(null);
        view7f090327 = null;
        view7f0900b1.setOnClickListener(null);
        view7f0900b1 = null;
        view7f0900f0.setOnClickListener(null);
        view7f0900f0 = null;
        view7f0900cb.setOnClickListener(null);
        view7f0900cb = null;
        view7f090329.setOnClickListener(null);
        view7f090329 = null;
        view7f0900dd.setOnClickListener(null);
        view7f0900dd = null;
        view7f0900cf.setOnClickListener(null);
        view7f0900cf = null;
        view7f0902d4.setOnClickListener(null);
        view7f0902d4 = null;
        view7f0902cb.setOnClickListener(null);
        view7f0902cb = null;
        view7f090303.setOnClickListener(null);
        view7f090303 = null;
        view7f0902f9.setOnClickListener(null);
        view7f0902f9 = null;
        view7f09030f.setOnClickListener(null);
        view7f09030f = null;
        view7f090341.setOnClickListener(null);
        view7f090341 = null;
        view7f090302.setOnClickListener(null);
        view7f090302 = null;
        view7f0900c0.setOnClickListener(null);
        view7f0900c0 = null;
        view7f09025d.setOnClickListener(null);
        view7f09025d = null;
    }
}
