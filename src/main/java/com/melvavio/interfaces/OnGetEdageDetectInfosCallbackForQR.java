/*
 * Callback that receives a width and height plus either two doubles and an angle, or a single int
 * state.
 */
package com.melvavio.interfaces;

public interface OnGetEdageDetectInfosCallbackForQR{
    void infos(int width,int height,double width_diffcult,double height_diffcult,double angle);
    void infos2(int width,int height,int maxState);
}
