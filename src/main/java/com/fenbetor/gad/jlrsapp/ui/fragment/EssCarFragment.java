/*
 * Shows a fixed list of social-security-card services and sends a tapped entry to the matching
 * screen. initDatas refills mSortModels with nine hard-coded SortModel entries and refreshes the
 * adapter, and the search box, clear icon and spinner events all call it again. A tap goes through
 * openActivity, which checks the entry's click, login and auth flags. It then either opens
 * CheckFaceActivity and resumes in onActivityResult, or calls startIntent directly. startIntent
 * picks the destination from the entry's name, action list, H5 flag, stored Intent or URL, while
 * currentPos and currentNeenLogin carry the tapped entry across the face-check round trip.
 */
package com.fenbetor.gad.jlrsapp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.dorleren.baseandroiddevlibrary.adapter.SimpleRecyclerViewAdapter;
import com.dorleren.baseandroiddevlibrary.adapter.SimpleRecyclerViewHolder;
import com.dorleren.baseandroiddevlibrary.fragment.BaseTitleBarFragment;
import com.dorleren.baseandroiddevlibrary.utils.ToastUtils;
import com.dorleren.baseandroiddevlibrary.view.ClearEditText;
import com.fenbetor.gad.jlrsapp.AppContext;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.model.SortModel;
import com.fenbetor.gad.jlrsapp.ui.activity.ActionListActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.CheckFaceActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.SearchServiceActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.WebViewActivity;
import com.fenbetor.gad.jlrsapp.utils.EsscCarUtils;
import com.fenbetor.ylzessc.utils.listener.IndexListener;

import java.util.ArrayList;

import org.angmarch.views.NiceSpinner;

public class EssCarFragment extends BaseTitleBarFragment {
    ArrayList<SortModel> sort_model = new ArrayList<>();

    @BindView(R.id.spinner_type_one)
    NiceSpinner   spinnerTypeOne;
    @BindView(R.id.spinner_type_two)
    NiceSpinner   spinnerTypeTwo;
    @BindView(R.id.recyclerview_type)
    RecyclerView              recyclerviewType;
    @BindView(R.id.ll_search)
    LinearLayout              llSearch;
    @BindView(R.id.et_type_search)
    ClearEditText             etSearch;
    @BindView(R.id.tv_sort_edit)
    TextView                  tvEdit;
    @BindView(R.id.ll_sort_edit)
    LinearLayout              llEdit;
    @BindView(R.id.img_search)
    ImageView                 imgSearch;
    @BindView(R.id.iv_sort_nodata)
    ImageView ivNodata;

    /**
     * Rows come from mSortModels, the same list object passed to this adapter in initView, so
     * initDatas refills it in place and then notifies rather than replacing it.
     */
    private SimpleRecyclerViewAdapter<SortModel> mAdapter;
    ArrayList<SortModel> mSortModels = new ArrayList<>();

    Unbinder unbinder;
    Gson mGson = new Gson();
    private String classifyName;
    @BindView(R.id.ll_title_select)
    LinearLayout mLlTitleSelect;

    @Override
    protected void initView(View rootView) {
        ButterKnife.bind(this, rootView);
        initTitleBar(0, true);
        setTitleBarText("电子社保卡");
        mLlTitleSelect.setVisibility(View.GONE);
        recyclerviewType.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new SimpleRecyclerViewAdapter<SortModel>(R.layout.item_icon, mSortModels) {
            @Override
            protected void convert(SimpleRecyclerViewHolder helper, SortModel item) {
                helper.setText(R.id.tv_type_icon, item.getName());
                // The icon is looked up by resource name in the mipmap type, e.g. resId
                // "ic_sbk_sb" resolves to that mipmap's id; getIdentifier returns 0 when no such
                // resource exists.
                helper.setImageResource(R.id.iv_item_icon, EssCarFragment.this.getResources().getIdentifier(item.getResId(), "mipmap", EssCarFragment.this.getActivity().getPackageName()));
            }

            @Override
            protected void onItemClick(View view, int pos) {
                //绑定ADAPTER点击事件
                openActivity(pos);
            }

            @Override
            protected void onItemLongClick(View view, int pos) {

            }
        };
        recyclerviewType.setAdapter(mAdapter);
        etSearch.setClearListener(new ClearEditText.ClearListener() {
            @Override
            public void clear() {
                initDatas();
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView convertView, int actionId, KeyEvent event) {

                // Only the keyboard's search action starts a search; returning false leaves the
                // event unconsumed so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    toSearch();
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box by typing restores the full list, the same as the clear
                // listener does.
                if (etSearch.getText().toString().equals("")) {
                    initDatas();

                }
            }
        });
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toSearch();
            }
        });
        spinnerTypeOne.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // position indexes array1 directly, so array1 must hold one value per spinner
                // item; the chosen value is stored and the list rebuilt.
                currentType1 = array1[position];
                initDatas();


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinnerTypeTwo.setGravity(Gravity.CENTER);
        spinnerTypeTwo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Same as the first spinner but indexing array2; the selected item's text is also
                // centred.
                currentType2 = array2[position];
                initDatas();
                ((TextView) view).setGravity(Gravity.CENTER);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


    }

    /**
     * Decides whether the tapped entry may open and whether it must pass the face check first,
     * handing off to starRealManAuth or startIntent with needLogin true only for a guest on an
     * entry that does not require login.
     */
    private void openActivity(final int pos) {
        AppContext mAppContext = AppContext.getInstance();
        // Entries whose click flag is false only show the not-yet-open toast.
        if (mSortModels.get(pos).getClick()) {


            // Login-required branch: when isLogin(Activity) reports no login, this method does
            // nothing more.
            if (mSortModels.get(pos).getNeedLogin()) {


                if (mAppContext.isLogin(getActivity())) {


                    if (mSortModels.get(pos).getNeedAuth()) {


                        // Auth-required entries proceed only when isAuth() is true, otherwise this
                        // method stops; entries with isAlive() true go through the face check
                        // before opening.
                        if (mAppContext.isAuth()) {
                            if (mSortModels.get(pos).isAlive()) {

                                starRealManAuth(pos, false);

                            } else {
                                startIntent(pos, false);
                            }
                        }
                    } else {
                        startIntent(pos, false);
                    }


                }
            } else {
                // Entries that don't need login: a logged-in user gets the same auth and face
                // checks, while a guest is sent on with needLogin true, which makes startWebView
                // use the no-login base address.
                if (mAppContext.isLogin()) {



                    if (mSortModels.get(pos).getNeedAuth()) { //登陆成功继续判断是否需要实名认证


                        if (mAppContext.isAuth()) {
                            if (mSortModels.get(pos).isAlive()) {
                                starRealManAuth(pos, false);

                            } else {
                                startIntent(pos, false);
                            }
                        }
                    } else {
                        startIntent(pos, false);
                    }

                } else {

                    startIntent(pos, true);
                }
            }
        } else {
            ToastUtils.showShortToast("该功能暂未开放，敬请期待...");
        }


    }


    /**
     * Request code that onActivityResult matches to recognise the face-check result.
     */
    private int REQUEST_CODE_LIVENESS = 100;
    /**
     * Index of the entry waiting on the face check; -1 means none was started, and
     * onActivityResult then ignores the result.
     */
    private int currentPos = -1;
    private boolean currentNeenLogin = false;

    /**
     * Launches the face check and remembers which entry and login flag to resume with; both
     * callers pass false for neenLogin.
     */
    private void starRealManAuth(final int pos, final boolean neenLogin) {
        Intent intent = new Intent(getActivity(), CheckFaceActivity.class);
        startActivityForResult(intent, REQUEST_CODE_LIVENESS);
        currentPos = pos;
        currentNeenLogin = neenLogin;

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only a successful return from the face check continues; any other result code opens
        // nothing.
        if (requestCode == REQUEST_CODE_LIVENESS && resultCode == Activity.RESULT_OK) {
            if (currentPos != -1) {


                // An entry whose name contains the e-card label must also pass password
                // validation, and startIntent then runs from the validatePwdSuccess callback;
                // other entries open at once.
                if (mSortModels.get(currentPos).getName().contains("电子社保卡")) {
                    EsscCarUtils util = new EsscCarUtils.Builder(getActivity()).create();
                    util.startValidatePassword(new IndexListener() {
                        @Override
                        public void validatePwdSuccess(String busiSeq) {

                            startIntent(currentPos, currentNeenLogin);

                        }
                    });
                } else {
                    startIntent(currentPos, currentNeenLogin);
                }


            }


        }
    }

    /**
     * Routing order: the two e-card names, then the medical-purchase name, then action list, H5
     * page, stored Intent and finally the raw URL.
     */
    private void startIntent(int position, boolean needLogin) {
        SortModel itemModel = mSortModels.get(position);
        if (itemModel == null) {
            ToastUtils.showLongToast("页面加载失败");
            return;
        }


        // Either e-card label needs auth here even if the entry's own auth flag was false; without
        // it a toast is shown and nothing opens.
        if (itemModel.getName().equals("电子社保卡") ||
                itemModel.getName().equals("电子社会保障卡")) {

            if (!AppContext.getInstance().isAuth()) {
                ToastUtils.showLongToast("请先进行实名认证");
                return;
            }
            EsscCarUtils util = new EsscCarUtils.Builder(getActivity()).create();
            util.startEsscCar(getActivity());
        } else {
            if (itemModel.getName().equals("就医购药")) {
                EsscCarUtils.startQR(getActivity());
            } else {
                if (mSortModels.get(position).getActionList() == null) {
                    if (mSortModels.get(position).isH5()) {
                        startWebView(mSortModels.get(position).getUrl(), WebViewActivity.class, needLogin);

                    } else {
                        if (mSortModels.get(position).getIntent() == null) {
                            String url = mSortModels.get(position).getUrl();

                            // A URL that is empty or the literal text "null" in any case opens
                            // nothing and shows no message.
                            if (!TextUtils.isEmpty(url) && !url.equalsIgnoreCase("null")) {

                                // Unlike startWebView, this passes the URL unchanged, with no base
                                // address or token.
                                startActivity(new Intent(getActivity(), com.fenbetor.gad.jlrsapp.ui.activity.WebViewActivity.class)
                                        .putExtra("runUrl", url));

                            }
                        } else {
                            startActivity(mSortModels.get(position).getIntent());
                        }
                    }
                } else {
                    // Entries carrying an action list open ActionListActivity with the name as
                    // title plus the URL and the list itself.
                    Intent intent = new Intent(getActivity(), ActionListActivity.class);
                    intent.putExtra("title", mSortModels.get(position).getName());
                    intent.putExtra("url", mSortModels.get(position).getUrl());
                    intent.putExtra("ActionList", mSortModels.get(position).getActionList());
                    startActivity(intent);
                }
            }
        }
    }


    /**
     * Builds the full page address. needLogin true picks the no-login base and false the logged-in
     * one, and the access token is appended as openId with url as the page parameter. For example,
     * url "sbk/jbxx" yields base + token + "&page=sbk/jbxx". An empty url only shows the not-open
     * toast.
     */
    private void startWebView(String url, Class cls, Boolean needLogin) {
        if (!TextUtils.isEmpty(url)) {
            AppContext myContext = AppContext.getInstance();
            Intent intent = new Intent();

            String baseurl = (needLogin
                    ? "https://service.example:443/mobile/index_noLogin.do?c=android&openId="
                    : "https://service.example:443/mobile/index.do?c=android&openId=") + myContext.getAccessToken() + "&page=";
            String openUrl = baseurl + url;
            intent.putExtra("runUrl", openUrl);
            intent.setClass(getActivity(), cls);
            startActivity(intent);
        } else {
            ToastUtils.showShortToast("该功能暂未开放，敬请期待...");
        }
    }

    /**
     * Sends non-empty search text to SearchServiceActivity under the "search" extra, while empty
     * text only shows a prompt; reached from the keyboard search action and the search icon.
     */
    private void toSearch() {


        String name = etSearch.getText().toString();
        if (!TextUtils.isEmpty(name)) {
            Intent intent = new Intent(getActivity(), SearchServiceActivity.class);
            intent.putExtra("search", name);
            startActivity(intent);
        } else {
            ToastUtils.showShortToast("请输入搜索内容");
        }
    }

    @Override
    protected void initOnceData() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initDatas();

    }

    /**
     * Rebuilds the entries from scratch so repeated calls never duplicate rows; the insertion
     * order fixes the pos values that openActivity, startIntent and onActivityResult index into.
     */
    private void initDatas() {
        ivNodata.setVisibility(View.GONE);
        // 电子社保卡
        mSortModels.clear();

        mSortModels.add(new SortModel("社保卡申请", "ic_sbk_sb", null, null, "sbk/applySBK", true, true, false, true, true, true));
        mSortModels.add(new SortModel("社会保障卡制卡进度查询（实体卡）", "ic_sbk_zkjd", null, null, "sbk/zkjd", false, false, false, true, true, false));
        mSortModels.add(new SortModel("社保卡领取", "ic_sbk_lkqy", null, null, "sbk/lkqyx", true, true, false, true, true, true));
        mSortModels.add(new SortModel("社保卡状态查询", "ic_sbk_jbxx", null, null, "sbk/jbxx", true, true, false, true, true, false));
        mSortModels.add(new SortModel("社会保障卡挂失与解挂", "ic_sbk_gs", null, null, "sbk/loss", true, true, false, true, true, false));
        mSortModels.add(new SortModel("社保卡个人信息修改", "ic_sbk_xggrxx", null, null, "sbk/xggrxx", true, true, false, true, true, false));
        mSortModels.add(new SortModel("社会保障卡综合服务大厅", "ic_sbk_fwdt", null, null, "public/sbk_jg", false, false, false, true, true, false));

        // This entry passes null where the others pass a page path; startIntent routes it by its
        // name instead.
        mSortModels.add(new SortModel("电子社保卡", "ico_esscar_logo", null, null, null, true, true, false, true, false, false));//电子社保卡

        mSortModels.add(new SortModel("社银惠民贷", "ic_sbk_hmd", null, null, "hmd/hmdmain_index", true, true, false, true, true, false));

        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_ess_card;
    }

    String currentType1;
    String currentType2;
    String[] array1;
    String[] array2;
    int iconCode;

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);

    }

    /**
     * Same check as toSearch, bound to the search button through the generated view binding, which
     * debounces clicks.
     */
    @OnClick(R.id.btn_type_search1)
    public void onClick() {
        String name = etSearch.getText().toString();
        if (!TextUtils.isEmpty(name)) {
            Intent intent = new Intent(getActivity(), SearchServiceActivity.class);
            intent.putExtra("search", name);
            startActivity(intent);
        } else {
            ToastUtils.showShortToast("请输入搜索内容");
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }


    private boolean isVali = false;

    /**
     * Keeps the Unbinder from this binding so onDestroyView can release the view references.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and the button listener; the binding throws if unbind runs
        // a second time.
        unbinder.unbind();

    }
}
