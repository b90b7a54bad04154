package com.melvavio.natives;

import android.content.Context;

/**
 * Builds the text the module embeds as a watermark: user, device and place of the scan.
 */
public class CommonBaseTools {

    /**
     * One line per known item; values equal to the "unknown" flags (or empty) are left out. The
     * user's phone is only used when logged in online; stored watermark text is appended when
     * it was fetched.
     */
    public static String buildWatermarkInfos(Context context, boolean hasLoginNet, boolean hasGetWatermarkInfos,
                                             String phoneNumber, String flagUserHasNotLogin, String guid,
                                             String locationTime, String locationAddress, String locationInfos,
                                             String flagCanNotGotAddress, String watermarkInfos, String buildInfos) {
        StringBuilder sb = new StringBuilder();
        if (hasLoginNet && known(phoneNumber, flagUserHasNotLogin)) {
            sb.append("phone:").append(phoneNumber).append('\n');
        }
        if (known(guid, null)) {
            sb.append("guid:").append(guid).append('\n');
        }
        if (known(locationTime, flagCanNotGotAddress)) {
            sb.append("time:").append(locationTime).append('\n');
        }
        if (known(locationAddress, flagCanNotGotAddress)) {
            sb.append("address:").append(locationAddress).append('\n');
        }
        if (known(locationInfos, flagCanNotGotAddress)) {
            sb.append("location:").append(locationInfos).append('\n');
        }
        if (known(buildInfos, flagUserHasNotLogin)) {
            sb.append("build:").append(buildInfos).append('\n');
        }
        if (hasGetWatermarkInfos && known(watermarkInfos, null)) {
            sb.append(watermarkInfos).append('\n');
        }
        return sb.toString().trim();
    }

    private static boolean known(String value, String unknownFlag) {
        return value != null && !value.trim().isEmpty() && !value.equals(unknownFlag);
    }
}
