/*
 * Fills AgentWebActivity's mLinearLayout with the ll_web view found under a root view, which is
 * the window's decor view by default, and clears that field on unbind.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.gad.jlrsapp.R;

public class AgentWebActivity_ViewBinding implements Unbinder {
  private AgentWebActivity target;

  public AgentWebActivity_ViewBinding(AgentWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgentWebActivity_ViewBinding(AgentWebActivity target, View source) {
    this.target = target;

    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AgentWebActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayout = null;
  }
}
