package com.fenbetor.gad.jlrsapp.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.fenbetor.gad.jlrsapp.AppContext;
import com.fenbetor.gad.jlrsapp.AppHelper;
import com.fenbetor.gad.jlrsapp.model.User;
import com.fenbetor.ylzessc.YlzEssc;
import com.fenbetor.ylzessc.YlzEsscConfig;
import com.fenbetor.ylzessc.entity.EsscConfigEntity;
import com.fenbetor.ylzessc.http.CryptoEsscUtils;
import com.fenbetor.ylzessc.utils.EsscSpUtils;
import com.fenbetor.ylzessc.utils.SharedPreferencesUtil;
import com.fenbetor.ylzessc.utils.ToastUtil;
import com.fenbetor.ylzessc.utils.listener.IndexListener;
import com.fenbetor.ylzessc.utils.listener.PwdValidateListener;
import com.fenbetor.ylzessc.utils.listener.SignListener;
import com.fenbetor.ylzessc.utils.listener.SignStateListener;

import java.util.NoSuchElementException;

/**
 * 电子社保卡：封装 com.fenbetor.ylzessc（YlzEssc），个人信息取当前登录用户（身份证号、姓名、手机号）
 * 和所选城市。第一次使用时初始化 YlzEsscConfig，地址取应用设置 server.url。
 */
public class EsscCarUtils {
    private static final String TAG = "EsscCarUtils";

    /** 签发状态：未查询 */
    public static final String STATE_UNKNOWN = "-1";
    /** 签发状态：未领取电子社保卡 */
    public static final String STATE_UNSIGNED = "0";
    /** 签发状态：已领取 */
    public static final String STATE_SIGNED = "1";

    private static final String MSG_UNAVAILABLE = "电子社保卡服务暂不可用";

    /**
     * 本次登录是否已通过电子社保卡密码验证
     */
    public static boolean isVali = false;
    /**
     * 电子社保卡签发状态，见 STATE_*
     */
    public static String ckState = STATE_UNKNOWN;

    private static boolean sInitDone;

    private final Context mContext;
    /** 模块不可用时为 null */
    private final YlzEssc mYlzEssc;

    private EsscCarUtils(Context context, YlzEssc ylzEssc) {
        mContext = context;
        mYlzEssc = ylzEssc;
    }

    /**
     * 打开电子社保卡首页（领卡、签发、解除等都在其中）
     */
    public void startEsscCar(Activity activity) {
        if (!isAvailable(activity)) {
            return;
        }
        mYlzEssc.startIndex(new IndexListener() {
            @Override
            public void bindSuccess() {
                ckState = STATE_SIGNED;
            }

            @Override
            public void unbindSuccess() {
                ckState = STATE_UNSIGNED;
                isVali = false;
            }

            @Override
            public void validatePwdSuccess(String busiSeq) {
                isVali = true;
            }
        });
    }

    /**
     * 验证电子社保卡：先查签发状态，未领取时 onFail 并提示去领取；已领取则验证密码，
     * 通过 onSuccess，退出验证页 onFail。签发状态查询失败时只提示，不回调
     */
    public void startEssCarVali(final Activity activity, final OnValiSuccess onValiSuccess) {
        if (!isAvailable(activity)) {
            if (onValiSuccess != null) {
                onValiSuccess.onFail();
            }
            return;
        }
        mYlzEssc.querySignState(new SignStateListener() {
            @Override
            public void signState(boolean signed) {
                ckState = signed ? STATE_SIGNED : STATE_UNSIGNED;
                if (!signed) {
                    if (onValiSuccess != null) {
                        onValiSuccess.onFail();
                    }
                    showDiaog(activity, "您还未领取电子社保卡，是否前去领取");
                    return;
                }
                mYlzEssc.startPwdValidate(new PwdCallback() {
                    @Override
                    void onPassed(String busiSeq) {
                        isVali = true;
                        if (onValiSuccess != null) {
                            onValiSuccess.onSuccess();
                        }
                    }

                    @Override
                    void onCancelled() {
                        if (onValiSuccess != null) {
                            onValiSuccess.onFail();
                        }
                    }
                });
            }
        });
    }

    /**
     * 打开电子社保卡密码验证页：通过时 listener.validatePwdSuccess(业务流水号) 并关闭验证页，
     * 未通过就退出时 listener.exitEssc()
     */
    public void startValidatePassword(final IndexListener listener) {
        if (!isAvailable(mContext)) {
            return;
        }
        mYlzEssc.startPwdValidate(new PwdCallback() {
            @Override
            void onPassed(String busiSeq) {
                isVali = true;
                if (listener != null) {
                    listener.validatePwdSuccess(busiSeq);
                }
            }

            @Override
            void onCancelled() {
                if (listener != null) {
                    listener.exitEssc();
                }
            }
        });
    }

    /**
     * 打开电子社保卡二维码（就医购药等扫码用）
     */
    public static void startQR(Activity activity) {
        EsscCarUtils utils = new Builder(activity).create();
        if (utils.isAvailable(activity)) {
            utils.mYlzEssc.startEsscQR();
        }
    }

    /**
     * 取当前用户的 sign（打开电子社保卡独立服务页面时拼在地址 "?" 后），结果在主线程回调
     */
    public static void getSign(final SignListener listener) {
        EsscCarUtils utils = new Builder(AppContext.getInstance()).create();
        final YlzEssc ylzEssc = utils.mYlzEssc;
        if (ylzEssc == null || !hasCurrentActivity()) {
            listener.getSignFail(MSG_UNAVAILABLE);
            return;
        }
        ylzEssc.getSign(new SignListener() {
            @Override
            public void getSignSuccess(String sign) {
                ylzEssc.loadComplete();
                listener.getSignSuccess(sign);
            }

            @Override
            public void getSignFail(String msg) {
                ylzEssc.loadComplete();
                listener.getSignFail(msg);
            }
        }, true);
    }

    /**
     * 确认框：确定后打开电子社保卡首页（去领取）
     */
    public static void showDiaog(final Activity activity, String msg) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialogUtils.showTipDialog(activity, msg,
                (dialog, which) -> new Builder(activity).create().startEsscCar(activity),
                (dialog, which) -> dialog.dismiss());
    }

    /**
     * 退出登录、注销、首次安装时：丢弃缓存的 sign 和验证状态
     */
    public static void clear() {
        isVali = false;
        ckState = STATE_UNKNOWN;
        // 空串不经加密直接保存，无需密钥
        EsscSpUtils.setEsscSign(AppContext.getInstance(), "");
    }

    private boolean isAvailable(Context context) {
        if (mYlzEssc == null || !hasCurrentActivity()) {
            ToastUtil.showToast(context != null ? context : AppContext.getInstance(), MSG_UNAVAILABLE);
            return false;
        }
        return true;
    }

    /**
     * YlzEssc 通过 YlzEsscConfig.getCurActivity() 取页面，没有已知页面时不能使用
     */
    private static boolean hasCurrentActivity() {
        try {
            return YlzEsscConfig.getCurActivity() != null;
        } catch (NoSuchElementException e) {
            return false;
        }
    }

    /**
     * 在 Application.onCreate 中初始化模块；失败（缺设置或本地库）时记下，之后的调用提示服务不可用
     */
    public static void init(Application application) {
        sInitDone = false;
        try {
            AppHelper helper = AppHelper.getInstance();
            String serverUrl = helper.getProperty("server.url");
            CryptoEsscUtils.getInstance().setKey(helper.getProperty("essc.cryptoKey"));
            // 偏好工具只保留第一次传入的 Context，先交给它 Application
            SharedPreferencesUtil.getInstance(application);

            EsscConfigEntity config = new EsscConfigEntity();
            config.setAccessKey(helper.getProperty("essc.accessKey"));
            // 接口地址在其后直接拼 "essc/..."，页面地址在其后拼 "/portal/..."
            config.setYlzBaseUrl(withSlash(serverUrl));
            config.setEsscBaseUrl(withoutSlash(serverUrl));
            config.setCacheSign(Boolean.parseBoolean(helper.getProperty("essc.cacheSign")));
            YlzEsscConfig.init(application, config);
            sInitDone = true;
        } catch (RuntimeException | LinkageError e) {
            Log.e(TAG, "电子社保卡初始化失败: " + e.getMessage(), e);
        }
    }

    /**
     * 当前登录用户的 YlzEssc
     */
    private static YlzEssc newYlzEssc() {
        User user = AppContext.getInstance().getUserInfo();
        return new YlzEssc.Builder()
                .setIdNo(user.getAac002())
                .setName(user.getAae004())
                .setPhone(user.getAae005())
                .setAab301(AppContext.getInstance().getCityId())
                .create();
    }

    private static String withSlash(String url) {
        String base = withoutSlash(url);
        return TextUtils.isEmpty(base) ? "" : base + "/";
    }

    private static String withoutSlash(String url) {
        String base = url == null ? "" : url.trim();
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base;
    }

    public static class Builder {
        private final Context mContext;

        public Builder(Context context) {
            mContext = context;
        }

        public EsscCarUtils create() {
            YlzEssc ylzEssc = sInitDone ? newYlzEssc() : null;
            return new EsscCarUtils(mContext, ylzEssc);
        }
    }

    public interface OnValiSuccess {
        void onSuccess();

        void onFail();
    }

    /**
     * 密码验证结果。验证通过（009）时 EsscCallBackUtils 先按 IndexListener、再按 PwdValidateListener
     * 各回调一次，后者随即关闭验证页；只处理第一次。未通过就退出（111）时 onCancelled
     */
    private abstract static class PwdCallback extends IndexListener implements PwdValidateListener {
        private boolean finished;

        @Override
        public void validatePwdSuccess(String busiSeq) {
            if (finished) {
                return;
            }
            finished = true;
            onPassed(busiSeq);
        }

        @Override
        public void exitEssc() {
            if (finished) {
                return;
            }
            finished = true;
            onCancelled();
        }

        abstract void onPassed(String busiSeq);

        abstract void onCancelled();
    }
}
