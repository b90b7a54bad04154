/*
 * Connects the activity's six ButterKnife fields to their views by id, and disconnects them again.
 * The one-argument constructor searches from the window's decor view; the two-argument one
 * searches from the view given. findRequiredViewAsType throws, naming the field, when an id is
 * missing or the view has another type. unbind nulls every field and the stored target.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorleren.baseandroiddevlibrary.view.StateButton;
import com.fenbetor.gad.jlrsapp.R;

public class ZyjnjdKsBmChooseJdProfessionActivity_ViewBinding implements Unbinder {
  private ZyjnjdKsBmChooseJdProfessionActivity target;

  public ZyjnjdKsBmChooseJdProfessionActivity_ViewBinding(ZyjnjdKsBmChooseJdProfessionActivity target) {
    // The decor view is the window's root, so every id in the activity's layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public ZyjnjdKsBmChooseJdProfessionActivity_ViewBinding(ZyjnjdKsBmChooseJdProfessionActivity target, View source) {
    this.target = target;

    target.btnLookTestDate = Utils.findRequiredViewAsType(source, R.id.btn_look_test_date_zyjnjd, "field 'btnLookTestDate'", StateButton.class);
    target.btnLookTestPlace = Utils.findRequiredViewAsType(source, R.id.btn_look_test_place_zyjnjd, "field 'btnLookTestPlace'", StateButton.class);
    target.tvJdProfession = Utils.findRequiredViewAsType(source, R.id.tv_jd_profession_zyjnjd, "field 'tvJdProfession'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade_zyjnjd, "field 'tvGrade'", TextView.class);
    target.llSelectGrade = Utils.findRequiredViewAsType(source, R.id.ll_select_grade, "field 'llSelectGrade'", LinearLayout.class);
    target.llSelectProfession = Utils.findRequiredViewAsType(source, R.id.ll_select_profession, "field 'llSelectProfession'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ZyjnjdKsBmChooseJdProfessionActivity target = this.target;
    // The stored target doubles as the bound flag: it is null only after a first unbind, so a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLookTestDate = null;
    target.btnLookTestPlace = null;
    target.tvJdProfession = null;
    target.tvGrade = null;
    target.llSelectGrade = null;
    target.llSelectProfession = null;
  }
}
