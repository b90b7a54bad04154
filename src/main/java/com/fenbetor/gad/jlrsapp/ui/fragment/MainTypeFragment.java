/*
 * Drives the service screen. It sets the title bar, places a ServiceListFragment in the content
 * area, and wires up a search box and two spinners. Typing a query and then pressing the
 * keyboard's search action or the search icon opens SearchServiceActivity with the text; an empty
 * query only shows a toast. Clearing the box, emptying its text, picking an entry in either
 * spinner, or receiving initData all route to initDatas, the single refresh point for this
 * screen's list state. Spinner picks are stored in currentType1 and currentType2 by looking up the
 * chosen position in array1 and array2.
 */
package com.fenbetor.gad.jlrsapp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dorleren.baseandroiddevlibrary.adapter.SimpleRecyclerViewAdapter;
import com.dorleren.baseandroiddevlibrary.fragment.BaseTitleBarFragment;
import com.dorleren.baseandroiddevlibrary.utils.ToastUtils;
import com.dorleren.baseandroiddevlibrary.view.ClearEditText;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.model.SortModel;
import com.fenbetor.gad.jlrsapp.ui.activity.SearchServiceActivity;

import java.util.ArrayList;

import org.angmarch.views.NiceSpinner;

public class MainTypeFragment extends BaseTitleBarFragment {

    private static final String TAG = "MainTypeFragment";
    /**
     * Filled by ButterKnife.bind in initView and null before that call.
     */
    @BindView(R.id.et_type_search)
    ClearEditText etSearch;

    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_sort_edit)
    LinearLayout llEdit;
    @BindView(R.id.tv_sort_edit)
    TextView tvEdit;
    @BindView(R.id.spinner_type_one)
    NiceSpinner spinnerTypeOne;
    @BindView(R.id.spinner_type_two)
    NiceSpinner spinnerTypeTwo;

    private SimpleRecyclerViewAdapter<SortModel> mAdapter;

    ArrayList<SortModel> sort_model = new ArrayList<>();
    ArrayList<SortModel> mSortModels = new ArrayList<>();

    private String classifyName;
    Gson mGson = new Gson();

    int iconCode;
    /**
     * Last label chosen in the first spinner, taken from array1 at the selected position.
     */
    String currentType1;
    String currentType2 ;
    /**
     * Labels matched to spinner positions. Each array must be set before a selection event arrives
     * and must hold at least as many entries as its spinner, or the lookup throws.
     */
    String[] array1;
    String[] array2;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_main_type;
    }

    @Override
    protected void initView(View view) {
        // Must run before any bound field below is touched, since every @BindView field is null
        // until then.
        ButterKnife.bind(this, view);

        //titlebar初始化
        initTitleBar(0, true);
        setTitleBarText("服务");

        //fragment加载
        getChildFragmentManager().beginTransaction().replace(R.id.fl_content, new ServiceListFragment()).commitAllowingStateLoss();

        etSearch.setClearListener(new ClearEditText.ClearListener() {
            @Override
            public void clear() {
                // Tapping the clear control resets the list state in the same way as an empty
                // query does below.
                initDatas();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int keyCode, KeyEvent event) {
                // Despite its name, the second parameter carries the IME action id, and only
                // IME_ACTION_SEARCH triggers a search.
                switch (keyCode) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        toSearch();
                        break;
                    default:
                        break;
                }

                // Returning false reports the action as unhandled, so the system may still apply
                // its default behaviour.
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
                // Runs after every edit but refreshes only when the box becomes empty, for example
                // after deleting the last character of "a".
                if (etSearch.getText().toString().equals("")){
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
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes array1 directly, so picking the second entry stores array1[1].
                currentType1 = array1[position];
                initDatas();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinnerTypeTwo.setGravity(Gravity.CENTER);
        spinnerTypeTwo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same lookup for the second spinner. The cast below assumes its selected row view
                // is a TextView.
                currentType2 = array2[position];
                initDatas();
                ((TextView) view).setGravity(Gravity.CENTER);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void toSearch() {
        String searchContent = etSearch.getText().toString();
        // TextUtils.isEmpty rejects null and "", but whitespace counts as content, so "  " is sent
        // as a search.
        if (!TextUtils.isEmpty(searchContent)) {
            Intent intent = new Intent(getActivity(), SearchServiceActivity.class);
            // The query travels under the "search" extra key.
            intent.putExtra("search", searchContent);
            startActivity(intent);
        } else {
            ToastUtils.showShortToast("请输入搜索内容");
        }
    }


    @Override
    protected void initData(Bundle bundle) {
        // Each initData delivery re-runs the same refresh as the spinners and the clear control.
        initDatas();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }


    @OnClick(R.id.img_search)
    public void onClick() {
        String searchContent = etSearch.getText().toString();
        if (!TextUtils.isEmpty(searchContent)) {
            Intent intent = new Intent(getActivity(), SearchServiceActivity.class);
            intent.putExtra("search", searchContent);
            startActivity(intent);
        } else {
            ToastUtils.showShortToast("请输入搜索内容");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initDatas() {
    }
    @Override
    protected void initOnceData() {
    }

}
