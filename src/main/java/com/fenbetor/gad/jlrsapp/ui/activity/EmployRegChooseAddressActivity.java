/*
 * Lists address entries fetched page by page from NetWorkApi.getJyAddress, filtered by the text
 * typed in the search field, and returns the tapped entry's codeName and codeValue to the caller
 * with result code 0. Back returns, under the same code, the codeName and codeValue it was started
 * with. cpage, isReFresh, address and datas are shared by every entry point: pull-to-refresh
 * reloads page 1 and replaces the list, load-more asks for the next page and appends, and a search
 * or a cleared field restarts from page 1. The results all flow through getAddress.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.dorleren.baseandroiddevlibrary.adapter.SimpleRecyclerViewAdapter;
import com.dorleren.baseandroiddevlibrary.adapter.SimpleRecyclerViewHolder;
import com.dorleren.baseandroiddevlibrary.utils.DialogUtils;
import com.dorleren.baseandroiddevlibrary.utils.ToastUtils;
import com.dorleren.baseandroiddevlibrary.view.ClearEditText;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.api.NetWorkApi;
import com.fenbetor.gad.jlrsapp.api.ResultCallback;
import com.fenbetor.gad.jlrsapp.api.bean.Result;
import com.fenbetor.gad.jlrsapp.model.ZyjnjdChooseModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Paged, searchable list of addresses; the chosen code name and value are returned as the result.
 */
public class EmployRegChooseAddressActivity extends BaseTitleBarActivity implements XRecyclerView.LoadingListener {
	@BindView(R.id.et_jy_address)
	ClearEditText etJyAddress;

	@BindView(R.id.gotop)
	RelativeLayout gotop;

	@BindView(R.id.ll_title_jy_address)
	LinearLayout llTitleJyAddress;

	@BindView(R.id.iv_jy_address_nodata)
	ImageView ivJyAddressNodata;

	@BindView(R.id.xrecyclerView_jy_address_choose)
	XRecyclerView xRecyclerView;

	/**
	 * address is the filter sent with every request, and "" means unfiltered; codeName and
	 * codeValue keep the values passed in so onBackPressed can hand them back unchanged.
	 */
	private String codeName,codeValue, address = "";

	/**
	 * cpage starts at 1 and size is set to 15 in initView.
	 */
	private int cpage, size;// 当前页数和size

	/**
	 * Decides whether a response replaces the list or is appended, and whether refreshComplete or
	 * loadMoreComplete ends the loading indicator.
	 */
	private boolean isReFresh;

	private ArrayList<ZyjnjdChooseModel> datas;

	private SimpleRecyclerViewAdapter<ZyjnjdChooseModel> adapter;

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
		// getStringExtra returns null for an absent extra, so a caller that passes no codeName or
		// codeValue receives null back when the user leaves with back.
		String Title = getIntent().getStringExtra("title");
		codeName = getIntent().getStringExtra("codeName");
		codeValue = getIntent().getStringExtra("codeValue");
		setTitleBarText(Title);
		datas = new ArrayList<>();
		cpage = 1;
		size = 15;
		xRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		// The adapter shares the datas list, so the rest of this class changes the rows by editing
		// datas and calling notifyDataSetChanged.
		adapter = new SimpleRecyclerViewAdapter<ZyjnjdChooseModel>(R.layout.item_jy_address_choose, datas) {

			@Override
			protected void convert(SimpleRecyclerViewHolder helper, ZyjnjdChooseModel item) {
				helper.setText(R.id.tv_action_title, item.getCodeName());
			}

			@Override
			protected void onItemClick(View view, int position) {
				Intent intent = new Intent();
				intent.putExtra("codeName", EmployRegChooseAddressActivity.this.datas.get(position).getCodeName());
				intent.putExtra("codeValue", EmployRegChooseAddressActivity.this.datas.get(position).getCodeValue());
				// Uses the same result code 0 as onBackPressed, so the caller can tell a pick from
				// a cancel only by the extras.
				setResult(0, intent);
				finish();
			}

			@Override
			protected void onItemLongClick(View view, int position) {

			}

		};
		xRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
				int index = manager.findFirstVisibleItemPosition();
				// The go-top button shows only when scrolling stops with neither of the first two
				// positions at the top, and it hides as soon as the user starts dragging.
				if (newState == RecyclerView.SCROLL_STATE_IDLE) {
					if (index == 0 || index == 1) {
						gotop.setVisibility(View.GONE);
					} else {
						gotop.setVisibility(View.VISIBLE);
					}
				} else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
					gotop.setVisibility(View.GONE);
				}
			}
		});
		xRecyclerView.setLoadingListener(this);
		xRecyclerView.setAdapter(adapter);

		etJyAddress.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					if (datas != null) {
						datas.clear();
						adapter.notifyDataSetChanged();
					}
					address = etJyAddress.getText().toString();
					getAddress(true);
				}
				// Returning false lets the default editor action handling run after the search
				// starts.
				return false;
			}
		});

		etJyAddress.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Clearing the field goes back to the unfiltered list. The early return skips a
				// reload when no filter is active; for example, after a search for "abc", emptying
				// the field resets address to "" and reloads page 1 as a load-more call, so the
				// rows are appended to the now empty list.
				if ("".equals(etJyAddress.getText().toString())) {
					if ("".equals(address)) {
						return;
					}
					cpage = 1;
					isReFresh = false;
					address = "";
					if (datas != null) {
						datas.clear();
						adapter.notifyDataSetChanged();
					}
					ivJyAddressNodata.setVisibility(View.GONE);
					initData();
				}
			}
		});
	}

	@OnClick(R.id.tv_search)
	public void search(View v) {
		// The search button behaves the same as the keyboard's search action.
		if (datas != null) {
			datas.clear();
			adapter.notifyDataSetChanged();
		}
		address = etJyAddress.getText().toString();
		getAddress(true);
	}

	@OnClick(R.id.gotop)
	public void goTop(View v) {
		xRecyclerView.scrollToPosition(0);
		gotop.setVisibility(View.GONE);
	}

	@Override
	protected int setLayoutResouceId() {
		return R.layout.activity_employ_reg_choose_address;
	}

	@Override
	protected void initData() {
		getAddress(false);
	}

	private void getAddress(boolean fromSearch) {
		// cpage is reset here as well as being ignored in the request, so the next load-more after
		// a search asks for page 2.
		if (fromSearch) {
			// a new search starts paging again from the first page
			cpage = 1;
		}
		if (isReFresh) {
			if (datas != null) {
				datas.clear();
				adapter.notifyDataSetChanged();
			}
			ivJyAddressNodata.setVisibility(View.GONE);
		}
		// The title row is hidden before each request and shown again only when a non-empty page
		// arrives.
		llTitleJyAddress.setVisibility(View.GONE);
		DialogUtils.showProgressDialog(this, "数据加载中...");
		NetWorkApi.getJyAddress(address, fromSearch ? 1 : cpage, size, new ResultCallback() {

			@Override
			public void onSuccess(Result result) {
				DialogUtils.hideProgressDialog();
				try {
					// On refresh the list is cleared again when the response arrives, so only the
					// new first page is shown.
					if (isReFresh) {
						if (datas != null) {
							datas.clear();
							adapter.notifyDataSetChanged();
						}
					}
					// Each entry of queryList maps aaa103 to the name and aaa102 to the value; a
					// missing key or array throws JSONException and falls into the handler below.
					JSONObject body = result.resultBody;
					final JSONArray jsonArray = body.getJSONArray("queryList");
					if (jsonArray.length() != 0) {
						llTitleJyAddress.setVisibility(View.VISIBLE);
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject itemObj = jsonArray.getJSONObject(i);
							ZyjnjdChooseModel item = new ZyjnjdChooseModel();
							item.setCodeName(itemObj.getString("aaa103"));
							item.setCodeValue(itemObj.getString("aaa102"));
							datas.add(item);
						}
					}
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							adapter.notifyDataSetChanged();
							if (isReFresh) {
								xRecyclerView.refreshComplete();
							} else {
								xRecyclerView.loadMoreComplete();
								// An empty page during load-more only shows a toast; cpage stays
								// at the page that was asked for.
								if (jsonArray.length() == 0) {
									ToastUtils.showShortToast("没有更多数据了");
								}
							}
						}
					});
				} catch (JSONException e) {
					e.printStackTrace();
					// The matching loading indicator is ended so the list can load or refresh
					// again; the progress dialog was already hidden above.
					if (isReFresh) {
						xRecyclerView.refreshComplete();
					} else {
						xRecyclerView.loadMoreComplete();
					}
					ToastUtils.showShortToast("数据解析异常");
				}
			}

			@Override
			public void onError(final Exception e) {
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						DialogUtils.hideProgressDialog();
						if (isReFresh) {
							xRecyclerView.refreshComplete();
							// A failed refresh shows the no-data image along with the error's
							// message.
							ivJyAddressNodata.setVisibility(View.VISIBLE);
							ToastUtils.showShortToast(e.getMessage());
						} else {
							// A failed load-more steps the page back so the next attempt asks for
							// the same page: cpage 3 fails and goes back to 2, then onLoadMore
							// asks for 3 again. The guard keeps cpage at 1 or more.
							if (cpage > 1) {
								cpage--;
							}
							xRecyclerView.loadMoreComplete();
							ToastUtils.showShortToast("没有更多数据了");
						}
					}
				});
			}
		});
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh always restarts at page 1 and replaces the list.
		cpage = 1;
		isReFresh = true;
		initData();
	}

	@Override
	public void onLoadMore() {
		// cpage is increased before the request, and onError steps it back if the request fails.
		cpage++;
		isReFresh = false;
		initData();
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		// Hands back the values the activity was started with, so leaving without a pick leaves
		// the caller's choice as it was.
		intent.putExtra("codeName", codeName);
		intent.putExtra("codeValue", codeValue);
		setResult(0, intent);
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes any progress dialog still showing from an unfinished request once the activity is
		// being destroyed.
		DialogUtils.DismissProgressDialog();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

}
