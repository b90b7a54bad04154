package com.fenbetor.gad.jlrsapp;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbetor.gad.jlrsapp.model.User;
import com.fenbetor.gad.jlrsapp.ui.activity.ArbitrationApplyActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.ImagePreviewActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.PdfPreviewActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.UploadMaterialActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.ZxslListActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.ZxslSignBookActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.ZxslZJListActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.ZxslZjscActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.ZxtjListActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.xycall.JoinMeetingActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.xycall.XyCallActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import stubserver.HearingService;

import static com.fenbetor.gad.jlrsapp.AppTesting.follow;
import static com.fenbetor.gad.jlrsapp.AppTesting.latestDialog;
import static com.fenbetor.gad.jlrsapp.AppTesting.next;
import static com.fenbetor.gad.jlrsapp.AppTesting.returnResult;
import static com.fenbetor.gad.jlrsapp.AppTesting.start;
import static com.fenbetor.gad.jlrsapp.AppTesting.texts;
import static com.fenbetor.gad.jlrsapp.AppTesting.waitFor;
import static com.fenbetor.gad.jlrsapp.AppTesting.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Online hearings, evidence, the hearing record, the video hearing, mediation and arbitration. */
@RunWith(RobolectricTestRunner.class)
// a tall screen, so that the 劳动人事争议仲裁 list shows all its services
@Config(qualifiers = "w360dp-h2000dp")
public class HearingTest {
    private static final byte[] PDF = "%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.ISO_8859_1);
    private HearingService office;
    private User user;

    @Before
    public void setUp() throws Exception {
        user = AppTesting.logIn();
        office = HearingService.of(AppTesting.server());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The credit code of this test's employer. */
    private String employerCode() {
        return "91220101" + user.getAac002().substring(8);
    }

    private int fileCase() {
        return office.fileCase(user.getAac002(), user.getAae004(), employerCode(), "长春某某有限公司", "拖欠工资");
    }

    /** A service of 首页 办 → 劳动关系 → 劳动人事争议仲裁, tapped as a user would. */
    private static <T extends Activity> T arbitration(String service, Class<T> screen) {
        return CatalogueTest.openFromHandle(screen, "劳动关系", "劳动人事争议仲裁", service);
    }

    private ZxslListActivity workerCases() {
        return arbitration("劳动者在线审理", ZxslListActivity.class);
    }

    /** The i-th row the list shows, once it has that many. */
    private static View row(Activity activity, int listId, int i) {
        RecyclerView list = activity.findViewById(listId);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > i);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getChildAt(i);
    }

    /** A file "picked" in the system's chooser that the activity opened for result. */
    private static void pick(Activity picker, String name, byte[] content) throws Exception {
        File file = new File(picker.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        Intent chooser = shadowOf(picker).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        shadowOf(picker).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void workerAndEmployerListTheirCases() {
        fileCase();
        waitFor(() -> texts(workerCases()).contains("拖欠工资"));

        ZxslListActivity employer = arbitration("用人单位在线审理", ZxslListActivity.class);
        employer.findViewById(R.id.iv_search).performClick();
        waitForToast("请输入统一社会信用代码");
        ((EditText) employer.findViewById(R.id.et_search_text)).setText(employerCode());
        employer.findViewById(R.id.iv_search).performClick();
        View row = row(employer, R.id.rv_base, 0);
        assertTrue(texts(row).contains(user.getAae004()));
    }

    @Test
    public void uploadViewAndDeleteEvidence() throws Exception {
        fileCase();
        ZxslListActivity cases = workerCases();
        row(cases, R.id.rv_base, 0).findViewById(R.id.btn_upload).performClick();
        ZxslZJListActivity evidence = follow(cases, ZxslZJListActivity.class);

        evidence.findViewById(R.id.btn_upload_zj).performClick();
        Intent request = next(evidence, ZxslZjscActivity.class);
        ZxslZjscActivity upload = start(ZxslZjscActivity.class, request);
        upload.findViewById(R.id.btn_upload).performClick();
        waitForToast("请输入证据名称");
        ((EditText) upload.findViewById(R.id.et_zj_name)).setText("工资条");
        upload.findViewById(R.id.tv_material).performClick();
        pick(upload, "payslip.png", new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        upload.findViewById(R.id.btn_upload).performClick();
        waitForToast("提交成功");
        returnResult(upload, evidence, request);

        View file = row(evidence, R.id.rv_list_zj, 0);
        assertEquals("工资条.png", ((TextView) file.findViewById(R.id.tv_file_name)).getText().toString());
        file.findViewById(R.id.btn_download).performClick();
        waitFor(() -> shadowOf(evidence).peekNextStartedActivity() != null);
        String path = next(evidence, ImagePreviewActivity.class).getStringExtra("filePath");
        assertEquals(8, new File(path).length());

        file.findViewById(R.id.btn_del).performClick();
        latestDialog().findViewById(R.id.dialog_left_btn).performClick();
        waitForToast("删除成功");
        RecyclerView list = evidence.findViewById(R.id.rv_list_zj);
        waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aCameraPhotoWithAnUpperCaseExtensionIsTaken() throws Exception {
        ZxslZjscActivity upload = start(ZxslZjscActivity.class);
        upload.findViewById(R.id.tv_material).performClick();
        pick(upload, "IMG_0001.JPG", new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF});
        String shown = ((TextView) upload.findViewById(R.id.tv_path)).getText().toString();
        assertTrue(shown, shown.endsWith("IMG_0001.JPG"));
    }

    @Test
    public void aPdfConfirmationOpensInThePdfPage() throws Exception {
        fileCase();
        ZxslListActivity cases = workerCases();
        row(cases, R.id.rv_base, 0).findViewById(R.id.btn_upload).performClick();
        ZxslZJListActivity evidence = follow(cases, ZxslZJListActivity.class);
        evidence.findViewById(R.id.btn_upload_qr).performClick();
        Intent request = next(evidence, ZxslZjscActivity.class);
        ZxslZjscActivity upload = start(ZxslZjscActivity.class, request);
        ((EditText) upload.findViewById(R.id.et_zj_name)).setText("确认书");
        upload.findViewById(R.id.tv_material).performClick();
        pick(upload, "scan.pdf", PDF);
        upload.findViewById(R.id.btn_upload).performClick();
        waitForToast("提交成功");
        returnResult(upload, evidence, request);

        row(evidence, R.id.rv_list_qr, 0).findViewById(R.id.btn_download).performClick();
        waitFor(() -> shadowOf(evidence).peekNextStartedActivity() != null);
        PdfPreviewActivity pdf = follow(evidence, PdfPreviewActivity.class);
        String url = shadowOf((android.webkit.WebView) pdf.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("file:///android_asset/show_pdf.html?/") && url.endsWith("确认书.pdf"));
    }

    @Test
    public void signTheHearingRecord() {
        int caseId = fileCase();
        ZxslListActivity cases = workerCases();
        row(cases, R.id.rv_base, 0).findViewById(R.id.btn_sign).performClick();
        ZxslSignBookActivity noRecord = follow(cases, ZxslSignBookActivity.class);
        waitFor(() -> latestDialog() != null && texts(latestDialog()).contains("暂无签名文书"));
        latestDialog().findViewById(R.id.dialog_center_btn).performClick();
        assertTrue(noRecord.isFinishing());

        office.writeRecord(caseId, PDF);
        row(cases, R.id.rv_base, 0).findViewById(R.id.btn_sign).performClick();
        ZxslSignBookActivity sign = follow(cases, ZxslSignBookActivity.class);
        View signButton = sign.findViewById(R.id.btn_sign);
        waitFor(() -> signButton.getVisibility() == View.VISIBLE);
        signButton.performClick();
        View pad = sign.findViewById(R.id.sign_view);
        View root = sign.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200, 90, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 300, 140, 0));
        assertNull(office.recordSignedBy(caseId));
        sign.findViewById(R.id.btn_save).performClick();
        waitForToast("签名上传成功");
        assertEquals(user.getLoginname(), office.recordSignedBy(caseId));
    }

    @Test
    public void joinTheVideoHearingAndHangUp() {
        fileCase();
        ZxslListActivity cases = workerCases();
        row(cases, R.id.rv_base, 0).findViewById(R.id.btn_enter).performClick();
        Intent join = next(cases, JoinMeetingActivity.class);
        String room = join.getStringExtra("roomId");
        JoinMeetingActivity joining = start(JoinMeetingActivity.class, join);
        waitFor(() -> shadowOf(joining).peekNextStartedActivity() != null);
        XyCallActivity call = follow(joining, XyCallActivity.class);
        assertTrue(texts(call).contains(room));
        call.findViewById(R.id.btn_hangup).performClick();
        assertTrue(call.isFinishing());

        JoinMeetingActivity noRoom = start(JoinMeetingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JoinMeetingActivity.class).putExtra("roomId", " "));
        waitForToast("会议号无效");
        assertNull(shadowOf(noRoom).getNextStartedActivity());
    }

    @Test
    public void employerAndMediatorListTheMediationWhoseRoomPageGivesTheMeetingAccount() throws Exception {
        office.fileMediation(AppTesting.idCard(1), "王某", employerCode(), "长春某某有限公司", user.getAac002(), "支付工资", "拖欠工资两个月");
        ZxtjListActivity employer = arbitration("用人单位在线调解", ZxtjListActivity.class);
        ((EditText) employer.findViewById(R.id.et_search_text)).setText(employerCode());
        employer.findViewById(R.id.iv_search).performClick();
        assertTrue(texts(row(employer, R.id.rv_base, 0)).contains("拖欠工资两个月"));

        ZxtjListActivity mediator = arbitration("调解员在线调解", ZxtjListActivity.class);
        View row = row(mediator, R.id.rv_base, 0);
        String account = ((TextView) row.findViewById(R.id.tv_account_tx)).getText().toString();
        String password = ((TextView) row.findViewById(R.id.tv_pwd_tx)).getText().toString();
        row.findViewById(R.id.btn_enter).performClick();
        Intent room = shadowOf(mediator).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, room.getAction());
        String page = AppTesting.page(room.getDataString());
        assertTrue(page, page.contains("会议号：" + account) && page.contains("密码：" + password));
    }

    @Test
    public void applyForArbitrationFromAMediationCase() throws Exception {
        String mediation = office.fileMediation(user.getAac002(), user.getAae004(), employerCode(),
                "长春某某有限公司", "", "支付工资", "拖欠工资三个月");
        ZxtjListActivity mediations = arbitration("劳动者在线调解", ZxtjListActivity.class);
        View row = row(mediations, R.id.rv_base, 0);
        assertTrue(texts(row).contains("拖欠工资三个月"));
        row.findViewById(R.id.btn_upload).performClick();
        ArbitrationApplyActivity apply = follow(mediations, ArbitrationApplyActivity.class);

        apply.findViewById(R.id.btn_upload).performClick();
        waitForToast("请输入姓名");
        ((EditText) apply.findViewById(R.id.tv_name)).setText(user.getAae004());
        for (int picker : new int[]{R.id.tv_sex, R.id.tv_nation, R.id.tv_card_type}) {
            apply.findViewById(picker).performClick();
            latestDialog().findViewById(R.id.tv_wheel_confirm).performClick();
        }
        ((EditText) apply.findViewById(R.id.tv_card_num)).setText(user.getAac002());
        ((EditText) apply.findViewById(R.id.tv_company)).setText("长春某某有限公司");
        apply.findViewById(R.id.btn_upload).performClick();
        waitForToast("请上传材料");

        apply.findViewById(R.id.tv_material).performClick();
        Intent request = next(apply, UploadMaterialActivity.class);
        UploadMaterialActivity material = start(UploadMaterialActivity.class, request);
        pick(material, "contract.pdf", PDF);
        returnResult(material, apply, request);
        apply.findViewById(R.id.btn_upload).performClick();
        waitForToast("提交成功");
        assertEquals(1, office.applications(mediation).size());
    }
}
