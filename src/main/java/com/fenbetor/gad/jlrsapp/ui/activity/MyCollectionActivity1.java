/*
 * Builds a grouped grid of the user's collected services from a JSON list of SortModel entries
 * kept in preferences, and opens or removes an entry when it is tapped. initView calls
 * initCollectData before attaching the adapter. initCollectData parses the stored list and keeps
 * only the entries whose collect flag is set. It sorts them into six category buckets by type1 and
 * flattens them into mCollectionModelAll, with a title row before each non-empty bucket.
 * CollectAdapter renders that flat list, and the span lookup makes title rows fill a whole row of
 * three. In delete mode a tap clears the entry's collect flag and writes getSorts back to
 * preferences; otherwise openActivity checks the click, login and auth flags before opening a web
 * page or an action list.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.dorleren.baseandroiddevlibrary.utils.PrefUtil;
import com.dorleren.baseandroiddevlibrary.utils.ToastUtils;
import com.fenbetor.gad.jlrsapp.AppContext;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.model.CollectionModel;
import com.fenbetor.gad.jlrsapp.model.SortModel;

import java.util.ArrayList;

public class MyCollectionActivity1 extends BaseTitleBarActivity {

    @BindView(R.id.recyclerview_collect)
    RecyclerView recyclerviewCollect;
    @BindView(R.id.iv_my_collect_nodata)
    ImageView ivMyCollectNodata;

    private GridLayoutManager mGridLayoutManager;
    private CollectAdapter mCollectAdapter;

    //收藏夹所有内容集合
    private ArrayList<CollectionModel> mCollectionModelAll = new ArrayList<>();
    //收藏业务集合
    private ArrayList<CollectionModel> mCollectionModels1 = new ArrayList<>();
    private ArrayList<CollectionModel> mCollectionModels2 = new ArrayList<>();
    private ArrayList<CollectionModel> mCollectionModels3 = new ArrayList<>();
    private ArrayList<CollectionModel> mCollectionModels4 = new ArrayList<>();
    private ArrayList<CollectionModel> mCollectionModels5 = new ArrayList<>();
    private ArrayList<CollectionModel> mCollectionModels6 = new ArrayList<>();
    //所有业务集合
    private ArrayList<SortModel> getSorts = new ArrayList<>();


    /**
     * Left empty; all loading is done from initView through initCollectData.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding must come first so recyclerviewCollect and ivMyCollectNodata are set before they
        // are used below.
        ButterKnife.bind(this);
        //初始化titlebar
        initTitleBar();
        //设置返回箭头
        setTitleBarLeftBack();
        setTitleBarText("我的收藏");
        // The flat list is filled before the adapter exists, so the first layout already sees
        // every row.
        initCollectData();
        mGridLayoutManager = new GridLayoutManager(this, 3);
        /**
         * 设置跨度查询器
         */
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // mCollectAdapter is assigned only after this lookup is created, which works
                // because the lookup is called during layout, after setAdapter.
                int itemViewType = mCollectAdapter.getItemViewType(position);
                switch (itemViewType) {
                    // Title rows take all 3 spans, so each category header sits alone on its row;
                    // content cells take 1 span, giving three icons per row.
                    case CollectAdapter.title:
                        return mGridLayoutManager.getSpanCount();
                    case CollectAdapter.content:
                        return 1;
                }
                return 0;
            }
        });
        recyclerviewCollect.setLayoutManager(mGridLayoutManager);
        mCollectAdapter = new CollectAdapter();
        recyclerviewCollect.setAdapter(mCollectAdapter);
        // Checked once at setup: with no collected entries the list is empty and only the
        // placeholder image is shown.
        if (mCollectionModelAll.size()==0){
            ivMyCollectNodata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_my_collection;
    }

    /**
     * 初始化收藏数据
     */
    private void initCollectData() {
        // The "SortModels" key holds a JSON array of SortModel and is rewritten by the adapter's
        // delete handler; a missing or empty value leaves getSorts empty, so no rows are built.
        String sortModels = PrefUtil.getString("SortModels");
        //判断不为空
        if (!TextUtils.isEmpty(sortModels)) {
            ArrayList<SortModel> sorts = new Gson().fromJson(sortModels, new TypeToken<ArrayList<SortModel>>() {
            }.getType());
            getSorts.addAll(sorts);
        }
        if (getSorts != null && getSorts.size() > 0) {
            // An entry is dropped if its collect flag is false or its type1 matches none of the
            // six category names.
            for (SortModel sort : getSorts) {
                if (sort.isCollect()) {
                    switch (sort.getType1()) {
                        case "社会保障卡":
                            mCollectionModels1.add(new CollectionModel(sort));
                            break;
                        case "社会保险":
                            mCollectionModels2.add(new CollectionModel(sort));
                            break;
                        case "劳动关系":
                            mCollectionModels3.add(new CollectionModel(sort));
                            break;
                        case "就业创业":
                            mCollectionModels4.add(new CollectionModel(sort));
                            break;
                        case "人才人事":
                            mCollectionModels5.add(new CollectionModel(sort));
                            break;
                        case "综合类":
                            mCollectionModels6.add(new CollectionModel(sort));
                            break;
                    }
                }
            }
            // Groups are appended in this fixed order whatever their order in storage, each led by
            // a header model built from the category name. For example, two 社会保险 items and one 综合类
            // item give five rows: header, item, item, header, item.
            if (mCollectionModels1.size() != 0) {
                mCollectionModelAll.add(new CollectionModel("社会保障卡"));
                mCollectionModelAll.addAll(mCollectionModels1);
            }
            if (mCollectionModels2.size() != 0) {
                mCollectionModelAll.add(new CollectionModel("社会保险"));
                mCollectionModelAll.addAll(mCollectionModels2);
            }
            if (mCollectionModels3.size() != 0) {
                mCollectionModelAll.add(new CollectionModel("劳动关系"));
                mCollectionModelAll.addAll(mCollectionModels3);
            }
            if (mCollectionModels4.size() != 0) {
                mCollectionModelAll.add(new CollectionModel("就业创业"));
                mCollectionModelAll.addAll(mCollectionModels4);
            }
            if (mCollectionModels5.size() != 0) {
                mCollectionModelAll.add(new CollectionModel("人才人事"));
                mCollectionModelAll.addAll(mCollectionModels5);
            }
            if (mCollectionModels6.size() != 0) {
                mCollectionModelAll.add(new CollectionModel("综合类"));
                mCollectionModelAll.addAll(mCollectionModels6);
            }
        }
    }

    /**
     * Adapter over mCollectionModelAll with a title type and a content type; deleteCollect decides
     * whether a tap on a content cell removes the entry or opens it, and whether the delete badge
     * shows.
     */
    class CollectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * These values are also case labels in the span lookup, so they must stay compile-time
         * constants.
         */
        public static final int title = 1;
        public static final int content = 2;

        boolean deleteCollect = false;

        public boolean isDeleteCollect() {
            return deleteCollect;
        }

        public void setDeleteCollect(boolean deleteCollect) {
            this.deleteCollect = deleteCollect;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater mLayoutInflater = LayoutInflater.from(MyCollectionActivity1.this);
            RecyclerView.ViewHolder holder = null;
            View view;
            if (title == viewType) {
                view = mLayoutInflater.inflate(R.layout.item_collection_title, parent, false);
                holder = new TitleViewHolder(view);
            } else {
                view = mLayoutInflater.inflate(R.layout.item_collection_model, parent, false);
                holder = new ContentViewHolder(view);
                // The listener is attached once, when the view is created; the row it acts on
                // comes from the position tag set in onBindViewHolder, so a recycled view uses the
                // row it was last bound to.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (deleteCollect) {
                            // Clears the entry's collect flag and hides the cell; the row stays in
                            // mCollectionModelAll, and onBindViewHolder keeps it hidden through
                            // the same flag.
                            if (mCollectionModelAll.get((int) v.getTag()).getSortModel().isCollect()) {
                                mCollectionModelAll.get((int) v.getTag()).getSortModel().setCollect(false);
                                v.setVisibility(View.GONE);
                            }
                            // The whole getSorts list is serialized back under the key
                            // initCollectData reads.
                            String json = new Gson().toJson(getSorts);
                            PrefUtil.saveString("SortModels", json);
                            // A rebind applies visibility again from each row's collect flag.
                            mCollectAdapter.notifyDataSetChanged();

                        } else {
                            openActivity((int) v.getTag());
                        }
                    }
                });
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The tag is set on every row, but only content views have a click listener that reads
            // it.
            holder.itemView.setTag(position);
            if (holder instanceof TitleViewHolder) {
                TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                String collectTitle = mCollectionModelAll.get(position).getCollectTitle();
                titleViewHolder.tv_title.setText(collectTitle);
            } else {
                ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
                contentViewHolder.name.setText(mCollectionModelAll.get(position).getSortModel().getName());
                //获取资源文件中的图片id
                int resId = getResources().getIdentifier(mCollectionModelAll.get(position).getSortModel().getResId(), "mipmap", getPackageName());
                contentViewHolder.image.setImageResource(resId);
                // The delete badge follows deleteCollect on each bind, so toggling the mode needs
                // a rebind to show or hide it.
                if (deleteCollect) {
                    contentViewHolder.img_delete.setVisibility(View.VISIBLE);
                } else {
                    contentViewHolder.img_delete.setVisibility(View.GONE);
                }
                // A row whose collect flag is false is kept in the list but set to GONE.
                holder.itemView.setVisibility(mCollectionModelAll.get(position).getSortModel().isCollect() ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return mCollectionModelAll.size();
        }


        @Override
        public int getItemViewType(int position) {
            // The row type depends only on the collect title: non-null gives a title row, null
            // gives a content row.
            String collectTitle = mCollectionModelAll.get(position).getCollectTitle();
            if (collectTitle != null) {
                return title;
            }

            return content;
        }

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

        class TitleViewHolder extends RecyclerView.ViewHolder {
            TextView tv_title;

            public TitleViewHolder(View itemView) {
                super(itemView);
                tv_title = (TextView) itemView.findViewById(R.id.tv_item_collection_title);

            }
        }
    }

    /**
     * A false click flag only shows a toast. If login is needed, the entry opens only when
     * isLogin(this) holds and, if auth is also needed, isAuth holds; otherwise nothing happens. If
     * login is not needed, the entry always opens, with login set to true only when the user is
     * not logged in.
     */
    private void openActivity(int pos) {
        AppContext appContext = AppContext.getInstance();
        Boolean click = mCollectionModelAll.get(pos).getSortModel().getClick();
        if (click) {
            Boolean login = mCollectionModelAll.get(pos).getSortModel().getNeedLogin();
            if (login) {
                if (appContext.isLogin(this)) {
                    //如果需要认证
                    Boolean auth = mCollectionModelAll.get(pos).getSortModel().getNeedAuth();
                    if (auth) {
                        if (appContext.isAuth()) {
                            startIntent(pos, false);
                        }
                    } else {
                        startIntent(pos, false);
                    }
                }
            } else {
                //判断是否登录
                if (appContext.isLogin()) {
                    startIntent(pos, false);
                } else {
                    startIntent(pos, true);
                }
            }
        } else {
            ToastUtils.showShortToast("该功能暂未开放，敬请期待...");
        }
    }

    /**
     * The page address is the item url appended to one of two fixed prefixes that carry the access
     * token; login true picks the no-login entry page. The result goes to class c as the runUrl
     * extra, and an empty url shows a toast instead.
     */
    private void startWebView(String url, Class c, Boolean login) {
        if (!TextUtils.isEmpty(url)) {
            AppContext appContext = AppContext.getInstance();
            Intent intent = new Intent();
            String runUrl = "";
            if (login) {
                runUrl = "https://service.example:443/appweb/index_noLogin.do?c=android&openId=" + appContext.getAccessToken() + "&page=";
            } else {
                runUrl = "https://service.example:443/appweb/index.do?c=android&openId=" + appContext.getAccessToken() + "&page=";
            }
            intent.putExtra("runUrl", runUrl + url);
            intent.setClass(this, c);
            startActivity(intent);
        } else {
            ToastUtils.showShortToast("该功能暂未开放，敬请期待...");
        }
    }

    /**
     * A null action list sends the item to WebViewActivity. Otherwise ActionListActivity gets the
     * title, url and action list as extras, and the login flag is not used on that path.
     */
    private void startIntent(int pos, boolean login) {
        if (mCollectionModelAll.get(pos).getSortModel().getActionList() == null) {
            startWebView(mCollectionModelAll.get(pos).getSortModel().getUrl(), WebViewActivity.class, login);
        } else {
            Intent intent = new Intent(this, ActionListActivity.class);
            intent.putExtra("title", mCollectionModelAll.get(pos).getSortModel().getName());
            intent.putExtra("url", mCollectionModelAll.get(pos).getSortModel().getUrl());
            intent.putExtra("ActionList", mCollectionModelAll.get(pos).getSortModel().getActionList());
            startActivity(intent);
        }
    }
}
