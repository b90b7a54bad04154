/*
 * Looks up the date-choice activity's list and no-data image views in a view tree, stores them in
 * that activity's fields, and nulls them again on unbind. The one-argument constructor searches
 * the window's decor view. findRequiredViewAsType fails if either ID is missing or has another
 * view type.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.fenbetor.gad.jlrsapp.R;

public class ZyjnjdKsBmChooseTestDateActivity_ViewBinding implements Unbinder {
  private ZyjnjdKsBmChooseTestDateActivity target;

  public ZyjnjdKsBmChooseTestDateActivity_ViewBinding(ZyjnjdKsBmChooseTestDateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZyjnjdKsBmChooseTestDateActivity_ViewBinding(ZyjnjdKsBmChooseTestDateActivity target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_test_dates, "field 'mRecyclerView'", XRecyclerView.class);
    target.ivSbNodata = Utils.findRequiredViewAsType(source, R.id.iv_sb_nodata, "field 'ivSbNodata'", ImageView.class);
  }

  @Override
  public void unbind() {
    ZyjnjdKsBmChooseTestDateActivity target = this.target;
    // A second unbind throws, because the first call nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.ivSbNodata = null;
  }
}
