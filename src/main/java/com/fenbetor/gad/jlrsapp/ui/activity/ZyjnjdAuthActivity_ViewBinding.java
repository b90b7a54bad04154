/*
 * Binds ZyjnjdAuthActivity's annotated fields to views found under a root view, and sends taps on
 * the auth button to the activity's onClick. The one-argument constructor uses the window's decor
 * view as the root. unbind clears every field and the listener, and it can be called only once per
 * binding.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorleren.baseandroiddevlibrary.view.StateButton;
import com.fenbetor.gad.jlrsapp.R;

public class ZyjnjdAuthActivity_ViewBinding implements Unbinder {
  private ZyjnjdAuthActivity target;

  /**
   * Kept so unbind can detach the click listener after the target's fields are cleared.
   */
  private View btnAuthView;

  public ZyjnjdAuthActivity_ViewBinding(ZyjnjdAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZyjnjdAuthActivity_ViewBinding(final ZyjnjdAuthActivity target, View source) {
    this.target = target;

    target.llQueryDetail = Utils.findRequiredViewAsType(source, R.id.ll_content_query_detail_show_info, "field 'llQueryDetail'", LinearLayout.class);
    View view;
    // One lookup serves both the btnAuth field and the click wiring, and the description string
    // names both for error messages.
    view = Utils.findRequiredView(source, R.id.btn_zyjnjd_auth, "field 'btnAuth' and method 'onClick'");
    target.btnAuth = Utils.castView(view, R.id.btn_zyjnjd_auth, "field 'btnAuth'", StateButton.class);
    btnAuthView = view;
    // The debouncing listener ignores rapid repeat taps, which limits duplicate photo requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_zkz_photo, "field 'ivPhoto'", ImageView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_zkz_nodata, "field 'ivNoData'", ImageView.class);
    target.rlZkzInfo = Utils.findRequiredViewAsType(source, R.id.rl_zkz_info, "field 'rlZkzInfo'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ZyjnjdAuthActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llQueryDetail = null;
    target.btnAuth = null;
    target.ivPhoto = null;
    target.ivNoData = null;
    target.rlZkzInfo = null;

    btnAuthView.setOnClickListener(null);
    btnAuthView = null;
  }
}
