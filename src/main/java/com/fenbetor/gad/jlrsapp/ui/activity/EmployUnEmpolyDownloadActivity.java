/*
 * Looks up the signed-in user's document file and lets a button fetch it. initData chains two
 * requests. The first uses aac002 from the saved user info to get aac001. The second uses aac001
 * to get a file id, which is kept in fileId. If aac001 comes back empty, the user is sent to
 * EmployRegUserInfoActivity and this screen closes. If the second request fails, the download
 * button is greyed out and made unclickable. Every network callback posts its work through
 * runOnUiThread before touching dialogs, toasts or the button.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.dorleren.baseandroiddevlibrary.utils.DialogUtils;
import com.dorleren.baseandroiddevlibrary.utils.ToastUtils;
import com.dorleren.baseandroiddevlibrary.view.StateButton;
import com.fenbetor.gad.jlrsapp.AppContext;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.api.NetWorkApi;
import com.fenbetor.gad.jlrsapp.api.ResultCallback;
import com.fenbetor.gad.jlrsapp.api.bean.Result;

import org.json.JSONException;
import org.json.JSONObject;

//就业失业证下载
public class EmployUnEmpolyDownloadActivity extends BaseTitleBarActivity {


    /**
     * Stays null until the file id request succeeds; onClick does nothing while it is empty.
     */
    private String fileId;
    @BindView(R.id.btn_jsyz_download)
    StateButton btnJsyzDownload;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_employ_un_employ_download;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding must come before anything touches btnJsyzDownload, including the error branches
        // in initData.
        ButterKnife.bind(this);
        initTitleBar();
        setTitleBarLeftBack();
        setTitleBarText("就失业证查询");
    }

    @Override
    protected void initData() {
        // When aac002 is empty, no request is sent and no dialog is shown. fileId then stays null,
        // so the button has no effect.
        String aac002 = AppContext.getInstance().getUserInfo().getAac002();
        if(!aac002.isEmpty()) {
            // The dialog opened here covers both chained requests and is hidden only in their
            // terminal branches.
            DialogUtils.showProgressDialog(this, "数据加载中...");
            NetWorkApi.getPersonalNum(aac002, new ResultCallback() {
                @Override
                public void onSuccess(final Result result) {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Reads data.aac001 from the first response. A missing data object
                                // or key throws JSONException, which is handled in the outer catch
                                // below.
                                String aac001 = result.resultBody.getJSONObject("data").getString("aac001");
                                if(TextUtils.isEmpty(aac001)){
                                    ToastUtils.showLongToast("请先完善个人信息");
                                    // An empty aac001 leads to the registration screen. This
                                    // branch does not hide the dialog, so it is left for onDestroy
                                    // to dismiss when finish destroys this activity.
                                    Intent intent = new Intent(EmployUnEmpolyDownloadActivity.this,EmployRegUserInfoActivity.class);
                                    startActivity(intent);
                                    finish();
                                }else{
                                    // Nested inside the first callback because it needs the aac001
                                    // that was just read.
                                    NetWorkApi.getJsyzFileId(aac001, new ResultCallback() {
                                        @Override
                                        public void onSuccess(final Result result) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    DialogUtils.hideProgressDialog();
                                                    try {
                                                        JSONObject jsonObject = result.resultBody;
                                                        // The file id is the string under data. If that read
                                                        // throws, the catch disables the button and fileId
                                                        // keeps its previous value.
                                                        fileId = jsonObject.getString("data");
                                                    }catch (JSONException e){
                                                        e.printStackTrace();
                                                        ToastUtils.showLongToast(e.getMessage());
                                                        // Greying the button with colorTextHint and clearing
                                                        // clickable together keep the button from looking
                                                        // active and stop taps from reaching onClick.
                                                        btnJsyzDownload.setBackgroundColor(getResources().getColor(R.color.colorTextHint));
                                                        btnJsyzDownload.setClickable(false);
                                                    }
                                                }
                                            });
                                        }

                                        @Override
                                        public void onError(final Exception e) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    DialogUtils.hideProgressDialog();
                                                    ToastUtils.showLongToast(e.getMessage());
                                                    btnJsyzDownload.setBackgroundColor(getResources().getColor(R.color.colorTextHint));
                                                    btnJsyzDownload.setClickable(false);
                                                }
                                            });
                                        }
                                    });
                                }
                            }catch (JSONException e) {
                                e.printStackTrace();
                                // A parse failure on the first response only hides the dialog and
                                // toasts. The button is left enabled, but fileId is still null, so
                                // taps are ignored.
                                DialogUtils.hideProgressDialog();
                                ToastUtils.showLongToast(e.getMessage());
                            }
                        }
                    });
                }

                @Override
                public void onError(final Exception e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            DialogUtils.hideProgressDialog();
                            ToastUtils.showLongToast(e.getMessage());
                        }
                    });
                }
            });
        }
    }

    @OnClick(R.id.btn_jsyz_download)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_jsyz_download:
                // Guard on the stored id. Without a completed lookup, a tap neither shows a dialog
                // nor sends a request.
                if(!TextUtils.isEmpty(fileId)) {
                    DialogUtils.showProgressDialog(this, "数据加载中...");
                    NetWorkApi.getJsyzFile(fileId, new ResultCallback() {
                        @Override
                        public void onSuccess(Result result) {
                            // On success the handler only closes the progress dialog.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    DialogUtils.hideProgressDialog();
                                }
                            });
                        }

                        @Override
                        public void onError(final Exception e) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    DialogUtils.hideProgressDialog();
                                    ToastUtils.showLongToast(e.getMessage());
                                }
                            });
                        }
                    });
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any dialog still showing, including the one left open by the redirect branch
        // in initData.
        DialogUtils.DismissProgressDialog();
    }
}
