package com.fenbetor.gad.jlrsapp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorleren.baseandroiddevlibrary.view.ClearEditText;
import com.fenbetor.gad.jlrsapp.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class EmployRegChooseAddressActivity_ViewBinding implements Unbinder {
  private EmployRegChooseAddressActivity target;

  private View tvSearchView;
  private View gotopView;

  public EmployRegChooseAddressActivity_ViewBinding(EmployRegChooseAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EmployRegChooseAddressActivity_ViewBinding(final EmployRegChooseAddressActivity target, View source) {
    this.target = target;

    View view;
    target.etJyAddress = Utils.findRequiredViewAsType(source, R.id.et_jy_address, "field 'etJyAddress'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.gotop, "field 'gotop' and method 'goTop'");
    target.gotop = Utils.castView(view, R.id.gotop, "field 'gotop'", RelativeLayout.class);
    gotopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTop(p0);
      }
    });
    target.llTitleJyAddress = Utils.findRequiredViewAsType(source, R.id.ll_title_jy_address, "field 'llTitleJyAddress'", LinearLayout.class);
    target.ivJyAddressNodata = Utils.findRequiredViewAsType(source, R.id.iv_jy_address_nodata, "field 'ivJyAddressNodata'", ImageView.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView_jy_address_choose, "field 'xRecyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'search'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EmployRegChooseAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etJyAddress = null;
    target.gotop = null;
    target.llTitleJyAddress = null;
    target.ivJyAddressNodata = null;
    target.xRecyclerView = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    gotopView.setOnClickListener(null);
    gotopView = null;
  }
}
