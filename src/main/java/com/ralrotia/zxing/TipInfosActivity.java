/*
 * Entry screen for the tip PDF. On creation it wires its views and copies qr_src.pdf from the app
 * assets into a folder on external storage, where ShowTipInWebviewActivity later loads it. Tapping
 * the tip image or its caption opens that viewer. Both the back layout and the back key, delivered
 * through BaseActivity's onKeyDownCallBack, start CaptureActivityForAntiFake. Every navigation
 * here finishes this activity.
 */
package com.ralrotia.zxing;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brisaria.libraryqr.R;
import com.brisaria.qr.utils.BaseActivity;
import com.brisaria.utils.GlobalTools;

public class TipInfosActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout ll_SP_Back;
    private ImageView iv_SP_Back;

    private ImageView ivTipsShowPictrue01;
    private TextView tvTipsShowPictrue01;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must precede setContentView, or the window feature request fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_tip_infos);

        inits();

        // Registers the key hooks with the base class; only the back hook acts.
        onKeyDownCallBack = keyPressCallBack;
    }

    /**
     * The top, menu, home and button hooks are empty, so those keys trigger nothing in this
     * activity.
     */
    private com.brisaria.utils.BaseActivity.OnKeyDownCallBack keyPressCallBack = new com.brisaria.utils.BaseActivity.OnKeyDownCallBack() {

        @Override
        public void onKeyDown_Top(int keyCode, KeyEvent event) {

        }

        @Override
        public void onKeyDown_Menu(int keyCode, KeyEvent event) {

        }

        @Override
        public void onKeyDown_Home(int keyCode, KeyEvent event) {

        }

        @Override
        public void onKeyDown_Button(int keyCode, KeyEvent event) {

        }

        @Override
        public void onKeyDown_Back(int keyCode, KeyEvent event) {
            gotoLastActivity();
        }
    };

    /**
     * Starts a new CaptureActivityForAntiFake instead of popping the back stack, then finishes so
     * this screen is not kept.
     */
    private void gotoLastActivity() {
        startActivity(new Intent(TipInfosActivity.this, CaptureActivityForAntiFake.class));
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
        finish();
    }

    /**
     * Runs once per onCreate, so the asset copy repeats on each creation and finishes before any
     * tap can open the viewer.
     */
    private void inits() {
        ll_SP_Back = (LinearLayout) findViewById(R.id.ll_SP_Back);

        ivTipsShowPictrue01 = (ImageView) findViewById(R.id.ivTipsShowPictrue01);
        tvTipsShowPictrue01 = (TextView) findViewById(R.id.tvTipsShowPictrue01);

        ivTipsShowPictrue01.setOnClickListener(this);
        tvTipsShowPictrue01.setOnClickListener(this);

        ll_SP_Back.setOnClickListener(this);

        // PDF 拷贝
        GlobalTools.copyAssets(this, "", "/sdcard/system.ai.qr/", "qr_src.pdf");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // The image and the caption both lead to the same viewer.
        if (id == ivTipsShowPictrue01.getId() || id == tvTipsShowPictrue01.getId()) {
            gotoShowTipInWebviewActivity();

        } else if (id == ll_SP_Back.getId()) {
            gotoLastActivity();
        }

    }

    /**
     * Uses the right-to-left animation pair for forward navigation, the reverse of the back
     * transition.
     */
    private void gotoShowTipInWebviewActivity() {
        startActivity(new Intent(TipInfosActivity.this, ShowTipInWebviewActivity.class));
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        finish();
    }
}
