/*
 * Bridges the ESSC SDK to the app's listener callbacks. start stores one BaseListener and launches
 * the SDK from the activity tracked as current, and the SDK later calls onESSCResult with a JSON
 * string. That string is parsed into EsscResultEntity, its user ID and name are copied into the
 * aac002 and aac003 fields, and the action type picks which listener method runs. Each branch
 * checks the stored listener's runtime type, so a listener that lacks the matching interface gets
 * no call. The binding and unbinding branches also post to the backend through EsscHttpUtils and
 * clear the cached sign through YlzEssc.
 */
package com.fenbetor.ylzessc.utils;

import android.app.Activity;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.fenbetor.ylzessc.YlzEssc;
import com.fenbetor.ylzessc.YlzEsscConfig;
import com.fenbetor.ylzessc.entity.EsscResultEntity;
import com.fenbetor.ylzessc.entity.WorkerValidateEntity;
import com.fenbetor.ylzessc.utils.listener.AuthLoginListener;
import com.fenbetor.ylzessc.utils.listener.BaseListener;
import com.fenbetor.ylzessc.utils.listener.FaceListener;
import com.fenbetor.ylzessc.utils.listener.IndexListener;
import com.fenbetor.ylzessc.utils.listener.PwdValidateListener;
import com.fenbetor.ylzessc.utils.listener.ScanCodeLoginListener;
import com.fenbetor.ylzessc.utils.listener.WorkerValidateListener;
import com.fenbetor.ylzhttp.utils.GsonUtils;

import hc.mhis.paic.com.essclibrary.EsscSDK;
import hc.mhis.paic.com.essclibrary.listener.ESSCCallBack;

public class EsscCallBackUtils implements ESSCCallBack {

    /**
     * Supplies the user identity fields that EsscHttpUtils.bind and unBind send with each request.
     */
    private YlzEssc ylzEssc;
    /**
     * Written by start and read by onESSCResult; a later start replaces it, so results go to the
     * listener of the most recent start.
     */
    BaseListener mBaseListener;

    public EsscCallBackUtils(YlzEssc ylzEssc) {
        this.ylzEssc = ylzEssc;
    }

    public void start(String signUrl, BaseListener baseListener) {
        this.mBaseListener = baseListener;

        // The SDK opens on top of the last activity recorded by MyActivityLifecycleCallbacks,
        // which is the newest one still alive.
        Activity activity = YlzEsscConfig.getLifecycleCallbacks().getCurActivity();
        EsscSDK.getInstance().startSdk(activity, signUrl, this);
    }

    @Override
    public void onESSCResult(String s) {

        EsscLogUtils.e(s);

        EsscResultEntity entity = JSON.parseObject(s, EsscResultEntity.class);
        // Copies the SDK's user ID and name into the aac002 and aac003 fields, so the entity
        // carries the same identity fields as YlzEssc.
        entity.setAac002(entity.getUserID());
        entity.setAac003(entity.getUserName());
        // An action type not listed here matches no case, so the result is only logged.
        switch (entity.getActionType()) {
            case "001":
                bind(entity);
                break;
            case "002":
                bind(entity);
                break;
            case "003":
                // The unbind request is only started here; success is reported and the cached sign
                // is cleared without waiting for the reply, since unBind's callbacks only log.
                EsscHttpUtils.unBind(ylzEssc, entity.getSignNo());
                //解签发成功
                if (mBaseListener != null && mBaseListener instanceof IndexListener) {
                    ((IndexListener) mBaseListener).unbindSuccess();
                }
                YlzEssc.cleanCacheSign();
                break;
            case "005":
                bind(entity);
                break;
            case "006":
                if (mBaseListener != null && mBaseListener instanceof IndexListener) {
                    ((IndexListener) mBaseListener).indexSuccess();
                }
                break;
            case "009":
                //密码校验成功
                if (mBaseListener != null && mBaseListener instanceof IndexListener) {
                    ((IndexListener) mBaseListener).validatePwdSuccess(entity.getBusiSeq());
                }
                // The SDK is closed only for a PwdValidateListener; an IndexListener gets the same
                // callback but the SDK stays open.
                if (mBaseListener != null && mBaseListener instanceof PwdValidateListener) {
                    ((PwdValidateListener) mBaseListener).validatePwdSuccess(entity.getBusiSeq());
                    EsscSDK.getInstance().closeSDK();
                }

                break;
            case "011":
                //刷证校验成功
                if (mBaseListener != null && mBaseListener instanceof IndexListener) {
                    ((IndexListener) mBaseListener).faceSuccess();
                }
                if (mBaseListener != null && mBaseListener instanceof FaceListener) {
                    ((FaceListener) mBaseListener).faceSuccess();
                    EsscSDK.getInstance().closeSDK();
                }
                break;
            case "012":
                //刷证校验成功
                if (mBaseListener != null && mBaseListener instanceof IndexListener) {
                    ((IndexListener) mBaseListener).faceSuccess();
                }
                if (mBaseListener != null && mBaseListener instanceof FaceListener) {
                    ((FaceListener) mBaseListener).faceSuccess();
                    EsscSDK.getInstance().closeSDK();
                }
                break;
            case "013":  //扫码登陆
                //登陆成功
                if (mBaseListener != null && mBaseListener instanceof ScanCodeLoginListener) {
                    ((ScanCodeLoginListener) mBaseListener).loginSuccess();
                }

                // Unlike the other branches, the SDK is closed whatever type the stored listener
                // has.
                EsscSDK.getInstance().closeSDK();
                break;
            //工人身份核验
            case "019":
                if (mBaseListener != null && mBaseListener instanceof WorkerValidateListener) {
                    // Parses the raw result string a second time, with Gson, so the worker fields
                    // reach the listener as a WorkerValidateEntity.
                    WorkerValidateEntity workerValidateEntity = GsonUtils.getInstance().fromJson(s, WorkerValidateEntity.class);
                    ((WorkerValidateListener) mBaseListener).workerValidateSuccess(workerValidateEntity);
                    EsscSDK.getInstance().closeSDK();
                }
                break;
            case "022":
                if (mBaseListener != null && mBaseListener instanceof AuthLoginListener) {
                    ((AuthLoginListener) mBaseListener).authLoginSuccess(s);
                }
                break;
            case "111":
                if (mBaseListener != null && mBaseListener instanceof IndexListener) {
                    ((IndexListener) mBaseListener).exitEssc();
                }
                Log.e("YlzEssc", "退出电子社保卡页面");
                break;
            case "112":
                // Passes the raw result string on unchanged, so the IndexListener parses whatever
                // it needs itself.
                if (mBaseListener != null && mBaseListener instanceof IndexListener) {
                    ((IndexListener) mBaseListener).webSchemeSucc(s);
                }
                break;
        }
    }


    /**
     * Shared by action types "001", "002" and "005". bindSuccess fires as soon as the bind request
     * is started, before the backend answers, and the cached sign is then cleared.
     */
    private void bind(EsscResultEntity entity) {
        EsscHttpUtils.bind(ylzEssc, entity);
        if (mBaseListener != null && mBaseListener instanceof IndexListener) {
            ((IndexListener) mBaseListener).bindSuccess();
        }
        YlzEssc.cleanCacheSign();
    }


}
