/*
 * Empty marker interface that most listener types here extend or implement.
 */
package com.fenbetor.ylzessc.utils.listener;

public interface BaseListener {
}
