/*
 * Lists selectable codes and returns the chosen pair to the calling activity through setResult
 * with result code 0. The "title" extra sets the title bar and decides the list contents: only the
 * declaration-condition title fills the list from Const.sbtj, and any other title leaves it empty.
 * Tapping an item returns its codeName and codeValue. Back, including the title-bar back button,
 * returns an Intent instead.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.dorleren.baseandroiddevlibrary.adapter.SimpleRecyclerViewAdapter;
import com.dorleren.baseandroiddevlibrary.adapter.SimpleRecyclerViewHolder;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.model.ZyjnjdChooseModel;
import com.fenbetor.gad.jlrsapp.utils.Const;

import java.util.ArrayList;
import java.util.Map;

/**
 * Description : 鉴定查询选择页面
 */
public class ZyjnjdChooseQueryActivity extends BaseTitleBarActivity {

    @BindView(R.id.recyclerView_zyjnjd_choose)
    RecyclerView mRecyclerView;
    /**
     * Filled in initData after the adapter is built in initView, followed by notifyDataSetChanged.
     */
    private ArrayList<ZyjnjdChooseModel> datas = new ArrayList<>();
    private String title, codeName;
    private SimpleRecyclerViewAdapter<ZyjnjdChooseModel> adapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initTitleBar();
        // The left title-bar button goes through onBackPressed so that a result Intent is set on
        // this path as well.
        setTitleBarLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        title = getIntent().getStringExtra("title");
        setTitleBarText(title);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SimpleRecyclerViewAdapter<ZyjnjdChooseModel>(R.layout.item_dialog_recycler_view, datas) {
            @Override
            protected void convert(SimpleRecyclerViewHolder helper, ZyjnjdChooseModel item) {
                helper.setText(R.id.tv_item_dialog_recycler_view, item.getCodeName());
            }

            @Override
            protected void onItemClick(View view, int position) {
                // Result code 0 equals Activity.RESULT_CANCELED and matches the back path, so a
                // caller can tell a pick from a back press only by the extras.
                Intent i = new Intent();
                i.putExtra("codeName", datas.get(position).getCodeName());
                i.putExtra("codeValue", datas.get(position).getCodeValue());
                setResult(0, i);
                finish();
            }

            @Override
            protected void onItemLongClick(View view, int position) {

            }
        };
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The list is filled only for an exact title match. Its order follows the iteration order
        // of Const.sbtj's map.
        if ("选择申报条件".equals(title)) {
            for (Map.Entry<String, String> sbtj :
                    Const.sbtj.entrySet()) {
                datas.add(new ZyjnjdChooseModel(sbtj.getValue(), sbtj.getKey()));
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent();
        // When codeName is empty or null, the result carries empty codeName and codeValue extras;
        // otherwise the Intent has no extras.
        if (TextUtils.isEmpty(codeName)) {
            i.putExtra("codeName", "");
            i.putExtra("codeValue", "");
        }
        setResult(0, i);
        super.onBackPressed();
    }

    @Override
    protected int setLayoutResouceId () {
        return R.layout.activity_zyjnjd_choose_query;
    }
}
