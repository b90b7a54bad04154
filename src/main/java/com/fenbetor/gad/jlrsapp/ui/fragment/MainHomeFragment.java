/*
 * Home-screen fragment that builds a city-aware title bar, a banner carousel and a four-column
 * grid of service tiles, and routes taps to login prompts, permission requests, web pages or
 * native screens. initView binds the views, registers a broadcast receiver and wires the
 * listeners, and initService fills the tile list. Several tiles first run a face check through
 * starRealManAuth; onActivityResult then reads redirectUrl and isWeb, set just before the check,
 * to choose between a portal web page and the electronic card flow. Picking a city returns through
 * request code 1, which updates AppContext, broadcasts a location change and rebuilds the tiles.
 * The receiver registered in initView must be unregistered in onDestroy, so the two calls stay
 * paired.
 */
package com.fenbetor.gad.jlrsapp.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.brisaria.qr.utils.SettingConfig;
import com.ralrotia.zxing.CaptureActivityForAntiFake;
import com.dorleren.baseandroiddevlibrary.adapter.SimpleRecyclerViewAdapter;
import com.dorleren.baseandroiddevlibrary.adapter.SimpleRecyclerViewHolder;
import com.dorleren.baseandroiddevlibrary.fragment.BaseTitleBarFragment;
import com.dorleren.baseandroiddevlibrary.utils.DialogUtils;
import com.dorleren.baseandroiddevlibrary.utils.ToastUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.fenbetor.gad.jlrsapp.AppContext;
import com.fenbetor.gad.jlrsapp.MainActivity;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.api.NetWorkApi;
import com.fenbetor.gad.jlrsapp.api.ResultCallback;
import com.fenbetor.gad.jlrsapp.api.bean.Result;
import com.fenbetor.gad.jlrsapp.model.SortModel;
import com.fenbetor.gad.jlrsapp.ui.activity.CheckFaceActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.CitySortActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.JxkActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.LoginActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.MoreIconActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.NewsCenterActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.OldMainWebViewActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.ScanQrCodeActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.ServiceType1Activity;
import com.fenbetor.gad.jlrsapp.ui.activity.WebViewActivity;
import com.fenbetor.gad.jlrsapp.utils.EsscCarUtils;
import com.fenbetor.gad.jlrsapp.utils.PermissionUtils;
import com.fenbetor.ylzessc.utils.listener.SignListener;
import com.torvolio.qrutils.QRConfig;

import java.util.ArrayList;
import java.util.List;

public class MainHomeFragment extends BaseTitleBarFragment {
    private static final String TAG = "MainHomeFragment";

    @BindView(R.id.bga_banner)
    BGABanner mBGABanner;

    @BindView(R.id.recycler_view_icon_fragment)
    RecyclerView mIconRecyclerView;

    @BindView(R.id.ll_show_ybzh)
    LinearLayout llShowYbzh;
    @BindView(R.id.tv_ybzh)
    TextView tvYbzh;
    @BindView(R.id.ll_show_sbk)
    LinearLayout btnSbk;

    private ArrayList<SortModel> mSortModels = new ArrayList<>();
    /**
     * Created empty in initView; no shown code adds to it.
     */
    private ArrayList<String> bannerFileUrl;//banner图地址

    /**
     * Stored by setOnBannerSelect; no shown method of this fragment calls it.
     */
    public OnBannerSelect onBannerSelect;

    @BindView(R.id.btn_employment)
    LinearLayout btnEmployment;
    @BindView(R.id.btn_social_insurance)
    LinearLayout btnSocialInsurance;
    @BindView(R.id.btn_talent)
    LinearLayout btnTalent;
    @BindView(R.id.btn_labor)
    LinearLayout btnLabor;

    /**
     * 实名认证
     */
    public static final int REQUEST_CODE_LIVENESS = 100;
    /**
     * Set from the tapped tile's relative page just before the face check, and read in
     * onActivityResult to build the portal URL; empty means the card flow runs instead.
     */
    private String redirectUrl;//实名认证后跳转的地址

    /**
     * Starts true and is cleared whenever checkPermission or gotoMap has to request permissions.
     * On the path that skips runtime checks, those methods proceed only while it is true.
     */
    boolean isGrant = true;
    /**
     * Chooses the branch after a successful face check: true opens redirectUrl in the web view,
     * false starts the electronic card. The card tile sets it to false and tiles whose isAlive
     * flag is set make it true.
     */
    private boolean isWeb = true;

    /**
     * Hexadecimal 0x0C, which is request code 12.
     */
    public static final int REQ_CODE_SEVER_QRCODE_SCAN = 0x0C;
    /**
     * Passed to PermissionUtils.requestPermission when checkPermission finds a missing permission.
     */
    public static final int REQUEST_ANTI_COUNTERFEITING_TRACEABILITY_PERMISSION_CODE = 123;

    /**
     * 请求地图权限
     */
    public static final int REQUEST_MAP_PERMISSION_CODE = 345;

    /**
     * Layout inflated by the base fragment; ButterKnife binds the fields above to views in it.
     */
    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_main_home;
    }

    @Override
    protected void initOnceData() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);

        // Only LOCATION has a handler in mReceiver; USER_CHANGE is matched but does nothing.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.fenbetor.action.USER_CHANGE");
        filter.addAction("com.fenbetor.action.LOCATION");
        // Registered on the host activity, so onDestroy must unregister it from the same activity.
        getActivity().registerReceiver(mReceiver, filter);

        initTitleBar(2, true);
        setTitleBarAlpha(0);
        setTitleBarLeftTitle("吉林省");
        setTitleBarText("吉林智慧人社");
        // Resets the city id to the province code each time the view is built; mReceiver falls
        // back to the same code when no id is set.
        AppContext.getInstance().setCityId("220000");
        // Opens the city picker with the current left title. Its result comes back to
        // onActivityResult under request code 1.
        setTitleBarLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),CitySortActivity.class);
                intent.putExtra("area", getLeftText());
                startActivityForResult(intent,1);
            }
        });
        // isLogin with an activity argument gates the message center, so nothing opens for a user
        // who is not logged in.
        setTitleBarRight(R.mipmap.ic_message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppContext.getInstance().isLogin(getActivity())) {
                    Intent intent = new Intent(getActivity(), NewsCenterActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Scanning needs login first, then camera and storage permissions from AndPermission.
        // Denial only shows a toast, and the scan screen opens only from onGranted.
        setTitleBarIvTitleScan(R.mipmap.ic_scan, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppContext.getInstance().isLogin(getActivity())) {
                    AndPermission.with(getActivity())
                            .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .onDenied(new Action() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    ToastUtils.showLongToast("缺少摄像机权限");
                                }
                            })
                            .onGranted(new Action() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    Intent intent = new Intent(getActivity(), ScanQrCodeActivity.class);
                                    startActivity(intent);
                                }
                            })
                            .start();
                }
            }
        });

        // 设置轮播条幅数据实例
        bannerFileUrl = new ArrayList<>();
        // Shows the page indicator even when the carousel holds a single page.
        mBGABanner.setIsNeedShowIndicatorOnOnlyOnePage(true);
        // The carousel holds three local drawables. The delegate below acts on their positions
        // only, so position 0 does nothing when tapped.
        mBGABanner.setData(new int[]{R.mipmap.ic_banner1, R.mipmap.ic_banner6, R.mipmap.ic_banner5});
        // 设置轮播条幅的监听
        mBGABanner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                // Position 1 opens a portal page through startWebView. Position 2 starts the
                // electronic card only when the user is both logged in and authenticated;
                // otherwise the tap is ignored without a message.
                switch (position) {
                    case 1:
                        startWebView("https://portal.example:443/jlrsAPPYW/index.do?c=android&openId=", "hmd/hmdmain_index");
                        break;
                    case 2://电子社保卡认证
                        if (AppContext.getInstance().isLogin(getContext()) && AppContext.getInstance().isAuth()) {
                            new EsscCarUtils.Builder(getActivity()).create().startEsscCar(getActivity());
                        }
                        break;
                }
            }
        });

        // Four columns, so the ten tiles from initService fill three rows of 4, 4 and 2.
        mIconRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // The adapter renders mSortModels, showing each model's name and icon resource in a cell.
        SimpleRecyclerViewAdapter<SortModel> adapter = new SimpleRecyclerViewAdapter<SortModel>(R.layout.item_icon_main_fragment, mSortModels) {
            @Override
            protected void convert(SimpleRecyclerViewHolder helper, SortModel model) {
                helper.setText(R.id.tv_item_icon, model.getName());
                helper.setImageResource(R.id.iv_item_icon, model.getResourceId());
            }

            // Checks run in order: the tile's getClick flag, then a match on the tile name, then
            // the tile's isAlive flag.
            @Override
            protected void onItemClick(View view, final int position) {
                // Any tile whose getClick flag is false only shows the "not open yet" toast at the
                // bottom of this method.
                if (mSortModels.get(position).getClick()) {
                    // For the card tile, isLogin is called without an activity, so this branch
                    // shows its own toast and opens LoginActivity. A logged-in user who is not
                    // authenticated is stopped with a toast before the face check.
                    if (mSortModels.get(position).getName().equals("电子社保卡")) {//电子社保卡领取
                    if(AppContext.getInstance().isLogin()){
                        if(!AppContext.getInstance().isAuth()){
                            ToastUtils.showLongToast("请先进行实名认证");
                            return;
                        }
                        isWeb = false;
                        starRealManAuth();
                        }else{
                        ToastUtils.showLongToast("请先登录");
                        startActivity(new Intent(getContext(), LoginActivity.class));
                        }
                    } else if (mSortModels.get(position).getName().equals("社银惠民购")) {
                    if(AppContext.getInstance().isLogin()){
                        if(!AppContext.getInstance().isAuth()){
                            ToastUtils.showLongToast("请先进行实名认证");
                            return;
                        }
                        DialogUtils.showProgressDialog(getActivity());
                        NetWorkApi.querySignNo(new ResultCallback() {
                            @Override
                            public void onSuccess(Result result) {
                                Log.e("AAAAAA", "111>>>" + result.getResultBody());
                                // A code of 1 means the user can continue; any other value,
                                // including a missing code that optInt turns into 0, offers to go
                                // claim the electronic card.
                                if (1 == result.getResultBody().optInt("code")) {
                                    querySignNo();
                                } else {
                                    DialogUtils.hideProgressDialog();
                                    EsscCarUtils.showDiaog(getActivity(), "您还未领取电子社保卡，是否前去领取");

                                }
                            }

                            @Override
                            public void onError(Exception e) {
                                ToastUtils.showLongToast(e.getMessage());
                                DialogUtils.hideProgressDialog();
                            }
                        });
                    }else{
                        ToastUtils.showLongToast("请先登录");
                        startActivity(new Intent(getContext(), LoginActivity.class));
                    }
                } else {
                        // Tiles with isAlive set need a face check first. Their relative page is
                        // kept in redirectUrl so onActivityResult can open it afterwards.
                        if (mSortModels.get(position).isAlive()) {
                            isWeb = true;
                            redirectUrl = mSortModels.get(position).getUrl();
                            starRealManAuth();
                        } else {
                            // The retirement-age tile holds a full URL. The signed parameters are
                            // appended after "?", for example url plus "?" plus params.
                            if (mSortModels.get(position).getName().equals("法定退休年龄计算")) {
                                EsscCarUtils.getSign(new SignListener() {
                                    @Override
                                    public void getSignSuccess(String params) {
                                        // The sign result arrives later through a callback, and
                                        // the fragment may no longer be attached by then, so a
                                        // null activity ends the call.
                                        if (getActivity() == null) {
                                            return;
                                        }
                                        Intent intent = new Intent();
                                        intent.putExtra("runUrl", mSortModels.get(position).getUrl() + "?" + params);
                                        intent.setClass(getActivity(), WebViewActivity.class);
                                        getActivity().startActivity(intent);
                                    }

                                    @Override
                                    public void getSignFail(String msg) {
                                        ToastUtils.showLongToast("加载失败：" + msg);
                                    }
                                });

                            }else{
                                // Every other open tile starts whatever screen its SortModel
                                // defines.
                                mSortModels.get(position).startActity(getActivity());
                            }

                        }
                    }
                } else {
                    ToastUtils.showShortToast("该功能暂未开放，敬请期待...");
                }
            }

            @Override
            protected void onItemLongClick(View view, int position) {

            }
        };

        mIconRecyclerView.setAdapter(adapter);
    }

    /**
     * Second step of the purchase-service flow: fetches signed parameters and opens the protocol
     * page with them as the query string.
     */
    private void querySignNo() {
        EsscCarUtils.getSign(new SignListener() {
            @Override
            public void getSignSuccess(String params) {
                DialogUtils.hideProgressDialog();
                String runUrl = "https://ssc.mohrss.gov.cn/indep/consume/protocol?" + params;
                final Activity activity = getActivity();
                // With empty parameters or a detached fragment, no page opens; the progress dialog
                // has already been hidden on the line above.
                if (!TextUtils.isEmpty(params) && activity != null) {
                    // The activity start is posted to the UI thread, whatever thread delivers the
                    // sign callback.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent();
                            intent.putExtra("runUrl", runUrl);
                            intent.setClass(activity, WebViewActivity.class);
                            activity.startActivity(intent);
                        }
                    });
                }
            }

            @Override
            public void getSignFail(String msg) {
                DialogUtils.hideProgressDialog();
                ToastUtils.showLongToast("加载失败：" + msg);
            }
        });
    }

    /**
     * Same sign-then-open-protocol flow as querySignNo, but it reads getActivity() inside the
     * runnable instead of capturing it first.
     */
    private void getSign() {
        EsscCarUtils.getSign(new SignListener() {
            @Override
            public void getSignSuccess(String params) {
                DialogUtils.hideProgressDialog();
                String runUrl = "https://ssc.mohrss.gov.cn/indep/consume/protocol?" + params;
                if (!TextUtils.isEmpty(params)) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent();
                            intent.putExtra("runUrl", runUrl);
                            intent.setClass(getActivity(), WebViewActivity.class);
                            getActivity().startActivity(intent);
                        }
                    });
                }
            }

            @Override
            public void getSignFail(String msg) {
                DialogUtils.hideProgressDialog();
                ToastUtils.showLongToast("加载失败：" + msg);
            }
        });
    }

    /**
     * 实名认证
     */
    private void starRealManAuth() {
        // The result returns to onActivityResult as REQUEST_CODE_LIVENESS; only RESULT_OK
        // continues to the web page or the card.
        Intent intent = new Intent(getActivity(), CheckFaceActivity.class);
        startActivityForResult(intent, REQUEST_CODE_LIVENESS);
    }

    /**
     * 验证社保卡
     *
     * @param position
     */
    private void mStartValiCar(final int position) {
        // EsscCarUtils.isVali is a static flag, so one successful verification lets later calls
        // open the tile directly. A failure sets it back to false.
        if (!EsscCarUtils.isVali) {
            //还没有验证，重新验证
            new EsscCarUtils.Builder(getActivity()).create().startEssCarVali(getActivity(), new EsscCarUtils.OnValiSuccess() {
                @Override
                public void onSuccess() {
                    EsscCarUtils.isVali = true;
                    mSortModels.get(position).startActity(getActivity());
                }

                @Override
                public void onFail() {
                    EsscCarUtils.isVali = false;
                    ToastUtils.showLongToast("验证失败");
                }
            });
        } else {
            mSortModels.get(position).startActity(getActivity());
        }
    }

    @Override
    protected void initData(Bundle rootViewBundle) {
        // Builds the tile list from the city name stored in AppContext.
        initService(AppContext.getInstance().getCity());
    }

    public void setOnBannerSelect(OnBannerSelect onBannerSelect) {
        this.onBannerSelect = onBannerSelect;
    }

    public interface OnBannerSelect {
        void onSelect(int position);
    }

    /**
     * Handles the LOCATION broadcast, which onActivityResult itself sends after a city is picked.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.fenbetor.action.USER_CHANGE".equals(action)) {
            } else if ("com.fenbetor.action.LOCATION".equals(action)) {
                //定位改变
                if (!(TextUtils.isEmpty(AppContext.getInstance().getCityId()))) {
                    // With a city id set, the title shows the stored city name and that id is
                    // passed to queryAPPBannerId.
                    setTitleBarLeftTitle(AppContext.getInstance().getCity());
                    queryAPPBannerId(AppContext.getInstance().getCityId());
                } else {
                    // Without a city id, it falls back to the province title and the province
                    // code, the same pair that initView sets.
                    setTitleBarLeftTitle("吉林省");
                    queryAPPBannerId("220000");
                }
            }
        }
    };


    /**
     * Has an empty body, so a location change only updates the title.
     */
    private void queryAPPBannerId(final String areId) {
    }


    /**
     * The switch has only a default branch, so every area gets the same ten tiles. The list is
     * cleared first so that repeated calls, such as after a city change, don't add the tiles
     * again.
     */
    private void initService(String area) {
        mSortModels.clear();
        switch (area) {
            default:
                // Only the first string and the icon are plain in the constructor call. The
                // relative page is the fourth argument, which becomes redirectUrl or the full URL
                // for the retirement tile, and the boolean flags feed getClick, isAlive and the
                // other SortModel checks.
                mSortModels.add(new SortModel("电子社保卡", R.mipmap.ic_yb_jbxx, null, "", true, true, true, true));

                mSortModels.add(new SortModel("就业登记", R.mipmap.ic_yb_ydba, null, "jycy/jydj", true, true, true, false));
                mSortModels.add(new SortModel("失业登记", R.mipmap.ic_yb_grfs, null, "jycy/sydj", true, true, true, false));
                mSortModels.add(new SortModel("就业创业证查询", R.mipmap.ic_yb_ydba, null, "jycy/new/jycyz/jycyz", true, true, true, false));
                mSortModels.add(new SortModel("制卡进度查询", R.mipmap.ic_sbk_zkjd, null, "sbk/zkjd", true, false, true, false));
                mSortModels.add(new SortModel("社保参保信息", R.mipmap.ic_yl_jbxx, null, "shbx/grjbxx", true, true, true, false));
                mSortModels.add(new SortModel("社保缴费明细", R.mipmap.ic_yl_jfmx, null, "shbx/grjfmxcx", true, true, true, false));
                mSortModels.add(new SortModel("社保卡\n挂失", R.mipmap.ic_sbk_gs, null, "sbk/loss", true, true, true, false));
                mSortModels.add(new SortModel("社保卡\n解挂", R.mipmap.ic_sbk_jg, null, "sbk/unloss", true, true, true, true));
                mSortModels.add(new SortModel("法定退休年龄计算", R.mipmap.ic_txnljs, null, "https://ssc.mohrss.gov.cn/service/independent/retireDelay", false, false, true, false)
                );
                break;
        }
    }

    /**
     * Builds the portal address as base plus access token plus "&page=" plus page. For example, a
     * token "abc" and page "evaluate/list" give base + "abc&page=evaluate/list". The result goes
     * to WebViewActivity under the "runUrl" key.
     */
    private void startWebView(String url, String innerUrl) {
        AppContext appContext = AppContext.getInstance();
        Intent intent = new Intent();
        url = url + appContext.getAccessToken() + "&page=";
        intent.putExtra("runUrl", url + innerUrl);
        intent.setClass(getActivity(), WebViewActivity.class);
        getActivity().startActivity(intent);
    }

    /**
     * The type value chooses which group MoreIconActivity shows, from 0 to 8 in onClick below.
     */
    private void startMoreIconActivity(int type) {
        Intent intent = new Intent(getActivity(), MoreIconActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * One handler serves every listed view id, and the switch below picks the action for each.
     */
    @OnClick({R.id.btn_social_insurance, R.id.btn_employment, R.id.ll_ban_main, R.id.btn_labor, R.id.ll_main_fwsy, R.id.btn_reservation, R.id.ll_show_ybzh, R.id.ll_show_sbk, R.id.ll_cha_main, R.id.ll_wen_main, R.id.ll_ping_main, R.id.btn_talent, R.id.btn_main_map, R.id.ll_main_jxk, R.id.iv_old_man, R.id.ll_kan_main, R.id.btn_hmd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_social_insurance://社会保险
                startMoreIconActivity(0);

                break;
            case R.id.btn_employment://就业创业
                startMoreIconActivity(1);
                break;
            case R.id.btn_talent://人才服务
                startMoreIconActivity(2);
                break;
            case R.id.btn_labor://劳动保障
                startMoreIconActivity(3);
                break;
            // The medical-account panel and the card panel both open the same group, type 4.
            case R.id.ll_show_ybzh://展示医保账户
                startMoreIconActivity(4);
                break;
            case R.id.ll_show_sbk://展示社保卡
                startMoreIconActivity(4);
                break;
            case R.id.ll_cha_main://查
                startMoreIconActivity(5);
                break;
            case R.id.ll_wen_main://文
                startMoreIconActivity(8);
                break;
            case R.id.ll_ban_main://办
                startActivity(new Intent(getActivity(), ServiceType1Activity.class).putExtra("title", "我要办"));
                break;
            case R.id.ll_ping_main://评
                // This branch calls isLogin without an activity and simply does nothing when the
                // user is not logged in. Reservation and the other portal entries pass the
                // activity instead.
                if (AppContext.getInstance().isLogin()) {
                    startWebView("https://portal.example:443/jlrsAPPYW/index.do?c=android&openId=", "evaluate/list");
                }
                break;
            case R.id.ll_kan_main://点击看
                startMoreIconActivity(7);
                break;
            case R.id.btn_reservation://预约
                if (AppContext.getInstance().isLogin(getActivity())) {
                    startWebView("https://portal.example:443/jlrsAPPYW/index.do?c=android&openId=", "wsyy/wsyylb");
                }
                break;

            case R.id.btn_hmd:
                if (AppContext.getInstance().isLogin(getActivity())) {
                    startWebView("https://portal.example:443/jlrsAPPYW/index.do?c=android&openId=", "hmd/hmdmain_index");
                }
                break;
            case R.id.btn_main_map:

                gotoMap();
                break;

            case R.id.ll_main_jxk:
                startActivity(new Intent(getActivity(), JxkActivity.class));
                break;
            // Builds the same address as startWebView, but passes it under the "url" key to
            // OldMainWebViewActivity.
            case R.id.iv_old_man:
                if (AppContext.getInstance().isLogin(getActivity())) {
                    AppContext appContext = AppContext.getInstance();
                    Intent intent = new Intent();
                    String url = "https://portal.example:443/jlrsAPPYW/index.do?c=android&openId=";
                    url = url + appContext.getAccessToken() + "&page=";
                    intent.putExtra("url", url + "suitable_old/index");
                    intent.setClass(getActivity(), OldMainWebViewActivity.class);
                    getActivity().startActivity(intent);
                }
                break;
            // Opens the anti-counterfeit scanner through checkPermission, which may request
            // permissions instead.
            case R.id.ll_main_fwsy:
                checkPermission();
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only after a successful face check started by starRealManAuth.
        if (requestCode == REQUEST_CODE_LIVENESS && resultCode == Activity.RESULT_OK) {

            //  重定向
            if (!TextUtils.isEmpty(redirectUrl) && isWeb) {
                // A stored page plus isWeb true opens that page. The card tile sets isWeb false,
                // so it always reaches the card branch.
                startWebView("https://portal.example:443/jlrsAPPYW/index.do?c=android&openId=", redirectUrl);
            } else {
                // Reached when redirectUrl is empty or isWeb is false.
                new EsscCarUtils.Builder(getActivity()).create().startEsscCar(getActivity());
            }
        }
        // Matches the city picker started with request code 1, and only when it returns code 0
        // with extras.
        if (requestCode == 1 && resultCode == 0 && data != null && data.getExtras() != null) {
            Bundle bundle = data.getExtras();
            String area = bundle.getString("areaName");
            String cityId = bundle.getString("id");
            // Stores the id before sending the broadcast, so mReceiver's check finds the new id
            // and calls queryAPPBannerId with it.
            AppContext.getInstance().setCityId(cityId);
            setTitleBarLeftTitle(area);
            AppContext.getInstance().setCity(area);
            AppContext.getInstance().sendBroadcast(new Intent("com.fenbetor.action.LOCATION"));
            // Rebuilds the tiles for the chosen area.
            initService(area);
            // Only "白城市" gets its own title; any other area, including the province, shows the
            // default title.
            switch (area){
                case "白城市":
                    setTitleBarText("白城人社");
                    break;
                default:
                    setTitleBarText("吉林智慧人社");
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registerReceiver call from initView on the same host activity.
        getActivity().unregisterReceiver(mReceiver);
    }

    /**
     * 用户权限处理,
     * 如果全部获取, 则直接过.
     * 如果权限缺失, 则请求权限.
     *
     */

    public void checkPermission() {
        // When runtime permissions apply, all five must be granted before the scanner opens. If
        // any one is missing, all five are requested together under code 123.
        if (PermissionUtils.isNeedCheckPermission()) {
            if (!PermissionUtils.checkPermission(getActivity(), Manifest.permission.READ_PHONE_STATE)
                    || !PermissionUtils.checkPermission(getActivity(),
                    Manifest.permission.CAMERA)
                    || !PermissionUtils.checkPermission(getActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    || !PermissionUtils.checkPermission(getActivity(),
                    Manifest.permission.ACCESS_COARSE_LOCATION)
                    || !PermissionUtils.checkPermission(getActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                // Clears isGrant and sets the static MainActivity flag before the request, so the
                // scanner doesn't open in this call.
                isGrant = false;
                MainActivity.isAntiCounterfeitingTraceability = true;
                PermissionUtils.requestPermission(getActivity(),
                        new String[]{Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION},
                        REQUEST_ANTI_COUNTERFEITING_TRACEABILITY_PERMISSION_CODE);
            } else {
                // Configures the scanner library's static settings; they must be set before
                // jumpActivity starts the capture screen.
                SettingConfig.IS_DO_PICTURE_COLLECT = (false);
                SettingConfig.IS_EXTRACT_LUBANG = (false);
                SettingConfig.IS_DO_FOR_EDAGE_DETECTED = (true);


                // Written into static QRConfig just before the scanner starts, like the settings
                // above.
                QRConfig.QR_SCAN_TYPE = 4;
                jumpActivity(CaptureActivityForAntiFake.class);
            }
        } else {
            // Without runtime checks, the scanner opens only while isGrant is still true.
            if (isGrant) {
                SettingConfig.IS_DO_PICTURE_COLLECT = (false);
                SettingConfig.IS_EXTRACT_LUBANG = (false);
                SettingConfig.IS_DO_FOR_EDAGE_DETECTED = (true);

                QRConfig.QR_SCAN_TYPE = 4;
                jumpActivity(CaptureActivityForAntiFake.class);
            }
        }
    }

    /**
     * Opens the portal's map page through the no-login base address, but only once both location
     * permissions are held.
     */
    public void gotoMap() {
        // Either missing location permission causes both to be requested under
        // REQUEST_MAP_PERMISSION_CODE, and isGrant is cleared as in checkPermission.
        if (PermissionUtils.isNeedCheckPermission()) {

            if (!PermissionUtils.checkPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                    || !PermissionUtils.checkPermission(getActivity(),Manifest.permission.ACCESS_FINE_LOCATION)) {
                isGrant = false;
                MainActivity.isAntiCounterfeitingTraceability = true;
                PermissionUtils.requestPermission(getActivity(),
                        new String[]{
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION},
                        REQUEST_MAP_PERMISSION_CODE);
            } else {
                // startWebView still appends the access token to this no-login address.
                startWebView("https://portal.example:443/jlrsAPPYW/index_noLogin.do?c=android&openId=", "map/mobile");
            }
        } else {
            if (isGrant) {
                startWebView("https://portal.example:443/jlrsAPPYW/index_noLogin.do?c=android&openId=", "map/mobile");
            }
        }
    }
}
