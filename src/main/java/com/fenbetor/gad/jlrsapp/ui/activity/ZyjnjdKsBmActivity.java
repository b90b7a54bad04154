/*
 * Drives an exam application form. The signed-in user's identity and the choices passed in from
 * the entrance screen prefill a ZyjnjdBmModel. Each row tap opens a picker whose choice is written
 * both to its TextView and to a model field. The pickers are lazily built list dialogs reused on
 * later taps, AddressPickTask pickers, a date dialog, a chooser activity, or GalleryFinal camera
 * and gallery callbacks for the photo and the attachment. A subject can be chosen only after a
 * category, and a new category clears the subject. submitSB copies the typed fields into the
 * model, checks them in a fixed order, then sends the form and, with the id it returns, the photo.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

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
import com.fenbetor.gad.jlrsapp.model.User;
import com.fenbetor.gad.jlrsapp.model.ZyjnjdBmModel;
import com.fenbetor.gad.jlrsapp.model.ZyjnjdEntranceModel;
import com.fenbetor.gad.jlrsapp.utils.AlertDialogUtils;
import com.fenbetor.gad.jlrsapp.utils.AppJsonFileReader;
import com.fenbetor.gad.jlrsapp.utils.Base64Utils;
import com.fenbetor.gad.jlrsapp.utils.Const;
import com.fenbetor.gad.jlrsapp.utils.DatePickerUtil;
import com.fenbetor.gad.jlrsapp.utils.ValidateUtils;
import com.fenbetor.gad.jlrsapp.view.wheelView.AddressPickTask;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Implements OnTouchListener only for the detail ScrollView registered in initView.
 */
public class ZyjnjdKsBmActivity extends BaseTitleBarActivity implements View.OnTouchListener {
    /**
     * Keys that the photo and attachment source dialogs attach to their two rows; onItemClick
     * compares against TAKEPHOTO and treats any other key as the gallery choice.
     */
    public static final String PICKPHOTO = "PICKPHOTO";
    public static final int REQUESTCODE_AREA = 22;
    /**
     * Request code handed to GalleryFinal for both the photo and the attachment. The two flows are
     * told apart by which callback object is registered, not by this code; each success callback
     * acts only when this code comes back.
     */
    public static final int REQUESTCODE_POS_PHOTO = 23;
    public static final String TAKEPHOTO = "TAKEPHOTO";

    @BindView(R.id.tv_id_card_zyjnjd)
    TextView tvIdCard;
    @BindView(R.id.tv_name_zyjnjd)
    TextView tvName;
    @BindView(R.id.tv_birth_zyjnjd)
    TextView tvBirth;
    @BindView(R.id.tv_sex_zyjnjd)
    TextView tvSex;
    @BindView(R.id.tv_zzmm_zyjnjd)
    TextView tvZzmm;
    @BindView(R.id.et_cszy_zyjnjd)
    ClearEditText etCszy;
    @BindView(R.id.et_sfzzz_zyjnjd)
    ClearEditText etSfzzz;
    @BindView(R.id.et_czzz_zyjnjd)
    ClearEditText etCzzz;
    @BindView(R.id.et_phone_zyjnjd)
    ClearEditText etPhone;
    @BindView(R.id.et_yzbm_zyjnjd)
    ClearEditText etYzbm;
    @BindView(R.id.et_zynx_zyjnjd)
    ClearEditText etZynx;
    @BindView(R.id.et_bmbz_zyjnjd)
    ClearEditText etBmbz;
    @BindView(R.id.et_diploma_num_zyjnjd)
    TextView etDiplomaNum;
    @BindView(R.id.et_yzjh_zyjnjd)
    ClearEditText etYzjh;
    @BindView(R.id.tv_cgsj_zyjnjd)
    TextView tvCgsj;
    @BindView(R.id.tv_sfxx_zyjnjd)
    TextView tvSfxx;
    @BindView(R.id.tv_sbtj_zyjnjd)
    TextView tvSbtj;
    @BindView(R.id.tv_sbzy_zyjnjd)
    TextView tvSbzy;
    @BindView(R.id.tv_jdfl_zyjnjd)
    TextView tvJdfl;
    @BindView(R.id.tv_sbjb_zyjnjd)
    TextView tvSbjb;
    @BindView(R.id.tv_nation_zyjnjd)
    TextView tvNation;
    @BindView(R.id.tv_whcd_zyjnjd)
    TextView tvWhcd;
    @BindView(R.id.et_gzdw_zyjnjd)
    ClearEditText etGzdw;
    @BindView(R.id.et_btzjh_zyjnjd)
    ClearEditText etBtzjh;
    @BindView(R.id.tv_btxx_zyjnjd)
    TextView tvBtxx;
    @BindView(R.id.tv_ksly_zyjnjd)
    TextView tvKsly;
    @BindView(R.id.tv_hkszd_zyjnjd)
    TextView tvHkszd;
    @BindView(R.id.tv_jdjg_zyjnjd)
    TextView tvJdjg;
    @BindView(R.id.tv_select_km_zyjnjd)
    TextView tvSelectKmZyjnjd;
    @BindView(R.id.tv_test_site_zyjnjd)
    TextView tvTestSite;
    @BindView(R.id.iv_zyjnjdphoto)
    ImageView ivZyjnjdPhoto;
    @BindView(R.id.sv_detail)
    ScrollView svDetail;

    @BindView(R.id.tv_is_need_fp_zyjnjd)
    TextView tvIsNeedFp;
    @BindView(R.id.ll_detail_fp_info)
    LinearLayout llDetailFpInfo;
    @BindView(R.id.tv_kind_fp_zyjnjd)
    TextView tvKindFp;
    @BindView(R.id.et_fp_head_name_zyjnjd)
    ClearEditText etFpHeadName;
    @BindView(R.id.et_post_fp_tel_zyjnjd)
    ClearEditText etPostFpTel;
    @BindView(R.id.et_post_fp_address_zyjnjd)
    ClearEditText etPostFpAddress;

    /**
     * Set by the invoice yes/no dialog; when true, submitSB also requires invoice kind, head name,
     * address and phone.
     */
    private boolean isNeedFp = false;

    @BindView(R.id.iv_zyjnjd_fj)
    ImageView ivFj;
    @BindView(R.id.btn_zyjnjd_add_fj)
    StateButton btnAddFj;
    @BindView(R.id.btn_zyjnjd_delete_fj)
    StateButton btnDeleteFj;
    @BindView(R.id.et_set_fj_name)
    EditText etSetFjName;
    @BindView(R.id.rl_fj_info)
    RelativeLayout rlFjInfo;

    /**
     * Picker dialogs are created on first use and kept, so a later tap reshows the same dialog
     * with its list already built. The photo, attachment and subject dialogs are instead rebuilt
     * on every call.
     */
    private DatePickerDialog workDialog;
    private DatePickerDialog birthDialog;
    private AlertDialog sfxxDialog;
    private AlertDialog nationDialog;
    private AlertDialog whcdDialog;
    private AlertDialog jdjgDialog;
    private AlertDialog sexDialog;
    private AlertDialog zzmmDialog;
    private AlertDialog photoDialog;
    private AlertDialog fjDialog;
    /**
     * Paths of the latest picked photo and attachment. submitSB refuses to submit while the photo
     * path is empty, and the upload takes its file name from the last path segment.
     */
    private String posPhotoFilePath;
    private String posFjFilePath;
    private boolean isSavePosPhoto;
    private boolean isSavePosFj;
    private AlertDialog sbjbDialog;
    private String loginname;
    /**
     * Nation code-to-name pairs read in initData and listed by the nation dialog.
     */
    private Map<String, String> nationMap;
    private Map<String, String> orgMap;

    //报考职业、等级、机构、考试地点的 keyCode 和 name
    private String professionKeyCode;
    private String professionName;
    private String gradeKeyCode;
    private String gradeName;
    private String jdInstitutionID;
    private String jdInstitution;
    private String testPlace;
    private String testArrangeID;

    /**
     * Request object that every picker callback and submitSB fill in; it is what NetWorkApi.kssb
     * sends.
     */
    private ZyjnjdBmModel model;
    /**
     * Read once when the activity object is constructed, so the entrance choices must already be
     * stored in AppContext before this screen starts.
     */
    private ZyjnjdEntranceModel zyjnjdEntranceInfo = AppContext.getInstance().getZyjnjdEntranceInfo();
    private AlertDialog selectKmDialog;
    private AlertDialog fpKindDialog;
    private AlertDialog isNeedFpDialog;

    /**
     * Creates the model and prefills identity from the signed-in user; initData writes into model,
     * so this must run first.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding must come before any use of the annotated views below, which are null until
        // then.
        ButterKnife.bind(this);
        initTitleBar();
        setTitleBarLeftBack();
        setTitleBarText("技能鉴定考试申报");
        model = new ZyjnjdBmModel();
        // The listener only records the touch point and returns false, so the scroll view still
        // scrolls normally.
        svDetail.setOnTouchListener(this);
        //获取用户信息，初始化界面及model
        User userInfo = AppContext.getInstance().getUserInfo();
        loginname = userInfo.getLoginname();
        String idCard = userInfo.getAac002();
        String name = userInfo.getAae004();
        tvIdCard.setText(idCard);
        model.setAAC002(idCard);
        tvName.setText(name);
        model.setAAC003(name);
        // Prefill follows the 18-character ID layout: characters 6 to 13 hold the birth date, and
        // the 17th is odd for men and even for women. Example: '19900307' at positions 6 to 13
        // gives birth '1990-03-07'. A 17th character '3' is odd, so AAC004 becomes '1' and the
        // label shows 男.
        if (!TextUtils.isEmpty(idCard) && idCard.length() > 15) {
            //设置出生日期
            String birth = idCard.substring(6, 10) + "-" + idCard.substring(10, 12) + "-" + idCard.substring(12, 14);
            model.setAAC006(birth);
            tvBirth.setText(birth);
            //设置性别
            int sexCode = Integer.parseInt(idCard.substring(16, 17));
            String sexname;
            if (sexCode % 2 == 0) {
                //女
                model.setAAC004("2");
                sexname = "女";
            } else {
                //男
                model.setAAC004("1");
                sexname = "男";
            }
            tvSex.setText(sexname);
        }
        orgMap = new HashMap<>();
    }

    @Override
    protected void initData() {
        // Loaded here rather than when the nation dialog opens; that dialog's initDatas reads this
        // map, so initData must have run before the nation row is tapped.
        nationMap = AppJsonFileReader.getMapData(this, "AAC005");
        //从入口页面获取的数据 初始化  报考职业、等级、机构、考试地点

        professionKeyCode = zyjnjdEntranceInfo.getProfessionKeyCode();
        professionName = zyjnjdEntranceInfo.getProfessionName();
        gradeKeyCode = zyjnjdEntranceInfo.getGradeKeyCode();
        gradeName = zyjnjdEntranceInfo.getGradeName();
        testArrangeID = zyjnjdEntranceInfo.getTestArrangeID();
        jdInstitutionID = zyjnjdEntranceInfo.getJdInstitutionID();
        jdInstitution = zyjnjdEntranceInfo.getJdInstitution();
        testPlace = zyjnjdEntranceInfo.getTestPlace();

        // Fields fixed by the entrance screen are only displayed; no handler in this class changes
        // them afterwards.
        tvSbzy.setText(professionName);
        tvSbjb.setText(gradeName);
        tvJdjg.setText(jdInstitution);
        tvTestSite.setText(testPlace);
        //存入model中
        model.setACA111(professionKeyCode);
        model.setAAC015(gradeKeyCode);
        model.setAAE017(jdInstitutionID);
        model.setBHN047(testPlace);

    }

    @Override
    protected int setLayoutResouceId() {
        //填充布局
        return R.layout.activity_zyjnjd_ks_bm;
    }

    /**
     * Click handling is bound by raw resource ids here, while the switch below matches on R.id
     * constants; a click whose id has no case does nothing.
     */
    @OnClick({2131297100, 2131297053, 2131297104, 2131297091, 2131297055, 2131297044, 2131296975, 2131296979,
            2131297031, 2131297022, 2131297000, 2131297011, 2131296976, 2131297010, 2131296988, 2131297046, 2131297045,
            2131297049, 2131297008, 2131297020, 2131296512, 2131296515})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the photo source dialog; the chosen image path is kept in posPhotoFilePath and
            // shown in ivZyjnjdPhoto.
            case R.id.ll_zyjnjd_photo:
                //选择照片来源
                showPhotoDialog(REQUESTCODE_POS_PHOTO);

                break;
            case R.id.ll_cgsj_zyjnjd:
                //参加工作时间
                if (workDialog == null) {
                    // DatePickerUtil builds and shows a dialog that writes the picked date into
                    // tvCgsj. submitSB later reads the work start date back from that TextView's
                    // text.
                    workDialog = DatePickerUtil.showDateDayDialog(this, tvCgsj);
                } else {
                    workDialog.show();
                }
                break;
            case R.id.ll_sbtj_zyjnjd:
                //选择申报条件
                Intent intent = new Intent(this, ZyjnjdChooseQueryActivity.class);
                intent.putExtra("title", "选择申报条件");
                // Request code 3 is what onActivityResult matches to store the returned condition
                // in BHN012 and show its name in tvSbtj.
                startActivityForResult(intent, 3);
                break;
            case R.id.ll_zzmm_zyjnjd:
                if (zzmmDialog == null) {
                    // The anonymous subclass supplies the rows: initDatas adds one key/value row
                    // per map entry. The item listener gets back the key for the model and the
                    // value for display.
                    DialogRecyclerView recyclerView = new DialogRecyclerView(this) {

                        @Override
                        public void initDatas() {
                            for (Map.Entry<String, String> entry : Const.zzmm.entrySet()) {
                                datas.add(new DialogRecyclerViewModel(entry.getKey(), entry.getValue()));
                            }
                        }
                    };
                    recyclerView.setTitle("政治面貌");
                    recyclerView.setOnItemClickListener(new DialogRecyclerView.onItemClickListener() {
                        @Override
                        public void onItemClick(String selectItemKey, String selectItemValue) {
                            // zzmmDialog is assigned below, after this listener is registered. It
                            // is set by the time a row can be tapped, because a tap only happens
                            // once the dialog is shown.
                            zzmmDialog.dismiss();
                            tvZzmm.setText(selectItemValue);
                            model.setBHN009(selectItemKey);

                        }
                    });
                    zzmmDialog = AlertDialogUtils.showDialog(this, recyclerView.getView());

                } else {
                    zzmmDialog.show();
                }
                break;
            case R.id.btn_zyjnjd_add_fj:
                //添加附件
                showSelectFjDialog(REQUESTCODE_POS_PHOTO);
                break;
            case R.id.btn_zyjnjd_delete_fj:
                //删除附件
                posFjFilePath = null;
                etSetFjName.clearComposingText();
                etSetFjName.setText("");
                rlFjInfo.setVisibility(View.GONE);
                isSavePosFj = false;
                break;
            case R.id.ll_btxx_zyjnjd:
                //补贴信息
                onBtxxPicker(view);
                break;
            case R.id.ll_jdfl_zyjnjd:
                //选择鉴定分类
                onJdflPicker(view);
                break;
            case R.id.ll_nation_zyjnjd:
                //选择考生民族
                if (nationDialog == null) {
                    DialogRecyclerView recyclerView = new DialogRecyclerView(this) {

                        @Override
                        public void initDatas() {

                            // nationMap comes from initData; rows follow the map's iteration
                            // order.
                            for (Map.Entry<String, String> entry : nationMap.entrySet()) {
                                datas.add(new DialogRecyclerViewModel(entry.getKey(), entry.getValue()));
                            }

                        }
                    };
                    recyclerView.setTitle("选择民族");
                    recyclerView.setOnItemClickListener(new DialogRecyclerView.onItemClickListener() {
                        @Override
                        public void onItemClick(String selectItemKey, String selectItemValue) {
                            nationDialog.dismiss();
                            tvNation.setText(selectItemValue);
                            model.setAAC005(selectItemKey);
                        }
                    });

                    nationDialog = AlertDialogUtils.showDialog(this, recyclerView.getView());
                } else {
                    nationDialog.show();
                }
                break;
            case R.id.ll_hkszd_zyjnjd:
                // Residence uses AddressPickTask with the county column hidden and stores the
                // joined province and city ids.
                onAddressPicker(view);
                break;
            case R.id.ll_ksly_zyjnjd:
                //考生来源
                onKslyPicker(view);
                break;
            case R.id.ll_sfxx_zyjnjd:
                //身份信息
                if (sfxxDialog == null) {
                    DialogRecyclerView recyclerView = new DialogRecyclerView(this) {

                        @Override
                        public void initDatas() {
                            for (Map.Entry<String, String> entry : Const.sfxx.entrySet()) {
                                datas.add(new DialogRecyclerViewModel(entry.getKey(), entry.getValue()));
                            }
                        }
                    };
                    recyclerView.setTitle("身份信息");
                    recyclerView.setOnItemClickListener(new DialogRecyclerView.onItemClickListener() {
                        @Override
                        public void onItemClick(String selectItemKey, String selectItemValue) {
                            sfxxDialog.dismiss();
                            tvSfxx.setText(selectItemValue);
                            model.setBHN011(selectItemKey);
                        }
                    });
                    sfxxDialog = AlertDialogUtils.showDialog(this, recyclerView.getView());
                } else {
                    sfxxDialog.show();
                }
                break;

            case R.id.ll_whcd_zyjnjd:
                //文化程度
                if (whcdDialog == null) {
                    DialogRecyclerView recyclerView = new DialogRecyclerView(this) {
                        @Override
                        public void initDatas() {
                            for (Map.Entry<String, String> entry : Const.whcd.entrySet()) {
                                datas.add(new DialogRecyclerViewModel(entry.getKey(), entry.getValue()));
                            }
                        }
                    };
                    recyclerView.setTitle("文化程度");
                    recyclerView.setOnItemClickListener(new DialogRecyclerView.onItemClickListener() {
                        @Override
                        public void onItemClick(String selectItemKey, String selectItemValue) {
                            whcdDialog.dismiss();
                            tvWhcd.setText(selectItemValue);
                            model.setAAC011(selectItemKey);
                        }
                    });
                    whcdDialog = AlertDialogUtils.showDialog(this, recyclerView.getView());
                } else {
                    whcdDialog.show();
                }
                break;

            case R.id.ll_select_km_zyjnjd:
                //选择考试科目
                if (model.getBHN013() == null) {
                    ToastUtils.showShortToast("请先选择鉴定分类");
                    return;
                }
                // Unlike the cached dialogs, this one is rebuilt on every tap, so its rows always
                // match the current category and grade.
                DialogRecyclerView selectKmRecyclerView = new DialogRecyclerView(this) {
                    @Override
                    public void initDatas() {
                        // Rows come from four tables. Category '01' uses Const.bk1 for grade '1'
                        // or '2' and Const.bk2 for grades '3' to '5'. Category '02' uses zcjd1 or
                        // zcjd2 by the same grade split. Example: category '02' with grade '4'
                        // lists zcjd2. Any other category or grade leaves the list empty.
                        if (model.getBHN013().equals("01")) {
                            if (gradeKeyCode.equals("1") || gradeKeyCode.equals("2")) {
                                for (Map.Entry<String, String> entry : Const.bk1.entrySet()) {
                                    datas.add(new DialogRecyclerViewModel(entry.getKey(), entry.getValue()));
                                }
                            }
                            if (gradeKeyCode.equals("3") || gradeKeyCode.equals("4") || gradeKeyCode.equals("5")) {
                                for (Map.Entry<String, String> entry : Const.bk2.entrySet()) {
                                    datas.add(new DialogRecyclerViewModel(entry.getKey(), entry.getValue()));
                                }
                            }
                        }
                        if (model.getBHN013().equals("02")) {
                            if (gradeKeyCode.equals("1") || gradeKeyCode.equals("2")) {
                                for (Map.Entry<String, String> entry : Const.zcjd1.entrySet()) {
                                    datas.add(new DialogRecyclerViewModel(entry.getKey(), entry.getValue()));
                                }
                            }
                            if (gradeKeyCode.equals("3") || gradeKeyCode.equals("4") || gradeKeyCode.equals("5")) {
                                for (Map.Entry<String, String> entry : Const.zcjd2.entrySet()) {
                                    datas.add(new DialogRecyclerViewModel(entry.getKey(), entry.getValue()));
                                }
                            }
                        }
                    }
                };
                selectKmRecyclerView.setTitle("科目选择");
                selectKmRecyclerView.setOnItemClickListener(new DialogRecyclerView.onItemClickListener() {
                    @Override
                    public void onItemClick(String selectItemKey, String selectItemValue) {
                        tvSelectKmZyjnjd.setText(selectItemValue);
                        // BHN014 is stored before queryPayment runs because the query sends
                        // model.getBHN014().
                        model.setBHN014(selectItemKey);
                        selectKmDialog.dismiss();
                        //查询考试缴费
                        queryPayment();
                    }
                });
                selectKmDialog = AlertDialogUtils.showDialog(this, selectKmRecyclerView.getView());
                break;

            case R.id.ll_is_need_fp_zyjnjd:
                if (isNeedFpDialog == null) {
                    DialogRecyclerView dialogRecyclerView = new DialogRecyclerView(this) {
                        @Override
                        public void initDatas() {
                            for (Map.Entry<String, String> entry : Const.isNeedFp.entrySet()) {
                                datas.add(new DialogRecyclerViewModel(entry.getKey(), entry.getValue()));
                            }
                        }
                    };
                    dialogRecyclerView.setTitle("是否需要发票");
                    dialogRecyclerView.setOnItemClickListener(new DialogRecyclerView.onItemClickListener() {
                        @Override
                        public void onItemClick(String selectItemKey, String selectItemValue) {
                            tvIsNeedFp.setText(selectItemValue);
                            isNeedFpDialog.dismiss();
                            // Key '1' is the yes choice: it reveals the invoice section and turns
                            // on the invoice checks in submitSB. The confirm dialog only informs;
                            // its three button handlers are empty.
                            if (selectItemKey.equals("1")) {
                                llDetailFpInfo.setVisibility(View.VISIBLE);
                                isNeedFp = true;
                                DialogUtils.showConfirmDialog(ZyjnjdKsBmActivity.this, "信息", "请务必正确填写发票类别和发票名头", "确定", new DialogUtils.MyDialogOnClickListener() {
                                    @Override
                                    public void onClickCenter() {

                                    }

                                    @Override
                                    public void onClickLeft() {

                                    }

                                    @Override
                                    public void onClickRight() {

                                    }
                                });
                            } else {
                                // Hiding the section does not clear the invoice texts or BHP0167.
                                // submitSB still copies the texts into the model but skips their
                                // checks.
                                llDetailFpInfo.setVisibility(View.GONE);
                                isNeedFp = false;
                            }

                        }
                    });
                    isNeedFpDialog = AlertDialogUtils.showDialog(this, dialogRecyclerView.getView());
                } else {
                    isNeedFpDialog.show();
                }
                break;

            case R.id.ll_kind_fp_zyjnjd:
                if (fpKindDialog == null) {
                    DialogRecyclerView dialogRecyclerView = new DialogRecyclerView(this) {
                        @Override
                        public void initDatas() {
                            for (Map.Entry<String, String> entry : Const.fpKind.entrySet()) {
                                datas.add(new DialogRecyclerViewModel(entry.getKey(), entry.getValue()));
                            }
                        }
                    };
                    dialogRecyclerView.setTitle("发票类别");
                    dialogRecyclerView.setOnItemClickListener(new DialogRecyclerView.onItemClickListener() {
                        @Override
                        public void onItemClick(String selectItemKey, String selectItemValue) {
                            tvKindFp.setText(selectItemValue);
                            // Stored as BHP0167, which submitSB requires when an invoice is
                            // wanted.
                            model.setBHP0167(selectItemKey);
                            fpKindDialog.dismiss();
                        }
                    });
                    fpKindDialog = AlertDialogUtils.showDialog(this, dialogRecyclerView.getView());
                } else {
                    fpKindDialog.show();
                }
                break;
        }
    }

    /**
     * Loads city.json under the 'address' key with the county column hidden. On a pick, AAB299
     * becomes the province id followed directly by the city id, e.g. ids '10' and '20' give
     * '1020'. Failure to load only shows a toast.
     */
    public void onAddressPicker(View view) {
        AddressPickTask task = new AddressPickTask(this, "city.json", "address");
        task.setHideCounty(true);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                ToastUtils.showLongToast("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                model.setAAB299(province.getAreaId() + city.getAreaId());
                tvHkszd.setText(province.getAreaName() + city.getAreaName());
            }
        });
        // This picker passes two place names to the task, while the other three pickers pass two
        // empty strings.
        task.execute("吉林", "长春");
    }

    public void onKslyPicker(View view) {
        AddressPickTask task = new AddressPickTask(this, "city.json", "ksly");
        task.setHideCounty(true);

        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                ToastUtils.showLongToast("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // Source keeps the province and city ids in two fields; submitSB checks only
                // BHN008, the city id.
                model.setBHN007(province.getAreaId());
                model.setBHN008(city.getAreaId());
                tvKsly.setText(province.getAreaName() + city.getAreaName());
            }
        });
        task.execute("", "");
    }

    public void onBtxxPicker(View view) {
        AddressPickTask task = new AddressPickTask(this, "city.json", "btxx");
        task.setHideCounty(true);

        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                ToastUtils.showLongToast("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // submitSB requires BHN020, the province id from this picker.
                model.setBHN020(province.getAreaId());
                model.setBHN021(city.getAreaId());
                tvBtxx.setText(province.getAreaName() + city.getAreaName());
            }
        });
        task.execute("", "");
    }

    public void onJdflPicker(View view) {
        AddressPickTask task = new AddressPickTask(this, "city.json", "jdfl");
        task.setHideCounty(true);

        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                ToastUtils.showLongToast("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // The province-level id becomes the category, which decides the subject table;
                // BHN041, the city-level id, is what submitSB requires.
                model.setBHN013(province.getAreaId());
                model.setBHN041(city.getAreaId());
                tvJdfl.setText(province.getAreaName() + city.getAreaName());
                //清空已选的考试科目，并从model中去除
                tvSelectKmZyjnjd.setText("");
                model.setBHN014(null);

            }
        });
        task.execute("", "");
    }



    /**
     * 弹出选择拍照或从相册选择拍照
     */
    private void showPhotoDialog(final int requestcode) {
        // Any previous dialog is dropped and a new one is built on each call, so the listener
        // always captures this call's requestcode.
        if (photoDialog != null) {
            photoDialog = null;
        }
        DialogRecyclerView recyclerView = new DialogRecyclerView(this) {

            @Override
            public void initDatas() {
                datas.add(new DialogRecyclerViewModel(TAKEPHOTO, "拍照"));
                datas.add(new DialogRecyclerViewModel(PICKPHOTO, "从图库选取照片"));
            }
        };

        recyclerView.setTitle("选择照片来源");

        recyclerView.setOnItemClickListener(new DialogRecyclerView.onItemClickListener() {

            @Override
            public void onItemClick(String selectItemKey, String selectItemValue) {
                // Any key other than TAKEPHOTO opens the single-image gallery.
                if (selectItemKey.equals(TAKEPHOTO)) {
                    //拍照
                    GalleryFinal.openCamera(requestcode, new GalleryFinal.OnHanlderResultCallback() {
                        @Override
                        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                            // Only REQUESTCODE_POS_PHOTO is handled, and the first returned
                            // PhotoInfo becomes the photo shown in ivZyjnjdPhoto. submitSB later
                            // encodes that ImageView's drawable, not the file.
                            switch (reqeustCode) {
                                case REQUESTCODE_POS_PHOTO:
                                    posPhotoFilePath = resultList.get(0).getPhotoPath();
                                    isSavePosPhoto = true;
                                    Glide.with(ZyjnjdKsBmActivity.this).load(new File(posPhotoFilePath)).into(ivZyjnjdPhoto);
                                    break;
                                default:
                                    break;
                            }
                        }

                        @Override
                        public void onHanlderFailure(int requestCode, String errorMsg) {

                        }
                    });
                } else {
                    //从图库选取照片
                    GalleryFinal.openGallerySingle(requestcode, new GalleryFinal.OnHanlderResultCallback() {
                        @Override
                        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                            switch (reqeustCode) {
                                case REQUESTCODE_POS_PHOTO:
                                    posPhotoFilePath = resultList.get(0).getPhotoPath();
                                    Glide.with(ZyjnjdKsBmActivity.this).load(new File(posPhotoFilePath)).into(ivZyjnjdPhoto);
                                    isSavePosPhoto = true;
                                    break;
                                default:
                                    break;
                            }
                        }

                        @Override
                        public void onHanlderFailure(int requestCode, String errorMsg) {

                        }
                    });
                }
                // Dismisses right after starting the camera or gallery, without waiting for the
                // result callback.
                photoDialog.dismiss();
            }
        });
        photoDialog = AlertDialogUtils.showDialog(this, recyclerView.getView());
    }

    /**
     * 添加附件对话框（同拍照和相册选择照片）
     */
    private void showSelectFjDialog(final int requestcode) {
        if (fjDialog != null) {
            fjDialog = null;
        }
        DialogRecyclerView recyclerView = new DialogRecyclerView(this) {

            @Override
            public void initDatas() {
                datas.add(new DialogRecyclerViewModel(TAKEPHOTO, "拍照作为附件"));//“拍照”
                datas.add(new DialogRecyclerViewModel(PICKPHOTO, "选取照片作为附件"));//从图库选取照片
            }
        };

        recyclerView.setTitle("选择附件来源");

        recyclerView.setOnItemClickListener(new DialogRecyclerView.onItemClickListener() {

            @Override
            public void onItemClick(String selectItemKey, String selectItemValue) {
                if (selectItemKey.equals(TAKEPHOTO)) {
                    //拍照
                    GalleryFinal.openCamera(requestcode, new GalleryFinal.OnHanlderResultCallback() {
                        @Override
                        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                            // The attachment row becomes visible before the request code is
                            // checked, so it shows for any code that reports success.
                            rlFjInfo.setVisibility(View.VISIBLE);
                            switch (reqeustCode) {
                                case REQUESTCODE_POS_PHOTO:
                                    posFjFilePath = resultList.get(0).getPhotoPath();
                                    isSavePosFj = true;
                                    Glide.with(ZyjnjdKsBmActivity.this).load(new File(posFjFilePath)).into(ivFj);
                                    if (posFjFilePath != null) {
                                        //初始化附件名文本框
                                        String[] split = posFjFilePath.split("/");
                                        etSetFjName.setText(split[split.length - 1]);
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }

                        @Override
                        public void onHanlderFailure(int requestCode, String errorMsg) {

                        }
                    });
                } else {
                    //从图库选取照片
                    GalleryFinal.openGallerySingle(requestcode, new GalleryFinal.OnHanlderResultCallback() {
                        @Override
                        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                            rlFjInfo.setVisibility(View.VISIBLE);
                            switch (reqeustCode) {
                                case REQUESTCODE_POS_PHOTO:
                                    posFjFilePath = resultList.get(0).getPhotoPath();
                                    Glide.with(ZyjnjdKsBmActivity.this).load(new File(posFjFilePath)).into(ivFj);
                                    isSavePosFj = true;
                                    if (posFjFilePath != null) {
                                        //初始化附件名文本框
                                        String[] split = posFjFilePath.split("/");
                                        etSetFjName.setText(split[split.length - 1]);
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }

                        @Override
                        public void onHanlderFailure(int requestCode, String errorMsg) {

                        }
                    });
                }
                fjDialog.dismiss();
            }
        });
        fjDialog = AlertDialogUtils.showDialog(this, recyclerView.getView());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 0, the value of Activity.RESULT_CANCELED, with non-null extras is
        // accepted, so the chooser activity must hand its choice back with that code.
        if (resultCode == 0 && data != null) {
            switch (requestCode) {
                case 3:
                    String codeValue = data.getStringExtra("codeValue");
                    String codeName = data.getStringExtra("codeName");
                    // codeValue goes into the model as BHN012; codeName is only shown.
                    model.setBHN012(codeValue);
                    tvSbtj.setText(codeName);

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Walks three and four levels up from the view, casts both ancestors to LinearLayout, and
     * scrolls to the sum of their tops; e.g. tops 300 and 1200 scroll to y 1500. The layout must
     * keep those ancestors as LinearLayouts, or the casts throw ClassCastException.
     */
    private void scrollTo(View view) {
        LinearLayout parent = (LinearLayout) view.getParent().getParent().getParent();
        float top = parent.getTop();
        LinearLayout parent2 = (LinearLayout) view.getParent().getParent().getParent().getParent();
        float top1 = parent2.getTop();
        svDetail.smoothScrollTo(0, (int) (top + top1));
    }

    @OnClick(R.id.bt_zyjnjd_ks_submit_sb)
    public void submitSB(View view) {
        //数据绑定
        model.setBHN002("1");
        model.setBHN004(tvCgsj.getText().toString().trim());
        model.setAAB004(etGzdw.getText().toString().trim());
        model.setAAC010(etSfzzz.getText().toString().trim());
        model.setAAC046(etCzzz.getText().toString().trim());
        model.setAAE005(etPhone.getText().toString().trim());
        model.setBHN010(etYzbm.getText().toString().trim());
        model.setBHN005(etZynx.getText().toString().trim());
        model.setBHN006(etCszy.getText().toString().trim());
        model.setBHN019(etYzjh.getText().toString().trim());
        model.setBHN046(etDiplomaNum.getText().toString().trim());
        model.setBHN023(etBmbz.getText().toString().trim());
        model.setBHN022(etBtzjh.getText().toString().trim());

        // Invoice texts are copied even when no invoice is wanted; only their checks depend on
        // isNeedFp.
        model.setBHP0168(etFpHeadName.getText().toString().trim());
        model.setBHP01611(etPostFpTel.getText().toString().trim());
        model.setBHP01610(etPostFpAddress.getText().toString().trim());

        //非空验证
        if (TextUtils.isEmpty(posPhotoFilePath)) {//照片
            ToastUtils.showLongToast("请上传照片");
            scrollTo(ivZyjnjdPhoto);
            return;
        }
        if (TextUtils.isEmpty(model.getAAC005())) {//民族
            tvNation.setError("民族不能为空");
            scrollTo(tvNation);
            return;
        }


        if (TextUtils.isEmpty(model.getBHN009())) {
            tvZzmm.setError("政治面貌不能为空");
            scrollTo(tvZzmm);
            return;
        }
        if (TextUtils.isEmpty(model.getAAC011())) {
            tvWhcd.setError("文化程度不能为空");
            scrollTo(tvWhcd);
            return;
        }

        // Checks BHN008, the city id from the source picker; BHN007 is not checked on its own.
        if (TextUtils.isEmpty(model.getBHN008())) {
            tvKsly.setError("考生来源不能为空");
            scrollTo(tvKsly);
            return;
        }
        if (TextUtils.isEmpty(model.getAAB299())) {
            tvHkszd.setError("户口所在地不能为空");
            scrollTo(tvHkszd);
            return;

        }
        if (TextUtils.isEmpty(model.getAAB004())) {
            etGzdw.setError("工作单位不能为空");
            scrollTo(etGzdw);
            return;

        }
        if (TextUtils.isEmpty(model.getAAC010())) {
            etSfzzz.setError("身份证住址不能为空");
            scrollTo(etSfzzz);
            return;

        }
        if (TextUtils.isEmpty(model.getAAC046())) {
            etCzzz.setError("常住住址不能为空");
            scrollTo(etCzzz);
            return;
        }
        if (TextUtils.isEmpty(model.getAAE005())) {
            etPhone.setError("联系电话不能为空");
            scrollTo(etPhone);
            return;

        }
        // Phone format is judged by ValidateUtils.isPhoneNum, after the empty check.
        if (!ValidateUtils.isPhoneNum(model.getAAE005())) {
            etPhone.setError("联系电话不符合规则");
            scrollTo(etPhone);
            return;
        }
        if (TextUtils.isEmpty(model.getBHN010())) {
            etYzbm.setError("邮政编码不能为空");
            scrollTo(etYzbm);
            return;
        }
        // Postal code must be exactly six characters: '130000' passes and '13000' fails. The
        // characters themselves are not checked here.
        if (model.getBHN010().length() != 6) {
            etYzbm.setError("邮政编码格式不符合");
            ToastUtils.showLongToast("邮政编码格式不符合");
            scrollTo(etYzbm);
            return;
        }
        if (TextUtils.isEmpty(model.getBHN005())) {
            etZynx.setError("职业年限不能为空");
            scrollTo(etZynx);
            return;
        }
        // Only length is checked: up to three characters pass, so '35' and '100' pass and '1000'
        // fails.
        if (model.getBHN005().length() > 3) {
            etZynx.setError("职业年限不能超过99年");
            scrollTo(etZynx);
            return;
        }
        if (TextUtils.isEmpty(model.getBHN004())) {
            tvCgsj.setError("参工时间不能为空");
            scrollTo(tvCgsj);
            return;
        }
        if (TextUtils.isEmpty(model.getBHN011())) {
            tvSfxx.setError("身份信息不能为空");
            scrollTo(tvSfxx);
            return;
        }
        if (TextUtils.isEmpty(model.getBHN006())) {
            etCszy.setError("从事职业不能为空");
            scrollTo(etCszy);
            return;
        }
        if (TextUtils.isEmpty(model.getACA111())) {
            tvSbzy.setError("申报职业不能为空");
            scrollTo(tvSbzy);
            return;
        }
        if (TextUtils.isEmpty(model.getBHN041())) {
            tvJdfl.setError("鉴定分类不能为空");
            scrollTo(tvJdfl);
            return;
        }
        if (TextUtils.isEmpty(model.getAAC015())) {//申报级别
            tvSbjb.setError("申报级别不能为空");
            scrollTo(tvSbjb);
            return;
        }
        if (TextUtils.isEmpty(model.getBHN020())) {//补贴信息
            tvBtxx.setError("补贴信息不能为空");
            scrollTo(tvBtxx);
            return;
        }
        if (TextUtils.isEmpty(model.getBHN012())) {
            tvSbtj.setError("申报条件不能为空");
            scrollTo(tvSbtj);
            return;
        }
        if (TextUtils.isEmpty(model.getAAE017())) {
            tvJdjg.setError("鉴定机构不能为空");
            scrollTo(tvJdjg);
            return;

        }


        // Invoice checks run in this order: kind, head name, address, then phone.
        if (isNeedFp) {
            if (TextUtils.isEmpty(model.getBHP0167())) {
                tvKindFp.setError("发票类别不能为空");
                scrollTo(tvKindFp);
                return;
            }
            if (TextUtils.isEmpty(model.getBHP0168())) {
                etFpHeadName.setError("发票名头不能为空");
                scrollTo(etFpHeadName);
                return;
            }
            if (TextUtils.isEmpty(model.getBHP01610())) {
                etPostFpAddress.setError("邮寄地址不能为空");
                scrollTo(etPostFpAddress);
                return;
            }
            if (TextUtils.isEmpty(model.getBHP01611())) {
                etPostFpTel.setError("邮寄电话不能为空");
                scrollTo(etPostFpTel);
                return;
            }
        }

        // The progress dialog stays up across both network calls and is hidden on the final
        // success or on a failure path.
        DialogUtils.showProgressDialog(this, "考试申报中...");

        // Step one sends the form. Its result body must carry hn01Id, the record id the photo
        // upload is tied to.
        NetWorkApi.kssb(model, new ResultCallback() {
            @Override
            public void onSuccess(Result result) {
                //申报成功，提交照片
                try {
                    final String hn01Id = result.resultBody.getString("hn01Id");
                    // An empty id, or a missing one that makes getString throw JSONException, ends
                    // in onSubmitFailed.
                    if (TextUtils.isEmpty(hn01Id)) {
                        onSubmitFailed();
                        return;
                    } else {
                        // Upload work is posted to the UI thread because it reads the ImageView's
                        // drawable.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String[] split;
                                if (!TextUtils.isEmpty(posPhotoFilePath)) {
                                    // The upload file name is the last segment of the photo path,
                                    // e.g. '/x/y/photo.jpg' gives 'photo.jpg'.
                                    split = posPhotoFilePath.split("/");
                                } else {
                                    scrollTo(ivZyjnjdPhoto);
                                    split = null;
                                }
                                // Photo bytes are taken from the displayed drawable and turned
                                // into Base64 by Base64Utils, so what is sent is the image as
                                // loaded into the view.
                                String photoBase64 = Base64Utils.drawableToByte(ivZyjnjdPhoto.getDrawable());
                                NetWorkApi.uploadPhoto(hn01Id, loginname, split[split.length - 1], photoBase64, new ResultCallback() {
                                    @Override
                                    public void onSuccess(Result result) {
                                        DialogUtils.hideProgressDialog();
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtils.showLongToast("申报成功");
                                                // On full success the result screen starts and this
                                                // activity finishes, so back navigation does not
                                                // return to the filled form.
                                                startActivity(new Intent(ZyjnjdKsBmActivity.this, ZyjnjdKsBmResultActivity.class));
                                                finish();
                                            }
                                        });
                                    }

                                    @Override
                                    public void onError(final Exception e) {
                                        // Upload failure shows the exception message; by this
                                        // point the form itself was already accepted by kssb.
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
                        });

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    onSubmitFailed();
                }

            }

            @Override
            public void onError(final Exception e) {
                // Step-one failure is posted with runOnUiThread, so the dialog and toast work runs
                // on the main thread whichever thread delivers the callback.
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
     * Shared failure path for an empty or unreadable hn01Id; it posts itself to the UI thread
     * because it is called from the network callback.
     */
    private void onSubmitFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.hideProgressDialog();
                ToastUtils.showLongToast("申报失败");
            }
        });
    }

    /**
     * Raw screen coordinates of the latest ACTION_DOWN, written by onTouch.
     */
    float mLastMotionX;
    float mLastMotionY;

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        final int action = event.getAction();
        // Masking with ACTION_MASK strips the pointer-index bits, so multi-touch events still
        // match the basic action constants.
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionY = event.getRawY();
                mLastMotionX = event.getRawX();
                break;

            case MotionEvent.ACTION_MOVE:
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                break;
            }
        }
        // Returning false leaves the event unconsumed, so the ScrollView handles scrolling itself.
        return false;
    }

    /**
     * 查询缴费信息
     */
    private void queryPayment() {
        // Called from the subject dialog's item listener; the query is posted to the UI thread
        // before NetWorkApi.queryPayment is called.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Sends profession, grade, category and subject, all four taken from the model, so
                // the subject must be stored before this runs.
                NetWorkApi.queryPayment(model.getACA111(), model.getAAC015(), model.getBHN013(), model.getBHN014(), new ResultCallback() {
                    @Override
                    public void onSuccess(Result result) {
                        try {
                            // Reads the BHP082 string of each queryList entry; a JSONException,
                            // such as a missing key, is only printed, and errors from the call
                            // itself are ignored.
                            JSONArray ja = result.resultBody.getJSONArray("queryList");
                            if (ja.length() != 0) {
                                for (int i = 0; i < ja.length(); i++) {
                                    ja.getJSONObject(i).getString("BHP082");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
            }
        });

    }
}
