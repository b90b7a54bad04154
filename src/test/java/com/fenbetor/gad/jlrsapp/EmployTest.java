package com.fenbetor.gad.jlrsapp;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbetor.gad.jlrsapp.api.NetWorkApi;
import com.fenbetor.gad.jlrsapp.api.bean.Result;
import com.fenbetor.gad.jlrsapp.model.User;
import com.fenbetor.gad.jlrsapp.ui.activity.EmployRegUserInfoActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.QueryEmployRegRecordActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicInteger;

import cn.finalteam.galleryfinal.GalleryPickActivity;

import static com.fenbetor.gad.jlrsapp.AppTesting.call;
import static com.fenbetor.gad.jlrsapp.AppTesting.follow;
import static com.fenbetor.gad.jlrsapp.AppTesting.latestDialog;
import static com.fenbetor.gad.jlrsapp.AppTesting.start;
import static com.fenbetor.gad.jlrsapp.AppTesting.toast;
import static com.fenbetor.gad.jlrsapp.AppTesting.waitFor;
import static com.fenbetor.gad.jlrsapp.AppTesting.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Employment and unemployment registration, tried as a user would, against the server replacement.
 * Real graphics, so that the pictures the screens encode are real PNGs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EmployTest {
    private static final AtomicInteger PICTURES = new AtomicInteger();
    private User user;

    @Before
    public void setUp() throws Exception {
        user = AppTesting.logIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void personalInfoFormIsSavedAndShownAgain() throws Exception {
        Intent record = new Intent(RuntimeEnvironment.getApplication(), QueryEmployRegRecordActivity.class).putExtra("page", "ldjy/jydjjlcx");
        QueryEmployRegRecordActivity query = start(QueryEmployRegRecordActivity.class, record);
        waitForToast("请先完善个人信息");
        EmployRegUserInfoActivity form = follow(query, EmployRegUserInfoActivity.class);
        waitForToast("您尚未登记过个人信息");

        click(form, R.id.btn_jygrxx_tj);
        assertEquals("民族不能为空", toast());
        click(form, R.id.ll_nation_jygrxx);
        choose("汉族");
        click(form, R.id.ll_whcd_jygrxx);
        choose("高中");
        click(form, R.id.ll_hkxz_jygrxx);
        choose("非农业户口");
        click(form, R.id.ll_hjszd_jygrxx);
        pickRegion("吉林省", "长春市", "二道区");
        click(form, R.id.ll_czdzqh_jygrxx);
        pickRegion("吉林省", "长春市", "南关区", "永吉街道", "永长社区");
        ((EditText) form.findViewById(R.id.et_czdz_jygrxx)).append("1号");
        click(form, R.id.btn_jygrxx_tj);
        assertEquals("请先上传头像照片", toast());

        pickPhoto(form, R.id.ll_employ_user_info_photo, R.id.iv_employ_user_info);
        click(form, R.id.btn_photo_tj);
        waitForToast("上传成功");
        click(form, R.id.btn_jygrxx_tj);
        waitForToast("提交成功");

        JSONObject saved = call(cb -> NetWorkApi.queryBasicInfo(user.getAac002(), cb)).resultBody.getJSONObject("data");
        assertEquals("01", saved.getString("aac005"));
        assertEquals("220105", saved.getString("aab301"));
        assertEquals("吉林省长春市南关区永吉街道永长社区1号", saved.getString("aae006"));
        // the form reloads the saved record: regions by name, codes by their tables
        waitFor(() -> "吉林省长春市二道区".equals(text(form, R.id.tv_hjszd_jygrxx)));
        assertEquals("汉族", text(form, R.id.tv_nation_jygrxx));
        assertEquals("非农业户口", text(form, R.id.tv_hkxz_jygrxx));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    /** Taps the entry with the text in the latest dialog's list. */
    private static void choose(String text) {
        View entry = find(latestDialog().getWindow().getDecorView(), text);
        while (!entry.isClickable()) {
            entry = (View) entry.getParent();
        }
        entry.performClick();
        idle();
    }

    private static View find(View view, String text) {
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
        if (view == null) {
            throw new AssertionError("no " + text);
        }
        return null;
    }

    /** Picks the regions level by level in the region dialog, each list as the server sends it. */
    private static void pickRegion(String... names) {
        Dialog dialog = latestDialog();
        for (String name : names) {
            ListView list = listOf(dialog.getWindow().getDecorView());
            int[] position = {-1};
            waitFor(() -> {
                for (int i = 0; i < list.getAdapter().getCount(); i++) {
                    TextView row = (TextView) list.getAdapter().getView(i, null, list);
                    if (name.equals(row.getText().toString())) {
                        position[0] = i;
                        return true;
                    }
                }
                return false;
            });
            list.performItemClick(null, position[0], position[0]);
            idle();
        }
        waitFor(() -> !dialog.isShowing());
    }

    private static ListView listOf(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = listOf(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Picks a new picture from the gallery for the row: the source dialog, the picker stand-in, a PNG;
     * waits until the screen shows it.
     */
    private static void pickPhoto(Activity screen, int rowId, int imageId) throws Exception {
        click(screen, rowId);
        choose("从图库选取照片");
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        GalleryPickActivity gallery = Robolectric.buildActivity(GalleryPickActivity.class, open).setup().get();
        Intent pick = shadowOf(gallery).getNextStartedActivityForResult().intent;
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic" + PICTURES.incrementAndGet() + ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(gallery).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitFor(gallery::isFinishing);
        ImageView image = screen.findViewById(imageId);
        waitFor(() -> image.getDrawable() != null);
    }
}
