package com.fenbetor.gad.jlrsapp;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbetor.gad.jlrsapp.api.NetWorkApi;
import com.fenbetor.gad.jlrsapp.api.bean.Result;
import com.fenbetor.gad.jlrsapp.model.SydjInfoModel;
import com.fenbetor.gad.jlrsapp.model.User;
import com.fenbetor.gad.jlrsapp.model.jyUserInfoModel;
import com.fenbetor.gad.jlrsapp.ui.activity.DoFilesActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.EmployRegCbqyActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.EmployRegChooseAddressActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.EmployRegChooseCompanyActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.EmployRegDwjyActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.EmployRegGtjyActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.EmployRegLhjyActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.EmployRegUploadFileActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.EmployRegUserInfoActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.EmployUnEmpolyDownloadActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.QueryEmployRegRecordActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.UnEmployRegInfoActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.WebViewActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicInteger;

import cn.finalteam.galleryfinal.GalleryPickActivity;

import static com.fenbetor.gad.jlrsapp.AppTesting.call;
import static com.fenbetor.gad.jlrsapp.AppTesting.follow;
import static com.fenbetor.gad.jlrsapp.AppTesting.latestDialog;
import static com.fenbetor.gad.jlrsapp.AppTesting.next;
import static com.fenbetor.gad.jlrsapp.AppTesting.returnResult;
import static com.fenbetor.gad.jlrsapp.AppTesting.start;
import static com.fenbetor.gad.jlrsapp.AppTesting.toast;
import static com.fenbetor.gad.jlrsapp.AppTesting.waitFor;
import static com.fenbetor.gad.jlrsapp.AppTesting.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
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

    @Test
    public void employmentIsRegisteredWithEachForm() throws Exception {
        Object[][] forms = {
                {EmployRegDwjyActivity.class, R.id.btn_jydj_dwjy_tj, "单位就业登记"},
                {EmployRegGtjyActivity.class, R.id.btn_jydj_gtjy_tj, "个体经营登记"},
                {EmployRegCbqyActivity.class, R.id.btn_jydj_cbqy_tj, "创办企业登记"},
                {EmployRegLhjyActivity.class, R.id.btn_jydj_lhjy_tj, "灵活就业登记"}};
        for (Object[] kind : forms) {
            if (kind != forms[0]) {
                // one person per kind: a registered person can't register again
                user = AppTesting.logIn();
            }
            String aac001 = personalRecord();
            @SuppressWarnings("unchecked")
            Class<Activity> type = (Class<Activity>) kind[0];
            int submit = (Integer) kind[1];
            Activity form = employmentService((String) kind[2], type);
            click(form, submit);
            if (kind[0] == EmployRegLhjyActivity.class) {
                assertEquals("灵活工作方式不能为空", toast());
                click(form, R.id.ll_lhgzfs_jydj);
                choose("自营劳动者");
                click(form, R.id.ll_sqxsfczc_jydj);
                choose("社会保险补贴");
            } else {
                assertEquals("就业单位名称不能为空", toast());
                click(form, R.id.ll_jydw_jydj);
                Intent request = next(form, EmployRegChooseCompanyActivity.class);
                EmployRegChooseCompanyActivity companies = start(EmployRegChooseCompanyActivity.class, request);
                ((EditText) companies.findViewById(R.id.et_jy_company)).setText("软件");
                click(companies, R.id.tv_search);
                waitFor(() -> AppTesting.texts(companies).contains("吉林省北方软件股份有限公司"));
                clickText(companies, "吉林省北方软件股份有限公司");
                returnResult(companies, form, request);
                assertEquals("吉林省北方软件股份有限公司", text(form, R.id.tv_jydw_jydj));
                click(form, R.id.ll_sflwpqdwjy_jydj);
                choose("否");
                click(form, R.id.ll_sfyqdldht_jydj);
                choose("否");
            }
            click(form, submit);
            assertEquals("请先上传材料", toast());
            uploadMaterials(form, R.id.btn_jydj_file_submit, true);
            click(form, submit);
            waitForToast("提交成功");
            assertFalse(form.findViewById(submit).isClickable());
            JSONObject state = call(cb -> NetWorkApi.getZtzt(aac001, user.getAac002(), cb)).resultBody.getJSONObject("data");
            assertEquals("101", state.getString("code"));
        }
    }

    @Test
    public void unemploymentIsRegistered() throws Exception {
        personalRecord();
        UnEmployRegInfoActivity form = start(UnEmployRegInfoActivity.class);
        click(form, R.id.btn_sydj_tj);
        assertEquals("失业原因不能为空", toast());
        click(form, R.id.ll_syyy_sydj);
        choose("毕业后未就业");
        assertEquals("初次失业", text(form, R.id.tv_sylx_sydj));
        click(form, R.id.btn_sydj_tj);
        assertEquals("请先上传材料", toast());
        uploadMaterials(form, R.id.btn_sydj_file_submit, false);
        click(form, R.id.btn_sydj_tj);
        waitForToast("提交成功");

        // registered: coming back, the screen says so and takes no second registration
        UnEmployRegInfoActivity again = start(UnEmployRegInfoActivity.class);
        waitForToast("您已办理失业登记，不能重复办理");
        assertFalse(again.findViewById(R.id.btn_sydj_tj).isClickable());
    }

    @Test
    public void recordAndCertificateAreLookedUp() throws Exception {
        String aac001 = personalRecord();
        EmployUnEmpolyDownloadActivity none = employmentService("就业创业证下载", EmployUnEmpolyDownloadActivity.class);
        waitForToast("暂无就业创业证");
        assertFalse(none.findViewById(R.id.btn_jsyz_download).isClickable());

        // registered unemployed through the API (the form has its own test)
        SydjInfoModel registration = new SydjInfoModel();
        registration.setAac001(aac001);
        registration.setYac002(user.getAac002());
        registration.setAjc093("10");
        registration.setYcc027("01");
        registration.setYcc02m("1");
        registration.setYcc02o("0");
        registration.setYcc02h("0");
        registration.setYcc02n("0");
        registration.setYcc02p("0");
        registration.setFilesList("[{\"fileid\":\"" + uploadPicture() + "\"},{\"fileid\":\"" + uploadPicture() + "\"}]");
        call(cb -> NetWorkApi.addSydjInfo(registration, cb));

        EmployUnEmpolyDownloadActivity download = employmentService("就业创业证下载", EmployUnEmpolyDownloadActivity.class);
        waitFor(() -> !TextUtils.isEmpty(ReflectionHelpers.<String>getField(download, "fileId")));
        String fileId = ReflectionHelpers.getField(download, "fileId");
        String certificate = new String(Base64.decode(call(cb -> NetWorkApi.getJsyzFile(fileId, cb)).resultBody.getString("body"), Base64.DEFAULT), "UTF-8");
        assertTrue(certificate, certificate.contains("证号：" + aac001) && certificate.contains("失业登记")
                && certificate.contains("常住地：吉林省长春市二道区1号\n"));
        click(download, R.id.btn_jsyz_download);
        waitFor(() -> latestDialog() == null || !latestDialog().isShowing());

        // with a personal record, the record query opens the record page
        Intent page = new Intent(RuntimeEnvironment.getApplication(), QueryEmployRegRecordActivity.class).putExtra("page", "ldjy/sydjjlcx");
        QueryEmployRegRecordActivity query = start(QueryEmployRegRecordActivity.class, page);
        waitFor(query::isFinishing);
        assertTrue(next(query, WebViewActivity.class).getStringExtra("runUrl").endsWith("&page=ldjy/sydjjlcx"));
    }

    @Test
    public void addressIsChosenBySearch() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), EmployRegChooseAddressActivity.class)
                .putExtra("title", "选择地址").putExtra("codeName", "").putExtra("codeValue", "");
        EmployRegChooseAddressActivity chooser = start(EmployRegChooseAddressActivity.class, open);
        ((EditText) chooser.findViewById(R.id.et_jy_address)).setText("永吉");
        click(chooser, R.id.tv_search);
        waitFor(() -> AppTesting.texts(chooser).contains("吉林省长春市南关区永吉街道永长社区"));
        clickText(chooser, "吉林省长春市南关区永吉街道永长社区");
        assertEquals("220102001001", shadowOf(chooser).getResultIntent().getStringExtra("codeValue"));
    }

    @Test
    public void doFilesListsItsRows() {
        DoFilesActivity files = CatalogueTest.openFromServiceTab("办件查询", DoFilesActivity.class);
        waitFor(() -> AppTesting.texts(files).contains("仲裁申请"));
    }

    @Test
    public void residenceAreaComesFromThePersonalRecord() throws Exception {
        // queryAac100 (WebViewActivity's checkModifyInfo, which nothing calls): no record yet
        AssertionError none = assertThrows(AssertionError.class, () -> call(cb -> NetWorkApi.queryAac100(user.getAac002(), cb)));
        assertEquals("查询数据为空", none.getMessage());
        personalRecord();
        assertEquals("220105", call(cb -> NetWorkApi.queryAac100(user.getAac002(), cb)).resultBody.getString("yac100"));
    }

    /** A service of 首页 办 → 就业创业 → 就业登记, tapped as a user would. */
    private static <T extends Activity> T employmentService(String service, Class<T> screen) {
        return CatalogueTest.openFromHandle(screen, "就业创业", "就业登记", service);
    }

    /** Saves the personal record through the app's API, as the form does (the form has its own test). */
    private String personalRecord() throws Exception {
        jyUserInfoModel model = new jyUserInfoModel();
        model.setYac002(user.getAac002());
        model.setAac003(user.getAae004());
        model.setAac005("01");
        model.setAac011("60");
        model.setAac009("10");
        model.setAab301("220105");
        model.setAac010("二道区1号");
        model.setYac100("220105");
        model.setAae006("吉林省长春市二道区1号");
        model.setMyPhoto(uploadPicture());
        return call(cb -> NetWorkApi.addJyUserInfo(model, cb)).resultBody.getJSONObject("data").getString("aac001");
    }

    private static String uploadPicture() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        String base64 = Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
        Result result = call(cb -> NetWorkApi.getJyFileId(base64, "", "a.png", null, cb));
        return result.resultBody.getJSONObject("data").getJSONObject("success").getJSONArray("data").getJSONObject(0).getString("fileid");
    }

    /** The materials screen of a form: ID card both sides, the proof when asked for; back to the form. */
    private static void uploadMaterials(Activity form, int buttonId, boolean proof) throws Exception {
        click(form, buttonId);
        Intent request = next(form, EmployRegUploadFileActivity.class);
        EmployRegUploadFileActivity upload = start(EmployRegUploadFileActivity.class, request);
        click(upload, R.id.btn_upload_idcard);
        assertEquals("请先点击选择照片", toast());
        pickPhoto(upload, R.id.ll_upload_idcard_positive, R.id.img_upload_idcard_positive);
        pickPhoto(upload, R.id.ll_upload_idcard_negative, R.id.img_upload_idcard_negative);
        click(upload, R.id.btn_upload_idcard);
        waitForToast("上传成功");
        if (proof) {
            ShadowToast.reset();
            pickPhoto(upload, R.id.ll_upload_family, R.id.img_upload_family);
            click(upload, R.id.btn_upload_family);
            waitForToast("上传成功");
        }
        assertEquals(View.VISIBLE, upload.findViewById(R.id.tv_show_success).getVisibility());
        upload.onBackPressed();
        returnResult(upload, form, request);
        assertEquals(View.VISIBLE, form.findViewById(R.id.tv_upload_success).getVisibility());
    }

    private static void clickText(Activity screen, String text) {
        View entry = find(screen.getWindow().getDecorView(), text);
        while (!entry.isClickable()) {
            entry = (View) entry.getParent();
        }
        entry.performClick();
        idle();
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
        Drawable before = ((ImageView) screen.findViewById(imageId)).getDrawable();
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
        waitFor(() -> image.getDrawable() != null && image.getDrawable() != before);
    }
}
