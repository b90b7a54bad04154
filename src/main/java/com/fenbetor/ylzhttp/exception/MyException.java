package com.fenbetor.ylzhttp.exception;

/**
 * 请求失败：getMessage() 为给用户看的说明
 */
public class MyException extends Exception {

    public MyException(String message) {
        super(message);
    }

    public MyException(String message, Throwable cause) {
        super(message, cause);
    }
}
