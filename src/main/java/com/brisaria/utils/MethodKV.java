package com.brisaria.utils;

/**
 * One recorded log entry: its text and the source line it came from.
 */
public class MethodKV {

    private String info;
    private int lineNumber;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getLineNumber() {
        return lineNumber;
    }

    public void setLineNumber(int lineNumber) {
        this.lineNumber = lineNumber;
    }
}
