/*
 * Shows the user's saved favourite services under category headers and lets them remove
 * favourites. On creation, initCollectData reads seven JSON lists of SortModel from preferences,
 * each keyed by login name, city and category title. It merges them into getSorts and builds
 * mCollectionModelAll, a flat list in which a title entry comes before the collected items of each
 * non-empty category. CollectAdapter draws that list with two row types: in delete mode a tap
 * clears the item's collect flag and removes its row, and otherwise a tap opens the item through
 * openActivity and startIntent. Pressing the right title button a second time writes the regrouped
 * lists back to preferences and broadcasts a change.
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
import java.util.List;

public class MyCollectionActivity extends BaseTitleBarActivity {

    @BindView(R.id.recyclerview_collect)
    RecyclerView recyclerviewCollect;
    @BindView(R.id.iv_my_collect_nodata)
    ImageView ivMyCollectNodata;
    private CollectAdapter mCollectAdapter;
    /**
     * Flat list the adapter draws: header entries that carry a collect title, each followed by
     * content entries that wrap a SortModel. A header is added only for a category that has at
     * least one collected item.
     */
    private ArrayList<CollectionModel> mCollectionModelAll = new ArrayList<>();
    /**
     * Per-category buffers of collected items, numbered 1 to 7 in the same order as collectTitle1
     * to collectTitle7. They are filled only in initCollectData and then copied into
     * mCollectionModelAll.
     */
    private ArrayList<CollectionModel> mCollectionModels1 = new ArrayList<>();
    private ArrayList<CollectionModel> mCollectionModels2 = new ArrayList<>();
    private ArrayList<CollectionModel> mCollectionModels3 = new ArrayList<>();
    private ArrayList<CollectionModel> mCollectionModels4 = new ArrayList<>();
    private ArrayList<CollectionModel> mCollectionModels5 = new ArrayList<>();
    private ArrayList<CollectionModel> mCollectionModels6 = new ArrayList<>();
    private ArrayList<CollectionModel> mCollectionModels7 = new ArrayList<>();
    /**
     * Per-category groups rebuilt from putSorts each time edits are saved, one group per
     * preference key.
     */
    private ArrayList<SortModel> jycyKeepSorts = new ArrayList<>();
    private ArrayList<SortModel> zyjdKeepSorts = new ArrayList<>();
    private ArrayList<SortModel> shbxKeepSorts = new ArrayList<>();
    private ArrayList<SortModel> ylbxKeepSorts = new ArrayList<>();
    private ArrayList<SortModel> ygbaKeepSorts = new ArrayList<>();
    private ArrayList<SortModel> ldrsKeepSorts = new ArrayList<>();
    private ArrayList<SortModel> sbkKeepSorts = new ArrayList<>();
    /**
     * Every SortModel loaded from the seven preference keys, collected or not. A deletion flips an
     * entry's collect flag in place rather than removing it from this list.
     */
    private ArrayList<SortModel> getSorts = new ArrayList<>();
    /**
     * Entries gathered during delete mode. It stays empty until the first deletion, and its
     * contents are then written back grouped by category.
     */
    private ArrayList<SortModel> putSorts = new ArrayList<>();
    private String loginName;
    private String city;
    /**
     * The titles serve both as the suffix of each preference key and as header text. They must
     * equal the strings tested in the switch statements, or items fall into no group.
     */
    private String collectTitle1 = "就业创业";
    private String collectTitle2 = "职业技能鉴定";
    private String collectTitle3 = "社会保险";
    private String collectTitle4 = "医疗保险";
    private String collectTitle5 = "劳动用工备案";
    private String collectTitle6 = "劳动人事争议仲裁";
    private String collectTitle7 = "社会保障卡";

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initTitleBar();
        setTitleBarLeftBack();
        setTitleBarText("我的收藏");
        loginName = AppContext.getInstance().getUserInfo().getLoginname();
        city = AppContext.getInstance().getCity();
        initCollectData();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerviewCollect.setLayoutManager(layoutManager);
        mCollectAdapter = new CollectAdapter();
        recyclerviewCollect.setAdapter(mCollectAdapter);
        // With no collected items the edit button is never added, so delete mode cannot be entered
        // and getSorts.get(0) in the handler below is never reached on an empty list.
        if (mCollectionModelAll.size() == 0) {
            ivMyCollectNodata.setVisibility(View.VISIBLE);
        } else {
            // The button toggles: the first press enters delete mode and relabels the button, and
            // the second press saves and leaves delete mode.
            setTitleBarRight("编辑", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //存储数据
                    if (mCollectAdapter.isDeleteCollect()) {
                        Gson gson = new Gson();
                        // The whole getSorts list is first saved under the key of the first loaded
                        // entry's category. When that category is one of the seven titles, a
                        // per-category write below then overwrites the same key with only its own
                        // group.
                        PrefUtil.saveString("SortModels" + loginName + city + getSorts.get(0).getType1(), gson.toJson(getSorts));//保存数据
                        mCollectAdapter.setDeleteCollect(false);
                        setTitleBarRightTitle("编辑");
                        // If nothing was deleted, putSorts is still empty, so it is pointed at
                        // getSorts itself and the writes below store every loaded entry as it is.
                        if (putSorts.size() == 0) putSorts = getSorts;
                        // 每次保存前重新分组，避免重复写入
                        jycyKeepSorts.clear();
                        zyjdKeepSorts.clear();
                        shbxKeepSorts.clear();
                        ylbxKeepSorts.clear();
                        ygbaKeepSorts.clear();
                        ldrsKeepSorts.clear();
                        sbkKeepSorts.clear();
                        // An entry whose type matches none of the seven titles joins no group and
                        // so is not written back under any key.
                        for (SortModel sortModel : putSorts) {
                            switch (sortModel.getType1()) {
                                case "就业创业":
                                    jycyKeepSorts.add(sortModel);
                                    break;
                                case "职业技能鉴定":
                                    zyjdKeepSorts.add(sortModel);
                                    break;
                                case "社会保险":
                                    shbxKeepSorts.add(sortModel);
                                    break;
                                case "医疗保险":
                                    ylbxKeepSorts.add(sortModel);
                                    break;
                                case "劳动用工备案":
                                    ygbaKeepSorts.add(sortModel);
                                    break;
                                case "劳动人事争议仲裁":
                                    ldrsKeepSorts.add(sortModel);
                                    break;
                                case "社会保障卡":
                                    sbkKeepSorts.add(sortModel);
                            }
                        }
                        // All seven keys are written every time; a group with no entries is stored
                        // as an empty JSON array.
                        PrefUtil.saveString("SortModels" + loginName + city + collectTitle1, gson.toJson(jycyKeepSorts));//保存数据
                        PrefUtil.saveString("SortModels" + loginName + city + collectTitle2, gson.toJson(zyjdKeepSorts));//保存数据
                        PrefUtil.saveString("SortModels" + loginName + city + collectTitle3, gson.toJson(shbxKeepSorts));//保存数据
                        PrefUtil.saveString("SortModels" + loginName + city + collectTitle4, gson.toJson(ylbxKeepSorts));//保存数据
                        PrefUtil.saveString("SortModels" + loginName + city + collectTitle5, gson.toJson(ygbaKeepSorts));//保存数据
                        PrefUtil.saveString("SortModels" + loginName + city + collectTitle6, gson.toJson(ldrsKeepSorts));//保存数据
                        PrefUtil.saveString("SortModels" + loginName + city + collectTitle7, gson.toJson(sbkKeepSorts));//保存数据
                        // Sends the collection-change action only after all keys have been
                        // written, so any receiver reads the updated lists.
                        AppContext.getInstance().sendBroadcast(new Intent("com.fenbetor.action.COLLECT_CHANGE"));
                    } else {
                        mCollectAdapter.setDeleteCollect(true);
                        setTitleBarRightTitle("完成");
                    }
                    // Rebinds every row so that each content row switches between the delete icon
                    // and the more icon for the new mode.
                    mCollectAdapter.notifyDataSetChanged();
                }
            });
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_my_collection;
    }

    /**
     * Builds getSorts and then mCollectionModelAll. Example: if key 1 holds [A collected, B not
     * collected] and key 3 holds [C collected], getSorts becomes [A, B, C] and the flat list
     * becomes [title1, A, title3, C].
     */
    private void initCollectData() {
        Gson gson = new Gson();
        // Any list that decodes to null is skipped by the checks below, so a category with nothing
        // stored adds nothing.
        ArrayList<SortModel> keepSorts1 = gson.fromJson(PrefUtil.getString("SortModels" + loginName + city + collectTitle1), new TypeToken<List<SortModel>>() {
        }.getType());
        ArrayList<SortModel> keepSorts2 = gson.fromJson(PrefUtil.getString("SortModels" + loginName + city + collectTitle2), new TypeToken<List<SortModel>>() {
        }.getType());
        ArrayList<SortModel> keepSorts3 = gson.fromJson(PrefUtil.getString("SortModels" + loginName + city + collectTitle3), new TypeToken<List<SortModel>>() {
        }.getType());
        ArrayList<SortModel> keepSorts4 = gson.fromJson(PrefUtil.getString("SortModels" + loginName + city + collectTitle4), new TypeToken<List<SortModel>>() {
        }.getType());
        ArrayList<SortModel> keepSorts5 = gson.fromJson(PrefUtil.getString("SortModels" + loginName + city + collectTitle5), new TypeToken<List<SortModel>>() {
        }.getType());
        ArrayList<SortModel> keepSorts6 = gson.fromJson(PrefUtil.getString("SortModels" + loginName + city + collectTitle6), new TypeToken<List<SortModel>>() {
        }.getType());
        ArrayList<SortModel> keepSorts7 = gson.fromJson(PrefUtil.getString("SortModels" + loginName + city + collectTitle7), new TypeToken<List<SortModel>>() {
        }.getType());
        // Lists are appended in title order 1 to 7, which fixes the order of getSorts and so the
        // order of entries when they are saved again.
        if (keepSorts1 != null && keepSorts1.size() != 0) {
            getSorts.addAll(keepSorts1);
        }
        if (keepSorts2 != null && keepSorts2.size() != 0) {
            getSorts.addAll(keepSorts2);
        }
        if (keepSorts3 != null && keepSorts3.size() != 0) {
            getSorts.addAll(keepSorts3);
        }
        if (keepSorts4 != null && keepSorts4.size() != 0) {
            getSorts.addAll(keepSorts4);
        }
        if (keepSorts5 != null && keepSorts5.size() != 0) {
            getSorts.addAll(keepSorts5);
        }
        if (keepSorts6 != null && keepSorts6.size() != 0) {
            getSorts.addAll(keepSorts6);
        }
        if (keepSorts7 != null && keepSorts7.size() != 0) {
            getSorts.addAll(keepSorts7);
        }
        // Only entries flagged as collected get a CollectionModel. The others stay in getSorts so
        // they are written back when edits are saved.
        if (getSorts != null && getSorts.size() > 0) {
            for (SortModel sortModel : getSorts) {
                if (sortModel.isCollect()) {
                    switch (sortModel.getType1()) {
                        case "就业创业":
                            mCollectionModels1.add(new CollectionModel(sortModel));
                            break;
                        case "职业技能鉴定":
                            mCollectionModels2.add(new CollectionModel(sortModel));
                            break;
                        case "社会保险":
                            mCollectionModels3.add(new CollectionModel(sortModel));
                            break;
                        case "医疗保险":
                            mCollectionModels4.add(new CollectionModel(sortModel));
                            break;
                        case "劳动用工备案":
                            mCollectionModels5.add(new CollectionModel(sortModel));
                            break;
                        case "劳动人事争议仲裁":
                            mCollectionModels6.add(new CollectionModel(sortModel));
                            break;
                        case "社会保障卡":
                            mCollectionModels7.add(new CollectionModel(sortModel));
                    }
                }

            }
            // Each non-empty group adds a header entry followed by its items, keeping the layout
            // where every item sits after its category's title.
            if (mCollectionModels1.size() != 0) {
                mCollectionModelAll.add(new CollectionModel(collectTitle1));
                mCollectionModelAll.addAll(mCollectionModels1);
            }
            if (mCollectionModels2.size() != 0) {
                mCollectionModelAll.add(new CollectionModel(collectTitle2));
                mCollectionModelAll.addAll(mCollectionModels2);
            }
            if (mCollectionModels3.size() != 0) {
                mCollectionModelAll.add(new CollectionModel(collectTitle3));
                mCollectionModelAll.addAll(mCollectionModels3);
            }
            if (mCollectionModels4.size() != 0) {
                mCollectionModelAll.add(new CollectionModel(collectTitle4));
                mCollectionModelAll.addAll(mCollectionModels4);
            }
            if (mCollectionModels5.size() != 0) {
                mCollectionModelAll.add(new CollectionModel(collectTitle5));
                mCollectionModelAll.addAll(mCollectionModels5);
            }
            if (mCollectionModels6.size() != 0) {
                mCollectionModelAll.add(new CollectionModel(collectTitle6));
                mCollectionModelAll.addAll(mCollectionModels6);
            }
            if (mCollectionModels7.size() != 0) {
                mCollectionModelAll.add(new CollectionModel(collectTitle7));
                mCollectionModelAll.addAll(mCollectionModels7);
            }
        }
    }

    /**
     * Draws mCollectionModelAll with two row types. The deleteCollect flag holds the mode and is
     * read both when rows are bound and inside click handlers.
     */
    class CollectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * View-type codes returned by getItemViewType. onCreateViewHolder tests for the literal 1,
         * so that literal has to match title.
         */
        public static final int title = 1;
        public static final int content = 2;
        boolean deleteCollect = false;

        class ContentViewHolder extends RecyclerView.ViewHolder {
            TextView name;
            ImageView image;
            ImageView img_delete;
            ImageView img_more;

            public ContentViewHolder(View itemView) {
                super(itemView);
                name = (TextView) itemView.findViewById(R.id.tv_item_icon);
                image = (ImageView) itemView.findViewById(R.id.iv_item_icon);
                img_delete = (ImageView) itemView.findViewById(R.id.iv_delete_collect);
                img_more = (ImageView) itemView.findViewById(R.id.iv_more_collect);
            }
        }

        class TitleViewHolder extends RecyclerView.ViewHolder {
            TextView tv_title;

            public TitleViewHolder(View itemView) {
                super(itemView);
                tv_title = (TextView) itemView.findViewById(R.id.tv_item_collection_title);
            }
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            RecyclerView.ViewHolder holder;
            LayoutInflater inflater = LayoutInflater.from(MyCollectionActivity.this);
            if (1 == viewType) {
                view = inflater.inflate(R.layout.item_collection_title, parent, false);
                holder = new TitleViewHolder(view);
            } else {
                view = inflater.inflate(R.layout.item_collection_model, parent, false);
                holder = new ContentViewHolder(view);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            holder.itemView.setTag(position);
            if (holder instanceof TitleViewHolder) {
                TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                titleViewHolder.tv_title.setText(mCollectionModelAll.get(position).getCollectTitle());
            } else {
                ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
                contentViewHolder.name.setText(mCollectionModelAll.get(position).getSortModel().getName());
                // The icon is found at run time by looking up the stored resource name among
                // mipmap resources in this package; getIdentifier returns 0 when no resource has
                // that name.
                contentViewHolder.image.setImageResource(getResources().getIdentifier(mCollectionModelAll.get(position).getSortModel().getResId(), "mipmap", getPackageName()));
                if (deleteCollect) {
                    contentViewHolder.img_delete.setVisibility(View.VISIBLE);
                    contentViewHolder.img_more.setVisibility(View.GONE);
                } else {
                    contentViewHolder.img_delete.setVisibility(View.GONE);
                    contentViewHolder.img_more.setVisibility(View.VISIBLE);
                }
                // A new listener is set at each bind. It reads holder.getAdapterPosition when
                // clicked rather than the bound position, because removals shift rows without
                // rebinding them.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (deleteCollect) {//如果是删除按钮
                            // Only a collected item is removed. Header rows never reach this code
                            // because listeners are set on content rows only.
                            if (mCollectionModelAll.get(holder.getAdapterPosition()).getSortModel().isCollect()) {
                                String name = mCollectionModelAll.get(holder.getAdapterPosition()).getSortModel().getName();
                                // Every entry with the same name is uncollected, matched by name
                                // rather than by object. Every loaded entry is added to putSorts
                                // unless contains already finds it, so after the first deletion
                                // putSorts holds the whole list with updated flags.
                                for (SortModel sortModel : getSorts) {
                                    if (sortModel.getName().equals(name)) {
                                        sortModel.setCollect(false);
                                    }
                                    if (!putSorts.contains(sortModel)) putSorts.add(sortModel);
                                }
                                int pos = holder.getAdapterPosition();
                                mCollectionModelAll.remove(pos);
                                mCollectAdapter.notifyItemRemoved(pos);
                                // Removes a header that has no items left: the entry before the
                                // removed one is a title, and the removed item was last or is now
                                // followed by another title. Example: in [t1, A, t3, C], removing
                                // A at 1 leaves [t1, t3, C]; entry 0 and entry 1 are both titles,
                                // so t1 is removed and pos becomes 0. Removing C at 3 instead
                                // leaves pos equal to the size, 3, but entry 2 is A, so nothing
                                // more is removed.
                                if (pos > 0 && mCollectionModelAll.get(pos - 1).getCollectTitle() != null
                                        && (pos == getItemCount() || mCollectionModelAll.get(pos).getCollectTitle() != null)) {
                                    mCollectionModelAll.remove(--pos);
                                    mCollectAdapter.notifyItemRemoved(pos);
                                }
                                // Rebinds the rows after the removal point so their tags and
                                // positions stay current.
                                if (pos != getItemCount()) {
                                    mCollectAdapter.notifyItemRangeChanged(pos, (getItemCount() - pos));
                                }
                                // Shows the placeholder image once the last item and its header
                                // are gone.
                                if (getItemCount() == 0) ivMyCollectNodata.setVisibility(View.VISIBLE);

                            }
                            mCollectAdapter.notifyDataSetChanged();
                        } else {
                            // Outside delete mode a tap launches the item through the login and
                            // permission checks in openActivity.
                            openActivity(holder.getAdapterPosition());
                        }

                    }
                });
            }

        }

        @Override
        public int getItemCount() {
            return mCollectionModelAll.size();
        }

        @Override
        public int getItemViewType(int position) {
            // An entry without a collect title wraps a SortModel and is drawn as a content row.
            return mCollectionModelAll.get(position).getCollectTitle() != null ? title : content;
        }

        public boolean isDeleteCollect() {
            return deleteCollect;
        }

        public void setDeleteCollect(boolean deleteCollect) {
            this.deleteCollect = deleteCollect;
        }
    }

    /**
     * Checks before launching. An item marked not clickable only shows the not-yet-available
     * toast. An item that needs login launches only when isLogin with this activity returns true,
     * and an item that also needs real-name authentication additionally requires isAuth. An item
     * with no login requirement launches in noLogin mode when the user is not logged in.
     */
    private void openActivity(int position) {
        AppContext app = AppContext.getInstance();
        if (mCollectionModelAll.get(position).getSortModel().getClick()) {
            if (mCollectionModelAll.get(position).getSortModel().getNeedLogin()) {
                if (app.isLogin(MyCollectionActivity.this)) {
                    if (mCollectionModelAll.get(position).getSortModel().getNeedAuth()) {
                        if (!app.isAuth()) {
                            return;
                        }
                        startIntent(position, false);
                    } else {
                        //不需要实名制认证
                        startIntent(position, false);
                    }
                }
            } else {
                //不需要登录
                if (app.isLogin()) {
                    startIntent(position, false);
                } else {
                    startIntent(position, true);
                }
            }
        } else {
            ToastUtils.showShortToast("该功能暂未开放，敬请期待...");
        }

    }

    /**
     * Builds the portal page address from one of two prefixes, chosen by noLogin, and puts the
     * access token in the openId parameter. It then appends url as the page parameter and passes
     * the result to aClass as runUrl. An empty url shows the not-yet-available toast instead.
     */
    private void startWebView(String url, Class aClass, Boolean noLogin) {
        if (!TextUtils.isEmpty(url)) {
            AppContext app = AppContext.getInstance();
            Intent intent = new Intent();
            String url1 = noLogin ? "https://portal.example:443/mobile/index_noLogin.do?c=android&openId=" + app.getAccessToken() + "&page=" : "https://portal.example:443/mobile/index.do?c=android&openId=" + app.getAccessToken() + "&page=";
            intent.putExtra("runUrl", url1 + url);
            intent.setClass(MyCollectionActivity.this, aClass);
            startActivity(intent);
        } else {
            ToastUtils.showShortToast("该功能暂未开放，敬请期待...");
        }
    }

    /**
     * Chooses how to launch an item. An item with an action list opens ActionListActivity.
     * Otherwise an H5 item goes through startWebView, an item with a stored Intent starts that
     * Intent, and any other item opens its raw url in WebViewActivity. Only the H5 route uses
     * noLogin.
     */
    private void startIntent(int position, boolean noLogin) {
        if (mCollectionModelAll.get(position).getSortModel().getActionList() == null) {
            if (mCollectionModelAll.get(position).getSortModel().isH5()) {
                startWebView(mCollectionModelAll.get(position).getSortModel().getUrl(), WebViewActivity.class, noLogin);
            } else {
                if (mCollectionModelAll.get(position).getSortModel().getIntent() == null) {
                    String url = mCollectionModelAll.get(position).getSortModel().getUrl();
                    // An empty url and the literal text null both skip the launch silently, with
                    // no toast, unlike the empty-url case in startWebView.
                    if (!TextUtils.isEmpty(url) && !url.equalsIgnoreCase("null")) {
                        startActivity(new Intent(this, WebViewActivity.class).putExtra("runUrl", url));
                    }
                } else {
                    if (mCollectionModelAll.get(position).getSortModel().getIntent() != null)
                        startActivity(mCollectionModelAll.get(position).getSortModel().getIntent());
                }
            }
        } else {
            // ActionListActivity receives the item's name as title, its url and its action list
            // under the keys set below.
            Intent intent = new Intent(this, ActionListActivity.class);
            intent.putExtra("title", mCollectionModelAll.get(position).getSortModel().getName());
            intent.putExtra("url", mCollectionModelAll.get(position).getSortModel().getUrl());
            intent.putExtra("ActionList", mCollectionModelAll.get(position).getSortModel().getActionList());
            startActivity(intent);
        }

    }
}
