package com.fenbetor.gad.jlrsapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbetor.gad.jlrsapp.api.NetWorkApi;
import com.fenbetor.gad.jlrsapp.model.SortModel;
import com.fenbetor.gad.jlrsapp.model.User;
import com.fenbetor.gad.jlrsapp.silentliveness.LivenessStartActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.ActionListActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.CitySortActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.LineHearActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.MyCollectionActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.MyHandleActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.ServiceSecondActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.ServiceType1Activity;
import com.fenbetor.gad.jlrsapp.ui.activity.ServiceType2Activity;
import com.fenbetor.gad.jlrsapp.ui.activity.UploadEvidenceListActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.UserInfoActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static com.fenbetor.gad.jlrsapp.AppTesting.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The service catalogue: city picker, the server's catalogue by city, each kind of entry, search, favourites. */
@RunWith(RobolectricTestRunner.class)
// a tall screen, so that the lists show all their rows
@Config(qualifiers = "w360dp-h2000dp")
public class CatalogueTest {

    @Before
    public void setUp() throws Exception {
        server();
        AppContext.getInstance().init();
    }

    @Test
    public void cityPickerListsTheCitiesByPinyinAndReturnsThePickedOne() {
        CitySortActivity picker = start(CitySortActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CitySortActivity.class).putExtra("area", "吉林省"));
        ListView list = picker.findViewById(R.id.lv);
        assertEquals(10, list.getCount());
        // 白城市 (B) comes first, 长春市 (C) before 吉林市 (J), 延边 (Y) last
        assertEquals("白城市", name(list, 0));
        assertTrue(indexOf(list, "长春市") < indexOf(list, "吉林市"));
        assertEquals("延边朝鲜族自治州", name(list, 9));

        list.performItemClick(null, indexOf(list, "松原市"), 0);
        assertEquals(0, shadowOf(picker).getResultCode());
        assertEquals("松原市", shadowOf(picker).getResultIntent().getStringExtra("areaName"));
        assertEquals("220700", shadowOf(picker).getResultIntent().getStringExtra("id"));
    }

    @Test
    public void serviceTabShowsTheServerCatalogueAndOpensWebPagesAndActionLists() {
        MainActivity main = start(MainActivity.class);
        waitFor(() -> find(main.getWindow().getDecorView(), "便民服务") != null);
        // a web page open to everybody
        click(main, "社会保障卡综合服务大厅查询");
        String url = next(main, WebViewActivity.class).getStringExtra("runUrl");
        assertTrue(url, url.endsWith("index_noLogin.do?c=android&openId=" + AppContext.getInstance().getAccessToken() + "&page=public/sbk_jg"));
        // an action list
        click(main, "便民服务");
        ActionListActivity actions = follow(main, ActionListActivity.class);
        assertTrue(texts(actions), texts(actions).contains("招聘信息\n培训信息\n考试信息"));
    }

    @Test
    public void aCatalogueEntryNamingAScreenOpensIt() {
        MainActivity main = start(MainActivity.class);
        View services = main.findViewById(R.id.recyclerview_type);
        waitFor(() -> find(services, "业务查询") != null);
        clickIn(services, "业务查询");
        Intent intent = next(main, ServiceType1Activity.class);
        assertEquals("业务查询", intent.getStringExtra("title"));
        ServiceType1Activity screen = start(ServiceType1Activity.class, intent);
        assertTrue(texts(screen), texts(screen).contains("就业创业\n社会保险\n人才人事\n劳动关系\n社会保障卡"));
    }

    @Test
    public void anEntryNeedingLoginOpensItsScreenWithAnEmptyParameter() throws Exception {
        logIn();
        MainActivity main = start(MainActivity.class);
        new SortModel("业务查询", "ic_jnjd_cjcx", null, ServiceType1Activity.class.getName() + "?title=", "",
                true, false, false, true, false).startActity(main);
        assertEquals("", next(main, ServiceType1Activity.class).getStringExtra("title"));
    }

    @Test
    public void anEntryOpenToAllOpensItsScreenWithItsParameter() {
        MainActivity main = start(MainActivity.class);
        new SortModel("业务查询", "ic_jnjd_cjcx", null, ServiceType1Activity.class.getName() + "?title=业务查询", "",
                false, false, false, true, false).startActity(main);
        assertEquals("业务查询", next(main, ServiceType1Activity.class).getStringExtra("title"));
    }

    @Test
    public void searchFindsServicesByNameOrTellsThereAreNone() {
        MainActivity main = start(MainActivity.class);
        View services = main.findViewById(R.id.recyclerview_type);
        waitFor(() -> find(services, "便民服务") != null);
        EditText search = main.findViewById(R.id.et_type_search);
        search.setText("缴费");
        main.findViewById(R.id.img_search).performClick();
        waitFor(() -> true);
        assertEquals("社保缴费明细\n", texts(services));

        search.setText("不存在的服务");
        main.findViewById(R.id.img_search).performClick();
        waitFor(() -> true);
        assertEquals("未搜索到相关服务", toast());
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_sort_nodata).getVisibility());
        assertEquals("", texts(services));
    }

    @Test
    public void aServiceCollectedInTheServiceTabIsListedInFavouritesUntilRemoved() throws Exception {
        logIn();
        MainActivity main = start(MainActivity.class);
        View services = main.findViewById(R.id.recyclerview_type);
        waitFor(() -> find(services, "社保缴费明细") != null);
        main.findViewById(R.id.tv_sort_edit).performClick();
        clickIn(services, "社保缴费明细");
        main.findViewById(R.id.tv_sort_edit).performClick();

        main.findViewById(R.id.btn_collect_me_fragment).performClick();
        MyCollectionActivity favourites = follow(main, MyCollectionActivity.class);
        assertTrue(texts(favourites), texts(favourites).contains("社会保险\n社保缴费明细\n"));
        click(favourites, "编辑");
        click(favourites, "社保缴费明细");
        click(favourites, "完成");
        assertFalse(texts(favourites), texts(favourites).contains("社保缴费明细"));

        main.findViewById(R.id.btn_collect_me_fragment).performClick();
        MyCollectionActivity again = follow(main, MyCollectionActivity.class);
        assertEquals(View.VISIBLE, again.findViewById(R.id.iv_my_collect_nodata).getVisibility());
        assertFalse(texts(again), texts(again).contains("社保缴费明细"));
    }

    @Test
    public void onlineAttendanceSignsInTheLoggedInUserByFace() throws Exception {
        User user = logIn();
        call(cb -> NetWorkApi.bindIdCard(user.getAae004(), user.getAac002(), "111", user.getLoginname(), user.getAae005(), cb));
        user.setAuthlevel("RC03");
        AppContext.getInstance().saveUserInfo(user);
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.ll_ban_main).performClick();
        ServiceType1Activity handle = follow(main, ServiceType1Activity.class);
        click(handle, "人才人事");
        ServiceSecondActivity second = follow(handle, ServiceSecondActivity.class);
        click(second, "职业技能培训");
        ServiceType2Activity training = follow(second, ServiceType2Activity.class);
        waitFor(() -> find(training.getWindow().getDecorView(), "在线考勤") != null);
        click(training, "在线考勤");
        WebViewActivity page = follow(training, WebViewActivity.class);
        android.webkit.WebView web = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.tencentWebView)).getView();

        // the page asks for a sign-in under another name: refused
        signIn(page, "王某", user.getAac002());
        waitFor(() -> "javascript:onStudentSign('0')".equals(shadowOf(web).getLastLoadedUrl()));
        assertEquals("签到人与登录用户不符", toast());
        // under the user's own name and ID card: signed in
        signIn(page, user.getAae004(), user.getAac002());
        waitFor(() -> "javascript:onStudentSign('1')".equals(shadowOf(web).getLastLoadedUrl()));
        // backing out of the face page: its result comes back without a picture, and nothing is sent
        page.starStudentSignAuth(user.getAae004(), user.getAac002());
        Intent request = next(page, LivenessStartActivity.class);
        LivenessStartActivity face = start(LivenessStartActivity.class, request);
        face.onBackPressed();
        returnResult(face, page, request);
        assertEquals("", shadowOf(face).getResultIntent().getStringExtra("IMAGE_URL"));
        assertFalse(page.isFinishing());
    }

    @Test
    public void theBridgeGivesTokenAndIdCardToTheServicesOwnSiteOnly() throws Exception {
        User user = logIn();
        WebViewActivity page = start(WebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("runUrl", "https://portal.example:443/jlrsAPPYW/index.do?c=android&page=zxpx/zxkq"));
        android.webkit.WebView web = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.tencentWebView)).getView();
        Object bridge = shadowOf(web).getJavascriptInterface("jsbrige");
        java.lang.reflect.Method getBaseInfo = bridge.getClass().getMethod("getBaseInfo");
        getBaseInfo.setAccessible(true);
        // the web view reports each page's start to the page's client
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageStarted(web, page.getRunUrl(), null);
        assertEquals(user.getAac002().toUpperCase(), new org.json.JSONObject((String) getBaseInfo.invoke(bridge)).getString("idCard"));
        // a link followed to another site: that site's page gets neither
        client.onPageStarted(web, "https://news.example/article.html", null);
        org.json.JSONObject info = new org.json.JSONObject((String) getBaseInfo.invoke(bridge));
        assertEquals("", info.getString("idCard"));
        assertEquals("", info.getString("accessToken"));
    }

    @Test
    public void catalogueEntriesOpenThePersonalInfoHearingAndEvidenceScreens() throws Exception {
        logIn();
        UserInfoActivity info = openFromServiceTab("个人信息", UserInfoActivity.class);
        assertTrue(texts(info), texts(info).contains("个人信息"));

        // the hearing list opens with its sex picker
        LineHearActivity hearing = openFromServiceTab("在线审理", LineHearActivity.class);
        assertTrue(texts(hearing), texts(hearing).contains("在线审理"));
        assertTrue(texts(latestDialog()), texts(latestDialog()).contains("男\n女"));

        UploadEvidenceListActivity evidence = openFromServiceTab("证据上传列表", UploadEvidenceListActivity.class);
        assertTrue(texts(evidence), texts(evidence).contains("我是申请人+0"));
    }

    @Test
    public void theSpinnersOfAHandleListFilterItsServices() {
        MyHandleActivity handle = openFromHandle(MyHandleActivity.class, "劳动关系", "劳动人事争议仲裁");
        waitFor(() -> find(handle.getWindow().getDecorView(), "办件查询") != null);
        assertNotNull(find(handle.getWindow().getDecorView(), "劳动者在线审理"));
        // 查询类 keeps the query services only
        pick(handle, "全办理类别", "查询类");
        assertNotNull(find(handle.getWindow().getDecorView(), "办件查询"));
        assertNull(find(handle.getWindow().getDecorView(), "劳动者在线审理"));
        // another business category than the list's own leaves nothing
        pick(handle, "全业务类别", "社会保障卡");
        assertNull(find(handle.getWindow().getDecorView(), "办件查询"));
        pick(handle, "社会保障卡", "全业务类别");
        pick(handle, "查询类", "全办理类别");
        assertNotNull(find(handle.getWindow().getDecorView(), "劳动者在线审理"));
    }

    /** Opens the spinner showing the text and picks the entry. */
    private static void pick(Activity activity, String shown, String entry) {
        click(activity, shown);
        ListView entries = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().getListView();
        for (int i = 0; i < entries.getCount(); i++) {
            if (entry.equals(String.valueOf(entries.getItemAtPosition(i)))) {
                entries.performItemClick(null, i, 0);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Opens the 服务 tab's service of this name as a user would: searches for it and taps it. */
    static <T extends Activity> T openFromServiceTab(String name, Class<T> screen) {
        MainActivity main = start(MainActivity.class);
        View services = main.findViewById(R.id.recyclerview_type);
        EditText search = main.findViewById(R.id.et_type_search);
        // searched again until the server's catalogue has come
        waitFor(() -> {
            search.setText(name);
            main.findViewById(R.id.img_search).performClick();
            return find(services, name) != null;
        });
        clickIn(services, name);
        return follow(main, screen);
    }

    /** Opens a service from Home's 办 as a user would: taps the names in turn, each on the screen the one before opened. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T openFromHandle(Class<T> screen, String... names) {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.ll_ban_main).performClick();
        Activity shown = follow(main, ServiceType1Activity.class);
        for (String name : names) {
            Activity list = shown;
            waitFor(() -> find(list.getWindow().getDecorView(), name) != null);
            click(list, name);
            Intent opened = shadowOf(list).getNextStartedActivity();
            assertNotNull(name + " opened nothing", opened);
            try {
                shown = start((Class<Activity>) Class.forName(opened.getComponent().getClassName()), opened);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
        assertEquals(screen, shown.getClass());
        return (T) shown;
    }

    /** The page's bridge call starStudentSignAuth, and the face picture the liveness screen returns. */
    private static void signIn(WebViewActivity page, String name, String idCard) throws Exception {
        page.starStudentSignAuth(name, idCard);
        Intent request = next(page, LivenessStartActivity.class);
        assertTrue(request.getBooleanExtra("ONLY_CHECK", false));
        java.io.File photo = java.io.File.createTempFile("face", ".jpg", page.getCacheDir());
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", photo);
        shadowOf(page).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("IMAGE_URL", photo.getPath()));
    }

    static String name(ListView list, int position) {
        return ((com.fenbetor.gad.jlrsapp.view.citySortChooseView.SortModel) list.getItemAtPosition(position)).getName();
    }

    static int indexOf(ListView list, String name) {
        for (int i = 0; i < list.getCount(); i++) {
            if (name.equals(name(list, i))) {
                return i;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    /** The shown text view with exactly this text, or null. */
    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row or button showing the text. */
    static void click(Activity activity, String text) {
        clickIn(activity.getWindow().getDecorView(), text);
    }

    static void clickIn(View root, String text) {
        // lets the lists lay out their rows anew after a change (the next frame)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        View view = find(root, text);
        assertNotNull(text + " not shown in " + texts(root), view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        waitFor(() -> true);
    }
}
