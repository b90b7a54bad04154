/*
 * Stand-in for the ESSC (electronic social-security card) SDK (vendor SDK, not served by Maven):
 * the SDK page screen, under a title bar in the colours set on EsscSDK. It opens the page URL given
 * to EsscSDK.startSdk, <base>/portal/#/<page>?<sign>: it asks the card server (<base>/portal/api/,
 * the server replacement's EsscService) whose card the sign is, and shows the page natively:
 * /index (claim the card with a 6-digit password, or the issued card with "解除关联"),
 * /pwdValidate (check the card password), /qrCode (the card's one-time code); other pages say
 * they are not open. What the user does there goes to the ESSCCallBack as the SDK's result JSON:
 * {"actionType":"001",...issue details} card issued, "003" unbound, "009" password checked (busiSeq);
 * leaving with the back arrow/back key or "关闭" reports {"actionType":"111"} (exit).
 */
package hc.mhis.paic.com.essclibrary.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import hc.mhis.paic.com.essclibrary.EsscSDK;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ESSCMainActivity extends Activity {

    public static final String EXTRA_URL = "essc_url";
    private static final String EXIT_RESULT = "{\"actionType\":\"111\"}";
    private static final String NO_CARD = "您还未领取电子社保卡";
    private static final OkHttpClient HTTP = new OkHttpClient();

    private static final List<ESSCMainActivity> OPEN = new ArrayList<>();

    private TextView tvTitle, tvInfo;
    private EditText etPassword;
    private Button btnAction;
    private ImageView ivQr;
    private String apiUrl = "", page = "", sign = "";

    /** Closes every open SDK page without a result (EsscSDK.closeSDK). */
    public static void finishAll() {
        for (ESSCMainActivity activity : new ArrayList<>(OPEN)) {
            activity.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OPEN.add(this);
        int titleBg = parseColor(EsscSDK.getInstance().getTitleColor(), Color.WHITE);
        int titleText = parseColor(EsscSDK.getInstance().getTextColor(), Color.BLACK);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout titleBar = new LinearLayout(this);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(titleBg);
        TextView back = titleView("〈", titleText, pad);
        back.setOnClickListener(v -> exit());
        tvTitle = titleView("", titleText, pad);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setSingleLine(true);
        TextView close = titleView("关闭", titleText, pad);
        close.setOnClickListener(v -> exit());
        titleBar.addView(back);
        titleBar.addView(tvTitle, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(close);
        root.addView(titleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout body = new LinearLayout(this);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setGravity(Gravity.CENTER_HORIZONTAL);
        body.setPadding(pad * 2, pad * 2, pad * 2, pad * 2);
        tvInfo = new TextView(this);
        tvInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        body.addView(tvInfo);
        ivQr = new ImageView(this);
        ivQr.setVisibility(View.GONE);
        body.addView(ivQr);
        etPassword = new EditText(this);
        etPassword.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        etPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        etPassword.setHint("6位数字密码");
        etPassword.setVisibility(View.GONE);
        body.addView(etPassword, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        btnAction = new Button(this);
        btnAction.setVisibility(View.GONE);
        body.addView(btnAction, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(body, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        // <base>/portal/#/<page>?<sign>
        String url = getIntent().getStringExtra(EXTRA_URL);
        int hash = url == null ? -1 : url.indexOf("/portal/#");
        if (hash < 0) {
            tvInfo.setText("页面地址无效");
            return;
        }
        apiUrl = url.substring(0, hash) + "/portal/api/";
        String rest = url.substring(hash + "/portal/#".length());
        int query = rest.indexOf('?');
        page = query < 0 ? rest : rest.substring(0, query);
        sign = query < 0 ? "" : rest.substring(query + 1);
        tvTitle.setText("/pwdValidate".equals(page) ? "密码验证" : "/qrCode".equals(page) ? "电子社保卡二维码" : "电子社保卡");
        tvInfo.setText("加载中...");
        call("user", new JSONObject(), this::show);
    }

    /** Shows the page for the card's owner (user = name, ID number, state, signNo, validDate). */
    private void show(JSONObject user) {
        boolean hasCard = !"none".equals(user.optString("state"));
        etPassword.setText("");
        etPassword.setVisibility(View.GONE);
        btnAction.setVisibility(View.GONE);
        ivQr.setVisibility(View.GONE);
        if ("/index".equals(page) && !hasCard) {
            tvInfo.setText(user.optString("aac003") + "，" + NO_CARD + "，设置6位数字密码后领取");
            action("申领电子社保卡", true, v -> call("apply", password(), issue -> {
                report(put(issue, "actionType", "001"));
                show(put(put(put(user, "state", "issued"), "signNo", issue.optString("signNo")),
                        "validDate", issue.optString("validDate")));
            }));
        } else if ("/index".equals(page)) {
            tvInfo.setText(user.optString("aac003") + "\n电子社保卡已签发\n签发号：" + user.optString("signNo")
                    + "\n有效期至：" + user.optString("validDate"));
            action("解除关联", false, v -> {
                report(put(put(put(new JSONObject(), "actionType", "003"), "signNo", user.optString("signNo")),
                        "userID", user.optString("aac002")));
                show(put(user, "state", "none"));
            });
        } else if (("/pwdValidate".equals(page) || "/qrCode".equals(page)) && !hasCard) {
            tvInfo.setText(NO_CARD);
        } else if ("/pwdValidate".equals(page)) {
            tvInfo.setText("请输入电子社保卡密码");
            action("确定", true, v -> call("validate", password(),
                    result -> report(put(result, "actionType", "009"))));
        } else if ("/qrCode".equals(page)) {
            call("qrCode", new JSONObject(), code -> {
                tvInfo.setText("签发号：" + code.optString("signNo") + "\n" + code.optString("qrCode"));
                ivQr.setImageBitmap(qrBitmap(code.optString("qrCode")));
                ivQr.setVisibility(View.VISIBLE);
            });
        } else {
            tvInfo.setText("该服务暂未开放");
        }
    }

    private void action(String text, boolean withPassword, View.OnClickListener listener) {
        etPassword.setVisibility(withPassword ? View.VISIBLE : View.GONE);
        btnAction.setText(text);
        btnAction.setOnClickListener(listener);
        btnAction.setVisibility(View.VISIBLE);
    }

    private JSONObject password() {
        return put(new JSONObject(), "password", etPassword.getText().toString());
    }

    private static JSONObject put(JSONObject json, String key, Object value) {
        try {
            return json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private interface Answer {
        void onData(JSONObject data);
    }

    /** Posts {sign, ...} to the card server; data goes to answer, a refusal is shown on the page. */
    private void call(String action, JSONObject params, Answer answer) {
        Request request = new Request.Builder().url(apiUrl + action)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        put(params, "sign", sign).toString()))
                .build();
        HTTP.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> tvInfo.setText("网络请求异常"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body() == null ? "" : response.body().string();
                runOnUiThread(() -> {
                    try {
                        JSONObject reply = new JSONObject(text);
                        if (reply.optInt("code", -1) == 0) {
                            JSONObject data = reply.optJSONObject("data");
                            answer.onData(data == null ? new JSONObject() : data);
                        } else {
                            tvInfo.setText(reply.optString("msg", "请求失败"));
                        }
                    } catch (JSONException e) {
                        tvInfo.setText("网络请求异常");
                    }
                });
            }
        });
    }

    private static Bitmap qrBitmap(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
            Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.RGB_565);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            return bitmap;
        } catch (WriterException e) {
            return null;
        }
    }

    private void report(JSONObject result) {
        EsscSDK.getInstance().onResult(result.toString());
    }

    private TextView titleView(String text, int color, int pad) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private static int parseColor(String color, int fallback) {
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            return fallback;
        }
    }

    /** The user leaves the SDK pages. */
    private void exit() {
        finish();
        EsscSDK.getInstance().onResult(EXIT_RESULT);
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    @Override
    protected void onDestroy() {
        OPEN.remove(this);
        super.onDestroy();
    }
}
