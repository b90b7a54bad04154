/*
 * Single-method callback that takes no arguments and returns nothing.
 */
package com.melvavio.interfaces;

public interface OnRePreviewCameraCallback {
    void rePreviewCamera();
}
