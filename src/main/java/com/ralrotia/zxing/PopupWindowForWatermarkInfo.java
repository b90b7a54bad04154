/*
 * Focusable popup with a title and a watermark text, inflated from layout_popup_watermarkinfo. The
 * constructor sizes it to the display width minus 80 px and 60% of the display height, and gives
 * the inflated root that same height. It also installs a touch handler that closes the popup on a
 * release above pop_layout. setTitle and setExtraWatermark write straight to the two text views,
 * so they work before or after showing.
 */
package com.ralrotia.zxing;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brisaria.libraryqr.R;

public class PopupWindowForWatermarkInfo extends PopupWindow {
    
    protected static final String TAG        = "PopupWindowForWatermarkInfo";
    
    private Context               context;
    // 点击位置属性
    private int                   x;
    private int                   y;
    /**
     * position, x and y are stored for the caller only; placement comes from the showAtLocation
     * arguments.
     */
    private int                   position   = 0;
    
    private int                   mH;
    
    private View                  mMenuView;
    
    private TextView              tv_Title;
    private TextView              tv_Watermark;
    
    private String                title      = "";
    private String                extraWatermark = "";
    
    /**
     * paramView is not read; all sizing and inflation use the Activity.
     */
    public PopupWindowForWatermarkInfo(Activity context, View paramView) {
        super(context);
        this.context = context;
        initView();
        WindowManager wm = context.getWindowManager();
        Rect frame = new Rect();
        
        // Display size in pixels, used only to derive the height.
        context.getWindow().getWindowManager().getDefaultDisplay().getRectSize(frame);
        
        int width = wm.getDefaultDisplay().getWidth();
        // 设置SelectPicPopupWindow的View
        this.setContentView(mMenuView);
        // 设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(width - 80);
        // 设置SelectPicPopupWindow弹出窗体的高
        int mHeight = (int) (frame.height() * 0.6);
        this.setHeight(mHeight);
        
        // 设置SelectPicPopupWindow弹出窗体可点击
        this.setFocusable(true);
        // 设置SelectPicPopupWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.mystyle_pop_for_image_info_show_or_close);
        // 内容高度为屏幕高度的60%
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeight);
        mMenuView.setLayoutParams(params);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置SelectPicPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 监听，是否点击了popupWindow之外的区域。
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A release above pop_layout's top, in root-view coordinates, closes the popup; a
                // release inside the panel leaves it open.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true keeps the gesture, so ACTION_UP is delivered here.
                return true;
            }
        });
        
    }
    
    public int getPosition() {
        return position;
    }
    
    public void setPosition(int position) {
        this.position = position;
    }
    
    public void setX(int x) {
        this.x = x;
    }
    
    public void setY(int y) {
        this.y = y;
    }
    
    /**
     * Runs before setContentView in the constructor so that mMenuView exists.
     */
    private void initView() {
        // 初始化所有页面
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.layout_popup_watermarkinfo, null);
        tv_Title = (TextView) mMenuView.findViewById(R.id.tv_Title);
        // In this layout the watermark text view carries the id tv_Tips.
        tv_Watermark = (TextView) mMenuView.findViewById(R.id.tv_Tips);
    }
    
    @Override
    public void showAtLocation(View paramView, int paramInt1, int paramInt2, int paramInt3) {
        super.showAtLocation(paramView, paramInt1, paramInt2, paramInt3);
    }
    
    @Override
    public void dismiss() {
        super.dismiss();
    }
    
    /**
     * @param extraWatermark the watermark text to set
     */
    public void setExtraWatermark(String extraWatermark) {
        // Stored and shown at once.
        this.extraWatermark = extraWatermark;
        tv_Watermark.setText(extraWatermark);
    }
    
    public void setTitle(String title) {
        this.title = title;
        tv_Title.setText(title);
    }
}
