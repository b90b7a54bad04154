/*
 * Abstract base in which every callback has an empty body, so a subclass overrides only the events
 * it needs. Several of its methods share signatures with the single-purpose listener interfaces
 * here, but it implements only BaseListener.
 */
package com.fenbetor.ylzessc.utils.listener;

public abstract class IndexListener implements BaseListener {

    public void indexSuccess() {

    }

    public void webSchemeSucc(String msg) {

    }

    public void qualifyAuthSuccess() {

    }

    public void oldAuthSuccess() {

    }

    public void startBus() {

    }

    public void exitEssc() {

    }

    public void changeSuccess(){
    }

    public void loginSuccess(String message) {
    }

    public void validatePwdSuccess(String message) {
    }

    public void faceSuccess() {
    }

    public void bindSuccess() {
    }

    public void unbindSuccess() {
    }
}
