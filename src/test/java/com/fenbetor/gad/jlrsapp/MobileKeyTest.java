package com.fenbetor.gad.jlrsapp;

import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import com.fenbetor.gad.jlrsapp.ui.activity.PhoneMoneyShowActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import cn.veltanix.mobile.key.api.view.PinInputView;
import cn.veltanix.mobile.key.sdk.activity.CollectionSignActivity;
import cn.veltanix.mobile.key.sdk.api.Interface;
import cn.veltanix.mobile.key.sdk.api.MoKeyEngine;
import cn.veltanix.mobile.key.sdk.entity.Configs;
import stubserver.KeyService;

import static com.fenbetor.gad.jlrsapp.AppTesting.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The mobile key (手机盾): certificate screen, PIN change, fingerprint switch, signing board. */
@RunWith(RobolectricTestRunner.class)
public class MobileKeyTest {

    /** The account and app the certificate screen asks for (PhoneMoneyShowActivity's own values). */
    private static final String ACCOUNT = "YOUR_ACCOUNT";

    private KeyService keys;

    @Before
    public void setUp() throws Exception {
        keys = KeyService.of(server());
        AppHelper.getInstance().setProperty("mokey.url", keys.url());
    }

    /** What the key's activation (not in the app) leaves behind. */
    private String activate(String holder, String pin) {
        String keyId = keys.issue(ACCOUNT, holder, pin);
        RuntimeEnvironment.getApplication().getSharedPreferences("phoneMoney", Context.MODE_PRIVATE)
                .edit().putString("keyId", keyId).commit();
        return keyId;
    }

    @Test
    public void certificateScreenShowsTheKeysCertificate() throws Exception {
        keys.issue(ACCOUNT, "王晓明", "123456");
        logIn();
        PhoneMoneyShowActivity screen = CatalogueTest.openFromServiceTab("手机盾", PhoneMoneyShowActivity.class);
        TextView holder = screen.findViewById(R.id.tv_username);
        waitFor(() -> holder.getText().length() > 0);
        assertEquals("王晓明", holder.getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.tv_end_time)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d .*"));

        // no key activated on this phone: no PIN change
        screen.findViewById(R.id.btn_modify_phone_money_pwd).performClick();
        assertEquals("请先下载并激活手机盾证书", toast());
        // ButterKnife's click debounce is lifted on the main looper
        waitFor(() -> true);
    }

    @Test
    public void pinChangeChecksTheOldPin() {
        activate("王晓明", "123456");
        PhoneMoneyShowActivity screen = start(PhoneMoneyShowActivity.class);

        changePin(screen, "000000", "654321");
        waitForToast("修改密钥口令：密钥口令错误");

        changePin(screen, "123456", "654321");
        waitForToast("密钥口令修改成功");

        // the old PIN no longer opens the key
        changePin(screen, "123456", "111111");
        waitForToast("修改密钥口令：密钥口令错误");
    }

    private void changePin(Activity screen, String oldPin, String newPin) {
        screen.findViewById(R.id.btn_modify_phone_money_pwd).performClick();
        assertTrue(texts(latestDialog()).contains("请输入原密钥口令"));
        find(latestDialog().getWindow().getDecorView(), PinInputView.class).setText(oldPin);
        assertTrue(texts(latestDialog()).contains("请输入新密钥口令"));
        find(latestDialog().getWindow().getDecorView(), PinInputView.class).setText(newPin);
    }

    @Test
    public void fingerprintSwitchStaysOnOnlyAfterAMatch() {
        PhoneMoneyShowActivity screen = start(PhoneMoneyShowActivity.class);
        Switch fingerprint = screen.findViewById(R.id.sw_fingerprint_verification);
        fingerprint.setChecked(true);
        assertEquals("当前设备不支持指纹", toast());
        assertFalse(fingerprint.isChecked());

        shadowOf(screen.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        FingerprintManager manager = screen.getSystemService(FingerprintManager.class);
        ShadowFingerprintManager fingerprints = Shadow.extract(manager);
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        shadowOf(screen.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        fingerprint.setChecked(true);
        fingerprints.authenticationSucceeds();
        waitForToast("指纹验证成功");
        assertTrue(fingerprint.isChecked());
    }

    @Test
    public void signatureDrawnOnTheBoardIsStored() {
        String keyId = activate("王晓明", "123456");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Configs configs = new Configs();
        configs.setRootPath(AppHelper.getInstance().getProperty("mokey.url"));
        configs.setHttpsCert(AppHelper.getInstance().getProperty("mokey.cert"));
        MoKeyEngine engine = new MoKeyEngine(host, configs);
        AtomicReference<Object[]> stored = new AtomicReference<>(), fetched = new AtomicReference<>();
        Interface.OnStampImgResult listener = new Interface.OnStampImgResult() {
            @Override
            public void onSetStampImgResult(int code, byte[] image) {
                stored.set(new Object[]{code, image});
            }

            @Override
            public void onGetStampImgResult(int code, byte[] image) {
                fetched.set(new Object[]{code, image});
            }
        };

        engine.getStampImg(keyId, listener);
        waitFor(() -> fetched.get() != null);
        assertEquals(811020, fetched.get()[0]);
        fetched.set(null);

        engine.setStampImg(keyId, listener);
        CollectionSignActivity board = follow(host, CollectionSignActivity.class);
        Dialog dialog = latestDialog();
        assertTrue(texts(dialog).contains("请签名"));
        View pad = find(dialog.getWindow().getDecorView(), View.class, "SignBoardView");
        long now = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 120, 80, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 120, 80, 0));
        button(dialog.getWindow().getDecorView(), "确定").performClick();
        assertTrue(board.isFinishing());
        waitFor(() -> stored.get() != null);
        assertEquals(0, stored.get()[0]);

        engine.getStampImg(keyId, listener);
        waitFor(() -> fetched.get() != null);
        assertEquals(0, fetched.get()[0]);
        assertTrue(Arrays.equals((byte[]) stored.get()[1], (byte[]) fetched.get()[1]));
    }

    private static <T extends View> T find(View root, Class<T> type) {
        return find(root, type, type.getSimpleName());
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Class<T> type, String simpleName) {
        if (type.isInstance(root) && root.getClass().getSimpleName().equals(simpleName)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, simpleName);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Button button(View root, String text) {
        if (root instanceof Button && text.contentEquals(((Button) root).getText())) {
            return (Button) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                Button found = button(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
