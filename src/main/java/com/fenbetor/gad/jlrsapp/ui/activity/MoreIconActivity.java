/*
 * Shows one category of service entries in a scrolling list and opens the selected service. The
 * `type` extra picks which entries `initData` loads into `mCollectionModelAll`. That flat list
 * mixes header rows (built with a title and a group id) and content rows, and `MoreSortAdapter`
 * renders both kinds. Each content row's click passes its bound position to `openActivity`. That
 * method checks the entry's click, login, auth and liveness flags against `AppContext`, and may
 * first start a face check whose result returns through `onActivityResult`. Then `startIntent`
 * sends the entry to a web page, to `ActionListActivity`, or to the entry's own intent.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.dorleren.baseandroiddevlibrary.utils.ToastUtils;
import com.fenbetor.gad.jlrsapp.AppContext;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.model.SortModel;
import com.fenbetor.gad.jlrsapp.utils.AlertDialogUtils;
import com.fenbetor.gad.jlrsapp.utils.EsscCarUtils;
import com.fenbetor.gad.jlrsapp.utils.ServiceUtil;
import com.fenbetor.ylzessc.utils.listener.IndexListener;

import java.util.ArrayList;

public class MoreIconActivity extends BaseTitleBarActivity {

    RecyclerView mRecyclerView;

    private MoreSortAdapter mAdapter;
    /**
     * Scratch list for one group of entries at a time; each group is copied into
     * `mCollectionModelAll` and then cleared before the next group is built.
     */
    ArrayList<SortModel> mIconModels = new ArrayList<SortModel>();
    /**
     * Backing list for the adapter and for every click handler; indexes into it are the adapter
     * positions stored as view tags.
     */
    private ArrayList<SortModel> mCollectionModelAll = new ArrayList<SortModel>();
    private boolean isVali = false;


    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_more_icon;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar();
        setTitleBarLeftBack();
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview_more_icon);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list; `initData` fills `mCollectionModelAll` and relies
        // on `mAdapter` already existing to call `notifyDataSetChanged`.
        mAdapter = new MoreSortAdapter();
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    protected void initData() {
        // A missing extra yields -1, which matches no case, so both lists stay empty, the title
        // text is not set here and the list shows no rows.
        int type = getIntent().getIntExtra("type", -1);
        switch (type) {
            case 0: {
                setTitleBarText("社会保障");
                // A header row goes in before its group, so positions run header, entries, header,
                // entries; `onBindViewHolder` hides the divider of the header whose id is 1.
                mCollectionModelAll.add(new SortModel("社会保险", 1));
                mIconModels.add(new SortModel("社保参保信息", "ic_yl_jbxx", null, null, "shbx/grjbxx", true, true, false, true, true, false));
                mIconModels.add(new SortModel("社保缴费基数", "ic_yl_jfxx", null, null, "shbx/grjfjscx", true, true, false, true, true, false));
                mIconModels.add(new SortModel("社保缴费明细", "ic_yl_jfmx", null, null, "shbx/grjfmxcx", true, true, false, true, true, false));
                mIconModels.add(new SortModel("养老待遇信息", "ic_yl_yldy", null, null, "shbx/gryldycx", true, true, false, true, true, false));
                mIconModels.add(new SortModel("社保待遇发放", "ic_yl_yldyff", null, null, "shbx/dyffcx", true, true, false, true, true, false));
                mCollectionModelAll.addAll(mIconModels);
                break;
            }
            case 1: {
                setTitleBarText("就业创业");
                mCollectionModelAll.add(new SortModel("职业技能鉴定", 1));
                mIconModels.add(new SortModel("职业资格证书查询", "ic_jnjd_zscx", null, null, "zyjnjd/zscx", true, true, false, true, true, false));
                mIconModels.add(new SortModel("鉴定考生身份", "ic_jnjd_jdsf", null, "com.fenbetor.gad.jlrsapp.ui.activity.QueryZyjnjdZkzActivity", "", false, false, true, false, false, false));
                mCollectionModelAll.addAll(mIconModels);
                mCollectionModelAll.add(new SortModel("劳动就业", 2));
                // Clearing the scratch list does not remove the entries already added, because
                // `addAll` copied their references into `mCollectionModelAll`.
                mIconModels.clear();
                mIconModels.add(new SortModel("就业登记", "ic_yb_ydba", null, "com.fenbetor.gad.jlrsapp.ui.activity.EmployRegEntranceActivity", "", true, true, false, true, false, false));
                mIconModels.add(new SortModel("就业登记记录查询", "ic_yb_ydba", null, "com.fenbetor.gad.jlrsapp.ui.activity.QueryEmployRegRecordActivity?page=ldjy/jydjjlcx", "", true, true, false, true, false, false));
                mIconModels.add(new SortModel("失业登记", "ic_yb_grfs", null, "com.fenbetor.gad.jlrsapp.ui.activity.UnEmployRegInfoActivity", "", true, true, false, true, false, false));
                mIconModels.add(new SortModel("失业登记记录查询", "ic_yb_spxx", null, "com.fenbetor.gad.jlrsapp.ui.activity.QueryEmployRegRecordActivity?page=ldjy/sydjjlcx", "", true, true, false, true, false, false));
                mIconModels.add(new SortModel("就业创业证查询", "ic_yb_ydba", null, "com.fenbetor.gad.jlrsapp.ui.activity.QueryEmployRegRecordActivity?page=ldjy/jsyzxz", "", true, true, false, true, false, false));
                mCollectionModelAll.addAll(mIconModels);
                break;
            }
            case 2: {
                setTitleBarText("人才人事");
                mCollectionModelAll.add(new SortModel("职称", 1));
                mIconModels.add(new SortModel("职称考试", "ic_rsrc_zcks", null, null, "", false, false, true, false, true, false));
                mIconModels.add(new SortModel("职称评审", "ic_rsrc_zcps", null, null, "", false, false, true, false, true, false));
                mIconModels.add(new SortModel("职称证查询", "ic_rsrc_zczcx", null, null, "", false, false, true, false, true, false));
                mCollectionModelAll.addAll(mIconModels);
                break;
            }
            case 3: {
                setTitleBarText("劳动关系");
                mCollectionModelAll.add(new SortModel("劳动仲裁", 1));
                mIconModels.add(new SortModel("仲裁机构", "ic_tjzc_zcjg", null, null, "ldzc/zcjgcx", false, false, false, true, true, false));
                mIconModels.add(new SortModel("仲裁预申请信息列表", "ic_tjzc_zcsq", null, null, "ldzc/zcsq-ajlb", true, true, false, true, true, false));
                mIconModels.add(new SortModel("案件进度查看", "ic_tjzc_ajjd", null, null, "ldzc/ajlbcx", true, true, false, true, true, false));
                mIconModels.add(new SortModel("档案借阅申请列表", "ic_tjzc_dajy", null, null, "ldzc/dajy-lbcx", true, true, false, true, true, false));
                mIconModels.add(new SortModel("仲裁送达公告", "ic_tjzc_zcsd", null, null, "ldzc/sdgg-lbcx", false, false, false, true, true, false));
                mCollectionModelAll.addAll(mIconModels);

                mCollectionModelAll.add(new SortModel("劳动用工备案", 2));
                mIconModels.clear();
                mIconModels.add(new SortModel("新签备案信息", "ic_tjzc_zcsq", null, null, "ygba/xqbaxx_chaxun", true, true, false, false, true, false));
                mIconModels.add(new SortModel("续签备案信息", "ic_tjzc_ajjd", null, null, "ygba/xuqbaxx_chaxun", true, true, false, false, true, false));
                mIconModels.add(new SortModel("解除终止备案信息", "ic_tjzc_dajy", null, null, "ygba/jczzbaxx_chaxun", true, true, false, false, true, false));
                mCollectionModelAll.addAll(mIconModels);
                break;
            }

            // Cases 4 to 8 add no header row, so their lists hold only content rows and no divider
            // is drawn.
            case 4: {
                setTitleBarText("社会保障卡");
                mIconModels.add(new SortModel("社保卡申请", "ic_sbk_sb", null, null, "sbk/applySBK", true, true, false, true, true, true));
                mIconModels.add(new SortModel("社会保障卡制卡进度查询（实体卡）", "ic_sbk_zkjd", null, null, "sbk/zkjd", false, false, false, true, true, false));
                mIconModels.add(new SortModel("社保卡领取", "ic_sbk_lkqy", null, null, "sbk/lkqyx", true, true, false, true, true, true));
                mIconModels.add(new SortModel("社保卡状态查询", "ic_sbk_jbxx", null, null, "sbk/jbxx", true, true, false, true, true, false));
                mIconModels.add(new SortModel("社会保障卡挂失与解挂", "ic_sbk_gs", null, null, "sbk/loss", true, true, false, true, true, false));
                mIconModels.add(new SortModel("社保卡个人信息修改", "ic_sbk_xggrxx", null, null, "sbk/xggrxx", true, true, false, true, true, false));
                mIconModels.add(new SortModel("社会保障卡综合服务大厅", "ic_sbk_fwdt", null, null, "public/sbk_jg", false, false, false, true, true, false));
                mIconModels.add(new SortModel("电子社保卡", "ico_esscar_logo", null, null, null, true, true, false, true, false, false));
                mIconModels.add(new SortModel("社银惠民贷", "ic_sbk_hmd", null, null, "hmd/hmdmain_index", true, true, false, true, true, false));
                mCollectionModelAll.addAll(mIconModels);
                break;
            }
            case 5: {
                setTitleBarText("我要查");
                mIconModels.add(new SortModel("业务查询", "ic_jnjd_cjcx", null, "com.fenbetor.gad.jlrsapp.ui.activity.ServiceType1Activity?title=业务查询", "", false, false, false, true, false, false));
                mIconModels.add(new SortModel("办件查询", "ic_sbk_zkjd", ServiceUtil.BJCX, null, "", false, false, false, true, false, false));
                mCollectionModelAll.addAll(mIconModels);
                break;
            }
            case 6: {
                setTitleBarText("便民服务");
                mIconModels.add(new SortModel("便民查询", "ic_bmfw_bmcx", ServiceUtil.BMCX, null, "", false, false, false, true, false, false));
                mIconModels.add(new SortModel("人社地图", "ic_bmfw_rsdt", ServiceUtil.RSDT, null, "", false, false, false, true, false, false));
                mCollectionModelAll.addAll(mIconModels);
                break;
            }
            case 7: {
                setTitleBarText("我要看");
                mIconModels.add(new SortModel("公告", "ic_tjzc_zcsd", ServiceUtil.GG, null, "", false, false, false, true, false, false));
                mCollectionModelAll.addAll(mIconModels);
                break;
            }
            case 8: {
                setTitleBarText("我要问");
                mIconModels.add(new SortModel("在线咨询", "ic_tjzc_ktgg", null, null, "interact/mailbox1", true, false, false, true, true, false));
                mIconModels.add(new SortModel("意见建议", "ic_tjzc_zcsd", null, null, "interact/mailbox", true, false, false, true, true, false));
                mIconModels.add(new SortModel("办不成事留言", "ic_type_bbcs", null, null, "interact/bbcs", true, false, false, true, true, false));
                mIconModels.add(new SortModel("智能机器人", "ic_sbk_jbxx", null, "com.fenbetor.gad.jlrsapp.ui.activity.CustomerServiceActivity", "", false, false, false, true, false, false));
                mCollectionModelAll.addAll(mIconModels);
                break;
            }
        }
        // One full refresh is enough, because the list is not changed again after this method.
        mAdapter.notifyDataSetChanged();

    }


    /**
     * Each branch that fails its check simply returns without any message. The exception is a
     * disabled entry, which shows a toast.
     */
    private void openActivity(int position) {
        AppContext mAppContext = AppContext.getInstance();
        if (mCollectionModelAll.get(position).getClick() == true) {
            if (mCollectionModelAll.get(position).getNeedLogin() == true) {
                // Entries that need login use the context overload of `isLogin`. If it returns
                // false, nothing is started here.
                if (mAppContext.isLogin(MoreIconActivity.this) == true) {
                    if (mCollectionModelAll.get(position).getNeedAuth() == true) {
                        if (mAppContext.isAuth() == true) {
                            if (mCollectionModelAll.get(position).isAlive()) {
                                // When liveness is required, the launch is deferred:
                                // `starRealManAuth` records the position, and `onActivityResult`
                                // calls `startIntent` after a successful face check.
                                starRealManAuth(position, false);
                            }else {
                                startIntent(position, false);
                            }
                        }
                    } else {
                        startIntent(position, false);
                    }
                }
            } else {
                // Entries that do not need login still check the login state. That state decides
                // which start page an H5 entry gets, through the `value` flag passed to
                // `startIntent`.
                if (mAppContext.isLogin() == true) {
                    if (mCollectionModelAll.get(position).getNeedAuth() == true) {
                        if (mAppContext.isAuth() == true) {
                            if (mCollectionModelAll.get(position).isAlive()) {
                                // This branch starts no face check. It opens the entry only when
                                // `isRealManAuth` already reports true, and otherwise does
                                // nothing.
                                if (mAppContext.isRealManAuth())
                                    startIntent(position, false);
                            }else {
                                startIntent(position, false);
                            }
                        }
                    } else {
                        startIntent(position, false);
                    }
                } else {
                    // Not logged in: `value` true makes `startWebView` use the no-login start page
                    // for H5 entries.
                    startIntent(position, true);
                }
            }
        } else {
            ToastUtils.showShortToast("该功能暂未开放，敬请期待...");
        }
    }

    /**
     * Request code that `onActivityResult` matches to recognise the face-check result.
     */
    private int REQUEST_CODE_LIVENESS = 100;
    /**
     * -1 means no face check has been started yet. The value is not reset after a result is
     * handled.
     */
    private int currentPos = -1;
    private boolean currentNeenLogin = false;
    private void starRealManAuth(int position, boolean needLogin) {
        // When the notice dialog reports true, no face check is started and the pending position
        // is left unchanged.
        if (AlertDialogUtils.showNoticeDialog(this)) {
            return;
        }
        Intent intent = new Intent(this, CheckFaceActivity.class);
        startActivityForResult(intent, REQUEST_CODE_LIVENESS);
        // The position and login flag are stored only after the launch call. The result is
        // delivered later, so `onActivityResult` still reads these values.
        currentPos = position;
        currentNeenLogin = needLogin;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes, and any result other than `RESULT_OK`, are ignored. In
        // that case the entry is never opened.
        if (requestCode == REQUEST_CODE_LIVENESS) {

            if (resultCode == RESULT_OK) {
                if (currentPos == -1) {
                    return;
                }
                // the electronic card additionally asks for its password after the face check
                if (mCollectionModelAll.get(currentPos).getName().contains("电子社保卡")) {
                    // For the electronic card, the entry opens only if the password check reports
                    // success; no other callback is handled here.
                    EsscCarUtils.Builder builder = new EsscCarUtils.Builder(this);
                    EsscCarUtils utils = builder.create();
                    utils.startValidatePassword(new IndexListener() {
                        @Override
                        public void validatePwdSuccess(String s) {
                            startIntent(currentPos, currentNeenLogin);
                        }
                    });
                }else {
                    // Other entries open right away, using the position and flag saved by
                    // `starRealManAuth`.
                    startIntent(currentPos, currentNeenLogin);
                }

            }
        }
    }

    private void startWebView(String beginUrl, String url) {
        AppContext mAppContext = AppContext.getInstance();
        Intent intent = new Intent();
        // The token is appended straight after `beginUrl`, so `beginUrl` must end with a parameter
        // name such as `&openId=`. For example, `beginUrl` "…index.do?c=android&openId=" with
        // token T and `url` "evaluate/list" gives "…&openId=T&page=evaluate/list".
        String runUrl = beginUrl + mAppContext.getAccessToken() + "&page=";

        intent.putExtra("runUrl", runUrl + url);
        intent.setClass(this, WebViewActivity.class);
        startActivity(intent);
    }

    /**
     * Builds the start-page URL for an H5 entry and opens it in `mClass`. An empty or null
     * `classUrl` shows the "not yet open" toast instead. `value` is unboxed, so it must not be
     * null.
     */
    private void startWebView(String classUrl, Class mClass, Boolean value) {
        if (!TextUtils.isEmpty(classUrl)) {
            AppContext mAppContext = AppContext.getInstance();
            Intent intent = new Intent();
            String runUrl = "";
            // True selects the no-login start page, false the logged-in one. Both carry the access
            // token and the city id.
            if (value) {
                runUrl = "https://app.example:443/jlrsAPPYW/index_noLogin.do?c=android" +
                        "&openId=" + mAppContext.getAccessToken() +
                        "&aab301=" + mAppContext.getCityId() +
                        "&page=";
            } else {
                runUrl = "https://app.example:443/jlrsAPPYW/index.do?c=android" +
                        "&openId=" + mAppContext.getAccessToken() +
                        "&aab301=" + mAppContext.getCityId() +
                        "&page=";
            }

            // With `value` false and `classUrl` "shbx/grjbxx", the extra reads
            // "…index.do?c=android&openId=T&aab301=C&page=shbx/grjbxx", where T is the token and C
            // the city id.
            intent.putExtra("runUrl", runUrl + classUrl);
            intent.setClass(this, mClass);
            startActivity(intent);
        } else {
            ToastUtils.showShortToast("该功能暂未开放，敬请期待...");
        }
    }

    /**
     * Dispatches one entry by checking, in order: the electronic card, "办件查询", an action list, the
     * H5 flag, a raw URL, and the entry's intent. `value` only reaches the H5 branch. The position
     * is not range-checked, so `get` throws if it is out of bounds.
     */
    private void startIntent(int position, final boolean value) {
        SortModel sortModel = mCollectionModelAll.get(position);
        // A null element shows a failure toast instead of opening anything.
        if (sortModel == null) {
            ToastUtils.showLongToast("页面加载失败");
            return;
        }
        // Without real-name auth the card flow is refused with a toast and the method returns.
        if (sortModel.getName().equals("电子社保卡") || "电子社会保障卡".equals(sortModel.getName())) {
            if (!AppContext.getInstance().isAuth()) {
                ToastUtils.showLongToast("请先进行实名认证");
                return;
            }
            EsscCarUtils.Builder builder = new EsscCarUtils.Builder(this);
            EsscCarUtils utils = builder.create();
            // The method does not return after starting the card flow. The card entry therefore
            // also runs through the action-list, H5, URL and intent checks below.
            utils.startEsscCar(this);
        }
        // This entry opens only when logged in. Otherwise nothing happens and no message is shown.
        if ("办件查询".equals(sortModel.getName())) {
            AppContext mAppContext = AppContext.getInstance();
            if (mAppContext.isLogin() == true) {
                String url = "https://app.example:443/jlrsAPPYW/index.do?c=android" +
                        "&openId=";
                startWebView(url, "evaluate/list");
            }
        } else {
            // A non-null action list takes priority over every other way of opening the entry.
            if (mCollectionModelAll.get(position).getActionList() == null) {
                if (mCollectionModelAll.get(position).isH5()) {
                    String url = mCollectionModelAll.get(position).getUrl();
                    startWebView(url, WebViewActivity.class, value);
                } else {
                    if (mCollectionModelAll.get(position).getIntent() == null) {
                        String url = mCollectionModelAll.get(position).getUrl();
                        // An empty URL, or the literal text "null" in any letter case, means there
                        // is nothing to open, so the method returns.
                        if (TextUtils.isEmpty(url) || url.equalsIgnoreCase("null")) {
                            return;

                        } else {
                            // The entry's URL is opened as it is, with no token or page parameter
                            // added, unlike the H5 branch.
                            Intent intent = new Intent(this, WebViewActivity.class);
                            intent.putExtra("runUrl", url);
                            startActivity(intent);
                        }
                    }
                    // When the entry carries its own intent, that intent is started unchanged.
                    if (mCollectionModelAll.get(position).getIntent() != null) {
                        Intent intent = mCollectionModelAll.get(position).getIntent();
                        startActivity(intent);
                    }
                }
            }else {
                // The action list screen receives the entry's name as its title, together with its
                // URL and the list itself.
                Intent intent = new Intent(this, ActionListActivity.class);
                intent.putExtra("title", mCollectionModelAll.get(position).getName());
                intent.putExtra("url", mCollectionModelAll.get(position).getUrl());
                intent.putExtra("ActionList", mCollectionModelAll.get(position).getActionList());
                startActivity(intent);
            }
        }

    }

    /**
     * Adapter over `mCollectionModelAll`: it maps header rows and content rows to two layouts and
     * routes content clicks back to `openActivity`.
     */
    class MoreSortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * View-type codes returned by `getItemViewType` and compared in `onCreateViewHolder`.
         */
        public static final int title = 1;
        public static final int content = 2;
        boolean deleteCollect = false;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder vh;
            LayoutInflater mLayoutInflater = LayoutInflater.from(MoreIconActivity.this);
            if (title == viewType) {
                View contentView = mLayoutInflater.inflate(R.layout.item_collection_title, parent, false);
                vh = new TitleViewHolder(contentView);
            } else {
                View contentView = mLayoutInflater.inflate(R.layout.item_collection_model, parent, false);
                vh = new ContentViewHolder(contentView);
                // Only content rows get a click listener, so tapping a header does nothing. The
                // listener is attached once per created view and reads whichever position was last
                // bound to it.
                contentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The tag is the `Integer` set in `onBindViewHolder`. Casting it to `int`
                        // unboxes it, so the view must have been bound before it is tapped.
                        openActivity((int) view.getTag());
                    }
                });
            }
            return vh;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            // The tag is refreshed on every bind, because recycled views are reused for other
            // positions.
            holder.itemView.setTag(position);
            if (holder instanceof TitleViewHolder) {
                ((TitleViewHolder) holder).tv_title.setText(mCollectionModelAll.get(position).getTitle());

                // Group id 1 marks the first group, so its header has no divider above it. Every
                // later group's header shows one.
                if (mCollectionModelAll.get(position).getTitleId() == 1) {
                    ((TitleViewHolder) holder).cut_line.setVisibility(View.GONE);
                } else {
                    ((TitleViewHolder) holder).cut_line.setVisibility(View.VISIBLE);
                }
            } else if (holder instanceof ContentViewHolder) {
                ((ContentViewHolder) holder).name.setText(mCollectionModelAll.get(position).getName());
                ((ContentViewHolder) holder).image.setImageResource(getResources().getIdentifier(mCollectionModelAll.get(position).getResId(),
                        "mipmap", getPackageName()));
            }
        }

        @Override
        public int getItemCount() {
            return mCollectionModelAll.size();
        }

        @Override
        public int getItemViewType(int position) {
            int type = 1;
            // A row with a non-null title is a header, and any other row is content. The initial
            // value of `type` is always overwritten.
            if (mCollectionModelAll.get(position).getTitle() != null) {
                type = title;
            } else {
                type = content;
            }
            return type;
        }


        /**
         * Holds the header text and the divider line above it.
         */
        class TitleViewHolder extends RecyclerView.ViewHolder {
            TextView tv_title;
            View cut_line;

            public TitleViewHolder(View itemView) {
                super(itemView);
                tv_title = (TextView) itemView.findViewById(R.id.tv_item_collection_title);
                cut_line = itemView.findViewById(R.id.cut_line);
            }
        }

        /**
         * Holds the entry's label and icon. The icon is looked up by resource name in `mipmap`. If
         * `getIdentifier` finds no match it returns 0, and `setImageResource(0)` shows no image.
         */
        class ContentViewHolder extends RecyclerView.ViewHolder {
            TextView name;
            ImageView image;
            ImageView img_delete;

            public ContentViewHolder(View itemView) {
                super(itemView);
                name = (TextView) itemView.findViewById(R.id.tv_item_icon);
                image = (ImageView) itemView.findViewById(R.id.iv_item_icon);
                img_delete = (ImageView) itemView.findViewById(R.id.iv_delete_collect);
            }
        }

    }
}
