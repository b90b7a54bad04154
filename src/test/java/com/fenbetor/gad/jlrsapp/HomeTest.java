package com.fenbetor.gad.jlrsapp;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import com.fenbetor.gad.jlrsapp.ui.activity.CitySortActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.EmployNavActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.JxkActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.LoginActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.MoreIconActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.OldMainWebViewActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.ScanQrCodeActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.ServiceType1Activity;
import com.fenbetor.gad.jlrsapp.ui.activity.ServiceType2Activity;
import com.fenbetor.gad.jlrsapp.ui.activity.WebViewActivity;

import com.ralrotia.zxing.CaptureActivityForAntiFake;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;

import stubserver.AppServer;

import static com.fenbetor.gad.jlrsapp.AppTesting.*;
import static com.fenbetor.gad.jlrsapp.CatalogueTest.click;
import static com.fenbetor.gad.jlrsapp.CatalogueTest.find;
import static com.fenbetor.gad.jlrsapp.CatalogueTest.indexOf;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The Home tab (首页): tiles and shortcuts, the city picker, old-age mode, 吉享卡. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class HomeTest {

    @Before
    public void setUp() throws Exception {
        server();
        AppContext.getInstance().init();
    }

    @Test
    public void homeShowsItsTilesAndAPickedCityChangesTheCatalogue() throws Exception {
        MainActivity main = start(MainActivity.class);
        String home = texts(main);
        assertTrue(home, home.contains("吉林智慧人社") && home.contains("电子社保卡") && home.contains("社保缴费明细"));
        waitFor(() -> find(main.getWindow().getDecorView(), "便民服务") != null);

        click(main, "吉林省");
        Intent request = next(main, CitySortActivity.class);
        assertEquals("吉林省", request.getStringExtra("area"));
        CitySortActivity picker = start(CitySortActivity.class, request);
        ListView cities = picker.findViewById(R.id.lv);
        // the picked city's catalogue answers last, after the one the picker's broadcast asks for
        AppServer server = server();
        AppServer.Action catalogue = ReflectionHelpers.callInstanceMethod(server, "action",
                ReflectionHelpers.ClassParameter.from(String.class, "queryAPPYW"));
        server.on("queryAPPYW", (p, token) -> {
            LockSupport.parkNanos(TimeUnit.MILLISECONDS.toNanos("220800".equals(p.optString("aab301")) ? 1000 : 200));
            return catalogue.handle(p, token);
        });
        cities.performItemClick(null, indexOf(cities, "白城市"), 0);
        // the picker's broadcast is delivered before its result comes back
        shadowOf(Looper.getMainLooper()).idle();
        returnResult(picker, main, request);

        assertEquals("220800", AppContext.getInstance().getCityId());
        assertTrue(texts(main), texts(main).contains("白城人社"));
        // the 服务 tab asks the server again: 白城市 has its own services
        waitFor(() -> find(main.getWindow().getDecorView(), "白城市人才服务") != null);
        server.on("queryAPPYW", catalogue);
        assertNull(find(main.getWindow().getDecorView(), "便民服务"));
    }

    @Test
    public void shortcutsOpenTheCategoryScreens() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.btn_social_insurance).performClick();
        MoreIconActivity social = follow(main, MoreIconActivity.class);
        assertTrue(texts(social), texts(social).contains("社会保险\n社保参保信息\n社保缴费基数") && texts(social).contains("社会保障"));

        // 办: the main categories, 就业创业's menu, and one of its groups from the server's catalogue
        main.findViewById(R.id.ll_ban_main).performClick();
        ServiceType1Activity handle = follow(main, ServiceType1Activity.class);
        assertTrue(texts(handle), texts(handle).contains("就业创业\n社会保险\n人才人事\n劳动关系\n社会保障卡") && texts(handle).contains("我要办"));
        click(handle, "就业创业");
        EmployNavActivity employ = follow(handle, EmployNavActivity.class);
        assertEquals(11, tilesWithPictures(employ.getWindow().getDecorView()));
        click(employ, "就业登记");
        ServiceType2Activity group = follow(employ, ServiceType2Activity.class);
        waitFor(() -> texts(group).contains("就业登记记录查询"));
        assertFalse(texts(group), texts(group).contains("失业登记"));
    }

    @Test
    public void theShortcutsCategoryTilesHaveTheirPictures() {
        // the tiles name their pictures (getIdentifier); a name without its mipmap shows none
        MainActivity main = start(MainActivity.class);
        for (int shortcut : new int[]{R.id.btn_social_insurance, R.id.btn_employment, R.id.btn_talent, R.id.btn_labor,
                R.id.ll_show_sbk, R.id.ll_cha_main, R.id.ll_kan_main, R.id.ll_wen_main}) {
            main.findViewById(shortcut).performClick();
            waitFor(() -> true);
            assertTrue(tilesWithPictures(follow(main, MoreIconActivity.class).getWindow().getDecorView()) > 0);
        }
    }

    /** The number of service tiles under the view, each checked to show its picture. */
    private static int tilesWithPictures(View view) {
        if (view.getId() == R.id.iv_item_icon) {
            assertNotNull(texts((View) view.getParent()) + "has no picture", ((ImageView) view).getDrawable());
            return 1;
        }
        int tiles = 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            tiles += tilesWithPictures(((ViewGroup) view).getChildAt(i));
        }
        return tiles;
    }

    @Test
    public void oldAgeModeAndJxkNeedALogin() throws Exception {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.iv_old_man).performClick();
        next(main, LoginActivity.class);

        logIn();
        main.findViewById(R.id.iv_old_man).performClick();
        OldMainWebViewActivity old = follow(main, OldMainWebViewActivity.class);
        String url = shadowOf((WebView) old.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("openId=" + AppContext.getInstance().getAccessToken() + "&page=suitable_old/index"));
        old.findViewById(R.id.tv_title).performClick();
        assertTrue(old.isFinishing());

        main.findViewById(R.id.ll_main_jxk).performClick();
        JxkActivity jxk = follow(main, JxkActivity.class);
        click(jxk, "吉享卡");
        assertTrue(next(jxk, WebViewActivity.class).getStringExtra("runUrl").endsWith("&page=jxk/jxk"));
    }

    @Test
    public void scanIconAndAntiCounterfeitEntryOpenTheirScanners() throws Exception {
        logIn();
        MainActivity main = start(MainActivity.class);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        main.findViewById(com.dorleren.baseandroiddevlibrary.R.id.base_title_scan).performClick();
        waitFor(() -> true);
        next(main, ScanQrCodeActivity.class);
        main.findViewById(R.id.ll_main_fwsy).performClick();
        // ButterKnife takes clicks again once the main looper has run (its debouncing is static)
        waitFor(() -> true);
        next(main, CaptureActivityForAntiFake.class);
    }
}
