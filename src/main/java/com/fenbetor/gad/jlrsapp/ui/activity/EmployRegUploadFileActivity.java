/*
 * Runs the material-upload step of a registration flow: the user picks an ID-card front, an
 * ID-card back and, outside the "sydj" mode, a supporting-document photo, and each group is
 * uploaded to get server file ids. initView restores earlier paths and file ids from the launching
 * intent, and initData downloads any previously uploaded images into their slots. Tapping a slot
 * opens a camera/gallery chooser, and the picker's result fills the matching path, preview and
 * "saved" flag. The upload buttons compress the chosen files with Luban, send base64 data URIs
 * through NetWorkApi.getJyFileId and store the returned ids in idCardMap or familyMap.
 * onBackPressed hands those ids and paths back to the caller.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bumptech.glide.Glide;
import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.dorleren.baseandroiddevlibrary.utils.DialogUtils;
import com.dorleren.baseandroiddevlibrary.utils.ToastUtils;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.api.NetWorkApi;
import com.fenbetor.gad.jlrsapp.api.ResultCallback;
import com.fenbetor.gad.jlrsapp.api.bean.Result;
import com.fenbetor.gad.jlrsapp.model.DialogRecyclerViewModel;
import com.fenbetor.gad.jlrsapp.utils.AlertDialogUtils;
import com.fenbetor.gad.jlrsapp.utils.Base64Utils;
import com.fenbetor.gad.jlrsapp.utils.PermissionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 材料上传
 */
public class EmployRegUploadFileActivity extends BaseTitleBarActivity {

    @BindView(R.id.img_upload_idcard_positive)
    ImageView imgUploadIdcardPositive;//身份证照正面
    @BindView(R.id.img_upload_idcard_negative)
    ImageView imgUploadIdcardNegative;//身份证照反面
    @BindView(R.id.img_upload_family)
    ImageView imgUploadFamily;//证明材料
    /**
     * The visibility of this section also serves as a mode flag. Both upload success handlers read
     * it to decide which upload shows tvShowSuccess.
     */
    @BindView(R.id.ll_show_family)
    LinearLayout llShowFamily;
    @BindView(R.id.tv_upload_family)
    TextView tvUploadFamily;
    /**
     * Starts hidden in the layout, judging by the GONE checks below. It is only ever set visible,
     * never hidden again.
     */
    @BindView(R.id.tv_show_success)
    TextView tvShowSuccess;

    /**
     * "sydj" hides the supporting-document section and returns only ID-card data on back. "sydj1"
     * relabels that section. Any other value, including null, keeps both sections and requires
     * both maps on back.
     */
    private String type;//标记是从哪个页面点击进来的

    /**
     * Held so the item-click listener can dismiss the chooser after a pick. It is replaced on
     * every showPhotoDialog call.
     */
    private AlertDialog photoDialog;//选择照片来源的dialog

    /**
     * Each code goes to GalleryFinal and comes back in onHanlderSuccess, where it picks which
     * path, preview and flag to update.
     */
    public static final int REQUESTCODE_POS_PHOTO = 22;//身份证正面照片请求码
    public static final int REQUESTCODE_NEGA_PHOTO = 23;//身份证反面照片请求码
    public static final int REQUESTCODE_FAM_PHOTO = 24;//证明材料照片请求码

    /**
     * Local file paths, taken either from the launching intent or from the picker's first result.
     * Their last "/" segment becomes the upload file name.
     */
    private String posPhotoFilePath;//身份证正面照片的路径
    private String negaPhotoFilePath;//身份证反面照片的路径
    private String famPhotoFilePath;//证明材料的路径

    /**
     * Gate the upload buttons. They are set true when a photo is picked, or in initView when the
     * intent carried paths, and are never reset to false.
     */
    private boolean isSavePosPhoto;//判断身份证正面照片路径是否已经保存
    private boolean isSaveNegaPhoto;//判断身份证反面照片路径是否已经保存
    private boolean isSaveFamPhoto;//判断证明材料图片路径是否已经保存

    /**
     * Keyed "id0", "id1" by the index of each entry in the server's returned array. onBackPressed
     * reads "id0" and "id1" from idCardMap and "id0" from familyMap.
     */
    private Map<String, String> idCardMap;//身份证id号
    private Map<String, String> familyMap;//证明材料的id号
    private String idCardFile1;//用户返回时传来的身份证正面id号
    private String idCardFile2;//用户返回时传来的身份证反面id号
    private String famFile;//用户返回时传来的证明材料id号

    /**
     * Reused input list for Luban. It is cleared before each ID-card upload so only the current
     * front and back paths are compressed.
     */
    private List<String> mIdCardBase64List = new ArrayList<>();

    /**
     * Keys of the chooser's two rows. The item-click listener compares the selected key with
     * TAKEPHOTO and treats anything else as gallery.
     */
    public static final String TAKEPHOTO = "TAKEPHOTO";
    public static final String PICKPHOTO = "PICKPHOTO";
    /**
     * Counts Luban onSuccess calls during one ID-card upload. It is reset to 0 per click, so 1
     * means the first file is done and 2 means both are.
     */
    private int fileNum = 0;
    /**
     * Data URIs built for the front and back images. They are reset to "" per upload, so a failed
     * run cannot leak into the next request.
     */
    private String photo1 = "";
    private String photo2 = "";

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_employ_reg_upload_file;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initTitleBar();
        setTitleBarLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setTitleBarText("材料上传");

        // The maps must exist before the restore block below puts ids into them, and before
        // onBackPressed calls isEmpty on them.
        idCardMap = new HashMap<>();
        familyMap = new HashMap<>();
        type = getIntent().getStringExtra("type");
        idCardFile1 = getIntent().getStringExtra("idCardFile1");
        idCardFile2 = getIntent().getStringExtra("idCardFile2");
        famFile = getIntent().getStringExtra("famFile");
        posPhotoFilePath = getIntent().getStringExtra("posPhotoFilePath");
        negaPhotoFilePath = getIntent().getStringExtra("negaPhotoFilePath");
        famPhotoFilePath = getIntent().getStringExtra("famPhotoFilePath");

        // Both ID-card flags are restored only when both paths came back. With only one path, the
        // ID upload still asks the user to pick photos.
        if (!TextUtils.isEmpty(posPhotoFilePath) && !TextUtils.isEmpty(negaPhotoFilePath)) {
            isSavePosPhoto = true;
            isSaveNegaPhoto = true;
        }
        if (!TextUtils.isEmpty(famPhotoFilePath)) {
            isSaveFamPhoto = true;
        }

        //用户返回时把之前传回的文件id存入map中(如果返回的文件id不为空的话)，防止再次上传时丢失
        if (!TextUtils.isEmpty(idCardFile1) && !TextUtils.isEmpty(idCardFile2)) {
            idCardMap.put("id0", idCardFile1);
            idCardMap.put("id1", idCardFile2);
        }
        if (!TextUtils.isEmpty(famFile)) {
            familyMap.put("id0", famFile);
        }

        // In "sydj" mode the supporting-document section is hidden. This also makes the ID-card
        // upload the one that reveals tvShowSuccess.
        if ("sydj".equals(type)) {
            llShowFamily.setVisibility(View.GONE);
        }
        //解除劳动合同
        if ("sydj1".equals(type)) {
            tvUploadFamily.setText("终止（解除）劳动合同证明");
        }
    }

    @Override
    protected void initData() {
        // Each call downloads only when its matching file id came from the intent. On a fresh
        // entry all three do nothing, and the layout's default images stay.
        showPosPicture();
        showNegaPicture();
        showFamilyPicture();
    }

    /**
     * Builds the Luban output directory "<external storage>/Jlrs/image/". mkdirs returns false
     * when the directory already exists, so both branches return the same path whether or not it
     * was created.
     */
    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/Jlrs/image/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    /**
     * One handler for the three photo slots and the two upload buttons. The slot ids differ only
     * in the request code they pass to showPhotoDialog.
     */
    @OnClick({R.id.ll_upload_idcard_positive, R.id.ll_upload_idcard_negative, R.id.ll_upload_family, R.id.btn_upload_idcard, R.id.btn_upload_family})
    public void onClick(View view) {
        switch (view.getId()) {
            //点击身份证照正面
            case R.id.ll_upload_idcard_positive:
                showPhotoDialog(REQUESTCODE_POS_PHOTO);
                break;
            //点击身份证照反面
            case R.id.ll_upload_idcard_negative:
                showPhotoDialog(REQUESTCODE_NEGA_PHOTO);
                break;
            //点击证明材料
            case R.id.ll_upload_family:
                showPhotoDialog(REQUESTCODE_FAM_PHOTO);
                break;
            //点击上传身份证照按钮
            case R.id.btn_upload_idcard:
                // Both flags are required. With only one side chosen, the else branch asks the
                // user to pick photos and nothing is sent.
                if (isSavePosPhoto && isSaveNegaPhoto) {
                    mIdCardBase64List.clear();
                    mIdCardBase64List.add(posPhotoFilePath);
                    mIdCardBase64List.add(negaPhotoFilePath);
                    DialogUtils.showProgressDialog(this, "上传中...");
                    // Reset before launch, because the counter and both data URIs are filled
                    // across two separate onSuccess callbacks.
                    fileNum = 0;
                    photo1 = "";
                    photo2 = "";
                    // Luban compresses the two paths in list order into getPath(). Files under the
                    // ignoreBy size (100, in Luban's KB units) are left as they are. Each finished
                    // file triggers onSuccess once, and any failure goes to onError.
                    Luban.with(this)
                            .load(mIdCardBase64List)
                            .ignoreBy(100)
                            .setTargetDir(getPath())
                            .filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                }
                            })
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(File file) {
                                    // Runs once per finished file. The first call brings the count
                                    // to 1, and the second brings it to 2 and falls through to the
                                    // network request.
                                    fileNum = fileNum + 1;
                                    String file1 = null;
                                    String file2 = null;
                                    String[] str1 = null;
                                    String[] str2 = null;
                                    // Upload names are the last "/" segment of each path, for
                                    // example "/storage/emulated/0/DCIM/IMG_1.jpg" gives
                                    // "IMG_1.jpg". An empty path leaves the name null.
                                    if (!TextUtils.isEmpty(posPhotoFilePath)) {
                                        str1 = posPhotoFilePath.split("/");
                                        file1 = str1[str1.length - 1];
                                    }
                                    if (!TextUtils.isEmpty(negaPhotoFilePath)) {
                                        str2 = negaPhotoFilePath.split("/");
                                        file2 = str2[str2.length - 1];
                                    }
                                    // The data URIs are encoded from the drawables currently shown
                                    // in the two preview ImageViews, not from the file Luban
                                    // passes in. Count 1 fills the front URI and count 2 fills the
                                    // back URI.
                                    if (fileNum == 1) {
                                        photo1 = "data:image/png;base64," + Base64Utils.drawableToByte(imgUploadIdcardPositive.getDrawable());
                                    }
                                    if (fileNum == 2) {
                                        photo2 = "data:image/png;base64," + Base64Utils.drawableToByte(imgUploadIdcardNegative.getDrawable());
                                    }
                                    //两张都压缩完成后才上传
                                    if (fileNum == 1) {
                                        return;
                                    }
                                    // Sends both data URIs and both names in one request. This is
                                    // reached only on the second success, so photo1 and photo2 are
                                    // both filled.
                                    NetWorkApi.getJyFileId(photo1, photo2, file1, file2, new ResultCallback() {
                                        @Override
                                        public void onSuccess(final Result result) {
                                            // NetWorkApi callbacks are moved to the UI thread
                                            // before they touch the dialog, toasts and views.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    DialogUtils.hideProgressDialog();
                                                    try {
                                                        // Expected shape is data.success.data, an array of
                                                        // objects with a fileid; a missing key throws
                                                        // JSONException, which leaves the dialog hidden and
                                                        // shows the failure toast.
                                                        JSONObject j1 = result.resultBody.getJSONObject("data");
                                                        JSONObject j2 = j1.getJSONObject("success");
                                                        JSONArray j3 = j2.getJSONArray("data");
                                                        if (j3.length() != 0) {
                                                            for (int i = 0; i < j3.length(); i++) {
                                                                JSONObject j4 = j3.getJSONObject(i);
                                                                String fileid = j4.getString("fileid");
                                                                // Array position becomes the map key, so a
                                                                // two-element reply such as
                                                                // [{fileid:"a"},{fileid:"b"}] gives id0=a and id1=b.
                                                                // An empty array leaves the earlier ids in place but
                                                                // still shows the success toast.
                                                                idCardMap.put("id" + i, fileid);
                                                            }
                                                        }
                                                        ToastUtils.showLongToast("上传成功");
                                                        // Only when the supporting-document section is
                                                        // hidden ("sydj" mode) does a successful ID-card
                                                        // upload count as completing the screen.
                                                        if (llShowFamily.getVisibility() == View.GONE) {
                                                            if (tvShowSuccess.getVisibility() == View.GONE) {
                                                                tvShowSuccess.setVisibility(View.VISIBLE);
                                                            }
                                                        }
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                        ToastUtils.showLongToast("上传失败");
                                                    }
                                                }
                                            });

                                        }

                                        @Override
                                        public void onError(final Exception e) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    DialogUtils.hideProgressDialog();
                                                    ToastUtils.showLongToast(e.getMessage());
                                                }
                                            });
                                        }
                                    });
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A compression failure ends the attempt without a request.
                                    // fileNum stays where it was until the next click resets it.
                                    DialogUtils.hideProgressDialog();
                                    ToastUtils.showLongToast("上传失败");
                                }
                            }).launch();
                } else {
                    ToastUtils.showLongToast("请先点击选择照片");
                }
                break;
            //点击上传证明材料按钮
            case R.id.btn_upload_family:
                // Allowed once either ID-card flag is true, meaning a photo was chosen or
                // restored. It does not check that the ID-card upload succeeded or that idCardMap
                // has entries.
                if (isSavePosPhoto || isSaveNegaPhoto) {
                    if (isSaveFamPhoto) {
                        DialogUtils.showProgressDialog(this, "上传中...");
                        // Same compression setup as the ID upload, but with a single path. Its one
                        // onSuccess sends the request directly, with no counter.
                        Luban.with(this)
                                .load(famPhotoFilePath)
                                .ignoreBy(100)
                                .setTargetDir(getPath())
                                .filter(new CompressionPredicate() {
                                    @Override
                                    public boolean apply(String path) {
                                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                    }
                                })
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        // Encoded from the supporting-document preview's current
                                        // drawable, the same way the ID-card images are.
                                        String file1 = "data:image/png;base64," + Base64Utils.drawableToByte(imgUploadFamily.getDrawable());
                                        String str = null;
                                        if (!TextUtils.isEmpty(famPhotoFilePath)) {
                                            String[] sourceStrArray = famPhotoFilePath.split("/");
                                            str = sourceStrArray[sourceStrArray.length - 1];
                                        }
                                        // Goes through the same endpoint as the ID cards, with the
                                        // second data URI empty and the second name null.
                                        NetWorkApi.getJyFileId(file1, "", str, null, new ResultCallback() {
                                            @Override
                                            public void onSuccess(final Result result) {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        DialogUtils.hideProgressDialog();
                                                        try {
                                                            // Reads the same data.success.data array layout as
                                                            // the ID-card reply. A JSONException again shows the
                                                            // failure toast after the dialog is hidden.
                                                            JSONObject j1 = result.resultBody.getJSONObject("data");
                                                            JSONObject j2 = j1.getJSONObject("success");
                                                            JSONArray j3 = j2.getJSONArray("data");
                                                            if (j3.length() != 0) {
                                                                for (int i = 0; i < j3.length(); i++) {
                                                                    JSONObject j4 = j3.getJSONObject(i);
                                                                    String fileid = j4.getString("fileid");
                                                                    // Key "id0" is the one onBackPressed returns as
                                                                    // famFile. Extra array entries become "id1" and
                                                                    // later keys, which are never read.
                                                                    familyMap.put("id" + i, fileid);
                                                                }
                                                            }
                                                            ToastUtils.showLongToast("上传成功");
                                                            // Mirrors the ID-card check. The success label
                                                            // appears here only when this section is visible,
                                                            // that is, outside "sydj" mode.
                                                            if (llShowFamily.getVisibility() == View.VISIBLE) {
                                                                if (tvShowSuccess.getVisibility() == View.GONE) {
                                                                    tvShowSuccess.setVisibility(View.VISIBLE);
                                                                }
                                                            }
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                            ToastUtils.showLongToast("上传失败");
                                                        }
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onError(final Exception e) {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        DialogUtils.hideProgressDialog();
                                                        ToastUtils.showLongToast(e.getMessage());
                                                    }
                                                });
                                            }
                                        });
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        DialogUtils.hideProgressDialog();
                                        ToastUtils.showLongToast("上传失败");
                                    }
                                }).launch();
                    } else {
                        ToastUtils.showLongToast("请先点击选择照片");
                    }
                } else {
                    ToastUtils.showLongToast("请先上传身份证照片");
                }
                break;
        }
    }

    //加载选择图片的dialog
    private void showPhotoDialog(final int requestcode) {
        // Drops the reference to the previous chooser before a new one is built. It is reassigned
        // at the end of this method.
        if (photoDialog != null) {
            photoDialog = null;
        }

        boolean permission = true;
        //检查6.0权限
        if (PermissionUtils.isNeedCheckPermission()) {
            if (!PermissionUtils.checkPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    || !PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    || !PermissionUtils.checkPermission(this, Manifest.permission.CAMERA)) {
                //申请存储和摄像头权限
                PermissionUtils.requestPermission(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA});
                permission = false;
            }
        }
        if (!permission) {
            return;
        }

        // Anonymous subclass that fills the two chooser rows. Their keys must match TAKEPHOTO and
        // PICKPHOTO for the click branch to work.
        DialogRecyclerView v = new DialogRecyclerView(this) {
            @Override
            public void initDatas() {
                datas.add(new DialogRecyclerViewModel("TAKEPHOTO", "拍照"));
                datas.add(new DialogRecyclerViewModel("PICKPHOTO", "从图库选取照片"));
            }
        };

        v.setTitle("选择照片来源");
        v.setOnItemClickListener(new DialogRecyclerView.onItemClickListener() {
            @Override
            public void onItemClick(String selectItemKey, String selectItemValue) {
                // Any key other than TAKEPHOTO opens the single-image gallery. Both branches pass
                // the slot's request code so the callback can route the result.
                if (selectItemKey.equals(TAKEPHOTO)) {
                    GalleryFinal.openCamera(requestcode, new GalleryFinal.OnHanlderResultCallback() {
                        @Override
                        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                            switch (reqeustCode) {
                                case REQUESTCODE_POS_PHOTO:
                                    // Takes only the first returned photo, shows it through Glide,
                                    // and marks the slot ready for upload. The new path replaces
                                    // any restored path.
                                    posPhotoFilePath = resultList.get(0).getPhotoPath();
                                    Glide.with(EmployRegUploadFileActivity.this).load(new File(posPhotoFilePath)).into(imgUploadIdcardPositive);
                                    isSavePosPhoto = true;
                                    break;
                                case REQUESTCODE_NEGA_PHOTO:
                                    negaPhotoFilePath = resultList.get(0).getPhotoPath();
                                    Glide.with(EmployRegUploadFileActivity.this).load(new File(negaPhotoFilePath)).into(imgUploadIdcardNegative);
                                    isSaveNegaPhoto = true;
                                    break;
                                case REQUESTCODE_FAM_PHOTO:
                                    famPhotoFilePath = resultList.get(0).getPhotoPath();
                                    Glide.with(EmployRegUploadFileActivity.this).load(new File(famPhotoFilePath)).into(imgUploadFamily);
                                    isSaveFamPhoto = true;
                                    break;
                            }
                        }

                        // A failed or cancelled camera pick changes nothing, so the slot keeps its
                        // previous photo, path and flag.
                        @Override
                        public void onHanlderFailure(int i, String s) {

                        }
                    });
                } else {
                    GalleryFinal.openGallerySingle(requestcode, new GalleryFinal.OnHanlderResultCallback() {
                        @Override
                        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                            switch (reqeustCode) {
                                case REQUESTCODE_POS_PHOTO:
                                    posPhotoFilePath = resultList.get(0).getPhotoPath();
                                    Glide.with(EmployRegUploadFileActivity.this).load(new File(posPhotoFilePath)).into(imgUploadIdcardPositive);
                                    isSavePosPhoto = true;
                                    break;
                                case REQUESTCODE_NEGA_PHOTO:
                                    negaPhotoFilePath = resultList.get(0).getPhotoPath();
                                    Glide.with(EmployRegUploadFileActivity.this).load(new File(negaPhotoFilePath)).into(imgUploadIdcardNegative);
                                    isSaveNegaPhoto = true;
                                    break;
                                case REQUESTCODE_FAM_PHOTO:
                                    famPhotoFilePath = resultList.get(0).getPhotoPath();
                                    Glide.with(EmployRegUploadFileActivity.this).load(new File(famPhotoFilePath)).into(imgUploadFamily);
                                    isSaveFamPhoto = true;
                                    break;
                            }
                        }

                        @Override
                        public void onHanlderFailure(int i, String s) {

                        }
                    });
                }
                // Safe to reference here because clicks happen only after the assignment at the
                // end of this method has run.
                photoDialog.dismiss();
            }
        });

        // Assigned after the listener is attached. The dialog shows the custom view built by
        // DialogRecyclerView.
        photoDialog = AlertDialogUtils.showDialog(this, v.getView());
    }

    @Override
    public void onBackPressed() {
        // Builds the result for the caller. Ids are returned only when the required maps have
        // entries, and otherwise every id and path is returned as an empty string.
        Intent intent = new Intent();
        if ("sydj".equals(type)) {
            // In "sydj" mode only the ID-card map matters. If it has entries, "id0" and "id1" are
            // returned with the current paths, and a missing key yields null.
            if (idCardMap.isEmpty()) {
                intent.putExtra("idCardFile1", "");
                intent.putExtra("idCardFile2", "");
                intent.putExtra("posPhotoFilePath", "");
                intent.putExtra("negaPhotoFilePath", "");
            } else {
                intent.putExtra("idCardFile1", idCardMap.get("id0"));
                intent.putExtra("idCardFile2", idCardMap.get("id1"));
                intent.putExtra("posPhotoFilePath", posPhotoFilePath);
                intent.putExtra("negaPhotoFilePath", negaPhotoFilePath);
            }
        } else {
            // Outside "sydj" mode, both maps must have entries. If either is empty, all six extras
            // are returned empty, including an ID-card upload that did succeed.
            if (idCardMap.isEmpty() || familyMap.isEmpty()) {
                intent.putExtra("idCardFile1", "");
                intent.putExtra("idCardFile2", "");
                intent.putExtra("famFile", "");
                intent.putExtra("posPhotoFilePath", "");
                intent.putExtra("negaPhotoFilePath", "");
                intent.putExtra("famPhotoFilePath", "");
            } else {
                intent.putExtra("idCardFile1", idCardMap.get("id0"));
                intent.putExtra("idCardFile2", idCardMap.get("id1"));
                intent.putExtra("famFile", familyMap.get("id0"));
                intent.putExtra("posPhotoFilePath", posPhotoFilePath);
                intent.putExtra("negaPhotoFilePath", negaPhotoFilePath);
                intent.putExtra("famPhotoFilePath", famPhotoFilePath);
            }
        }
        // Result code 0 equals Activity.RESULT_CANCELED, so the caller has to read the extras
        // whatever the code says.
        setResult(0, intent);
        // setResult must come before the superclass call, which finishes the activity and delivers
        // the result.
        super.onBackPressed();
    }

    //6.0权限的要求
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A single non-granted entry shows one "denied" toast and stops the loop. An empty
        // grantResults array leaves the flag true and shows the "enabled" toast.
        boolean isOpenPermission = true;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                isOpenPermission = false;
                Toast.makeText(this, "权限被拒绝，请到设置中开启权限", Toast.LENGTH_SHORT).show();
                break;
            }
        }
        if (isOpenPermission) {
            ToastUtils.showLongToast("权限已开启，请继续操作");
        }
        // This only reports the outcome. The chooser is not reopened, so the user has to tap the
        // slot again.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //显示身份证照正面照片
    public void showPosPicture() {
        // Shows a loading placeholder, then replaces it with the downloaded image or, on error,
        // with the default upload icon.
        if (!TextUtils.isEmpty(idCardFile1)) {
            imgUploadIdcardPositive.setImageResource(R.mipmap.bg_photo_loading);
            NetWorkApi.downloadFileToImg(idCardFile1, new ResultCallback() {
                @Override
                public void onSuccess(final Result result) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // optString returns "" when "body" is absent. The decoded bitmap goes
                            // straight into the preview, so a later upload encodes whatever image
                            // ends up displayed here.
                            String imgStr = result.resultBody.optString("body");
                            Bitmap bitmap = Base64Utils.base64ToBitmap(imgStr);
                            imgUploadIdcardPositive.setImageBitmap(bitmap);
                        }
                    });
                }

                @Override
                public void onError(final Exception e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On a download failure the slot falls back to the upload icon. The
                            // restored id and path still remain in the map and fields.
                            imgUploadIdcardPositive.setImageResource(R.mipmap.ic_upload_photo);
                            ToastUtils.showLongToast(e.getMessage());
                        }
                    });
                }
            });
        }
    }

    //显示身份证照反面照片
    public void showNegaPicture() {
        // Same flow as showPosPicture, using the back-side id and ImageView.
        if (!TextUtils.isEmpty(idCardFile2)) {
            imgUploadIdcardNegative.setImageResource(R.mipmap.bg_photo_loading);
            NetWorkApi.downloadFileToImg(idCardFile2, new ResultCallback() {
                @Override
                public void onSuccess(final Result result) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String imgStr = result.resultBody.optString("body");
                            Bitmap bitmap = Base64Utils.base64ToBitmap(imgStr);
                            imgUploadIdcardNegative.setImageBitmap(bitmap);
                        }
                    });
                }

                @Override
                public void onError(final Exception e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            imgUploadIdcardNegative.setImageResource(R.mipmap.ic_upload_photo);
                            ToastUtils.showLongToast(e.getMessage());
                        }
                    });
                }
            });
        }
    }

    //显示证明材料照片
    public void showFamilyPicture() {
        // Same flow for the supporting-document id. It runs in "sydj" mode too, although that
        // section is hidden there.
        if (!TextUtils.isEmpty(famFile)) {
            imgUploadFamily.setImageResource(R.mipmap.bg_photo_loading);
            NetWorkApi.downloadFileToImg(famFile, new ResultCallback() {
                @Override
                public void onSuccess(final Result result) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String imgStr = result.resultBody.optString("body");
                            Bitmap bitmap = Base64Utils.base64ToBitmap(imgStr);
                            imgUploadFamily.setImageBitmap(bitmap);
                        }
                    });
                }

                @Override
                public void onError(final Exception e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            imgUploadFamily.setImageResource(R.mipmap.ic_upload_photo);
                            ToastUtils.showLongToast(e.getMessage());
                        }
                    });
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after the superclass teardown, so any upload progress dialog left showing by this
        // screen is handled when the activity is destroyed.
        DialogUtils.DismissProgressDialog();
    }
}
