package com.melvavio.interfaces;

/**
 * Three hooks for one piece of work: calling it, starting it and ending it.
 */
public interface MethodWorkInterface {
    void invokingMethod();//call method method
    void startMethod();//start work method
    void endMethod();//end work method
}
