/*
 * Opens the SDK's web pages for one user and hands each result back to the caller. Each start
 * method stores a target address in serviceType and the caller's listener in mBaseListener, then
 * asks for a sign. The sign comes from the local cache when YlzEsscConfig allows it and no scan
 * code is given; otherwise EsscHttpUtils fetches it. Either way the result comes back through
 * getSignSuccess or getSignFail, which this class implements itself. getSignSuccess appends the
 * sign as the query string and passes the URL and listener to EsscCallBackUtils. loadingStart and
 * loadComplete bracket each request with the loading listener, matched by the current activity's
 * class name.
 */
package com.fenbetor.ylzessc;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.fenbetor.ylzessc.entity.YlzScanLoginConfig;
import com.fenbetor.ylzessc.utils.EsscCallBackUtils;
import com.fenbetor.ylzessc.utils.EsscHttpUtils;
import com.fenbetor.ylzessc.utils.EsscLogUtils;
import com.fenbetor.ylzessc.utils.EsscSpUtils;
import com.fenbetor.ylzessc.utils.SharedPreferencesUtil;
import com.fenbetor.ylzessc.utils.ToastUtil;
import com.fenbetor.ylzessc.utils.listener.AuthLoginListener;
import com.fenbetor.ylzessc.utils.listener.BaseListener;
import com.fenbetor.ylzessc.utils.listener.FaceListener;
import com.fenbetor.ylzessc.utils.listener.IndexListener;
import com.fenbetor.ylzessc.utils.listener.LoadingSdkListener;
import com.fenbetor.ylzessc.utils.listener.PwdValidateListener;
import com.fenbetor.ylzessc.utils.listener.QuerySignNoListener;
import com.fenbetor.ylzessc.utils.listener.ScanCodeLoginListener;
import com.fenbetor.ylzessc.utils.listener.SignListener;
import com.fenbetor.ylzessc.utils.listener.SignStateListener;
import com.fenbetor.ylzessc.utils.listener.VeriQualificationsListener;
import com.fenbetor.ylzessc.utils.listener.WorkerValidateListener;

import essclib.permissions.OnPermissionCallback;
import essclib.permissions.XXPermissions;
import essclib.pingan.ai.request.biap.Biap;

import hc.mhis.paic.com.essclibrary.EsscSDK;
import hc.mhis.paic.com.essclibrary.activity.ESSCScanCodeActivity;

import java.util.List;

/**
 * serviceType and mBaseListener hold one pending flow per instance. Both are read only when the
 * sign result arrives, so starting a second flow before the first result returns makes that result
 * open the second address with the second listener.
 */
public class YlzEssc implements SignListener {
    public static final String ESSC_TAG = "YlzEssc";
    /**
     * 是否启用内部支付
     * true 启用
     * false 不启用
     */
    private boolean isInnerPay = true;
    /**
     * 跳转的地址
     */
    private String serviceType;
    /**
     * 成功,失败回调
     */
    private BaseListener mBaseListener;
    /**
     * 身份证号码
     */
    private String aac002;
    /**
     * 姓名
     */
    private String aac003;
    /**
     * 手机号码
     */
    private String aac067;
    /**
     * 人员编码
     */
    private String aaz500;
    /**
     * 单位编号
     */
    private String aab301;
    /**
     * appId
     */
    private String appId;
    /**
     * 返回地址
     */
    private String returnUrl;

    /**
     * The simple class name of the activity that was current when loading started. loadComplete
     * compares against it, so the completion callback is skipped if the user has moved to a
     * different activity class. It keeps its old value when loadingStart returns early.
     */
    private String mLoadAct;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAccountIdHash() {
        return accountIdHash;
    }

    public void setAccountIdHash(String accountIdHash) {
        this.accountIdHash = accountIdHash;
    }

    /**
     * 用户唯一标识
     */
    private String accountIdHash;

    public String getAac002() {
        return aac002;
    }

    public String getAac003() {
        return aac003;
    }

    public String getAac067() {
        return aac067;
    }

    public String getAaz500() {
        return aaz500;
    }

    public String getAab301() {
        return aab301;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    /**
     * Built with this instance, so the helper can read the user fields through the getters above.
     */
    private final EsscCallBackUtils mEsscCallBackUtils;

    /**
     * Maps the builder's values onto the fields: idNo becomes aac002, name becomes aac003 and
     * phone becomes aac067, while the rest keep their names.
     */
    private YlzEssc(Builder builder) {
        this.aac002 = builder.getIdNo();
        this.aac003 = builder.getName();
        this.aac067 = builder.getPhone();
        this.aaz500 = builder.getAaz500();
        this.aab301 = builder.getAab301();
        this.appId = builder.getAppId();
        this.returnUrl = builder.getReturnUrl();
        this.accountIdHash = builder.getAccountIdHash();
        mEsscCallBackUtils = new EsscCallBackUtils(this);
    }

    /**
     * 帮办首页(实名认证) 可以不传个人信息
     */
    public void startIndex() {
        // A null listener means no result is delivered to any caller.
        startIndex(null);
    }

    /**
     * 帮办首页(实名认证) 可以不传个人信息
     */
    public void startIndex(IndexListener listener) {
        mBaseListener = listener;
        serviceType = Biap.getInstance().getMainUrl();
        // Unlike every other start method, this one passes false for isNeedLogin.
        getSign(this, false);
    }

    public void startAuthLogin(AuthLoginListener listener) {
        mBaseListener = listener;
        serviceType = Biap.getInstance().getImpowerLogin();
        getSign(this, true);
    }

    public void startWorkerValidate(WorkerValidateListener listener) {
        mBaseListener = listener;
        serviceType = Biap.getInstance().getWorkerValidate();
        getSign(this, true);
    }

    public void startVeriQualifications(VeriQualificationsListener l) {
        mBaseListener = l;
        // The address is getConfig() plus a fixed path, so a config value X gives
        // "X/indep/veriQualifications".
        serviceType = Biap.getInstance().getConfig() + "/indep/veriQualifications";
        getSign(this, true);
    }

    /**
     * 技能提升补贴发放申领
     */
    public void startVocationalSkillsPromotionVoucher() {
        mBaseListener = null;
        serviceType = Biap.getInstance().getConfig() + "/indep/coupon/center";
        getSign(this, true);
    }

    public void startIndependentService(String bizType) {
        mBaseListener = null;
        // bizType is appended as-is, with no separator added, so the caller must supply the
        // leading "/" (for example "/indep/x").
        serviceType = Biap.getInstance().getConfig() + bizType;
        getSign(this, true);
    }

    public void socialCardApply() {
        mBaseListener = null;
        serviceType = Biap.getInstance().getConfig() + "/service/independent/kstb/applyForCard/init";
        getSign(this, true);
    }

    public void socialCardChange() {
        mBaseListener = null;
        serviceType = Biap.getInstance().getConfig() + "/service/independent/kstb/changeCard/init";
        getSign(this, true);
    }

    public void socialCardLose() {
        mBaseListener = null;
        serviceType = Biap.getInstance().getConfig() + "/service/independent/kstb/lose";
        getSign(this, true);
    }

    public void socialCardUsing() {
        mBaseListener = null;
        serviceType = Biap.getInstance().getConfig() + "/service/independent/kstb/using";
        getSign(this, true);
    }

    public void socialCardRateLine() {
        mBaseListener = null;
        serviceType = Biap.getInstance().getConfig() + "/service/independent/kstb/rateLine";
        getSign(this, true);
    }

    /**
     * 密码认证
     */
    public void startPwdValidate(PwdValidateListener l) {
        mBaseListener = l;
        serviceType = Biap.getInstance().getPwdValidate();
        // Logs the chosen address at error level.
        EsscLogUtils.e("serviceType:" + serviceType);
        getSign(this, true);
    }

    /**
     * 短信认证
     */
    public void startSmsValidate(IndexListener l) {
        mBaseListener = l;
        serviceType = Biap.getInstance().getSmsValidate();
        EsscLogUtils.e("serviceType:" + serviceType);
        getSign(this, true);
    }

    /**
     * 外部扫脸
     */
    public void startFaceValidate(IndexListener l) {
        mBaseListener = l;
        serviceType = Biap.getInstance().getFaceValidate();
        EsscLogUtils.e("serviceType:" + serviceType);
        getSign(this, true);
    }

    /**
     * 获取 sign，开启缓存时优先使用缓存的 sign
     */
    private void getSign(SignListener signListener, boolean isNeedLogin, String scanCode) {
        loadingStart();
        if (YlzEsscConfig.isCacheSign() && TextUtils.isEmpty(scanCode)) {
            String signStr = EsscSpUtils.getEsscSign(YlzEsscConfig.getCurActivity());
            if (!TextUtils.isEmpty(signStr)) {
                signListener.getSignSuccess(signStr);
                return;
            }
        }
        // Passes this instance for the user fields and signListener to receive getSignSuccess or
        // getSignFail.
        EsscHttpUtils.getSign(this, isNeedLogin, scanCode, signListener);
    }

    /**
     * Does nothing off the main thread or when no activity is current. The instance listener takes
     * priority over the global one from YlzEsscConfig, and only one of them is notified.
     */
    private void loadingStart() {
        Activity curActivity = YlzEsscConfig.getCurActivity();
        if (!isMainThread()) return;
        if (curActivity == null) return;
        mLoadAct = curActivity.getClass().getSimpleName();
        if (loadingSdkListener != null)
            loadingSdkListener.loadingSdkStart(curActivity);
        else if (YlzEsscConfig.getLoadingSdkListener() != null)
            YlzEsscConfig.getLoadingSdkListener().loadingSdkStart(curActivity);
    }

    /**
     * Passes an empty scanCode, which makes the request eligible for the cached sign.
     */
    public void getSign(SignListener signListener, boolean isNeedLogin) {
        getSign(signListener, isNeedLogin, "");
    }

    /**
     * A per-instance loading listener; when set, it overrides the global listener in both
     * loadingStart and loadComplete.
     */
    LoadingSdkListener loadingSdkListener;

    public LoadingSdkListener getLoadingSdkListener() {
        return loadingSdkListener;
    }

    /**
     * Returns this so the call can be chained after Builder.create().
     */
    public YlzEssc setLoadingSdkListener(LoadingSdkListener loadingSdkListener) {
        this.loadingSdkListener = loadingSdkListener;
        return this;
    }

    /**
     * 获取支付 sign
     */
    private void getPaySign(String aac067, String openId, String bizCode, SignListener signListener) {
        loadingStart();
        EsscHttpUtils.getPaySign(this, signListener, aac067, openId, bizCode);
    }

    @Override
    public void getSignSuccess(String signStr) {
        // The sign becomes the whole query string, so it must already be in key=value form. For
        // example, serviceType "A/p" and sign "k=v" give "A/p?k=v".
        String url = serviceType + "?" + signStr;
        EsscLogUtils.e("跳转对应页面: " + url);
        mEsscCallBackUtils.start(url, mBaseListener);
        // Saves the final URL under the "test_url" key after the page has been started.
        SharedPreferencesUtil.getInstance(YlzEsscConfig.getCurActivity()).setString("test_url", url);

        loadComplete();
    }

    /**
     * Returns early off the main thread, with no current activity, or when the current activity's
     * class differs from mLoadAct. It uses the same listener priority as loadingStart.
     */
    public void loadComplete() {
        if (!isMainThread()) return;
        Activity curActivity = YlzEsscConfig.getCurActivity();
        if (curActivity == null) return;
        if (!curActivity.getClass().getSimpleName().equals(mLoadAct)) return;
        if (loadingSdkListener != null)
            loadingSdkListener.loadingSdkComplete();
        else if (YlzEsscConfig.getLoadingSdkListener() != null)
            YlzEsscConfig.getLoadingSdkListener().loadingSdkComplete();
    }

    @Override
    public void getSignFail(String msg) {
        // Shows the failure message on the activity tracked by the lifecycle callbacks, then
        // closes the loading.
        Toast.makeText(YlzEsscConfig.getLifecycleCallbacks().getCurActivity(), msg, Toast.LENGTH_SHORT).show();
        loadComplete();
    }

    @Deprecated
    public void startQRCode() {
        mBaseListener = null;
        serviceType = Biap.getInstance().getQrCode();
        getSign(this, true);
    }

    public void startEsscQR() {
        // Delegates to the deprecated startQRCode, so both open the same address.
        startQRCode();
    }

    /**
     * 内部扫脸认证
     */
    public void startValidateFace() {
        mBaseListener = null;
        serviceType = Biap.getInstance().getFaceValidate();
        getSign(this, true);
    }

    /**
     * 内部扫脸认证
     */
    public void startValidateFace(FaceListener faceListener) {
        mBaseListener = faceListener;
        serviceType = Biap.getInstance().getFaceValidate();
        getSign(this, true);
    }

    /**
     * 内部 个人中心
     */
    public void startPersonValidate() {
        mBaseListener = null;
        serviceType = Biap.getInstance().getPersonValidate();
        getSign(this, true);
    }


    /**
     * 扫码登录
     *
     * @param scanCode 二维码
     */
    public void startScanCodeLogin(String scanCode, ScanCodeLoginListener mIndexListener) {
        mBaseListener = mIndexListener;
        serviceType = Biap.getInstance().getScanCodeLogin();
        // A non-empty scanCode skips the cache and is sent with the sign request.
        getSign(this, true, scanCode);
    }

    /**
     * 扫码登录
     *
     * @param scanCode 二维码
     */
    public void startScanCodeLogin(String scanCode) {
        mBaseListener = null;
        serviceType = Biap.getInstance().getScanCodeLogin();
        getSign(this, true, scanCode);
    }

    /**
     * 个人中心 监听
     */
    public void startPersonValidate(FaceListener listen) {
        mBaseListener = listen;
        serviceType = Biap.getInstance().getPersonValidate();
        getSign(this, true);
    }

    /**
     * 扫码默认请求码
     */
    public static final int SCAN_DEFAULT_REQUEST_CODE = 1;

    /**
     * Asks for the camera permission and opens the scan activity only when every requested
     * permission is granted. The result reaches onActivityResult of the then-current activity with
     * the given requestCode. No denial callback is overridden here.
     */
    public static void startScan(final int requestCode) {
        XXPermissions.with(YlzEsscConfig.getCurActivity())
                .permission("android.permission.CAMERA")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            Intent intent = new Intent(YlzEsscConfig.getCurActivity(), ESSCScanCodeActivity.class);
                            YlzEsscConfig.getCurActivity().startActivityForResult(intent, requestCode);
                        }
                    }
                });
    }

    public static void startScan() {
        startScan(SCAN_DEFAULT_REQUEST_CODE);
    }

    public static final String SCAN_RESULT = "scanresult";

    /**
     * 查询签约状态回调
     */
    public void querySignState(SignStateListener querySignStateListener) {
        loadingStart();
        // Only the instance loading listener is passed, not the global one from YlzEsscConfig, so
        // it may be null.
        EsscHttpUtils.querySignState(this, querySignStateListener, loadingSdkListener);
    }

    /**
     * 查询签约 签约编号（实账号）
     */
    public void querySignNo(QuerySignNoListener mQuerySignNoListener) {
        loadingStart();
        EsscHttpUtils.querySignNo(this, mQuerySignNoListener, loadingSdkListener);
    }

    /**
     * 付款码
     */
    public void startPayCode() {
        mBaseListener = null;
        // Built from the configured essc base URL instead of Biap, so it follows whatever
        // setEsscBaseUrl last stored.
        serviceType = YlzEsscConfig.getEsscBaseUrl() + "/portal/#/pay/paymentCode";
        getSign(this, true);
    }


    /**
     * 扫码登录二维码前缀
     */
    public static final String SCAN_LOGIN_YLZ_PREFIX = "300096";

    /**
     * 外部关闭Sdk
     */
    public static void closeSDK() {
        EsscSDK.getInstance().closeSDK();
    }

    /**
     * 清空缓存 sign
     */
    public static void cleanCacheSign() {
        // Stores an empty string, which getSign treats as "no cached sign", so the next request
        // goes to the network.
        EsscSpUtils.setEsscSign(YlzEsscConfig.getLifecycleCallbacks().getCurActivity(), "");
    }

    /**
     * 扫码登录
     *
     * @param qrContent userinfo 平台获得用户信息
     */
    public void startScanLoginYlz(String qrContent, String userinfo) {
        YlzScanLoginConfig scanLoginConfig = YlzEsscConfig.getYlzScanLoginConfig();
        if (scanLoginConfig == null || TextUtils.isEmpty(scanLoginConfig.getYlzScanLoginUrl())) {
            ToastUtil.showToast(YlzEsscConfig.getCurActivity(), "请先配置示例平台扫码登录信息");
            return;
        }

        if (TextUtils.isEmpty(userinfo)) {
            ToastUtil.showToast(YlzEsscConfig.getCurActivity(), "请先传递用户信息");
            return;
        }

        // Matches the prefix anywhere in the content, and replace removes every occurrence. For
        // example, "300096ABC" becomes "ABC".
        if (qrContent.contains(SCAN_LOGIN_YLZ_PREFIX)) {
            String realQrCode = qrContent.replace(SCAN_LOGIN_YLZ_PREFIX, "");
            loadingStart();
            EsscHttpUtils.getLoginYlzUrl(this, realQrCode, userinfo);
        } else {
            Toast.makeText(YlzEsscConfig.getCurActivity(), "不支持该二维码格式登录,请重新扫码", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Identifies the main thread only by the name "main".
     */
    private boolean isMainThread() {
        boolean mainThread = Thread.currentThread().getName().equals("main");
        return mainThread;
    }

    /**
     * Setters return the builder for chaining; the getters are read by the YlzEssc constructor.
     */
    public static class Builder {
        private String idNo;
        private String name;
        private String phone;
        private String aaz500;
        private String aab301;
        private String appId;
        private String returnUrl;
        private String accountIdHash;

        public String getReturnUrl() {
            return returnUrl;
        }

        public String getIdNo() {
            return idNo;
        }

        public Builder setIdNo(String idNo) {
            this.idNo = idNo;
            return this;
        }

        public String getName() {
            return name;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setReturnUrl(String returnUrl) {
            this.returnUrl = returnUrl;
            return this;
        }

        public String getPhone() {
            return phone;
        }

        public Builder setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public String getAaz500() {
            return aaz500;
        }

        public Builder setAaz500(String aaz500) {
            this.aaz500 = aaz500;
            return this;
        }

        public String getAab301() {
            return aab301;
        }

        public Builder setAab301(String aab301) {
            this.aab301 = aab301;
            return this;
        }

        public String getAppId() {
            return appId;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public String getAccountIdHash() {
            return accountIdHash;
        }

        public Builder setAccountIdHash(String accountIdHash) {
            this.accountIdHash = accountIdHash;
            return this;
        }

        /**
         * Throws if YlzEsscConfig.init has not registered the lifecycle callbacks, since the
         * instance relies on the current activity. build is an alias.
         */
        public YlzEssc create() {
            if (YlzEsscConfig.getLifecycleCallbacks() == null) {
                throw new RuntimeException("必须配置 YlzEsscConfig.init()");
            }
            return new YlzEssc(this);
        }

        public YlzEssc build() {
            return create();
        }
    }
}
