/*
 * Binds EmployRegLhjyActivity's annotated view fields and click handlers. The constructor looks up
 * each view by id under a root view, assigns it to the activity's field, and routes clicks from
 * the two buttons and three rows to the activity's single onClick. unbind undoes all of this once
 * and throws if called a second time.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorleren.baseandroiddevlibrary.view.ClearEditText;
import com.dorleren.baseandroiddevlibrary.view.StateButton;
import com.fenbetor.gad.jlrsapp.R;

public class EmployRegLhjyActivity_ViewBinding implements Unbinder {
  private EmployRegLhjyActivity target;

  private View btnJydjLhjyTjView;
  private View btnJydjFileSubmitView;
  private View llLhgzfsJydjView;
  private View llSqxsfczcJydjView;
  private View llJyrqJydjView;

  public EmployRegLhjyActivity_ViewBinding(EmployRegLhjyActivity target) {
    // With no root given, the window's decor view is used, so lookups cover the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public EmployRegLhjyActivity_ViewBinding(final EmployRegLhjyActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field if the id is missing or the view
    // is the wrong type; no field is ever left silently null.
    target.tvLhgzfsJydj = Utils.findRequiredViewAsType(source, R.id.tv_lhgzfs_jydj, "field 'tvLhgzfsJydj'", TextView.class);
    target.tvSqxsfczcJydj = Utils.findRequiredViewAsType(source, R.id.tv_sqxsfczc_jydj, "field 'tvSqxsfczcJydj'", TextView.class);
    target.tvJyrqJydj = Utils.findRequiredViewAsType(source, R.id.tv_jyrq_jydj, "field 'tvJyrqJydj'", TextView.class);
    target.tvJydjsjJydj = Utils.findRequiredViewAsType(source, R.id.tv_jydjsj_jydj, "field 'tvJydjsjJydj'", TextView.class);
    target.etMzgzsjJydj = Utils.findRequiredViewAsType(source, R.id.et_mzgzsj_jydj, "field 'etMzgzsjJydj'", ClearEditText.class);
    target.etGrysrJydj = Utils.findRequiredViewAsType(source, R.id.et_grysr_jydj, "field 'etGrysrJydj'", ClearEditText.class);
    target.etJtrjysrJydj = Utils.findRequiredViewAsType(source, R.id.et_jtrjysr_jydj, "field 'etJtrjysrJydj'", ClearEditText.class);
    // Both buttons are found as plain views first, so the same reference can be cast into the
    // StateButton field and kept for clearing its listener in unbind.
    view = Utils.findRequiredView(source, R.id.btn_jydj_lhjy_tj, "field 'btnJydjLhjyTj' and method 'onClick'");
    target.btnJydjLhjyTj = Utils.castView(view, R.id.btn_jydj_lhjy_tj, "field 'btnJydjLhjyTj'", StateButton.class);
    btnJydjLhjyTjView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap does not
    // call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jydj_file_submit, "field 'btnJydjFileSubmit' and method 'onClick'");
    target.btnJydjFileSubmit = Utils.castView(view, R.id.btn_jydj_file_submit, "field 'btnJydjFileSubmit'", StateButton.class);
    btnJydjFileSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUploadSuccess = Utils.findRequiredViewAsType(source, R.id.tv_upload_success, "field 'tvUploadSuccess'", TextView.class);
    // These rows only have click handling and no field, so the view is kept here solely to detach
    // its listener later.
    view = Utils.findRequiredView(source, R.id.ll_lhgzfs_jydj, "method 'onClick'");
    llLhgzfsJydjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sqxsfczc_jydj, "method 'onClick'");
    llSqxsfczcJydjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jyrq_jydj, "method 'onClick'");
    llJyrqJydjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EmployRegLhjyActivity target = this.target;
    // A null target means unbind already ran; a second call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners drops the links between the views and the activity after
    // unbinding.
    target.tvLhgzfsJydj = null;
    target.tvSqxsfczcJydj = null;
    target.tvJyrqJydj = null;
    target.tvJydjsjJydj = null;
    target.etMzgzsjJydj = null;
    target.etGrysrJydj = null;
    target.etJtrjysrJydj = null;
    target.btnJydjLhjyTj = null;
    target.btnJydjFileSubmit = null;
    target.tvUploadSuccess = null;

    btnJydjLhjyTjView.setOnClickListener(null);
    btnJydjLhjyTjView = null;
    btnJydjFileSubmitView.setOnClickListener(null);
    btnJydjFileSubmitView = null;
    llLhgzfsJydjView.setOnClickListener(null);
    llLhgzfsJydjView = null;
    llSqxsfczcJydjView.setOnClickListener(null);
    llSqxsfczcJydjView = null;
    llJyrqJydjView.setOnClickListener(null);
    llJyrqJydjView = null;
  }
}
