/*
 * Loads the signed-in user's employment registration profile, lets the user edit it, and submits
 * it as a new record or an update. initData fills identity fields from the cached User and looks
 * up a personal number by ID-card number. When that number exists, it fetches the stored profile,
 * both region names and the head photo; each network callback hops back to the UI thread with
 * runOnUiThread. Code pickers, an address bottom sheet loaded level by level from the server, and
 * a photo picker all write into the shared jyUserInfoModel, while the photo upload fills fileIdMap
 * and flags the last entry of posPhotoFilePathList. The submit button checks the model in a fixed
 * order, optionally registers the uploaded photo, then calls add or modify depending on whether a
 * personal number was found.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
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

import chihane.jdaddressselector.AddressProvider;
import chihane.jdaddressselector.BottomDialog;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.Community;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bumptech.glide.Glide;
import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.dorleren.baseandroiddevlibrary.utils.DialogUtils;
import com.dorleren.baseandroiddevlibrary.utils.ToastUtils;
import com.dorleren.baseandroiddevlibrary.view.ClearEditText;
import com.dorleren.baseandroiddevlibrary.view.StateButton;
import com.fenbetor.gad.jlrsapp.AppContext;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.api.NetWorkApi;
import com.fenbetor.gad.jlrsapp.api.ResultCallback;
import com.fenbetor.gad.jlrsapp.api.bean.Result;
import com.fenbetor.gad.jlrsapp.model.DialogRecyclerViewModel;
import com.fenbetor.gad.jlrsapp.model.PostPhotoModel;
import com.fenbetor.gad.jlrsapp.model.User;
import com.fenbetor.gad.jlrsapp.model.jyUserInfoModel;
import com.fenbetor.gad.jlrsapp.utils.AlertDialogUtils;
import com.fenbetor.gad.jlrsapp.utils.AppJsonFileReader;
import com.fenbetor.gad.jlrsapp.utils.Base64Utils;
import com.fenbetor.gad.jlrsapp.utils.DatePickerUtil;
import com.fenbetor.gad.jlrsapp.utils.DateUtil;
import com.fenbetor.gad.jlrsapp.utils.FormatUtils;
import com.fenbetor.gad.jlrsapp.utils.PermissionUtils;
import com.fenbetor.gad.jlrsapp.utils.ValidateUtils;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 智慧就业个人信息完善
 */
public class EmployRegUserInfoActivity extends BaseTitleBarActivity implements OnAddressSelectedListener{

    /**
     * ButterKnife fills these view fields in initView; they stay null until ButterKnife.bind runs,
     * so nothing may touch them before that call.
     */
    @BindView(R.id.tv_name_jygrxx)
    TextView tvNameJygrxx;
    @BindView(R.id.tv_nation_jygrxx)
    TextView tvNationJygrxx;
    @BindView(R.id.tv_sex_jygrxx)
    TextView tvSexJygrxx;
    @BindView(R.id.tv_zzmm_jygrxx)
    TextView tvZzmmJygrxx;
    @BindView(R.id.tv_birth_jygrxx)
    TextView tvBirthJygrxx;
    @BindView(R.id.tv_whcd_jygrxx)
    TextView tvWhcdJygrxx;
    @BindView(R.id.tv_phone_jygrxx)
    TextView tvPhoneJygrxx;
    /**
     * The landline field is copied into aae008 on submit and is format-checked only when it is
     * non-empty.
     */
    @BindView(R.id.et_zjdh_jygrxx)
    ClearEditText etZjdhJygrxx;
    @BindView(R.id.tv_idcard_jygrxx)
    TextView tvIdcardJygrxx;
    @BindView(R.id.tv_hkxz_jygrxx)
    TextView tvHkxzJygrxx;
    @BindView(R.id.tv_hjszd_jygrxx)
    TextView tvHjszdJygrxx;
    @BindView(R.id.et_hjxxdz_jygrxx)
    ClearEditText etHjxxdzJygrxx;
    @BindView(R.id.tv_czdzqh_jygrxx)
    TextView tvCzdzqhJygrxx;
    @BindView(R.id.et_czdz_jygrxx)
    ClearEditText etCzdzJygrxx;
    /**
     * The date picker writes the graduation date into this label, and submit reads the label's
     * text back as yac01g, so the displayed format is what gets sent.
     */
    @BindView(R.id.tv_byrq_jygrxx)
    TextView tvByrqJygrxx;
    @BindView(R.id.et_byyx_jygrxx)
    ClearEditText etByyxJygrxx;
    @BindView(R.id.et_sxzy_jygrxx)
    ClearEditText etSxzyJygrxx;
    @BindView(R.id.btn_jygrxx_tj)
    StateButton btnJygrxxTj;
    /**
     * Shows the head photo; the upload button encodes this view's current drawable rather than
     * re-reading the picked file.
     */
    @BindView(R.id.iv_employ_user_info)
    ImageView ivEmployUserInfo;




    /**
     * Holds graduation date, school and major; it is visible only for education codes 11, 14, 20
     * and 30.
     */
    @BindView(R.id.ll_show_university)
    LinearLayout llShowUniversity;

    /**
     * Each map is a code-to-display-name table read from one section of jydj_code.json in
     * initData; pickers list its entries and showBasicInfo turns stored codes into labels through
     * it.
     */
    private Map<String, String> nationMap;//民族
    private Map<String, String> zzmmMap;//政治面貌
    private Map<String, String> whcdMap;//文化程度
    private Map<String, String> hkxzMap;//户口性质

    /**
     * Each dialog is built on its first tap and reused with show() afterwards, so its listener and
     * item list are created only once per activity.
     */
    private DatePickerDialog byrqDialog;
    private AlertDialog nationDialog;
    private AlertDialog zzmmDialog;
    private AlertDialog whcdDialog;
    private AlertDialog hkxzDialog;

    /**
     * A new BottomDialog replaces this field on every address tap; onAddressSelected and
     * queryOrgId hide whichever one is current.
     */
    private BottomDialog bottomDialog;

    /**
     * The single mutable record that submission sends; it is filled from the cached user, the
     * stored profile, the pickers and, at submit time, the edit texts.
     */
    private jyUserInfoModel model;

    /**
     * Personal number from the lookup in getPersonalNum; a non-empty value means a stored record
     * exists, which makes submission take the modify path instead of add.
     */
    private String aac001;



    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding has to happen first, because the title bar and every later step use the bound
        // views.
        ButterKnife.bind(this);
        initTitleBar();
        setTitleBarLeftBack();
        setTitleBarText("个人基本信息完善");

        // Created here so that showUserInfo, reached from initData, has a model to write into, and
        // so the photo state starts empty.
        model = new jyUserInfoModel();
        fileIdMap = new HashMap<>();
        posPhotoFilePathList = new ArrayList<>();
    }

    @Override
    protected void initData() {
        // With no cached user nothing personal is loaded, but the code tables below still are.
        User userInfo = AppContext.getInstance().getUserInfo();
        if (userInfo != null){
            String aac002 = userInfo.getAac002();
            // Cached identity values are shown immediately; the personal-number lookup then starts
            // the chain that loads the stored profile and head photo.
            showUserInfo(userInfo);
            //自然人编号
            getPersonalNum(userInfo,aac002);
        }


        // All four tables come from the same asset file; showBasicInfo looks stored codes up in
        // them, so they must be loaded before the profile response is handled.
        nationMap = AppJsonFileReader.getMapData(EmployRegUserInfoActivity.this, "jydj_code.json", "AAC005");
        zzmmMap = AppJsonFileReader.getMapData(EmployRegUserInfoActivity.this, "jydj_code.json", "AAC024");
        whcdMap = AppJsonFileReader.getMapData(EmployRegUserInfoActivity.this, "jydj_code.json", "AAC011");
        hkxzMap = AppJsonFileReader.getMapData(EmployRegUserInfoActivity.this, "jydj_code.json", "AAC009");

    }

    /**
     * 展示基本信息
     * @param user
     */
    private void showUserInfo(User user){

        // Sex, birth date and sex code are all derived from the ID-card number through
        // FormatUtils.getBirth, which is called again for each value.
        tvNameJygrxx.setText(FormatUtils.formatName(user.getAae004()));
        tvSexJygrxx.setText((CharSequence) FormatUtils.getBirth(user.getAac002()).get("sexValue"));
        tvBirthJygrxx.setText((CharSequence) FormatUtils.getBirth(user.getAac002()).get("birthValue"));
        tvPhoneJygrxx.setText(FormatUtils.formatTelephone(user.getAae005()));
        tvIdcardJygrxx.setText(FormatUtils.formatIdCard(user.getAac002()));

        // aac058 is fixed to "1", and yac002 carries the ID-card number.
        model.setAac058("1");
        model.setYac002(user.getAac002());
        model.setAac003(user.getAae004());
        // Converts the derived sex code into the submission code: "0" becomes "2" and any other
        // value becomes "1"; for example sexCode "1" gives aac004 "1".
        model.setAac004(FormatUtils.getBirth(user.getAac002()).get("sexCode").equals("0")?"2":"1");
        model.setAac006(FormatUtils.getBirth(user.getAac002()).get("birthValue"));
        model.setAae005(user.getAae005());

    }

    /**
     * 展示个人简历信息
     * @param resultBody
     */
    private void showBasicInfo(JSONObject resultBody) {

        //户籍所在地，
        //（户口所在行政区划）AAB301
        //常住地行政区划YAC100
        String aac011 = resultBody.optString("aac011");
        // The two region codes are resolved to names by separate lookups that finish
        // independently; the raw codes go into the model further down.
        String aab301 = resultBody.optString("aab301");
        String yac100 = resultBody.optString("yac100");
        queryXzqhAab301(aab301);
        queryXzqhYac100(yac100);

        // The same four education codes are tested in onClick and in the submit check, so the
        // three lists must be changed together.
        if ("11".equals(aac011) || "14".equals(aac011) || "20".equals(aac011) || "30".equals(aac011)){
            //大学及以上
            llShowUniversity.setVisibility(View.VISIBLE);
            String yac01g = resultBody.optString("yac01g");
            // The stored date is reformatted for display only; for example "2015-07-01 00:00:00"
            // shows as "2015-07-01". The model keeps the raw value until submit overwrites it with
            // the label text.
            tvByrqJygrxx.setText(DateUtil.getFormatDateString(yac01g,"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd"));
            etByyxJygrxx.setText(handleEmpty(resultBody.optString("yau002")));
            etSxzyJygrxx.setText(handleEmpty(resultBody.optString("yac01f")));
            model.setYau002(handleEmpty(resultBody.optString("yau002")));
            model.setYac01f(handleEmpty(resultBody.optString("yac01f")));
            model.setYac01g(handleEmpty(yac01g));
        }else {
            //大学以下
            llShowUniversity.setVisibility(View.GONE);
            // Below university level the three fields are blanked so that stale values are not
            // submitted.
            model.setYau002("");
            model.setYac01f("");
            model.setYac01g("");
        }

        // A code missing from its table makes get return null, and handleEmpty turns that into an
        // empty label.
        tvNationJygrxx.setText(handleEmpty(nationMap.get(resultBody.optString("aac005"))));
        tvZzmmJygrxx.setText(handleEmpty(zzmmMap.get(resultBody.optString("aac024"))));
        tvWhcdJygrxx.setText(handleEmpty(whcdMap.get(aac011)));
        etZjdhJygrxx.setText(handleEmpty(resultBody.optString("aae008")));
        tvHkxzJygrxx.setText(handleEmpty(hkxzMap.get(resultBody.optString("aac009"))));
        etHjxxdzJygrxx.setText(handleEmpty(resultBody.optString("aac010")));
        etCzdzJygrxx.setText(handleEmpty(resultBody.optString("aae006")));


        // Stored codes go into the model unchanged, so a field the user never touches is
        // resubmitted as it was.
        model.setAac005(handleEmpty(resultBody.optString("aac005")));
        model.setAac024(handleEmpty(resultBody.optString("aac024")));
        model.setAac011(handleEmpty(aac011));
        model.setAae008(handleEmpty(resultBody.optString("aae008")));
        model.setAac009(handleEmpty(resultBody.optString("aac009")));
        model.setAab301(handleEmpty(aab301));
        model.setAac010(handleEmpty(resultBody.optString("aac010")));
        model.setYac100(handleEmpty(yac100));
        model.setAae006(handleEmpty(resultBody.optString("aae006")));

    }

    /**
     * 根据身份证号码查询自然人编号
     * @param user
     * @param aac002
     */
    private void getPersonalNum(final User user, final String aac002){
        // Runs only for a non-empty ID number. The progress dialog shown here is closed by
        // queryBasicInfo's callbacks, by the empty-result branch below, or by onError.
        if (!aac002.isEmpty()){
            DialogUtils.showProgressDialog(EmployRegUserInfoActivity.this,"数据加载中...");
            NetWorkApi.getPersonalNum(aac002, new ResultCallback() {
                @Override
                public void onSuccess(final Result result) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The personal number sits under the "data" object; a missing key
                                // throws JSONException, which is caught below.
                                JSONObject jsonObject = result.resultBody.getJSONObject("data");
                                aac001 = jsonObject.optString("aac001");

                                // An empty personal number means no stored record exists: loading
                                // ends and the form keeps only the cached identity fields, so a
                                // later submit takes the add path.
                                if (!TextUtils.isEmpty(aac001)){
                                    ivEmployUserInfo.setImageResource(R.mipmap.bg_photo_loading);

                                    // With the number in the model, the stored profile and the
                                    // head photo are requested in parallel, both keyed by the
                                    // ID-card number.
                                    model.setAac001(aac001);

                                    //查询个人简历信息
                                    queryBasicInfo(aac002);
                                    //头像
                                    queryUserHeadImg(aac002);



                                }else {
                                    DialogUtils.DismissProgressDialog();
                                    ToastUtils.showLongToast("您尚未登记过个人信息");
                                }


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }

                @Override
                public void onError(final Exception e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A failed lookup ends loading and shows the exception message.
                            DialogUtils.DismissProgressDialog();
                            ToastUtils.showLongToast(e.getMessage());
                        }
                    });

                }
            });
        }
    }

    /**
     * 查询个人基本信息
     * @param aac002
     */
    private void queryBasicInfo(String aac002) {
        if (!TextUtils.isEmpty(aac002)) {
            NetWorkApi.queryBasicInfo(aac002, new ResultCallback() {
                @Override
                public void onSuccess(final Result result) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The dialog is closed before parsing, so a malformed body does not
                            // leave it on screen.
                            DialogUtils.DismissProgressDialog();
                            try {
                                // The profile fields sit under "data"; showBasicInfo then fills
                                // both the labels and the model from that object.
                                JSONObject resultBody = result.resultBody.getJSONObject("data");
                                showBasicInfo(resultBody);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }

                @Override
                public void onError(final Exception e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            DialogUtils.DismissProgressDialog();
                            ToastUtils.showLongToast(e.getMessage());
                        }
                    });
                }

            });


        }
    }

    /**
     * 查询户籍所在行政区划
     * @param aaa102
     */
    private void queryXzqhAab301(String aaa102) {
        // Resolves the household region code to its name (aaa103) and writes it into the
        // household-region label only; the model's code is not changed here.
        if (!TextUtils.isEmpty(aaa102)) {
            NetWorkApi.queryXzqh(aaa102, new ResultCallback() {
                @Override
                public void onSuccess(final Result result) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String aaa103 = result.resultBody.getJSONObject("data").optString("aaa103");
                                tvHjszdJygrxx.setText(aaa103);
                            } catch (JSONException e) {
                                e.printStackTrace();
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
    }

    /**
     * 查询常住地行政区划
     * @param aaa102
     */
    private void queryXzqhYac100(String aaa102) {
        // Same lookup as queryXzqhAab301, but the name goes into the residence-region label.
        if (!TextUtils.isEmpty(aaa102)) {
            NetWorkApi.queryXzqh(aaa102, new ResultCallback() {
                @Override
                public void onSuccess(final Result result) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String aaa103 = result.resultBody.getJSONObject("data").optString("aaa103");
                                tvCzdzqhJygrxx.setText(aaa103);
                            } catch (JSONException e) {
                                e.printStackTrace();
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
    }

    /**
     * Last head-photo file id reported by the server for this user.
     */
    private String fileId = "";

    /**
     * Fetches the stored head photo's file id and keeps it under "id0", so submit can reuse it
     * when no new photo is picked, then downloads the image itself.
     */
    private void queryUserHeadImg(String idCradNumber) {
        if (!TextUtils.isEmpty(idCradNumber)){
            NetWorkApi.queryUserHeadImg(idCradNumber, new ResultCallback() {
                @Override
                public void onSuccess(final Result result) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            JSONObject resultBody = result.resultBody;
                            fileId = resultBody.optString("fileid");
                            fileIdMap.put("id0",fileId);
                            downloadFileToImg(fileId);
                        }
                    });
                }

                @Override
                public void onError(final Exception e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On failure the add-photo image is shown and "id0" stays unset, so
                            // submit will ask for a photo.
                            ivEmployUserInfo.setImageResource(R.mipmap.ic_add_photo);
                        }
                    });
                }
            });
        }
    }

    /**
     * An empty id skips the download, leaving the loading placeholder in place.
     */
    private void downloadFileToImg(String fileId) {
        if (!TextUtils.isEmpty(fileId)){
            NetWorkApi.downloadFileToImg(fileId, new ResultCallback() {
                @Override
                public void onSuccess(final Result result) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The response's "body" field holds base64 image data, which is
                            // decoded into a bitmap for the view.
                            Bitmap base64ToBitmap = Base64Utils.base64ToBitmap(result.resultBody.optString("body"));
                            ivEmployUserInfo.setImageBitmap(base64ToBitmap);
                        }
                    });
                }

                @Override
                public void onError(final Exception e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ivEmployUserInfo.setImageResource(R.mipmap.bg_photo_loading_fail);
                            ToastUtils.showLongToast("获取图片失败，请稍后重试");
                        }
                    });

                }
            });
        }


    }


    /**
     * Fetches image bytes with a plain HTTP GET on a new thread and decodes them there, bypassing
     * NetWorkApi; only setting the bitmap is posted to the view's thread.
     */
    public static void getImgFileAndSetPicBitmap(final ImageView imageView, final String fileId){
        final String downLoadUrl = "http://files.example/jlrsGrbs_test/Tyfile/downloadFileToImg.do?fileId="+fileId;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 创建连接
                    URL url = new URL(downLoadUrl);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    try {
                        conn.connect();
                        InputStream in = conn.getInputStream();
                        try {
                            final Bitmap bitmap = BitmapFactory.decodeStream(in);
                            // 视图只能在主线程更新
                            imageView.post(new Runnable() {
                                @Override
                                public void run() {
                                    imageView.setImageBitmap(bitmap);
                                }
                            });
                        } finally {
                            // Nested finally blocks close the stream before disconnecting, and
                            // each runs even when the step inside it throws.
                            in.close();
                        }
                    } finally {
                        conn.disconnect();
                    }
                } catch (Exception e) {
                    // Any failure is only printed, leaving the view unchanged.
                    e.printStackTrace();
                }
            }
        }).start();
    }


    /**
     * Turns null, empty and the text "null" into ""; optString returns "null" for a JSON null, so
     * without this check a missing value would display as the word null.
     */
    private String handleEmpty(String value){
        if (value == null || "null".equals(value) || "".equals(value)){
            return "";
        }
        return value;
    }

    /**
     * Tags passed to BottomDialog that come back as weightId in onAddressSelected;
     * onActivityResult also compares request codes with them.
     */
    private final int BIRTH_PLACE_ID = 1;
    private final int LIVE_PLACE_ID = 2;
    /**
     * Levels for queryOrgId. As final fields with constant values they can serve as case labels;
     * they share numbers with the tags above but are unrelated to them.
     */
    private final int SEARCH_PROVINCES = 1;
    private final int SEARCH_CITIES = 2;
    private final int SEARCH_COUNTIES = 3;
    private final int SEARCH_STREETS = 4;
    private final int SEARCH_COMMUNITIES = 5;

    @OnClick({R.id.ll_nation_jygrxx, R.id.ll_zzmm_jygrxx, R.id.ll_whcd_jygrxx, R.id.ll_hkxz_jygrxx, R.id.ll_hjszd_jygrxx, R.id.ll_czdzqh_jygrxx, R.id.ll_byrq_jygrxx, R.id.btn_jygrxx_tj,R.id.ll_employ_user_info_photo,R.id.btn_photo_tj})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_nation_jygrxx:
                // The listener calls nationDialog.dismiss(); the field is assigned from
                // showDialog's return value before any item can be tapped.
                if (nationDialog == null){
                    DialogRecyclerView dialogRecyclerView = new DialogRecyclerView(this){
                        @Override
                        public void initDatas() {
                            // Items appear in the map's iteration order.
                            for (Map.Entry<String,String> entry : nationMap.entrySet()) {
                                datas.add(new DialogRecyclerViewModel(entry.getKey(),entry.getValue()));
                            }
                        }
                    };
                    dialogRecyclerView.setTitle("选择民族");
                    dialogRecyclerView.setOnItemClickListener(new DialogRecyclerView.onItemClickListener() {
                        @Override
                        public void onItemClick(String selectItemKey, String selectItemValue) {
                            nationDialog.dismiss();
                            tvNationJygrxx.setText(selectItemValue);
                            // The code goes into the model and the readable name goes into the
                            // label.
                            model.setAac005(selectItemKey);
                        }
                    });
                    nationDialog = AlertDialogUtils.showDialog(EmployRegUserInfoActivity.this,dialogRecyclerView.getView());
                }else {
                    nationDialog.show();
                }

                break;

            case R.id.ll_zzmm_jygrxx:
                if (zzmmDialog == null){
                    DialogRecyclerView dialogRecyclerView = new DialogRecyclerView(this){
                        @Override
                        public void initDatas() {
                            for (Map.Entry<String,String> entry : zzmmMap.entrySet()) {
                                datas.add(new DialogRecyclerViewModel(entry.getKey(),entry.getValue()));
                            }
                        }
                    };
                    dialogRecyclerView.setTitle("政治面貌");
                    dialogRecyclerView.setOnItemClickListener(new DialogRecyclerView.onItemClickListener() {
                        @Override
                        public void onItemClick(String selectItemKey, String selectItemValue) {
                            zzmmDialog.dismiss();
                            tvZzmmJygrxx.setText(selectItemValue);
                            model.setAac024(selectItemKey);
                        }
                    });
                    zzmmDialog = AlertDialogUtils.showDialog(EmployRegUserInfoActivity.this,dialogRecyclerView.getView());
                }else {
                    zzmmDialog.show();
                }
                break;
            case R.id.ll_whcd_jygrxx:
                if (whcdDialog == null){
                    DialogRecyclerView dialogRecyclerView = new DialogRecyclerView(this){
                        @Override
                        public void initDatas() {
                            for (Map.Entry<String,String> entry : whcdMap.entrySet()) {
                                datas.add(new DialogRecyclerViewModel(entry.getKey(),entry.getValue()));
                            }
                        }
                    };
                    dialogRecyclerView.setTitle("文化程度");
                    dialogRecyclerView.setOnItemClickListener(new DialogRecyclerView.onItemClickListener() {
                        @Override
                        public void onItemClick(String selectItemKey, String selectItemValue) {
                            whcdDialog.dismiss();
                            tvWhcdJygrxx.setText(selectItemValue);
                            model.setAac011(selectItemKey);
                            // A university-level pick shows the extra section. Any other pick
                            // hides it and clears the three fields; choosing university level
                            // again does not bring back the cleared values.
                            if ("11".equals(selectItemKey) || "14".equals(selectItemKey) || "20".equals(selectItemKey) || "30".equals(selectItemKey)){
                                llShowUniversity.setVisibility(View.VISIBLE);
                            }else {
                                llShowUniversity.setVisibility(View.GONE);
                                model.setYau002("");
                                model.setYac01f("");
                                model.setYac01g("");
                            }
                        }
                    });
                    whcdDialog = AlertDialogUtils.showDialog(EmployRegUserInfoActivity.this,dialogRecyclerView.getView());
                }else {
                    whcdDialog.show();
                }
                break;
            case R.id.ll_hkxz_jygrxx:
                if (hkxzDialog == null){
                    DialogRecyclerView dialogRecyclerView = new DialogRecyclerView(this){
                        @Override
                        public void initDatas() {
                            for (Map.Entry<String,String> entry : hkxzMap.entrySet()) {
                                datas.add(new DialogRecyclerViewModel(entry.getKey(),entry.getValue()));
                            }
                        }
                    };
                    dialogRecyclerView.setTitle("户口性质");
                    dialogRecyclerView.setOnItemClickListener(new DialogRecyclerView.onItemClickListener() {
                        @Override
                        public void onItemClick(String selectItemKey, String selectItemValue) {
                            hkxzDialog.dismiss();
                            tvHkxzJygrxx.setText(selectItemValue);
                            model.setAac009(selectItemKey);
                        }
                    });
                    hkxzDialog = AlertDialogUtils.showDialog(EmployRegUserInfoActivity.this,dialogRecyclerView.getView());
                }else {
                    hkxzDialog.show();
                }
                break;

            // Each tap builds a new BottomDialog tagged BIRTH_PLACE_ID so onAddressSelected knows
            // which field to fill. The provider must be set before show so that the province level
            // can load.
            case R.id.ll_hjszd_jygrxx:
                //户籍所在地
                bottomDialog = new BottomDialog(EmployRegUserInfoActivity.this,400, BIRTH_PLACE_ID);
                initAddressSelector(bottomDialog);
                bottomDialog.setOnAddressSelectedListener(this);
                bottomDialog.show();
                break;
            case R.id.ll_czdzqh_jygrxx:
                //常住地行政区划
                bottomDialog = new BottomDialog(EmployRegUserInfoActivity.this,400, LIVE_PLACE_ID);
                initAddressSelector(bottomDialog);
                bottomDialog.setOnAddressSelectedListener(this);
                bottomDialog.show();
                break;

            case R.id.ll_byrq_jygrxx:
                // DatePickerUtil writes the chosen date into tvByrqJygrxx in yyyy-MM-dd form; the
                // same dialog is reused on later taps.
                if (byrqDialog == null){
                    byrqDialog = DatePickerUtil.showDateDayDialog(EmployRegUserInfoActivity.this,tvByrqJygrxx,"yyyy-MM-dd");
                }else {
                    byrqDialog.show();
                }
                break;
            case R.id.btn_jygrxx_tj:
                // This local holds the ID-card number and shadows the field of the same name. It
                // is passed only to postPhotoToYH; the add/modify choice below reads this.aac001.
                String aac001 = AppContext.getInstance().getUserInfo().getAac002();
                // Edit-text values overwrite the model before validation, so typed text replaces
                // any value loaded from the server.
                model.setAac010(etHjxxdzJygrxx.getText().toString().trim());
                model.setAae006(etCzdzJygrxx.getText().toString().trim());
                model.setAae008(etZjdhJygrxx.getText().toString().trim());
                model.setYau002(etByyxJygrxx.getText().toString().trim());
                model.setYac01f(etSxzyJygrxx.getText().toString().trim());
                model.setYac01g(tvByrqJygrxx.getText().toString().trim());

                // Checks run in a fixed order and stop at the first failure, showing a toast and,
                // for some fields, an error mark on the field.
                if (TextUtils.isEmpty(model.getAac005())){
                    ToastUtils.showLongToast("民族不能为空");
                    return;
                }

                if (TextUtils.isEmpty(model.getAac011())){
                    ToastUtils.showLongToast("文化程度不能为空");
                    return;
                }
                // The landline is optional; only a non-empty value has to pass
                // ValidateUtils.isTelephone.
                if (!TextUtils.isEmpty(model.getAae008())){
                    if (!ValidateUtils.isTelephone(model.getAae008())){
                        etZjdhJygrxx.setError("座机电话格式不正确,例如:0XX-XXXXXXX");
                        ToastUtils.showLongToast("座机电话格式不正确");
                        return;
                    }
                }

                if (TextUtils.isEmpty(model.getAac009())){
                    ToastUtils.showLongToast("户口性质不能为空");
                    return;
                }
                if (TextUtils.isEmpty(model.getAab301())){
                    ToastUtils.showLongToast("户籍所在地不能为空");
                    return;
                }

                if (TextUtils.isEmpty(model.getAac010())){
                    etHjxxdzJygrxx.setError("户籍详细地址不能为空");
                    ToastUtils.showLongToast("户籍详细地址不能为空");
                    return;
                }

                if (TextUtils.isEmpty(model.getYac100())){
                    ToastUtils.showLongToast("常住地址行政区划不能为空");
                    return;
                }
                if (TextUtils.isEmpty(model.getAae006())){
                    etCzdzJygrxx.setError("常住地址不能为空");
                    ToastUtils.showLongToast("常住地址不能为空");
                    return;
                }

                // School, major and graduation date are required only for the four
                // university-level codes.
                if ("11".equals(model.getAac011()) || "14".equals(model.getAac011()) || "20".equals(model.getAac011()) || "30".equals(model.getAac011())) {
                    if (TextUtils.isEmpty(model.getYau002())){
                        etByyxJygrxx.setError("毕业院校不能为空");
                        ToastUtils.showLongToast("毕业院校不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(model.getYac01f())){
                        etSxzyJygrxx.setError("所学专业不能为空");
                        ToastUtils.showLongToast("所学专业不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(model.getYac01g())){
                        ToastUtils.showLongToast("毕业日期不能为空");
                        return;
                    }
                }

                // If no new photo was picked, an existing head photo id under "id0" is enough.
                // Once a photo has been picked, the latest pick must have been uploaded.
                if (!isSavePosPhoto){
                    if (TextUtils.isEmpty(fileIdMap.get("id0"))){
                        ToastUtils.showLongToast("请先上传头像照片");
                        return;
                    }
                }else {
                    if (posPhotoFilePathList.size() == 0){
                        ToastUtils.showLongToast("请点击上传按钮上传照片");
                        return;
                    }

                    // Only the latest pick is checked; earlier entries in the list are ignored.
                    if (posPhotoFilePathList.size() >= 1){
                        if (!posPhotoFilePathList.get(posPhotoFilePathList.size()-1).isPosted()){
                            ToastUtils.showLongToast("请点击上传按钮上传照片");
                            return;
                        }
                    }
                }

                // Whichever of postPhotoToYH, addJyUserInfo or modifyJyUserInfo ends the chain
                // closes this dialog.
                DialogUtils.showProgressDialog(EmployRegUserInfoActivity.this,"数据提交中...");



                // An uploaded but not yet registered photo goes through postPhotoToYH, which then
                // calls modify or add; otherwise submission is sent directly.
                if (posPhotoFilePathList.size() >= 1 && posPhotoFilePathList.get(posPhotoFilePathList.size()-1).isNeedPostPhotoToYH()){
                    postPhotoToYH(aac001);
                }else {
                    if (!TextUtils.isEmpty(this.aac001)){
                        modifyJyUserInfo(model);
                    }else {
                        // addJyUserInfo sets myPhoto from "id0" again itself, so this line and
                        // that one write the same value.
                        model.setMyPhoto(fileIdMap.get("id0"));
                        addJyUserInfo(model);
                    }
                }



                break;
            case R.id.ll_employ_user_info_photo:
                showPhotoDialog(REQUESTCODE_POS_PHOTO);
                break;
            case R.id.btn_photo_tj:
                // Uploads only after a pick. The posted flag on the last entry blocks a second
                // upload of the same pick.
                if (isSavePosPhoto && posPhotoFilePathList.size() >=1){
                    if (posPhotoFilePathList.get(posPhotoFilePathList.size() - 1).isPosted()){
                        ToastUtils.showShortToast("请不要重复上传图片");
                        return;
                    }
                    String fileBase64 = "";
                    String fileName = null;
                    try {
                        // Encodes whatever the view currently shows, with a PNG data-URI prefix;
                        // any exception here aborts with a toast asking for a smaller image.
                        fileBase64 = "data:image/png;base64,"+ Base64Utils.drawableToByte(ivEmployUserInfo.getDrawable());
                        if (!TextUtils.isEmpty(posPhotoFilePath)){
                            // The file name is the last path segment, for example
                            // "/storage/DCIM/a.jpg" gives "a.jpg"; it stays null when no path was
                            // saved.
                            String[] split = posPhotoFilePath.split("/");
                            fileName = split[split.length-1];
                        }

                    }catch (Exception e){
                        ToastUtils.showShortToast("图片预处理失败,请尽量选择占用空间较小的图片");
                        return;
                    }

                    DialogUtils.showProgressDialog(EmployRegUserInfoActivity.this,"上传中...");
                    NetWorkApi.getJyFileId(fileBase64, "", fileName, null, new ResultCallback() {
                        @Override
                        public void onSuccess(final Result result) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    DialogUtils.hideProgressDialog();
                                    try {
                                        JSONObject resultBody = result.resultBody;
                                        // File ids are expected at data.success.data. Each is
                                        // stored as "id" plus its index, so the first file
                                        // replaces any earlier "id0".
                                        JSONArray jsonArray = resultBody.getJSONObject("data").getJSONObject("success").getJSONArray("data");
                                        if (!(jsonArray == null || jsonArray.length() == 0)){
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                String fileId = jsonArray.getJSONObject(i).getString("fileid");
                                                fileIdMap.put("id"+i,fileId);
                                            }

                                            ToastUtils.showLongToast("上传成功");
                                            // Marks the last pick as uploaded and awaiting
                                            // registration, which unlocks submit and sends it
                                            // through postPhotoToYH.
                                            posPhotoFilePathList.get(posPhotoFilePathList.size()-1).setPosted(true);
                                            posPhotoFilePathList.get(posPhotoFilePathList.size()-1).setNeedPostPhotoToYH(true);
                                        }else {
                                            // An empty list leaves the flags unchanged, so submit
                                            // keeps refusing.
                                            ToastUtils.showLongToast("头像上传失败");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        ToastUtils.showLongToast("处理数据异常");
                                    }
                                }
                            });
                        }

                        @Override
                        public void onError(final Exception e) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    DialogUtils.DismissProgressDialog();
                                    ToastUtils.showLongToast(e.getMessage());
                                }
                            });
                        }
                    });

                }else {
                    ToastUtils.showLongToast("请先点击选择照片");
                }

                break;

        }
    }


    /**
     * Request code given to GalleryFinal; picker results carrying any other code are ignored.
     */
    public static final int REQUESTCODE_POS_PHOTO = 22;

    /**
     * One PostPhotoModel per accepted pick, holding its path and two flags (uploaded, awaiting
     * registration); only the last entry is ever read.
     */
    private ArrayList<PostPhotoModel> posPhotoFilePathList; //照片列表
    /**
     * Set when a photo is accepted and never cleared in this class, so after the first pick submit
     * always requires an uploaded pick.
     */
    private boolean isSavePosPhoto; //是否设置过存储卡照片路径

    /**
     * Keys are "id0", "id1" and so on; only "id0" feeds myPhoto and photo registration.
     */
    private Map<String, String> fileIdMap;//最后照片的fileid，因为有可能是多张，所以要用map


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on RESULT_CANCELED results whose request code equals one of the address tags,
        // reading the region code and name from the codeValue and codeName extras.
        if (resultCode == RESULT_CANCELED){
            if (requestCode == BIRTH_PLACE_ID){
                String codeValue = data.getStringExtra("codeValue");
                String codeName = data.getStringExtra("codeName");
                model.setAab301(codeValue);
                tvHjszdJygrxx.setText(codeName);
            }
            if (requestCode == LIVE_PLACE_ID){
                String codeValue = data.getStringExtra("codeValue");
                String codeName = data.getStringExtra("codeName");
                model.setYac100(codeValue);
                tvCzdzqhJygrxx.setText(codeName);
                // A new residence region also refreshes the agency code through getJbjg.
                if (!TextUtils.isEmpty(codeValue))
                    getJbjg(codeValue);
            }
        }

    }

    @Override
    public void onAddressSelected(Province province, City city, County county, Street street, Community community, int weightId) {
        // Joins the names of the non-null levels with no separator; for example province "A", city
        // "B" and nothing deeper gives "AB".
        String fullAddress = (province == null ? "" : province.name)
                + (city == null ? "" : city.name)
                + (county == null ? "" : county.name)
                + (street == null ? "" : street.name)
                + (community == null ? "" : community.name);

        String addressCode = getAddressCode(province, city, county, street, community);
        if (weightId == BIRTH_PLACE_ID){
            model.setAab301(addressCode);
            tvHjszdJygrxx.setText(fullAddress);
            // The joined name is also copied into the detail-address field as starting text,
            // replacing whatever the user had typed there.
            etHjxxdzJygrxx.setText(fullAddress);
        }
        if (weightId == LIVE_PLACE_ID){
            model.setYac100(addressCode);
            tvCzdzqhJygrxx.setText(fullAddress);
            etCzdzJygrxx.setText(fullAddress);

            // Only the residence region drives the agency lookup.
            if (!TextUtils.isEmpty(addressCode)){
                getJbjg(addressCode);
            }
        }
        bottomDialog.hide();

    }

    /**
     * Returns the id of the deepest selected level; for example province and city chosen with
     * county null gives city.id, and nothing chosen gives "".
     */
    private String getAddressCode(Province province, City city, County county, Street street, Community community){
        if (community != null){
            return community.id;
        }else if(street != null){
            return street.id;
        }else if(county != null){
            return county.id;
        }else if(city != null){
            return city.id;
        }else if(province != null){
            return province.id;
        }
        return "";
    }

    /**
     * Registers the uploaded file "id0" against yaz001 through saveFiles, then clears the
     * awaiting-registration flag and continues with modify or add.
     */
    private void postPhotoToYH(final String yaz001) {
        JSONObject photoParam = new JSONObject();
        try {
            //文件资料类型编号
            photoParam.put("yda020", "0");
            // The photo record is sent as a one-element JSON array whose fields are fixed except
            // yaz001 and fileid.
            photoParam.put("yaz001", yaz001);
            //文件资料分类：头像
            photoParam.put("yda035", "112");
            photoParam.put("fileid", fileIdMap.get("id" + 0));
            //资料提交状态
            photoParam.put("sx", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(photoParam);
        NetWorkApi.saveFiles(jsonArray.toString(), new ResultCallback() {
            @Override
            public void onSuccess(Result result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing the flag first means a retry after a failed add or modify goes
                        // straight to submission without registering the photo again.
                        posPhotoFilePathList.get(posPhotoFilePathList.size() - 1).setNeedPostPhotoToYH(false);
                        //判断此人之前有没有基本信息
                        if (!TextUtils.isEmpty(aac001)){
                            //之前有基本信息，就只能修改用户信息
                            modifyJyUserInfo(model);
                        }else {
                            //之前无基本信息，添加用户信息
                            addJyUserInfo(model);
                        }
                    }
                });
            }

            @Override
            public void onError(final Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the flag stays set, so the next submit tries registration
                        // again.
                        DialogUtils.hideProgressDialog();
                        ToastUtils.showLongToast(e.getMessage());
                    }
                });
            }
        });
    }


    /**
     * 添加个人信息
     * @param model
     */
    public void addJyUserInfo(jyUserInfoModel model){
        // myPhoto always comes from "id0", whether that id came from the stored photo or from a
        // new upload.
        model.setMyPhoto(fileIdMap.get("id0"));
        NetWorkApi.addJyUserInfo(model, new ResultCallback() {
            @Override
            public void onSuccess(Result result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // initData reloads the whole form; after a successful add the
                        // personal-number lookup now finds a record, so later submits use modify.
                        DialogUtils.hideProgressDialog();
                        ToastUtils.showLongToast("提交成功");
                        //重新初始化界面
                        initData();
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

    /**
     * 修改个人信息
     * @param model
     */
    public void modifyJyUserInfo(jyUserInfoModel model){
        NetWorkApi.modifyJyUserInfo(model, new ResultCallback() {
            @Override
            public void onSuccess(Result result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Same reload as after add, so the form shows what the server now holds.
                        DialogUtils.hideProgressDialog();
                        ToastUtils.showLongToast("提交成功");
                        //重新初始化界面
                        initData();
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

    /**
     * 查询经办机构
     * @param yac100
     */
    public void getJbjg(final String yac100) {
        // Tests the model's yac100 rather than the parameter; both callers set the model's value
        // just before calling.
        if (!TextUtils.isEmpty(model.getYac100())){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    NetWorkApi.getJyJbjg(yac100, new ResultCallback() {
                        @Override
                        public void onSuccess(final Result result) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        String aae017 = result.resultBody.getJSONObject("data").getString("aae017");
                                        // The agency code goes into the model only and is not
                                        // displayed; on any failure the earlier value stays.
                                        model.setAae017(aae017);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onError(final Exception e) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                }
                            });

                        }
                    });
                }
            });

        }
    }


    /**
     * Each level asks the same endpoint with its parent's id; the province level passes an empty
     * parent.
     */
    private void initAddressSelector(BottomDialog dialog) {
        dialog.setAddressProvider(new AddressProvider() {
            @Override
            public void provideProvinces(AddressReceiver<Province> addressReceiver) {
                queryOrgId("", addressReceiver, SEARCH_PROVINCES);
            }

            @Override
            public void provideCitiesWith(String provinceId, AddressReceiver<City> addressReceiver) {
                queryOrgId(provinceId, addressReceiver, SEARCH_CITIES);
            }

            @Override
            public void provideCountiesWith(String cityId, AddressReceiver<County> addressReceiver) {
                queryOrgId(cityId, addressReceiver, SEARCH_COUNTIES);
            }

            @Override
            public void provideStreetsWith(String countyId, AddressReceiver<Street> addressReceiver) {
                queryOrgId(countyId, addressReceiver, SEARCH_STREETS);
            }

            @Override
            public void provideCommunitiesWith(String streetId, AddressReceiver<Community> addressReceiver) {
                queryOrgId(streetId, addressReceiver, SEARCH_COMMUNITIES);
            }
        });

    }

    /**
     * Generic over the receiver's item type; the built lists are passed as raw List so one method
     * can feed every level.
     */
    private <T> void queryOrgId(final String aab301, final AddressProvider.AddressReceiver<T> addressReceiver, final int searchKind) {
        NetWorkApi.queryOrgId(aab301, new ResultCallback() {
            @Override
            public void onSuccess(final Result result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        JSONArray jsonArray = result.resultBody.optJSONArray("queryList");
                        if (jsonArray != null) {
                            switch (searchKind) {
                                case SEARCH_PROVINCES:
                                    // For the province level only the first entry is used: its id
                                    // comes from the response, but its name is a fixed literal.
                                    JSONObject jsonObject = jsonArray.optJSONObject(0);
                                    List<Province> provinces = new ArrayList<>();
                                    if (jsonObject != null) {
                                        String provinceId = jsonObject.optString("aab301");
                                        Province cJProvince = new Province();
                                        cJProvince.id = provinceId;
                                        cJProvince.name = "吉林省";
                                        provinces.add(cJProvince);
                                        addressReceiver.send((List) provinces);
                                    }


                                    break;
                                case SEARCH_CITIES:
                                    List<City> cities = new ArrayList<>();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject object = jsonArray.optJSONObject(i);
                                        if (object != null) {
                                            City city = new City();
                                            // Each child records the parent id from the request,
                                            // not from the response.
                                            city.province_id = aab301;
                                            city.id = object.optString("aab301");
                                            city.name = object.optString("orgname");
                                            cities.add(city);
                                        }
                                    }
                                    addressReceiver.send((List) cities);
                                    break;
                                case SEARCH_COUNTIES:
                                    List<County> counties = new ArrayList<>();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject object = jsonArray.optJSONObject(i);
                                        if (object != null) {
                                            County county = new County();
                                            county.city_id = aab301;
                                            county.id = object.optString("aab301");
                                            county.name = object.optString("orgname");
                                            counties.add(county);
                                        }
                                    }
                                    addressReceiver.send((List) counties);
                                    break;
                                case SEARCH_STREETS:
                                    List<Street> streets = new ArrayList<>();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject object = jsonArray.optJSONObject(i);
                                        if (object != null) {
                                            Street street = new Street();
                                            street.county_id = aab301;
                                            street.id = object.optString("aab301");
                                            street.name = object.optString("orgname");
                                            streets.add(street);
                                        }
                                    }
                                    addressReceiver.send((List) streets);
                                    break;
                                case SEARCH_COMMUNITIES:
                                    List<Community> communities = new ArrayList<>();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject object = jsonArray.optJSONObject(i);
                                        if (object != null) {
                                            Community community = new Community();
                                            community.street_id = aab301;
                                            community.id = object.optString("aab301");
                                            community.name = object.optString("orgname");
                                            communities.add(community);
                                        }
                                    }
                                    addressReceiver.send((List) communities);
                                    break;
                            }
                        } else {
                            // With no list in the response an empty list is still sent, so the
                            // dialog's receiver gets an answer; at province level the dialog is
                            // also hidden with a toast.
                            if (searchKind == SEARCH_PROVINCES) {
                                ToastUtils.showShortToast("没有获取到省信息");
                                bottomDialog.hide();
                            }
                            addressReceiver.send(new ArrayList<T>());
                        }


                    }
                });

            }

            @Override
            public void onError(final Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On error only a toast appears and the receiver gets no list.
                        ToastUtils.showShortToast(e.toString());
                    }
                });
            }
        });
    }


    private AlertDialog photoDialog;

    /**
     * 显示拍照或选择图片对话框
     *
     * @param requestcode 请求码
     */
    private void showPhotoDialog(final int requestcode) {
        if (photoDialog != null) {
            photoDialog = null;
        }

        // Needs storage read, storage write and camera permissions; if any is missing it requests
        // all three and returns, so the user must tap again after granting.
        boolean isOpenPermission = true;
        // 检查读写存储和相机权限
        if (PermissionUtils.isNeedCheckPermission() &&
                (!PermissionUtils.checkPermission(EmployRegUserInfoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) ||
                        !PermissionUtils.checkPermission(EmployRegUserInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                        !PermissionUtils.checkPermission(EmployRegUserInfoActivity.this, Manifest.permission.CAMERA))
        ) {
            isOpenPermission = false;
            //没有获取到权限就去申请
            String[] permission = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            };
            PermissionUtils.requestPermission(EmployRegUserInfoActivity.this, permission);
        }

        if (!isOpenPermission) {
            return;
        }

        DialogRecyclerView dialogRecyclerView = new DialogRecyclerView(EmployRegUserInfoActivity.this) {
            @Override
            public void initDatas() {
                // The keys TAKEPHOTO and PICKPHOTO select the branch in onItemClick; the second
                // string is only the label.
                datas.add(new DialogRecyclerViewModel(TAKEPHOTO, "拍照"));
                datas.add(new DialogRecyclerViewModel(PICKPHOTO, "从图库选取照片"));
            }
        };
        dialogRecyclerView.setTitle("选择照片来源");
        dialogRecyclerView.setOnItemClickListener(new DialogRecyclerView.onItemClickListener() {
            @Override
            public void onItemClick(String selectItemKey, String selectItemValue) {
                // The camera and gallery branches differ only in the duplicate check and the toast
                // text.
                if (selectItemKey.equals(TAKEPHOTO)) {
                    //拍照
                    GalleryFinal.openCamera(requestcode, new GalleryFinal.OnHanlderResultCallback() {
                        @Override
                        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                            if (reqeustCode == REQUESTCODE_POS_PHOTO) {
                                // Only the first result is used.
                                posPhotoFilePath = resultList.get(0).getPhotoPath();

                                //检查图片大小
                                File file = new File(posPhotoFilePath);
                                // Integer division truncates, so 1,049,599 bytes becomes 1024 kB
                                // and passes, while 1,049,600 bytes becomes 1025 kB and is
                                // rejected.
                                long length = file.length()/1024;//获取文件大小kB
                                if (length > 1024){
                                    ToastUtils.showShortToast("请拍摄小于1MB的图片");
                                    return;
                                }

                                //显示头像
                                Glide.with(EmployRegUserInfoActivity.this).load(new File(posPhotoFilePath)).into(ivEmployUserInfo);

                                // The camera branch appends every accepted shot, with no duplicate
                                // check.
                                isSavePosPhoto = true;

                                posPhotoFilePathList.add(new PostPhotoModel(posPhotoFilePath,false,false));


                            }

                        }

                        @Override
                        public void onHanlderFailure(int requestCode, String errorMsg) {

                        }
                    });
                } else {
                    //从图库选取
                    GalleryFinal.openGallerySingle(requestcode, new GalleryFinal.OnHanlderResultCallback() {
                        @Override
                        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                            if (reqeustCode == REQUESTCODE_POS_PHOTO) {
                                posPhotoFilePath = resultList.get(0).getPhotoPath();
                                //检查图片大小
                                File file = new File(posPhotoFilePath);
                                long length = file.length()/1024;//获取文件大小kB
                                if (length > 1024){
                                    ToastUtils.showShortToast("请选择小于1MB的图片");
                                    return;
                                }

                                //显示头像
                                Glide.with(EmployRegUserInfoActivity.this).load(file).into(ivEmployUserInfo);

                                isSavePosPhoto = true;

                                // The gallery branch compares the new path with the last pick. A
                                // repeat returns after the preview and flag are already updated
                                // but adds no entry, so the last entry keeps its flags.
                                if (posPhotoFilePathList.size() >= 1){
                                    PostPhotoModel photoModel = posPhotoFilePathList.get(posPhotoFilePathList.size() - 1);
                                    if (photoModel.getPhotoPath().equals(posPhotoFilePath)){
                                        ToastUtils.showShortToast("选择了与上次相同的重复照片");
                                        return;
                                    }
                                }

                                posPhotoFilePathList.add(new PostPhotoModel(posPhotoFilePath,false,false));

                            }
                        }

                        @Override
                        public void onHanlderFailure(int requestCode, String errorMsg) {

                        }
                    });
                }
                // Closes the chooser after the picker has been launched; photoDialog is assigned
                // at the end of this method, before any item can be tapped.
                photoDialog.dismiss();
            }
        });
        photoDialog = AlertDialogUtils.showDialog(EmployRegUserInfoActivity.this, dialogRecyclerView.getView());

    }



    public static final String TAKEPHOTO = "TAKEPHOTO";
    public static final String PICKPHOTO = "PICKPHOTO";
    private String posPhotoFilePath;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any denied permission triggers one toast and stops the loop; the confirmation toast
        // appears only when none were denied, which includes an empty result array.
        boolean isAllAllow = true;
        for (int j : grantResults) {
            if (j != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "权限被拒绝，请到设置中开启权限", Toast.LENGTH_SHORT).show();
                isAllAllow = false;
                break;
            }
        }
        if (isAllAllow) {
            ToastUtils.showLongToast("权限已开启，请继续操作");
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any progress dialog still showing from a pending request when the activity goes
        // away.
        DialogUtils.DismissProgressDialog();
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_employ_reg_user_info;
    }
}
