/*
 * Stand-in for the Huawei HMS Scan Kit (vendor SDK, not served by Maven): scan options. The
 * stand-in scanner reads QR codes only (HmsScan.QRCODE_SCAN_TYPE is the one type it knows).
 */
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {

    final int[] scanTypes;

    private HmsScanAnalyzerOptions(int[] scanTypes) {
        this.scanTypes = scanTypes;
    }

    public static class Creator {
        private int[] scanTypes = {HmsScan.QRCODE_SCAN_TYPE};

        public Creator setHmsScanTypes(int type, int... moreTypes) {
            scanTypes = new int[moreTypes.length + 1];
            scanTypes[0] = type;
            System.arraycopy(moreTypes, 0, scanTypes, 1, moreTypes.length);
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(scanTypes);
        }
    }
}
