/*
 * RegisterActivity_ViewBinding fills RegisterActivity's view fields from its layout and connects
 * two agreement text views to readMsg and readMsgYZw. The constructor finds each required view by
 * id and stores the clicked views. unbind clears the fields and listeners, so it can run only once
 * per binding.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetor.gad.jlrsapp.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View viewReadMsg;

  private View viewReadMsgYZw;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root for looking up the ids.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.checkAgree = Utils.findRequiredViewAsType(source, R.id.checkbox_agree, "field 'checkAgree'", CheckBox.class);
    target.llRegUsername = Utils.findRequiredViewAsType(source, R.id.ll_reg_username, "field 'llRegUsername'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_read_user_msg, "method 'readMsg'");
    viewReadMsg = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after another, so quick repeated
    // taps open only one web page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.readMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_read_user_msgyzw, "method 'readMsgYZw'");
    viewReadMsgYZw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.readMsgYZw();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkAgree = null;
    target.llRegUsername = null;

    viewReadMsg.setOnClickListener(null);
    viewReadMsg = null;
    viewReadMsgYZw.setOnClickListener(null);
    viewReadMsgYZw = null;
  }
}
