package com.fenbetor.gad.jlrsapp;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenbetor.gad.jlrsapp.api.NetWorkApi;
import com.fenbetor.gad.jlrsapp.api.ResultCallback;
import com.fenbetor.gad.jlrsapp.api.bean.Result;
import com.fenbetor.gad.jlrsapp.model.User;
import com.fenbetor.gad.jlrsapp.ui.activity.ActionListActivity;
import com.fenbetor.gad.jlrsapp.databinding.ActivityLoginBinding;
import com.fenbetor.gad.jlrsapp.ui.activity.BindIdCardActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.CheckFaceActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.FirstLoginActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.LoginActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.WebViewActivity;
import com.fenbetor.gad.jlrsapp.ui.fragment.EssaMeunFragment;
import com.fenbetor.gad.jlrsapp.utils.EsscCarUtils;
import com.fenbetor.ylzessc.YlzEsscConfig;

import stubserver.AppServer;

import butterknife.internal.DebouncingOnClickListener;

import hc.mhis.paic.com.essclibrary.activity.ESSCMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.atomic.AtomicReference;

import static com.fenbetor.gad.jlrsapp.AppTesting.call;
import static com.fenbetor.gad.jlrsapp.AppTesting.follow;
import static com.fenbetor.gad.jlrsapp.AppTesting.logIn;
import static com.fenbetor.gad.jlrsapp.AppTesting.next;
import static com.fenbetor.gad.jlrsapp.AppTesting.start;
import static com.fenbetor.gad.jlrsapp.AppTesting.texts;
import static com.fenbetor.gad.jlrsapp.AppTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EcardTest {

    @Before
    public void pointCardModuleAtServer() throws Exception {
        AppTesting.server();
        // the Application set the module up before the test pointed server.url at the test server
        EsscCarUtils.init(RuntimeEnvironment.getApplication());
        EsscCarUtils.clear();
        // ButterKnife's click debouncer is static; a click at the end of an earlier test can leave it shut
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** The SDK page the module opened last, started as the system would. */
    private static ESSCMainActivity sdkPage() {
        Activity from = YlzEsscConfig.getCurActivity();
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        ESSCMainActivity page = follow(from, ESSCMainActivity.class);
        waitFor(() -> !texts(page).contains("加载中..."));
        return page;
    }

    private static void press(ESSCMainActivity page, String password) {
        find(page.getWindow().getDecorView(), EditText.class).setText(password);
        find(page.getWindow().getDecorView(), Button.class).performClick();
    }

    @SuppressWarnings("unchecked")
    private static <T> T find(android.view.View view, Class<T> type) {
        if (type.isInstance(view)) {
            return (T) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Exception error(java.util.function.Consumer<ResultCallback> request) {
        AtomicReference<Exception> outcome = new AtomicReference<>();
        request.accept(new ResultCallback() {
            @Override
            public void onSuccess(Result result) {
            }

            @Override
            public void onError(Exception e) {
                outcome.set(e);
            }
        });
        waitFor(() -> outcome.get() != null);
        return outcome.get();
    }

    /** Taps 考试信息 of the 服务 tab's 便民服务, the catalogue service that asks for the card first. */
    private static void tapCardService() {
        CatalogueTest.click(CatalogueTest.openFromServiceTab("便民服务", ActionListActivity.class), "考试信息");
    }

    @Test
    public void catalogueServiceSendsToClaimTheCardThenChecksItsPassword() throws Exception {
        logIn();
        assertEquals(0, call(NetWorkApi::querySignNo).resultBody.optInt("code"));
        assertEquals("查询数据为空", error(NetWorkApi::queryEssCard).getMessage());

        // no card yet: the validation offers to claim one, and 确定 opens the card's home page
        tapCardService();
        waitFor(() -> AppTesting.latestDialog() != null && AppTesting.latestDialog().isShowing());
        assertTrue(texts(AppTesting.latestDialog()).contains("您还未领取电子社保卡，是否前去领取"));
        ((AlertDialog) AppTesting.latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ESSCMainActivity home = sdkPage();
        assertTrue(texts(home), texts(home).contains("申领电子社保卡"));
        press(home, "12345");
        waitFor(() -> texts(home).contains("密码须为6位数字"));
        press(home, "135790");
        waitFor(() -> texts(home).contains("电子社保卡已签发"));
        waitFor(() -> EsscCarUtils.STATE_SIGNED.equals(EsscCarUtils.ckState));
        waitFor(() -> call(NetWorkApi::querySignNo).resultBody.optInt("code") == 1);
        assertTrue(texts(home).contains(call(NetWorkApi::queryEssCard).resultBody.optJSONObject("data").optString("signNo")));

        // with the card, the same service asks for its password: a wrong one is refused, the right one passes
        tapCardService();
        ESSCMainActivity check = sdkPage();
        press(check, "111111");
        waitFor(() -> texts(check).contains("密码错误"));
        assertFalse(EsscCarUtils.isVali);
        press(check, "135790");
        waitFor(() -> EsscCarUtils.isVali);
        assertTrue(check.isFinishing());
    }

    @Test
    public void meTabShowsTheCardCodeOnceTheCardIsClaimed() throws Exception {
        logIn();
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.btn_eCar).performClick();
        ESSCMainActivity noCard = sdkPage();
        assertTrue(texts(noCard), texts(noCard).contains("您还未领取电子社保卡"));

        new EsscCarUtils.Builder(main).create().startEsscCar(main);
        ESSCMainActivity home = sdkPage();
        press(home, "246810");
        waitFor(() -> EsscCarUtils.STATE_SIGNED.equals(EsscCarUtils.ckState));

        main.findViewById(R.id.btn_eCar).performClick();
        ESSCMainActivity code = sdkPage();
        String shown = texts(code);
        assertTrue(shown, shown.matches("(?s).*签发号：JL\\d{16}\n\\d{18}\n.*"));
    }

    @Test
    public void unbindingOnTheCardHomeTakesTheCardBack() throws Exception {
        logIn();
        MainActivity main = start(MainActivity.class);
        new EsscCarUtils.Builder(main).create().startEsscCar(main);
        press(sdkPage(), "975310");
        waitFor(() -> call(NetWorkApi::querySignNo).resultBody.optInt("code") == 1);

        new EsscCarUtils.Builder(main).create().startEsscCar(main);
        ESSCMainActivity home = sdkPage();
        assertTrue(texts(home), texts(home).contains("解除关联"));
        find(home.getWindow().getDecorView(), Button.class).performClick();
        assertEquals(EsscCarUtils.STATE_UNSIGNED, EsscCarUtils.ckState);
        waitFor(() -> call(NetWorkApi::querySignNo).resultBody.optInt("code") == 0);
        assertTrue(texts(home).contains("您还未领取电子社保卡"));
    }

    @Test
    public void userWithoutRealNameGetsNoCardCode() throws Exception {
        User user = logIn();
        user.setAuthlevel("RC02");
        AppContext.getInstance().saveUserInfo(user);
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.btn_eCar).performClick();
        assertEquals("请先进行实名认证", AppTesting.toast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void cardTabLoadsTheCardPortalWithTheSignAfterLogin() throws Exception {
        MainActivity main = start(MainActivity.class);
        EssaMeunFragment card = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof EssaMeunFragment) {
                card = (EssaMeunFragment) fragment;
            }
        }
        TextView panel = card.getView().findViewById(R.id.tv_error_msg);
        assertEquals("点击加载电子社保卡", panel.getText().toString());

        // logged out: the panel sends to login, and back from there the page loads
        card.getView().findViewById(R.id.ll_loding_error).performClick();
        assertEquals("请先登录", panel.getText().toString());
        Intent login = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        logIn();
        shadowOf(main).receiveResult(login, Activity.RESULT_CANCELED, null);
        EssaMeunFragment shown = card;
        waitFor(() -> shown.getRunUrl().startsWith("https://ssc.mohrss.gov.cn/portal/#/base/info?sign="));
    }

    /** Taps the Home tab's service tile at this position (0 电子社保卡, 9 法定退休年龄计算). */
    private static void tapHomeTile(MainActivity main, int position) {
        RecyclerView tiles = main.findViewById(R.id.recycler_view_icon_fragment);
        tiles.measure(0, 0);
        tiles.layout(0, 0, 1080, 1920);
        tiles.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void homeBannerAndCardTileOpenTheCard() throws Exception {
        logIn();
        MainActivity main = start(MainActivity.class);
        // the banner's third page is the card's
        ViewPager pages = (ViewPager) ((ViewGroup) main.findViewById(R.id.bga_banner)).getChildAt(0);
        pages.setCurrentItem(2, false);
        waitFor(() -> true);
        pages.getChildAt(pages.getChildCount() - 1).performClick();
        ESSCMainActivity home = sdkPage();
        assertTrue(texts(home), texts(home).contains("申领电子社保卡"));

        // the tile asks for the face check first, and opens the card when it passes
        tapHomeTile(main, 0);
        Intent face = next(main, CheckFaceActivity.class);
        shadowOf(main).receiveResult(face, Activity.RESULT_OK, null);
        assertTrue(texts(sdkPage()).contains("申领电子社保卡"));
    }

    @Test
    public void retirementAgeTileOpensItsPageWithTheSign() throws Exception {
        logIn();
        MainActivity main = start(MainActivity.class);
        tapHomeTile(main, 9);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        String url = next(main, WebViewActivity.class).getStringExtra("runUrl");
        assertTrue(url, url.matches("https://ssc\\.mohrss\\.gov\\.cn/service/independent/retireDelay\\?sign=\\d{32}"));
    }

    @Test
    public void userWithAnotherCardTypeIsSentFromTheCardTileToLogInAndBindAnIdCard() throws Exception {
        AppServer server = AppTesting.server();
        String phone = "13700000001", password = "abc123!@";
        call(NetWorkApi::renewAccessToken);
        call(cb -> NetWorkApi.sendRegCaptcha(phone, cb));
        call(cb -> NetWorkApi.register("passport1", "王一", "414", "P1234567", password, phone, server.lastSms(phone), cb));
        MainActivity main = start(MainActivity.class);
        tapHomeTile(main, 0);
        assertEquals("请先登录", AppTesting.toast());

        LoginActivity login = follow(main, LoginActivity.class);
        ActivityLoginBinding form = (ActivityLoginBinding) login.getDataBinding();
        form.etAccountActivityLogin.setText("passport1");
        form.etPasswordActivityLogin.setText(password);
        form.cbAgree.setChecked(true);
        form.btnActivityLogin.performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        FirstLoginActivity sms = follow(login, FirstLoginActivity.class);
        waitFor(() -> server.lastSms(phone) != null);
        ((EditText) sms.findViewById(R.id.et_code)).setText(server.lastSms(phone));
        sms.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> shadowOf(sms).peekNextStartedActivity() != null);
        next(sms, BindIdCardActivity.class);
        // not logged in until the ID card is bound: the tile still asks for login
        tapHomeTile(main, 0);
        next(main, LoginActivity.class);
    }
}
