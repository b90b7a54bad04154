package com.fenbetor.gad.jlrsapp;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbetor.gad.jlrsapp.api.NetWorkApi;
import com.fenbetor.gad.jlrsapp.api.bean.Result;
import com.fenbetor.gad.jlrsapp.model.User;
import com.fenbetor.gad.jlrsapp.model.ZyjnjdBmModel;
import com.fenbetor.gad.jlrsapp.ui.activity.QueryZyjnjdZkzActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.ZyjnjdAuthActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.ZyjnjdAuthResultActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.ZyjnjdChooseQueryActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.ZyjnjdKsBmActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.ZyjnjdKsBmChooseJdProfessionActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.ZyjnjdKsBmChooseTestDateActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.ZyjnjdKsBmChooseTestPlaceActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.ZyjnjdKsBmEntranceActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.ZyjnjdKsBmResultActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.ZyjnjdKsSbPayRecordActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.ZyjnjdKsSbResultActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import cn.finalteam.galleryfinal.GalleryPickActivity;
import stubserver.AppServer;

import static com.fenbetor.gad.jlrsapp.AppTesting.call;
import static com.fenbetor.gad.jlrsapp.AppTesting.follow;
import static com.fenbetor.gad.jlrsapp.AppTesting.next;
import static com.fenbetor.gad.jlrsapp.AppTesting.start;
import static com.fenbetor.gad.jlrsapp.AppTesting.texts;
import static com.fenbetor.gad.jlrsapp.AppTesting.waitFor;
import static com.fenbetor.gad.jlrsapp.AppTesting.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The vocational skill exam jobs, tried as a user would, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class ExamTest {
    private AppServer server;
    private User user;

    @Before
    public void setUp() throws Exception {
        server = AppTesting.server();
        user = AppTesting.logIn();
    }

    /** Runs what the last taps posted (ButterKnife re-enables its taps by a posted message). */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view showing exactly this text (after the screen's requests), or null. */
    private static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()).trim())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the item showing the text: its own or its row's click, or a list's item click. */
    private static boolean tap(View root, String text) {
        View view = find(root, text);
        while (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof AbsListView) {
                AbsListView list = (AbsListView) parent;
                int position = list.getPositionForView(view);
                return list.performItemClick(view, position, list.getItemIdAtPosition(position));
            }
            if (view.hasOnClickListeners()) {
                return view.performClick();
            }
            view = parent instanceof View ? (View) parent : null;
        }
        return false;
    }

    /** Opens the choice dialog of a row and picks the item (again until its list has loaded). */
    private static void choose(View row, String item) {
        waitFor(() -> {
            row.performClick();
            AppTesting.waitFor(() -> true);
            Dialog dialog = AppTesting.latestDialog();
            if (dialog != null && dialog.isShowing() && tap(dialog.getWindow().getDecorView(), item)) {
                return true;
            }
            if (dialog != null) {
                dialog.dismiss();
            }
            return false;
        });
    }

    /** Taps a button of the list row that shows the text. */
    private static void tapInRow(Activity screen, String rowText, int button) {
        waitFor(() -> find(screen.getWindow().getDecorView(), rowText) != null);
        View view = find(screen.getWindow().getDecorView(), rowText);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.findViewById(button).performClick();
    }

    /** The form's photo through the camera stand-in: GalleryFinal's screen and a JPEG the camera "writes". */
    private static void takePhoto(ZyjnjdKsBmActivity form) throws Exception {
        choose(form.findViewById(R.id.ll_zyjnjd_photo), "拍照");
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        GalleryPickActivity pick = start(GalleryPickActivity.class, request);
        Intent capture = shadowOf(pick).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File photo = new File(new File(pick.getCacheDir(), "galleryfinal"), output.getLastPathSegment());
        ImageIO.write(new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        shadowOf(pick).receiveResult(capture, Activity.RESULT_OK, null);
        ImageView shown = form.findViewById(R.id.iv_zyjnjdphoto);
        waitFor(() -> shown.getDrawable() != null);
    }

    /** The payment channel's notice to the server (not part of the app). */
    private void payNotice(String bhn001, boolean paid) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + "examPayNotify").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(new JSONObject().put("BHN001", bhn001).put("BHP106", "01").put("paid", paid ? "1" : "0")
                    .toString().getBytes(StandardCharsets.UTF_8));
        }
        JSONObject reply = new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        assertEquals(reply.toString(), 1, reply.getInt("resultCode"));
    }

    private String latestApplication() {
        Result result = call(cb -> NetWorkApi.getKssbInfo(user.getAac002(), user.getAae004(), 1, 5, cb));
        return result.resultBody.optJSONArray("queryList").optJSONObject(0).optString("BHN001");
    }

    @Test
    public void applyChoosingProfessionDateAndPlaceThenSeeStatusAndPayments() throws Exception {
        ZyjnjdKsBmEntranceActivity entrance = CatalogueTest.openFromServiceTab("技能鉴定报名", ZyjnjdKsBmEntranceActivity.class);
        entrance.findViewById(R.id.btn_zyjnjd_jd_profession).performClick();
        ZyjnjdKsBmChooseJdProfessionActivity profession = follow(entrance, ZyjnjdKsBmChooseJdProfessionActivity.class);
        choose(profession.findViewById(R.id.tv_jd_profession_zyjnjd), "电工");
        choose(profession.findViewById(R.id.tv_grade_zyjnjd), "四级");
        profession.findViewById(R.id.btn_look_test_date_zyjnjd).performClick();
        ZyjnjdKsBmChooseTestDateActivity date = follow(profession, ZyjnjdKsBmChooseTestDateActivity.class);
        waitFor(() -> texts(date).contains("09:00-11:00"));
        assertTrue(texts(date), !texts(date).contains("13:30"));
        tapInRow(date, findDateText(date), R.id.btn_select_test_place);
        ZyjnjdKsBmChooseTestPlaceActivity place = follow(date, ZyjnjdKsBmChooseTestPlaceActivity.class);
        tapInRow(place, "长春市职业技能鉴定中心", R.id.btn_zyjnjd_bm);
        ZyjnjdKsBmActivity form = follow(place, ZyjnjdKsBmActivity.class);

        String shown = texts(form);
        assertTrue(shown, shown.contains(user.getAac002()) && shown.contains("电工") && shown.contains("四级")
                && shown.contains("长春市职业技能鉴定中心"));
        takePhoto(form);
        choose(form.findViewById(R.id.ll_nation_zyjnjd), "汉族");
        choose(form.findViewById(R.id.ll_zzmm_zyjnjd), "群众");
        choose(form.findViewById(R.id.ll_whcd_zyjnjd), "高中");
        choose(form.findViewById(R.id.ll_sfxx_zyjnjd), "农民工");
        choose(form.findViewById(R.id.ll_ksly_zyjnjd), "吉林省");
        tap(AppTesting.latestDialog().getWindow().getDecorView(), "长春市");
        choose(form.findViewById(R.id.ll_hkszd_zyjnjd), "吉林省");
        tap(AppTesting.latestDialog().getWindow().getDecorView(), "长春市");
        ((TextView) form.findViewById(R.id.et_gzdw_zyjnjd)).setText("长春电力公司");
        ((TextView) form.findViewById(R.id.et_sfzzz_zyjnjd)).setText("长春市南关区一号");
        ((TextView) form.findViewById(R.id.et_czzz_zyjnjd)).setText("长春市南关区一号");
        ((TextView) form.findViewById(R.id.et_phone_zyjnjd)).setText("13812345678");
        ((TextView) form.findViewById(R.id.et_yzbm_zyjnjd)).setText("130000");
        form.findViewById(R.id.ll_cgsj_zyjnjd).performClick();
        ((AlertDialog) AppTesting.latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ((TextView) form.findViewById(R.id.et_zynx_zyjnjd)).setText("8");
        ((TextView) form.findViewById(R.id.et_cszy_zyjnjd)).setText("电工");
        choose(form.findViewById(R.id.ll_jdfl_zyjnjd), "正常鉴定");
        tap(AppTesting.latestDialog().getWindow().getDecorView(), "社会人员");
        choose(form.findViewById(R.id.ll_btxx_zyjnjd), "不申请补贴");
        tap(AppTesting.latestDialog().getWindow().getDecorView(), "无");
        form.findViewById(R.id.ll_sbtj_zyjnjd).performClick();
        Intent conditionRequest = next(form, ZyjnjdChooseQueryActivity.class);
        ZyjnjdChooseQueryActivity condition = start(ZyjnjdChooseQueryActivity.class, conditionRequest);
        waitFor(() -> tap(condition.getWindow().getDecorView(), "1、本职业连续见习达到规定时间要求"));
        AppTesting.returnResult(condition, form, conditionRequest);

        // no subject chosen yet: the server names what is missing
        form.findViewById(R.id.bt_zyjnjd_ks_submit_sb).performClick();
        waitForToast("请选择考试科目");
        choose(form.findViewById(R.id.ll_select_km_zyjnjd), "理论实操");
        form.findViewById(R.id.bt_zyjnjd_ks_submit_sb).performClick();
        waitForToast("申报成功");
        next(form, ZyjnjdKsBmResultActivity.class);

        ZyjnjdKsSbResultActivity status = CatalogueTest.openFromServiceTab("鉴定申报查询", ZyjnjdKsSbResultActivity.class);
        waitFor(() -> texts(status).contains("去支付"));
        shown = texts(status);
        assertTrue(shown, shown.contains("电工") && shown.contains("四级") && shown.contains("长春市职业技能鉴定中心")
                && shown.contains("已审核"));

        String bhn001 = latestApplication();
        payNotice(bhn001, false);
        payNotice(bhn001, true);
        ZyjnjdKsSbResultActivity paid = start(ZyjnjdKsSbResultActivity.class);
        waitFor(() -> find(paid.getWindow().getDecorView(), "查看缴费记录") != null);
        find(paid.getWindow().getDecorView(), "查看缴费记录").performClick();
        ZyjnjdKsSbPayRecordActivity records = follow(paid, ZyjnjdKsSbPayRecordActivity.class);
        // grade 4, theory and practice: 80 + 200
        waitFor(() -> texts(records).contains("支付成功"));
        shown = texts(records);
        assertTrue(shown, shown.contains("支付失败") && shown.contains("280.00") && shown.contains("微信支付"));
    }

    /** The date row's text (the exam day and time, e.g. "2025-01-10 09:00-11:00"). */
    private static String findDateText(Activity screen) {
        for (String line : texts(screen).split("\n")) {
            if (line.endsWith("09:00-11:00")) {
                return line.trim();
            }
        }
        throw new AssertionError(texts(screen));
    }

    @Test
    public void formWithoutPhotoOrNationSaysWhatIsMissing() throws Exception {
        // the choices the entrance screens leave for the form
        com.fenbetor.gad.jlrsapp.model.ZyjnjdEntranceModel entrance = new com.fenbetor.gad.jlrsapp.model.ZyjnjdEntranceModel();
        entrance.setProfessionKeyCode("1002");
        entrance.setProfessionName("焊工");
        entrance.setGradeKeyCode("3");
        entrance.setGradeName("三级");
        entrance.setJdInstitutionID("1710000007");
        entrance.setJdInstitution("吉林市职业技能鉴定中心");
        AppContext.getInstance().saveZyjnjdEntranceInfo(entrance);
        ZyjnjdKsBmActivity form = start(ZyjnjdKsBmActivity.class);
        form.findViewById(R.id.bt_zyjnjd_ks_submit_sb).performClick();
        waitForToast("请上传照片");
        takePhoto(form);
        form.findViewById(R.id.bt_zyjnjd_ks_submit_sb).performClick();
        assertEquals("民族不能为空", String.valueOf(((TextView) form.findViewById(R.id.tv_nation_zyjnjd)).getError()));
    }

    @Test
    public void sessionWhoseApplicationHasNotOpenedIsRefused() {
        ZyjnjdKsBmEntranceActivity entrance = start(ZyjnjdKsBmEntranceActivity.class);
        entrance.findViewById(R.id.btn_zyjnjd_test_date).performClick();
        ZyjnjdKsBmChooseTestDateActivity date = follow(entrance, ZyjnjdKsBmChooseTestDateActivity.class);
        waitFor(() -> texts(date).contains("13:30-15:30"));
        // the third session (exam in 90 days) takes applications only from 30 days on
        String[] lines = texts(date).split("\n");
        String last = null;
        for (String line : lines) {
            if (line.endsWith("09:00-11:00")) {
                last = line.trim();
            }
        }
        tapInRow(date, last, R.id.btn_select_jd_profession);
        waitForToast("当前时间不在报名时间内，不允许报名");
    }

    @Test
    public void checkCandidateByTicketAndFace() throws Exception {
        ZyjnjdBmModel model = new ZyjnjdBmModel();
        model.setAAC002(user.getAac002());
        model.setAAC003(user.getAae004());
        model.setAAC004("1");
        model.setAAC005("01");
        model.setAAE005("13812345678");
        model.setAAB004("长春电力公司");
        model.setACA111("1001");
        model.setAAC015("3");
        model.setAAE017("1710000014");
        model.setBHN013("02");
        model.setBHN014("02");
        model.setBHN012("11");
        String id = call(cb -> NetWorkApi.kssb(model, cb)).resultBody.optString("hn01Id");
        ByteArrayPhoto photo = new ByteArrayPhoto();
        call(cb -> NetWorkApi.uploadPhoto(id, user.getLoginname(), "me.jpg", photo.base64, cb));
        payNotice(id, true);

        QueryZyjnjdZkzActivity query = start(QueryZyjnjdZkzActivity.class);
        ((TextView) query.findViewById(R.id.et_zyjnjd_name)).setText(user.getAae004());
        ((TextView) query.findViewById(R.id.et_zyjnjd_idcard)).setText(user.getAac002().toLowerCase());
        query.findViewById(R.id.btn_zyjnjd_query).performClick();
        ZyjnjdAuthActivity auth = follow(query, ZyjnjdAuthActivity.class);
        waitFor(() -> texts(auth).contains("准考证号"));
        String shown = texts(auth);
        assertTrue(shown, shown.contains("电工") && shown.contains("三级") && shown.contains("长春电力公司")
                && shown.contains("长春市朝阳区工农大路1号鉴定考场") && shown.contains("第1考场"));
        assertTrue(((ImageView) auth.findViewById(R.id.iv_zkz_photo)).getDrawable() != null);

        // the face check is the external app com.fenbetor.mobile.bios, installed here
        shadowOf(auth.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // not installed yet: its installer is offered from the app's own storage, which no other app can replace
        auth.findViewById(R.id.btn_zyjnjd_auth).performClick();
        waitFor(() -> shadowOf(auth).peekNextStartedActivity() != null);
        Intent install = shadowOf(auth).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(java.util.Arrays.asList("cache", "bios.apk"), install.getData().getPathSegments());
        PackageInfo bios = new PackageInfo();
        bios.packageName = "com.fenbetor.mobile.bios";
        bios.versionCode = 1;
        shadowOf(auth.getPackageManager()).installPackage(bios);
        auth.findViewById(R.id.btn_zyjnjd_auth).performClick();
        // the started-for-result list also holds the screens started before (the query's start of this one)
        java.util.concurrent.atomic.AtomicReference<Intent> started = new java.util.concurrent.atomic.AtomicReference<>();
        waitFor(() -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult next;
            while (started.get() == null && (next = shadowOf(auth).getNextStartedActivityForResult()) != null) {
                if (next.intent.getComponent() != null
                        && "com.fenbetor.mobile.bios".equals(next.intent.getComponent().getPackageName())) {
                    started.set(next.intent);
                }
            }
            return started.get() != null;
        });
        Intent face = started.get();
        assertEquals("com.fenbetor.mobile.bios.activity.SplashActivity", face.getComponent().getClassName());
        assertEquals(user.getAac002(), face.getStringExtra("cardno"));
        shadowOf(auth).receiveResult(face, Activity.RESULT_OK, new Intent().putExtra("type", "1"));
        ZyjnjdAuthResultActivity result = follow(auth, ZyjnjdAuthResultActivity.class);
        assertTrue(texts(result), texts(result).contains("认证成功"));
    }

    /** A small JPEG as Base64. */
    private static final class ByteArrayPhoto {
        final String base64;

        ByteArrayPhoto() throws Exception {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(30, 40, BufferedImage.TYPE_INT_RGB), "jpg", out);
            base64 = java.util.Base64.getEncoder().encodeToString(out.toByteArray());
        }
    }
}
