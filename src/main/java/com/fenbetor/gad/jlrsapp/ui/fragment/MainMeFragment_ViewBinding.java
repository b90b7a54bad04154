/*
 * Looks up the Me screen's views inside a given root view, stores them in the fragment's fields,
 * and sends every click from them to the fragment's single onClick method; unbind undoes all of
 * it. The constructor works in one pass over the views: it resolves each id, casts the view to the
 * declared widget type, keeps the raw View in a private field here and installs a debouncing
 * listener on it. unbind may run only once. It clears the fragment's fields first, then removes
 * each listener through the saved Views. A second call throws because target is already null.
 */
package com.fenbetor.gad.jlrsapp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetor.gad.jlrsapp.R;

/**
 * As a butterknife Unbinder this object offers one method, unbind, which releases everything the
 * constructor set up.
 */
public class MainMeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is also how a repeated unbind
   * is detected.
   */
  private MainMeFragment target;

  /**
   * Each View field below holds a clickable view only so unbind can later detach its listener; the
   * fragment's own typed fields are cleared separately.
   */
  private View ivLoginRegisterView;

  private View btnBindphoneView;

  private View btnChangePasswordView;

  private View btn12333View;

  private View btnMessageView;

  private View btnAboutView;

  private View btnExitView;

  private View btnBindcardView;

  private View btnCollectView;

  private View btnShareView;

  private View llPersonalCenterView;

  private View btnEvalView;

  private View btnECarView;


  private View btnLifeView;

  private View btnCardView;

  private View btnZhzxView;

  /**
   * Kept like the others, though the fragment gets no typed field for this view; only its click
   * listener is wired.
   */
  private View btnYszcView;

  /**
   * source is the root that is searched. findRequiredView throws IllegalStateException naming the
   * quoted field and method if an id is absent, and castView throws if the found view is not of
   * the requested class, so a layout change can make binding fail here.
   */
  public MainMeFragment_ViewBinding(final MainMeFragment target, View source) {
    this.target = target;

    // Reused for every clickable view; the anonymous listeners read only target and p0, so
    // reassigning view in later blocks does not change earlier listeners.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_login_register_me_fragment, "field 'ivLoginRegisterMeFragment' and method 'onClick'");
    target.ivLoginRegisterMeFragment = Utils.castView(view, R.id.iv_login_register_me_fragment, "field 'ivLoginRegisterMeFragment'", ImageView.class);
    ivLoginRegisterView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // released, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same target.onClick with the clicked view, so the
        // fragment must tell the buttons apart from p0, for example by its id.
        target.onClick(p0);
      }
    });
    // These two text views are found and cast in one step; they take no listener and so need no
    // View field here.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMyInfo = Utils.findRequiredViewAsType(source, R.id.tv_login_and_reg, "field 'tvMyInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_bindphone_me_fragment, "field 'btnBindphoneMeFragment' and method 'onClick'");
    target.btnBindphoneMeFragment = Utils.castView(view, R.id.btn_bindphone_me_fragment, "field 'btnBindphoneMeFragment'", LinearLayout.class);
    btnBindphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_password_me_fragment, "field 'btnChangePasswordMeFragment' and method 'onClick'");
    target.btnChangePasswordMeFragment = Utils.castView(view, R.id.btn_change_password_me_fragment, "field 'btnChangePasswordMeFragment'", LinearLayout.class);
    btnChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_12333_me_fragment, "field 'btn12333MeFragment' and method 'onClick'");
    target.btn12333MeFragment = Utils.castView(view, R.id.btn_12333_me_fragment, "field 'btn12333MeFragment'", LinearLayout.class);
    btn12333View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_message_me_fragment, "field 'btnMessageMeFragment' and method 'onClick'");
    target.btnMessageMeFragment = Utils.castView(view, R.id.btn_message_me_fragment, "field 'btnMessageMeFragment'", LinearLayout.class);
    btnMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_about_me_fragment, "field 'btnAboutMeFragment' and method 'onClick'");
    target.btnAboutMeFragment = Utils.castView(view, R.id.btn_about_me_fragment, "field 'btnAboutMeFragment'", LinearLayout.class);
    btnAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit_me_fragment, "field 'btnExitMeFragment' and method 'onClick'");
    target.btnExitMeFragment = Utils.castView(view, R.id.btn_exit_me_fragment, "field 'btnExitMeFragment'", LinearLayout.class);
    btnExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bindcard_me_fragment, "field 'btnBindcardMeFragment' and method 'onClick'");
    target.btnBindcardMeFragment = Utils.castView(view, R.id.btn_bindcard_me_fragment, "field 'btnBindcardMeFragment'", LinearLayout.class);
    btnBindcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_collect_me_fragment, "field 'btnCollectMeFragment' and method 'onClick'");
    target.btnCollectMeFragment = Utils.castView(view, R.id.btn_collect_me_fragment, "field 'btnCollectMeFragment'", LinearLayout.class);
    btnCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_me_fragment, "field 'btnShareMeFragment' and method 'onClick'");
    target.btnShareMeFragment = Utils.castView(view, R.id.btn_share_me_fragment, "field 'btnShareMeFragment'", LinearLayout.class);
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_center_me_fragment, "field 'llPersonalCenterMeFragment' and method 'onClick'");
    target.llPersonalCenterMeFragment = Utils.castView(view, R.id.ll_personal_center_me_fragment, "field 'llPersonalCenterMeFragment'", LinearLayout.class);
    llPersonalCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_eval_me_fragment, "field 'btn_eval_me_fragment' and method 'onClick'");
    target.btn_eval_me_fragment = Utils.castView(view, R.id.btn_eval_me_fragment, "field 'btn_eval_me_fragment'", LinearLayout.class);
    btnEvalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // The quoted string only labels the error if lookup or cast fails; it has no effect on which
    // view is found.
    view = Utils.findRequiredView(source, R.id.btn_eCar, "field 'mBtnECar' and method 'onClick'");
    target.mBtnECar = Utils.castView(view, R.id.btn_eCar, "field 'mBtnECar'", LinearLayout.class);
    btnECarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.btn_life, "field 'btn_life' and method 'onClick'");
    target.btn_life = Utils.castView(view, R.id.btn_life, "field 'btn_life'", LinearLayout.class);
    btnLifeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.btn_card_me_fragment, "field 'btn_card_me_fragment' and method 'onClick'");
    target.btn_card_me_fragment = Utils.castView(view, R.id.btn_card_me_fragment, "field 'btn_card_me_fragment'", LinearLayout.class);
    btnCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.btn_zhzx_fragment, "field 'btn_zhzx_fragment' and method 'onClick'");
    target.btn_zhzx_fragment = Utils.castView(view, R.id.btn_zhzx_fragment, "field 'btn_zhzx_fragment'", LinearLayout.class);
    btnZhzxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // Looked up without a cast, and its description names only the method, because the fragment
    // receives no reference to this view.
    view = Utils.findRequiredView(source, R.id.btn_yszc_fragment, "method 'onClick'");
    btnYszcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

  }

  @Override
  public void unbind() {
    // Read into a local before the field is nulled, so the rest of unbind can still reach the
    // fragment.
    MainMeFragment target = this.target;
    // Rejects a second unbind, since the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references so it no longer holds these views after its layout is
    // released.
    target.ivLoginRegisterMeFragment = null;
    target.tvName = null;
    target.tvMyInfo = null;
    target.btnBindphoneMeFragment = null;
    target.btnChangePasswordMeFragment = null;
    target.btn12333MeFragment = null;
    target.btnMessageMeFragment = null;
    target.btnAboutMeFragment = null;
    target.btnExitMeFragment = null;
    target.btnBindcardMeFragment = null;
    target.btnCollectMeFragment = null;
    target.btnShareMeFragment = null;
    target.llPersonalCenterMeFragment = null;

    target.btn_eval_me_fragment = null;


    target.mBtnECar = null;

    target.btn_life = null;

    target.btn_card_me_fragment = null;

    target.btn_zhzx_fragment = null;

    // Listeners are removed through the Views saved here because the fragment fields were just
    // nulled, and one clickable view never had a fragment field; each listener holds the fragment,
    // so detaching it cuts that link.
    ivLoginRegisterView.setOnClickListener(null);
    ivLoginRegisterView = null;
    btnBindphoneView.setOnClickListener(null);
    btnBindphoneView = null;
    btnChangePasswordView.setOnClickListener(null);
    btnChangePasswordView = null;
    btn12333View.setOnClickListener(null);
    btn12333View = null;
    btnMessageView.setOnClickListener(null);
    btnMessageView = null;
    btnAboutView.setOnClickListener(null);
    btnAboutView = null;
    btnExitView.setOnClickListener(null);
    btnExitView = null;
    btnBindcardView.setOnClickListener(null);
    btnBindcardView = null;
    btnCollectView.setOnClickListener(null);
    btnCollectView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    llPersonalCenterView.setOnClickListener(null);
    llPersonalCenterView = null;
    btnEvalView.setOnClickListener(null);
    btnEvalView = null;

    btnECarView.setOnClickListener(null);
    btnECarView = null;

    btnLifeView.setOnClickListener(null);
    btnLifeView = null;

    btnCardView.setOnClickListener(null);
    btnCardView = null;

    btnZhzxView.setOnClickListener(null);
    btnZhzxView = null;

    // This one can only be reached through the saved View, since it was bound without a fragment
    // field.
    btnYszcView.setOnClickListener(null);
    btnYszcView = null;

  }
}
