/*
 * Binds EmployRegUploadFileActivity's image, layout and text fields and its click targets. The
 * constructor finds each view by id under a root view, stores it in the activity, and sends clicks
 * from the three picker rows and two upload buttons to the activity's onClick through debounced
 * listeners. unbind nulls those fields, detaches every listener and rejects a second call.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetor.gad.jlrsapp.R;

public class EmployRegUploadFileActivity_ViewBinding implements Unbinder {
  private EmployRegUploadFileActivity target;

  private View llUploadFamilyView;
  private View llUploadIdcardPositiveView;
  private View llUploadIdcardNegativeView;
  private View btnUploadIdcardView;
  private View btnUploadFamilyView;

  public EmployRegUploadFileActivity_ViewBinding(EmployRegUploadFileActivity target) {
    // Defaults the search root to the window's decor view so ids anywhere in the activity layout
    // resolve.
    this(target, target.getWindow().getDecorView());
  }

  public EmployRegUploadFileActivity_ViewBinding(final EmployRegUploadFileActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the field name in its message if the id is absent or has
    // another type, so a layout mismatch fails at bind time.
    target.imgUploadIdcardPositive = Utils.findRequiredViewAsType(source, R.id.img_upload_idcard_positive, "field 'imgUploadIdcardPositive'", ImageView.class);
    target.imgUploadIdcardNegative = Utils.findRequiredViewAsType(source, R.id.img_upload_idcard_negative, "field 'imgUploadIdcardNegative'", ImageView.class);
    target.imgUploadFamily = Utils.findRequiredViewAsType(source, R.id.img_upload_family, "field 'imgUploadFamily'", ImageView.class);
    target.llShowFamily = Utils.findRequiredViewAsType(source, R.id.ll_show_family, "field 'llShowFamily'", LinearLayout.class);
    target.tvShowSuccess = Utils.findRequiredViewAsType(source, R.id.tv_show_success, "field 'tvShowSuccess'", TextView.class);
    target.tvUploadFamily = Utils.findRequiredViewAsType(source, R.id.tv_upload_family, "field 'tvUploadFamily'", TextView.class);
    // Views that carry only a click handler are kept in private fields so unbind can remove their
    // listeners.
    view = Utils.findRequiredView(source, R.id.ll_upload_family, "method 'onClick'");
    llUploadFamilyView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap on an upload action
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_upload_idcard_positive, "method 'onClick'");
    llUploadIdcardPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_upload_idcard_negative, "method 'onClick'");
    llUploadIdcardNegativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upload_idcard, "method 'onClick'");
    btnUploadIdcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upload_family, "method 'onClick'");
    btnUploadFamilyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EmployRegUploadFileActivity target = this.target;
    // A null target signals a second unbind, which throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUploadIdcardPositive = null;
    target.imgUploadIdcardNegative = null;
    target.imgUploadFamily = null;
    target.llShowFamily = null;
    target.tvShowSuccess = null;
    target.tvUploadFamily = null;

    // Detaching the listeners removes the views' references to the activity through these
    // callbacks.
    llUploadFamilyView.setOnClickListener(null);
    llUploadFamilyView = null;
    llUploadIdcardPositiveView.setOnClickListener(null);
    llUploadIdcardPositiveView = null;
    llUploadIdcardNegativeView.setOnClickListener(null);
    llUploadIdcardNegativeView = null;
    btnUploadIdcardView.setOnClickListener(null);
    btnUploadIdcardView = null;
    btnUploadFamilyView.setOnClickListener(null);
    btnUploadFamilyView = null;
  }
}
