/*
 * Connects ZyjnjdAuthResultActivity's three annotated fields to views under a root view and sends
 * button taps to its no-argument onClick. The single-argument constructor uses the window's decor
 * view as that root. unbind nulls the fields, detaches the listener and rejects a second call.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorleren.baseandroiddevlibrary.view.StateButton;
import com.fenbetor.gad.jlrsapp.R;

public class ZyjnjdAuthResultActivity_ViewBinding implements Unbinder {
  private ZyjnjdAuthResultActivity target;

  private View btnBackAuthView;

  public ZyjnjdAuthResultActivity_ViewBinding(ZyjnjdAuthResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZyjnjdAuthResultActivity_ViewBinding(final ZyjnjdAuthResultActivity target, View source) {
    this.target = target;

    View view;
    // The button is looked up once and used for both the field and the listener, so the two always
    // refer to the same view.
    view = Utils.findRequiredView(source, R.id.btn_back_auth, "field 'btnBackAuth' and method 'onClick'");
    target.btnBackAuth = Utils.castView(view, R.id.btn_back_auth, "field 'btnBackAuth'", StateButton.class);
    btnBackAuthView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not call finish twice
    // in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is dropped because the target's onClick takes no arguments.
        target.onClick();
      }
    });
    target.imgAuth = Utils.findRequiredViewAsType(source, R.id.img_auth, "field 'imgAuth'", ImageView.class);
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
  }

  @Override
  public void unbind() {
    ZyjnjdAuthResultActivity target = this.target;
    // Clearing target first turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBackAuth = null;
    target.imgAuth = null;
    target.tvAuth = null;

    // The listener is removed so the button no longer holds a reference to the activity.
    btnBackAuthView.setOnClickListener(null);
    btnBackAuthView = null;
  }
}
