/*
 * One callback delivering a VeriQualificationsEntity once verification succeeds.
 */
package com.fenbetor.ylzessc.utils.listener;

import com.fenbetor.ylzessc.entity.VeriQualificationsEntity;

public interface VeriQualificationsListener extends BaseListener {
    void veriSuccess(VeriQualificationsEntity entity);
}
