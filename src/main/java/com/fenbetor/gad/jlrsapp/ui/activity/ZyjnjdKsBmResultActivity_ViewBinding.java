/*
 * Attaches a debounced click listener to the result screen's btn_back_bm view that calls the
 * activity's onClick. The view is kept in a field so that unbind can remove the listener later.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetor.gad.jlrsapp.R;

public class ZyjnjdKsBmResultActivity_ViewBinding implements Unbinder {
  private ZyjnjdKsBmResultActivity target;

  private View view2131296415;

  public ZyjnjdKsBmResultActivity_ViewBinding(ZyjnjdKsBmResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZyjnjdKsBmResultActivity_ViewBinding(final ZyjnjdKsBmResultActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails, with the quoted text as its description, if the layout has no btn_back_bm
    // view.
    view = Utils.findRequiredView(source, R.id.btn_back_bm, "method 'onClick'");
    view2131296415 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps does not call finish
    // several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target marks the binding as cleared, and the check above makes any later unbind
    // throw.
    target = null;

    view2131296415.setOnClickListener(null);
    view2131296415 = null;
  }
}
