/*
 * Shows an exam candidate's ticket details and photo, fetched by name and ID number, and then
 * starts a liveness check whose outcome opens the result screen. initData reads name and idCard
 * from the launching Intent and calls NetWorkApi.queryZkz. On success, the response's "data"
 * object is mapped to a ZyjnjdZkzModel, rendered into llQueryDetail by Const.generateView, and its
 * PHOTO field is decoded from Base64 into ivPhoto. The auth button, and a permission result with
 * no denied entry, both call getZKPhoto, which passes idCard to AuthenticateUtils.aliveCheck once
 * NetWorkApi.getPhoto succeeds. onActivityResult reads the returned "type" extra and starts
 * ZyjnjdAuthResultActivity with a boolean "result".
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.dorleren.baseandroiddevlibrary.utils.DialogUtils;
import com.dorleren.baseandroiddevlibrary.utils.ToastUtils;
import com.dorleren.baseandroiddevlibrary.view.StateButton;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.api.NetWorkApi;
import com.fenbetor.gad.jlrsapp.api.ResultCallback;
import com.fenbetor.gad.jlrsapp.api.bean.Result;
import com.fenbetor.gad.jlrsapp.model.ZyjnjdZkzModel;
import com.fenbetor.gad.jlrsapp.utils.AuthenticateUtils;
import com.fenbetor.gad.jlrsapp.utils.Const;
import com.fenbetor.gad.jlrsapp.utils.GsonUtils;

import org.json.JSONException;

/**
 * Description : 技能鉴定认证页面
 */
public class ZyjnjdAuthActivity extends BaseTitleBarActivity {

    @BindView(R.id.ll_content_query_detail_show_info)
    LinearLayout llQueryDetail;
    @BindView(R.id.btn_zyjnjd_auth)
    StateButton btnAuth;
    @BindView(R.id.iv_zkz_photo)
    ImageView ivPhoto;
    @BindView(R.id.iv_zkz_nodata)
    ImageView ivNoData;
    @BindView(R.id.rl_zkz_info)
    RelativeLayout rlZkzInfo;
    /**
     * Set from Intent extras in initData and reused by getZKPhoto and the liveness check;
     * getStringExtra leaves them null when the launching Intent lacks the keys.
     */
    private String name,idCard;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initTitleBar();
        setTitleBarLeftBack();
        setTitleBarText("鉴定考生身份");
    }

    @Override
    protected void initData() {
        name = getIntent().getStringExtra("name");
        idCard = getIntent().getStringExtra("idCard");
        // The dialog is hidden in both callbacks, so each outcome of the request clears it.
        DialogUtils.showProgressDialog(ZyjnjdAuthActivity.this, "数据加载中...");
        NetWorkApi.queryZkz(name, idCard,new ResultCallback() {
            @Override
            public void onSuccess(final Result result) {
                // View updates are posted with runOnUiThread; the progress dialog is hidden inside
                // the posted Runnable.
                ZyjnjdAuthActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtils.hideProgressDialog();
                        try {
                            // "data" is read twice: once as a whole JSON string for Gson, once for
                            // its PHOTO string. A missing "data" object or "PHOTO" key throws
                            // JSONException and switches to the no-data view.
                            String string = result.resultBody.getJSONObject("data").toString();
                            String zkz = result.resultBody.getJSONObject("data").getString("PHOTO");
                            ZyjnjdZkzModel mModel = GsonUtils.changeJsonToBean(string, ZyjnjdZkzModel.class);
                            Const.generateView(ZyjnjdAuthActivity.this, mModel, llQueryDetail);
                            // stringtoBitmap returns null for undecodable input, and
                            // setImageBitmap(null) leaves the photo view empty.
                            ivPhoto.setImageBitmap(stringtoBitmap(zkz));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            rlZkzInfo.setVisibility(View.GONE);
                            ivNoData.setVisibility(View.VISIBLE);
                        }

                    }
                });
            }

            @Override
            public void onError(Exception e) {
                // A network error gives the same no-data state as a malformed response: the info
                // block is hidden and the placeholder image is shown.
                DialogUtils.hideProgressDialog();
                rlZkzInfo.setVisibility(View.GONE);
                ivNoData.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 字符串转为图片
     */
    public Bitmap stringtoBitmap(String string) {
        //将Base64字符串转换成Bitmap类型
        Bitmap bitmap = null;
        // Decodes Base64 with DEFAULT flags and then decodes the bytes as an image. Any exception
        // is caught and printed, and BitmapFactory itself returns null for bytes it cannot read,
        // so callers get either a Bitmap or null.
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0,
                    bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @OnClick(R.id.btn_zyjnjd_auth)
    public void onClick(View v) {
        // The id check keeps other views from triggering the photo request if they are routed
        // here.
        if (v.getId() == R.id.btn_zyjnjd_auth) {
            getZKPhoto();
        }
    }

    /**
     * 获取照片，成功后进行活体认证
     */
    private void getZKPhoto() {
        DialogUtils.showProgressDialog(ZyjnjdAuthActivity.this, "加载中...");

        // Note that the argument order is idCard then name, the reverse of queryZkz. The success
        // Result is not read; only the fact of success starts the liveness check.
        NetWorkApi.getPhoto(idCard, name, new ResultCallback() {
            @Override
            public void onSuccess(Result result) {
                DialogUtils.hideProgressDialog();
                ZyjnjdAuthActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The liveness check is started from the UI thread with the candidate's
                        // idCard; its outcome is handled in onActivityResult.
                        AuthenticateUtils.aliveCheck(ZyjnjdAuthActivity.this,idCard);
                    }
                });
            }

            @Override
            public void onError(final Exception e) {
                DialogUtils.hideProgressDialog();
                ZyjnjdAuthActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The exception's message is shown as a long toast on the UI thread.
                        ToastUtils.showLongToast(e.getMessage());
                    }
                });

            }
        });

    }

    @Override
    protected int setLayoutResouceId () {
        return R.layout.activity_zyjnjd_auth;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //有权限被拒绝时提示用户，否则继续获取照片
        boolean hasPermissionDismiss = false;//有权限没有通过
        // The loop sets the flag on any non-granted entry. An empty grantResults array leaves the
        // flag false, so getZKPhoto runs.
        for (int g : grantResults) {
            if (g != PackageManager.PERMISSION_GRANTED) {
                hasPermissionDismiss = true;
            }
        }
        //如果有权限没有被允许
        if (hasPermissionDismiss) {
                Toast.makeText(ZyjnjdAuthActivity.this,"存储权限被拒绝，请到设置中开启权限",Toast.LENGTH_SHORT).show();
        } else {
            //权限已经都通过了
            getZKPhoto();
        }
        // The superclass is called after the local handling, whichever branch ran.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Without an Intent or extras nothing happens, and no result screen opens.
        if (data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                try {
                    String source = bundle.getString("type");
                    String msg = bundle.getString("message");
                    String declare = bundle.getString("name");
                    // Only request code 0 is handled. A "type" of "2" opens the result screen with
                    // false; any other value, null included, opens it with true. For example, "2"
                    // gives false and "1" gives true.
                    if (requestCode == 0) {
                        Boolean isMatch = bundle.getBoolean("ismatch");
                        if ("2".equals(source)) {
                            ToastUtils.showLongToast("认证失败，请重试");
                            startActivity(new Intent(ZyjnjdAuthActivity.this, ZyjnjdAuthResultActivity.class).putExtra("result", false));
                        } else {
                            ToastUtils.showLongToast("认证成功");
                            startActivity(new Intent(ZyjnjdAuthActivity.this, ZyjnjdAuthResultActivity.class).putExtra("result", true));
                        }
                    }
                } catch (Exception e) {

                }

            }

        }
        // Passed to the superclass after local handling, for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
