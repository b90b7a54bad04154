/*
 * Defines the presenter contract, whose one method start() begins its work.
 */
package com.fenbetor.gad.jlrsapp.ui.activity.xycall;

public interface BasePresenter {
    void start();
}
