/*
 * Connects views of the EmployRegGtjyActivity layout to that activity's fields and sends clicks on
 * two buttons and thirteen row layouts to the activity's single onClick. The constructor looks up
 * each id under a root view, casts it and stores it into a target field. Views that need a
 * listener are also kept in private fields here so that unbind can detach them later. Every
 * listener is a ButterKnife DebouncingOnClickListener, which drops a click that comes right after
 * an accepted one. unbind reverses all of this and may run only once.
 */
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

public class EmployRegGtjyActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields get filled. unbind sets it to null, and a null value is how
   * a repeated unbind is detected.
   */
  private EmployRegGtjyActivity target;

  /**
   * These views are held only so that unbind can remove their click listeners. The two buttons are
   * also stored on the target, but the row layouts are referenced only here.
   */
  private View btnJydjGtjyTjView;
  private View btnJydjFileSubmitView;
  private View llJydwjjlxJydjView;
  private View llSflwpqdwjyJydjView;
  private View llSfyqdldhtJydjView;
  private View llJyrqJydjView;
  private View llYyzzksrqJydjView;
  private View llYyzzjsrqJydjView;
  private View llHtqxlxJydjView;
  private View llSyqxJydjView;
  private View llSyqsrqJydjView;
  private View llSyjsrqJydjView;
  private View llHtqxksrqJydjView;
  private View llHtqxjsrqJydjView;
  private View llJydwJydjView;

  /**
   * The search root is the window's decor view, so the activity's content view must already be set
   * or the required lookups throw.
   */
  public EmployRegGtjyActivity_ViewBinding(EmployRegGtjyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each id is looked up under source. A missing id or a wrong view type makes Utils throw with
   * the quoted field description, so the layout and the target's fields must stay in step.
   */
  public EmployRegGtjyActivity_ViewBinding(final EmployRegGtjyActivity target, View source) {
    this.target = target;

    // Views that only show or hold data are cast and assigned directly and get no listener.
    target.tvJydwJydj = Utils.findRequiredViewAsType(source, R.id.tv_jydw_jydj, "field 'tvJydwJydj'", TextView.class);
    target.etLwpqdwJydj = Utils.findRequiredViewAsType(source, R.id.et_lwpqdw_jydj, "field 'etLwpqdwJydj'", ClearEditText.class);
    target.tvJydwjjlxJydj = Utils.findRequiredViewAsType(source, R.id.tv_jydwjjlx_jydj, "field 'tvJydwjjlxJydj'", TextView.class);
    target.tvSflwpqdwjyJydj = Utils.findRequiredViewAsType(source, R.id.tv_sflwpqdwjy_jydj, "field 'tvSflwpqdwjyJydj'", TextView.class);
    target.tvSfyqdldhtJydj = Utils.findRequiredViewAsType(source, R.id.tv_sfyqdldht_jydj, "field 'tvSfyqdldhtJydj'", TextView.class);
    target.tvJyrqJydj = Utils.findRequiredViewAsType(source, R.id.tv_jyrq_jydj, "field 'tvJyrqJydj'", TextView.class);
    target.tvJydjsjJydj = Utils.findRequiredViewAsType(source, R.id.tv_jydjsj_jydj, "field 'tvJydjsjJydj'", TextView.class);
    target.tvYyzzksrqJydj = Utils.findRequiredViewAsType(source, R.id.tv_yyzzksrq_jydj, "field 'tvYyzzksrqJydj'", TextView.class);
    target.tvYyzzjsrqJydj = Utils.findRequiredViewAsType(source, R.id.tv_yyzzjsrq_jydj, "field 'tvYyzzjsrqJydj'", TextView.class);
    // The description names both the field and onClick, so an error points to either use. The view
    // is found once, cast into the target field, kept here for unbind and given a listener.
    View view = Utils.findRequiredView(source, R.id.btn_jydj_gtjy_tj, "field 'btnJydjGtjyTj' and method 'onClick'");
    target.btnJydjGtjyTj = Utils.castView(view, R.id.btn_jydj_gtjy_tj, "field 'btnJydjGtjyTj'", StateButton.class);
    btnJydjGtjyTjView = view;
    // Every listener forwards to the same target.onClick, which has to tell the sources apart by
    // the clicked view it receives.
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
    // More data-only views are bound between the listener setups. Lookups run in order, so the
    // first missing id stops binding and the fields after it stay unset.
    target.llShowLwpqdw = Utils.findRequiredViewAsType(source, R.id.ll_show_lwpqdw, "field 'llShowLwpqdw'", LinearLayout.class);
    target.llShowLdht = Utils.findRequiredViewAsType(source, R.id.ll_show_ldht, "field 'llShowLdht'", LinearLayout.class);
    target.tvHtqxlxJydj = Utils.findRequiredViewAsType(source, R.id.tv_htqxlx_jydj, "field 'tvHtqxlxJydj'", TextView.class);
    target.tvSyqxJydj = Utils.findRequiredViewAsType(source, R.id.tv_syqx_jydj, "field 'tvSyqxJydj'", TextView.class);
    target.tvSyqsrqJydj = Utils.findRequiredViewAsType(source, R.id.tv_syqsrq_jydj, "field 'tvSyqsrqJydj'", TextView.class);
    target.tvSyjsrqJydj = Utils.findRequiredViewAsType(source, R.id.tv_syjsrq_jydj, "field 'tvSyjsrqJydj'", TextView.class);
    target.etHtqxJydj = Utils.findRequiredViewAsType(source, R.id.et_htqx_jydj, "field 'etHtqxJydj'", ClearEditText.class);
    target.tvHtqxksrqJydj = Utils.findRequiredViewAsType(source, R.id.tv_htqxksrq_jydj, "field 'tvHtqxksrqJydj'", TextView.class);
    target.tvHtqxjsrqJydj = Utils.findRequiredViewAsType(source, R.id.tv_htqxjsrq_jydj, "field 'tvHtqxjsrqJydj'", TextView.class);
    // tvUploadSuccess is the last target field the constructor assigns. unbind nulls the same
    // twenty-one fields.
    target.tvUploadSuccess = Utils.findRequiredViewAsType(source, R.id.tv_upload_success, "field 'tvUploadSuccess'", TextView.class);
    // From here on, the row layouts set no target field. They are found only to attach the shared
    // onClick, and this binder's field is their only reference for unbind.
    view = Utils.findRequiredView(source, R.id.ll_jydwjjlx_jydj, "method 'onClick'");
    llJydwjjlxJydjView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_sfyqdldht_jydj, "method 'onClick'");
    llSfyqdldhtJydjView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_yyzzksrq_jydj, "method 'onClick'");
    llYyzzksrqJydjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yyzzjsrq_jydj, "method 'onClick'");
    llYyzzjsrqJydjView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_syjsrq_jydj, "method 'onClick'");
    llSyjsrqJydjView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_htqxjsrq_jydj, "method 'onClick'");
    llHtqxjsrqJydjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The thirteenth row gets the same debounced forwarding as the others. Its saved reference is
    // the last one unbind detaches.
    view = Utils.findRequiredView(source, R.id.ll_jydw_jydj, "method 'onClick'");
    llJydwJydjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Undoes the constructor in two passes. First it nulls every target field the constructor set,
   * then it clears each saved view's listener and drops the reference, so neither this binder nor
   * the listeners keep the activity's views or the activity reachable.
   */
  @Override
  public void unbind() {
    EmployRegGtjyActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other step, so if a later step fails, a retry still reports the
    // bindings as already cleared instead of running again.
    this.target = null;

    // These nulls drop the activity's references to the views, so code that runs after unbind sees
    // null instead of a detached view.
    target.tvJydwJydj = null;
    target.etLwpqdwJydj = null;
    target.tvJydwjjlxJydj = null;
    target.tvSflwpqdwjyJydj = null;
    target.tvSfyqdldhtJydj = null;
    target.tvJyrqJydj = null;
    target.tvJydjsjJydj = null;
    target.tvYyzzksrqJydj = null;
    target.tvYyzzjsrqJydj = null;
    target.btnJydjGtjyTj = null;
    target.btnJydjFileSubmit = null;
    target.llShowLwpqdw = null;
    target.llShowLdht = null;
    target.tvHtqxlxJydj = null;
    target.tvSyqxJydj = null;
    target.tvSyqsrqJydj = null;
    target.tvSyjsrqJydj = null;
    target.etHtqxJydj = null;
    target.tvHtqxksrqJydj = null;
    target.tvHtqxjsrqJydj = null;
    target.tvUploadSuccess = null;

    // Removing the listener drops the anonymous class, which captured the final target. Without
    // this, the view would keep the activity reachable even after the field below is nulled.
    btnJydjGtjyTjView.setOnClickListener(null);
    btnJydjGtjyTjView = null;
    btnJydjFileSubmitView.setOnClickListener(null);
    btnJydjFileSubmitView = null;
    llJydwjjlxJydjView.setOnClickListener(null);
    llJydwjjlxJydjView = null;
    llSflwpqdwjyJydjView.setOnClickListener(null);
    llSflwpqdwjyJydjView = null;
    llSfyqdldhtJydjView.setOnClickListener(null);
    llSfyqdldhtJydjView = null;
    llJyrqJydjView.setOnClickListener(null);
    llJyrqJydjView = null;
    llYyzzksrqJydjView.setOnClickListener(null);
    llYyzzksrqJydjView = null;
    llYyzzjsrqJydjView.setOnClickListener(null);
    llYyzzjsrqJydjView = null;
    llHtqxlxJydjView.setOnClickListener(null);
    llHtqxlxJydjView = null;
    llSyqxJydjView.setOnClickListener(null);
    llSyqxJydjView = null;
    llSyqsrqJydjView.setOnClickListener(null);
    llSyqsrqJydjView = null;
    llSyjsrqJydjView.setOnClickListener(null);
    llSyjsrqJydjView = null;
    llHtqxksrqJydjView.setOnClickListener(null);
    llHtqxksrqJydjView = null;
    llHtqxjsrqJydjView.setOnClickListener(null);
    llHtqxjsrqJydjView = null;
    // This pair ends the list. Every setOnClickListener call in the constructor needs a matching
    // pair here, or that view keeps its listener after unbind.
    llJydwJydjView.setOnClickListener(null);
    llJydwJydjView = null;
  }
}
