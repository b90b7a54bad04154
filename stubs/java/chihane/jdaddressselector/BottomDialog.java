// Stand-in for the JDAddressSelector library (chihane, customised 5-level fork; not served by
// Maven): a dialog at the bottom of the screen, heightDp high, that picks province, city, county,
// street and community in turn. A row of tabs shows the picks so far (a tap goes back to that
// level), a list below shows the current level's entries from the AddressProvider. Picking a
// community, or reaching a level whose list comes back empty, reports the picks with weightId.
package chihane.jdaddressselector;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.Community;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

public class BottomDialog extends Dialog {

    private static final int LEVELS = 5;
    private static final int COLOR_SELECTED = Color.parseColor("#E53935");
    private static final int COLOR_NORMAL = Color.parseColor("#333333");

    private final int weightId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Entries and picked index of each level; null / -1 where not reached yet. */
    @SuppressWarnings("unchecked")
    private final List<Object>[] levels = new List[LEVELS];
    private final int[] picked = new int[LEVELS];
    /** Level shown in the list. */
    private int current;
    /** Bumped on every request, so that a late answer to an older one is dropped. */
    private int requestSeq;

    private AddressProvider addressProvider;
    private OnAddressSelectedListener listener;

    private final TextView[] tabs = new TextView[LEVELS];
    private final ProgressBar progressBar;
    private final ListView listView;
    private final LevelAdapter adapter = new LevelAdapter();

    public BottomDialog(Context context, int heightDp, int weightId) {
        super(context);
        this.weightId = weightId;
        for (int i = 0; i < LEVELS; i++) {
            picked[i] = -1;
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout tabRow = new LinearLayout(context);
        tabRow.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < LEVELS; i++) {
            final int level = i;
            TextView tab = new TextView(context);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(dp(10), dp(12), dp(10), dp(12));
            tab.setVisibility(View.GONE);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    current = level;
                    refreshViews();
                }
            });
            tabs[i] = tab;
            tabRow.addView(tab);
        }
        HorizontalScrollView tabScroll = new HorizontalScrollView(context);
        tabScroll.addView(tabRow);
        root.addView(tabScroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#E0E0E0"));
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.GONE);
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(dp(32), dp(32));
        progressParams.gravity = Gravity.CENTER_HORIZONTAL;
        progressParams.topMargin = dp(8);
        root.addView(progressBar, progressParams);

        listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onPicked(current, position);
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = dp(heightDp);
            window.setAttributes(params);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    public void setAddressProvider(AddressProvider addressProvider) {
        this.addressProvider = addressProvider;
        for (int i = 0; i < LEVELS; i++) {
            levels[i] = null;
            picked[i] = -1;
        }
        current = 0;
        request(0, null);
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    private void onPicked(int level, int position) {
        picked[level] = position;
        for (int i = level + 1; i < LEVELS; i++) {
            levels[i] = null;
            picked[i] = -1;
        }
        if (level == LEVELS - 1) {
            refreshViews();
            callback();
            return;
        }
        request(level + 1, idOf(levels[level].get(position)));
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private void request(final int level, String parentId) {
        refreshViews();
        if (addressProvider == null) {
            return;
        }
        final int seq = ++requestSeq;
        progressBar.setVisibility(View.VISIBLE);
        AddressProvider.AddressReceiver receiver = new AddressProvider.AddressReceiver() {
            @Override
            public void send(final List data) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (seq == requestSeq) {
                            onReceived(level, data);
                        }
                    }
                });
            }
        };
        switch (level) {
            case 0:
                addressProvider.provideProvinces(receiver);
                break;
            case 1:
                addressProvider.provideCitiesWith(parentId, receiver);
                break;
            case 2:
                addressProvider.provideCountiesWith(parentId, receiver);
                break;
            case 3:
                addressProvider.provideStreetsWith(parentId, receiver);
                break;
            default:
                addressProvider.provideCommunitiesWith(parentId, receiver);
                break;
        }
    }

    private void onReceived(int level, List<?> data) {
        progressBar.setVisibility(View.GONE);
        if (data == null || data.isEmpty()) {
            if (level > 0) {
                // Nothing below the last pick: the address ends there.
                callback();
            }
            refreshViews();
            return;
        }
        levels[level] = new ArrayList<Object>(data);
        picked[level] = -1;
        current = level;
        refreshViews();
    }

    private void callback() {
        if (listener == null) {
            return;
        }
        listener.onAddressSelected((Province) pickedAt(0), (City) pickedAt(1), (County) pickedAt(2),
                (Street) pickedAt(3), (Community) pickedAt(4), weightId);
    }

    private Object pickedAt(int level) {
        return levels[level] != null && picked[level] >= 0 ? levels[level].get(picked[level]) : null;
    }

    private void refreshViews() {
        for (int i = 0; i < LEVELS; i++) {
            TextView tab = tabs[i];
            if (levels[i] == null) {
                tab.setVisibility(View.GONE);
                continue;
            }
            tab.setVisibility(View.VISIBLE);
            tab.setText(picked[i] >= 0 ? nameOf(levels[i].get(picked[i])) : "请选择");
            tab.setTextColor(i == current ? COLOR_SELECTED : COLOR_NORMAL);
        }
        adapter.notifyDataSetChanged();
        if (levels[current] != null && picked[current] >= 0) {
            listView.setSelection(picked[current]);
        }
    }

    private static String nameOf(Object item) {
        if (item instanceof Province) {
            return ((Province) item).name;
        } else if (item instanceof City) {
            return ((City) item).name;
        } else if (item instanceof County) {
            return ((County) item).name;
        } else if (item instanceof Street) {
            return ((Street) item).name;
        } else if (item instanceof Community) {
            return ((Community) item).name;
        }
        return String.valueOf(item);
    }

    private static String idOf(Object item) {
        if (item instanceof Province) {
            return ((Province) item).id;
        } else if (item instanceof City) {
            return ((City) item).id;
        } else if (item instanceof County) {
            return ((County) item).id;
        } else if (item instanceof Street) {
            return ((Street) item).id;
        } else if (item instanceof Community) {
            return ((Community) item).id;
        }
        return null;
    }

    private int dp(int value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    private class LevelAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return levels[current] == null ? 0 : levels[current].size();
        }

        @Override
        public Object getItem(int position) {
            return levels[current].get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            view.setPadding(dp(16), dp(12), dp(16), dp(12));
            view.setText(nameOf(getItem(position)));
            view.setTextColor(position == picked[current] ? COLOR_SELECTED : COLOR_NORMAL);
            return view;
        }
    }
}
