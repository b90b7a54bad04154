/*
 * Binds the entrance screen's three StateButton fields to their views by id and releases them
 * again. The one-argument constructor searches the activity window's decor view, and unbind nulls
 * the fields and can succeed only once per binding.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorleren.baseandroiddevlibrary.view.StateButton;
import com.fenbetor.gad.jlrsapp.R;

public class ZyjnjdKsBmEntranceActivity_ViewBinding implements Unbinder {
  private ZyjnjdKsBmEntranceActivity target;

  public ZyjnjdKsBmEntranceActivity_ViewBinding(ZyjnjdKsBmEntranceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZyjnjdKsBmEntranceActivity_ViewBinding(ZyjnjdKsBmEntranceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if no view has this id or the view is not a StateButton, and
    // the quoted text names the field in that failure.
    target.btnJdProfession = Utils.findRequiredViewAsType(source, R.id.btn_zyjnjd_jd_profession, "field 'btnJdProfession'", StateButton.class);
    target.btnTestDate = Utils.findRequiredViewAsType(source, R.id.btn_zyjnjd_test_date, "field 'btnTestDate'", StateButton.class);
    target.btnTestPlace = Utils.findRequiredViewAsType(source, R.id.btn_zyjnjd_test_place, "field 'btnTestPlace'", StateButton.class);
  }

  @Override
  public void unbind() {
    ZyjnjdKsBmEntranceActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnJdProfession = null;
    target.btnTestDate = null;
    target.btnTestPlace = null;
  }
}
