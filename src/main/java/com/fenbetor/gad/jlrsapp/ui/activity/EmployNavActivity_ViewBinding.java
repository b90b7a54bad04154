/*
 * Binds and releases EmployNavActivity's RecyclerView field. The one-argument constructor searches
 * the activity's window; unbind clears the field and can run only once.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.gad.jlrsapp.R;

public class EmployNavActivity_ViewBinding implements Unbinder {
  private EmployNavActivity target;

  public EmployNavActivity_ViewBinding(EmployNavActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EmployNavActivity_ViewBinding(EmployNavActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if recyclerview_employ_nav is missing from the layout or is
    // not a RecyclerView.
    target.recyclerviewEmployNav = Utils.findRequiredViewAsType(source, R.id.recyclerview_employ_nav, "field 'recyclerviewEmployNav'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EmployNavActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the field, so any later unbind call fails at the null check above.
    this.target = null;

    target.recyclerviewEmployNav = null;
  }
}
