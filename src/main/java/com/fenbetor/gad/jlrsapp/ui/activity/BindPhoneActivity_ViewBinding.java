/*
 * Wires BindPhoneActivity's @BindView fields and its @OnClick handler to views in the layout, and
 * undoes both in unbind(). Plain fields are found by id and cast to the field type. The three
 * views that also take clicks are first found as View, cast into their field, kept in a view
 * field, and given a DebouncingOnClickListener that forwards to target.onClick. The description
 * strings name the field, plus the method for clickable views, in the error ButterKnife raises
 * when an id is missing. unbind() may run only once; it nulls the target's fields and then removes
 * the three click listeners.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorleren.baseandroiddevlibrary.view.ClearEditText;
import com.ylz.safemodule.widget.keyboard.SecurityEditText;
import com.fenbetor.gad.jlrsapp.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
	private BindPhoneActivity target;
	/**
	 * The three clickable views, kept only so unbind() can detach their listeners: iv_show_pwd,
	 * btn_get_code_activity and btn_bindphone_activity, in that order.
	 */
	private View view7f090266;
	private View view7f0900bd;
	private View view7f0900a4;
	
	public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
		// With no explicit source, lookups start from the activity window's decor view.
		this(target, target.getWindow().getDecorView());
	}
	
	/**
	 * target is final because the anonymous listeners below call target.onClick.
	 */
	public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
		this.target = target;
		
		target.etPhoneActivity = Utils.findRequiredViewAsType(source, R.id.et_phone_activity, "field 'etPhoneActivity'", ClearEditText.class);
		target.etCodeActivity = Utils.findRequiredViewAsType(source, R.id.et_code_activity, "field 'etCodeActivity'", ClearEditText.class);
		target.et_account_activity_login = Utils.findRequiredViewAsType(source, R.id.et_account_activity_login, "field 'et_account_activity_login'", ClearEditText.class);
		target.et_password_activity_login = Utils.findRequiredViewAsType(source, R.id.et_password_activity_login, "field 'et_password_activity_login'", SecurityEditText.class);
		View view;
		view = Utils.findRequiredView(source, R.id.iv_show_pwd, "field 'ivShowPwd' and method 'onClick'");
		target.ivShowPwd = Utils.castView(view, R.id.iv_show_pwd, "field 'ivShowPwd'", CheckBox.class);
		view7f090266 = view;
		// Each listener passes the clicked View on unchanged, so onClick tells the three apart by
		// id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_get_code_activity, "field 'btnGetCodeActivity' and method 'onClick'");
		target.btnGetCodeActivity = Utils.castView(view, R.id.btn_get_code_activity, "field 'btnGetCodeActivity'", Button.class);
		view7f0900bd = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_bindphone_activity, "field 'btnBindphoneActivity' and method 'onClick'");
		target.btnBindphoneActivity = Utils.castView(view, R.id.btn_bindphone_activity, "field 'btnBindphoneActivity'", Button.class);
		view7f0900a4 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.tvTishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tvTishi'", TextView.class);
		target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
		target.llBindSuccess = Utils.findRequiredViewAsType(source, R.id.ll_bind_success, "field 'llBindSuccess'", LinearLayout.class);
		target.llNewPhone = Utils.findRequiredViewAsType(source, R.id.ll_new_phone, "field 'llNewPhone'", LinearLayout.class);
	}
	
	@Override
	public void unbind() {
		BindPhoneActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared first, so a second unbind() throws instead of touching stale views.
		this.target = null;
		
		target.etPhoneActivity = null;
		target.etCodeActivity = null;
		target.et_account_activity_login = null;
		target.et_password_activity_login = null;
		target.ivShowPwd = null;
		target.btnGetCodeActivity = null;
		target.btnBindphoneActivity = null;
		target.tvTishi = null;
		target.tvMessage = null;
		target.llBindSuccess = null;
		target.llNewPhone = null;
		
		// Removing the listeners means the views no longer hold objects that call back into the
		// activity.
		view7f090266.setOnClickListener(null);
		view7f090266 = null;
		view7f0900bd.setOnClickListener(null);
		view7f0900bd = null;
		view7f0900a4.setOnClickListener(null);
		view7f0900a4 = null;
	}
}
