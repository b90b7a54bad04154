/*
 * ButterKnife view binding for NewsCenterActivity. It finds the two @BindView views under a root
 * view, assigns them to the activity's fields, and sets them back to null on unbind.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.fenbetor.gad.jlrsapp.R;

public class NewsCenterActivity_ViewBinding implements Unbinder {
  private NewsCenterActivity target;

  public NewsCenterActivity_ViewBinding(NewsCenterActivity target) {
    // With no root given, the window's decor view is searched, which covers the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public NewsCenterActivity_ViewBinding(NewsCenterActivity target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type throws, and the quoted field name appears in the
    // error message.
    target.xRecyclerView_msg = Utils.findRequiredViewAsType(source, R.id.xrecyclerView_msg, "field 'xRecyclerView_msg'", XRecyclerView.class);
    target.ivMsgNodata = Utils.findRequiredViewAsType(source, R.id.iv_msg_nodata, "field 'ivMsgNodata'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsCenterActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView_msg = null;
    target.ivMsgNodata = null;
  }
}
