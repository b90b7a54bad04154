package com.brisaria.qr.okhttp.tools;

/**
 * The QR server's record of a lubang watermark: how often it was scanned, and where and when last.
 */
public class MarkInfo {

    public Data data;

    public static class Data {
        public String times;
        public String address;
        public String checkDate;
    }
}
