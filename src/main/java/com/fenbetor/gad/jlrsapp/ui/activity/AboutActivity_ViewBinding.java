/*
 * Connects AboutActivity to its layout by finding the ll_service_tel view under a root view and
 * routing its clicks to the activity's onClick. unbind detaches that listener and drops both
 * references, so calling unbind a second time throws.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetor.gad.jlrsapp.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View llServiceTelView;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_service_tel, "method 'onClick'");
    llServiceTelView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    llServiceTelView.setOnClickListener(null);
    llServiceTelView = null;
  }
}
