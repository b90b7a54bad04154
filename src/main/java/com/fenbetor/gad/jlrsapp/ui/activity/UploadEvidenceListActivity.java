/*
 * Shows a vertical list of evidence-upload rows, each with an applicant name and an upload button.
 * initView builds the title bar, the RecyclerView and an adapter that holds the same datas list.
 * initData then fills that list with locally built sample models and refreshes the adapter.
 * initView must therefore run before initData, which uses the datas and adapter that initView
 * creates.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.model.LineHearModel;
import com.fenbetor.gad.jlrsapp.ui.adapter.recyclerview.BaseAdapter;
import com.fenbetor.gad.jlrsapp.ui.adapter.recyclerview.BaseViewHolder;

import java.util.ArrayList;

/**
 * 证据上传列表
 */
public class UploadEvidenceListActivity extends BaseTitleBarActivity {

    private RecyclerView rv_base;
    private ArrayList<LineHearModel> datas;
    private BaseAdapter<LineHearModel> adapter;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_list_base;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(0);
        setTitleBarText("证据上传列表");
        setTitleBarLeftBack();

        rv_base = findViewById(R.id.rv_base);

        datas = new ArrayList<>();
        rv_base.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps a reference to datas rather than a copy of its rows, so rows added to
        // the list later only appear after notifyDataSetChanged.
        adapter = new BaseAdapter<LineHearModel>(this, datas, R.layout.item_line_mediate_upload) {
            @Override
            protected void convert(final BaseViewHolder viewHolder, final LineHearModel entity, int position) {
                viewHolder.setTvText(R.id.tv_title, entity.getApplyName());
                viewHolder.retrieveView(R.id.btn_upload).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        };
        rv_base.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Builds ten sample rows with codes 0 to 9 and names suffixed "+0" to "+9", all sharing
        // meeting id 188218.
        for (int i = 0; i < 10; i++) {
            LineHearModel model = new LineHearModel();
            model.setApplyName("我是申请人" + "+" + i);
            model.setApplyNameB("我是被申请人" + "+" + i);
            model.setCode(i);
            model.setMeetingId(188218);
            model.setSeason("啊，这个是争议事实和理由");
            datas.add(model);
        }
        // Needed because the rows were added straight into the list the adapter reads.
        adapter.notifyDataSetChanged();
    }
}
