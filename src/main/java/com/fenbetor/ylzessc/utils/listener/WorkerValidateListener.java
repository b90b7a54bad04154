/*
 * One callback delivering a WorkerValidateEntity once worker validation succeeds.
 */
package com.fenbetor.ylzessc.utils.listener;

import com.fenbetor.ylzessc.entity.WorkerValidateEntity;

public interface WorkerValidateListener extends BaseListener {
    void workerValidateSuccess(WorkerValidateEntity entity);
}
