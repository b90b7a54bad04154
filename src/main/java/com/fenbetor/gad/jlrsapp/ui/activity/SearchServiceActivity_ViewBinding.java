/*
 * Binds three view fields of SearchServiceActivity and the search button's click to onClick, and
 * clears them again on unbind.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorleren.baseandroiddevlibrary.view.ClearEditText;
import com.fenbetor.gad.jlrsapp.R;

public class SearchServiceActivity_ViewBinding implements Unbinder {
  private SearchServiceActivity target;

  private View view7f0900f4;

  public SearchServiceActivity_ViewBinding(SearchServiceActivity target) {
    // With no root given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SearchServiceActivity_ViewBinding(final SearchServiceActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_service, "field 'recyclerView'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_to_search, "field 'etSearch'", ClearEditText.class);
    target.ivNodata = Utils.findRequiredViewAsType(source, R.id.iv_search_nodata, "field 'ivNodata'", ImageView.class);
    // The button is kept in a field so that unbind can remove its listener;
    // DebouncingOnClickListener drops repeated taps that arrive before the first one is handled.
    view7f0900f4 = Utils.findRequiredView(source, R.id.btn_to_search, "method 'onClick'");
    view7f0900f4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchServiceActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.etSearch = null;
    target.ivNodata = null;

    view7f0900f4.setOnClickListener(null);
    view7f0900f4 = null;
  }
}
