/*
 * Binds the form views of ZyjnjdKsBmActivity to its fields and routes their clicks to its
 * handlers, using ButterKnife's Unbinder contract. The constructor looks up each required view by
 * resource id in a source view, stores it in the matching target field, and attaches debouncing
 * click listeners. Twenty-two clickable views forward to the single target.onClick method, and the
 * submit button forwards to target.submitSB. Each clickable view is also kept in a field of this
 * class so that unbind can later detach its listener. unbind must run at most once, after binding;
 * it nulls every target field and listener so the activity and its views stop referencing each
 * other.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorleren.baseandroiddevlibrary.view.ClearEditText;
import com.dorleren.baseandroiddevlibrary.view.StateButton;
import com.fenbetor.gad.jlrsapp.R;

public class ZyjnjdKsBmActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value is how unbind detects that the
   * bindings were already released.
   */
  private ZyjnjdKsBmActivity target;

  /**
   * Each numbered field holds one view that received a click listener, so unbind can remove that
   * listener. Views bound only to a field, such as the text views, need no entry here.
   */
  private View view2131755300;

  private View view2131755303;

  private View view2131755307;

  private View view2131755310;

  private View view2131755313;

  private View view2131755317;

  private View view2131755320;

  private View view2131755323;

  private View view2131755326;

  private View view2131755329;

  private View view2131755332;

  private View view2131755335;

  private View view2131755336;

  private View view2131755341;

  private View view2131755349;

  private View view2131755359;

  private View view2131755361;

  private View view2131755367;

  private View view2131755369;

  private View view2131755371;

  private View view2131755377;

  private View view2131755380;

  /**
   * The submit button, kept for unbind like the others.
   */
  private View viewSource;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. The content view must already be set, or the first required lookup fails with an
   * exception.
   */
  public ZyjnjdKsBmActivity_ViewBinding(ZyjnjdKsBmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding is all or nothing in order: fields are assigned one by one, so if a lookup throws
   * partway, the fields assigned before it stay set and the later ones stay untouched. The final
   * parameter lets the anonymous listeners below capture the activity.
   */
  public ZyjnjdKsBmActivity_ViewBinding(final ZyjnjdKsBmActivity target, View source) {
    this.target = target;

    // Reused for each click-bound view, so it only ever holds the view currently being wired.
    View view;
    // findRequiredViewAsType finds the id under source and casts it to the given class. If the
    // view is absent or of the wrong type, it throws, and the quoted description names the field
    // in the error message.
    target.svDetail = Utils.findRequiredViewAsType(source, R.id.sv_detail, "field 'svDetail'", ScrollView.class);
    target.ivZyjnjdPhoto = Utils.findRequiredViewAsType(source, R.id.iv_zyjnjdphoto, "field 'ivZyjnjdPhoto'", ImageView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex_zyjnjd, "field 'tvSex'", TextView.class);
    target.tvZzmm = Utils.findRequiredViewAsType(source, R.id.tv_zzmm_zyjnjd, "field 'tvZzmm'", TextView.class);
    target.tvWhcd = Utils.findRequiredViewAsType(source, R.id.tv_whcd_zyjnjd, "field 'tvWhcd'", TextView.class);
    target.tvSfxx = Utils.findRequiredViewAsType(source, R.id.tv_sfxx_zyjnjd, "field 'tvSfxx'", TextView.class);
    target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birth_zyjnjd, "field 'tvBirth'", TextView.class);
    target.tvCgsj = Utils.findRequiredViewAsType(source, R.id.tv_cgsj_zyjnjd, "field 'tvCgsj'", TextView.class);
    target.tvNation = Utils.findRequiredViewAsType(source, R.id.tv_nation_zyjnjd, "field 'tvNation'", TextView.class);
    target.tvKsly = Utils.findRequiredViewAsType(source, R.id.tv_ksly_zyjnjd, "field 'tvKsly'", TextView.class);
    // Editable inputs are bound as ClearEditText. A layout that used a plain EditText for one of
    // these ids would fail the cast here.
    target.etCszy = Utils.findRequiredViewAsType(source, R.id.et_cszy_zyjnjd, "field 'etCszy'", ClearEditText.class);
    target.tvHkszd = Utils.findRequiredViewAsType(source, R.id.tv_hkszd_zyjnjd, "field 'tvHkszd'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card_zyjnjd, "field 'tvIdCard'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_zyjnjd, "field 'tvName'", TextView.class);
    target.etGzdw = Utils.findRequiredViewAsType(source, R.id.et_gzdw_zyjnjd, "field 'etGzdw'", ClearEditText.class);
    target.etSfzzz = Utils.findRequiredViewAsType(source, R.id.et_sfzzz_zyjnjd, "field 'etSfzzz'", ClearEditText.class);
    target.etCzzz = Utils.findRequiredViewAsType(source, R.id.et_czzz_zyjnjd, "field 'etCzzz'", ClearEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_zyjnjd, "field 'etPhone'", ClearEditText.class);
    target.etYzbm = Utils.findRequiredViewAsType(source, R.id.et_yzbm_zyjnjd, "field 'etYzbm'", ClearEditText.class);
    target.etZynx = Utils.findRequiredViewAsType(source, R.id.et_zynx_zyjnjd, "field 'etZynx'", ClearEditText.class);
    target.tvSbzy = Utils.findRequiredViewAsType(source, R.id.tv_sbzy_zyjnjd, "field 'tvSbzy'", TextView.class);
    target.tvSbjb = Utils.findRequiredViewAsType(source, R.id.tv_sbjb_zyjnjd, "field 'tvSbjb'", TextView.class);
    target.tvJdfl = Utils.findRequiredViewAsType(source, R.id.tv_jdfl_zyjnjd, "field 'tvJdfl'", TextView.class);
    target.tvSbtj = Utils.findRequiredViewAsType(source, R.id.tv_sbtj_zyjnjd, "field 'tvSbtj'", TextView.class);
    target.tvJdjg = Utils.findRequiredViewAsType(source, R.id.tv_jdjg_zyjnjd, "field 'tvJdjg'", TextView.class);
    target.etYzjh = Utils.findRequiredViewAsType(source, R.id.et_yzjh_zyjnjd, "field 'etYzjh'", ClearEditText.class);
    target.etBmbz = Utils.findRequiredViewAsType(source, R.id.et_bmbz_zyjnjd, "field 'etBmbz'", ClearEditText.class);
    target.tvTestSite = Utils.findRequiredViewAsType(source, R.id.tv_test_site_zyjnjd, "field 'tvTestSite'", TextView.class);
    target.tvSelectKmZyjnjd = Utils.findRequiredViewAsType(source, R.id.tv_select_km_zyjnjd, "field 'tvSelectKmZyjnjd'", TextView.class);
    target.etDiplomaNum = Utils.findRequiredViewAsType(source, R.id.et_diploma_num_zyjnjd, "field 'etDiplomaNum'", TextView.class);
    target.etBtzjh = Utils.findRequiredViewAsType(source, R.id.et_btzjh_zyjnjd, "field 'etBtzjh'", ClearEditText.class);
    target.tvBtxx = Utils.findRequiredViewAsType(source, R.id.tv_btxx_zyjnjd, "field 'tvBtxx'", TextView.class);
    target.tvIsNeedFp = Utils.findRequiredViewAsType(source, R.id.tv_is_need_fp_zyjnjd, "field 'tvIsNeedFp'", TextView.class);
    target.tvKindFp = Utils.findRequiredViewAsType(source, R.id.tv_kind_fp_zyjnjd, "field 'tvKindFp'", TextView.class);
    target.etFpHeadName = Utils.findRequiredViewAsType(source, R.id.et_fp_head_name_zyjnjd, "field 'etFpHeadName'", ClearEditText.class);
    target.etPostFpTel = Utils.findRequiredViewAsType(source, R.id.et_post_fp_tel_zyjnjd, "field 'etPostFpTel'", ClearEditText.class);
    target.etPostFpAddress = Utils.findRequiredViewAsType(source, R.id.et_post_fp_address_zyjnjd, "field 'etPostFpAddress'", ClearEditText.class);
    target.llDetailFpInfo = Utils.findRequiredViewAsType(source, R.id.ll_detail_fp_info, "field 'llDetailFpInfo'", LinearLayout.class);
    target.etSetFjName = Utils.findRequiredViewAsType(source, R.id.et_set_fj_name, "field 'etSetFjName'", EditText.class);
    target.ivFj = Utils.findRequiredViewAsType(source, R.id.iv_zyjnjd_fj, "field 'ivFj'", ImageView.class);
    // Views that are both a field and a click target are found first as plain View, so the same
    // reference can get a listener. They are then cast separately for the field; the description
    // mentions both uses for the error text.
    view = Utils.findRequiredView(source, R.id.btn_zyjnjd_delete_fj, "field 'btnDeleteFj' and method 'onClick'");
    target.btnDeleteFj = Utils.castView(view, R.id.btn_zyjnjd_delete_fj, "field 'btnDeleteFj'", StateButton.class);
    // Kept so unbind can clear this button's listener; the cast field on target is nulled
    // separately.
    view2131755371 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled. A fast double tap on, for example, the delete button therefore triggers doClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click-bound view except submit funnels into this one method, which has to tell the
        // views apart by the id of p0.
        target.onClick(p0);
      }
    });
    // Same pattern as the delete button: a field plus a click handler on one view.
    view = Utils.findRequiredView(source, R.id.btn_zyjnjd_add_fj, "field 'btnAddFj' and method 'onClick'");
    target.btnAddFj = Utils.castView(view, R.id.btn_zyjnjd_add_fj, "field 'btnAddFj'", StateButton.class);
    view2131755367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlFjInfo = Utils.findRequiredViewAsType(source, R.id.rl_fj_info, "field 'rlFjInfo'", RelativeLayout.class);
    // Layout rows like this one are bound only for clicks, with no target field. The numbered
    // field is therefore the only reference this class keeps to the row.
    view = Utils.findRequiredView(source, R.id.ll_zyjnjd_photo, "method 'onClick'");
    view2131755300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each row below repeats the same three steps: find the view, remember it for unbind, then
    // attach a forwarding listener. A row missing from the layout makes findRequiredView throw at
    // that point.
    view = Utils.findRequiredView(source, R.id.ll_sex_zyjnjd, "method 'onClick'");
    view2131755303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zzmm_zyjnjd, "method 'onClick'");
    view2131755307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_whcd_zyjnjd, "method 'onClick'");
    view2131755310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sfxx_zyjnjd, "method 'onClick'");
    view2131755313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Binding order among these rows has no effect on behavior, because each lookup and listener
    // is independent of the others. Only the field used for storage must match the one cleared in
    // unbind.
    view = Utils.findRequiredView(source, R.id.ll_sbjb_zyjnjd, "method 'onClick'");
    view2131755332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_birth_zyjnjd, "method 'onClick'");
    view2131755317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cgsj_zyjnjd, "method 'onClick'");
    view2131755320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nation_zyjnjd, "method 'onClick'");
    view2131755323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ksly_zyjnjd, "method 'onClick'");
    view2131755326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hkszd_zyjnjd, "method 'onClick'");
    view2131755329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here the rows cover the later sections of the form; the wiring stays identical.
    view = Utils.findRequiredView(source, R.id.ll_jdjg_zyjnjd, "method 'onClick'");
    view2131755377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btxx_zyjnjd, "method 'onClick'");
    view2131755336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jdfl_zyjnjd, "method 'onClick'");
    view2131755380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cszy_zyjnjd, "method 'onClick'");
    view2131755369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sbzz_zyjnjd, "method 'onClick'");
    view2131755335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sbtj_zyjnjd, "method 'onClick'");
    view2131755341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_km_zyjnjd, "method 'onClick'");
    view2131755349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This row and the next are the last ones routed to onClick before the separate submit
    // binding.
    view = Utils.findRequiredView(source, R.id.ll_is_need_fp_zyjnjd, "method 'onClick'");
    view2131755359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kind_fp_zyjnjd, "method 'onClick'");
    view2131755361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit button sends the form (@OnClick(R.id.bt_zyjnjd_ks_submit_sb) on submitSB).
    view = Utils.findRequiredView(source, R.id.bt_zyjnjd_ks_submit_sb, "method 'submitSB'");
    // Stored in its own field rather than a numbered one, but released in unbind like the rest.
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Submission goes to a different handler than the other rows, so changes to onClick do not
        // affect it. It still receives the clicked view.
        target.submitSB(p0);
      }
    });
  }

  /**
   * Releases the bindings in two passes: first the target's view fields, then the click listeners
   * and the view references this class holds. A second call, or a call after construction failed
   * before target was set, throws IllegalStateException.
   */
  @Override
  public void unbind() {
    // Read into a local so the field can be cleared before the work below. Any later call then
    // sees null and fails fast.
    ZyjnjdKsBmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity outlive its views without keeping them reachable. Code
    // in the activity that touches these fields after unbind will get null.
    target.svDetail = null;
    target.ivZyjnjdPhoto = null;
    target.tvSex = null;
    target.tvZzmm = null;
    target.tvWhcd = null;
    target.tvSfxx = null;
    target.tvBirth = null;
    target.tvCgsj = null;
    target.tvNation = null;
    target.tvKsly = null;
    target.etCszy = null;
    target.tvHkszd = null;
    target.tvIdCard = null;
    target.tvName = null;
    target.etGzdw = null;
    target.etSfzzz = null;
    target.etCzzz = null;
    target.etPhone = null;
    target.etYzbm = null;
    target.etZynx = null;
    target.tvSbzy = null;
    target.tvSbjb = null;
    target.tvJdfl = null;
    target.tvSbtj = null;
    target.tvJdjg = null;
    target.etYzjh = null;
    target.etBmbz = null;
    target.tvTestSite = null;
    target.tvSelectKmZyjnjd = null;
    target.etDiplomaNum = null;
    target.etBtzjh = null;
    target.tvBtxx = null;
    target.tvIsNeedFp = null;
    target.tvKindFp = null;
    target.etFpHeadName = null;
    target.etPostFpTel = null;
    target.etPostFpAddress = null;
    target.llDetailFpInfo = null;
    target.etSetFjName = null;
    target.ivFj = null;
    target.btnDeleteFj = null;
    target.btnAddFj = null;
    target.rlFjInfo = null;

    // Each listener captured target, so a view that keeps its listener also keeps the activity
    // reachable. Clearing the listener first and then the stored reference breaks that link in
    // both directions.
    view2131755371.setOnClickListener(null);
    view2131755371 = null;
    view2131755367.setOnClickListener(null);
    view2131755367 = null;
    view2131755300.setOnClickListener(null);
    view2131755300 = null;
    view2131755303.setOnClickListener(null);
    view2131755303 = null;
    view2131755307.setOnClickListener(null);
    view2131755307 = null;
    view2131755310.setOnClickListener(null);
    view2131755310 = null;
    view2131755313.setOnClickListener(null);
    view2131755313 = null;
    view2131755332.setOnClickListener(null);
    view2131755332 = null;
    view2131755317.setOnClickListener(null);
    view2131755317 = null;
    view2131755320.setOnClickListener(null);
    view2131755320 = null;
    view2131755323.setOnClickListener(null);
    view2131755323 = null;
    view2131755326.setOnClickListener(null);
    view2131755326 = null;
    view2131755329.setOnClickListener(null);
    view2131755329 = null;
    // The clear order follows the order the listeners were attached in the constructor. Each pair
    // must stay matched with the field it releases.
    view2131755377.setOnClickListener(null);
    view2131755377 = null;
    view2131755336.setOnClickListener(null);
    view2131755336 = null;
    view2131755380.setOnClickListener(null);
    view2131755380 = null;
    view2131755369.setOnClickListener(null);
    view2131755369 = null;
    view2131755335.setOnClickListener(null);
    view2131755335 = null;
    view2131755341.setOnClickListener(null);
    view2131755341 = null;
    view2131755349.setOnClickListener(null);
    view2131755349 = null;
    view2131755359.setOnClickListener(null);
    view2131755359 = null;
    view2131755361.setOnClickListener(null);
    view2131755361 = null;
    // The submit listener captured target as well, so it is detached last in the same way before
    // its reference is dropped.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
