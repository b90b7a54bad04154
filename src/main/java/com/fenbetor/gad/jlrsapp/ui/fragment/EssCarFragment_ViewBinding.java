/*
 * Wires EssCarFragment's annotated fields to views in the inflated layout and attaches its button
 * handler, then detaches them on unbind. The constructor looks up each id in source and assigns
 * the result to the fragment. unbind clears those fields and the listener and forgets the target,
 * so it may run only once per binding.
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

public class EssCarFragment_ViewBinding implements Unbinder {
  private EssCarFragment target;

  private View btnTypeSearch1View;

  public EssCarFragment_ViewBinding(final EssCarFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent from the layout or the view is not of the
    // given class, naming the field in the message.
    target.spinnerTypeOne = Utils.findRequiredViewAsType(source, R.id.spinner_type_one, "field 'spinnerTypeOne'", NiceSpinner.class);
    target.spinnerTypeTwo = Utils.findRequiredViewAsType(source, R.id.spinner_type_two, "field 'spinnerTypeTwo'", NiceSpinner.class);
    target.recyclerviewType = Utils.findRequiredViewAsType(source, R.id.recyclerview_type, "field 'recyclerviewType'", RecyclerView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_type_search, "field 'etSearch'", ClearEditText.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_sort_edit, "field 'tvEdit'", TextView.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_sort_edit, "field 'llEdit'", LinearLayout.class);
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
    target.ivNodata = Utils.findRequiredViewAsType(source, R.id.iv_sort_nodata, "field 'ivNodata'", ImageView.class);
    target.mLlTitleSelect = Utils.findRequiredViewAsType(source, R.id.ll_title_select, "field 'mLlTitleSelect'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_type_search1, "method 'onClick'");
    btnTypeSearch1View = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after the previous one, so rapid
    // taps call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    EssCarFragment target = this.target;
    // A null target means unbind already ran; calling again throws instead of clearing twice.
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
    target.mLlTitleSelect = null;

    // Removing the listener drops the button's reference back to the fragment.
    btnTypeSearch1View.setOnClickListener(null);
    btnTypeSearch1View = null;
  }
}
