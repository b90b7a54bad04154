/*
 * Lists the evidence files of one case in two lists, fetched with the case values passed in the
 * launch intent, and lets the user delete, download or add files. requestData fills both lists
 * from one response. Deleting a file calls it again, and so does returning RESULT_OK from
 * ZxslZjscActivity, which is launched with request code 99. Downloading fetches the file body as
 * base64, saves it through FileUtil and opens an image or PDF preview, or else reports the saved
 * path. The launch extras are read in initView and passed on to the upload page, with the type
 * extra falling back to VALUE_LDZ.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;
import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.dorleren.baseandroiddevlibrary.utils.DialogUtils;
import com.dorleren.baseandroiddevlibrary.utils.ToastUtils;
import com.yanzhenjie.permission.AndPermission;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.api.NetWorkApi;
import com.fenbetor.gad.jlrsapp.api.ResultCallback;
import com.fenbetor.gad.jlrsapp.api.bean.Result;
import com.fenbetor.gad.jlrsapp.model.ZxslZJModel;
import com.fenbetor.gad.jlrsapp.ui.adapter.recyclerview.BaseAdapter;
import com.fenbetor.gad.jlrsapp.ui.adapter.recyclerview.BaseViewHolder;
import com.fenbetor.gad.jlrsapp.utils.FileUtil;
import com.fenbetor.ylzessc.utils.ToastUtil;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ZxslZJListActivity extends BaseTitleBarActivity implements View.OnClickListener {

    private RecyclerView rv_list_qr;
    private RecyclerView rv_list_zj;
    /**
     * These three codes are the possible values of userType; within this class only VALUE_LDZ is
     * used, as the fallback when the type extra is missing or empty.
     */
    public static String VALUE_LDZ = "01"; // 当事人
    public static String VALUE_YRRDW = "02"; // 用人单位
    public static String VALUE_ZCY = "03"; // 仲裁员
    private String AAC147; //个人标识(身份证号)
    private String AAB998; //案件对应的机构信息
    private String ABZ301; //案件编号
    /**
     * Forwarded to the upload page under the key YBZ065.
     */
    private String userType; //用户类型, 默认为VALUE_LDZ
    private Button btn_upload_qr;
    private Button btn_upload_zj;
    private String ABB708; //组织机构代码证


    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_zxsl_zj_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(0);
        setTitleBarLeftBack();
        btn_upload_qr = (Button) findViewById(R.id.btn_upload_qr);
        rv_list_qr = (RecyclerView) findViewById(R.id.rv_list_qr);

        btn_upload_zj = (Button) findViewById(R.id.btn_upload_zj);
        rv_list_zj = (RecyclerView) findViewById(R.id.rv_list_zj);
        rv_list_qr.setLayoutManager(new LinearLayoutManager(this));
        rv_list_zj.setLayoutManager(new LinearLayoutManager(this));

        // Any of these extras may be absent; only userType gets a default, and the others stay
        // null and go as they are to the query and to the upload page.
        userType = getIntent().getStringExtra("type");
        AAC147 = getIntent().getStringExtra("AAC147");
        AAB998 = getIntent().getStringExtra("AAB998");
        ABZ301 = getIntent().getStringExtra("ABZ301");
        ABB708 = getIntent().getStringExtra("ABB708");
        if (TextUtils.isEmpty(userType)) {
            userType = VALUE_LDZ;
        }

        setTitleBarText("证据上传列表");

        btn_upload_qr.setOnClickListener(this);
        btn_upload_zj.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        requestData();
    }

    private void requestData() {
        DialogUtils.showProgressDialog(this, "数据加载中...");
        // On resultCode 1 both lists are rebuilt from the body; any other code only hides the
        // progress dialog and leaves the lists as they were.
        NetWorkApi.queryZxslZJList(AAC147, AAB998, ABZ301, new ResultCallback() {
            @Override
            public void onSuccess(Result result) {
                DialogUtils.hideProgressDialog();
                if (result.resultCode == 1) {
                    // The array under "shenqqingshu1" fills rv_list_zj and the one under
                    // "shenqqingshu2" fills rv_list_qr, both parsed from the same response body.
                    setData(dataToBean(result.resultBody, "shenqqingshu1"), rv_list_zj);
                    setData(dataToBean(result.resultBody, "shenqqingshu2"), rv_list_qr);
                }
            }

            @Override
            public void onError(Exception e) {
                DialogUtils.hideProgressDialog();
                ToastUtil.showSuperToast(ZxslZJListActivity.this, e.getMessage());
            }
        });
    }

    /**
     * Converts the JSON array stored under jsonName into models with Gson. If the key is missing
     * or is not an array, the JSONException is printed and null is returned, and setData then
     * passes that null to the adapter.
     */
    private List<ZxslZJModel> dataToBean(JSONObject resultBody, String jsonName) {
        List<ZxslZJModel> datas = null;

        try {
            String json = resultBody.getJSONArray(jsonName).toString();
            datas = new Gson().fromJson(json, new TypeToken<List<ZxslZJModel>>() {}.getType());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return datas;
    }

    /**
     * Builds a fresh layout manager and adapter on every call, so a reload replaces the whole list
     * rather than updating it in place. Each row shows the file name (ybz067) and wires its delete
     * and download buttons to that row's own model.
     */
    private void setData(List<ZxslZJModel> datas, RecyclerView rv_base) {
        rv_base.setLayoutManager(new LinearLayoutManager(this));
        rv_base.setAdapter(new BaseAdapter<ZxslZJModel>(this, datas, R.layout.item_zxsl_zj) {
            @Override
            protected void convert(BaseViewHolder vh, final ZxslZJModel model, int pos) {
                vh.setTvText(R.id.tv_file_name, model.getYbz067());
                vh.retrieveView(R.id.btn_del).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the left callback, paired with the first button text, runs the
                        // delete; the other two callbacks are empty, so cancelling deletes
                        // nothing.
                        DialogUtils.showDialog(ZxslZJListActivity.this, "提示", "是否删除" + model.getYbz067() + "?", "确定", "取消", new DialogUtils.MyDialogOnClickListener() {
                            @Override
                            public void onClickLeft() {
                                delZJFile(model.getYbz060());
                            }

                            @Override
                            public void onClickCenter() {

                            }

                            @Override
                            public void onClickRight() {

                            }
                        });
                    }
                });
                vh.retrieveView(R.id.btn_download).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Storage permissions are requested before every download because the
                        // download ends in FileUtil.saveBase64File. Denial shows a toast and
                        // finishes this whole activity, not just the download.
                        AndPermission.with(ZxslZJListActivity.this)
                                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                                .onDenied(permissions -> {
                                    ToastUtils.showLongToast("缺少存储权限");
                                    finish();
                                })
                                .onGranted(permissions -> {
                                    // The list row carries only the case number and file id; the
                                    // file content is fetched separately by requestZJData.
                                    requestZJData(model.getAbz301(), model.getYbz060());
                                })
                                .start();
                    }
                });
            }
        });
    }

    /**
     * 获取zj
     *
     * @param abz301
     * @param ybz060
     */
    private void requestZJData(int abz301, int ybz060) {
        DialogUtils.showProgressDialog(this);
        // The response body is parsed as one ZxslZJModel whose ybz064 is passed on as the base64
        // content and ybz067 as the file name. A resultCode other than 1 only hides the dialog;
        // parse or save errors surface as a toast with the exception message.
        NetWorkApi.requestZJData(abz301, ybz060, new ResultCallback() {
            @Override
            public void onSuccess(Result result) {
                DialogUtils.hideProgressDialog();
                if (result.resultCode == 1) {
                    try {
                        if (result.resultBody != null) {
                            ZxslZJModel zj = new Gson().fromJson(result.resultBody.toString(), ZxslZJModel.class);
                            downloadFile(zj.getYbz064(), zj.getYbz067());
                        } else {
                            ToastUtil.showSuperToast(ZxslZJListActivity.this, "保存失败，数据获取为空");
                        }

                    } catch (Exception e) {
                        ToastUtil.showSuperToast(ZxslZJListActivity.this, e.getMessage());
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                DialogUtils.hideProgressDialog();
                ToastUtil.showSuperToast(ZxslZJListActivity.this, e.getMessage());
            }
        });
    }

    /**
     * 下载并打开文件
     *
     * @param base64
     * @param fileName
     */
    private void downloadFile(String base64, String fileName) {
        // The file is saved before the type check, so its path is known for the preview and for
        // the fallback message alike.
        String filePath = FileUtil.saveBase64File(base64, fileName, this);

        // 支持的文件类型，打开预览
        if (fileName.contains(".")) {
            // The extension is the text after the last dot, lowercased. For "证据.scan.PNG" ext is
            // "png" and the image preview opens; "a.pdf" opens the PDF preview; "a.docx" and names
            // without a dot only show the saved path.
            String ext = fileName.substring(fileName.lastIndexOf(".") + 1).toLowerCase();
            if (ext.equals("jpg") || ext.contains("jpeg") || ext.contains("png")) {
                Intent intent = new Intent(this, ImagePreviewActivity.class);
                intent.putExtra("filePath", filePath);
                startActivity(intent);

            } else if (ext.equals("pdf")) {
                Intent intent = new Intent(this, PdfPreviewActivity.class);
                intent.putExtra("filePath", filePath);
                startActivity(intent);
            } else {
                DialogUtils.showConfirmDialog(this, "提示", "文件不支持本地查看，已保存至" + filePath, "确定", null);
            }

        } else {
            DialogUtils.showConfirmDialog(this, "提示", "文件不支持本地查看，已保存至" + filePath, "确定", null);
        }
    }

    private String getFileName(String saveFilePath, String fileName, int index) {
        String newfileName = fileName + "_" + index;
        String[] strings = fileName.split("\\.");
        if (strings.length > 1) {
            String ext = strings[1];
            newfileName = strings[0] + "_" + index + "." + ext;
        }

        File file = new File(saveFilePath + newfileName);
        if (file.exists()) {
            return getFileName(saveFilePath, fileName, ++index);
        } else {
            return newfileName;
        }
    }

    /**
     * On success the progress dialog is not hidden here; requestData is called to reload, and its
     * callbacks call hideProgressDialog. A code other than 1 hides the dialog without any message.
     */
    private void delZJFile(int ybz060) {
        DialogUtils.showProgressDialog(this);

        NetWorkApi.delZJFile(ybz060, new ResultCallback() {
            @Override
            public void onSuccess(Result result) {
                if (result.resultCode == 1) {
                    ToastUtil.showToast(ZxslZJListActivity.this, "删除成功");
                    requestData();
                } else {
                    DialogUtils.hideProgressDialog();
                }
            }

            @Override
            public void onError(Exception e) {
                DialogUtils.hideProgressDialog();
                ToastUtil.showSuperToast(ZxslZJListActivity.this, e.getMessage());
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Starts at 1, so btn_upload_zj sends 1 while btn_upload_qr overrides it with 2; this page
        // never sends 3.
        int ybz061 = 1; // ybz061: 1,当事人;2,调解员;3,仲裁员
        switch (v.getId()) {
            case R.id.btn_upload_qr:
                ybz061 = 2; // ybz061: 1,当事人;2,调解员;3,仲裁员
                break;
            case R.id.btn_upload_zj:
                break;
        }

        // These are reread from the intent. userType falls back to VALUE_LDZ here as in initView.
        // ABB708 keeps the value read in initView.
        userType = getIntent().getStringExtra("type");
        if (TextUtils.isEmpty(userType)) {
            userType = VALUE_LDZ;
        }
        AAC147 = getIntent().getStringExtra("AAC147");
        AAB998 = getIntent().getStringExtra("AAB998");
        ABZ301 = getIntent().getStringExtra("ABZ301");
        Intent intent = new Intent(ZxslZJListActivity.this, ZxslZjscActivity.class);
        intent.putExtra("YBZ061", String.valueOf(ybz061)); // ybz061: 1,当事人;2,调解员;3,仲裁员
        intent.putExtra("ABB708", ABB708);
        intent.putExtra("AAC147", AAC147);
        intent.putExtra("AAB998", AAB998);
        intent.putExtra("ABZ301", ABZ301);
        intent.putExtra("YBZ065", userType);
        // Request code 99 is matched in onActivityResult; ZxslZjscActivity sets RESULT_OK after a
        // submit, which triggers a reload of both lists.
        startActivityForResult(intent, 99);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning without RESULT_OK, for example by backing out of the upload page, leaves the
        // lists as they were.
        if (requestCode == 99 && resultCode == RESULT_OK) {
            requestData();
        }
    }

}
