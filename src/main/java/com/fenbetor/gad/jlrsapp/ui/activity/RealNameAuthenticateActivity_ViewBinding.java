/*
 * Fills the activity's @BindView fields by looking up each id in a source view, and clears them
 * again on unbind. The one-argument constructor uses the activity window's decor view as that
 * source. Either constructor must run after the layout is set, since each lookup is required and
 * typed to the field's class. unbind nulls the stored target first, so a second call finds it null
 * and throws IllegalStateException.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorleren.baseandroiddevlibrary.view.ClearEditText;
import com.fenbetor.gad.jlrsapp.R;

public class RealNameAuthenticateActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; null afterwards marks the bindings as
   * cleared.
   */
  private RealNameAuthenticateActivity target;

  public RealNameAuthenticateActivity_ViewBinding(RealNameAuthenticateActivity target) {
    // Searching from the decor view covers the whole view hierarchy that the activity's layout was
    // placed into.
    this(target, target.getWindow().getDecorView());
  }

  public RealNameAuthenticateActivity_ViewBinding(RealNameAuthenticateActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails when the id is missing or the view has another type, and
    // its string argument names the field in that failure's message.
    target.btnCheckAuthenticate = Utils.findRequiredViewAsType(source, R.id.btn_check_authenticate, "field 'btnCheckAuthenticate'", Button.class);
    target.btnGetAuthcode = Utils.findRequiredViewAsType(source, R.id.btn_getAuthcode, "field 'btnGetAuthcode'", Button.class);
    target.rlCheckAuthenticate = Utils.findRequiredViewAsType(source, R.id.rl_check_authenticate, "field 'rlCheckAuthenticate'", RelativeLayout.class);
    target.tvNameAuthenticate = Utils.findRequiredViewAsType(source, R.id.tv_name_authenticate, "field 'tvNameAuthenticate'", TextView.class);
    target.tvCardIdAuthenticate = Utils.findRequiredViewAsType(source, R.id.tv_card_id_authenticate, "field 'tvCardIdAuthenticate'", TextView.class);
    target.llBeforeAuth = Utils.findRequiredViewAsType(source, R.id.ll_before_auth, "field 'llBeforeAuth'", LinearLayout.class);
    target.checkAgree = Utils.findRequiredViewAsType(source, R.id.checkbox_agree, "field 'checkAgree'", CheckBox.class);
    target.tvReadUserMsg = Utils.findRequiredViewAsType(source, R.id.tv_read_user_msg, "field 'tvReadUserMsg'", TextView.class);
    target.etAuthBankCard = Utils.findRequiredViewAsType(source, R.id.et_auth_bank_card, "field 'etAuthBankCard'", ClearEditText.class);
    // et_auth_id_card and et_auth_name are cast to TextView to match the field types in the
    // activity, so an EditText in the layout also satisfies the lookup.
    target.etAuthIdCard = Utils.findRequiredViewAsType(source, R.id.et_auth_id_card, "field 'etAuthIdCard'", TextView.class);
    target.etAuthIdCardType = Utils.findRequiredViewAsType(source, R.id.et_auth_id_card_type, "field 'etAuthIdCardType'", TextView.class);
    target.etAuthName = Utils.findRequiredViewAsType(source, R.id.et_auth_name, "field 'etAuthName'", TextView.class);
    target.etTelephoneAuth = Utils.findRequiredViewAsType(source, R.id.et_telephone_auth, "field 'etTelephoneAuth'", EditText.class);
    target.etCodeAuth = Utils.findRequiredViewAsType(source, R.id.et_code_auth, "field 'etCodeAuth'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    RealNameAuthenticateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind hit the check above.
    this.target = null;

    // Nulling each field drops the activity's references to the views.
    target.btnCheckAuthenticate = null;
    target.btnGetAuthcode = null;
    target.rlCheckAuthenticate = null;
    target.tvNameAuthenticate = null;
    target.tvCardIdAuthenticate = null;
    target.llBeforeAuth = null;
    target.checkAgree = null;
    target.tvReadUserMsg = null;
    target.etAuthBankCard = null;
    target.etAuthIdCard = null;
    target.etAuthIdCardType = null;
    target.etAuthName = null;
    target.etTelephoneAuth = null;
    target.etCodeAuth = null;
  }
}
