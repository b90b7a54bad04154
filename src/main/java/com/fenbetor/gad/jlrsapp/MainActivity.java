package com.fenbetor.gad.jlrsapp;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.brisaria.qr.utils.SettingConfig;
import com.dorleren.baseandroiddevlibrary.presenter.ViewPagerFragmentPresenter;
import com.dorleren.baseandroiddevlibrary.utils.ToastUtils;
import com.fenbetor.gad.jlrsapp.ui.activity.WebViewActivity;
import com.fenbetor.gad.jlrsapp.ui.fragment.MainHomeFragment;
import com.fenbetor.gad.jlrsapp.ui.fragment.EssaMeunFragment;
import com.fenbetor.gad.jlrsapp.ui.fragment.MainMeFragment;
import com.fenbetor.gad.jlrsapp.ui.fragment.MainNewsFragment;
import com.fenbetor.gad.jlrsapp.ui.fragment.MainTypeFragment2;
import com.google.android.material.tabs.TabLayout;
import com.torvolio.qrutils.QRConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页面：底部标签切换各页
 */
public class MainActivity extends AppCompatActivity {
    // 首页申请权限（防伪溯源扫码、地图）时置为 true，权限结果处理后复位
    public static boolean isAntiCounterfeitingTraceability = false;
    private static final int REQUEST_ANTI_COUNTERFEITING_TRACEABILITY_PERMISSION_CODE = 123;
    private static final int REQUEST_MAP_PERMISSION_CODE = 345;
    // 两次返回键的间隔
    private static final long EXIT_INTERVAL = 2000;

    // 电子社保卡页未登录时以请求码 2 打开登录页，登录后回来加载
    private static final int REQUEST_ESSC_LOGIN = 2;

    private ViewPager viewPager;
    private EssaMeunFragment essaMeunFragment;
    private long lastBackTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewPager = findViewById(R.id.vp_main);
        TabLayout tabLayout = findViewById(R.id.tl_main);
        ViewPagerFragmentPresenter presenter = new ViewPagerFragmentPresenter(getSupportFragmentManager(), viewPager, tabLayout);
        presenter.addFragment(new MainHomeFragment(), "首页");
        presenter.addFragment(new MainTypeFragment2(), "服务");
        presenter.addFragment(new MainNewsFragment(), "资讯");
        presenter.addFragment(new MainMeFragment(), "我的");
        essaMeunFragment = new EssaMeunFragment();
        presenter.addFragment(essaMeunFragment, "电子社保卡");
        presenter.initViewPagerFragment();
        viewPager.setOffscreenPageLimit(viewPager.getAdapter().getCount());
        EventBus.getDefault().register(this);

        // 推送等启动参数：带页面地址时直接打开
        Bundle launchBundle = getIntent().getBundleExtra("launchBundle");
        if (launchBundle != null && !TextUtils.isEmpty(launchBundle.getString("runUrl"))) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtras(launchBundle);
            startActivity(intent);
        }
    }

    public void moveTabBottom(int index) {
        viewPager.setCurrentItem(index);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ESSC_LOGIN && AppContext.getInstance().isLogin()) {
            essaMeunFragment.onStartEss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        // 退出登录、注销账号后清除登录状态并通知各页面刷新
        if ("LOGOUT_SUCCESS".equals(msg)) {
            AppContext.getInstance().cleanUserInfo();
            AppContext.getInstance().sendBroadcast(new Intent("com.fenbetor.action.USER_CHANGE"));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (!isAntiCounterfeitingTraceability) {
            return;
        }
        isAntiCounterfeitingTraceability = false;
        for (int grant : grantResults) {
            if (grant != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showShortToast("权限被拒绝，请到设置中开启权限");
                return;
            }
        }
        if (requestCode == REQUEST_ANTI_COUNTERFEITING_TRACEABILITY_PERMISSION_CODE) {
            SettingConfig.IS_DO_PICTURE_COLLECT = (false);
            SettingConfig.IS_EXTRACT_LUBANG = (false);
            SettingConfig.IS_DO_FOR_EDAGE_DETECTED = (true);
            QRConfig.QR_SCAN_TYPE = 4;
            // 防伪溯源扫码页（com.ralrotia.zxing 模块）
            startActivity(new Intent().setClassName(this, "com.ralrotia.zxing.CaptureActivityForAntiFake"));
        } else if (requestCode == REQUEST_MAP_PERMISSION_CODE) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("runUrl", "https://portal.example:443/jlrsAPPYW/index_noLogin.do?c=android&openId="
                    + AppContext.getInstance().getAccessToken() + "&page=map/mobile");
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        long now = System.currentTimeMillis();
        if (now - lastBackTime > EXIT_INTERVAL) {
            lastBackTime = now;
            ToastUtils.showShortToast("再按一次退出程序");
            return;
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
