/*
 * Shows a pinyin-sorted, letter-indexed list of area names and returns the chosen area's name and
 * id to the caller as the activity result. Area data is read through AppJsonFileReader under
 * "locationSelect" in two forms. One is an id-to-name map used for reverse lookups. The other is a
 * name list that filledData turns into SortModel rows, which are then sorted. A side letter bar
 * jumps the list to a section, and a floating header shows the current section letter, pushed up
 * as the next section arrives; back press returns the area passed in, or a fixed default.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.fenbetor.gad.jlrsapp.AppContext;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.utils.AppJsonFileReader;
import com.fenbetor.gad.jlrsapp.view.citySortChooseView.CharacterParser;
import com.fenbetor.gad.jlrsapp.view.citySortChooseView.PinyinComparator;
import com.fenbetor.gad.jlrsapp.view.citySortChooseView.SideBar;
import com.fenbetor.gad.jlrsapp.view.citySortChooseView.SortAdapter;
import com.fenbetor.gad.jlrsapp.view.citySortChooseView.SortModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 地区选择
 */
public class CitySortActivity extends BaseTitleBarActivity implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener {
    @BindView(R.id.lv)
    ListView listView;

    @BindView(R.id.sidebar_city)
    SideBar sideBar;

    @BindView(R.id.dialog_city)
    TextView dialog_city;
    /**
     * Floating section header above the list; onScroll moves it by changing its top margin, and
     * topChar holds its letter.
     */
    @BindView(R.id.top_layout)
    LinearLayout topLayout;

    @BindView(R.id.top_char)
    TextView topChar;

    private SortAdapter adapter;

    /**
     * Converts each area name to pinyin in filledData; the first pinyin letter decides the row's
     * section.
     */
    CharacterParser characterParser;
    /**
     * Rows shown by the adapter; filledData appends to this list and returns the same list, so
     * sorting its return value sorts what the adapter displays.
     */
    List<SortModel> mSortList;
    PinyinComparator pinyinComparator;

    /**
     * First visible row seen by the previous onScroll call; starting at -1 makes the first call
     * always reset the header margin and letter.
     */
    int lastFirstVisibleItem = -1;

    /**
     * Keys are treated as area ids and values as names; getId searches it by value.
     */
    Map<String, String> areaMap = new LinkedHashMap<>();
    /**
     * Area names filled by AppJsonFileReader.setData and then fed to filledData.
     */
    List<String> areNameList = new ArrayList<String>();

    /**
     * Area name from the "area" extra; onBackPressed returns it when it is non-empty.
     */
    private String currentArea;
    private List<String> cityData = new ArrayList<>();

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
        setTitleBarText("选择地区");

        sideBar.setTextView(dialog_city);
        characterParser = CharacterParser.getInstance();

        pinyinComparator = new PinyinComparator();

        mSortList = new ArrayList<SortModel>();
        // 第一步拿到地区数据
        areaMap = AppJsonFileReader.getMapData(this, "locationSelect");

        AppJsonFileReader.setData(this, areNameList, "locationSelect");

        // Sorting the returned list sorts mSortList in place, before the adapter is created over
        // it.
        Collections.sort(filledData(areNameList), pinyinComparator);


        adapter = new SortAdapter(this, mSortList);
        adapter.notifyDataSetChanged();


        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(this);
        listView.setAdapter(adapter);


    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_city_sort;
    }

    @Override
    protected void initData() {

        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // The touched letter's first character is the section key; a result of -1 is
                // skipped so the list stays where it is.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    listView.setSelection(position);
                }
            }
        });
        // Kept so onBackPressed can hand the caller's current area straight back.
        currentArea = getIntent().getStringExtra("area");
    }


    //填充数据
    private List<SortModel> filledData(List<String> data) {

        for (int i = 0; i < data.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(data.get(i));
            String pinyin = characterParser.getSelling(data.get(i));
            // Only the first pinyin character counts, e.g. "changchun" gives "C"; anything outside
            // A-Z, such as a digit, is filed under "#". This assumes a non-empty pinyin string.
            String sortString = pinyin.substring(0, 1).toUpperCase();

            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;
    }


    /**
     * Reverse lookup that walks areaMap in insertion order and returns the key of the first entry
     * whose value equals name, or null when none matches, so duplicate names resolve to the
     * earliest id.
     */
    private String getId(String name) {
        for (Map.Entry<String, String> entry : areaMap.entrySet()) {
            if (name.equals(entry.getValue())) {
                return entry.getKey().toString();
            }
        }
        return null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // The broadcast goes out through the application context before the result is built.
        AppContext.getInstance().sendBroadcast(new Intent("com.fenbetor.action.SELECT_CTIT"));

        Bundle data = new Bundle();
        // Both extras come from the tapped row; the id is looked up by name, so it is null if that
        // name is absent from areaMap.
        data.putString("id", getId(((SortModel) adapter.getItem(position)).getName()));
        data.putString("areaName", ((SortModel) adapter.getItem(position)).getName());
        intent.putExtras(data);
        // Same result code as onBackPressed; the caller reads areaName and id from the extras
        // either way.
        setResult(0, intent);
        finish();
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int section = adapter.getSectionForPosition(firstVisibleItem);
        int nextSecPosition = adapter.getPositionForSection(section + 1);
        // The header is reset to margin 0 and relabelled only when the first visible row changes,
        // not on every scroll callback.
        if (firstVisibleItem != lastFirstVisibleItem) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) topLayout.getLayoutParams();
            params.topMargin = 0;
            topLayout.setLayoutParams(params);
            topChar.setText(String.valueOf((char) (section)));
        }
        // The push-up applies only when the row after the first visible one starts the next
        // section, meaning the first visible row is the last of its section.
        if (nextSecPosition == firstVisibleItem + 1) {
            View childView = view.getChildAt(0);
            if (childView != null) {
                int titleHeight = topLayout.getHeight();
                int bottom = childView.getBottom();
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) topLayout.getLayoutParams();
                // Example: header height 60 and first row bottom 20 give a margin of -40, sliding
                // the header up; once the bottom is back at 60 or more the margin returns to 0.
                if (bottom < titleHeight) {
                    float pushedDistance = bottom - titleHeight;
                    params.topMargin = (int) pushedDistance;
                    topLayout.setLayoutParams(params);
                } else {
                    if (params.topMargin != 0) {
                        params.topMargin = 0;
                        topLayout.setLayoutParams(params);
                    }
                }
            }
        }
        lastFirstVisibleItem = firstVisibleItem;
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // With no area passed in, the fixed default name "吉林省" is returned with whatever id
        // areaMap holds for it.
        if (!TextUtils.isEmpty(currentArea)) {
            Bundle data = new Bundle();
            data.putString("areaName", currentArea);
            data.putString("id", getId(currentArea));
            intent.putExtras(data);
        } else {
            Bundle data = new Bundle();
            data.putString("areaName", "吉林省");
            data.putString("id", getId("吉林省"));
            intent.putExtras(data);
        }
        setResult(0, intent);
        // The result must be set before super.onBackPressed finishes the activity.
        super.onBackPressed();
    }
}
