/*
 * Focusable popup showing one tip text from layout_popup_longpress_tips. The constructor inflates
 * the layout and sizes the window to the display width minus 60 px, with the height set to wrap
 * the content. It also installs a touch handler that closes the popup when a tap is released above
 * the pop_layout panel. setTips replaces the text at any time, and the caller places the popup
 * through showAtLocation.
 */
package com.ralrotia.zxing;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brisaria.libraryqr.R;

public class PopupWindowForLongPressTips extends PopupWindow {
    
    protected static final String TAG        = "PopupWindowForLongPressTips";
    
    private Context               context;
    // 点击位置属性
    private int                   x;
    private int                   y;
    /**
     * position, x and y are only stored for the caller; where the popup appears is decided by the
     * showAtLocation arguments.
     */
    private int                   position   = 0;
    
    private int                   mH;
    
    private View                  mMenuView;
    
    private TextView              tv_Tips;
    
    private String                tips       = "";
    
    /**
     * paramView is not read; the Activity supplies both the inflater context and the display
     * width.
     */
    public PopupWindowForLongPressTips(Activity context, View paramView) {
        super(context);
        this.context = context;
        initView();
        WindowManager wm = context.getWindowManager();
        
        // Width of the default display in pixels; for example 1080 gives a 1020 px wide popup.
        int width = wm.getDefaultDisplay().getWidth();
        // 设置SelectPicPopupWindow的View
        this.setContentView(mMenuView);
        // 设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(width - 60);
        // 设置SelectPicPopupWindow弹出窗体的高
        int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.setHeight(mHeight);
        
        // 设置SelectPicPopupWindow弹出窗体可点击
        this.setFocusable(true);
        // 设置SelectPicPopupWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.mystyle_pop_for_image_info_show_or_close);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置SelectPicPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 监听，是否点击了popupWindow之外的区域。
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // event.getY() is relative to the inflated root view, and so is the value compared
                // with it; with pop_layout's top at 200, a release at y 150 dismisses and a
                // release at y 250 does not.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true claims the gesture from ACTION_DOWN on, which is what lets the
                // matching ACTION_UP reach this listener.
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
     * Must run before the constructor calls setContentView, which needs mMenuView.
     */
    private void initView() {
        // 初始化所有页面
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.layout_popup_longpress_tips, null);
        tv_Tips = (TextView) mMenuView.findViewById(R.id.tv_Tips);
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
     * @param tips the tips to set
     */
    public void setTips(String tips) {
        // Keeps the string and updates the view at once, so this can be called before or after the
        // popup is shown.
        this.tips = tips;
        tv_Tips.setText(tips);
    }
}
