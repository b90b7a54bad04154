/*
 * Wires BindIdCardActivity's @BindView fields to views in its layout and clears them again. The
 * one-argument constructor searches from the activity window's decor view. The two-argument one
 * looks up each id under source, casts it to the field's type and assigns it; the description
 * string names the field in the error ButterKnife raises when an id is missing. unbind() works
 * once: it drops the target reference and sets every bound field back to null.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorleren.baseandroiddevlibrary.view.ClearEditText;
import com.fenbetor.gad.jlrsapp.R;

public class BindIdCardActivity_ViewBinding implements Unbinder {
	/**
	 * Set in the constructor and cleared by unbind(); null means the bindings are already gone.
	 */
	private BindIdCardActivity target;
	
	public BindIdCardActivity_ViewBinding(BindIdCardActivity target) {
		this(target, target.getWindow().getDecorView());
	}
	
	public BindIdCardActivity_ViewBinding(BindIdCardActivity target, View source) {
		this.target = target;
		
		target.etBindIdCard = Utils.findRequiredViewAsType(source, R.id.et_bind_idCard, "field 'etBindIdCard'", ClearEditText.class);
		target.etBindRealName = Utils.findRequiredViewAsType(source, R.id.et_bind_real_name, "field 'etBindRealName'", ClearEditText.class);
		target.btnBindIdCard = Utils.findRequiredViewAsType(source, R.id.btn_bind_idCard, "field 'btnBindIdCard'", Button.class);
		target.llIdCardBind = Utils.findRequiredViewAsType(source, R.id.ll_idcard_bind, "field 'llIdCardBind'", LinearLayout.class);
		target.llIdCardBindSuccess = Utils.findRequiredViewAsType(source, R.id.ll_idcard_bind_success, "field 'llIdCardBindSuccess'", LinearLayout.class);
		target.tvIdCardRealname = Utils.findRequiredViewAsType(source, R.id.tv_idcard_realname, "field 'tvIdCardRealname'", TextView.class);
		target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_idcard_card, "field 'tvIdCard'", TextView.class);
		target.et_card_type = Utils.findRequiredViewAsType(source, R.id.et_card_type, "field 'et_card_type'", TextView.class);
		target.tv_card_type = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tv_card_type'", TextView.class);
	}
	
	@Override
	public void unbind() {
		BindIdCardActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared before the fields, so a second unbind() throws instead of running again.
		this.target = null;
		
		target.etBindIdCard = null;
		target.etBindRealName = null;
		target.btnBindIdCard = null;
		target.llIdCardBind = null;
		target.llIdCardBindSuccess = null;
		target.tvIdCardRealname = null;
		target.tvIdCard = null;
		target.et_card_type = null;
		target.tv_card_type = null;
		
	}
}
