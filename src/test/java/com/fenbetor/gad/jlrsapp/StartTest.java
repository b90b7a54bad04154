package com.fenbetor.gad.jlrsapp;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.dorleren.baseandroiddevlibrary.dialog.ProtocolDialog;
import com.dorleren.baseandroiddevlibrary.utils.PrefUtil;
import com.fenbetor.gad.jlrsapp.ui.activity.SplashActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.WebViewActivity;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.AppServer;

import static com.fenbetor.gad.jlrsapp.AppTesting.start;
import static com.fenbetor.gad.jlrsapp.AppTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: consent on first run, token and version check, the signature check, the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private AppServer server;
    private ExitCatcher exit;

    @Before
    public void setUp() throws Exception {
        server = AppTesting.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        exit = ExitCatcher.install();
    }

    @After
    public void tearDown() {
        exit.uninstall();
        server.setLastVersion("1.0.0", "", "", false);
    }

    /** Runs the action; true when the app tried to end the process. */
    private boolean exits(Runnable action) {
        try {
            action.run();
        } catch (RuntimeException e) {
            for (Throwable t = e; t != null; t = t.getCause()) {
                if (t instanceof ExitCatcher.Exit) {
                    return true;
                }
            }
            throw e;
        }
        return false;
    }

    @Test
    public void firstRunAsksForConsentShowsThePolicyAndDisagreeingExits() {
        SplashActivity splash = start(SplashActivity.class);
        Dialog consent = ProtocolDialog.dialog;
        assertTrue(consent.isShowing());
        android.widget.TextView content = consent.findViewById(com.dorleren.baseandroiddevlibrary.R.id.tv_protocol_content);
        android.text.Spanned text = (android.text.Spanned) content.getText();
        android.text.style.ClickableSpan link = text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)[0];
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
        link.onClick(content);
        WebViewActivity policy = AppTesting.follow(splash, WebViewActivity.class);
        android.webkit.WebView web = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) policy.findViewById(R.id.tencentWebView)).getView();
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("page=yszc/loginyszc"));
        assertTrue(exits(() -> consent.findViewById(com.dorleren.baseandroiddevlibrary.R.id.tv_cancel).performClick()));
        assertTrue(PrefUtil.getBoolean("IS_FIRST_SPLASH", true));
    }

    @Test
    public void agreeingStoresTheChoiceGetsATokenAndStopsAtTheSignatureCheck() {
        SplashActivity splash = start(SplashActivity.class);
        boolean exited = exits(() -> {
            ProtocolDialog.dialog.findViewById(com.dorleren.baseandroiddevlibrary.R.id.tv_confirm).performClick();
            waitFor(() -> exit.status != null);
        });
        assertTrue(exited);
        assertFalse(PrefUtil.getBoolean("IS_FIRST_SPLASH", true));
        assertFalse(AppContext.getInstance().getAccessToken().isEmpty());
        assertEquals("吉林省", AppContext.getInstance().getCity());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void newerVersionOffersTheUpdate() {
        PrefUtil.saveBoolean("IS_FIRST_SPLASH", false);
        server.setLastVersion("9.9.9", server.url() + "jlrs.apk", "修复问题#提升速度", false);
        start(SplashActivity.class);
        waitFor(() -> AppTesting.latestDialog() != null && AppTesting.latestDialog().isShowing());
        String texts = AppTesting.texts(AppTesting.latestDialog());
        assertTrue(texts, texts.contains("更新提示") && texts.contains("修复问题\n提升速度") && texts.contains("暂不更新"));
        // declining the update goes on to the signature check, which ends the app here
        assertTrue(exits(() -> AppTesting.latestDialog().findViewById(com.dorleren.baseandroiddevlibrary.R.id.dialog_left_btn).performClick()));
    }

    @Test
    public void versionTenIsNewerThanNine() {
        PrefUtil.saveBoolean("IS_FIRST_SPLASH", false);
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.9";
        server.setLastVersion("1.10", server.url() + "jlrs.apk", "新版本", false);
        start(SplashActivity.class);
        waitFor(() -> AppTesting.latestDialog() != null && AppTesting.latestDialog().isShowing());
        assertTrue(AppTesting.texts(AppTesting.latestDialog()).contains("更新提示"));
    }

    @Test
    public void versionEntryWithoutDescriptionGoesOnToTheSignatureCheck() {
        PrefUtil.saveBoolean("IS_FIRST_SPLASH", false);
        server.setLastVersion("9.9.9", server.url() + "jlrs.apk", null, false);
        assertTrue(exits(() -> {
            start(SplashActivity.class);
            waitFor(() -> exit.status != null);
        }));
    }

    @Test
    public void mainScreenShowsItsTabsAndExitsOnSecondBack() {
        MainActivity main = start(MainActivity.class);
        TabLayout tabs = main.findViewById(R.id.tl_main);
        assertEquals("首页", tabs.getTabAt(0).getText().toString());
        assertEquals("服务", tabs.getTabAt(1).getText().toString());
        assertEquals("资讯", tabs.getTabAt(2).getText().toString());
        assertEquals("我的", tabs.getTabAt(3).getText().toString());
        main.moveTabBottom(1);
        assertEquals(1, tabs.getSelectedTabPosition());

        main.onBackPressed();
        assertEquals("再按一次退出程序", AppTesting.toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void logoutEventClearsTheLoginAndTellsTheScreens() {
        MainActivity main = start(MainActivity.class);
        AppContext.getInstance().saveUserInfo(new com.fenbetor.gad.jlrsapp.model.User());
        EventBus.getDefault().post("LOGOUT_SUCCESS");
        assertFalse(AppContext.getInstance().isLogin());
        Intent broadcast = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("com.fenbetor.action.USER_CHANGE", broadcast.getAction());
        assertNotNull(main);
    }
}
