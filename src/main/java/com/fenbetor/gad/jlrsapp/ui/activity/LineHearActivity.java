/*
 * Shows cases in a RecyclerView. Each row shows code, applicant, respondent and reason, and has an
 * upload button that opens UploadEvidenceListActivity. The adapter is built in initView around the
 * list in datas. initData then opens a wheel selection dialog with two fixed items.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.model.LineHearModel;
import com.fenbetor.gad.jlrsapp.ui.adapter.recyclerview.BaseAdapter;
import com.fenbetor.gad.jlrsapp.ui.adapter.recyclerview.BaseViewHolder;
import com.fenbetor.gad.jlrsapp.utils.WheelViewDialogUtil;

import java.util.ArrayList;

public class LineHearActivity extends BaseTitleBarActivity {


    private RecyclerView rv_base;

    /**
     * Starts empty and is passed to the adapter in initView; nothing in this class adds rows to
     * it.
     */
    private ArrayList<LineHearModel> datas;
    private BaseAdapter<LineHearModel> adapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(0);
        setTitleBarText("在线审理");
        setTitleBarLeftBack();


        rv_base = (RecyclerView) findViewById(R.id.rv_base);

        datas = new ArrayList<LineHearModel>();


        rv_base.setLayoutManager(new LinearLayoutManager(this));
        // convert fills one row per model; pos is not used.
        adapter = new BaseAdapter<LineHearModel>(this, datas, R.layout.item_line_hear) {
            @Override
            protected void convert(final BaseViewHolder vh, final LineHearModel model, int pos) {
                // String.valueOf turns the code into text whatever type getCode returns.
                vh.setTvText(R.id.tv_case_id, String.valueOf(model.getCode()));
                vh.setTvText(R.id.tv_apply_name, model.getApplyName());
                vh.setTvText(R.id.tv_respondent, model.getApplyNameB());
                vh.setTvText(R.id.tv_case_reason, model.getSeason());
                View btn_upload = vh.retrieveView(R.id.btn_upload);
                View btn_enter = vh.retrieveView(R.id.btn_enter);
                btn_upload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Starts the evidence list with no extras, so that screen is not told
                        // which case was tapped.
                        Intent intent = new Intent(LineHearActivity.this, UploadEvidenceListActivity.class);
                        startActivity(intent);

                    }
                });
                btn_enter.setOnClickListener(new View.OnClickListener() {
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
        // The two strings become the wheel's items, and the dialog opens as soon as initData runs.
        // The third argument is passed as null.
        ArrayList<String> items = new ArrayList<>();
        items.add("男");
        items.add("女");
        WheelViewDialogUtil.showSelectDialog(this, new ArrayWheelAdapter<String>(items), null);


    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_list_base;
    }
}
