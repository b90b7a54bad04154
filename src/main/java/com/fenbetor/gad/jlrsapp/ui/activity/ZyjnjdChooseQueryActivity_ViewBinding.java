/*
 * Connects ZyjnjdChooseQueryActivity's RecyclerView field to a view under a root view, using the
 * window's decor view when no root is given. unbind nulls the field and refuses a second call by
 * throwing IllegalStateException.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.gad.jlrsapp.R;

public class ZyjnjdChooseQueryActivity_ViewBinding implements Unbinder {
  private ZyjnjdChooseQueryActivity target;

  public ZyjnjdChooseQueryActivity_ViewBinding(ZyjnjdChooseQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZyjnjdChooseQueryActivity_ViewBinding(ZyjnjdChooseQueryActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_zyjnjd_choose, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZyjnjdChooseQueryActivity target = this.target;
    // target is cleared before the field so the binding cannot run its cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
