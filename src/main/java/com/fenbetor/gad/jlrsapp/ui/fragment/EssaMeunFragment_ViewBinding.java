/*
 * Binds the fragment's views: the constructor finds the required gotop view in source and sends
 * its clicks, debounced, to target.onClick; unbind removes that listener and drops both
 * references.
 */
package com.fenbetor.gad.jlrsapp.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetor.gad.jlrsapp.R;

public class EssaMeunFragment_ViewBinding implements Unbinder {
  private EssaMeunFragment target;

  private View view2131296764;

  public EssaMeunFragment_ViewBinding(final EssaMeunFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no gotop view.
    view = Utils.findRequiredView(source, R.id.gotop, "method 'onClick'");
    view2131296764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296764.setOnClickListener(null);
    view2131296764 = null;
  }
}
