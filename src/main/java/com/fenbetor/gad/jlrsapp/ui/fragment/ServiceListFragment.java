/*
 * Shows the app's main service categories as an icon list and opens a screen for the tapped one.
 * initView gives the RecyclerView a vertical linear layout, and initData then fills it with a
 * SimpleRecyclerViewAdapter over ServiceData.getMainNavigation(), so initView must run before
 * initData. Each row's icon is resolved by resource name when the row is bound. A tap routes on
 * the item's display name to one of four activities.
 */
package com.fenbetor.gad.jlrsapp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorleren.baseandroiddevlibrary.adapter.SimpleRecyclerViewAdapter;
import com.dorleren.baseandroiddevlibrary.adapter.SimpleRecyclerViewHolder;
import com.dorleren.baseandroiddevlibrary.fragment.BaseTitleBarFragment;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.model.ServiceData;
import com.fenbetor.gad.jlrsapp.model.SortModel;
import com.fenbetor.gad.jlrsapp.ui.activity.EmployNavActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.JxkActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.MoreIconActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.ServiceSecondActivity;

import java.util.ArrayList;

public class ServiceListFragment extends BaseTitleBarFragment {
    private RecyclerView rv_base;
    /**
     * Restored from saved state in initData when present; otherwise it stays null.
     */
    private String title;//标题
    private SimpleRecyclerViewAdapter<SortModel> mAdapter;


    @Override
    protected void initView(View view) {
        rv_base = (RecyclerView) findViewById(R.id.rv_base);
        rv_base.setLayoutManager(new LinearLayoutManager(getActivity()));

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
        }
        // Declared final so the anonymous adapter can read it in onItemClick, where click
        // positions index into this same list.
        final ArrayList<SortModel> mainData = ServiceData.getMainNavigation();

        mAdapter = new SimpleRecyclerViewAdapter<SortModel>(R.layout.item_icon, mainData) {

            @Override
            protected void convert(SimpleRecyclerViewHolder helper, SortModel item) {
                //设置文字
                helper.setText(R.id.tv_type_icon, item.getName());
                //设置图片
                int id = getResources().getIdentifier(item.getResId(), "mipmap", getActivity().getPackageName());
                // getIdentifier looks up a mipmap by the item's resource name in this package and
                // returns 0 when no such resource exists.
                helper.setImageResource(R.id.iv_item_icon, id);
            }

            @Override
            protected void onItemClick(View itemView, int position) {
                // Every branch carries the item's name under "name"; each branch then adds its own
                // target class and extras.
                Intent intent = new Intent();
                intent.putExtra("name", mainData.get(position).getName());
                // Routing compares display names, so renaming an entry in ServiceData changes
                // which screen it opens.
                if ("就业创业".equals(mainData.get(position).getName())) {
                    intent.setClass(getActivity(), EmployNavActivity.class);
                    intent.putExtra("isNeedCloseCollection", true);
                } else if ("社会保险".equals(mainData.get(position).getName()) || "人才人事".equals(mainData.get(position).getName()) || "劳动关系".equals(mainData.get(position).getName())) {
                    // Three category names share ServiceSecondActivity and also pass the name as
                    // title; for example, an item named 人才人事 opens it with title 人才人事 and
                    // isNeedCloseCollection true.
                    intent.setClass(getActivity(), ServiceSecondActivity.class);
                    intent.putExtra("isNeedCloseCollection", true);
                    intent.putExtra("title", mainData.get(position).getName());
                } else if ("吉享卡".equals(mainData.get(position).getName())) {
                    intent.setClass(getActivity(), JxkActivity.class);
                    intent.putExtra("isNeedCloseCollection", true);
                    intent.putExtra("title", mainData.get(position).getName());
                } else {
                    // Any other name falls through to MoreIconActivity with type 4 and no title or
                    // isNeedCloseCollection extra.
                    intent.setClass(getActivity(), MoreIconActivity.class);
                    intent.putExtra("type", 4);
                }
                startActivity(intent);
            }

            @Override
            protected void onItemLongClick(View itemView, int position) {

            }
        };
        rv_base.setAdapter(mAdapter);

    }

    /**
     * The base fragment inflates this layout, and it must contain rv_base for the lookup in
     * initView.
     */
    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_service_list;
    }

    @Override
    protected void initOnceData() {

    }
}
