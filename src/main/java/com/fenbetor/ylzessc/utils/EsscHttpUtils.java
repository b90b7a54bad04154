/*
 * Sends the backend requests of the ESSC flow: fetching the sign that opens the SDK, querying sign
 * state and sign number, binding and unbinding, fetching a payment sign, and resolving the
 * scan-login URL. Each method builds a parameter map from YlzEssc identity fields and
 * YlzEsscConfig values, encodes it through ApiEsscParameter, and posts it asynchronously through
 * YlzHttp or NetClient. Results come back only through the listeners passed in, through toasts or
 * through log lines, never as return values. Several requests tell the backend whether the
 * configured ESSC base URL is production by checking it for a fixed test host.
 */
package com.fenbetor.ylzessc.utils;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.fenbetor.ylzessc.YlzEssc;
import com.fenbetor.ylzessc.YlzEsscConfig;
import com.fenbetor.ylzessc.activity.EsscWebViewActivity;
import com.fenbetor.ylzessc.api.API;
import com.fenbetor.ylzessc.cache.EsscCache;
import com.fenbetor.ylzessc.entity.EsscResultEntity;
import com.fenbetor.ylzessc.entity.GetLoginYlzUrlEntity;
import com.fenbetor.ylzessc.entity.PaySignBean;
import com.fenbetor.ylzessc.entity.QuerySignNoEntity;
import com.fenbetor.ylzessc.entity.SignEntity;
import com.fenbetor.ylzessc.entity.SignStateEntity;
import com.fenbetor.ylzessc.entity.YlzScanLoginConfig;
import com.fenbetor.ylzessc.http.ApiEsscParameter;
import com.fenbetor.ylzessc.http.net.MyCallBack;
import com.fenbetor.ylzessc.http.net.NetClient;
import com.fenbetor.ylzessc.utils.listener.LoadingSdkListener;
import com.fenbetor.ylzessc.utils.listener.QuerySignNoListener;
import com.fenbetor.ylzessc.utils.listener.SignListener;
import com.fenbetor.ylzessc.utils.listener.SignStateListener;
import com.fenbetor.ylzhttp.YlzHttp;
import com.fenbetor.ylzhttp.callback.ClassCallBack;
import com.fenbetor.ylzhttp.exception.MyException;

import essclib.pingan.ai.request.biap.net.LogUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import okhttp3.Call;

public class EsscHttpUtils {

    private static final String TAG = "EsscHttpUtils";
    /**
     * Backend code that marks success; any other code is handled as a failure.
     */
    private static final int SUCCESS_CODE = 0;

    /**
     * Fetches a sign for the user. On success the sign is encrypted into SharedPreferences through
     * EsscSpUtils before getSignSuccess runs, so a later EsscSpUtils.getEsscSign returns it. When
     * isIndep is false, the "isIndep" key is left out instead of being sent as another value.
     */
    public static void getSign(YlzEssc ylzEssc, boolean isIndep, String qrCode, SignListener signListener) {
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("accessKey", YlzEsscConfig.getAccessKey());
        parameter.put("aac002", ylzEssc.getAac002());
        parameter.put("aac003", ylzEssc.getAac003());
        parameter.put("aac067", ylzEssc.getAac067());
        parameter.put("aab301", ylzEssc.getAab301());
        parameter.put("aaz500", ylzEssc.getAaz500());

        if (isIndep) {
            parameter.put("isIndep", "1");
        }

        // True unless the ESSC base URL contains the test host. It is sent as the string "true" or
        // "false", not as a boolean.
        boolean isProductEnvironment = !YlzEsscConfig.getEsscBaseUrl().contains("https://test-ssc.mohrss.gov.cn");
        parameter.put("isProductEnvironment", String.valueOf(isProductEnvironment));

        // This optional field and the ones below it are sent only when non-empty, so the backend
        // sees the key missing rather than empty.
        if (!TextUtils.isEmpty(qrCode)) {
            parameter.put("qrCode", qrCode);
        }

        if (!TextUtils.isEmpty(ylzEssc.getAppId())) {
            parameter.put("appId", ylzEssc.getAppId());
        }
        if (!TextUtils.isEmpty(ylzEssc.getAccountIdHash())) {
            parameter.put("accountIdHash", ylzEssc.getAccountIdHash());
        }
        if (!TextUtils.isEmpty(ylzEssc.getReturnUrl())) {
            parameter.put("returnUrl", ylzEssc.getReturnUrl());
        }

        YlzHttp.postJson().setUrl(API.getSign)
                .setContent(ApiEsscParameter.getParameterStr(parameter))
                .build()
                .enqueue(new ClassCallBack<SignEntity>() {
                    @Override
                    public void onError(Call call, MyException e, int id) {
                        // Transport errors reach the listener as the exception message. No sign is
                        // stored in that case.
                        signListener.getSignFail(e.getMessage());
                    }

                    @Override
                    public void onResponse(SignEntity response, int id) {
                        if (response.getCode() == SUCCESS_CODE) {
                            SignEntity.DataEntity data = response.getData();
                            if (data != null) {
                                String sign = data.getSign();
                                // Stored before the listener runs, so the saved copy is already in
                                // place when the caller reacts.
                                EsscSpUtils.setEsscSign(YlzEsscConfig.getCurActivity(), sign);
                                signListener.getSignSuccess(sign);
                            } else {
                                signListener.getSignFail("没有获取到sign 数据");
                            }
                        } else {
                            signListener.getSignFail(response.getMsg());
                        }
                    }
                });
    }


    /**
     * Asks the backend whether the user already holds a signed card and reports the answer as a
     * boolean. loadingSdkListener takes priority; only when it is null is the global loading
     * listener from YlzEsscConfig told that loading has ended.
     */
    public static void querySignState(final YlzEssc ylzEssc, final SignStateListener signStateListener, final LoadingSdkListener loadingSdkListener) {
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("accessKey", YlzEsscConfig.getAccessKey());
        parameter.put("aac002", ylzEssc.getAac002());
        parameter.put("aac003", ylzEssc.getAac003());
        boolean isProductEnvironment = !YlzEsscConfig.getEsscBaseUrl().contains("https://test-ssc.mohrss.gov.cn");
        parameter.put("isProductEnvironment", String.valueOf(isProductEnvironment));
        String parameterStr = ApiEsscParameter.getParameterStr(parameter);

        // Built from the Ylz base URL plus a fixed path, not from the API constants that getSign
        // uses.
        String signStateUrl = YlzEsscConfig.getYlzBaseUrl() + "essc/querySignState";

        NetClient.getInstance().post(signStateUrl, parameterStr, new MyCallBack() {
            @Override
            public void onFailure(String errorMsg) {
                // On a transport failure the user sees a toast and loading ends, but
                // signStateListener is never called.
                Toast.makeText(YlzEsscConfig.getCurActivity(), errorMsg, Toast.LENGTH_SHORT).show();
                if (loadingSdkListener != null) {
                    loadingSdkListener.loadingSdkComplete();
                } else if (YlzEsscConfig.getLoadingSdkListener() != null) {
                    YlzEsscConfig.getLoadingSdkListener().loadingSdkComplete();
                }
            }

            @Override
            public void onResponse(String result) {

                // Loading ends before the body is parsed, so the indicator is cleared whatever the
                // parsed result is.
                if (loadingSdkListener != null) {
                    loadingSdkListener.loadingSdkComplete();
                } else if (YlzEsscConfig.getLoadingSdkListener() != null) {
                    YlzEsscConfig.getLoadingSdkListener().loadingSdkComplete();
                }

                SignStateEntity response = JSON.parseObject(result, SignStateEntity.class);
                if (response.getCode() == SUCCESS_CODE) {
                    if (response.getData() != null) {
                        boolean state = response.getData().isState();
                        // A non-success code or missing data is reported as false, so the same
                        // value comes back for "not signed" and for these error replies.
                        signStateListener.signState(state);
                    } else {
                        signStateListener.signState(false);
                        ToastUtil.showToast(YlzEsscConfig.getCurActivity(), "查询签发状态异常");
                    }
                } else {
                    signStateListener.signState(false);
                }
            }
        });
    }

    /**
     * Fetches the user's sign number. Only a success code with data reaches querySignNoListener;
     * every other outcome shows a toast. Loading is ended once, in onAfter.
     */
    public static void querySignNo(final YlzEssc ylzEssc, final QuerySignNoListener querySignNoListener, final LoadingSdkListener loadingSdkListener) {
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("accessKey", YlzEsscConfig.getAccessKey());
        parameter.put("aac002", ylzEssc.getAac002());
        parameter.put("aac003", ylzEssc.getAac003());
        boolean isProductEnvironment = !YlzEsscConfig.getEsscBaseUrl().contains("https://test-ssc.mohrss.gov.cn");
        parameter.put("isProductEnvironment", String.valueOf(isProductEnvironment));
        String url =YlzEsscConfig.getYlzBaseUrl() + "essc/queryEsscSignNo";

        // This request encodes its content with getParameter, while the other posts in this class
        // use getParameterStr.
        YlzHttp.postJson().setUrl(url).setContent(ApiEsscParameter.getParameter(parameter)).build()
                .enqueue(new ClassCallBack<QuerySignNoEntity>() {
                    @Override
                    public void onError(Call call, MyException e, int id) {
                        Toast.makeText(YlzEsscConfig.getCurActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(QuerySignNoEntity response, int id) {
                        if (response.getCode() == SUCCESS_CODE) {
                            if (response.getData() != null) {
                                String signNo = response.getData();
                                querySignNoListener.querySignNoSuccess(signNo);
                            } else {
                                ToastUtil.showToast(YlzEsscConfig.getCurActivity(), "查询签发号异常");
                            }
                        } else {
                            Toast.makeText(YlzEsscConfig.getCurActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        // Runs after both onError and onResponse, so the loading listener is told
                        // once per request whatever the outcome.
                        super.onAfter(id);
                        if (loadingSdkListener != null) {
                            loadingSdkListener.loadingSdkComplete();
                        } else if (YlzEsscConfig.getLoadingSdkListener() != null) {
                            YlzEsscConfig.getLoadingSdkListener().loadingSdkComplete();
                        }
                    }
                });
    }


    /**
     * Registers a new signing with the backend. It mixes SDK result fields (channel, region, sign
     * level, sign number, sequence and dates) with the user's identity from YlzEssc, and marks the
     * client with bindChannel "android". The outcome is only logged, and no listener hears whether
     * the bind worked.
     */
    public static void bind(YlzEssc ylzEssc, EsscResultEntity entity) {
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("channelNo", entity.getChannelNo());
        parameter.put("aab301", entity.getAab301());
        parameter.put("aac002", ylzEssc.getAac002());
        parameter.put("aac003", ylzEssc.getAac003());
        parameter.put("aac067", ylzEssc.getAac067());
        parameter.put("signLevel", entity.getSignLevel());
        parameter.put("regionName", entity.getRegionName());
        parameter.put("signNo", entity.getSignNo());
        parameter.put("signSeq", entity.getSignSeq());
        parameter.put("validDate", entity.getValidDate());
        parameter.put("signDate", entity.getSignDate());
        parameter.put("accessKey", YlzEsscConfig.getAccessKey());
        parameter.put("bindChannel", "android");
        String bindUrl = YlzEsscConfig.getYlzBaseUrl() + "essc/bind";

        NetClient.getInstance().post(bindUrl, ApiEsscParameter.getParameterStr(parameter), new MyCallBack() {
            @Override
            public void onFailure(String msg) {
                Log.i(TAG, "绑定失败：" + msg);
            }

            @Override
            public void onResponse(String result) {
            }
        });

    }

    /**
     * Sends only the sign number. A failure is logged, and the response body is ignored.
     */
    public static void unBind(YlzEssc ylzEssc, String signNo) {
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("signNo", signNo);
        String bindUrl = YlzEsscConfig.getYlzBaseUrl() + "essc/unBind";

        NetClient.getInstance().post(bindUrl, ApiEsscParameter.getParameterStr(parameter), new MyCallBack() {

            @Override
            public void onFailure(String msg) {
                Log.i(TAG, "解绑失败：" + msg);
            }

            @Override
            public void onResponse(String result) {
            }
        });
    }

    /**
     * Requests a payment sign using the token and sign number cached in EsscCache, so both must
     * already be cached when this runs. The "modle" and "typepay" keys are sent with exactly these
     * spellings.
     */
    public static void getPaySign(YlzEssc ylzEssc, SignListener signListener, String modle, String totalAmount, String typePay) {


        String token = EsscCache.getToken();
        String signNo = EsscCache.getSignNo();


        Map<String, Object> parameter = new HashMap<>();
        parameter.put("accessKey", YlzEsscConfig.getAccessKey());
        parameter.put("aac002", ylzEssc.getAac002());
        parameter.put("aac003", ylzEssc.getAac003());

        parameter.put("modle", modle);
        parameter.put("totalAmount", totalAmount);
        parameter.put("typepay", typePay);

        // Both values were read from EsscCache before the map was built, so they are the ones
        // cached at the time of the call.
        parameter.put("token", token);
        parameter.put("signNo", signNo);


        String getPaySignUrl = YlzEsscConfig.getYlzBaseUrl() + "essc/getPaySign";
        NetClient.getInstance().post(getPaySignUrl, ApiEsscParameter.getParameterStr(parameter), new MyCallBack() {
            @Override
            public void onFailure(String msg) {
                signListener.getSignFail(msg);
            }

            @Override
            public void onResponse(String result) {

                LogUtils.e(result);
                // The reply is parsed with fastjson into PaySignBean, and success is judged by a
                // literal code of 0.
                PaySignBean payInfo = JSON.parseObject(result, PaySignBean.class);
                // When the code is 0 but data is missing, the failure is reported. On any other code,
                // startIndex() runs after the failure is reported.
                if (payInfo.getCode() == 0) {
                    if (payInfo.getData() != null) {
                        String sign = payInfo.getData().getSign();
                        signListener.getSignSuccess(sign);
                    } else {
                        signListener.getSignFail("没有获取到sign 数据");
                    }
                } else {
                    signListener.getSignFail(payInfo.getMsg());
                    ylzEssc.startIndex();
                }

            }
        });
    }

    /**
     * Resolves the scan-login page and opens it in EsscWebViewActivity. Without a scan-login
     * config or URL it shows a toast and returns before sending anything, and loadComplete is not
     * called on that path.
     */
    public static void getLoginYlzUrl(final YlzEssc ylzEssc, final String code, String peopleInfo) {
        YlzScanLoginConfig ylzScanLoginConfig = YlzEsscConfig.getYlzScanLoginConfig();
        if (ylzScanLoginConfig == null || TextUtils.isEmpty(ylzScanLoginConfig.getYlzScanLoginUrl())) {
            ToastUtil.showToast(YlzEsscConfig.getCurActivity(), "请先配置易联众扫码登录信息");
            return;
        }
        Map parameter = new HashMap<>();
        parameter.put("code", code);
        parameter.put("channelcode", ylzScanLoginConfig.getChannelcode());
        parameter.put("aaa121", ylzScanLoginConfig.getAaa121());
        parameter.put("token", ylzScanLoginConfig.getToken());
        parameter.put("pw", ylzScanLoginConfig.getPw());
        // Each request gets a fresh key from genKey.
        parameter.put("aaz345", genKey());
        parameter.put("peopleInfo", peopleInfo);

        YlzHttp.get().params(parameter)
                .setUrl(ylzScanLoginConfig.getYlzScanLoginUrl())
                .build()
                .enqueue(new ClassCallBack<GetLoginYlzUrlEntity>() {
                    @Override
                    public void onError(Call call, MyException e, int id) {
                        Log.e(">>>>>", e.getMessage());
                        ToastUtil.showToast(YlzEsscConfig.getCurActivity(), e.getMessage());
                        ylzEssc.loadComplete();
                    }

                    @Override
                    public void onResponse(GetLoginYlzUrlEntity response, int id) {
                        // This service marks success with the string "100" rather than
                        // SUCCESS_CODE.
                        if (response.getCode().equals("100")) {
                            String url = response.getData().getUrl();
                            // The code is appended as a query parameter: a returned URL U and a
                            // code C open "U?code=C".
                            EsscWebViewActivity.start(YlzEsscConfig.getCurActivity(), url + "?code=" + code, "授权登录");
                        } else {
                            ToastUtil.showToast(YlzEsscConfig.getCurActivity(), response.getMsg());
                        }
                        // loadComplete runs after both response branches and also in onError, so
                        // loading ends for every reply that arrives.
                        ylzEssc.loadComplete();

                    }
                });


    }


    /**
     * Builds a key from the current time in milliseconds followed by six random digits.
     * nextInt(900000) gives 0 to 899999, and adding 100000 shifts that to 100000 to 999999, so a
     * draw of 23456 appends "123456". The method is synchronized on the class.
     */
    public synchronized static String genKey() {
        //生成6位短随机数
        Integer randomNum = new Random().nextInt(900000) + 100000;
        //获取当前时间戳  即：毫秒
        return System.currentTimeMillis() + "" + randomNum;
    }

}
