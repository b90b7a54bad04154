package com.fenbetor.gad.jlrsapp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbetor.gad.jlrsapp.ui.activity.ActionListActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.CitySortActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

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
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull(text + " not shown in " + texts(activity), view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        waitFor(() -> true);
    }
}
