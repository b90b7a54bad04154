package com.fenbetor.gad.jlrsapp.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.gad.jlrsapp.R;

/**
 * Binding of DeleteAccountActivity's @BindView fields, in the form ButterKnife's processor
 * generates. The activity sets its click listeners itself in initData.
 */
public class DeleteAccountActivity_ViewBinding implements Unbinder {
  private DeleteAccountActivity target;

  public DeleteAccountActivity_ViewBinding(DeleteAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeleteAccountActivity_ViewBinding(DeleteAccountActivity target, View source) {
    this.target = target;

    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", TextView.class);
    target.tvContentOne = Utils.findRequiredViewAsType(source, R.id.tv_content_one, "field 'tvContentOne'", TextView.class);
    target.tvZXXY = Utils.findRequiredViewAsType(source, R.id.tv_zxxy, "field 'tvZXXY'", TextView.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
  }

  @Override
  public void unbind() {
    DeleteAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.btnDelete = null;
    target.tvContentOne = null;
    target.tvZXXY = null;
    target.cbAgree = null;
  }
}
