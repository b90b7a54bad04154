/*
 * Assigns MyCollectionActivity1's two view fields by id from a source view, which defaults to the
 * window's decor view, and nulls them on unbind. findRequiredViewAsType fails, citing the quoted
 * field name, when a view is missing or has the wrong type.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.gad.jlrsapp.R;

public class MyCollectionActivity1_ViewBinding implements Unbinder {
  private MyCollectionActivity1 target;

  public MyCollectionActivity1_ViewBinding(MyCollectionActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectionActivity1_ViewBinding(MyCollectionActivity1 target, View source) {
    this.target = target;

    target.recyclerviewCollect = Utils.findRequiredViewAsType(source, R.id.recyclerview_collect, "field 'recyclerviewCollect'", RecyclerView.class);
    target.ivMyCollectNodata = Utils.findRequiredViewAsType(source, R.id.iv_my_collect_nodata, "field 'ivMyCollectNodata'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyCollectionActivity1 target = this.target;
    // target is nulled below, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewCollect = null;
    target.ivMyCollectNodata = null;
  }
}
