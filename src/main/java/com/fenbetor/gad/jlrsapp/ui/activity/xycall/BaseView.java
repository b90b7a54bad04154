/*
 * Generic view contract that attaches a presenter of type T to a view.
 */
package com.fenbetor.gad.jlrsapp.ui.activity.xycall;

public interface BaseView<T> {
    void setPresenter(T presenter);
}
