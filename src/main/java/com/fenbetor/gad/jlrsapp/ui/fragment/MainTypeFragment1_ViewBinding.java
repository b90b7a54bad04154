package com.fenbetor.gad.jlrsapp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorleren.baseandroiddevlibrary.view.ClearEditText;
import com.fenbetor.gad.jlrsapp.R;

import org.angmarch.views.NiceSpinner;

public class MainTypeFragment1_ViewBinding implements Unbinder {
  private MainTypeFragment1 target;

  private View viewIcSearch;

  public MainTypeFragment1_ViewBinding(final MainTypeFragment1 target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_type_search, "field 'etSearch'", ClearEditText.class);
    target.spinnerTypeOne = Utils.findRequiredViewAsType(source, R.id.spinner_type_one, "field 'spinnerTypeOne'", NiceSpinner.class);
    target.spinnerTypeTwo = Utils.findRequiredViewAsType(source, R.id.spinner_type_two, "field 'spinnerTypeTwo'", NiceSpinner.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.recyclerviewType = Utils.findRequiredViewAsType(source, R.id.recyclerview_type, "field 'recyclerviewType'", RecyclerView.class);
    viewIcSearch = Utils.findRequiredView(source, R.id.ic_search, "method 'onClick'");
    viewIcSearch.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MainTypeFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.spinnerTypeOne = null;
    target.spinnerTypeTwo = null;
    target.llSearch = null;
    target.recyclerviewType = null;

    viewIcSearch.setOnClickListener(null);
    viewIcSearch = null;
  }
}
