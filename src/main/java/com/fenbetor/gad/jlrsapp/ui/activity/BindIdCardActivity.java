/*
 * Shows either the identity-card real-name form or, for a user already verified, a panel with
 * their formatted name and card number, and submits the form to the server. initData loads the
 * card-type list into a wheel adapter and then calls show(), which picks the panel from the stored
 * user's authlevel. Tapping the card-type field opens a wheel dialog whose choice is kept as the
 * field's tag. The submit button validates the inputs and calls NetWorkApi.bindIdCard; on success
 * it writes the new values into the stored user and switches to the verified panel.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.dorleren.baseandroiddevlibrary.utils.DialogUtils;
import com.dorleren.baseandroiddevlibrary.utils.StringUtils;
import com.dorleren.baseandroiddevlibrary.utils.ToastUtils;
import com.dorleren.baseandroiddevlibrary.view.ClearEditText;
import com.fenbetor.gad.jlrsapp.AppContext;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.adapter.LocalWheelAdapter;
import com.fenbetor.gad.jlrsapp.api.NetWorkApi;
import com.fenbetor.gad.jlrsapp.api.ResultCallback;
import com.fenbetor.gad.jlrsapp.api.bean.Result;
import com.fenbetor.gad.jlrsapp.model.LocalValueBean;
import com.fenbetor.gad.jlrsapp.model.User;
import com.fenbetor.gad.jlrsapp.utils.FormatUtils;
import com.fenbetor.gad.jlrsapp.utils.LocalData;
import com.fenbetor.gad.jlrsapp.utils.SystemSoftKeyBoardUtils;
import com.fenbetor.gad.jlrsapp.utils.WheelViewDialogUtil;

import java.util.List;

/**
 * 绑定或修改身份证
 *
 */
public class BindIdCardActivity extends BaseTitleBarActivity implements View.OnClickListener{
	@BindView(R.id.et_bind_idCard)
	ClearEditText etBindIdCard;
	@BindView(R.id.et_bind_real_name)
	ClearEditText etBindRealName;
	@BindView(R.id.btn_bind_idCard)
	Button btnBindIdCard;
	@BindView(R.id.ll_idcard_bind)
	LinearLayout llIdCardBind;
	@BindView(R.id.ll_idcard_bind_success)
	LinearLayout llIdCardBindSuccess;
	@BindView(R.id.tv_idcard_realname)
	TextView tvIdCardRealname;
	@BindView(R.id.tv_idcard_card)
	TextView tvIdCard;
	@BindView(R.id.et_card_type)
	TextView et_card_type;
	@BindView(R.id.tv_card_type)
	TextView tv_card_type;

	/**
	 * Built from regCardTypeData itself, so an index picked in the wheel dialog is a direct
	 * position in that list.
	 */
	private LocalWheelAdapter localWheelAdapter;
	/**
	 * Card types from LocalData; each entry's value is shown in et_card_type and its key is what
	 * gets sent as the card type.
	 */
	private List<LocalValueBean> regCardTypeData;

	@Override
	protected void initView(Bundle savedInstanceState) {
		// Binding must come first, because the listeners set below use the injected view fields,
		// which are null until ButterKnife.bind runs.
		ButterKnife.bind(this);
		initTitleBar();
		setTitleBarLeftBack();
		setTitleBarText("身份证实名认证");
		btnBindIdCard.setOnClickListener(this);
		et_card_type.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		regCardTypeData = LocalData.getRegCardTypeData();
		localWheelAdapter = new LocalWheelAdapter(regCardTypeData);
		// Runs after the adapter is ready and decides from the stored user which panel is visible.
		show();
	}

	@Override
	protected int setLayoutResouceId() {
		return R.layout.activity_bind_id_card;
	}

	private void show() {
		User userInfo = AppContext.getInstance().getUserInfo();
		// A user whose authlevel is RC04, RC05 or RC03 gets the read-only panel; any other level,
		// or no stored user, gets the form. RC03 is the level the success handler below writes, so
		// a reopened screen stays on the panel after a bind.
		if (userInfo != null && ("RC04".equals(userInfo.getAuthlevel()) || "RC05".equals(userInfo.getAuthlevel()) || "RC03".equals(userInfo.getAuthlevel()))){
			llIdCardBindSuccess.setVisibility(View.VISIBLE);
			llIdCardBind.setVisibility(View.GONE);
			btnBindIdCard.setVisibility(View.GONE);
			tvIdCardRealname.setText(FormatUtils.formatName(userInfo.getAae004()));
			tvIdCard.setText(FormatUtils.formatIdCard(userInfo.getAac002()));
		}else{
			llIdCardBind.setVisibility(View.VISIBLE);
			llIdCardBindSuccess.setVisibility(View.GONE);
			btnBindIdCard.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.btn_bind_idCard:
				final String realname = etBindRealName.getText().toString().trim();
				// Upper-cased before trimming, so a trailing lowercase x is sent, saved and shown
				// as X.
				final String idCard = etBindIdCard.getText().toString().toUpperCase().trim();
				// These calls need a stored user. Without one, a toast is shown and nothing is sent.
				User user = AppContext.getInstance().getUserInfo();
				if (user == null){
					ToastUtils.showShortToast("请先登录");
					return;
				}
				String loginname = user.getLoginname();
				String aae005 = user.getAae005();
				String authLeve = user.getAuthlevel();
				String cardType = null;
				// Only the tag, set by the wheel dialog, supplies the card type; with nothing
				// selected cardType stays null and the check below rejects it.
				if(et_card_type.getTag() != null){
					 cardType = et_card_type.getTag().toString();
				}
				// Checks run in the order name, card type, card number. The first failure shows a
				// toast and returns before any dialog or request, and for the two text fields
				// focus and the soft keyboard move to the failing field.
				if (TextUtils.isEmpty(realname)){
					etBindRealName.requestFocus();
					SystemSoftKeyBoardUtils.showSoftKeyBoard(this, etBindRealName);
					ToastUtils.showShortToast("真实姓名不能为空");
					return;
				}
				if (StringUtils.isEmpty(cardType)){
					ToastUtils.showShortToast("请选择证件类型");
					return;
				}
				if (TextUtils.isEmpty(idCard)){
					etBindIdCard.requestFocus();
					SystemSoftKeyBoardUtils.showSoftKeyBoard(this, etBindIdCard);
					ToastUtils.showShortToast("请输入合法的身份证号");
					return;
				}
				// Hidden again in both callbacks below.
				DialogUtils.showProgressDialog(this, "正在认证");
				NetWorkApi.bindIdCard(realname, idCard.toUpperCase(), cardType, loginname, aae005,
						new ResultCallback() {
							@Override
							public void onSuccess(final Result result) {
								// Both callbacks post their work with runOnUiThread before
								// touching views or dialogs.
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										DialogUtils.hideProgressDialog();
										AppContext appContext = AppContext.getInstance();
										User userInfo = appContext.getUserInfo();
										// The cached user takes the submitted values and level
										// RC03 and is saved, so show() and any other screen
										// reading AppContext sees the new state.
										userInfo.setAac002(idCard);
										userInfo.setAae004(realname);
										userInfo.setAuthlevel("RC03");
										appContext.saveUserInfo(userInfo);
										// Same visibility state that show() sets for a verified
										// user.
										llIdCardBindSuccess.setVisibility(View.VISIBLE);
										llIdCardBind.setVisibility(View.GONE);
										btnBindIdCard.setVisibility(View.GONE);
										tvIdCardRealname.setText(FormatUtils.formatName(realname));
										tvIdCard.setText(FormatUtils.formatIdCard(idCard));
										ToastUtils.showShortToast("认证成功");
										// Tells receivers of this action that the user's auth
										// state has changed, and 我的 (and Home, 服务) that the
										// user is now logged in.
										AppContext.getInstance().sendBroadcast(new Intent("com.fenbetor.action.BIND_AUTH"));
										AppContext.getInstance().sendBroadcast(new Intent("com.fenbetor.action.USER_CHANGE"));
									}
								});
							}

							@Override
							public void onError(final Exception e) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										DialogUtils.hideProgressDialog();
										// The exception's message is shown as is, and the form
										// keeps its input so the user can submit again.
										ToastUtils.showLongToast(e.getMessage());
									}
								});
							}
						});
				break;
				case R.id.et_card_type:
					WheelViewDialogUtil.showSelectDialog(BindIdCardActivity.this, localWheelAdapter, new WheelViewDialogUtil.OnItemSelectedListener() {
						@Override
						public void onItemSelectedListener(int index) {
							// index comes from the wheel built on regCardTypeData, so it is used
							// directly as a list position.
							LocalValueBean localValueBean = regCardTypeData.get(index);
							et_card_type.setText(localValueBean.getValue());
							// The text shows the readable value, while the tag keeps the key that
							// the submit branch sends.
							et_card_type.setTag(localValueBean.getKey());
						}
					});
					break;
			default:
				break;
		}
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The progress dialog is dismissed here only when the activity is destroyed without
		// finishing, as on a configuration change.
		if (!isFinishing()){
			DialogUtils.DismissProgressDialog();
		}
	}


}
