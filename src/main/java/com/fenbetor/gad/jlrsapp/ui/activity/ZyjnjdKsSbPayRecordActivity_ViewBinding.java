/*
 * Binds the pay-record screen's XRecyclerView and no-data ImageView fields to views found by id,
 * by default under the activity window's decor view, and clears them again on unbind. Unbinding
 * twice throws IllegalStateException.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.fenbetor.gad.jlrsapp.R;

public class ZyjnjdKsSbPayRecordActivity_ViewBinding implements Unbinder {
  private ZyjnjdKsSbPayRecordActivity target;

  public ZyjnjdKsSbPayRecordActivity_ViewBinding(ZyjnjdKsSbPayRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZyjnjdKsSbPayRecordActivity_ViewBinding(ZyjnjdKsSbPayRecordActivity target, View source) {
    this.target = target;

    // ButterKnife.bind in initView runs this, so both fields are set before the adapter and
    // listener are attached; each lookup fails, naming the quoted field, if the id is missing or
    // the view has another type.
    target.xrecyclerView_kssbPayRecord = Utils.findRequiredViewAsType(source, R.id.xrecyclerView_kssbPayRecord, "field 'xrecyclerView_kssbPayRecord'", XRecyclerView.class);
    target.ivKssbPayRecordNodata = Utils.findRequiredViewAsType(source, R.id.iv_kssbPayRecord_nodata, "field 'ivKssbPayRecordNodata'", ImageView.class);
  }

  @Override
  public void unbind() {
    ZyjnjdKsSbPayRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.xrecyclerView_kssbPayRecord = null;
    target.ivKssbPayRecordNodata = null;
  }
}
