package com.fenbetor.gad.jlrsapp;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenbetor.gad.jlrsapp.databinding.*;

/**
 * Maps the app's data-binding layouts to their bindings (what the data-binding compiler would
 * generate).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (layoutId == R.layout.activity_change_user_info) {
            if ("layout/activity_change_user_info_0".equals(tag)) {
                return new ActivityChangeUserInfoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_change_user_info is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_forget_pwd) {
            if ("layout/activity_forget_pwd_0".equals(tag)) {
                return new ActivityForgetPwdBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_forget_pwd is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_forget_pwd_check_phone) {
            if ("layout/activity_forget_pwd_check_phone_0".equals(tag)) {
                return new ActivityForgetPwdCheckPhoneBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_forget_pwd_check_phone is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_forget_pwd_check_user_info) {
            if ("layout/activity_forget_pwd_check_user_info_0".equals(tag)) {
                return new ActivityForgetPwdCheckUserInfoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_forget_pwd_check_user_info is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_forget_pwd_reset) {
            if ("layout/activity_forget_pwd_reset_0".equals(tag)) {
                return new ActivityForgetPwdResetBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_forget_pwd_reset is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_login) {
            if ("layout/activity_login_0".equals(tag)) {
                return new ActivityLoginBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_login_face) {
            if ("layout/activity_login_face_0".equals(tag)) {
                return new ActivityLoginFaceBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_login_face is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_register) {
            if ("layout/activity_register_0".equals(tag)) {
                return new ActivityRegisterBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_register_check) {
            if ("layout/activity_register_check_0".equals(tag)) {
                return new ActivityRegisterCheckBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_register_check is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_reset_account) {
            if ("layout/activity_reset_account_0".equals(tag)) {
                return new ActivityResetAccountBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_reset_account is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/activity_change_user_info_0".equals(tag)) {
            return R.layout.activity_change_user_info;
        }
        if ("layout/activity_forget_pwd_0".equals(tag)) {
            return R.layout.activity_forget_pwd;
        }
        if ("layout/activity_forget_pwd_check_phone_0".equals(tag)) {
            return R.layout.activity_forget_pwd_check_phone;
        }
        if ("layout/activity_forget_pwd_check_user_info_0".equals(tag)) {
            return R.layout.activity_forget_pwd_check_user_info;
        }
        if ("layout/activity_forget_pwd_reset_0".equals(tag)) {
            return R.layout.activity_forget_pwd_reset;
        }
        if ("layout/activity_login_0".equals(tag)) {
            return R.layout.activity_login;
        }
        if ("layout/activity_login_face_0".equals(tag)) {
            return R.layout.activity_login_face;
        }
        if ("layout/activity_register_0".equals(tag)) {
            return R.layout.activity_register;
        }
        if ("layout/activity_register_check_0".equals(tag)) {
            return R.layout.activity_register_check;
        }
        if ("layout/activity_reset_account_0".equals(tag)) {
            return R.layout.activity_reset_account;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
