/*
 * Connects each @BindView field of MyHandleActivity to its view by id and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view.
 * findRequiredViewAsType fails when a view is missing or of another type, with the field
 * description in its message.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorleren.baseandroiddevlibrary.view.ClearEditText;
import com.fenbetor.gad.jlrsapp.R;

import org.angmarch.views.NiceSpinner;

public class MyHandleActivity_ViewBinding implements Unbinder {
  private MyHandleActivity target;

  public MyHandleActivity_ViewBinding(MyHandleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyHandleActivity_ViewBinding(MyHandleActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_handle, "field 'recyclerView'", RecyclerView.class);
    target.spinnerTypeOne = Utils.findRequiredViewAsType(source, R.id.spinner_type_one, "field 'spinnerTypeOne'", NiceSpinner.class);
    target.spinnerTypeTwo = Utils.findRequiredViewAsType(source, R.id.spinner_type_two, "field 'spinnerTypeTwo'", NiceSpinner.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_type_search, "field 'etSearch'", ClearEditText.class);
    target.ivNodataHandle = Utils.findRequiredViewAsType(source, R.id.iv_nodata_handle, "field 'ivNodataHandle'", ImageView.class);
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyHandleActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.spinnerTypeOne = null;
    target.spinnerTypeTwo = null;
    target.etSearch = null;
    target.ivNodataHandle = null;
    target.imgSearch = null;
  }
}
