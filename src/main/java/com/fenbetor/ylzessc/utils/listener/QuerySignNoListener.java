/*
 * One callback returning a queried sign number as a string, outside BaseListener.
 */
package com.fenbetor.ylzessc.utils.listener;

public interface QuerySignNoListener {
    void querySignNoSuccess(String message);
}
