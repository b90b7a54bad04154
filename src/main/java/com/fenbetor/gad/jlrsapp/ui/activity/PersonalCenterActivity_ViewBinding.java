/*
 * Connects PersonalCenterActivity's annotated fields and click handler to the views under a root
 * view. The constructor looks up six TextViews by id and five clickable rows. Each row gets a
 * DebouncingOnClickListener that forwards to target.onClick, and the row is kept in a field.
 * unbind clears the activity's view fields, removes the listeners and drops the target, so a
 * second unbind call throws.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetor.gad.jlrsapp.R;

public class PersonalCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a repeated unbind be detected.
   */
  private PersonalCenterActivity target;

  /**
   * Holds a clickable row so unbind can remove its listener later.
   */
  private View view2131297035;

  private View view2131297034;

  private View view2131297037;

  private View view2131296982;

  private View view2131297036;

  public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set as content
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is absent from the layout or the view is not a TextView. The
    // quoted text names the field in that failure message.
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
    target.tvPersonPhone = Utils.findRequiredViewAsType(source, R.id.tv_person_phone, "field 'tvPersonPhone'", TextView.class);
    target.tvPersonIdcard = Utils.findRequiredViewAsType(source, R.id.tv_person_idcard, "field 'tvPersonIdcard'", TextView.class);
    target.tvPersonRealname = Utils.findRequiredViewAsType(source, R.id.tv_person_realname, "field 'tvPersonRealname'", TextView.class);
    target.tvPersonRealman = Utils.findRequiredViewAsType(source, R.id.tv_person_realman, "field 'tvPersonRealman'", TextView.class);
    target.tvAuthLevel = Utils.findRequiredViewAsType(source, R.id.tv_auth_level, "field 'tvAuthLevel'", TextView.class);
    // The debouncing listener suppresses repeated taps in quick succession, so a double tap does
    // not start two activities.
    view = Utils.findRequiredView(source, R.id.ll_person_change_pwd, "method 'onClick'");
    view2131297035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five rows route into the same onClick, which switches on the view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_person_change_phone, "method 'onClick'");
    view2131297034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_person_realname, "method 'onClick'");
    view2131297037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_user_info, "method 'onClick'");
    view2131296982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_person_realman, "method 'onClick'");
    view2131297036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalCenterActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPersonName = null;
    target.tvPersonPhone = null;
    target.tvPersonIdcard = null;
    target.tvPersonRealname = null;
    target.tvPersonRealman = null;
    target.tvAuthLevel = null;

    // Removing the listeners stops these views from holding references back to the activity
    // through target.
    view2131297035.setOnClickListener(null);
    view2131297035 = null;
    view2131297034.setOnClickListener(null);
    view2131297034 = null;
    view2131297037.setOnClickListener(null);
    view2131297037 = null;
    view2131296982.setOnClickListener(null);
    view2131296982 = null;
    view2131297036.setOnClickListener(null);
    view2131297036 = null;
  }
}
