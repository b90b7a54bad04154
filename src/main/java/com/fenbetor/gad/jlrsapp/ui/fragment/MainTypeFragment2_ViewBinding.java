/*
 * Binds the views of a MainTypeFragment2 layout to the fragment's fields and wires one button to
 * its onClick method, then undoes both when unbind is called. The constructor looks up each view
 * by id in the source view. Butterknife's required lookups throw if an id is missing or the view
 * has the wrong type, so a layout change fails at bind time rather than later. unbind clears the
 * same fields and detaches the click listener, and may run only once per binding.
 */
package com.fenbetor.gad.jlrsapp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorleren.baseandroiddevlibrary.view.ClearEditText;
import com.fenbetor.gad.jlrsapp.R;

import org.angmarch.views.NiceSpinner;

public class MainTypeFragment2_ViewBinding implements Unbinder {
  private MainTypeFragment2 target;

  /**
   * Kept so that unbind can detach the click listener that the constructor attached.
   */
  private View view7f0900f6;

  public MainTypeFragment2_ViewBinding(final MainTypeFragment2 target, View source) {
    this.target = target;

    target.spinnerTypeOne = Utils.findRequiredViewAsType(source, R.id.spinner_type_one, "field 'spinnerTypeOne'", NiceSpinner.class);
    target.spinnerTypeTwo = Utils.findRequiredViewAsType(source, R.id.spinner_type_two, "field 'spinnerTypeTwo'", NiceSpinner.class);
    target.recyclerviewType = Utils.findRequiredViewAsType(source, R.id.recyclerview_type, "field 'recyclerviewType'", RecyclerView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_type_search, "field 'etSearch'", ClearEditText.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_sort_edit, "field 'tvEdit'", TextView.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_sort_edit, "field 'llEdit'", LinearLayout.class);
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
    target.ivNodata = Utils.findRequiredViewAsType(source, R.id.iv_sort_nodata, "field 'ivNodata'", ImageView.class);
    view7f0900f6 = Utils.findRequiredView(source, R.id.btn_type_search1, "method 'onClick'");
    // DebouncingOnClickListener suppresses taps that arrive in quick succession, so one fast
    // double tap does not run onClick twice.
    view7f0900f6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MainTypeFragment2 target = this.target;
    // target doubles as the "still bound" flag, so a second unbind fails here instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerTypeOne = null;
    target.spinnerTypeTwo = null;
    target.recyclerviewType = null;
    target.llSearch = null;
    target.etSearch = null;
    target.tvEdit = null;
    target.llEdit = null;
    target.imgSearch = null;
    target.ivNodata = null;

    // Clearing the listener drops the anonymous class's reference to the fragment, so the button
    // no longer holds it.
    view7f0900f6.setOnClickListener(null);
    view7f0900f6 = null;
  }
}
