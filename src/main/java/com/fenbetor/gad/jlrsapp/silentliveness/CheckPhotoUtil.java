package com.fenbetor.gad.jlrsapp.silentliveness;

import android.app.Activity;

import com.fenbetor.gad.jlrsapp.AppContext;
import com.fenbetor.gad.jlrsapp.api.NetWorkApi;
import com.fenbetor.gad.jlrsapp.api.ResultCallback;
import com.fenbetor.gad.jlrsapp.api.bean.Result;
import com.fenbetor.gad.jlrsapp.model.User;
import com.fenbetor.gad.jlrsapp.utils.Base64Utils;
import com.sensetime.liveness.silent.OnMotionCallBack;

/**
 * 实人比对：把活体检测拍到的照片与姓名、身份证号交给服务器比对，结果记入 OnMotionCallBack
 */
public class CheckPhotoUtil {

    public interface OnCheckListener {
        void checkEnd();
    }

    private final Activity activity;

    public CheckPhotoUtil(Activity activity) {
        this.activity = activity;
    }

    public void starCheckFace(final OnCheckListener listener) {
        String image = Base64Utils.imageToBase64(OnMotionCallBack.getPhotoFilePath());
        NetWorkApi.checkFace(OnMotionCallBack.name, OnMotionCallBack.certno, image, new ResultCallback() {
            @Override
            public void onSuccess(Result result) {
                boolean ismatch = result.resultBody.optBoolean("ismatch");
                OnMotionCallBack.setIsmatch(ismatch);
                OnMotionCallBack.setScore(result.resultBody.optString("score", "0"));
                OnMotionCallBack.setMsg(ismatch ? "比对成功" : "比对失败");
                // a passed real-person check comes back with the user's new level
                User user = AppContext.getInstance().getUserInfo();
                if (ismatch && result.resultBody.has("authlevel") && user != null) {
                    user.setAuthlevel(result.resultBody.optString("authlevel"));
                    AppContext.getInstance().saveUserInfo(user);
                }
                listener.checkEnd();
            }

            @Override
            public void onError(Exception e) {
                OnMotionCallBack.setIsmatch(false);
                OnMotionCallBack.setMsg(e.getMessage());
                listener.checkEnd();
            }
        });
    }
}
