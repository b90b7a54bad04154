/*
 * Connects QueryZyjnjdZkzActivity to its layout. The constructor finds the two ClearEditText
 * fields and the query button under a root view and routes button clicks through a
 * DebouncingOnClickListener to the activity's onClick. unbind undoes this once, clearing the
 * fields and the listener, and throws if it is called again.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorleren.baseandroiddevlibrary.view.ClearEditText;
import com.fenbetor.gad.jlrsapp.R;

public class QueryZyjnjdZkzActivity_ViewBinding implements Unbinder {
  private QueryZyjnjdZkzActivity target;

  /**
   * Kept so that unbind can remove the button's click listener.
   */
  private View view2131296517;

  public QueryZyjnjdZkzActivity_ViewBinding(QueryZyjnjdZkzActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QueryZyjnjdZkzActivity_ViewBinding(final QueryZyjnjdZkzActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is absent or the view has another type, so layout
    // mismatches surface at bind time.
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_zyjnjd_idcard, "field 'etIdCard'", ClearEditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_zyjnjd_name, "field 'etName'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_zyjnjd_query, "method 'onClick'");
    view2131296517 = view;
    // The debouncing listener drops a second click that follows too closely, so a double tap
    // starts the next screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QueryZyjnjdZkzActivity target = this.target;
    // Clearing target right after this check makes any second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etIdCard = null;
    target.etName = null;

    view2131296517.setOnClickListener(null);
    view2131296517 = null;
  }
}
