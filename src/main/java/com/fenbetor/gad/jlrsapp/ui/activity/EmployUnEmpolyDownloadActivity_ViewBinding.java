package com.fenbetor.gad.jlrsapp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorleren.baseandroiddevlibrary.view.StateButton;
import com.fenbetor.gad.jlrsapp.R;

public class EmployUnEmpolyDownloadActivity_ViewBinding implements Unbinder {
  private EmployUnEmpolyDownloadActivity target;

  private View btnJsyzDownloadView;

  public EmployUnEmpolyDownloadActivity_ViewBinding(EmployUnEmpolyDownloadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EmployUnEmpolyDownloadActivity_ViewBinding(final EmployUnEmpolyDownloadActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_jsyz_download, "field 'btnJsyzDownload' and method 'onClick'");
    target.btnJsyzDownload = Utils.castView(view, R.id.btn_jsyz_download, "field 'btnJsyzDownload'", StateButton.class);
    btnJsyzDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EmployUnEmpolyDownloadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnJsyzDownload = null;

    btnJsyzDownloadView.setOnClickListener(null);
    btnJsyzDownloadView = null;
  }
}
