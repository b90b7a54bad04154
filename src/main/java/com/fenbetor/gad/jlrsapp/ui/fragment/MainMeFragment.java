/*
 * Shows the personal tab: a header with the user's display name and menu entries whose visibility
 * follows whether AppContext reports a logged-in user. initView binds the views and registers a
 * broadcast receiver, and initData fills the screen through showServer. The receiver calls
 * showServer again on each user-change broadcast, so the screen tracks login state without being
 * recreated. One onClick routes menu taps to other activities, to web pages carrying the access
 * token, or to the logout flow. onDestroy unregisters the receiver that initView registered, so
 * the two must stay paired.
 */
package com.fenbetor.gad.jlrsapp.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorleren.baseandroiddevlibrary.fragment.BaseTitleBarFragment;
import com.dorleren.baseandroiddevlibrary.utils.DialogUtils;
import com.dorleren.baseandroiddevlibrary.utils.PrefUtil;
import com.dorleren.baseandroiddevlibrary.utils.StringUtils;
import com.dorleren.baseandroiddevlibrary.utils.ToastUtils;
import com.fenbetor.gad.jlrsapp.AppContext;
import com.fenbetor.gad.jlrsapp.MainActivity;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.api.NetWorkApi;
import com.fenbetor.gad.jlrsapp.api.ResultCallback;
import com.fenbetor.gad.jlrsapp.api.bean.Result;
import com.fenbetor.gad.jlrsapp.ui.activity.AboutActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.BindPhoneActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.CustomerServiceActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.DeleteAccountActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.LoginActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.ModifyLoginPasswordActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.MyCollectionActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.NewsCenterActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.PersonalCenterActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.RealNameAuthActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.ShareActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.WebViewActivity;
import com.fenbetor.gad.jlrsapp.utils.EsscCarUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人
 */

public class MainMeFragment extends BaseTitleBarFragment {
    private static final String TAG = "MainMeFragment";
    @BindView(R.id.tv_login_and_reg)
    TextView tvMyInfo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_login_register_me_fragment)
    ImageView ivLoginRegisterMeFragment;
    @BindView(R.id.ll_personal_center_me_fragment)
    LinearLayout llPersonalCenterMeFragment;
    @BindView(R.id.btn_bindcard_me_fragment)
    LinearLayout btnBindcardMeFragment;
    @BindView(R.id.btn_bindphone_me_fragment)
    LinearLayout btnBindphoneMeFragment;
    @BindView(R.id.btn_eval_me_fragment)
    LinearLayout btn_eval_me_fragment;
    @BindView(R.id.btn_change_password_me_fragment)
    LinearLayout btnChangePasswordMeFragment;
    @BindView(R.id.btn_message_me_fragment)
    LinearLayout btnMessageMeFragment;
    @BindView(R.id.btn_share_me_fragment)
    LinearLayout btnShareMeFragment;
    @BindView(R.id.btn_12333_me_fragment)
    LinearLayout btn12333MeFragment;
    @BindView(R.id.btn_about_me_fragment)
    LinearLayout btnAboutMeFragment;
    @BindView(R.id.btn_exit_me_fragment)
    LinearLayout btnExitMeFragment;
    @BindView(R.id.btn_collect_me_fragment)
    LinearLayout btnCollectMeFragment;
    @BindView(R.id.btn_life)
    LinearLayout btn_life;
    @BindView(R.id.btn_eCar)
    LinearLayout mBtnECar;
    @BindView(R.id.btn_card_me_fragment)
    LinearLayout btn_card_me_fragment;
    @BindView(R.id.btn_zhzx_fragment)
    LinearLayout btn_zhzx_fragment;
    public static final int CHECK_FACE = 999;
    /**
     * 是否校验E证通成功
     */
    private boolean isVali = false;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_main_me;
    }

    @Override
    protected void initView(View v) {
        ButterKnife.bind(this, v);
        initTitleBar(2, true);
        setTitleBarAlpha(0);
        // Both actions are subscribed, but mReceiver reacts only to the user-change action, so a
        // login-success broadcast is delivered and ignored.
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("com.fenbetor.action.USER_CHANGE");
        mFilter.addAction("com.fenbetor.action.LOGIN_SUCCESS");
        // 注册广播
        getActivity().registerReceiver(mReceiver, mFilter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
       showServer();
    }

    /**
     * Reads login state on each call rather than caching it. Logged in: the name comes from
     * showName, the account entries are shown and the logged-in avatar is set. Logged out: the
     * name is cleared, the account entries are hidden, the header shows the login/register prompt
     * and the guest avatar is set.
     */
    public void showServer(){
        // The logged-in branch leaves the bind-phone, change-password and bind-card entries
        // untouched, so they keep whatever visibility they had, including GONE from an earlier
        // logged-out pass.
        if (AppContext.getInstance().isLogin()) {
            String s = showName();
            tvName.setText(s);
            btnMessageMeFragment.setVisibility(View.VISIBLE);
            btnExitMeFragment.setVisibility(View.VISIBLE);
            llPersonalCenterMeFragment.setVisibility(View.VISIBLE);
            btn_eval_me_fragment.setVisibility(View.VISIBLE);
            // The collection entry is set to GONE in both branches, so this method never shows it.
            btnCollectMeFragment.setVisibility(View.GONE);
            tvMyInfo.setText("");
            mBtnECar.setVisibility(View.VISIBLE);
            btn_card_me_fragment.setVisibility(View.VISIBLE);
            btn_zhzx_fragment.setVisibility(View.VISIBLE);
            ivLoginRegisterMeFragment.setImageResource(R.mipmap.ic_login_user_default);
        } else {
            tvName.setText("");
            btnBindphoneMeFragment.setVisibility(View.GONE);
            btnChangePasswordMeFragment.setVisibility(View.GONE);
            btnMessageMeFragment.setVisibility(View.GONE);
            btnExitMeFragment.setVisibility(View.GONE);
            btnBindcardMeFragment.setVisibility(View.GONE);
            btnCollectMeFragment.setVisibility(View.GONE);
            llPersonalCenterMeFragment.setVisibility(View.GONE);
            btn_eval_me_fragment.setVisibility(View.GONE);
            mBtnECar.setVisibility(View.GONE);
            btn_card_me_fragment.setVisibility(View.GONE);
            btn_zhzx_fragment.setVisibility(View.GONE);
            tvMyInfo.setText("登录/注册");
            ivLoginRegisterMeFragment.setImageResource(R.mipmap.ic_user_default);
        }
    }
    @Override
    protected void initOnceData() {
    }
    /**
     * Dispatches on view.getId(); an id must be both listed here and given a case below to act,
     * and a listed id without a case reaches default and does nothing.
     */
    @OnClick({R.id.iv_login_register_me_fragment, R.id.ll_personal_center_me_fragment, R.id.btn_bindcard_me_fragment,
            R.id.btn_bindphone_me_fragment, R.id.btn_change_password_me_fragment, R.id.btn_message_me_fragment,  R.id.btn_eCar,
            R.id.btn_share_me_fragment, R.id.btn_12333_me_fragment, R.id.btn_about_me_fragment, R.id.btn_eval_me_fragment,
            R.id.btn_exit_me_fragment, R.id.btn_collect_me_fragment, R.id.btn_life, R.id.btn_card_me_fragment,R.id.btn_zhzx_fragment,R.id.btn_yszc_fragment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_login_register_me_fragment:
                // The avatar opens login only when logged out; request code 0 has no branch in
                // onActivityResult, so its result is ignored.
                if (!AppContext.getInstance().isLogin()) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, 0);
                }
                break;
            case R.id.btn_bindcard_me_fragment:
                jumpActivity(RealNameAuthActivity.class);
                break;
            case R.id.btn_share_me_fragment:
                jumpActivity(ShareActivity.class);
                break;
            case R.id.btn_change_password_me_fragment:
                jumpActivity(ModifyLoginPasswordActivity.class);
                break;
            case R.id.btn_bindphone_me_fragment:
                jumpActivity(BindPhoneActivity.class);
                break;
            case R.id.ll_personal_center_me_fragment:
                Intent mIntent = new Intent(getActivity(), PersonalCenterActivity.class);
                // Request code 10 pairs with onActivityResult: if the personal center finishes
                // with result code 12, the main activity switches tabs.
                startActivityForResult(mIntent, 10);
                break;
            case R.id.btn_message_me_fragment:
                Intent mIntent2 = new Intent(getActivity(), NewsCenterActivity.class);
                startActivity(mIntent2);
                break;
            case R.id.btn_12333_me_fragment:
                jumpActivity(CustomerServiceActivity.class);
                break;
            case R.id.btn_about_me_fragment:
                jumpActivity(AboutActivity.class);
                break;
            case R.id.btn_exit_me_fragment:
                // Logout asks for confirmation first; the negative button has a null listener, so
                // cancelling only closes the dialog.
                new AlertDialog.Builder(getActivity()).setTitle("退出登录").setMessage("确定退出当前账号？")
                        .setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The progress dialog is shown before the request and dismissed at the
                        // start of both callbacks, so either outcome closes it once.
                        DialogUtils.showProgressDialog(getActivity(), "正在退出...");
                        NetWorkApi.logout(new ResultCallback() {
                            @Override
                            public void onSuccess(Result result) {
                                DialogUtils.DismissProgressDialog();
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Local cleanup runs only after the server call succeeds.
                                        // It clears the stored "history" string, EsscCarUtils
                                        // state and its static isVali flag, then posts the plain
                                        // string "LOGOUT_SUCCESS" on the default EventBus. This
                                        // handler does not call showServer, so this screen
                                        // refreshes only when a user-change broadcast arrives.
                                        PrefUtil.saveString("history", "");
                                        EsscCarUtils.clear();
                                        EsscCarUtils.isVali=false;
                                        EventBus.getDefault().post("LOGOUT_SUCCESS");
                                        ToastUtils.showShortToast("退出成功");
                                    }
                                });
                            }

                            @Override
                            public void onError(final Exception e) {
                                DialogUtils.DismissProgressDialog();
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.showShortToast(e.getMessage());
                                    }
                                });
                            }
                        });
                    }
                }).create().show();
                break;
            case R.id.btn_collect_me_fragment:
                jumpActivity(MyCollectionActivity.class);
                break;
            case R.id.btn_eval_me_fragment:
                if (AppContext.getInstance().isLogin()) {
                    // Opens only for a logged-in user, otherwise the tap does nothing; the second
                    // argument becomes the page value that startWebView appends.
                    startWebView("https://wx.hrss.jl.gov.cn:443/jlrsAPPYW/index.do?c=android&openId=","evaluate/list");
                }
                break;
            case R.id.btn_card_me_fragment:
                if (AppContext.getInstance().isLogin(getActivity())) {
                    startWebView("https://wx.hrss.jl.gov.cn:443/jlrsAPPYW/index.do?c=android&openId=","zyjnrysmgl/wdzz");
                }
                break;
            case R.id.btn_eCar: {
                // Returning here exits onClick with a toast before the QR flow starts; nothing
                // follows the switch, so this acts like break.
                if (!AppContext.getInstance().isAuth()) {
                    ToastUtils.showLongToast("请先进行实名认证");
                    return;
                }
                EsscCarUtils.startQR(getActivity());
            }
            break;
            case R.id.btn_zhzx_fragment:
                startActivity(new Intent(getActivity(),DeleteAccountActivity.class));
                break;
            case R.id.btn_yszc_fragment:
                Intent intent = new Intent();
                // A fixed URL with no access token and no login check.
                String runUrl = "https://wx.hrss.jl.gov.cn/jlrsAPPYW/index.do?page=yszc/loginyszc";
                intent.putExtra("runUrl",runUrl);
                intent.setClass(getActivity(), WebViewActivity.class);
                getActivity().startActivity(intent);
                break;
            default:
                break;
        }
    }
    /**
     * Builds the URL as base + access token + "&page=" + pages and passes it to WebViewActivity as
     * the "runUrl" extra. For example, a base ending in "openId=", the token "abc" and the pages
     * "evaluate/list" give a URL ending in "openId=abc&page=evaluate/list".
     */
    private void startWebView(String s,String pages) {
        AppContext instance = AppContext.getInstance();
        Intent intent = new Intent();
        String url =s+ instance.getAccessToken() + "&page=";
        String runUrl = url + pages;
        intent.putExtra("runUrl", runUrl);
        intent.setClass(getActivity(), WebViewActivity.class);
        getActivity().startActivity(intent);
    }

    /**
     * Runs the EsscCarUtils verification; on success it sets isVali and opens the QR screen, and
     * on failure it only resets the flag.
     */
    private void startVail() {
        EsscCarUtils esscCarUtils = new EsscCarUtils.Builder(getActivity()).create();
        esscCarUtils.startEssCarVali(getActivity(), new EsscCarUtils.OnValiSuccess() {
            @Override
            public void onSuccess() {
                isVali = true;
                EsscCarUtils.startQR(getActivity());
            }
            @Override
            public void onFail() {
                isVali = false;
            }
        });

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }


    /**
     * A receiver registered without a handler gets onReceive on the main thread, so showServer can
     * update views directly from here.
     */
    private final BroadcastReceiver mReceiver = new  BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if("com.fenbetor.action.USER_CHANGE".equals(intent.getAction())){
                    //更新个人信息UI
                    showServer();
                }
            }
        };
    /**
     * The counterpart of the registration in initView; because mReceiver is a final instance
     * field, the same object is removed that was added.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注销广播
        getActivity().unregisterReceiver(mReceiver);
    }

    /**
     * Header name: if both the surname value and the ID number are non-empty, the name is the
     * surname's first character plus the title from checkSex, otherwise the login name. For
     * example, a surname starting with X and an 18-character ID whose 17th character is 3 give X
     * followed by "先生".
     */
    public String showName() {
        String name = "";
        AppContext mApplication = AppContext.getInstance();
        String surname = mApplication.getUserInfo().getAae004();
        String idCardNumber = mApplication.getUserInfo().getAac002();
        String phone = mApplication.getUserInfo().getAae005();
        if (StringUtils.isEmpty(surname)||StringUtils.isEmpty(idCardNumber)) {
            name = mApplication.getUserInfo().getLoginname();
        }else {
            name = surname.substring(0,1)+checkSex(idCardNumber);
        }
        return name;
    }
    /**
     * Picks the title from the parity of one ID character: index 14 (the last) for 15 characters,
     * or index 16 for 18. An odd digit gives "先生" and an even one "女士"; for example, 4 % 2 = 0
     * gives "女士". Any other length leaves sexNumber empty, and Integer.parseInt then throws
     * NumberFormatException, as it does for a non-digit.
     */
    private String checkSex(String idNumber){
        String sex="";
        String sexNumber="";
        if(idNumber.length()==15){
            sexNumber=idNumber.substring(14, 15);
        }else if(idNumber.length()==18){
            sexNumber=idNumber.substring(16, 17);
        }
        int sex_int=Integer.parseInt(sexNumber)%2;
        if(sex_int==1){
            sex="先生";
        }else{
            sex="女士";
        }
        return sex;
    }
        /**
         * Only request code 10 with result code 12 has an effect: it casts the host to
         * MainActivity and calls moveTabBottom(3), so that path requires a MainActivity host.
         */
        @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==10&&resultCode==12){
            ((MainActivity)getActivity()).moveTabBottom(3) ;
        }
            if (requestCode == 100) {
                boolean ismatch = data.getBooleanExtra("ismatch", false);
        }
    }

}
