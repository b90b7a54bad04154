/*
 * Stand-in for the TrustSign signing-board SDK (vendor SDK, not served by Maven).
 * showTSignBoard(index) shows a dialog with a finger-drawing board (title, pen colour and size
 * from the UserSignConfig added with that index). "确定" returns what was drawn, cropped and
 * fitted into the sign area, as the SignResult; "取消" or back reports onCancel. The server
 * certificate and business id are kept; the stand-in does not build the vendor's signed evidence.
 */
package cn.veltanix.sign.android.api.sign;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.veltanix.sign.android.api.Interface.OnTrustSignResultListener;
import cn.veltanix.sign.android.api.domain.SignResult;
import cn.veltanix.sign.android.api.domain.SignatureType;

import java.util.ArrayList;
import java.util.List;

public class TrustSignAPI {

    private final Context context;
    private final List<UserSignConfig> userSigns = new ArrayList<>();
    private String serverCert;
    private String business;
    private OnTrustSignResultListener listener;

    public TrustSignAPI(Context context) {
        this.context = context;
    }

    public void setTServerCert(String serverCert) {
        this.serverCert = serverCert;
    }

    public void setTBusiness(String business) {
        this.business = business;
    }

    public void addTUserSign(UserSignConfig config) {
        userSigns.add(config);
    }

    public void setOnTrustSignResultListener(OnTrustSignResultListener listener) {
        this.listener = listener;
    }

    public void showTSignBoard(final int index) {
        UserSignConfig config = null;
        for (UserSignConfig c : userSigns) {
            if (c.index == index) {
                config = c;
            }
        }
        final int penColor = config != null ? config.penColor : Color.BLACK;
        final int areaWidth = config != null ? config.signAreaWidth : 0;
        final int areaHeight = config != null ? config.signAreaHeight : 0;
        int pad = dp(8);

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(context);
        title.setText(config != null && config.signBoardTitle != null ? config.signBoardTitle : "请签名");
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setPadding(pad, pad, pad, pad);
        root.addView(title);
        final SignBoardView board = new SignBoardView(context, penColor, dp(3));
        root.addView(board, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(context);
        cancel.setText("取消");
        Button clear = new Button(context);
        clear.setText("重写");
        Button ok = new Button(context);
        ok.setText("确定");
        LinearLayout.LayoutParams weight = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        buttons.addView(cancel, weight);
        buttons.addView(clear, new LinearLayout.LayoutParams(weight));
        buttons.addView(ok, new LinearLayout.LayoutParams(weight));
        root.addView(buttons);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(d -> {
            if (listener != null) {
                listener.onCancel(index, SignatureType.SIGN_TYPE_SIGN);
            }
        });
        cancel.setOnClickListener(v -> dialog.cancel());
        clear.setOnClickListener(v -> board.clear());
        ok.setOnClickListener(v -> {
            if (board.isEmpty()) {
                Toast.makeText(context, "请签名", Toast.LENGTH_SHORT).show();
                return;
            }
            Bitmap pic = board.signature(areaWidth, areaHeight);
            dialog.dismiss();
            if (listener != null) {
                listener.onSignResult(new SignResult(pic));
            }
        });
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            int width = config != null && config.signBoardWidth > 0 ? config.signBoardWidth : ViewGroup.LayoutParams.MATCH_PARENT;
            int height = config != null && config.signBoardHeight > 0 ? config.signBoardHeight : ViewGroup.LayoutParams.MATCH_PARENT;
            window.setLayout(width, height);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /** Finger-drawing view. */
    private static class SignBoardView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final RectF bounds = new RectF();
        private boolean drawn;

        SignBoardView(Context context, int color, float strokeWidth) {
            super(context);
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            setBackgroundColor(0xfff5f5f5);
        }

        boolean isEmpty() {
            return !drawn;
        }

        void clear() {
            path.reset();
            drawn = false;
            invalidate();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    path.moveTo(x, y);
                    // a dot for a tap
                    path.lineTo(x + 0.1f, y + 0.1f);
                    drawn = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                    for (int i = 0; i < event.getHistorySize(); i++) {
                        path.lineTo(event.getHistoricalX(i), event.getHistoricalY(i));
                    }
                    path.lineTo(x, y);
                    break;
                default:
                    break;
            }
            invalidate();
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawPath(path, paint);
        }

        /** The strokes, cropped to their bounds and fitted (centred) into width x height. */
        Bitmap signature(int width, int height) {
            path.computeBounds(bounds, true);
            float margin = paint.getStrokeWidth();
            bounds.inset(-margin, -margin);
            int cropW = Math.max(1, (int) Math.ceil(bounds.width()));
            int cropH = Math.max(1, (int) Math.ceil(bounds.height()));
            if (width <= 0 || height <= 0) {
                width = cropW;
                height = cropH;
            }
            Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(out);
            float scale = Math.min((float) width / cropW, (float) height / cropH);
            canvas.translate((width - cropW * scale) / 2f, (height - cropH * scale) / 2f);
            canvas.scale(scale, scale);
            canvas.translate(-bounds.left, -bounds.top);
            canvas.drawPath(path, paint);
            return out;
        }
    }
}
