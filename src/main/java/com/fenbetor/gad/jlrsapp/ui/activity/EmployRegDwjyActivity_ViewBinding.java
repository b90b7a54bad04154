package com.fenbetor.gad.jlrsapp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorleren.baseandroiddevlibrary.view.ClearEditText;
import com.dorleren.baseandroiddevlibrary.view.StateButton;
import com.fenbetor.gad.jlrsapp.R;

public class EmployRegDwjyActivity_ViewBinding implements Unbinder {
  private EmployRegDwjyActivity target;

  private View btnJydjDwjyTjView;
  private View llJydwjjlxJydjView;
  private View llSfyqdldhtJydjView;
  private View llSyjsrqJydjView;
  private View llJydwJydjView;
  private View llJyrqJydjView;
  private View llHtqxlxJydjView;
  private View llHtqxjsrqJydjView;
  private View llSyqxJydjView;
  private View llSyqsrqJydjView;
  private View llSflwpqdwjyJydjView;
  private View llHtqxksrqJydjView;
  private View btnJydjFileSubmitView;

  public EmployRegDwjyActivity_ViewBinding(EmployRegDwjyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EmployRegDwjyActivity_ViewBinding(final EmployRegDwjyActivity target, View source) {
    this.target = target;

    View view;
    target.tvJydwJydj = Utils.findRequiredViewAsType(source, R.id.tv_jydw_jydj, "field 'tvJydwJydj'", TextView.class);
    target.tvJydjsjJydj = Utils.findRequiredViewAsType(source, R.id.tv_jydjsj_jydj, "field 'tvJydjsjJydj'", TextView.class);
    target.tvJydwjjlxJydj = Utils.findRequiredViewAsType(source, R.id.tv_jydwjjlx_jydj, "field 'tvJydwjjlxJydj'", TextView.class);
    target.tvJyrqJydj = Utils.findRequiredViewAsType(source, R.id.tv_jyrq_jydj, "field 'tvJyrqJydj'", TextView.class);
    target.tvSflwpqdwjyJydj = Utils.findRequiredViewAsType(source, R.id.tv_sflwpqdwjy_jydj, "field 'tvSflwpqdwjyJydj'", TextView.class);
    target.llShowLwpqdw = Utils.findRequiredViewAsType(source, R.id.ll_show_lwpqdw, "field 'llShowLwpqdw'", LinearLayout.class);
    target.etLwpqdwJydj = Utils.findRequiredViewAsType(source, R.id.et_lwpqdw_jydj, "field 'etLwpqdwJydj'", ClearEditText.class);
    target.tvSfyqdldhtJydj = Utils.findRequiredViewAsType(source, R.id.tv_sfyqdldht_jydj, "field 'tvSfyqdldhtJydj'", TextView.class);
    target.llShowLdht = Utils.findRequiredViewAsType(source, R.id.ll_show_ldht, "field 'llShowLdht'", LinearLayout.class);
    target.tvSyqsrqJydj = Utils.findRequiredViewAsType(source, R.id.tv_syqsrq_jydj, "field 'tvSyqsrqJydj'", TextView.class);
    target.tvSyjsrqJydj = Utils.findRequiredViewAsType(source, R.id.tv_syjsrq_jydj, "field 'tvSyjsrqJydj'", TextView.class);
    target.tvSyqxJydj = Utils.findRequiredViewAsType(source, R.id.tv_syqx_jydj, "field 'tvSyqxJydj'", TextView.class);
    target.tvHtqxlxJydj = Utils.findRequiredViewAsType(source, R.id.tv_htqxlx_jydj, "field 'tvHtqxlxJydj'", TextView.class);
    target.etHtqxJydj = Utils.findRequiredViewAsType(source, R.id.et_htqx_jydj, "field 'etHtqxJydj'", ClearEditText.class);
    target.tvHtqxksrqJydj = Utils.findRequiredViewAsType(source, R.id.tv_htqxksrq_jydj, "field 'tvHtqxksrqJydj'", TextView.class);
    target.tvHtqxjsrqJydj = Utils.findRequiredViewAsType(source, R.id.tv_htqxjsrq_jydj, "field 'tvHtqxjsrqJydj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_jydj_dwjy_tj, "field 'btnJydjDwjyTj' and method 'onClick'");
    target.btnJydjDwjyTj = Utils.castView(view, R.id.btn_jydj_dwjy_tj, "field 'btnJydjDwjyTj'", StateButton.class);
    btnJydjDwjyTjView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_jydwjjlx_jydj, "method 'onClick'");
    llJydwjjlxJydjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sfyqdldht_jydj, "method 'onClick'");
    llSfyqdldhtJydjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_syjsrq_jydj, "method 'onClick'");
    llSyjsrqJydjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jydw_jydj, "method 'onClick'");
    llJydwJydjView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_htqxlx_jydj, "method 'onClick'");
    llHtqxlxJydjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_htqxjsrq_jydj, "method 'onClick'");
    llHtqxjsrqJydjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_syqx_jydj, "method 'onClick'");
    llSyqxJydjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_syqsrq_jydj, "method 'onClick'");
    llSyqsrqJydjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sflwpqdwjy_jydj, "method 'onClick'");
    llSflwpqdwjyJydjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_htqxksrq_jydj, "method 'onClick'");
    llHtqxksrqJydjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EmployRegDwjyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJydwJydj = null;
    target.tvJydjsjJydj = null;
    target.tvJydwjjlxJydj = null;
    target.tvJyrqJydj = null;
    target.tvSflwpqdwjyJydj = null;
    target.llShowLwpqdw = null;
    target.etLwpqdwJydj = null;
    target.tvSfyqdldhtJydj = null;
    target.llShowLdht = null;
    target.tvSyqsrqJydj = null;
    target.tvSyjsrqJydj = null;
    target.tvSyqxJydj = null;
    target.tvHtqxlxJydj = null;
    target.etHtqxJydj = null;
    target.tvHtqxksrqJydj = null;
    target.tvHtqxjsrqJydj = null;
    target.btnJydjDwjyTj = null;
    target.btnJydjFileSubmit = null;
    target.tvUploadSuccess = null;

    btnJydjDwjyTjView.setOnClickListener(null);
    btnJydjDwjyTjView = null;
    llJydwjjlxJydjView.setOnClickListener(null);
    llJydwjjlxJydjView = null;
    llSfyqdldhtJydjView.setOnClickListener(null);
    llSfyqdldhtJydjView = null;
    llSyjsrqJydjView.setOnClickListener(null);
    llSyjsrqJydjView = null;
    llJydwJydjView.setOnClickListener(null);
    llJydwJydjView = null;
    llJyrqJydjView.setOnClickListener(null);
    llJyrqJydjView = null;
    llHtqxlxJydjView.setOnClickListener(null);
    llHtqxlxJydjView = null;
    llHtqxjsrqJydjView.setOnClickListener(null);
    llHtqxjsrqJydjView = null;
    llSyqxJydjView.setOnClickListener(null);
    llSyqxJydjView = null;
    llSyqsrqJydjView.setOnClickListener(null);
    llSyqsrqJydjView = null;
    llSflwpqdwjyJydjView.setOnClickListener(null);
    llSflwpqdwjyJydjView = null;
    llHtqxksrqJydjView.setOnClickListener(null);
    llHtqxksrqJydjView = null;
    btnJydjFileSubmitView.setOnClickListener(null);
    btnJydjFileSubmitView = null;
  }
}
