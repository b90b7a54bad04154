/*
 * Connects WebViewActivity's gotop view to its onClick method and removes that link on unbind. The
 * one-argument constructor searches the window's decor view. unbind works once: a second call
 * throws because target is already null.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetor.gad.jlrsapp.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View gotopView;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the layout has no gotop view.
    view = Utils.findRequiredView(source, R.id.gotop, "method 'onClick'");
    gotopView = view;
    // The debouncing listener drops clicks that arrive back to back, so onClick is not run twice
    // for one tap.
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
    target = null;

    gotopView.setOnClickListener(null);
    gotopView = null;
  }
}
