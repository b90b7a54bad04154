package com.fenbetor.gad.jlrsapp.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;

import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.dorleren.baseandroiddevlibrary.utils.DialogUtils;
import com.dorleren.baseandroiddevlibrary.utils.StringUtils;
import com.dorleren.baseandroiddevlibrary.utils.ToastUtils;
import com.fenbetor.gad.jlrsapp.AppContext;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.adapter.LocalWheelAdapter;
import com.fenbetor.gad.jlrsapp.api.NetWorkApi;
import com.fenbetor.gad.jlrsapp.api.ResultCallback;
import com.fenbetor.gad.jlrsapp.api.bean.Result;
import com.fenbetor.gad.jlrsapp.databinding.ActivityChangeUserInfoBinding;
import com.fenbetor.gad.jlrsapp.model.LocalValueBean;
import com.fenbetor.gad.jlrsapp.model.User;
import com.fenbetor.gad.jlrsapp.utils.DatePickerUtil;
import com.fenbetor.gad.jlrsapp.utils.FormatUtils;
import com.fenbetor.gad.jlrsapp.utils.LocalData;
import com.fenbetor.gad.jlrsapp.utils.ValidateUtils;
import com.fenbetor.gad.jlrsapp.utils.WheelViewDialogUtil;

import java.util.List;

/**
 * 修改个人信息：姓名、证件类型、证件号码、出生日期、邮箱、地址、工作单位
 */
public class ChangeUserInfoActivity extends BaseTitleBarActivity {
    /**
     * 居民身份证在 LocalData.getRegCardTypeData 中的代码
     */
    private static final String CARD_TYPE_ID = "111";

    private ActivityChangeUserInfoBinding dataBinding;
    private DatePickerDialog birthDialog;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_change_user_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        dataBinding = (ActivityChangeUserInfoBinding) getDataBinding();
        initTitleBar();
        setTitleBarText("修改个人信息");
        setTitleBarLeftBack();
        final List<LocalValueBean> regCardTypeData = LocalData.getRegCardTypeData();
        final LocalWheelAdapter localWheelAdapter = new LocalWheelAdapter(regCardTypeData);
        dataBinding.setCardTypeSelectClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WheelViewDialogUtil.showSelectDialog(ChangeUserInfoActivity.this, localWheelAdapter, new WheelViewDialogUtil.OnItemSelectedListener() {
                    @Override
                    public void onItemSelectedListener(int index) {
                        LocalValueBean bean = regCardTypeData.get(index);
                        // 显示名称，代码放在 tag 里提交
                        dataBinding.setCardTypeName(bean.getValue());
                        dataBinding.etCardType.setTag(bean.getKey());
                    }
                });
            }
        });
        dataBinding.setBirthSelectClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (birthDialog == null) {
                    birthDialog = DatePickerUtil.showDateDayDialog(ChangeUserInfoActivity.this, dataBinding.tvBirth);
                } else {
                    birthDialog.show();
                }
            }
        });
        dataBinding.setConfirmClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    @Override
    protected void initData() {
        // 用已保存的用户信息预先填好姓名和证件号码；18位身份证号同时带出证件类型和出生日期
        User user = AppContext.getInstance().getUserInfo();
        dataBinding.setRealName(user.getAae004());
        String idCard = user.getAac002();
        dataBinding.setCardNum(idCard);
        if (ValidateUtils.isIdCard(idCard)) {
            for (LocalValueBean bean : LocalData.getRegCardTypeData()) {
                if (CARD_TYPE_ID.equals(bean.getKey())) {
                    dataBinding.setCardTypeName(bean.getValue());
                    dataBinding.etCardType.setTag(bean.getKey());
                }
            }
            dataBinding.setBirthday(FormatUtils.getBirth(idCard).get("birthValue"));
        }
    }

    private void save() {
        final String realName = trim(dataBinding.getRealName());
        final String cardNum = trim(dataBinding.getCardNum()).toUpperCase();
        String cardType = null;
        if (dataBinding.etCardType.getTag() != null) {
            cardType = dataBinding.etCardType.getTag().toString();
        }
        String birthday = trim(dataBinding.getBirthday());
        String email = trim(dataBinding.getEmail());
        String address = trim(dataBinding.getAddress());
        String company = trim(dataBinding.getCompany());
        if (StringUtils.isEmpty(realName)) {
            ToastUtils.showShortToast("姓名不能为空");
            return;
        }
        if (StringUtils.isEmpty(cardType)) {
            ToastUtils.showShortToast("请选择证件类型");
            return;
        }
        if (StringUtils.isEmpty(cardNum)) {
            ToastUtils.showShortToast("证件号码不能为空");
            return;
        }
        if (CARD_TYPE_ID.equals(cardType) && !ValidateUtils.isIdCard(cardNum)) {
            ToastUtils.showShortToast("请输入合法的身份证号");
            return;
        }
        if (!StringUtils.isEmpty(email) && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            ToastUtils.showShortToast("邮箱格式不正确");
            return;
        }
        String loginname = AppContext.getInstance().getUserInfo().getLoginname();
        DialogUtils.showProgressDialog(this, "正在保存...");
        NetWorkApi.changeUserInfo(loginname, realName, cardType, cardNum, birthday, email, address, company, new ResultCallback() {
            @Override
            public void onSuccess(Result result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtils.hideProgressDialog();
                        AppContext appContext = AppContext.getInstance();
                        User userInfo = appContext.getUserInfo();
                        userInfo.setAae004(realName);
                        userInfo.setAac002(cardNum);
                        appContext.saveUserInfo(userInfo);
                        ToastUtils.showShortToast("修改成功");
                        // 个人中心、实名认证页和“我的”重新读取用户信息
                        appContext.sendBroadcast(new Intent("com.fenbetor.action.BIND_AUTH"));
                        appContext.sendBroadcast(new Intent("com.fenbetor.action.USER_CHANGE"));
                        finish();
                    }
                });
            }

            @Override
            public void onError(final Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtils.hideProgressDialog();
                        ToastUtils.showLongToast(e.getMessage());
                    }
                });
            }
        });
    }

    private static String trim(String s) {
        return s == null ? "" : s.trim();
    }
}
