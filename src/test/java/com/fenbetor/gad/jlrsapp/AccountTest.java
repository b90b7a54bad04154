package com.fenbetor.gad.jlrsapp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.fenbetor.gad.jlrsapp.api.NetWorkApi;
import com.fenbetor.gad.jlrsapp.api.bean.Result;
import com.fenbetor.gad.jlrsapp.databinding.ActivityForgetPwdBinding;
import com.fenbetor.gad.jlrsapp.databinding.ActivityForgetPwdCheckPhoneBinding;
import com.fenbetor.gad.jlrsapp.databinding.ActivityForgetPwdCheckUserInfoBinding;
import com.fenbetor.gad.jlrsapp.databinding.ActivityForgetPwdResetBinding;
import com.fenbetor.gad.jlrsapp.databinding.ActivityLoginBinding;
import com.fenbetor.gad.jlrsapp.databinding.ActivityLoginFaceBinding;
import com.fenbetor.gad.jlrsapp.databinding.ActivityRegisterBinding;
import com.fenbetor.gad.jlrsapp.databinding.ActivityRegisterCheckBinding;
import com.fenbetor.gad.jlrsapp.databinding.ActivityResetAccountBinding;
import com.fenbetor.gad.jlrsapp.silentliveness.LivenessStartActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.FirstLoginActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.ForgetPwdActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.ForgetPwdCheckActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.ForgetPwdPhoneActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.ForgetPwdResetActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.ForgetUsernameActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.LoginActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.LoginFaceActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.RegisterActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.RegisterCheckActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.ResetAccountActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.ResetPwdByManActivity;
import com.sensetime.liveness.silent.SilentLivenessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import stubserver.AppServer;

import static com.fenbetor.gad.jlrsapp.AppTesting.call;
import static com.fenbetor.gad.jlrsapp.AppTesting.follow;
import static com.fenbetor.gad.jlrsapp.AppTesting.next;
import static com.fenbetor.gad.jlrsapp.AppTesting.start;
import static com.fenbetor.gad.jlrsapp.AppTesting.toast;
import static com.fenbetor.gad.jlrsapp.AppTesting.waitFor;
import static com.fenbetor.gad.jlrsapp.AppTesting.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The account jobs, each tried as a user would, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private static final AtomicInteger SEQUENCE = new AtomicInteger();
    private static final String PASSWORD = "abc123!@";
    private AppServer server;
    private int n;

    @Before
    public void setUp() throws Exception {
        server = AppTesting.server();
        n = SEQUENCE.incrementAndGet();
    }

    private String phone() {
        return String.format("1390000%04d", n);
    }

    private String username() {
        return "user" + n;
    }

    private String name() {
        return "张" + n;
    }

    /** This test's ID card number (22010119900101 and the test's number, with its check character). */
    private String idCard() {
        return AppTesting.idCard(101000 + n);
    }

    /** Registers this test's user through the app's API (the register screen has its own test). */
    private void registerUser() {
        call(cb -> NetWorkApi.sendRegCaptcha(phone(), cb));
        call(cb -> NetWorkApi.register(username(), name(), "111", idCard(), PASSWORD, phone(), server.lastSms(phone()), cb));
    }

    /** Picks the first entry of the card-type wheel dialog. */
    private void pickCardType(View cardTypeView) {
        cardTypeView.performClick();
        AppTesting.latestDialog().findViewById(R.id.tv_wheel_confirm).performClick();
    }

    private ActivityLoginBinding typeLogin(LoginActivity login, String account, String password) {
        ActivityLoginBinding binding = (ActivityLoginBinding) login.getDataBinding();
        binding.etAccountActivityLogin.setText(account);
        binding.etPasswordActivityLogin.setText(password);
        binding.cbAgree.setChecked(true);
        return binding;
    }

    /** Takes the liveness picture: the screen, the camera stand-in, and a JPEG the camera "writes". */
    private Intent takeFacePicture(Activity requester, boolean onlyCheck) throws Exception {
        Intent request = next(requester, LivenessStartActivity.class);
        LivenessStartActivity liveness = AppTesting.start(LivenessStartActivity.class, request);
        org.robolectric.Shadows.shadowOf(liveness.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        liveness.findViewById(R.id.btn_start).performClick();
        Intent silentRequest = next(liveness, SilentLivenessActivity.class);
        SilentLivenessActivity camera = AppTesting.start(SilentLivenessActivity.class, silentRequest);
        Intent capture = org.robolectric.Shadows.shadowOf(camera).getNextStartedActivity();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        android.net.Uri output = capture.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        java.io.File photo = new java.io.File(new java.io.File(camera.getExternalCacheDir(), "liveness"),
                output.getLastPathSegment());
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        javax.imageio.ImageIO.write(image, "jpg", photo);
        org.robolectric.Shadows.shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        AppTesting.returnResult(camera, liveness, silentRequest);
        waitFor(liveness::isFinishing);
        AppTesting.returnResult(liveness, requester, request);
        return org.robolectric.Shadows.shadowOf(liveness).getResultIntent();
    }

    @Test
    public void registerThenLogInWithPasswordAndSmsCode() {
        RegisterCheckActivity check = start(RegisterCheckActivity.class);
        ActivityRegisterCheckBinding checkBinding = (ActivityRegisterCheckBinding) check.getDataBinding();
        checkBinding.tvTelephone.setText(phone());
        checkBinding.btnNext.performClick();
        waitFor(() -> org.robolectric.Shadows.shadowOf(check).peekNextStartedActivity() != null);
        Intent toRegister = next(check, RegisterActivity.class);
        assertEquals(phone(), toRegister.getStringExtra("telephone"));

        RegisterActivity register = start(RegisterActivity.class, toRegister);
        ActivityRegisterBinding b = (ActivityRegisterBinding) register.getDataBinding();
        b.etRegUsername.setText(username());
        b.etRegRealname.setText(name());
        pickCardType(b.etCardType);
        b.etCardNumber.setText(idCard());
        b.setPassword(PASSWORD);
        b.setRePassword(PASSWORD);
        b.btnGetCaptcha.performClick();
        // the code's own answer first, so that its toast can't come after the register's
        waitForToast("验证码已成功发至您手机");
        b.btnReg.performClick();
        assertEquals("验证码不能为空", toast());
        b.setCode(server.lastSms(phone()));
        b.btnReg.performClick();
        waitForToast("注册成功");
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(register).getResultCode());

        LoginActivity login = start(LoginActivity.class);
        ActivityLoginBinding lb = typeLogin(login, username(), PASSWORD);
        lb.btnActivityLogin.performClick();
        waitFor(() -> org.robolectric.Shadows.shadowOf(login).peekNextStartedActivity() != null);
        Intent toSms = next(login, FirstLoginActivity.class);
        assertEquals(phone(), toSms.getStringExtra("tel"));

        FirstLoginActivity sms = start(FirstLoginActivity.class, toSms);
        waitFor(() -> server.lastSms(phone()) != null);
        ((EditText) sms.findViewById(R.id.et_code)).setText(server.lastSms(phone()));
        sms.findViewById(R.id.btn_confirm).performClick();
        waitFor(sms::isFinishing);
        assertTrue(AppContext.getInstance().isLogin());
        assertEquals(username(), AppContext.getInstance().getUserInfo().getLoginname());
        assertEquals(idCard(), AppContext.getInstance().getUserInfo().getAac002());
    }

    @Test
    public void blankFieldsWrongPasswordAndWrongCodeAreRefused() {
        registerUser();
        LoginActivity login = start(LoginActivity.class);
        typeLogin(login, "", PASSWORD).btnActivityLogin.performClick();
        assertEquals("请输入账号", toast());

        typeLogin(login, phone(), "wrong123!").btnActivityLogin.performClick();
        waitForToast("用户名或密码错误");

        ActivityLoginBinding lb = typeLogin(login, phone(), PASSWORD);
        lb.cbAgree.setChecked(false);
        lb.btnActivityLogin.performClick();
        assertEquals("请阅读并同意隐私政策", toast());

        Intent toSms = new Intent(login, FirstLoginActivity.class).putExtra("tel", phone()).putExtra("password", PASSWORD);
        FirstLoginActivity sms = start(FirstLoginActivity.class, toSms);
        waitFor(() -> server.lastSms(phone()) != null);
        sms.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请输入验证码", toast());
        ((EditText) sms.findViewById(R.id.et_code)).setText("000000".equals(server.lastSms(phone())) ? "111111" : "000000");
        sms.findViewById(R.id.btn_confirm).performClick();
        waitForToast("验证码错误");
        assertFalse(AppContext.getInstance().isLogin());
    }

    /** Slides, takes the face picture and waits for the login. */
    private void faceLogIn(LoginFaceActivity face, String account) throws Exception {
        ActivityLoginFaceBinding fb = (ActivityLoginFaceBinding) face.getDataBinding();
        fb.etAccountActivityLogin.setText(account);
        assertFalse(fb.btnActivityLogin.isEnabled());
        fb.slideView.setProgress(fb.slideView.getMax());
        fb.slideView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, fb.slideView.getWidth() - 1, 1, 0));
        fb.slideView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, fb.slideView.getWidth() - 1, 1, 0));
        assertTrue(fb.btnActivityLogin.isEnabled());
        fb.btnActivityLogin.performClick();
        Intent result = takeFacePicture(face, true);
        assertTrue(result.getStringExtra("IMAGE_URL").endsWith(".jpg"));
        waitFor(face::isFinishing);
        assertEquals("登录成功", toast());
        assertTrue(AppContext.getInstance().isLogin());
    }

    @Test
    public void logOutFromTheMeTabThenLogInByFace() throws Exception {
        registerUser();
        call(cb -> NetWorkApi.renewAccessToken(cb));
        call(cb -> NetWorkApi.sendFirstCheckCode(phone(), cb));
        Result login = call(cb -> NetWorkApi.loginByCode(phone(), server.lastSms(phone()), PASSWORD,
                AppContext.getInstance().getAccessToken(), "android", cb));
        com.fenbetor.gad.jlrsapp.model.User user = new com.fenbetor.gad.jlrsapp.model.User();
        NetWorkApi.jsonToUser(login.resultBody, user);
        AppContext.getInstance().saveUserInfo(user);

        MainActivity main = start(MainActivity.class);
        main.moveTabBottom(2);
        waitFor(() -> AppTesting.texts(main).contains("退出登录"));
        main.findViewById(R.id.btn_exit_me_fragment).performClick();
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) AppTesting.latestDialog();
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("退出成功");
        assertFalse(AppContext.getInstance().isLogin());
        waitFor(() -> AppTesting.texts(main).contains("登录/注册"));

        main.findViewById(R.id.iv_login_register_me_fragment).performClick();
        LoginActivity loginScreen = follow(main, LoginActivity.class);
        ((ActivityLoginBinding) loginScreen.getDataBinding()).btnActivityLoginFace.performClick();
        LoginFaceActivity face = follow(loginScreen, LoginFaceActivity.class);
        faceLogIn(face, username());
        assertEquals(username(), AppContext.getInstance().getUserInfo().getLoginname());
    }

    @Test
    public void recoverUserName() {
        registerUser();
        ForgetUsernameActivity forget = start(ForgetUsernameActivity.class);
        ((EditText) forget.findViewById(R.id.et_forget_username_name)).setText(name());
        ((EditText) forget.findViewById(R.id.et_forget_username_idcard)).setText(idCard());
        ((EditText) forget.findViewById(R.id.et_forget_username_phone)).setText(phone());
        forget.findViewById(R.id.btn_get_forget_username_code).performClick();
        waitFor(() -> server.lastSms(phone()) != null);
        ((EditText) forget.findViewById(R.id.et_forget_username_code)).setText(server.lastSms(phone()));
        forget.findViewById(R.id.btn_forget_username).performClick();
        waitFor(() -> AppTesting.texts(forget).contains("用户名为：" + username()));
        AppTesting.latestDialog().findViewById(com.dorleren.baseandroiddevlibrary.R.id.dialog_left_btn).performClick();
        AppTesting.latestDialog().findViewById(R.id.tv_user_info).performClick();
        next(forget, ForgetPwdCheckActivity.class);
    }

    @Test
    public void userWithAnotherCardTypeBindsAnIdCardAtLogin() {
        call(cb -> NetWorkApi.sendRegCaptcha(phone(), cb));
        call(cb -> NetWorkApi.register(username(), name(), "414", "P" + n, PASSWORD, phone(), server.lastSms(phone()), cb));
        call(NetWorkApi::renewAccessToken);
        MainActivity main = start(MainActivity.class);
        main.moveTabBottom(2);
        main.findViewById(R.id.iv_login_register_me_fragment).performClick();
        LoginActivity login = follow(main, LoginActivity.class);
        typeLogin(login, username(), PASSWORD).btnActivityLogin.performClick();
        waitFor(() -> org.robolectric.Shadows.shadowOf(login).peekNextStartedActivity() != null);
        FirstLoginActivity sms = follow(login, FirstLoginActivity.class);
        waitFor(() -> server.lastSms(phone()) != null);
        ((EditText) sms.findViewById(R.id.et_code)).setText(server.lastSms(phone()));
        sms.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> org.robolectric.Shadows.shadowOf(sms).peekNextStartedActivity() != null);
        com.fenbetor.gad.jlrsapp.ui.activity.BindIdCardActivity bind = follow(sms, com.fenbetor.gad.jlrsapp.ui.activity.BindIdCardActivity.class);
        ((EditText) bind.findViewById(R.id.et_bind_real_name)).setText(name());
        pickCardType(bind.findViewById(R.id.et_card_type));
        ((EditText) bind.findViewById(R.id.et_bind_idCard)).setText(idCard().substring(0, 17) + (idCard().endsWith("0") ? "1" : "0"));
        bind.findViewById(R.id.btn_bind_idCard).performClick();
        waitForToast("请输入合法的身份证号");
        ((EditText) bind.findViewById(R.id.et_bind_idCard)).setText(idCard());
        bind.findViewById(R.id.btn_bind_idCard).performClick();
        waitForToast("认证成功");
        // 我的 shows the user as logged in at once
        waitFor(() -> AppTesting.texts(main).contains("退出登录"));
        com.fenbetor.gad.jlrsapp.ui.activity.PersonalCenterActivity me = start(com.fenbetor.gad.jlrsapp.ui.activity.PersonalCenterActivity.class);
        assertTrue(AppTesting.texts(me).contains("三级实名"));
    }

    @Test
    public void resetPasswordInThreeSteps() {
        registerUser();
        ForgetPwdCheckActivity check = start(ForgetPwdCheckActivity.class);
        ActivityForgetPwdCheckUserInfoBinding cb = (ActivityForgetPwdCheckUserInfoBinding) check.getDataBinding();
        cb.etRegRealname.setText(name());
        pickCardType(cb.etCardType);
        cb.setForgetIdCard(idCard());
        cb.btnNext.performClick();
        waitFor(() -> org.robolectric.Shadows.shadowOf(check).peekNextStartedActivity() != null);

        ForgetPwdPhoneActivity phoneStep = follow(check, ForgetPwdPhoneActivity.class);
        ActivityForgetPwdCheckPhoneBinding pb = (ActivityForgetPwdCheckPhoneBinding) phoneStep.getDataBinding();
        pb.btnGetForgetCode.performClick();
        waitFor(() -> server.lastSms(phone()) != null);
        pb.setForgetCode(server.lastSms(phone()));
        pb.btnRestPwd.performClick();
        waitFor(() -> org.robolectric.Shadows.shadowOf(phoneStep).peekNextStartedActivity() != null);

        ForgetPwdResetActivity reset = follow(phoneStep, ForgetPwdResetActivity.class);
        ActivityForgetPwdResetBinding rb = (ActivityForgetPwdResetBinding) reset.getDataBinding();
        rb.setForgetPassword("new123!@x");
        rb.setForgetRePassword("new123!@y");
        rb.btnRestPwd.performClick();
        assertEquals("两次密码不一致", toast());
        rb.setForgetRePassword("new123!@x");
        rb.btnRestPwd.performClick();
        waitFor(reset::isFinishing);
        call(cb2 -> NetWorkApi.login(username(), "new123!@x", cb2));
    }

    @Test
    public void resetPasswordOnOnePageAndByFace() throws Exception {
        registerUser();
        ForgetPwdActivity forget = start(ForgetPwdActivity.class);
        ActivityForgetPwdBinding b = (ActivityForgetPwdBinding) forget.getDataBinding();
        b.btnRestPwd.performClick();
        assertEquals("用户名不能为空", toast());
        b.setForgetUsername(username());
        b.etRegRealname.setText(name());
        pickCardType(b.etCardType);
        b.setForgetIdCard(idCard());
        b.setForgetPassword("one123!@x");
        b.setForgetRePassword("one123!@x");
        b.setForgetTelephone(phone());
        b.btnGetForgetCode.performClick();
        waitFor(() -> server.lastSms(phone()) != null);
        b.setForgetCode(server.lastSms(phone()));
        b.btnRestPwd.performClick();
        waitFor(forget::isFinishing);
        call(cb -> NetWorkApi.login(username(), "one123!@x", cb));

        b.btnRestPwdByMan.performClick();
        ResetPwdByManActivity byFace = follow(forget, ResetPwdByManActivity.class);
        ((EditText) byFace.findViewById(R.id.et_account)).setText(username());
        ((EditText) byFace.findViewById(R.id.et_password)).setText("face123!@x");
        ((EditText) byFace.findViewById(R.id.et_password_confirm)).setText("face123!@x");
        byFace.findViewById(R.id.btn_to_auth).performClick();
        takeFacePicture(byFace, true);
        waitFor(byFace::isFinishing);
        call(cb -> NetWorkApi.login(username(), "face123!@x", cb));
    }

    @Test
    public void knownPhoneLeadsToAccountResetByFace() throws Exception {
        registerUser();
        RegisterCheckActivity check = start(RegisterCheckActivity.class);
        ActivityRegisterCheckBinding cb = (ActivityRegisterCheckBinding) check.getDataBinding();
        cb.tvTelephone.setText(phone());
        cb.btnNext.performClick();
        waitFor(() -> cb.lyExist.getVisibility() == View.VISIBLE);
        assertEquals("姓名：" + name(), cb.tvUserInfo.getText().toString());
        cb.btnResetAccount.performClick();

        ResetAccountActivity reset = follow(check, ResetAccountActivity.class);
        ActivityResetAccountBinding b = (ActivityResetAccountBinding) reset.getDataBinding();
        b.etRegUsername.setText("renamed" + n);
        b.etRegRealname.setText(name());
        pickCardType(b.etCardType);
        b.etCardNumber.setText(idCard());
        b.setPassword("reset123!@");
        b.setRePassword("reset123!@");
        b.btnGetCaptcha.performClick();
        waitFor(() -> server.lastSms(phone()) != null);
        b.setCode(server.lastSms(phone()));
        b.btnReg.performClick();
        takeFacePicture(reset, true);
        waitFor(reset::isFinishing);
        call(c -> NetWorkApi.login("renamed" + n, "reset123!@", c));
    }

    @Test
    public void realPersonCheckFromThePersonalCentre() throws Exception {
        AppTesting.logIn();
        com.fenbetor.gad.jlrsapp.ui.activity.PersonalCenterActivity me = start(com.fenbetor.gad.jlrsapp.ui.activity.PersonalCenterActivity.class);
        me.findViewById(R.id.ll_person_realman).performClick();
        waitFor(() -> org.robolectric.Shadows.shadowOf(me).peekNextStartedActivity() != null);
        com.fenbetor.gad.jlrsapp.ui.activity.TencentIsRealActivity check = follow(me, com.fenbetor.gad.jlrsapp.ui.activity.TencentIsRealActivity.class);
        takeFacePicture(check, false);
        assertTrue(AppTesting.texts(check).contains("您本次实人认证已通过"));
        assertEquals("RC04", AppContext.getInstance().getUserInfo().getAuthlevel());
    }

    @Test
    public void realNameByBankCard() throws Exception {
        com.fenbetor.gad.jlrsapp.model.User user = AppTesting.logIn();
        com.fenbetor.gad.jlrsapp.ui.activity.RealNameAuthenticateActivity auth = CatalogueTest.openFromServiceTab("银行卡实名认证", com.fenbetor.gad.jlrsapp.ui.activity.RealNameAuthenticateActivity.class);
        auth.findViewById(R.id.btn_getAuthcode).performClick();
        assertEquals("真实姓名不能为空", toast());
        ((android.widget.TextView) auth.findViewById(R.id.et_auth_name)).setText(user.getAae004());
        ((android.widget.TextView) auth.findViewById(R.id.et_auth_id_card)).setText(user.getAac002());
        ((EditText) auth.findViewById(R.id.et_auth_bank_card)).setText("6222021234567890123");
        ((EditText) auth.findViewById(R.id.et_telephone_auth)).setText(user.getAae005());
        auth.findViewById(R.id.btn_getAuthcode).performClick();
        waitForToast("验证码已发送至手机！");
        ((EditText) auth.findViewById(R.id.et_code_auth)).setText(server.lastSms(user.getAae005()));
        auth.findViewById(R.id.btn_check_authenticate).performClick();
        waitForToast("认证成功！");
        assertEquals(View.VISIBLE, auth.findViewById(R.id.rl_check_authenticate).getVisibility());
    }

    @Test
    public void askingForTheBankCardCodeTwiceBeforeTheAnswer() throws Exception {
        com.fenbetor.gad.jlrsapp.model.User user = AppTesting.logIn();
        com.fenbetor.gad.jlrsapp.ui.activity.RealNameAuthenticateActivity auth = CatalogueTest.openFromServiceTab("银行卡实名认证", com.fenbetor.gad.jlrsapp.ui.activity.RealNameAuthenticateActivity.class);
        ((android.widget.TextView) auth.findViewById(R.id.et_auth_name)).setText(user.getAae004());
        ((android.widget.TextView) auth.findViewById(R.id.et_auth_id_card)).setText(user.getAac002());
        ((EditText) auth.findViewById(R.id.et_auth_bank_card)).setText("6222021234567890123");
        ((EditText) auth.findViewById(R.id.et_telephone_auth)).setText(user.getAae005());
        int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
        auth.findViewById(R.id.btn_getAuthcode).performClick();
        auth.findViewById(R.id.btn_getAuthcode).performClick();
        waitFor(() -> org.robolectric.shadows.ShadowToast.shownToastCount() == toasts + 2);
        assertEquals("验证码已发送至手机！", toast());
        assertFalse(auth.findViewById(R.id.btn_getAuthcode).isClickable());
    }
}
