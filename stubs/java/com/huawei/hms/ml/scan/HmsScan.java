/*
 * Stand-in for the Huawei HMS Scan Kit (vendor SDK, not served by Maven): the scan result that
 * ScanUtil's scan screen returns under ScanUtil.RESULT. Only QR codes are read here.
 */
package com.huawei.hms.ml.scan;

import android.os.Parcel;
import android.os.Parcelable;

public class HmsScan implements Parcelable {

    public static final int QRCODE_SCAN_TYPE = 1;

    private final String originalValue;
    private final int scanType;

    public HmsScan(String originalValue, int scanType) {
        this.originalValue = originalValue;
        this.scanType = scanType;
    }

    protected HmsScan(Parcel in) {
        originalValue = in.readString();
        scanType = in.readInt();
    }

    /** The raw text of the code. */
    public String getOriginalValue() {
        return originalValue;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(originalValue);
        dest.writeInt(scanType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HmsScan> CREATOR = new Creator<HmsScan>() {
        @Override
        public HmsScan createFromParcel(Parcel in) {
            return new HmsScan(in);
        }

        @Override
        public HmsScan[] newArray(int size) {
            return new HmsScan[size];
        }
    };
}
