package com.example.marketapply.utils.commonutils;

import android.text.TextUtils;

public class FormatUtil {

    /**
     * True for an 11-digit mainland China mobile number: "1", a second digit 3 to 9, then nine
     * digits (e.g. "13812345678"). Spaces, "+86" or other characters make it false.
     */
    public static boolean isMobileNO(String mobiles) {
        return !TextUtils.isEmpty(mobiles) && mobiles.matches("1[3-9]\\d{9}");
    }
}
