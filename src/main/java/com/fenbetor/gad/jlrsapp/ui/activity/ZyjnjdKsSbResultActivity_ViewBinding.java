/*
 * Assigns the activity's list view and no-data image to its fields by view id, and clears those
 * fields again on unbind. The one-argument constructor searches the window's decor view, and the
 * other searches any given root. findRequiredViewAsType fails if a view is missing or has the
 * wrong type.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.fenbetor.gad.jlrsapp.R;

public class ZyjnjdKsSbResultActivity_ViewBinding implements Unbinder {
  private ZyjnjdKsSbResultActivity target;

  public ZyjnjdKsSbResultActivity_ViewBinding(ZyjnjdKsSbResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZyjnjdKsSbResultActivity_ViewBinding(ZyjnjdKsSbResultActivity target, View source) {
    this.target = target;

    target.xrecyclerView_kssbjg = Utils.findRequiredViewAsType(source, R.id.xrecyclerView_kssbjg, "field 'xrecyclerView_kssbjg'", XRecyclerView.class);
    target.ivSbNodata = Utils.findRequiredViewAsType(source, R.id.iv_sb_nodata, "field 'ivSbNodata'", ImageView.class);
  }

  @Override
  public void unbind() {
    ZyjnjdKsSbResultActivity target = this.target;
    // unbind works once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerView_kssbjg = null;
    target.ivSbNodata = null;
  }
}
