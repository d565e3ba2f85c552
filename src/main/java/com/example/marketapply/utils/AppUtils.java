package com.example.marketapply.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.example.marketapply.common.SPKey;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class AppUtils {

    /**
     * A device id made from the build properties (board, brand, device, ...) and the serial. It
     * needs no permission and is the same on every call on one device.
     */
    @SuppressWarnings("deprecation")
    public static String getUniquePsuedoID() {
        String devInfo = "35" + Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE
                + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT;
        String serial;
        try {
            serial = Build.SERIAL;
        } catch (Exception e) {
            serial = null;
        }
        if (TextUtils.isEmpty(serial)) {
            serial = "serial";
        }
        return new UUID(devInfo.hashCode(), serial.hashCode()).toString();
    }

    /**
     * A user is logged in while a login token is stored (login and register store it, logout
     * clears the user info file that holds it).
     */
    public static boolean isLoginUser(Context context) {
        return !TextUtils.isEmpty(SharePreUtils.getConfig(SPKey.TOKEN, context));
    }

    /**
     * Compares two dates by their "yyyy-MM-dd" day; anything after the day (a time) is ignored.
     * Returns true when the first day is not after the second, e.g. ("2020-05-01", "2020-05-01")
     * and ("2020-04-30 18:00:00", "2020-05-01") give true, ("2020-05-02", "2020-05-01") false.
     * A text that is not a date gives false.
     */
    public static boolean compareDate(String date1, String date2) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            Date d1 = format.parse(date1);
            Date d2 = format.parse(date2);
            return !d1.after(d2);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }
}
